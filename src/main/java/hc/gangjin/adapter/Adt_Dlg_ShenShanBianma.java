/*
 * Shows a list of strings as single text rows with one highlighted choice. Each row's text view
 * gets its string, with a highlight background when its position equals clickPosition and a plain
 * one otherwise. A tap reports the position to the OnTestListClick listener without moving the
 * highlight. The caller moves it with setChoiceId, which redraws all rows.
 */
package hc.gangjin.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hc.R;

import java.util.List;

public class Adt_Dlg_ShenShanBianma extends RecyclerView.Adapter<Adt_Dlg_ShenShanBianma.ShiYanHolder> {
    private List<String> data;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Defaults to 0, so the first row starts highlighted. getChoiceId returns whatever was last
     * set, even if no row matches it.
     */
    private int clickPosition = 0;

    public Adt_Dlg_ShenShanBianma(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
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
        View view = inflater.inflate(R.layout.item_text, parent, false);
        return new ShiYanHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShiYanHolder holder, final int position) {
        // Called only for positions below getItemCount, which is 0 for a null list, so data is
        // non-null here.
        holder.tv_DevType.setText(data.get(position));
        if (position == clickPosition) {
            holder. tv_DevType.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFC700));
        } else {
            holder.tv_DevType.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
        }
        // Replaced on each bind. A click reaches the listener, with the row's bound position, only
        // if one was set.
        holder. tv_DevType.setOnClickListener(new View.OnClickListener() {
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
        @BindView(R.id.tv_DevType)
        TextView tv_DevType;
        public ShiYanHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnTestListClick onShiYanListClick;

    public void setOnShiYanListClick(OnTestListClick onShiYanListClick) {
        this.onShiYanListClick = onShiYanListClick;
    }

    public interface OnTestListClick {
        void onClickItem(int position);
    }
}
