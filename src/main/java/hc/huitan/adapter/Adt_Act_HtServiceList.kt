/*
 * Shows a list of service name strings in a RecyclerView, one row per string, and reports delete
 * taps to a listener. setData replaces the list and redraws every row. Each bound row shows its
 * state view only when Const_HTTestPara.HTSHISHISERVICES contains that row's name. The delete
 * callback receives the position captured when the row was bound, so the receiver maps it back to
 * the list it passed in.
 */
package hc.huitan.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import hc.R
import hc.huitan.constant.Const_HTTestPara

class Adt_Act_HtServiceList(var context: Context) : RecyclerView.Adapter<Adt_Act_HtServiceList.HtSerHolder>() {
    private var data: List<String>? = ArrayList()
    private var onItemClick: OnItemClick? = null
    fun setData(data: List<String>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HtSerHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adt_act_htserverlist, parent, false)
        return HtSerHolder(view)
    }

    override fun getItemCount(): Int {
        return if (data == null) 0 else data!!.size
    }

    override fun onBindViewHolder(hodler: HtSerHolder, position: Int) {
        val b = Const_HTTestPara.HTSHISHISERVICES.contains(data!![position])
        // INVISIBLE rather than GONE keeps the state view's space, so rows lay out the same
        // whether or not the name is in the set.
        hodler.itemView.findViewById<View>(R.id.tv_itemHtSer_state).visibility = (if (b) View.VISIBLE else View.INVISIBLE
        )
        (hodler.itemView.findViewById<View>(R.id.tv_itemHtSer_name) as TextView).text = data!![position]
        hodler.itemView.findViewById<View>(R.id.ll_itemHtSer_del).setOnClickListener {
            // Delete taps are ignored while no listener is registered.
            if (onItemClick != null) onItemClick!!.onDel(
                position
            )
        }
    }

    class HtSerHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    fun setOnItemClick(onItemClick: OnItemClick?) {
        this.onItemClick = onItemClick
    }

    interface OnItemClick {
        //点击事件
        fun onDel(position: Int)
    }
}
