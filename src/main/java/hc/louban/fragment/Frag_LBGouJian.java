/*
 * Shows a project-name spinner and a list of LouBanGJInfo rows with a select-all checkbox, a count
 * line and tool buttons for batch processing, sharing, saving elsewhere, uploading and deleting.
 * Nearly every action goes to the presenter Per_Frag_LBGouJian, which calls back into initView,
 * setAdtFragGJData, setCbAllSelect and the result methods. The result methods showPiChuLiDialog,
 * dataRarSucc and successOtherSave switch to the UI thread and close the shared loading dialog.
 * initListener uses the list adapter, which only initView creates, so mPresenter.initData must
 * lead to initView before initListener runs.
 */
package hc.louban.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.ZView.ZView_SpinnerAdapter;
import hc.acommon.activity.Act_Picture;
import hc.acommon.base.Base_Fragment;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.constant.Const_Para;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.dialog.Dlg_Loading;
import hc.acommon.dialog.Dlg_PiChuLi;
import hc.acommon.dialog.Dlg_TwoMess;
import hc.acommon.utils.Util_Display;
import hc.acommon.utils.Util_Share;
import hc.louban.activity.Act_LBAnalyze;
import hc.louban.activity.Act_LBPiChuLi;
import hc.louban.adapter.Adt_Frag_LouBan_GJ;
import hc.louban.bean.Bean_LoadGJInfo;
import hc.louban.bean.LouBanGJInfo;
import hc.louban.dialog.Dlg_LBUploadPrgress;
import hc.louban.presenter.Per_Frag_LBGouJian;
import hc.platform.R;

import java.io.File;
import java.util.List;

@SuppressLint("ValidFragment")
public class Frag_LBGouJian extends Base_Fragment<Frag_LBGouJian, Per_Frag_LBGouJian> implements Dlg_LBUploadPrgress.OnCloseHTUploadDlgListener, AdapterView.OnItemSelectedListener , View.OnClickListener {
    private Adt_Frag_LouBan_GJ m_Adt_Frag_LouBan_GJ = null;
    /**
     * These fields are filled by the view binder. The imported R is hc.platform.R, so every id
     * except the checkbox's is written as hc.R.
     */
    @BindView(hc.R.id.zview_lbGouJian_Title1) ZView_Act_Title1	zview_lbGouJian_Title1;
    @BindView(hc.R.id.sp_ProjName) Spinner m_sp_ProjName;
    private ZView_SpinnerAdapter m_ProjNameAdapter;
    @BindView(R.id.cb_lbGouJ_selAll) CheckBox cb_lbGouJ_selAll;
    @BindView(hc.R.id.lv_GouJian) ListView m_lv_gj;
    @BindView(hc.R.id.tvLBgjMessage) TextView tvLBgjMessage;

    private Dlg_Loading loading;

    /**
     * Holds the row last tapped, either through the list item or through that row's picture.
     */
    private int mPosition = 0;
    /**
     * Only setCbAllSelect changes this. onClick sends its inverse to the presenter to toggle
     * select-all.
     */
    private boolean m_bSelectAll = false;

    @Override
    protected Per_Frag_LBGouJian createPresenter() {
        return new Per_Frag_LBGouJian();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(hc.R.layout.frag_lbgoujian, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTitle();
        // Keep this order: initListener dereferences m_Adt_Frag_LouBan_GJ, which is still null
        // until initView has run.
        mPresenter.initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Bluetooth icon is refreshed on every resume because the connection state can change
        // while the fragment is away.
        setBtBtnImg();
    }

    private void initListener() {
        m_Adt_Frag_LouBan_GJ.setLnsAllCheckListener(new Adt_Frag_LouBan_GJ.Lns_HTGJItemClickListener() {
            @Override
            public void gjCheckBoxSelect() {
                // Any row checkbox change asks the presenter to recompute the select-all state and
                // the selection count.
                mPresenter.updateAllGJCheckBox();
            }

            @Override
            public void picOnClick(int position, LouBanGJInfo louBanGJInfo) {
                mPosition = position;
                // The shared singleton list is emptied and holds only the tapped item when
                // Act_Picture starts with request code 15.
                Bean_LoadGJInfo.getInstance().listAllGJ.clear();
                Bean_LoadGJInfo.getInstance().listAllGJ.add(louBanGJInfo);
                Intent intent = new Intent(getContext(), Act_Picture.class);
                intent.addFlags(0x00020000);
                startActivityForResult(intent, 15);
            }
        });

        m_lv_gj.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPosition = position;
                // A row tap stores the position and asks the presenter to analyze that row.
                mPresenter.analyzeData(mPosition);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);

        // Only becoming visible reloads the data and refreshes the Bluetooth icon; hiding does
        // nothing beyond the super call.
        if(!hidden){
            mPresenter.initData();
            setBtBtnImg();
        }
    }

    private void initTitle() {
        zview_lbGouJian_Title1.setTitle(getStr(hc.R.string.str_louban));
        zview_lbGouJian_Title1.setBackVisible(true);
        zview_lbGouJian_Title1.setTvText(getStr(hc.R.string.str_exit));
        zview_lbGouJian_Title1.setBtBackOnClick(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                back();
            }
        });
        zview_lbGouJian_Title1.setTvBackOnClick(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                back();
            }
        });

        zview_lbGouJian_Title1.setFunctionVisible(
                false,
                0,
                "",
                0,
                0
        );

    }

    /**
     * The spinner adapter is rebuilt on every call, which resets the selection to 0. The list
     * adapter is created once, and later calls only swap its data.
     */
    public void initView(List<LouBanGJInfo>  list, String[] strings) {
        setProjName(strings);

        if(m_Adt_Frag_LouBan_GJ == null){
            m_Adt_Frag_LouBan_GJ = new Adt_Frag_LouBan_GJ(getContext(), list, 0);
            m_lv_gj.setAdapter(m_Adt_Frag_LouBan_GJ);
        }else{
            m_Adt_Frag_LouBan_GJ.setData(list);
        }
    }

    public void setProjName(String[] strings) {
        m_ProjNameAdapter = new ZView_SpinnerAdapter(getContext(),
                android.R.layout.simple_spinner_item, strings);
        setSpinner(m_ProjNameAdapter, m_sp_ProjName, 0);
    }

    /**
     * The listener is attached before the adapter and the selection are set. Selecting selectPos
     * here can therefore reach onItemSelected and the presenter's setProjItemSelectPos.
     */
    private void setSpinner(ZView_SpinnerAdapter adapter, Spinner sp, int selectPos) {
        adapter.setStrTitle("");
        adapter.setTextColor(getResources().getColor(hc.R.color.color_666666));
        // The xhdpi_16sp dimension arrives in pixels and is converted back to sp before it is
        // passed to the adapter.
        adapter.setTextSize(Util_Display.px2sp(getContext(), getResources().getDimensionPixelSize(hc.R.dimen.xhdpi_16sp)));
        adapter.setTextGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        adapter.setSelection(selectPos);
        sp.setOnItemSelectedListener(this);
        sp.setAdapter(adapter);
        sp.setSelection(selectPos);
    }

    public void setAdtFragGJData(List<LouBanGJInfo> louBanGJInfos) {
        // A null list is ignored, which keeps the current rows.
        if(louBanGJInfos != null){
            m_Adt_Frag_LouBan_GJ.setData(louBanGJInfos);

            // Zero means there is no pending scroll target, so row 0 can never be requested this
            // way. For example, a stored 5 scrolls to row 5 and is then reset to 0, so later
            // refreshes do not scroll again.
            if(mPresenter.meterToTherePosition != 0){
                m_lv_gj.smoothScrollToPosition(mPresenter.meterToTherePosition);
                mPresenter.meterToTherePosition = 0;
            }
        }
    }

    public void updateAdtFragLBProJData() {
        if(m_Adt_Frag_LouBan_GJ != null){
            m_Adt_Frag_LouBan_GJ.notifyDataSetChanged();
        }
    }

    /**
     * Only swaps the checkbox background to match the state. The count line is rebuilt from the
     * presenter, for example 10 items with 3 selected gives "10个构件，已选择 3 个 ", and with no
     * selection it shows only the total.
     */
    public void setCbAllSelect(boolean bSelectAll){
        this.m_bSelectAll = bSelectAll;
        if(m_bSelectAll){
            if(cb_lbGouJ_selAll != null)
                cb_lbGouJ_selAll.setBackgroundResource(hc.R.mipmap.checkbox_all_true);
        }
        else{
            if(cb_lbGouJ_selAll != null)
                cb_lbGouJ_selAll.setBackgroundResource(hc.R.mipmap.checkbox_false);
        }

        if(mPresenter.getSelectGJNum() <= 0)
            tvLBgjMessage.setText(mPresenter.m_ListGJ.size() + "个构件");
        else
            tvLBgjMessage.setText(mPresenter.m_ListGJ.size() + "个构件，" + "已选择 " + mPresenter.getSelectGJNum() + " 个 ");
    }

    public void updateGJInfo(){
        mPresenter.setAdtFragGJData();
    }

    private void setBtBtnImg() {
        // Only a flag value of exactly 2 shows the pressed Bluetooth image; every other value
        // shows the normal one.
        if(BlueService.mbBTSocketConnflag == 2){
            zview_lbGouJian_Title1.setFunctionImg(hc.R.mipmap.btn_bluetooth_click);
        }else{
            zview_lbGouJian_Title1.setFunctionImg(hc.R.mipmap.btn_bluetooth_normal);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog so it does not outlive the fragment.
        stopLoading();
    }


    public void startLBAnalyzeActivity() {
        Intent intent = new Intent(getActivity(), Act_LBAnalyze.class);
        intent.addFlags(0x00020000);
        // Act_LBAnalyze is started for a result with request code 3, while Act_LBPiChuLi below is
        // started without waiting for a result.
        startActivityForResult(intent, 3);
    }

    public void startLBPiChuLiActivity() {
        Intent intent = new Intent(getActivity(), Act_LBPiChuLi.class);
        intent.addFlags(0x00020000);
        startActivity(intent);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Keeps the adapter's highlighted item and the spinner in step before the presenter
        // switches projects.
        if(m_ProjNameAdapter != null)
            m_ProjNameAdapter.setSelection(position);

        if(m_sp_ProjName != null){
            m_sp_ProjName.setSelection(position);
        }

        mPresenter.setProjItemSelectPos(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    @OnClick({hc.R.id.bt_lbGouJ_PChuLi, hc.R.id.bt_lbGouJ_share,
            R.id.cb_lbGouJ_selAll, hc.R.id.ll_lbGouJ_selAll, hc.R.id.ll_lbGouJ_PChuLi,
            hc.R.id.bt_lbGouJ_otherSave, hc.R.id.bt_lbGouJ_upLoad,
    hc.R.id.bt_lbGouJ_del})
    public void onClick(View view) {
        // The checkbox and its row both toggle select-all, and the batch-process row and button
        // open the same flow. Upload and delete go straight to the presenter without the
        // zero-selection check that the other tools use.
        switch (view.getId()){
            case R.id.cb_lbGouJ_selAll: // 全选
            case hc.R.id.ll_lbGouJ_selAll:
                mPresenter.allSelectOp(!m_bSelectAll);
                break;

            case hc.R.id.ll_lbGouJ_PChuLi:
            case hc.R.id.bt_lbGouJ_PChuLi: // 工具-批处理
                showPiChuLi();
                break;

            case hc.R.id.bt_lbGouJ_share: // 工具-分享工作文件
                showShare();
                break;

            case hc.R.id.bt_lbGouJ_otherSave: // 工具-另存为
                showOtherSave();
                break;

            case hc.R.id.bt_lbGouJ_upLoad: // 工具-上传
                mPresenter.uploadGJOp();
                break;

            case hc.R.id.bt_lbGouJ_del:   // 工具-删除工作文件
                mPresenter.delGJOp();
                break;
        }
    }

    private void showPiChuLi(){
        // With nothing selected, an alert is shown and the presenter is not called. showShare and
        // showOtherSave use the same guard.
        if(0 == mPresenter.getSelectGJNum()){
            new Dlg_Alert(getActivity(), getStr(hc.R.string.str_noChoiceFiel), false, new Dlg_Alert.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean ok) {
                    dialog.dismiss();
                }
            }).show();
            return;
        }
        mPresenter.getShowPiLiangData();
    }

    /**
     * Set from outside through setFlagMaterToThere; this class never reads it.
     */
    public boolean isMeterToThere = false;
    public void setFlagMaterToThere(boolean meterToThere){
        isMeterToThere = meterToThere;
    }

    public void showPiChuLiDialog(final int gjNum,
                                  final int leiXing_1,
                                  final int leiXing_2,
                                  final int maxHD,
                                  final int minHD,
                                  final int avgHD ,
                                  final List<LouBanGJInfo> list) {
        // May be called off the UI thread, so the dialog work is posted there, and the loading
        // dialog is closed first.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopLoading();
                Dlg_PiChuLi dlg_pichuli = new Dlg_PiChuLi(getActivity());
                dlg_pichuli.show();
                dlg_pichuli.setData(gjNum, maxHD, minHD, avgHD, list);
            }
        });


    }

    private void showShare() {
        if(0 == mPresenter.getSelectGJNum()){
            new Dlg_Alert(getActivity(), getStr(hc.R.string.str_noChoiceFiel), false, new Dlg_Alert.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean ok) {
                    dialog.dismiss();
                }
            }).show();
            return;
        }
        mPresenter.showShare();
    }

    public void dataRarSucc(final File rarFile) {
        // Closes the loading dialog and hands the archive file to Util_Share on the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopLoading();
                Util_Share.getInstance().allShare(getContext(), rarFile);
            }
        });

    }

    private void showOtherSave() {
        // The count is captured when the button is pressed, so otherSave receives that value even
        // if the selection changes while the confirm dialog is open.
        final int selectNum = mPresenter.getSelectGJNum();
        if(0 == selectNum){
            new Dlg_Alert(getActivity(), getStr(hc.R.string.str_noChoiceFiel), false, new Dlg_Alert.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean ok) {
                    dialog.dismiss();
                }
            }).show();
            return;
        }

        Dlg_TwoMess alert = new Dlg_TwoMess(getActivity());
        alert.show();
        // The target path shown is the str_OtherPath label followed by Const_Para.APPS_INFO[3][1].
        alert.setValue2(getStr(hc.R.string.str_OtherPath) + Const_Para.APPS_INFO[3][1]);
        alert.setListener(new Dlg_TwoMess.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean ok)
            {
                // Only a confirm starts the loading dialog and the save; the dialog is dismissed
                // in both cases.
                if(ok){
                    showLoading(getStr(hc.R.string.str_saving));
                    mPresenter.otherSave(selectNum);
                }
                dialog.dismiss();
            }
        });

    }

    public void successOtherSave() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopLoading();
                showToast(getString(hc.R.string.str_saveSucc));
            }
        });
    }

    /**
     * One Dlg_Loading is created lazily and reused by every caller. A null message leaves whatever
     * text it showed last.
     */
    public void showLoading(String message){
        if(loading == null){
            loading = new Dlg_Loading(getActivity());
        }

        loading.setCanceledOnTouchOutside(false);
        loading.show();
        if(message != null)
            loading.setMess(message);


    }

    private void stopLoading(){
        if(loading != null){
            loading.dismiss();
        }
    }

    public void back(){
        // Finishes the host activity, so leaving this fragment closes the whole screen.
        getActivity().finish();
    }

    @Override
    public void onCloseLBUploadDlg(boolean bSuccUpload) {
        // The list is reloaded when the upload dialog closes, whether or not the upload succeeded.
        mPresenter.setAdtFragGJData();
    }
}
