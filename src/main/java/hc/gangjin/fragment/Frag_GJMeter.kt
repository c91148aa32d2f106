/*
 * Lists the project folders and component files stored on a measuring instrument over Bluetooth,
 * lets the user select components, downloads and parses each selected file into the database, and
 * then hands control to the host activity for upload. There are two transport paths: when the app
 * index matches APPS_INFO[2][0] and the saved "gangjinType" flag is false, commands are written
 * through Base_Application and replies arrive in displayRxData and readDataBle; otherwise a
 * command code is set on the bound BlueService and replies arrive through the listener callbacks.
 * m_DLAllProJNameList is shared by every step: it holds the projects, their components and their
 * selection flags. A delayed TIMEOUT message acts as a watchdog that every step re-arms. Reading
 * goes root directory first, then each project's file list in turn, then the selected file data.
 */
package hc.gangjin.fragment

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View

import hc.R
import hc.acommon.activity.Act_BlueTooth
import hc.acommon.adapter.Adt_Bt_GyGjFile
import hc.acommon.adapter.Adt_Bt_GyProFile
import hc.acommon.base.BaseActivityY
import hc.acommon.base.BaseFragmentY
import hc.acommon.base.Base_Application
import hc.acommon.bean.Bean_Bt_SocketGJInfo
import hc.acommon.bean.Bean_Bt_SocketInfo
import hc.acommon.bean.Bean_Bt_SocketProjInfo
import hc.acommon.bean.Bean_Para
import hc.acommon.bluetooth.BleBlueService
import hc.acommon.bluetooth.BlueService
import hc.acommon.bluetooth.BlueServiceManager
import hc.acommon.bluetooth.Bt_ReadDataThread
import hc.acommon.constant.Const_Para
import hc.acommon.db.DaoUtils
import hc.acommon.dialog.Dlg_Loading
import hc.acommon.utils.Util_BytesTransUtil
import hc.acommon.utils.Util_Sp
import hc.acommon.utils.Util_Str
import hc.acommon.utils.Util_ThreadSleep
import hc.acommon.utils.Util_Toast
import hc.gangjin.activity.ActGangJin
import hc.gangjin.bean.Bean_GangJinGJInfoOp
import hc.gangjin.bean.GangJinGJInfo
import kotlinx.android.synthetic.main.frag_gj_meter.*

class Frag_GJMeter : BaseFragmentY(), BlueService.Lns_ReadBTDataListener, Adt_Bt_GyProFile.Lns_Bt_DLGJListener {
    // Set by the upload button before a download starts; when progress reaches 100, true hands
    // over to back() instead of showing the saved toast.
    private var isUpload = false
    // Last value passed to onHiddenChanged; onResume re-registers the listener only while this is
    // false.
    private var mHidden = false
    // Only the message's what field is compared; each step removes any pending copy before posting
    // again, so at most one deadline is normally pending.
    private val TIMEOUT = 12345

    // Mirrors the select-all box: choiceAllOrNot flips it, and setAllCheckBoxSelect recomputes it
    // from the projects' nIsSelect values.
    private var m_bSelAll = false
    // Position in mstrArrFileGJ of the next file to request on the BLE path; readDataBle advances
    // it once per call until it reaches m_nDownSelGJNum.
    internal var nGJIndex = 0
    // Flat list of the selected components across all projects, in project order, rebuilt by
    // downLoadFileData before each BLE download.
    internal var mstrArrFileGJ: MutableList<Bean_Bt_SocketGJInfo> = arrayListOf()
    private lateinit var mBaseApplication: Base_Application
    private lateinit var m_ProFileAdapter: Adt_Bt_GyProFile
    private var m_GjFileAdapter: Adt_Bt_GyGjFile? = null
    // Projects read from the instrument; each entry owns its component list and the selection
    // flags that the select-all, count and download code walk.
    internal var m_DLAllProJNameList: MutableList<Bean_Bt_SocketProjInfo> = arrayListOf()
    // Index of the project whose components are currently shown in lv_gj.
    private var mnProjPos: Int = 0
    // Files received in the current download; progress is this count divided by m_nDownSelGJNum
    // times 100, truncated, so 3 of 8 gives 37 and only the last file gives exactly 100.
    private var mnDLfileCout: Int = 0
    // Number of selected components counted when the download started; it is the denominator of
    // the progress percentage.
    private var m_nDownSelGJNum: Int = 0
    private var mGetProgressDialog: ProgressDialog? = null
    private val bleBlueService = BleBlueService.getInstance()
    private val TAG = "Rowan钢筋-仪表"
    // Built with the no-argument Handler, so it runs on the Looper of the thread that constructs
    // the fragment. When the deadline fires it closes the dialog and clears the activity's upload
    // map, so a half-finished download is not later treated as ready for upload.
    private var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            if (msg!!.what == TIMEOUT) {
                stopRLoading()
                Util_Toast.showToast(context, "仪器响应超时")
                val title = activity as ActGangJin
                title.setUpLoadMap(HashMap())
            }
        }
    }

    override fun lazyLoad() {}

    override fun getLayoutId(): Int {
        return R.layout.frag_gj_meter
    }

    // The listener is registered last, after initData has created the project adapter that the
    // callbacks check for.
    override fun initView() {
        mBaseApplication = Base_Application.getInstance()
        initTitleView()
        setBtBtnImg()
        btnClick()
        initData()
        registBTDataListener()
    }

    // Both back controls finish the activity; the function button opens the Bluetooth screen
    // unless getBackEnable reports false, in which case a loading toast is shown instead.
    private fun initTitleView() {
        zView_htMeter_title.setTitle("钢筋检测")
        zView_htMeter_title.setBackVisible(true)
        setBtBtnImg()
        zView_htMeter_title.setTvText(Util_Str.getStr(R.string.str_back))
        zView_htMeter_title.setTvBackOnClick(object : View.OnClickListener {
            override fun onClick(v: View) {
                activity!!.finish()
            }
        })
        zView_htMeter_title.setBtBackOnClick(object : View.OnClickListener {
            override fun onClick(v: View) {
                activity!!.finish()
            }
        })
        zView_htMeter_title.setFunctionOnClick(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (zView_htMeter_title.getBackEnable()) {
                    val intent = Intent(activity, Act_BlueTooth::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) // 防止重复界面
                    activity!!.startActivity(intent)
                } else {
                    showToast(Util_Str.getStr(R.string.str_dataLoading))
                }
            }
        })
    }

    // The pressed icon and the device name (startName, a line break, then getBTNameEnd) appear
    // only when a service is bound and mbBTSocketConnflag equals 2; every other case shows the
    // normal icon and empty text.
    fun setBtBtnImg() {
        if (BlueServiceManager.bindService != null) {
            if (BlueService.mbBTSocketConnflag == 2) {
                zView_htMeter_title.setFunctionVisible(true, R.mipmap.btn_bluetooth_click, "", resources
                        .getDimension(R.dimen.xhdpi_35dp), resources
                        .getDimension(R.dimen.xhdpi_32dp))
                zView_htMeter_title.setTv_Function1(BlueServiceManager.bindService.startName + "\n" + BlueServiceManager.bindService.getBTNameEnd())
            } else {
                zView_htMeter_title.setFunctionVisible(true, R.mipmap.btn_bluetooth_normal, "", resources
                        .getDimension(R.dimen.xhdpi_35dp), resources
                        .getDimension(R.dimen.xhdpi_32dp))
                zView_htMeter_title.setTv_Function1("")
            }
        } else {
            zView_htMeter_title.setFunctionVisible(true, R.mipmap.btn_bluetooth_normal, "", resources
                    .getDimension(R.dimen.xhdpi_35dp), resources
                    .getDimension(R.dimen.xhdpi_32dp))
            zView_htMeter_title.setTv_Function1("")
        }
    }

    // Each call replaces the project list with a new empty one and builds a new project adapter,
    // so calling this again drops projects read earlier. The header labels depend on which of two
    // app indexes is selected.
    private fun initData() {
        if (mGetProgressDialog == null) {
            mGetProgressDialog = ProgressDialog(activity)
        }
        //初始化工程列表
        //初始化构件列表
        m_DLAllProJNameList = ArrayList<Bean_Bt_SocketProjInfo>()
        // The synthetic view reference can be null when the fragment has no view yet.
        if (lv_ProJ != null) {
            m_ProFileAdapter = Adt_Bt_GyProFile(activity, 0, m_DLAllProJNameList)
            m_ProFileAdapter!!.setDLGJListener(this)
            lv_ProJ.adapter = m_ProFileAdapter
        }
        if (lv_gj != null) {
            if (!m_DLAllProJNameList.isEmpty()) {
                m_GjFileAdapter = Adt_Bt_GyGjFile(activity, 0, m_DLAllProJNameList[0])
                m_GjFileAdapter!!.setDLGJListener(this)
                lv_gj.adapter = m_GjFileAdapter
            }
        }
        if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0])) {
            tv_projectName.text = "检测方式"
        } else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[3][0])) {
            tv_projectName.text = "工程名称"
            tv_GjNameTitle.text = "构件名称"
        }
    }

    private fun btnClick() {
        ll_proj_allSelect.setOnClickListener { choiceAllOrNot() }
        cb_proj_allSelect.setOnClickListener { choiceAllOrNot() }
        // Order matters: check the connection, arm a 10-second watchdog, show the dialog, clear
        // the upload map and the project list, uncheck select-all, and only then send the command.
        btnRead.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (judgeBtDialog()) {
                    if (handler.hasMessages(TIMEOUT)) {
                        handler.removeMessages(TIMEOUT)
                    }
                    handler.sendEmptyMessageDelayed(TIMEOUT, 10000)
                    showRLoading(Util_Str.getStr(R.string.str_reading))
                    val title = activity as ActGangJin
                    title.setUpLoadMap(HashMap())

                    m_ProFileAdapter!!.setData(null)
                    setProAllChoiceView(false)
                    //获取列表
                    if (Bean_Para.nSelAppIndex != Integer.valueOf(Const_Para.APPS_INFO[2][0])
                            || Util_Sp.getSpBoolean("gangjinType") == null
                            || Util_Sp.getSpBoolean("gangjinType")) {
                        // On the classic path only the command code is set; the root listing comes
                        // back through readBTRootDirName.
                        BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_ROOT_DIR_NAME)
                    } else {
                        // Cleared here because displayRxData appends to the list rather than
                        // replacing it; showGJListByProJ(null, 0) empties the component list.
                        if (!m_DLAllProJNameList.isEmpty()) {
                            m_DLAllProJNameList.clear()
                        }
                        showGJListByProJ(null, 0)
                        // The code must be set before the write so that displayRxData parses the
                        // reply as a root listing.
                        bleBlueService.mbTeZhengCode = bleBlueService.BT_GET_ROOT_DIR_NAME//蓝牙命令码。
                        mBaseApplication!!.write(Bean_Bt_SocketInfo.getInstance().initDirPath("/"))
                    }
                }
            }
        })
        // Downloading needs a project list read first; isUpload false makes completion show a
        // toast instead of uploading.
        btnDownload.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (judgeBtDialog()) {
                    if (m_DLAllProJNameList.isEmpty()) {
                        (activity as BaseActivityY).alertDialog(activity as BaseActivityY, Util_Str.getStr(R.string.str_readPros))
                    } else {
                        isUpload = false
                        downLoadFileData(false)
                    }
                }
            }
        })
        // With an empty upload map, the selection is downloaded first and back() runs at 100
        // percent; a map already filled by an earlier download goes straight to back().
        btnUpload.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (judgeBtDialog()) {
                    if (m_DLAllProJNameList.isEmpty()) {
                        (activity as BaseActivityY).alertDialog(activity as BaseActivityY, Util_Str.getStr(R.string.str_readPros))
                    } else if ((activity as ActGangJin).upLoadMap.isEmpty()) {
                        isUpload = true
                        downLoadFileData(false)
                    } else {
                        back()//activity上传
                    }
                }
            }
        })
    }

    /**
     * 方法: 该测试规则下全选标志位
     */
    private fun choiceAllOrNot() {
        // Selection changes are refused while btnDownload is disabled.
        if (!btnDownload.isEnabled) {
            showToast("下载未完成")
            return
        }

        if (m_DLAllProJNameList.isEmpty()) {
            return
        }
        // Toggles every project between nIsSelect 0 and 2 and every component's bGjSel to match;
        // getAllSelectStart treats anything below 2 as not fully selected.
        if (m_bSelAll) {
            for (nPr in 0..m_DLAllProJNameList.size - 1) {
                m_DLAllProJNameList[nPr].nIsSelect = 0
                for (gj in 0..m_DLAllProJNameList[nPr].mstrArrFileGJ.size - 1) {
                    m_DLAllProJNameList[nPr].mstrArrFileGJ[gj].bGjSel = false
                }
            }
            cb_proj_allSelect.setBackgroundResource(R.mipmap.checkbox_false)
            m_bSelAll = false
        } else {
            for (nPr in 0..m_DLAllProJNameList.size - 1) {
                m_DLAllProJNameList[nPr].nIsSelect = 2
                for (gj in 0..m_DLAllProJNameList[nPr].mstrArrFileGJ.size - 1) {
                    m_DLAllProJNameList[nPr].mstrArrFileGJ[gj].bGjSel = true
                }
            }
            cb_proj_allSelect.setBackgroundResource(R.mipmap.checkbox_all_true)
            m_bSelAll = true
        }
        updateAdapter()
    }


    // BLE reply parser: the bytes become text, which is split into CRLF-separated lines of
    // comma-separated fields, and the branch follows the command code last set on bleBlueService.
    fun displayRxData(strPath: String, nGJIndex: Int, bArrFileData: ByteArray?) {
        val strFileData = Util_BytesTransUtil.getInstance().getString(bArrFileData)
        val strInfoList = strFileData.split("\r\n")
        val mbTeZhengCode = bleBlueService!!.mbTeZhengCode
        if (mbTeZhengCode == bleBlueService.BT_GET_ROOT_DIR_NAME) {
            // A line with more than two fields becomes a project; for example "P1,t,s" gives name
            // "P1", path "/P1", time "t" and size "s".
            for (strInfo in strInfoList) {
                Log.e("Rowan", "文件夹名称：" + strInfo)
                val strGjFileInfo = strInfo.split(",")
                if (checkPathExist(strGjFileInfo)) {
                    val projInfo = Bean_Bt_SocketProjInfo()
                    projInfo.mProjFileName = strGjFileInfo[0]
                    projInfo.mProjFilePath = "/" + strGjFileInfo[0]
                    projInfo.mProjFileTime = strGjFileInfo[1]
                    projInfo.mProjFileSize = strGjFileInfo[2]
                    m_DLAllProJNameList.add(projInfo)
                }
            }
            activity!!.runOnUiThread(Runnable {
                if (m_ProFileAdapter != null) {
                    Util_ThreadSleep.getInstance().SetSleepTime(500)
                    if (handler.hasMessages(TIMEOUT)) {
                        handler.removeMessages(TIMEOUT)
                    }
                    // After a root listing the watchdog waits 60 seconds for the first directory
                    // reply.
                    handler.sendEmptyMessageDelayed(TIMEOUT, 60000)

                    m_ProFileAdapter!!.setData(m_DLAllProJNameList)
                }
            })
        } else if (mbTeZhengCode == bleBlueService.BT_GET_FILE_DIR_NAME) {//  获取文件目录，获取文件名,大小，日期等信息
            // Lines with more than two fields become components, with paths built from the project
            // folder; for example strPath "P1" and name "A" give "/P1/A". Lines with more than
            // three fields also read fields 3 through 6.
            for (strInfo in strInfoList) {
                Log.e("Rowan", "文件名称：" + strPath + "-----------------" + strInfo.split(",").getOrNull(1))
                val mCurProjInfo = Bean_Bt_SocketGJInfo()
                val strGjFileInfo = strInfo.split(",")
                if (strGjFileInfo.size > 2) {
                    mCurProjInfo.strGjNo = strGjFileInfo[0]
                    mCurProjInfo.strGjFilePath = "/" + strPath + "/" + strGjFileInfo[0]
                    mCurProjInfo.strGjFileTime = strGjFileInfo[1]
                    mCurProjInfo.strGjFileSize = strGjFileInfo[2]
                    if (strGjFileInfo.size > 3) {
                        mCurProjInfo.GJNo = strGjFileInfo[3]
                        mCurProjInfo.TestDate = strGjFileInfo[4]
                        mCurProjInfo.ceQu = strGjFileInfo[5]
                        mCurProjInfo.qiangD = strGjFileInfo[6]
                    }
                    // Every file entry in this reply is added to the project at the index given
                    // with the reply, counted from 1.
                    m_DLAllProJNameList[nGJIndex - 1].mstrArrFileGJ.add(mCurProjInfo)
                }
            }
            // Converts the 1-based index to a list position. With 3 projects, replies for indexes
            // 1 and 2 re-arm a 60-second watchdog for the next directory, and index 3 closes the
            // dialog.
            mnProjPos = nGJIndex - 1
            if (mnProjPos < m_DLAllProJNameList.size) {
                activity!!.runOnUiThread(Runnable {
                    showGJListByProJ(m_DLAllProJNameList[mnProjPos], mnProjPos)
                    m_ProFileAdapter!!.SetSelectPos(mnProjPos)
                    lv_ProJ.smoothScrollToPosition(mnProjPos)
                })
                if (mnProjPos < m_DLAllProJNameList.size - 1) {
                    if (handler.hasMessages(TIMEOUT)) {
                        handler.removeMessages(TIMEOUT)
                    }
                    handler.sendEmptyMessageDelayed(TIMEOUT, 60000)
                } else {
                    activity!!.runOnUiThread(Runnable {
                        Log.e("Rowan打印", "取消")
                        stopRLoading()
                    })
                }
            }
        }

    }

    // Only in the APPS_INFO[2][0] mode and with more than two fields does a root-listing line
    // count as a project.
    private fun checkPathExist(strGjFileInfo: List<String>): Boolean {
        return Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0]) && strGjFileInfo.size > 2
    }

    // Sends the request for the next selected path and advances nGJIndex before handling the data
    // passed in, so each reply is processed after the following request is already out. Because
    // the code is set just above, the branch below depends only on bArrFileData. The first call,
    // with null, only sends a request and leaves progress at zero.
    fun readDataBle(bArrFileData: ByteArray?) {
        bleBlueService.mbTeZhengCode = bleBlueService.BT_GET_FILE_DATA
        if (nGJIndex < m_nDownSelGJNum) {
            mBaseApplication!!.write(Bean_Bt_SocketInfo.getInstance().initPathCommand2(mstrArrFileGJ[nGJIndex].strGjFilePath))
            Log.e(TAG, mstrArrFileGJ[nGJIndex].strGjFilePath)
            nGJIndex++
        }
        if (bleBlueService!!.mbTeZhengCode == bleBlueService.BT_GET_FILE_DATA) {
            if (bArrFileData != null && !bArrFileData!!.isEmpty()) {
                val string = String(bArrFileData!!, Charsets.UTF_8)
                Log.e(TAG, string.length.toString() + "----" + string)
                mnDLfileCout++
                val nProgress = (mnDLfileCout.toFloat() / m_nDownSelGJNum * 100).toInt()
                if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0])) {
                    // The parse fills the GangJinGJInfo singleton, and that same object is saved
                    // and used for the map key, so one file is handled at a time.
                    Bean_GangJinGJInfoOp.getInstance().Parse(bArrFileData)

                    Log.e("Rowan当前构建名", GangJinGJInfo.getInstance().strGjName)
                    DaoUtils.getSingleTon().saveGangJinData(GangJinGJInfo.getInstance())
                }
                val title = activity as ActGangJin
                val map = title.getUpLoadMap()
                // The key is the component number followed by the device number, for example "G01"
                // and "D7" give "G01D7"; a non-empty map makes the upload button go straight to
                // back().
                map.put(GangJinGJInfo.getInstance().strGjNo + GangJinGJInfo.getInstance().strDevNo, "")
                title.setUpLoadMap(map)

                if (handler.hasMessages(TIMEOUT)) {
                    handler.removeMessages(TIMEOUT)
                }
                handler.sendEmptyMessageDelayed(TIMEOUT, 10000)
                activity!!.runOnUiThread(Runnable {
                    //进度
                    if (nProgress == 100) {
                        if (loading != null) {
                            loading!!.dismiss()
                        }
                        // Removes every pending watchdog message so none fires after the download
                        // has finished.
                        while (handler.hasMessages(TIMEOUT)) {
                            handler.removeMessages(TIMEOUT)
                        }
                        if (isUpload) {
                            back()
                        } else {
                            showToast("保存成功")
                            // After a plain download the BLE code is switched away from file data,
                            // so later replies do not take this file-data path.
                            bleBlueService.mbTeZhengCode = bleBlueService.BT_GET_SHISHI_FILE_DATA
                        }
                    } else if (loading != null) {
                        if (isUpload) {
                            loading!!.setMess(String.format(Util_Str.getStr(R.string.str_saveHaveNums), nProgress))
                        } else {
                            loading!!.setMess(String.format(Util_Str.getStr(R.string.str_saveHaveNum), nProgress))
                        }
                    }
                })
            }
        }
    }


    /**
     * 方法: 按工程显示当前工程下构件列表
     */
    private fun showGJListByProJ(mProInfo: Bean_Bt_SocketProjInfo?, nPos: Int) {
        if (mProInfo != null && mProInfo.mstrArrFileGJ.size == 0) {
            lv_gj.visibility = View.GONE
            stopRLoading()
        } else {
            lv_gj.visibility = View.VISIBLE
            stopRLoading()
        }
        //初始化构建列表
        m_GjFileAdapter = Adt_Bt_GyGjFile(activity, 0, mProInfo)
        m_GjFileAdapter!!.setDLGJListener(this)
        lv_gj.adapter = m_GjFileAdapter
        m_ProFileAdapter!!.SetSelectPos(nPos)
    }

    /**
     * 方法: 列表数据更新
     */
    private fun updateAdapter() {
        // The component adapter is refreshed only when it exists and is not empty.
        m_ProFileAdapter!!.notifyDataSetChanged()
        if (m_GjFileAdapter != null && !m_GjFileAdapter!!.isEmpty()) {
            m_GjFileAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 下载
     */
    private fun downLoadFileData(bIsContinue: Boolean) {
        if (!bIsContinue) {
            m_nDownSelGJNum = getSelectGJNum()
        }
        if (m_nDownSelGJNum == 0) {
            (activity as BaseActivityY).alertDialog(activity as BaseActivityY, Util_Str.getStr(R.string.str_NoGjs))
            return
        }
        mnDLfileCout = 0
        if (handler.hasMessages(TIMEOUT)) {
            handler.removeMessages(TIMEOUT)
        }
        handler.sendEmptyMessageDelayed(TIMEOUT, 10000)
        if (isUpload) {
            showRLoading(String.format(Util_Str.getStr(R.string.str_saveHaveNums), 0))
        } else {
            showRLoading(String.format(Util_Str.getStr(R.string.str_saveHaveNum), 0))
        }
        if (Bean_Para.nSelAppIndex != Integer.valueOf(Const_Para.APPS_INFO[2][0]) || Util_Sp.getSpBoolean("gangjinType") == null || Util_Sp.getSpBoolean("gangjinType")) {
            // Classic path: setting the code is enough, and files come back through
            // readBTFileData.
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_FILE_DATA)
        } else {
            // BLE path: flattens the selected components, resets the index and sends the first
            // request through readDataBle(null).
            mstrArrFileGJ.clear()
            for (proj in m_DLAllProJNameList) {
                for (gj in proj.mstrArrFileGJ) {
                    if (gj.bGjSel) {
                        mstrArrFileGJ.add(gj)
                    }
                }
            }
            nGJIndex = 0
            readDataBle(null)
        }
    }

    // A saved flag of false checks the BLE connection status; null or true checks the classic
    // flag. Any value other than 2 shows the connect alert and returns false.
    private fun judgeBtDialog(): Boolean {
        if (Util_Sp.getSpBoolean("gangjinType") != null && !Util_Sp.getSpBoolean("gangjinType")) {
            if (bleBlueService!!.getConnectStatus() != 2) {
                (activity as BaseActivityY).alertDialog(context!!, Util_Str.getStr(R.string.str_ConBlueT))
                return false
            }
        } else {
            if (BlueService.mbBTSocketConnflag != 2) {
                (activity as BaseActivityY).alertDialog(context!!, Util_Str.getStr(R.string.str_ConBlueT))
                return false
            }
        }
        return true
    }

    /**
     * 上传
     */
    private fun back() {
        if (BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_DATA_STOP)
            BlueServiceManager.bindService.setReadBTDataListener(null)
        }
        if (activity != null && activity is ActGangJin) {
            (activity as ActGangJin).meterToGouJian()
            isUpload = false
        }
    }

    // Counts bGjSel across all projects and ignores nIsSelect, so partly selected projects still
    // contribute their checked components.
    private fun getSelectGJNum(): Int {
        var nSelGJNum = 0
        for (nPr in 0..m_DLAllProJNameList.size - 1) {
            for (gj in 0..m_DLAllProJNameList[nPr].mstrArrFileGJ.size - 1) {
                if (m_DLAllProJNameList[nPr].mstrArrFileGJ[gj].bGjSel) {
                    nSelGJNum++
                }
            }
        }
        return nSelGJNum
    }

    // Detaching sets the stop code, and registering again restarts the data thread with this
    // fragment as listener.
    fun stopLoadingRead() {
        unRegistBTDataListener()
        stopRLoading()
        registBTDataListener()
    }

    // The dialog object is reused; making it non-cancelable keeps back presses and outside taps
    // from closing it mid-transfer.
    private fun showRLoading(mess: String?) {
        if (loading == null) {
            loading = Dlg_Loading(activity!!)
        }
        loading!!.setCancelable(false)
        loading!!.setCanceledOnTouchOutside(false)
        loading!!.show()
        if (mess != null) {
            loading!!.setMess(mess)
        }
    }


    /**
     * 方法: 停止读取
     */
    private fun stopRLoading() {
        // The watchdog is cancelled only when a dialog exists.
        if (loading != null) {
            if (handler.hasMessages(TIMEOUT)) {
                handler.removeMessages(TIMEOUT)
            }
            loading!!.dismiss()
        }
    }

    override fun readBTHTBData(nUploadStatus: Int, strUploadMsg: String?) {

    }

    override fun readSEnStatus(bSEnStatus: Boolean) {

    }

    /**
     * 方法: 设置全选框状态
     */
    fun setProAllChoiceView(isAllProChoice: Boolean) {
        if (isAllProChoice) {
            cb_proj_allSelect.setBackgroundResource(R.mipmap.checkbox_all_true)
        } else {
            cb_proj_allSelect.setBackgroundResource(R.mipmap.checkbox_false)
        }
    }

    /**
     * 方法：数据列表点击全选标志设置
     */
    override fun setAllCheckBoxSelect() {
        if (getAllSelectStart()) {
            m_bSelAll = true
            cb_proj_allSelect.setBackgroundResource(R.mipmap.checkbox_all_true)
        } else {
            m_bSelAll = false
            cb_proj_allSelect.setBackgroundResource(R.mipmap.checkbox_false)
        }
        updateAdapter()
    }

    /**
     * 方法：重置构件列表勾选状态
     */
    override fun initGjCheckBoxSelect(flag: Boolean) {
        if (m_GjFileAdapter != null) {
            m_GjFileAdapter!!.initSelect(flag)
        }
    }

    // A project row shows that project's components; a component row toggles its checkbox, which
    // needs a component adapter to exist.
    override fun onClickItem(position: Int, isPro: Boolean) {
        if (isPro) {
            mnProjPos = position
            showGJListByProJ(m_DLAllProJNameList[mnProjPos], mnProjPos)
        } else {
            m_GjFileAdapter!!.setCbNidxClick(position)
        }
    }

    /**
     * 方法:该测试规则下全选标志位
     */
    fun getAllSelectStart(): Boolean {
        var bAllSel = true
        for (nPr in 0..m_DLAllProJNameList.size - 1) {
            if (m_DLAllProJNameList[nPr].nIsSelect < 2) {
                bAllSel = false
                break
            }
        }
        return bAllSel
    }

    // Without a bound service nothing is registered and no thread is started.
    private fun registBTDataListener() {
        if (BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.setReadBTDataListener(this)
            BlueServiceManager.bindService.startBTDataThread()
        }
    }

    private fun unRegistBTDataListener() {
        if (BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_DATA_STOP)
            BlueServiceManager.bindService.setReadBTDataListener(null)
        }
    }

    // Classic root listing: the list is replaced by the service's list. The file-directory command
    // is sent only if the project adapter exists, with a 10-second watchdog armed first.
    override fun readBTRootDirName(projInfoList: MutableList<Bean_Bt_SocketProjInfo>?) {
        m_DLAllProJNameList = projInfoList!!
        activity!!.runOnUiThread(Runnable {
            if (m_ProFileAdapter != null) {
                Util_ThreadSleep.getInstance().SetSleepTime(500)
                if (handler.hasMessages(TIMEOUT)) {
                    handler.removeMessages(TIMEOUT)
                }
                handler.sendEmptyMessageDelayed(TIMEOUT, 10000)
                m_ProFileAdapter!!.setData(projInfoList)
                BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_FILE_DIR_NAME)
            }
        })
    }

    // Here nGJIndex is used directly as a 0-based position. With 3 projects, indexes 0 and 1
    // re-arm the watchdog and request the next directory, and index 2 closes the dialog.
    override fun readBTFileDirName(projInfoList: MutableList<Bean_Bt_SocketProjInfo>?, nGJIndex: Int) {
        m_DLAllProJNameList = projInfoList!! //初始化 m_DLAllProJNameList
        Log.e("Rowan读取", "长度：" + m_DLAllProJNameList.size)
        mnProjPos = nGJIndex
        activity!!.runOnUiThread(Runnable {
            showGJListByProJ(m_DLAllProJNameList[mnProjPos], mnProjPos)
            m_ProFileAdapter!!.SetSelectPos(mnProjPos)
            lv_ProJ.smoothScrollToPosition(mnProjPos)
        })
        if (nGJIndex < m_DLAllProJNameList.size - 1) {
            if (handler.hasMessages(TIMEOUT)) {
                handler.removeMessages(TIMEOUT)
            }
            handler.sendEmptyMessageDelayed(TIMEOUT, 10000)
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_FILE_DIR_NAME)
        } else {
            activity!!.runOnUiThread(Runnable { stopRLoading() })
        }


    }

    // Same counting, parsing, saving and upload-map bookkeeping as readDataBle, but it sends no
    // request and leaves the command code unchanged at completion.
    override fun readBTFileData(strFileName: String?, bArrFileData: ByteArray?) {
        if (bArrFileData != null && !bArrFileData!!.isEmpty()) {
            mnDLfileCout++
            val nProgress = (mnDLfileCout.toFloat() / m_nDownSelGJNum * 100).toInt()
            if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0])) {
                Bean_GangJinGJInfoOp.getInstance().Parse(bArrFileData)
                Log.i("Toby当前构建名", strFileName)
                DaoUtils.getSingleTon().saveGangJinData(GangJinGJInfo.getInstance())
            }
            val title = activity as ActGangJin
            val map = title.getUpLoadMap()
            map.put(GangJinGJInfo.getInstance().strGjNo + GangJinGJInfo.getInstance().strDevNo, "")
            title.setUpLoadMap(map)

            if (handler.hasMessages(TIMEOUT)) {
                handler.removeMessages(TIMEOUT)
            }
            handler.sendEmptyMessageDelayed(TIMEOUT, 10000)
            activity!!.runOnUiThread(Runnable {
                //进度
                if (nProgress == 100) {
                    if (loading != null) {
                        loading!!.dismiss()
                    }
                    while (handler.hasMessages(TIMEOUT)) {
                        handler.removeMessages(TIMEOUT)
                    }
                    if (isUpload) {
                        back()
                    } else {
                        showToast("保存成功")
                    }
                } else {
                    if (loading != null) {
                        if (isUpload) {
                            loading!!.setMess(String.format(Util_Str.getStr(R.string.str_saveHaveNums), nProgress))
                        } else {
                            loading!!.setMess(String.format(Util_Str.getStr(R.string.str_saveHaveNum), nProgress))
                        }
                    }
                }
            })
        }
    }

    override fun readBTDanDianData(bArrDanDianData: ByteArray?) {

    }

    override fun readBTDYBData(bTeZhengNum: Byte, nUploadStatus: Int, uploadData: Any?) {

    }

    override fun readBTDeviceNO() {

    }

    // Detaching the listener and cancelling the watchdog stops callbacks and timeout toasts after
    // the fragment is gone.
    override fun onDestroy() {
        super.onDestroy()
        unRegistBTDataListener()
        if (handler.hasMessages(TIMEOUT)) {
            handler.removeMessages(TIMEOUT)
        }
    }

    // Hiding resets the lists and selection, detaches the listener and shows an empty component
    // list. Showing again reattaches the listener, refreshes the icon, and clears the upload map
    // unless the classic flag is 2.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mHidden = hidden
        if (hidden) {
            initData()
            for (nPr in 0..m_DLAllProJNameList.size - 1) {
                m_DLAllProJNameList[nPr].nIsSelect = 0
                for (gj in 0..m_DLAllProJNameList[nPr].mstrArrFileGJ.size - 1) {
                    m_DLAllProJNameList[nPr].mstrArrFileGJ[gj].bGjSel = false
                }
            }
            cb_proj_allSelect.setBackgroundResource(R.mipmap.checkbox_false)
            unRegistBTDataListener()
            showGJListByProJ(Bean_Bt_SocketProjInfo(), 0)
        } else {
            registBTDataListener()
            setBtBtnImg()
            if (BlueService.mbBTSocketConnflag != 2) {
                val title = activity as ActGangJin
                title.setUpLoadMap(HashMap())
            }
        }
    }

    // Skipped while hidden, so a hidden fragment does not take over the data listener.
    override fun onResume() {
        super.onResume()
        if (!mHidden) {
            setBtBtnImg()
            registBTDataListener()
        }
    }

    companion object {
        /**
         * Each call creates a new fragment with an empty arguments bundle.
         */
        fun getInstance(): Frag_GJMeter {
            val GJMeter = Frag_GJMeter()
            GJMeter.arguments = Bundle()
            return GJMeter
        }
    }
}
