/*
 * Feeds the home list with one row per AppInfo, showing the app name and a selection checkbox.
 * Rows reuse a ViewHolder stored in the view's tag. Tapping a checkbox flips that entry's
 * selection flag, saves the entry through DaoUtils and refreshes the list, so the checkbox is
 * redrawn from the stored flag.
 */
package hc.acommon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import hc.R;
import hc.acommon.bean.AppInfo;
import hc.acommon.db.DaoUtils;

import java.util.List;

/**
 * 为首页列表提供adt
 */
public class Adt_Act_Main extends BaseAdapter {
    private Context mContext;
    private List<AppInfo> mAppsInfoList;// 数据
    /**
     * Shared by every getView call and reassigned on each one, so it only ever refers to the row
     * currently being bound.
     */
    ViewHolder holder;

    public Adt_Act_Main(Context context, List<AppInfo> dataList) {
        this.mContext = context;
        this.mAppsInfoList = dataList;
    }

    @Override
    public int getCount() {
        // A null list shows no rows; getItem does not make the same check.
        if (mAppsInfoList == null)
            return 0;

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
        if (convertView == null) {
            // Inflated without a parent, so the row is created detached; the list attaches it
            // after getView returns.
            convertView = View.inflate(mContext, R.layout.adt_act_mian, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With a null list the row is returned unfilled, showing whatever it held before.
        if (mAppsInfoList != null) {
            // Appending "" turns the name into a String, so a null name shows as the text "null".
            holder.tv_appName.setText(mAppsInfoList.get(position).getStrAppName() + "");
            holder.cb_appSel.setChecked(mAppsInfoList.get(position).getBAppSel());
            // A new listener is set on every bind, so a recycled row always toggles the entry at
            // its current position rather than the one it showed before.
            holder.cb_appSel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAppsInfoList.get(position).getBAppSel()) {
                        mAppsInfoList.get(position).setBAppSel(false);
                    } else {
                        mAppsInfoList.get(position).setBAppSel(true);
                    }
                    // The entry is saved before the refresh, so the redrawn checkbox matches what
                    // was written to the database.
                    DaoUtils.getSingleTon().updateAppInfo(mAppsInfoList.get(position));
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        public CheckBox cb_appSel;
        public TextView tv_appName;

        public ViewHolder(View view) {
            cb_appSel = (CheckBox) view.findViewById(R.id.cb_appSel);
            tv_appName = (TextView) view.findViewById(R.id.tv_appName);
        }
    }
}
