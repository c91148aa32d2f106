/*
 * Lists the entries of a Bean_Bt_SocketProjInfo's mstrArrFileGJ as selectable RecyclerView rows,
 * each with a two-digit index, a name and a time. setData swaps in the project and redraws. A tap
 * toggles that entry's bGjSel, recomputes the project's nIsSelect from all entries, notifies the
 * Lns_Bt_DLGJListener if one is set, and redraws every row. Selection state lives in the project
 * object rather than the adapter, so the caller sees the changes directly.
 */
package hc.acommon.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hc.R;
import hc.acommon.bean.Bean_Bt_SocketProjInfo;

public class Adt_BlueTooth_Gj extends RecyclerView.Adapter<Adt_BlueTooth_Gj.BTGjHolder> {

    private Context context;
    private LayoutInflater inflater;
    private Lns_Bt_DLGJListener mDLGJListener;
    /**
     * Null until setData is called; getItemCount returns zero then, so no bind reads it.
     */
    private Bean_Bt_SocketProjInfo mProjects;

    public Adt_BlueTooth_Gj(Context context) {
        this.mProjects = null;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setData(Bean_Bt_SocketProjInfo projects) {
        this.mProjects = projects;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BTGjHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = this.inflater.inflate(R.layout.item_bluetooth_gj, viewGroup, false);
        return new Adt_BlueTooth_Gj.BTGjHolder(view);
    }

    public void onBindViewHolder(@NonNull BTGjHolder holder, final int position) {
        // The handler captures the bind-time position and uses it as the list index.
        holder.ll_btGj_item.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Adt_BlueTooth_Gj.this.setCbNidxClick(position);
            }
        });
        String strNo;
        // Positions 0 through 8 get a leading zero: 0 shows 01, 8 shows 09 and 9 shows 10.
        if (position <= 8) {
            strNo = "0" + (position + 1);
        } else {
            strNo = Integer.toString(position + 1);
        }
        holder.tv_btGj_No.setText(String.valueOf(strNo));
        // The checkbox look comes from a background image chosen by bGjSel, not from the
        // CheckBox's own checked state.
        if (this.mProjects.mstrArrFileGJ.get(position).bGjSel) {
            holder.cb_btGj_itemChoice.setBackgroundResource(R.mipmap.checkbox_all_true);
        } else {
            holder.cb_btGj_itemChoice.setBackgroundResource(R.mipmap.checkbox_false);
        }

        String strTmp = mProjects.mstrArrFileGJ.get(position).strGjNo;
        // Any name containing .bix or .bin loses its last four characters, e.g. A12.bin shows as
        // A12.
        if (strTmp.contains(".bix") || strTmp.contains(".bin")) {
            strTmp = strTmp.substring(0, strTmp.length()-4);
        }
        holder.tv_btGj_number.setText(strTmp);
        holder.tv_btGj_time.setText(this.mProjects.mstrArrFileGJ.get(position).strGjFileTime);

        // A time longer than eight characters is cut to its first eight, slashes become dashes and
        // 20 is put in front, so yy/MM/dd hh:mm becomes 20yy-MM-dd; shorter times keep the raw
        // text set above.
        if (this.mProjects.mstrArrFileGJ.get(position).strGjFileTime != null) {
            if (this.mProjects.mstrArrFileGJ.get(position).strGjFileTime.length() > 8) {
                String capitalTime = this.mProjects.mstrArrFileGJ.get(position).strGjFileTime.substring(0, 8).replace("/",
                        "-");
                holder.tv_btGj_time.setText("20" + capitalTime);
            }
        }
    }

    private void setCbNidxClick(int checkPos) {
        int iCheckedNum = 0;
        int iUnCheckedNum = 0;

        // The toggle comes first so that the counts below include the new state.
        this.mProjects.mstrArrFileGJ.get(checkPos).bGjSel = !this.mProjects.mstrArrFileGJ.get(checkPos).bGjSel;
        for (int i = 0; i < this.mProjects.mstrArrFileGJ.size(); i++) {
            if (this.mProjects.mstrArrFileGJ.get(i).bGjSel) {
                iCheckedNum++;
            } else {
                iUnCheckedNum++;
            }
        }
        // nIsSelect ends as 2 when all entries are checked, 1 when mixed and 0 when none are; with
        // three entries and two checked it is 1.
        if (iCheckedNum == this.mProjects.mstrArrFileGJ.size()) {
            this.mProjects.nIsSelect = 2;
        }
        if (iCheckedNum > 0 && iUnCheckedNum > 0) {
            this.mProjects.nIsSelect = 1;
        }
        if (iUnCheckedNum == this.mProjects.mstrArrFileGJ.size()) {
            this.mProjects.nIsSelect = 0;
        }
        // The listener runs after nIsSelect is updated, so it can read the new aggregate.
        if (mDLGJListener != null) {
            mDLGJListener.onChoiceItem(this.mProjects.mstrArrFileGJ.get(checkPos).bGjSel, checkPos);
        }
        // A full redraw refreshes every row's checkbox, not only the tapped one.
        notifyDataSetChanged();
    }

    public int getItemCount() {
        if (this.mProjects == null) {
            return 0;
        }
        return null == this.mProjects.mstrArrFileGJ ? 0 : this.mProjects.mstrArrFileGJ.size();
    }

    public void setDLGJListener(Adt_BlueTooth_Gj.Lns_Bt_DLGJListener DLGJListener) {
        this.mDLGJListener = DLGJListener;
    }

    public interface Lns_Bt_DLGJListener {
        void onChoiceItem(boolean b, int pos);
    }

    class BTGjHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_btGj_item)
        LinearLayout ll_btGj_item;

        @BindView(R.id.tv_btGj_No)
        TextView tv_btGj_No;

        @BindView(R.id.cb_btGj_itemChoice)
        CheckBox cb_btGj_itemChoice;

        @BindView(R.id.tv_btGj_number)
        TextView tv_btGj_number;

        @BindView(R.id.tv_btGj_time)
        TextView tv_btGj_time;

        /**
         * ButterKnife.bind assigns the annotated fields here, before any bind call reads them.
         */
        public BTGjHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
