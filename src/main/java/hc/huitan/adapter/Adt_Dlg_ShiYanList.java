/*
 * Lists Bean_XJSZHTShiYanShiList.ShiYanShiList items by getShiYanName, one text row each, and
 * marks the row at clickPosition with the highlight color. Callers load items with setData, choose
 * a row with setChoiceId and fetch that item with getClickBean; both setters rebind all rows.
 * Tapping a row's text passes its position to OnShiYanListClick and leaves the highlight unchanged
 * until setChoiceId runs.
 */
package hc.huitan.adapter;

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
import hc.huitan.bean.Bean_XJSZHTShiYanShiList;

import java.util.List;

public class Adt_Dlg_ShiYanList
        extends RecyclerView.Adapter<Adt_Dlg_ShiYanList.ShiYanListHolder> {
    private List<Bean_XJSZHTShiYanShiList.ShiYanShiList> data;

    /**
     * Defaults to 0, so the first item counts as chosen right after setData.
     */
    private int clickPosition = 0;

    private Context context;
    private LayoutInflater inflater;

    private OnShiYanListClick onShiYanListClick;

    public Adt_Dlg_ShiYanList(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<Bean_XJSZHTShiYanShiList.ShiYanShiList> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setChoiceId(int clickPosition) {
        this.clickPosition = clickPosition;
        notifyDataSetChanged();
    }

    /**
     * Throws when setData was never called with a list, or when clickPosition lies outside it,
     * such as 3 for a list of 3 items.
     */
    public Bean_XJSZHTShiYanShiList.ShiYanShiList getClickBean() {
        return data.get(clickPosition);
    }

    @NonNull
    @Override
    public ShiYanListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_shiyanlist, viewGroup, false);
        return new ShiYanListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShiYanListHolder shiYanListHolder, final int position) {
        shiYanListHolder.tv_itemShiYan_name.setText(data.get(position).getShiYanName());

        // Both colors are set on every bind because row views are recycled and would otherwise
        // carry over the previous row's background.
        if (position == clickPosition) {
            shiYanListHolder.tv_itemShiYan_name.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFC700));
        } else {
            shiYanListHolder.tv_itemShiYan_name.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
        }

        // Only the name view is clickable here, and the captured position is the one passed to
        // this bind.
        shiYanListHolder.tv_itemShiYan_name.setOnClickListener(new View.OnClickListener() {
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

    class ShiYanListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_itemShiYan_name)
        TextView tv_itemShiYan_name;

        public ShiYanListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnShiYanListClick(OnShiYanListClick onShiYanListClick) {
        this.onShiYanListClick = onShiYanListClick;
    }

    public interface OnShiYanListClick {
        void onClickItem(int position);
    }
}
