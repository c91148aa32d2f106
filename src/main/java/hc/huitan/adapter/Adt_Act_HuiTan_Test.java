/*
 * Backs a list with one row per measuring zone, showing up to sixteen readings, the zone number
 * against the total zone count, and the lowest and highest valid reading. The device name from the
 * HuiTanGJInfo instance decides how many rows of reading cells stay visible. getView fills the
 * cells through setHTValText, then works out min and max in the shared scratch array m_bArrHT.
 * setData replaces the list and count, and setSelect stores a position; both redraw.
 */
package hc.huitan.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import hc.R;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;

import java.util.Arrays;
import java.util.List;

// 回弹测试界面---回弹信息
public class Adt_Act_HuiTan_Test extends BaseAdapter {

    private Context mContext; // 上下文
    /**
     * Used only for the "n/total" label in getView, and replaced together with the list in
     * setData.
     */
    private int mnCeQuNum; // 测区数

    private List<Bean_HuiTanInfo> mHTDataList; // 回弹数据
    private int m_nPosition; // 选中的条目

    ViewHolder holder; // 界面控件

    /**
     * Scratch state for the row currently drawn: getView refills both before using them, so
     * nothing carries over between rows.
     */
    private int m_nHTLength; // 回弹有效长度
    byte[] m_bArrHT = new byte[16]; // 回弹有效数据集合

    // ---------------------------------------------------
    public Adt_Act_HuiTan_Test(Context mContext, List<Bean_HuiTanInfo> mHTDataList, int mnCeQuNum) { //对象创建
        this.mContext = mContext;
        this.mHTDataList = mHTDataList;
        this.mnCeQuNum = mnCeQuNum;
    }

    // ---------------------------------------------------
    public void setData(List<Bean_HuiTanInfo> mHTDataList, int mnCeQuNum) { //设置list方法

        // A null or empty list is ignored, and the zone count is then not updated either.
        if (mHTDataList != null && mHTDataList.size() > 0) {
            this.mHTDataList = mHTDataList;
            this.mnCeQuNum = mnCeQuNum;
            notifyDataSetChanged();
        }
    }

    // ---------------------------------------------------
    public void setSelect(int mPosition) { //选中的条目
        // Stores the position and redraws; getView itself does not read it.
        this.m_nPosition = mPosition;
        notifyDataSetChanged();
    }

    // ---------------------------------------------------
    public int getnSelectPos() {
        return this.m_nPosition;
    }

    // ---------------------------------------------------
    @Override
    public int getCount() {
        return mHTDataList == null ? 0 : mHTDataList.size();
    }

    // ---------------------------------------------------
    @Override
    public Object getItem(int position) {
        return mHTDataList == null ? null : mHTDataList.get(position);
    }

    // ---------------------------------------------------
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adt_act_huitan_test, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (mHTDataList == null)
            return convertView;

        if (mHTDataList.size() == 0)
            return convertView;

        // E.g. position 2 with mnCeQuNum 10 reads "3/10".
        holder.tv_ceQuIndex.setText((position + 1) + "/" + this.mnCeQuNum);

        // Checked in this order, so a name containing both judgeDevType[4] and judgeDevType[3]
        // takes the first branch; INVISIBLE hides the cell rows but keeps their space in the
        // layout.
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])) { // 回弹数据数量
            holder.ll_htTestH_6To8.setVisibility(View.INVISIBLE);
            holder.ll_htTestH_9To16.setVisibility(View.INVISIBLE);
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])) {
            holder.ll_htTestH_6To8.setVisibility(View.VISIBLE);
            holder.ll_htTestH_9To16.setVisibility(View.VISIBLE);
            holder.ll_htTestH_12To16.setVisibility(View.INVISIBLE);
        } else {
            holder.ll_htTestH_6To8.setVisibility(View.VISIBLE);
            holder.ll_htTestH_9To16.setVisibility(View.VISIBLE);
            holder.ll_htTestH_12To16.setVisibility(View.VISIBLE);
        }
        // Cells beyond the array's length, or holding negative values, show "--".
        setHTValText(holder, mHTDataList.get(position).bArrHuiTan); // 设置回弹数据集


        // Every slot is reset to -1 first, so values from the previously drawn row cannot enter
        // this row's min and max.
        for (int i = 0; i < m_bArrHT.length; i++)
            m_bArrHT[i] = -1;

        m_nHTLength = 0;

        // Readings of 0 or more are copied to their own index rather than packed, so this indexes
        // m_bArrHT with bArrHuiTan's indexes and relies on that array having at most 16 entries.
        for (int i = 0; i < mHTDataList.get(position).bArrHuiTan.length; i++) {
            if (mHTDataList.get(position).bArrHuiTan[i] >=0) {
                this.m_bArrHT[i] = mHTDataList.get(position).bArrHuiTan[i];
                this.m_nHTLength++;
            }
        }
        // Sorting moves every -1 filler to the front, so the m_nHTLength valid readings end up in
        // the last slots in ascending order; e.g. {30, -1, 25} gives fourteen -1 entries, then 25
        // and 30, with length 2.
        Arrays.sort(m_bArrHT); // 数组升序排序

        // In that example, index 16 - 2 = 14 holds 25 and index 15 holds 30, so the text is
        // "25/30"; with one reading the last slot serves as both ends, and with none "--" is
        // shown.
        if (this.m_nHTLength == 0)
            holder.tv_HTMinAndMax.setText("--");
        else if (this.m_nHTLength == 1)
            holder.tv_HTMinAndMax.setText(this.m_bArrHT[this.m_bArrHT.length  - 1] + "/" + this.m_bArrHT[this.m_bArrHT.length  - 1]);
        else
            holder.tv_HTMinAndMax.setText(this.m_bArrHT[this.m_bArrHT.length  - m_nHTLength] + "/" + this.m_bArrHT[this.m_bArrHT.length  - 1]);

        return convertView;
    }

    // ---------------------------------------------------
    private void setHTValText(ViewHolder holder, byte[] bArrHT) {
        // A null array leaves the cells with whatever text the recycled view already had.
        if (bArrHT == null)
            return;

        // Walks all sixteen cells rather than just the array, so a shorter array still sets the
        // remaining cells to "--".
        for (int i = 0; i < holder.Tv_HT.length; i++) {
            if (i < bArrHT.length) {
                if (bArrHT[i] >=0)
                    holder.Tv_HT[i].setText(bArrHT[i] + "");
                else
                    holder.Tv_HT[i].setText("--");
            } else
                holder.Tv_HT[i].setText("--");
        }

    }

    // ---------------------------------------------------
    @Override
    public long getItemId(int position) {
        return position;
    }

    // ---------------------------------------------------
    static class ViewHolder {

        TextView tv_ceQuIndex;  // 测区
        TextView tv_HTMinAndMax; // 测区的最大值和最小值

        /**
         * Cells in display order; cell i shows reading i of the row.
         */
        TextView[] Tv_HT = new TextView[16]; // 回弹集合
        LinearLayout ll_htTestH_6To8;
        LinearLayout ll_htTestH_9To16;
        LinearLayout ll_htTestH_12To16;

        // ---------------------------------------------------
        public ViewHolder(View view) {
            tv_ceQuIndex = view.findViewById(R.id.tv_ceQuIndex);
            tv_HTMinAndMax = view.findViewById((R.id.tv_HTMinAndMax));
            Tv_HT[0] = view.findViewById(R.id.tv_HT1);
            Tv_HT[1] = view.findViewById(R.id.tv_HT2);
            Tv_HT[2] = view.findViewById(R.id.tv_HT3);
            Tv_HT[3] = view.findViewById(R.id.tv_HT4);
            Tv_HT[4] = view.findViewById(R.id.tv_HT5);
            Tv_HT[5] = view.findViewById(R.id.tv_HT6);
            Tv_HT[6] = view.findViewById(R.id.tv_HT7);
            Tv_HT[7] = view.findViewById(R.id.tv_HT8);
            Tv_HT[8] = view.findViewById(R.id.tv_HT9);
            Tv_HT[9] = view.findViewById(R.id.tv_HT10);
            Tv_HT[10] = view.findViewById(R.id.tv_HT11);
            Tv_HT[11] = view.findViewById(R.id.tv_HT12);
            Tv_HT[12] = view.findViewById(R.id.tv_HT13);
            Tv_HT[13] = view.findViewById(R.id.tv_HT14);
            Tv_HT[14] = view.findViewById(R.id.tv_HT15);
            Tv_HT[15] = view.findViewById((R.id.tv_HT16));
            ll_htTestH_6To8 = view.findViewById(R.id.ll_htTestH_6To8);
            ll_htTestH_9To16 = view.findViewById(R.id.ll_htTestH_9To16);
            ll_htTestH_12To16 = view.findViewById(R.id.ll_htTestH_12To16);
        }
    }

}
