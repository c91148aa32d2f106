/*
 * ListView adapter over the files of a single project (its mstrArrFileGJ list), each row showing a
 * checkbox image, a file number and a date. Tapping the checkbox container flips that file's
 * bGjSel and then recomputes the project's nIsSelect from all of its files. It then asks the
 * listener to refresh the select-all state. Tapping the date reports the row through onClickItem
 * with folderType false. initSelect sets every file to one state at once. The listener type is the
 * one declared by Adt_Bt_GyProFile.
 */
package hc.acommon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hc.R;
import hc.acommon.bean.Bean_Bt_SocketProjInfo;
import hc.gangjin.constant.Const_GangJin_TestPara;

import java.text.SimpleDateFormat;

public class Adt_Bt_GyGjFile extends BaseAdapter {

    private Context mContext;
    private Adt_Bt_GyProFile.Lns_Bt_DLGJListener mDLGJListener;
    private SimpleDateFormat m_DateFormat;
    private int mnPosition = 0;
    /**
     * The project whose file list is shown; changes to bGjSel and nIsSelect are written straight
     * into it.
     */
    private Bean_Bt_SocketProjInfo mProjects = null;
    /**
     * Reassigned on every getView call to the holder of the row being bound; the click listeners
     * use the captured position, not this field.
     */
    ViewHolder holder;

    // 0 路径类型
    public static final int File = 0;

    public Adt_Bt_GyGjFile(Context context, int npostion, Bean_Bt_SocketProjInfo projects) {
        this.mContext = context;
        this.mProjects = projects;
        this.mnPosition = npostion;

        if (m_DateFormat == null) {
            m_DateFormat = new SimpleDateFormat("yyyy/MM/dd");
        }
    }

    public void setDLGJListener(Adt_Bt_GyProFile.Lns_Bt_DLGJListener listener) {
        mDLGJListener = listener;
    }

    public void SetSelectPos(int nposition) {
        mnPosition = nposition;
        notifyDataSetChanged();
    }

    //checkbox 选中
    public void initSelect(boolean bselect) {

        // A null project or null file list is skipped, but the redraw still happens.
        if (mProjects != null && mProjects.mstrArrFileGJ != null) {
            for (int i = 0; i < mProjects.mstrArrFileGJ.size(); i++) {
                mProjects.mstrArrFileGJ.get(i).bGjSel = bselect;
            }
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero rows without a project; with a project, mstrArrFileGJ must be non-null.
        if (this.mProjects == null)
            return 0;
        else
            return this.mProjects.mstrArrFileGJ.size();
    }

    @Override
    public Object getItem(int position) {
        if (this.mProjects != null)
            return mProjects.mstrArrFileGJ.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated only when there is no recycled view; otherwise the holder saved in
        // the view's tag is reused.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.bt_adt_gygj_file, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.ll_gj_checkboxID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCbNidxClick(position);
            }
        });

        holder.cb_Nidx.setAlpha(1.0f);
        if (mProjects.mstrArrFileGJ.get(position).bGjSel) {
            holder.cb_Nidx.setImageResource(R.mipmap.checkbox_all_true);
        } else {
            holder.cb_Nidx.setImageResource(R.mipmap.checkbox_false);
        }

        //序号
        holder.tv_gj_number.setText(mProjects.mstrArrFileGJ.get(position).strGjNo.replace(Const_GangJin_TestPara.STR_FILE_SUFFIX[0], ""));

        // 去掉.bin
        holder.tv_gj_number.setText(mProjects.mstrArrFileGJ.get(position).strGjNo.replace(".bin", ""));

        //时间
        holder.tv_time.setText(mProjects.mstrArrFileGJ.get(position).strGjFileTime);

        // 取前8位日期，补全年份并以 - 分隔
        if (mProjects.mstrArrFileGJ.get(position).strGjFileTime != null && mProjects.mstrArrFileGJ.get(position).strGjFileTime.length() > 8) {
            // Only a time longer than eight characters is reformatted. Its first eight characters,
            // read as yy/MM/dd, become 20yy-MM-dd. A null or shorter value keeps the raw text set
            // just above.
            holder.tv_time.setText("20" + mProjects.mstrArrFileGJ.get(position).strGjFileTime.substring(0, 8).replace("/", "-"));
        }

        // A date tap reports folderType false, which tells the listener the click came from a file
        // row.
        holder.tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mDLGJListener != null) {
                    mDLGJListener.onClickItem(position, false);
                }
            }
        });

        return convertView;
    }

    /**
     * Flips one file and then derives the project's state from counts over all its files. For
     * example, with three files of which two are selected, tapping the third gives nCur 3, so
     * nIsSelect becomes 2. Tapping it again gives 2 selected and 1 unselected, so nIsSelect
     * becomes 1. When none are selected, nIsSelect is 0. The listener is called without a null
     * check, so it must be set before any tap.
     */
    public void setCbNidxClick(int position) {
        mProjects.mstrArrFileGJ.get(position).bGjSel = !mProjects.mstrArrFileGJ.get(position).bGjSel;

        int nCur = 0;
        int nUCur = 0;

        //遍历所有 select数量
        for (int i = 0; i < mProjects.mstrArrFileGJ.size(); i++) {
            if (mProjects.mstrArrFileGJ.get(i).bGjSel) {
                nCur++;
            } else {
                nUCur++;
            }
        }
        if (nCur == mProjects.mstrArrFileGJ.size()) {
            mProjects.nIsSelect = 2;
        }

        if (nCur > 0 && nUCur > 0) {
            mProjects.nIsSelect = 1;
        }

        if (nUCur == mProjects.mstrArrFileGJ.size()) {
            mProjects.nIsSelect = 0;
        }

        mDLGJListener.setAllCheckBoxSelect();

        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views; it is stored as the row's tag so recycled rows skip the
     * lookups.
     */
    class ViewHolder {

        LinearLayout ll_gj_checkboxID;
        ImageView cb_Nidx;
        TextView tv_gj_number;
        TextView tv_time;

        public ViewHolder(View view) {

            ll_gj_checkboxID = (LinearLayout) view.findViewById(R.id.ll_gj_checkboxID);
            cb_Nidx = (ImageView) view.findViewById(R.id.gj_checkboxID);
            tv_gj_number = (TextView) view.findViewById(R.id.tv_gj_number);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
