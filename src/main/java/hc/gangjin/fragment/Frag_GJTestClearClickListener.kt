/*
 * Handles the clear button of Frag_GJTest. It refuses with a toast while tv_GJinGjInfoCstyle or
 * tvGJNum is empty, clears at once when mPer_GJTest.save is set, and otherwise asks through
 * Dlg_Alert whether to keep the data first.
 */
package hc.gangjin.fragment

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import hc.R
import hc.acommon.dialog.Dlg_Alert
import hc.acommon.utils.Util_Str

internal class Frag_GJTestClearClickListener(val frag:Frag_GJTest) : View.OnClickListener{

    override fun onClick(v: View?) {
        val tvGJCstyle=frag.getView()!!.findViewById<TextView>(R.id.tv_GJinGjInfoCstyle)
        if(TextUtils.isEmpty(tvGJCstyle.text)||TextUtils.isEmpty(frag.getView()!!.findViewById<EditText>(R.id.tvGJNum).text)){
            frag.showToast(Util_Str.getStr(R.string.str_newData))
            return
        }
        if(frag.mPer_GJTest!!.save) frag.clearDate()
        else{
            // The listener is given this object, so it reaches the fragment through owner.frag.
            Dlg_Alert(frag.activity, Util_Str.getStr(R.string.str_ifSaveGj),
                    Util_Str.getStr(R.string.str_keep),
                    Util_Str.getStr(R.string.str_cancel),
                    true, Frag_GJTestSaveBeforeClearListener(this)).show()
        }
    }
}
