/*
 * Fills each RecyclerView row of the rebound analysis list with one measurement area's rebound
 * readings, their minimum and maximum, carbonation value, rebound average and strength text.
 * onBindViewHolder chooses which reading rows and labels are visible from the device name and
 * region held by the HuiTanGJInfo singleton. It then loads the row's readings with their slot
 * numbers into the shared numbers table, counts the non-negative ones and sorts the table with
 * bubbleSort. setHTValText depends on that sorted table and count to color the lowest and highest
 * readings when the singleton's getBTiChuData flag is on. Tapping a reading reaches the registered
 * HTValModifyCallback only while the shared-preference flag bModifyData is true.
 */
package hc.huitan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import hc.R;
import hc.acommon.utils.Util_Format;
import hc.acommon.utils.Util_Sp;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.Bean_HuiTanTanHuaInfo;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;

import java.util.List;

/**
 * @Description : 回弹分析页面测区数据Adapter
 **/
public class Adt_Act_HuiTan_Analyze extends RecyclerView.Adapter<Adt_Act_HuiTan_Analyze.MyViewHolder> {

    private List<Bean_HuiTanInfo> m_HTDataList = null;
    private List<Bean_HuiTanTanHuaInfo> m_THDataList;
    /**
     * Number of non-negative readings in the row being bound; onBindViewHolder resets and recounts
     * it before setHTValText reads it.
     */
    private int m_nHTLength;
    private int m_nPosition;

    private Context mContext;
    /**
     * Region index from the constructor or setData; only the Yunnan layout check and the Zhejiang
     * label check read this field, while other region tests ask the HuiTanGJInfo singleton.
     */
    private byte quXian;
    private byte leiXing;
    /**
     * Scratch table shared by every bind: column 0 holds a reading, column 1 the slot it came
     * from, and only these two columns are used, so after sorting each value still knows which
     * TextView shows it.
     */
    byte[][] numbers = new byte[16][16];

    /*声明监听变量*/
    public HTValModifyCallback m_listener = null;

    /*定义回调函数接口*/
    public interface HTValModifyCallback {
        /**
         * posData is the adapter position of the tapped row and htval is the zero-based slot index
         * of the tapped reading, not the reading itself.
         */
        void onModifynPos(int posData, int htval);
    }

    /**
     * Keeps references to the given lists rather than copies, so their contents appear once the
     * adapter redraws.
     */
    public Adt_Act_HuiTan_Analyze(Context mContext, List<Bean_HuiTanInfo> HTDataList, List<Bean_HuiTanTanHuaInfo> THDataList, byte QuXian2, byte LeiXing) {
        this.mContext = mContext;
        this.m_HTDataList = HTDataList;
        this.m_THDataList = THDataList;
        this.quXian = QuXian2;
        this.leiXing = LeiXing;
    }

    public void setHTValModifyListener(HTValModifyCallback val) {
        m_listener = val;
    }

    public void setData(List<Bean_HuiTanInfo> HTDataList, List<Bean_HuiTanTanHuaInfo> THDataList, byte QuXian, byte leiXing) {
        // The new lists are taken whenever there is a current or a new list, so an adapter built
        // with a null or empty list still refreshes.
        if (HTDataList != null || m_HTDataList != null) {
            this.m_HTDataList = HTDataList;
            this.m_THDataList = THDataList;
            this.quXian = QuXian;
            this.leiXing = leiXing;
            notifyDataSetChanged();
        }
    }

    /**
     * @param m_nPosition 记录选中的位置
     */
    public void setSelect(int m_nPosition) {
        this.m_nPosition = m_nPosition;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.adt_act_huitan_analyze, null);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        /*显示测区条数*/
        holder.tv_ceQuIndex.setText((position + 1) + "/" + HuiTanGJInfo.getInstance().getBCeQuNum());


        /*先动态设置控件的显示隐藏*/
        if ((m_HTDataList == null) || (m_HTDataList.size() == 0)) {
            // Only the index text is updated here; every other view in the holder keeps whatever
            // an earlier bind left in it.
            return;
        } else {
            // Device checks run in order, so a name matching judgeDevType[4] never reaches the [3]
            // or [0] branches; that branch hides the 6–8 and 9–16 groups and leaves the 10–12 and
            // 12–16 groups untouched.
            if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])) {
                holder.ll_htAnalyH_6To8.setVisibility(View.INVISIBLE);
                holder.ll_htAnalyH_9To16.setVisibility(View.INVISIBLE);
            } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])) {
                holder.ll_htAnalyH_6To8.setVisibility(View.VISIBLE);
                holder.ll_htAnalyH_9To16.setVisibility(View.VISIBLE);
                holder.ll_htAnalyH_10To12.setVisibility(View.VISIBLE);
                // For type [3] in the Xinjiang region the 12–16 row is shown while the carbonation
                // value and its label are hidden, and the reverse holds for every other region.
                holder.ll_htAnalyH_12To16.setVisibility(HuiTanGJInfo.getInstance().getBQuXian() == Const_HTTestPara.HT20_QUXIAN_XINJIANG ? View.VISIBLE : View.INVISIBLE);
                holder.tv_tanHuaAvg.setVisibility(HuiTanGJInfo.getInstance().getBQuXian() == Const_HTTestPara.HT20_QUXIAN_XINJIANG ? View.INVISIBLE : View.VISIBLE);
                holder.tv_tanHuaAvgQ.setVisibility(HuiTanGJInfo.getInstance().getBQuXian() == Const_HTTestPara.HT20_QUXIAN_XINJIANG ? View.INVISIBLE : View.VISIBLE);
            } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0]) && quXian == Const_HTTestPara.HT_QUXIAN_INDEX_YUN_NAN) {
                holder.ll_htAnalyH_6To8.setVisibility(View.VISIBLE);
                holder.ll_htAnalyH_9To16.setVisibility(View.VISIBLE);
                holder.ll_htAnalyH_10To12.setVisibility(View.INVISIBLE);
                holder.ll_htAnalyH_12To16.setVisibility(View.INVISIBLE);
            } else {
                holder.ll_htAnalyH_6To8.setVisibility(View.VISIBLE);
                holder.ll_htAnalyH_9To16.setVisibility(View.VISIBLE);
                holder.ll_htAnalyH_10To12.setVisibility(View.VISIBLE);
                holder.ll_htAnalyH_12To16.setVisibility(View.VISIBLE);
            }
            if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])) {
                holder.tv_ceQuIndexText.setText("测位：");
            } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3]) && HuiTanGJInfo.getInstance().getBQuXian() == Const_HTTestPara.HT20_QUXIAN_TONGYI) {
                holder.tv_ceQuIndexText.setText("测位：");
            } else {
                holder.tv_ceQuIndexText.setText("测区：");
            }
            /*回弹值*/
            m_nHTLength = 0;
            // The loop runs over this row's own readings; Tv_HT and numbers each have 16 slots, so
            // at most 16 readings fit.
            for (int m = 0; m < m_HTDataList.get(position).bArrHuiTan.length; m++) {
                final int htIndex = m;
                // A fresh listener replaces the previous one on each bind and captures this bind's
                // position and slot.
                holder.Tv_HT[htIndex].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (m_listener != null && Util_Sp.getSpBoolean("bModifyData")) {
                            m_listener.onModifynPos(position, htIndex);
                        }
                    }
                });
                numbers[m][0] = m_HTDataList.get(position).bArrHuiTan[m];
                numbers[m][1] = (byte) m;
                // Negative readings count as missing and are shown as "--".
                if (0 <= m_HTDataList.get(position).bArrHuiTan[m]) {
                    ++m_nHTLength;
                }
            }
            /*从小到大排序*/
            bubbleSort(numbers);
            /*设置回弹值*/
            setHTValText(holder, position);
            /*回弹最小值和回弹最大值*/
            if (m_nHTLength == 0) {
                // With no valid reading there is neither a minimum nor a maximum to show.
                holder.tv_HTMinAndMax.setText("--");
            } else if (m_nHTLength == 1) {
                // A single valid reading sorts to the last row, so it is both minimum and maximum,
                // e.g. "35/35".
                holder.tv_HTMinAndMax.setText(numbers[numbers.length - 1][0] + "/" + numbers[numbers.length - 1][0]);
            } else {
                // Negatives sort to the front, leaving valid readings in the last m_nHTLength
                // rows; with 10 valid readings the minimum is row 6 and the maximum row 15.
                holder.tv_HTMinAndMax.setText(numbers[numbers.length - m_nHTLength][0] + "/" + numbers[numbers.length - 1][0]);
            }
            // The label reads as thickness instead of carbonation only for type [3] devices in the
            // Zhejiang region.
            if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3]) && quXian == Const_HTTestPara.HT20_QUXIAN_ZHEJIANG) {
                holder.tv_tanHuaAvgQ.setText("厚度值：");
            } else {
                holder.tv_tanHuaAvgQ.setText("碳化值：");
            }
            /*碳化值*/
            if ((m_THDataList != null && m_THDataList.size() > position) && (m_THDataList.get(position).fTanHuaAvg >= 0)) {
                // The two Guizhou regions format the carbonation average with df2, every other
                // region with df1.
                if (HuiTanGJInfo.getInstance().getBQuXian() == Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_BENG_SONG || HuiTanGJInfo.getInstance().getBQuXian() == Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_FEI_BENG) {
                    holder.tv_tanHuaAvg.setText("" + Util_Format.df2.format(m_THDataList.get(position).fTanHuaAvg));
                } else {
                    holder.tv_tanHuaAvg.setText("" + Util_Format.df1.format(m_THDataList.get(position).fTanHuaAvg));
                }
            } else {
                holder.tv_tanHuaAvg.setText("--");
            }
            /*回弹平均值*/
            if (m_HTDataList.get(position).fHTAvg >= 0) {
                // A negative average is treated as not calculated.
                holder.tv_HuiTanAvg.setText("" + Util_Format.df1.format(m_HTDataList.get(position).fHTAvg));
            } else {
                holder.tv_HuiTanAvg.setText("--");
            }
            /*强度值*/
            String str = m_HTDataList.get(position).ceQuQiangDuS;
            // A strength string carrying a bound sign such as "<10.0" is painted with color_FD0A0A
            // instead of color_000000.
            if (str.contains(">") || str.contains("<")) {
                holder.tv_QD.setTextColor(ContextCompat.getColor(mContext, R.color.color_FD0A0A));
            } else {
                holder.tv_QD.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
            }
            holder.tv_QD.setText(str);
        }
    }

    /**
     * Writes the readings into the 16 TextViews, using the sorted numbers table and m_nHTLength,
     * so it must run after onBindViewHolder has filled and sorted that table.
     */
    private void setHTValText(MyViewHolder holder, int position) {
        /*先设置回弹值*/
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])) {
            // Type [4] devices always show readings in slot order, all black.
            for (int n = 0; n < numbers.length; n++) {
                holder.Tv_HT[n].setTextColor(Color.BLACK);
                if (0 <= m_HTDataList.get(position).bArrHuiTan[n]) {
                    holder.Tv_HT[n].setText("" + m_HTDataList.get(position).bArrHuiTan[n]);
                } else {
                    holder.Tv_HT[n].setText("--");
                }
            }
        }else if(HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])){
            // Marking runs only when the singleton's getBTiChuData flag is on and more than two
            // readings are valid; otherwise readings appear plain in slot order.
            if (HuiTanGJInfo.getInstance().getBTiChuData() && (m_nHTLength > 2)) {
                // Walking the sorted table lets row n stand for rank, while numbers[n][1] sends
                // the text and color to the reading's own slot.
                for (int n = 0; n < numbers.length; n++) {
                    if (0 <= numbers[n][0]) {
                        if (HuiTanGJInfo.getInstance().getBQuXian() == Const_HTTestPara.HT20_QUXIAN_XINJIANG) {
                            // For Xinjiang, sorted rows 12–15 (the four largest when all 16 slots
                            // are filled) stay black and every smaller valid reading turns red.
                            if (n >= 12 && n <= 16) {
                                holder.Tv_HT[numbers[n][1]].setTextColor(Color.BLACK);
                            } else {
                                holder.Tv_HT[numbers[n][1]].setTextColor(Color.RED);
                            }
                        } else {
                            // Otherwise the single smallest valid reading (row 16 - m_nHTLength)
                            // is green and the largest (row 15) red; e.g. with 10 valid readings
                            // row 6 is green.
                            if (n >= 16 - m_nHTLength && n <= 16 - m_nHTLength) {
                                holder.Tv_HT[numbers[n][1]].setTextColor(Color.GREEN);
                            } else {
                                if (n > 14) {
                                    holder.Tv_HT[numbers[n][1]].setTextColor(Color.RED);
                                } else {
                                    holder.Tv_HT[numbers[n][1]].setTextColor(Color.BLACK);
                                }
                            }
                        }

                        // The shown text is read back from bArrHuiTan through the saved slot index
                        // rather than from the sorted value.
                        holder.Tv_HT[numbers[n][1]].setText(m_HTDataList.get(position).bArrHuiTan[numbers[n][1]] + "");
                    } else {
                        // Missing readings are written to their own slot, so sorted order does not
                        // move the "--" marks.
                        holder.Tv_HT[numbers[n][1]].setTextColor(Color.BLACK);
                        holder.Tv_HT[numbers[n][1]].setText("--");
                    }
                }
            } else {
                // Unmarked display: every slot black, shown where it was measured.
                for (int n = 0; n < numbers.length; n++) {
                    holder.Tv_HT[n].setTextColor(Color.BLACK);
                    if (0 <= m_HTDataList.get(position).bArrHuiTan[n]) {
                        holder.Tv_HT[n].setText("" + m_HTDataList.get(position).bArrHuiTan[n]);
                    } else {
                        holder.Tv_HT[n].setText("--");
                    }
                }
            }
        } else {
            // The default device marks readings only when getBTiChuData is on and more than five
            // readings are valid.
            if (HuiTanGJInfo.getInstance().getBTiChuData() && (m_nHTLength > 5)) {
                for (int n = 0; n < numbers.length; n++) {
                    if (0 <= numbers[n][0]) {
                        // The three smallest valid readings are green: with all 16 valid that is
                        // rows 0–2, with 8 valid rows 8–10.
                        if (n >= 16 - m_nHTLength && n <= 16 - m_nHTLength + 2) {
                            holder.Tv_HT[numbers[n][1]].setTextColor(Color.GREEN);
                        } else {
                            // Rows 13–15, the three largest, are red, so with 16 valid readings
                            // the ten black ones in rows 3–12 remain.
                            if (n > 12) {
                                holder.Tv_HT[numbers[n][1]].setTextColor(Color.RED);
                            } else {
                                holder.Tv_HT[numbers[n][1]].setTextColor(Color.BLACK);
                            }
                        }
                        // Text goes to the original slot, so the screen keeps measurement order
                        // while colors follow rank.
                        holder.Tv_HT[numbers[n][1]].setText(m_HTDataList.get(position).bArrHuiTan[numbers[n][1]] + "");
                    } else {
                        holder.Tv_HT[numbers[n][1]].setTextColor(Color.BLACK);
                        holder.Tv_HT[numbers[n][1]].setText("--");
                    }
                }
            } else {
                // Below the threshold or with the flag off, readings are shown plain in slot
                // order.
                for (int n = 0; n < numbers.length; n++) {
                    holder.Tv_HT[n].setTextColor(Color.BLACK);
                    if (0 <= m_HTDataList.get(position).bArrHuiTan[n]) {
                        holder.Tv_HT[n].setText("" + m_HTDataList.get(position).bArrHuiTan[n]);
                    } else {
                        holder.Tv_HT[n].setText("--");
                    }
                }
            }
        }
    }

    /*bubble算法*/
    public static void bubbleSort(byte[][] array) {
        // Sorts the rows ascending by column 0 and swaps column 1 along with it; other columns
        // stay where they are.
        int len = array.length;
        for (int i = 0; i < len - 1; i++) {
            for (int j = 0; j < len - i - 1; j++) {
                // The strict comparison never swaps equal values, so tied readings keep their slot
                // order.
                if (array[j][0] > array[j + 1][0]) {
                    byte temp = array[j][0];
                    array[j][0] = array[j + 1][0];
                    array[j + 1][0] = temp;

                    // The slot index moves with its value so that setHTValText can find the
                    // TextView for each rank.
                    temp = array[j][1];
                    array[j][1] = array[j + 1][1];
                    array[j + 1][1] = temp;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so onBindViewHolder is not called for it.
        return m_HTDataList == null ? 0 : m_HTDataList.size();
    }

    /**
     * Caches the row's views once so binding does not look them up again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_ceQuIndexText;
        TextView tv_ceQuIndex;  //测区编号
        /**
         * Slot i holds the view with id tv_HT(i+1), matching index i of bArrHuiTan and column 1 of
         * numbers.
         */
        TextView[] Tv_HT = new TextView[16];
        TextView tv_tanHuaAvgQ; //碳化值标签
        TextView tv_tanHuaAvg; //碳化平均值
        TextView tv_HuiTanAvg; //回弹平均值
        TextView tv_QD; //强度值
        TextView tv_HTMinAndMax;
        LinearLayout ll_htAnalyH_6To8;
        LinearLayout ll_htAnalyH_9To16;
        LinearLayout ll_htAnalyH_10To12;
        LinearLayout ll_htAnalyH_12To16;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_ceQuIndexText = itemView.findViewById(R.id.tv_ceQuIndexText);
            tv_ceQuIndex = itemView.findViewById(R.id.tv_ceQuIndex);
            Tv_HT[0] = itemView.findViewById(R.id.tv_HT1);
            Tv_HT[1] = itemView.findViewById(R.id.tv_HT2);
            Tv_HT[2] = itemView.findViewById(R.id.tv_HT3);
            Tv_HT[3] = itemView.findViewById(R.id.tv_HT4);
            Tv_HT[4] = itemView.findViewById(R.id.tv_HT5);
            Tv_HT[5] = itemView.findViewById(R.id.tv_HT6);
            Tv_HT[6] = itemView.findViewById(R.id.tv_HT7);
            Tv_HT[7] = itemView.findViewById(R.id.tv_HT8);
            Tv_HT[8] = itemView.findViewById(R.id.tv_HT9);
            Tv_HT[9] = itemView.findViewById(R.id.tv_HT10);
            Tv_HT[10] = itemView.findViewById(R.id.tv_HT11);
            Tv_HT[11] = itemView.findViewById(R.id.tv_HT12);
            Tv_HT[12] = itemView.findViewById(R.id.tv_HT13);
            Tv_HT[13] = itemView.findViewById(R.id.tv_HT14);
            Tv_HT[14] = itemView.findViewById(R.id.tv_HT15);
            Tv_HT[15] = itemView.findViewById(R.id.tv_HT16);
            tv_tanHuaAvgQ = itemView.findViewById(R.id.tv_tanHuaAvgQ);
            tv_tanHuaAvg = itemView.findViewById(R.id.tv_tanHuaAvg);
            tv_HuiTanAvg = itemView.findViewById(R.id.tv_HuiTanAvg);
            tv_QD = itemView.findViewById(R.id.tv_QD);
            tv_HTMinAndMax = itemView.findViewById(R.id.tv_HTMinAndMax);
            ll_htAnalyH_6To8 = itemView.findViewById(R.id.ll_htAnalyH_6To8);
            ll_htAnalyH_9To16 = itemView.findViewById(R.id.ll_htAnalyH_9To16);
            ll_htAnalyH_10To12 = itemView.findViewById(R.id.ll_htAnalyH_10To12);
            ll_htAnalyH_12To16 = itemView.findViewById(R.id.ll_htAnalyH_12To16);
        }
    }
}
