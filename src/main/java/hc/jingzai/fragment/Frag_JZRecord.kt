/*
 * Shows the current pile test record in one of 14 switchable panels: eight curve views and six
 * list or grid tables, all read from the Bean_PileData singleton. initView binds the panels and
 * their radio buttons into two parallel arrays indexed 0 to 13, picks a default panel, and calls
 * refreshUI, which guards initTable against nested runs. initTable decides which buttons are
 * visible for the active spec in CollectParSet_Formal, feeds every curve view, creates each list
 * adapter on the first run and pushes new data on later runs, and rebuilds the load and unload
 * grids cell by cell. The four horizontal scroll views of those grids all report to this fragment,
 * which keeps them at one shared offset. New record data arrives through an EventBus event
 * registered in lazyLoad, and the panels are redrawn when the fragment is shown again or when the
 * enlarged view returns.
 */
package hc.jingzai.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.util.Log
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import com.google.gson.Gson

import hc.R
import hc.acommon.base.BaseFragmentY
import hc.acommon.utils.Util_Display
import hc.jingzai.ZView.View_Curvejz
import hc.jingzai.ZView.View_HorizontalScrollView
import hc.jingzai.activity.Act_JZTestRecords
import hc.jingzai.adapter.Adt_Frag_JZTestRecord__LogB
import hc.jingzai.adapter.Adt_HuiZhongBiao1
import hc.jingzai.adapter.Adt_HuiZhongBiao2
import hc.jingzai.adapter.Adt_HuiZhongBiao3
import hc.jingzai.adapter.Adt_HuiZhongBiao4
import hc.jingzai.adapter.Adt_Log
import hc.jingzai.adapter.Adt_XiangCeBiao
import hc.jingzai.adapter.Adt_YuanShiJiLvBiao
import hc.jingzai.bean.Bean_Collect_ErroLog
import hc.jingzai.bean.Bean_PileData
import hc.jingzai.bean.Bean_ZhuJiInfo
import hc.jingzai.bean.JZPileInfo
import hc.jingzai.constant.Const_JZPara
import hc.jingzai.math.Cal_GuiFan
import hc.jingzai.math.Cal_QuXianData
import hc.jingzai.math.Cal_TableListData

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The scroll-change listener interface and setOnScrollChangeListener, both used by the grid
 * builders, exist only from API 23 (M), so the whole fragment is limited to that level.
 */
@RequiresApi(Build.VERSION_CODES.M)
class Frag_JZRecord : BaseFragmentY(), View.OnScrollChangeListener {

    /**
     * Re-entry flag for refreshUI: true only while initTable runs, and cleared in its finally
     * block.
     */
    private var bRfreshUI = false
    /**
     * Four summary adapters. Exactly one of them is bound to lv_hzb, chosen by the spec branch in
     * initTable. Each one is created the first time its branch runs and is then reused, receiving
     * fresh lists through setHuiZongData.
     */
    private var huizong1: Adt_HuiZhongBiao1? = null
    private var huizong2: Adt_HuiZhongBiao2? = null
    private var huizong3: Adt_HuiZhongBiao3? = null
    private var huizong4: Adt_HuiZhongBiao4? = null
    /**
     * Adapter for the RecyclerView lv_logb, fed with the singleton's collect log list.
     */
    private var mLogAdapter: Adt_Frag_JZTestRecord__LogB? = null
    /**
     * Adapter for the collapsible listLog RecyclerView; it shows this fragment's copy of the error
     * list.
     */
    private var mLogAdapterTwo: Adt_Log? = null
    private var mXiangCeAdapter: Adt_XiangCeBiao? = null
    private var mYSJLAdapter: Adt_YuanShiJiLvBiao? = null
    /**
     * Index of the panel now on screen. One value indexes mViews, mRadioButton and the current
     * title array.
     */
    private var mnType = 0
    /**
     * Default panel index. It is written as a side effect each time the quXianTitleArr getter
     * runs, so reading that property also resets this value.
     */
    private var showIndex = 0

    /**
     * Fragment-owned copy of the singleton's error list. initTable clears and refills it on every
     * run before handing it to mLogAdapterTwo.
     */
    var CollectErroList = ArrayList<Bean_Collect_ErroLog>()
    /**
     * The order here is required. Both arrays are filled before showTable runs, because showTable
     * dereferences every mViews slot with !!. The title getter is read before showTable(showIndex)
     * so that showIndex already holds the default for the current spec.
     */
    override fun initView() {
        // Slots 0 to 7 hold the curve views and slots 8 to 13 hold the table containers. These
        // positions match the radio buttons below and the entries of the title arrays.
        mViews[0] = view!!.findViewById<View>(R.id.view_XSCurve) as View_Curvejz
        mViews[1] = view!!.findViewById<View>(R.id.view_LGXCurve) as View_Curvejz
        mViews[2] = view!!.findViewById<View>(R.id.view_LGTCurve) as View_Curvejz
        mViews[3] = view!!.findViewById<View>(R.id.view_FSCurve) as View_Curvejz
        mViews[4] = view!!.findViewById<View>(R.id.view_SePSpCurve) as View_Curvejz
        mViews[5] = view!!.findViewById<View>(R.id.view_HtY0Curve) as View_Curvejz
        mViews[6] = view!!.findViewById<View>(R.id.view_Hy0HCurve) as View_Curvejz
        mViews[7] = view!!.findViewById<View>(R.id.view_QsCurve) as View_Curvejz
        mViews[8] = view!!.findViewById<View>(R.id.ic_hzb)
        mViews[9] = view!!.findViewById<View>(R.id.ic_ysjl)
        mViews[10] = view!!.findViewById<View>(R.id.ic_xcb)
        mViews[11] = view!!.findViewById<View>(R.id.ic_jjxqb)
        mViews[12] = view!!.findViewById<View>(R.id.ic_xjxqb)
        mViews[13] = view!!.findViewById<View>(R.id.ic_logb)
        // Radio buttons use the same 0 to 13 indices as mViews, so mRadioButton[k] selects panel
        // k.
        mRadioButton[0] = view!!.findViewById<View>(R.id.rb_sTable) as RadioButton
        mRadioButton[1] = view!!.findViewById<View>(R.id.rb_lgQTable) as RadioButton
        mRadioButton[2] = view!!.findViewById<View>(R.id.rb_lgtTable) as RadioButton
        mRadioButton[3] = view!!.findViewById<View>(R.id.rb_fsTable) as RadioButton
        mRadioButton[4] = view!!.findViewById<View>(R.id.rb_sepspTable) as RadioButton
        mRadioButton[5] = view!!.findViewById<View>(R.id.rb_hty0Table) as RadioButton
        mRadioButton[6] = view!!.findViewById<View>(R.id.rb_hy0hTable) as RadioButton
        mRadioButton[7] = view!!.findViewById<View>(R.id.rb_QSTable) as RadioButton
        mRadioButton[8] = view!!.findViewById<View>(R.id.rb_HuiZongTable) as RadioButton
        mRadioButton[9] = view!!.findViewById<View>(R.id.rb_OldRecordTable) as RadioButton
        mRadioButton[10] = view!!.findViewById<View>(R.id.rb_XiangCeTable) as RadioButton
        mRadioButton[11] = view!!.findViewById<View>(R.id.rb_JiaZaiTable) as RadioButton
        mRadioButton[12] = view!!.findViewById<View>(R.id.rb_XieZaiTable) as RadioButton
        mRadioButton[13] = view!!.findViewById<View>(R.id.rb_LogTable) as RadioButton
        // Evaluated only for its side effect of setting showIndex; the returned array is
        // discarded.
        quXianTitleArr
        showTable(showIndex)
        // Checks the default button by hand, because showTable only switches the visible panel and
        // does not touch the radio group.
        mRadioButton[showIndex]!!.isChecked = true;
        // The first draw goes through refreshUI, so a failure in initTable is logged instead of
        // crashing view setup.
        refreshUI()
        initClick()

    }

    private val mViews = arrayOfNulls<View>(14)
    private val mRadioButton = arrayOfNulls<RadioButton>(14)

    /**
     * Each button's click calls showTable with that button's own array index. The enlarge button
     * opens Act_JZTestRecords with request code 1, and onActivityResult uses what that activity
     * returns.
     */
    private fun initClick() {
        (view!!.findViewById<View>(R.id.rb_sTable) as RadioButton).setOnClickListener { showTable(0) }
        (view!!.findViewById<View>(R.id.rb_lgQTable) as RadioButton).setOnClickListener { showTable(1) }
        (view!!.findViewById<View>(R.id.rb_lgtTable) as RadioButton).setOnClickListener { showTable(2) }
        (view!!.findViewById<View>(R.id.rb_fsTable) as RadioButton).setOnClickListener { showTable(3) }
        (view!!.findViewById<View>(R.id.rb_sepspTable) as RadioButton).setOnClickListener { showTable(4) }
        (view!!.findViewById<View>(R.id.rb_hty0Table) as RadioButton).setOnClickListener { showTable(5) }
        (view!!.findViewById<View>(R.id.rb_hy0hTable) as RadioButton).setOnClickListener { showTable(6) }
        (view!!.findViewById<View>(R.id.rb_QSTable) as RadioButton).setOnClickListener { showTable(7) }
        (view!!.findViewById<View>(R.id.rb_HuiZongTable) as RadioButton).setOnClickListener { showTable(8) }
        (view!!.findViewById<View>(R.id.rb_OldRecordTable) as RadioButton).setOnClickListener { showTable(9) }
        (view!!.findViewById<View>(R.id.rb_XiangCeTable) as RadioButton).setOnClickListener { showTable(10) }
        (view!!.findViewById<View>(R.id.rb_JiaZaiTable) as RadioButton).setOnClickListener { showTable(11) }
        (view!!.findViewById<View>(R.id.rb_XieZaiTable) as RadioButton).setOnClickListener { showTable(12) }
        (view!!.findViewById<View>(R.id.rb_LogTable) as RadioButton).setOnClickListener { showTable(13) }
        // The extra carries the title text now shown, not a number. onActivityResult later matches
        // the returned title against the title array to find the panel index.
        view!!.findViewById<View>(R.id.iv_FangDa).setOnClickListener {
            val intent = Intent(getContext(), Act_JZTestRecords::class.java)
            val titleView = view!!.findViewById<View>(R.id.tv_TableTitle) as TextView
            intent.putExtra("jz_testrecord_view_index", titleView.text.toString())
            startActivityForResult(intent, 1)
        }
    }

    /**
     * 初始化曲线表格
     */
    private fun initTable() {

        // Button visibility and the title arrays are settled first, so the rest of the method
        // works with the panel set of the current spec.
        initTableView()

        var LgQZpHPos: Int
        var LgtZpHPos: Int
        var XsZpHPos: Int

        // For self-balancing specs, the Q-s, lgQ and lgt curves are computed with the _2 position
        // constants; every other spec uses the plain constants.
        if (Cal_GuiFan.isZiPingHeng(Bean_PileData.getInstance().CollectParSet_Formal)) {
            XsZpHPos = Const_JZPara.QuXian_Xs_2
            LgQZpHPos = Const_JZPara.QuXian_lgX_2
            LgtZpHPos = Const_JZPara.QuXian_lgT_2
        } else {
            XsZpHPos = Const_JZPara.QuXian_Xs
            LgQZpHPos = Const_JZPara.QuXian_lgX
            LgtZpHPos = Const_JZPara.QuXian_lgT
        }
        // 绘制Q-s曲线
        view!!.findViewById<View_Curvejz>(R.id.view_XSCurve).setCurveData(Cal_QuXianData.CalQuXianData(XsZpHPos))
        // lgQ-s曲线
        view!!.findViewById<View_Curvejz>(R.id.view_LGXCurve).setCurveData(Cal_QuXianData.CalQuXianLgXData(LgQZpHPos))
        //绘制lgt-s曲线
        view!!.findViewById<View_Curvejz>(R.id.view_LGTCurve).setCurveData(Cal_QuXianData.CalQuXianLgtData(LgtZpHPos))
        //绘制F-s曲线
        view!!.findViewById<View_Curvejz>(R.id.view_FSCurve).setCurveData(Cal_QuXianData.CalFsData())
        //绘制Sp-Se曲线
        view!!.findViewById<View_Curvejz>(R.id.view_SePSpCurve).setCurveData(Cal_QuXianData.CalSePSpData())
        //绘制t-Y0曲线
        view!!.findViewById<View_Curvejz>(R.id.view_HtY0Curve).setCurveData(Cal_QuXianData.CalHtY0Data())
        //绘制T-Y0/H曲线
        view!!.findViewById<View_Curvejz>(R.id.view_Hy0HCurve).setCurveData(Cal_QuXianData.CalHY0HData());
        //绘制等效Q-s曲线
        view!!.findViewById<View_Curvejz>(R.id.view_QsCurve).setCurveData(Cal_QuXianData.CalDXQsData())
        //绘制汇总表
        if (Cal_GuiFan.isShuiPingDuoXunHuan(Bean_PileData.getInstance().CollectParSet_Formal)) {
            // The first time this branch runs, it binds the adapter and shows only layout_sec2.
            // Later runs only replace the data, so the section visibility set here stays as it is.
            if (huizong3 == null) {
                huizong3 = Adt_HuiZhongBiao3(context, Cal_TableListData.getHuiZhongList_ShuiPingDuoXunHuan())
                view!!.findViewById<ListView>(R.id.lv_hzb).adapter = huizong3
                view!!.findViewById<View>(R.id.layout_sec1).visibility = View.GONE
                view!!.findViewById<View>(R.id.layout_sec2).visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.layout_sec3).visibility = View.GONE
            } else {
                huizong3!!.setHuiZongData(Cal_TableListData.getHuiZhongList_ShuiPingDuoXunHuan())
            }
        } else if (Cal_GuiFan.isZiPingHeng(Bean_PileData.getInstance().CollectParSet_Formal)) {
            // The self-balancing summary shows only layout_sec3 and uses the same getHuiZhongList
            // source as the single-cycle adapter.
            if (huizong4 == null) {
                huizong4 = Adt_HuiZhongBiao4(context, Cal_TableListData.getHuiZhongList())
                view!!.findViewById<ListView>(R.id.lv_hzb).adapter = huizong4
                view!!.findViewById<View>(R.id.layout_sec1).visibility = View.GONE
                view!!.findViewById<View>(R.id.layout_sec2).visibility = View.GONE
                view!!.findViewById<View>(R.id.layout_sec3).visibility = View.VISIBLE
            } else {
                huizong4!!.setHuiZongData(Cal_TableListData.getHuiZhongList())
            }
        } else if (Cal_GuiFan.isMaoGanDuoXunHuan(Bean_PileData.getInstance().CollectParSet_Formal)) {
            // The unit header is set on every refresh and is then overwritten below with the
            // fixed tension label.
            view!!.findViewById<TextView>(R.id.mTv_Unit).text = Cal_QuXianData.CalHuiZhongTitleUnit()
            // On first creation, the multi-cycle anchor summary shows layout_sec1 together with
            // the extra cycle and load columns and their divider lines. That column set is unique
            // to this branch.
            if (huizong2 == null) {
                huizong2 = Adt_HuiZhongBiao2(context, Cal_TableListData.getHuiZhongList_TuChengMaoGanJiBen())
                view!!.findViewById<ListView>(R.id.lv_hzb).adapter = huizong2
                view!!.findViewById<View>(R.id.layout_sec1).visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.layout_sec2).visibility = View.GONE
                view!!.findViewById<View>(R.id.layout_sec3).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.mTvXunHuan).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.mTvJiaHe).visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.mLineXunHuan).visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.mLineJiaHe).visibility = View.VISIBLE
                // Anchor specs relabel the settlement header when the adapter is first created;
                // the unit header is relabelled on every refresh.
                view!!.findViewById<TextView>(R.id.mTvChengJiang).text = "位移(mm)"
                view!!.findViewById<TextView>(R.id.mTv_Unit).text = "拉力(kN)"
            } else {
                // Later refreshes keep the columns set at creation and only refresh the rows and
                // the unit header.
                huizong2!!.setHuiZongData(Cal_TableListData.getHuiZhongList_TuChengMaoGanJiBen())
                view!!.findViewById<TextView>(R.id.mTv_Unit).text = "拉力(kN)"
            }
        } else if (Cal_GuiFan.isMaoGanDanXunHuan(Bean_PileData.getInstance().CollectParSet_Formal)) {
            // Single-cycle anchor spec: the unit header gets the computed title first. The adapter
            // is shared with the default branch below, so whichever branch runs first decides the
            // column layout.
            view!!.findViewById<TextView>(R.id.mTv_Unit).text = Cal_QuXianData.CalHuiZhongTitleUnit()
            if (huizong1 == null) {
                huizong1 = Adt_HuiZhongBiao1(context, Cal_TableListData.getHuiZhongList())
                view!!.findViewById<ListView>(R.id.lv_hzb).adapter = huizong1
                view!!.findViewById<View>(R.id.layout_sec1).visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.layout_sec2).visibility = View.GONE
                view!!.findViewById<View>(R.id.layout_sec3).visibility = View.GONE
                // In contrast with the multi-cycle branch, the cycle and load columns and their
                // dividers are hidden.
                view!!.findViewById<TextView>(R.id.mTvXunHuan).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.mTvJiaHe).visibility = View.GONE
                view!!.findViewById<View>(R.id.mLineXunHuan).visibility = View.GONE
                view!!.findViewById<View>(R.id.mLineJiaHe).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.mTvChengJiang).text = "位移(mm)"
                view!!.findViewById<TextView>(R.id.mTv_Unit).text = "拉力(kN)"

            } else {
                huizong1!!.setHuiZongData(Cal_TableListData.getHuiZhongList())
                view!!.findViewById<TextView>(R.id.mTv_Unit).text = "拉力(kN)"
            }
        } else {
            // Default spec. It takes the same huizong1 adapter and layout as the single-cycle
            // anchor branch but keeps the computed unit text and does not relabel the settlement
            // header.
            view!!.findViewById<TextView>(R.id.mTv_Unit).text = Cal_QuXianData.CalHuiZhongTitleUnit()
            if (huizong1 == null) {
                huizong1 = Adt_HuiZhongBiao1(context, Cal_TableListData.getHuiZhongList())
                view!!.findViewById<ListView>(R.id.lv_hzb).adapter = huizong1
                view!!.findViewById<View>(R.id.layout_sec1).visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.layout_sec2).visibility = View.GONE
                view!!.findViewById<View>(R.id.layout_sec3).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.mTvXunHuan).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.mTvJiaHe).visibility = View.GONE
                view!!.findViewById<View>(R.id.mLineXunHuan).visibility = View.GONE
                view!!.findViewById<View>(R.id.mLineJiaHe).visibility = View.GONE

            } else {
                huizong1!!.setHuiZongData(Cal_TableListData.getHuiZhongList())
            }
        }
        //绘制原始记录表
        if (mYSJLAdapter == null) {
            // The record adapter receives the activity, the row list and the whole singleton.
            mYSJLAdapter = Adt_YuanShiJiLvBiao(activity, Cal_TableListData.getYuanShiList(), Bean_PileData.getInstance())
            view!!.findViewById<ListView>(R.id.lv_YSJL).adapter = mYSJLAdapter
            // Must run after the adapter is assigned, because refreshYsjlbWeiyi reads
            // mYSJLAdapter!!.count to scroll to the last row.
            refreshYsjlbWeiyi()
        } else {
            // The new data is set before the header refresh and the scroll to the last row, so
            // the selection uses the current row count.
            mYSJLAdapter!!.setYSJLData(Cal_TableListData.getYuanShiList(), Bean_PileData.getInstance())
            refreshYsjlbWeiyi()
        }
        //绘制详测表
        if (mXiangCeAdapter == null) {
            // The detail grid adapter is built from Cal_TableListData.getXiangCeRowAndColumn() on
            // the first run only.
            mXiangCeAdapter = Adt_XiangCeBiao(activity, Cal_TableListData.getXiangCeRowAndColumn())
            view!!.findViewById<ListView>(R.id.mList).adapter = mXiangCeAdapter
        } else {
            // Later refreshes pass no new data and only ask the list to redraw from what the
            // adapter already holds.
            mXiangCeAdapter!!.notifyDataSetChanged()
        }
        //绘制试验日志
        if (mLogAdapter == null) {
            // The RecyclerView is configured through initRV before its adapter is attached.
            mLogAdapter = Adt_Frag_JZTestRecord__LogB(activity, Bean_PileData.getInstance().getCollectLogList())
            initRV(view!!.findViewById<View>(R.id.lv_logb) as RecyclerView, 1, activity)
            view!!.findViewById<RecyclerView>(R.id.lv_logb).adapter = mLogAdapter
        } else {
            // Later runs hand the adapter the singleton's current collect log list.
            mLogAdapter!!.setDevData(Bean_PileData.getInstance().getCollectLogList())
        }
        // The click listener is set again on every refresh and replaces the previous one. It
        // toggles listLog between GONE and VISIBLE and swaps the arrow icon to match.
        view!!.findViewById<RelativeLayout>(R.id.btnLog).setOnClickListener {
            if (view!!.findViewById<RecyclerView>(R.id.listLog).visibility == View.GONE) {
                view!!.findViewById<RecyclerView>(R.id.listLog).visibility = View.VISIBLE
                view!!.findViewById<ImageView>(R.id.btnLogExpand).setImageResource(R.mipmap.arrow_top)
            } else {
                view!!.findViewById<RecyclerView>(R.id.listLog).visibility = View.GONE
                view!!.findViewById<ImageView>(R.id.btnLogExpand).setImageResource(R.mipmap.arrow_down)
            }
        }
        // Created and attached once; on every run it receives the refilled CollectErroList below.
        if (mLogAdapterTwo == null) {
            mLogAdapterTwo = Adt_Log(activity)
            initRV(view!!.findViewById<View>(R.id.listLog) as RecyclerView, 1, activity)
            view!!.findViewById<RecyclerView>(R.id.listLog).adapter = mLogAdapterTwo
        }
        // Clearing and then copying means the adapter sees exactly the singleton's current errors,
        // with no duplicates carried over from earlier refreshes.
        CollectErroList.clear()
        CollectErroList.addAll(Bean_PileData.getInstance().CollectErroList)
        mLogAdapterTwo!!.setDevData(CollectErroList)
        /**
         * 绘制加载表
         * */
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 6) {
            // Reached when GuiFANType is 1 and GuiFAN is 6: the load grid is built by the
            // multi-cycle builder.
            drawJiaZaiDuoXunHuan()
        } else if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1) {
            // Still GuiFANType 1: GuiFAN 7 selects the grid with paired data cells, and any other
            // value selects the plain grid.
            if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 7) {
                drawJiaZaiZiPingHeng()
            } else {
                initJiaZaiTable()
            }
        } else {
            // Every other GuiFANType uses the plain load grid.
            initJiaZaiTable()
        }
        /**
         * 绘制卸载表
         * */
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1) {
            // The unload side has no special case for GuiFAN 6, so that spec gets the plain unload
            // grid.
            if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 7) {
                drawXieZaiZiPingHeng()
            } else {
                initXieZaiTable()
            }
        } else {
            initXieZaiTable()
        }
        // The first three button labels come from Cal_QuXianData, overriding the layout text. The
        // empty-string prefix turns each array element into a String.
        mRadioButton[0]!!.text = "" + Cal_QuXianData.getQuXianTitleArr()[0]
        mRadioButton[1]!!.text = "" + Cal_QuXianData.getQuXianTitleArr()[1]
        mRadioButton[2]!!.text = "" + Cal_QuXianData.getQuXianTitleArr()[2]
    }

    /**
     * Prepares the header row of the original record list. It hides each of the eight displacement
     * columns whose channel is switched off, picks settlement or displacement wording by spec,
     * shows one extra column for two specs, and scrolls to the newest row.
     */
    private fun refreshYsjlbWeiyi() {
        // Channel k is read from row k-1 of WeiYiTDSet. A first entry of 0 hides that header; for
        // example, if getWeiYiTDSet()[2][0] is 0, mEt_WeiYi3 is hidden.
        view!!.findViewById<TextView>(R.id.mEt_WeiYi1).visibility = if (Bean_PileData.getInstance().CollectCQGSet.getWeiYiTDSet()[0][0] == 0) View.GONE else View.VISIBLE
        view!!.findViewById<TextView>(R.id.mEt_WeiYi2).visibility = if (Bean_PileData.getInstance().CollectCQGSet.getWeiYiTDSet()[1][0] == 0) View.GONE else View.VISIBLE
        view!!.findViewById<TextView>(R.id.mEt_WeiYi3).visibility = if (Bean_PileData.getInstance().CollectCQGSet.getWeiYiTDSet()[2][0] == 0) View.GONE else View.VISIBLE
        view!!.findViewById<TextView>(R.id.mEt_WeiYi4).visibility = if (Bean_PileData.getInstance().CollectCQGSet.getWeiYiTDSet()[3][0] == 0) View.GONE else View.VISIBLE
        view!!.findViewById<TextView>(R.id.mEt_WeiYi5).visibility = if (Bean_PileData.getInstance().CollectCQGSet.getWeiYiTDSet()[4][0] == 0) View.GONE else View.VISIBLE
        view!!.findViewById<TextView>(R.id.mEt_WeiYi6).visibility = if (Bean_PileData.getInstance().CollectCQGSet.getWeiYiTDSet()[5][0] == 0) View.GONE else View.VISIBLE
        view!!.findViewById<TextView>(R.id.mEt_WeiYi7).visibility = if (Bean_PileData.getInstance().CollectCQGSet.getWeiYiTDSet()[6][0] == 0) View.GONE else View.VISIBLE
        view!!.findViewById<TextView>(R.id.mEt_WeiYi8).visibility = if (Bean_PileData.getInstance().CollectCQGSet.getWeiYiTDSet()[7][0] == 0) View.GONE else View.VISIBLE
        // Both load headers get their unit text from CalYuanShiTitleUnit, called with the two mode
        // constants of Cal_QuXianData.
        view!!.findViewById<TextView>(R.id.mEt_LiLunHeZai).text = Cal_QuXianData.CalYuanShiTitleUnit(Cal_QuXianData.理论)
        view!!.findViewById<TextView>(R.id.mEt_ShiCeHeZai).text = Cal_QuXianData.CalYuanShiTitleUnit(Cal_QuXianData.实测)
        // Foundation-type specs use settlement labels for the average and for all eight channels;
        // every other spec uses displacement labels.
        if (Cal_GuiFan.isDiJiGuiFan(Bean_PileData.getInstance().getCollectParSet_Formal())) {
            view!!.findViewById<TextView>(R.id.mEt_WeiYiAvg).text = "平均沉降"
            view!!.findViewById<TextView>(R.id.mEt_WeiYi1).text = "沉降1"
            view!!.findViewById<TextView>(R.id.mEt_WeiYi2).text = "沉降2"
            view!!.findViewById<TextView>(R.id.mEt_WeiYi3).text = "沉降3"
            view!!.findViewById<TextView>(R.id.mEt_WeiYi4).text = "沉降4"
            view!!.findViewById<TextView>(R.id.mEt_WeiYi5).text = "沉降5"
            view!!.findViewById<TextView>(R.id.mEt_WeiYi6).text = "沉降6"
            view!!.findViewById<TextView>(R.id.mEt_WeiYi7).text = "沉降7"
            view!!.findViewById<TextView>(R.id.mEt_WeiYi8).text = "沉降8"
        } else {
            view!!.findViewById<TextView>(R.id.mEt_WeiYiAvg).text = "平均位移"
            view!!.findViewById<TextView>(R.id.mEt_WeiYi1).text = "位移1"
            view!!.findViewById<TextView>(R.id.mEt_WeiYi2).text = "位移2"
            view!!.findViewById<TextView>(R.id.mEt_WeiYi3).text = "位移3"
            view!!.findViewById<TextView>(R.id.mEt_WeiYi4).text = "位移4"
            view!!.findViewById<TextView>(R.id.mEt_WeiYi5).text = "位移5"
            view!!.findViewById<TextView>(R.id.mEt_WeiYi6).text = "位移6"
            view!!.findViewById<TextView>(R.id.mEt_WeiYi7).text = "位移7"
            view!!.findViewById<TextView>(R.id.mEt_WeiYi8).text = "位移8"
        }
        // The extra column appears only for GuiFANType 1 with GuiFAN 6 or 7, the same two specs
        // that get their own load grid builders in initTable.
        var show = false
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().CollectParSet_Formal.getGuiFAN() == 6) {
            show = true
        } else if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().CollectParSet_Formal.getGuiFAN() == 7) {
            show = true
        }
        view!!.findViewById<TextView>(R.id.mEt_ShangZhuangShangBa).visibility = if (show) View.VISIBLE else View.GONE
        // Selects the last row (count minus 1) so the newest reading is in view after each
        // refresh.
        view!!.findViewById<ListView>(R.id.lv_YSJL).setSelection(mYSJLAdapter!!.count - 1)

    }

    /**
     * Rebuilds the three title arrays and sets panel and button visibility for the active spec.
     * When isShowTestLog is "1", the arrays have 13 entries without the log title, and the log
     * panel and its button are hidden. Otherwise the arrays have 14 entries.
     */
    private fun initTableView() {
        //判断是否显示试验日志
        if (JZPileInfo.getInstance().isShowTestLog == "1") {
            ARR_QS = arrayOf<String>("Q-s曲线", "s-lgQ曲线", "s-lgt曲线", "F-s 曲线", "Se-P-Sp 曲线", "H-t-Y0 曲线", "H-△Y0/△H 曲线", "等效Q-s曲线", "数据汇总表", "原始记录表", "详测表", "加载详测表", "卸载详测表")
            ARR_PS = arrayOf<String>("P-s曲线", "s-lgP曲线", "s-lgt曲线", "F-s 曲线", "Se-P-Sp 曲线", "H-t-Y0 曲线", "H-△Y0/△H 曲线", "等效Q-s曲线", "数据汇总表", "原始记录表", "详测表", "加载详测表", "卸载详测表")
            ARR_US = arrayOf<String>("U-δ曲线", "δ-lgP曲线", "δ-lgt曲线", "F-s 曲线", "Se-P-Sp 曲线", "H-t-Y0 曲线", "H-△Y0/△H 曲线", "等效Q-s曲线", "数据汇总表", "原始记录表", "详测表", "加载详测表", "卸载详测表")
            // While the log panel is still visible, the getter is read again only to reset
            // showIndex before that panel is hidden.
            if (Bean_PileData.getInstance() != null) {
                if (mViews[13]!!.visibility == View.VISIBLE) {
                    quXianTitleArr
                }
            }
            mViews[13]!!.visibility = View.GONE
            mRadioButton[13]!!.visibility = View.GONE
        } else {
            ARR_QS = arrayOf<String>("Q-s曲线", "s-lgQ曲线", "s-lgt曲线", "F-s 曲线", "Se-P-Sp 曲线", "H-t-Y0 曲线", "H-△Y0/△H 曲线", "等效Q-s曲线", "数据汇总表", "原始记录表", "详测表", "加载详测表", "卸载详测表", "试验日志")
            ARR_PS = arrayOf<String>("P-s曲线", "s-lgP曲线", "s-lgt曲线", "F-s 曲线", "Se-P-Sp 曲线", "H-t-Y0 曲线", "H-△Y0/△H 曲线", "等效Q-s曲线", "数据汇总表", "原始记录表", "详测表", "加载详测表", "卸载详测表", "试验日志")
            ARR_US = arrayOf<String>("U-δ曲线", "δ-lgP曲线", "δ-lgt曲线", "F-s 曲线", "Se-P-Sp 曲线", "H-t-Y0 曲线", "H-△Y0/△H 曲线", "等效Q-s曲线", "数据汇总表", "原始记录表", "详测表", "加载详测表", "卸载详测表", "试验日志")
            // With the log enabled, its panel stays visible only if it is the selected panel,
            // while its button is always shown.
            mViews[13]!!.visibility = if (mnType == 13) View.VISIBLE else View.GONE
            mRadioButton[13]!!.visibility = View.VISIBLE
        }
        //自平衡时才显示等效Q-s曲线
        view!!.findViewById<RadioButton>(R.id.rb_QSTable).visibility = if (Cal_GuiFan.isZiPingHeng(Bean_PileData.getInstance().CollectParSet_Formal)) View.VISIBLE else View.GONE
        // The branches are checked in order and the first match wins. Buttons left visible per
        // spec: MaoGanDuoXunHuan 3, 4, 8, 9, 10; MaoGanDanXunHuan 3, 8, 9, 10; ShuiPingDuoXunHuan
        // 5, 6, 8, 9, 11; default 0, 1, 2, 8, 9, 11, 12. Each set includes the default index that
        // the title getter gives for that spec (3, 3, 5 and 0).
        if (Cal_GuiFan.isMaoGanDuoXunHuan(Bean_PileData.getInstance().CollectParSet_Formal)) {
            //隐藏加载卸载界面
            view!!.findViewById<RadioButton>(R.id.rb_JiaZaiTable).visibility = View.GONE
            view!!.findViewById<RadioButton>(R.id.rb_XieZaiTable).visibility = View.GONE
            //显示详测表 汇总表 原始记录表
            view!!.findViewById<RadioButton>(R.id.rb_XiangCeTable).visibility = View.VISIBLE
            view!!.findViewById<RadioButton>(R.id.rb_HuiZongTable).visibility = View.VISIBLE
            view!!.findViewById<RadioButton>(R.id.rb_OldRecordTable).visibility = View.VISIBLE
            view!!.findViewById<RadioButton>(R.id.rb_sTable).visibility = View.GONE
            view!!.findViewById<RadioButton>(R.id.rb_lgQTable).visibility = View.GONE
            view!!.findViewById<RadioButton>(R.id.rb_lgtTable).visibility = View.GONE
            view!!.findViewById<RadioButton>(R.id.rb_fsTable).visibility = View.VISIBLE
            view!!.findViewById<RadioButton>(R.id.rb_sepspTable).visibility = View.VISIBLE
            view!!.findViewById<RadioButton>(R.id.rb_hty0Table).visibility = View.GONE
            view!!.findViewById<RadioButton>(R.id.rb_hy0hTable).visibility = View.GONE
        } else if (Cal_GuiFan.isMaoGanDanXunHuan(Bean_PileData.getInstance().CollectParSet_Formal)) {
            //隐藏加载卸载界面
            view!!.findViewById<RadioButton>(R.id.rb_JiaZaiTable).visibility = View.GONE
            view!!.findViewById<RadioButton>(R.id.rb_XieZaiTable).visibility = View.GONE
            //显示详测表 汇总表 原始记录表
            view!!.findViewById<RadioButton>(R.id.rb_XiangCeTable).visibility = View.VISIBLE
            view!!.findViewById<RadioButton>(R.id.rb_HuiZongTable).visibility = View.VISIBLE
            view!!.findViewById<RadioButton>(R.id.rb_OldRecordTable).visibility = View.VISIBLE
            view!!.findViewById<RadioButton>(R.id.rb_sTable).visibility = View.GONE
            view!!.findViewById<RadioButton>(R.id.rb_lgQTable).visibility = View.GONE
            view!!.findViewById<RadioButton>(R.id.rb_lgtTable).visibility = View.GONE
            view!!.findViewById<RadioButton>(R.id.rb_fsTable).visibility = View.VISIBLE
            view!!.findViewById<RadioButton>(R.id.rb_sepspTable).visibility = View.GONE
            view!!.findViewById<RadioButton>(R.id.rb_hty0Table).visibility = View.GONE
            view!!.findViewById<RadioButton>(R.id.rb_hy0hTable).visibility = View.GONE
        } else if (Cal_GuiFan.isShuiPingDuoXunHuan(Bean_PileData.getInstance().CollectParSet_Formal)) {
            //显示加载表，隐藏卸载表
            view!!.findViewById<RadioButton>(R.id.rb_JiaZaiTable).visibility = View.VISIBLE
            view!!.findViewById<RadioButton>(R.id.rb_XieZaiTable).visibility = View.GONE
            view!!.findViewById<RadioButton>(R.id.rb_XiangCeTable).visibility = View.GONE
            view!!.findViewById<RadioButton>(R.id.rb_HuiZongTable).visibility = View.VISIBLE
            view!!.findViewById<RadioButton>(R.id.rb_OldRecordTable).visibility = View.VISIBLE
            //，显示水平多循环Ql曲线
            view!!.findViewById<RadioButton>(R.id.rb_sTable).visibility = View.GONE
            view!!.findViewById<RadioButton>(R.id.rb_lgQTable).visibility = View.GONE
            view!!.findViewById<RadioButton>(R.id.rb_lgtTable).visibility = View.GONE
            view!!.findViewById<RadioButton>(R.id.rb_fsTable).visibility = View.GONE
            view!!.findViewById<RadioButton>(R.id.rb_sepspTable).visibility = View.GONE
            view!!.findViewById<RadioButton>(R.id.rb_hty0Table).visibility = View.VISIBLE
            view!!.findViewById<RadioButton>(R.id.rb_hy0hTable).visibility = View.VISIBLE
        } else {
            view!!.findViewById<RadioButton>(R.id.rb_JiaZaiTable).visibility = View.VISIBLE
            view!!.findViewById<RadioButton>(R.id.rb_XieZaiTable).visibility = View.VISIBLE
            view!!.findViewById<RadioButton>(R.id.rb_XiangCeTable).visibility = View.GONE
            view!!.findViewById<RadioButton>(R.id.rb_HuiZongTable).visibility = View.VISIBLE
            view!!.findViewById<RadioButton>(R.id.rb_OldRecordTable).visibility = View.VISIBLE
            view!!.findViewById<RadioButton>(R.id.rb_sTable).visibility = View.VISIBLE
            view!!.findViewById<RadioButton>(R.id.rb_lgQTable).visibility = View.VISIBLE
            view!!.findViewById<RadioButton>(R.id.rb_lgtTable).visibility = View.VISIBLE
            view!!.findViewById<RadioButton>(R.id.rb_fsTable).visibility = View.GONE
            view!!.findViewById<RadioButton>(R.id.rb_sepspTable).visibility = View.GONE
            view!!.findViewById<RadioButton>(R.id.rb_hty0Table).visibility = View.GONE
            view!!.findViewById<RadioButton>(R.id.rb_hy0hTable).visibility = View.GONE
        }
    }

    /**
     * Sets the current panel, puts its title in tv_TableTitle and makes only mViews[type] visible.
     * Reading the title getter here also resets showIndex.
     */
    private fun showTable(type: Int) {
        mnType = type
        val _title = view!!.findViewById<TextView>(R.id.tv_TableTitle)
        // The title comes from the array chosen for the current spec, so the same index can show,
        // for example, Q-s or P-s wording.
        _title.text = quXianTitleArr.get(mnType)
        val length = mViews.size
        // Walks all 14 slots so that exactly one panel is visible afterwards; every slot must be
        // non-null.
        for (i in 0 until length) {
            if (i == mnType) {
                mViews[i]!!.visibility = View.VISIBLE
            } else {
                mViews[i]!!.visibility = View.GONE
            }
        }
    }

    /**
     * Title arrays indexed like mViews. The three variants differ only in their first three
     * entries (the two displacement curves and the time curve); entries 3 onward are identical.
     */
    var ARR_QS = arrayOf<String>("Q-s曲线", "s-lgQ曲线", "s-lgt曲线", "F-s 曲线", "Se-P-Sp 曲线", "H-t-Y0 曲线", "H-△Y0/△H 曲线", "等效Q-s曲线", "数据汇总表", "原始记录表", "详测表", "加载详测表", "卸载详测表", "试验日志")
    var ARR_PS = arrayOf<String>("P-s曲线", "s-lgP曲线", "s-lgt曲线", "F-s 曲线", "Se-P-Sp 曲线", "H-t-Y0 曲线", "H-△Y0/△H 曲线", "等效Q-s曲线", "数据汇总表", "原始记录表", "详测表", "加载详测表", "卸载详测表", "试验日志")
    var ARR_US = arrayOf<String>("U-δ曲线", "δ-lgP曲线", "δ-lgt曲线", "F-s 曲线", "Se-P-Sp 曲线", "H-t-Y0 曲线", "H-△Y0/△H 曲线", "等效Q-s曲线", "数据汇总表", "原始记录表", "详测表", "加载详测表", "卸载详测表", "试验日志")

    //按规范返回标题数组，并设置默认显示的表索引
    val quXianTitleArr: Array<String>
        get() {
            // Without a formal parameter set, the P-s titles and panel 0 are used.
            if (Bean_PileData.getInstance().getCollectParSet_Formal() == null) {
                showIndex = 0
                return ARR_PS
            }
            // Self-balancing specs come first, so they get the Q-s titles even if a later check
            // would also match.
            if (Cal_GuiFan.isZiPingHeng(Bean_PileData.getInstance().CollectParSet_Formal)) {
                showIndex = 0
                return ARR_QS
            }
            // Both anchor specs use the U-δ titles but start on panel 3, since initTableView hides
            // panels 0 to 2 for them.
            if (Cal_GuiFan.isMaoGanDanXunHuan(Bean_PileData.getInstance().CollectParSet_Formal)) {
                showIndex = 3
                return ARR_US
            }
            if (Cal_GuiFan.isMaoGanDuoXunHuan(Bean_PileData.getInstance().CollectParSet_Formal)) {
                showIndex = 3
                return ARR_US
            }
            // The horizontal multi-cycle spec starts on panel 5, the first of the two curves
            // initTableView leaves visible for it.
            if (Cal_GuiFan.isShuiPingDuoXunHuan(Bean_PileData.getInstance().CollectParSet_Formal)) {
                showIndex = 5
                return ARR_US
            }
            // Any other spec that Cal_GuiFan.isUSQuxian accepts uses the U-δ titles starting at
            // panel 0.
            if (Cal_GuiFan.isUSQuxian(Bean_PileData.getInstance().CollectParSet_Formal)) {
                showIndex = 0
                return ARR_US
            }
            // For GuiFANType 4 with GuiFAN 0, the wording depends on the test type: 3 or 4 selects
            // P-s, any other value selects Q-s.
            if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 4 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 0) {
                return when (Bean_PileData.getInstance().getCollectParSet_Formal().getTestType()) {
                    3, 4 -> {
                        showIndex = 0
                        ARR_PS
                    }

                    else -> {
                        showIndex = 0
                        ARR_QS
                    }
                }
            }
            // Last fallback: isQsOrPs decides between Q-s and P-s wording, and the start panel is
            // 0 either way.
            if (Cal_GuiFan.isQsOrPs(Bean_PileData.getInstance().getCollectParSet_Formal())) {
                showIndex = 0
                return ARR_QS
            } else {
                showIndex = 0
                return ARR_PS
            }
        }

    /**
     * 绘制多循环加载列表
     */
    fun drawJiaZaiDuoXunHuan() {
        // Splits the grid into four containers: the corner cell (i 0, j 0) goes to
        // ll_JiaZaiColName, the other first-column cells go to ll_JiaZaiRowName, header row cells
        // go to tl_JiaZaiTableName and body rows go to tl_JiaZaiTable. Source row 1 and column 1
        // are skipped. Example: 4 rows and 5 columns give one corner cell, two row names, a header
        // of three cells and two body rows of three.
        if (view!!.findViewById<TableLayout>(R.id.tl_JiaZaiTable) != null) {
            // Both scroll views report to onScrollChange, which keeps the header and data of both
            // grids at the same horizontal offset.
            view!!.findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiTable).setOnScrollChangeListener(this)
            view!!.findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiData).setOnScrollChangeListener(this)
            // Every container is emptied first because this runs on each refresh; otherwise the
            // rows would pile up.
            view!!.findViewById<TableLayout>(R.id.tl_JiaZaiTable).removeAllViews()
            view!!.findViewById<TableLayout>(R.id.tl_JiaZaiTable).setStretchAllColumns(true)
            view!!.findViewById<TableLayout>(R.id.tl_JiaZaiTableName).removeAllViews()
            view!!.findViewById<TableLayout>(R.id.tl_JiaZaiTableName).setStretchAllColumns(true)
            view!!.findViewById<LinearLayout>(R.id.ll_JiaZaiRowName).removeAllViews()
            view!!.findViewById<LinearLayout>(R.id.ll_JiaZaiColName).removeAllViews()
            //获取表格的行列数
            val rowAndColumnArr = Cal_TableListData.getJiaZaiRowAndColumn_ShuiPingXunHuan()
            val _row = rowAndColumnArr[0]
            val _column = rowAndColumnArr[1]
            // A grid of at most one row and one column is left empty.
            if (_row > 1 || _column > 1) {
                var i = 0
                while (i < _row) {
                    if (i != 1) {
                        val _tableRow = TableRow(context)
                        var j = 0
                        while (j < _column) {
                            //第二列不绘制
                            if (j == 1) {
                                ++j
                                continue
                            }
                            val _Tv = TextView(context)
                            // ss[0] 为显示文本，ss[1] 为文字颜色
                            val ss = Cal_TableListData.CalJiaZaiData_ShuiPingXunHuan(i, j, rowAndColumnArr[2])
                            // Color.parseColor throws IllegalArgumentException for an unknown
                            // colour string; refreshUI logs it and leaves the table partly
                            // drawn.
                            _Tv.setTextColor(Color.parseColor(ss[1]))
                            _Tv.textSize = Util_Display.px2sp(context!!,
                                    resources.getDimensionPixelSize(R.dimen.xhdpi_14sp)).toFloat()
                            _Tv.gravity = Gravity.CENTER
                            _Tv.text = ss[0]
                            // -0x1 is the ARGB int 0xFFFFFFFF, so the header row and first column
                            // are opaque white and data cells are #DDDDDD.
                            _Tv.setBackgroundColor(if (i <= 0 || j == 0) -0x1 else Color.parseColor("#DDDDDD"))
                            if (i == 0 && j == 0) {
                                view!!.findViewById<LinearLayout>(R.id.ll_JiaZaiColName).addView(_Tv)
                            } else if (i != 0 && j == 0) {
                                view!!.findViewById<LinearLayout>(R.id.ll_JiaZaiRowName).addView(_Tv)
                            } else {
                                _tableRow.addView(_Tv)
                            }
                            // The cast works only after addView, because a view has no layout
                            // params until a parent gives it some. LinearLayout and TableRow (a
                            // LinearLayout subclass) both supply LinearLayout.LayoutParams.
                            val layPara = _Tv.layoutParams as LinearLayout.LayoutParams
                            layPara.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                            layPara.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                            // The 1px right and bottom margins leave a thin gap between
                            // neighbouring cells.
                            layPara.setMargins(0, 0, 1, 1)
                            _Tv.layoutParams = layPara
                            ++j
                        }
                        //表格第几行
                        if (_tableRow.childCount > 0) if (i == 0) {
                            view!!.findViewById<TableLayout>(R.id.tl_JiaZaiTableName).addView(_tableRow, TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
                        } else {
                            view!!.findViewById<TableLayout>(R.id.tl_JiaZaiTable).addView(_tableRow, TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
                        }
                    }
                    ++i
                }
            }
        }
    }

    /**
     * Used only by onEvent to parse the JSON strings into the two singletons.
     */
    private val mGson = Gson()


    /**
     * Builds the load grid for the self-balancing spec. The row count is one more than
     * getJiaZaiRowAndColumn reports, and source row 2 and column 1 are skipped. Each body cell is
     * followed by a second cell holding the value for mode 1. Cells whose text is the placeholder
     * 待检测 are shown empty on a #FFEDAB background.
     */
    fun drawJiaZaiZiPingHeng() {
        if (view!!.findViewById<TableLayout>(R.id.tl_JiaZaiTable) != null) {
            view!!.findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiTable).setOnScrollChangeListener(this)
            view!!.findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiData).setOnScrollChangeListener(this)
            view!!.findViewById<TableLayout>(R.id.tl_JiaZaiTable).removeAllViews()
            view!!.findViewById<TableLayout>(R.id.tl_JiaZaiTable).setStretchAllColumns(true)
            view!!.findViewById<TableLayout>(R.id.tl_JiaZaiTableName).removeAllViews()
            view!!.findViewById<TableLayout>(R.id.tl_JiaZaiTableName).setStretchAllColumns(true)
            view!!.findViewById<LinearLayout>(R.id.ll_JiaZaiRowName).removeAllViews()
            view!!.findViewById<LinearLayout>(R.id.ll_JiaZaiColName).removeAllViews()
            //获取表格的行列数
            val rowAndColumnArr = Cal_TableListData.getJiaZaiRowAndColumn()
            // Example: a reported [3, 4] gives _row 4, so rows 0, 1 and 3 are drawn with columns
            // 0, 2 and 3. The test against 2 matches the added row.
            val _row = rowAndColumnArr[0] + 1
            val _column = rowAndColumnArr[1]
            if (_row > 2 || _column > 1) {
                var i = 0
                while (i < _row) {
                    // The row object is made before the skip test; for row 2 it is simply dropped.
                    val _tableRow = TableRow(context)
                    if (i == 2) {
                        ++i
                        continue
                    }
                    var j = 0
                    while (j < _column) {
                        //第二列不绘制
                        if (j == 1) {
                            ++j
                            continue
                        }
                        val _Tv = TextView(context)
                        val ss = Cal_TableListData.CalJiaZaiData_ZingPingHeng(i, j, 0)
                        _Tv.text = if (ss == "待检测") "" else ss
                        _Tv.textSize = Util_Display.px2sp(context!!,
                                resources.getDimensionPixelSize(R.dimen.xhdpi_14sp)).toFloat()
                        _Tv.setTextColor(Color.BLACK)
                        _Tv.gravity = Gravity.CENTER
                        // The header row and first column are bold; data cells use the normal
                        // style.
                        _Tv.setTypeface(if (i == 0 || j == 0) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL))
                        _Tv.setBackgroundColor(if (i <= 0 || j == 0) resources.getColor(R.color.color_EEEEEE) else if (ss == "待检测") Color.parseColor("#FFEDAB") else Color.parseColor("#FFFFFF"))
                        if (i == 0 && j == 0) {
                            view!!.findViewById<LinearLayout>(R.id.ll_JiaZaiColName).addView(_Tv)
                        } else if (i != 0 && j == 0) {
                            view!!.findViewById<LinearLayout>(R.id.ll_JiaZaiRowName).addView(_Tv)
                        } else {
                            _tableRow.addView(_Tv)
                        }
                        var layPara = _Tv.layoutParams as LinearLayout.LayoutParams
                        // The 160dp width ends up applying only to header row cells, because each
                        // body cell is later given the 80dp params of its paired cell. One header
                        // cell therefore spans about the two 80dp body cells below it.
                        if (j == 0) {
                            layPara.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                        } else {
                            layPara.width = resources.getDimension(R.dimen.xhdpi_160dp).toInt()
                        }
                        layPara.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                        layPara.setMargins(0, 0, 1, 1)
                        _Tv.layoutParams = layPara
                        // 数据单元格后再追加一个单元格
                        if (i != 0 && j != 0) {
                            val _Tv2 = TextView(context)
                            val ss1 = Cal_TableListData.CalJiaZaiData_ZingPingHeng(i, j, 1)
                            _Tv2.setTextColor(Color.BLACK)
                            // setTextSize with a plain float is read as sp, so these paired cells
                            // use a fixed 12sp instead of the dimension used elsewhere.
                            _Tv2.textSize = 12f
                            _Tv2.gravity = Gravity.CENTER
                            _Tv2.isSingleLine = true
                            _Tv2.text = if (ss1 == "待检测") "" else ss1
                            _Tv2.setBackgroundColor(if (i <= 0 || j == 0) resources.getColor(R.color.color_EEEEEE) else if (ss1 == "待检测") Color.parseColor("#FFEDAB") else Color.parseColor("#FFFFFF"))
                            _tableRow.addView(_Tv2)
                            layPara = _Tv2.layoutParams as LinearLayout.LayoutParams
                            layPara.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                            layPara.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                            layPara.setMargins(0, 0, 1, 1)
                            // 第一个单元格改用追加单元格的布局参数
                            _Tv.layoutParams = layPara
                        }
                        ++j
                    }
                    if (_tableRow.childCount > 0) if (i == 0) {
                        view!!.findViewById<TableLayout>(R.id.tl_JiaZaiTableName).addView(_tableRow, TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
                    } else {
                        view!!.findViewById<TableLayout>(R.id.tl_JiaZaiTable).addView(_tableRow, TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
                    }
                    ++i
                }
            }
        }
    }

    /**
     * 绘制加载表格
     * */
    fun initJiaZaiTable() {
        // Plain load grid. It has the same four-container split and the same skipped row 1 and
        // column 1 as the multi-cycle builder, takes its text from CalJiaZaiData(i, j), and shows
        // the placeholder 待检测 as an empty highlighted cell.
        view!!.findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiTable).setOnScrollChangeListener(this)
        view!!.findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiData).setOnScrollChangeListener(this)
        view!!.findViewById<TableLayout>(R.id.tl_JiaZaiTable).removeAllViews()
        view!!.findViewById<TableLayout>(R.id.tl_JiaZaiTable).setStretchAllColumns(true)
        view!!.findViewById<TableLayout>(R.id.tl_JiaZaiTableName).removeAllViews()
        view!!.findViewById<TableLayout>(R.id.tl_JiaZaiTableName).setStretchAllColumns(true)
        view!!.findViewById<LinearLayout>(R.id.ll_JiaZaiRowName).removeAllViews()
        view!!.findViewById<LinearLayout>(R.id.ll_JiaZaiColName).removeAllViews()
        //获取表格的行列数
        val rowAndColumnArr = Cal_TableListData.getJiaZaiRowAndColumn()
        // The raw counts are used here, with no extra row, unlike the self-balancing builder.
        val _row = rowAndColumnArr[0]
        val _column = rowAndColumnArr[1]
        if (_row > 1 || _column > 1) {
            var i = 0
            while (i < _row) {
                if (i != 1) {
                    val _tableRow = TableRow(context)
                    var j = 0
                    while (j < _column) {
                        //第二列不绘制
                        if (j == 1) {
                            ++j
                            continue
                        }
                        val _Tv = TextView(context)
                        val ss = Cal_TableListData.CalJiaZaiData(i, j)
                        _Tv.textSize = Util_Display.px2sp(context!!,
                                resources.getDimensionPixelSize(R.dimen.xhdpi_14sp)).toFloat()
                        _Tv.setTextColor(Color.BLACK)
                        _Tv.gravity = Gravity.CENTER
                        // The header row and first column are bold so they stand out from the
                        // data.
                        _Tv.setTypeface(if (i == 0 || j == 0) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL))
                        _Tv.text = if (ss == "待检测") "" else ss
                        _Tv.setBackgroundColor(if (i <= 0 || j == 0) resources.getColor(R.color.color_EEEEEE) else if (ss == "待检测") Color.parseColor("#FFEDAB") else Color.parseColor("#FFFFFF"))
                        if (i == 0 && j == 0) {
                            view!!.findViewById<LinearLayout>(R.id.ll_JiaZaiColName).addView(_Tv)
                        } else if (i != 0 && j == 0) {
                            view!!.findViewById<LinearLayout>(R.id.ll_JiaZaiRowName).addView(_Tv)
                        } else {
                            _tableRow.addView(_Tv)
                        }
                        val layPara = _Tv.layoutParams as LinearLayout.LayoutParams
                        layPara.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                        layPara.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                        // Header row cells get a 1.5dp top margin; every cell gets 1.5dp on its
                        // right and bottom, which draws the gaps between cells.
                        layPara.setMargins(0,
                                if (i == 0) resources.getDimension(R.dimen.xhdpi_1_5dp).toInt() else 0,
                                resources.getDimension(R.dimen.xhdpi_1_5dp).toInt(),
                                resources.getDimension(R.dimen.xhdpi_1_5dp).toInt())
                        _Tv.layoutParams = layPara
                        ++j
                    }
                    //表格第几行
                    if (_tableRow.childCount > 0) if (i == 0) {
                        view!!.findViewById<TableLayout>(R.id.tl_JiaZaiTableName).addView(_tableRow, TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
                    } else {
                        view!!.findViewById<TableLayout>(R.id.tl_JiaZaiTable).addView(_tableRow, TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
                    }
                }
                ++i
            }
        }
    }

    /**
     * 绘制自平衡卸载表格
     * */
    private fun drawXieZaiZiPingHeng() {
        // Unload grid for the self-balancing spec. Unlike the load version, the scroll listeners
        // are set before the null check, column 1 is not skipped, and every cell uses a normal
        // 12sp font. Example: a reported [3, 3] gives rows 0, 1 and 3 with columns 0, 1 and 2.
        view!!.findViewById<View_HorizontalScrollView>(R.id.hsv_XieZaiTable).setOnScrollChangeListener(this)
        view!!.findViewById<View_HorizontalScrollView>(R.id.hsv_XieZaiData).setOnScrollChangeListener(this)
        if (view!!.findViewById<TableLayout>(R.id.tl_XieZaiTable) != null) {
            view!!.findViewById<TableLayout>(R.id.tl_XieZaiTable).removeAllViews()
            view!!.findViewById<TableLayout>(R.id.tl_XieZaiTable).setStretchAllColumns(true)
            view!!.findViewById<TableLayout>(R.id.tl_XieZaiTableName).removeAllViews()
            view!!.findViewById<TableLayout>(R.id.tl_XieZaiTableName).setStretchAllColumns(true)
            view!!.findViewById<LinearLayout>(R.id.ll_XieZaiRowName).removeAllViews()
            view!!.findViewById<LinearLayout>(R.id.ll_XieZaiColName).removeAllViews()
            //获取表格的行列数
            val rowAndColumnArr = Cal_TableListData.getXieZaiRowAndColumn()
            // One row is added to the reported count, matching the skip of row 2 and the test
            // against 2 below.
            val _row = rowAndColumnArr[0] + 1
            val _column = rowAndColumnArr[1]
            if (_row > 2 || _column > 1) {
                var i = 0
                while (i < _row) {
                    if (i == 2) {
                        ++i
                        continue
                    }
                    val _tableRow = TableRow(context)
                    var j = 0
                    while (j < _column) {
                        val _Tv = TextView(context)
                        val ss = Cal_TableListData.CalXieZaiData_ZingPingHeng(i, j, 0)
                        _Tv.setTextColor(Color.BLACK)
                        _Tv.textSize = 12.0f
                        _Tv.gravity = Gravity.CENTER
                        _Tv.text = if (ss == "待检测") "" else ss
                        _Tv.setBackgroundColor(if (i <= 0 || j == 0) resources.getColor(R.color.color_EEEEEE) else if (ss == "待检测") Color.parseColor("#FFEDAB") else Color.parseColor("#FFFFFF"))
                        if (i == 0 && j == 0) {
                            view!!.findViewById<LinearLayout>(R.id.ll_XieZaiColName).addView(_Tv)
                        } else if (i != 0 && j == 0) {
                            view!!.findViewById<LinearLayout>(R.id.ll_XieZaiRowName).addView(_Tv)
                        } else {
                            _tableRow.addView(_Tv)
                        }
                        // As in the load version, the 160dp width survives only in the header row;
                        // body cells take the 80dp params of their pair.
                        var layPara = _Tv.layoutParams as LinearLayout.LayoutParams
                        if (j == 0) {
                            layPara.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                        } else {
                            layPara.width = resources.getDimension(R.dimen.xhdpi_160dp).toInt()
                        }
                        layPara.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                        layPara.setMargins(0, 0, 1, 1)
                        _Tv.layoutParams = layPara

                        // 数据单元格后再追加一个单元格
                        if (i != 0 && j != 0) {
                            val ss1 = Cal_TableListData.CalXieZaiData_ZingPingHeng(i, j, 1)
                            val _Tv2 = TextView(context)
                            _Tv2.setTextColor(Color.BLACK)
                            _Tv2.textSize = 12f
                            _Tv2.gravity = Gravity.CENTER
                            _Tv2.isSingleLine = true
                            _Tv2.text = if (ss1 == "待检测") "" else ss1
                            _Tv2.setBackgroundColor(if (i <= 0 || j == 0) resources.getColor(R.color.color_EEEEEE) else if (ss1 == "待检测") Color.parseColor("#FFEDAB") else Color.parseColor("#FFFFFF"))
                            _tableRow.addView(_Tv2)
                            layPara = _Tv2.layoutParams as LinearLayout.LayoutParams
                            layPara.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                            layPara.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                            layPara.setMargins(0, 0, 1, 1)
                            // 第一个单元格改用追加单元格的布局参数
                            _Tv.layoutParams = layPara
                        }
                        ++j
                    }
                    if (_tableRow.childCount > 0) if (i == 0) {
                        view!!.findViewById<TableLayout>(R.id.tl_XieZaiTableName).addView(_tableRow, TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
                    } else {
                        view!!.findViewById<TableLayout>(R.id.tl_XieZaiTable).addView(_tableRow, TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
                    }
                    ++i
                }
            }
        }
    }

    /***
     * 绘制卸载表格
     */
    private fun initXieZaiTable() {
        // Plain unload grid, mirroring initJiaZaiTable on the unload views and taking its text
        // from CalXieZaiData(i, j).
        view!!.findViewById<View_HorizontalScrollView>(R.id.hsv_XieZaiTable).setOnScrollChangeListener(this)
        view!!.findViewById<View_HorizontalScrollView>(R.id.hsv_XieZaiData).setOnScrollChangeListener(this)
        view!!.findViewById<TableLayout>(R.id.tl_XieZaiTable).removeAllViews()
        view!!.findViewById<TableLayout>(R.id.tl_XieZaiTable).setStretchAllColumns(true)
        view!!.findViewById<TableLayout>(R.id.tl_XieZaiTableName).removeAllViews()
        view!!.findViewById<TableLayout>(R.id.tl_XieZaiTableName).setStretchAllColumns(true)
        view!!.findViewById<LinearLayout>(R.id.ll_XieZaiRowName).removeAllViews()
        view!!.findViewById<LinearLayout>(R.id.ll_XieZaiColName).removeAllViews()
        //获取表格的行列数
        val rowAndColumnArr = Cal_TableListData.getXieZaiRowAndColumn()
        // Raw counts are used; source row 1 and column 1 are not drawn.
        val _row = rowAndColumnArr[0]
        val _column = rowAndColumnArr[1]
        if (_row > 1 || _column > 1) {
            var i = 0
            while (i < _row) {
                if (i != 1) {
                    val _tableRow = TableRow(context)
                    var j = 0
                    while (j < _column) {
                        //第二列不绘制
                        if (j == 1) {
                            ++j
                            continue
                        }
                        val _Tv = TextView(context)
                        val ss = Cal_TableListData.CalXieZaiData(i, j)
                        _Tv.textSize = Util_Display.px2sp(context!!,
                                resources.getDimensionPixelSize(R.dimen.xhdpi_14sp)).toFloat()
                        _Tv.setTextColor(Color.BLACK)
                        _Tv.gravity = Gravity.CENTER
                        _Tv.setTypeface(if (i == 0 || j == 0) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL))
                        _Tv.text = if (ss == "待检测") "" else ss
                        _Tv.setBackgroundColor(if (i <= 0 || j == 0) resources.getColor(R.color.color_EEEEEE) else if (ss == "待检测") Color.parseColor("#FFEDAB") else Color.parseColor("#FFFFFF"))
                        if (i == 0 && j == 0) {
                            view!!.findViewById<LinearLayout>(R.id.ll_XieZaiColName).addView(_Tv)
                        } else if (i != 0 && j == 0) {
                            view!!.findViewById<LinearLayout>(R.id.ll_XieZaiRowName).addView(_Tv)
                        } else {
                            _tableRow.addView(_Tv)
                        }
                        val layPara = _Tv.layoutParams as LinearLayout.LayoutParams
                        layPara.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                        layPara.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                        // Same margins as the plain load grid: a top gap only on the header row,
                        // and right and bottom gaps on every cell.
                        layPara.setMargins(0,
                                if (i == 0) resources.getDimension(R.dimen.xhdpi_1_5dp).toInt() else 0,
                                resources.getDimension(R.dimen.xhdpi_1_5dp).toInt(),
                                resources.getDimension(R.dimen.xhdpi_1_5dp).toInt())
                        _Tv.layoutParams = layPara
                        ++j
                    }
                    // Rows with no data cells, as happens with 2 or fewer columns, are not added.
                    if (_tableRow.childCount > 0) if (i == 0) {
                        view!!.findViewById<TableLayout>(R.id.tl_XieZaiTableName).addView(_tableRow, TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
                    } else {
                        view!!.findViewById<TableLayout>(R.id.tl_XieZaiTable).addView(_tableRow, TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
                    }
                }
                ++i
            }
        }
    }

    /**
     * Single entry point for redrawing. The flag blocks a nested call while initTable runs, and
     * any exception is logged, leaving whatever was already drawn. finally always clears the
     * flag, so the next call draws again.
     */
    fun refreshUI() {
        try {
            if (!bRfreshUI) {
                bRfreshUI = true
                initTable()
            }
        } catch (e: Exception) {
            Log.e("Frag_JZRecord", "refreshUI failed", e)
        } finally {
            bRfreshUI = false
        }
    }

    /**
     * Layout inflated for this fragment; every view id looked up in this class must exist in it.
     */
    override fun getLayoutId(): Int {
        return R.layout.frag_jztest_record
    }

    override fun lazyLoad() {
        // Registers for the JZPileInfo event so that onEvent can start receiving record updates.
        EventBus.getDefault().register(this)
    }

    /**
     * When the fragment becomes visible again, it goes back to the spec's default panel, checks
     * its button and redraws, in the same order as initView.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            quXianTitleArr
            showTable(showIndex)
            mRadioButton[showIndex]!!.isChecked = true;
            refreshUI()
        }
    }

    /**
     * 从放大界面返回时切换到所选的表
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 0x01 is handled; the intent is assumed to be present and to carry the
        // title extra.
        if (resultCode == 0x01) {
            val tabTitle: String = data!!.getStringExtra("jz_testrecord_view_index")
            val flag = tabTitle.length == 0
            if (flag) {
                // An empty title means no panel was chosen, so the current view is kept.
                return
            }
            // Clearing the group first means only the button checked below stays selected.
            view!!.findViewById<RadioGroup>(R.id.rg_buttonBtn).clearCheck() // 清空RadioBtn

            // Matches the returned title against the current array. If no entry matches, mnType
            // keeps its old value; if several match, the last one wins.
            val length = quXianTitleArr.size
            for (i in 0 until length) {
                if (tabTitle == quXianTitleArr[i]) {
                    mnType = i
                }
            }
            mRadioButton[mnType]!!.isChecked = true
            // Scrolls the button strip by index times button width. For example, panel 8 with
            // 120px buttons scrolls to 960px.
            view!!.findViewById<HorizontalScrollView>(R.id.horScrollView).scrollX = mnType * mRadioButton[mnType]!!.width
            showTable(mnType)
            refreshUI()
        }
    }

    /**
     * Whichever grid scroll view moves, all four are set to its offset, so the load and unload
     * headers and data stay aligned. View.scrollTo does nothing when the position is unchanged, so
     * scrolling the source view again does not loop.
     */
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        view!!.findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiTable).scrollTo(scrollX, scrollY)
        view!!.findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiData).scrollTo(scrollX, scrollY)
        view!!.findViewById<View_HorizontalScrollView>(R.id.hsv_XieZaiTable).scrollTo(scrollX, scrollY)
        view!!.findViewById<View_HorizontalScrollView>(R.id.hsv_XieZaiData).scrollTo(scrollX, scrollY)
    }

    /**
     * Runs on the main thread. It replaces the Bean_PileData and Bean_ZhuJiInfo singletons with
     * objects parsed from the event's JSON. The panels show the new data on the next refreshUI
     * call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(jzPileInfo: JZPileInfo) {
        Bean_PileData.setInstance(mGson.fromJson(jzPileInfo.getJsonPileInfo(), Bean_PileData::class.java))
        Bean_ZhuJiInfo.setInstance(mGson.fromJson(jzPileInfo.getJsonZhuJiInfo(), Bean_ZhuJiInfo::class.java))
    }

    companion object {
        /**
         * Returns a new fragment with an empty argument bundle on each call; no instance is
         * shared.
         */
        fun getInstance(): Frag_JZRecord {
            val fragment = Frag_JZRecord()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
