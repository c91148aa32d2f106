/*
 * Shows a list of task records as tappable rows and highlights one chosen row. onBindViewHolder
 * writes the record's name and renWuCode into the row's text views with fixed label prefixes, plus
 * its title when netType is 0. It colours all three views by whether the row's position equals
 * clickPosition. A tap only reports the position to the OnTestListClick listener; the highlight
 * moves when the caller passes a position back through setChoiceId, which redraws every row.
 */
package hc.gangjin.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import hc.acommon.bean.Bean_SanHeRenWuInfo;

import java.util.List;

public class Adt_Dlg_SanHeTestListWithNameGY extends RecyclerView.Adapter<Adt_Dlg_SanHeTestListWithNameGY.ShiYanHolder> {
    private List<Bean_SanHeRenWuInfo> data;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts at 0, so the first row is highlighted until setChoiceId changes it. A value that
     * matches no row, such as -1, highlights none.
     */
    private int clickPosition = 0;

    public Adt_Dlg_SanHeTestListWithNameGY(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<Bean_SanHeRenWuInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    private int netType = 0;

    /**
     * Does not trigger a redraw, so it affects only rows bound afterwards; calling it before
     * setData makes every row use it.
     */
    public void setNetType(int netType) {
        this.netType = netType;
    }

    public void setChoiceId(int clickPosition) {
        this.clickPosition = clickPosition;
        notifyDataSetChanged();
    }

    public int getChoiceId() {
        return clickPosition;
    }

    @NonNull
    @Override
    public ShiYanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shiyanlist, parent, false);
        return new ShiYanHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShiYanHolder holder, final int position) {
        // data is non-null here because getItemCount is 0 for a null list, so no row is bound.
        holder.tv_itemShiYan_name.setText( "委托编号："+data.get(position).name);
        holder.tv_itemShiYan_code.setVisibility(View.VISIBLE);
        holder.tv_itemShiYan_code.setText("样品编号："+data.get(position).renWuCode);
        // For any netType other than 0, the third text view is not updated here and keeps its
        // state from the layout or an earlier bind.
        if(netType==0){
            holder.tv_itemShiYan_other.setVisibility(View.VISIBLE);
            holder.tv_itemShiYan_other.setText("工程名称："+data.get(position).title);
        }
        if (position == clickPosition) {
            holder.tv_itemShiYan_name.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFC700));
            holder.tv_itemShiYan_code.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFC700));
            holder. tv_itemShiYan_other.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFC700));
        } else {
            holder.tv_itemShiYan_name.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
            holder.tv_itemShiYan_code.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
            holder. tv_itemShiYan_other.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
        }
        // The listener is reset on each bind and captures this row's position.
        holder. ll_itemShiYan_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShiYanListClick != null) {
                    onShiYanListClick.onClickItem(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class ShiYanHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_itemShiYan_item)
        LinearLayout ll_itemShiYan_item;
        @BindView(R.id.tv_itemShiYan_name)
        TextView tv_itemShiYan_name;
        @BindView(R.id.tv_itemShiYan_code)
        TextView tv_itemShiYan_code;
        @BindView(R.id.tv_itemShiYan_other)
        TextView tv_itemShiYan_other;

        public ShiYanHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnTestListClick onShiYanListClick;

    public void setOnShiYanListClick(OnTestListClick onShiYanListClick) {
        this.onShiYanListClick = onShiYanListClick;
    }

    public interface OnTestListClick {
        void onClickItem(int position);
    }
}
