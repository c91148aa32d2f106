/*
 * Binds a list of Bean_Calcul_HuiZhong_TuChengMaoGanJiBen groups to rows made of a label column
 * and a nested vertical list with one sub-row per Bean_Calcul_HuiZhong in the group's getList().
 * On every bind the nested layout is emptied and refilled. Each sub-row comes from
 * item_huizhong2_item and shows formatted HeZai, time and WeiYi values, plus HeZai as a percentage
 * of the maximum read from the shared Bean_PileData instance. Row backgrounds alternate with the
 * parity of getCurXunHuan().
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
import hc.acommon.utils.Util_Format;
import hc.jingzai.bean.Bean_Calcul_HuiZhong;
import hc.jingzai.bean.Bean_Calcul_HuiZhong_TuChengMaoGanJiBen;
import hc.jingzai.bean.Bean_PileData;

import java.util.List;

public class Adt_HuiZhongBiao2 extends BaseAdapter{
    private List<Bean_Calcul_HuiZhong_TuChengMaoGanJiBen> list ;
    private Context mContext;
    ViewHolder holder;

    public Adt_HuiZhongBiao2(Context context, List<Bean_Calcul_HuiZhong_TuChengMaoGanJiBen> data){
        mContext = context;
        list = data;
    }
    public void setHuiZongData(List<Bean_Calcul_HuiZhong_TuChengMaoGanJiBen> data){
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
            convertView = View.inflate(mContext, R.layout.item_huizhong2,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // A recycled row still holds the sub-rows of the group it showed before, so they are
        // cleared before new ones are added.
        holder.mLayList.removeAllViews();

        for (int i=0;i<  list.get(position).getList().size();i++){
            // Sub-row views are inflated fresh on every bind and are not recycled.
            final View view = View.inflate(mContext, R.layout.item_huizhong2_item, null);

            TextView mTvHeZai = view.findViewById(R.id.mTvHeZai);
            TextView mTvBenJiCollectTime = view.findViewById(R.id.mTvBenJiCollectTime);
            TextView mTvLeiJiCollectTime = view.findViewById(R.id.mTvLeiJiCollectTime);
            TextView mTvBenJiWeiYi = view.findViewById(R.id.mTvBenJiWeiYi);
            TextView mTvLeiJiWeiYi = view.findViewById(R.id.mTvLeiJiWeiYi);
            TextView mTvJiaHe = view.findViewById(hc.platform.R.id.mTvJiaHe) ;

            Bean_Calcul_HuiZhong item = list.get(position).getList().get(i);

            holder.mLayList.addView(view);
            mTvHeZai.setText(Util_Format.df1.format(item.getHeZai()));
            mTvBenJiCollectTime.setText(""+item.getBenJiCollectTime());
            mTvLeiJiCollectTime.setText(""+item.getLeiJiCollectTime());

            mTvBenJiWeiYi.setText(Util_Format.df2.format(item.getBenJiWeiYi()));
            mTvLeiJiWeiYi.setText(Util_Format.df2.format(item.getLeiJiWeiYi()));
            // HeZai 250 with getMaxHeZai() 1000 gives 25.0. The int cast below truncates, so 333.3
            // of 1000 shows as "33 %".
            double jiaHeZai = item.getHeZai() / Bean_PileData.getInstance().getCollectParSet_Formal().getMaxHeZai() * 100.0;
            mTvJiaHe.setText((int)jiaHeZai +" %"); //加荷载
            // Dividers go only between sub-rows: a group of three sub-rows gets two dividers, and
            // a group of one gets none.
            if(i != list.get(position).getList().size()-1) {
                View v = new View(mContext);
                v.setBackgroundColor(Color.parseColor("#727272"));
                holder.mLayList.addView(v);

                // The divider is attached before its layout params are read, because a new View
                // has none until it is added. LinearLayout then supplies
                // LinearLayout.LayoutParams, which is why the cast works. The height of 1 is in
                // pixels.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = 1;
                layoutParams.setMargins(0, 0, 1, 1);
                v.setLayoutParams(layoutParams);
            }
        }
        // The first two rows get fixed labels whatever their cycle number. From position 2 on, the
        // label is built from getCurXunHuan().
        if (position==0){
            holder.mTvXunHuan.setText("---");
        }else if (position==1){
            holder.mTvXunHuan.setText("初始荷载");
        }else
            holder.mTvXunHuan.setText("第"+list.get(position).getCurXunHuan()+"循环");

        holder.mTvNo.setText((position+1)+" ");


        // Even cycle numbers draw #DDDDDD and odd ones white, e.g. cycle 2 is grey and cycle 3 is
        // white.
        int color = (list.get(position).getCurXunHuan()%2 ==0)?  Color.parseColor("#DDDDDD") : 0xFFFFFFFF ;
        holder.mLayout.setBackgroundColor(color);

        return convertView;
    }

    class ViewHolder {
        public LinearLayout mLayout;
        public LinearLayout mLayList;
        public TextView mTvXunHuan,mTvNo;

        public ViewHolder(View convertView) {
            mLayout = convertView.findViewById(R.id.ll_spinner_item);
            mLayList = convertView.findViewById(R.id.mLayList);
            mTvXunHuan = convertView.findViewById(hc.platform.R.id.mTvXunHuan);
            mTvNo = convertView.findViewById(R.id.mTvNo);
        }
    }
}
