/*
 * Drives a screen of four tab fragments sharing one container, an action bar for the GouJian list,
 * and a device link over either classic Bluetooth or BLE, chosen by the stored "labaType" flag
 * (false selects BLE). onCreate sets up the link and adds the Test fragment; tab clicks then go
 * through isTestHaveData and setRbCheck, which hide the current fragment and add or show the
 * chosen one. BLE chunks arrive in initBleByteData and go to one of two parsers depending on the
 * device name. Both parsers buffer partial frames in fields, advance bleBlueService.mbTeZhengCode
 * as replies arrive, and hand payloads to analyseData, which passes them to whichever fragment is
 * visible.
 */
package hc.laba.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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
import hc.acommon.bean.Bean_Para;
import hc.acommon.bean.Bean_RemoteDevInfo;
import hc.acommon.bluetooth.BTReceiver;
import hc.acommon.bluetooth.BleBlueService;
import hc.acommon.bluetooth.BleRssiDevice;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.bluetooth.Bt_ReadDataThread;
import hc.acommon.bluetooth.Util_Byte;
import hc.acommon.constant.Const_ActResult;
import hc.acommon.constant.Const_Para;
import hc.acommon.utils.Util_BaiDuMap;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_ThreadSleep;
import hc.laba.constant.Const_LaBaActResultCode;
import hc.laba.fragment.Frag_LaBaBTData;
import hc.laba.fragment.Frag_LaBaGouJian;
import hc.laba.fragment.Frag_LaBaSetting;
import hc.laba.fragment.Frag_LaBaTest;
import hc.laba.presenter.Per_Frag_LaBa;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Act_LaBa extends Base_Activity<Act_LaBa, Per_Frag_LaBa> implements View.OnClickListener, BlueService.Lns_BTStatusListener, Base_Application.BleConnectListener {

    /**
     * Static, so it outlives any one instance of this activity. It is assigned from getResources()
     * in onCreate and is null before that.
     */
    public static Resources resourcesInstance = null;
    @Override
    protected int getLayoutId() {
        return R.layout.act_laba;
    }

    @BindView(R.id.rb_Test)
    RadioButton m_rb_Test;
    @BindView(R.id.ll_Test)
    LinearLayout m_ll_Test;
    @BindView(R.id.tv_Test)
    TextView m_tv_Test;
    @BindView(R.id.rb_BTData)
    RadioButton m_rb_BTData;
    @BindView(R.id.ll_BTData)
    LinearLayout m_ll_BTData;
    @BindView(R.id.tv_BTData)
    TextView m_tv_BTData;
    @BindView(R.id.rb_GouJian)
    RadioButton m_rb_GouJian;
    @BindView(R.id.ll_GouJian)
    LinearLayout m_ll_GouJian;
    @BindView(R.id.tv_GouJian)
    TextView m_tv_GouJian;
    @BindView(R.id.rb_Setting)
    RadioButton m_rb_Setting;
    @BindView(R.id.ll_Setting)
    LinearLayout m_ll_Setting;
    @BindView(R.id.tv_Setting)
    TextView m_tv_Setting;
    @BindView(hc.platform.R.id.rg_buttonBtn)
    RadioGroup m_rg_buttonBtn;

    /**
     * The fragment now shown in fragment_container. Clicks, back presses and incoming data are
     * routed by comparing this reference with the four fragment fields. initView sets it first, so
     * it is non-null after onCreate.
     */
    private Fragment currentFragment;
    /**
     * Each tab fragment is created lazily on first use and then kept. mTestFragment is always
     * created in initView, so code that casts it without a null check relies on onCreate having
     * run.
     */
    private Fragment mTestFragment;
    private Fragment mBTDataFragment;
    private Fragment mGouJianFragment;
    private Fragment mSettingFragment;

    @BindView(R.id.tv_ShareRar_cancel)
    Button m_tv_ShareRar_cancel;
    @BindView(R.id.tv_SaveRar_cancel)
    Button m_tv_SaveRar_cancel;
    @BindView(R.id.tv_delGJ_cancel)
    Button m_tv_delGJ_cancel;
    @BindView(R.id.tv_UploadGJ_cancel)
    Button m_tv_UploadGJ_cancel;
    @BindView(R.id.ll_ShareRar)
    LinearLayout m_ll_ShareRar;
    @BindView(R.id.ll_SaveRar)
    LinearLayout m_ll_SaveRar;
    @BindView(R.id.ll_delGJ)
    LinearLayout m_ll_delGJ;
    @BindView(R.id.ll_UploadGJ)
    LinearLayout m_ll_UploadGJ;
    @BindView(R.id.tv_SaveRar)
    Button m_tv_SaveRar;
    @BindView(R.id.tv_ShareRar)
    Button m_tv_ShareRar;
    @BindView(R.id.tv_delGJ)
    Button m_tv_delGJ;
    @BindView(R.id.tv_UploadGJ)
    Button m_tv_UploadGJ;
    /**
     * Both fields stay null in classic mode until setLaBaType(false). Every assignment of one is
     * paired with an assignment of the other, so ble is non-null whenever bleBlueService is.
     */
    private Ble<BleRssiDevice> ble = null;
    private BleBlueService bleBlueService = null;
    private String TAG = "Demo-拉拔首页";
    /**
     * Byte queue shared by both parsers. Each use adds a payload and then polls exactly length()
     * bytes back out, so the queue is empty again before its next use.
     */
    Util_Byte util_byte = new Util_Byte(1024 * 200);
    @Override// ④第一次绑定上下文对象（在这里做初始化操作）
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //将上下文传给百度百图定位工具
        Util_BaiDuMap.getInstance().initLocation(getApplicationContext(),null);
        //加载首页界面
        initView();
        // Seeds the server list once, before any fragment reads it.
        initService();
        resourcesInstance = getResources();
        mBTReceiver = new BTReceiver(this);
        mBTReceiver.setListener(this);
        //区分蓝牙传输/低功耗蓝牙（未设置时为蓝牙传输）
        if(Util_Sp.getSpBoolean("labaType")==null) Util_Sp.putBooleanToSp("labaType",true);
        // A missing flag has just been written as true, so only a stored false selects BLE here.
        // onDestroy unboxes the same flag and relies on it being non-null after this point.
        if(Util_Sp.getSpBoolean("labaType")!=null&&!Util_Sp.getSpBoolean("labaType")){
            //false低功耗蓝牙
            ble = Ble.getInstance();
            bleBlueService = BleBlueService.getInstance();
            AppDatPara.setBleConnectListener(this);
            bleBlueService.initBleSp();
            //直接连接上次连接的adress
            if(!bleBlueService.currentBleAddress.isEmpty()){
                // Reconnects straight away to the last stored BLE address when there is one.
                // Failures come back through connectFailed, which retries the same address.
                AppDatPara.bleConnectAddress(bleBlueService.currentBleAddress);
            }
        }else{
            //true蓝牙传输
            if (BlueServiceManager.bindService != null) {
                //BT的扫描服务
                //app进入首页，判断设备是否与当前选择的设备一致，不一致则取消重连
                if(BlueServiceManager.bindService.getBTName().length()>2 && !BlueServiceManager.bindService.getBTName().contains(Const_Para.APPS_INFO[Bean_Para.nSelAppIndex][2])){
                    // A current link is closed when its device name is longer than two characters
                    // and lacks the selected app's APPS_INFO[Bean_Para.nSelAppIndex][2] text.
                    // Names of two characters or fewer are never compared, so an empty or short
                    // name keeps the socket open.
                    BlueServiceManager.bindService.closeSocket();
                }
                // Scanning starts whether or not the socket was closed above.
                BlueServiceManager.bindService.startScan();
            }
            //允许蓝牙自动重连
            BlueService.mbConnBTAgain = true;
            //开启蓝牙自动重连
            mBTReceiver.conBtAutoRepreat();
        }

        mPresenter.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //false低功耗蓝牙
        if(Util_Sp.getSpBoolean("labaType")!=null&&!Util_Sp.getSpBoolean("labaType")){
            // The BLE listener is registered again on every resume, not only in onCreate, so
            // callbacks reach this activity while it is in front.
            AppDatPara.setBleConnectListener(this);
            //低功耗蓝牙连接状态判断
            Log.e(TAG,"蓝牙连接状态："+bleBlueService.getConnectStatus());
            // Only when getConnectStatus() returns 2, the same value onServicesDiscovered checks,
            // is the device asked for its info again. Names containing "MD" or "HCD10S" get the
            // text command "INFO?\r\n" through initDevCommandNB; other devices get
            // initDevCommand("INFO"). initBleByteData uses the same name test to choose the
            // parser, so the command form and the reply parser always match.
            if(bleBlueService.getConnectStatus()==2) {
                if(bleBlueService.getDevName().contains("MD") || bleBlueService.getDevName().contains("HCD10S")){
                    boolean bResult = AppDatPara.write(Bean_Bt_SocketInfo.getInstance().initDevCommandNB("INFO?\r\n"));//获取仪器信息
                    Log.e(TAG, "获取仪器详情---" +bResult);
                }else {
                    boolean bResult = AppDatPara.write(Bean_Bt_SocketInfo.getInstance().initDevCommand("INFO"));//获取仪器信息
                    Log.e(TAG, "获取仪器详情：---" + bResult);
                }
            }
        }else{
            //true蓝牙传输
            if(BlueService.mbBTSocketConnflag==0){
                //开启蓝牙自动重连
                mBTReceiver.conBtAutoRepreat();
            }
        }
        //设置蓝牙连接状态图片
        if(currentFragment == mTestFragment){
            ((Frag_LaBaTest)mTestFragment).setBtBtnImg();
        }else if(currentFragment == mBTDataFragment){
            ((Frag_LaBaBTData)mBTDataFragment).setBtBtnImg();
        }
    }

    /**
     * 添加默认服务器
     */
    private void initService(){
        // The body runs once per install, guarded by the "labaServiceFrist" flag. The default
        // server name is put first unless it is already present, and one trailing comma is
        // removed. Example: a stored "A,B," gets the default prepended and then loses its final
        // comma, leaving three entries: the default, A and B.
        if(!Util_Sp.getSpBoolean("labaServiceFrist",false)){
            String labaService = Util_Sp.getSpString("labaService");
            if(!labaService.contains("海创服务器")) {
                labaService = "海创服务器,"+labaService;
            }
            if(labaService.endsWith(",")){
                labaService = labaService.substring(0,labaService.length()-1);
            }
            Util_Sp.putStringToSp("labaService",labaService);
            Util_Sp.putBooleanToSp("labaServiceFrist",true);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /***
     * 加载首页界面
     */
    private void initView() {
        //设置Rb和Tv点击事件
        m_rb_Test.setOnClickListener(this);
        // These setOnClickListener calls replace whatever listener each view had at this point, so
        // the Test, GouJian and Setting radio buttons and labels then call onClick directly. The
        // BTData views and the ll containers are not touched here. The bound fields must already
        // be set, or the first call fails.
        m_rb_GouJian.setOnClickListener(this);
        m_rb_Setting.setOnClickListener(this);
        m_tv_Test.setOnClickListener(this);
        m_tv_GouJian.setOnClickListener(this);
        m_tv_Setting.setOnClickListener(this);
        // This is the only place the Test fragment is added at start and the only place
        // currentFragment gets its first value. addOrShowFragment needs that value non-null,
        // because it hides it.
        if (mTestFragment == null) {
            mTestFragment = new Frag_LaBaTest();
        }
        //如果mTestFragment还没有被添加，则调用添加下面的fragment
        if (!mTestFragment.isAdded()) {
            // commitAllowingStateLoss does not throw if the activity state has already been saved;
            // the transaction can then be lost when the state is restored.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, mTestFragment)
                    .commitAllowingStateLoss();//提交一个事务，允许慢状态丢失
            currentFragment = mTestFragment;
        }
    }
    /**
     * 添加或显示碎片
     *
     * @param fragment
     */
    private void addOrShowFragment(Fragment fragment) {
        //判断当前页和当前的fragment页是否相同
        if (currentFragment == fragment)
            return;
        //判断fragment是否被添加
        if (!fragment.isAdded()) {
            //隐藏之前界面，添加现在界面
            getSupportFragmentManager().beginTransaction()
                    .hide(currentFragment)
                    .add(R.id.fragment_container, fragment)
                    .commitAllowingStateLoss();
        } else {
            //隐藏之前界面，显示现在界面
            getSupportFragmentManager().beginTransaction()
                    .hide(currentFragment)
                    .show(fragment)
                    .commitAllowingStateLoss();
        }
        // Fragments are hidden, never removed, so each tab keeps its view and state across
        // switches. currentFragment is updated at once, while the commit runs later, so identity
        // checks elsewhere see the new tab immediately.
        currentFragment = fragment;
    }

    /**
     * 显示试验解析方法碎片
     */
    public void showTestFrag(){
        // Each show method creates its fragment on first use and reuses it afterwards.
        // addOrShowFragment adds it the first time and only shows it on later calls.
        if (mTestFragment == null) {
            mTestFragment = new Frag_LaBaTest();
        }
        addOrShowFragment(mTestFragment);
    }

    /**
     * 显示蓝牙数据Fragment
     */
    public void showBTDataFrag(){
        if (mBTDataFragment == null) {
            mBTDataFragment = new Frag_LaBaBTData();
        }
        addOrShowFragment(mBTDataFragment);
    }
    /**
     * 显示构件信息
     */
    public void showGouJianFrag(){
        if (mGouJianFragment == null) {
            mGouJianFragment = new Frag_LaBaGouJian();
        }
        addOrShowFragment(mGouJianFragment);
    }

    /**
     * 显示拉拔设置
     */
    public void showHTSettingFrag(){
        if (mSettingFragment == null) {
            mSettingFragment = new Frag_LaBaSetting();
        }
        addOrShowFragment(mSettingFragment);
    }

    /**
     * 从米数开始到构件命名界面
     */
    public void meterToGouJian(){
        if (mGouJianFragment == null) {
            mGouJianFragment = new Frag_LaBaGouJian();
        }
        ((Frag_LaBaGouJian)mGouJianFragment).setFlagMaterToThere(true);
        // The flag is set on the fragment even when no switch follows. setRbCheck(2) changes tab
        // only while m_ll_GouJian is enabled, so after setOtherRBEnable(false) the GouJian tab is
        // not shown.
        setRbCheck(2);
    }

    /**
     * Created in onCreate and used in both modes: classic mode starts auto-reconnect on it, and
     * setLaBaType(false) and onDestroy unregister it.
     */
    private BTReceiver mBTReceiver;
    @Override
    @SuppressLint("RestrictedApi")
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first ACTION_DOWN of a back press is handled, so holding the key does not
        // repeat it, and the event is always consumed. On the Test tab with unsaved data,
        // saveGjData(true, -1) runs instead of finishing; -1 takes the place of the target tab
        // index that isTestHaveData passes. The GouJian tab handles back itself, and any other tab
        // finishes.
        if (event.getKeyCode()==KeyEvent.KEYCODE_BACK&&event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            if(currentFragment == mTestFragment && mTestFragment!= null){
                if(!((Frag_LaBaTest)mTestFragment).mPresenter.getSave()){
                    ((Frag_LaBaTest)mTestFragment).saveGjData(true,-1);
                }else{
                    this.finish();
                }
            }else if(currentFragment == mGouJianFragment && mGouJianFragment != null){
                ((Frag_LaBaGouJian)mGouJianFragment).back();
            }else{
                this.finish();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Selects tab 0 Test, 1 BTData, 2 GouJian or 3 Setting. The chosen radio button is checked,
     * its label turns color_FFC700, the other labels turn color_FFFFFF, and its fragment is shown.
     * Any other value does nothing.
     */
    public void setRbCheck(int anInt) {
        switch (anInt) {
            case 0:
                // Tabs 0, 2 and 3 switch only while their container is enabled, so these calls are
                // ignored after setOtherRBEnable(false).
                if (m_ll_Test.isEnabled()) {
                    m_rb_Test.setChecked(true);
                    m_tv_Test.setTextColor(getResources().getColor(R.color.color_FFC700));
                    m_rb_BTData.setChecked(false);
                    m_tv_BTData.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                    m_rb_GouJian.setChecked(false);
                    m_tv_GouJian.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                    m_rb_Setting.setChecked(false);
                    m_tv_Setting.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                    showTestFrag();
                }
                break;
            case 1:
                // Tab 1 is never blocked, because setOtherRBEnable leaves the BTData views alone.
                // It also recolours only the labels of enabled tabs, so disabled tabs keep their
                // color_727272 grey.
                m_rb_Test.setChecked(false);
                if (m_ll_Test.isEnabled()) {
                    m_tv_Test.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                }
                m_rb_BTData.setChecked(true);
                m_tv_BTData.setTextColor(getResources().getColor(R.color.color_FFC700));
                m_rb_GouJian.setChecked(false);
                if (m_ll_GouJian.isEnabled()) {
                    m_tv_GouJian.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                }
                m_rb_Setting.setChecked(false);
                if (m_ll_Setting.isEnabled()) {
                    m_tv_Setting.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                }
                showBTDataFrag();
                break;
            case 2:
                if (m_ll_GouJian.isEnabled()) {
                    m_rb_Test.setChecked(false);
                    m_tv_Test.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                    m_rb_BTData.setChecked(false);
                    m_tv_BTData.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                    m_rb_GouJian.setChecked(true);
                    m_tv_GouJian.setTextColor(getResources().getColor(R.color.color_FFC700));
                    m_rb_Setting.setChecked(false);
                    m_tv_Setting.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                    showGouJianFrag();
                }
                break;
            case 3:
                if (m_ll_Setting.isEnabled()) {
                    m_rb_Test.setChecked(false);
                    m_tv_Test.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                    m_rb_BTData.setChecked(false);
                    m_tv_BTData.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                    m_rb_GouJian.setChecked(false);
                    m_tv_GouJian.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                    m_rb_Setting.setChecked(true);
                    m_tv_Setting.setTextColor(getResources().getColor(R.color.color_FFC700));
                    showHTSettingFrag();
                }
                break;
        }
    }

    /**
     * 获取语音值
     */
    public boolean getVoiceValue() {
        return mPresenter.isCanVoice;
    }

    /**
     * 设置语音值
     */
    public void setVoiceValue(boolean b) {
        // Updates the presenter's live value and persists it under "voiceKey". setZhenDongValue
        // does the same with "zhenDongKey".
        mPresenter.isCanVoice = b;
        Util_Sp.putBooleanToSp("voiceKey",b);
    }

    /**
     * 获取震动值
     */
    public boolean getZhenDong() {
        return mPresenter.isCanZhenD;
    }

    /**
     * 设置震动值
     */
    public void setZhenDongValue(boolean b) {
        mPresenter.isCanZhenD = b;
        Util_Sp.putBooleanToSp("zhenDongKey",b);
    }

    /**
     * 设置拉拔连接类型
     * @param b
     */
    public void setLaBaType(boolean b){
        // false switches to BLE: the Ble and BleBlueService singletons are fetched if missing,
        // this activity becomes the BLE listener, any classic socket is closed and the receiver
        // stops listening. true reverses this: the receiver listens again, scanning restarts, and
        // an existing BLE link (status other than 0) is cancelled.
        if(!b){
            if(ble==null){
                ble = Ble.getInstance();
            }
            if(bleBlueService == null){
                bleBlueService = BleBlueService.getInstance();
            }
            AppDatPara.setBleConnectListener(this);
            //关闭BT服务
            if (BlueServiceManager.bindService != null) {
                BlueServiceManager.bindService.closeSocket();
            }
            //取消蓝牙的活动接收
            mBTReceiver.unRegisterListener();
        }else{
            //蓝牙传输
            mBTReceiver.registerListener();
            mBTReceiver.setListener(this);
            if (BlueServiceManager.bindService != null) {
                //开始扫描
                BlueServiceManager.bindService.startScan();
            }

            if(ble!=null && bleBlueService!=null && bleBlueService.getConnectStatus()!=0) {
                //如果低功耗蓝牙连接，取消连接
                AppDatPara.bleCancleConn();
            }
        }
        //重置连接按钮状态
        BlueService.mbBTSocketConnflag = 0;
        // After either switch, the choice is persisted and the chosen device address is cleared
        // both in memory and under "StrBTAdr_LaBa", so no earlier address carries over into the
        // new mode.
        Util_Sp.putBooleanToSp("labaType",b);
        //清除当前选择蓝牙
        BlueService.strCurrBtAddr = "";
        Util_Sp.putStringToSp("StrBTAdr_LaBa","");
        //重置低功耗蓝牙连接状态并断开所有连接
        if(bleBlueService!=null){
            bleBlueService.setConnectStatus(0);
            ble.disconnectAll();
        }
    }

    /**
     * 设置其他的RadioButton是否可以点击
     * @param b
     */
    public void setOtherRBEnable(boolean b){
        // Enables or disables the Test, GouJian and Setting tabs as a group and leaves BTData
        // usable. Labels turn white when enabled and color_727272 when disabled. btConnectStatus
        // calls this with true while the Test tab is visible.
        m_rb_Test.setEnabled(b);
        m_ll_Test.setEnabled(b);
        m_tv_Test.setEnabled(b);
        m_rb_GouJian.setEnabled(b);
        m_ll_GouJian.setEnabled(b);
        m_tv_GouJian.setEnabled(b);
        m_rb_Setting.setEnabled(b);
        m_ll_Setting.setEnabled(b);
        m_tv_Setting.setEnabled(b);
        if(b){
            m_tv_Test.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            m_tv_GouJian.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            m_tv_Setting.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        }else{
            m_tv_Test.setTextColor(getResources().getColor(R.color.color_727272));
            m_tv_GouJian.setTextColor(getResources().getColor(R.color.color_727272));
            m_tv_Setting.setTextColor(getResources().getColor(R.color.color_727272));
        }

    }

    /**
     * Dispatches on resultCode alone and ignores requestCode, so any launched screen that returns
     * one of these codes triggers the matching refresh. Every refresh except the settings result
     * runs only while the GouJian fragment is visible.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 在构件管理中修改构件信息进入此方法
        if (resultCode == 10){
            if(currentFragment == mGouJianFragment && mGouJianFragment != null){
                ((Frag_LaBaGouJian)mGouJianFragment).mPresenter.updateAllGJByAll();
            }
        }
        //在构件管理进入构件试验
        if (resultCode == Const_LaBaActResultCode.ACT_GJ_ANALYZE){
            // This branch reads the "strHTAnalyzeResultVal" extra directly, so a screen returning
            // ACT_GJ_ANALYZE has to supply data that carries it. "del" reloads through
            // updateGJBylimit, "upload" and "back" through updateGJInfo, and other values do
            // nothing.
            if (data.getStringExtra("strHTAnalyzeResultVal").equals("del")){
                if(currentFragment == mGouJianFragment && mGouJianFragment != null){
                    ((Frag_LaBaGouJian)mGouJianFragment).mPresenter.updateGJBylimit();
                }
            }else if (data.getStringExtra("strHTAnalyzeResultVal").equals("upload") || data.getStringExtra("strHTAnalyzeResultVal").equals("back")){
                if(currentFragment == mGouJianFragment && mGouJianFragment != null){
                    ((Frag_LaBaGouJian)mGouJianFragment).updateGJInfo();
                }
            }
        }
        //从试验解析界面返回
        if(resultCode==Const_ActResult.ACT_PICTURE_SAVE){
            if(currentFragment == mGouJianFragment && mGouJianFragment != null){
                ((Frag_LaBaGouJian)mGouJianFragment).updateGJInfo();
            }
        }
        //设置页返回结果
        if(resultCode==-1112 && data!=null){
            ((Frag_LaBaSetting)mSettingFragment).setResultData(data.getStringExtra("LaBazongJumpFen"));
        }

        // The -1112 branch above casts mSettingFragment, which is set only after the Setting tab
        // has been shown. super is called after this activity's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置或获取上次上传参数值map
     * @param map
     * @return
     */
    public Map<String,String> setOrGetUpLoadMap(Map<String,String> map){
        // Passing null reads the presenter's stored map. A non-null map replaces the stored one
        // and null is returned, so one call cannot both set and read.
        if(map == null){
            return mPresenter.getUpLaodMap();
        }else{
            mPresenter.setUpLaodMap(map);
            return null;
        }
    }

    @Override
    @OnClick({R.id.ll_Test,R.id.rb_Test,R.id.tv_Test,R.id.ll_BTData,R.id.rb_BTData,R.id.tv_BTData
            ,R.id.ll_GouJian,R.id.rb_GouJian,R.id.tv_GouJian,R.id.ll_Setting,R.id.rb_Setting,R.id.tv_Setting,
            R.id.tv_ShareRar_cancel,R.id.tv_SaveRar_cancel,R.id.tv_delGJ_cancel,R.id.tv_UploadGJ_cancel,
            R.id.tv_SaveRar,R.id.tv_ShareRar,R.id.tv_delGJ,R.id.tv_UploadGJ})
    public void onClick(View view) {
        // A Test tab click switches at once. The other three tabs go through isTestHaveData, which
        // switches only when the Test presenter reports the data as saved; otherwise it reselects
        // Test and calls saveGjData(true, target tab). The action buttons all cast
        // mGouJianFragment. Save and share pass 3 and 4, the same numbers showBtn uses for the
        // save and share bars, and all four cancel buttons share one handler.
        switch (view.getId()) {
            //-----------------------导航进入---------------------
            case R.id.ll_Test://点击试验进入
            case R.id.rb_Test:
            case R.id.tv_Test:
                setRbCheck(0);
                break;
            case R.id.ll_BTData://点击查看蓝牙数据进入
            case R.id.rb_BTData:
            case R.id.tv_BTData:
                isTestHaveData(1);
                break;
            case R.id.ll_GouJian://点击构件信息进入
            case R.id.rb_GouJian:
            case R.id.tv_GouJian:
                isTestHaveData(2);
                break;
            case R.id.ll_Setting://点击设置进入
            case R.id.rb_Setting:
            case R.id.tv_Setting:
                isTestHaveData(3);
                break;
//---------------------构件管理取消、保存、分享---------------------------------------------------------------
            case R.id.tv_delGJ_cancel://构件管理取消删除
            case R.id.tv_ShareRar_cancel://构件管理取消分享
            case R.id.tv_SaveRar_cancel://构件管理取消保存
            case R.id.tv_UploadGJ_cancel://构件管理取消上传
                //构件管理中PI状态的取消
                ((Frag_LaBaGouJian)mGouJianFragment).delOrUploadOrPiCancel();
                break;
            case R.id.tv_SaveRar://构件管理中“保存”
                ((Frag_LaBaGouJian)mGouJianFragment).mPresenter.saveAndShareRar(false,3);
                break;
            case R.id.tv_ShareRar://构件管理中“分享”
                ((Frag_LaBaGouJian)mGouJianFragment).mPresenter.saveAndShareRar(false,4);
                break;
            case R.id.tv_delGJ://构件管理中删除
                ((Frag_LaBaGouJian)mGouJianFragment).mPresenter.delGJOp(false);
                break;
            case R.id.tv_UploadGJ://构件管理中上传
                //上传服务器，默认之前自动登录可以。
                ((Frag_LaBaGouJian)mGouJianFragment).mPresenter.uploadGJOp();
                break;
        }
    }

    /**
     * 是否有未保存数据
     * @param anInt
     */
    public void isTestHaveData(int anInt) {
        //判断当前试验数据是否保存
        if (((Frag_LaBaTest) mTestFragment).mPresenter.getSave()) {
            //已保存则直接出发跳转操作
            setRbCheck(anInt);
        } else {
            //未保存则停止跳转，并弹出对话框
            setRbCheck(0);
            ((Frag_LaBaTest) mTestFragment).saveGjData(true,anInt);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops classic auto-reconnect and resets "bModifyData" before the link is taken down.
        BlueService.mbConnBTAgain = false;
        Util_Sp.putBooleanToSp("bModifyData", false);
        //false低功耗蓝牙
        if(!Util_Sp.getSpBoolean("labaType")){
            if(ble!=null && bleBlueService!=null){
                if(bleBlueService.getConnectStatus()!=0) {
                    //如果低功耗蓝牙连接，取消连接
                    AppDatPara.bleCancleConn();
                }
                //存地址
                bleBlueService.setSpBleArress();
            }
        }else{
            //关闭BT服务
            if (BlueServiceManager.bindService != null) {
                BlueServiceManager.bindService.closeSocket();
            }
            //取消蓝牙的活动接收
            mBTReceiver.unRegisterListener();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected Per_Frag_LaBa createPresenter() {
        return new Per_Frag_LaBa();
    }

    /**
     * 参数：传0,1,2,3,4代表不同的fragment中的item
     */
    public void showBtn(int flag){
        // Every action button is disabled and dimmed first, so a newly shown bar stays inactive
        // until setBtnEnable(true). Flags 0 to 4 hide the tab radio group and show at most one
        // bar; any other flag leaves visibility unchanged but still disables the buttons.
        setCancelOrYesEable(false);
        if(flag == 0){//显示删除按钮
            m_rg_buttonBtn.setVisibility(View.GONE);
            m_ll_delGJ.setVisibility(View.VISIBLE);
            m_ll_UploadGJ.setVisibility(View.GONE);
            m_ll_SaveRar.setVisibility(View.GONE);
            m_ll_ShareRar.setVisibility(View.GONE);
        }else if(flag == 1){//显示上传按钮
            m_rg_buttonBtn.setVisibility(View.GONE);
            m_ll_delGJ.setVisibility(View.GONE);
            m_ll_UploadGJ.setVisibility(View.VISIBLE);
            m_ll_SaveRar.setVisibility(View.GONE);
            m_ll_ShareRar.setVisibility(View.GONE);
        }else if(flag == 2){//隐藏所有按钮
            m_rg_buttonBtn.setVisibility(View.GONE);
            m_ll_delGJ.setVisibility(View.GONE);
            m_ll_UploadGJ.setVisibility(View.GONE);
            m_ll_SaveRar.setVisibility(View.GONE);
            m_ll_ShareRar.setVisibility(View.GONE);
        }else if(flag == 3){//显示保存按钮
            m_rg_buttonBtn.setVisibility(View.GONE);
            m_ll_SaveRar.setVisibility(View.VISIBLE);
            m_ll_ShareRar.setVisibility(View.GONE);
            m_ll_delGJ.setVisibility(View.GONE);
            m_ll_UploadGJ.setVisibility(View.GONE);
        }else if(flag==4){//显示分享按钮
            m_rg_buttonBtn.setVisibility(View.GONE);
            m_ll_SaveRar.setVisibility(View.GONE);
            m_ll_ShareRar.setVisibility(View.VISIBLE);
            m_ll_delGJ.setVisibility(View.GONE);
            m_ll_UploadGJ.setVisibility(View.GONE);
        }
    }

    /**
     * 参数：传0,1,2,3,4代表不同的fragment
     */
    public void dismissBtn(int flag){
        // Any flag from 0 to 4 brings back the tab bar and hides all action bars, and the value
        // makes no other difference; other values do nothing. The buttons' enabled state is left
        // unchanged.
        if(flag == 0 || flag == 1 || flag == 2 || flag == 3 || flag == 4){
            m_rg_buttonBtn.setVisibility(View.VISIBLE);
            m_ll_delGJ.setVisibility(View.GONE);
            m_ll_UploadGJ.setVisibility(View.GONE);
            m_ll_SaveRar.setVisibility(View.GONE);
            m_ll_ShareRar.setVisibility(View.GONE);
        }
    }

    /**
     * 设置按钮是否可点击
     * @param flag
     */
    public void setBtnEnable(boolean flag){
        // Public entry point to setCancelOrYesEable, used to re-enable the bar after showBtn has
        // disabled it.
        setCancelOrYesEable(flag);
    }
    /**
     * 设置按钮是否可点击
     * @param flag
     */
    private void setCancelOrYesEable(boolean flag){
        // Enabled buttons get full alpha and disabled ones 0.4, so the state is shown as well as
        // enforced.
        m_tv_delGJ.setEnabled(flag);
        m_tv_delGJ_cancel.setEnabled(flag);
        m_tv_ShareRar.setEnabled(flag);
        m_tv_ShareRar_cancel.setEnabled(flag);
        m_tv_SaveRar.setEnabled(flag);
        m_tv_SaveRar_cancel.setEnabled(flag);
        m_tv_UploadGJ.setEnabled(flag);
        m_tv_UploadGJ_cancel.setEnabled(flag);

        if (flag){
            m_tv_delGJ.setAlpha(1);
            m_tv_delGJ_cancel.setAlpha(1);
            m_tv_UploadGJ.setAlpha(1);
            m_tv_UploadGJ_cancel.setAlpha(1);
            m_tv_SaveRar.setAlpha(1);
            m_tv_ShareRar.setAlpha(1);
            m_tv_ShareRar_cancel.setAlpha(1);
            m_tv_SaveRar_cancel.setAlpha(1);
        }else {
            m_tv_delGJ.setAlpha(0.4f);
            m_tv_UploadGJ.setAlpha(0.4f);
            m_tv_ShareRar.setAlpha(0.4f);
            m_tv_SaveRar.setAlpha(0.4f);
            m_tv_delGJ_cancel.setAlpha(0.4f);
            m_tv_UploadGJ_cancel.setAlpha(0.4f);
            m_tv_ShareRar.setAlpha(0.4f);
            m_tv_SaveRar.setAlpha(0.4f);
            m_tv_ShareRar_cancel.setAlpha(0.4f);
            m_tv_SaveRar_cancel.setAlpha(0.4f);
        }
    }

    /**
     * Refreshes the connection icon on the Test or BTData fragment, whichever is visible; other
     * tabs are not updated. The show argument is not used.
     */
    @Override
    public void btStatus(boolean show)
    {
        //判断蓝牙连接状态
        if(currentFragment == mTestFragment){
            ((Frag_LaBaTest)mTestFragment).setBtBtnImg();
        }else if(currentFragment == mBTDataFragment){
            ((Frag_LaBaBTData)mBTDataFragment).setBtBtnImg();
        }
    }

    @Override
    public void btConnectStatus(){
        // Posted to the UI thread because it changes views. With the Test tab visible it also
        // re-enables the other tabs, undoing setOtherRBEnable(false).
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mTestFragment != null && currentFragment == mTestFragment){
                    ((Frag_LaBaTest)mTestFragment).setBtBtnImg();
                    setOtherRBEnable(true);
                }else if(mBTDataFragment != null && currentFragment == mBTDataFragment){
                    ((Frag_LaBaBTData)mBTDataFragment).setBtBtnImg();
                }
            }
        });
    }

    @Override
    public void btAclDisconnected() {

    }

    @Override
    public void btDiscoveryFinished() {

    }

    @Override
    public void btFound(BluetoothDevice btDevice, short rssi) {

    }

    /**
     * Routes each BLE chunk by device name: names containing "MD" or "HCD10S" go to setNewLaBaData
     * and all others to setLaBaData, matching the INFO command form chosen in onResume and
     * onServicesDiscovered. A chunk can be a partial frame, and both parsers buffer across calls.
     */
    @Override
    public void initBleByteData(byte[] data) {
        //可以拿到蓝牙数据了,此处表示蓝牙成功连接......
        Log.e(TAG,"特征码："+bleBlueService.mbTeZhengCode);
        if(bleBlueService.getDevName().contains("MD") || bleBlueService.getDevName().contains("HCD10S")){
            setNewLaBaData(data);
        }else{
            setLaBaData(data);
        }
    }

    // 新协议数据缓存与目录解析状态
    private ArrayList<Byte> byteListBle = new ArrayList<>();
    /**
     * Index of the next byteStrings entry to request during the directory walk. It starts at 0 and
     * returns to 0 once the walk has passed the last entry.
     */
    private int dirLength = 0;
    /**
     * Name of the most recently requested directory entry; it is passed to the BTData fragment
     * with each directory reply.
     */
    private String strPath = "/";
    /**
     * The root listing split on "\r\n". It is filled when the root reply completes, and the
     * directory state indexes it with dirLength.
     */
    String[] byteStrings = null;
    /**
     * State machine driven by bleBlueService.mbTeZhengCode. Fewer than 5 buffered bytes means
     * wait. Everything below needs 0x2b as the first buffered byte, so leading bytes other than
     * 0x2b are dropped.
     */
    private void setNewLaBaData(byte[] data) {
        String s = new String(data);
        Log.e(TAG, s.length() + "---" + s);
        // The whole chunk is appended. Unconsumed bytes from earlier calls stay in the list until
        // a branch clears it.
        for (int i = 0; i < data.length; i++) {
            byteListBle.add(data[i]);
        }
        while (!byteListBle.isEmpty() && byteListBle.get(0) != 0x2b) {
            byteListBle.remove(0);
        }
        if(byteListBle.size()<5){
            return;
        }
        //如果是开始命令
        if(byteListBle.get(0) == 0x2b ){
            // Info reply: the payload starts at offset 5 of the buffer, and comma fields 0, 1 and
            // 4 become HD, soft and device number. "a,b,c,d,e" gives HD a, soft b, number e. Fewer
            // than 5 fields leaves them unchanged. The state then moves to data start.
            if(Bean_Bt_SocketInfo.getInstance().chargeBTInfo(byteListBle)){
                //获取设备信息
                byte[] all = new byte[byteListBle.size()];
                for (int i = 0; i < all.length; i++) {
                    all[i] = byteListBle.get(i);
                }
                // Always true here, because fewer than 5 buffered bytes returned earlier; it
                // guards the offset-5 copy.
                if(all.length >= 5){
                    byte[] aa = new byte[all.length-5];
                    System.arraycopy(all,5,aa,0,aa.length);
                    String s1 = Util_BytesTransUtil.getInstance().getString(aa);
                    String[] split = s1.split(",");
                    Log.e(TAG,"设备信息"+Util_BytesTransUtil.getInstance().getString(aa));
                    if(split !=null && split.length>4){
                        Bean_RemoteDevInfo.getInstance().strDevNo = split[4].trim();
                        Bean_RemoteDevInfo.getInstance().strSoft = split[1];
                        Bean_RemoteDevInfo.getInstance().strHD = split[0];
                    }
                }
                // The info check runs before any state check, so an info reply is recognised in
                // any state. After it, initSEnBle("ON") is sent and parsing waits for the
                // auto-send acknowledgement.
                boolean bResult = AppDatPara.write(Bean_Bt_SocketInfo.getInstance().initSEnBle("ON"));
                bleBlueService.mbTeZhengCode = bleBlueService.BT_GET_DATA_START;
                byteListBle.clear();
                return;
            }
            //开始命令
           else if(bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_DATA_START){
                // Bytes stay buffered until chargeBTAutoSend accepts them. A rejected prefix is
                // not dropped, so later chunks are appended after it.
                if(Bean_Bt_SocketInfo.getInstance().chargeBTAutoSend(byteListBle)){
                    bleBlueService.mbTeZhengCode = bleBlueService.BT_GET_SHISHI_FILE_DATA;
                    byteListBle.clear();
                }
                return;
            }
            else if(bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_SHISHI_FILE_DATA){
                //过滤错误信息与ERR识别码
                if(byteListBle.get(1) == 0x45 && byteListBle.get(2) == 0x52 && byteListBle.get(3) == 0x52 ){
                    // An error reply is thrown away whole, so it never reaches the end-of-frame
                    // check.
                    byteListBle.clear();
                    return;
                }
                //结束识别码
                if(Bean_Bt_SocketInfo.getInstance().chargeBTEnd(byteListBle)){
                    Log.e(TAG,"实时检测数据CRC校验："+byteListBle.get(byteListBle.size() - 4));
                    // The payload runs from byte 8 up to but not including the last four bytes;
                    // the byte at size-4 is only logged. Example: a 20-byte frame gives indices 8
                    // to 15, which is eight bytes.
                    for (int i = 8; i < byteListBle.size()-4; i++) {
                        util_byte.add(byteListBle.get(i)); //加入列队
                    }
                    byte[] bytes1 = new byte[util_byte.length()];
                    for (int i = 0; i < bytes1.length; i++) {
                        bytes1[i] = util_byte.poll();
                    }
                    analyseData(bytes1,0);
                    byteListBle.clear();
                }
                return;
            }
           else if(bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_ROOT_DIR_NAME){
                // The root listing counts as complete only when the buffer ends with 0x4e 0x44
                // 0x0d 0x0a, checked from the last byte backwards; until then the buffer keeps
                // growing. The payload runs from byte 7 up to but not including the last two
                // bytes.
                if(byteListBle.get(byteListBle.size() -1) == 0x0a ){
                    if(byteListBle.get(byteListBle.size() -2) == 0x0d) {
                        if(byteListBle.get(byteListBle.size() -3) == 0x44) {
                            if(byteListBle.get(byteListBle.size() -4) == 0x4e) {
                                for (int i = 7; i < byteListBle.size()-2 ; i++) {
                                    util_byte.add(byteListBle.get(i)); //加入列队
                                }
                                byte[] bytes1 = new byte[util_byte.length()];
                                for (int i = 0; i < bytes1.length; i++) {
                                    bytes1[i] = util_byte.poll();
                                }
                                byteStrings = new String(bytes1).split("\r\n");
                                analyseData(bytes1,dirLength);
                                //设置可以获取构件
                                bleBlueService.mbTeZhengCode = bleBlueService.BT_GET_FILE_DIR_NAME;
                                Log.e(TAG,"获取数据"+new String(bytes1)+"-dirlength："+dirLength);
                                // The first entry is requested by the text before its first comma,
                                // so an entry "A,12" requests "/A". dirLength then points at the
                                // following entry.
                                boolean bResult = AppDatPara.write(Bean_Bt_SocketInfo.getInstance().initDirPath("/"+byteStrings[dirLength].split(",")[0]));
                                Log.e(TAG,"文件根目录："+"/"+byteStrings[dirLength].split(",")[0]);
                                strPath = byteStrings[dirLength].split(",")[0];
                                dirLength ++ ;
                                byteListBle.clear();
                            }
                        }
                    }
                }
            }
            // This is not an else branch. The root branch does not return, so in the same call
            // this check and the one below also run, on the already emptied buffer.
            if(bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_FILE_DIR_NAME){
                //判断结束请求符
                if(Bean_Bt_SocketInfo.getInstance().chargeBTEnd(byteListBle)){
                    Log.e(TAG,"长度"+dirLength+"---"+byteStrings.length);
                    for (int i = 7; i < byteListBle.size()-2 ; i++) {
                        util_byte.add(byteListBle.get(i)); //加入列队
                    }
                    byte[] bytes1 = new byte[util_byte.length()];
                    for (int i = 0; i < bytes1.length; i++) {
                        bytes1[i] = util_byte.poll();
                    }
                    analyseData(bytes1,dirLength);
                    // The next root entry is asked for by its name, the part before the first ',' as
                    // in the root branch. Entries containing "END" are not requested.
                    if(dirLength < byteStrings.length){
                        if(!byteStrings[dirLength].contains("END")){
                            boolean bResult = AppDatPara.write(Bean_Bt_SocketInfo.getInstance().initDirPath("/"+byteStrings[dirLength].split(",")[0]));
                            strPath = byteStrings[dirLength].split(",")[0];
                            Log.e(TAG,"发送地址"+strPath);
                        }
                    }
                    // Trace with byteStrings ["A,1", "B,2", "END"]: the root step requests A and
                    // sets dirLength to 1. The first reply requests B, giving 2. The second reply
                    // skips "END", giving 3, which equals the length, so dirLength returns to 0.
                    dirLength ++ ;
                    byteListBle.clear();
                    Log.e(TAG,"长度----"+dirLength+"---"+byteStrings.length);
                    if(dirLength == byteStrings.length){
                        Log.e(TAG,"长度-"+dirLength+"---"+byteStrings.length);
                        dirLength = 0;
                    }
                    Log.e(TAG,"长度--"+dirLength+"---"+byteStrings.length);
                }
            }
            // Sliced like the real-time data; analyseData passes it to keepBleData while BTData is
            // visible.
            if(bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_FILE_DATA){
                if(Bean_Bt_SocketInfo.getInstance().chargeBTEnd(byteListBle)){
                    for (int i = 8; i < byteListBle.size()-4; i++) {
                        util_byte.add(byteListBle.get(i)); //加入列队
                    }
                    byte[] bytes1 = new byte[util_byte.length()];
                    for (int i = 0; i < bytes1.length; i++) {
                        bytes1[i] = util_byte.poll();
                    }
                    analyseData(bytes1,0);
                    byteListBle.clear();
                }
            }


        }
    }


    // 拉拔旧协议数据缓存
    private List<Byte> byteList = new ArrayList<Byte>();
    /**
     * Complete frames cut from byteList and kept until a reply is recognised; the FN and OK
     * branches empty it.
     */
    private List<byte[]> byteListTwo = new ArrayList<byte[]>();
    /**
     * Index into byteListTwo of the frame the checks below inspect. It is advanced for RD frames
     * whose chunk does not end in "OK" and reset to 0 whenever the FN or OK branch clears
     * byteListTwo.
     */
    int length = 0;
    /**
     * Third '/'-separated part of the last FN path; it is passed to the Test fragment with each
     * payload.
     */
    private String proName = "";
    private void setLaBaData(byte[] data) {
        String s = new String(data);
        Log.e(TAG, s.length() + "---" + s);
        for (int i = 0; i < data.length; i++) {
            byteList.add(data[i]);
        }
        // Seven bytes cover the three header bytes and the four length bytes that are read next.
        if (byteList.size() < 7) {
            return;
        }
        // A frame must start with bytes 72, 67, 65; otherwise one byte is dropped and the rest is
        // tried on the next chunk. With exactly 7 bytes buffered, nothing happens until more bytes
        // arrive.
        if ((byteList.get(0) == 72) && (byteList.get(1) == 67) && (byteList.get(2) == 65)) {
            if (byteList.size() > 7) {
                byte[] bytes = new byte[7];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = byteList.get(i);
                }
                // The length comes from bytes 3 to 6 and covers the whole frame, header included,
                // since exactly anInt bytes are later cut from the start of the buffer.
                byte[] bytes1 = Util_BytesTransUtil.getInstance().GetPartByte(bytes, 3, 4);
                int anInt = Util_BytesTransUtil.getInstance().getInt(bytes1, true);
                //帧长度需包含帧头与命令字，否则丢弃首字节重新同步
                if (anInt < 19) {
                    byteList.remove(0);
                    return;
                }
                // Waits until the whole frame is buffered. Any bytes past the frame stay buffered
                // for the next frame.
                if (byteList.size() >= anInt) {
                    byte[] bytes2 = new byte[anInt];
                    for (int i = 0; i < bytes2.length; i++) {
                        bytes2[i] = byteList.get(i);
                    }
                    byteListTwo.add(bytes2);
                    // Only the consumed frame is removed; bytes that follow it stay at the front
                    // of byteList for the next frame.
                    byteList.subList(0, anInt).clear();
                } else {
                    return;
                }
                if(byteListTwo.size()>0){
                    // The device-info reply is recognised from this chunk's text: its second comma
                    // field must contain "SOFT", and bytes 14 and 15 of the examined frame must
                    // equal bArrRD. The CRC at data[13] and the payload from offset 16 are also
                    // read from data, so the reply has to arrive in one chunk.
                    if (s.contains(",")) {
                        String[] split = s.split(",");
                        if (split[1].contains("SOFT") && byteListTwo.get(length)[14] == Bean_Bt_SocketInfo.getInstance().bArrRD[0] && byteListTwo.get(length)[15] == Bean_Bt_SocketInfo.getInstance().bArrRD[1]) {
                            if (data.length >= 16) {
                                if (data[13] == Bt_ReadDataThread.getCRC(data)) {
                                    int length = data.length - 16;
                                    byte[] bytes2 = new byte[length];
                                    System.arraycopy(data, 16, bytes2, 0, length);
                                    String s1 = Util_BytesTransUtil.getInstance().getString(bytes2);
                                    String[] split1 = s1.split(",");
                                    byteListTwo.clear();
                                    if (split1 != null && split1.length > 2) {
                                        // Fields 0, 1 and 2 lose their first 3, 5 and 3 characters
                                        // to give the device number, soft and HD values. With
                                        // three fields or fewer, the earlier values stay.
                                        Bean_RemoteDevInfo.getInstance().strDevNo = split1[0].substring(3).trim();
                                        Bean_RemoteDevInfo.getInstance().strSoft = split1[1].substring(5).trim();
                                        Bean_RemoteDevInfo.getInstance().strHD = split1[2].substring(3).trim();
                                    }
                                    if (BlueServiceManager.bindService != null && BlueServiceManager.bindService.getReadBTDataListener() != null) {
                                        BlueServiceManager.bindService.getReadBTDataListener().readBTDeviceNO();
                                    }
                                    boolean bResult = AppDatPara.write(Bean_Bt_SocketInfo.getInstance().initSEnCommand((byte) 0x01));//传操作命令
                                }
                            }
                        }
                    }
                }
                // On an FN frame the payloads of all buffered frames (bytes 17 onward) are joined.
                // Only while Test is visible is the text before the first ':' sent back with
                // initPathCommand(0x00, 0x00, ...) and proName set. Example: "/x/run1:..." splits
                // into "", "x" and "run1", so proName becomes "run1". The frames are discarded in
                // every case.
                if (byteListTwo.size()>0 && byteListTwo.get(length)[14] == Bean_Bt_SocketInfo.getInstance().bArrFN[0] && byteListTwo.get(length)[15] == Bean_Bt_SocketInfo.getInstance().bArrFN[1]) {
                    //读取项目列表
                    if ((currentFragment == mTestFragment) && (mTestFragment != null)) {
                        for (int j = 0; j < byteListTwo.size(); j++) {
                            for (int i = 17; i < byteListTwo.get(j).length; i++) {
                                util_byte.add(byteListTwo.get(j)[i]); //加入列队
                            }
                        }
                        bytes1 = new byte[util_byte.length()];
                        for (int i = 0; i < bytes1.length; i++) {
                            bytes1[i] = util_byte.poll();
                        }
                        boolean bResult = AppDatPara.write(Bean_Bt_SocketInfo.getInstance().initPathCommand((byte)0x00,(byte)0x00,new String(bytes1).split(":")[0]));
                        Log.e(TAG, "读取：" + new String(bytes1).split(":")[0]);
                        //获取测试名称
                        String[] nameParts = new String(bytes1).split(":")[0].split("/");
                        if (nameParts.length > 2) {
                            proName = nameParts[2];
                        }
                    }
                    byteListTwo.clear();
                    length = 0;
                }

                // An OK marker at bytes 17 and 18 of the examined frame completes a reply: the
                // payloads of all buffered frames are joined and handled according to the state.
                // In the data-start state nothing is shown and only the state moves on.
                if (byteListTwo.size()>0 && Bean_Bt_SocketInfo.getInstance().bArrOk[0] == byteListTwo.get(length)[17] && Bean_Bt_SocketInfo.getInstance().bArrOk[1] == byteListTwo.get(length)[18]) {
                    for (int j = 0; j < byteListTwo.size(); j++) {
                        for (int i = 17; i < byteListTwo.get(j).length; i++) {
                            util_byte.add(byteListTwo.get(j)[i]); //加入列队
                        }
                    }
                    bytes1 = new byte[util_byte.length()];
                    for (int i = 0; i < bytes1.length; i++) {
                        bytes1[i] = util_byte.poll();
                    }
                    byteListTwo.clear();
                    length = 0;

                    if(bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_DATA_START){
                        bleBlueService.mbTeZhengCode = bleBlueService.BT_GET_SHISHI_FILE_DATA;
                    }
                    else if(bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_SHISHI_FILE_DATA){

                        analyseData(bytes1,0);
                    }
                    //获取根目录
                    else if(bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_ROOT_DIR_NAME){
                        analyseData(bytes1,0);
                        // The root reply requests "/<name>/?" through initPathCommand(0x01, 0x00,
                        // ...), where name is the text before the first ':'. The state then moves
                        // to directory names.
                        boolean bResult = AppDatPara.write(Bean_Bt_SocketInfo.getInstance().initPathCommand((byte)0x01,(byte)0x00,"/"+new String(bytes1).split(":")[0]+"/?"));
                        strPath = new String(bytes1).split(":")[0];
                        dirLength ++;
                        bleBlueService.mbTeZhengCode = bleBlueService.BT_GET_FILE_DIR_NAME;
                    }
                    //获取文件夹
                    else if(bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_FILE_DIR_NAME){
                        analyseData(bytes1,dirLength);
                        // No further entry is requested here, so a single directory reply ends the
                        // walk and dirLength returns to 0.
                        dirLength = 0;
                    }
                    //获取最终数据
                    else if(bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_FILE_DATA){
                        analyseData(bytes1,dirLength);
                    }
                }
                // An RD frame whose chunk does not end in "OK" advances length, so the next check
                // looks at the following buffered frame. A multi-frame reply therefore piles up in
                // byteListTwo until the OK check matches.
                if (byteListTwo.size()>0 && byteListTwo.get(length)[14] == Bean_Bt_SocketInfo.getInstance().bArrRD[0] && byteListTwo.get(length)[15] == Bean_Bt_SocketInfo.getInstance().bArrRD[1] && !s.endsWith("OK")) {
                    if (data.length > 13) {
                        byte crc = data[13];
                        byte crc1 = Bt_ReadDataThread.getCRC(data);
                    }
                    length++;
                }
            }
        } else {
            // Drops one byte so the header search resumes from the next byte.
            byteList.remove(0);
        }
    }

    /**分发解析后的数据到当前界面
     * @param data
     */
    private void analyseData(byte[] data,int flag) {
        // Only Test and BTData receive data; with any other tab visible the payload is dropped.
        // flag reaches only BTData's displayRxData, and in the file-data state BTData gets
        // keepBleData instead.
        if (currentFragment == mTestFragment && mTestFragment != null) {//显示本次试验数据
            ((Frag_LaBaTest) mTestFragment).displayRxData(proName,data);
        }else if (currentFragment == mBTDataFragment && mBTDataFragment != null) {//显示蓝牙数据查看中的数据信息
            //获取构件数据
            if(bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_FILE_DATA){
                ((Frag_LaBaBTData) mBTDataFragment).keepBleData(data);
            }else {
                ((Frag_LaBaBTData) mBTDataFragment).displayRxData(data,strPath,flag);
            }
        }
    }

    /**
     * 连接失败回调函数
     * @param errorCode
     */
    @Override
    public void connectFailed(BleRssiDevice bleDevice, int errorCode) {
        // Waits 2000 ms on the main thread and then retries the same stored address. If each new
        // failure is reported here again, an unreachable device is retried every two seconds until
        // the activity finishes. errorCode is only logged.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return; // the screen closed while the reconnect was pending
                }
                Log.e(TAG,"连接失败，错误码"+errorCode);
                AppDatPara.bleConnectAddress(bleBlueService.currentBleAddress);
                Log.e(TAG,"连接中："+bleBlueService.currentBleAddress);
                if(currentFragment == mTestFragment ){
                    ((Frag_LaBaTest)mTestFragment).setBtBtnImg();
                }else if(currentFragment == mBTDataFragment){
                    ((Frag_LaBaBTData)mBTDataFragment).setBtBtnImg();
                }
            }
        }, 2000);
    }

    /**
     * 连接成功回调函数，并判断支持服务
     *
     * @param bleDevice
     */
    @Override
    public void onServicesDiscovered(BleRssiDevice bleDevice) {
        // Runs on the UI thread. After refreshing the icon it asks a device with connect status 2
        // for its info, choosing the command form by name as onResume does; the reply arrives
        // through initBleByteData.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //判断不同界面的蓝牙状态
                if(currentFragment == mTestFragment && mTestFragment!= null){
                    ((Frag_LaBaTest)mTestFragment).setBtBtnImg();
                }else if(currentFragment == mBTDataFragment && mBTDataFragment!= null){
                    ((Frag_LaBaBTData)mBTDataFragment).setBtBtnImg();
                }
                //从服务中拿到连接的设备蓝牙
                if(bleBlueService.getConnectStatus() == 2){
                    if(bleBlueService.getDevName().contains("MD") || bleBlueService.getDevName().contains("HCD10S")){
                        boolean bResult = AppDatPara.write(Bean_Bt_SocketInfo.getInstance().initDevCommandNB("INFO?\r\n"));//获取仪器信息
                    }else{
                        boolean bResult = AppDatPara.write(Bean_Bt_SocketInfo.getInstance().initDevCommand("INFO"));//获取仪器信息
                    }
                }
            }
        });
    }

    /**
     * 蓝牙连接状态回调函数
     *
     * @param bleDevice
     */
    @Override
    public void connectChanaged(BleRssiDevice bleDevice) {
    }
}
