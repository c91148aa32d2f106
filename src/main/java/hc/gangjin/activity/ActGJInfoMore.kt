/*
 * An Android screen lets the user view and edit the details of one steel-bar component, which is
 * held in the GangJinGJInfo singleton. initView first snapshots the stored values. It then fills
 * the inputs through refreshUi and attaches the listeners. Leaving by the title back arrow or the
 * Back key runs saveOrBack, which compares the inputs with that snapshot; on a difference, a
 * dialog offers onSave or a plain finish. onSave writes every input back into the singleton and
 * persists it through DaoUtils, optionally posts "moreRefresh" on EventBus, and closes the screen.
 * onResume rereads the address and coordinates from the singleton each time the screen comes back
 * to the front.
 */
package hc.gangjin.activity

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import hc.R
import hc.acommon.activity.Act_DingWei
import hc.acommon.base.BaseActivityY
import hc.acommon.base.Base_Application
import hc.acommon.bean.ServerInfo
import hc.acommon.db.DaoUtils
import hc.acommon.dialog.Dlg_Alert
import hc.acommon.utils.Util_DateFormat
import hc.acommon.utils.Util_Sp
import hc.acommon.utils.Util_Str
import hc.acommon.utils.Utils_Data
import hc.gangjin.bean.GangJinGJInfo
import hc.gangjin.constant.Const_GangJin_TestPara
import hc.gangjin.dialog.Dlg_getShenShanBianma
import hc.gangjin.thread.Thread_GJUploadShenShan

import java.util.Date

import kotlinx.android.synthetic.main.act_gjgoujianinfomore.*

import org.greenrobot.eventbus.EventBus

class ActGJInfoMore : BaseActivityY() {

    /**
     * Server list used by initShenshanxi; it is queried again from DaoUtils on each lookup.
     */
    private var mServerInfoList: MutableList<ServerInfo>? = null
    /**
     * Checked by initShenshanxi, which returns early while this thread is alive.
     */
    private var mThreadGjUploadShenshan: Thread_GJUploadShenShan? = null

    override fun start() {}

    override fun layoutId(): Int {
        return R.layout.act_gjgoujianinfomore
    }

    /**
     * Snapshot of the stored values, taken in initView before refreshUi fills the inputs;
     * saveOrBack compares the current inputs with these strings. mTime is set later in refreshUi
     * from the displayed date.
     */
    private var mProName = ""
    private var mWTNum = ""
    private var mType = ""
    private var mLouCeng = ""
    private var mLouHao = ""
    private var mTime = ""
    private var mAddress = ""
    private var mMarke = ""
    private var mFpiancha = ""
    private var mZpiancha = ""

    /**
     * The listeners are attached only after refreshUi has filled the fields, so refreshUi's own
     * setText calls don't run the clamping watchers. If a stored tolerance is outside 0 to 10,
     * refreshUi shows a table value instead of it, so that field no longer matches mZpiancha or
     * mFpiancha and saveOrBack reports a change.
     */
    override fun initView() {
        mProName = GangJinGJInfo.getInstance().proName
        mWTNum = GangJinGJInfo.getInstance().strWTNo
        mType = GangJinGJInfo.getInstance().ngjType.toString()
        mAddress = GangJinGJInfo.getInstance().strAddr
        mMarke = GangJinGJInfo.getInstance().strNote
        mFpiancha = GangJinGJInfo.getInstance().nDeviationN.toString()
        mZpiancha = GangJinGJInfo.getInstance().nDeviationP.toString()
        mLouCeng = GangJinGJInfo.getInstance().nFloor.toString()
        mLouHao = GangJinGJInfo.getInstance().nBildingNo.toString()
        initTitle()
        refreshUi()
        btnClick()
    }

    private fun btnClick() {
        btnSearchBianma.setOnClickListener {
            initShenshanxi()
        }
        et_infoMoreBeiZhu.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i2: Int, i3: Int, i4: Int) {

            }

            // setText below re-enters this callback, so text over 100 characters is cut to its
            // first 100 characters; for example, 101 characters become 100.
            override fun onTextChanged(charSequence: CharSequence, i2: Int, i3: Int, i4: Int) {
                val string = et_infoMoreBeiZhu.text.toString()
                var length = string.length
                if (length <= 100) {
                    tv_infoMoreBeiZhuNum.text = "$length/100"
                } else {
                    length = 100
                    et_infoMoreBeiZhu.setText(string.substring(0, length))
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }

        })
        // Picking a bar type replaces both tolerances with that type's defaults. In the isShenshan
        // list, positions 0 to 3 get +10 and -5. Later positions look up the table four places
        // earlier, so position 5 reads entry 1 through getGangJinNPData. Otherwise the position is
        // used directly as the table index.
        sp_infoMoreGJName.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View,
                i2: Int,
                j: Long
            ) {
                if (Base_Application.getInstance().isShenshan) {
                    if (i2 <= 3) {
                        et_infoMoreAllowZ.setText(10.toString())
                        et_infoMoreAllowF.setText(5.toString())
                    } else {
                        et_infoMoreAllowZ.setText(Utils_Data.getGangJinNPData(true, i2 - 4).toString() + "")
                        et_infoMoreAllowF.setText(Utils_Data.getGangJinNPData(false, i2 - 4).toString() + "")
                    }
                } else {
                    et_infoMoreAllowZ.setText(Utils_Data.getGangJinNPData(true, i2).toString() + "")
                    et_infoMoreAllowF.setText(Utils_Data.getGangJinNPData(false, i2).toString() + "")
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {

            }
        }
        et_infoMoreAllowZ.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i2: Int, i3: Int, i4: Int) {

            }

            // Numeric input is clamped to 0 through 20, for example "25" becomes "20". The setText
            // re-enters this callback with the clamped value, which then passes unchanged. An
            // empty field is left alone so the user can clear it and retype.
            override fun onTextChanged(charSequence: CharSequence, i2: Int, i3: Int, i4: Int) {
                val string = et_infoMoreAllowZ.text.toString()
                if ("" == string) {
                    return
                }
                if (Utils_Data.isNumeric(string)) {
                    val parseInt = Integer.parseInt(string)
                    if (parseInt > 20) {
                        et_infoMoreAllowZ.setText("20")
                    } else if (parseInt < 0) {
                        et_infoMoreAllowZ.setText("0")
                    }
                }

            }

            override fun afterTextChanged(editable: Editable) {

            }

        })
        et_infoMoreAllowF.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i2: Int, i3: Int, i4: Int) {

            }

            // Applies the same 0 to 20 clamping as the positive-tolerance field; an empty entry
            // makes onSave fall back to the table default.
            override fun onTextChanged(charSequence: CharSequence, i2: Int, i3: Int, i4: Int) {
                val string = et_infoMoreAllowF.text.toString()
                if ("" == string) {
                    return
                }
                if (Utils_Data.isNumeric(string)) {
                    val parseInt = Integer.parseInt(string)
                    if (parseInt > 20) {
                        et_infoMoreAllowF.setText("20")
                    } else if (parseInt < 0) {
                        et_infoMoreAllowF.setText("0")
                    }
                }

            }

            override fun afterTextChanged(editable: Editable) {

            }

        })
        // The address row opens Act_DingWei with extra "type" = 200; onResume later shows whatever
        // address and coordinates the singleton then holds.
        viewData.setOnClickListener { showDataPicker() }
        viewAddr.setOnClickListener {
            val intent = Intent(this, Act_DingWei::class.java)
            intent.putExtra("type", 200)
            startActivity(intent)
        }
    }

    /**
     * The picker starts on today's date: the result of dateFormat3 is split on "-" and its three
     * parts are read as year, month and day. DatePickerDialog counts months from 0, so 1 is
     * subtracted from the month part. The dialog can't be cancelled by touching outside it.
     */
    fun showDataPicker() {
        var strs = Util_DateFormat.getInstance().dateFormat3(Date()).split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val datePickerDialog = DatePickerDialog(this@ActGJInfoMore, mDateSetListener, Integer.parseInt(strs[0]), Integer.parseInt(strs[1]) - 1, Integer.parseInt(strs[2]))
        datePickerDialog.setCancelable(false)
        datePickerDialog.show()
    }

    /**
     * Month and day are zero-padded to two digits: month index 2 with day 7 gives "-03-07". The
     * padding tests read the picker view, while the digits come from the callback arguments, which
     * carry the same selection.
     */
    private val mDateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
        var mon = ""
        var day = ""
        if ((view.month + 1) / 10 == 0) {
            mon = "0"
        }
        if (view.dayOfMonth / 10 == 0) {
            day = "0"
        }
        val date = "" + view.year + "-" + mon + (monthOfYear + 1) + "-" + day + dayOfMonth
        tv_infoMoreCheckDate.text = date
    }

    private val m_ListGJ = java.util.ArrayList<GangJinGJInfo>()

    /**
     * The spinner list depends on isShenshan, and the encoding row is shown only in that mode. Its
     * text comes from shared preferences under "beamEncodIng-" plus strGjName, the same key that
     * onSave writes.
     */
    private fun refreshUi() {
        if (Base_Application.getInstance().isShenshan) {
            val adapter = ArrayAdapter(
                this,
                R.layout.item_gjinfomore_spinner,
                Const_GangJin_TestPara.GJ_TYPE_SHENSHAN
            )
            adapter.setDropDownViewResource(R.layout.item_gjinfomore_spinnerlist)
            sp_infoMoreGJName.adapter = adapter
        } else {
            val adapter = ArrayAdapter(
                this,
                R.layout.item_gjinfomore_spinner,
                Const_GangJin_TestPara.GJ_TYPE
            )
            adapter.setDropDownViewResource(R.layout.item_gjinfomore_spinnerlist)
            sp_infoMoreGJName.adapter = adapter
        }
        if (Base_Application.getInstance().isShenshan) {
            viewShenshanBianma.visibility = View.VISIBLE
            val strSpString = Util_Sp.getSpString("beamEncodIng-" + GangJinGJInfo.getInstance().strGjName)
            etBianma.setText(strSpString)
        } else {
            viewShenshanBianma.visibility = View.GONE
        }
        et_infoMoreProName.setText(GangJinGJInfo.getInstance().proName)
        et_infoMoreWTNum.setText(GangJinGJInfo.getInstance().strWTNo)

        //钢筋名称
        val nGJType = GangJinGJInfo.getInstance().ngjType
        // GY21 devices map type 0 to entry 2 and type 2 to entry 1
        if (nGJType.toInt() == 0 && GangJinGJInfo.getInstance().strDeviceType == "GY21") {
            sp_infoMoreGJName.setSelection(2, true)
        } else if (nGJType.toInt() == 2) {
            if (GangJinGJInfo.getInstance().strDeviceType == "GY21") {
                sp_infoMoreGJName.setSelection(1, true)
            } else {
                sp_infoMoreGJName.setSelection(nGJType.toInt(), true)
            }
        } else {
            sp_infoMoreGJName.setSelection(nGJType.toInt(), true)
        }

        //检查日期
        var strTime = GangJinGJInfo.getInstance().strTestTime
        // Only the date part of the stored test time is shown, with "/" turned into "-". mTime is
        // read back from the label, so saveOrBack compares like with like.
        if (strTime.contains(" ")) {
            val strings = strTime.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            strTime = strings[0]
        }
        val replace = strTime.replace("/", "-")
        tv_infoMoreCheckDate.text = replace
        mTime = tv_infoMoreCheckDate.text.toString()
        //正负公差
        val nDeviationP = GangJinGJInfo.getInstance().nDeviationP
        // A stored positive tolerance from 0 to 10 is shown as is. Otherwise the table default for
        // the stored type number is shown; that index is the raw type, without the Shenshan shift
        // used by the spinner listener.
        et_infoMoreAllowZ.setText(
            if (11 > nDeviationP && -1 < nDeviationP
            ) "" + nDeviationP
            else "" + Utils_Data.getGangJinNPData(
                true,
                nGJType.toInt()
            )
        )
        //楼层
        et_infoMoreLc.setText("" + GangJinGJInfo.getInstance().nFloor)

        val nDeviationN = GangJinGJInfo.getInstance().nDeviationN
        et_infoMoreAllowF.setText(
            if (11 > nDeviationN && -1 < nDeviationN
            ) "" + nDeviationN
            else "" + Utils_Data.getGangJinNPData(
                false,
                nGJType.toInt()
            )
        )
        //楼号
        et_infoMoreLh.setText("" + GangJinGJInfo.getInstance().nBildingNo)
        tv_infoMoreLocation.text = GangJinGJInfo.getInstance().strAddr
        // The labels carry a fixed prefix that onSave strips before parsing the number back. The
        // !! throws if the singleton has no coordinate.
        tv_infoMoreLocationJ.text = "经度：" + GangJinGJInfo.getInstance().dJingDu!!
        tv_infoMoreLocationW.text = "纬度：" + GangJinGJInfo.getInstance().dWeiDu!!
        tv_infoMoreDevNo.text = GangJinGJInfo.getInstance().strDevNo
        et_infoMoreBeiZhu.setText(GangJinGJInfo.getInstance().strNote)
    }

    /**
     * Copies every input into the singleton, persists it, shows the saved toast and closes. The
     * singleton is fully updated before updateGjGouJian is called, so the stored record matches
     * the screen.
     */
    fun onSave() {
        //1、工程信息
        GangJinGJInfo.getInstance().strWTNo = et_infoMoreWTNum.text.toString()
        GangJinGJInfo.getInstance().proName = et_infoMoreProName.text.toString()
        //钢筋名称
        val selectedItemPosition = sp_infoMoreGJName.selectedItemPosition.toByte()
        GangJinGJInfo.getInstance().ngjType = selectedType()
        // The date comes from the picker label, but the time of day stored before is kept. For
        // example, a stored "D 12:30:00" with the label showing "E" becomes "E 12:30:00". With no
        // space in the stored value, the time becomes "00:00:00".
        var strTime = "00:00:00"
        val strTimeSave = GangJinGJInfo.getInstance().strTestTime
        val containsT = strTimeSave.contains(" ")
        if (containsT) {
            val strings = strTimeSave.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            strTime = strings[1]
        }
        val strDate = tv_infoMoreCheckDate.text.toString() + " " + strTime
        GangJinGJInfo.getInstance().strTestTime = strDate
        //正负公差
        val trim1 = et_infoMoreAllowZ.text.toString()
        val nDeviationP: Byte
        // An empty field falls back to the same defaults as the spinner listener: +10 for Shenshan
        // positions 0 to 3, otherwise the table entry. The watcher keeps numeric input within 0 to
        // 20, so toByte leaves it unchanged.
        nDeviationP = if (trim1 != "") {
            val parseInt = Integer.parseInt(trim1)
            parseInt.toByte()
        } else if (Base_Application.getInstance().isShenshan) {
            if (selectedItemPosition <= 3) 10.toByte() else Utils_Data.getGangJinNPData(true, selectedItemPosition - 4)
        } else {
            Utils_Data.getGangJinNPData(true, selectedItemPosition.toInt())
        }
        GangJinGJInfo.getInstance().nDeviationP = nDeviationP
        //楼层
        val trim2 = et_infoMoreLc.text.toString()
        // An empty floor field saves 0. toByte keeps only the low eight bits, so 300 would be
        // stored as 44.
        val nFloor = if (trim2 != "") {
            Integer.parseInt(trim2).toByte()
        } else {
            0.toByte()
        }
        GangJinGJInfo.getInstance().nFloor = nFloor

        val trim0 = et_infoMoreAllowF.text.toString()
        val nDeviationN: Byte
        nDeviationN = if (trim0 != "") {
            val parseInt = Integer.parseInt(trim0)
            parseInt.toByte()
        } else if (Base_Application.getInstance().isShenshan) {
            if (selectedItemPosition <= 3) 5.toByte() else Utils_Data.getGangJinNPData(false, selectedItemPosition - 4)
        } else {
            Utils_Data.getGangJinNPData(false, selectedItemPosition.toInt())
        }
        GangJinGJInfo.getInstance().nDeviationN = nDeviationN
        //楼号
        val trim = et_infoMoreLh.text.toString()
        val bulidingNo: Byte
        // An empty building-number field saves 0, and the same eight-bit narrowing applies as for
        // the floor.
        bulidingNo = if (trim != "") {
            Integer.parseInt(trim).toByte()
        } else {
            0.toByte()
        }
        GangJinGJInfo.getInstance().nBildingNo = bulidingNo


        // The coordinates are parsed back from the labels after their prefix is removed;
        // parseDouble throws if what remains is not a number.
        GangJinGJInfo.getInstance().strAddr = tv_infoMoreLocation.text.toString()
        GangJinGJInfo.getInstance().dJingDu = java.lang.Double.parseDouble(
            tv_infoMoreLocationJ.text.toString().replace("经度：", "")
        )
        GangJinGJInfo.getInstance().dWeiDu = java.lang.Double.parseDouble(
            tv_infoMoreLocationW.text.toString().replace("纬度：", "")
        )
        GangJinGJInfo.getInstance().strDevNo = tv_infoMoreDevNo.text.toString()
        GangJinGJInfo.getInstance().strNote = et_infoMoreBeiZhu.text.toString()
        GangJinGJInfo.getInstance().bSelect = false
        // Saves the encoding under the key that refreshUi and saveOrBack read.
        if (Base_Application.getInstance().isShenshan) {
            val spString = "beamEncodIng-" + GangJinGJInfo.getInstance().strGjName
            Util_Sp.putStringToSp(spString, etBianma.text.toString())
        }

        DaoUtils.getSingleTon().updateGjGouJian(GangJinGJInfo.getInstance())
        val str_saveSucc = Util_Str.getStr(R.string.str_saveSucc)
        showToast(str_saveSucc)
        // Only when the opener passed a "fromPage" extra containing "ShiShi" is the string event
        // "moreRefresh" posted to EventBus subscribers.
        val stringExtra = intent.getStringExtra("fromPage")
        if (!stringExtra.isNullOrEmpty()) {
            if (intent.getStringExtra("fromPage").contains("ShiShi")) {
                EventBus.getDefault().post("moreRefresh")
            }
        }
        finish()
    }

    /**
     * The type of the selected entry: GY21 entries 2 and 1 stand for types 0 and 2, as refreshUi
     * maps them.
     */
    private fun selectedType(): Byte {
        // Other device types store the spinner position itself as the type.
        val position = sp_infoMoreGJName.selectedItemPosition
        if (GangJinGJInfo.getInstance().strDeviceType == "GY21") {
            if (position == 2) return 0
            if (position == 1) return 2
        }
        return position.toByte()
    }

    /**
     * Returns true when nothing differs from the snapshot taken at start-up, meaning the screen
     * can close without asking.
     */
    fun saveOrBack(): Boolean {
        var flag = false
        var strTime = "00:00:00"
        val strTimeSave = GangJinGJInfo.getInstance().strTestTime
        val containsT = strTimeSave.contains(" ")
        if (containsT) {
            val strings = strTimeSave.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            strTime = strings[1]
        }
        // The selected type is compared with the stored type number, and the text fields are
        // compared as raw strings with their initial values.
        if (et_infoMoreProName.text.toString() == mProName &&
            et_infoMoreWTNum.text.toString() == mWTNum &&
            selectedType().toString() == mType &&
            tv_infoMoreCheckDate.text.toString() == mTime &&
            et_infoMoreAllowZ.text.toString() == mZpiancha &&
            et_infoMoreAllowF.text.toString() == mFpiancha &&
            et_infoMoreBeiZhu.text.toString() == mMarke &&
            et_infoMoreLh.text.toString() == mLouHao
            && et_infoMoreLc.text.toString() == mLouCeng
        ) {
            flag = true
        }
        // In Shenshan mode, an unchanged form still counts as edited if the encoding field differs
        // from the saved preference.
        if (flag && Base_Application.getInstance().isShenshan) {
            val spString = "beamEncodIng-" + GangJinGJInfo.getInstance().strGjName
            val strSpString = Util_Sp.getSpString(spString)
            flag = etBianma.text.toString() == strSpString
        }

        return flag
    }

    /**
     * The title back arrow follows the same flow as the Back key: it closes at once when nothing
     * changed, otherwise it asks. In the dialog, confirming saves through onSave, which finishes
     * itself; any other choice finishes without saving.
     */
    private fun initTitle() {
        zview_GJMoreTitle1.setTitle("构件信息")
        zview_GJMoreTitle1.setBackVisible(true)
        zview_GJMoreTitle1.setFunctionVisible(false, 0, "", 0f, 0f)
        zview_GJMoreTitle1.setBackListener(View.OnClickListener {
            if (saveOrBack()) {
                finish()
            } else {
                Dlg_Alert(
                    this@ActGJInfoMore,
                    Util_Str.getStr(R.string.str_xgSave),
                    Util_Str.getStr(R.string.str_keep),
                    Util_Str.getStr(R.string.str_cancel),
                    true,
                    object : Dlg_Alert.OnCloseListener {
                        override fun onClick(dialog: Dialog, really: Boolean) {
                            if (really) {
                                onSave()
                            } else {
                                finish()
                            }
                            dialog.dismiss()
                        }
                    }
                ).show()
            }
        }
        )
    }

    /**
     * Back is handled here and never passed to super, so the activity closes only through finish,
     * directly or from the dialog.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (saveOrBack()) {
                    finish()
                } else {
                    Dlg_Alert(
                        this@ActGJInfoMore,
                        Util_Str.getStr(R.string.str_xgSave),
                        true,
                        object : Dlg_Alert.OnCloseListener {
                            override fun onClick(dialog: Dialog, really: Boolean) {
                                if (really) {
                                    onSave()
                                } else {
                                    finish()
                                }

                                dialog.dismiss()
                            }
                        }
                    ).show()
                }
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Refreshes only the location labels. This shows whatever the singleton holds after another
     * screen, such as the one opened from viewAddr, has been in front.
     */
    override fun onResume() {
        super.onResume()
        tv_infoMoreLocation.text = GangJinGJInfo.getInstance().strAddr
        tv_infoMoreLocationJ.text = "经度：" + GangJinGJInfo.getInstance().dJingDu!!
        tv_infoMoreLocationW.text = "纬度：" + GangJinGJInfo.getInstance().dWeiDu!!
    }

    /**
     * Looks up the registered server with the fixed Shenshan name; if several match, the last one
     * wins. The starting ServerInfo() is never null, so the early return with the toast happens
     * exactly when no server carries that name. Otherwise a Dlg_getShenShanBianma dialog is shown
     * for that server, and the code it reports is written into etBianma.
     */
    private fun initShenshanxi() {
        if (null != mServerInfoList) {
            mServerInfoList!!.clear()
        }
        //获得当前服务器
        mServerInfoList = DaoUtils.getSingleTon().queryGJServerInfo()

        if (mThreadGjUploadShenshan != null && mThreadGjUploadShenshan!!.isAlive) {
            return
        }
        var mServerInfo = ServerInfo()
        for (info in mServerInfoList!!) {
            if (info.strServerName == "深汕西TJ10合同段") {
                mServerInfo = info
            }
        }
        if (mServerInfo != null && mServerInfo.strServerName != "深汕西TJ10合同段") {
            showToast("请先注册服务器")
            return
        }
        val qBianma = Dlg_getShenShanBianma(this)
        qBianma.setmServerInfo(mServerInfo)
        //设置回调函数
        qBianma.setOnRenWuChoiceLisenter { headCode ->
            etBianma.setText(headCode)
        }
        qBianma.show()
    }

}
