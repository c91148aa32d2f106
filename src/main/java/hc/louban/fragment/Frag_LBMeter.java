/*
 * Runs a slab meter screen that reads project and component lists from a Bluetooth instrument,
 * lets the user pick components, and saves or uploads their data. Two transports are handled,
 * chosen by the "loutanType" preference that setBtBtnImg reads. The bound classic service is
 * driven by setting a feature code and answers through the listener callbacks. The BLE path writes
 * path commands through the application object, and its replies are parsed by displayRxData and
 * readDataBle. Parsed results go to the presenter through refreshListData and savingData, while
 * refreshListShow and showSavePress apply updates on the UI thread. Every request re-arms a
 * ten-second TIMEOUT message; if no reply arrives in time, it closes the loading dialog and shows
 * a toast.
 */
package hc.louban.fragment;

import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.activity.Act_BlueTooth;
import hc.acommon.adapter.Adt_BlueTooth_Gj;
import hc.acommon.adapter.Adt_BlueTooth_Pro;
import hc.acommon.base.Base_Activity;
import hc.acommon.base.Base_Application;
import hc.acommon.base.Base_Fragment;
import hc.acommon.bean.Bean_Bt_SocketGJInfo;
import hc.acommon.bean.Bean_Bt_SocketInfo;
import hc.acommon.bean.Bean_Bt_SocketProjInfo;
import hc.acommon.bluetooth.BleBlueService;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.bluetooth.Bt_ReadDataThread;
import hc.acommon.dialog.Dlg_Loading;
import hc.acommon.utils.Util_DateFormat;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_ThreadSleep;
import hc.acommon.utils.Util_Toast;
import hc.louban.activity.Act_LouBan;
import hc.louban.presenter.Per_Frag_LBMeter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Frag_LBMeter extends Base_Fragment<Frag_LBMeter, Per_Frag_LBMeter> implements BlueService.Lns_ReadBTDataListener {
    @BindView(R.id.zview_lbmeter_title)
    ZView_Act_Title1 zview_lbmeter_title;
    @BindView(R.id.cb_lbMeter_Pro)
    CheckBox cb_lbMeter_Pro;
    @BindView(R.id.rcv_lbMeter_ProList)
    RecyclerView rcv_lbMeter_ProList;
    @BindView(R.id.rcv_lbMeter_Gjlist)
    RecyclerView rcv_lbMeter_Gjlist;

    private Adt_BlueTooth_Pro blueTooth_pro;// 工程列表适配器
    private Adt_BlueTooth_Gj blueTooth_gj;// 构件列表适配器

    /**
     * true selects the classic service path and false the BLE path; it is reloaded from
     * preferences on every setBtBtnImg call, so reading, saving and judgeBtDialog use the value
     * from the last title refresh.
     */
    private boolean isHtCTorBle = true;// 是否是HT
    private BleBlueService bleBlueService = BleBlueService.getInstance();
    private Base_Application baseApplication = Base_Application.getInstance();

    /**
     * Created on the first showLoading call and reused afterwards.
     */
    private Dlg_Loading loading;

    @Override
    protected Per_Frag_LBMeter createPresenter() {
        return new Per_Frag_LBMeter();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_lbmeter, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView must run before initListener, because initListener attaches callbacks to the
        // adapters that initView creates.
        super.onActivityCreated(savedInstanceState);
        registBTDataListener();// 注册蓝牙数据监听
        initTitle();// 初始化标题
        initView();// 初始化显示控件

        initListener();
        mPresenter.initData();
    }


    @Override
    public void onResume() {
        super.onResume();
        setBtBtnImg();// 设置右边蓝牙按钮显示
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            unRegistBTDataListener();
            mPresenter.initData();
            if (handler.hasMessages(TIMEOUT)) {
                handler.removeMessages(TIMEOUT);
            }
            setGJData(new Bean_Bt_SocketProjInfo());
        } else {
            setBtBtnImg();// 设置右边蓝牙按钮显示
            registBTDataListener();
            setProAllChoiceView(false);
            // The classic socket flag is checked here even in BLE mode; any value other than 2,
            // which setBtBtnImg treats as connected, clears the lists and the activity's upload
            // map.
            if (BlueService.mbBTSocketConnflag != 2) {
                mPresenter.refreshListData(null, 0, false);
                setGJData(new Bean_Bt_SocketProjInfo());
                ((Act_LouBan) getActivity()).mPresenter.setUpLaodMap(new HashMap<>());
            }
        }
    }

    private void initView() {
        blueTooth_pro = new Adt_BlueTooth_Pro(getActivity());
        rcv_lbMeter_ProList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_lbMeter_ProList.setAdapter(blueTooth_pro);

        blueTooth_gj = new Adt_BlueTooth_Gj(getActivity());
        rcv_lbMeter_Gjlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_lbMeter_Gjlist.setAdapter(blueTooth_gj);
    }

    private void initListener() {
        // Ticking a project updates the presenter's selection and highlights that row; a plain row
        // click is handled only by the presenter.
        blueTooth_pro.setDLGJListener(new Adt_BlueTooth_Pro.Lns_Bt_DLGJListener() {
            @Override
            public void onChoiceItem(boolean isChoice, int postion) {
                mPresenter.choiceProItem(isChoice, postion);
                refreshClickProClick(postion);
            }

            @Override
            public void onItemClick(int position) {
                mPresenter.clickProList(position);
            }
        });
        blueTooth_gj.setDLGJListener(new Adt_BlueTooth_Gj.Lns_Bt_DLGJListener() {
            @Override
            public void onChoiceItem(boolean isChoice, int postion) {
                mPresenter.choiceGjItem();
            }
        });
    }

    private void initTitle() {
        zview_lbmeter_title.setTitle(getStr(R.string.str_louban));// 标题
        zview_lbmeter_title.setBackVisible(true);
        setBtBtnImg();// 设置蓝牙按钮
        zview_lbmeter_title.setTvText(getStr(R.string.str_exit));
        zview_lbmeter_title.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        zview_lbmeter_title.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        zview_lbmeter_title.setFunctionOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getBackEnable acts as the busy flag here: while it is false, a loading toast is
                // shown instead of the Bluetooth screen.
                if (zview_lbmeter_title.getBackEnable()) {
                    Intent intent = new Intent(getActivity(), Act_BlueTooth.class);
                    // REORDER_TO_FRONT brings an existing Act_BlueTooth instance forward instead
                    // of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                } else {
                    showToast(getStr(R.string.str_dataLoading));
                }
            }
        });
    }

    /**
     * 设置蓝牙按钮
     */
    public void setBtBtnImg() {
        // The connection test depends on the mode: the classic path needs a bound service and
        // mbBTSocketConnflag equal to 2, and BLE needs STATE_CONNECTED. When connected, the title
        // shows the clicked icon with the device name split over two lines; otherwise it shows the
        // normal icon and empty text.
        isHtCTorBle = Util_Sp.getSpBoolean("loutanType");
        if (isHtCTorBle) {// HT
            if (BlueServiceManager.bindService != null) {
                if (BlueService.mbBTSocketConnflag == 2) {
                    zview_lbmeter_title.setFunctionVisible(true, R.mipmap.btn_bluetooth_click, "",
                            getResources().getDimension(R.dimen.xhdpi_35dp),
                            getResources().getDimension(R.dimen.xhdpi_32dp));
                    zview_lbmeter_title.setTv_Function1(
                            BlueServiceManager.bindService.getStartName() + "\n" + BlueServiceManager.bindService.getBTNameEnd());
                } else {
                    zview_lbmeter_title.setFunctionVisible(true, R.mipmap.btn_bluetooth_normal, "",
                            getResources().getDimension(R.dimen.xhdpi_35dp),
                            getResources().getDimension(R.dimen.xhdpi_32dp));
                    zview_lbmeter_title.setTv_Function1("");
                }
            } else {
                zview_lbmeter_title.setFunctionVisible(true, R.mipmap.btn_bluetooth_normal, "",
                        getResources().getDimension(R.dimen.xhdpi_35dp),
                        getResources().getDimension(R.dimen.xhdpi_32dp));
                zview_lbmeter_title.setTv_Function1("");
            }
        } else {// BLE
            if (bleBlueService.getConnectStatus() == BluetoothProfile.STATE_CONNECTED) {
                zview_lbmeter_title.setFunctionVisible(true, R.mipmap.btn_bluetooth_click, "",
                        getResources().getDimension(R.dimen.xhdpi_35dp),
                        getResources().getDimension(R.dimen.xhdpi_32dp));
                zview_lbmeter_title.setTv_Function1(
                        bleBlueService.getStartName() + "\n" + bleBlueService.getBTNameEnd());
            } else {
                zview_lbmeter_title.setFunctionVisible(true, R.mipmap.btn_bluetooth_normal, "",
                        getResources().getDimension(R.dimen.xhdpi_35dp),
                        getResources().getDimension(R.dimen.xhdpi_32dp));
                zview_lbmeter_title.setTv_Function1("");
            }
        }
    }

    @OnClick({R.id.bt_lbMeter_readMeter, R.id.bt_lbMeter_save, R.id.bt_lbMeter_upLoad, R.id.ll_lbMeter_Pro, R.id.cb_lbMeter_Pro})
    public void onClick(View view) {
        // Every instrument action first passes judgeBtDialog; the select-all toggle does not need
        // a connection.
        switch (view.getId()) {
            case R.id.bt_lbMeter_readMeter:// 读取仪器
                if (judgeBtDialog()) {
                    if (handler.hasMessages(TIMEOUT)) {
                        handler.removeMessages(TIMEOUT);
                    }
                    // The timeout is armed before the read request, so a silent instrument still
                    // releases the loading dialog after ten seconds.
                    handler.sendEmptyMessageDelayed(TIMEOUT, 1000 * 10);
                    readMeterData();
                }
                break;
            case R.id.bt_lbMeter_save:// 保存
                if (judgeBtDialog()) {
                    // saveType 0 means a plain save; showSavePress and saveToLocation check for 1
                    // to choose the upload message and the follow-up step.
                    mPresenter.saveType = 0;
                    saveToLocation();
                }
                break;
            case R.id.bt_lbMeter_upLoad:// 上传
                if (judgeBtDialog()) {
                    // An empty upload map means nothing has been saved yet, so the data is first
                    // saved with saveType 1 and handed to meterToGouJian when progress reaches
                    // 100; otherwise upload starts at once with saveType 2.
                    if (((Act_LouBan) getActivity()).mPresenter.getUpLaodMap().size() == 0) {
                        mPresenter.saveType = 1;
                        saveToLocation();
                    } else {
                        mPresenter.saveType = 2;
                        ((Act_LouBan) getActivity()).meterToGouJian();
                    }
                }
                break;
            case R.id.ll_lbMeter_Pro:
            case R.id.cb_lbMeter_Pro:// 工程全选按钮
                mPresenter.setProAllChoice();
                break;
            default:
                break;
        }
    }

    /**
     * 读仪器
     */
    private void readMeterData() {
        // The upload map, select-all view and presenter data are cleared before the request so
        // that results from an earlier read do not mix with the new list.
        showLoading(getStr(R.string.str_reading));
        ((Act_LouBan) getActivity()).mPresenter.setUpLaodMap(new HashMap<>());
        setProAllChoiceView(false);
        mPresenter.setClearData();
        if (isHtCTorBle) {
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_ROOT_DIR_NAME);// 蓝牙读取工程列表
        } else {
            // displayRxData appends to this list, so it must be emptied before a new root request.
            // mbTeZhengCode is set before the write so that the reply is parsed as root entries.
            m_DLAllProJNameList.clear();
            // 读取根目录
            bleBlueService.mbTeZhengCode = bleBlueService.BT_GET_ROOT_DIR_NAME;
            baseApplication.write(
                    Bean_Bt_SocketInfo.getInstance().initPathCommand(
                            (byte) 0, (byte) 0, "/?"));
        }
    }

    /**
     * 判断蓝牙连接状态
     */
    protected boolean judgeBtDialog() {
        // Returns false after showing the connect prompt; callers skip their action in that case.
        if (!isHtCTorBle) {// BLE蓝牙
            if (bleBlueService.getConnectStatus() != BluetoothProfile.STATE_CONNECTED) {
                ((Base_Activity) getActivity()).alertDialog(getContext(), getStr(R.string.str_ConBlueT));
                return false;
            }
        } else {// HT蓝牙
            if (BlueService.mbBTSocketConnflag != 2) {
                ((Base_Activity) getActivity()).alertDialog(getContext(), getStr(R.string.str_ConBlueT));
                return false;
            }
        }
        return true;
    }

    // ================================蓝牙监听回调========================================

    @Override
    public void readBTRootDirName(List<Bean_Bt_SocketProjInfo> proList) {// 读根目录名称
        // A background thread waits 500 ms before switching the service to sub-directory reading,
        // so this callback is not blocked for the delay. The list is then passed on with index 0
        // and isPro true.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Util_ThreadSleep.getInstance().SetSleepTime(500);
                BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_FILE_DIR_NAME);
            }
        }).start();

        if (handler.hasMessages(TIMEOUT)) {
            handler.removeMessages(TIMEOUT);
        }
        handler.sendEmptyMessageDelayed(TIMEOUT, 1000 * 10);
        mPresenter.refreshListData(proList, 0, true);
    }

    @Override
    public void readBTFileDirName(List<Bean_Bt_SocketProjInfo> proList, int index) {// 读子目录名称
        if (handler.hasMessages(TIMEOUT)) {
            handler.removeMessages(TIMEOUT);
        }
        handler.sendEmptyMessageDelayed(TIMEOUT, 1000 * 10);
        mPresenter.refreshListData(proList, index, false);
    }

    @Override
    public void readBTFileData(String path, byte[] data) {
        if (handler.hasMessages(TIMEOUT)) {
            handler.removeMessages(TIMEOUT);
        }
        handler.sendEmptyMessageDelayed(TIMEOUT, 1000 * 10);
        mPresenter.savingData(data);
    }

    @Override
    public void readBTDYBData(byte bDYB_KzCode, int nDYB_n, Object bReDataTz) {

    }

    @Override
    public void readBTHTBData(int nHTB_n, String sReData) {

    }

    @Override
    public void readBTDanDianData(byte[] bReDataTz) {

    }

    @Override
    public void readBTDeviceNO() {

    }

    @Override
    public void readSEnStatus(boolean isSencceed) {

    }

    /**
     * Runs on the UI thread, so it can be called from any thread. If index is inside the list,
     * that project's components are shown, and the last index closes the loading dialog. For
     * example, with 3 projects, index 2 closes it. With an empty list, nothing further is updated
     * and the dialog stays open until TIMEOUT.
     */
    public void refreshListShow(final List<Bean_Bt_SocketProjInfo> proListData, final int index, final boolean isPro) {// 刷新list列表
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                blueTooth_pro.setData(proListData, index);
                rcv_lbMeter_ProList.smoothScrollToPosition(index);
                if (proListData.size() > index) {
                    setGJData(proListData.get(index));
                    if (index == proListData.size() - 1) {
                        stopLoading();
                    }
                }
            }
        });
    }

    /**
     * Only the background image changes; the checkbox's checked state is not touched.
     */
    public void setProAllChoiceView(boolean isAllChoice) {// 设置全选按钮显示
        if (isAllChoice) {
            cb_lbMeter_Pro.setBackgroundResource(R.mipmap.checkbox_all_true);
        } else {
            cb_lbMeter_Pro.setBackgroundResource(R.mipmap.checkbox_false);
        }
    }

    public void setGJData(Bean_Bt_SocketProjInfo m_DLAllProJNameList) {// 设置构件列表
        blueTooth_gj.setData(m_DLAllProJNameList);
    }

    public void refreshProData(List<Bean_Bt_SocketProjInfo> m_DLAllProJNameList) {// 显示工程列表
        blueTooth_pro.setData(m_DLAllProJNameList);
    }

    public void refreshClickProClick(int position) {// 刷新工程列表点击事件
        blueTooth_pro.setClickPosition(position);
    }

    private void registBTDataListener() {
        // Acts only when a classic service is bound: it makes this fragment the data receiver and
        // starts the service's reading thread.
        if (BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.setReadBTDataListener(this);
            BlueServiceManager.bindService.startBTDataThread();
            BlueServiceManager.bindService.startBTDataThread();
        }
    }


    private void unRegistBTDataListener() {
        if (BlueServiceManager.bindService != null) {
            // The stop code is sent before the listener is removed.
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_DATA_STOP);// 设置特征码
            BlueServiceManager.bindService.setReadBTDataListener(null);// 取消蓝牙数据监听
        }
    }

    /**
     * The dialog cannot be cancelled by the user, so it ends only through stopLoading, TIMEOUT,
     * showSavePress or back. A null message keeps the previous text.
     */
    private void showLoading(String mess) {
        if (loading == null) {
            loading = new Dlg_Loading(getActivity());
        }
        loading.setCancelable(false);
        loading.setCanceledOnTouchOutside(false);
        loading.show();
        if (mess != null) {
            loading.setMess(mess);
        }
    }

    private void stopLoading() {
        if (loading != null) {
            // Cancelling the pending timeout here keeps it from firing later and showing a stale
            // timeout toast.
            if (handler.hasMessages(TIMEOUT)) {
                handler.removeMessages(TIMEOUT);
            }
            loading.dismiss();
        }
    }

    //============ 保存数据到本地============================

    private int selectNum;//选择的构件个数

    /**
     * 构件
     */
    private int nGJIndex;
    /**
     * Queue of the selected BLE components. saveToLocation fills it in project order, and
     * readDataBle walks it with nGJIndex.
     */
    private List<Bean_Bt_SocketGJInfo> mstrArrFileGJ = new ArrayList<>();

    /**
     * selectNum first holds the project count and then the selected component count; readDataBle
     * uses the final value as its upper bound. Both checks stop with an alert when the count is
     * zero or less.
     */
    private void saveToLocation() {
        selectNum = mPresenter.getProNum();
        if (selectNum <= 0) {
            ((Base_Activity) getActivity()).alertDialog(getActivity(), getStr(R.string.str_readPros));
            return;
        }

        selectNum = mPresenter.getSelectGJNum();
        if (selectNum <= 0) {
            ((Base_Activity) getActivity()).alertDialog(getActivity(), getStr(R.string.str_NoGj));
            return;
        }

        if (handler.hasMessages(TIMEOUT)) {
            handler.removeMessages(TIMEOUT);
        }
        handler.sendEmptyMessageDelayed(TIMEOUT, 1000 * 10);
        mPresenter.startSave(selectNum);

        String mess;
        if (mPresenter.saveType == 1) {// 上传表格
            mess = getStr(R.string.str_saveHaveNums);
        } else {
            mess = getStr(R.string.str_saveHaveNum);
        }
        // The progress message starts at 0.
        showLoading(String.format(mess, 0));
        if (isHtCTorBle) {
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_FILE_DATA);// 设置特征码
        } else {
            mstrArrFileGJ.clear();
            // For example, project A with 2 ticked components and project B with 1 give a queue of
            // three; nGJIndex is reset and readDataBle(null) sends the first request.
            for (Bean_Bt_SocketProjInfo info : m_DLAllProJNameList) {
                List<Bean_Bt_SocketGJInfo> gjinfos = info.mstrArrFileGJ;
                for (Bean_Bt_SocketGJInfo gjinfo : gjinfos) {
                    if (gjinfo.bGjSel) {
                        mstrArrFileGJ.add(gjinfo);
                    }
                }
            }
            nGJIndex = 0;
            readDataBle(null);
        }
    }

    /**
     * A shared scratch array for the ":" split of each entry in displayRxData.
     */
    String[] strGjFileInfo;
    /**
     * BLE project list built by displayRxData; only readMeterData's BLE branch clears it.
     */
    private List<Bean_Bt_SocketProjInfo>    m_DLAllProJNameList = new ArrayList<Bean_Bt_SocketProjInfo>();

    /**
     * The reply is split on "|" into entries and each entry on ":". In root mode, every entry must
     * have at least three fields, name, time and size, and its path is strPath plus "/" plus the
     * name; the new projects are appended and the presenter is refreshed at index 0.
     */
    public void displayRxData(String strPath, int nBTRxGJDataIndex, byte[] nDataBuff) {
        Log.e("Sunny", "文件：" + new String(nDataBuff));
        String[] PName = new String(nDataBuff).split("\\|");
        for (String aPName : PName) {
            Log.e("Sunny", "文件夹名称：" + aPName);
        }

        Bean_Bt_SocketProjInfo infoPro;
        if (bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_ROOT_DIR_NAME) {
            for (String aPName : PName) {
                strGjFileInfo = aPName.split(":");
                infoPro = new Bean_Bt_SocketProjInfo();
                infoPro.mProjFileName = strGjFileInfo[0];// 名字
                infoPro.mProjFilePath = strPath + "/" + strGjFileInfo[0];// 路径
                infoPro.mProjFileTime = strGjFileInfo[1];// 时间
                infoPro.mProjFileSize = strGjFileInfo[2];// 大小
                m_DLAllProJNameList.add(infoPro);
            }

            if (handler.hasMessages(TIMEOUT)) {
                handler.removeMessages(TIMEOUT);
            }
            handler.sendEmptyMessageDelayed(TIMEOUT, 1000 * 10);
            mPresenter.refreshListData(m_DLAllProJNameList, 0, true);
        } else if (bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_FILE_DIR_NAME) {
            // Entries with more than two fields become components, and entries with more than
            // three also read fields 3 to 6, so they need at least seven. nBTRxGJDataIndex is
            // 1-based: with "a:t:s|b:t:s" and index 2, both components go to the second project,
            // and the presenter is refreshed at index 1.
            Bean_Bt_SocketGJInfo infoGjP;// 工程下构件的名称
            for (String strGJFile : PName) {
                Log.i("Sunny", "文件名称：$strPath-----------------$strGJFile");
                infoGjP = new Bean_Bt_SocketGJInfo();
                strGjFileInfo = strGJFile.split(":");
                if (strGjFileInfo.length > 2) {
                    infoGjP.strGjNo = strGjFileInfo[0];// 构件名称
                    infoGjP.strGjFilePath = strPath + "/" + strGjFileInfo[0];// 路径
                    infoGjP.strGjFileTime = Util_DateFormat.getFileAddSpace(strGjFileInfo[1]);// 构件生成时间
                    infoGjP.strGjFileSize = strGjFileInfo[2];
                    if (strGjFileInfo.length > 3) {
                        infoGjP.GJNo = strGjFileInfo[3];
                        infoGjP.TestDate = strGjFileInfo[4];
                        infoGjP.ceQu = strGjFileInfo[5];
                        infoGjP.qiangD = strGjFileInfo[6];
                    }
                    m_DLAllProJNameList.get(nBTRxGJDataIndex - 1).mstrArrFileGJ.add(infoGjP);
                }
            }
            if (handler.hasMessages(TIMEOUT)) {
                handler.removeMessages(TIMEOUT);
            }
            handler.sendEmptyMessageDelayed(TIMEOUT, 1000 * 10);
            mPresenter.refreshListData(m_DLAllProJNameList, nBTRxGJDataIndex - 1, false);
        }
    }


    /**
     * 保存数据
     *
     * @param mbReceiveBuff BLE蓝牙
     */
    public void readDataBle(byte[] mbReceiveBuff) {
        // Each call sends at most one request, for the component at nGJIndex, and then advances
        // the index. For example, with selectNum 3, the first three calls request items 0, 1 and
        // 2, and a fourth call sends nothing.
        bleBlueService.mbTeZhengCode = bleBlueService.BT_GET_FILE_DATA;// 读取文件
        if (nGJIndex < selectNum) {
            baseApplication.write(Bean_Bt_SocketInfo.getInstance().initPathCommand((byte) 0x02, (byte) 0x0, mstrArrFileGJ.get(nGJIndex).strGjFilePath));
            Log.e("Sunny", "楼板保存" + mstrArrFileGJ.get(nGJIndex).strGjFilePath);
            nGJIndex++;
        }
        if (bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_FILE_DATA) {
            // A non-empty buffer is the reply to an earlier request and goes to savingData. The
            // first call from saveToLocation passes null, so it only sends a request.
            if (mbReceiveBuff != null && mbReceiveBuff.length != 0) {
                if (handler.hasMessages(TIMEOUT)) {
                    handler.removeMessages(TIMEOUT);
                }
                handler.sendEmptyMessageDelayed(TIMEOUT, 1000 * 10);
                mPresenter.savingData(mbReceiveBuff);
            }
        }
    }

    /**
     * 100 means finished: the timeout is cancelled, a success toast is shown, the dialog is
     * closed, and saveType 1 continues to meterToGouJian. Any other value is written into the
     * progress message; for example, 40 is formatted into the save text.
     */
    public void showSavePress(final int showPress) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (showPress == 100) {
                    if (handler.hasMessages(TIMEOUT)) {
                        handler.removeMessages(TIMEOUT);
                    }
                    showToast(getStr(R.string.str_saveSucc));
                    if (loading != null) {
                        loading.dismiss();
                    }
                    if (mPresenter.saveType == 1) {// 上传表格
                        ((Act_LouBan) getActivity()).meterToGouJian();
                    }
                } else {
                    if (loading != null) {
                        if (mPresenter.saveType == 1) {// 上传表格
                            loading.setMess(String.format(getStr(R.string.str_saveHaveNums), showPress));
                        } else {
                            loading.setMess(String.format(getStr(R.string.str_saveHaveNum), showPress));
                        }
                    }
                }
            }
        });
    }

    /*******************************************
     * 退出
     ***************************************/
    private void back() {
        // Stops classic transfer and listening before the activity finishes; a pending timeout is
        // left for onDestroy to cancel.
        if (BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_DATA_STOP);
            BlueServiceManager.bindService.setReadBTDataListener(null);// 取消蓝牙数据监听
        }
        if (loading != null) {
            loading.dismiss();
        }
        getActivity().finish();
    }

    public void stopLoadingRead() {
        // The listener is dropped, which sends the stop code, and then registered again, so the
        // reading thread restarts ready for the next request.
        unRegistBTDataListener();
        stopLoading();
        registBTDataListener();
    }

    /**
     * The single message code that every arm and cancel call in this class uses.
     */
    private final int TIMEOUT = 13456;
    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment; on
     * TIMEOUT it closes the loading dialog and shows a timeout toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TIMEOUT) {
                stopLoading();
                Util_Toast.showToast(getContext(), "仪器响应超时");
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending timeout is removed so that it cannot fire on a destroyed fragment. The
        // listener is unregistered only while the fragment is visible, because
        // onHiddenChanged(true) has already done it otherwise.
        if (handler.hasMessages(TIMEOUT)) {
            handler.removeMessages(TIMEOUT);
        }
        if (!isHidden()) {
            unRegistBTDataListener();
        }
    }
}
