/*
 * Shows a list of strings as checkbox rows in a RecyclerView, with each string as its checkbox's
 * label. setData replaces the list and asks for a full redraw. onCreateViewHolder inflates the row
 * layout, and its holder binds the checkbox when constructed; onBindViewHolder then writes the
 * label.
 */
package hc.gangjin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import hc.R;

import java.util.List;

public class Adt_Act_ReadDataStyle extends RecyclerView.Adapter<Adt_Act_ReadDataStyle.MyHolder> {
    private List<String> data;

    private LayoutInflater mInflater;
    private Context mContext;

    public Adt_Act_ReadDataStyle(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adt_act_readdatastyle, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Skips binding when no list is set or the position lies past its end, which leaves a
        // recycled row's old label in place.
        if(data==null||data.size()<=position) {
            return;
        }
        holder.cb_RDStyleChioce.setText(data.get(position));

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data==null?0:data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_RDStyleChioce)
        CheckBox cb_RDStyleChioce;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
