/*
 * Lists the entries of a Bean_Bt_SocketProjInfo's mstrArrFileGJ array as checkable rows, and keeps
 * the project's nIsSelect summary in step with each row's selection. setData stores the project
 * and picks one of two display modes from the first entry. If that entry's GJNo is empty, rows
 * show a name from strGjNo and a date built from strGjFileTime; otherwise they show ceQu, qiangD,
 * GJNo and TestDate. Tapping a row flips its bGjSel, recounts the selection, notifies the
 * registered OnHtBTlistener and redraws every row.
 */
package hc.huitan.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import hc.R
import hc.acommon.bean.Bean_Bt_SocketProjInfo
import hc.acommon.utils.Util_Str

class Adt_HTBT_GJ(private val context: Context) : RecyclerView.Adapter<Adt_HTBT_GJ.HTBTHodler>() {
    private var mProjects: Bean_Bt_SocketProjInfo? = null
    private var onHtBTListener: OnHtBTlistener? = null
    /**
     * The mode is decided only from entry 0. A null project, or a null or empty array, leaves the
     * mode from the previous setData unchanged.
     */
    private var isShowOld = false
    fun setData(mProjects: Bean_Bt_SocketProjInfo?) {
        this.mProjects = mProjects
        if (mProjects != null && mProjects.mstrArrFileGJ != null && mProjects.mstrArrFileGJ.size > 0 && mProjects.mstrArrFileGJ[0] != null) {
            isShowOld = Util_Str.isEmpty(mProjects.mstrArrFileGJ[0].GJNo)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HTBTHodler {
        val view = LayoutInflater.from(context).inflate(R.layout.item_htbt, parent, false)
        return HTBTHodler(view)
    }

    override fun getItemCount(): Int {
        return if (mProjects == null || mProjects!!.mstrArrFileGJ == null) 0 else mProjects!!.mstrArrFileGJ.size
    }

    override fun onBindViewHolder(hodler: HTBTHodler, position: Int) {
        // In this mode the ceQu and qiangD views are hidden, and the name is strGjNo with every
        // ".HT" removed.
        if (isShowOld) {
            hodler.itemView.findViewById<View>(R.id.tv_itemHtBt_ceQu).visibility = View.GONE
            hodler.itemView.findViewById<View>(R.id.tv_itemHtBt_qiangD).visibility = View.GONE
            (hodler.itemView.findViewById<View>(R.id.tv_itemHtBt_gjName) as TextView).text =
                mProjects!!.mstrArrFileGJ[position].strGjNo.replace(".HT", "")
            val strGjFileTime = mProjects!!.mstrArrFileGJ[position].strGjFileTime
            // Only values longer than 14 characters are shown: their first 14 characters, with
            // each "/" replaced by "-" and "20" put in front. Null or shorter values leave the
            // date blank.
            if (strGjFileTime != null && strGjFileTime.length > 14)
                (hodler.itemView.findViewById<View>(R.id.tv_itemHtBt_CheckDate) as TextView).text =
                    "20" + strGjFileTime.substring(0, 14).replace("/", "-")
            else
                (hodler.itemView.findViewById<View>(R.id.tv_itemHtBt_CheckDate) as TextView).text = ""
        } else {
            hodler.itemView.findViewById<View>(R.id.tv_itemHtBt_ceQu).visibility = View.VISIBLE
            hodler.itemView.findViewById<View>(R.id.tv_itemHtBt_qiangD).visibility = View.VISIBLE
            (hodler.itemView.findViewById<View>(R.id.tv_itemHtBt_ceQu) as TextView).text =
                mProjects!!.mstrArrFileGJ[position].ceQu;
            (hodler.itemView.findViewById<View>(R.id.tv_itemHtBt_qiangD) as TextView).text =
                mProjects!!.mstrArrFileGJ[position].qiangD;
            (hodler.itemView.findViewById<View>(R.id.tv_itemHtBt_gjName) as TextView).text =
                mProjects!!.mstrArrFileGJ[position].GJNo;
            var date = mProjects!!.mstrArrFileGJ[position].TestDate;
            // TestDate is cut to its first 10 characters; shorter values are shown whole.
            if (date.length > 10)
                date = date.substring(0, 10);
            (hodler.itemView.findViewById<View>(R.id.tv_itemHtBt_CheckDate) as TextView).text = date;
        }
        // The checkbox image is set on every bind, in both branches, so a recycled view never
        // keeps another row's checked state.
        if (mProjects!!.mstrArrFileGJ[position].bGjSel)
            (hodler.itemView.findViewById<View>(R.id.iv_itemHtBt_Choice) as ImageView).setBackgroundResource(R.mipmap.checkbox_all_true)
        else
            (hodler.itemView.findViewById<View>(R.id.iv_itemHtBt_Choice) as ImageView).setBackgroundResource(
                R.mipmap.checkbox_false
            )
        // The click handler captures the bind-time position. Each tap redraws all rows, so every
        // handler is rebound with a current position.
        hodler.itemView.findViewById<View>(R.id.ll_itemHtBt_itemView)
            .setOnClickListener { setCbNidxClick(position) }
    }

    private fun setCbNidxClick(position: Int) {
        mProjects!!.mstrArrFileGJ[position].bGjSel = !mProjects!!.mstrArrFileGJ[position].bGjSel
        // Worked example: with 3 entries, 2 selected after the flip gives selCount 2 and noCount
        // 1, so nIsSelect becomes 1. All 3 selected gives 2, and none selected gives 0.
        var selCount = 0
        var noCount = 0
        for (b in mProjects!!.mstrArrFileGJ) {
            if (b.bGjSel) selCount++ else noCount++
        }
        if (selCount == mProjects!!.mstrArrFileGJ.size) //如果全部都选中
            mProjects!!.nIsSelect = 2
        if (selCount > 0 && noCount > 0) //部分选中
            mProjects!!.nIsSelect = 1
        if (noCount == mProjects!!.mstrArrFileGJ.size) //如果全部都没选中
            mProjects!!.nIsSelect = 0
        // Throws if setOnHtBtListener was never called. The listener receives the row's new
        // selection state before the list is redrawn.
        onHtBTListener!!.onChoiceItem(mProjects!!.mstrArrFileGJ[position].bGjSel, position)
        notifyDataSetChanged()
    }

    class HTBTHodler(itemView: View) : RecyclerView.ViewHolder(itemView)
    fun setOnHtBtListener(onHtBTListener: OnHtBTlistener) {
        this.onHtBTListener = onHtBTListener
    }

    interface OnHtBTlistener {
        fun onChoiceItem(isChoice: Boolean, position: Int)
    }
}
