/*
 * Runs as a bound Android Service that owns the classic Bluetooth adapter, the device lists used
 * for scanning and one RFCOMM connection. Clients get the instance through MyBinder, call
 * startScan, and feed found or paired devices into setFindDevices, which filters them by the
 * selected app and keeps a sorted 'name;mac;signal' list. connect starts BtConnectThread, which
 * moves the static mbBTSocketConnflag from 0 (idle) to 1 (connecting) to 2 (connected). On each
 * change it broadcasts the new state; once connected it saves the address for the selected app and
 * starts a reader thread. closeSocket and removePairDevice take the connection down again.
 */
package hc.acommon.bluetooth;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import hc.acommon.base.Base_Application;
import hc.acommon.bean.Bean_Bt_SocketProjInfo;
import hc.acommon.bean.Bean_Para;
import hc.acommon.constant.Const_Para;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_ThreadSleep;
import hc.huitan.bluetooth.BT_ReadHTDataThread;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BlueService extends Service {
    /**
     * Action of the Intent that BtConnectThread broadcasts on each connection state change; the
     * Intent carries no extras, so receivers must read mbBTSocketConnflag and strCurrBtAddr
     * themselves.
     */
    public static final String BROADCAST_BTSCOKET_CONNECT_STATUS = "hc.platform.bluetooth.connect.status";

    /**
     * Service-record UUID passed to createRfcommSocketToServiceRecord on every connection attempt;
     * the remote device must offer a service under it.
     */
    public final UUID MYUUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothAdapter m_BluetoothAdapter = null;
    private BluetoothSocket mBluetoothSocket = null;
    private BtScanleThread mBtScanleThread = null;
    private BtConnectThread mBtConnectThread = null;
    private boolean mbIsRun = false;
    public static boolean mbConnBTAgain = false;
    private boolean isScanDis = true;
    /**
     * Connection state shared through a static field: 0 idle, 1 while BtConnectThread is trying, 2
     * once the socket is connected; connect refuses to start while it is non-zero.
     */
    public static int mbBTSocketConnflag = 0;
    public long currTime = 0;// 上次连接成功时间

    private Bt_ReadDataThread mBTReadDataThread;
    private BT_ReadHTDataThread mBTReadHTDataThread;

    /**
     * Scanned, not yet paired devices as 'name;mac;signal', kept sorted and in step with
     * scanListMap.
     */
    private ArrayList<String> m_ListBtAdress = new ArrayList<String>();
    /**
     * Values are 'name;signal' keyed by MAC, so a device seen again with a new signal replaces its
     * entry instead of adding another.
     */
    private Map<String, String> scanListMap = new HashMap<String, String>();// 搜索列表MAC，名称
    /**
     * Set to true after a successful connect and to false by closeSocket.
     */
    public static boolean mbIsACLCloseBT = true;
    /**
     * Current device as 'name;mac', exactly as passed to connect; emptied by closeSocket. The name
     * getters below parse it.
     */
    public static String strCurrBtAddr = "";
    private Lns_ReadBTDataListener mReadBTDataListener;
    /**
     * True while BtConnectThread.run executes; connect checks it together with isAlive so a second
     * attempt cannot start.
     */
    private boolean mbBtConnectThreadStart = false;
    private MyBinder myBinder = new MyBinder();
    /**
     * Paired devices that passed setFindDevices; static, so it is shared across instances and
     * rebuilt by each setSearchPairedDevices call.
     */
    private static ArrayList<String> btBoundAddress = new ArrayList<String>();

    /**
     * Returned by onBind so an in-process client such as BlueServiceManager can reach this service
     * instance directly.
     */
    public class MyBinder extends Binder {
        public BlueService getService() {
            return BlueService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
    }

    @Override
    public void onDestroy() {
        Log.i("fei", "蓝牙服务退出");
        isScanDis = false;
        // Releases the socket and reader thread only when a link is established, since closeSocket
        // does nothing unless the state is 2.
        closeSocket();
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    public void init() {
        // getDefaultAdapter returns null on hardware without Bluetooth; the methods that test for
        // null then return early, empty or false.
        m_BluetoothAdapter = BluetoothAdapter.getDefaultAdapter();   //创建蓝牙适配器
    }

    /**
     * 获取所连接蓝牙的名称
     */
    public String getBTName() {
        String strName = "";
        if (strCurrBtAddr != null) {
            // Takes the text before the first ';', e.g. 'Dev-1234;AA:BB:CC:DD:EE:FF' gives
            // 'Dev-1234'; an empty address gives ''.
            if (strCurrBtAddr.length() > 0 && strCurrBtAddr.split(";").length > 0) {
                strName = strCurrBtAddr.split(";")[0];
            }
        }
        return strName;
    }

    /**
     * 获取所连接蓝牙的名称-分割
     */
    public String getDevName() {
        String strName = "";
        String name = getBTName();
        // Yields the part before the first '-' only when text follows it: 'Dev-1234' gives 'Dev',
        // while 'Dev-' or a name without '-' gives ''.
        if (name.contains("-")) {
            String[] strs = name.split("-");
            if (strs != null && strs.length > 1) {
                strName = strs[0];
            }
        }
        return strName;
    }

    /**
     * 获取所连接蓝牙的名称-后4位
     */
    public String getBTNameEnd() {
        String strName = "";
        String name = getBTName();
        // Names of four characters or fewer give ''; 'Dev-1234' gives '1234'.
        if (name.length() > 4) {
            strName = name.substring(name.length() - 4);
        }
        return strName;
    }

    /**
     * 获取所连接蓝牙的名称-前标记
     */
    public String getStartName() {
        String strName = "";
        String name = getBTName();
        // Needs a name longer than four characters that contains '-': 'AB-12' gives 'AB', while
        // 'A-1' gives ''.
        if (name.length() > 4) {
            if (name.contains("-")) {
                strName = name.split("-")[0];
            }
        }
        return strName;
    }

    /**
     * 开始扫描
     */
    public void startScan() {
        // Starts discovery only when none is running, and first clears both scan collections so
        // results from the previous run do not linger.
        if (m_BluetoothAdapter.isEnabled() && !m_BluetoothAdapter.isDiscovering()) {
            m_ListBtAdress.clear();
            scanListMap.clear();
            m_BluetoothAdapter.startDiscovery();
        }
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        if (m_BluetoothAdapter.isEnabled() && m_BluetoothAdapter.isDiscovering()) {
            m_BluetoothAdapter.cancelDiscovery();
        }
    }

    /**
     * 连接蓝牙
     *
     * @param strAddr 名称;Mac
     */
    public void connect(String strAddr) {
        try {
            // Ignores the request while a connect thread is alive or running, or while a
            // connection is in progress or established; to switch devices, call closeSocket first.
            if ((mBtConnectThread != null && mBtConnectThread.isAlive()) ||
                    mbBtConnectThreadStart ||
                    mbBTSocketConnflag != 0) {
                Log.e("Sunny蓝牙", "蓝牙名11111+——" + strAddr);
                return;
            }
            Log.e("Sunny蓝牙", "蓝牙名+——" + strAddr);
            // The constructor splits strAddr on ';' and needs at least 'name;mac'; input without a
            // MAC throws, and the catch below drops the request silently.
            mBtConnectThread = new BtConnectThread(strAddr);
            mBtConnectThread.start();
        } catch (Exception e) {

        }
    }

    /**
     * 判空是否是配对设备
     *
     * @param strBletootthInfo 蓝牙信息 名称;Mac;信号
     */
    public boolean isPairedDevice(String strBletootthInfo) {
        boolean bIsPaired = false;
        if(m_BluetoothAdapter == null){
            return bIsPaired;
        }
        // Keeps only 'name;mac' so a trailing signal value cannot block the match, e.g.
        // 'Dev;AA:BB;-60' becomes 'Dev;AA:BB'.
        String[] strInfos = strBletootthInfo.split(";");
        if (strInfos != null && strInfos.length > 2) {
            strBletootthInfo = strInfos[0] + ";" + strInfos[1];
        }
        Set<BluetoothDevice> device = m_BluetoothAdapter.getBondedDevices();
        if (device.size() > 0) { // 存在已经配对过的设备
            for (BluetoothDevice btd : device) {
                String strUnPaird = btd.getName() + ";" + btd.getAddress();
                // Substring match: the query counts as paired when it appears anywhere in a bonded
                // device's 'name;mac'.
                if (strUnPaird.contains(strBletootthInfo)) {
                    bIsPaired = true;
                    break;
                }
            }
        }
        return bIsPaired;
    }

    /**
     * 获得已经配对的设备变量
     */
    public List<String> setSearchPairedDevices() {
        // Clears and refills the shared static list, then returns that same list object rather
        // than a copy.
        btBoundAddress.clear();
        if(m_BluetoothAdapter == null){
            return btBoundAddress;
        }
        Set<BluetoothDevice> device = m_BluetoothAdapter.getBondedDevices();
        if (device.size() > 0) { // 存在已经配对过的设备
            for (BluetoothDevice btd : device) {
                String strInfo = btd.getName() + ";" + btd.getAddress();
                // Each bonded device goes through setFindDevices with the bound flag, so the app
                // filter applies and each kept entry is inserted at the front, reversing the
                // bonded set's iteration order.
                setFindDevices(strInfo, true);
            }
        }
        return btBoundAddress;
    }

    /**
     * 设置搜索的设备列表
     *
     * @param strDevInfo 名称;Mac;信号
     * @param bIsBoundDevices 是否为已配对设备
     */
    public void setFindDevices(String strDevInfo, boolean bIsBoundDevices) {
        // A negative app index means no app is selected, so nothing is added.
        if(Bean_Para.nSelAppIndex <0){
            return;
        }
        //过滤重复蓝牙
        if (m_ListBtAdress != null && m_ListBtAdress.indexOf(strDevInfo) == -1) {
            // Entries containing 'BLE' are skipped. For app 0 the name may contain APPS_INFO[0][2]
            // anywhere; other apps need it as a prefix; names starting with '未知设备' pass for every
            // app.
            if (strDevInfo != null && !strDevInfo.contains("BLE")
                    && ((Bean_Para.nSelAppIndex != 0
                    && (strDevInfo.startsWith(Const_Para.APPS_INFO[Bean_Para.nSelAppIndex][2])
                    || strDevInfo.startsWith("未知设备")))
                    || (Bean_Para.nSelAppIndex == 0
                    && (strDevInfo.contains(Const_Para.APPS_INFO[0][2]) || strDevInfo.startsWith("未知设备"))))
                    ){
                //将已经配对过的设备放在列表的前面
                if (bIsBoundDevices) {
                    // Bound devices go only to btBoundAddress, never to the scan list or map.
                    btBoundAddress.add(0, strDevInfo);
                } else {
                    // 判断是否是配对过的蓝牙如果是则不放入
                    if (!isPairedDevice(strDevInfo)) {
                        // Expects 'name;mac;signal': str[1] is the MAC key and str[2] the signal,
                        // so input with fewer fields throws here.
                        String[] str = strDevInfo.split(";");
                        //判断是否存在
                        if (scanListMap.get(str[1]) == null) {
                            // New MAC: add it and sort the whole list in plain string order, which
                            // compares names first, then MAC, then signal.
                            m_ListBtAdress.add(0, strDevInfo);
                            scanListMap.put(str[1], str[0] + ";" + str[2]);// 动态进来存入
                            //排序列表数据
                            Collections.sort(m_ListBtAdress, new Comparator<String>() {
                                @Override
                                public int compare(String o1, String o2) {
                                    return o1.compareTo(o2);
                                }
                            });
                        } else {    //  已存在 覆盖加入
                            // 覆盖
                            scanListMap.put(str[1], str[0] + ";" + str[2]);
                            // Rebuilds the list from the map so the new signal replaces the old
                            // string, e.g. 'Dev;AA;-60' then 'Dev;AA;-55' leaves the single entry
                            // 'Dev;AA;-55'.
                            m_ListBtAdress.clear();
                            // HashMap iteration order is unspecified, which is why the rebuilt
                            // list is sorted again afterwards.
                            for (Map.Entry<String, String> map : scanListMap.entrySet()) {
                                String[] strInfo = map.getValue().split(";");
                                m_ListBtAdress.add(strInfo[0] + ";" + map.getKey() + ";" + strInfo[1]);
                            }
                            //排序列表数据
                            Collections.sort(m_ListBtAdress, new Comparator<String>() {
                                @Override
                                public int compare(String o1, String o2) {
                                    return o1.compareTo(o2);
                                }
                            });
                        }
                    }

                }
            }
        }
    }

    /**
     * 取消配对蓝牙
     */
    public void removePairDevice(String strRemoveBt) {
        if (m_BluetoothAdapter != null) {
            Set<BluetoothDevice> device = m_BluetoothAdapter.getBondedDevices();
            for (BluetoothDevice btd : device) {
                String strMacDev = btd.getName() + ";" + btd.getAddress();
                // Substring match, so every bonded device whose 'name;mac' contains strRemoveBt is
                // unpaired.
                if (strMacDev.contains(strRemoveBt)) {
                    //是否是连接状态
                    if (strCurrBtAddr.contains(btd.getName() + ";" + btd.getAddress())) {
                        // closeSocket clears strCurrBtAddr and the state only when the link is up
                        // (state 2).
                        closeSocket();
                        //清除连接成功的蓝牙信息
                        if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[0][0])){
                            Util_Sp.putStringToSp("StrBTAdr_DYB", "");
                        }else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[1][0])) {
                            Util_Sp.putStringToSp("StrBTAdr_HT", "");
                        }else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0])) {
                            Util_Sp.putStringToSp("StrBTAdr_GJ", "");
                        }else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[3][0])) {
                            Util_Sp.putStringToSp("StrBTAdr_LB", "");
                        }else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[4][0])) {
                            Util_Sp.putStringToSp("StrBTAdr_LaBa", "");
                        }
                    }
                    unpairDevice(btd);
                }
            }
        }
    }

    /**
     * 去除配对
     *
     * @param device 要去除配对的设备
     */
    private void unpairDevice(BluetoothDevice device) {
        try {
            // removeBond is reached by reflection because BluetoothDevice does not expose it
            // publicly; any failure, including a missing method, is only logged.
            Method m = device.getClass().getMethod("removeBond", (Class[]) null);
            m.setAccessible(true);
            m.invoke(device, (Object[]) null);
            //去除的是当前连接的蓝牙则重置连接状态
            if (strCurrBtAddr.contains(device.getAddress())) {
                mbBTSocketConnflag = 0;
            }
        } catch (Exception e) {
            Log.e("ble", e.toString());
        }
    }

    /**
     * 去除配对用的列表数据信息
     */
    public void removeScanListAddress() {
        int nMacIndex = 1;
        // Removes the list entry equal to strCurrBtAddr, then its MAC (field 1) from scanListMap;
        // when the list is empty afterwards the map is left unchanged.
        m_ListBtAdress.remove(strCurrBtAddr);
        if (m_ListBtAdress == null || m_ListBtAdress.size() == 0) return;
        String[] strAddres = strCurrBtAddr.split(";");
        if (strAddres != null && strAddres.length > nMacIndex) {
            scanListMap.remove(strAddres[nMacIndex]);
        }
    }

    // 获取要去除配对的蓝牙在列表中地址信息
    public ArrayList<String> getListBtAdress() {
        // Returns the live list, so callers see later changes and their own edits reach the
        // service.
        return m_ListBtAdress;
    }

    // 获取配对成功的蓝牙地址信息
    public ArrayList<String> getBoundBtAdress() {
        return btBoundAddress;
    }


    /**
     * 获取蓝牙状态
     */
    public Boolean getBTStatus() {
        if(m_BluetoothAdapter == null){
            return false;
        }
        if (m_BluetoothAdapter.isEnabled()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 关闭套接字
     */
    public boolean closeSocket() {
        try {
            // Acts only on an established link (state 2); in states 0 and 1 it changes nothing and
            // returns false.
            if (mbBTSocketConnflag == 2) {	//连接激活状态
                mbIsACLCloseBT = false;//是否是正常关闭面板
                strCurrBtAddr = ""; //关闭当前连接蓝牙信息
                mbBTSocketConnflag = 0;
                // The reader thread is stopped first, while the socket is still open.
                closeBTDataThread();
                if (mBluetoothSocket != null && mBluetoothSocket.isConnected()) {
                    mbIsACLCloseBT = false;
                    mBluetoothSocket.close();
                    mBluetoothSocket = null;
                    // Returns true only when a connected socket was closed; a state-2 call with no
                    // connected socket still resets the state but returns false.
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 打开蓝牙
     */
    public void openBT() {
        // enable() only asks the system to turn Bluetooth on and returns before the adapter is
        // actually on.
        if (!m_BluetoothAdapter.isEnabled()) {
            m_BluetoothAdapter.enable(); // 启动蓝牙设备
        }
    }

    /**
     * 查看蓝牙是否连接
     */
    public static boolean isBtConnect() {
        // Needs both a service bound through BlueServiceManager and an established link.
        return BlueServiceManager.bindService != null && mbBTSocketConnflag == 2;
    }

    /**
     * 开起收取数据
     */
    public void startBTDataThread() {
        // Does nothing without a connected socket, so it only takes effect once BtConnectThread
        // has connected.
        if (mBluetoothSocket != null && mBluetoothSocket.isConnected()) {
            //火糖 单独处理收数据
            if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[1][0]) &&
                    Base_Application.getInstance().isUseFenBtThread) {
                if (mBTReadHTDataThread == null || !mBTReadHTDataThread.isAlive()) {
                    mBTReadHTDataThread = new BT_ReadHTDataThread(getApplicationContext(), mBluetoothSocket);
                    mBTReadHTDataThread.start();
                }
            } else {
                if (mBTReadDataThread == null || !mBTReadDataThread.isAlive()) {
                    mBTReadDataThread = new Bt_ReadDataThread(getApplicationContext(), mBluetoothSocket);
                    mBTReadDataThread.start();
                }
            }
        }
    }

    /**
     * 关闭收取数据
     */
    public void closeBTDataThread() {
        //火糖 单独处理收数据
        if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[1][0]) &&
                Base_Application.getInstance().isUseFenBtThread) {
            // Picks the thread by the same test as startBTDataThread, so nSelAppIndex and
            // isUseFenBtThread must hold the values they had at start for that reader to be
            // stopped.
            if (mBTReadHTDataThread != null) {
                mBTReadHTDataThread.closeThread();
                mBTReadHTDataThread = null;
            }
        } else {
            if (mBTReadDataThread != null) {
                mBTReadDataThread.closeThread();
                mBTReadDataThread = null;
            }
        }
    }

    /**
     * 蓝牙连接线程
     *
     */
    private class BtConnectThread extends Thread {
        /**
         * Full 'name;mac' string, saved to preferences and copied to strCurrBtAddr.
         */
        String strAddr = ""; //名称+地址
        String strBtName = "";//名称
        String strBtAddress = "";//通用蓝牙地址
        Intent btIntent = null;

        public BtConnectThread(String strmac) {
            this.strAddr = strmac;
            this.strBtName = strmac.split(";")[0];
            this.strBtAddress = strmac.split(";")[1];
        }

        @Override
        public void run() {
            // Marks the attempt as running before anything else so a concurrent connect call is
            // refused.
            mbBtConnectThreadStart = true;
            if(m_BluetoothAdapter == null){
                mbBtConnectThreadStart = false;
                return;
            }
            //存储更新缓存当前连接蓝牙
            Util_Sp.putStringToSp("", strAddr);
            strCurrBtAddr = strAddr;
            // State 1 and the address are published and broadcast before the first attempt so
            // listeners can show progress.
            mbBTSocketConnflag = 1;
            btIntent = new Intent(BROADCAST_BTSCOKET_CONNECT_STATUS);
            sendBroadcast(btIntent);
            BluetoothDevice btDevice = m_BluetoothAdapter.getRemoteDevice(strBtAddress);
            // 最多尝试连接3次
            for (int i = 0; i < 3; i++) {
                try {
                    sendBroadcast(btIntent);
                    // A new socket is created for each attempt because a failed one is closed
                    // below and cannot be reused.
                    mBluetoothSocket = btDevice.createRfcommSocketToServiceRecord(MYUUID);
                    // Discovery is cancelled before each connect because an ongoing scan slows
                    // connecting.
                    m_BluetoothAdapter.cancelDiscovery();
                    mBluetoothSocket.connect();
                    currTime = System.currentTimeMillis();
                    break;
                } catch (Exception e) {
                    try {
                        if (mBluetoothSocket != null) {
                            // Closes the half-open socket before pausing and retrying.
                            mBluetoothSocket.close();
                        }
                    } catch (IOException ignored) {
                    }
                    // Pauses with a value of 500 before the next attempt; the pause also follows
                    // the third failure.
                    Util_ThreadSleep.getInstance().SetSleepTime(500);
                    if (i == 2) {   //蓝牙不重连
                        closeSocket();
                        // closeSocket acts only in state 2, so after a failure in state 1 the
                        // state is reset to 0 here, which lets connect accept new requests; the
                        // broadcast then reports the failure.
                        mbBTSocketConnflag = 0;
                        sendBroadcast(btIntent);
                        mbBtConnectThreadStart = false;
                        return;
                    }
                }
            }
            // Reached only through the break after a successful connect.
            mbBTSocketConnflag = 2;
            mbIsACLCloseBT = true;
            //存储更新缓存当前连接蓝牙
            if(Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[0][0])){
                Util_Sp.putStringToSp("StrBTAdr_DYB", strAddr);
            }else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[1][0])) {
                Util_Sp.putStringToSp("StrBTAdr_HT", strAddr);
            }else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0])) {
                Util_Sp.putStringToSp("StrBTAdr_GJ", strAddr);
            }else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[3][0])) {
                Util_Sp.putStringToSp("StrBTAdr_LB", strAddr);
            }else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[4][0])) {
                Util_Sp.putStringToSp("StrBTAdr_LaBa", strAddr);
            }
            // The state-2 broadcast goes out before the reader thread starts.
            sendBroadcast(btIntent);
            startBTDataThread();
            // Cleared last, so connect stays blocked until the reader has been started.
            mbBtConnectThreadStart = false;
        }
    }

    /**
     * 扫描线程
     *
     */
    private class BtScanleThread extends Thread {
        @Override
        public void run() {
            if(m_BluetoothAdapter == null){
                return;
            }
            mbIsRun = true;
            // Restarts discovery every 2000 ms while the adapter is on and idle, until mbIsRun is
            // set to false; an interrupt only cuts the current sleep short.
            while (mbIsRun) {
                try {
                    if (m_BluetoothAdapter.isEnabled() && !m_BluetoothAdapter.isDiscovering()) {
                        m_BluetoothAdapter.startDiscovery(); //自动扫描蓝牙
                    }
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                }
            }
        }
    }

    //设置蓝牙数据收取监听
    public void setReadBTDataListener(Lns_ReadBTDataListener lnsReadBTDataListener) {
        // Holds a single listener; a new one replaces the previous one, and null removes it.
        this.mReadBTDataListener = lnsReadBTDataListener;
    }

    //获取蓝牙数据收取监听
    public Lns_ReadBTDataListener getReadBTDataListener() {
        return this.mReadBTDataListener;
    }

    /**
     * 设置特征码
     *
     * @param value 特征码
     */
    public void setnTeZhengCode(byte value) {
        //火糖 单独处理收数据
        if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[1][0]) &&
                Base_Application.getInstance().isUseFenBtThread) {
            // Routes the code to the static setter of whichever reader class startBTDataThread
            // would pick, using the same app and isUseFenBtThread test.
            BT_ReadHTDataThread.setnTeZhengCode(value);
        } else {
            Bt_ReadDataThread.setnTeZhengCode(value);
        }
    }
    /**
     * 蓝牙连接状态监听
     *
     */
    public interface Lns_BTStatusListener {


        // 蓝牙设备断开
        public void btAclDisconnected();

        // 蓝牙连接状态变化
        public void btConnectStatus();

        // 设备发现
        public void btFound(BluetoothDevice device, short rssi);

        // 搜索完成
        public void btDiscoveryFinished();

        // 蓝牙打开或关闭了
        public void btStatus(boolean bIsOpen);
    }

    /**
     * 蓝牙数据读取监听
     *
     */
    public interface Lns_ReadBTDataListener {
        public void readBTDYBData(byte nFCode, int nFlag, Object objCurrent);

        public void readBTFileData(String strFileName, byte[] bData);

        public void readBTDeviceNO();

        public void readBTFileDirName(List<Bean_Bt_SocketProjInfo> listFileInfo, int nCurrentNum);

        public void readBTRootDirName(List<Bean_Bt_SocketProjInfo> listFileInfo);

        public void readBTDanDianData(byte[] bData);

        public void readBTHTBData(int value, String strBTName);

        public void readSEnStatus(boolean isBb);
    }
}
