/*
 * Acts on the save prompt's answer. Saving calls save() without finishing the screen, declining
 * finishes it, and the dialog is dismissed either way.
 */
package hc.gangjin.activity

import android.app.Dialog
import hc.acommon.dialog.Dlg_Alert

class Act_GJGouJianInfoSaveBeforeBackListener(val clickListener: Act_GJGouJianInfoBackClickListener) : Dlg_Alert.OnCloseListener {
    override fun onClick(dialog: Dialog, save: Boolean) {
        if (save) {
            clickListener.info.save()
        } else {
            clickListener.info.finish()
        }
        dialog.dismiss()
    }


}
