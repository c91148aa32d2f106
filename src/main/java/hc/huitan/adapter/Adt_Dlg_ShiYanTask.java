/*
 * Displays Bean_XJSZHTShiYanTaskList.ShiYanTastList items as single text rows showing getTaskNum,
 * with the row at clickPosition in the highlight color. It uses the item_shiyanlist layout and
 * shows the task number in that layout's name view. Callers supply items with setData, pick a row
 * with setChoiceId and read it back with getClickBean, and each setter rebinds every row. Tapping
 * a row's text gives its position to the OnShiYanTaskClick listener; the highlight moves only on
 * setChoiceId.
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
import hc.huitan.bean.Bean_XJSZHTShiYanTaskList;

import java.util.List;

public class Adt_Dlg_ShiYanTask
        extends RecyclerView.Adapter<Adt_Dlg_ShiYanTask.ShiYanTaskListHolder> {
    private List<Bean_XJSZHTShiYanTaskList.ShiYanTastList> data;

    /**
     * Index of the chosen task, 0 until setChoiceId changes it; no bounds check is made.
     */
    private int clickPosition = 0;

    private Context context;
    private LayoutInflater inflater;

    private OnShiYanTaskClick onShiYanListClick;

    public Adt_Dlg_ShiYanTask(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<Bean_XJSZHTShiYanTaskList.ShiYanTastList> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setChoiceId(int clickPosition) {
        this.clickPosition = clickPosition;
        notifyDataSetChanged();
    }

    /**
     * Requires a list from setData that contains clickPosition; otherwise the List access throws.
     */
    public Bean_XJSZHTShiYanTaskList.ShiYanTastList getClickBean() {
        return data.get(clickPosition);
    }


    @NonNull
    @Override
    public ShiYanTaskListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_shiyanlist, viewGroup, false);
        return new ShiYanTaskListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShiYanTaskListHolder shiYanListHolder, final int position) {
        shiYanListHolder.tv_itemShiYan_name.setText(data.get(position).getTaskNum());

        // For example, with clickPosition 0, row 0 gets color_FFC700 and every other row is reset
        // to color_FFFFFF, which matters because rows are reused.
        if (position == clickPosition) {
            shiYanListHolder.tv_itemShiYan_name.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFC700));
        } else {
            shiYanListHolder.tv_itemShiYan_name.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
        }

        // A tap reports only the bind-time position and does not change the adapter's own
        // selection.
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

    class ShiYanTaskListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_itemShiYan_name)
        TextView tv_itemShiYan_name;

        public ShiYanTaskListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnShiYanTaskClick(OnShiYanTaskClick onShiYanListClick) {
        this.onShiYanListClick = onShiYanListClick;
    }

    public interface OnShiYanTaskClick {
        void onClickItem(int position);
    }
}
