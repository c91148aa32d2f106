/*
 * Lists RuleInfo entries, each row showing a rule name, a number, a getStrRuleBiaoZhun value and a
 * divider. getView reuses recycled rows through a ViewHolder stored as the tag and fills all three
 * text fields from the item at that position. The divider of the last row is coloured color_FFFFFF
 * and every other row's divider color_F4F4F4. The list is only set in the constructor.
 */
package hc.acommon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import hc.R;
import hc.acommon.bean.RuleInfo;

import java.util.List;

public class Adt_Frag_RulesName extends BaseAdapter {
    ViewHolder holder;
    private Context mContext;
    private List<RuleInfo> mAllRuleInfoList;
    public Adt_Frag_RulesName(Context mContext, List<RuleInfo> mAllRuleInfoList) {
        super();
        this.mContext = mContext;
        this.mAllRuleInfoList = mAllRuleInfoList;
    }
    @Override
    public int getCount() {
        if (mAllRuleInfoList == null) {
            return 0;
        }
        return mAllRuleInfoList.size();
    }
    @Override
    public Object getItem(int position) {
        return mAllRuleInfoList.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Ids are positions, not stable item identities.
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row is inflated only when nothing is recycled; otherwise the cached holder is read
        // back from the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adt_frag_rule_name, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only null is checked, so a position must be below the list size.
        if (mAllRuleInfoList != null) {
            // The "" prefix converts each value to a String; a null value displays as "null".
            holder.tv_RuleName.setText("" + mAllRuleInfoList.get(position).getStrRuleName());
            holder.tv_RuleNum.setText("" + mAllRuleInfoList.get(position).getStrRuleNum());
            holder.tv_RuleBiaoZhun.setText("" + mAllRuleInfoList.get(position).getStrRuleBiaoZhun());
            // Compares against size - 1: with 3 rules, position 2 is the last row and gets the
            // white divider. Each branch sets a colour so a recycled row does not keep a stale
            // one.
            if((mAllRuleInfoList.size()-1) == position) {
                holder.iv_Divider.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFFFFF));
            } else {
                holder.iv_Divider.setBackgroundColor(mContext.getResources().getColor(R.color.color_F4F4F4));
            }
        }
        return convertView;
    }
    /**
     * Holds the four child views found once per inflated row.
     */
    class ViewHolder {
        TextView tv_RuleName;
        TextView tv_RuleNum;
        TextView tv_RuleBiaoZhun;
        ImageView iv_Divider;
        public ViewHolder(View view) {
            tv_RuleName = (TextView) view.findViewById(R.id.tv_RuleName);
            tv_RuleNum = (TextView) view.findViewById(R.id.tv_RuleNum);
            tv_RuleBiaoZhun = (TextView) view.findViewById(R.id.tv_RuleBiaoZhun);
            iv_Divider = (ImageView) view.findViewById(R.id.iv_Divider);
        }
    }
}
