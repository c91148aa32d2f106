/*
 * Backs a list where each row shows one zone's number and its TanHua readings as radio buttons:
 * three or four readings plus their average, with negative values shown as "--". The adapter keeps
 * a single selection: a row in m_nPosition and one of the five values in m_nTanHuaIndex. Button
 * clicks write both through the listener that setRBSelect installs, and the setters let callers
 * write or read them. Every change calls notifyDataSetChanged, so getView redraws the rows and
 * re-checks the chosen button.
 */
package hc.huitan.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import hc.R;
import hc.huitan.bean.Bean_HuiTanTanHuaInfo;
import hc.huitan.constant.Const_HTTestPara;

import java.util.List;

/** ---------------------------------------------------
 * 回弹测试界面---炭化量信息
 */
public class Adt_Act_HuiTan_TanHua extends BaseAdapter {

    private Context mContext; // 上下文

    /**
     * Fixed at construction; getView compares it with two curve constants to decide whether the
     * fourth reading is shown.
     */
    private int m_nQuXian; // 所用标准标定回弹曲线下标

    private List<Bean_HuiTanTanHuaInfo> m_THDataList; // 炭化量数据
    /**
     * m_fTanHua1 to m_fTanHuaAvg hold only the row being drawn by the latest getView call; each
     * call overwrites them from that row's bean, so they carry no state between rows.
     */
    private float m_fTanHua1; // 炭化量1
    private float m_fTanHua2; // 炭化量2
    private float m_fTanHua3; // 炭化量3
    private float m_fTanHua4; // 炭化量4
    private float m_fTanHuaAvg; // 炭化量平均值


    /**
     * Both default to 0, so before any click or setter call the first row shows its first reading
     * checked.
     */
    private int m_nPosition; // 选中的条目
    private int m_nTanHuaIndex; // 当前选的炭化量样式

    /**
     * Reassigned on every getView call to the holder of the row being drawn, so it is not tied to
     * any one row.
     */
    ViewHolder holder; // 界面控件
    // ---------------------------------------------------
    public Adt_Act_HuiTan_TanHua(Context mContext, List<Bean_HuiTanTanHuaInfo> THDataList, int nQuXian) { //对象创建
        this.mContext = mContext;
        this.m_THDataList = THDataList;
        this.m_nQuXian = nQuXian;
    }

    // ---------------------------------------------------
    public void setData(List<Bean_HuiTanTanHuaInfo> THDataList) { //set方法
        // A null or empty list is ignored, so the adapter keeps showing the previous list instead
        // of clearing.
        if (THDataList != null && THDataList.size() > 0) {
            this.m_THDataList = THDataList;
            notifyDataSetChanged();
        }
    }

    // ---------------------------------------------------
    public void setSelect(int nPosition) { //给position赋值
        // Only the row changes here; the value index stays as it was, so the same button slot is
        // checked in the newly selected row.
        this.m_nPosition = nPosition;
        notifyDataSetChanged();
    }

    // ---------------------------------------------------
    public int getnSelectPos() {
        return this.m_nPosition;
    }

    // ---------------------------------------------------
    public void setnTanHuaIndex(int nSelectPos, int nTanHuaIndex) {
        // Sets row and value together and redraws once; e.g. (2, 4) checks the average button of
        // the third row.
        this.m_nPosition = nSelectPos;
        this.m_nTanHuaIndex = nTanHuaIndex;
        notifyDataSetChanged();
    }

    // ---------------------------------------------------
    public int getnTanHuaIndex() {
        return this.m_nTanHuaIndex;
    }

    // ---------------------------------------------------
    @Override
    public int getCount() {
        return m_THDataList == null ? 0 : m_THDataList.size();
    }

    // ---------------------------------------------------
    @Override
    public Object getItem(int position) {
        return m_THDataList == null ? null : m_THDataList.get(position);
    }

    // ---------------------------------------------------
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflated without a parent; the ViewHolder looks up the controls once and is kept as
            // the view's tag, so recycled rows skip the lookups.
            convertView = View.inflate(mContext, R.layout.adt_act_huitan_tanhua, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (m_THDataList == null)
            return convertView;

        if (m_THDataList.size() == 0)
            return convertView;

        // Rows are numbered from 1, so position 0 reads "1".
        holder.tv_ceQuIndex.setText((position + 1) + ""); // 测区中的数据条目

        // Reads indexes 0 to 3, so each bean's fArrData needs at least four entries even when the
        // fourth button is hidden.
        this.m_fTanHua1 = this.m_THDataList.get(position).fArrData[0]; // 炭化量数据
        this.m_fTanHua2 = this.m_THDataList.get(position).fArrData[1];
        this.m_fTanHua3 = this.m_THDataList.get(position).fArrData[2];
        this.m_fTanHua4 = this.m_THDataList.get(position).fArrData[3];
        this.m_fTanHuaAvg = this.m_THDataList.get(position).fTanHuaAvg;

        // A negative reading stands for no value and is shown as "--"; e.g. fArrData {1.5, -1,
        // 2.0, ...} shows "1.5", "--", "2.0".
        if (this.m_fTanHua1 >= 0)
            holder.rb_TH1.setText(m_fTanHua1 + "");
        else
            holder.rb_TH1.setText("--");

        if (this.m_fTanHua2 >= 0)
            holder.rb_TH2.setText(m_fTanHua2 + "");
        else
            holder.rb_TH2.setText("--");

        if (this.m_fTanHua3 >= 0)
            holder.rb_TH3.setText(m_fTanHua3 + "");
        else
            holder.rb_TH3.setText("--");

        if (this.m_nQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_BENG_SONG || this.m_nQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_FEI_BENG) { // 这两种曲线显示炭化量4
            holder.rb_TH4.setVisibility(View.VISIBLE);
            if (this.m_fTanHua4 >= 0)
                holder.rb_TH4.setText(m_fTanHua4 + "");
            else
                holder.rb_TH4.setText("--");
        }
        else {

            // Any other curve hides the fourth button with GONE, so it takes no space in the row.
            holder.rb_TH4.setVisibility(View.GONE);
        }

        if (this.m_fTanHuaAvg >= 0)
            holder.rb_THAvg.setText(m_fTanHuaAvg + "");
        else
            holder.rb_THAvg.setText("--");
        // ---------------------------------------------------
        // 炭化量
        holder.rb_TH1.setTag(0);
        // The tags 0 to 4 are the value indexes that the click listener copies into m_nTanHuaIndex
        // and that the check block below matches against.
        holder.rb_TH2.setTag(1);
        holder.rb_TH3.setTag(2);
        holder.rb_TH4.setTag(3);
        holder.rb_THAvg.setTag(4);

        // 炭化量1
        setRBSelect(position, holder.rb_TH1);

        // 炭化量2
        setRBSelect(position, holder.rb_TH2);

        // 炭化量3
        setRBSelect(position, holder.rb_TH3);

        // 炭化量4
        setRBSelect(position, holder.rb_TH4);

        // 炭化量平均值
        setRBSelect(position, holder.rb_THAvg);

        //  ---------------------------------------------------
        if (this.m_nPosition != position) {
            // Recycled row views keep their old checked button, so every row other than the
            // selected one is cleared explicitly.
            holder.rg_tanHua.clearCheck();
        } else if (this.m_nPosition == position) {

            // Checking one button of the RadioGroup unchecks the others in it; an index outside 0
            // to 4 leaves the row's buttons as they were.
            if (this.m_nTanHuaIndex == 0) {
                holder.rb_TH1.setChecked(true);
            } else if (this.m_nTanHuaIndex == 1) {
                holder.rb_TH2.setChecked(true);
            } else if (this.m_nTanHuaIndex == 2) {
                holder.rb_TH3.setChecked(true);
            } else if (this.m_nTanHuaIndex == 3) {
                holder.rb_TH4.setChecked(true);
            } else if (this.m_nTanHuaIndex == 4) {
                holder.rb_THAvg.setChecked(true);
            }
        }

        return convertView;
    }

    // ---------------------------------------------------
    private void setRBSelect(final int position, final RadioButton radioButton) {
        // setOnClickListener replaces any earlier listener, so rebinding on every getView keeps
        // the captured position matched to the row the recycled view now shows.
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag was set as an int in getView, so the cast unboxes it; the index must be
                // stored before setSelect, because the redraw reads it.
                m_nTanHuaIndex = (int) radioButton.getTag(); // 获取标签值

                setSelect(position);
            }
        });
    }

    // ---------------------------------------------------
    @Override
    public long getItemId(int position) {
        return position;
    }

    // ---------------------------------------------------
    static class ViewHolder {

        TextView tv_ceQuIndex;  // 测区
        RadioGroup rg_tanHua; // 炭化量
        RadioButton rb_TH1; // 炭化量1
        RadioButton rb_TH2; // 炭化量2
        RadioButton rb_TH3; // 炭化量3
        RadioButton rb_TH4; // 炭化量4
        RadioButton rb_THAvg; // 炭化量平均值

        // ---------------------------------------------------
        public ViewHolder(View view) {
            tv_ceQuIndex = view.findViewById(R.id.tv_ceQuIndex);
            rg_tanHua = view.findViewById(R.id.rg_tanHua);
            rb_TH1 = view.findViewById(R.id.rb_TH1);
            rb_TH2 = view.findViewById(R.id.rb_TH2);
            rb_TH3 = view.findViewById(R.id.rb_TH3);
            rb_TH4 = view.findViewById(R.id.rb_TH4);
            rb_THAvg = view.findViewById(R.id.rb_THAvg);

        }

    }

}
