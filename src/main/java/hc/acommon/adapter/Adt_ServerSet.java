/*
 * Shows a list of device number strings as rows with a single text label. getView turns each
 * number into a display name by matching it against column 2 of APPS_INFO rows and showing column
 * 1 of the matching row. Recycled rows are reused through a ViewHolder in the tag, and every bind
 * resets the label background to color_EEEEEE. setData replaces the list and triggers a redraw.
 */
package hc.acommon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hc.R;
import hc.acommon.constant.Const_Para;

import java.util.List;

public class Adt_ServerSet extends BaseAdapter {
    ViewHolder holder;
    private Context mContext;
    private String mStrDevNO = "";
    private List<String> mDevNumInfoList;
    public Adt_ServerSet(Context mContext, List<String> mDevNumInfoList) {
        super();
        this.mContext = mContext;
        this.mDevNumInfoList = mDevNumInfoList;
    }
    /**
     * Keeps the list by reference; null yields zero rows.
     */
    public void setData(List<String> mDevNumInfoList) {
        this.mDevNumInfoList = mDevNumInfoList;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        if (mDevNumInfoList == null) {
            return 0;
        }
        return mDevNumInfoList.size();
    }
    @Override
    public Object getItem(int position) {
        // Has no null or bounds check; the position must be below getCount().
        return mDevNumInfoList.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a row only when no recycled view is given and caches its holder as the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adt_serverset, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With no list, the recycled view is returned with whatever text it last showed.
        if (mDevNumInfoList == null) {
            return convertView;
        }
        // Reset on every bind so a recycled row starts from the same background.
        holder.tv_DevType.setBackgroundResource(R.color.color_EEEEEE);
        if (mDevNumInfoList != null) {
            // Only APPS_INFO rows 1 to 4 are checked. A number matching none gets empty text.
            if(mDevNumInfoList.get(position).equals(Const_Para.APPS_INFO[1][2])) {
                holder.tv_DevType.setText("" + Const_Para.APPS_INFO[1][1]);
            } else if(mDevNumInfoList.get(position).equals(Const_Para.APPS_INFO[2][2])) {
                holder.tv_DevType.setText("" + Const_Para.APPS_INFO[2][1]);
            } else if(mDevNumInfoList.get(position).equals(Const_Para.APPS_INFO[3][2])) {
                holder.tv_DevType.setText("" + Const_Para.APPS_INFO[3][1]);
            } else if(mDevNumInfoList.get(position).equals(Const_Para.APPS_INFO[4][2])) {
                holder.tv_DevType.setText("" + Const_Para.APPS_INFO[4][1]);
            } else {
                // Clearing is needed because a recycled row would otherwise keep the previous
                // row's name.
                holder.tv_DevType.setText("");
            }
        }
        return convertView;
    }
    class ViewHolder {
        TextView tv_DevType;
        public ViewHolder(View view) {
            tv_DevType = (TextView) view.findViewById(R.id.tv_DevType);
        }
    }
}
