/*
 * Shows a list of LouBanGJInfo records as rows with a checkbox, name, count, type label, upload
 * state and time. The selection is kept in each record's bSelect field, not in the views. A click
 * on the checkbox or on the layout around it flips that flag, redraws through notifyDataSetChanged
 * and then calls gjCheckBoxSelect on the registered listener so the host can react. setData
 * replaces the whole list and redraws.
 */
package hc.louban.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import hc.R;
import hc.louban.bean.LouBanGJInfo;
import hc.louban.constant.Const_LBTestPara;

import java.util.List;

public class Adt_Frag_LouBan_GJ extends BaseAdapter {

    /**
     * Stays null until setLnsAllCheckListener is called. Every use is null-checked, so rows still
     * toggle without a listener.
     */
    private Lns_HTGJItemClickListener mLnsAllCheckListener;
    private Context mContext;
    /**
     * Holds the caller's list by reference, so bSelect toggles change the caller's own record
     * objects.
     */
    List<LouBanGJInfo> m_ListGj = null;

    private BitmapDrawable mDrawable;


    private int mnPosition = 0;


    public Adt_Frag_LouBan_GJ(Context pContext, List<LouBanGJInfo> pList, int nPosition) {
        mContext = pContext;
        m_ListGj = pList;
        mnPosition = nPosition;

    }

    /**
     * The host implements this. gjCheckBoxSelect is called after each toggle, once the flag
     * already holds its new value.
     */
    public interface Lns_HTGJItemClickListener {
        public void picOnClick(int pos, LouBanGJInfo m_louBanGJInfo);

        void gjCheckBoxSelect();
    }

    public void setLnsAllCheckListener(Lns_HTGJItemClickListener lns) {
        mLnsAllCheckListener = lns;
    }


    /*设置统一得数据入口*/
    public void setData(List<LouBanGJInfo> pList) {
        m_ListGj = pList;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list means no rows, so getView is not called for an empty adapter.
        if (m_ListGj == null) return 0;
        return m_ListGj.size();

    }

    @Override
    public Object getItem(int position) {


        return m_ListGj.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Inflates and looks up child views only for a new row. A recycled row reuses the
        // ViewHolder stored in its tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adt_frag_louban_gj, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The holder is resolved before this check, so a recycled view can still be returned when
        // there is no data.
        if (m_ListGj == null) {
            return convertView;
        }


        holder.mCBNidx.setVisibility(View.VISIBLE);


        // Both listeners are replaced on every bind, so a recycled row always toggles the record
        // at the position it currently shows.
        holder.m_ll_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (m_ListGj.get(position).bSelect)
                    m_ListGj.get(position).bSelect = false;
                else
                    m_ListGj.get(position).bSelect = true;
                // The flag is flipped before the listener is told, so a listener that reads the
                // list sees the new selection.
                notifyDataSetChanged();
                if (mLnsAllCheckListener != null)
                    mLnsAllCheckListener.gjCheckBoxSelect();
            }
        });

        holder.mCBNidx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (m_ListGj.get(position).bSelect)
                    m_ListGj.get(position).bSelect = false;
                else
                    m_ListGj.get(position).bSelect = true;
                notifyDataSetChanged();
                if (mLnsAllCheckListener != null)
                    mLnsAllCheckListener.gjCheckBoxSelect();
            }
        });

        // Keeps only the first 16 characters. A 19-character text keeps characters 0 to 15, and
        // shorter text is unchanged. A null time reaches setText through concatenation and shows
        // as "null".
        String strRecordTime = m_ListGj.get(position).getStrTestTime();
        if (strRecordTime != null) {
            if (strRecordTime.length() > 16)
                strRecordTime = strRecordTime.substring(0, 16);

        }
        holder.m_TVtv_gjTime.setText(strRecordTime + "");
        holder.m_tv_GJName.setText(m_ListGj.get(position).getStrGjName() + "");
        {

            int ncedianNum = m_ListGj.get(position).getNCeDianNum();
            holder.m_tv_recordNum.setText(ncedianNum + "");

        }


        // getNGJType is used directly as an index into LB_GJTYPE_851, so it must lie within that
        // array's bounds.
        holder.m_tv_gjType.setText(Const_LBTestPara.LB_GJTYPE_851[m_ListGj.get(position).getNGJType()] + "");
        //2为已上传
        if (m_ListGj.get(position).getNUpLoadStatu() == 2) {
            holder.m_tv_uploadStatu.setText("已上传");
        } else {
            holder.m_tv_uploadStatu.setText("未上传");
        }

        // The checked look comes from the background resource, not from the CheckBox's own checked
        // state. It is set on every bind so recycled rows do not keep another record's state.
        if (m_ListGj.get(position).bSelect)
            holder.mCBNidx.setBackgroundResource(R.mipmap.checkbox_all_true);
        else {
            holder.mCBNidx.setBackgroundResource(R.mipmap.checkbox_false);
        }

        return convertView;
    }

    /**
     * A single holder field is shared by all rows and is reassigned on each getView call.
     */
    ViewHolder holder;

    /**
     * Caches the row's child views once per inflated row, so findViewById is not repeated on
     * rebinds.
     */
    class ViewHolder {

        LinearLayout m_ll_checkbox;
        CheckBox mCBNidx;
        TextView m_tv_GJName;
        TextView m_tv_recordNum;
        TextView m_tv_gjType;
        TextView m_tv_uploadStatu;
        TextView m_TVtv_gjTime;


        public ViewHolder(View convertView) {
            m_ll_checkbox = (LinearLayout) convertView.findViewById(R.id.ll_checkbox);
            mCBNidx = (CheckBox) convertView.findViewById(R.id.gj_checkboxID);
            m_tv_GJName = (TextView) convertView.findViewById(R.id.tv_GJName);
            m_tv_recordNum = (TextView) convertView.findViewById(R.id.tv_recordNum);
            m_tv_gjType = (TextView) convertView.findViewById(R.id.tv_GJType);
            m_tv_uploadStatu = (TextView) convertView.findViewById(R.id.tv_uploadStatu);
            m_TVtv_gjTime = (TextView) convertView.findViewById(R.id.tv_testTime);

        }
    }


}
