/*
 * Feeds an expandable list whose groups are device types and whose children are the devices of
 * each type. Group headers show the type name and record count, and report taps through
 * onDropDown. The owner decides expansion and reports it back through setExpandFlag, which only
 * changes the arrow drawn. Each child row is handed to ZView_FrontViewToMove together with the
 * owning ListView and an 87dp offset. Its delete button and edit area report through
 * OnMyElvClickListenter and then reset the front view to offset 0.
 */
package hc.acommon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import hc.R;
import hc.acommon.ZView.ZView_FrontViewToMove;
import hc.acommon.bean.Bean_DeviceType;
import hc.acommon.utils.Util_Display;

import java.util.List;

public class Adt_Act_DeviceManage extends BaseExpandableListAdapter {

    List<Bean_DeviceType> list;
    private Context context;
    private ListView listView;
    private OnMyElvClickListenter onMyElvClickListenter = null;;

    /**
     * These two fields together describe one group: whether it is expanded and which index it has.
     * Only that group's arrow is updated in getGroupView.
     */
    private boolean mbIsExpand;
    private int mOnePosition;

    public Adt_Act_DeviceManage(Context context, ListView listView, List<Bean_DeviceType> list) {
        this.context = context;
        this.listView = listView;
        this.list = list;
    }

    public void setOnClickDeleteListenter(OnMyElvClickListenter onMyElvClickListenter){
        this.onMyElvClickListenter = onMyElvClickListenter;
    }

    /**
     * Stores state without calling notifyDataSetChanged, so the arrow changes only when the group
     * view is next rebound.
     */
    public void setExpandFlag(boolean isExpand ,int position){
        mbIsExpand = isExpand;
        mOnePosition = position;
    }

    @Override
    public int getGroupCount() {
        if (list!=null && list.size()>0){
            return list.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int i) {
        // Returns the size of the group's DeviceInfoList. A null or empty outer list yields zero.
        if (list!=null && list.size()>0){
            return list.get(i).DeviceInfoList.size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int i) {
        return list.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return list.get(i).DeviceInfoList.get(i1);
    }

    /**
     * Every group and child reports id 0, and hasStableIds returns false, so the list cannot track
     * items by id across data changes.
     */
    @Override
    public long getGroupId(int i) {
        return 0;
    }

    @Override
    public long getChildId(int i, int i1) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int position, boolean b, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adt_act_devicemanage1, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // For example, a type named Meter with nDeviceRecordNum 3 is shown as "Meter  (3)", with
        // two spaces before the parenthesis.
        holder.tv_DevName.setText(list.get(position).strDeviceName+"  ("+ list.get(position).nDeviceRecordNum+")");

        // A new listener is set on each bind, so the captured position always matches the row's
        // current group.
        holder.ll_DevName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMyElvClickListenter !=null){
                    onMyElvClickListenter.onDropDown(position);
                }
            }
        });

        // Groups other than mOnePosition do not get their arrow set, so a reused header keeps
        // whichever arrow drawable it last had.
        if (mOnePosition == position){
            if (mbIsExpand){
                holder.iv_dropDown.setBackground(context.getResources().getDrawable(R.mipmap.iv_device_unexpand));
            }else {
                holder.iv_dropDown.setBackground(context.getResources().getDrawable(R.mipmap.iv_device_expand));
            }
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View convertView, ViewGroup parent) {
        final ViewHolder1 holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adt_act_devicemanage2, null);
            holder = new ViewHolder1(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder1) convertView.getTag();
        }

        // A new ZView_FrontViewToMove is constructed on every bind of this child. The 87dp offset
        // is converted to pixels for the current screen density.
        new ZView_FrontViewToMove(holder.frontView,listView, Util_Display.dip2px(context, 87.0f));

        holder.tv_DevNum.setText("仪器编号："+ list.get(groupPosition).DeviceInfoList.get(childPosition).getStrDeviceNum());
        holder.tv_DevUser.setText("用户名："+ list.get(groupPosition).DeviceInfoList.get(childPosition).getStrUserName());

        // The last child of a group draws both bottom views in EEEEEE. Other children draw the
        // second view in CCCCCC, which sets them apart from the next row.
        if (childPosition == list.get(groupPosition).DeviceInfoList.size()-1){
            holder.v_View1.setBackgroundColor(context.getResources().getColor(R.color.color_EEEEEE));
            holder.v_View2.setBackgroundColor(context.getResources().getColor(R.color.color_EEEEEE));
        }else {
            holder.v_View1.setBackgroundColor(context.getResources().getColor(R.color.color_EEEEEE));
            holder.v_View2.setBackgroundColor(context.getResources().getColor(R.color.color_CCCCCC));
        }

        holder.bt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMyElvClickListenter !=null) {
                    onMyElvClickListenter.onDelete(view ,groupPosition ,childPosition);//删除该项
                }
                // After reporting the delete, the front view is animated back to offset 0 so the
                // row shows closed again.
                new ZView_FrontViewToMove(holder.frontView,listView, Util_Display.dip2px(context, 87.0f)).generateRevealAnimate(holder.frontView,0.f);
            }
        });

        // Tapping ll_deleteDev reports onEdit for this child and then closes the row the same way
        // the delete button does.
        holder.ll_deleteDev.setOnClickListener(new View.OnClickListener() {//编辑
            @Override
            public void onClick(View view) {
                if (onMyElvClickListenter !=null) {
                    onMyElvClickListenter.onEdit(view ,groupPosition ,childPosition);//编辑该项
                }
                new ZView_FrontViewToMove(holder.frontView,listView, Util_Display.dip2px(context, 87.0f)).generateRevealAnimate(holder.frontView,0.f);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children are not selectable, so taps are handled only through the listeners set in
        // getChildView.
        return false;
    }

    class ViewHolder {
        LinearLayout ll_DevName;
        TextView tv_DevName;
        ImageView iv_dropDown;

        public ViewHolder(View view){
            ll_DevName = (LinearLayout) view.findViewById(R.id.ll_DevName);
            tv_DevName = (TextView) view.findViewById(R.id.tv_DevName);
            iv_dropDown = (ImageView) view.findViewById(R.id.iv_dropDown);
        }
    }

    class ViewHolder1 {
        private TextView tv_DevNum;
        private TextView tv_DevUser;

        private Button bt_delete;
        private View frontView;

        private View v_View1;
        private View v_View2;

        private LinearLayout ll_deleteDev;

        public ViewHolder1(View view){
            tv_DevNum = (TextView) view.findViewById(R.id.tv_DevNum);
            tv_DevUser = (TextView) view.findViewById(R.id.tv_DevUser);
            bt_delete = (Button) view.findViewById(R.id.bt_delete);
            ll_deleteDev = (LinearLayout) view.findViewById(R.id.ll_deleteDev);
            frontView = view.findViewById(R.id.id_front);
            v_View1 = view.findViewById(R.id.v_View1);
            v_View2 = view.findViewById(R.id.v_View2);
        }
    }

    /**
     * Implemented by the owner to receive taps. Child callbacks carry both indices so the owner
     * can locate the device in its nested lists.
     */
    public interface OnMyElvClickListenter{
        void onDelete(View view,int groupPosition,int childPosition);
        void onEdit(View view,int groupPosition,int childPosition);
        void onDropDown(int groupPosition);
    }

}
