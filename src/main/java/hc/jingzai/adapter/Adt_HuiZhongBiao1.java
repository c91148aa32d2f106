/*
 * Binds a list of Bean_Calcul_HuiZhong records to list rows, one row per record, inflating
 * item_huizhong1 and keeping its looked-up views in a ViewHolder stored as the row's tag. Each row
 * shows a 1-based index, HeZai formatted by df1, the two collect times as plain numbers and the
 * two WeiYi values formatted by df2. The background depends on getJiaZaiOrXieZai(). setHuiZongData
 * swaps in a whole new list and redraws.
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

import java.util.List;

public class Adt_HuiZhongBiao1 extends BaseAdapter {
    private List<Bean_Calcul_HuiZhong> list ;
    private Context mContext;
    /**
     * Reassigned on every getView call to the holder of the row being bound, so it carries nothing
     * from one row to the next.
     */
    ViewHolder holder;

    public Adt_HuiZhongBiao1(Context context, List<Bean_Calcul_HuiZhong> data){
        mContext = context;
        list = data;
    }
    /**
     * Keeps the caller's list reference as given, so later changes to that list appear at the next
     * redraw.
     */
    public void setHuiZongData(List<Bean_Calcul_HuiZhong> data){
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
        // Ids are just positions, so an id does not stay with a record when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows reuse the holder from their tag, so inflation and findViewById happen once
        // per row view, not once per bind.
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.item_huizhong1,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Positions start at 0, so the first row shows "1".
        holder.mTvNo.setText(""+(position+1));
        holder.mTvHeZai.setText(Util_Format.df1.format(list.get(position).getHeZai()));
        holder.mTvBenJiCollectTime.setText(""+list.get(position).getBenJiCollectTime());
        holder.mTvLeiJiCollectTime.setText(""+list.get(position).getLeiJiCollectTime());
        holder.mTvBenJiWeiYi.setText(Util_Format.df2.format(list.get(position).getBenJiWeiYi()));
        holder.mTvLeiJiWeiYi.setText(Util_Format.df2.format(list.get(position).getLeiJiWeiYi()));
        holder.mTvNo.setHeight(35);

        // A record whose getJiaZaiOrXieZai() is 3 gets opaque white; any other value, e.g. 1 or 2,
        // gets #DDDDDD.
        int color = list.get(position).getJiaZaiOrXieZai() == 3?  0xFFFFFFFF:Color.parseColor("#DDDDDD") ;
        holder.mLayout.setBackgroundColor(color);

        return convertView;
    }

    class ViewHolder{
        public LinearLayout mLayout;
        public TextView mTvNo,mTvHeZai,mTvBenJiCollectTime,mTvLeiJiCollectTime,mTvBenJiWeiYi,mTvLeiJiWeiYi;
        public  ViewHolder(View v) {
            mLayout = v.findViewById(R.id.ll_spinner_item);
            mTvNo = v.findViewById(R.id.mTvNo);
            mTvHeZai = v.findViewById(R.id.mTvHeZai);
            mTvBenJiCollectTime = v.findViewById(R.id.mTvBenJiCollectTime);
            mTvLeiJiCollectTime = v.findViewById(R.id.mTvLeiJiCollectTime);
            mTvBenJiWeiYi = v.findViewById(R.id.mTvBenJiWeiYi);
            mTvLeiJiWeiYi = v.findViewById(R.id.mTvLeiJiWeiYi);
        }
    }
}
