/*
 * Lists plain strings in a RecyclerView, one row per string, with a name and a delete area.
 * setData replaces the list and refreshes every row. A tap on a row's delete area is forwarded to
 * the OnItemClick listener with that row's position. Holder fields are filled by ButterKnife
 * through the generated binder.
 */
package hc.acommon.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hc.R;

import java.util.List;

public class Adt_Act_ServerList extends RecyclerView.Adapter<Adt_Act_ServerList.MyViewHodler> {
    private Context context;
    private LayoutInflater inflater;
    private List<String> data;
    /**
     * Optional; when null, delete taps are ignored.
     */
    private OnItemClick onItemClick;

    public Adt_Act_ServerList(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * 刷新数据
     */
    public void setData(List<String> data) {
        this.data = data;
        // Rebinding every row also refreshes the positions captured by the delete listeners.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with false applies the parent's layout params without attaching the
        // view; RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.adt_act_serverlist, viewGroup, false);
        MyViewHodler hodler = new MyViewHodler(view);
        return hodler;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHodler hodler, final int position) {
        hodler.tv_itemSer_name.setText(data.get(position));

        // The listener captures the position at bind time, so the index passed to onDel is only
        // current until the list changes and rows are rebound.
        hodler.ll_itemSer_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    onItemClick.onDel(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads data before setData.
        return data == null ? 0 : data.size();
    }

    class MyViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_itemSer_name)
        TextView tv_itemSer_name;
        @BindView(R.id.ll_itemSer_del)
        LinearLayout ll_itemSer_del;
        @BindView(R.id.iv_itemSer_del)
        ImageView iv_itemSer_del;

        public MyViewHodler(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields using the generated ViewBinder.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        /**
         * index is the position of the tapped row in the list last given to setData.
         */
        void onDel(int index);
    }
}
