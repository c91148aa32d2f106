/*
 * Dialog that asks for one axis label per row for the first selected rebar item and hands the
 * labels back. The constructor takes the item list. initView keeps only items with bSelect set and
 * sizes the adapter from the first one's saved dot count. The OK button checks that every label is
 * filled before passing the adapter's list to the registered listener.
 */
package hc.gangjin.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.base.Base_Dlg;
import hc.acommon.utils.Util_Toast;
import hc.gangjin.adapter.Adt_EditZhouXianGY;
import hc.gangjin.bean.GangJinGJInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * describe： 完善轴线号
 */

public class Dlg_EditZhouXian extends Base_Dlg {

    @BindView(R.id.rlv_yiDong_showList)
    RecyclerView rlv_yiDong_showList;
    @BindView(R.id.tv_yiDong_noData)
    TextView tv_yiDong_noData;
    @BindView(R.id.ll_yiDong_loading)
    LinearLayout ll_yiDong_loading;
    @BindView(R.id.tvZXTitle)
    TextView tvZXTitle;


    private Adt_EditZhouXianGY adt_editZhouXianGY;

    private List<GangJinGJInfo> m_ListGJ = new ArrayList<>();
    /**
     * Filled in initView with the selected items from m_ListGJ, in list order.
     */
    private List<GangJinGJInfo> m_ListGJUpload = new ArrayList<>();


    @Override
    protected int setLayout() {
        return R.layout.dlg_yidongzhouxian;
    }

    public Dlg_EditZhouXian(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public Dlg_EditZhouXian(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Only this constructor supplies items; with the other two, m_ListGJ stays empty and
     * initView's get(0) throws.
     */
    public Dlg_EditZhouXian(@NonNull Context context, List<GangJinGJInfo> m_ListGJ) {
        super(context);
        mContext = context;
        this.m_ListGJ = m_ListGJ;
    }

    @Override
    protected void initView() {
        adt_editZhouXianGY = new Adt_EditZhouXianGY(mContext);
        rlv_yiDong_showList.setLayoutManager(new LinearLayoutManager(mContext));
        rlv_yiDong_showList.setAdapter(adt_editZhouXianGY);
        for (int i = 0; i < m_ListGJ.size(); i++) {
            if (m_ListGJ.get(i).bSelect) {
                m_ListGJUpload.add(m_ListGJ.get(i));
            }
        }
        // Needs at least one selected item, else get(0) throws IndexOutOfBoundsException.
        tvZXTitle.setText("完善" + m_ListGJUpload.get(0).getStrGjName() + "轴线信息");
        // Integer division: 10 saved dots gives 3, and 2 gives 0.
        adt_editZhouXianGY.setData(m_ListGJUpload.get(0).getNSaveDotCnt() /3);
    }

    @OnClick({R.id.bt_yiDong_Ok, R.id.bt_yiDong_Cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_yiDong_Ok:
                // TextUtils.isEmpty is true for null and for "", so either one blocks confirmation
                // and the dialog stays open.
                for (String str : adt_editZhouXianGY.zhouxianList) {
                    if (TextUtils.isEmpty(str)) {
                        Util_Toast.showToast(mContext, "请完善轴线编号");
                        return;
                    }
                }
                // Without a listener, OK neither delivers the labels nor closes the dialog.
                if (onRenWuChoiceLisenter != null) {
                    onRenWuChoiceLisenter.setZhouxianList(adt_editZhouXianGY.zhouxianList);
                    dismiss();
                }
                break;
            case R.id.bt_yiDong_Cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Shows only the loading row and hides both the list and the empty text.
     */
    public void showLoading() {
        ll_yiDong_loading.setVisibility(View.VISIBLE);
        rlv_yiDong_showList.setVisibility(View.GONE);
        tv_yiDong_noData.setVisibility(View.GONE);
    }

    private OnRenWuChoiceLisenter onRenWuChoiceLisenter;

    public void setOnRenWuChoiceLisenter(OnRenWuChoiceLisenter onRenWuChoiceLisenter) {
        this.onRenWuChoiceLisenter = onRenWuChoiceLisenter;
    }

    public interface OnRenWuChoiceLisenter {
        void setZhouxianList(List<String> list);
    }
}
