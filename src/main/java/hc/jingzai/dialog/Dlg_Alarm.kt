/*
 * Shows a full-screen alarm settings dialog with a master switch, two independent options (shock
 * and warn), and a single/many choice that has a repeat time field. onCreate loads the four saved
 * flags from Util_Sp, draws them through changeStatus, and then wires the click handlers, which
 * flip the flags and redraw the images. The flags live only in the dialog's fields until the next
 * button writes them all back to Util_Sp and reports them to the OnCloseListener. Cancel and back
 * discard any edits.
 */
package hc.jingzai.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import hc.R
import hc.acommon.dialog.Dlg_Alert
import hc.acommon.utils.Util_Sp

/**
 * 报警设置弹窗
 */
class Dlg_Alarm(context: Context, private var listener: OnCloseListener) : Dialog(context) {
     private var mContext: Context? = null
    /**
     * These defaults are overwritten by chargeAlarm before any handler runs.
     */
    private var isTurn = true
    private var isShock = false
    private var isWarn = true
    private var isSingle = true

    init {
         this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView, and the views looked up below exist
        // only after setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = window!!
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.dlg_alarm)
        setCanceledOnTouchOutside(false)


        // Loading runs before the handlers are wired, so the switch check below sees the stored
        // isTurn.
        chargeAlarm()
        btnClick()
        // A stored off is drawn as the switch's own handler draws it when it turns the switch off.
        if (!isTurn) { isTurn = true; (findViewById(R.id.btnSwitch) as LinearLayout).performClick() }

        val text = findViewById(R.id.etTime) as EditText
        // The cursor stays hidden until the field is tapped, so it does not blink while the dialog
        // only shows the saved settings.
        text.isCursorVisible = false
        (findViewById(R.id.etTime) as EditText).setOnClickListener {
            val text = findViewById(R.id.etTime) as EditText
            text.isCursorVisible = true
        }

    }

    /**
     * 本地读取报警信息
     */
    private fun chargeAlarm() {
        // All four keys are read through the same helper, and what it yields for a missing key is
        // decided inside Util_Sp.
        isTurn = Util_Sp.getSpBoolean("warnTurn")
        isShock = Util_Sp.getSpBoolean("warnShock")
        isWarn = Util_Sp.getSpBoolean("warnAlarm")
        isSingle = Util_Sp.getSpBoolean("warnSingle")
        changeStatus()
        // The saved time is put in the field only in many mode. In single mode the field keeps
        // whatever the layout gives it.
        if (!Util_Sp.getSpBoolean("warnSingle")) {
            (findViewById(R.id.etTime) as EditText).setText(Util_Sp.getSpString("warnTime"))
        }
    }

    /**
     * 按钮点击
     */
    private fun btnClick() {
        (findViewById(R.id.btnSwitch) as LinearLayout).setOnClickListener {
            // Switching off redraws the option images as unselected but keeps isShock, isWarn and
            // isSingle unchanged.
            if (isTurn) {
                isTurn = false
                (findViewById(R.id.cbImg) as ImageView).setImageResource(R.mipmap.checkbox_off)
                (findViewById(R.id.rbShock) as ImageView).setImageResource(R.mipmap.ic_select_no)
                (findViewById(R.id.rbWarn) as ImageView).setImageResource(R.mipmap.ic_select_no)
                (findViewById(R.id.rbSingle) as ImageView).setImageResource(R.mipmap.checkbox_false)
                (findViewById(R.id.rbMany) as ImageView).setImageResource(R.mipmap.checkbox_false)
            } else {
                (findViewById(R.id.cbImg) as ImageView).setImageResource(R.mipmap.checkbox_on)
                isTurn = true
                // changeStatus redraws the images from the flags kept while the switch was off, so
                // the earlier choices come back.
                changeStatus()
            }
        }

        (findViewById(R.id.btnShock) as LinearLayout).setOnClickListener {
            isShock = !isShock
            changeStatus()
        }

        (findViewById(R.id.btnWarn) as LinearLayout).setOnClickListener {
            isWarn = !isWarn
            changeStatus()
        }

        (findViewById(R.id.btnSingle) as LinearLayout).setOnClickListener {
            // Single and many set isSingle outright instead of toggling it, so they act as a pair
            // of radio buttons, and tapping the selected one again changes nothing.
            isSingle = true
            changeStatus()
        }

        (findViewById(R.id.btnMany) as LinearLayout).setOnClickListener {
            isSingle = false
            changeStatus()
        }

        (findViewById(R.id.btnNext) as TextView).setOnClickListener {
            // Only many mode needs a repeat time. With an empty field, the alert opens and the
            // handler returns before anything is saved, so the dialog stays open with the edits
            // intact.
            if (!isSingle) {
                val text = findViewById(R.id.etTime) as EditText
                if (TextUtils.isEmpty(text.text)) {
                    val alert = Dlg_Alert(context,
                        "请完善报警重复时间",false,
                        object : Dlg_Alert.OnCloseListener {
                            override fun onClick(dialog: Dialog, confirm: Boolean) {
                                dialog.dismiss()
                            }
                        })
                    alert.setCanceledOnTouchOutside(false)
                    alert.show()
                    return@setOnClickListener
                } else {
                    // The time is saved only in many mode, so single mode leaves the previously
                    // stored warnTime in place.
                    Util_Sp.putStringToSp("warnTime",
                        (findViewById(R.id.etTime) as EditText).text.toString())
                }
            }
            // All four flags are saved together under their keys, so the next chargeAlarm reads
            // back exactly this state.
            Util_Sp.putBooleanToSp("warnTurn", isTurn)
            Util_Sp.putBooleanToSp("warnShock", isShock)
            Util_Sp.putBooleanToSp("warnAlarm", isWarn)
            Util_Sp.putBooleanToSp("warnSingle", isSingle)
            // isTurn is passed in the confirm slot, and the time text is passed even in single
            // mode, where it may be empty.
            listener.onNext(this, isTurn, isShock, isWarn, isSingle, (findViewById(R.id.etTime) as EditText).text.toString())
            dismiss()
        }
        (findViewById(R.id.btnCancel) as TextView).setOnClickListener { dismiss() }

    }

    /**
     * 报警设置改变状态
     */
    private fun changeStatus() {
        // Each option image follows its flag, and single and many always get opposite images.
        if (isShock) {
            (findViewById(R.id.rbShock) as ImageView).setImageResource(R.mipmap.ic_select)
        } else {
            (findViewById(R.id.rbShock) as ImageView).setImageResource(R.mipmap.ic_select_no)
        }
        if (isWarn) {
            (findViewById(R.id.rbWarn) as ImageView).setImageResource(R.mipmap.ic_select)
        } else {
            (findViewById(R.id.rbWarn) as ImageView).setImageResource(R.mipmap.ic_select_no)
        }
        if (isSingle) {
            (findViewById(R.id.rbSingle) as ImageView).setImageResource(R.mipmap.checkbox_all_true)
            (findViewById(R.id.rbMany) as ImageView).setImageResource(R.mipmap.checkbox_false)
        } else {
            (findViewById(R.id.rbMany) as ImageView).setImageResource(R.mipmap.checkbox_all_true)
            (findViewById(R.id.rbSingle) as ImageView).setImageResource(R.mipmap.checkbox_false)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first back event cancels the dialog, and held-key repeats, whose repeatCount is
        // above zero, fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK
            && event.repeatCount == 0
        ) {
            cancel()
            return false
        }
        return false
    }

    interface OnCloseListener {
        /**
         * confirm carries the master switch state, and tvTime carries the raw field text.
         */
        fun onNext(dialog: Dialog, confirm: Boolean, isShock: Boolean, isWarn: Boolean, isSingle: Boolean, tvTime: String)
        fun onCancle(dialog: Dialog, confirm: Boolean)
    }
}
