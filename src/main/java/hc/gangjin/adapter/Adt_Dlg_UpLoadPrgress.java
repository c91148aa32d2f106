/*
 * Shows a list of DataBean records as rows with two text fields, highlights at most one selected
 * row, and reports row taps to an OnItemClickChoice listener. setData and setSelect each store
 * their value and redraw every row. onBindViewHolder then reads data and select again for each
 * row. A tap does not change select here; the listener receives the position and can call
 * setSelect to move the highlight.
 */
package hc.gangjin.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hc.R;
import hc.gangjin.bean.Bean_GangJinYunRenWu;

import java.util.List;

public class Adt_Dlg_UpLoadPrgress extends RecyclerView.Adapter<Adt_Dlg_UpLoadPrgress.MyHolder> {

    private List<Bean_GangJinYunRenWu.DataBean> data;
    private LayoutInflater mInflater;
    private OnItemClickChoice mOnItemClickChoice;
    /**
     * -1 matches no row, because positions start at 0, so no row is highlighted until setSelect is
     * called.
     */
    private int select = -1;
    private Context mContext;

    public Adt_Dlg_UpLoadPrgress(Context mContext) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    public void setData(List<Bean_GangJinYunRenWu.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<Bean_GangJinYunRenWu.DataBean> getData() {
        return data;
    }

    /**
     * A full refresh is used so that the previously highlighted row is redrawn with the normal
     * background as well.
     */
    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    public int getSelect() {
        return select;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adt_dlg_uploadprgress, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // getItemCount returns 0 while data is null, so this get only runs once a list has been
        // set.
        holder.tv_adt_GJUpweituoNo.setText(data.get(position).getJy_rwbh());
        holder.tv_adt_GJUpOpName.setText(data.get(position).getJc_gcxmmc());

        // Both branches set a background because holders are reused. Without the else, a recycled
        // row could keep the selected background from its earlier position.
        if (select == position) {
            holder.ll_adt_GJUp.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gjcheckbt_selcet));
        } else {
            holder.ll_adt_GJUp.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gjcheckdate));
        }

        // A new listener replaces the old one on each bind. It reports the position captured at
        // bind time; for example, a holder rebound to row 4 reports 4.
        holder.ll_adt_GJUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickChoice != null) {
                    mOnItemClickChoice.onChoice(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown before setData is called.
        return data == null ? 0 : data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_adt_GJUp)
        LinearLayout ll_adt_GJUp;
        @BindView(R.id.tv_adt_GJUpweituoNo)
        TextView tv_adt_GJUpweituoNo;
        @BindView(R.id.tv_adt_GJUpOpName)
        TextView tv_adt_GJUpOpName;

        public MyHolder(View view) {
            super(view);
            // Fills the three @BindView fields from the row's view. A missing id fails here
            // instead of at a later use.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickChoice(OnItemClickChoice mOnItemClickChoice) {
        this.mOnItemClickChoice = mOnItemClickChoice;
    }

    public interface OnItemClickChoice {
        void onChoice(int postion);
    }
}
