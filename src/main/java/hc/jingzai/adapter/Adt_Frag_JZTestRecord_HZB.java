/*
 * Shows a table of test-record rows, one for each Bean_Calcul_HuiZhong, with a 1-based row number
 * followed by the HeZai, BenJiCollectTime, LeiJiCollectTime, BenJiWeiYi and LeiJiWeiYi values. The
 * list is fixed at construction and must be non-null, because getCount reads its size directly.
 * getView reuses rows through a ViewHolder kept in the view tag. The HeZai value passes through
 * Math_JZCalculate.getInstance().Carry with argument 1 and is formatted with Util_Format.df1. Both
 * WeiYi values use Carry with 2 and df2, while the two collect times are printed exactly as
 * stored.
 */
package hc.jingzai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import hc.R;
import hc.acommon.utils.Util_Format;
import hc.jingzai.bean.Bean_Calcul_HuiZhong;
import hc.jingzai.math.Math_JZCalculate;

import java.util.List;

public class Adt_Frag_JZTestRecord_HZB extends BaseAdapter
{
    private Context mContext;
    private List<Bean_Calcul_HuiZhong> list ;
    ViewHolder holder;
    private int nColorSelect = 1;

    public Adt_Frag_JZTestRecord_HZB(Context mContext, List<Bean_Calcul_HuiZhong> list)
    {
        this.mContext   = mContext;
        this.list       = list;
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public Object getItem(int i)
    {
        return list.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup)
    {
        // With no recycled row, the layout is inflated and its holder stored in the tag; a
        // recycled row gives back the holder made when it was inflated.
        if (view == null) {
            view = View.inflate(mContext, R.layout.adt_frag_jztest_record_hzb, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        // Positions start at 0, so the first row shows "1", the second "2", and so on.
        holder.mTvNo.setText(""+(position+1));

        //载荷
        holder.mTvHeZai.setText(Util_Format.df1.format(Math_JZCalculate.getInstance().Carry(list.get(position).getHeZai(),1)));
        //本级打击时间
        holder.mTvBenJiCollectTime.setText(""+list.get(position).getBenJiCollectTime());
        //累计打击时间
        holder.mTvLeiJiCollectTime.setText(""+list.get(position).getLeiJiCollectTime());
        //本级位移
        holder.mTvBenJiWeiYi.setText(Util_Format.df2.format(Math_JZCalculate.getInstance().Carry(list.get(position).getBenJiWeiYi(),2)));
        //累计位移
        holder.mTvLeiJiWeiYi.setText(Util_Format.df2.format(Math_JZCalculate.getInstance().Carry(list.get(position).getLeiJiWeiYi(),2)));


        // TextView.setHeight sets an exact height in pixels, so the number cell is 35 px on every
        // screen density and is reapplied on each bind.
        holder.mTvNo.setHeight(35);
        return view;
    }

    /**
     * Each widget is found by id in adt_frag_jztest_record_hzb, and findViewById returns null for
     * an id the layout lacks.
     */
    class ViewHolder
    {
        LinearLayout mLayout;
        TextView mTvNo;                  //序号
        TextView mTvHeZai;               //载荷
        TextView mTvBenJiCollectTime;    //本级收集时间
        TextView mTvLeiJiCollectTime;    //累计收集时间
        TextView mTvBenJiWeiYi;          //本级位移
        TextView mTvLeiJiWeiYi;          //累计位移

        public ViewHolder(View view)
        {
            mLayout     = (LinearLayout) view.findViewById(R.id.ll_spinner_item);
            mTvNo       = (TextView) view.findViewById(R.id.mTvNo);                    //序号
            mTvHeZai    = (TextView) view.findViewById(R.id.mTvHeZai);                 //载荷
            mTvBenJiCollectTime    = (TextView) view.findViewById(R.id.mTvBenJiCollectTime);   //本级打击时间
            mTvLeiJiCollectTime    = (TextView) view.findViewById(R.id.mTvLeiJiCollectTime);   //累计打击时间
            mTvBenJiWeiYi          = (TextView) view.findViewById(R.id.mTvBenJiWeiYi);         //本级位移
            mTvLeiJiWeiYi          = (TextView) view.findViewById(R.id.mTvLeiJiWeiYi);         //累计位移
        }

    }
}
