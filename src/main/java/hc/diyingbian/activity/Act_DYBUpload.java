/*
 * Shows the Bluetooth link status and a running list of upload records that a connected host
 * pushes over Bluetooth. onCreate makes this activity the read listener of the shared
 * BlueServiceManager.bindService and sets the BT_GET_DIYINGBIAN_DATA code; onDestroy undoes that
 * with BT_GET_DATA_STOP. Each readBTDYBData callback is routed by type to one of four updaters.
 * These append or relabel Bean_Upload_Info rows in mUploadDataList, then post a list refresh and a
 * count update to the UI thread. Connection changes from BTReceiver callbacks and from the event
 * bus all end in updateBtBtnStatus, which reads the static BlueService.mbBTSocketConnflag.
 */
package hc.diyingbian.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.activity.Act_BlueTooth;
import hc.acommon.base.Base_Activity;
import hc.acommon.bean.Bean_Bt_SocketProjInfo;
import hc.acommon.bean.Bean_BusMess;
import hc.acommon.bean.Bean_Para;
import hc.acommon.bluetooth.BTReceiver;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.bluetooth.Bt_ReadDataThread;
import hc.acommon.constant.Const_EventBus;
import hc.acommon.constant.Const_Para;
import hc.acommon.utils.Util_BaiDuMap;
import hc.acommon.utils.Util_DateFormat;
import hc.diyingbian.adapter.Adt_Act_DYBUpload;
import hc.diyingbian.bean.Bean_GDSH_DYBUploadData;
import hc.diyingbian.bean.Bean_GDSH_DYBUploadStart;
import hc.diyingbian.bean.Bean_GDYF_DYBUploadData;
import hc.diyingbian.bean.Bean_Upload_Info;
import hc.diyingbian.bean.Bean_WHYH_DYBUploadData;
import hc.diyingbian.bean.Bean_ZJJG_DYBUploadStart;
import hc.diyingbian.presenter.Per_Act_DYBUpload;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Act_DYBUpload extends Base_Activity<Act_DYBUpload, Per_Act_DYBUpload>
        implements BlueService.Lns_BTStatusListener, BlueService.Lns_ReadBTDataListener {


    @BindView(R.id.zview_Act_Title)
    ZView_Act_Title1 m_zview_Act_Title;

    @BindView(R.id.tv_BTStatu)
    TextView m_tv_BTStatu;
    @BindView(R.id.tv_HuoQuStatu)
    TextView m_tv_HuoQuStatu;
    @BindView(R.id.tv_UploadChuiNum)
    TextView m_tv_UploadChuiNum;
    @BindView(R.id.ll_UploadChuiNum)
    LinearLayout m_ll_UploadChuiNum;

    @BindView(R.id.lv_chuiInfo)
    ListView m_lv_chuiInfo;

    /**
     * Row count of the current batch. The ZJJG and WHYH errorcode 1 branches set it, the ZJJG
     * success and failure branches read it to know how many trailing rows to relabel, and only
     * those ZJJG branches reset it to 0.
     */
    int mnAllChuiNum = 0;

    private BTReceiver mBTReceiver;


    /**
     * Rows for m_lv_chuiInfo in arrival order. The updaters append on the thread that calls
     * readBTDYBData, and the adapter refresh runs later on the UI thread. Each result message
     * relabels only the last row or rows, so it always applies to the newest entries.
     */
    public List<Bean_Upload_Info> mUploadDataList = new ArrayList<>();
    private Adt_Act_DYBUpload mChuiInfoAdapter;

    /**
     * Grows by 1 on each GDSH success and by the batch size on each ZJJG success.
     */
    private int mUploadChuiNum = 0;
    private String mStrFindBTAdress = "";

    @Override
    protected Per_Act_DYBUpload createPresenter() {
        return new Per_Act_DYBUpload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_dybupload;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Util_BaiDuMap.getInstance().initLocation(getApplicationContext(), null);
        Util_BaiDuMap.getInstance().startLocation();

        // All service setup is skipped when no service is bound; the status views then stay unset
        // until a later callback or onResume finds a service.
        if (BlueServiceManager.bindService != null) {
            // If a device name longer than 2 characters does not contain the name expected for the
            // selected app (column 2 of Const_Para.APPS_INFO), its socket is closed, so only a
            // matching host stays connected.
            if (BlueServiceManager.bindService.getBTName().length() > 2) {
                if (!(BlueServiceManager.bindService.getBTName().contains(Const_Para.APPS_INFO[Bean_Para.nSelAppIndex][2])))
                    BlueServiceManager.bindService.closeSocket();
            }
            // Making this activity the reader and setting the DIYINGBIAN code routes DYB packets
            // into readBTDYBData; onDestroy reverses both steps.
            BlueServiceManager.bindService.setReadBTDataListener(this);
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_DIYINGBIAN_DATA);
            BlueServiceManager.bindService.startScan();
        }

        // Registered here and unregistered in onDestroy, so socket-break events reach dYBMessGet
        // only while the screen exists.
        EventBus.getDefault().register(this);
        // Static flag shared with BlueService: true while this screen is open, set false again in
        // onDestroy.
        BlueService.mbConnBTAgain = true;

        mBTReceiver = new BTReceiver(this);
        mBTReceiver.setListener(this);

        initTitle();
        initData();

        // Called last, after the listener is set and the adapter exists, so any status change it
        // leads to finds the views and list ready.
        mBTReceiver.conBtAutoRepreat();
    }

    @Override
    protected void onResume() {
        // Refreshes the status on each return to this screen, since the link may have changed
        // while Act_BlueTooth or another screen was on top. It also restarts the data thread that
        // onDestroy closes.
        super.onResume();
        if (BlueServiceManager.bindService != null) {
            updateBtBtnStatus(BlueServiceManager.bindService.getBTName());
            //重新启动线程获取数据
            BlueServiceManager.bindService.startBTDataThread();
        }

    }

    //初始化标题
    private void initTitle() {
        m_zview_Act_Title.setTitle("低应变数据上传");
        m_zview_Act_Title.setBackVisible(true);
        //设置功能按钮
        m_zview_Act_Title.setFunctionVisible(true, R.drawable.btn_bluetooth_bg, "",
                getResources().getDimension(R.dimen.xhdpi_38dp),
                getResources().getDimension(R.dimen.xhdpi_38dp));

        // The back button and the back text both call back(), which only finishes the activity.
        m_zview_Act_Title.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        m_zview_Act_Title.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        //蓝牙连接的点击事件
        m_zview_Act_Title.setFunctionOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Act_DYBUpload.this, Act_BlueTooth.class));
            }
        });
    }

    /**
     * The adapter gets the same list instance that the updaters change, and setChuiInfoAdapterData
     * later passes it that list again to refresh.
     */
    public void initData() {
        mChuiInfoAdapter = new Adt_Act_DYBUpload(this, this.mUploadDataList);
        m_lv_chuiInfo.setAdapter(mChuiInfoAdapter);
        if (BlueServiceManager.bindService != null) {
            updateBtBtnStatus(BlueServiceManager.bindService.getBTName());
        }
    }


    /**
     * Recounts from scratch on each call by matching exact status strings. Header rows keep a
     * project name or pile number in strUploadStatu, so they normally count as neither. Example:
     * statuses 上传成功, 上传失败, 上传成功 show 已上传：2   Error：1.
     */
    private void setUpDateNum() {
        int nFailNum = 0;
        int nUpdateNum = 0;
        for (int i = 0; i < mUploadDataList.size(); i++) {
            if ("上传失败".equals(mUploadDataList.get(i).strUploadStatu)) {
                nFailNum++;
            } else if ("上传成功".equals(mUploadDataList.get(i).strUploadStatu)) {
                nUpdateNum++;
            }
        }
        if (m_tv_UploadChuiNum != null) {
            m_tv_UploadChuiNum.setText("已上传：" + nUpdateNum + "   Error：" + nFailNum);
        }
    }


    /**
     * Runs on the main thread, so it can update views directly. A socket break sets the shared
     * flag to 0, which updateBtBtnStatus shows as 未连接.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dYBMessGet(Bean_BusMess busMess) {
        if (busMess.what == Const_EventBus.BULETOOTHSOCKETBREAK) {
            BlueService.mbBTSocketConnflag = 0;
            if (BlueServiceManager.bindService != null) {
                updateBtBtnStatus(BlueServiceManager.bindService.getBTName());
            }
        }
    }

    //更新锤信息列表
    public void setChuiInfoAdapterData() {
        // Hands the list to the adapter and scrolls to the last row so the newest entry is in
        // view; the updaters call this through runOnUiThread.
        if (mChuiInfoAdapter != null) {
            mChuiInfoAdapter.setData(mUploadDataList);
        }
        if (m_lv_chuiInfo != null) {
            m_lv_chuiInfo.smoothScrollToPosition(mUploadDataList.size() - 1);
        }
    }

    /**
     * Maps the static flag to the views. 0 shows 未连接 and hides the counter; 1 shows 连接中 plus the
     * name and still hides it; 2 shows 已连接 plus the name, the waiting prompt and the counter. Any
     * other value leaves the views unchanged.
     */
    private void updateBtBtnStatus(String btName) {
        if (BlueService.mbBTSocketConnflag == 0) {
            if (m_tv_BTStatu != null) {
                m_tv_BTStatu.setText("未连接");
                m_tv_BTStatu.setTextColor(getResources().getColor(R.color.color_999999));
            }
            if (m_tv_HuoQuStatu != null) {
                m_tv_HuoQuStatu.setText("");
            }
            if (m_ll_UploadChuiNum != null) {
                m_ll_UploadChuiNum.setVisibility(View.INVISIBLE);
            }
        } else if (BlueService.mbBTSocketConnflag == 1) {
            if (m_tv_BTStatu != null) {
                m_tv_BTStatu.setText("连接中" + btName);
                m_tv_BTStatu.setTextColor(getResources().getColor(R.color.color_333333));
            }
            if (m_tv_HuoQuStatu != null) {
                m_tv_HuoQuStatu.setText("");
            }
            if (m_ll_UploadChuiNum != null) {
                m_ll_UploadChuiNum.setVisibility(View.INVISIBLE);
            }
        } else if (BlueService.mbBTSocketConnflag == 2) {
            if (m_tv_BTStatu != null) {
                m_tv_BTStatu.setText("已连接" + btName);
                m_tv_BTStatu.setTextColor(getResources().getColor(R.color.color_66B90B));
            }
            if (m_tv_HuoQuStatu != null) {
                m_tv_HuoQuStatu.setText("等待主机“上传”数据……");
            }
            if (m_ll_UploadChuiNum != null) {
                m_ll_UploadChuiNum.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消订阅
        EventBus.getDefault().unregister(this);

        // The listener is detached and the code set to BT_GET_DATA_STOP before the data thread
        // closes, so no more DYB packets are routed to this finished activity.
        if (BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.setReadBTDataListener(null);
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_DATA_STOP);
            BlueServiceManager.bindService.closeBTDataThread();
        }
        BlueService.mbConnBTAgain = false;

        // onCreate always assigns mBTReceiver, so it is non-null here.
        mBTReceiver.unRegisterListener();
    }


    private void back() {
        finish();
    }


    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first ACTION_DOWN of the back key finishes the activity; repeats and ACTION_UP
        // are ignored, and the event still goes on to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            back();
        }

        return super.dispatchKeyEvent(event);
    }


    //蓝牙断开的回调
    @Override
    public void btAclDisconnected() {
        // These callbacks may come from outside the UI thread, so the status refresh is posted
        // with runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (BlueServiceManager.bindService != null) {
                    updateBtBtnStatus(BlueServiceManager.bindService.getBTName());
                }
            }
        });
    }

    //蓝牙连接的回调
    @Override
    public void btConnectStatus() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (BlueServiceManager.bindService != null) {
                    updateBtBtnStatus(BlueServiceManager.bindService.getBTName());
                }
            }
        });
    }

    /**
     * The remaining listener methods are empty; this screen reacts only to connection changes and
     * DYB upload data.
     */
    @Override
    public void btStatus(boolean onOff) {

    }

    @Override
    public void btFound(BluetoothDevice device, short s) {

    }

    @Override
    public void btDiscoveryFinished() {

    }

    @Override
    public void readBTHTBData(int ERROR, String data) {

    }

    @Override
    public void readBTRootDirName(List<Bean_Bt_SocketProjInfo> rootDirNames) {

    }

    @Override
    public void readBTFileDirName(List<Bean_Bt_SocketProjInfo> fileDirNames, int ERROR) {

    }

    @Override
    public void readBTFileData(String strFileDirNa, byte[] data) {


    }

    @Override
    public void readBTDeviceNO() {

    }

    @Override
    public void readBTDanDianData(byte[] data) {

    }

    @Override
    public void readSEnStatus(boolean status) {

    }

    /**
     * @param type:      数据类型    GDSH/0    ZJJG/1    WHYH/2    GDYF/3
     * @param errorcode: 上传阶段，2 上传成功，3 上传失败
     */
    @Override
    public void readBTDYBData(byte type, int errorcode, Object dataObj) {

        // Dispatches on type: 0 GDSH, 1 ZJJG, 2 WHYH, 3 GDYF; any other type is ignored. In the
        // updaters, errorcode 0 appends header rows, 1 appends item rows, and 2 and 3 mark success
        // and failure. GDYF handles only 1 to 3.
        if (type == 0) {
            updateGDSHList(errorcode, dataObj);
        } else if (type == 1) {

            updateZJJGList(errorcode, dataObj);

        } else if (type == 2) {

            updateWHYHList(errorcode, dataObj);

        } else if (type == 3) {

            upDateGDYFList(errorcode, dataObj);
        }
    }

    /**
     * One GDYF object acts as either a header or an item: a header when pileNo and validDataCount
     * are both non-empty, an item otherwise. Success and failure apply only to item messages, so a
     * header with errorcode 2 or 3 leaves the list unchanged.
     */
    private void upDateGDYFList(int errorcode, Object dataObj) {
        Bean_GDYF_DYBUploadData dataObjs = (Bean_GDYF_DYBUploadData) dataObj;
        if (errorcode == 1) {
            if (mUploadDataList != null && dataObj != null) {
                // Header case: appends a pile row (nDataType 1) and a summary row with an empty
                // status, which setUpDateNum counts as neither. Example: validDataCount "5" gives
                // 共5锤.
                if (!TextUtils.isEmpty(dataObjs.pileNo) && !TextUtils.isEmpty(dataObjs.validDataCount)) {
                    Bean_Upload_Info bean_upload_info = new Bean_Upload_Info();
                    bean_upload_info.nDataType = 1;
                    bean_upload_info.strTitle = "桩号";
                    bean_upload_info.strUploadStatu = dataObjs.pileNo;
                    bean_upload_info.strUploadTime = "";
                    mUploadDataList.add(bean_upload_info);


                    bean_upload_info = new Bean_Upload_Info();
                    bean_upload_info.nDataType = 2;
                    bean_upload_info.strTitle = "共" + dataObjs.validDataCount + "锤";
                    bean_upload_info.strUploadStatu = "";
                    bean_upload_info.strUploadTime = Util_DateFormat.getInstance().dateFormat1(new Date());
                    mUploadDataList.add(bean_upload_info);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setChuiInfoAdapterData();
                        }
                    });

                } else {

                    // Item case: the title joins pointNo and curNumber, so 3 and 2 give 第3-2锤. It
                    // stays 上传中 until a following 2 or 3 relabels this last row.
                    Bean_Upload_Info bean_upload_info = new Bean_Upload_Info();
                    bean_upload_info.nDataType = 2;
                    bean_upload_info.strTitle = "第" + dataObjs.pointNo + "-" + dataObjs.curNumber + "锤";
                    bean_upload_info.strUploadStatu = "上传中";
                    bean_upload_info.strUploadTime = Util_DateFormat.getInstance().dateFormat1(new Date());
                    mUploadDataList.add(bean_upload_info);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setChuiInfoAdapterData();
                        }
                    });


                }
            }
        } else if (errorcode == 2) {
            if (dataObj != null) {
                if (TextUtils.isEmpty(dataObjs.pileNo) || TextUtils.isEmpty(dataObjs.validDataCount)) {
                    if (mUploadDataList != null && mUploadDataList.size() > 0) {
                        try {
                            // Assumes the matching item row is the last one appended; a row added
                            // in between would be relabelled instead.
                            mUploadDataList.get(mUploadDataList.size() - 1).strUploadStatu = "上传成功";
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setChuiInfoAdapterData();
                                    setUpDateNum();
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (errorcode == 3) {

            if (dataObj != null) {
                if (TextUtils.isEmpty(dataObjs.pileNo) || TextUtils.isEmpty(dataObjs.validDataCount)) {
                    if (mUploadDataList != null && mUploadDataList.size() > 0) {

                        mUploadDataList.get(mUploadDataList.size() - 1).strUploadStatu = "上传失败";
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setChuiInfoAdapterData();
                                setUpDateNum();
                            }
                        });
                    }
                }
            }

        }

    }

    /**
     * errorcode 0 appends only a pile row. errorcode 1 appends another pile row plus one summary
     * row counting the channels. Unlike ZJJG, success and failure relabel only that last summary
     * row.
     */
    private void updateWHYHList(int errorcode, Object dataObj) {
        if (errorcode == 0) {
            if (mUploadDataList != null && dataObj != null) {
                Bean_Upload_Info bean_upload_info = new Bean_Upload_Info();
                bean_upload_info.nDataType = 1;
                bean_upload_info.strTitle = "桩号";
                bean_upload_info.strUploadStatu = ((Bean_WHYH_DYBUploadData) dataObj).getPileNo();
                bean_upload_info.strUploadTime = "";
                mUploadDataList.add(bean_upload_info);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setChuiInfoAdapterData();
                    }
                });
            }
        } else if (errorcode == 1) {
            if (mUploadDataList != null && dataObj != null) {
                Bean_Upload_Info bean_upload_info = new Bean_Upload_Info();
                bean_upload_info.nDataType = 1;
                bean_upload_info.strTitle = "桩号";
                Bean_WHYH_DYBUploadData whyhDYBUpload = ((Bean_WHYH_DYBUploadData) dataObj);
                bean_upload_info.strUploadStatu = whyhDYBUpload.getPileNo();
                bean_upload_info.strUploadTime = "";
                mUploadDataList.add(bean_upload_info);    // 添加桩号

                if (whyhDYBUpload.getChannels() != null) {
                    // Example: 4 channels give 共4锤; null channels give 共0锤. The value is kept in
                    // the shared mnAllChuiNum, which the WHYH branches never reset.
                    mnAllChuiNum = whyhDYBUpload.getChannels().size();
                } else {
                    mnAllChuiNum = 0;
                }

                bean_upload_info = new Bean_Upload_Info();
                bean_upload_info.nDataType = 2;
                bean_upload_info.strTitle = "共" + mnAllChuiNum + "锤";
                bean_upload_info.strUploadStatu = "上传中";
                bean_upload_info.strUploadTime = Util_DateFormat.getInstance().dateFormat1(new Date());
                mUploadDataList.add(bean_upload_info);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setChuiInfoAdapterData();
                    }
                });

            }

        } else if (errorcode == 2) {

            if (mUploadDataList != null && mUploadDataList.size() > 0) {
                try {
                    mUploadDataList.get(mUploadDataList.size() - 1).strUploadStatu = "上传成功";
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setChuiInfoAdapterData();
                            setUpDateNum();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (errorcode == 3) {

            if (mUploadDataList != null && mUploadDataList.size() > 0) {
                mUploadDataList.get(mUploadDataList.size() - 1).strUploadStatu = "上传失败";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setChuiInfoAdapterData();
                        setUpDateNum();
                    }
                });
            }
        }


    }

    /**
     * errorcode 0 appends two header rows, project name (nDataType 0) then pile number (nDataType
     * 1). Each errorcode 1 appends one item row. 2 and 3 relabel only the last row, so each result
     * must follow its own item message.
     */
    private void updateGDSHList(int errorcode, Object dataObj) {
        if (errorcode == 0) {
            if (mUploadDataList != null && dataObj != null) {
                Bean_Upload_Info bean_upload_info = new Bean_Upload_Info();
                bean_upload_info.nDataType = 0;
                bean_upload_info.strTitle = "工程名称";
                Bean_GDSH_DYBUploadStart bean_gdsh_dybUploadStart = (Bean_GDSH_DYBUploadStart) dataObj;

                bean_upload_info.strUploadStatu = bean_gdsh_dybUploadStart.getStrProjName();
                bean_upload_info.strUploadTime = "";
                mUploadDataList.add(bean_upload_info);  //添加工程名字

                bean_upload_info = new Bean_Upload_Info();
                bean_upload_info.nDataType = 1;
                bean_upload_info.strTitle = "桩号";
                bean_upload_info.strUploadStatu = bean_gdsh_dybUploadStart.getStrShiZhuangNum();  //桩号
                bean_upload_info.strUploadTime = "";
                mUploadDataList.add(bean_upload_info);   // 添加桩号
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setChuiInfoAdapterData();
                    }
                });
            }

        } else if (errorcode == 1) {
            if (mUploadDataList != null && dataObj != null) {
                Bean_Upload_Info bean_upload_info = new Bean_Upload_Info();
                bean_upload_info.nDataType = 2;
                Bean_GDSH_DYBUploadData bean_gdsh_dybUploadData = (Bean_GDSH_DYBUploadData) dataObj;
                // Example: current 2 and total 6 give 第2/6锤.
                bean_upload_info.strTitle = "第" + bean_gdsh_dybUploadData.getNCurChui() + "/" + bean_gdsh_dybUploadData.getNTotalChui() + "锤";
                bean_upload_info.strUploadStatu = "上传中";
                bean_upload_info.strUploadTime = Util_DateFormat.getInstance().dateFormat1(new Date());
                mUploadDataList.add(bean_upload_info);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setChuiInfoAdapterData();
                    }
                });
            }
        } else if (errorcode == 2) {

            if (mUploadDataList != null && mUploadDataList.size() > 0) {
                try {
                    mUploadDataList.get(mUploadDataList.size() - 1).strUploadStatu = "上传成功";
                    // Counts successes one at a time, while the ZJJG path adds a whole batch at
                    // once.
                    mUploadChuiNum++;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setChuiInfoAdapterData();
                            setUpDateNum();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (errorcode == 3) {
            if (mUploadDataList != null && mUploadDataList.size() > 0) {
                mUploadDataList.get(mUploadDataList.size() - 1).strUploadStatu = "上传失败";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setChuiInfoAdapterData();
                        setUpDateNum();
                    }
                });
            }
        }
    }

    /**
     * Unlike the other types, errorcode 1 carries only a count and creates all item rows at once,
     * and one result message relabels the whole batch. mnAllChuiNum links a 1 message to the 2 or
     * 3 that follows; when it is 0 the result loops do nothing.
     */
    private void updateZJJGList(int errorcode, Object dataObj) {
        if (errorcode == 0) {
            if (mUploadDataList != null && dataObj != null) {
                Bean_Upload_Info bean_upload_info = new Bean_Upload_Info();
                bean_upload_info.nDataType = 0;
                bean_upload_info.strTitle = "工程名称";
                Bean_ZJJG_DYBUploadStart bean_upload_start = (Bean_ZJJG_DYBUploadStart) dataObj;

                bean_upload_info.strUploadStatu = bean_upload_start.getStrProjName();
                bean_upload_info.strUploadTime = "";
                mUploadDataList.add(bean_upload_info);  //添加工程名字

                bean_upload_info = new Bean_Upload_Info();
                bean_upload_info.nDataType = 1;
                bean_upload_info.strTitle = "桩号";
                bean_upload_info.strUploadStatu = bean_upload_start.getStrShiZhuangNum();  //桩号
                bean_upload_info.strUploadTime = "";
                mUploadDataList.add(bean_upload_info);  // 添加桩号

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setChuiInfoAdapterData();
                    }
                });
            }
        } else if (errorcode == 1) {
            if (mUploadDataList != null && dataObj != null) {
                Bean_Upload_Info bean_upload_info;
                //  共几锤
                Bean_ZJJG_DYBUploadStart bean_dybUploadStart = (Bean_ZJJG_DYBUploadStart) dataObj;
                mnAllChuiNum = bean_dybUploadStart.getnAllChuiNum();
                //   第n锤
                for (int i = 1; i <= mnAllChuiNum; i++) {
                    bean_upload_info = new Bean_Upload_Info();
                    bean_upload_info.nDataType = 2;
                    bean_upload_info.strTitle = "第" + i + "/" + mnAllChuiNum + "锤";
                    bean_upload_info.strUploadStatu = "上传中";
                    bean_upload_info.strUploadTime = Util_DateFormat.getInstance().dateFormat1(new Date());
                    mUploadDataList.add(bean_upload_info);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setChuiInfoAdapterData();
                    }
                });
            }


        } else if (errorcode == 2) {
            if (mUploadDataList != null && mUploadDataList.size() > 0) {
                try {
                    // For N in mnAllChuiNum, i from 1 to N touches the last N rows. These are the
                    // batch from the preceding errorcode 1 only if nothing was appended since.
                    for (int i = 1; i <= mnAllChuiNum; i++) {
                        mUploadDataList.get(mUploadDataList.size() - i).strUploadStatu = "上传成功";
                    }
                    // The batch is added to the success tally and then cleared below, so a
                    // repeated success message relabels nothing.
                    mUploadChuiNum += mnAllChuiNum;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setChuiInfoAdapterData();
                            setUpDateNum();
                        }
                    });
                    mnAllChuiNum = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (errorcode == 3) {

            if (mUploadDataList != null && mUploadDataList.size() > 0) {
                for (int i = 1; i <= mnAllChuiNum; i++) {
                    mUploadDataList.get(mUploadDataList.size() - i).strUploadStatu = "上传失败";
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setChuiInfoAdapterData();
                        setUpDateNum();
                    }
                });
            }
            // Cleared even when the list is empty, so a failure message always ends the current
            // batch.
            mnAllChuiNum = 0;
        }
    }
}
