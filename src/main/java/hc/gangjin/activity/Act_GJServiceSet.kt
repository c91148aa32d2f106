/*
 * Lets the user pick one server entry from the local database, edit that entry's upload settings
 * and store it as the selected one. initData loads every ServerInfo, keeps those whose type
 * contains the fixed filter text, and gives their names to a spinner, while the matching entries
 * go to mGJServerInfoList at the same indices. Each spinner choice runs SwitchUi and switchView,
 * which call initLayout to show one of nine settings panels and rebind the shared EditText fields
 * to that panel. The save button checks those fields in save, writes them into the chosen entry,
 * marks it selected, updates every entry through DaoUtils and returns the chosen type name to the
 * caller before finishing.
 */
package hc.gangjin.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.Spinner
import hc.R
import hc.acommon.ZView.ZView_Act_Title1
import hc.acommon.ZView.ZView_SpinnerAdapter
import hc.acommon.adapter.Adt_ServerSet
import hc.acommon.base.BaseActivityY
import hc.acommon.bean.ServerInfo
import hc.acommon.constant.Const_Para
import hc.acommon.db.DaoUtils
import hc.acommon.utils.Util_Display
import hc.gangjin.constant.Const_GangJin_TestPara

/**
 * The activity is its own spinner listener; setSpinner registers it, so spinner changes arrive in
 * onItemSelected.
 */
class Act_GJServiceSet : BaseActivityY(), AdapterView.OnItemSelectedListener {

    /**
     * Names of the filtered entries in spinner order. initData builds it, and initLayout and
     * SwitchUi index it by spinner position.
     */
    var mstrArrServerName: Array<String>? = null
    /**
     * Filter text matched against each entry's server type in initData; any type containing it is
     * listed.
     */
    private var jumpData = ""
    /**
     * initData must run first, because everything after it reads mstrArrServerName, selSer and
     * mServerInfoList, which initData fills.
     */
    override fun initView() {
        val intent: Intent = intent
        initData(intent)

        initTitle()

        // Finds the spinner index of the entry loaded as selected. If several names are equal the
        // last one wins, and if none matches nSelPos stays 0.
        var nSelPos = 0
        for (n in mstrArrServerName!!.indices) {
            if (mstrArrServerName!![n] == selSer) {
                nSelPos = n
            }
        }


        // The first panel is filled from the first entry of the unfiltered list, while nSelPos
        // decides which panel is shown; later spinner changes take the entry from
        // mGJServerInfoList instead.
        val serverInfo = mServerInfoList!![0]

        // queryServerType receives the entry and the shared mDevTestTypeList, and the same list
        // object then goes to initLayout for the grid adapter.
        DaoUtils.getSingleTon().queryServerType(serverInfo, mDevTestTypeList)
        initLayout(mDevTestTypeList, nSelPos, serverInfo)
        initListener()
    }


    /**
     * Name of the chosen entry. initData sets it from the entry flagged selected, SwitchUi
     * overwrites it on each spinner change, and the save button uses it to find the entry to
     * store.
     */
    var selSer:String = ""
    /**
     * Every ServerInfo row from the database, unfiltered; save writes each of them back.
     */
    private var mServerInfoList: List<ServerInfo>? = null
    /**
     * The intent argument is not read here; the filter comes from jumpData.
     */
    fun initData(intent: Intent) {
        jumpData = "GY" // 手动填写值
        if (jumpData == null)
            jumpData = ""
        mServerInfoList = DaoUtils.getSingleTon().queryServerInfo()

        // selTj is the spinner position passed to initSpinner; 0 means the first listed name.
        var selTj = 0
        if (mServerInfoList == null)
            selTj = 0
        else {
            // Names are added in database order, and the matching ServerInfo goes to
            // mGJServerInfoList in the same step, so index i in both lists refers to the same
            // entry.
            val size: MutableList<String> = ArrayList()
            var m = 0
            val n2: Int = mServerInfoList!!.size
            while (m < n2) {
                val strType = mServerInfoList!![m].getStrServerType()
                // contains is a substring test, so with the filter "GY" a type of "XGYZ" also
                // matches.
                if (strType.contains(jumpData)) {
                    val strName = mServerInfoList!![m].getStrServerName()
                    size.add(strName)

                    mGJServerInfoList.add(mServerInfoList!![m])

                    // When several matching entries are flagged selected, each one overwrites
                    // selSer, so the last one in database order ends up chosen.
                    if (mServerInfoList!![m].getBselect()) {
                        var selServer = mServerInfoList!![m].getStrServerName()
                        selSer = selServer
                    }
                }
                ++m
            }
            // Copies the collected names into the array and records the index of the name equal to
            // selSer; if no name matches, selTj stays 0.
            mstrArrServerName = Array(size.size) { "" }
            for (i in size.indices) {
                mstrArrServerName!![i] = size[i]
                if (selSer.equals(size[i])) {
                    selTj = i
                }
            }
        }
        // The spinner is built here, so it is in place before initView computes nSelPos and lays
        // out the panel.
        initSpinner(mstrArrServerName!!, selTj)
    }

    /**
     * Sets the title text, shows the back control, hides the function control, and routes both the
     * back button and the back text to back().
     */
    private fun initTitle() {
        findViewById<ZView_Act_Title1>(R.id.zview_HTSer_Title).setTitle("服务器设置")
        findViewById<ZView_Act_Title1>(R.id.zview_HTSer_Title)!!.setBackVisible(true)
        findViewById<ZView_Act_Title1>(R.id.zview_HTSer_Title)!!.setFunctionVisible(
            false,
            0,
            "",
            0f,
            0f
        )
        // Both the back icon and its label close the screen without a result.
        findViewById<ZView_Act_Title1>(R.id.zview_HTSer_Title)!!
            .setBtBackOnClick(object : View.OnClickListener {
                override fun onClick(v: View) {
                    back()
                }
            })
        findViewById<ZView_Act_Title1>(R.id.zview_HTSer_Title)!!
            .setTvBackOnClick(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    back()
                }
            })
    }

    /**
     * The save handler looks up selSer in the full list, not the filtered one, so pos indexes
     * mServerInfoList. With no matching name pos stays 0 and the first entry is saved; with
     * duplicate names the last match is used.
     */
    private fun initListener() {
        findViewById<Button>(R.id.bt_HTSer_Save).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var pos = 0
                for (i in mServerInfoList!!.indices) {
                    if (mServerInfoList!![i].strServerName.equals(selSer)) {
                        pos = i
                    }
                }

                // save can return early after showing a message, and the screen then stays open
                // for correction.
                save(mServerInfoList!!, pos)
            }
        })
    }

    private var mnSelPos = 0
    /**
     * Created once and reused; later initLayout calls only replace its data through setData.
     */
    private var mTestTypeAdapter: Adt_ServerSet? = null
    /**
     * One list object shared by queryServerType and the grid adapter, so the adapter shows
     * whatever that call left in it.
     */
    private val mDevTestTypeList: MutableList<String> = ArrayList()
    /**
     * Shows exactly one panel for the chosen name and binds the m_et_* fields to that panel's
     * EditTexts, filling them from serverInfo. nSelPos indexes mstrArrServerName. A name that
     * matches none of the listed types leaves panel visibility and field bindings as they were,
     * because there is no final else.
     */
    fun initLayout(mDevTestTypeList: List<String>, nSelPos: Int, serverInfo: ServerInfo) {
        if (mTestTypeAdapter == null) mTestTypeAdapter = Adt_ServerSet(
            this@Act_GJServiceSet, mDevTestTypeList
        )
        // The grid is attached to the same adapter again on every call.
        if (mTestTypeAdapter != null) {
            mTestTypeAdapter!!.setData(mDevTestTypeList)
            val gridView = findViewById<GridView>(R.id.gv_HTSer_TestType)
            gridView.adapter = mTestTypeAdapter
        }

        // 控件显示与界面重置
        if (mstrArrServerName!![nSelPos] == Const_Para.STR_SERVER_TYPE[0]||mstrArrServerName!![nSelPos] == Const_Para.STR_SERVER_TYPE[7]) {
            // 0 and 8 are View.VISIBLE and View.GONE. The nine arguments map in order to the nine
            // panels in changeVisibility, so here only the first panel is shown.
            changeVisibility(0, 8, 8, 8, 8, 8, 8,8,8)

            // UI设置以及默认值
            m_et_IpAdress = findViewById<View>(R.id.ll_HTSer_serversetHC)
                .findViewById(R.id.et_IpAdress) as EditText
            // For these two types the five fields are bound but show "--" and are disabled, so
            // they are only for display; save changes no fields for type 0 or 7.
            m_et_portNum = findViewById<View>(R.id.ll_HTSer_serversetHC)
                .findViewById(R.id.et_portNum) as EditText
            m_et_DBName = findViewById<View>(R.id.ll_HTSer_serversetHC)
                .findViewById(R.id.et_DBName) as EditText
            m_et_UserName = findViewById<View>(R.id.ll_HTSer_serversetHC)
                .findViewById(R.id.et_UserName) as EditText
            m_et_password = findViewById<View>(R.id.ll_HTSer_serversetHC)
                .findViewById(R.id.et_password) as EditText

            (findViewById<View>(R.id.ll_HTSer_serversetHC)
                .findViewById<View>(R.id.et_IpAdress) as EditText).setText("--")
            (findViewById<View>(R.id.ll_HTSer_serversetHC)
                .findViewById<View>(R.id.et_portNum) as EditText).setText("--")
            (findViewById<View>(R.id.ll_HTSer_serversetHC)
                .findViewById<View>(R.id.et_DBName) as EditText).setText("--")
            (findViewById<View>(R.id.ll_HTSer_serversetHC)
                .findViewById<View>(R.id.et_UserName) as EditText).setText("--")
            (findViewById<View>(R.id.ll_HTSer_serversetHC)
                .findViewById<View>(R.id.et_password) as EditText).setText("--")

            (findViewById<View>(R.id.ll_HTSer_serversetHC)
                .findViewById<View>(R.id.et_IpAdress) as EditText).isEnabled = false
            (findViewById<View>(R.id.ll_HTSer_serversetHC)
                .findViewById<View>(R.id.et_portNum) as EditText).isEnabled = false
            (findViewById<View>(R.id.ll_HTSer_serversetHC)
                .findViewById<View>(R.id.et_DBName) as EditText).isEnabled = false
            (findViewById<View>(R.id.ll_HTSer_serversetHC)
                .findViewById<View>(R.id.et_UserName) as EditText).isEnabled = false
            (findViewById<View>(R.id.ll_HTSer_serversetHC)
                .findViewById<View>(R.id.et_password) as EditText).isEnabled = false
        } else if (mstrArrServerName!![nSelPos] == Const_Para.STR_SERVER_TYPE[4]) {
            // Shows only the second panel. Building the text by concatenation turns nUserID 0 into
            // "0" and a null token into "null".
            changeVisibility(8, 0, 8, 8, 8, 8, 8,8,8)

            // UI设置以及默认值
            m_et_ID = findViewById<View>(R.id.ll_HTSer_serversetZJJG)
                .findViewById(R.id.et_ID) as EditText
            m_et_Token = findViewById<View>(R.id.ll_HTSer_serversetZJJG)
                .findViewById(R.id.et_Token) as EditText
            (findViewById<View>(R.id.ll_HTSer_serversetZJJG)
                .findViewById<View>(R.id.et_ID) as EditText).setText("" + serverInfo.nUserID)
            (findViewById<View>(R.id.ll_HTSer_serversetZJJG)
                .findViewById<View>(R.id.et_Token) as EditText).setText("" + serverInfo.strToken)
        } else if (mstrArrServerName!![nSelPos] == Const_Para.STR_SERVER_TYPE[5]) {
            // Rebinds m_et_UserName and m_et_password to the third panel, replacing any earlier
            // binding from another panel.
            changeVisibility(8, 8, 0, 8, 8, 8, 8,8,8)

            // 底层设置以及默认值
            m_et_UserName = findViewById<View>(R.id.ll_HTSer_serversetZBL)
                .findViewById(R.id.et_UserName) as EditText
            m_et_password = findViewById<View>(R.id.ll_HTSer_serversetZBL)
                .findViewById(R.id.et_password) as EditText
            (findViewById<View>(R.id.ll_HTSer_serversetZBL)
                .findViewById<View>(R.id.et_UserName) as EditText).setText("" + serverInfo.strUserName)
            (findViewById<View>(R.id.ll_HTSer_serversetZBL)
                .findViewById<View>(R.id.et_password) as EditText).setText("" + serverInfo.strPwd)
        } else if (mstrArrServerName!![nSelPos] == Const_Para.STR_SERVER_TYPE[10]) {
            // Fourth panel: the device code reuses m_et_devCode and the machine name reuses
            // m_et_UserName, the two fields save reads back for type 10.
            changeVisibility(8, 8, 8, 0, 8, 8, 8,8,8)

            m_et_devCode = findViewById<View>(R.id.ll_HTSer_serverSetZhongYan)
                .findViewById(R.id.et_Zy_MachineID) as EditText
            m_et_UserName = findViewById<View>(R.id.ll_HTSer_serverSetZhongYan)
                .findViewById(R.id.et_Zy_MachineName) as EditText
            // 设备编号 和名称
            m_et_devCode!!.setText("" + serverInfo.strCheckCode)
            m_et_UserName!!.setText("" + serverInfo.strUserName)
        } else if (mstrArrServerName!![nSelPos] == Const_Para.STR_SERVER_TYPE[13]) {
            // Fifth panel hides its ll_ZJDataSKY_htID row; strDanWeiNO goes into m_et_DanWeiNo and
            // strToken into m_et_devLight, the fields save reads for type 13.
            changeVisibility(8, 8, 8, 8, 0, 8, 8,8,8)

            // 底层设置以及默认值
            m_et_DanWeiNo = findViewById<View>(R.id.ll_HTSer_ShiKuangYun)
                .findViewById(R.id.et_ZJDataSKY_only) as EditText
            (findViewById<View>(R.id.ll_HTSer_ShiKuangYun)
                .findViewById(R.id.ll_ZJDataSKY_htID) as LinearLayout).visibility = View.GONE
            m_et_devLight = findViewById<View>(R.id.ll_HTSer_ShiKuangYun)
                .findViewById(R.id.et_ZJDataSKY_gyID) as EditText
            // 机构代码和设备标识
            m_et_DanWeiNo!!.setText("" + serverInfo.strDanWeiNO)
            m_et_devLight!!.setText("" + serverInfo.strToken)
        } else if (mstrArrServerName!![nSelPos] == Const_Para.STR_SERVER_TYPE[15]) {
            // Binds mEtJianceName and shows the sixth panel but, unlike types 24 and 27, leaves
            // the field text as it is; save stores that text as strDanWeiNO.
            mEtJianceName = findViewById<View>(R.id.ll_HTSer_YiWu)
                .findViewById(R.id.et_yiDong_tester) as EditText
            changeVisibility(8, 8, 8, 8, 8, 0, 8,8,8)
        } else if (mstrArrServerName!![nSelPos] == Const_Para.STR_SERVER_TYPE[19]) {
            // Seventh panel; save for type 19 compares these two fields against fixed strings
            // before storing them.
            changeVisibility(8, 8, 8, 8, 8, 8, 0,8,8)

            // 底层设置以及默认值
            m_et_UserName = findViewById<View>(R.id.ll_HTSer_serversetShenShan)
                .findViewById(R.id.et_UserName) as EditText
            m_et_password = findViewById<View>(R.id.ll_HTSer_serversetShenShan)
                .findViewById(R.id.et_password) as EditText
            m_et_UserName!!.setText("" + serverInfo.strUserName)
            m_et_password!!.setText("" + serverInfo.strPwd)
        } else if (mstrArrServerName!![nSelPos] == Const_Para.STR_SERVER_TYPE[20]) {
            changeVisibility(8, 8, 8, 8, 8, 8, 8,0,8)

            // Eighth panel hides the ll_RuiCang_htCode row and shows ll_RuiCang_gyCode. The values
            // here go to setText without concatenation, so they are shown exactly as stored.
            m_et_CheckCode = findViewById<View>(R.id.ll_GYSer_RuiCang)
                .findViewById(R.id.et_RuiCang_gyCode) as EditText

            (findViewById<View>(R.id.ll_GYSer_RuiCang)
                .findViewById(R.id.ll_RuiCang_htCode) as LinearLayout).visibility = View.GONE
            (findViewById<View>(R.id.ll_GYSer_RuiCang)
                .findViewById(R.id.ll_RuiCang_gyCode) as LinearLayout).visibility = View.VISIBLE

            m_et_UserName = findViewById<View>(R.id.ll_GYSer_RuiCang)
                .findViewById(R.id.et_RuiCang_People) as EditText
            // 设备编号 和检测人员
            m_et_CheckCode!!.setText(serverInfo.strCheckCode)
            m_et_UserName!!.setText(serverInfo.strUserName)
        } else if (mstrArrServerName!![nSelPos] == Const_Para.STR_SERVER_TYPE[22]) {
            // Ninth panel binds five fields at once; save reads the same five for type 22.
            changeVisibility(8, 8, 8, 8, 8, 8, 8,8,0)

            m_et_DanWeiNo = findViewById<View>(R.id.ll_GYSer_serversetSanhe)
                .findViewById(R.id.et_sanhe_Com) as EditText
            m_et_UserName = findViewById<View>(R.id.ll_GYSer_serversetSanhe)
                .findViewById(R.id.et_sanhe_user) as EditText
            m_et_password = findViewById<View>(R.id.ll_GYSer_serversetSanhe)
                .findViewById(R.id.et_sanhe_passWord) as EditText
            m_et_devCode = findViewById<View>(R.id.ll_GYSer_serversetSanhe)
                .findViewById(R.id.et_sanhe_devCode) as EditText
            m_et_devLight = findViewById<View>(R.id.ll_GYSer_serversetSanhe)
                .findViewById(R.id.et_sanhe_devLight) as EditText
            m_et_DanWeiNo!!.setText("" + serverInfo.strDanWeiNO)
            m_et_UserName!!.setText("" + serverInfo.strUserName)
            m_et_password!!.setText("" + serverInfo.strPwd)
            m_et_devCode!!.setText("" + serverInfo.strCheckCode)
            m_et_devLight!!.setText("" + serverInfo.strToken)
        } else if (mstrArrServerName!![nSelPos] == Const_Para.STR_SERVER_TYPE[24]
            || mstrArrServerName!![nSelPos] == Const_Para.STR_SERVER_TYPE[27]) {
            // Types 24 and 27 share the sixth panel with type 15 and prefill the tester name from
            // strUserName.
            mEtJianceName = findViewById<View>(R.id.ll_HTSer_YiWu)
                .findViewById(R.id.et_yiDong_tester) as EditText
            mEtJianceName!!.setText("" + serverInfo.strUserName)
            changeVisibility(8, 8, 8, 8, 8, 0, 8,8,8)
        } else if (mstrArrServerName!![nSelPos] == Const_Para.STR_SERVER_TYPE[30]) {
            // Binds the same two fields as type 5, and save's type 30 branch reads them back in
            // the same way.
            changeVisibility(8, 8, 0, 8, 8, 8, 8,8,8)

            // 与第5项使用同一布局
            m_et_UserName = findViewById<View>(R.id.ll_HTSer_serversetZBL)
                .findViewById(R.id.et_UserName) as EditText
            m_et_password = findViewById<View>(R.id.ll_HTSer_serversetZBL)
                .findViewById(R.id.et_password) as EditText
            (findViewById<View>(R.id.ll_HTSer_serversetZBL)
                .findViewById<View>(R.id.et_UserName) as EditText).setText("" + serverInfo.strUserName)
            (findViewById<View>(R.id.ll_HTSer_serversetZBL)
                .findViewById<View>(R.id.et_password) as EditText).setText("" + serverInfo.strPwd)
        }
    }

    /**
     * Each argument is assigned directly as the visibility of one panel, in the order of the
     * parameters. Callers pass 0 for the one panel to show and 8 for the rest; for example (8, 0,
     * 8, 8, 8, 8, 8, 8, 8) shows only ll_HTSer_serversetZJJG.
     */
    private fun changeVisibility(
        nIsHc: Int,
        nZj: Int,
        nBl: Int,
        nZy: Int,
        nSk: Int,
        yi: Int,
        shenshan: Int,
        ruicang: Int,
        sanHe: Int
    ) {
        findViewById<View>(R.id.ll_HTSer_serversetHC).visibility = nIsHc
        findViewById<View>(R.id.ll_HTSer_serversetZJJG).visibility = nZj
        findViewById<View>(R.id.ll_HTSer_serversetZBL).visibility = nBl
        findViewById<View>(R.id.ll_HTSer_serverSetZhongYan).visibility = nZy
        findViewById<View>(R.id.ll_HTSer_ShiKuangYun).visibility = nSk
        findViewById<View>(R.id.ll_HTSer_YiWu).visibility = yi
        findViewById<View>(R.id.ll_HTSer_serversetShenShan).visibility = shenshan
        findViewById<View>(R.id.ll_GYSer_RuiCang).visibility = ruicang
        findViewById<View>(R.id.ll_GYSer_serversetSanhe).visibility = sanHe
    }

    // 服务器
    private var m_SpAdapter: ZView_SpinnerAdapter? = null
    /**
     * Creates a new adapter on every call, replacing m_SpAdapter, then applies styling and the
     * starting position through setSpinner.
     */
    fun initSpinner(mstrArrServerName: Array<String>, nPosition: Int) {
        m_SpAdapter = ZView_SpinnerAdapter(
            this@Act_GJServiceSet, android.R.layout.simple_spinner_item,
            mstrArrServerName
        )
        setSpinner(m_SpAdapter!!, findViewById(R.id.sp_HTSer_ServerSet), nPosition)
    }

    /**
     * The listener is set before the adapter and the selection, so a selection event from the
     * spinner reaches onItemSelected and SwitchUi, which rebuilds the panel for that position. The
     * adapter also keeps its own selection index, set here and in SwitchUi.
     */
    private fun setSpinner(adapter: ZView_SpinnerAdapter, spinner: Spinner, nPosition: Int) {
        adapter.setStrTitle("")
        adapter.setTextColor(this@Act_GJServiceSet.resources.getColor(R.color.color_333333))
        // The dimension's pixel size goes through Util_Display.px2sp before it is used as the text
        // size.
        adapter.setTextSize(
            Util_Display.px2sp(
                this@Act_GJServiceSet,
                this@Act_GJServiceSet.resources.getDimensionPixelSize(R.dimen.xhdpi_18sp).toFloat()
            )
        )
        adapter.setTextGravity(Gravity.LEFT or Gravity.CENTER_VERTICAL)
        adapter.setSelection(nPosition)
        spinner.onItemSelectedListener = this@Act_GJServiceSet
        spinner.adapter = adapter
        spinner.setSelection(nPosition)
    }

    /**
     * Checks the parent view's id, so only the server spinner triggers SwitchUi.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val nId = parent!!.id
        if (nId == hc.platform.R.id.sp_HTSer_ServerSet) {
            SwitchUi(position)
        }
    }

    /**
     * Keeps three things in step for one position: the adapter's highlighted row, selSer for the
     * save button, and the visible panel. position indexes both mstrArrServerName and
     * mGJServerInfoList, which initData fills in the same order.
     */
    private fun SwitchUi(position: Int) {
        // Spinner
        m_SpAdapter!!.setSelection(position)
        selSer = mstrArrServerName!!.get(position)
        switchView(position)
    }

    /**
     * Takes the entry from the filtered list, so the prefilled values belong to the name shown at
     * that spinner position.
     */
    private fun switchView(nSelPos: Int) {
        val serverInfo = mGJServerInfoList[nSelPos]!!
        DaoUtils.getSingleTon().queryServerType(serverInfo, mDevTestTypeList)
        initLayout(mDevTestTypeList, nSelPos, serverInfo)
    }

    /**
     * These references are rebound by whichever initLayout branch ran last, so after a spinner
     * change the same field can point at an EditText in a different panel. save reads whatever
     * each one points at when it runs.
     */
    private var m_et_IpAdress // IP地址
            : EditText? = null
    private var m_et_portNum // 端口号
            : EditText? = null
    private var m_et_DBName // 数据库名
            : EditText? = null
    private var m_et_UserName // 用户名
            : EditText? = null
    private var m_et_password // 密码
            : EditText? = null
    private var m_et_CheckCode // 上传验证
            : EditText? = null
    private var m_et_ID // ID
            : EditText? = null
    private var m_et_Token // 密钥
            : EditText? = null
    private var m_et_DanWeiNo // 单位编号
            : EditText? = null
    private var m_et_devCode // 设备编号
            : EditText? = null
    private var m_et_devLight // 设备标识
            : EditText? = null

    private var mEndTime : EditText?=null
    private var mStartTime : EditText?=null
    /**
     * Tester-name field of the sixth panel, bound by the type 15, 24 and 27 branches of
     * initLayout.
     */
    private var mEtJianceName : EditText?=null

    // 保存数据
    fun save(mServerInfoList: List<ServerInfo>, nSelPos: Int) {
        // Renames the entry at nSelPos to STR_SERVER_TYPE[nSelPos], so nSelPos indexes both the
        // database list and the type table, and every branch below compares that same type entry.
        // For example nSelPos 4 stores the name STR_SERVER_TYPE[4] and takes the branch reading
        // m_et_ID and m_et_Token. A branch that returns after a message has already renamed the
        // object in memory but writes nothing to the database.
        mServerInfoList[nSelPos].setStrServerName(Const_Para.STR_SERVER_TYPE[nSelPos])
        // Types 0, 7 and 12 change no fields; only the name, the selection flags and the database
        // write below apply.
        if (Const_Para.STR_SERVER_TYPE[nSelPos] == Const_Para.STR_SERVER_TYPE[0] || Const_Para.STR_SERVER_TYPE[nSelPos] == Const_Para.STR_SERVER_TYPE[7] || Const_Para.STR_SERVER_TYPE[nSelPos] == Const_Para.STR_SERVER_TYPE[12]) {
            // 不修改基础数据
        } else if (Const_Para.STR_SERVER_TYPE[nSelPos] == Const_Para.STR_SERVER_TYPE[1]) {
            // The empty checks compare the untrimmed text, so a field holding only spaces passes
            // and then stores an empty string after trim.
            if (m_et_IpAdress!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "IP地址不能为空")
                return
            }
            if (m_et_portNum!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "端口号不能为空")
                return
            }
            if (m_et_DBName!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "数据库不能为空")
                return
            }
            if (m_et_UserName!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "用户名不能为空")
                return
            }
            if (m_et_password!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "密码不能为空")
                return
            }
            // trim with it <= ' ' strips leading and trailing spaces and control characters; a
            // tab, then abc, then a space is stored as abc.
            mServerInfoList[nSelPos].setStrPwd(m_et_password!!.text.toString().trim { it <= ' ' })
            mServerInfoList[nSelPos].setStrUserName(m_et_UserName!!.text.toString().trim { it <= ' ' })
            mServerInfoList[nSelPos].setStrDbName(m_et_DBName!!.text.toString().trim { it <= ' ' })
            // The text is trimmed before toIntOrNull(), so " 8080 " stores 8080. Text such as "80a"
            // is rejected with a message.
            val nPort = m_et_portNum!!.text.toString().trim { it <= ' ' }.toIntOrNull()
            if (nPort == null) {
                alertDialog(this@Act_GJServiceSet, "端口号格式不正确")
                return
            }
            mServerInfoList[nSelPos].setNPort(nPort)
            mServerInfoList[nSelPos].setStrIp(m_et_IpAdress!!.text.toString().trim { it <= ' ' })
        } else if (Const_Para.STR_SERVER_TYPE[nSelPos] == Const_Para.STR_SERVER_TYPE[2]) {
            // The port is parsed only after all three fields are non-empty, so an empty field
            // shows its own message before any format message.
            if (m_et_IpAdress!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "IP地址不能为空")
                return
            }
            if (m_et_portNum!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "端口号不能为空")
                return
            }
            if (m_et_CheckCode!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "上传验证不能为空")
                return
            }
            val nPort = m_et_portNum!!.text.toString().trim { it <= ' ' }.toIntOrNull()
            if (nPort == null) {
                alertDialog(this@Act_GJServiceSet, "端口号格式不正确")
                return
            }
            mServerInfoList[nSelPos].setStrIp(m_et_IpAdress!!.text.toString().trim { it <= ' ' })
            mServerInfoList[nSelPos].setNPort(nPort)
            mServerInfoList[nSelPos].setStrCheckCode(
                m_et_CheckCode!!.text.toString().trim { it <= ' ' })
        } else if (Const_Para.STR_SERVER_TYPE[nSelPos] == Const_Para.STR_SERVER_TYPE[3]) {
            if (m_et_DanWeiNo!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "单位编号不能为空")
                return
            }
            if (m_et_CheckCode!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "上传验证不能为空")
                return
            }
            mServerInfoList[nSelPos].setStrDanWeiNO(
                m_et_DanWeiNo!!.text.toString().trim { it <= ' ' })
            mServerInfoList[nSelPos].setStrCheckCode(
                m_et_CheckCode!!.text.toString().trim { it <= ' ' })
        } else if (Const_Para.STR_SERVER_TYPE[nSelPos] == Const_Para.STR_SERVER_TYPE[4]) {
            if (m_et_ID!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "ID不能为空")
                return
            }
            if (m_et_Token!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "上传密钥不能为空")
                return
            }
            // The ID must be an integer in Int range. "12 " stores 12, while "1x" is rejected
            // with a message.
            val nUserID = m_et_ID!!.text.toString().trim { it <= ' ' }.toIntOrNull()
            if (nUserID == null) {
                alertDialog(this@Act_GJServiceSet, "ID格式不正确")
                return
            }
            mServerInfoList[nSelPos].setNUserID(nUserID)
            mServerInfoList[nSelPos].setStrToken(m_et_Token!!.text.toString().trim { it <= ' ' })
        } else if (Const_Para.STR_SERVER_TYPE[nSelPos] == Const_Para.STR_SERVER_TYPE[5]) {
            if (m_et_UserName!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "用户名不能为空")
                return
            }
            if (m_et_password!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "密码不能为空")
                return
            }
            mServerInfoList[nSelPos].setStrUserName(m_et_UserName!!.text.toString().trim { it <= ' ' })
            mServerInfoList[nSelPos].setStrPwd(m_et_password!!.text.toString().trim { it <= ' ' })
        } else if (Const_Para.STR_SERVER_TYPE[nSelPos] == Const_Para.STR_SERVER_TYPE[6]) {
            if (m_et_ID!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "上传ID不能为空")
                return
            }
            mServerInfoList[nSelPos].setNUserID((m_et_ID!!.text.toString().trim { it <= ' ' }).toInt())
        } else if (Const_Para.STR_SERVER_TYPE[nSelPos] == Const_Para.STR_SERVER_TYPE[8]) {
            if (m_et_DanWeiNo!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "单位编号不能为空")
                return
            }
            mServerInfoList[nSelPos].setStrDanWeiNO(
                m_et_DanWeiNo!!.text.toString().trim { it <= ' ' })
        } else if (Const_Para.STR_SERVER_TYPE[nSelPos] == Const_Para.STR_SERVER_TYPE[9] || Const_Para.STR_SERVER_TYPE[nSelPos] == Const_Para.STR_SERVER_TYPE[11]) {
            // Types 9 and 11 share the five-field check. The order of the checks decides which
            // message appears when several fields are empty; an empty unit number and an empty
            // user name show only the unit-number message.
            if (m_et_DanWeiNo!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "机构代号不能为空")
                return
            }
            if (m_et_UserName!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "登录账号不能为空")
                return
            }
            if (m_et_password!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "登录密码不能为空")
                return
            }
            if (m_et_devCode!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "设备编号不能为空")
                return
            }
            if (m_et_devLight!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "设备标识不能为空")
                return
            }
            mServerInfoList[nSelPos].setStrDanWeiNO(
                m_et_DanWeiNo!!.text.toString().trim { it <= ' ' }) // 机构编号
            mServerInfoList[nSelPos].setStrUserName(m_et_UserName!!.text.toString().trim { it <= ' ' }) // 登录账号
            mServerInfoList[nSelPos].setStrPwd(m_et_password!!.text.toString().trim { it <= ' ' }) //  登录密码
            mServerInfoList[nSelPos].setStrCheckCode(
                m_et_devCode!!.text.toString().trim { it <= ' ' }) // 设备编号
            mServerInfoList[nSelPos].setStrToken(m_et_devLight!!.text.toString().trim { it <= ' ' }) // 设备标识
        } else if (Const_Para.STR_SERVER_TYPE[nSelPos] == Const_Para.STR_SERVER_TYPE[10]) {
            // For type 10 the machine name is stored in strUserName and the device code in
            // strCheckCode, the same fields initLayout filled them from.
            if (m_et_devCode!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "设备编号不能为空")
                return
            }
            if (m_et_UserName!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "仪器名称不能为空")
                return
            }
            mServerInfoList[nSelPos].setStrCheckCode(
                m_et_devCode!!.text.toString().trim { it <= ' ' })
            mServerInfoList[nSelPos].setStrUserName(m_et_UserName!!.text.toString().trim { it <= ' ' })
        } else if (Const_Para.STR_SERVER_TYPE[nSelPos] == Const_Para.STR_SERVER_TYPE[13]) {
            // Type 13 keeps its identifier in strDanWeiNO and the device value in strToken.
            if (m_et_DanWeiNo!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "唯一标识不能为空")
                return
            }
            if (m_et_devLight!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "钢筋设备不能为空")
                return
            }
            mServerInfoList[nSelPos].setStrDanWeiNO(
                m_et_DanWeiNo!!.text.toString().trim { it <= ' ' })
            mServerInfoList[nSelPos].setStrToken(
                m_et_devLight!!.text.toString().trim { it <= ' ' })
        } else if (Const_Para.STR_SERVER_TYPE[nSelPos] == Const_Para.STR_SERVER_TYPE[15]) {
            // The type 15 tester name is stored in strDanWeiNO without an empty check, so an empty
            // field stores an empty string.
            mServerInfoList[nSelPos].setStrDanWeiNO(
                mEtJianceName!!.text.toString().trim { it <= ' ' })
        } else if (Const_Para.STR_SERVER_TYPE[nSelPos] == Const_Para.STR_SERVER_TYPE[19]) {
            // After the non-empty checks the raw texts must equal two fixed strings exactly.
            // Because this comparison is untrimmed, a trailing space is rejected, and the trim
            // when storing then has nothing to remove.
            if (m_et_UserName!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "用户名不能为空")
                return
            }
            if (m_et_password!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "用户密码不能为空")
                return
            }
            if (m_et_UserName!!.text.toString() != "ADMIN_USER_PLACEHOLDER") {
                alertDialog(this@Act_GJServiceSet, "用户名不正确")
                return
            }
            if (m_et_password!!.text.toString() != "ADMIN_PASSWORD_PLACEHOLDER") {
                alertDialog(this@Act_GJServiceSet, "用户密码不正确")
                return
            }
            mServerInfoList[nSelPos].setStrUserName(m_et_UserName!!.text.toString().trim { it <= ' ' })
            mServerInfoList[nSelPos].setStrPwd(m_et_password!!.text.toString().trim { it <= ' ' })
        } else if (Const_Para.STR_SERVER_TYPE[nSelPos] == Const_Para.STR_SERVER_TYPE[20]) {
            // Only the device number is required; the tester name in m_et_UserName is stored even
            // when empty.
            if (m_et_CheckCode!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "钢筋设备号不能为空")
                return
            }
            mServerInfoList[nSelPos].setStrCheckCode(
                m_et_CheckCode!!.text.toString().trim { it <= ' ' })
            mServerInfoList[nSelPos].setStrUserName(
                m_et_UserName!!.text.toString().trim { it <= ' ' })
        } else if (Const_Para.STR_SERVER_TYPE[nSelPos] == Const_Para.STR_SERVER_TYPE[22]) {
            // Same checks, order and field mapping as types 9 and 11, here bound to the ninth
            // panel's fields.
            if (m_et_DanWeiNo!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "机构代号不能为空")
                return
            }
            if (m_et_UserName!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "登录账号不能为空")
                return
            }
            if (m_et_password!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "登录密码不能为空")
                return
            }
            if (m_et_devCode!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "设备编号不能为空")
                return
            }
            if (m_et_devLight!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "设备标识不能为空")
                return
            }
            mServerInfoList[nSelPos].setStrDanWeiNO(
                m_et_DanWeiNo!!.text.toString().trim { it <= ' ' }) // 机构编号
            mServerInfoList[nSelPos].setStrUserName(m_et_UserName!!.text.toString().trim { it <= ' ' }) // 登录账号
            mServerInfoList[nSelPos].setStrPwd(m_et_password!!.text.toString().trim { it <= ' ' }) //  登录密码
            mServerInfoList[nSelPos].setStrCheckCode(
                m_et_devCode!!.text.toString().trim { it <= ' ' }) // 设备编号
            mServerInfoList[nSelPos].setStrToken(m_et_devLight!!.text.toString().trim { it <= ' ' }) // 设备标识
        } else if (Const_Para.STR_SERVER_TYPE[nSelPos] == Const_Para.STR_SERVER_TYPE[24]
            || Const_Para.STR_SERVER_TYPE[nSelPos] == Const_Para.STR_SERVER_TYPE[27]
        ) {
            // 检测人员
            if (mEtJianceName!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "检测人员不能为空")
                return
            }
            // Types 24 and 27 store the tester name in strUserName, while type 15 stores the same
            // field in strDanWeiNO.
            mServerInfoList[nSelPos].setStrUserName(
                mEtJianceName!!.text.toString().trim { it <= ' ' })
        } else if (Const_Para.STR_SERVER_TYPE[nSelPos] == Const_Para.STR_SERVER_TYPE[30]) {
            if (m_et_UserName!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "用户名不能为空")
                return
            }
            if (m_et_password!!.text.toString() == "") {
                alertDialog(this@Act_GJServiceSet, "用户密码不能为空")
                return
            }
            mServerInfoList[nSelPos].setStrUserName(m_et_UserName!!.text.toString().trim { it <= ' ' })
            mServerInfoList[nSelPos].setStrPwd(m_et_password!!.text.toString().trim { it <= ' ' })
        }
        // Marks as selected each entry whose name equals the saved type name, which includes the
        // entry renamed above and any other entry already carrying that name, clears the flag on
        // the rest, and writes each entry back, so initData finds the new selection next time.
        for (i in mServerInfoList.indices) {
            if (mServerInfoList[i].strServerName.equals(Const_Para.STR_SERVER_TYPE[nSelPos])) {
                mServerInfoList[i].setBselect(true)
            } else {
                mServerInfoList[i].setBselect(false)
            }
            DaoUtils.getSingleTon().updateServerInfo(mServerInfoList[i])
        }
        // The caller receives the type name under the key GJzongJumpFen with result code
        // GJServiceBack; back() finishes without this result.
        val intent = Intent()
        intent.putExtra("GJzongJumpFen", Const_Para.STR_SERVER_TYPE[nSelPos])
        setResult(Const_GangJin_TestPara.GJServiceBack, intent)
        finish()
    }

    /**
     * Calls back() only on the first down event of the Back key, ignoring auto-repeats, then still
     * passes the event to super, so the default handling also runs.
     */
    @SuppressLint("RestrictedApi")
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            val action = event.action
            if (action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
                back()
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Finishes without calling setResult, so the caller gets the default canceled result and no
     * server name.
     */
    private fun back() {
        finish()
    }

    /**
     * Layout whose view ids are looked up in initTitle, initLayout and changeVisibility.
     */
    override fun layoutId(): Int {
        return R.layout.act_gyserviceset
    }

    /**
     * Nothing happens when the selection clears; the last panel stays visible.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}


    override fun start() {

    }

    /**
     * Filtered entries in the same order as mstrArrServerName; switchView reads the entry for a
     * spinner position from here. initData appends to it and does not clear it first.
     */
    private var mGJServerInfoList: ArrayList<ServerInfo>
        private set

    /**
     * Creates the list during construction, before the setup methods add entries to it.
     */
    init {
        mGJServerInfoList = ArrayList<ServerInfo>()
    }
}
