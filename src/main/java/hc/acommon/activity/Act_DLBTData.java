/*
 * Pulls stored measurement files from a Bluetooth instrument and saves them to the local database.
 * On creation it becomes the read listener of the bound BlueService and requests the root
 * directory. readBTRootDirName then asks for sub-directory names, and readBTFileDirName keeps
 * asking until the last project has arrived; that moves mnHuoQuStatus to the names-done phase and
 * enables downloading. The user ticks items through the two list adapters, which call back into
 * this activity. Download, stop and continue each change the requested code, and readBTFileData
 * parses every received file by the selected app, stores it, updates a percentage and leaves
 * through back() at 100.
 */
package hc.acommon.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.adapter.Adt_Bt_GyGjFile;
import hc.acommon.adapter.Adt_Bt_GyProFile;
import hc.acommon.base.Base_Activity;
import hc.acommon.bean.Bean_Bt_SocketProjInfo;
import hc.acommon.bean.Bean_Para;
import hc.acommon.bluetooth.BTReceiver;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.bluetooth.Bt_ReadDataThread;
import hc.acommon.constant.Const_ActResult;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.presenter.Per_Act_DLBTData;
import hc.acommon.utils.Util_ThreadSleep;
import hc.gangjin.bean.Bean_GangJinGJInfoOp;
import hc.gangjin.bean.GangJinGJInfo;
import hc.huitan.bean.Bean_HuiTanGJInfoOp;
import hc.huitan.bean.HuiTanGJInfo;
import hc.louban.bean.LouBanGJInfo;

import java.util.List;

/**
 * The implemented interfaces are how the list adapters, the Bluetooth receiver and the read
 * service call back into this screen.
 */
public class Act_DLBTData extends Base_Activity<Act_DLBTData ,Per_Act_DLBTData>
        implements View.OnClickListener , BlueService.Lns_BTStatusListener, Adt_Bt_GyProFile.Lns_Bt_DLGJListener ,
        BlueService.Lns_ReadBTDataListener
{

    //     获取文件名字的状态
    private static final int BT_GET_FILE_NAME_START = 0;
    /**
     * Together with the constant above, these are the four phases of mnHuoQuStatus: names loading,
     * names done, download running and download paused. swichUI maps each phase to which buttons
     * are shown.
     */
    private static final int BT_GET_FILE_NAME_END = 1;
    private static final int BT_GET_FILE_DATA_START = 2;
    private static final int BT_GET_FILE_DATA_STOP = 3;

    @BindView(hc.platform.R.id.zview_Act_Title1)
    ZView_Act_Title1 m_zview_Act_Title1;
    @BindView(hc.platform.R.id.tv_projectName)
    TextView tv_projectName;
    @BindView(hc.platform.R.id.tv_GjNameTitle)
    TextView m_tv_GjNameTitle;
    @BindView(R.id.tv_dlProgress)
    TextView m_tv_dlProgress;
    @BindView(hc.platform.R.id.pb_gj_progress)      // 查询构件时显示进度条
    ProgressBar m_pb_gj_progress;
    @BindView(hc.platform.R.id.lv_ProJ)
    ListView m_lv_ProJ;
    @BindView(hc.platform.R.id.lv_gj)
    ListView m_lv_gj;
    @BindView(hc.platform.R.id.cb_proj_allSelect)
    CheckBox m_cb_proj_allSelect;
    @BindView(hc.platform.R.id.ll_proj_allSelect)
    LinearLayout m_ll_proj_allSelect;
    @BindView(R.id.ll_downLoadIng)
    LinearLayout m_ll_downLoadIng;

    @BindView(R.id.bt_download)
    Button m_bt_download;
    @BindView(R.id.bt_continue)
    Button m_bt_continue;
    @BindView(R.id.bt_stop)
    Button m_bt_stop;
    /**
     * Null until the root directory reply arrives, and replaced on every directory-name reply; it
     * is handed to the project adapter and read by the selection helpers.
     */
    private List<Bean_Bt_SocketProjInfo> m_DLAllProJNameList;
    private Adt_Bt_GyProFile m_ProFileAdapter;
    private Adt_Bt_GyGjFile m_GjFileAdapter;
    private boolean m_bSelAll = false;
    private BTReceiver mBTReceiver;

    /**
     * Index of the project whose items are shown; it is set by row taps and by each directory
     * reply.
     */
    private int mnProjPos;
    /**
     * Count of non-empty file replies received, used as the numerator of the download percentage.
     */
    private int mnDLfileCout;
    /**
     * Number of items ticked when a fresh download began, used as the denominator of the
     * percentage; it is left unchanged when continuing.
     */
    private int m_nDownSelGJNum;
    private int mnHuoQuStatus = BT_GET_FILE_NAME_START;  //获取列表的状态
    private ProgressDialog mGetProgressDialog;


    @Override
    protected Per_Act_DLBTData createPresenter() {
        return new Per_Act_DLBTData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_dlbtdata;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        InitView();
        // With no bound service, no request is sent and both lists stay empty.
        if(BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.setReadBTDataListener(this);
            // Code 0 is BT_GET_ROOT_DIR_NAME, the root list. It is sent only after this activity is
            // registered as reader, so the name replies have somewhere to go.
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_ROOT_DIR_NAME);
        }
        // The receiver is given this activity as listener for the Bluetooth callbacks below;
        // onDestroy unregisters it.
        mBTReceiver = new BTReceiver(this);
        mBTReceiver.setListener(this);
    }

    private void initTitle() {
        m_zview_Act_Title1.setTitle("读取仪表");
        m_zview_Act_Title1.setBackVisible(true);
        // The icon is set here only when a service is bound; btConnectStatus refreshes it later.
        if (BlueServiceManager.bindService != null)
            setBtBtnImg();
        m_zview_Act_Title1.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        m_zview_Act_Title1.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        // REORDER_TO_FRONT brings an existing Act_BlueTooth forward instead of stacking a new one.
        m_zview_Act_Title1.setFunctionOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act_DLBTData.this, Act_BlueTooth.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        });
    }


    private void setBtBtnImg(){
        // A connection flag of 2 selects the pressed Bluetooth image and any other value selects
        // the normal one; both use the same two dimension resources.
        if(BlueService.mbBTSocketConnflag == 2)
            m_zview_Act_Title1.setFunctionVisible(true, R.mipmap.btn_bluetooth_click, "",
                    getResources().getDimension(R.dimen.xhdpi_35dp), getResources().getDimension(R.dimen.xhdpi_32dp));
        else
            m_zview_Act_Title1.setFunctionVisible(true, R.mipmap.btn_bluetooth_normal, "",
                    getResources().getDimension(R.dimen.xhdpi_35dp), getResources().getDimension(R.dimen.xhdpi_32dp));
    }

    /**
     * Both title back controls and the key handler go through here. It sends the stop code and
     * stops being the service's read listener before finishing, and it always returns
     * ACT_DLBTDATA_UPDATE with an empty intent.
     */
    private void back(){
        if(BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_DATA_STOP);
            BlueServiceManager.bindService.setReadBTDataListener(null);
        }
        setResult(Const_ActResult.ACT_DLBTDATA_UPDATE, new Intent());
        finish();
    }

    /**
     * Runs during onCreate before any reply, so m_DLAllProJNameList is still null: the project
     * adapter starts with no data, and the item adapter stays unset until showGJListByProJ builds
     * one.
     */
    private void InitView() {
        if (mGetProgressDialog == null)
            mGetProgressDialog = new ProgressDialog(this);
        m_tv_dlProgress.setText("" + 0);
        if (m_lv_ProJ != null) {
            m_ProFileAdapter = new Adt_Bt_GyProFile(this, 0, m_DLAllProJNameList);
            m_ProFileAdapter.setDLGJListener(this);
            m_lv_ProJ.setAdapter(m_ProFileAdapter);
        }
        if (m_lv_gj != null) {
            if (m_DLAllProJNameList != null && m_DLAllProJNameList.size() > 0) {
                m_GjFileAdapter = new Adt_Bt_GyGjFile(this, 0, m_DLAllProJNameList.get(0));
                m_GjFileAdapter.setDLGJListener(this);
                m_lv_gj.setAdapter(m_GjFileAdapter);
            }
        }
        Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.dlfile_dialog_progress);
        m_pb_gj_progress.startAnimation(rotateAnim);
        // Starts in the names-loading phase, so download and select-all stay disabled until every
        // directory name has arrived.
        mnHuoQuStatus = BT_GET_FILE_NAME_START;
        swichUI();

        // Column titles depend on the selected app: for APPS_INFO[2] only the project header
        // changes, and for APPS_INFO[3] both headers change.
        if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0])){
            tv_projectName.setText("检测方式");
        }
        else if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[3][0])){
            tv_projectName.setText("工程名称");
            m_tv_GjNameTitle.setText("构件名称");
        }
    }

    /**
     * Shows the items of one project and marks its row. With no items and not paused, the item
     * list is hidden, and the spinner shows only while download is disabled, that is, while names
     * are still loading. When paused with no items, visibility is left as it was. A null project
     * falls to the else branch and gets an adapter built from null.
     */
    private void showGJListByProJ(Bean_Bt_SocketProjInfo pm_DLAllProJ, int nPos) {
        if (pm_DLAllProJ != null && pm_DLAllProJ.mstrArrFileGJ.size() == 0)       //   获取0个构件信息
        {
            if (mnHuoQuStatus != BT_GET_FILE_DATA_STOP) {     //   不是停止状态
                m_lv_gj.setVisibility(View.GONE);
                if (!m_bt_download.isEnabled()) {        //    获取项目状态
                    m_pb_gj_progress.setVisibility(View.VISIBLE);
                } else
                    m_pb_gj_progress.setVisibility(View.GONE);
            }
        } else {
            m_lv_gj.setVisibility(View.VISIBLE);
            m_pb_gj_progress.setVisibility(View.GONE);
        }
        m_GjFileAdapter = new Adt_Bt_GyGjFile(this, 0, pm_DLAllProJ);
        m_GjFileAdapter.setDLGJListener(this);
        m_lv_gj.setAdapter(m_GjFileAdapter);
        m_ProFileAdapter.SetSelectPos(nPos);
    }

    /**
     * The null checks cover the period before either adapter exists.
     */
    private void updateAdapter()
    {
        if(m_ProFileAdapter != null)
            m_ProFileAdapter.notifyDataSetChanged();
        if(m_GjFileAdapter != null)
            m_GjFileAdapter.notifyDataSetChanged();
    }

    /**
     * The download button's enabled flag is the part other methods read to tell whether the names
     * are complete. BT_GET_FILE_NAME_START leaves it disabled, and every later phase enables it.
     */
    public void swichUI() {
        if (mnHuoQuStatus == BT_GET_FILE_NAME_START)//第一次打开
        {
            m_ll_downLoadIng.setVisibility(View.GONE);
            m_bt_download.setVisibility(View.VISIBLE);
            setDowLoadBtEnable(false);
            m_bt_continue.setVisibility(View.GONE);

        } else if (mnHuoQuStatus == BT_GET_FILE_NAME_END)//读取文件列表完成
        {
            m_ll_downLoadIng.setVisibility(View.GONE);
            m_bt_download.setVisibility(View.VISIBLE);
            setDowLoadBtEnable(true);
            m_bt_continue.setVisibility(View.GONE);
        } else if (mnHuoQuStatus == BT_GET_FILE_DATA_START)//点下下载文件，或者继续下载时
        {
            m_ll_downLoadIng.setVisibility(View.VISIBLE);
            m_bt_download.setVisibility(View.GONE);
            setDowLoadBtEnable(true);
            m_bt_continue.setVisibility(View.GONE);
        } else if (mnHuoQuStatus == BT_GET_FILE_DATA_STOP)//暂停下载文件，显示继续下载
        {
            m_ll_downLoadIng.setVisibility(View.GONE);
            m_bt_download.setVisibility(View.GONE);
            setDowLoadBtEnable(true);
            m_bt_continue.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The disabled state dims the download button and the select-all checkbox to 0.4 alpha, while
     * the row only loses its click handling.
     */
    private void setDowLoadBtEnable(boolean bEnable) {

        if (bEnable) {
            m_bt_download.setEnabled(true);
            m_bt_download.setAlpha(1.0f);
            m_ll_proj_allSelect.setEnabled(true);
            m_cb_proj_allSelect.setEnabled(true);
            m_cb_proj_allSelect.setAlpha(1.0f);
        } else {
            m_bt_download.setEnabled(false);
            m_bt_download.setAlpha(0.4f);
            m_ll_proj_allSelect.setEnabled(false);
            m_cb_proj_allSelect.setEnabled(false);
            m_cb_proj_allSelect.setAlpha(0.4f);
        }
    }


    @Override
    @SuppressLint("RestrictedApi")
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Only the first down event of key code 4 triggers back(); the event still reaches super
        // afterwards.
        if (keyCode == 4 && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            back();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mBTReceiver is created in onCreate, so it is set by the time this runs.
        mBTReceiver.unRegisterListener();
    }

    /**
     * The caller sets mnHuoQuStatus to the running phase first, so swichUI shows the progress row.
     * A fresh download recounts the selection as the percentage base, while continuing keeps the
     * old base. For example, with 4 chosen and 1 received, a continue still divides by 4.
     */
    private void downLoadFileData(boolean bContinue) {
        // 继续下载时沿用之前的勾选总数
        if (!bContinue)
            m_nDownSelGJNum = getSelectGJNum();
        if (getSelectGJNum() == 0) {
            alertDialog(this, "请勾选所需下载构件。");
            return;
        }
        swichUI();
        BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_FILE_DATA);   //获取数据文件
    }

    /**
     * Counts ticked items across all projects: projects with 2 and 3 items, 1 and 2 of them
     * ticked, give 3. It expects the project list to be loaded.
     */
    private int getSelectGJNum() {
        int nSelect = 0;
        for (int i = 0; i < m_DLAllProJNameList.size(); i++) {
            for (int j = 0; j < m_DLAllProJNameList.get(i).mstrArrFileGJ.size(); j++) {
                if (m_DLAllProJNameList.get(i).mstrArrFileGJ.get(j).bGjSel) {
                    nSelect = nSelect + 1;
                }
            }
        }
        return nSelect;
    }

    @Override     // 工程 列表
    public void setAllCheckBoxSelect() {
        if (getAllSelectStart()) {
            m_bSelAll = true;
            m_cb_proj_allSelect.setBackgroundResource(R.mipmap.checkbox_all_true);
        } else {
            m_bSelAll = false;
            m_cb_proj_allSelect.setBackgroundResource(R.mipmap.checkbox_false);
        }
        updateAdapter();
    }


    //      判断是否全部选中
    public boolean getAllSelectStart() {
        // A project counts as fully selected only when nIsSelect is 2 or more, the value
        // choiceAllOrNot writes. An empty list returns true.
        boolean bAllSel = true;
        for (int i = 0; i < m_DLAllProJNameList.size(); i++) {
            if (m_DLAllProJNameList.get(i).nIsSelect < 2) {
                bAllSel = false;
                break;
            }
        }
        return bAllSel;
    }

    @Override
    @OnClick({R.id.bt_download, R.id.bt_continue, R.id.bt_stop, hc.platform.R.id.cb_proj_allSelect,
            hc.platform.R.id.ll_proj_allSelect})
    public void onClick(View v) {
        // Both select-all views share one case, so tapping the checkbox or its row gives the same
        // toggle.
        switch (v.getId()) {
            case R.id.bt_download: {
                mnHuoQuStatus = BT_GET_FILE_DATA_START;
                downLoadFileData(false);
                break;
            }
            case R.id.bt_continue: {
                mnHuoQuStatus = BT_GET_FILE_DATA_START;
                downLoadFileData(true);
                break;
            }
            case R.id.bt_stop: {
                // Stopping sets the paused phase, which shows the continue button; continuing then
                // reuses the original selection count.
                mnHuoQuStatus = BT_GET_FILE_DATA_STOP;
                swichUI();
                BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_DATA_STOP);     //     停止接收数据
                break;
            }
            case hc.platform.R.id.cb_proj_allSelect:
            case hc.platform.R.id.ll_proj_allSelect:
                choiceAllOrNot();
                break;
        }
    }

    /**
     * Refused until the names are complete, which it reads from the download button's enabled
     * flag. It toggles from m_bSelAll rather than the checkbox state, writing 0 or 2 to each
     * project and the matching flag to every item.
     */
    private void choiceAllOrNot() {
        if (!m_bt_download.isEnabled()) {
            showToast("下载未完成");
            return;
        }
        if (m_bSelAll == true)//上一次是全选
        {
            for (int i = 0; i < m_DLAllProJNameList.size(); i++) {
                m_DLAllProJNameList.get(i).nIsSelect = 0;
                for (int j = 0; j < m_DLAllProJNameList.get(i).mstrArrFileGJ.size(); j++) {
                    m_DLAllProJNameList.get(i).mstrArrFileGJ.get(j).bGjSel = false;
                }
            }
            m_cb_proj_allSelect.setBackgroundResource(R.mipmap.checkbox_false);
            m_bSelAll = false;
        } else                                      //上一次不是全选
        {
            for (int i = 0; i < m_DLAllProJNameList.size(); i++) {
                m_DLAllProJNameList.get(i).nIsSelect = 2;
                for (int j = 0; j < m_DLAllProJNameList.get(i).mstrArrFileGJ.size(); j++) {
                    m_DLAllProJNameList.get(i).mstrArrFileGJ.get(j).bGjSel = true;
                }
            }
            m_cb_proj_allSelect.setBackgroundResource(R.mipmap.checkbox_all_true);
            m_bSelAll = true;
        }
        updateAdapter();
    }

    @Override     // 工程 列表
    public void initGjCheckBoxSelect(boolean isCheck) {
        if (m_GjFileAdapter != null)
            m_GjFileAdapter.initSelect(isCheck);
    }

    @Override
    public void onClickItem(int pos, boolean isName) {
        if (isName) {
            mnProjPos = pos;
            showGJListByProJ(m_DLAllProJNameList.get(mnProjPos), mnProjPos);
        } else
            m_GjFileAdapter.setCbNidxClick(pos);
    }

    @Override
    public void readBTDanDianData(byte[] cRec) {

    }

    @Override
    public void readBTRootDirName(List<Bean_Bt_SocketProjInfo> projInfoList) {
        m_DLAllProJNameList = projInfoList;
        if (m_DLAllProJNameList != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (m_ProFileAdapter != null) {
                        m_ProFileAdapter.setData(projInfoList);
                        BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_FILE_DIR_NAME);    // 获取二级目录
                    }
                }
            });
        }
    }

    @Override
    public void readBTFileDirName(List<Bean_Bt_SocketProjInfo> projInfoList, int dir_name_pos) {
        m_DLAllProJNameList = projInfoList;
        if (m_DLAllProJNameList != null) {
            mnProjPos = dir_name_pos;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showGJListByProJ(m_DLAllProJNameList.get(mnProjPos), mnProjPos);
                    m_ProFileAdapter.SetSelectPos(mnProjPos);
                    m_lv_ProJ.smoothScrollToPosition(mnProjPos);
                }
            });
            if(dir_name_pos < m_DLAllProJNameList.size() - 1)
                BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_FILE_DIR_NAME);    // 获取二级目录
            else {
                mnHuoQuStatus = BT_GET_FILE_NAME_END;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swichUI();
                        if (m_bt_download.isEnabled())        //     文件名获取完成后
                            m_pb_gj_progress.setVisibility(View.GONE);
                    }
                });
            }

        }
    }

    /*  获取文件数据 */
    @Override
    public void readBTFileData(String strName, byte[] strValue) {
        // Null or empty payloads are ignored and are not counted. Each file advances the count,
        // and the percent is count over base times 100, truncated: 3 of 4 gives 75, and 100 is
        // reached when the count equals the base.
        if (strValue != null && strValue.length > 0) {
            mnDLfileCout++;
            int nProgress = (int) (((float) mnDLfileCout / m_nDownSelGJNum) * 100);
            // The app index picks the parser and the DAO insert; the parsed result is read back
            // through the matching getInstance singleton and inserted.
            if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[1][0])) {    //    回弹
                Bean_HuiTanGJInfoOp.getInstance().Parse(strValue);
                DaoUtils.getSingleTon().InsertHTGjInfo(HuiTanGJInfo.getInstance());
            }
            else if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0])){ // 钢筋
                Bean_GangJinGJInfoOp.getInstance().Parse(strValue);
                DaoUtils.getSingleTon().InsertGJGouJianInfo(GangJinGJInfo.getInstance());
            }
            else if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[3][0])){ // 楼板
                LouBanGJInfo.getInstance().Parse(strValue);
                DaoUtils.getSingleTon().InsertLBGouJianInfo(LouBanGJInfo.getInstance());
            }
            else if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[4][0])){  // 锚杆
            }
            // nProgress is effectively final, so each posted runnable sees this file's value.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (nProgress == 100) {
                        showToast("下载完成框，2秒后关闭");
                    }
                    if (m_tv_dlProgress != null)
                        m_tv_dlProgress.setText("" + nProgress);
                }
            });
            // At 100, SetSleepTime(2000) is called after the toast and final percent are posted
            // and before back() is posted.
            if (nProgress == 100)
                Util_ThreadSleep.getInstance().SetSleepTime(2000);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (nProgress == 100) {
                        back();
                    }
                }
            });
        }
    }

    @Override
    public void readSEnStatus(boolean bEnSucceed) {

    }

    @Override
    public void readBTDYBData(byte cDYBType, int nDYBNo, Object dybStat) {

    }

    @Override
    public void readBTHTBData(int nHtbNo, String strValue) {

    }


    @Override
    public void readBTDeviceNO() {

    }

    @Override
    public void btFound(BluetoothDevice device, short rssi) {

    }

    @Override
    public void btDiscoveryFinished() {
    }

    @Override
    public void btStatus(boolean bConnect) {

    }

    @Override
    public void btAclDisconnected() {
        // A dropped link closes the socket and refreshes the title icon from the new state.
        if (BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.closeSocket();
            btConnectStatus();
        }
    }

    @Override
    public void btConnectStatus() {
        // Posted to the UI thread because the icon is a view; it is skipped when no service is
        // bound.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (BlueServiceManager.bindService != null)
                    setBtBtnImg();
            }
        });
    }
}
