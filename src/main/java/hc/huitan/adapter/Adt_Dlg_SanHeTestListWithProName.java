/*
 * Shows a list of Bean_SanHeRenWuInfo as rows giving each item's name and renWuCode, with the row
 * at index clickPosition drawn in the highlight color. setData and setChoiceId replace the list or
 * the chosen index and rebind every row, and getChoiceId reads the index back. Tapping anywhere on
 * a row reports that row's position through the OnTestListClick set by setOnShiYanListClick. Only
 * a later setChoiceId call moves the highlight.
 */
package hc.huitan.adapter;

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

public class Adt_Dlg_SanHeTestListWithProName
        extends RecyclerView.Adapter<Adt_Dlg_SanHeTestListWithProName.ShiYanHolder> {

    private List<Bean_SanHeRenWuInfo> data;

    /**
     * Chosen row index, 0 by default, so the first row shows as chosen until it is changed; it is
     * not clamped to the list size.
     */
    private int clickPosition = 0;

    private Context context;
    private LayoutInflater inflater;

    private OnTestListClick onShiYanListClick;

    public Adt_Dlg_SanHeTestListWithProName(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<Bean_SanHeRenWuInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setChoiceId(int clickPosition) {
        this.clickPosition = clickPosition;
        notifyDataSetChanged();
    }

    /**
     * Returns the stored index even when no list is set or the index is beyond its end.
     */
    public int getChoiceId() {
        return clickPosition;
    }

    @NonNull
    @Override
    public ShiYanHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_shiyanlist, viewGroup, false);
        return new ShiYanHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShiYanHolder shiYanHolder, final int position) {
        shiYanHolder.tv_itemShiYan_name.setText(data.get(position).name);
        // Visibility is set on each bind, so the code view shows whatever its state was in the
        // inflated layout or in a recycled row.
        shiYanHolder.tv_itemShiYan_code.setVisibility(View.VISIBLE);
        shiYanHolder.tv_itemShiYan_code.setText(data.get(position).renWuCode);

        // The name and code views both take the color, while the enclosing ll_itemShiYan_item is
        // left alone. For example, with clickPosition 2, row 2 gets color_FFC700 and rows 0, 1 and
        // 3 get color_FFFFFF.
        if (position == clickPosition) {
            shiYanHolder.tv_itemShiYan_name.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFC700));
            shiYanHolder.tv_itemShiYan_code.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFC700));
        } else {
            shiYanHolder.tv_itemShiYan_name.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
            shiYanHolder.tv_itemShiYan_code.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
        }

        // The listener sits on the row's LinearLayout and reports the index from this bind.
        shiYanHolder.ll_itemShiYan_item.setOnClickListener(new View.OnClickListener() {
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


        public ShiYanHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnShiYanListClick(OnTestListClick onShiYanListClick) {
        this.onShiYanListClick = onShiYanListClick;
    }

    public interface OnTestListClick {
        void onClickItem(int position);
    }
}
