/*
 * Hosts a four-tab screen whose fragments share one container and receive Bluetooth data from this
 * activity. The stored "gangjinType" flag selects classic Bluetooth (BTReceiver and
 * BlueServiceManager) when true and BLE (Ble and BleBlueService) when false. initView,
 * setLaBaType, onResume and onDestroy all branch on that flag. BLE notifications enter
 * initBleByteData, which rebuilds frames, moves a request state held in
 * bleBlueService.mbTeZhengCode, and sends the next command through appDatPara. Decoded payloads go
 * through analyseData to the fragment of the current tab. While the live tab holds unsaved data,
 * tab changes and the back key hand off to that fragment's save prompt.
 */
package hc.gangjin.activity

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.support.v4.app.FragmentTransaction
import android.util.Log
import android.view.KeyEvent

import cn.com.heaton.blelibrary.ble.Ble

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

import hc.R
import hc.acommon.base.BaseActivityY
import hc.acommon.base.Base_Application
import hc.acommon.bean.Bean_Bt_SocketInfo
import hc.acommon.bean.Bean_RemoteDevInfo
import hc.acommon.bean.TabEntity
import hc.acommon.bluetooth.BTReceiver
import hc.acommon.bluetooth.BleBlueService
import hc.acommon.bluetooth.BleRssiDevice
import hc.acommon.bluetooth.BlueService
import hc.acommon.bluetooth.BlueServiceManager
import hc.acommon.bluetooth.Util_Byte
import hc.acommon.constant.Const_ActResult
import hc.acommon.utils.Util_BaiDuMap
import hc.acommon.utils.Util_BytesTransUtil
import hc.acommon.utils.Util_Sp
import hc.acommon.utils.Util_ThreadSleep
import hc.gangjin.constant.Const_GangJin_TestPara
import hc.gangjin.fragment.Frag_GJGouJian
import hc.gangjin.fragment.Frag_GJMeter
import hc.gangjin.fragment.Frag_GJSetting
import hc.gangjin.fragment.Frag_GJTest
import kotlinx.android.synthetic.main.act_gangjin.*

class ActGangJin : BaseActivityY(), BlueService.Lns_BTStatusListener, Base_Application.BleConnectListener {
    // The BLE connection-change callback and the classic discovery, found and disconnect callbacks
    // below are empty. Icon updates come instead from connectFailed, onServicesDiscovered,
    // btStatus and btConnectStatus.
    override fun connectChanaged(bleRssiDevice: BleRssiDevice?) {
    }

    override fun btDiscoveryFinished() {
    }

    override fun btFound(device: BluetoothDevice?, rssi: Short) {
    }

    override fun btAclDisconnected() {
    }

    /**
     * 当前选中的tab
     */
    private var mIndex: Int = 0
    /**
     * 检测
     */
    private var mFragGJTest: Frag_GJTest? = null
    /**
     * 仪表
     */
    private var mFragGJMeter: Frag_GJMeter? = null
    /**
     * 构件
     */
    private var mFragGJMember: Frag_GJGouJian? = null

    // Both BLE fields are set together, either in initView when the flag is false or lazily in
    // setLaBaType. Code that uses ble!! relies on it being non-null whenever bleBlueService is.
    private var bleBlueService : BleBlueService? = null
    private var ble : Ble<BleRssiDevice>? = null

    /**
     * 设置
     */
    private var mFragGJSetting: Frag_GJSetting? = null
    /**
     * mBluetoothRecever
     */
    private var mBTReceiver: BTReceiver? = null
    /**
     * 蓝牙返回的目录列表
     */
    internal var byteStrings: Array<String>? = null
    /**
     * 当前请求的目录序号
     */
    private var dirLength = 0
    // The two icon arrays line up with mTitles by index. initTab loops over mTitles.indices, so
    // adding a title without adding both icons throws ArrayIndexOutOfBoundsException.
    private val mIconSelectIds = intArrayOf(R.mipmap.btn_mian_test_yello, R.mipmap.btn_main_yiqi_click, R.mipmap.ic_jz_history, R.mipmap.btn_mian_setting_yello)
    private val mIconUnSelectIds = intArrayOf(R.mipmap.btn_mian_test_white, R.mipmap.btn_main_yiqi_normal, R.mipmap.ic_jz_history_no, R.mipmap.btn_main_setting_white)
    private val mTitles = arrayOf("实时", "仪表", "历史", "设置")
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * 报警是否开启
     */
    var isCanVoice = true
    // Loaded from "zhenDongKey" in initView. setZhenDongValue keeps this field and the stored
    // value in step.
    var isCanZhenD = true

    override fun start() {

    }

    private val TAG = "Alex-钢筋首页"
    /**
     * 数据集合
     */
    private val byteListBle = ArrayList<Byte>()
    /**
     * 当前文件路径
     */
    private var strPath = "/"

    // Supplies the layout that holds mTab and fragment_container, both of which initView uses.
    override fun layoutId(): Int {
        return R.layout.act_gangjin
    }

    // Used as a FIFO staging area. Each branch of initBleByteData adds a frame's payload bytes and
    // then polls length() bytes into a fresh array before handing it to analyseData.
    internal var util_byte = Util_Byte(1024 * 200)
    /**
     * 上传钢筋的Map
     */
    internal var upLoadMap = HashMap<String, String>()

    // Location tracking starts first. The flag is then written back with a default of true, so on
    // first run the stored key exists and the classic Bluetooth branch is taken.
    override fun initView() {
        Util_BaiDuMap.getInstance().initLocation(applicationContext,null)
        Util_BaiDuMap.getInstance().startLocation()
        mBTReceiver = BTReceiver(this)
        // 判断当前的蓝牙的类型
        Util_Sp.putBooleanToSp("gangjinType",Util_Sp.getSpBoolean("gangjinType",true)!!)
        if (Util_Sp.getSpBoolean("gangjinType")!=null && !Util_Sp.getSpBoolean("gangjinType")!!){

            // BLE branch: the activity registers itself for BLE callbacks and, if a previous
            // device address is known, starts connecting to it at once.
            ble = Ble.getInstance()
            bleBlueService = BleBlueService.getInstance()
            appDatPara.setBleConnectListener(this)
            bleBlueService!!.initBleSp()
            //判断是否有蓝牙连接
            if (bleBlueService!!.currentBleAddress.isNotEmpty()){
                appDatPara.bleConnectAddress(bleBlueService!!.currentBleAddress)
            }

        } else {

            // Classic branch: the activity listens to the receiver, starts a scan and enables
            // automatic reconnection.
            mBTReceiver!!.setListener(this)
            BlueServiceManager.bindService.startScan()
            //手动断开成功后的其他情况自动重连标记 如果勾选开启自动连接则是true
            BlueService.mbConnBTAgain = true
            mBTReceiver!!.conBtAutoRepreat()
        }
        // initTab must run before switchFragment(0). The tab listener dereferences mFragGJTest,
        // and this call creates that fragment before any tap can arrive.
        initTab()
        mTab.currentTab = mIndex
        switchFragment(mIndex)
        // 从SP中获取选中的钢筋指挥部
        initService()
        // 是否开启报警
        isCanVoice = Util_Sp.getSpBoolean("voiceKey",true)!!
        // Both alarm switches default to true when nothing is stored.
        isCanZhenD = Util_Sp.getSpBoolean("zhenDongKey",true)!!
    }

    /**
     * 初始tab
     */
    private fun initTab() {
        // Builds one TabEntity per title, pairing each title with its selected and unselected
        // icons at the same index.
        for (i in mTitles.indices) {
            mTabEntities.add(TabEntity(mTitles[i], mIconSelectIds[i], mIconUnSelectIds[i]))
        }
        mTab.setTabData(mTabEntities)
        mTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The switch goes ahead only when the live fragment reports its data saved.
                // Otherwise the tab is forced back to 0 and saveGjData receives the requested
                // position so the prompt can continue to it.
                val mPer_GJTest = mFragGJTest!!.mPer_GJTest
                if(mPer_GJTest!!.save){
                    switchFragment(position)
                }else{
                    // 数据未保存时回到实时页，弹框确认是否保存
                    mTab.currentTab = 0
                    mFragGJTest!!.saveGjData(true,position)
                }
            }
            override fun onTabReselect(position: Int) {}
        })
    }

    /**
     * 根据蓝牙连接状态,修改图标
     */
    private fun changeBtn() {
        // Only the live tab (0) and the meter tab (1) show a Bluetooth icon. On tabs 2 and 3
        // nothing is refreshed.
        if (mIndex == 0) {
            mFragGJTest!!.setBtBtnImg()
        } else if (mIndex == 1) {
           mFragGJMeter!!.setBtBtnImg()
        }
    }

    // false switches to BLE: it gets the BLE singletons if missing, closes the classic socket and
    // unregisters the receiver. true switches to classic: it re-registers the receiver, scans, and
    // cancels a BLE connection whose status is not 0.
    fun setLaBaType(laBaType: Boolean) {
        if (!laBaType) {
            if (ble == null){
                ble = Ble.getInstance()
            }
            if (bleBlueService == null) {
                bleBlueService = BleBlueService.getInstance()
            }
            appDatPara.setBleConnectListener(this)
            BlueServiceManager.bindService.closeSocket()
            mBTReceiver!!.unRegisterListener()

        } else {
            mBTReceiver!!.registerListener()
            mBTReceiver!!.setListener(this)
            if (BlueServiceManager.bindService != null) {
                BlueServiceManager.bindService.startScan()
            }
            if (ble!=null){
                if (bleBlueService!=null){
                    if(bleBlueService!!.getConnectStatus()!=0){
                        appDatPara.bleCancleConn()
                    }
                }
            }
        }
        // Common reset for both directions: the socket flag goes to 0, the new type is stored, and
        // the current and saved classic addresses are cleared. Any BLE link is marked 0 and all
        // devices are disconnected.
        BlueService.mbBTSocketConnflag = 0
        Util_Sp.putBooleanToSp("gangjinType",laBaType)
        BlueService.strCurrBtAddr = ""
        Util_Sp.putStringToSp("StrBTAdr_GJ", "")
        if (bleBlueService!=null){
            bleBlueService!!.setConnectStatus(0)
            ble!!.disconnectAll()
        }
    }


    // Runs on the UI thread. When a stored address exists it immediately asks to connect again. It
    // then copies the device's connection state into bleBlueService so changeBtn shows it. device
    // is dereferenced with !!, so a null device throws.
    override fun connectFailed(device: BleRssiDevice?, errorCode: Int) {
        runOnUiThread {
            Util_ThreadSleep.getInstance().SetSleepTime(5000)
            if (bleBlueService!!.currentBleAddress.isNotEmpty()){
                appDatPara.bleConnectAddress(bleBlueService!!.currentBleAddress)
            }

            Log.e(TAG,"连接失败：${device!!.connectionState}")
            bleBlueService!!.setConnectStatus(device.connectionState)
            changeBtn()

        }

    }

    // Once services are found, it refreshes the icon and writes the INFO? command. initBleByteData
    // reads device fields from the frame that chargeBTInfo accepts.
    override fun onServicesDiscovered(device: BleRssiDevice?) {
        runOnUiThread {
            changeBtn()
            val write = appDatPara.write(Bean_Bt_SocketInfo.getInstance().initDevCommandNB("INFO?\r\n"))
            Log.e(TAG,"获取仪器详情-${write}")
        }
    }


    // Bytes from each notification pile up in byteListBle until a complete frame is recognised.
    // The buffer is cleared only when a frame is consumed. Leading bytes other than 0x2B are
    // dropped so that a frame start stays at the front.
    override fun initBleByteData(bytes: ByteArray) {
        // The byte array is decoded only for logging. Parsing works on the raw bytes.
        var str = String(bytes)
        Log.e(TAG,"${str.length}----${str}")
        Log.e(TAG,"特征码：${bleBlueService!!.mbTeZhengCode}")
        for (byte in bytes) {
            byteListBle.add(byte)
        }
        while (byteListBle.isNotEmpty() && byteListBle[0] != 0x2B.toByte()) {
            byteListBle.removeAt(0)
        }

        // Fewer than 5 buffered bytes can't hold the header that later steps index into, so the
        // method waits for more data. This guarantee also makes the reads of indices 1 to 3
        // further down valid.
        if (byteListBle.size < 5) {
            return
        }
        // chargeBTInfo is tested first whatever the current state. The other branches are then
        // chosen by mbTeZhengCode: BT_GET_DATA_START, BT_GET_SHISHI_FILE_DATA,
        // BT_GET_ROOT_DIR_NAME, BT_GET_FILE_DIR_NAME and BT_GET_FILE_DATA.
        if (byteListBle[0] == 0x2B.toByte()) {
            //发送Ok到蓝牙
            if (Bean_Bt_SocketInfo.getInstance().chargeBTInfo(byteListBle)) {
                // The payload is copied from byteListBle, skipping its 5-byte header, so a header
                // split over notifications is read whole. The reply is taken as soon as its header
                // is complete: fields that arrive later are dropped as leading bytes.
                val sendData = ByteArray(byteListBle.size - 5)
                System.arraycopy(byteListBle.toByteArray(), 5, sendData, 0, sendData.size)
                val str = Util_BytesTransUtil.getInstance().getString(sendData)
                // Comma-separated fields fill the remote device info only when at least 5 are
                // present: field 0 goes to strHD, field 1 to strSoft and field 4 to strDevNo. In
                // all cases "ON" is sent and the state moves to BT_GET_DATA_START.
                val split = str.split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray()
                Log.e(TAG, "设备信息" + Util_BytesTransUtil.getInstance().getString(sendData))
                if (split.size > 4) {
                    Bean_RemoteDevInfo.getInstance().strDevNo = split[4]
                    Bean_RemoteDevInfo.getInstance().strSoft = split[1]
                    Bean_RemoteDevInfo.getInstance().strHD = split[0]
                }
                appDatPara.write(
                    Bean_Bt_SocketInfo.getInstance().initSEnBle("ON")
                )
                bleBlueService!!.mbTeZhengCode = bleBlueService!!.BT_GET_DATA_START
                byteListBle.clear()
            } else if (bleBlueService!!.mbTeZhengCode == bleBlueService!!.BT_GET_DATA_START) {
                // In the start state, the frame is consumed only when chargeBTAutoSend accepts it,
                // which moves to the live-data state. Any other frame stays buffered and grows
                // with the next notification.
                if (Bean_Bt_SocketInfo.getInstance().chargeBTAutoSend(byteListBle)) {
                    bleBlueService!!.mbTeZhengCode = bleBlueService!!.BT_GET_SHISHI_FILE_DATA
                    byteListBle.clear()
                }
            } else if (bleBlueService!!.mbTeZhengCode == bleBlueService!!.BT_GET_SHISHI_FILE_DATA) {
                // A live frame with bytes 1 to 3 equal to 0x45 0x52 0x52 is skipped and the
                // buffer is cleared.
                if (byteListBle[1] == 0x45.toByte() && byteListBle[2] == 0x52.toByte() && byteListBle[3] == 0x52.toByte()) {
                    byteListBle.clear()
                    return
                } else if (Bean_Bt_SocketInfo.getInstance().chargeBTEnd(byteListBle)) {
                    // The payload runs from index 8 up to, but not including, the last 4 bytes,
                    // and is_crc is the first of those 4. For example, a 20-byte frame yields
                    // bytes 8 to 15 (8 bytes), and is_crc is byte 16.
                    val is_crc = byteListBle[byteListBle.size - 4]
                    Log.e(TAG, "实时检测数据CRC校验：$is_crc")
                    for (i in 8 until byteListBle.size - 4) {
                        util_byte.add(byteListBle[i])
                    }
                    val analyseData = ByteArray(util_byte.length())
                    for (i in analyseData.indices) {
                        analyseData[i] = util_byte.poll()
                    }
                    // Live data is passed with dirLength 0 because it is not tied to a directory
                    // entry.
                    analyseData(analyseData, 0)
                    byteListBle.clear()
                }
            } else {
                // The root listing is complete only when the buffer ends with 0x4E 0x44 0x0D 0x0A.
                // Bytes from index 7 up to the last two are copied. For example, a 30-byte frame
                // gives bytes 7 to 27.
                if (bleBlueService!!.mbTeZhengCode == bleBlueService!!.BT_GET_ROOT_DIR_NAME) {
                    //判断是否结束
                    if (byteListBle[byteListBle.size - 1] == 0x0A.toByte() &&
                        byteListBle[byteListBle.size - 2] == 0x0D.toByte() &&
                        byteListBle[byteListBle.size - 3] == 0x44.toByte() &&
                        byteListBle[byteListBle.size - 4] == 0x4E.toByte()
                    ) {
                        for (i in 7 until  byteListBle.size - 2) {
                            util_byte.add(byteListBle[i])
                        }
                        val analyseData = ByteArray(util_byte.length())
                        for (i in analyseData.indices) {
                            analyseData[i] = util_byte.poll()
                        }
                        val data = String(analyseData)
                        // The listing is split on "\r\n" into byteStrings. For data
                        // "A,1\r\nB,2\r\n" that gives ["A,1", "B,2"]. With dirLength 0 it requests
                        // "/A", sets strPath to "A" and moves dirLength to 1.
                        byteStrings = data.split("\r\n").dropLastWhile { it.isEmpty() }.toTypedArray()
                        Log.e(TAG, "获取数据" + String(analyseData))
                        analyseData(analyseData, dirLength)
                        // 设置当前请求的请求数据的类型--开始请求路径
                        bleBlueService!!.mbTeZhengCode = bleBlueService!!.BT_GET_FILE_DIR_NAME
                        //发送文件目录请求
                        appDatPara.write(
                            Bean_Bt_SocketInfo.getInstance()
                                .initDirPath(
                                    "/" + byteStrings!![dirLength].split(Regex(","))
                                        .dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                                )
                        )
                        Log.e(TAG, "文件根目录：" + "/" + byteStrings!![dirLength].split(Regex(","))
                            .dropLastWhile { it.isEmpty() }.toTypedArray()[0])
                        strPath = byteStrings!![dirLength].split(Regex(",")).dropLastWhile { it.isEmpty() }
                            .toTypedArray()[0]
                        dirLength++
                        byteListBle.clear()
                    }
                }
                // This check runs after the root branch in the same call, so a root frame that
                // just switched the state is followed by a check of the now-empty buffer.
                if (bleBlueService!!.mbTeZhengCode == bleBlueService!!.BT_GET_FILE_DIR_NAME) {

                    //判断是否结束
                    if (Bean_Bt_SocketInfo.getInstance().chargeBTEnd(byteListBle)) {
                        Log.e(TAG, "长度" + dirLength + "---" + byteStrings!!.size)
                        // When every entry has already been requested, the counter resets and the
                        // method returns without clearing the buffer.
                        if (dirLength == byteStrings!!.size) {
                            dirLength = 0
                            return
                        }
                        for (i in 7 until  byteListBle.size - 2) {
                            util_byte.add(byteListBle[i])
                        }
                        val analyseData = ByteArray(util_byte.length())
                        for (i in analyseData.indices) {
                            analyseData[i] = util_byte.poll()
                        }
                        // The payload is forwarded with dirLength already pointing past the entry
                        // that was requested. Listing entries after the root are split on ":"
                        // rather than ",". An entry containing "END" triggers no request.
                        analyseData(analyseData, dirLength)
                        if (dirLength < byteStrings!!.size) {
                            if (!byteStrings!![dirLength].contains("END")) {
                                appDatPara.write(
                                    Bean_Bt_SocketInfo.getInstance()
                                        .initDirPath(
                                            "/" + byteStrings!![dirLength].split(Regex(":"))
                                                .dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                                        )
                                )
                                strPath = byteStrings!![dirLength].split(Regex(":"))
                                    .dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                                Log.e(TAG, "发送地址" + strPath)
                            }
                        }

                        // The counter wraps to 0 after the last entry. For example, with 3
                        // entries, replies at dirLength 1 and 2 request entries 1 and 2, and then
                        // dirLength becomes 3 and resets to 0.
                        dirLength++
                        Log.e(TAG, "长度----" + dirLength + "---" + byteStrings!!.size)
                        byteListBle.clear()
                        if (dirLength == byteStrings!!.size) {
                            dirLength = 0
                        }
                    }
                }
                if (bleBlueService!!.mbTeZhengCode == bleBlueService!!.BT_GET_FILE_DATA) {

                    // File data uses the same slice as live data, bytes 8 up to the last 4, and
                    // analyseData sends it to the meter fragment's readDataBle.
                    if (Bean_Bt_SocketInfo.getInstance().chargeBTEnd(byteListBle)) {
                        for (i in 8 until  byteListBle.size - 4) {
                            util_byte.add(byteListBle[i])
                        }
                        val analyseData = ByteArray(util_byte.length())
                        for (i in analyseData.indices) {
                            analyseData[i] = util_byte.poll()
                        }
                        analyseData(analyseData, 0)
                        byteListBle.clear()
                    }
                }
            }
        }


    }

    /**
     * 把解析出的数据交给当前页面
     */
    private fun analyseData(data: ByteArray, dirLength: Int) {
        // Data reaches the fragment of the current tab only. On tabs 2 and 3 it is dropped. The
        // fragment for the current index exists because switchFragment creates it before setting
        // mIndex.
        if (mIndex == 0) {
            mFragGJTest!!.displayRxData(data)
        } else if (mIndex == 1) {
            // On the meter tab, file-data frames and directory or live frames go to different
            // fragment methods. Only the latter receive strPath and the entry index.
            if (bleBlueService!!.mbTeZhengCode == bleBlueService!!.BT_GET_FILE_DATA) {
                mFragGJMeter!!.readDataBle(data)
            } else {
                mFragGJMeter!!.displayRxData(strPath, dirLength, data)
            }
        }

    }

    /**
     * 初始化上级的数据
     */
    private fun initService() {
        // Runs once, guarded by gangJinServiceFrist. A null stored list throws here. The list gets
        // "海创服务器" in front unless it already contains it, and one trailing comma is removed:
        // "A,B," becomes "海创服务器,A,B", and "" becomes "海创服务器".
        if (!Util_Sp.getSpBoolean("gangJinServiceFrist", false)!!) {
            var service = Util_Sp.getSpString("gangJinService")
            if (!service!!.contains("海创服务器")) {
                service = "海创服务器,$service"
            }
            if (service.endsWith(",")) {
                service = service.substring(0, service.length - 1)
            }
            Util_Sp.putStringToSp("gangJinService", service!!)
            Util_Sp.putBooleanToSp("gangJinServiceFrist", true)
        }

    }
    // The alarm getters and setters keep the fields and the "voiceKey" and "zhenDongKey" values
    // that initView reads in step.
    fun getVoiceValue() : Boolean{
        return  isCanVoice
    }
    fun setVoiceValue(voice : Boolean){
        isCanVoice = voice
        Util_Sp.putBooleanToSp("voiceKey",voice)
    }
    fun getZhenDong() : Boolean{
        return  isCanZhenD
    }
    fun setZhenDongValue(voice : Boolean){
        isCanZhenD = voice
        Util_Sp.putBooleanToSp("zhenDongKey",voice)
    }

    // switchFragment(2) must come first, since it creates mFragGJMember that the next line
    // dereferences.
    fun meterToGouJian() {
        switchFragment(2)
        mFragGJMember!!.setFlagMaterToThere(true)
    }

    // Each fragment is created on its first visit and then shown or hidden, never replaced, so its
    // state survives tab changes. A position outside 0 to 3 hides every fragment but still sets
    // mIndex and the tab.
    fun switchFragment(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        hideFragments(transaction)
        when (position) {
            0 -> if (mFragGJTest == null) {
                mFragGJTest = Frag_GJTest.getInstance()
                transaction.add(R.id.fragment_container, mFragGJTest!!)
            } else {
                transaction.show(mFragGJTest!!)
            }
            1 -> if (mFragGJMeter == null) {
                mFragGJMeter = Frag_GJMeter.getInstance()
                transaction.add(R.id.fragment_container, mFragGJMeter!!)
            } else {
                transaction.show(mFragGJMeter!!)
            }
            2 -> if (mFragGJMember == null) {
                mFragGJMember = Frag_GJGouJian.getInstance()
                transaction.add(R.id.fragment_container, mFragGJMember!!)
            } else {
                transaction.show(mFragGJMember!!)
            }

            3 -> if (mFragGJSetting == null) {
                mFragGJSetting = Frag_GJSetting.getInstance()
                transaction.add(R.id.fragment_container, mFragGJSetting!!)
            } else {
                transaction.show(mFragGJSetting!!)
            }
            else -> {

            }
        }
        mIndex = position
        mTab.currentTab = mIndex
        // commitAllowingStateLoss lets a switch requested after the activity's state was saved go
        // through instead of throwing, at the cost of that transaction possibly being lost.
        transaction.commitAllowingStateLoss()

    }

    // Hides every fragment created so far, so exactly one is visible after switchFragment adds or
    // shows its target.
    private fun hideFragments(transaction: FragmentTransaction) {
        if (mFragGJTest != null) {
            transaction.hide(mFragGJTest!!)
        }
        if (mFragGJMeter != null) {
            transaction.hide(mFragGJMeter!!)
        }
        if (mFragGJMember != null) {
            transaction.hide(mFragGJMember!!)
        }

        if (mFragGJSetting != null) {
            transaction.hide(mFragGJSetting!!)
        }
    }


    // Branches on resultCode only, not requestCode. The settings result dereferences
    // mFragGJSetting, so that tab must have been opened before.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 钢筋总设置
        if (resultCode == Const_GangJin_TestPara.GJServiceBack && data != null) {
            val str = data.getStringExtra("GJzongJumpFen")
            mFragGJSetting!!.setResultData(str)
        }
        //仪表界面返回钢筋界面并且是历史详情
        if (resultCode == Const_ActResult.ACT_PICTURE_SAVE && mIndex == 2) {
            if (mFragGJMember != null) {
                mFragGJMember!!.updateGJInfo()
            }
        }
        //判断删除或者上传成功的情况
        if (resultCode == Const_GangJin_TestPara.ACT_GJ_ANALYZE) {
            // For the analyze result, "del" makes the history presenter reload through
            // updateGJBylimit and "upload" refreshes the info. Both apply only while tab 2 is
            // current. data is required non-null here.
            if (data!!.getStringExtra("strGYAnalyzeResultVal") == "del") {
                if (mIndex == 2) {
                    if (mFragGJMember != null) {
                        mFragGJMember!!.mPresenter!!.updateGJBylimit()
                    }
                }
            } else if (data.getStringExtra("strGYAnalyzeResultVal") == "upload") {
                if (mIndex == 2) {
                    if (mFragGJMember != null) {
                        mFragGJMember!!.updateGJInfo()
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // The setter replaces the map reference rather than copying entries, so the caller and the
    // activity share one map.
    fun getUpLoadMap() : HashMap<String,String>{
        return upLoadMap
    }

    fun setUpLoadMap(upLaodMap : HashMap<String,String>){
        upLoadMap = upLaodMap
    }



    // Clears the data-change flags, then releases whichever link type is active. For BLE it
    // cancels a nonzero-status connection and then calls setSpBleArress. For classic it
    // unregisters the receiver and closes the socket.
    override fun onDestroy() {
        appDatPara.isCanGJChangData = false
        Util_Sp.putBooleanToSp("bModifyData",false)
        if (!Util_Sp.getSpBoolean("gangjinType")!!){
            if (ble!=null&&bleBlueService!=null){
                if(bleBlueService!!.getConnectStatus()!=0){
                    appDatPara.bleCancleConn()
                }
                bleBlueService!!.setSpBleArress()
            }

        }else{
            if (mBTReceiver != null) {
                mBTReceiver!!.unRegisterListener()
            }
            BlueServiceManager.bindService.closeSocket()
        }

        super.onDestroy()
    }
    override fun onResume() {
        super.onResume()
        // The listener is re-registered on every resume. When the BLE status equals 2, INFO? is
        // sent again. In classic mode, a socket flag of 0 starts the automatic reconnect.
        if (Util_Sp.getSpBoolean("gangjinType")!=null &&!Util_Sp.getSpBoolean("gangjinType")!!){

            appDatPara.setBleConnectListener(this)
            Log.e(TAG,"蓝牙连接状态：${bleBlueService!!.getConnectStatus()}")
            if (bleBlueService!!.getConnectStatus() ==2){
                // 获取仪表信息
                val write = appDatPara.write(Bean_Bt_SocketInfo.getInstance().initDevCommandNB("INFO?\r\n"))
                Log.e(TAG,"获取仪器详情---${write}")
            }
        }else{
            // 未连接时自动重连
            if (BlueService.mbBTSocketConnflag == 0) {
                    mBTReceiver!!.conBtAutoRepreat()
            }
        }

        // 根据蓝牙当前的连接状态修改图标
        changeBtn()
    }

    // Only the first back-key press is handled. On tab 0 with unsaved data, the event is consumed
    // and saveGjData gets -1, since no tab is the target. In every other case the activity
    // finishes.
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            if (mIndex == 0) {
                val mPer_GJTest = mFragGJTest!!.mPer_GJTest
                if (!mPer_GJTest!!.save) {
                    mFragGJTest!!.saveGjData(true, -1)
                    return true
                }
            }
            finish()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    // The classic status callbacks just refresh the icon. btConnectStatus posts to the UI thread
    // first because it may be called from another thread.
    override fun btStatus(bStatus: Boolean) {
        changeBtn()

    }

    override fun btConnectStatus() {
        runOnUiThread {
            changeBtn()
        }
    }


}
