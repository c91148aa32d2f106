/*
 * Hosts four fragments, Frag_LBTest, Frag_LBMeter, Frag_LBGouJian and Frag_LBSetting, and switches
 * among them through changeTable. It also runs the device link in one of two modes chosen by the
 * stored loutanType flag: a classic socket path through BTReceiver, BlueService and EventBus, or a
 * BLE path through BleBlueService with this activity as the connect listener. In BLE mode,
 * incoming chunks reach initBleByteData, which reassembles length-prefixed packets, checks command
 * bytes and checksums, and advances bleBlueService.mbTeZhengCode from device info through
 * single-point data and a directory walk. Along the way it sends follow-up commands and hands
 * payloads to analyseData. Activity results and back presses are forwarded to a fragment only
 * while that fragment is the current one.
 */
package hc.louban.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.heaton.blelibrary.ble.Ble;

import hc.R;
import hc.acommon.base.Base_Activity;
import hc.acommon.base.Base_Application;
import hc.acommon.bean.Bean_Bt_SocketInfo;
import hc.acommon.bean.Bean_BusMess;
import hc.acommon.bean.Bean_RemoteDevInfo;
import hc.acommon.bluetooth.BTReceiver;
import hc.acommon.bluetooth.BleBlueService;
import hc.acommon.bluetooth.BleRssiDevice;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.bluetooth.Bt_ReadDataThread;
import hc.acommon.bluetooth.Util_Byte;
import hc.acommon.constant.Const_ActResult;
import hc.acommon.constant.Const_EventBus;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.utils.Util_BaiDuMap;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_ThreadSleep;
import hc.huitan.bean.HuiTanGJInfo;
import hc.louban.bean.Bean_LoadGJInfo;
import hc.louban.constant.Const_LBActResultCode;
import hc.louban.constant.Const_LBIntentCode;
import hc.louban.fragment.Frag_LBGouJian;
import hc.louban.fragment.Frag_LBMeter;
import hc.louban.fragment.Frag_LBSetting;
import hc.louban.fragment.Frag_LBTest;
import hc.louban.presenter.Per_Act_LouBan;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Act_LouBan  extends Base_Activity<Act_LouBan,Per_Act_LouBan> implements View.OnClickListener,
        Base_Application.BleConnectListener {
    @BindView(R.id.rb_Test)
    RadioButton m_rb_Test;
    @BindView(R.id.tv_Test)
    TextView m_tv_Test;
    @BindView(R.id.rb_Meter)
    RadioButton rb_Meter;
    @BindView(R.id.tv_Meter)
    TextView tv_Meter;
    @BindView(R.id.rb_GouJian)
    RadioButton m_rb_GouJian;
    @BindView(R.id.tv_GouJian)
    TextView m_tv_GouJian;
    @BindView(R.id.rb_Setting)
    RadioButton m_rb_Setting;
    @BindView(R.id.tv_Setting)
    TextView m_tv_Setting;
    @BindView(R.id.ll_Test)
    LinearLayout ll_Test;
    @BindView(R.id.ll_Meter)
    LinearLayout ll_Meter;
    @BindView(R.id.ll_GouJian)
    LinearLayout m_ll_GouJian;
    @BindView(R.id.ll_Setting)
    LinearLayout m_ll_Setting;
    @BindView(hc.platform.R.id.rg_buttonBtn)
    RadioGroup m_rg_buttonBtn;

    /**
     * Each fragment is created lazily and added once. currentFragment is compared by identity to
     * decide which fragment receives data, results and button refreshes.
     */
    private Fragment mTestFragment, mMeterFragment,mFrag_GouJian, mSettingFragment,currentFragment;
    private BTReceiver btReceiver;//蓝牙广播
    private Ble<BleRssiDevice> ble = null;
    private BleBlueService bleBlueService=null;
    private String TAG="Nova-楼板首页";
    /**
     * Raw receive buffer: every BLE chunk is appended here, and whole packets are cut from its
     * front as soon as enough bytes have arrived.
     */
    private List<Byte> byteList = new ArrayList<>();   //蓝牙接收数据集合
    /**
     * Complete packets waiting to be handled. Several can collect here when a reply is split
     * across packets, and they are merged later starting at byte 17.
     */
    private List<byte[]> byteListTwo = new ArrayList<>();   //蓝牙接收数据集合
    /**
     * Staging buffer with a capacity of 200 * 1024 = 204800 bytes, used to join packet payloads
     * before draining them into one array.
     */
    Util_Byte util_byte = new Util_Byte(200 * 1024);//Bytes数据集合缓存
    /**
     * Index into byteListTwo of the packet being inspected. It is advanced when a file-detail
     * reply is still incomplete and reset to 0 whenever byteListTwo is cleared.
     */
    int length = 0;
    /**
     * Name taken from the root-path reply and passed to the test fragment together with each
     * payload.
     */
    private String proName="";
    private String strPath="";
    /**
     * Position in byteStrings of the next directory to request during the directory walk. It
     * returns to 0 once all entries have been visited.
     */
    private int dirLength=0;
    /**
     * Directory entries from the root listing, split on '|'. Each entry's name is the text before
     * its first ':'.
     */
    String[] byteStrings=null;
    /**
     * Prefix, such as "/name/", that is put in front of each directory name when building a
     * listing request.
     */
    String dirPath="";
    /**
     * Static copy of this activity's Resources, set in onCreate so that code without a Context can
     * read resources after the screen has been created.
     */
    public static Resources resourcesInstance;
    /**
     * Supplies the presenter that Base_Activity exposes as mPresenter, which holds the upload map
     * and the voice and vibration flags.
     */
    @Override
    protected Per_Act_LouBan createPresenter() {
        return new Per_Act_LouBan();
    }
    /**
     * Sets up location, the classic broadcast receiver, presenter data, the first fragment and the
     * server list. It then starts the link in the mode chosen by loutanType, where true selects
     * the classic socket path and false selects BLE.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //软键盘弹出时平移布局（adjustPan）
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //初始化定位
        Util_BaiDuMap.getInstance().initLocation(getApplicationContext(),null);
        //启动定位
        Util_BaiDuMap.getInstance().startLocation();
        // Assigned before any fragment is created, so code that reads the static copy during setup
        // finds it already set.
        resourcesInstance = getResources();
        btReceiver = new BTReceiver(this);//初始化广播接收器
        mPresenter.initData();
        initView();
        initListener();
        initService();
        // A missing preference is written as true, so a fresh install starts in classic mode and
        // the checks below never see null afterwards.
        if(Util_Sp.getSpBoolean("loutanType")==null) Util_Sp.putBooleanToSp("loutanType",true);//未设置时为蓝牙传输
        // BLE mode: loads the saved BLE settings and reconnects to the last stored address.
        // EventBus is not registered on this path.
        if(Util_Sp.getSpBoolean("loutanType")!=null&&!Util_Sp.getSpBoolean("loutanType")){
            //BLE模式：初始化BLE并连接上次保存的设备
            ble=Ble.getInstance();
            bleBlueService=BleBlueService.getInstance();
            AppDatPara.setBleConnectListener(this);
            bleBlueService.initBleSp();
            // Reconnects only when an address was saved before. An empty address leaves the device
            // disconnected until one is chosen.
            if(!bleBlueService.currentBleAddress.isEmpty()){
                AppDatPara.bleConnectAddress(bleBlueService.currentBleAddress);
            }
        }else{
            //搜索蓝牙
            BlueServiceManager.bindService.startScan();
            EventBus.getDefault().register(this);//EventBus注册
            BlueService.mbConnBTAgain = true;//自动连接
            btReceiver.conBtAutoRepreat();
        }
    }


    /**
     * The binder has already attached debounced listeners to all twelve tab views. These four
     * calls replace them with this activity directly, so clicks on these four views are no longer
     * debounced.
     */
    private void initView(){
        m_rb_GouJian.setOnClickListener(this);
        m_rb_Setting.setOnClickListener(this);
        m_tv_GouJian.setOnClickListener(this);
        m_tv_Setting.setOnClickListener(this);
        //初始化Fragment
        if (mTestFragment  == null) {
            mTestFragment  = new Frag_LBTest();
        }
        //添加
        if (!mTestFragment .isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, mTestFragment)
                    .commitAllowingStateLoss();
            currentFragment = mTestFragment ;
        }
    }
    /**
     * Runs once per install, controlled by the louBanServiceFrist flag. It puts the fixed default
     * server name at the front of the stored louBan list and removes one trailing comma. For
     * example, "A," becomes "<default>,A," and then "<default>,A", and an empty list becomes
     * "<default>".
     */
    private void initService(){
        if(!Util_Sp.getSpBoolean("louBanServiceFrist",false)){
            String strServices=Util_Sp.getSpString("louBan");
            if(!strServices.contains("海创服务器")){
                strServices="海创服务器,"+strServices;
            }
            if(strServices.endsWith(",")){
                strServices=strServices.substring(0,strServices.length()-1);
            }
            Util_Sp.putStringToSp("louBan", strServices);
            Util_Sp.putBooleanToSp("louBanServiceFrist", true);
        }
    }
    /**
     * Only changes in the adapter state and the connection state matter here: both refresh the
     * connection button on the visible fragment. The other three callbacks are deliberately left
     * empty.
     */
    private void initListener(){
        //监听蓝牙开关状态 如果有变化则改变APP图标
        btReceiver.setListener(new BlueService.Lns_BTStatusListener() {
            @Override
            public void btStatus(boolean isOnAction) {
                changeBtn();
            }

            @Override
            public void btConnectStatus() {
                changeBtn();
            }

            @Override
            public void btAclDisconnected() {

            }

            @Override
            public void btDiscoveryFinished() {

            }

            @Override
            public void btFound(BluetoothDevice btDev, short rssi) {

            }
        });

    }
    /**************************************************EventBus模块开始********************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMess(Bean_BusMess busMess) {
        // Called on the main thread. A broken classic socket marks the connection as down before
        // the button is redrawn, so the fragment shows the disconnected state.
        if (busMess.what == Const_EventBus.BULETOOTHSOCKETBREAK) {
                BlueService.mbBTSocketConnflag = 0;
                changeBtn();
        }
    }
    /**************************************************EventBus模块结束*****************************************************/

    private void addOrShowFragment(Fragment fragment) {
        // Returns early when the target is already shown, so the target is never hidden. Otherwise
        // it hides the current fragment and either adds the target or shows it.
        // commitAllowingStateLoss lets this run after state has been saved instead of throwing.
        if (currentFragment == fragment) {
            return;
        }
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().hide(currentFragment)
                    .add(R.id.fragment_container, fragment)
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().hide(currentFragment).show(fragment)
                    .commitAllowingStateLoss();
        }
        currentFragment = fragment;
    }

    /**
     * Each show method creates its fragment on first use and then reuses that same instance, so
     * the fragment keeps its state across tab switches.
     */
    public void showTestFrag() {
        if (mTestFragment  == null) {
            mTestFragment  = new Frag_LBTest();
        }
        addOrShowFragment(mTestFragment );
    }
    public void showMeterFrag() {
        if (mMeterFragment == null) {
            mMeterFragment = new Frag_LBMeter();
        }
        addOrShowFragment(mMeterFragment);
    }
    public void showGouJianFrag() {
        if (mFrag_GouJian == null) {
            mFrag_GouJian = new Frag_LBGouJian();
        }
        addOrShowFragment(mFrag_GouJian);
    }



    public void showHTSettingFrag() {
        if (mSettingFragment == null) {
            mSettingFragment = new Frag_LBSetting();
        }
        addOrShowFragment(mSettingFragment);
    }
    /**
     * RadioButton点击
     * @param index
     */
    public void setRbCheck(int index) {
        // Checks exactly one tab button and highlights its label while resetting the other three.
        // An index outside 0 to 3 changes nothing.
        switch (index) {
            case 0:
                m_rb_Test.setChecked(true);
                m_tv_Test.setTextColor(getResources().getColor(R.color.color_FFC700));
                rb_Meter.setChecked(false);
                tv_Meter.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                m_rb_GouJian.setChecked(false);
                m_tv_GouJian.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                m_rb_Setting.setChecked(false);
                m_tv_Setting.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                break;
            case 1:
                m_rb_Test.setChecked(false);
                m_tv_Test.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                rb_Meter.setChecked(true);
                tv_Meter.setTextColor(getResources().getColor(R.color.color_FFC700));
                m_rb_GouJian.setChecked(false);
                m_tv_GouJian.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                m_rb_Setting.setChecked(false);
                m_tv_Setting.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                break;
            case 2:
                m_rb_Test.setChecked(false);
                m_tv_Test.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                rb_Meter.setChecked(false);
                tv_Meter.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                m_rb_GouJian.setChecked(true);
                m_tv_GouJian.setTextColor(getResources().getColor(R.color.color_FFC700));
                m_rb_Setting.setChecked(false);
                m_tv_Setting.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                break;
            case 3:
                m_rb_Test.setChecked(false);
                m_tv_Test.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                rb_Meter.setChecked(false);
                tv_Meter.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                m_rb_GouJian.setChecked(false);
                m_tv_GouJian.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                m_rb_Setting.setChecked(true);
                m_tv_Setting.setTextColor(getResources().getColor(R.color.color_FFC700));
                break;

        }
    }
    /**
     * In BLE mode, re-registers this activity as the connect listener and redraws the button. When
     * the BLE status is 2, it asks the device for its info again, which restarts the exchange
     * handled by initBleByteData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //当前是否为BLE模式
        if(Util_Sp.getSpBoolean("loutanType")!=null&&!Util_Sp.getSpBoolean("loutanType")){
            AppDatPara.setBleConnectListener(this);
            changeBtn();
            if (bleBlueService.getConnectStatus()== 2){
                boolean isSend=AppDatPara.write(Bean_Bt_SocketInfo.getInstance().initDevCommand("INFO"));//读取设备版本信息
                Log.e(TAG,"fa发送"+isSend);
            }
        }
    }
    /**
     * Only the test and meter fragments show a connection button. When the GouJian or settings
     * fragment is current, nothing is redrawn.
     */
    private void changeBtn() {
        if (currentFragment == mTestFragment) {
            ((Frag_LBTest) mTestFragment).setBtBtnImg();
        } else if (currentFragment == mMeterFragment) {
            ((Frag_LBMeter) mMeterFragment).setBtBtnImg();
        }
    }
    //设置电台蓝牙类型
    public void setLaBaType(boolean isbt){
        // Switches the link mode at runtime and persists it. Both branches then clear the classic
        // connection flag, the current address and the saved StrBTAdr_LB address, and force any
        // BLE connection to disconnected.
        Log.e(TAG,"蓝牙类型："+isbt);
        // To BLE: gets the BLE singletons if they are still missing, closes the classic socket and
        // stops the classic broadcast receiver.
        if (!isbt){
            if (ble==null){
                ble=Ble.getInstance();
            }
            if (bleBlueService==null){
                bleBlueService=BleBlueService.getInstance();
            }
            AppDatPara.setBleConnectListener(this);
            BlueServiceManager.bindService.closeSocket();
            btReceiver.unRegisterListener();
        }else {
            //开启蓝牙广播
            btReceiver.registerListener();
            // To classic: re-registers the receiver, reattaches the status listener and starts
            // scanning. A BLE connection whose status is not 0 is cancelled first.
            initListener();
            //搜索蓝牙
            BlueServiceManager.bindService.startScan();
            //断开当前连接
            if (ble!=null&&bleBlueService!=null&&bleBlueService.getConnectStatus()!=0){//0:断开连接
                AppDatPara.bleCancleConn();//结束蓝牙连接
            }
        }
        BlueService.mbBTSocketConnflag = 0;
        BlueService.strCurrBtAddr="";
        Util_Sp.putStringToSp("StrBTAdr_LB", "");
        Util_Sp.putBooleanToSp("loutanType", isbt);
        // bleBlueService exists only if BLE was used in this session. If it does, its status is
        // set to 0 and all BLE devices are disconnected.
        if (bleBlueService!=null){
            bleBlueService.setConnectStatus(0);
            ble.disconnectAll();
        }
    }

    /**
     * The voice and vibration setters mirror each value into the presenter and persist it under
     * voiceKey or zhenDongKey. The getters read only the presenter copy.
     */
    public boolean getVoiceValue(){
        return mPresenter.isCanVoice;
    }
    public void setVoiceValue(boolean isCanVoice){
        mPresenter.isCanVoice=isCanVoice;
        Util_Sp.putBooleanToSp("voiceKey", isCanVoice);
    }
    public boolean getZhenDong(){
        return mPresenter.isCanZhenD;
    }
    public void setZhenDongValue(boolean isCanZhenD){
        mPresenter.isCanZhenD=isCanZhenD;
        Util_Sp.putBooleanToSp("zhenDongKey", isCanZhenD);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the first back press, not on key repeats, a read in progress on the meter fragment is
        // stopped. The default handling still runs afterwards, so the back press still closes the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (currentFragment == mMeterFragment && mMeterFragment != null) {
                ((Frag_LBMeter) mMeterFragment).stopLoadingRead();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode selects the action, and requestCode is ignored. Every branch acts only
        // if the target fragment is current, so results that arrive while another tab is shown are
        // dropped.
        if(resultCode==10){//更新构件
            if (currentFragment == mFrag_GouJian && mFrag_GouJian != null) {
                ((Frag_LBGouJian) mFrag_GouJian).mPresenter.updateAllGJByAll();
            }
        }
        if(resultCode==1){//刷新测试界面
            if (mTestFragment != null && currentFragment == mTestFragment) {
                // Refreshes the test fragment with the first cached component, and only when the
                // cache holds at least one entry.
                if (Bean_LoadGJInfo.getInstance().listAllGJ!=null&&Bean_LoadGJInfo.getInstance().listAllGJ.size()>0){
                    ((Frag_LBTest) mTestFragment).mPresenter.backToRefresh(Bean_LoadGJInfo.getInstance().listAllGJ.get(0));
                }
            }
        }
        // The extra strLBAnalyzeResultVal chooses the refresh: "del" reloads the limited list and
        // shows a toast, while "save" and "upload" refresh the component info.
        if(resultCode==Const_LBActResultCode.ACT_GJ_ANALYZE){//删除、上传、保存成功
            if(data.getStringExtra("strLBAnalyzeResultVal").equals("del")){
                if (currentFragment == mFrag_GouJian && mFrag_GouJian != null) {
                    ((Frag_LBGouJian) mFrag_GouJian).mPresenter.updateGJBylimit();
                    showToast(getStr(R.string.str_delSucc));
                }
            }else if(data.getStringExtra("strLBAnalyzeResultVal").equals("save")||data.getStringExtra("strLBAnalyzeResultVal").equals("upload")){
                if (currentFragment == mFrag_GouJian && mFrag_GouJian != null) {
                    ((Frag_LBGouJian) mFrag_GouJian).updateGJInfo();
                }
            }
        }
        if(resultCode==Const_ActResult.ACT_PICTURE_SAVE){//刷新构件信息
            if (currentFragment == mFrag_GouJian && mFrag_GouJian != null) {
                ((Frag_LBGouJian) mFrag_GouJian).updateGJInfo();
            }
        }
        // This is the only branch that checks data for null. It does not check which fragment is
        // current before passing the value to the settings fragment.
        if(resultCode==Const_LBIntentCode.ZONGTOFEN&&data!=null){//设置界面返回的结果
            ((Frag_LBSetting)mSettingFragment).setResultData(data.getStringExtra("zongJumpFen"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each tab has three views (button, label and layout) that all lead to the same switch.
     * Leaving for tabs 1 to 3 goes through isTestHaveData so that unsaved test data can be handled
     * first.
     */
    @Override
    @OnClick({R.id.rb_Test,R.id.tv_Test,R.id.ll_Test, R.id.rb_Meter,R.id.tv_Meter, R.id.ll_Meter,
            R.id.rb_GouJian,R.id.tv_GouJian, R.id.ll_GouJian,
            R.id.rb_Setting,R.id.tv_Setting, R.id.ll_Setting})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_Test://首页
            case R.id.tv_Test:
            case R.id.ll_Test:
                // Returning to the test tab always switches immediately and then empties the
                // shared component cache.
                changeTable(0);
                //清除所有构件缓存
                Bean_LoadGJInfo.getInstance().listAllGJ.clear();
                break;
            case R.id.rb_Meter://自记仪模块
            case R.id.tv_Meter:
            case R.id.ll_Meter:
                isTestHaveData(1);
                break;
            case R.id.rb_GouJian://构件编辑
            case R.id.tv_GouJian:
            case R.id.ll_GouJian:
                isTestHaveData(2);
                break;
            case R.id.rb_Setting:
            case R.id.tv_Setting:
            case R.id.ll_Setting:
                isTestHaveData(3);
                break;
        }

    }

    /**
     * 从自记仪直接跳转构件编辑界面
     */
    public void meterToGouJian(){
        // Creates the GouJian fragment early when needed, so the flag can be set on it before
        // changeTable shows it.
        if (mFrag_GouJian  == null) {
            mFrag_GouJian  = new Frag_LBGouJian();
        }
        ((Frag_LBGouJian)mFrag_GouJian).setFlagMaterToThere(true);
        changeTable(2);
    }
    /**
     * A null map reads the presenter's upload map. A non-null map replaces it and the method
     * returns null.
     */
    public Map<String,String> setOrGetUpLoadMap(Map<String,String> map){
        if(map==null){
            return mPresenter.getUpLaodMap();
        }
        mPresenter.setUpLaodMap(map);
        return null;
    }
    /**
     * @param type 要点击的按钮
     */
    private void isTestHaveData(int type) {
        // Asks before leaving only when the test fragment is current, its presenter reports data
        // from the device, and the target is not tab 0. In every other case it switches directly.
        if (mTestFragment != null && currentFragment == mTestFragment && type != 0) {
            if (((Frag_LBTest) mTestFragment).mPresenter.getIsGetBtData()) {
                new Dlg_Alert(this, getStr(R.string.str_ifSaveGj), getStr(R.string.str_save), getStr(R.string.str_cancel), true, new Dlg_Alert.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // On confirm, the target tab is passed to saveData with 40 added, and
                        // changeTable removes the 40 again. For example, tab 2 is sent as 42 and
                        // maps back to 2.
                        if (confirm) {
                            //保存后再切换，目标页加40传递
                            ((Frag_LBTest) mTestFragment).mPresenter.saveData(40 + type);
                        } else {
                            // Cancel switches without saving.
                            changeTable(type);
                        }
                        dialog.dismiss();
                    }
                }).show();
            } else {
                changeTable(type);
            }
        } else {
            changeTable(type);
        }
    }

    /**
     * Accepts either a plain tab index or one offset by 40. For example, 43 becomes 3, which
     * updates the buttons and shows the settings fragment.
     */
    public void changeTable(int type) {
        if (type >= 40) {
            type = type - 40;
        }
        setRbCheck(type);
        if (type == 0) {
            showTestFrag();
        } else if (type == 1) {
            showMeterFrag();
        } else if (type == 2) {
            showGouJianFrag();
        } else if (type == 3) {
            showHTSettingFrag();
        }
    }
    /**
     * Clears the permission to change data and its persisted bModifyData flag, then tears down the
     * link according to the mode stored at this moment.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //设置为不可修改数据
        AppDatPara.isCanLBChangData=false;
        Util_Sp.putBooleanToSp("bModifyData", false);
        if(Util_Sp.getSpBoolean("loutanType")!=null&&!Util_Sp.getSpBoolean("loutanType")){
            // The registration check is needed because EventBus is registered only on the classic
            // path in onCreate. It covers the case where the mode was switched to BLE later in the
            // session.
            if(EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().unregister(this);//EventBus注销
            }
            if (ble!=null){
                //在断开前调用此方法存储数据
                if (bleBlueService!=null){
                    // Disconnects only when the status is not 0, and then stores the current BLE
                    // address so that the next onCreate can reconnect to it.
                    if (bleBlueService.getConnectStatus()!=0){//0:断开连接
                        AppDatPara.bleCancleConn();//结束蓝牙连接
                    }
                    bleBlueService.setSpBleArress();
                }
            }
        }else{
            // Classic teardown: closes the socket and disables automatic reconnection before
            // unregistering from EventBus.
            BlueServiceManager.bindService.closeSocket();
            BlueService.mbConnBTAgain = false;
            EventBus.getDefault().unregister(this);//EventBus注销
        }
    }
    /**
     * Receives one BLE chunk, which need not align with packet boundaries. Each call extracts at
     * most one complete packet, or discards one byte when the header does not match, so the bytes
     * left over wait for the next chunk.
     */
    @Override
    public void initBleByteData(byte[] workInfo) {//workInfo蓝牙数据
        String testgetString = new String(workInfo);
        Log.e(TAG,testgetString.length()+"       "+testgetString+"        特征码："+(int)bleBlueService.mbTeZhengCode);
        for(int i=0;i<workInfo.length;i++){
            byteList.add(workInfo[i]);   //先把收到的数据放进去
        }
        // Fewer than 7 bytes cannot hold the 3-byte header and the 4-byte length field, so the
        // method waits for more data.
        if(byteList.size()<7){
            return;
        }
        // All three header bytes must match. Otherwise a single leading byte is dropped at the
        // end, and the buffer moves toward the next header by one byte per call.
        if(byteList.get(0)==72&&byteList.get(1)==67&&byteList.get(2)==65){//判断是否以HCA开头，如果不是则抛弃收到的时候第一个数据
            // A buffer of exactly 7 bytes is not handled yet, because the comparison is strict: it
            // waits for a further chunk.
            if(byteList.size()>7){
                byte[] data = new byte[7];
                for(int i=0;i<data.length;i++){
                    data[i]=byteList.get(i);
                }
                // The four bytes starting at index 3 are converted into the total packet length,
                // header included.
                byte[] arr1= Util_BytesTransUtil.getInstance().GetPartByte(data,3,4); //获取第3到第7的个位数占4位的数据
                int dataInt = Util_BytesTransUtil.getInstance().getInt(arr1,true);
                Log.e(TAG,"长度1："+dataInt+"长度2："+byteList.size());
                // Lengths of 7 or less are ignored. A packet is cut only after all of its bytes
                // have arrived, and only one packet is cut per call.
                if(dataInt>7&&byteList.size()>=dataInt){
                    byte [] byteArr=new byte[dataInt];//需要设置大小
                    for(int j=0;j<dataInt;j++){
                        byteArr[j]=byteList.get(j);
                    }
                    byteListTwo.add(byteArr);
                    // Removes the consumed packet from the front of the buffer, so the next header
                    // starts at index 0.
                    byteList.subList(0,dataInt).clear();
                    String packetString=new String(byteArr);
                    // Device-info reply. The text must split on commas into at least three parts
                    // with SOFT in the second, bytes 14 and 15 must match the RD command code, and
                    // byte 13 must equal the checksum from Bt_ReadDataThread.
                    if(byteListTwo.size()>0&&(packetString.contains(",")&&packetString.split(",").length>2&&packetString.split(",")[1].contains("SOFT")&&byteListTwo.get(length)[14]==Bean_Bt_SocketInfo.getInstance().bArrRD[0]&&byteListTwo.get(length)[15]==Bean_Bt_SocketInfo.getInstance().bArrRD[1])&&byteArr.length>=16
                            &&byteArr[13]==Bt_ReadDataThread.getCRC(byteArr)){//获取设备信息
                        // Skips the 16 bytes of header and command, then splits the rest on commas
                        // into device number, software version and hardware version.
                        byte[] byteArrAdd = new byte[byteArr.length-16]; //16是不需要的数据
                        System.arraycopy(byteArr,16,byteArrAdd,0,byteArrAdd.length);
                        String strInfo=Util_BytesTransUtil.getInstance().getString(byteArrAdd);
                        String[] arrInfo=strInfo.split(",");
                        byteListTwo.clear();
                        if(arrInfo!=null&&arrInfo.length>2){
                            // Each field drops a fixed-length prefix (3, 5 and 3 characters)
                            // before trimming.
                            Bean_RemoteDevInfo.getInstance().strDevNo=arrInfo[0].substring(3).trim();//设备编号
                            Bean_RemoteDevInfo.getInstance().strSoft=arrInfo[1].substring(5).trim();//软件版本
                            Bean_RemoteDevInfo.getInstance().strHD=arrInfo[2].substring(3).trim();//硬件版本
                        }
                        if(BlueServiceManager.bindService!=null&&BlueServiceManager.bindService.getReadBTDataListener()!=null){
                            BlueServiceManager.bindService.getReadBTDataListener().readBTDeviceNO();
                        }
                        // Moves to the data-start state and sends the enable command with argument
                        // 0x01. The next OK reply then switches to single-point mode.
                        bleBlueService.mbTeZhengCode= bleBlueService.BT_GET_DATA_START;
                        //发送使能命令
                        boolean isSend=AppDatPara.write(Bean_Bt_SocketInfo.getInstance().initSEnCommand((byte)0x01));//启动使能命令
                        Log.e(TAG,"开启使能"+isSend);
                    }
                    // Root-path reply (FN command). While the test fragment is current, it
                    // requests the path after the first ':' and stores proName. For example, text
                    // ending in ":/A/B" gives the path "/A/B" and the proName "B".
                    if(byteListTwo.size()>0&&(byteListTwo.get(length)[14]==Bean_Bt_SocketInfo.getInstance().bArrFN[0]&&byteListTwo.get(length)[15]==Bean_Bt_SocketInfo.getInstance().bArrFN[1])){//获取文件根目录
                        //发送读取数据命令
                        if(currentFragment == mTestFragment && mTestFragment  != null){
                            AppDatPara.write(Bean_Bt_SocketInfo.getInstance().initPathCommand((byte)0,(byte)0x00,new String(byteListTwo.get(length)).split(":")[1]));
                            Log.e(TAG,new String(byteListTwo.get(length)).split(":")[1]);
                            proName=new String(byteListTwo.get(length)).split("/")[2];
                        }
                        // Any FN reply clears pending packets and resets the packet index,
                        // whichever fragment is current.
                        byteListTwo.clear();
                        length=0;
                    }if(byteListTwo.size()>0&&(byteListTwo.get(length).length>18&&Bean_Bt_SocketInfo.getInstance().bArrOk[0]==byteListTwo.get(length)[17]&&Bean_Bt_SocketInfo.getInstance().bArrOk[1]==byteListTwo.get(length)[18])){
                        //合并所有分包中第17位之后的数据
                        for(int i=0;i<byteListTwo.size();i++){
                            // OK reply, where bytes 17 and 18 match the OK code. The payload from
                            // byte 17 of every buffered packet is appended in order, so a reply
                            // split across several packets is joined into one array.
                            for(int j=17;j<byteListTwo.get(i).length;j++){
                                util_byte.add(byteListTwo.get(i)[j]);
                            }
                        }
                        // Draining the staging buffer empties it for the next reply.
                        byte[] byteAll = new byte[util_byte.length()];
                        for (int i=0;i<byteAll.length;i++){
                            byteAll[i] = util_byte.poll();
                        }
                        byteListTwo.clear();
                        length=0;

                        // First OK after enabling: switches to single-point mode, records the
                        // device name and stops processing this call.
                        if(bleBlueService.mbTeZhengCode==bleBlueService.BT_GET_DATA_START){
                            bleBlueService.mbTeZhengCode=bleBlueService.BT_GET_DANDIAN_DATA;
                            HuiTanGJInfo.getInstance().setStrDeviceName(bleBlueService.getDevName() );
                            return;
                        }else if(bleBlueService.mbTeZhengCode==bleBlueService.BT_GET_ROOT_DIR_NAME){
                            //当前是蓝牙遍历文件根目录名称
                            String strRootDir=new String(byteAll).replace("OK","").split(":")[0];
                            Log.e(TAG,"文件根目录："+strRootDir);
                            // When the root is one of the two known directory names, its listing
                            // is requested and dirPath is set to "/root/". Any other root reply is
                            // treated as a '|'-separated list of directories and is walked one by
                            // one.
                            if(strRootDir.equals("HD851")||strRootDir.equals("HD91")){
                                //发送读取数据命令
                                AppDatPara.write(Bean_Bt_SocketInfo.getInstance().initPathCommand((byte)1,(byte)0x00,"/"+strRootDir+"/?"));
                                dirPath="/"+strRootDir+"/";
                                Log.e(TAG,"读取问目录："+strRootDir+"---"+dirPath);
                            }else{
                                //根目录名称不为HD851或HD91时，按目录列表逐个读取
                                byteStrings=new String(byteAll).split("\\|");
                                // Walk start: the listing is shown, the first entry at index
                                // dirLength is requested as dirPath plus its name plus "/?",
                                // strPath records the full path, and the index advances.
                                analyseData(byteAll,dirLength);
                                if(byteStrings.length==0){
                                    strPath=new String(byteAll).split(":")[0];
                                }else{
                                    strPath=byteStrings[dirLength].split(":")[0];
                                }
                                bleBlueService.mbTeZhengCode=bleBlueService.BT_GET_FILE_DIR_NAME;
                                AppDatPara.write(Bean_Bt_SocketInfo.getInstance().initPathCommand((byte)1,(byte)0x00,dirPath+strPath+"/?"));
                                strPath=dirPath+strPath;
                                Log.e(TAG,strPath);
                                dirLength++;

                            }

                        }else if(bleBlueService.mbTeZhengCode==bleBlueService.BT_GET_FILE_DIR_NAME){
                            //当前是蓝牙遍历文件目录
                            if(dirLength==byteStrings.length){
                                // After every entry has been requested, the next listing reply
                                // resets the index to 0 and ends the walk without being displayed.
                                dirLength=0;
                                return;
                            }
                            // Shows the listing just received, then requests the next directory if
                            // any remain, updating strPath to match.
                            analyseData(byteAll,dirLength);
                            if(dirLength<byteStrings.length){//判断是否已经读取到
                                byte []bPath=Bean_Bt_SocketInfo.getInstance().initPathCommand((byte)1,(byte)0x00,dirPath+byteStrings[dirLength].split(":")[0]+"/?");
                                AppDatPara.write(bPath);
                                Log.e(TAG,"文件详情/HD91/"+byteStrings[dirLength].split(":")[0]+"/?");
                                strPath=dirPath+byteStrings[dirLength].split(":")[0];
                                dirLength++;

                            }
                        }else if(bleBlueService.mbTeZhengCode==bleBlueService.BT_GET_FILE_DATA){//读取单个文件数据

                            // Single-file mode: the merged file contents are passed on unchanged.
                            analyseData(byteAll,dirLength);
                        }
                    }
                    // File-detail reply (RD command). A chunk that does not end in OK means more
                    // packets follow.
                    if(byteListTwo.size()>0&&(byteListTwo.get(length)[14]==Bean_Bt_SocketInfo.getInstance().bArrRD[0]&&byteListTwo.get(length)[15]==Bean_Bt_SocketInfo.getInstance().bArrRD[1])){//获取文件详情
                        if(!testgetString.endsWith("OK")){//是否有下一包数据
                            // While walking directories, each partial reply is merged and
                            // displayed immediately. In other states the packet index moves
                            // forward, so the next check looks at the following buffered packet.
                            if(bleBlueService.mbTeZhengCode==bleBlueService.BT_GET_FILE_DIR_NAME){
                                //当前是分包数据
                                for(int i=0;i<byteListTwo.size();i++){
                                    for(int j=17;j<byteListTwo.get(i).length;j++){
                                        util_byte.add(byteListTwo.get(i)[j]);
                                    }
                                }
                                byte[] byteAll = new byte[util_byte.length()];
                                for (int i=0;i<byteAll.length;i++){
                                    byteAll[i] = util_byte.poll();
                                }
                                byteListTwo.clear();
                                length=0;
                                analyseData(byteAll,dirLength);
                            }else{
                                length++;
                            }

                        }
                    }
                    if(bleBlueService.mbTeZhengCode==bleBlueService.BT_GET_DANDIAN_DATA){
                        // Single-point data is accepted only when byte 13 equals this class's
                        // getCRC of the packet and bytes 14 and 15 match the DT command code.
                        if (byteListTwo.size()>0&&getCRC(byteListTwo.get(length))==byteListTwo.get(length)[13]&&byteListTwo.get(length)[14]==Bean_Bt_SocketInfo.getInstance().bArrDT[0]&&byteListTwo.get(length)[15]==Bean_Bt_SocketInfo.getInstance().bArrDT[1]){//获取单点数据
                            // Length is read big-endian from bytes 3 to 6. For example, the bytes
                            // 0, 0, 0, 40 give 40, and 40 - 17 = 23 payload bytes are copied from
                            // index 17.
                            int dataLength=(byteListTwo.get(length)[3] & 0xff) << 24 | (byteListTwo.get(length)[4] & 0xff) << 16 | (byteListTwo.get(length)[5] & 0xff) << 8 | (byteListTwo.get(length)[6] & 0xff);
                            byte[] packet = byteListTwo.get(length);
                            byteListTwo.clear();
                            length=0;
                            // A length below 17 or beyond the packet size is rejected, which keeps
                            // the copy inside the packet.
                            if(dataLength>=17&&dataLength<=packet.length){
                                byte[] byteArrAdd = new byte[dataLength-17]; //17是不需要截取的数据
                                System.arraycopy(packet,17,byteArrAdd,0,byteArrAdd.length);
                                analyseData(byteArrAdd,dirLength);
                            }
                        }
                    }

                }

            }
        }else{
            byteList.remove(0);   //否则就抛弃数据,可以减少俺详细分析的错误
        }

    }
    /**
     * The length parameter receives the directory index dirLength. It hides the packet-index field
     * of the same name.
     */
    private void analyseData(byte[] byteData,int length){
        // The test fragment receives every payload while it is current.
        if(currentFragment == mTestFragment && mTestFragment  != null) {
            ((Frag_LBTest) mTestFragment).displayRxData(proName, byteData);
        }
        // In single-file mode the payload goes to the meter fragment even when that fragment is
        // not shown. Otherwise the meter fragment receives the payload only while current,
        // together with the current path and directory index.
        if(bleBlueService.mbTeZhengCode==bleBlueService.BT_GET_FILE_DATA){//读取单个文件数据
            ((Frag_LBMeter)mMeterFragment).readDataBle(byteData);
        }else if(currentFragment == mMeterFragment && mMeterFragment != null) {
            ((Frag_LBMeter) mMeterFragment).displayRxData(strPath, length, byteData);
        }
    }
    //校验码：除第13位外所有字节按无符号相加，再加上长度后除以2
    public static byte getCRC(byte[] date) {
        // Example: for a 16-byte packet where byte 0 is 0xFF and all other bytes are 0, the sum is
        // 255, adding 16 gives 271, and halving gives 135, which casts to the byte -121.
        int len_all=0;
        for(int i=0;i<date.length;i++){
            if(i==13){
                continue;
            }
            // Negative Java bytes are lifted into 0 to 255 by adding 256, so 0xFF counts as 255
            // and not as -1.
            if(date[i]<0){
                len_all=len_all+date[i]+256;
            }else{
                len_all = len_all + date[i];
            }
        }
        // Integer division drops the remainder, and the cast keeps only the low 8 bits of the
        // result.
        return (byte) ((len_all + date.length) / 2);
    }

    /**
     * Retries the saved address every 5000 ms after each failure, so a device that stays out of
     * reach keeps being retried.
     */
    @Override
    public void connectFailed(final BleRssiDevice bleDevice, int scanState) {
        // Runs on the main looper, so the retry and the button refresh happen on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the retry once the screen is closing.
                if (isFinishing()) {
                    return; // the screen closed while the reconnect was pending
                }
                AppDatPara.bleConnectAddress(bleBlueService.currentBleAddress);
                Log.e(TAG,"连接失败："+bleDevice.getConnectionState());
                bleBlueService.setConnectStatus(bleDevice.getConnectionState());
                changeBtn();
            }
        }, 5000);
    }

    @Override
    public void onServicesDiscovered(BleRssiDevice bleDevice) {
        // Services are now usable, so the device-info request is sent from here. Its reply starts
        // the state sequence in initBleByteData.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                changeBtn();
                boolean isSend=AppDatPara.write(Bean_Bt_SocketInfo.getInstance().initDevCommand("INFO"));//读取设备版本信息
                Log.e(TAG,"fa发送"+isSend);
            }
        });
    }

    /**
     * Connection state changes need no handling here.
     */
    @Override
    public void connectChanaged(final BleRssiDevice bleDevice) {}

    /**
     * Layout that Base_Activity inflates. It must contain every id the binder looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.act_louban;
    }
}
