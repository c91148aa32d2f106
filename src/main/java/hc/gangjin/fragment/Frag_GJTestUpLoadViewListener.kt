/*
 * Accepts the upload-progress close callback and ignores both outcomes.
 */
package hc.gangjin.fragment

import hc.gangjin.dialog.Dlg_GJUpLoadPrgress

internal object Frag_GJTestUpLoadViewListener : Dlg_GJUpLoadPrgress.OnCloseHTUploadDlgListener{

    override fun onClick(isOk: Boolean) {}
}
