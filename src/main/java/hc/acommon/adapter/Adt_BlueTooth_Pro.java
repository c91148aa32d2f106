/*
 * RecyclerView adapter that lists Bluetooth-transfer projects, each row showing a selection image
 * and a project name, with one clicked row highlighted. Tapping the checkbox or its container
 * toggles the whole project and every one of its files, then reports the new state through
 * onChoiceItem. Tapping the name area only reports the row through onItemClick. The list is kept
 * by reference, so selection changes are written into the caller's beans. The highlighted row is
 * set by setData or setClickPosition, and each of these redraws the whole list.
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
import hc.acommon.bean.Bean_Para;
import hc.acommon.constant.Const_Para;

import java.util.List;

public class Adt_BlueTooth_Pro extends RecyclerView.Adapter<Adt_BlueTooth_Pro.MyHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until setData is called; getItemCount reports zero in that case, so no row is bound.
     */
    private List<Bean_Bt_SocketProjInfo> data;
    /**
     * Row drawn with the grey background; the first row is highlighted until a caller changes it.
     */
    private int clickPosition = 0;
    private Lns_Bt_DLGJListener mDLGJListener;

    public Adt_BlueTooth_Pro(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Replaces the list and the highlighted row together, so one redraw covers both changes.
     */
    public void setData(List<Bean_Bt_SocketProjInfo> data, int position) {
        this.data = data;
        this.clickPosition = position;
        notifyDataSetChanged();
    }

    public void setData(List<Bean_Bt_SocketProjInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setClickPosition(int position) {
        this.clickPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bluetooth_pro, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    /**
     * Listeners are reattached on every bind because holders are reused; each one captures the
     * position of this bind.
     */
    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {

        holder.ll_btPro_itemChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCbNidxClick(position);
            }
        });

        holder.cb_btPro_itemChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCbNidxClick(position);
            }
        });

        //点击项目名称
        holder.ll_btPro_proName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mDLGJListener != null) {
                    mDLGJListener.onItemClick(position);
                }
            }
        });

        // nIsSelect 2 shows the full-selection image, while 1 and 0 both show the empty image, so
        // a partly selected project looks unselected here.
        holder.cb_btPro_itemChoice.setAlpha(1.0f);
        if (data.get(position).nIsSelect == 2) {
            holder.cb_btPro_itemChoice.setBackgroundResource(R.mipmap.checkbox_all_true);
        }
        if (data.get(position).nIsSelect == 1) {
            holder.cb_btPro_itemChoice.setBackgroundResource(R.mipmap.checkbox_false);
        }
        if (data.get(position).nIsSelect == 0) {
            holder.cb_btPro_itemChoice.setBackgroundResource(R.mipmap.checkbox_false);
        }

        //转换名称
        if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0])) {
            // Prefixing "" turns a null name into the text "null", so equals() never sees null.
            String strProjName = "" + data.get(position).mProjFileName;
            if (strProjName.equals("HD")) {
                strProjName = "厚度检测";
            } else if (strProjName.equals("BX")) {
                strProjName = "波形扫描";
            } else if (strProjName.equals("WG")) {
                strProjName = "网格扫描";
            } else if (strProjName.equals("JGJ")) {
                strProjName = "JGJ检测";
            } else if (strProjName.equals("DZ")) {
                strProjName = "复杂工况";
            }
            holder.tv_btPro_proName.setText(strProjName);
        } else {
            holder.tv_btPro_proName.setText("" + data.get(position).mProjFileName);
        }

        //高亮点击项
        if (clickPosition == position) {
            holder.ll_btPro_item.setBackgroundColor(context.getResources().getColor(R.color.color_979797));
        } else {
            holder.ll_btPro_item.setBackgroundColor(context.getResources().getColor(R.color.color_FFFFFF));
        }
    }

    /**
     * Toggles the project between unselected and fully selected. A partial (1) or full (2)
     * selection clears to 0; only 0 becomes 2. For example, a project at 1 with three files goes
     * to 0, all three files get bGjSel false, and the listener receives false.
     */
    private void setCbNidxClick(int position) {
        boolean bGjSel = false;
        if (data.get(position).nIsSelect == 1 || data.get(position).nIsSelect == 2) {
            data.get(position).nIsSelect = 0;
            bGjSel = false;
        } else {
            data.get(position).nIsSelect = 2;
            bGjSel = true;
        }

        //设置跟随盘选
        for (int k = 0; k < data.get(position).mstrArrFileGJ.size(); k++) {
            data.get(position).mstrArrFileGJ.get(k).bGjSel = bGjSel;
        }

        //通知选择变化
        boolean finalBGjSel = bGjSel;
        if (mDLGJListener != null) {
            mDLGJListener.onChoiceItem(finalBGjSel, position);
        }
        // Redraws every row, because the selection image of this row depends on nIsSelect.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Its view fields are filled by ButterKnife.bind in the constructor, through the matching
     * generated ViewBinder.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_btPro_item)
        LinearLayout ll_btPro_item;
        @BindView(R.id.ll_btPro_itemChoice)
        LinearLayout ll_btPro_itemChoice;
        @BindView(R.id.cb_btPro_itemChoice)
        CheckBox cb_btPro_itemChoice;
        @BindView(R.id.ll_btPro_proName)
        LinearLayout ll_btPro_proName;
        @BindView(R.id.tv_btPro_proName)
        TextView tv_btPro_proName;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onChoiceItem receives the project's new selection state and its row. onItemClick receives
     * the row whose name was tapped.
     */
    public interface Lns_Bt_DLGJListener {
        void onChoiceItem(boolean bAllSelect, int nProposition);

        void onItemClick(int position);
    }

    public void setDLGJListener(Lns_Bt_DLGJListener listener) {
        mDLGJListener = listener;
    }
}
