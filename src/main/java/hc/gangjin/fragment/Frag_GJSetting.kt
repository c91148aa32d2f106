/*
 * Runs the settings screen for the ActGangJin host. The tgb_ShiShiUploadFile toggle is stored
 * under "bGJSSFileSwitch", and the voice and vibration checkboxes are passed to the host activity.
 * The server list is kept in preferences as one comma-joined string under "gangJinService":
 * initData parses it into htSerData, actionDel and setResultData edit that list and write it back,
 * and every path ends in setListData to refresh the adapter and the count. A password dialog sets
 * isChangeData, which changes what the ll_GjSettingGS row and the back button do. The context is
 * cast to ActGangJin, so any other host fails.
 */
package hc.gangjin.fragment

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.ToggleButton

import hc.R
import hc.acommon.ZView.ZView_Act_Title1
import hc.acommon.base.BaseFragmentY
import hc.acommon.base.Base_Application
import hc.acommon.dialog.Dlg_InputPwd
import hc.acommon.utils.Util_Sp
import hc.acommon.utils.Util_Str
import hc.gangjin.activity.ActGangJin
import hc.gangjin.activity.Act_GJServiceSet
import hc.gangjin.activity.Act_GJSetPRule
import hc.huitan.adapter.Adt_Act_HtServiceList

/**
 * Only the upload toggle uses this class as its listener; the two checkboxes get their own lambdas
 * in btnClick.
 */
class Frag_GJSetting : BaseFragmentY(), CompoundButton.OnCheckedChangeListener {

    private var adt_act_htServiceList: Adt_Act_HtServiceList? = null

    /**
     * Holds the server names in stored order; it stays null until initData runs, so actionDel and
     * setResultData (both use !!) depend on initView having run first.
     */
    private var htSerData: MutableList<String>? = null

    /**
     * Set only by chaneDataOp after the password check; while true, ll_GjSettingGS calls
     * changeData and the first back press leaves this mode instead of finishing.
     */
    private var isChangeData = false

    private var btnChecktrue: Drawable? = null
    private var btnCheckfalse: Drawable? = null

    override fun getLayoutId(): Int {

        return R.layout.frag_gjsetting
    }

    override fun lazyLoad() {

    }

    override fun initView() {
        view!!.findViewById<ToggleButton>(R.id.tgb_ShiShiUploadFile).setOnCheckedChangeListener(this)
        val bShiShiUploadFile = Util_Sp.getSpBoolean("bGJSSFileSwitch", false);
        // The listener is attached before isChecked is set, so restoring the stored value fires
        // onCheckedChanged and writes the same value back.
        view!!.findViewById<ToggleButton>(R.id.tgb_ShiShiUploadFile).isChecked = bShiShiUploadFile
        //服务器
        adt_act_htServiceList = Adt_Act_HtServiceList(context!!)

        initRV(view!!.findViewById<RecyclerView>(R.id.rcv_HTSet_list), 1, context)

        view!!.findViewById<RecyclerView>(R.id.rcv_HTSet_list).adapter = adt_act_htServiceList

        initTitle()

        btnClick()

        // initData clears htSerData and reloads the stored servers on each call.
        initData()

        initLisenter()

        val voiceValue = view!!.findViewById<CheckBox>(R.id.cb_gjSet_voice)
        // btnClick has already attached the checkbox listeners, so setting isChecked here calls
        // setVoiceValue (and, below, setZhenDongValue) with the value just read.
        voiceValue.isChecked = (context as ActGangJin).getVoiceValue()

        val zhenDong = view!!.findViewById<CheckBox>(R.id.cb_gjSet_zhenDong)
        zhenDong.isChecked = (context as ActGangJin).getZhenDong()

        initDrable()

        view!!.findViewById<LinearLayout>(R.id.view71).visibility = View.VISIBLE
        view!!.findViewById<LinearLayout>(R.id.viewNone).visibility = View.GONE
    }

    private fun initDrable() {
        btnChecktrue = resources.getDrawable(R.mipmap.checkbox_all_true)
        btnCheckfalse = resources.getDrawable(R.mipmap.checkbox_false)
        // setCompoundDrawables draws with the drawable's own bounds, so without these 54x54 bounds
        // the icons would have zero size; btnGY1 starts with the checked icon and btnGY2 with the
        // unchecked one.
        btnChecktrue!!.setBounds(0, 0, 54, 54)
        btnCheckfalse!!.setBounds(0, 0, 54, 54)
        view!!.findViewById<RadioButton>(R.id.btnGY1).setCompoundDrawables(btnChecktrue, null, null, null)
        view!!.findViewById<RadioButton>(R.id.btnGY2).setCompoundDrawables(btnCheckfalse, null, null, null)
    }

    private fun initLisenter() {
        adt_act_htServiceList!!.setOnItemClick(object : Adt_Act_HtServiceList.OnItemClick {
            override fun onDel(position: Int) {
                actionDel(position)
            }
        })
    }

    /**
     * Rebuilds the stored string from what is left: for ["a","b","c"] and position 1 the loop
     * makes "a,c," and the trailing comma is cut to give "a,c"; removing the last entry stores "".
     */
    private fun actionDel(position: Int) {
        htSerData!!.removeAt(position)
        val size = htSerData!!.size
        var str = ""
        for (i in 0 until size) {
            str += htSerData!![i] + ","
        }
        if (str.endsWith(",")) {
            str = str.substring(0, str.length - 1)
        }
        Util_Sp.putStringToSp("gangJinService", str)

        setListData(htSerData!!)
    }

    /**
     * A name already in the list is ignored, so there are no duplicates; otherwise it is appended
     * and the list is joined and saved the same way as in actionDel.
     */
    fun setResultData(backName: String) {
        for (i in 0 until htSerData!!.size) {
            if (backName == htSerData!![i]) {
                return
            }
        }
        htSerData!!.add(backName)
        val size = htSerData!!.size
        var str = ""
        for (i in 0 until size) {
            str += htSerData!![i] + ","
        }
        if (str.endsWith(",")) {
            str = str.substring(0, str.length - 1)
        }
        Util_Sp.putStringToSp("gangJinService", str)

        setListData(htSerData!!)
    }


    private fun initTitle() {
        view!!.findViewById<ZView_Act_Title1>(R.id.zview_GJSettingTitle1).setTitle("设置")
        view!!.findViewById<ZView_Act_Title1>(R.id.zview_GJSettingTitle1).setBackVisible(true)
        view!!.findViewById<ZView_Act_Title1>(R.id.zview_GJSettingTitle1).setFunctionVisible(false, 0, "", 0f, 0f)
        view!!.findViewById<ZView_Act_Title1>(R.id.zview_GJSettingTitle1).setBtBackOnClick {
            back()
        }
        view!!.findViewById<ZView_Act_Title1>(R.id.zview_GJSettingTitle1).setTvBackOnClick {
            back()
        }
    }

    fun initData() {
        if (htSerData == null) {
            htSerData = ArrayList()
        }
        htSerData!!.clear()
        val str = Util_Sp.getSpString("gangJinService")
        if (str != "") {
            if (str.contains(",")) {
                // dropLastWhile removes only trailing empty pieces, so "a,b," gives ["a","b"],
                // while "a,,b" keeps an empty middle entry.
                val split = str.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                for (buf in split) {
                    htSerData!!.add(buf)
                }
            } else {
                htSerData!!.add(str)
            }
        }

        setListData(htSerData!!)
    }

    /**
     * The count shown in tv_HTSet_server is data.size, put into the str_server format string.
     */
    fun setListData(data: List<String>) {
        adt_act_htServiceList!!.setData(data)
        view!!.findViewById<TextView>(R.id.tv_HTSet_server)
                .text = String.format(Util_Str.getStr(R.string.str_server), data.size)
    }

    /**
     * In change mode the first back press restores ll_GjSettingGZ and the label and clears the
     * flag; only a press made outside that mode finishes the activity.
     */
    private fun back() {
        if (isChangeData) {
            isChangeData = false
            view!!.findViewById<LinearLayout>(R.id.ll_GjSettingGZ).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_GjSettingGS).text = "高级设置"
        } else
            activity!!.finish()
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        Util_Sp.putBooleanToSp("bGJSSFileSwitch", isChecked)
    }

    private fun btnClick() {
        view!!.findViewById<LinearLayout>(R.id.ll_GjSettingGZ)
                .setOnClickListener {
                    val intent = Intent(activity, Act_GJSetPRule::class.java)
                    startActivity(intent)
                }
        view!!.findViewById<LinearLayout>(R.id.ll_GjSettingGS)
                .setOnClickListener {
                    if (isChangeData)
                        changeData()
                    else
                        showPassWord()
                }

        view!!.findViewById<LinearLayout>(R.id.ll_HTSet_server).setOnClickListener {
            val intent = Intent(activity, Act_GJServiceSet::class.java)
            // Request code 110 is used for the server-setting screen; this file does not read its
            // result.
            startActivityForResult(intent, 110)
        }
        view!!.findViewById<CheckBox>(R.id.cb_gjSet_voice).setOnCheckedChangeListener { compoundButton, b ->
            (context as ActGangJin).setVoiceValue(b)
        }
        view!!.findViewById<CheckBox>(R.id.cb_gjSet_zhenDong).setOnCheckedChangeListener { compoundButton, b ->
            (context as ActGangJin).setZhenDongValue(b)
        }
    }

    private fun changeData() {
        // The global isCanGJChangData flag is set before meterToGouJian is called, and nothing
        // happens if the fragment is detached or hosted elsewhere.
        if (activity != null && activity is ActGangJin) {
            val actMain = activity as ActGangJin?
            Base_Application.getInstance().isCanGJChangData = true
            actMain!!.meterToGouJian()
        }

    }

    private fun showPassWord() {
        // Cancel just dismisses the dialog. On OK the input is trimmed: an empty entry gives a
        // toast, a matching entry switches to change mode and dismisses, and any other entry gives
        // a toast and keeps the dialog open.
        val dlgInputPwd = Dlg_InputPwd(activity, object:Dlg_InputPwd.OnCloseListener {
            override fun onClick(dialog: Dialog?, isOk: Boolean) {
                if (isOk) {
                    if (dialog != null && dialog is Dlg_InputPwd) {
                        val s = dialog!!.getPwd().trim { it <= ' ' }
                        if (s != "") {
                            if (s.equals("009817")) {
                                chaneDataOp()
                                dialog!!.dismiss()
                            } else
                                showToast("密码错误")
                        } else
                            showToast("密码不能为空")
                    }
                } else
                    dialog!!.dismiss()
            }
        })
        dlgInputPwd!!.show()
    }

    /**
     * Hides the rule row, so ll_GjSettingGZ cannot be opened while in change mode; back restores
     * it.
     */
    private fun chaneDataOp() {
        isChangeData = true
        view!!.findViewById<ZView_Act_Title1>(R.id.zview_GJSettingTitle1).setBackVisible(true)
        view!!.findViewById<LinearLayout>(R.id.ll_GjSettingGZ).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.tv_GjSettingGS).text = "修改数据"
    }

    companion object {

        /**
         * Creates a new fragment each time, with an empty arguments Bundle.
         */
        fun getInstance(): Frag_GJSetting {
            val sf = Frag_GJSetting()
            sf.arguments = Bundle()
            return sf
        }
    }
}
