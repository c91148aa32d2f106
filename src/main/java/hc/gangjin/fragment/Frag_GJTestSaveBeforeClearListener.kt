/*
 * Answers that alert: confirming saves the GangJinGJInfo singleton through DaoUtils first; either
 * choice then clears the form, sets save to true and dismisses.
 */
package hc.gangjin.fragment

import android.app.Dialog

import hc.acommon.db.DaoUtils
import hc.acommon.dialog.Dlg_Alert
import hc.gangjin.bean.GangJinGJInfo

internal class Frag_GJTestSaveBeforeClearListener(val owner:Frag_GJTestClearClickListener) : Dlg_Alert.OnCloseListener{

    override fun onClick(dialog: Dialog, isOk: Boolean) {
        if (isOk) {
            DaoUtils.getSingleTon().saveGangJinData(GangJinGJInfo.getInstance())
            owner.frag.clearDate()
        } else
            owner.frag.clearDate()
        owner.frag.mPer_GJTest!!.save = true
        dialog.dismiss()
    }
}
