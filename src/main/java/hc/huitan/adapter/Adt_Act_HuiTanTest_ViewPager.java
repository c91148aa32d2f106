/*
 * Shows one pager page per Bean_HuiTanInfo record, each page a grid of 16 cells holding rebound
 * values from that record's byte array. setData keeps one inflated view per record and notifies;
 * because getItemPosition returns POSITION_NONE, the pager rebuilds each page through
 * instantiateItem, which fills it via setHuiTanDataItem. That method picks which cell rows are
 * visible from the device name and region held by the HuiTanGJInfo singleton, writes the values
 * through setHTValText, and on the last page marks the latest reading. setData must run first,
 * since it supplies the context used for colours.
 */
package hc.huitan.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import hc.R;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;

import java.util.ArrayList;
import java.util.List;

public class Adt_Act_HuiTanTest_ViewPager extends PagerAdapter {
    /**
     * One reusable page view per data record; setData keeps its size equal to the data size.
     */
    public List<View> viewList;
    public List<Bean_HuiTanInfo> data;
    /**
     * Overwritten on every setHuiTanDataItem call, so it only holds the count for the page filled
     * most recently.
     */
    private int m_nHTLength = 0;//回弹值的个数
    private Context context;

    /**
     * dats must not be null. Views are reused and only the count is adjusted: going from 3 views
     * to 5 records inflates two more, going from 5 to 3 drops the last two.
     */
    public void setData(Context context, List<Bean_HuiTanInfo> dats) {
        this.context = context;
        if(viewList == null) {
            viewList = new ArrayList<>();
        }

        while(dats.size() > viewList.size()){
            viewList.add(LayoutInflater.from(context).inflate(R.layout.adt_act_huitan_test,null));
        }

        while(dats.size() < viewList.size()){
            viewList.remove(viewList.size()-1);
        }

        this.data = dats;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counts views, not records; after setData the two sizes match.
        return this.viewList == null ? 0 : this.viewList.size();
    }

    //销毁预加载以外的view对象, 会把需要销毁的对象的索引位置传进来
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object); //删除页卡
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemview = viewList.get(position);
        //给itemview内部控件赋值
        if (data != null && data.size() > position)
            setHuiTanDataItem(itemview, position);

        // Every page but the last gets the grey background on its 16th cell, which also covers
        // pages left unfilled above when data is shorter than viewList.
        if(position < viewList.size() - 1) {
            TextView tv = itemview.findViewById(R.id.tv_HT16);
            tv.setBackgroundColor(ContextCompat.getColor(context, R.color.color_EEEEEE));
        }

        container.addView(itemview);
        // The stored view itself serves as the page key, matched by identity in isViewFromObject.
        return viewList.get(position);
    }

    public void setHuiTanDataItem(View view, int index) {
        TextView[] m_textHT = new TextView[16];
        //初始化全部文本
        m_textHT[0] = view.findViewById(R.id.tv_HT1);
        m_textHT[1] = view.findViewById(R.id.tv_HT2);
        m_textHT[2] = view.findViewById(R.id.tv_HT3);
        m_textHT[3] = view.findViewById(R.id.tv_HT4);
        m_textHT[4] = view.findViewById(R.id.tv_HT5);
        m_textHT[5] = view.findViewById(R.id.tv_HT6);
        m_textHT[6] = view.findViewById(R.id.tv_HT7);
        m_textHT[7] = view.findViewById(R.id.tv_HT8);
        m_textHT[8] = view.findViewById(R.id.tv_HT9);
        m_textHT[9] = view.findViewById(R.id.tv_HT10);
        m_textHT[10] = view.findViewById(R.id.tv_HT11);
        m_textHT[11] = view.findViewById(R.id.tv_HT12);
        m_textHT[12] = view.findViewById(R.id.tv_HT13);
        m_textHT[13] = view.findViewById(R.id.tv_HT14);
        m_textHT[14] = view.findViewById(R.id.tv_HT15);
        m_textHT[15] = view.findViewById(R.id.tv_HT16);

        LinearLayout  m_LinearLayoutHt_6to8 = view.findViewById(R.id.ll_htTestH_6To8);
        LinearLayout  m_LinearLayoutHt_9to16 = view.findViewById(R.id.ll_htTestH_9To16);
        LinearLayout  m_LinearLayoutHt_10to12 = view.findViewById(R.id.ll_htTestH_10To12);
        LinearLayout  m_LinearLayoutHt_12to16 = view.findViewById(R.id.ll_htTestH_12To16);

        // The checks run in order, judgeDevType[4], then [3], then [0] together with the region
        // value, so a name matching several takes the first branch that matches.
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])) {
            // Only two rows are hidden here; the 10to12 and 12to16 rows keep whatever visibility
            // they last had.
            m_LinearLayoutHt_6to8.setVisibility(View.INVISIBLE);
            m_LinearLayoutHt_9to16.setVisibility(View.INVISIBLE);
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])) {
            m_LinearLayoutHt_6to8.setVisibility(View.VISIBLE);
            m_LinearLayoutHt_9to16.setVisibility(View.VISIBLE);
            m_LinearLayoutHt_10to12.setVisibility(View.VISIBLE);
            if(HuiTanGJInfo.getInstance().getBQuXian() == Const_HTTestPara.HT20_QUXIAN_XINJIANG){
                m_LinearLayoutHt_12to16.setVisibility(View.VISIBLE);
            }else{
                m_LinearLayoutHt_12to16.setVisibility(View.INVISIBLE);
            }
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0]) &&
                HuiTanGJInfo.getInstance().getBQuXian() == Const_HTTestPara.HT_QUXIAN_INDEX_YUN_NAN) {
            m_LinearLayoutHt_6to8.setVisibility(View.VISIBLE);
            m_LinearLayoutHt_9to16.setVisibility(View.VISIBLE);
            m_LinearLayoutHt_10to12.setVisibility(View.INVISIBLE);
            m_LinearLayoutHt_12to16.setVisibility(View.INVISIBLE);
        }
        else {
            m_LinearLayoutHt_6to8.setVisibility(View.VISIBLE);
            m_LinearLayoutHt_9to16.setVisibility(View.VISIBLE);
            m_LinearLayoutHt_10to12.setVisibility(View.VISIBLE);
            m_LinearLayoutHt_12to16.setVisibility(View.VISIBLE);

        }

        setHTValText(m_textHT, data.get(index).bArrHuiTan);


        // Counts every non-negative entry, zero included, e.g. {31, 28, -1, -1} gives 2.
        m_nHTLength = 0;
        for (int i = 0; i < data.get(index).bArrHuiTan.length; i++) {
            if(data.get(index).bArrHuiTan[i]>= 0){
                m_nHTLength++;
            }
        }

        //最后一页高亮当前位置
        if (index == (data).size() -1) {
            for (int i = 0; i < m_textHT.length; i++) {
                if (m_nHTLength == 0) {
                    if (i != 0) {
                        m_textHT[i].setBackgroundColor(ContextCompat.getColor(this.context, R.color.color_EEEEEE));
                    } else {
                        m_textHT[i].setBackgroundColor(ContextCompat.getColor(this.context, R.color.color_FFC700));
                    }
                } else {
                    if (i != m_nHTLength-1) {
                        m_textHT[i].setBackgroundColor(ContextCompat.getColor(this.context, R.color.color_EEEEEE));
                    } else {
                        m_textHT[i].setBackgroundColor(ContextCompat.getColor(this.context, R.color.color_FFC700));
                    }
                }
            }
        } else {
            // Earlier pages have no current position, so every cell is grey.
            for (int i = 0; i < m_textHT.length; i++) {
                m_textHT[i].setBackgroundColor(ContextCompat.getColor(this.context, R.color.color_EEEEEE));
            }
        }
    }

    /**
     * 设置回弹值
     */
    private void setHTValText(TextView[] m_textHT, byte[] bHuiTan) {
        // A null array leaves the cells' previous text in place.
        if (bHuiTan == null) {
            return;
        }

        for (int i = 0; i < m_textHT.length; i++) {
            if (i < bHuiTan.length) {
                // Values 1 to 9 get a trailing dash (7 shows "7-"), 10 and above show plain (35
                // shows "35"), and zero, negative values or cells past the array's end show "--".
                if (bHuiTan[i] > 0) {
                    if (bHuiTan[i] > 0 && bHuiTan[i] < 10)
                        m_textHT[i].setText(bHuiTan[i] + "-");
                    else
                        m_textHT[i].setText("" + bHuiTan[i]);
                } else
                    m_textHT[i].setText("--");
            } else
                m_textHT[i].setText("--");
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and re-create every page on notifyDataSetChanged,
        // so new values and highlighting appear.
        return POSITION_NONE;
    }
}
