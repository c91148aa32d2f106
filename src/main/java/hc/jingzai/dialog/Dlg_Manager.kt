/*
 * Asks for an advanced management password in a full-screen dialog. The next button first checks
 * that the field is not empty and then that it matches a fixed literal, showing an alert and
 * keeping the dialog open if either check fails. On a match it stores true under "turnOff" in
 * Util_Sp and dismisses the dialog. Cancel dismisses without storing anything.
 */
package hc.jingzai.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import hc.R
import hc.acommon.dialog.Dlg_Alert
import hc.acommon.utils.Util_Sp

/**
 * (高级管理器弹窗).
 */
class Dlg_Manager(context: Context) : Dialog(context) {

    private var mContext: Context? = null

    init {
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // As in any Dialog, the no-title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = window!!
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.dlg_manager)
        setCanceledOnTouchOutside(false)

        btnClick()
    }

    /**
     * 点击事件
     */
    private fun btnClick() {
        (findViewById(R.id.btnNext) as TextView).setOnClickListener {
            val text = findViewById(R.id.etPassword) as EditText
            // Empty input is checked first, so it gets its own message instead of the
            // wrong-password alert.
            if (TextUtils.isEmpty(text.text)) {
                val alert = Dlg_Alert(context,
                    "请填写高级管理密码",false,
                    object : Dlg_Alert.OnCloseListener {
                        override fun onClick(dialog: Dialog, confirm: Boolean) {
                            dialog.dismiss()
                        }
                    })
                alert.setCanceledOnTouchOutside(false)
                alert.show()
                return@setOnClickListener
            }
            val text1 = findViewById(R.id.etPassword) as EditText
            // The comparison is exact text equality with no trimming, so any leading or trailing
            // space makes it fail.
            if ("5818" != text1.text.toString()) {
                val alert = Dlg_Alert(context, "密码错误",false,object : Dlg_Alert.OnCloseListener {
                    override fun onClick(dialog: Dialog, confirm: Boolean) {
                        dialog.dismiss()
                    }
                })
                alert.setCanceledOnTouchOutside(false)
                alert.show()
                return@setOnClickListener
            }
            // This dialog only ever writes true to this key, and nothing here clears it.
            Util_Sp.putBooleanToSp("turnOff", true)
            dismiss()
        }
        (findViewById(R.id.btnCancel) as TextView).setOnClickListener { dismiss() }
    }

    /**
     * Declares the same two callbacks as Dlg_Alarm.OnCloseListener.
     */
    interface OnCloseListener {
        fun onNext(dialog: Dialog, confirm: Boolean, isShock: Boolean, isWarn: Boolean, isSingle: Boolean, tvTime: String)
        fun onCancle(dialog: Dialog, confirm: Boolean)
    }
}
