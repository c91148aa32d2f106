/*
 * Shows a list of strings in a RecyclerView, giving the item at clickPosition one background color
 * and every other item another. A click only forwards the item's position to the OnTestListClick
 * callback. The highlight moves only when a caller passes a position to setChoiceId, which redraws
 * every item.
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

import java.util.List;

public class Adt_Act_SanHeTestList extends RecyclerView.Adapter<Adt_Act_SanHeTestList.ShiYanListHolder> {
    private Context context; // 上下文
    private LayoutInflater inflater; // 加载子项布局
    private List<String> data; // 数据源
    /**
     * Defaults to 0, so the first item is highlighted before any setChoiceId call.
     */
    private int clickPosition = 0; // 默认点中第一个item

    public Adt_Act_SanHeTestList(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Any list is accepted, including null, which getItemCount turns into an empty list.
     */
    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setChoiceId(int position) { // 选中位置
        this.clickPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Requires setData to have supplied a list with an entry at clickPosition.
     */
    public String getClickBean() {
        return this.data.get(clickPosition); // 获取选中项
    }

    @NonNull
    @Override
    public ShiYanListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_shiyanlist, parent, false);
        ShiYanListHolder holder = new ShiYanListHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ShiYanListHolder holder, final int position) {
        holder.tv_itemShiYan_name.setText(this.data.get(position));
        if (position == clickPosition) { // 选中项
            holder.tv_itemShiYan_name.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFC700));
        } else {
            holder.tv_itemShiYan_name.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
        }

        // The listener captures the position from this bind, and each rebind after
        // notifyDataSetChanged replaces it, so the position stays current.
        holder.tv_itemShiYan_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback registered, clicks do nothing.
                if (onShiYanListClick != null) {
                    // 回调不为空
                    onShiYanListClick.onClickItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnShiYanListClick(OnTestListClick onShiYanListClick) {
        this.onShiYanListClick = onShiYanListClick;
    }

    private OnTestListClick onShiYanListClick;

    // 实现点中每一项事件
    public interface OnTestListClick {
        void onClickItem(int position);
    }

    // 持有数据对象
    class ShiYanListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_itemShiYan_name)
        TextView tv_itemShiYan_name; // 名称

        public ShiYanListHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tv_itemShiYan_name from itemView through ButterKnife's matching binder.
            ButterKnife.bind(this, itemView);
        }
    }

}
