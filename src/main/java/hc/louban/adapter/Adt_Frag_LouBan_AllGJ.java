/*
 * RecyclerView adapter that lists LouBanGJInfo items, showing a 1-based index, the name, the
 * SheJiHD value, the measuring point count and the pass rate followed by "%". The pass rate is
 * formatted through Math_LBCalculate's Carry with argument 1. The row at mnPosition gets a yellow
 * background and every other row is white. A tapped row is reported to the RecyclerViewCallback,
 * but the highlight moves only when the owner calls setSelect.
 */
package hc.louban.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import hc.R;
import hc.louban.bean.LouBanGJInfo;
import hc.louban.math.Math_LBCalculate;

import java.util.List;

public class Adt_Frag_LouBan_AllGJ extends RecyclerView.Adapter<Adt_Frag_LouBan_AllGJ.MyViewHolder> {

    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 数据
     */
    List<LouBanGJInfo> m_ListGj = null;

    /**
     * 当前选择的行
     */
    private int mnPosition = 0;

    /**
     * This stays null when the constructor gets a null context, and onCreateViewHolder uses it
     * without a check, so a non-null context is needed to show rows.
     */
    private LayoutInflater mLayoutInflater;

    /**
     * Item 点击回调
     */
    private RecyclerViewCallback mListener;

    /**
     * nPosition is the row highlighted at start, and the list is kept as given.
     */
    public Adt_Frag_LouBan_AllGJ(Context context, List<LouBanGJInfo> ListGj, int nPosition, RecyclerViewCallback listener) {
        super();

        mContext = context;
        if (mContext != null) {
            mLayoutInflater = LayoutInflater.from(mContext);
        }
        m_ListGj = ListGj;
        mnPosition = nPosition;

        mListener = listener;
    }

    /**
     * 刷新列表中的选择行
     *
     * @param nPosition
     */
    public void setSelect(int nPosition) {
        // With a null or empty list the call is ignored and the highlight index stays the same.
        if (m_ListGj != null && m_ListGj.size()>0) {
            mnPosition = nPosition;

            this.notifyDataSetChanged();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mLayoutInflater.inflate(R.layout.adt_frag_louban_allgj, parent, false);
        MyViewHolder myHoder = new MyViewHolder(inflate);
        return myHoder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // 序号
        holder.tv_Index.setText("" + (position + 1));

        // 名称
        holder.tv_GJName.setText("" + m_ListGj.get(position).getStrGjName());

        // Appending to "" makes a string, so setText is not given a number it would read as a
        // resource id.
        holder.tv_SheJiHD.setText("" + m_ListGj.get(position).getNSheJiHD());

        // 测点数
        holder.tv_CeDianNum.setText("" + m_ListGj.get(position).getNCeDianNum());

        // 测点合格率
        holder.tv_CeDianHeGeLv.setText(Math_LBCalculate.getInstance().Carry(m_ListGj.get(position).getFCeDianHeGeLv(), 1) + "%");

        // Only an exact match is highlighted, so a value such as -1 or one past the end leaves
        // every row white; the else branch resets recycled rows.
        if (mnPosition == position) {
            holder.ll_View.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFC700));
        } else {
            holder.ll_View.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFFFFF));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so onBindViewHolder never reads m_ListGj while it is null.
        return m_ListGj == null ? 0 : m_ListGj.size();
    }

    /**
     * 声明Item控件
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * 序号
         */
        TextView tv_Index;
        /**
         * 名称
         */
        TextView tv_GJName;
        TextView tv_SheJiHD;
        /**
         * 测点数
         */
        TextView tv_CeDianNum;
        /**
         * 测点合格率
         */
        TextView tv_CeDianHeGeLv;

        LinearLayout ll_View;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The casts assume the row layout has these ids with these view types.
            tv_Index = (TextView) itemView.findViewById(R.id.tv_Index);
            tv_GJName = (TextView) itemView.findViewById(R.id.tv_GJName);
            tv_SheJiHD = (TextView) itemView.findViewById(R.id.tv_SheJiHD);
            tv_CeDianNum = (TextView) itemView.findViewById(R.id.tv_CeDianNum);
            tv_CeDianHeGeLv = (TextView) itemView.findViewById(R.id.tv_CeDianHeGeLv);
            ll_View = (LinearLayout) itemView.findViewById(R.id.ll_View);

            // The listener is set once per holder rather than once per bind, so it reads the
            // position when the row is clicked.
            ll_View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // getPosition is read at click time, so the reported index follows the
                        // holder's current row rather than the one it was first created for.
                        mListener.onItemClick(view, getPosition());
                    }
                }
            });
        }
    }

    /**
     * Tells the owner which row was tapped; the owner can then call setSelect to move the
     * highlight.
     */
    public interface RecyclerViewCallback {
        void onItemClick(View view, int position);
    }
}
