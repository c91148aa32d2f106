/*
 * Binds a list of AppInfo entries to rows that show only each app's trimmed name. Each row is
 * inflated once and its views are cached in a ViewHolder stored as the row's tag. setData replaces
 * the whole list and asks the attached list to redraw, and getCount reports zero while the list is
 * null.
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

public class Adt_Act_AllApps_MoreApp extends BaseAdapter {

    private Context mContext;
    private List<AppInfo> mAppsInfoList;

    /**
     * Holds the holder of whichever row getView bound last. Each call overwrites it, so its value
     * is only meaningful during that call.
     */
    ViewHolder holder;

    public Adt_Act_AllApps_MoreApp(Context context, List<AppInfo> appsInfoList){
        mContext = context;
        mAppsInfoList = appsInfoList;
    }

    public void setData(List<AppInfo> appsInfoList){
        mAppsInfoList = appsInfoList;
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
            // Inflating with a null parent returns the row without layout params from the list.
            // The new holder is kept as the tag so a reused row skips the findViewById lookups.
            convertView = View.inflate(mContext, R.layout.adt_act_allapps_moreapp,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The name is trimmed, so leading or trailing spaces never reach the label.
        holder.tv_appName.setText(""+mAppsInfoList.get(position).getStrAppName().trim());

        return convertView;
    }

    class ViewHolder{
        LinearLayout ll_AppName;
        TextView tv_appName;

        public ViewHolder(View view){
            ll_AppName = (LinearLayout) view.findViewById(R.id.ll_AppName);
            tv_appName = (TextView) view.findViewById(R.id.tv_appName);
        }
    }
}
