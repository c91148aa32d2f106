/*
 * Main screen of the rebound instrument module. It hosts four tab fragments (test, meter,
 * component, settings) and switches between them by hiding the current fragment and adding or
 * showing the next, while setRbCheck keeps the bottom bar highlight in step. A stored flag
 * "huitanType" picks classic Bluetooth (true or unset) or BLE (false); the activity reconnects on
 * resume, on EventBus disconnect messages and after BLE connect failures. In BLE mode
 * initBleByteData reassembles raw chunks into packets, uses bleBlueService.mbTeZhengCode as the
 * state of the exchange to choose replies and next commands, and passes payloads to analyseData,
 * which routes them to the visible fragment. Result codes from child activities refresh the
 * matching fragment.
 */
package hc.huitan.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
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
import hc.acommon.constant.Const_EventBus;
import hc.acommon.constant.Const_Para;
import hc.acommon.utils.Util_BaiDuMap;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.acommon.utils.Util_Display;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_ThreadSleep;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTActResultCode;
import hc.huitan.constant.Const_HTTestPara;
import hc.huitan.fragment.Frag_HTGouJian;
import hc.huitan.fragment.Frag_HTMeter;
import hc.huitan.fragment.Frag_HTSetting;
import hc.huitan.fragment.Frag_HTTest;
import hc.huitan.presenter.Per_Act_HuiTan;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 回弹仪主窗口界面
public class Act_HuiTan extends Base_Activity<Act_HuiTan, Per_Act_HuiTan> implements View.OnClickListener, Base_Application.BleConnectListener {

    @BindView(R.id.rb_Test)
    RadioButton m_rb_Test;
    @BindView(R.id.rb_GouJian)
    RadioButton m_rb_GouJian;
    @BindView(R.id.rb_Setting)
    RadioButton m_rb_Setting;
    @BindView(R.id.rb_htMeter)
    RadioButton m_rb_htMeter;
    @BindView(R.id.ll_Test)
    LinearLayout m_ll_Test;
    @BindView(R.id.ll_htMeter)
    LinearLayout m_ll_htMeter;
    @BindView(R.id.ll_GouJian)
    LinearLayout m_ll_GouJian;
    @BindView(R.id.ll_Setting)
    LinearLayout m_ll_Setting;
    @BindView(R.id.tv_Test)
    TextView m_tv_Test;
    @BindView(R.id.tv_GouJian)
    TextView m_tv_GouJian;
    @BindView(R.id.tv_Setting)
    TextView m_tv_Setting;
    @BindView(R.id.tv_htMeter)
    TextView m_tv_htMeter;
    @BindView(hc.platform.R.id.rg_buttonBtn)
    RadioGroup m_rg_buttonBtn;

    // 四个大模块frament界面
    private Fragment mTestFragment, mMeterFragment, mGouJianFragment, mSettingFragment, currentFragment;
    /**
     * Receiver for classic Bluetooth state. It is created in initView and must exist before
     * initListener, setLaBaType and the reconnect calls use it.
     */
    private BTReceiver btReceiver;

    /**
     * Set only in BLE mode, either in onCreate or by setLaBaType(false); it stays null in classic
     * mode.
     */
    private Ble<BleRssiDevice> ble = null;
    private BleBlueService bleBlueService = null;
    private String TAG = "Dev-回弹首页";
    /**
     * Incoming BLE bytes wait here until a whole packet, header included, has arrived. Bytes left
     * after a packet stay for the next call.
     */
    private List<Byte> byteList =new ArrayList<>();
    /**
     * Complete packets waiting to be interpreted. The list is cleared whenever a reply is fully
     * handled.
     */
    private List<byte[]> byteListTwo=new ArrayList<>();
    /**
     * Staging buffer: payload bytes from several packets are added in order and then polled out
     * into one array.
     */
    Util_Byte util_byte = new Util_Byte(20450);
    /**
     * Index into byteListTwo of the packet being examined. It is reset to 0 whenever that list is
     * cleared.
     */
    int length=0;
    /**
     * Project name taken from a path reply and passed to the test fragment along with each
     * payload.
     */
    private String proName = "";
    /**
     * Directory name from the root listing, passed to the meter fragment with its payloads.
     */
    private String strPath="";

    @Override
    protected Per_Act_HuiTan createPresenter() {
        return new Per_Act_HuiTan();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initListener, because initView creates btReceiver, which
        // initListener attaches to.
        super.onCreate(savedInstanceState);
        // 初始化地图相关参数
        Util_BaiDuMap.getInstance().initLocation(getApplicationContext(), null);
        mPresenter.initData();
        initView();
        initListener();

        initService();

        // 蓝牙类型判断，系统蓝牙，还是低功耗蓝牙
        if(Util_Sp.getSpBoolean("huitanType")==null) Util_Sp.putBooleanToSp("huitanType",true);//未设置时为蓝牙传输
        // BLE branch: taken only when the stored flag is explicitly false.
        if(Util_Sp.getSpBoolean("huitanType")!=null&&!Util_Sp.getSpBoolean("huitanType")){
            //初始化BLE变量
            ble = Ble.getInstance();
            bleBlueService = BleBlueService.getInstance();
            AppDatPara.setBleConnectListener(this);
            bleBlueService.initBleSp();
            // Reconnects to the address that initBleSp loaded from storage, if one was saved.
            if(!bleBlueService.currentBleAddress.isEmpty()){
                AppDatPara.bleConnectAddress(bleBlueService.currentBleAddress);
            }
        }else{
            if(BlueServiceManager.bindService!=null){
                // In classic mode, an existing connection is closed when its device name is longer
                // than two characters and lacks the name fragment from the current app's APPS_INFO
                // entry; then scanning starts.
                if(BlueServiceManager.bindService.getBTName().length()>2&&!BlueServiceManager.bindService.getBTName().contains(Const_Para.APPS_INFO[Bean_Para
                        .nSelAppIndex][2])){
                    BlueServiceManager.bindService.closeSocket();
                }
                BlueServiceManager.bindService.startScan();
            }
            BlueService.mbConnBTAgain = true;
        }
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    /**
     * Setting this activity as listener on the six test, component and settings radio buttons and
     * labels replaces the debounced listener the binder gave them. The layouts and the meter views
     * keep the binder's listener.
     */
    private void initView() {
        m_rb_Test.setOnClickListener(this);
        m_rb_GouJian.setOnClickListener(this);
        m_rb_Setting.setOnClickListener(this);
        m_tv_Test.setOnClickListener(this);
        m_tv_GouJian.setOnClickListener(this);
        m_tv_Setting.setOnClickListener(this);
        // The test fragment is always added first and made current, because addOrShowFragment
        // hides currentFragment and needs it to be non-null.
        if (mTestFragment == null) {
            mTestFragment = new Frag_HTTest();
        }
        // fragment加载
        if (!mTestFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mTestFragment).commitAllowingStateLoss();
            currentFragment = mTestFragment;
        }

        // 系统蓝牙状态接收器
        btReceiver = new BTReceiver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isActShowing gates automatic reconnects in getMess, so they happen only while this
        // screen is in the foreground.
        mPresenter.isActShowing = true;
        // 重连不同类型蓝牙
        if(Util_Sp.getSpBoolean("huitanType")!=null&&!Util_Sp.getSpBoolean("huitanType")){
            AppDatPara.setBleConnectListener(this);
            // In BLE mode the INFO command is resent only when the service reports status 2.
            if(bleBlueService.getConnectStatus()==2){
                AppDatPara.write(Bean_Bt_SocketInfo.getInstance().initDevCommand("INFO"));

            }
        }else{
            // In classic mode a flag of 0 means no socket is connected, so automatic reconnection
            // starts.
            if(BlueService.mbBTSocketConnflag == 0){
                btReceiver.conBtAutoRepreat();
            }
        }
        // 改变蓝牙连接图标显示状态
        if(currentFragment==mTestFragment){
            ((Frag_HTTest) mTestFragment).setBtBtnImg();
        }else if(currentFragment==mMeterFragment){
            ((Frag_HTMeter) mMeterFragment).setBtBtnImg();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.isActShowing = false;
    }

    private void initListener() {
        // Only status and connection changes refresh the Bluetooth icon of the visible test or
        // meter fragment; the other callbacks do nothing. setLaBaType calls this again when
        // switching back to classic mode.
        btReceiver.setListener(new BlueService.Lns_BTStatusListener() {
            @Override
            public void btStatus(boolean bFlag) {
                if (currentFragment == mTestFragment) {
                    ((Frag_HTTest) mTestFragment).setBtBtnImg();
                } else if (currentFragment == mMeterFragment) {
                    ((Frag_HTMeter) mMeterFragment).setBtBtnImg();
                }

            }

            @Override
            public void btFound(BluetoothDevice device, short rssi) {

            }

            @Override
            public void btAclDisconnected() {

            }

            @Override
            public void btDiscoveryFinished() {

            }


            @Override
            public void btConnectStatus() {
                if (currentFragment == mTestFragment) {
                    ((Frag_HTTest) mTestFragment).setBtBtnImg();
                } else if (currentFragment == mMeterFragment) {
                    ((Frag_HTMeter) mMeterFragment).setBtBtnImg();
                }
            }
        });
    }

    /**
     * getMess:EventBus 接收蓝牙断开及重连消息.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMess(Bean_BusMess mess) {
        // A socket break clears the classic connected flag, refreshes the icon and retries only if
        // the screen is showing. A failed connect only retries, under the same condition.
        switch (mess.what) {
            case Const_EventBus.BULETOOTHSOCKETBREAK:
                BlueService.mbBTSocketConnflag = 0;
                if (currentFragment == mTestFragment) {
                    ((Frag_HTTest) mTestFragment).setBtBtnImg();
                } else if (currentFragment == mMeterFragment) {
                    ((Frag_HTMeter) mMeterFragment).setBtBtnImg();
                }
                if (mPresenter.isActShowing) {
                    btReceiver.conBtAutoRepreat();
                }
                break;
            case Const_EventBus.BULETOOTHCONNECTFAILED:
                if (mPresenter.isActShowing) {
                    btReceiver.conBtAutoRepreat();
                }
                break;
            default:
                break;
        }
    }

    private void initService() {
        // One-time migration guarded by "huiTanServiceFrist": it makes sure the stored
        // comma-separated server list contains the built-in server label, placed at the front, and
        // drops one trailing comma. For example, "A,B," becomes the label followed by ",A,B".
        if (!Util_Sp.getSpBoolean("huiTanServiceFrist", false)) {
            String ser = Util_Sp.getSpString("huiTanService");
            if (!ser.contains("海创服务器")){
                ser = "海创服务器," + ser;
            }
            if (ser.endsWith(",")) {
                ser = ser.substring(0, ser.length() - 1);
            }
            Util_Sp.putStringToSp("huiTanService", ser);
            Util_Sp.putBooleanToSp("huiTanServiceFrist", true);
        }
    }

    /**
     * Switches the transport. false prepares the BLE singletons, closes the classic socket and
     * stops the receiver; true re-registers the receiver and its listener, starts scanning and
     * cancels any BLE connection whose status is not 0.
     */
    public void setLaBaType(boolean flagBlueType) {
        if (!flagBlueType) {
            if (ble == null) {
                ble = Ble.getInstance();
            }
            if (bleBlueService == null) {
                bleBlueService = BleBlueService.getInstance();
            }
            AppDatPara.setBleConnectListener(this);
            BlueServiceManager.bindService.closeSocket();
            btReceiver.unRegisterListener();
        } else {
            btReceiver.registerListener();
            initListener();
            if(BlueServiceManager.bindService!=null){
                BlueServiceManager.bindService.startScan();
            }
            if(ble!=null&&bleBlueService!=null&&bleBlueService.getConnectStatus() != 0){
                AppDatPara.bleCancleConn();
            }
        }
        // In both modes the classic connected flag and the stored classic address are cleared and
        // the new mode is saved, so the next connection starts from scratch.
        BlueService.mbBTSocketConnflag = 0;
        // 蓝牙类型保存到SP中
        Util_Sp.putBooleanToSp("huitanType", flagBlueType);
        BlueService.strCurrBtAddr = ""; //当前没有连接设备
        Util_Sp.putStringToSp("StrBTAdr_HT", BlueService.strCurrBtAddr);

        // Any existing BLE service is reset to status 0 and all BLE links are dropped, even when
        // switching to BLE mode.
        if(bleBlueService!=null){
            bleBlueService.setConnectStatus(0);
            ble.disconnectAll();
        }
    }


    /**
     * Fragments are hidden rather than removed, so each keeps its state. A fragment is added only
     * on its first display and shown afterwards; selecting the current fragment again does
     * nothing.
     */
    private void addOrShowFragment(Fragment fragment) {
        if (currentFragment == fragment) {
            return;
        }
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().hide(currentFragment).add(R.id.fragment_container, fragment).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().hide(currentFragment).show(fragment).commitAllowingStateLoss();
        }
        currentFragment = fragment;
    }

    public void showTestFrag(boolean flag) {
        if (mTestFragment == null) {
            mTestFragment = new Frag_HTTest();
        }
        // With flag true, isXuCe(true) and changeShiShiState(false) are called on the test
        // fragment before it is shown. This is the path taken after an analysis result of "test".
        if (flag) {
            ((Frag_HTTest) mTestFragment).isXuCe(true);
            ((Frag_HTTest) mTestFragment).changeShiShiState(false);
        }
        addOrShowFragment(mTestFragment);
    }

    public void showMeterFrag() {
        if (mMeterFragment == null) {
            mMeterFragment = new Frag_HTMeter();
        }
        addOrShowFragment(mMeterFragment);
    }

    public void showGouJianFrag() {
        if (mGouJianFragment == null) {
            mGouJianFragment = new Frag_HTGouJian();
        }
        addOrShowFragment(mGouJianFragment);
    }

    public void showHTSettingFrag() {
        if (mSettingFragment == null) {
            mSettingFragment = new Frag_HTSetting();
        }
        addOrShowFragment(mSettingFragment);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first down event of a back press is handled and consumed. The test, component
        // and meter fragments decide what back does. On the settings tab the activity finishes.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            if (currentFragment == mTestFragment && mTestFragment != null) {
                ((Frag_HTTest) mTestFragment).back(4);
            } else if (currentFragment == mGouJianFragment && mGouJianFragment != null) {
                ((Frag_HTGouJian) mGouJianFragment).back();
            } else if (currentFragment == mMeterFragment && mMeterFragment != null) {
                ((Frag_HTMeter) mMeterFragment).back();
            } else {
                finish();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Index 0 is test, 1 meter, 2 component and 3 settings. The chosen radio button is checked and
     * its label coloured color_FFC700; the rest are unchecked and coloured color_FFFFFF. Any other
     * index changes nothing.
     */
    public void setRbCheck(int rb) {
        switch (rb) {
            case 0:
                m_rb_Test.setChecked(true);
                m_tv_Test.setTextColor(getResources().getColor(R.color.color_FFC700));
                m_rb_htMeter.setChecked(false);
                m_tv_htMeter.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                m_rb_GouJian.setChecked(false);
                m_tv_GouJian.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                m_rb_Setting.setChecked(false);
                m_tv_Setting.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                break;
            case 1:
                m_rb_Test.setChecked(false);
                m_tv_Test.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                m_rb_htMeter.setChecked(true);
                m_tv_htMeter.setTextColor(getResources().getColor(R.color.color_FFC700));
                m_rb_GouJian.setChecked(false);
                m_tv_GouJian.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                m_rb_Setting.setChecked(false);
                m_tv_Setting.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                break;
            case 2:
                m_rb_Test.setChecked(false);
                m_tv_Test.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                m_rb_htMeter.setChecked(false);
                m_tv_htMeter.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                m_rb_GouJian.setChecked(true);
                m_tv_GouJian.setTextColor(getResources().getColor(R.color.color_FFC700));
                m_rb_Setting.setChecked(false);
                m_tv_Setting.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                break;
            case 3:
                m_rb_Test.setChecked(false);
                m_tv_Test.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                m_rb_htMeter.setChecked(false);
                m_tv_htMeter.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                m_rb_GouJian.setChecked(false);
                m_tv_GouJian.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                m_rb_Setting.setChecked(true);
                m_tv_Setting.setTextColor(getResources().getColor(R.color.color_FFC700));
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are dispatched on resultCode alone; requestCode is ignored. The analysis screen
        // reports its outcome as a string: "del" reloads the component list by limit, "save",
        // "upload" and "back" refresh it, and "test" switches to the test tab.
        if (resultCode == Const_HTActResultCode.ACT_GJ_ANALYZE) {
            if (data.getStringExtra("strHTAnalyzeResultVal").equals("del")) {
                if (currentFragment == mGouJianFragment && mGouJianFragment != null) {
                    ((Frag_HTGouJian) mGouJianFragment).mPresenter.updateGJBylimit();
                }
            } else if (data.getStringExtra("strHTAnalyzeResultVal").equals("save") ||
                    data.getStringExtra("strHTAnalyzeResultVal").equals("upload") || data.getStringExtra("strHTAnalyzeResultVal").equals("back")) {
                if (currentFragment == mGouJianFragment && mGouJianFragment != null) {
                    ((Frag_HTGouJian) mGouJianFragment).updateGJInfo();
                }
            } else if (data.getStringExtra("strHTAnalyzeResultVal").equals("test")) {
                setRbCheck(0);
                showTestFrag(true);
            }
        }
        // These checks are independent ifs, so each result code is tested against every case
        // below.
        if (resultCode == Const_ActResult.ACT_PICTURE_SAVE) {
            if (currentFragment == mGouJianFragment && mGouJianFragment != null) {
                ((Frag_HTGouJian) mGouJianFragment).updateGJInfo();
            }
        }
        if (resultCode == Const_HTActResultCode.ACT_HT_TANHUA_SAVE) {
            ((Frag_HTTest) mTestFragment).updateCaculQD();
        }
        // A saved test parameter reloads the test fragment's data and view and then saves. The
        // failure variant below reloads and calls initTanhua instead.
        if (resultCode == Const_HTActResultCode.ACT_HUITAN_TESTPARA_SAVE) {
            ((Frag_HTTest) mTestFragment).initData();
            ((Frag_HTTest) mTestFragment).initView();
            ((Frag_HTTest) mTestFragment).saveData(true, false);
        }
        if (resultCode == Const_HTActResultCode.ACT_HUITAN_TESTPARA_SAVE_FILA) {
            ((Frag_HTTest) mTestFragment).initData();
            ((Frag_HTTest) mTestFragment).initView();
            ((Frag_HTTest) mTestFragment).initTanhua();
        }
        if (resultCode == Const_HTActResultCode.ACT_HTSETTING_BACK_RESULT) {
            setRbCheck(2);
            showGouJianFrag();
        }
        // Only this branch checks that data is non-null before reading the returned extra.
        if (resultCode == Const_HTTestPara.HTServiceBack && data != null) {
            ((Frag_HTSetting) mSettingFragment).setResultData(data.getStringExtra("HTzongJumpFen"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    @OnClick({R.id.ll_GouJian, R.id.rb_GouJian, R.id.tv_GouJian, R.id.ll_Setting, R.id.rb_Setting, R.id.tv_Setting, R.id.ll_Test, R.id.rb_Test, R.id.tv_Test, R.id.ll_htMeter, R.id.rb_htMeter, R.id.tv_htMeter})
    public void onClick(View v) {
        // Entering the test tab clears the presenter's rebound data first, so the test fragment
        // starts fresh without the flag mode.
        if (v.getId() == R.id.ll_Test || v.getId() == R.id.rb_Test || v.getId() == R.id.tv_Test) {
            setRbCheck(0);
            mPresenter.clearHTData();
            showTestFrag(false);
        } else if (v.getId() == R.id.ll_htMeter || v.getId() == R.id.rb_htMeter || v.getId() == R.id.tv_htMeter) {
            // While the test fragment is current, the tapped radio button is unchecked again and
            // the change is left to Frag_HTTest.back. The indices 1, 2 and 3 passed to back match
            // setRbCheck, and 4 is used for the back key.
            if (mTestFragment != null && currentFragment == mTestFragment) {
                m_rb_htMeter.setChecked(false);
                ((Frag_HTTest) mTestFragment).back(1);
            } else {
                setRbCheck(1);
                showMeterFrag();
            }
        } else if (v.getId() == R.id.ll_GouJian || v.getId() == R.id.rb_GouJian || v.getId() == R.id.tv_GouJian) {
            if (mTestFragment != null && currentFragment == mTestFragment) {
                m_rb_GouJian.setChecked(false);
                ((Frag_HTTest) mTestFragment).back(2);
            } else {
                setRbCheck(2);
                showGouJianFrag();
            }
        } else if (v.getId() == R.id.ll_Setting || v.getId() == R.id.rb_Setting || v.getId() == R.id.tv_Setting) {
            if (mTestFragment != null && currentFragment == mTestFragment) {
                m_rb_Setting.setChecked(false);
                ((Frag_HTTest) mTestFragment).back(3);
            } else {
                setRbCheck(3);
                showHTSettingFrag();
            }
        }
    }

    /**
     * The flag is set on the component fragment before it is shown, so it is already in place when
     * the fragment appears.
     */
    public void meterToGouJian() {
        if (mGouJianFragment == null) {
            mGouJianFragment = new Frag_HTGouJian();
        }
        ((Frag_HTGouJian) mGouJianFragment).setFlagMaterToThere(true);
        setRbCheck(2);
        showGouJianFrag();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down the keyboard is hidden when the check says so for the focused view.
        // The event is still passed on, so the touch works normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (Util_Display.isShouldHideKeyboard(v, ev)) {
                Util_Display.hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    public boolean getVoiceValue() {
        return mPresenter.isCanVoice;
    }

    public void setVoiceValue(boolean canVoice) {
        // The voice and vibration settings live on the presenter and are also saved under
        // "voiceKey" and "zhenDongKey".
        mPresenter.isCanVoice = canVoice;
        Util_Sp.putBooleanToSp("voiceKey", canVoice);
    }

    public boolean getZhenDong() {
        return mPresenter.isCanZhenD;
    }

    public void setZhenDongValue(boolean canZhenDong) {
        mPresenter.isCanZhenD = canZhenDong;
        Util_Sp.putBooleanToSp("zhenDongKey", canZhenDong);
    }

    /**
     * Hit test in screen coordinates with strict bounds, so the edges do not count. A 50x30 view
     * at (100,200) contains x from 101 to 149 and y from 201 to 229.
     */
    private boolean isViewContainZ(float x, float y, View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标
        int left = location[0];
        int top = location[1];
        int right = left + v.getRight() - v.getLeft();
        int bottom = top + v.getBottom() - v.getTop();
        if (x > left && x < right && y > top && y < bottom) {
            return true;
        }
        return false;
    }

    /**
     * Works as getter or setter: a null argument returns the presenter's upload map, and a
     * non-null argument stores it and returns null.
     */
    public Map<String, String> setOrGetUpLoadMap(Map<String, String> map) {
        Map<String, String> upLaodMap = null;
        if (map == null) {
            upLaodMap = mPresenter.getUpLaodHtMap();
        } else {
            mPresenter.setUpLaodHtMap(map);
        }
        return upLaodMap;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_huitan;
    }


    @Override
    protected void onDestroy() {
        Util_Sp.putBooleanToSp("bModifyData", false);
        //解除 EventBus 注册
        EventBus.getDefault().unregister(this);
        // Classic mode closes the socket and unregisters the receiver. BLE mode cancels any
        // connection with a non-zero status and saves the BLE address for the next launch.
        if (Util_Sp.getSpBoolean("huitanType")) {
            BlueServiceManager.bindService.closeSocket();
            if(btReceiver!=null){
                btReceiver.unRegisterListener();
            }
        } else {
            if (ble != null && bleBlueService != null) {
                if(bleBlueService.getConnectStatus() != 0) {
                    AppDatPara.bleCancleConn();
                }
                bleBlueService.setSpBleArress();
            }
        }

        super.onDestroy();
    }

    // 将解析出的数据分发给当前显示的界面
    private void analyseData(byte[] data){
        // The visible test fragment receives every payload. While the state is BT_GET_FILE_DATA
        // the meter fragment's readDataBle receives it whether or not the meter fragment is
        // visible; otherwise the meter fragment gets it only when visible.
        if(currentFragment==mTestFragment&&mTestFragment!=null){
            ((Frag_HTTest) mTestFragment).displayRxData(proName,data);
        }
        if (bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_FILE_DATA) {
            ((Frag_HTMeter)mMeterFragment).readDataBle(data);
        } else {
            if(currentFragment==mMeterFragment&&mMeterFragment!=null){
                ((Frag_HTMeter) mMeterFragment).displayRxData(strPath,data);
            }
        }
    }

    /**
     * Sums the packet's bytes as unsigned values, skipping index 13, adds the length and halves
     * the total, keeping the low 8 bits. For {0x10, 0xF0} the sum is 16 + 240 = 256, plus 2 gives
     * 258, halved gives 129, which is returned as the byte -127.
     */
    public static byte getCRC(byte[] bytes) {
        int CRC = 0;
        for (int i = 0; i < bytes.length; i++) {
            if (i != 13) {
                if (bytes[i] < 0) {
                    CRC += bytes[i] + 256;
                } else {
                    CRC += bytes[i];
                }
            }

        }
        int crc = (CRC + bytes.length) / 2;
        return (byte) crc;
    }

    @Override
    public void connectFailed(BleRssiDevice bleDevice, int errorCode) {
         // Each failure schedules one reconnect to the stored address 1000 ms later on the main
         // thread, then refreshes the icon.
         new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return; // the screen closed while the reconnect was pending
                }
                Log.e(TAG,"重新连接："+bleBlueService.currentBleAddress);

                AppDatPara.bleConnectAddress(bleBlueService.currentBleAddress);
                if (currentFragment == mTestFragment) {
                    ((Frag_HTTest) mTestFragment).setBtBtnImg();
                } else if (currentFragment == mMeterFragment) {
                    ((Frag_HTMeter) mMeterFragment).setBtBtnImg();
                }
            }
        }, 1000);
    }

    @Override
    public void connectChanaged(BleRssiDevice bleDevice) {

    }

    @Override
    public void initBleByteData(final byte[] data) {
        final String str = new String(data);
        Log.e(TAG,"获取数据："+str.length()+"       "+str+"        特征码："+bleBlueService.mbTeZhengCode);

        // Each chunk is appended, but at most one packet is taken out per call. Bytes beyond that
        // packet wait for the next chunk.
        for(int i=0;i<data.length;i++){
            byteList.add(data[i]);
        }

        // Fewer than 7 bytes cannot hold the header and the 4-byte size at bytes 3 to 6.
        if(byteList.size()<7){
            return;
        }

        // 包头校验
        if (byteList.get(0) == 72 && byteList.get(1) == 67 && byteList.get(2) == 65) {
            // The size field counts the whole packet, header included. Until that many bytes are
            // buffered, the method returns and waits.
            if(byteList.size()>7){
                byte[] peekData=new byte[7];
                for (int i = 0; i < peekData.length; i++) {
                    peekData[i]=byteList.get(i);
                }
                byte[] bytesData = Util_BytesTransUtil.getInstance().GetPartByte(peekData, 3, 4);
                int packageSize = Util_BytesTransUtil.getInstance().getInt(bytesData, true);

                if(byteList.size()>=packageSize){
                    byte[]   pollData=new byte[packageSize];
                    for(int i=0;i<packageSize;i++){
                        pollData[i]=byteList.get(i);
                    }
                    byteListTwo.add(pollData);
                    byteList.subList(0, packageSize).clear();
                    String packetStr = new String(pollData);
                    // Device info reply: text with at least three comma fields, "SOFT" in the
                    // second, command bytes 14-15 equal to bArrRD and byte 13 equal to the
                    // checksum. Its payload from byte 16 fills the device number, software and
                    // hardware fields after stripping prefixes of 3, 5 and 3 characters; then a
                    // command is sent and the state becomes BT_GET_DATA_START.
                    if(byteListTwo.size()>0&&packetStr.contains(",")&&packetStr.split(",").length>2&&packetStr.split(",")[1].contains("SOFT")&&byteListTwo.get(length)[14] ==
                            Bean_Bt_SocketInfo.getInstance().bArrRD[0]&&byteListTwo.get(length)[15] == Bean_Bt_SocketInfo.getInstance().bArrRD[1]&&pollData.length>=16&&pollData[13]==Bt_ReadDataThread
                            .getCRC(pollData)){
                        byte[] bytes=new byte[pollData.length - 16];
                        System.arraycopy(pollData, 16, bytes, 0, bytes.length);
                        String strInfo = Util_BytesTransUtil.getInstance().getString(bytes);
                        String strs[] = strInfo.split(",");
                        byteListTwo.clear();
                        if(strs!=null&&strs.length>2){
                            Bean_RemoteDevInfo.getInstance().strDevNo = strs[0].substring(3).trim();
                            Bean_RemoteDevInfo.getInstance().strSoft = strs[1].substring(5).trim();
                            Bean_RemoteDevInfo.getInstance().strHD = strs[2].substring(3).trim();
                        }
                        if (BlueServiceManager.bindService != null && BlueServiceManager.bindService.getReadBTDataListener() != null) {
                            BlueServiceManager.bindService.getReadBTDataListener().readBTDeviceNO();
                        }

                        boolean write=AppDatPara.write(Bean_Bt_SocketInfo.getInstance().initSEnCommand((byte) 1));

                        bleBlueService.mbTeZhengCode = bleBlueService.BT_GET_DATA_START;
                        return;
                    }else if(byteListTwo.size()>0&&byteListTwo.get(length)[14] == Bean_Bt_SocketInfo.getInstance().bArrFN[0]&&byteListTwo.get(length)[15] == Bean_Bt_SocketInfo.getInstance().bArrFN[1]){
                       if(currentFragment==mTestFragment&&mTestFragment!=null){
                           String tpath=new String(byteListTwo.get(length)).split(":")[1];
                           boolean write=AppDatPara.write(Bean_Bt_SocketInfo.getInstance().initPathCommand((byte)0x00,(byte)0x00,tpath));
                           Log.e(TAG,"读取："+tpath);
                           proName = new String(byteListTwo.get(length)).split("/")[2];
                       }
                        byteListTwo.clear();
                        length=0;
                    }
                    // A packet with bArrOk at bytes 17-18 ends a reply. The bytes from index 17
                    // onward of every pending packet are joined into fileData, and the current
                    // state decides what happens next.
                    if(byteListTwo.size()>0&&byteListTwo.get(length).length>18){
                        if(Bean_Bt_SocketInfo.getInstance().bArrOk[0] == byteListTwo.get(length)[17]&&Bean_Bt_SocketInfo.getInstance().bArrOk[1] == byteListTwo.get(length)[18]){
                            for(int i=0;i<byteListTwo.size();i++){
                                for(int p=17;p<byteListTwo.get(i).length;p++){
                                    util_byte.add(byteListTwo.get(i)[p]);
                                }
                            }

                            byte[] fileData=new byte[util_byte.length()];
                            for(int j=0;j<fileData.length;j++){
                                fileData[j]=util_byte.poll();

                            }
                            byteListTwo.clear();
                            length=0;
                            // The first complete reply only moves the state to BT_GET_DANDIAN_DATA
                            // and records the device name; nothing is delivered.
                            if (bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_DATA_START) {
                                bleBlueService.mbTeZhengCode = bleBlueService.BT_GET_DANDIAN_DATA;
                                HuiTanGJInfo.getInstance().setStrDeviceName(bleBlueService.getDevName()); // 得到仪器名称
                                return;
                            } else if(bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_ROOT_DIR_NAME){
                                analyseData(fileData);
                                bleBlueService.mbTeZhengCode = bleBlueService.BT_GET_FILE_DIR_NAME;
                                // After the root listing is delivered, the listing of the first
                                // entry's directory is requested as "/name/?", and the state moves
                                // on so that the next reply is treated as a directory listing.
                                boolean write=AppDatPara.write(Bean_Bt_SocketInfo.getInstance().initPathCommand((byte)0x01,(byte)0x00,"/"+new String(fileData).split(":")[0]+"/?"));
                                Log.e(TAG,"文件详情--/"+new String(fileData).split(":")[0]+"/?");
                                strPath=new String(fileData).split(":")[0];
                            } else if (bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_FILE_DIR_NAME) {
                                analyseData(fileData);
                            } else if (bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_FILE_DATA) {
                                analyseData(fileData);
                            }
                        }
                    }
                    // A bArrRD packet whose incoming chunk does not end in "OK" is one part of a
                    // longer reply. In the BT_GET_FILE_DIR_NAME state the parts so far are joined
                    // and delivered; otherwise length advances to the next pending packet.
                    if(byteListTwo.size()>0&&byteListTwo.get(length)[14] ==
                            Bean_Bt_SocketInfo.getInstance().bArrRD[0]&&byteListTwo.get(length)[15] == Bean_Bt_SocketInfo.getInstance().bArrRD[1]&&!str.endsWith
                            ("OK")){
                        if(bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_FILE_DIR_NAME){
                            for(int i=0;i<byteListTwo.size();i++){
                                for(int p=17;p<byteListTwo.get(i).length;p++){
                                    util_byte.add(byteListTwo.get(i)[p]);
                                }
                            }
                            byte[] fileData=new byte[util_byte.length()];
                            for(int j=0;j<fileData.length;j++){
                                fileData[j]=util_byte.poll();

                            }
                            byteListTwo.clear();
                            length=0;

                            analyseData(fileData);
                        }else{
                            length++;
                        }

                    }
                    // A single-point data packet needs the BT_GET_DANDIAN_DATA state, a matching
                    // getCRC at byte 13 and bArrDT at bytes 14-15.
                    if (bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_DANDIAN_DATA&& byteListTwo.size() > 0 && getCRC(byteListTwo.get(length)) == byteListTwo.get(length)[13] &&
                            byteListTwo.get(length)[14] == Bean_Bt_SocketInfo.getInstance().bArrDT[0] && byteListTwo.get(length)[15] == Bean_Bt_SocketInfo.getInstance()
                            .bArrDT[1]) {
                        // Bytes 3 to 6 are read most significant first. For example, bytes
                        // 0,0,0,25 give 25, so the 8 payload bytes from index 17 to 24 are copied.
                        int dataSize = ((byteListTwo.get(length)[5] & 0xFF) << 8) | (byteListTwo.get(length)[4] & 0xFF) << 16 | (byteListTwo.get(length)[3] & 0xFF) <<
                                24 | (byteListTwo.get(length)[6] & 0xFF) | 0 ;

                        byte[] dianData = null;
                        // A size below 17 or beyond the packet gives no payload, but the pending
                        // packets are still cleared.
                        if (dataSize >= 17 && dataSize <= byteListTwo.get(length).length) {
                            dianData = new byte[dataSize - 17];
                            System.arraycopy(byteListTwo.get(length), 17, dianData, 0, dianData.length);
                        }
                        length=0;
                        byteListTwo.clear();
                        if (dianData != null) {
                            analyseData(dianData);
                        }
                    }

                }
            }
        } else {
            byteList.remove(0);
        }
    }

    @Override
    public void onServicesDiscovered(BleRssiDevice bleDevice) {
        // Once services are found, the icon is refreshed and the INFO command is written from the
        // UI thread. onResume also sends INFO when the status is 2.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (currentFragment == mTestFragment) {
                    ((Frag_HTTest) mTestFragment).setBtBtnImg();
                } else if (currentFragment == mMeterFragment) {
                    ((Frag_HTMeter) mMeterFragment).setBtBtnImg();
                }
                boolean write = AppDatPara.write(Bean_Bt_SocketInfo.getInstance().initDevCommand("INFO"));
                Log.e(TAG, "fa发送" + write);
            }
        });
    }
}
