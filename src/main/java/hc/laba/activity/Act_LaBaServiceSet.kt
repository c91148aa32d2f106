/*
 * Shows and edits server settings. initView calls initData, which loads every ServerInfo through
 * DaoUtils. initData keeps the entries whose server type contains "HC", fills the spinner with
 * their names and remembers the entry flagged bselect in selSer. initLayout compares the selected
 * name with fixed entries of Const_Para.STR_SERVER_TYPE to decide which of nine setting panels is
 * shown, and binds that panel's EditTexts into the shared m_et_* fields that save later reads.
 * Picking another spinner item reruns the same path through SwitchUi and switchView. The save
 * button validates the fields for the chosen type, writes them into the ServerInfo list, marks the
 * selected entry, stores every entry through LaBaDaoUtils and finishes with the chosen type name
 * as the result.
 */
package hc.laba.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import hc.R
import hc.acommon.ZView.ZView_SpinnerAdapter
import hc.acommon.adapter.Adt_ServerSet
import hc.acommon.base.BaseActivityY
import hc.acommon.bean.ServerInfo
import hc.acommon.constant.Const_Para
import hc.acommon.db.DaoUtils
import hc.acommon.utils.Util_Display
import hc.laba.db.LaBaDaoUtils
import kotlinx.android.synthetic.main.act_gyserviceset.*

/***
 * 拉拔服务器设置
 */
class Act_LaBaServiceSet : BaseActivityY(), AdapterView.OnItemSelectedListener {

    // Input fields shared by initLayout and save. Each branch of initLayout points some of them at
    // the EditTexts of the panel it shows. save reads them with !!, so a field must have been
    // bound by initLayout before the save branch that uses it runs.
    private var m_et_DBName: EditText? = null
    private var m_et_portNum: EditText? = null
    private var m_et_password: EditText? = null
    private var m_et_UserName: EditText? = null
    private var m_et_IpAdress: EditText? = null
    private var m_et_devLight: EditText? = null
    private var m_et_devCode: EditText? = null
    private var m_et_DanWeiNo: EditText? = null
    private var m_et_Token: EditText? = null
    private var m_et_ID: EditText? = null
    private var mStartTime: EditText? = null
    private var mEndTime: EditText? = null

    private var m_et_CheckCode: EditText? = null
    private var mEtJianceName: EditText? = null


    // Filter text for server types: initData keeps only the ServerInfo entries whose strServerType
    // contains it.
    private var jumpData: String? = ""

    // Full server list from DaoUtils. save writes into and stores every entry of this list, while
    // mGJServerInfoList holds only the filtered entries.
    private var mServerInfoList: List<ServerInfo>? = null
    private var m_SpAdapter: ZView_SpinnerAdapter? = null
    // Spinner labels, in the same order as mGJServerInfoList, so one spinner position indexes
    // both.
    var mstrArrServerName: Array<String?>? = null

    private var mnSelPos = 0
    // Name of the current server. It starts as the entry flagged bselect and follows the spinner
    // through SwitchUi; the save button looks this name up in mServerInfoList.
    var selSer: String = ""

    // Entries kept by the initData filter. switchView uses the spinner position directly as an
    // index into this list.
    private var mGJServerInfoList = ArrayList<ServerInfo>()

    //检测类型列表
    private var mTestTypeAdapter: Adt_ServerSet? = null
    // Test-type names that DaoUtils.queryServerType fills for the current server and
    // mTestTypeAdapter shows. The same list object is passed on every panel switch.
    private val mDevTestTypeList = ArrayList<String>()

    // Assigned only in the STR_SERVER_TYPE[26] branch of initLayout; reading either field before
    // that branch has run throws UninitializedPropertyAccessException.
    private lateinit var viewOther1: LinearLayout
    private lateinit var textOther1: TextView


    override fun layoutId(): Int {
        return R.layout.act_gyserviceset
    }

    // Order matters: initData must run first because it fills mstrArrServerName and
    // mServerInfoList, which the loop below and the first initLayout call both read.
    override fun initView() {
        val intent = intent
        initData(intent)
        initTitle()
        // Finds the last spinner label equal to selSer, and nSelectPos stays 0 when nothing
        // matches. Example: labels [A, B] with selSer B give nSelectPos 1.
        var nSelectPos = 0
        val nServerNumber = mstrArrServerName!!.size
        var nServerIndex = 0
        while (nServerIndex < nServerNumber) {
            if (mstrArrServerName!![nServerIndex] == selSer) {
                nSelectPos = nServerIndex
            }
            nServerIndex++
        }
        // The first layout takes its field values from the first entry of the unfiltered list,
        // while nSelectPos picks the panel. mServerInfoList must not be empty here, or the index
        // throws.
        val serverInfo = mServerInfoList!![0]
        DaoUtils.getSingleTon().queryServerType(serverInfo, mDevTestTypeList)
        initLayout(mDevTestTypeList, nSelectPos, serverInfo)
        initListener()
    }

    override fun start() {

    }

    /**
     * 初始化数据及服务器下拉框
     */
    fun initData(intent: Intent) {
        // Fixed filter text: only servers whose strServerType contains it are listed.
        jumpData = "HC"
        if (jumpData == null) {
            jumpData = ""
        }

        mServerInfoList = DaoUtils.getSingleTon().queryServerInfo()
        var nSelect = 0
        if (mServerInfoList != null) {
            // Walks the full list once and adds each matching name and its entry in step, so label
            // i and mGJServerInfoList[i] always describe the same server. If several matches are
            // flagged bselect, the last one sets selSer.
            val nCount = mServerInfoList!!.size
            val strCurList = ArrayList<String>()
            for (nKey in 0 until nCount) {
                val strServeType = mServerInfoList!![nKey].strServerType
                if (strServeType.contains(jumpData!!)) {//选跳转进来的数据类型全部加入显示列表中
                    strCurList.add(mServerInfoList!![nKey].strServerName)
                    mGJServerInfoList.add(mServerInfoList!![nKey])
                    if (mServerInfoList!![nKey].bselect) {
                        selSer = mServerInfoList!![nKey].strServerName
                    }
                }
            }

            // Copies the names into the array the spinner adapter needs and records where selSer
            // sits. If no entry is flagged, selSer stays empty and the start position stays 0.
            mstrArrServerName = arrayOfNulls(strCurList.size)
            var selPos = 0
            for (nKey in mstrArrServerName!!.indices) {
                mstrArrServerName!![nKey] = strCurList[nKey]
                if (selSer == strCurList[nKey]) {
                    selPos = nKey
                }
            }

            nSelect = selPos
        }
        // Hands the labels and the start index to the spinner; setSpinner attaches the selection
        // listener.
        initSpinner(mstrArrServerName!!, nSelect)
    }

    /**
     * 初始化标题
     */
    private fun initTitle() {
        // Both the back arrow and the back text close the screen through back(), without saving.
        zview_HTSer_Title.setTitle("服务器设置")
        zview_HTSer_Title.setBackVisible(true)
        zview_HTSer_Title.setFunctionVisible(false, 0, "", 0f, 0f)
        zview_HTSer_Title.setBtBackOnClick(object : View.OnClickListener {
            override fun onClick(v: View) {
                back()
            }
        })
        zview_HTSer_Title.setTvBackOnClick(object : View.OnClickListener {
            override fun onClick(v: View) {
                back()
            }
        })
    }

    private fun initListener() {
        //点击保存
        bt_HTSer_Save.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Resolves selSer to its index in the unfiltered list, because save indexes
                // mServerInfoList and not the filtered list. The last match wins, and the index is
                // 0 when nothing matches.
                var selID = 0
                for (i in mServerInfoList!!.indices) {
                    if (mServerInfoList!![i].strServerName == selSer) {
                        selID = i
                    }
                }
                save(mServerInfoList!!, selID)
            }

        })
    }

    /**
     * 初始化布局
     */
    fun initLayout(mDevTestTypeList: List<String>, mnSelPos: Int, serverInfo: ServerInfo) {
        // The adapter is created once; later calls only hand it the list again, so each panel
        // switch refreshes the same grid adapter.
        if (mTestTypeAdapter == null) {
            mTestTypeAdapter = Adt_ServerSet(this, mDevTestTypeList)
        }

        if (null != mTestTypeAdapter) {
            mTestTypeAdapter!!.setData(mDevTestTypeList)
            gv_HTSer_TestType.setAdapter(mTestTypeAdapter)
        }

        // Picks the panel by comparing the selected label with fixed entries of
        // Const_Para.STR_SERVER_TYPE. Each branch passes one 0 (View.VISIBLE) and eight 8s
        // (View.GONE) to changeVisibility, so one panel shows at a time. A label that matches no
        // branch leaves the earlier panel and its bindings in place.
        if (mstrArrServerName!![mnSelPos] == Const_Para.STR_SERVER_TYPE[0] || mstrArrServerName!![mnSelPos] == Const_Para.STR_SERVER_TYPE[7]) {
            changeVisibility(0, 8, 8, 8, 8, 8, 8, 8, 8)

            // These five fields are bound, then set to "--" and disabled, so the user cannot edit
            // them for these two types.
            m_et_IpAdress = ll_HTSer_serversetHC.findViewById<View>(R.id.et_IpAdress) as EditText
            m_et_portNum = ll_HTSer_serversetHC.findViewById<View>(R.id.et_portNum) as EditText
            m_et_DBName = ll_HTSer_serversetHC.findViewById<View>(R.id.et_DBName) as EditText
            m_et_UserName = ll_HTSer_serversetHC.findViewById<View>(R.id.et_UserName) as EditText
            m_et_password = ll_HTSer_serversetHC.findViewById<View>(R.id.et_password) as EditText

            // 此类服务器信息不显示且不可编辑
            ll_HTSer_serversetHC.findViewById<EditText>(R.id.et_IpAdress).setText("--")
            ll_HTSer_serversetHC.findViewById<EditText>(R.id.et_portNum).setText("--")
            ll_HTSer_serversetHC.findViewById<EditText>(R.id.et_DBName).setText("--")
            ll_HTSer_serversetHC.findViewById<EditText>(R.id.et_UserName).setText("--")
            ll_HTSer_serversetHC.findViewById<EditText>(R.id.et_password).setText("--")

            ll_HTSer_serversetHC.findViewById<EditText>(R.id.et_IpAdress).isEnabled = false
            ll_HTSer_serversetHC.findViewById<EditText>(R.id.et_portNum).isEnabled = false
            ll_HTSer_serversetHC.findViewById<EditText>(R.id.et_DBName).isEnabled = false
            ll_HTSer_serversetHC.findViewById<EditText>(R.id.et_UserName).isEnabled = false
            ll_HTSer_serversetHC.findViewById<EditText>(R.id.et_password).isEnabled = false
        } else if (mstrArrServerName!![mnSelPos] == Const_Para.STR_SERVER_TYPE[4]) {

            changeVisibility(8, 0, 8, 8, 8, 8, 8, 8,8)

            m_et_ID = ll_HTSer_serversetZJJG.findViewById(R.id.et_ID)
            m_et_Token = ll_HTSer_serversetZJJG.findViewById(R.id.et_Token)//用于上传的密钥
            // Concatenating with "" turns the Int user ID and the token into text for the
            // EditTexts.
            ll_HTSer_serversetZJJG.findViewById<EditText>(R.id.et_ID).setText("" + serverInfo.nUserID)
            ll_HTSer_serversetZJJG.findViewById<EditText>(R.id.et_Token).setText("" + serverInfo.strToken)

        } else if (mstrArrServerName!![mnSelPos] == Const_Para.STR_SERVER_TYPE[5]) {
            changeVisibility(8, 8, 0, 8, 8, 8, 8, 8,8)
            m_et_UserName = ll_HTSer_serversetZBL.findViewById(R.id.et_UserName)
            m_et_password = ll_HTSer_serversetZBL.findViewById(R.id.et_password)
            ll_HTSer_serversetZBL.findViewById<EditText>(R.id.et_UserName).setText(serverInfo.strUserName + "")
            ll_HTSer_serversetZBL.findViewById<EditText>(R.id.et_password).setText(serverInfo.strPwd + "")
        } else if (mstrArrServerName!![mnSelPos] == Const_Para.STR_SERVER_TYPE[10]) {

            changeVisibility(8,8,8,0,8,8, 8, 8,8)

            // In this panel the device-code field maps to strCheckCode and the name field maps to
            // strUserName, which is what save reads for type 10.
            m_et_devCode = ll_HTSer_serverSetZhongYan.findViewById(R.id.et_Zy_MachineID)
            m_et_UserName = ll_HTSer_serverSetZhongYan.findViewById(R.id.et_Zy_MachineName)

            m_et_devCode!!.setText(serverInfo.strCheckCode + "")
            m_et_UserName!!.setText(serverInfo.strUserName + "")

        } else if (mstrArrServerName!![mnSelPos] == Const_Para.STR_SERVER_TYPE[13]) {

            changeVisibility(8, 8, 8, 8, 0, 8, 8, 8,8)

            // The row ll_ZJDataSKY_htID is hidden, so only the two remaining fields are used; they
            // map to strDanWeiNO and strToken.
            m_et_DanWeiNo = ll_HTSer_ShiKuangYun.findViewById(R.id.et_ZJDataSKY_only)
            val hetong = ll_HTSer_ShiKuangYun.findViewById<LinearLayout>(R.id.ll_ZJDataSKY_htID)
            hetong.visibility = View.GONE
            m_et_devLight = ll_HTSer_ShiKuangYun.findViewById(R.id.et_ZJDataSKY_gyID)

            m_et_DanWeiNo!!.setText(serverInfo.strDanWeiNO + "")
            m_et_devLight!!.setText(serverInfo.strToken + "")

        } else if (mstrArrServerName!![mnSelPos] == Const_Para.STR_SERVER_TYPE[15]) {

            // Only the tester field is bound and nothing is prefilled. save for type 15 copies
            // this field into strDanWeiNO.
            mEtJianceName = ll_HTSer_YiWu.findViewById(R.id.et_yiDong_tester)

            changeVisibility(8, 8, 8, 8, 8, 0, 8, 8,8)

        } else if (mstrArrServerName!![mnSelPos] == Const_Para.STR_SERVER_TYPE[19]) {
            // Binds and prefills the stored user name and password of the given entry before the
            // panel is shown.
            m_et_UserName = ll_HTSer_serversetShenShan.findViewById(R.id.et_UserName)
            m_et_password = ll_HTSer_serversetShenShan.findViewById(R.id.et_password)
            m_et_UserName!!.setText(serverInfo.strUserName + "")
            m_et_password!!.setText(serverInfo.strPwd + "")
            changeVisibility(8, 8, 8, 8, 8, 8,0, 8,8)
        } else if (mstrArrServerName!![mnSelPos] == Const_Para.STR_SERVER_TYPE[20]) {

            changeVisibility(8, 8, 8, 8, 8, 8, 8, 0,8)

            // Hides the ll_RuiCang_htCode row and shows the ll_RuiCang_gyCode row, so only the
            // code field and the people field are used. save requires only the code.
            m_et_CheckCode = ll_GYSer_RuiCang.findViewById(R.id.et_RuiCang_gyCode)
            val htCode = ll_GYSer_RuiCang.findViewById<LinearLayout>(R.id.ll_RuiCang_htCode)
            htCode.visibility = View.GONE
            val gyCode = ll_GYSer_RuiCang.findViewById<LinearLayout>(R.id.ll_RuiCang_gyCode)
            gyCode.visibility = View.VISIBLE

            m_et_UserName = ll_GYSer_RuiCang.findViewById(R.id.et_RuiCang_People)

            m_et_CheckCode!!.setText(serverInfo.strCheckCode)
            m_et_UserName!!.setText(serverInfo.strUserName)

        } else if (mstrArrServerName!![mnSelPos] == Const_Para.STR_SERVER_TYPE[22]) {

            changeVisibility(8, 8, 8, 8, 8, 8, 8, 8,0)

            // All five fields are bound and prefilled, and save for type 22 requires every one of
            // them to be non-empty.
            m_et_DanWeiNo = ll_GYSer_serversetSanhe.findViewById(R.id.et_sanhe_Com)
            m_et_UserName = ll_GYSer_serversetSanhe.findViewById(R.id.et_sanhe_user)
            m_et_password = ll_GYSer_serversetSanhe.findViewById(R.id.et_sanhe_passWord)

            m_et_devCode = ll_GYSer_serversetSanhe.findViewById(R.id.et_sanhe_devCode)
            m_et_devLight = ll_GYSer_serversetSanhe.findViewById(R.id.et_sanhe_devLight)

            m_et_DanWeiNo!!.setText(serverInfo.strDanWeiNO + "")
            m_et_UserName!!.setText(serverInfo.strUserName + "")
            m_et_password!!.setText(serverInfo.strPwd + "")
            m_et_devCode!!.setText(serverInfo.strCheckCode + "")
            m_et_devLight!!.setText(serverInfo.strToken + "")
        } else if (mstrArrServerName!![mnSelPos] == Const_Para.STR_SERVER_TYPE[26]) {

            // Reuses the panel of type 15 but hides its name view and relabels the test-type text,
            // so no input field is bound for this type.
            changeVisibility(8, 8, 8, 8, 8, 0, 8, 8,8)
            viewOther1 = ll_HTSer_YiWu.findViewById(R.id.viewEtName)
            viewOther1.setVisibility(View.GONE)
            textOther1 = ll_HTSer_YiWu.findViewById(R.id.tv_yiDong_testType)
            textOther1.setText("拉拔检测")
        }
    }

    /**
     * 切换服务器设置布局
     */
    private fun changeVisibility(haichuang: Int, zhejiang: Int, ningbo: Int,
                                 zhongyan: Int, shikuagnyun: Int, yiwu: Int, shenshan: Int,
                                 ruicang: Int,huadu: Int) {
        // Each argument is an Android visibility value (0 VISIBLE, 8 GONE) for one panel, applied
        // in the fixed order of the parameters.
        ll_HTSer_serversetHC.visibility = haichuang
        ll_HTSer_serversetZJJG.visibility = zhejiang
        ll_HTSer_serversetZBL.visibility = ningbo
        ll_HTSer_serverSetZhongYan.visibility = zhongyan
        ll_HTSer_ShiKuangYun.visibility = shikuagnyun
        ll_HTSer_YiWu.visibility = yiwu
        ll_HTSer_serversetShenShan.visibility = shenshan
        ll_GYSer_RuiCang.visibility = ruicang
        ll_GYSer_serversetSanhe.visibility = huadu
    }

    fun initSpinner(mstrArrServerName: Array<String?>, mnSelPos: Int) {
        // Builds the adapter over the label array and hands it to setSpinner together with the
        // start position.
        m_SpAdapter = ZView_SpinnerAdapter(this,
                android.R.layout.simple_spinner_item, mstrArrServerName)
        val sp = findViewById<View>(R.id.sp_HTSer_ServerSet) as Spinner
        setSpinner(m_SpAdapter!!, sp, mnSelPos)
    }

    private fun setSpinner(adapter: ZView_SpinnerAdapter, spinner: Spinner,
        nPosition: Int) {
        // The adapter tracks the selected position itself. It is set here and again in SwitchUi so
        // it stays in step with the spinner.
        adapter.setStrTitle("")
        adapter.setTextColor(resources.getColor(R.color.color_333333))
        // Converts the pixel size of the dimension resource to sp for the adapter text.
        adapter.setTextSize(Util_Display.px2sp(this,
                resources.getDimensionPixelSize(R.dimen.xhdpi_18sp)))
        adapter.setTextGravity(19)
        adapter.setSelection(nPosition)
        // The listener is attached before the adapter and selection are set. When Android reports
        // the initial selection after layout, onItemSelected redraws the panel using the filtered
        // entry at that position.
        spinner.onItemSelectedListener = this
        spinner.adapter = adapter
        spinner.setSelection(nPosition)
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The id is compared with the resource from hc.platform.R, while the rest of the class
        // uses hc.R.
        when (parent!!.id) {
            hc.platform.R.id.sp_HTSer_ServerSet//spinner
            -> SwitchUi(position)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * 视图切换
     */
    private fun SwitchUi(position: Int) {
        // Keeps the adapter, selSer and the visible panel in step with the chosen position, which
        // indexes both mstrArrServerName and mGJServerInfoList.
        m_SpAdapter!!.setSelection(position)
        selSer = mstrArrServerName!![position]!!
        switchView(position)
    }

    private fun switchView(position: Int) {
        // Unlike the first layout in initView, the field values here come from the filtered entry
        // at this position.
        val serverInfo = mGJServerInfoList[position]
        DaoUtils.getSingleTon().queryServerType(serverInfo, mDevTestTypeList)
        initLayout(mDevTestTypeList, position, serverInfo)
    }

    // Each branch checks its required fields in order. On the first empty field it shows a dialog
    // and returns before anything is stored; only after validation are trimmed values written.
    // Example: type 4 with ID "12 " and token "abc" sets nUserID to 12 and strToken to "abc".
    fun save(mServerInfoList: List<ServerInfo>, mnSelPos: Int) {

        // Overwrites the server name of entry mnSelPos with the type name at the same index of
        // STR_SERVER_TYPE. The store loop below then matches entries by that name.
        mServerInfoList[mnSelPos].strServerName = Const_Para.STR_SERVER_TYPE[mnSelPos]

        // These three types store nothing from the form and go straight to the selection and store
        // loop.
        if (Const_Para.STR_SERVER_TYPE[mnSelPos] == Const_Para.STR_SERVER_TYPE[0] || Const_Para.STR_SERVER_TYPE[mnSelPos] == Const_Para.STR_SERVER_TYPE[7] || Const_Para.STR_SERVER_TYPE[mnSelPos] == Const_Para.STR_SERVER_TYPE[12]) {
            // 此类服务器无需校验和保存输入项
        } else if (Const_Para.STR_SERVER_TYPE[mnSelPos] == Const_Para.STR_SERVER_TYPE[1]) {
            if (m_et_IpAdress!!.text.toString() == "") {
                alertDialog(this, "IP地址不能为空")
                return
            } else if (m_et_portNum!!.text.toString() == "") {
                alertDialog(this, "端口号不能为空")
                return
            } else if (m_et_DBName!!.text.toString() == "") {
                alertDialog(this, "数据库不能为空")
                return
            } else if (m_et_UserName!!.text.toString() == "") {
                alertDialog(this, "用户名不能为空")
                return
            } else if (m_et_password!!.text.toString() == "") {
                alertDialog(this, "密码不能为空")
                return
            }

            // trim { it <= ' ' } drops leading and trailing spaces and control characters, so "
            // 3306 " is saved as port 3306. The password, user name and database name are written
            // before the port is parsed. If parsing fails they stay changed in memory, but return
            // skips the store loop.
            mServerInfoList[mnSelPos].strPwd = m_et_password!!.text.toString().trim { it <= ' ' }
            mServerInfoList[mnSelPos].strUserName = m_et_UserName!!.text.toString().trim { it <= ' ' }
            mServerInfoList[mnSelPos].strDbName = m_et_DBName!!.text.toString().trim { it <= ' ' }

            // parseInt throws NumberFormatException for a non-numeric or out-of-range port; such
            // input is reported and nothing is saved.
            try {
                mServerInfoList[mnSelPos].nPort = Integer.parseInt(m_et_portNum!!.text.toString().trim { it <= ' ' })
            } catch (e: NumberFormatException) {
                alertDialog(this, "端口号格式不正确")
                return
            }
            mServerInfoList[mnSelPos].strIp = m_et_IpAdress!!.text.toString().trim { it <= ' ' }
        } else if (Const_Para.STR_SERVER_TYPE[mnSelPos] == Const_Para.STR_SERVER_TYPE[2]) {
            if (m_et_IpAdress!!.text.toString() == "") {
                alertDialog(this, "IP地址不能为空")
                return
            } else if (m_et_portNum!!.text.toString() == "") {
                alertDialog(this, "端口号不能为空")
                return
            } else if (m_et_CheckCode!!.text.toString() == "") {
                alertDialog(this, "上传验证不能为空")
                return
            }
            // Here the IP is written into the entry before the port is parsed, so a bad port
            // leaves only the in-memory IP changed.
            mServerInfoList[mnSelPos].strIp = m_et_IpAdress!!.text.toString().trim { it <= ' ' }
            try {
                mServerInfoList[mnSelPos].nPort = Integer.parseInt(m_et_portNum!!.text.toString().trim { it <= ' ' })
            } catch (e: NumberFormatException) {
                alertDialog(this, "端口号格式不正确")
                return
            }
            mServerInfoList[mnSelPos].strCheckCode = m_et_CheckCode!!.text.toString().trim { it <= ' ' }
        } else if (Const_Para.STR_SERVER_TYPE[mnSelPos] == Const_Para.STR_SERVER_TYPE[3]) {
            // Both the unit number and the check code must be non-empty before either is written.
            if (m_et_DanWeiNo!!.text.toString() == "") {
                alertDialog(this, "单位编号不能为空")
                return
            } else if (m_et_CheckCode!!.text.toString() == "") {
                alertDialog(this, "上传验证不能为空")
                return
            }
            mServerInfoList[mnSelPos].strDanWeiNO = m_et_DanWeiNo!!.text.toString().trim { it <= ' ' }
            mServerInfoList[mnSelPos].strCheckCode = m_et_CheckCode!!.text.toString().trim { it <= ' ' }
        } else if (Const_Para.STR_SERVER_TYPE[mnSelPos] == Const_Para.STR_SERVER_TYPE[4]) {
            if (m_et_ID!!.getText().toString() == "") {
                alertDialog(this, "ID不能为空")
                return
            } else if (m_et_Token!!.getText().toString() == "") {
                alertDialog(this, "上传密钥不能为空")
                return
            }
            // As with the port, a non-numeric ID is reported and nothing is saved.
            try {
                mServerInfoList[mnSelPos].nUserID = Integer.parseInt(m_et_ID!!.getText().toString().trim { it <= ' ' })
            } catch (e: NumberFormatException) {
                alertDialog(this, "ID格式不正确")
                return
            }
            mServerInfoList[mnSelPos].strToken = m_et_Token!!.getText().toString().trim { it <= ' ' }
        } else if (Const_Para.STR_SERVER_TYPE[mnSelPos] == Const_Para.STR_SERVER_TYPE[6]) {
            // Type 6 stores only the numeric ID; no other field is read.
            if (m_et_ID!!.getText().toString() == "") {
                alertDialog(this, "上传ID不能为空")
                return
            }
            try {
                mServerInfoList[mnSelPos].nUserID = Integer.parseInt(m_et_ID!!.getText().toString().trim { it <= ' ' })
            } catch (e: NumberFormatException) {
                alertDialog(this, "上传ID格式不正确")
                return
            }
        } else if (Const_Para.STR_SERVER_TYPE[mnSelPos] == Const_Para.STR_SERVER_TYPE[8]) {
            if (m_et_DanWeiNo!!.text.toString() == "") {
                alertDialog(this, "单位编号不能为空")
                return
            }
            mServerInfoList[mnSelPos].strDanWeiNO = m_et_DanWeiNo!!.text.toString().trim { it <= ' ' }
        } else if (Const_Para.STR_SERVER_TYPE[mnSelPos] == Const_Para.STR_SERVER_TYPE[9] || Const_Para.STR_SERVER_TYPE[mnSelPos] == Const_Para.STR_SERVER_TYPE[11]) {
            // Types 9 and 11 follow the same five-field rule as type 22: every field is required,
            // and each maps to the same ServerInfo property.
            if (m_et_DanWeiNo!!.text.toString() == "") {
                alertDialog(this, "机构代号不能为空")
                return
            } else if (m_et_UserName!!.text.toString() == "") {
                alertDialog(this, "登录账号不能为空")
                return
            } else if (m_et_password!!.text.toString() == "") {
                alertDialog(this, "登录密码不能为空")
                return
            } else if (m_et_devCode!!.text.toString() == "") {
                alertDialog(this, "设备编号不能为空")
                return
            } else if (m_et_devLight!!.text.toString() == "") {
                alertDialog(this, "设备标识不能为空")
                return
            }
            mServerInfoList[mnSelPos].strDanWeiNO = m_et_DanWeiNo!!.text.toString().trim { it <= ' ' }
            mServerInfoList[mnSelPos].strUserName = m_et_UserName!!.text.toString().trim { it <= ' ' }
            mServerInfoList[mnSelPos].strPwd = m_et_password!!.text.toString().trim { it <= ' ' }
            mServerInfoList[mnSelPos].strCheckCode = m_et_devCode!!.text.toString().trim { it <= ' ' }
            mServerInfoList[mnSelPos].strToken = m_et_devLight!!.text.toString().trim { it <= ' ' }
        } else if (Const_Para.STR_SERVER_TYPE[mnSelPos] == Const_Para.STR_SERVER_TYPE[10]) {
            // The device-code field is stored as strCheckCode and the name field as strUserName,
            // matching how initLayout prefilled them.
            if (m_et_devCode!!.getText().toString() == "") {
                alertDialog(this, "设备编号不能为空")
                return
            } else if (m_et_UserName!!.getText().toString() == "") {
                alertDialog(this, "仪器名称不能为空")
                return
            }
            mServerInfoList[mnSelPos].strCheckCode = m_et_devCode!!.getText().toString().trim { it <= ' ' }
            mServerInfoList[mnSelPos].strUserName = m_et_UserName!!.getText().toString().trim { it <= ' ' }
        } else if (Const_Para.STR_SERVER_TYPE[mnSelPos] == Const_Para.STR_SERVER_TYPE[13]) {
            // The unit field is stored as strDanWeiNO and the device field as strToken.
            if (m_et_DanWeiNo!!.getText().toString() == "") {
                alertDialog(this, "唯一标识不能为空")
                return
            } else if (m_et_devLight!!.getText().toString() == "") {
                alertDialog(this, "钢筋设备不能为空")
                return
            }
            mServerInfoList[mnSelPos].strDanWeiNO = m_et_DanWeiNo!!.getText().toString().trim { it <= ' ' }
            mServerInfoList[mnSelPos].strToken = m_et_devLight!!.getText().toString().trim { it <= ' ' }
        } else if (Const_Para.STR_SERVER_TYPE[mnSelPos] == Const_Para.STR_SERVER_TYPE[15]) {
            // There is no emptiness check here, so an empty tester field stores an empty
            // strDanWeiNO.
            mServerInfoList[mnSelPos].strDanWeiNO = mEtJianceName!!.getText().toString().trim { it <= ' ' }
        } else if (Const_Para.STR_SERVER_TYPE[mnSelPos] == Const_Para.STR_SERVER_TYPE[19]) {
            // Both fields must be non-empty and pass the checks that follow before anything is
            // stored.
            if (m_et_UserName!!.getText().toString() == "") {
                alertDialog(this, "用户名不能为空")
                return
            } else if (m_et_password!!.getText().toString() == "") {
                alertDialog(this, "用户密码不能为空")
                return
            } else if (m_et_UserName!!.getText().toString() != "ADMIN_USER_PLACEHOLDER") {
                alertDialog(this, "用户名不正确")
                return
            } else if (m_et_password!!.getText().toString() != "ADMIN_PASSWORD_PLACEHOLDER") {
                alertDialog(this, "用户密码不正确")
                return
            }
            mServerInfoList[mnSelPos].strUserName = m_et_UserName!!.getText().toString().trim { it <= ' ' }
            mServerInfoList[mnSelPos].strPwd = m_et_password!!.getText().toString().trim { it <= ' ' }
        } else if (Const_Para.STR_SERVER_TYPE[mnSelPos] == Const_Para.STR_SERVER_TYPE[20]) {
            // Only the code is required. The user name is stored even when it is empty.
            if (m_et_CheckCode!!.text.toString() == "") {
                alertDialog(this, "钢筋设备号不能为空")
                return
            }
            mServerInfoList[mnSelPos].strCheckCode = m_et_CheckCode!!.text.toString().trim { it <= ' ' }
            mServerInfoList[mnSelPos].strUserName = m_et_UserName!!.text.toString().trim { it <= ' ' }
        } else if (Const_Para.STR_SERVER_TYPE[mnSelPos] == Const_Para.STR_SERVER_TYPE[22]) {

            if (m_et_DanWeiNo!!.text.toString() == "") {
                alertDialog(this, "机构代号不能为空")
                return
            } else if (m_et_UserName!!.text.toString() == "") {
                alertDialog(this, "登录账号不能为空")
                return
            } else if (m_et_password!!.text.toString() == "") {
                alertDialog(this, "登录密码不能为空")
                return
            } else if (m_et_devCode!!.text.toString() == "") {
                alertDialog(this, "设备编号不能为空")
                return
            } else if (m_et_devLight!!.text.toString() == "") {
                alertDialog(this, "设备标识不能为空")
                return
            }

            mServerInfoList[mnSelPos].strDanWeiNO = m_et_DanWeiNo!!.text.toString().trim { it <= ' ' }
            mServerInfoList[mnSelPos].strUserName = m_et_UserName!!.text.toString().trim { it <= ' ' }
            mServerInfoList[mnSelPos].strPwd = m_et_password!!.text.toString().trim { it <= ' ' }
            mServerInfoList[mnSelPos].strCheckCode = m_et_devCode!!.text.toString().trim { it <= ' ' }
            mServerInfoList[mnSelPos].strToken = m_et_devLight!!.text.toString().trim { it <= ' ' }
        }


        // Marks every entry whose name equals the chosen type name as selected and clears the flag
        // on all others. It then stores every entry through LaBaDaoUtils, so the selection is
        // saved for the whole list.
        for (nKey in mServerInfoList.indices) {
            if (mServerInfoList[nKey].strServerName == Const_Para.STR_SERVER_TYPE[mnSelPos]) {
                mServerInfoList[nKey].bselect = true
            } else {
                mServerInfoList[nKey].bselect = false
            }
            LaBaDaoUtils.getSingleTon().updateLaBaServerInfo(mServerInfoList[nKey])
        }

        // Returns the chosen type name to the caller under the key LaBazongJumpFen, with result
        // code -1112, then closes the screen.
        val intent = Intent()
        intent.putExtra("LaBazongJumpFen", Const_Para.STR_SERVER_TYPE[mnSelPos])
        setResult(-1112, intent)
        finish()
    }

    @SuppressLint("RestrictedApi")
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Back is acted on only for the first ACTION_DOWN, so repeats from a held key do not call
        // back() again. The event is still passed on to super.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (event.repeatCount == 0) {
                    back()
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    // Closes without saving. Edits in the fields are not written to any ServerInfo.
    private fun back() {
        finish()
    }
}
