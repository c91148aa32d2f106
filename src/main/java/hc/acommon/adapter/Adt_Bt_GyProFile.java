/*
 * ListView form of the project list, where each row shows a selection checkbox and a project name,
 * and the row at mnPosition is tinted as current. Tapping the checkbox or its container toggles
 * the project and all of its files. If that row is the current one, the listener is told to reset
 * the file checkboxes. The listener is then asked to refresh select-all, and finally the row is
 * reported as clicked. Tapping the name only reports the click, with folderType true.
 * setCheckBoxEnable disables and dims every checkbox without touching selection.
 */
package hc.acommon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import hc.R;
import hc.acommon.bean.Bean_Bt_SocketProjInfo;
import hc.acommon.bean.Bean_Para;
import hc.acommon.constant.Const_Para;

import java.util.List;

//蓝牙传输项目列表
public class Adt_Bt_GyProFile extends BaseAdapter {

    private Context mContext;
    /**
     * Kept by reference, so toggles change the caller's project beans directly.
     */
    private List<Bean_Bt_SocketProjInfo> mProjects = null;
    private Lns_Bt_DLGJListener mDLGJListener;
    /**
     * Current row, tinted color_EEEEEE in getView and checked in setCbNidxClick to decide whether
     * the file checkboxes must be reset.
     */
    private int mnPosition = 0;
    // 0 路径类型
    public static final int Folder = 0;
    public static final int File = 0;
    private boolean mbAllSelect = false;
    ViewHolder holder;
    /**
     * When false, the checkbox and its container are disabled and dimmed to 0.4 alpha. The
     * selection image still follows the project.
     */
    private boolean mbCheckBoxEnable = true;

    public Adt_Bt_GyProFile(Context context, int npostion, List<Bean_Bt_SocketProjInfo> searchResults) {
        this.mContext = context;
        this.mnPosition = npostion;
        this.mProjects = searchResults;

    }

    public void setDLGJListener(Lns_Bt_DLGJListener listener) {
        mDLGJListener = listener;
    }

    public void setData(List<Bean_Bt_SocketProjInfo> lists) {
        this.mProjects = lists;
        notifyDataSetChanged();
    }

    public void setCheckBoxEnable(boolean bCheckBoxEnable) {
        this.mbCheckBoxEnable = bCheckBoxEnable;
        this.notifyDataSetChanged();
    }

    public void SetSelectPos(int nposition) {
        mnPosition = nposition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (this.mProjects == null)
            return 0;
        else
            return this.mProjects.size();
    }

    /**
     * Has no null check, unlike getCount, so it is valid only after a list has been supplied.
     */
    @Override
    public Object getItem(int position) {
        return this.mProjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.bt_adt_gypro_file, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Disabled views do not deliver clicks, so with mbCheckBoxEnable false the listeners
        // attached below never fire.
        holder.ll_gj_checkboxID.setEnabled(mbCheckBoxEnable);
        holder.ll_gj_checkboxID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCbNidxClick(position);
            }
        });

        holder.cb_Nidx.setEnabled(mbCheckBoxEnable);
        holder.cb_Nidx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCbNidxClick(position);
            }
        });

        //名称
        holder.ll_proName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mDLGJListener != null) {
                    mDLGJListener.onClickItem(position, true);
                }
            }
        });

        // The image is refreshed on every bind, because row views are reused; a disabled row is
        // only dimmed.
        if (mbCheckBoxEnable) {
            holder.cb_Nidx.setAlpha(1.0f);
        } else {
            holder.cb_Nidx.setAlpha(0.4f);
        }
        // nIsSelect 2 shows the full image, while both 1 and 0 show the empty one.
        if (mProjects.get(position).nIsSelect == 2) {
            holder.cb_Nidx.setBackgroundResource(R.mipmap.checkbox_all_true);
        }
        if (mProjects.get(position).nIsSelect == 1) {
            holder.cb_Nidx.setBackgroundResource(R.mipmap.checkbox_false);
        }
        if (mProjects.get(position).nIsSelect == 0) {
            holder.cb_Nidx.setBackgroundResource(R.mipmap.checkbox_false);
        }

        //转换名称
        if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0])) {
            // Prefixing "" turns a null name into the text "null" before the equals checks.
            String strProjName = "" + mProjects.get(position).mProjFileName;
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
            holder.tv_proName.setText(strProjName);
        } else {
            //名称
            holder.tv_proName.setText("" + mProjects.get(position).mProjFileName);
        }

        //判断是否选中
        if (mnPosition == position) {
            holder.ll_proitem.setBackgroundColor(mContext.getResources().getColor(R.color.color_EEEEEE));
        } else {
            holder.ll_proitem.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFFFFF));
        }

        return convertView;
    }

    /**
     * Same toggle rule as the RecyclerView list: 1 or 2 clears to 0, and 0 becomes 2, with every
     * file following. For example, if the current row goes from 0 to 2, its files become selected
     * and initGjCheckBoxSelect receives true.
     */
    private void setCbNidxClick(int position) {
        boolean bGjSel = false;
        if (mProjects.get(position).nIsSelect == 1 || mProjects.get(position).nIsSelect == 2) {
            mProjects.get(position).nIsSelect = 0;
            bGjSel = false;
        } else {
            mProjects.get(position).nIsSelect = 2;
            bGjSel = true;
        }

        //设置跟随盘选
        for (int k = 0; k < mProjects.get(position).mstrArrFileGJ.size(); k++) {
            mProjects.get(position).mstrArrFileGJ.get(k).bGjSel = bGjSel;
        }

        //指定刷新选中
        if (mnPosition == position) {
            // After the toggle nIsSelect is only 0 or 2, so the hint is true exactly when the
            // project has just become selected.
            boolean bGaryHint = false;
            if (mProjects.get(position).nIsSelect != 0)
                bGaryHint = true;
            if (mProjects.get(position).nIsSelect == 2)
                bGaryHint = true;

            //初始化刷新
            mDLGJListener.initGjCheckBoxSelect(bGaryHint);
        }

        //判断全选
        mDLGJListener.setAllCheckBoxSelect();

        // initGjCheckBoxSelect and setAllCheckBoxSelect above are called without a null check, so
        // the listener must be set before any checkbox tap.
        notifyDataSetChanged();

        // A checkbox toggle is also reported as a click on the project row, the same way a name
        // tap is.
        if (mDLGJListener != null) {
            mDLGJListener.onClickItem(position, true);
        }
    }

    /**
     * Caches the row's child views and is kept in the row's tag for reuse.
     */
    class ViewHolder {

        LinearLayout ll_proitem;
        LinearLayout ll_gj_checkboxID;
        CheckBox cb_Nidx;
        LinearLayout ll_proName;
        TextView tv_proName;

        public ViewHolder(View view) {

            ll_proitem = (LinearLayout) view.findViewById(R.id.ll_proitem);
            ll_gj_checkboxID = (LinearLayout) view.findViewById(R.id.ll_gj_checkboxID);
            cb_Nidx = (CheckBox) view.findViewById(R.id.gj_checkboxID);
            ll_proName = (LinearLayout) view.findViewById(R.id.ll_proName);
            tv_proName = (TextView) view.findViewById(R.id.tv_proName);
        }

    }

    /**
     * initGjCheckBoxSelect receives the current project's new state. setAllCheckBoxSelect is
     * called after any selection change in either list. onClickItem's folderType is true from this
     * list and false from the file list.
     */
    public interface Lns_Bt_DLGJListener {

        void initGjCheckBoxSelect(boolean bAllSelect);

        void setAllCheckBoxSelect();

        void onClickItem(int position, boolean folderType);
    }
}
