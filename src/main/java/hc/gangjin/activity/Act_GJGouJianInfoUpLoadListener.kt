/*
 * A single stateless object that implements the upload-progress dialog's close callback for
 * everyone who uses it.
 */
package hc.gangjin.activity

import hc.gangjin.dialog.Dlg_GJUpLoadPrgress

object Act_GJGouJianInfoUpLoadListener : Dlg_GJUpLoadPrgress.OnCloseHTUploadDlgListener {
    override fun onClick(haveDone: Boolean) {
    }
}
