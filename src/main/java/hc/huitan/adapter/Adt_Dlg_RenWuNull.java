/*
 * Feeds a RecyclerView with one row per element of an untyped list and keeps one row, by index,
 * highlighted as the choice. Callers pass the list through setData, move the highlight with
 * setChoiceId and read the chosen element back with getClickBean. Each setter triggers a full
 * rebind through notifyDataSetChanged. Row taps are only forwarded as a position to the listener
 * set with setOnShiYanListClick, so a caller must call setChoiceId itself for the highlight to
 * move.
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

import java.util.List;

public class Adt_Dlg_RenWuNull
        extends RecyclerView.Adapter<Adt_Dlg_RenWuNull.RenWuNullListHolder> {

    private List<Object> data;

    /**
     * Index of the highlighted row; it starts at 0 and is not checked against the list size.
     */
    private int clickPosition = 0;
    private int type = 0;

    private Context context;
    private LayoutInflater inflater;

    private Adt_Act_SanHeTestList.OnTestListClick onShiYanListClick;

    public Adt_Dlg_RenWuNull(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the given list reference and type; a null list shows zero rows.
     */
    public void setData(List<Object> data, int type) {
        this.data = data;
        this.type = type;
        notifyDataSetChanged();
    }

    public void setChoiceId(int clickPosition) {
        this.clickPosition = clickPosition;
        notifyDataSetChanged();
    }

    /**
     * Needs a list from setData that holds clickPosition. With no list, or with an index past its
     * end, the List access throws.
     */
    public Object getClickBean() {
        return data.get(clickPosition);
    }


    @NonNull
    @Override
    public RenWuNullListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_getrenwunull, viewGroup, false);
        return new RenWuNullListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RenWuNullListHolder renWuNullListHolder, final int position) {

        int type = this.type;

        // Rows are recycled, so both branches set a color; otherwise a reused row could keep the
        // highlight of another position.
        if (position == clickPosition) {
            renWuNullListHolder.ll_renWuNull_item.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFC700));
        } else {
            renWuNullListHolder.ll_renWuNull_item.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
        }

        // The listener captures the index passed at bind time, and each rebind replaces the old
        // listener with a new one.
        renWuNullListHolder.ll_renWuNull_item.setOnClickListener(new View.OnClickListener() {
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

    class RenWuNullListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_renWuNull_item)
        LinearLayout ll_renWuNull_item;
        @BindView(R.id.tv_renWuNull_renWuNo)
        TextView tv_renWuNull_renWuNo;
        @BindView(R.id.tv_renWuNull_proName)
        TextView tv_renWuNull_proName;
        @BindView(R.id.tv_renWuNull_workPart)
        TextView tv_renWuNull_workPart;

        public RenWuNullListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnShiYanListClick(Adt_Act_SanHeTestList.OnTestListClick onShiYanListClick) {
        this.onShiYanListClick = onShiYanListClick;
    }

    public interface OnTestListClick {
        void onClickItem(int position);
    }
}
