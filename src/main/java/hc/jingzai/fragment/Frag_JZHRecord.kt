/*
 * Shows a recorded pile test as fourteen switchable panels: curve views, a summary list, a raw
 * record list, a detail list, load and unload grids and a test log. initView fills the mViews and
 * mRadioButton arrays and parses the pile data from the "jzInfo" argument with Gson. It hands that
 * data to Cal_QuXianDatas and Cal_TableListDatas, refreshUI builds every panel through initTable,
 * and showTable makes one panel visible. The standard fields of collectParSet_Formal, tested
 * through Cal_GuiFan, decide which buttons, titles, summary adapter and grid builders are used,
 * and one panel index is shared by mViews, mRadioButton and the title arrays. onHiddenChanged
 * repeats the load each time the fragment is shown again, and an enlarge button opens
 * Act_JZTestHRecord and reads the chosen title back.
 */
package hc.jingzai.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.Gravity
import android.view.View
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
import hc.jingzai.activity.Act_JZTestHRecord
import hc.jingzai.adapter.Adt_Frag_JZTestRecord__LogB
import hc.jingzai.adapter.Adt_HuiZhongBiao1
import hc.jingzai.adapter.Adt_HuiZhongBiao2
import hc.jingzai.adapter.Adt_HuiZhongBiao3
import hc.jingzai.adapter.Adt_HuiZhongBiao4
import hc.jingzai.adapter.Adt_Log
import hc.jingzai.adapter.Adt_XiangCeBiao
import hc.jingzai.adapter.Adt_YuanShiJiLvBiao
import hc.jingzai.bean.Bean_PileData
import hc.jingzai.bean.JZPileInfo
import hc.jingzai.constant.Const_JZPara
import hc.jingzai.math.Cal_GuiFan
import hc.jingzai.math.Cal_QuXianData
import hc.jingzai.math.Cal_QuXianDatas
import hc.jingzai.math.Cal_TableListDatas

import java.io.Serializable

// The support library's Fragment (28.0.0) has no requireView(): the same over getView().
private fun android.support.v4.app.Fragment.requireView(): View = view!!

/**
 * The API level M requirement matches View.OnScrollChangeListener and setOnScrollChangeListener,
 * which this class implements and calls to keep the four horizontal scroll views of the load and
 * unload grids at one offset.
 */
@RequiresApi(Build.VERSION_CODES.M)
class Frag_JZHRecord : BaseFragmentY(), View.OnScrollChangeListener {
    /**
     * The four summary adapters. Each initTable call creates at most one of them, chosen by the
     * test standard. Later calls push new rows into an existing adapter with setHuiZongData
     * instead of replacing it.
     */
    private var huizong1: Adt_HuiZhongBiao1? = null
    private var huizong2: Adt_HuiZhongBiao2? = null
    private var huizong3: Adt_HuiZhongBiao3? = null
    private var huizong4: Adt_HuiZhongBiao4? = null
    /**
     * Filled from the Gson parse in initView and again in onHiddenChanged. Every builder reads it,
     * so it must be set before refreshUI, or the lateinit access throws.
     */
    private lateinit var beanPileData: Bean_PileData
    private val mGson: Gson = Gson()
    /**
     * Adapter for the lv_logb RecyclerView, built from the collection log list.
     */
    private var mLogAdapter: Adt_Frag_JZTestRecord__LogB? = null
    /**
     * Adapter for the collapsible listLog RecyclerView, refilled with the error list on every
     * initTable call.
     */
    private var mLogAdapterTwo: Adt_Log? = null
    private var mYSJLAdapter: Adt_YuanShiJiLvBiao? = null
    private var mXiangCeAdapter: Adt_XiangCeBiao? = null
    /**
     * Index of the panel on show. It is written by showTable and by onActivityResult when a
     * returned title matches.
     */
    private var mnType: Int = 0
    /**
     * Default panel index, set as a side effect of getQuXianTitleArr to 7, 3, 5 or 0, depending on
     * the standard.
     */
    private var showIndex: Int = 0
    /**
     * Panel containers, indexed 0 to 13 in the same order as mRadioButton and the title arrays;
     * showTable leaves exactly one of them visible.
     */
    private val mViews: Array<View?> = arrayOfNulls<View>(14)
    /**
     * Tab buttons by panel index. Only their click listeners switch panels, so checking one from
     * code does not call showTable.
     */
    private val mRadioButton = arrayOfNulls<RadioButton>(14)
    private var drawable1: Drawable? = null
    private var drawable2: Drawable? = null
    /**
     * Titles for panels 0 to 13; the three arrays differ only in their first three labels.
     * initTableView replaces all three on every initTable call, so these starting values are seen
     * only before the first build.
     */
    var ARR_QS = arrayOf("Q-s曲线", "s-lgQ曲线",
            "s-lgt曲线", "F-s 曲线", "Se-P-Sp 曲线",
            "H-t-Y0 曲线", "H-△Y0/△H 曲线",
            "等效Q-s曲线", "数据汇总表",
            "原始记录表", "详情表", "加载详测表", "卸载详测表", "试验日志")
    var ARR_PS = arrayOf("P-s曲线", "s-lgP曲线",
            "s-lgt曲线", "F-s 曲线", "Se-P-Sp 曲线",
            "H-t-Y0 曲线", "H-△Y0/△H 曲线",
            "等效Q-s曲线", "数据汇总表",
            "原始记录表", "详情表", "加载详测表", "卸载详测表", "试验日志")
    var ARR_US = arrayOf("U-δ曲线", "δ-lgP曲线",
            "δ-lgt曲线", "F-s 曲线", "Se-P-Sp 曲线",
            "H-t-Y0 曲线", "H-△Y0/△H 曲线",
            "等效Q-s曲线", "数据汇总表",
            "原始记录表", "详情表", "加载详测表", "卸载详测表", "试验日志")
    /**
     * Re-entry guard for refreshUI, true while initTable is running.
     */
    private var bRfreshUI: Boolean = false

    companion object {
        /**
         * Creates the fragment with an empty argument Bundle. initView and onHiddenChanged read a
         * JZPileInfo from it under "jzInfo", so the caller must add one before the view is built,
         * or the cast throws.
         */
        fun getInstance(): Frag_JZHRecord {
            return Frag_JZHRecord().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Layout that holds every view looked up by id below.
     */
    override fun getLayoutId(): Int {
        return R.layout.frag_jztest_record
    }

    /**
     * Nothing is deferred here; the data is loaded in initView and reloaded in onHiddenChanged.
     */
    override fun lazyLoad() {

    }


    /**
     * Builds the fragment's state in a fixed order. The view arrays are filled first because
     * initTable and initTableView index into them. Then the pile data is parsed and given to the
     * two calculators before refreshUI draws from them. getQuXianTitleArr is called for its side
     * effect of setting showIndex, and showTable shows that panel.
     */
    override fun initView() {
        mViews[0] = requireView().findViewById(R.id.view_XSCurve)
        mViews[1] = requireView().findViewById(R.id.view_LGXCurve)
        mViews[2] = requireView().findViewById(R.id.view_LGTCurve)
        mViews[3] = requireView().findViewById(R.id.view_FSCurve)
        mViews[4] = requireView().findViewById(R.id.view_SePSpCurve)
        mViews[5] = requireView().findViewById(R.id.view_HtY0Curve)
        mViews[6] = requireView().findViewById(R.id.view_Hy0HCurve)
        mViews[7] = requireView().findViewById(R.id.view_QsCurve)
        mViews[8] = requireView().findViewById(R.id.ic_hzb)
        mViews[9] = requireView().findViewById(R.id.ic_ysjl)
        mViews[10] = requireView().findViewById(R.id.ic_xcb)
        mViews[11] = requireView().findViewById(R.id.ic_jjxqb)
        mViews[12] = requireView().findViewById(R.id.ic_xjxqb)
        mViews[13] = requireView().findViewById(R.id.ic_logb)

        // Same order as mViews; for example, mRadioButton[8] switches to mViews[8], the summary
        // list.
        mRadioButton[0] = requireView().findViewById(R.id.rb_sTable)
        mRadioButton[1] = requireView().findViewById(R.id.rb_lgQTable)
        mRadioButton[2] = requireView().findViewById(R.id.rb_lgtTable)
        mRadioButton[3] = requireView().findViewById(R.id.rb_fsTable)
        mRadioButton[4] = requireView().findViewById(R.id.rb_sepspTable)
        mRadioButton[5] = requireView().findViewById(R.id.rb_hty0Table)
        mRadioButton[6] = requireView().findViewById(R.id.rb_hy0hTable)
        mRadioButton[7] = requireView().findViewById(R.id.rb_QSTable)
        mRadioButton[8] = requireView().findViewById(R.id.rb_HuiZongTable)
        mRadioButton[9] = requireView().findViewById(R.id.rb_OldRecordTable)
        mRadioButton[10] = requireView().findViewById(R.id.rb_XiangCeTable)
        mRadioButton[11] = requireView().findViewById(R.id.rb_JiaZaiTable)
        mRadioButton[12] = requireView().findViewById(R.id.rb_XieZaiTable)
        mRadioButton[13] = requireView().findViewById(R.id.rb_LogTable)

        // The Serializable extra holds the pile data as a JSON string, which is parsed here into
        // Bean_PileData.
        val info = arguments!!.getSerializable("jzInfo") as JZPileInfo
        beanPileData = mGson.fromJson(info.jsonPileInfo, Bean_PileData::class.java)
        // Both calculators get the same parsed object, and initTable queries them for curve
        // points, list rows and grid cells.
        Cal_QuXianDatas.setBeanPileData(beanPileData)
        Cal_TableListDatas.setBeanPileData(beanPileData)

        // refreshUI must run before getQuXianTitleArr, because initTable calls initTableView,
        // which replaces the title arrays that getQuXianTitleArr returns.
        refreshUI()
        getQuXianTitleArr()
        showTable(showIndex)
        // Checked by hand because checking from code does not run the click listeners, which are
        // attached only in the next call; showIndex is one of 0, 3, 5 or 7.
        mRadioButton[showIndex]!!.isChecked = true
        initClick()
    }

    /**
     * Attaches the click listeners that map each tab to its panel index, plus the enlarge button.
     * They are set once here; onHiddenChanged only redraws and does not attach them again.
     */
    private fun initClick() {
        //曲线图
        requireView().findViewById<RadioButton>(R.id.rb_sTable).setOnClickListener { showTable(0) }
        // Indices follow mViews: 0 to 7 are curves and 8 to 13 are lists and grids.
        requireView().findViewById<RadioButton>(R.id.rb_lgQTable).setOnClickListener { showTable(1) }
        requireView().findViewById<RadioButton>(R.id.rb_lgtTable).setOnClickListener { showTable(2) }
        requireView().findViewById<RadioButton>(R.id.rb_fsTable).setOnClickListener { showTable(3) }
        requireView().findViewById<RadioButton>(R.id.rb_sepspTable).setOnClickListener { showTable(4) }
        requireView().findViewById<RadioButton>(R.id.rb_hty0Table).setOnClickListener { showTable(5) }
        requireView().findViewById<RadioButton>(R.id.rb_hy0hTable).setOnClickListener { showTable(6) }
        requireView().findViewById<RadioButton>(R.id.rb_QSTable).setOnClickListener { showTable(7) }
        //表格
        requireView().findViewById<RadioButton>(R.id.rb_HuiZongTable).setOnClickListener { showTable(8) }
        requireView().findViewById<RadioButton>(R.id.rb_OldRecordTable).setOnClickListener { showTable(9) }
        requireView().findViewById<RadioButton>(R.id.rb_XiangCeTable).setOnClickListener { showTable(10) }
        requireView().findViewById<RadioButton>(R.id.rb_JiaZaiTable).setOnClickListener { showTable(11) }
        requireView().findViewById<RadioButton>(R.id.rb_XieZaiTable).setOnClickListener { showTable(12) }
        requireView().findViewById<RadioButton>(R.id.rb_LogTable).setOnClickListener { showTable(13) }

        // Opens the full-screen record view with the current panel title and the pile data. The
        // title comes back in onActivityResult, where it picks the panel.
        requireView().findViewById<ImageView>(R.id.iv_FangDa).setOnClickListener {
            val intent = Intent(requireContext(), Act_JZTestHRecord::class.java)
            val mTV = requireView().findViewById<TextView>(R.id.tv_TableTitle)
            intent.putExtra("jz_testrecord_view_index", mTV.text.toString())
            // The cast needs Bean_PileData to be Serializable, or it throws.
            intent.putExtra("jz_testrecord_view", beanPileData as Serializable)
            // Request code 1 is not checked on return; onActivityResult reacts only to result code
            // 2.
            this@Frag_JZHRecord.startActivityForResult(intent, 1)

        }
    }

    /**
     * Rebuilds every panel from beanPileData. initTableView first sets tab visibility and titles.
     * Then the eight curves get data, the summary list gets one of four adapters, the raw, detail
     * and log lists are filled, and the load and unload grids are drawn by the builders that match
     * the standard. Adapters are created on the first call and refreshed on later ones, so this
     * can run again after onHiddenChanged loads new data.
     */
    private fun initTable() {
        initTableView()
        // Reference constants for the first three curves. The pair guiFANType 1, guiFAN 7 swaps in
        // the _2 set; the same pair later selects drawJiaZaiZiPingHeng and drawXieZaiZiPingHeng.
        var refQ = Const_JZPara.QuXian_Xs
        var refX = Const_JZPara.QuXian_lgX
        var refLgT = Const_JZPara.QuXian_lgT
        if (beanPileData.collectParSet_Formal.guiFANType == 1 && beanPileData.collectParSet_Formal.guiFAN == 7) {
            refQ = Const_JZPara.QuXian_Xs_2
            refX = Const_JZPara.QuXian_lgX_2
            refLgT = Const_JZPara.QuXian_lgT_2
        }
        // Each View_Curvejz receives its points from Cal_QuXianDatas; only the first three calls
        // take a reference constant.
        requireView().findViewById<View_Curvejz>(R.id.view_XSCurve).setCurveData(Cal_QuXianDatas.CalQuXianData(refQ))
        requireView().findViewById<View_Curvejz>(R.id.view_LGXCurve).setCurveData(Cal_QuXianDatas.CalQuXianLgXData(refX))
        requireView().findViewById<View_Curvejz>(R.id.view_LGTCurve).setCurveData(Cal_QuXianDatas.CalQuXianLgtData(refLgT))
        requireView().findViewById<View_Curvejz>(R.id.view_FSCurve).setCurveData(Cal_QuXianDatas.CalFsData())
        requireView().findViewById<View_Curvejz>(R.id.view_SePSpCurve).setCurveData(Cal_QuXianDatas.CalSePSpData())
        requireView().findViewById<View_Curvejz>(R.id.view_HtY0Curve).setCurveData(Cal_QuXianDatas.CalHtY0Data())
        requireView().findViewById<View_Curvejz>(R.id.view_Hy0HCurve).setCurveData(Cal_QuXianDatas.CalHY0HData())

        requireView().findViewById<View_Curvejz>(R.id.view_QsCurve).setCurveData(Cal_QuXianDatas.CalDXQsData())

        //试验汇总表
        if (Cal_GuiFan.isShuiPingDuoXunHuan(beanPileData.collectParSet_Formal)) {
            // The standard is tested against four Cal_GuiFan predicates in order, and the first
            // true one picks the adapter. Each adapter makes one of layout_sec1 to layout_sec3
            // visible: sec2 for Adt_HuiZhongBiao3, sec3 for Adt_HuiZhongBiao4, and sec1 for
            // Adt_HuiZhongBiao2 and Adt_HuiZhongBiao1.
            if (huizong3 == null) {
                huizong3 = Adt_HuiZhongBiao3(requireContext(), Cal_TableListDatas.getHuiZhongList_ShuiPingDuoXunHuan())
                requireView().findViewById<ListView>(R.id.lv_hzb).adapter = huizong3
                requireView().findViewById<View>(R.id.layout_sec1).visibility = View.GONE
                requireView().findViewById<View>(R.id.layout_sec2).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.layout_sec3).visibility = View.GONE
            } else {
                // On later calls only the rows change; the adapter and the section visibility set
                // on the first call stay as they are.
                huizong3?.setHuiZongData(Cal_TableListDatas.getHuiZhongList_ShuiPingDuoXunHuan())
            }
        } else if (Cal_GuiFan.isZiPingHeng(beanPileData.collectParSet_Formal)) {
            if (huizong4 == null) {
                // The ZiPingHeng case uses the same getHuiZhongList rows as the default branch but
                // shows them through Adt_HuiZhongBiao4 and layout_sec3.
                huizong4 = Adt_HuiZhongBiao4(requireContext(), Cal_TableListDatas.getHuiZhongList())
                requireView().findViewById<ListView>(R.id.lv_hzb).adapter = huizong4
                requireView().findViewById<View>(R.id.layout_sec1).visibility = View.GONE
                requireView().findViewById<View>(R.id.layout_sec2).visibility = View.GONE
                requireView().findViewById<View>(R.id.layout_sec3).visibility = View.VISIBLE
            } else {
                huizong4?.setHuiZongData(Cal_TableListDatas.getHuiZhongList())
            }
        } else if (Cal_GuiFan.isMaoGanDuoXunHuan(beanPileData.collectParSet_Formal)) {
            // This label is filled on every refresh and is then overwritten with the fixed
            // "拉力(kN)" text below.
            requireView().findViewById<TextView>(R.id.mTv_Unit).text = Cal_QuXianData.CalHuiZhongTitleUnit()
            if (huizong2 == null) {
                // The multi-cycle anchor case has its own row source. It shows mTvXunHuan,
                // mTvJiaHe and their mLine views, which the single-cycle and default cases hide.
                huizong2 = Adt_HuiZhongBiao2(requireContext(), Cal_TableListDatas.getHuiZhongList_TuChengMaoGanJiBen())
                requireView().findViewById<ListView>(R.id.lv_hzb).adapter = huizong2
                requireView().findViewById<View>(R.id.layout_sec1).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.layout_sec2).visibility = View.GONE
                requireView().findViewById<View>(R.id.layout_sec3).visibility = View.GONE

                requireView().findViewById<TextView>(R.id.mTvXunHuan).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.mTvJiaHe).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.mLineXunHuan).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.mLineJiaHe).visibility = View.VISIBLE

                // mTvChengJiang and the mTvXunHuan group are set only when the adapter is created,
                // while mTv_Unit is written in both sub-branches.
                requireView().findViewById<TextView>(R.id.mTvChengJiang).text = "位移(mm)"
                requireView().findViewById<TextView>(R.id.mTv_Unit).text = "拉力(kN)"
            } else {
                huizong2?.setHuiZongData(Cal_TableListDatas.getHuiZhongList_TuChengMaoGanJiBen())
                requireView().findViewById<TextView>(R.id.mTv_Unit).text = "拉力(kN)"
            }
        } else if (Cal_GuiFan.isMaoGanDanXunHuan(beanPileData.collectParSet_Formal)) {
            // As in the multi-cycle branch, the unit computed here is replaced by the fixed pull
            // label in both sub-branches.
            requireView().findViewById<TextView>(R.id.mTv_Unit).text = Cal_QuXianData.CalHuiZhongTitleUnit()
            if (huizong1 == null) {
                huizong1 = Adt_HuiZhongBiao1(requireContext(), Cal_TableListDatas.getHuiZhongList())
                requireView().findViewById<ListView>(R.id.lv_hzb).adapter = huizong1
                requireView().findViewById<View>(R.id.layout_sec1).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.layout_sec2).visibility = View.GONE
                requireView().findViewById<View>(R.id.layout_sec3).visibility = View.GONE

                requireView().findViewById<TextView>(R.id.mTvXunHuan).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.mTvJiaHe).visibility = View.GONE
                requireView().findViewById<View>(R.id.mLineXunHuan).visibility = View.GONE
                requireView().findViewById<View>(R.id.mLineJiaHe).visibility = View.GONE

                requireView().findViewById<TextView>(R.id.mTvChengJiang).text = "位移(mm)"
                requireView().findViewById<TextView>(R.id.mTv_Unit).text = "拉力(kN)"

            } else {
                huizong1?.setHuiZongData(Cal_TableListDatas.getHuiZhongList())
                requireView().findViewById<TextView>(R.id.mTv_Unit).text = "拉力(kN)"
            }
        } else {
            // Only in this default branch does the unit from CalHuiZhongTitleUnit stay on screen.
            requireView().findViewById<TextView>(R.id.mTv_Unit).text = Cal_QuXianData.CalHuiZhongTitleUnit()
            if (huizong1 == null) {
                huizong1 = Adt_HuiZhongBiao1(requireContext(), Cal_TableListDatas.getHuiZhongList())
                requireView().findViewById<ListView>(R.id.lv_hzb).adapter = huizong1
                requireView().findViewById<View>(R.id.layout_sec1).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.layout_sec2).visibility = View.GONE
                requireView().findViewById<View>(R.id.layout_sec3).visibility = View.GONE

                // Hides the mTvXunHuan and mTvJiaHe columns and their mLine views, which only the
                // multi-cycle anchor adapter shows.
                requireView().findViewById<TextView>(R.id.mTvXunHuan).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.mTvJiaHe).visibility = View.GONE
                requireView().findViewById<View>(R.id.mLineXunHuan).visibility = View.GONE
                requireView().findViewById<View>(R.id.mLineJiaHe).visibility = View.GONE
            } else {
                huizong1?.setHuiZongData(Cal_TableListDatas.getHuiZhongList())
            }
        }
        //原始记录表
        if (mYSJLAdapter == null) {
            // Raw record list. In both cases refreshYsjlbWeiyi runs after the adapter is set,
            // because it reads the adapter's count to scroll to the last row.
            mYSJLAdapter = Adt_YuanShiJiLvBiao(requireActivity(), Cal_TableListDatas.getYuanShiList(), beanPileData)
            requireView().findViewById<ListView>(R.id.lv_YSJL).adapter = mYSJLAdapter
            refreshYsjlbWeiyi()
        } else {
            mYSJLAdapter!!.setYSJLData(Cal_TableListDatas.getYuanShiList(), beanPileData)
            refreshYsjlbWeiyi()
        }

        //详测表
        if (mXiangCeAdapter == null) {
            // Detail list, built once from getXiangCeRowAndColumn.
            mXiangCeAdapter = Adt_XiangCeBiao(requireActivity(), Cal_TableListDatas.getXiangCeRowAndColumn())
            requireView().findViewById<ListView>(R.id.mList).adapter = mXiangCeAdapter
        } else {
            // Later calls pass no new rows; notifyDataSetChanged only redraws from the list the
            // adapter already holds.
            mXiangCeAdapter!!.notifyDataSetChanged()
        }

        if (mLogAdapter == null) {
            // Built from CollectLogList; later calls pass collectLogList through setDevData.
            mLogAdapter = Adt_Frag_JZTestRecord__LogB(requireActivity(), beanPileData.CollectLogList)
            // initRV is called once for each RecyclerView, before its adapter is attached.
            initRV(requireView().findViewById<RecyclerView>(R.id.lv_logb), 1, requireActivity())
            requireView().findViewById<RecyclerView>(R.id.lv_logb).adapter = mLogAdapter
        } else {
            mLogAdapter!!.setDevData(beanPileData.collectLogList)
        }

        // This listener is set again on every call and replaces the previous one. It toggles
        // listLog between GONE and VISIBLE and swaps the arrow icon to match.
        requireView().findViewById<RelativeLayout>(R.id.btnLog).setOnClickListener {
            if (requireView().findViewById<RecyclerView>(R.id.listLog).visibility == View.GONE) {
                requireView().findViewById<RecyclerView>(R.id.listLog).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.btnLogExpand).setImageResource(R.mipmap.arrow_top)
            } else {
                requireView().findViewById<RecyclerView>(R.id.listLog).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.btnLogExpand).setImageResource(R.mipmap.arrow_down)
            }
        }
        if (mLogAdapterTwo == null) {
            mLogAdapterTwo = Adt_Log(requireActivity())
            initRV(requireView().findViewById<RecyclerView>(R.id.listLog), 1, requireActivity())
            requireView().findViewById<RecyclerView>(R.id.listLog).adapter = mLogAdapterTwo
        }
        // Runs on the first call and on later calls alike, so the error list is current after
        // every rebuild.
        mLogAdapterTwo!!.setDevData(beanPileData.CollectErroList)

        //加载多循环
        if (beanPileData.collectParSet_Formal.guiFANType == 1 && beanPileData.collectParSet_Formal.guiFAN == 6) {
            // Exactly one load grid builder runs: guiFAN 6 under guiFANType 1 takes the
            // multi-cycle grid, guiFAN 7 takes the self-balance grid, and anything else takes the
            // plain grid. All three clear the same tl_JiaZai and ll_JiaZai views before writing
            // into them.
            drawJiaZaiDuoXunHuan()
        } else if (beanPileData.collectParSet_Formal.guiFANType == 1 && beanPileData.collectParSet_Formal.guiFAN == 7) {
            drawJiaZaiZiPingHeng()
        } else {//加载其他规范
            initJiaZaiTable()
        }
        //卸载
        if (beanPileData.collectParSet_Formal.guiFANType == 1 && beanPileData.collectParSet_Formal.guiFAN == 7) {
            // The unload grid uses the self-balance builder only for the pair guiFANType 1, guiFAN
            // 7; the multi-cycle pair with guiFAN 6 goes to initXieZaiTable.
            drawXieZaiZiPingHeng()
        } else {
            initXieZaiTable()
        }
        // Overrides the first three button labels with titles from Cal_QuXianDatas; toString()
        // plus "" yields a String whatever the element type.
        mRadioButton[0]!!.text = Cal_QuXianDatas.getQuXianTitleArr()[0].toString() + ""
        mRadioButton[1]!!.text = Cal_QuXianDatas.getQuXianTitleArr()[1].toString() + ""
        mRadioButton[2]!!.text = Cal_QuXianDatas.getQuXianTitleArr()[2].toString() + ""
    }

    /**
     * Sets the title arrays and the visible tabs for the current standard. When openLog is 1, the
     * arrays drop the log title and keep 13 entries, and the log tab and panel are hidden, so
     * index 13 can no longer be chosen by a click. getQuXianTitleArr returns these arrays, and
     * showTable and onActivityResult look titles up in them by index.
     */
    private fun initTableView() {
        //隐藏试验日志
        if (beanPileData.collectBaoJingSet.openLog == 1) {
            // At index 10 these read "详测表", where the field initialisers read "详情表".
            ARR_QS = arrayOf("Q-s曲线", "s-lgQ曲线",
                    "s-lgt曲线", "F-s 曲线", "Se-P-Sp 曲线",
                    "H-t-Y0 曲线", "H-△Y0/△H 曲线",
                    "等效Q-s曲线", "数据汇总表",
                    "原始记录表", "详测表", "加载详测表", "卸载详测表")
            ARR_PS = arrayOf("P-s曲线", "s-lgP曲线",
                    "s-lgt曲线", "F-s 曲线", "Se-P-Sp 曲线",
                    "H-t-Y0 曲线", "H-△Y0/△H 曲线",
                    "等效Q-s曲线", "数据汇总表",
                    "原始记录表", "详测表", "加载详测表", "卸载详测表")
            ARR_US = arrayOf("U-δ曲线", "δ-lgP曲线",
                    "δ-lgt曲线", "F-s 曲线", "Se-P-Sp 曲线",
                    "H-t-Y0 曲线", "H-△Y0/△H 曲线",
                    "等效Q-s曲线", "数据汇总表",
                    "原始记录表", "详测表", "加载详测表", "卸载详测表")
            mViews[13]!!.visibility = View.GONE
            mRadioButton[13]!!.visibility = View.GONE

        } else {
            // Any openLog value other than 1 keeps all 14 titles and shows the log tab.
            ARR_QS = arrayOf("Q-s曲线", "s-lgQ曲线",
                    "s-lgt曲线", "F-s 曲线", "Se-P-Sp 曲线",
                    "H-t-Y0 曲线", "H-△Y0/△H 曲线",
                    "等效Q-s曲线", "数据汇总表",
                    "原始记录表", "详测表", "加载详测表", "卸载详测表", "试验日志")
            ARR_PS = arrayOf("P-s曲线", "s-lgP曲线",
                    "s-lgt曲线", "F-s 曲线", "Se-P-Sp 曲线",
                    "H-t-Y0 曲线", "H-△Y0/△H 曲线",
                    "等效Q-s曲线", "数据汇总表",
                    "原始记录表", "详测表", "加载详测表", "卸载详测表", "试验日志")
            ARR_US = arrayOf("U-δ曲线", "δ-lgP曲线",
                    "δ-lgt曲线", "F-s 曲线", "Se-P-Sp 曲线",
                    "H-t-Y0 曲线", "H-△Y0/△H 曲线",
                    "等效Q-s曲线", "数据汇总表",
                    "原始记录表", "详测表", "加载详测表", "卸载详测表", "试验日志")
            mViews[13]!!.visibility = View.VISIBLE
            mRadioButton[13]!!.visibility = View.VISIBLE
        }
        //只有自平衡的时才显示
        requireView().findViewById<RadioButton>(R.id.rb_QSTable).visibility = if (Cal_GuiFan.isZiPingHeng(beanPileData.collectParSet_Formal)) View.VISIBLE else View.GONE
        //根据规范不同  显示隐藏加卸载曲线 锚杆多循环没有加卸载
        if (Cal_GuiFan.isMaoGanDuoXunHuan(beanPileData.collectParSet_Formal)) {
            // The multi-cycle anchor standard shows the F-s, Se-P-Sp, detail, summary and raw
            // tabs. getQuXianTitleArr sets showIndex 3 for it, which is the F-s tab and the first
            // one left visible.
            requireView().findViewById<RadioButton>(R.id.rb_JiaZaiTable).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.rb_XieZaiTable).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.rb_XiangCeTable).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.rb_HuiZongTable).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.rb_OldRecordTable).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.rb_sTable).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.rb_lgQTable).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.rb_lgtTable).visibility = View.GONE

            requireView().findViewById<RadioButton>(R.id.rb_fsTable).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.rb_sepspTable).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.rb_hty0Table).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.rb_hy0hTable).visibility = View.GONE

        } else if (Cal_GuiFan.isMaoGanDanXunHuan(beanPileData.collectParSet_Formal)) {
            // The single-cycle anchor case differs only by hiding Se-P-Sp; its default index 3 is
            // again the F-s tab.
            requireView().findViewById<RadioButton>(R.id.rb_JiaZaiTable).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.rb_XieZaiTable).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.rb_XiangCeTable).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.rb_HuiZongTable).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.rb_OldRecordTable).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.rb_sTable).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.rb_lgQTable).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.rb_lgtTable).visibility = View.GONE

            requireView().findViewById<RadioButton>(R.id.rb_fsTable).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.rb_sepspTable).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.rb_hty0Table).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.rb_hy0hTable).visibility = View.GONE

        } else if (Cal_GuiFan.isShuiPingDuoXunHuan(beanPileData.collectParSet_Formal)) {
            // Horizontal multi-cycle shows the load grid and the two H curves but neither the
            // unload grid nor the detail list; its default index 5 is the H-t-Y0 tab.
            requireView().findViewById<RadioButton>(R.id.rb_JiaZaiTable).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.rb_XieZaiTable).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.rb_XiangCeTable).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.rb_HuiZongTable).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.rb_OldRecordTable).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.rb_sTable).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.rb_lgQTable).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.rb_lgtTable).visibility = View.GONE

            requireView().findViewById<RadioButton>(R.id.rb_fsTable).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.rb_sepspTable).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.rb_hty0Table).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.rb_hy0hTable).visibility = View.VISIBLE
        } else {
            // All other standards show the first three curves and both grids, and their default
            // index 0 is the first curve. The index 7 tab is visible only when isZiPingHeng holds,
            // the same case in which getQuXianTitleArr picks index 7.
            requireView().findViewById<RadioButton>(R.id.rb_JiaZaiTable).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.rb_XieZaiTable).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.rb_XiangCeTable).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.rb_HuiZongTable).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.rb_OldRecordTable).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.rb_sTable).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.rb_lgQTable).visibility = View.VISIBLE
            requireView().findViewById<RadioButton>(R.id.rb_lgtTable).visibility = View.VISIBLE

            requireView().findViewById<RadioButton>(R.id.rb_fsTable).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.rb_sepspTable).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.rb_hty0Table).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.rb_hy0hTable).visibility = View.GONE
        }
    }

    /**
     * Records the index, sets the title from the current title array and leaves only mViews[nType]
     * visible. For example, showTable(8) shows ic_hzb and hides the other 13. The title lookup
     * needs nType within the array, which has 13 entries when openLog is 1, and the call also
     * resets showIndex through getQuXianTitleArr.
     */
    private fun showTable(nType: Int) {
        mnType = nType
        requireView().findViewById<TextView>(R.id.tv_TableTitle).text = getQuXianTitleArr()[mnType].toString() + ""
        val len = mViews.size
        for (i in 0 until len) {
            if (i == mnType) {
                mViews[i]!!.visibility = View.VISIBLE
            } else {
                mViews[i]!!.visibility = View.GONE
            }
        }
    }

    /**
     * Prepares the raw record list header. Each of the eight displacement columns is hidden when
     * the first value of its weiYiTDSet row is 0; for example, rows 0 and 1 nonzero with the rest
     * 0 leave only mEt_WeiYi1 and mEt_WeiYi2. weiYiTDSet therefore needs at least eight rows. The
     * list is then scrolled to its last row, so mYSJLAdapter must be set first.
     */
    private fun refreshYsjlbWeiyi() {
        requireView().findViewById<TextView>(R.id.mEt_WeiYi1).visibility = if (beanPileData.CollectCQGSet.weiYiTDSet[0][0] == 0) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.mEt_WeiYi2).visibility = if (beanPileData.CollectCQGSet.weiYiTDSet[1][0] == 0) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.mEt_WeiYi3).visibility = if (beanPileData.CollectCQGSet.weiYiTDSet[2][0] == 0) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.mEt_WeiYi4).visibility = if (beanPileData.CollectCQGSet.weiYiTDSet[3][0] == 0) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.mEt_WeiYi5).visibility = if (beanPileData.CollectCQGSet.weiYiTDSet[4][0] == 0) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.mEt_WeiYi6).visibility = if (beanPileData.CollectCQGSet.weiYiTDSet[5][0] == 0) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.mEt_WeiYi7).visibility = if (beanPileData.CollectCQGSet.weiYiTDSet[6][0] == 0) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.mEt_WeiYi8).visibility = if (beanPileData.CollectCQGSet.weiYiTDSet[7][0] == 0) View.GONE else View.VISIBLE

        // Headers for mEt_LiLunHeZai and mEt_ShiCeHeZai come from CalYuanShiTitleUnit, called with
        // the constants 理论 and 实测.
        requireView().findViewById<TextView>(R.id.mEt_LiLunHeZai).text = Cal_QuXianData.CalYuanShiTitleUnit(Cal_QuXianData.理论)
        requireView().findViewById<TextView>(R.id.mEt_ShiCeHeZai).text = Cal_QuXianData.CalYuanShiTitleUnit(Cal_QuXianData.实测)
        // Settlement labels are used when isDiJiGuiFan holds, displacement labels otherwise.
        if (Cal_GuiFan.isDiJiGuiFan(beanPileData.CollectParSet_Formal)) {
            requireView().findViewById<TextView>(R.id.mEt_WeiYiAvg).text = "平均沉降"
            requireView().findViewById<TextView>(R.id.mEt_WeiYi1).text = "沉降1"
            requireView().findViewById<TextView>(R.id.mEt_WeiYi2).text = "沉降2"
            requireView().findViewById<TextView>(R.id.mEt_WeiYi3).text = "沉降3"
            requireView().findViewById<TextView>(R.id.mEt_WeiYi4).text = "沉降4"
            requireView().findViewById<TextView>(R.id.mEt_WeiYi5).text = "沉降5"
            requireView().findViewById<TextView>(R.id.mEt_WeiYi6).text = "沉降6"
            requireView().findViewById<TextView>(R.id.mEt_WeiYi7).text = "沉降7"
            requireView().findViewById<TextView>(R.id.mEt_WeiYi8).text = "沉降8"
        } else {
            requireView().findViewById<TextView>(R.id.mEt_WeiYiAvg).text = "平均位移"
            requireView().findViewById<TextView>(R.id.mEt_WeiYi1).text = "位移1"
            requireView().findViewById<TextView>(R.id.mEt_WeiYi2).text = "位移2"
            requireView().findViewById<TextView>(R.id.mEt_WeiYi3).text = "位移3"
            requireView().findViewById<TextView>(R.id.mEt_WeiYi4).text = "位移4"
            requireView().findViewById<TextView>(R.id.mEt_WeiYi5).text = "位移5"
            requireView().findViewById<TextView>(R.id.mEt_WeiYi6).text = "位移6"
            requireView().findViewById<TextView>(R.id.mEt_WeiYi7).text = "位移7"
            requireView().findViewById<TextView>(R.id.mEt_WeiYi8).text = "位移8"
        }
        // True for the same two guiFANType 1 pairs, guiFAN 6 and guiFAN 7, that select the
        // multi-cycle and self-balance load grids in initTable; only then is
        // mEt_ShangZhuangShangBa shown. Because && binds tighter than ||, this reads (type 1 and
        // 6) or (type 1 and 7).
        val mIsJiaZaiDXHFormalData: Boolean = beanPileData.CollectParSet_Formal.guiFANType == 1 && beanPileData.CollectParSet_Formal.guiFAN == 6
                || (beanPileData.CollectParSet_Formal.guiFANType == 1 && beanPileData.CollectParSet_Formal.guiFAN == 7)
        requireView().findViewById<TextView>(R.id.mEt_ShangZhuangShangBa).visibility = if (mIsJiaZaiDXHFormalData) View.VISIBLE else View.GONE
        // Selects the last row so the newest record is in view; for example, 25 rows select
        // position 24.
        requireView().findViewById<ListView>(R.id.lv_YSJL).setSelection(mYSJLAdapter!!.count - 1)
    }

    /**
     * 加载-水平多循环
     */
    fun drawJiaZaiDuoXunHuan() {
        // Builds the load grid in four places: the corner cell in ll_JiaZaiColName, the header row
        // in tl_JiaZaiTableName, the row labels in ll_JiaZaiRowName and the data in
        // tl_JiaZaiTable. The two scroll views registered here are kept at one offset by
        // onScrollChange. All four places are cleared first, because the grid is rebuilt on every
        // refresh.
        if (requireView().findViewById<TableLayout>(R.id.tl_JiaZaiTable) != null) {
            requireView().findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiTable).setOnScrollChangeListener(this)
            requireView().findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiData).setOnScrollChangeListener(this)
            requireView().findViewById<TableLayout>(R.id.tl_JiaZaiTable).removeAllViews()
            requireView().findViewById<TableLayout>(R.id.tl_JiaZaiTable).isStretchAllColumns = true
            requireView().findViewById<TableLayout>(R.id.tl_JiaZaiTableName).removeAllViews()
            requireView().findViewById<TableLayout>(R.id.tl_JiaZaiTableName).isStretchAllColumns = true
            requireView().findViewById<LinearLayout>(R.id.ll_JiaZaiRowName).removeAllViews()
            requireView().findViewById<LinearLayout>(R.id.ll_JiaZaiColName).removeAllViews()

            // Element 0 is the row count, element 1 the column count, and element 2 is passed to
            // each cell call.
            val rowAndcolumns = Cal_TableListDatas.getJiaZaiRowAndColumn_ShuiPingXunHuan()
            val row1 = rowAndcolumns[0]
            val colum1 = rowAndcolumns[1]
            // Returns only when both counts are at most 1; for example, counts of 1 and 6 still
            // draw the header row.
            if (row1 <= 1 && colum1 <= 1)
                return
            //行
            for (row in 0 until row1) {
                // Row 1 and column 1 are never drawn; for example, counts of 5 and 4 draw rows 0,
                // 2, 3 and 4 and columns 0, 2 and 3.
                if (row != 1) {
                    val tableRow = TableRow(requireContext())
                    //列
                    for (colum in 0 until colum1) {
                        if (colum == 1)
                            continue
                        // Text size goes through px2sp because setTextSize takes sp, so the text
                        // ends up at the size of the xhdpi_14sp dimension.
                        val cell = TextView(requireContext())
                        // Element 0 is the text and element 1 is a colour string for
                        // Color.parseColor, which throws on a string it cannot parse.
                        val strArr = Cal_TableListDatas.CalJiaZaiData_ShuiPingXunHuan(row, colum, rowAndcolumns[2])
                        //颜色
                        cell.setTextColor(Color.parseColor(strArr[1]))
                        //设置字体大小
                        cell.setTextSize(Util_Display.px2sp(requireContext(), resources.getDimensionPixelSize(R.dimen.xhdpi_14sp)).toFloat())
                        cell.gravity = Gravity.CENTER
                        cell.text = strArr[0]
                        // Data cells (row above 0, column other than 0) get a grey background;
                        // header and row-label cells get -1, which as an ARGB int is opaque white.
                        cell.setBackgroundColor(if (row > 0 && colum != 0) Color.parseColor("#DDDDDD") else -1)
                        // Column 0 goes outside the TableRow: the corner cell of row 0 goes to
                        // ll_JiaZaiColName and the label of every other row to ll_JiaZaiRowName.
                        if (row == 0 && colum == 0) {
                            requireView().findViewById<LinearLayout>(R.id.ll_JiaZaiColName).addView(cell)
                        } else if (row != 0 && colum == 0) {
                            requireView().findViewById<LinearLayout>(R.id.ll_JiaZaiRowName).addView(cell)
                        } else {
                            tableRow.addView(cell)
                        }
                        // The layout params are read after addView, which supplies them. The cast
                        // fits both parents because TableRow.LayoutParams extends
                        // LinearLayout.LayoutParams. Each cell is 80dp by 55dp, with a 1px gap to
                        // its right and below.
                        val lp = cell.layoutParams as LinearLayout.LayoutParams
                        lp.setMargins(0, 0, 1, 1)
                        lp.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                        lp.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                        cell.layoutParams = lp
                    }
                    // Row 0 goes to the header table and the rest to the data table; each TableRow
                    // is 50dp tall.
                    if (row == 0)
                        requireView().findViewById<TableLayout>(R.id.tl_JiaZaiTableName).addView(tableRow, TableLayout.LayoutParams(
                                TableLayout.LayoutParams.MATCH_PARENT,
                                resources.getDimension(R.dimen.xhdpi_50dp).toInt()
                        ))
                    else
                        requireView().findViewById<TableLayout>(R.id.tl_JiaZaiTable).addView(tableRow, TableLayout.LayoutParams(
                                TableLayout.LayoutParams.MATCH_PARENT,
                                resources.getDimension(R.dimen.xhdpi_50dp).toInt()
                        ))
                }
            }
        }
    }

    /**
     * 加载-自平衡
     */
    fun drawJiaZaiZiPingHeng() {
        // Self-balance load grid. The row count from getJiaZaiRowAndColumn is raised by one and
        // row 2 is skipped instead of row 1; for example, a count of 4 gives rows 0, 1, 3 and 4.
        // Each data column is drawn as a pair of cells under a 160dp header cell.
        if (requireView().findViewById<TableLayout>(R.id.tl_JiaZaiTable) != null) {
            requireView().findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiTable).setOnScrollChangeListener(this)
            requireView().findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiData).setOnScrollChangeListener(this)
            requireView().findViewById<TableLayout>(R.id.tl_JiaZaiTable).removeAllViews()
            requireView().findViewById<TableLayout>(R.id.tl_JiaZaiTable).isStretchAllColumns = true
            requireView().findViewById<TableLayout>(R.id.tl_JiaZaiTableName).removeAllViews()
            requireView().findViewById<TableLayout>(R.id.tl_JiaZaiTableName).isStretchAllColumns = true
            requireView().findViewById<LinearLayout>(R.id.ll_JiaZaiRowName).removeAllViews()
            requireView().findViewById<LinearLayout>(R.id.ll_JiaZaiColName).removeAllViews()

            val rowAndcolumns = Cal_TableListDatas.getJiaZaiRowAndColumn()
            val row1 = rowAndcolumns[0] + 1
            val colum1 = rowAndcolumns[1]
            // Returns only when the raised row count is at most 2 and there is at most one column,
            // which means a raw row count of 1 or less.
            if (row1 <= 2 && colum1 <= 1)
                return
            //行
            for (row in 0 until row1) {
                // The TableRow is made before the row-2 check, so for row 2 it is created and then
                // dropped.
                val tableRow = TableRow(requireContext())
                if (row == 2)
                    continue
                //列
                for (colum in 0 until colum1) {
                    if (colum == 1)
                        continue
                    val cell1 = TextView(requireContext())
                    // Each data column gets two cells. Index 0 from CalJiaZaiData_ZingPingHeng
                    // goes in the first cell; index 1 goes in a single-line cell beside it. The
                    // header row and column 0 get only the index-0 cell.
                    var str = Cal_TableListDatas.CalJiaZaiData_ZingPingHeng(row, colum, 0)
                    // "待检测" is shown as an empty cell here and in every grid builder except the
                    // horizontal multi-cycle one.
                    if (str == "待检测")
                        str = ""
                    cell1.text = str
                    //设置字体大小
                    cell1.setTextSize(Util_Display.px2sp(requireContext(), resources.getDimensionPixelSize(R.dimen.xhdpi_14sp)).toFloat())
                    cell1.setTextColor(Color.BLACK)
                    cell1.gravity = Gravity.CENTER
                    // Header and label cells are bold; data cells are normal.
                    cell1.typeface = if (row == 0 || colum == 0) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
                    if (row == 0 && colum == 0) {
                        requireView().findViewById<LinearLayout>(R.id.ll_JiaZaiColName).addView(cell1)
                    } else if (row != 0 && colum == 0) {
                        requireView().findViewById<LinearLayout>(R.id.ll_JiaZaiRowName).addView(cell1)
                    } else {
                        tableRow.addView(cell1)
                    }
                    val lp = cell1.layoutParams as LinearLayout.LayoutParams
                    // Label-column cells are 80dp wide and all others 160dp.
                    if (colum == 0)
                        lp.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                    else
                        lp.width = resources.getDimension(R.dimen.xhdpi_160dp).toInt()
                    lp.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                    lp.setMargins(0, 0, 1,1)
                    cell1.layoutParams = lp
                    // Header and label cells stop here; only data cells get the second, 12sp
                    // single-line cell.
                    if (row == 0 || colum == 0)
                        continue
                    val cell2 = TextView(requireContext())
                    var str1 = Cal_TableListDatas.CalJiaZaiData_ZingPingHeng(row, colum, 1)
                    cell2.setTextColor(Color.BLACK)
                    cell2.setTextSize(12f)
                    cell2.gravity = Gravity.CENTER
                    cell2.isSingleLine = true
                    if (str1 == "待检测")
                        str1 = ""
                    cell2.text = str1
                    tableRow.addView(cell2)
                    val lp1 = cell2.layoutParams as LinearLayout.LayoutParams
                    lp1.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                    lp1.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                    lp1.setMargins(0, 0, 1,1)
                    // Both cells of the column take these 80dp params, so the pair fills the
                    // 160dp header cell above it.
                    cell1.layoutParams = lp1
                }
                if (row == 0)
                    requireView().findViewById<TableLayout>(R.id.tl_JiaZaiTableName).addView(tableRow, TableLayout.LayoutParams(
                            TableLayout.LayoutParams.MATCH_PARENT,
                            resources.getDimension(R.dimen.xhdpi_50dp).toInt()
                    ))
                else
                    requireView().findViewById<TableLayout>(R.id.tl_JiaZaiTable).addView(tableRow, TableLayout.LayoutParams(
                            TableLayout.LayoutParams.MATCH_PARENT,
                            resources.getDimension(R.dimen.xhdpi_50dp).toInt()
                    ))
            }
        }
    }

    /**
     * 加载表格
     */
    fun initJiaZaiTable() {
        // Plain load grid for every standard that the two draw builders do not handle. It splits
        // the grid the same way and skips row 1 and column 1 as drawJiaZaiDuoXunHuan does. Its
        // cells are black, bold in header and label positions, and spaced with the xhdpi_1_5dp
        // dimension.
        requireView().findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiTable).setOnScrollChangeListener(this)
        requireView().findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiData).setOnScrollChangeListener(this)
        requireView().findViewById<TableLayout>(R.id.tl_JiaZaiTable).removeAllViews()
        requireView().findViewById<TableLayout>(R.id.tl_JiaZaiTable).isStretchAllColumns = true
        requireView().findViewById<TableLayout>(R.id.tl_JiaZaiTableName).removeAllViews()
        requireView().findViewById<TableLayout>(R.id.tl_JiaZaiTableName).isStretchAllColumns = true
        requireView().findViewById<LinearLayout>(R.id.ll_JiaZaiRowName).removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.ll_JiaZaiColName).removeAllViews()

        val rowAndcolumns = Cal_TableListDatas.getJiaZaiRowAndColumn()
        val row1 = rowAndcolumns[0]
        val colum1 = rowAndcolumns[1]
        // Draws nothing only when both counts are at most 1.
        if (row1 <= 1 && colum1 <= 1)
            return
        //行
        for (row in 0 until row1) {
            if (row == 1)
                continue
            val tableRow = TableRow(requireContext())
            //列
            for (colum in 0 until colum1) {
                if (colum == 1)
                    continue
                val cell = TextView(requireContext())
                // CalJiaZaiData takes only the row and column, with no third argument.
                var str = Cal_TableListDatas.CalJiaZaiData(row, colum)
                //设置字体大小
                cell.setTextSize(Util_Display.px2sp(requireContext(), resources.getDimensionPixelSize(R.dimen.xhdpi_14sp)).toFloat())
                cell.setTextColor(Color.BLACK)
                cell.gravity = Gravity.CENTER
                cell.typeface = if (row == 0 || colum == 0) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
                if (str == "待检测")
                    str = ""
                cell.text = str
                if (row == 0 && colum == 0) {
                    requireView().findViewById<LinearLayout>(R.id.ll_JiaZaiColName).addView(cell)
                } else if (row != 0 && colum == 0) {
                    requireView().findViewById<LinearLayout>(R.id.ll_JiaZaiRowName).addView(cell)
                } else {
                    tableRow.addView(cell)
                }
                val lp = cell.layoutParams as LinearLayout.LayoutParams
                // Only header cells get a top margin; every cell gets the xhdpi_1_5dp margin to
                // its right and below.
                lp.setMargins(0, if (row == 0) resources.getDimension(R.dimen.xhdpi_1_5dp).toInt() else 0, resources.getDimension(R.dimen.xhdpi_1_5dp).toInt(), resources.getDimension(R.dimen.xhdpi_1_5dp).toInt())
                lp.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                lp.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                cell.layoutParams = lp
            }
            if (row == 0)
                requireView().findViewById<TableLayout>(R.id.tl_JiaZaiTableName).addView(tableRow, TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        resources.getDimension(R.dimen.xhdpi_50dp).toInt()
                ))
            else
                requireView().findViewById<TableLayout>(R.id.tl_JiaZaiTable).addView(tableRow, TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        resources.getDimension(R.dimen.xhdpi_50dp).toInt()
                ))
        }
    }

    /**
     * 卸载-自平衡
     */
    private fun drawXieZaiZiPingHeng() {
        // Self-balance unload grid, built like drawJiaZaiZiPingHeng but into the XieZai views.
        // Unlike the load version, column 1 is not skipped, and cells use a fixed 12sp size
        // without bold headers. The scroll listeners are attached before the check on
        // tl_XieZaiTable.
        requireView().findViewById<View_HorizontalScrollView>(R.id.hsv_XieZaiTable).setOnScrollChangeListener(this)
        requireView().findViewById<View_HorizontalScrollView>(R.id.hsv_XieZaiData).setOnScrollChangeListener(this)
        if (requireView().findViewById<TableLayout>(R.id.tl_XieZaiTable) != null) {
            requireView().findViewById<TableLayout>(R.id.tl_XieZaiTable).removeAllViews()
            requireView().findViewById<TableLayout>(R.id.tl_XieZaiTable).isStretchAllColumns = true
            requireView().findViewById<TableLayout>(R.id.tl_XieZaiTableName).removeAllViews()
            requireView().findViewById<TableLayout>(R.id.tl_XieZaiTableName).isStretchAllColumns = true
            requireView().findViewById<LinearLayout>(R.id.ll_XieZaiRowName).removeAllViews()
            requireView().findViewById<LinearLayout>(R.id.ll_XieZaiColName).removeAllViews()
            var rowAndcolumns = Cal_TableListDatas.getXieZaiRowAndColumn()
            val row1 = rowAndcolumns[0] + 1
            val colum1 = rowAndcolumns[1]
            // Same threshold as the load version: a raw row count of at most 1 with at most one
            // column draws nothing.
            if (row1 <= 2 && colum1 <= 1)
                return
            //行
            for (row in 0 until row1) {
                // As in the load version, row 1 stays and row 2 is skipped after the count is
                // raised by one.
                if (row == 2)
                    continue
                val tableRow = TableRow(requireContext())
                //列
                for (colum in 0 until colum1) {
                    val cell1 = TextView(requireContext())
                    var str = Cal_TableListDatas.CalXieZaiData_ZingPingHeng(row, colum, 0)
                    cell1.setTextColor(Color.BLACK)
                    cell1.setTextSize(12f)
                    cell1.gravity = Gravity.CENTER
                    if (str == "待检测")
                        str = ""
                    cell1.text = str
                    if (row == 0 && colum == 0) {
                        requireView().findViewById<LinearLayout>(R.id.ll_XieZaiColName).addView(cell1)
                    } else if (row != 0 && colum == 0) {
                        requireView().findViewById<LinearLayout>(R.id.ll_XieZaiRowName).addView(cell1)
                    } else {
                        tableRow.addView(cell1)
                    }
                    val lp = cell1.layoutParams as LinearLayout.LayoutParams
                    if (colum == 0)
                        lp.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                    else
                        lp.width = resources.getDimension(R.dimen.xhdpi_160dp).toInt()
                    lp.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                    lp.setMargins(0, 0, 1,1)
                    cell1.layoutParams = lp
                    // Header and label cells keep the 160dp or 80dp width set above; only data
                    // cells get a second cell.
                    if (row == 0 || colum == 0)
                        continue
                    val cell2 = TextView(requireContext())
                    var str1 = Cal_TableListDatas.CalXieZaiData_ZingPingHeng(row, colum, 1)
                    cell2.setTextColor(Color.BLACK)
                    cell2.setTextSize(12f)
                    cell2.gravity = Gravity.CENTER
                    cell2.isSingleLine = true
                    if (str1 == "待检测")
                        str1 = ""
                    cell2.text = str1
                    tableRow.addView(cell2)
                    val lp1 = cell2.layoutParams as LinearLayout.LayoutParams
                    lp1.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                    lp1.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                    lp1.setMargins(0, 0, 1,1)
                    // Both cells of the column take these 80dp params, so the pair fills the
                    // 160dp header cell above it.
                    cell1.layoutParams = lp1
                }
                if (row == 0)
                    requireView().findViewById<TableLayout>(R.id.tl_XieZaiTableName).addView(tableRow, TableLayout.LayoutParams(
                            TableLayout.LayoutParams.MATCH_PARENT,
                            resources.getDimension(R.dimen.xhdpi_50dp).toInt()
                    ))
                else
                    requireView().findViewById<TableLayout>(R.id.tl_XieZaiTable).addView(tableRow, TableLayout.LayoutParams(
                            TableLayout.LayoutParams.MATCH_PARENT,
                            resources.getDimension(R.dimen.xhdpi_50dp).toInt()
                    ))


            }
        }
    }

    /**
     * Plain unload grid for every standard except the pair guiFANType 1, guiFAN 7. It follows
     * initJiaZaiTable on the XieZai views and gets its cells from CalXieZaiData.
     */
    private fun initXieZaiTable() {
        requireView().findViewById<View_HorizontalScrollView>(R.id.hsv_XieZaiTable).setOnScrollChangeListener(this)
        requireView().findViewById<View_HorizontalScrollView>(R.id.hsv_XieZaiData).setOnScrollChangeListener(this)
        requireView().findViewById<TableLayout>(R.id.tl_XieZaiTable).removeAllViews()
        requireView().findViewById<TableLayout>(R.id.tl_XieZaiTable).isStretchAllColumns = true
        requireView().findViewById<TableLayout>(R.id.tl_XieZaiTableName).removeAllViews()
        requireView().findViewById<TableLayout>(R.id.tl_XieZaiTableName).isStretchAllColumns = true
        requireView().findViewById<LinearLayout>(R.id.ll_XieZaiRowName).removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.ll_XieZaiColName).removeAllViews()
        var rowAndcolumns = Cal_TableListDatas.getXieZaiRowAndColumn()
        val row1 = rowAndcolumns[0]
        val colum1 = rowAndcolumns[1]
        // Draws nothing only when both counts are at most 1.
        if (row1 <= 1 && colum1 <= 1)
            return
        //行
        for (row in 0 until row1) {
            // Row 1 and column 1 are skipped; for example, counts of 3 and 3 leave rows 0 and 2
            // and columns 0 and 2, which gives a single data cell.
            if (row == 1)
                continue
            val tableRow = TableRow(requireContext())
            //列
            for (colum in 0 until colum1) {
                if (colum == 1)
                    continue
                val cell = TextView(requireContext())
                var str = Cal_TableListDatas.CalXieZaiData(row, colum)
                //设置字体大小
                cell.setTextSize(Util_Display.px2sp(requireContext(), resources.getDimensionPixelSize(R.dimen.xhdpi_14sp)).toFloat())
                cell.setTextColor(Color.BLACK)
                cell.gravity = Gravity.CENTER
                cell.typeface = if (row == 0 || colum == 0) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
                if (str == "待检测")
                    str = ""
                cell.text = str
                if (row == 0 && colum == 0) {
                    requireView().findViewById<LinearLayout>(R.id.ll_XieZaiColName).addView(cell)
                } else if (row != 0 && colum == 0) {
                    requireView().findViewById<LinearLayout>(R.id.ll_XieZaiRowName).addView(cell)
                } else {
                    tableRow.addView(cell)
                }
                val lp = cell.layoutParams as LinearLayout.LayoutParams
                lp.setMargins(0, if (row == 0) resources.getDimension(R.dimen.xhdpi_1_5dp).toInt() else 0, resources.getDimension(R.dimen.xhdpi_1_5dp).toInt(), resources.getDimension(R.dimen.xhdpi_1_5dp).toInt())
                lp.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                lp.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                cell.layoutParams = lp
            }
            if (row == 0)
                requireView().findViewById<TableLayout>(R.id.tl_XieZaiTableName).addView(tableRow, TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        resources.getDimension(R.dimen.xhdpi_50dp).toInt()
                ))
            else
                requireView().findViewById<TableLayout>(R.id.tl_XieZaiTable).addView(tableRow, TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        resources.getDimension(R.dimen.xhdpi_50dp).toInt()
                ))
        }

    }

    /**
     * Runs initTable unless a build is already under way. Any exception from the build ends it
     * with no further step, and views updated before that point keep their new state. The finally
     * block clears the flag in every case.
     */
    fun refreshUI() {
        try {
            if (!bRfreshUI) {
                bRfreshUI = true
                initTable()
            }
        } catch (e: Exception) {

        } finally {
            bRfreshUI = false
        }
    }

    /**
     * Handles the return from Act_JZTestHRecord. Result code 2 carries the title of the panel
     * chosen there, and an empty title does nothing. Otherwise the title is looked up in the
     * current title array: the last matching index wins, and with no match mnType keeps its
     * current value.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 2) {
            val index = data!!.getStringExtra("jz_testrecord_view_index")
            val len_index = index.length
            if (len_index == 0) {
                return
            } else {
                // Clears the group first and then checks the found button. Checking from code runs
                // no click listener, so showTable is called below.
                requireView().findViewById<RadioGroup>(R.id.rg_buttonBtn).clearCheck()
                for (i in 0 until getQuXianTitleArr().size) {
                    if (index == getQuXianTitleArr()[i]) {
                        mnType = i
                    }
                }
                mRadioButton[mnType]!!.isChecked = true
                // The scroll offset is the index times the found button's width; for example,
                // index 4 with 180px buttons scrolls the tab strip to 720.
                requireView().findViewById<HorizontalScrollView>(R.id.horScrollView).scrollX = mnType * mRadioButton[mnType]!!.width
                showTable(mnType)
            }
        }
    }

    /**
     * Returns the title array for the standard and sets showIndex as a side effect, so callers
     * that need the default panel must call it first. The predicates are tried in order, and the
     * first true one decides: self-balance gives ARR_QS and index 7, the two anchor cases ARR_US
     * and 3, horizontal multi-cycle ARR_US and 5, and isUSQuxian ARR_US and 0. Each call,
     * including each one from showTable, logs the standard fields at error level.
     */
    fun getQuXianTitleArr(): Array<String> {
        Log.e("RecordLog", "规范类型-历史" + beanPileData.collectParSet_Formal.guiFANType + "---" + beanPileData.collectParSet_Formal.guiFAN)
        if (Cal_GuiFan.isZiPingHeng(beanPileData.collectParSet_Formal)) {//自平衡
            showIndex = 7
            return ARR_QS
        } else if (Cal_GuiFan.isMaoGanDanXunHuan(beanPileData.collectParSet_Formal)) {//锚杆单循环
            showIndex = 3
            return ARR_US
        } else if (Cal_GuiFan.isMaoGanDuoXunHuan(beanPileData.collectParSet_Formal)) {//锚杆多循环
            showIndex = 3
            return ARR_US
        } else if (Cal_GuiFan.isShuiPingDuoXunHuan(beanPileData.collectParSet_Formal)) {//水平多循环
            showIndex = 5
            return ARR_US
        } else if (Cal_GuiFan.isUSQuxian(beanPileData.collectParSet_Formal)) {
            showIndex = 0
            return ARR_US
        } else if (beanPileData.collectParSet_Formal.guiFANType == 4 && beanPileData.collectParSet_Formal.guiFAN == 0) {
            val type = beanPileData.collectParSet_Formal.testType
            showIndex = 0
            return if (type == 3 || type == 4) ARR_PS else ARR_QS
        } else if (Cal_GuiFan.isQsOrPs(beanPileData.collectParSet_Formal)) {
            // Remaining standards get ARR_QS when isQsOrPs holds and ARR_PS otherwise, always with
            // index 0.
            showIndex = 0
            return ARR_QS
        } else {
            showIndex = 0
            return ARR_PS
        }
    }


    /**
     * Called by any of the four scroll views registered in the grid builders. It moves all four,
     * including the one that scrolled, to that offset, so the header and data columns of both
     * grids stay aligned.
     */
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        requireView().findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiTable).scrollTo(scrollX, scrollY)
        requireView().findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiData).scrollTo(scrollX, scrollY)
        requireView().findViewById<View_HorizontalScrollView>(R.id.hsv_XieZaiTable).scrollTo(scrollX, scrollY)
        requireView().findViewById<View_HorizontalScrollView>(R.id.hsv_XieZaiData).scrollTo(scrollX, scrollY)
    }

    /**
     * When the fragment is shown again, re-parses the pile data from the arguments and repeats
     * initView's load sequence: the calculators, refreshUI, showIndex, showTable and the checked
     * button. View lookups and click listeners are not redone, and the visible panel returns to
     * the default for the standard.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val info = arguments!!.getSerializable("jzInfo") as JZPileInfo
            beanPileData = mGson.fromJson(info.jsonPileInfo, Bean_PileData::class.java)
            Cal_QuXianDatas.setBeanPileData(beanPileData)
            Cal_TableListDatas.setBeanPileData(beanPileData)

            refreshUI()
            getQuXianTitleArr()
            showTable(showIndex)
            mRadioButton[showIndex]!!.isChecked = true
        }
    }
}
