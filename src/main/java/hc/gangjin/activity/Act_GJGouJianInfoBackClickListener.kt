/*
 * Handles the back button of Act_GJGouJianInfo. If saveOrBack() returns true, a save prompt is
 * shown before leaving; otherwise the screen finishes at once.
 */
package hc.gangjin.activity

import android.view.View
import hc.R
import hc.acommon.dialog.Dlg_Alert
import hc.acommon.utils.Util_Str

class Act_GJGouJianInfoBackClickListener(val info: Act_GJGouJianInfo) : View.OnClickListener {
    override fun onClick(v: View) {
        if (info.saveOrBack()) {
            Dlg_Alert(info, Util_Str.getStr(R.string.str_xgSave), Util_Str.getStr(R.string.str_keep), Util_Str.getStr(R.string.str_cancel), true, Act_GJGouJianInfoSaveBeforeBackListener(this)).show()
        } else {
            info.finish()
        }
    }

}
