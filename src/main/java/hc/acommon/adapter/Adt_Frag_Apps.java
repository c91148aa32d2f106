/*
 * Shows one row per AppInfo in a list, each row an icon plus a label. getView inflates the row
 * layout only when no recycled view is supplied and caches the row's child views in a ViewHolder
 * stored as the view's tag. It then chooses the icon by comparing the app name with column 1 of
 * APPS_INFO rows 0 to 6. setData swaps the backing list and calls notifyDataSetChanged so the
 * hosting list redraws, and a null list counts as zero rows.
 */
package hc.acommon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import hc.R;
import hc.acommon.bean.AppInfo;
import hc.acommon.constant.Const_Para;
import hc.acommon.utils.Util_Str;

import java.util.List;

public class Adt_Frag_Apps extends BaseAdapter {
    /**
     * Reassigned on every getView call before use, so it only refers to the holder of the row
     * bound most recently.
     */
    ViewHolder holder;
    private Context mContext;
    private List<AppInfo> mAppsInfoList;
    public Adt_Frag_Apps(Context mContext, List<AppInfo> mAppsInfoList) {
        super();
        this.mContext = mContext;
        this.mAppsInfoList = mAppsInfoList;
    }
    /**
     * The list is kept by reference, not copied; passing null makes getCount return 0.
     */
    public void setData(List<AppInfo> mAppsInfoList) {
        this.mAppsInfoList = mAppsInfoList;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        if (mAppsInfoList == null) {
            return 0;
        }
        return mAppsInfoList.size();
    }
    @Override
    public Object getItem(int position) {
        // Has no null or bounds check, so the position must be below getCount().
        return mAppsInfoList.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order rather than identity and change
        // after setData.
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available: inflate one and attach its
        // holder; otherwise reuse the holder already tagged on it.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adt_frag_apps, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Guards against a position past the end of the list, for example when the list has
        // shrunk; the row is then returned unchanged.
        if (mAppsInfoList != null && mAppsInfoList.size() > position) {
            // The label defaults to the app name; only the APPS_INFO[1][1] branch replaces it.
            String strName =  mAppsInfoList.get(position).getStrAppName();
            // 按应用名称选择图标
            if(mAppsInfoList.get(position).getStrAppName().equals(Const_Para.APPS_INFO[0][1])) {
                holder.iv_appImage.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_diyingbian));
            } else if(mAppsInfoList.get(position).getStrAppName().equals(Const_Para.APPS_INFO[1][1])) {
                holder.iv_appImage.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_huitan));
                // For this entry the label comes from the htTest string resource instead of the
                // app name.
                strName = Util_Str.getStr(R.string.htTest);
            } else if(mAppsInfoList.get(position).getStrAppName().equals(Const_Para.APPS_INFO[2][1])) {
                holder.iv_appImage.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_gangjin));
            } else if(mAppsInfoList.get(position).getStrAppName().equals(Const_Para.APPS_INFO[3][1])) {
                holder.iv_appImage.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_louban));
            } else if(mAppsInfoList.get(position).getStrAppName().equals(Const_Para.APPS_INFO[4][1])) {
                holder.iv_appImage.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_laba));
            } else if(mAppsInfoList.get(position).getStrAppName().equals(Const_Para.APPS_INFO[5][1])) {
                holder.iv_appImage.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_chaosheng));
            } else if(mAppsInfoList.get(position).getStrAppName().equals(Const_Para.APPS_INFO[6][1])) {
                holder.iv_appImage.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_jingzai));
            }
            holder.tv_appName.setText(strName);
        }
        return convertView;
    }
    /**
     * Looks up the icon and label views once per inflated row, so later binds skip findViewById.
     */
    class ViewHolder {
        ImageView iv_appImage;
        TextView tv_appName;
        public ViewHolder(View view) {
            iv_appImage = (ImageView) view.findViewById(R.id.iv_appImage);
            tv_appName = (TextView) view.findViewById(R.id.tv_appName);
        }
    }
}
