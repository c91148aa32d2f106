/*
 * Shows a list of strings as rows of up to three text columns, splitting each string on commas.
 * setData swaps in a new list and redraws; onCreateViewHolder inflates a row and DevHolder binds
 * its three TextViews through ButterKnife; onBindViewHolder then fills them for one position.
 * setSelPosition and setType only store values for callers to read back.
 */
package hc.huitan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hc.R;

import java.util.List;

public class Adt_Act_HtSetDevList extends RecyclerView.Adapter<Adt_Act_HtSetDevList.DevHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<String> data;
    /**
     * Stays -1 until setSelPosition is called.
     */
    private int selPosition = -1;
    private int type = 0;

    public Adt_Act_HtSetDevList(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    /**
     * Passing false for isRefresh updates the stored index without redrawing the list.
     */
    public void setSelPosition(int sp, boolean isRefresh) {
        this.selPosition = sp;
        if (isRefresh)
            notifyDataSetChanged();
    }

    public int getSelPosition() {
        return this.selPosition;
    }

    public void setData(List<String> data) {
        // The list is kept as given rather than copied, so later changes to it show only after
        // another notify.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public DevHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = this.inflater.inflate(R.layout.item_htsetdevlist, viewGroup, false);
        return new DevHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DevHolder viewHolder, int i) {
        // Skips binding when no list is set or the position is past its end, leaving the holder as
        // it was.
        if (this.data != null && i < this.data.size()) {
            String str = data.get(i);
            // For example "A,B" shows A and B with the third column hidden, while "A,B,C" fills
            // all three; any other part count (such as "A,B,C,D", or "A," which splits to a single
            // part) sets nothing, so the holder keeps what it last showed.
            if (str.contains(",")) {
                String[] strings = str.split(",");
                if (strings != null) {
                    if (strings.length == 2) {
                        viewHolder.tv_itemDevList_frist.setText(strings[0]);
                        viewHolder.tv_itemDevList_sec.setText(strings[1]);
                        viewHolder.tv_itemDevList_sec.setVisibility(View.VISIBLE);
                        // INVISIBLE keeps the column's space in the layout, so the columns of
                        // different rows stay lined up.
                        viewHolder.tv_itemDevList_third.setVisibility(View.INVISIBLE);
                    } else if (strings.length == 3) {
                        viewHolder.tv_itemDevList_frist.setText(strings[0]);
                        viewHolder.tv_itemDevList_sec.setText(strings[1]);
                        viewHolder.tv_itemDevList_third.setText(strings[2]);
                        viewHolder.tv_itemDevList_sec.setVisibility(View.VISIBLE);
                        viewHolder.tv_itemDevList_third.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Without a comma the whole string goes in the first column and the other two are
                // hidden.
                viewHolder.tv_itemDevList_frist.setText(str);
                viewHolder.tv_itemDevList_sec.setVisibility(View.INVISIBLE);
                viewHolder.tv_itemDevList_third.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.data == null ? 0 : this.data.size();
    }

    /**
     * DevHolder is a non-static inner class; ButterKnife.bind fills the three annotated fields
     * from the row view.
     */
    class DevHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_itemDevList_frist)
        TextView tv_itemDevList_frist;
        @BindView(R.id.tv_itemDevList_sec)
        TextView tv_itemDevList_sec;
        @BindView(R.id.tv_itemDevList_third)
        TextView tv_itemDevList_third;

        public DevHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
