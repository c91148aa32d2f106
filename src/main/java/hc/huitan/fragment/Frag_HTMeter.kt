/*
 * Lists the files held on an instrument and saves or uploads the ones the user picks, over one of
 * two Bluetooth paths chosen by the "huitanType" preference. On the classic path the BlueService
 * data thread does the transfer: the fragment switches its feature code and gets the
 * readBTRootDirName, readBTFileDirName and readBTFileData callbacks. On the BLE path the fragment
 * writes commands through Base_Application itself and is fed back through displayRxData and
 * readDataBle. Listings go to Per_Frag_HTMeter, which pushes rows back to the Adt_HTBT_GJ list,
 * and selected file bytes go to its savingData. One delayed TIMEOUT message on `handler` acts as a
 * watchdog that is re-armed for 10 seconds whenever a step starts or data arrives. A read must
 * come first, because saving needs the presenter to hold projects and selected items.
 */
package hc.huitan.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson

import hc.R
import hc.acommon.activity.Act_BlueTooth
import hc.acommon.base.Base_Activity
import hc.acommon.base.Base_Application
import hc.acommon.base.Base_Fragment
import hc.acommon.bean.Bean_Bt_SocketGJInfo
import hc.acommon.bean.Bean_Bt_SocketInfo
import hc.acommon.bean.Bean_Bt_SocketProjInfo
import hc.acommon.bluetooth.BleBlueService
import hc.acommon.bluetooth.BlueService
import hc.acommon.bluetooth.BlueServiceManager
import hc.acommon.bluetooth.Bt_ReadDataThread
import hc.acommon.dialog.Dlg_Loading
import hc.acommon.utils.Util_DateFormat
import hc.acommon.utils.Util_Sp
import hc.acommon.utils.Util_Str
import hc.acommon.utils.Util_ThreadSleep
import hc.acommon.utils.Util_Toast
import hc.huitan.activity.Act_HuiTan
import hc.huitan.adapter.Adt_HTBT_GJ
import hc.huitan.bean.Bean_TestProMess
import hc.huitan.dialog.Dlg_CreatePro
import hc.huitan.presenter.Per_Frag_HTMeter

import kotlinx.android.synthetic.main.frag_htmeter.*

@Suppress("unused")
class Frag_HTMeter : Base_Fragment<Frag_HTMeter, Per_Frag_HTMeter>(), BlueService.Lns_ReadBTDataListener {

    // Scratch array holding the colon-split fields of the entry displayRxData is parsing; each
    // entry overwrites it.
    internal var strGjFileInfo: Array<String>? = null
    //超时
    private val TIMEOUT = 12345
    // Shared BLE service whose mbTeZhengCode decides how displayRxData and readDataBle treat
    // incoming bytes.
    private val bleBlueService = BleBlueService.getInstance()
    // On the BLE path, command bytes are sent through baseApplication.write.
    private var baseApplication = Base_Application.getInstance()

    // Created lazily by showLoading and reused for every read and save.
    private var loading: Dlg_Loading? = null
    // A new dialog is built on every save attempt.
    private var craetePro: Dlg_CreatePro? = null
    //蓝牙回弹适配器
    private var blueToothGj: Adt_HTBT_GJ? = null
    // Index into mstrArrFileGJ of the next file to request on the BLE path; reset to 0 before a
    // save batch and advanced once per readDataBle call.
    private var nGJIndex = 0

    // True selects the classic BlueService path, false selects BLE. It is reloaded from the
    // "huitanType" preference in setBtBtnImg, which runs from initTitle and onResume before any
    // button handler reads it.
    var isHtCTorBle = true

    /**
     * 仪器响应超时处理
     */
    @SuppressLint("HandlerLeak")
    private var handler = object : Handler() {
        // Watchdog for the instrument: it fires only if no step re-armed TIMEOUT within the last
        // 10 seconds.
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            if (msg!!.what == TIMEOUT) {
                stopLoading()
                // Clearing the activity's upload map sends the next upload press down the
                // save-first branch (saveType 1).
                if ((activity as Act_HuiTan?)!!.mPresenter.upLaodHtMap.isNotEmpty()) {
                    (activity as Act_HuiTan?)!!.mPresenter.upLaodHtMap.clear()
                }
                // The toast is shown after the dialog closes, so the user sees why the wait ended.
                Util_Toast.showToast(context, "仪器响应超时")
            }
        }
    }

    /**
     * 项目列表
     */
    private val m_DLAllProJNameList = ArrayList<Bean_Bt_SocketProjInfo>()
    /**
     * 保存的款列表
     */
    private val mstrArrFileGJ = ArrayList<Bean_Bt_SocketGJInfo>()

    // Supplies the presenter this fragment uses as mPresenter.
    override fun createPresenter(): Per_Frag_HTMeter {
        return Per_Frag_HTMeter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_htmeter, container, false)
    }

    // registBTDataListener goes first so the classic data thread is running. initListener needs
    // the adapter built by initView, and presenter data is loaded last.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registBTDataListener()
        initTitle()
        initView()
        initListener()
        mPresenter.initData()
    }

    // Only acts when a classic service is bound; starting its data thread is what lets the read
    // callbacks below reach this fragment.
    private fun registBTDataListener() {
        if (BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.setReadBTDataListener(this)
            BlueServiceManager.bindService.startBTDataThread()
        }
    }

    // The service's feature code is set to stop before the listener is cleared, so its thread
    // stops asking the instrument for data.
    private fun unRegistBTDataListener() {
        if (BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_DATA_STOP)
            BlueServiceManager.bindService.setReadBTDataListener(null)
        }
    }

    // These callbacks carry data this screen does not show and are left empty.
    override fun readBTDeviceNO() {}
    override fun readSEnStatus(bSEnStatus: Boolean) {}
    override fun readBTDYBData(bTeZhengNum: Byte, nUploadStatus: Int, uploadData: Any?) {}
    override fun readBTDanDianData(bArrDanDianData: ByteArray?) {}
    override fun readBTHTBData(nUploadStatus: Int, strUploadMsg: String?) {}

    // The connection may have changed on the Bluetooth screen, so the title icon and device name
    // are refreshed.
    override fun onResume() {
        super.onResume()
        setBtBtnImg()
    }

    // When hidden, the fragment stops listening, resets presenter data, empties the list and
    // cancels the watchdog. When shown again, it re-registers and clears the all-select icon.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            unRegistBTDataListener()
            mPresenter.initData()
            refreshListShow(Bean_Bt_SocketProjInfo())
            if (handler.hasMessages(TIMEOUT)) {
                handler.removeMessages(TIMEOUT)
            }
        } else {
            setBtBtnImg()
            registBTDataListener()
            setProAllChoiceView(false)
            // Checks the classic socket flag. Unless it equals 2, the list is cleared and the
            // activity gets a fresh upload map.
            if (BlueService.mbBTSocketConnflag != 2) {
                mPresenter.refreshListData(null, 0)
                refreshListShow(Bean_Bt_SocketProjInfo())
                (activity as Act_HuiTan?)!!.mPresenter.upLaodHtMap = HashMap()
            }
        }
    }

    // Both the back text and the back button lead to back(), which also stops the classic data
    // thread.
    private fun initTitle() {
        zView_htMeter_title.setTitle(getStr(R.string.htTest))
        zView_htMeter_title.setBackVisible(true)
        setBtBtnImg()
        zView_htMeter_title.setTvText(getStr(R.string.str_back))
        zView_htMeter_title.setTvBackOnClick(View.OnClickListener { back() })
        zView_htMeter_title.setBtBackOnClick(View.OnClickListener { back() })
        // The Bluetooth screen opens only while getBackEnable is true; otherwise a "data loading"
        // toast is shown. REORDER_TO_FRONT brings an existing instance forward instead of stacking
        // a new one.
        zView_htMeter_title.setFunctionOnClick(View.OnClickListener {
            if (zView_htMeter_title.getBackEnable()) {
                val intent = Intent(activity, Act_BlueTooth::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                activity!!.startActivity(intent)
            } else {
                showToast(getStr(R.string.str_dataLoading))
            }
        })
    }

    /**
     * 初始化列表
     */
    private fun initView() {
        // Needs an attached activity; called from onActivityCreated.
        blueToothGj = Adt_HTBT_GJ(activity!!)
        rcv_htMeter_Gjlist.layoutManager = LinearLayoutManager(activity!!)
        rcv_htMeter_Gjlist.adapter = blueToothGj
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        // Each row toggle is forwarded to the presenter; isChoice and position are not used here.
        blueToothGj!!.setOnHtBtListener(object : Adt_HTBT_GJ.OnHtBTlistener {
            override fun onChoiceItem(isChoice: Boolean, position: Int) {
                mPresenter.choiceGjItem()
            }
        })
        // The watchdog is armed for 10 000 ms before the read request, so a silent instrument
        // closes the loading dialog.
        bt_htMeter_readMeter.setOnClickListener {
            if (judgeBtDialog()) {
                if (handler.hasMessages(TIMEOUT)) {
                    handler.removeMessages(TIMEOUT)
                }
                handler.sendEmptyMessageDelayed(TIMEOUT, 10 * 1000)
                readMeterData()
            }
        }
        // saveType 0 is a plain save; showSavePress does nothing more when it reaches 100.
        bt_htMeter_save.setOnClickListener {
            if (judgeBtDialog()) {
                mPresenter.saveType = 0
                saveToLocation()
            }
        }
        // With an empty upload map, the data is saved first as saveType 1, and showSavePress moves
        // on to the upload screen at 100%. Otherwise saveType 2 skips saving and goes straight
        // there with the stored project name.
        bt_htMeter_upLoad.setOnClickListener {
            if (judgeBtDialog()) {
                if ((activity as Act_HuiTan?)!!.mPresenter.upLaodHtMap.isEmpty()) {
                    mPresenter.saveType = 1
                    saveToLocation()
                } else {
                    mPresenter.saveType = 2
                    val strJson = Util_Sp.getSpString("huiTanTestProPara")
                    // A stored JSON shorter than 2 characters counts as absent and yields a
                    // default Bean_TestProMess. The same rule appears in saveToLocation,
                    // saveCachPara and showSavePress.
                    val pm: Bean_TestProMess = if (strJson != null && strJson.length >= 2) {
                        Gson().fromJson(strJson, Bean_TestProMess::class.java)
                    } else Bean_TestProMess()
                    Util_Sp.putStringToSp("huiTanGJChoice", pm.strProjName)
                    (activity as Act_HuiTan?)!!.meterToGouJian()
                }
            }
        }

        // The presenter owns the all-select state and calls setProAllChoiceView back.
        ll_htMeter_allChoice.setOnClickListener { mPresenter.setProAllChoice() }
    }

    // Sets the title's Bluetooth icon and label for the current mode. The label is the device's
    // startName and name end on two lines, and only when the mode's status equals 2; otherwise the
    // normal icon and an empty label are shown.
    fun setBtBtnImg() {
        isHtCTorBle = Util_Sp.getSpBoolean("huitanType")
        if (!isHtCTorBle) {
            if (bleBlueService.connectStatus == 2) {
                zView_htMeter_title.setFunctionVisible(true, R.mipmap.btn_bluetooth_click, "", resources.getDimension(R.dimen.xhdpi_35dp), resources.getDimension(R.dimen.xhdpi_32dp))
                zView_htMeter_title.setTv_Function1(bleBlueService.startName + "\n" + bleBlueService.getBTNameEnd())
            } else {
                zView_htMeter_title.setFunctionVisible(true, R.mipmap.btn_bluetooth_normal, "", resources.getDimension(R.dimen.xhdpi_35dp), resources.getDimension(R.dimen.xhdpi_32dp))
                zView_htMeter_title.setTv_Function1("")
            }
        } else {
            // An unbound classic service is shown the same way as an unconnected one.
            if (BlueServiceManager.bindService != null) {
                if (BlueService.mbBTSocketConnflag == 2) {
                    zView_htMeter_title.setFunctionVisible(true, R.mipmap.btn_bluetooth_click, "", resources.getDimension(R.dimen.xhdpi_35dp), resources.getDimension(R.dimen.xhdpi_32dp))
                    zView_htMeter_title.setTv_Function1(BlueServiceManager.bindService.startName + "\n" + BlueServiceManager.bindService.getBTNameEnd())
                } else {
                    zView_htMeter_title.setFunctionVisible(true, R.mipmap.btn_bluetooth_normal, "", resources.getDimension(R.dimen.xhdpi_35dp), resources.getDimension(R.dimen.xhdpi_32dp))
                    zView_htMeter_title.setTv_Function1("")
                }
            } else {
                zView_htMeter_title.setFunctionVisible(true, R.mipmap.btn_bluetooth_normal, "", resources.getDimension(R.dimen.xhdpi_35dp), resources.getDimension(R.dimen.xhdpi_32dp))
                zView_htMeter_title.setTv_Function1("")
            }
        }
    }

    /**
     * 读取文件列表回调函数
     *
     * @param strPath：目录名称
     */
    fun displayRxData(strPath: String, bArrFileData: ByteArray) {
        // BLE receive path for directory listings; the current mbTeZhengCode tells a root listing
        // from a project's file listing.
        Log.e("HTLog", "文件：" + bleBlueService.mbTeZhengCode.toInt())
        // Decodes the bytes with the platform default charset and splits on '|', dropping trailing
        // empty pieces. For example "A:t:s|B:t:s|" gives two entries.
        val strRxFileName = String(bArrFileData)
        val arrFileDirectory = strRxFileName.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (fName in arrFileDirectory) {
            Log.e("HTLog", "文件夹名称：$fName")
        }
        //仪器根目录数据
        if (bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_ROOT_DIR_NAME) {
            // Root entries are name:time:size, e.g. "P1:t:s" becomes a project with path "/P1".
            // They are appended, since readMeterData already cleared the list.
            for (strTmpFileName in arrFileDirectory) {
                strGjFileInfo = strTmpFileName.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val socketProjInfo = Bean_Bt_SocketProjInfo()
                socketProjInfo.mProjFileName = strGjFileInfo!![0]
                socketProjInfo.mProjFilePath = "/" + strGjFileInfo!![0]
                socketProjInfo.mProjFileTime = strGjFileInfo!![1]
                socketProjInfo.mProjFileSize = strGjFileInfo!![2]
                m_DLAllProJNameList.add(socketProjInfo)
            }
            // Re-arms the watchdog while the file listing that follows is awaited.
            if (handler.hasMessages(TIMEOUT)) {
                handler.removeMessages(TIMEOUT)
            }
            handler.sendEmptyMessageDelayed(TIMEOUT, 10 * 1000)
        } else if (bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_FILE_DIR_NAME) {
            // File entries with more than 2 fields are kept, and those with more than 6 also fill
            // fields 3 to 6. Every entry goes into the first project, so a root listing must have
            // added one. Path example: strPath "P1" and name "F1" give "/P1/F1".
            for (strTmpFileName in arrFileDirectory) {
                val info = Bean_Bt_SocketGJInfo()
                strGjFileInfo = strTmpFileName.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (strGjFileInfo!!.size > 2) {
                    info.strGjNo = strGjFileInfo!![0]
                    info.strGjFilePath = "/" + strPath + "/" + strGjFileInfo!![0]
                    info.strGjFileTime = Util_DateFormat.getFileAddSpace(strGjFileInfo!![1])
                    info.strGjFileSize = strGjFileInfo!![2]
                    if (strGjFileInfo!!.size > 6) {
                        info.GJNo = strGjFileInfo!![3]
                        info.TestDate = strGjFileInfo!![4]
                        info.ceQu = strGjFileInfo!![5]
                        info.qiangD = strGjFileInfo!![6]
                        Log.e("HTLog回弹", "测区强度：" + info.qiangD)
                    }
                    m_DLAllProJNameList[0].mstrArrFileGJ.add(info)
                }
            }
        }
        // Re-armed after every listing, so the watchdog counts from the last packet.
        if (handler.hasMessages(TIMEOUT)) {
            handler.removeMessages(TIMEOUT)
        }
        handler.sendEmptyMessageDelayed(TIMEOUT, 10 * 1000)
        // Passes the whole accumulated list to the presenter, starting at project index 0.
        mPresenter.refreshListData(m_DLAllProJNameList, 0)
    }

    /**
     * 刷新界面列表
     *
     * @param proListData：项目列表
     */
    fun refreshListShow(proListData: Bean_Bt_SocketProjInfo) {
        // Posts to the UI thread so Bluetooth threads can call it. Closing the loading dialog here
        // also cancels the watchdog through stopLoading.
        activity!!.runOnUiThread {
            blueToothGj!!.setData(proListData)
            stopLoading()
        }
    }

    /**
     * 显示列表格式 旧数据
     * 新数据
     */
    fun showDataListTitle(isShowOld: Boolean) {
        // Old-format data hides the area and strength columns, relabels the number column and
        // warns the user; new format shows them again.
        activity!!.runOnUiThread {
            if (isShowOld) {
                tv_htMeter_ceQu.visibility = View.GONE
                tv_htMeter_qiangD.visibility = View.GONE
                tv_htMeter_gjName.text = getStr(R.string.str_checkNo)
                (activity as Base_Activity<*, *>?)!!.alertDialog(activity, getStr(R.string.str_oldData))
            } else {
                tv_htMeter_ceQu.visibility = View.VISIBLE
                tv_htMeter_qiangD.visibility = View.VISIBLE
                tv_htMeter_gjName.text = getStr(R.string.str_gjNumNo)
            }
        }
    }

    fun refreshListShowNoStop(proListData: Bean_Bt_SocketProjInfo) {
        // Same list update as refreshListShow, but the loading dialog and watchdog stay active for
        // later packets.
        activity!!.runOnUiThread { blueToothGj!!.setData(proListData) }
    }

    /**
     * 项目全选图标
     *
     * @param isAllProChoice
     */
    fun setProAllChoiceView(isAllProChoice: Boolean) {
        // Only swaps the icon; the selection state itself is kept by the presenter.
        if (isAllProChoice) {
            iv_htMeter_allChoice.setBackgroundResource(R.mipmap.checkbox_all_true)
        } else {
            iv_htMeter_allChoice.setBackgroundResource(R.mipmap.checkbox_false)
        }
    }

    /**
     * 显示等待框
     *
     * @param mess：等待框文字
     */
    private fun showLoading(mess: String?) {
        // Cannot be cancelled by back press or outside touch, so a transfer is only ended by
        // completion, the watchdog or back(). A null message keeps the previous text.
        if (loading == null) loading = Dlg_Loading(activity!!)
        loading!!.setCancelable(false)
        loading!!.setCanceledOnTouchOutside(false)
        loading!!.show()
        mess?.let {
            loading!!.setMess(it)
        }
    }

    /**
     * 关闭等待框
     */
    private fun stopLoading() {
        // The watchdog is cancelled only once a dialog has been created; before the first
        // showLoading this does nothing.
        if (loading != null) {
            if (handler.hasMessages(TIMEOUT)) {
                handler.removeMessages(TIMEOUT)
            }
            loading!!.dismiss()
        }
    }

    /**
     * 保存数据
     */
    private fun saveToLocation() {
        // Saving requires at least one read project and at least one selected item; otherwise an
        // alert is shown and nothing is sent.
        val pNum = mPresenter.proNum
        if (pNum <= 0) {
            (activity as Base_Activity<*, *>?)!!.alertDialog(activity, getStr(R.string.str_readPro))
            return
        } else {
            val mNum = mPresenter.getSelectGJNum()
            if (mNum <= 0) {
                (activity as Base_Activity<*, *>?)!!.alertDialog(activity, getStr(R.string.str_NoGj))
                return
            }
            // The name field is prefilled with the stored project name, or "PRO0001" when none is
            // stored.
            craetePro = Dlg_CreatePro(context!!)
            craetePro!!.show()
            val strJson = Util_Sp.getSpString("huiTanTestProPara")
            val pm: Bean_TestProMess = if (strJson != null && strJson.length >= 2) {
                Gson().fromJson(strJson, Bean_TestProMess::class.java)
            } else Bean_TestProMess()
            var tempProName = pm.strProjName
            if (Util_Str.isEmpty(tempProName)) {
                tempProName = "PRO0001"
            }
            craetePro!!.setProName(tempProName)
            craetePro!!.setOnCreateProListener(object : Dlg_CreatePro.OnCreateProListener {
                override fun onProClick(isConfirm: Boolean, content: String?) {
                    craetePro!!.dismiss()
                    if (isConfirm) {
                        // On confirm, the name is stored in the background, passed to the
                        // presenter, the watchdog is armed and the presenter starts a save of mNum
                        // items.
                        saveCachPara(content!!)
                        mPresenter.setProName(content)
                        if (handler.hasMessages(TIMEOUT)) {
                            handler.removeMessages(TIMEOUT)
                        }
                        handler.sendEmptyMessageDelayed(TIMEOUT, 10 * 1000)
                        //1.开始存储数据
                        mPresenter.startSave(mNum)
                        //2.开启dialog
                        var m: String = getStr(R.string.str_saveHaveNum)
                        if (mPresenter.saveType == 1) {
                            m = getStr(R.string.str_saveHaveNums)
                        }
                        // The progress text starts at 0; which template is used depends on
                        // saveType, as in showSavePress.
                        val showMess: String = String.format(m, 0)
                        showLoading(showMess)
                        // BLE: selected items from every project are gathered in list order, the
                        // index is reset and readDataBle(null) requests the first file. Classic:
                        // switching the feature code makes the service thread deliver files
                        // through readBTFileData.
                        if (!isHtCTorBle) {
                            mstrArrFileGJ.clear()
                            for (socketProjInfo in m_DLAllProJNameList) {
                                for (gjBtInfo in socketProjInfo.mstrArrFileGJ) {
                                    if (gjBtInfo.bGjSel) {
                                        mstrArrFileGJ.add(gjBtInfo)
                                    }
                                }
                            }
                            nGJIndex = 0
                            readDataBle(null)
                        } else {
                            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_FILE_DATA)
                        }
                    }
                }
            })
        }
    }

    /**
     * 第一次进行读取文件内容，后面几次进行存储
     *
     * @param bArrFileData 文件内容
     */
    fun readDataBle(bArrFileData: ByteArray?) {
        // Each call requests the next selected path while nGJIndex is below the presenter's
        // selected count, then saves the bytes it was given. With 3 selected: the call with null
        // requests #0, the next two save #0 and #1 while requesting #1 and #2, and the fourth only
        // saves #2.
        bleBlueService.mbTeZhengCode = bleBlueService.BT_GET_FILE_DATA
        if (nGJIndex < mPresenter.getSelectGJNum()) {
            baseApplication.write(Bean_Bt_SocketInfo.getInstance().initPathCommand(2, 0, mstrArrFileGJ[nGJIndex].strGjFilePath))
            Log.e("HTLog回弹", "保存" + mstrArrFileGJ[nGJIndex].strGjFilePath)
            nGJIndex++
        }
        if (bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_FILE_DATA) {
            // Null or empty data is not saved and does not re-arm the watchdog.
            if (bArrFileData != null && bArrFileData.isNotEmpty()) {
                if (handler.hasMessages(TIMEOUT)) {
                    handler.removeMessages(TIMEOUT)
                }
                handler.sendEmptyMessageDelayed(TIMEOUT, 10 * 1000)
                mPresenter.savingData(bArrFileData)
            }
        }
    }

    /**
     * 保存用户输入的项目名称
     */
    private fun saveCachPara(proName: String) {
        // Reads, updates and rewrites the stored JSON on a background thread, keeping its other
        // fields and replacing only the project name.
        Thread {
            val strJson = Util_Sp.getSpString("huiTanTestProPara")
            val pm: Bean_TestProMess = if (strJson != null && strJson.length >= 2) {
                Gson().fromJson(strJson, Bean_TestProMess::class.java)
            } else Bean_TestProMess()
            pm.strProjName = proName
            Util_Sp.putStringToSp("huiTanTestProPara", Gson().toJson(pm))
        }.start()
    }

    /**
     * 读取数据
     */
    private fun readMeterData() {
        // Resets the upload map, the all-select icon and presenter data before asking the
        // instrument for its root listing.
        showLoading(getStr(R.string.str_reading))
        (activity as Act_HuiTan?)!!.mPresenter.upLaodHtMap = HashMap()
        setProAllChoiceView(false)
        mPresenter.setClearData()
        // BLE: the list is cleared and the code set to BT_GET_ROOT_DIR_NAME before writing, so
        // displayRxData takes its root branch. Classic: the service thread is told to fetch the
        // root listing.
        if (!isHtCTorBle) {
            m_DLAllProJNameList.clear()
            bleBlueService.mbTeZhengCode = bleBlueService.BT_GET_ROOT_DIR_NAME
            baseApplication.write(Bean_Bt_SocketInfo.getInstance().initPathCommand(1, 0, "/?"))
        } else {
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_ROOT_DIR_NAME)
        }
    }

    // Checks only the link of the current mode; a status other than 2 raises the connect-Bluetooth
    // alert and returns false.
    private fun judgeBtDialog(): Boolean {
        if (!isHtCTorBle) {
            if (bleBlueService.connectStatus != 2) {
                (activity as Base_Activity<*, *>).alertDialog(context, getStr(R.string.str_ConBlueT))
                return false
            }
        } else {
            if (BlueService.mbBTSocketConnflag != 2) {
                (activity as Base_Activity<*, *>?)!!.alertDialog(context, getStr(R.string.str_ConBlueT))
                return false
            }
        }
        return true
    }

    /**
     * 显示保存百分率
     */
    fun showSavePress(progress: Int) {
        // Runs on the UI thread because the presenter may report from a worker thread.
        activity!!.runOnUiThread {
            // At 100, the loop removes every queued TIMEOUT so no late timeout toast follows the
            // success toast; saveType 1 then goes on to the upload screen with the stored project
            // name.
            if (progress == 100) {
                showToast(getStr(R.string.str_saveSucc))
                if (loading != null) loading!!.dismiss()
                while (handler.hasMessages(TIMEOUT)) {
                    handler.removeMessages(TIMEOUT)
                }
                if (mPresenter.saveType == 1) {
                    val strJson = Util_Sp.getSpString("huiTanTestProPara")
                    val pm: Bean_TestProMess = if (strJson != null && strJson.length >= 2) {
                        Gson().fromJson(strJson, Bean_TestProMess::class.java)
                    } else Bean_TestProMess()
                    Util_Sp.putStringToSp("huiTanGJChoice", pm.strProjName)
                    (activity as Act_HuiTan?)!!.meterToGouJian()
                }
            } else {
                // Other values only update the dialog text, using the template that matches
                // saveType.
                if (loading != null) {
                    if (mPresenter.saveType == 1) {
                        val s = String.format(getStr(R.string.str_saveHaveNums), progress)
                        loading!!.setMess(s)
                    } else {
                        val s = String.format(getStr(R.string.str_saveHaveNum), progress)
                        loading!!.setMess(s)
                    }
                }
            }
        }
    }

    /**
     * 返回操作
     */
    fun back() {
        // Stops the classic data thread and detaches the listener, as unRegistBTDataListener does,
        // before closing the dialog and finishing the activity.
        if (BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_DATA_STOP)
            BlueServiceManager.bindService.setReadBTDataListener(null)
        }
        if (loading != null && loading!!.isShowing)
            loading!!.dismiss()
        activity!!.finish()
    }

    // Classic callback after the root listing; the list argument is not used. On a new thread it
    // calls SetSleepTime(500), re-arms the watchdog and asks the service for the file listing.
    override fun readBTRootDirName(projInfoList: List<Bean_Bt_SocketProjInfo>?) {
        Thread {
            Util_ThreadSleep.getInstance().SetSleepTime(500)
            if (handler.hasMessages(TIMEOUT)) {
                handler.removeMessages(TIMEOUT)
            }
            handler.sendEmptyMessageDelayed(TIMEOUT, 10 * 1000)
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_FILE_DIR_NAME)
        }.start()
    }

    // Re-arms the watchdog and hands the listing and index to the presenter, which refreshes the
    // rows.
    override fun readBTFileDirName(projInfoList: MutableList<Bean_Bt_SocketProjInfo>?, iGJNo: Int) {
        if (handler.hasMessages(TIMEOUT)) {
            handler.removeMessages(TIMEOUT)
        }
        handler.sendEmptyMessageDelayed(TIMEOUT, 10 * 1000)
        Log.e("HTLog回弹", "读取：" + projInfoList!!.size)
        mPresenter.refreshListData(projInfoList, iGJNo)
    }

    // Each file delivered by the classic service is saved and re-arms the watchdog, so a long
    // batch only times out if the files stop arriving.
    override fun readBTFileData(strFileName: String?, bArrFileData: ByteArray?) {
        if (handler.hasMessages(TIMEOUT)) {
            handler.removeMessages(TIMEOUT)
        }
        handler.sendEmptyMessageDelayed(TIMEOUT, 10 * 1000)
        mPresenter.savingData(bArrFileData)
    }

    // Unregisters only when visible, because onHiddenChanged(true) has already done so for a
    // hidden fragment.
    override fun onDestroy() {
        super.onDestroy()
        if (handler.hasMessages(TIMEOUT)) {
            handler.removeMessages(TIMEOUT)
        }
        if (!isHidden) {
            unRegistBTDataListener()
        }
    }
}
