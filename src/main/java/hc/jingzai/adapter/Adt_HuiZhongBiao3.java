/*
 * Binds a list of Bean_Calcul_HuiZhong_ShuiPingDuoXunHuan groups to rows, each showing the group's
 * HeZai to one decimal beside a nested vertical list of its Value entries. Every bind sets the row
 * background to white, empties the nested layout and inflates one item_huizhong3_item sub-row per
 * entry. Each sub-row shows the entry's time, xunHuanCiShu, the four ShangBiao/XiaBiao fields,
 * shuiPingJiaZai, shuiPingXieZai, shangXiaBiaoduShuCha and zhuanJiao. Consecutive sub-rows are
 * separated by 1-pixel grey dividers. setHuiZongData replaces the list and triggers a redraw.
 */
package hc.jingzai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import hc.R;
import hc.acommon.utils.Util_DateFormat;
import hc.acommon.utils.Utl_Formats;
import hc.jingzai.bean.Bean_Calcul_HuiZhong_ShuiPingDuoXunHuan;

import java.util.Date;
import java.util.List;

public class Adt_HuiZhongBiao3 extends BaseAdapter {
    private List<Bean_Calcul_HuiZhong_ShuiPingDuoXunHuan> list;
    private Context mContext;
    ViewHolder holder;

    public Adt_HuiZhongBiao3(Context context, List<Bean_Calcul_HuiZhong_ShuiPingDuoXunHuan> data){
        mContext = context;
        list = data;
    }
    public void setHuiZongData(List<Bean_Calcul_HuiZhong_ShuiPingDuoXunHuan> data){
        list = data;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.item_huizhong3,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // The background is set on every bind, so a recycled row never keeps an earlier colour.
        // Unlike the other summary tables here, every row of this one is white.
        holder.mLayout.setBackgroundColor(0xFFFFFFFF);
        // %.1f rounds to one decimal, e.g. 12.345 becomes "12.3".
        holder.mTvHeZai.setText(String.format("%.1f",list.get(position).getHeZai()));
        // Removes the sub-rows left in a recycled row by the group it showed before. Without this,
        // entries of two groups would stack up.
        holder.mLayList.removeAllViews();

        for (int i=0;i<  list.get(position).getList().size();i++){
            // Sub-row views are inflated on every bind, so their fields are looked up here rather
            // than cached in the ViewHolder.
            final View view = View.inflate(mContext, R.layout.item_huizhong3_item, null);

            TextView mTvTime = view.findViewById(R.id.mTvTime);
            TextView mTvXunHuanCiShu = view.findViewById(R.id.mTvXunHuanCiShu);
            TextView mTvJiaZaiShangBiao = view.findViewById(R.id.mTvJiaZaiShangBiao) ;
            TextView mTvJiaZaiXiaBiao = view.findViewById(R.id.mTvJiaZaiXiaBiao);
            TextView mTvXieZaiShangBiao = view.findViewById(R.id.mTvXieZaiShangBiao);
            TextView mTvXieZaiXiaBiao = view.findViewById(R.id.mTvXieZaiXiaBiao);
            TextView mTvShuiPingJiaZaiWy = view.findViewById(R.id.mTvShuiPingJiaZaiWy);
            TextView mTvShuiPingXieZaiWy = view.findViewById(R.id.mTvShuiPingXieZaiWy);

            TextView mTvDuShuCha = view.findViewById(R.id.mTvDuShuCha);
            TextView mTvZhuanJiao = view.findViewById(R.id.mTvZhuanJiao);

            holder.mLayList.addView(view);

            Bean_Calcul_HuiZhong_ShuiPingDuoXunHuan.Value item =
                    list.get(position).getList().get(i);

            // java.util.Date(long) reads item.time as milliseconds since the epoch before
            // dateFormat4 turns it into text.
            Date date = new Date(item.time);
            mTvTime.setText(Util_DateFormat.getInstance().dateFormat4(date));
            mTvXunHuanCiShu.setText(""+item.xunHuanCiShu);


            mTvJiaZaiShangBiao.setText(Utl_Formats.getInstance().Format_02F(item.jiaZaiShangBiao));
            mTvJiaZaiXiaBiao.setText(Utl_Formats.getInstance().Format_02F(item.jiaZaiXiaBiao));
            mTvXieZaiShangBiao.setText(Utl_Formats.getInstance().Format_02F(item.xieZaiShangBiao));
            mTvXieZaiXiaBiao.setText(Utl_Formats.getInstance().Format_02F(item.xieZaiXiaBiao));


            mTvShuiPingJiaZaiWy.setText(Utl_Formats.getInstance().Format_02F(item.shuiPingJiaZai)); //水平加载位移
            mTvShuiPingXieZaiWy.setText(Utl_Formats.getInstance().Format_02F(item.shuiPingXieZai)); //水平卸载位移
            mTvDuShuCha.setText(Utl_Formats.getInstance().Format_02F(item.shangXiaBiaoduShuCha));
            // zhuanJiao goes through Format_01F, while every other numeric field of the sub-row
            // uses Format_02F.
            mTvZhuanJiao.setText(Utl_Formats.getInstance().Format_01F(item.zhuanJiao));


            // A divider follows every entry except the last, so n entries produce n-1 dividers.
            if(i != list.get(position).getList().size()-1) {
                View v = new View(mContext);
                v.setBackgroundColor(Color.parseColor("#727272"));
                holder.mLayList.addView(v);

                // Layout params are read only after addView, because a new View has none until
                // LinearLayout attaches it and generates LinearLayout.LayoutParams. Reading them
                // earlier would break the cast.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = 1;
                layoutParams.setMargins(0, 0, 1, 1);
                v.setLayoutParams(layoutParams);
            }
        }

        return convertView;
    }

    /**
     * Caches only the fixed parts of the row. The per-entry sub-row views are looked up each time
     * they are inflated.
     */
    class ViewHolder {
        public LinearLayout mLayout;
        public LinearLayout mLayList;
        public TextView mTvHeZai;

        public ViewHolder(View convertView) {
            mLayout = convertView.findViewById(R.id.ll_spinner_item);
            mTvHeZai = convertView.findViewById(R.id.mTvHeZai);
            mLayList = convertView.findViewById(R.id.mLayList);
        }
    }
}
