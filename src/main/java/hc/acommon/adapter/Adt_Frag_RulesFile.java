/*
 * Lists RuleFileInfo entries, each row showing a file type, a date and a divider line. Rows are
 * recycled through a ViewHolder kept in the view's tag. The divider of the last row is coloured
 * color_FFFFFF, and every other row's divider is coloured color_F4F4F4. The list is fixed at
 * construction; nothing here replaces it or calls notifyDataSetChanged.
 */
package hc.acommon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import hc.R;
import hc.acommon.bean.RuleFileInfo;

import java.util.List;

public class Adt_Frag_RulesFile extends BaseAdapter {
    ViewHolder holder;
    private Context mContext;
    private List<RuleFileInfo> mAllRuleFileInfoList;
    public Adt_Frag_RulesFile(Context mContext, List<RuleFileInfo> mAllRuleFileInfoList) {
        super();
        this.mContext = mContext;
        this.mAllRuleFileInfoList = mAllRuleFileInfoList;
    }
    @Override
    public int getCount() {
        if (mAllRuleFileInfoList == null) {
            return 0;
        }
        return mAllRuleFileInfoList.size();
    }
    @Override
    public Object getItem(int position) {
        return mAllRuleFileInfoList.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are tied to list order.
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adt_frag_rule_file, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only null is checked, not bounds, so the position must be below the list size.
        if (mAllRuleFileInfoList != null) {
            // Concatenating with "" turns any value into text; a null getter result shows as the
            // text "null".
            holder.tv_RuleFileType.setText("" + mAllRuleFileInfoList.get(position).getStrRuleFileType());
            holder.tv_RuleFileDate.setText("" + mAllRuleFileInfoList.get(position).getStrRuleFileDate());
            // The last index is size - 1, so with 5 entries only position 4 gets the white
            // divider. Both branches set a colour because a recycled row still carries its
            // previous one.
            if((mAllRuleFileInfoList.size()-1) == position) {
                holder.iv_Divider.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFFFFF));
            } else {
                holder.iv_Divider.setBackgroundColor(mContext.getResources().getColor(R.color.color_F4F4F4));
            }
        }
        return convertView;
    }
    /**
     * Caches the three child views once per inflated row.
     */
    class ViewHolder {
        TextView tv_RuleFileType;
        TextView tv_RuleFileDate;
        ImageView iv_Divider;
        public ViewHolder(View view) {
            tv_RuleFileType = (TextView) view.findViewById(R.id.tv_RuleFileType);
            tv_RuleFileDate = (TextView) view.findViewById(R.id.tv_RuleFileDate);
            iv_Divider = (ImageView) view.findViewById(R.id.iv_Divider);
        }
    }
}
