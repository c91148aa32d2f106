/*
 * Backs a grid of the user's apps that can switch between a normal look and an edit look and
 * supports drag reordering. setEditEnable picks which of the two row layouts is visible. hideView,
 * swapView and showHideView move a blank placeholder cell through hidePosition while an item is
 * dragged. removeView and swapView change the shared list in place, and each mutator calls
 * notifyDataSetChanged so the grid rebinds.
 */
package hc.acommon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import hc.R;
import hc.acommon.bean.AppInfo;

import java.util.List;

public class Adt_Act_AllApps_MyApp extends BaseAdapter {

    private Context mContext;
    private List<AppInfo> mAppsInfoList;

    /**
     * -1 means no cell is blanked. Any other value is the index drawn as an empty white cell in
     * edit mode.
     */
    private int hidePosition = -1;//编辑模式下使用
    private boolean mbIsEditEnable;//编辑模式下使用

    ViewHolder holder;

    public Adt_Act_AllApps_MyApp(Context context, List<AppInfo> appsInfoList){
        mContext = context;
        mAppsInfoList = appsInfoList;
    }

    public void setData(List<AppInfo> appsInfoList){
        mAppsInfoList = appsInfoList;
        notifyDataSetChanged();
    }

    public void setEditEnable(boolean bEnable){
        mbIsEditEnable = bEnable;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mAppsInfoList == null){
            return 0;
        }
        return mAppsInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mAppsInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.adt_act_allapps_myapp,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only one of the two linear layouts is visible at a time, so each branch sets both
        // visibilities. Otherwise a reused row could keep the other mode's look.
        if (mbIsEditEnable){
            holder.ll_AppName_Edit.setVisibility(View.VISIBLE);
            holder.ll_AppName_UnEdit.setVisibility(View.GONE);

            // The placeholder cell gets a white background and empty text, so it reads as a gap
            // where the dragged app will land.
            if (position != hidePosition){
                holder.ll_AppName_Edit.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_allapp_unsel));
                holder.tv_AppName_Edit.setText(""+mAppsInfoList.get(position).getStrAppName().trim());
            }else {
                holder.ll_AppName_Edit.setBackground(mContext.getResources().getDrawable(R.color.color_FFFFFF));
                holder.tv_AppName_Edit.setText("");
            }
        }else {
            holder.ll_AppName_Edit.setVisibility(View.GONE);
            holder.ll_AppName_UnEdit.setVisibility(View.VISIBLE);

            holder.ll_AppName_UnEdit.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_allapp_normal));
            holder.tv_AppName_UnEdit.setText(""+mAppsInfoList.get(position).getStrAppName().trim());
        }

        // The row's view id is set to its adapter position, so a reused view's id changes on each
        // bind.
        convertView.setId(position);
        return convertView;
    }

    class ViewHolder{
        LinearLayout ll_AppName_Edit;
        TextView tv_AppName_Edit;

        LinearLayout ll_AppName_UnEdit;
        TextView tv_AppName_UnEdit;

        public ViewHolder(View view){
            ll_AppName_Edit = (LinearLayout) view.findViewById(R.id.ll_AppName_Edit);
            tv_AppName_Edit = (TextView) view.findViewById(R.id.tv_AppName_Edit);

            ll_AppName_UnEdit = (LinearLayout) view.findViewById(R.id.ll_AppName_UnEdit);
            tv_AppName_UnEdit = (TextView) view.findViewById(R.id.tv_AppName_UnEdit);
        }
    }

    public void hideView(int pos) {
        hidePosition = pos;
        notifyDataSetChanged();
    }

    public void showHideView() {
        hidePosition = -1;
        notifyDataSetChanged();
    }

    /**
     * The caller's list is modified directly, because the adapter keeps a reference to it rather
     * than a copy.
     */
    public void removeView(int pos) {
        mAppsInfoList.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * Moves one item and shifts the items between the two positions. Example with [A,B,C,D,E] and
     * swapView(1,3): B is inserted at 4 to give [A,B,C,D,B,E], then index 1 is removed to give
     * [A,C,D,B,E], so B ends at 3.
     */
    public void swapView(int draggedPos, int destPos) {
        //从前向后拖动，其他项的位置依次前移。
        if(draggedPos <destPos) {
            mAppsInfoList.add(destPos+1, (AppInfo)getItem(draggedPos));
            mAppsInfoList.remove(draggedPos);
            //从后向前拖动，其他项的位置依次后移
        }else if(draggedPos >destPos) {
            // When moving backwards the insert shifts the original one place right, so it is
            // removed at draggedPos+1. For swapView(3,1), [A,B,C,D,E] becomes [A,D,B,C,D,E] and
            // then [A,D,B,C,E].
            mAppsInfoList.add(destPos, (AppInfo)getItem(draggedPos));
            mAppsInfoList.remove(draggedPos + 1);
        }
        // The placeholder follows the drop position, so the moved item stays blank until
        // showHideView resets it. Equal positions leave the list unchanged but still move the
        // placeholder.
        hidePosition = destPos;
        notifyDataSetChanged();
    }
}
