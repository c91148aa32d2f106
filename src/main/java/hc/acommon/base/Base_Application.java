/*
 * Holds the process-wide application object and the one BLE link the app drives. onCreate
 * publishes the instance, reads the debug flag and the saved auto-connect preference, installs the
 * crash handler, configures the BLE library and loads a tick sound. Both connect methods pass
 * connectCallback to the library; when services are discovered, initBlueGatt picks a notify
 * characteristic and a write-without-response characteristic, and initRead requests a larger MTU
 * and subscribes to notifications. Incoming bytes and connection events go to the single
 * registered BleConnectListener, and write sends bytes to the first connected device through the
 * chosen write characteristic.
 */
package hc.acommon.base;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.model.BleFactory;
import cn.com.heaton.blelibrary.ble.utils.UuidUtils;

import com.baidu.mapapi.SDKInitializer;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import hc.R;
import hc.acommon.bluetooth.BleBlueService;
import hc.acommon.bluetooth.BleRssiDevice;
import hc.acommon.bluetooth.MyBleWrapperCallback;
import hc.acommon.utils.Util_Com;
import hc.acommon.utils.Util_CrashHandler;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_ThreadSleep;

import java.util.List;
import java.util.UUID;

/**
 * 基类application
 */
public class Base_Application extends Application {
    /**
     * Assigned at the very start of onCreate, so getInstance returns null only if it is called
     * before the application has been created.
     */
    private static Base_Application mInstance;
    public static final String TAG = "Sunny-HcDataPlatform";
    /**
     * Created once in InitSysMedia with looping off, so each start plays the sound once.
     */
    public MediaPlayer m_TickMediaPlayer;
    public boolean bWgClickXData = true;
    public boolean isCanGJChangData = false;
    public boolean isCanLBChangData = false;
    /**
     * The initializer is only a default: onCreate replaces it with the stored "isCanAutoConnectBt"
     * preference, which itself falls back to true when nothing is saved.
     */
    public boolean isCanAutoConnectBt = true;//是否可以搜索到手机即连接
    public boolean isUseFenBtThread = false; //是否使用独立线程分发数据
    public boolean isHaveNewVer = false; //是否有新版本
    /**
     * Overwritten in onCreate from Util_Com.isApkDebugable, so this initial value holds only until
     * then.
     */
    public boolean isDebug = true; //调试模式
    public boolean isSanHeJiYuan = false;
    public boolean isShenshan = false;

    public static Base_Application getInstance(){
        return mInstance;
    }
    @Override
    public void onCreate() {
        // Set first so that later setup steps, such as initBle passing mInstance to the library's
        // create call, see a non-null instance.
        mInstance = this;
        //初始化MultiDex
        MultiDex.install(this);

        //init百度地图
        SDKInitializer.initialize(getApplicationContext());
        super.onCreate();

        //获取是否是debug模式
        isDebug = Util_Com.isApkDebugable(this);

        //获取是否可以搜索到手机即连接
        isCanAutoConnectBt = Util_Sp.getSpBoolean("isCanAutoConnectBt",true);

        //拦截崩溃
        Util_CrashHandler crashHandler = Util_CrashHandler.getInstance();
        crashHandler.init(this);

        //init
        initBle();
        initGaoDeMap();
        // Runs last, so m_TickMediaPlayer stays null until the rest of onCreate has finished.
        InitSysMedia();
    }
    //refWatcher
    private RefWatcher setupLeakCanary() {
        // In LeakCanary's separate analysis process a disabled watcher is returned, so leak
        // detection is not installed there.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return RefWatcher.DISABLED;
        }
        return LeakCanary.install(this); //内存溢出检测器
    }
    public static RefWatcher getRefWatcher(Context context) {
        // The context's application context is cast to this class, so a context from an app whose
        // Application is a different class throws ClassCastException.
        Base_Application leakApplication = (Base_Application) context.getApplicationContext();
        return leakApplication.refWatcher;
    }
    private RefWatcher refWatcher; //内存溢出
    //init音乐
    private void InitSysMedia() {
        // MediaPlayer.create returns a player that is already prepared, so it can be started later
        // without calling prepare.
        m_TickMediaPlayer = MediaPlayer.create(this, R.raw.tick_sound);
        m_TickMediaPlayer.setLooping(false);
        AudioManager am = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
    }

    /**
     * 蓝牙连接
     */
    //蓝牙设置及连接-----------------------------------------------------------------------------------------------
    private Ble<BleRssiDevice> ble = null;
    /**
     * Configures the library once: no auto connect, one retry after a failed connect, a 10 000 ms
     * connect timeout, a 12 000 ms scan window and at most one connected device. Service and
     * characteristic UUIDs are given in 16-bit short form and expanded to 128 bits, and the
     * factory makes the library build BleRssiDevice objects, which is why the callbacks below are
     * typed on that class.
     */
    private void initBle() {
        Ble.options()
            //设置是否输出日志
            .setLogBleEnable(true)
            //设置是否抛出崩溃信息
            .setThrowBleException(true)
            //设置log的tag
            .setLogTAG("AndroidBLE")
            //设置是否自动连接
            .setAutoConnect(false)
            //设置是否过滤扫描到的设备(已经扫描到的不会再次扫描)
            .setIgnoreRepeat(false)
            //设置连接失败重试次数
            .setConnectFailedRetryCount(1)
            //设置连接超时时长
            .setConnectTimeout(10 * 1000)
            //设置扫描时长
            .setScanPeriod(12 * 1000)
            //设置最大连接设备数量
            .setMaxConnectNum(1)
            //设置uuid
            .setUuidService(UUID.fromString(UuidUtils.uuid16To128("fd00")))
            .setUuidWriteCha(UUID.fromString(UuidUtils.uuid16To128("fd01")))
            .setUuidReadCha(UUID.fromString(UuidUtils.uuid16To128("fd02")))
            .setUuidNotifyCha(UUID.fromString(UuidUtils.uuid16To128("fd03")))
            //设置设备实现工厂
            .setFactory(new BleFactory<BleRssiDevice>() {
                public BleRssiDevice create(String address, String name) {
                    return new BleRssiDevice(address, name);
                }
            })
            .setBleWrapperCallback(new MyBleWrapperCallback())
            .create(mInstance, new Ble.InitCallback() {
                @Override
                public void success() {
                    BleLog.e("MainApplication", "初始化成功");
                }

                @Override
                public void failed(int failedCode) {
                    BleLog.e("MainApplication", "初始化失败：" + failedCode);
                }
            });
        // Read as soon as create returns, without waiting for the success callback; every method
        // below that touches ble relies on this assignment having been made.
        ble = Ble.getInstance();
    }
    //主动连接
    public void bleConnect(BleRssiDevice dev)
    {
        // A null device is ignored. The address is recorded in BleBlueService once the connect
        // request has been issued; the result comes later through connectCallback.
        if(dev==null){return;}

        ble.connect(dev, connectCallback);
        BleBlueService.getInstance().currentBleAddress = dev.getBleAddress();
        Log.e(Base_Application.TAG,"读写成功："+dev.getBleName()+"---"+dev.getBleAddress());
    }
    //主动连接
    public void bleConnectAddress(String add)
    {
        // Same as bleConnect but by address, and it also marks the shared status as
        // STATE_CONNECTING; connectCallback overwrites that with the device's own state on failure
        // or cancel.
        if(add==null){return;}

        ble.connect(add, connectCallback);
        BleBlueService.getInstance().currentBleAddress = add;
        BleBlueService.getInstance().setConnectStatus(BluetoothGatt.STATE_CONNECTING);
    }
    //取消蓝牙连接
    public void bleCancleConn()
    {
        // Disconnects every device, then asks Util_ThreadSleep for a 1000 ms pause.
        ble.disconnectAll();
        Util_ThreadSleep.getInstance().SetSleepTime(1000);
    }
    /**
     * Shared by both connect methods. Each event is logged and, when a listener is registered,
     * forwarded to it; failures and cancels also copy the device's connection state into
     * BleBlueService, and service discovery hands the GATT to initBlueGatt.
     */
    public BleConnectCallback<BleRssiDevice> connectCallback = new BleConnectCallback<BleRssiDevice>() {
        //连接状态变化
        @Override
        public void onConnectionChanged(BleRssiDevice device) {
            Log.e(Base_Application.TAG, "连接状态："
                + BleBlueService.getInstance().currentBleAddress
                + "---"
                + BleBlueService.getInstance().currentBleName);
            if(bleConnectListener!=null)
            {bleConnectListener.connectChanaged(device);}
        }
        @Override
        public void onConnectFailed(BleRssiDevice device, int errorCode) {
            super.onConnectFailed(device, errorCode);
            BleBlueService.getInstance().setConnectStatus(device.getConnectionState());
            Log.e(Base_Application.TAG,
                "连接失败-"+device.getBleName()+"连接状态："+ BleBlueService.getInstance().getConnectStatus());
            if(bleConnectListener!=null)
            {bleConnectListener.connectFailed(device,errorCode);}
        }
        @Override
        public void onConnectCancel(BleRssiDevice device) {
            super.onConnectCancel(device);
            BleBlueService.getInstance().setConnectStatus(device.getConnectionState());
            Log.e(Base_Application.TAG,"取消连接: "+device.getBleName());
        }
        @Override
        public void onServicesDiscovered(BleRssiDevice device, BluetoothGatt gatt) {
            super.onServicesDiscovered(device, gatt);
            Log.e(Base_Application.TAG,"连接成功:"+device.getBleName());
            // Before the first discovery both characteristics are null, so write returns false and
            // nothing is subscribed.
            initBlueGatt(device,gatt);
        }


        //连接成功
        @Override
        public void onReady(BleRssiDevice device) {
            super.onReady(device);

        }
    };
    /**
     * Chosen by initBlueGatt and then used by initRead (readCharacter) and write (writeCharacter);
     * both are reset to null at the start of each scan.
     */
    private BluetoothGattCharacteristic readCharacter = null;
    private BluetoothGattCharacteristic writeCharacter = null;
    /**
     * Services are walked in order. In each one, the first characteristic with the notify property
     * becomes readCharacter, and, once any readCharacter exists, the first with
     * write-without-response becomes writeCharacter. readCharacter is not cleared between
     * services, so a pair can span two services. Example: service A has only a notify
     * characteristic and service B has only a write-no-response one; A sets readCharacter, B finds
     * no notify and keeps it, then sets writeCharacter, and initRead runs.
     */
    private void initBlueGatt(BleRssiDevice device, BluetoothGatt gatt) {
        // With no GATT or no service list the method returns before the reset, so the previous
        // characteristics are left unchanged.
        if (gatt == null || gatt.getServices() == null) {
            return;
        }
        List<BluetoothGattService> services = gatt.getServices();
        readCharacter = null;
        writeCharacter = null;
        for (int i = 0; i < services.size(); i++) {
            List<BluetoothGattCharacteristic> aa = services.get(i).getCharacteristics();

            if (aa == null) {continue;}

            for (int j = 0; j < aa.size(); j++) {
                if ((aa.get(j).getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    readCharacter = aa.get(j);
                    break;
                }
            }
            if (readCharacter != null) {
                for (int j = 0; j < aa.size(); j++) {
                    if ((aa.get(j).getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
                        writeCharacter = aa.get(j);
                        break;
                    }
                }
            }
            //打开read
            if (readCharacter != null && writeCharacter != null) {
                Log.e(Base_Application.TAG,"调用"+gatt.getDevice().getName());
                // Returns at the first complete pair, so later services are not examined and
                // initRead runs at most once per discovery.
                initRead(device,gatt);
                return;
            }
        }
    }
    /**
     * Works on the first entry of the library's connected list, which matches the one-connection
     * limit set in initBle; get(0) needs at least one connected device. It requests an MTU of 244,
     * pauses for 1000 ms through Util_ThreadSleep, then enables notifications using
     * readCharacter's service and characteristic UUIDs.
     */
    private void initRead(BleRssiDevice dev,BluetoothGatt gatt) {
        if (readCharacter == null) {return;}

        List<BleDevice> bleDevices = Ble.getInstance().getConnectedDevices();
        UUID serviceUUID = readCharacter.getService().getUuid();
        UUID characterUUID = readCharacter.getUuid();

        // The MTU result is not used; notification setup goes ahead after the fixed pause whatever
        // the outcome.
        ble.setMTU(bleDevices.get(0).getBleAddress(), 244, new BleMtuCallback<BleRssiDevice>() {
            @Override
            public void onMtuChanged(BleDevice device, int mtu, int status) {
                super.onMtuChanged(device, mtu, status);

            }
        });

        Util_ThreadSleep.getInstance().SetSleepTime(1000);

        Ble.getInstance().enableNotifyByUuid(bleDevices.get(0), true, serviceUUID, characterUUID
                , new BleNotifyCallback<BleDevice>() {
                    //读取数据
                    @Override
                    public void onChanged(BleDevice device, BluetoothGattCharacteristic cc) {
                        // The raw characteristic value of each notification is passed on unparsed;
                        // with no listener registered it is dropped and only the log line remains.
                        if(bleConnectListener!=null)
                        {bleConnectListener.initBleByteData(cc.getValue());}
                        Log.e(TAG, "接收");
                    }

                    @Override
                    public void onNotifySuccess(BleDevice device) {
                        super.onNotifySuccess(device);
                        // Listeners receive onServicesDiscovered only at this point, after
                        // notifications are enabled. It carries the dev passed to initRead rather
                        // than the callback's device, and the shared status is first updated from
                        // the device's connection state.
                        BleBlueService.getInstance().setConnectStatus(device.getConnectionState());
                        if(bleConnectListener!=null)
                        {bleConnectListener.onServicesDiscovered(dev);}
                    }

                    @Override
                    public void onNotifyCanceled(BleDevice device) {
                        super.onNotifyCanceled(device);
                        Log.e(Base_Application.TAG,"未连接");
                    }

                    @Override
                    public void onNotifyFailed(BleDevice device, int failedCode) {
                        super.onNotifyFailed(device, failedCode);
                        Log.e(Base_Application.TAG,"连接失败");
                    }
                });
    }
    //主动发送
    public boolean write(byte[] bytes)
    {
        // Returns false when no write characteristic has been chosen or no device is connected;
        // otherwise it writes to the first connected device and returns what writeByUuid returns.
        List<BleDevice> bleDevices = Ble.getInstance().getConnectedDevices();
        if (writeCharacter == null) {
            return false;
        }
        UUID serviceUUID = writeCharacter.getService().getUuid();
        UUID characterUUID = writeCharacter.getUuid();
        if (!bleDevices.isEmpty()) {
            return writeChar(bleDevices.get(0), bytes, serviceUUID, characterUUID);
        }
        return false;
    }
    private boolean writeChar(BleDevice dev,byte[] bytes, UUID serviceUUID, UUID characterUUID ) {
        // Both write callbacks take no action, so callers see only the boolean returned here.
        return Ble.getInstance().writeByUuid(dev, bytes, serviceUUID, characterUUID, new BleWriteCallback<BleDevice>() {
            @Override
            public void onWriteSuccess(BleDevice device, BluetoothGattCharacteristic characteristic) {
            }
            @Override
            public void onWriteFailed(BleDevice device, int failedCode) {
                super.onWriteFailed(device, failedCode);

            }
        });
    }



    //蓝牙接口回调---------------------------------------------------------
    public interface BleConnectListener {
        /**
         * Receives the value of each notification from readCharacter.
         */
        void initBleByteData(byte[] b);
        /**
         * Called on every connection change that connectCallback receives.
         */
        void connectChanaged(BleRssiDevice dev);
        /**
         * Called after a connect attempt fails, with the library's error code.
         */
        void connectFailed(BleRssiDevice dev,int code);
        /**
         * Called once notifications are enabled, not when the GATT services are first discovered.
         */
        void onServicesDiscovered(BleRssiDevice dev);
    }
    /**
     * Only one listener is kept: setBleConnectListener replaces any earlier one, and null stops
     * all forwarding.
     */
    public BleConnectListener bleConnectListener;
    public void setBleConnectListener(BleConnectListener listener) {
        this.bleConnectListener = listener;
    }
    //----------------------------------------------------------------------------------

    //高德地图--------------------------------------------------------------------------
    private void initGaoDeMap() {
    }
    //--------------------------------------------------------------------------------------------------------
}
