/*
 * Shows one pile test record as a set of curves and tables, one at a time, and lets the user step
 * through them with previous and next buttons. initView reads a title and an optional
 * Bean_PileData from the intent and hands the bean to Cal_QuXianDatas and Cal_TableListDatas. It
 * then calls showTable, which maps the title to the index mnType and makes only the matching view
 * visible, and refreshUI, which runs initTable to fill all eight curve views, every list and the
 * loading and unloading tables. List adapters kept in fields are built on the first initTable and
 * only given fresh data afterwards. Back returns the current title to the caller, and
 * onScrollChange keeps the four horizontal scroll views of the two tables in step.
 */
package hc.jingzai.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import hc.R
import hc.acommon.base.BaseActivityY
import hc.acommon.utils.Util_Display
import hc.jingzai.Thread.Thread_HCGetNetData
import hc.jingzai.ZView.View_Curvejz
import hc.jingzai.ZView.View_HorizontalScrollView
import hc.jingzai.adapter.Adt_Frag_JZTestRecord__LogB
import hc.jingzai.adapter.Adt_HuiZhongBiao1
import hc.jingzai.adapter.Adt_HuiZhongBiao2
import hc.jingzai.adapter.Adt_HuiZhongBiao3
import hc.jingzai.adapter.Adt_HuiZhongBiao4
import hc.jingzai.adapter.Adt_Log
import hc.jingzai.adapter.Adt_XiangCeBiao
import hc.jingzai.adapter.Adt_YuanShiJiLvBiao
import hc.jingzai.bean.Bean_Calcul_HuiZhong
import hc.jingzai.bean.Bean_Calcul_HuiZhong_TuChengMaoGanJiBen
import hc.jingzai.bean.Bean_Calcul_XiangCe
import hc.jingzai.bean.Bean_Calcul_YuanShi
import hc.jingzai.bean.Bean_PileData
import hc.jingzai.constant.Const_JZPara
import hc.jingzai.math.Cal_GuiFan
import hc.jingzai.math.Cal_QuXianData
import hc.jingzai.math.Cal_QuXianDatas
import hc.jingzai.math.Cal_TableListDatas

/**
 * Implements View.OnScrollChangeListener so the activity can register itself on the four
 * horizontal scroll views of the loading and unloading tables and mirror each offset to all of
 * them.
 */
class Act_JZTestHRecord : BaseActivityY(), View.OnScrollChangeListener {

    /**
     * Adapter of the detail table list R.id.mList. It is created on the first initTable; later
     * calls only notify it and do not fetch a new list.
     */
    private var mXiangCeAdapter: Adt_XiangCeBiao? = null

    /**
     * Adapter of the original record list R.id.lv_YSJL. refreshYsjlbWeiyi reads its count with !!,
     * so initTable assigns it before the first call to that method.
     */
    private var mYSJLAdapter: Adt_YuanShiJiLvBiao? = null
    /**
     * One adapter per summary table layout. initTable creates only the one its branch picks.
     * huizong1 is shared by the anchor single-cycle branch and the default branch.
     */
    private var huizong1: Adt_HuiZhongBiao1? = null
    private var huizong2: Adt_HuiZhongBiao2? = null
    private var huizong3: Adt_HuiZhongBiao3? = null
    private var huizong4: Adt_HuiZhongBiao4? = null
    /**
     * RecyclerView adapter for R.id.lv_logb, built from the bean's log list on the first initTable
     * and then refreshed through setDevData.
     */
    private var mLogAdapter: Adt_Frag_JZTestRecord__LogB? = null
    /**
     * RecyclerView adapter for the collapsible R.id.listLog. It is built once, but its error list
     * is set again on every initTable.
     */
    private var mLogAdapterTwo: Adt_Log? = null
    /**
     * 14 slots: indices 0–7 hold the eight View_Curvejz curve views and 8–13 hold the six table
     * containers, in the same order in initView and showTable.
     */
    private val mViews = arrayOfNulls<View>(8 + 5 + 1)
    //    曲线表格类型
    private var mnType = 0
    //    标题数量
    private var strTitleLength = 0
    //  曲线表格标题
    private var titleString = ""
    //        测试状态
    private var mTestStatus = 2
    //测试界面
    private var mFromTest = true
    //    是否正在刷新UI
    private var bRfreshUI = false

    /**
     * Taken from the intent in initView and null when no Bean_PileData was passed. initTable and
     * showRecord dereference it with !!.
     */
    private var beanPileData: Bean_PileData? = null

    //网络数据线程
    private var mGetNetDataThread: Thread_HCGetNetData? = null

    /**
     * Layout inflated by BaseActivityY. Every id looked up below must exist in it.
     */
    override fun layoutId(): Int {
        return R.layout.act_jz_testrecord
    }

    /**
     * Order matters here. The bean must be handed to the two Cal_* helpers before
     * getQuXianTitleArr is read and before showTable and refreshUI run, because all of them draw
     * on those helpers.
     */
    override fun initView() {
        // The casts to View_Curvejz throw at startup if any of these ids is bound to another view
        // type in the layout.
        mViews[0] = findViewById<View>(R.id.view_XSCurve) as View_Curvejz
        mViews[1] = findViewById<View>(R.id.view_LGXCurve) as View_Curvejz
        mViews[2] = findViewById<View>(R.id.view_LGTCurve) as View_Curvejz
        mViews[3] = findViewById<View>(R.id.view_FSCurve) as View_Curvejz
        mViews[4] = findViewById<View>(R.id.view_SePSpCurve) as View_Curvejz
        mViews[5] = findViewById<View>(R.id.view_HtY0Curve) as View_Curvejz
        mViews[6] = findViewById<View>(R.id.view_Hy0HCurve) as View_Curvejz
        mViews[7] = findViewById<View>(R.id.view_QsCurve) as View_Curvejz

        mViews[8] = findViewById(R.id.ic_hzb)
        mViews[9] = findViewById(R.id.ic_ysjl)
        mViews[10] = findViewById(R.id.ic_xcb)
        mViews[11] = findViewById(R.id.ic_jjxqb)
        mViews[12] = findViewById(R.id.ic_xjxqb)
        mViews[13] = findViewById(R.id.ic_logb)

        // The extra carries a title string, not a number. showTable turns it into mnType by
        // searching the title array; if nothing matches, mnType stays at its initial 0.
        titleString = intent.getStringExtra("jz_testrecord_view_index")
        Log.e("Sunny索引", mnType.toString())
        // The safe cast gives null when the extra is missing or is not a Bean_PileData, and the
        // flags below then keep their defaults.
        beanPileData = intent.getSerializableExtra("jz_testrecord_view") as? Bean_PileData

        if (beanPileData != null) {
            // With a bean, mFromTest changes from true to false and mTestStatus from 2 to 0, and
            // the same bean is passed to both calculators.
            mFromTest = false

            mTestStatus = 0
            Cal_QuXianDatas.setBeanPileData(beanPileData)
            Cal_TableListDatas.setBeanPileData(beanPileData)
        }
        setOnNetDataListener()
        // strTitleLength is the number of titles the next button can reach. When openLog is 1 the
        // last title is left out: with 10 titles it becomes 9, so mnType stops at 8.
        val strArrQuXianTitle = Cal_QuXianDatas.getQuXianTitleArr()
        strTitleLength = strArrQuXianTitle.size
        // The safe call makes this false when no bean was passed, so all titles count.
        if (beanPileData?.collectBaoJingSet?.openLog == 1) {
            strTitleLength--
        }
        // showTable runs first so the right view is visible before refreshUI fills the curves and
        // tables.
        showTable(strArrQuXianTitle)
        refreshUI()
        btnClick()
    }


    private fun btnClick() {
        // Previous and next both go through showRecord. The back area shares back() with the
        // hardware back key.
        findViewById<LinearLayout>(R.id.ll_Before).setOnClickListener { showRecord(false) }
        findViewById<LinearLayout>(R.id.ll_Next).setOnClickListener { showRecord(true) }
        findViewById<LinearLayout>(R.id.viewBack).setOnClickListener { back() }
    }

    //true: 下一条 false 前一条
    private fun showRecord(bIsNext: Boolean) {
        // The title array and strTitleLength are recomputed on each press, so they follow any
        // change in the calculators' titles. Unlike initView, this uses beanPileData!!.
        val strArrQuXianTitle = Cal_QuXianDatas.getQuXianTitleArr()
        strTitleLength = strArrQuXianTitle.size
        if (beanPileData!!.collectBaoJingSet.openLog == 1) {
            strTitleLength = strTitleLength - 1
        }
        // The index is clamped, not wrapped: with strTitleLength 9, next at mnType 8 stays at 8,
        // and previous at 0 stays at 0.
        if (bIsNext) {
            if (mnType < strTitleLength - 1) {
                mnType++
            }

        } else {
            if (mnType > 0) {
                mnType--
            }
        }
        // titleString is set from the new index, and showTable maps it back to mnType. If a title
        // appears twice in the array, the later index wins.
        titleString = Cal_QuXianDatas.getQuXianTitleArr()[mnType]
        showTable(strArrQuXianTitle)
    }

    /**
     * The loop does not stop at the first hit, so the last matching title sets mnType. If no title
     * matches, mnType keeps its value. mnType must then be a valid index, or the lookup below
     * throws.
     */
    private fun showTable(strArrQuXianTitle: Array<String>) {
        for (i in strArrQuXianTitle.indices) {
            if (titleString == strArrQuXianTitle[i]) {
                mnType = i
            }
        }

        val TV = findViewById<TextView>(R.id.tv_title)
        TV.text = "" + strArrQuXianTitle[mnType]
        titleString = strArrQuXianTitle[mnType]

        // Fills mViews again with the same lookups as initView.
        mViews[0] = findViewById<View>(R.id.view_XSCurve) as View_Curvejz
        mViews[1] = findViewById<View>(R.id.view_LGXCurve) as View_Curvejz
        mViews[2] = findViewById<View>(R.id.view_LGTCurve) as View_Curvejz
        mViews[3] = findViewById<View>(R.id.view_FSCurve) as View_Curvejz
        mViews[4] = findViewById<View>(R.id.view_SePSpCurve) as View_Curvejz
        mViews[5] = findViewById<View>(R.id.view_HtY0Curve) as View_Curvejz
        mViews[6] = findViewById<View>(R.id.view_Hy0HCurve) as View_Curvejz
        mViews[7] = findViewById<View>(R.id.view_QsCurve) as View_Curvejz

        mViews[8] = findViewById(R.id.ic_hzb)
        mViews[9] = findViewById(R.id.ic_ysjl)
        mViews[10] = findViewById(R.id.ic_xcb)
        mViews[11] = findViewById(R.id.ic_jjxqb)
        mViews[12] = findViewById(R.id.ic_xjxqb)
        mViews[13] = findViewById(R.id.ic_logb)

        // Visibility depends on exact string equality with these literals, including the spaces in
        // titles such as "F-s 曲线". view_XSCurve serves three titles and view_LGXCurve three. A
        // title that matches none of them hides every curve and table.
        findViewById<View_Curvejz>(R.id.view_XSCurve).visibility = if (titleString == "Q-s曲线" || titleString == "P-s曲线" || titleString == "U-δ曲线") View.VISIBLE else View.GONE
        findViewById<View_Curvejz>(R.id.view_LGXCurve).visibility = if (titleString == "s-lgQ曲线" || titleString == "s-lgP曲线" || titleString == "δ-lgP曲线") View.VISIBLE else View.GONE
        findViewById<View_Curvejz>(R.id.view_LGTCurve).visibility = if (titleString == "s-lgt曲线" || titleString == "δ-lgt曲线") View.VISIBLE else View.GONE
        findViewById<View_Curvejz>(R.id.view_FSCurve).visibility = if (titleString == "F-s 曲线") View.VISIBLE else View.GONE
        findViewById<View_Curvejz>(R.id.view_SePSpCurve).visibility = if (titleString == "Se-P-Sp 曲线") View.VISIBLE else View.GONE
        findViewById<View_Curvejz>(R.id.view_HtY0Curve).visibility = if (titleString == "H-t-Y0 曲线") View.VISIBLE else View.GONE
        findViewById<View_Curvejz>(R.id.view_Hy0HCurve).visibility = if (titleString == "H-△Y0/△H 曲线") View.VISIBLE else View.GONE
        findViewById<View_Curvejz>(R.id.view_QsCurve).visibility = if (titleString == "等效Q-s曲线") View.VISIBLE else View.GONE

        // The six table containers follow the same rule, so at most one curve view or table
        // container is visible at a time.
        findViewById<View>(R.id.ic_hzb).visibility = if (titleString == "数据汇总表") View.VISIBLE else View.GONE
        findViewById<View>(R.id.ic_ysjl).visibility = if (titleString == "原始记录表") View.VISIBLE else View.GONE
        findViewById<View>(R.id.ic_xcb).visibility = if (titleString == "详测表") View.VISIBLE else View.GONE
        findViewById<View>(R.id.ic_jjxqb).visibility = if (titleString == "加载详测表") View.VISIBLE else View.GONE
        findViewById<View>(R.id.ic_xjxqb).visibility = if (titleString == "卸载详测表") View.VISIBLE else View.GONE
        findViewById<View>(R.id.ic_logb).visibility = if (titleString == "试验日志") View.VISIBLE else View.GONE

        // strTitleLength is set in initView before the first call and again in showRecord. At
        // either end that end's arrow is dimmed to 0.4 and the other restored; the middle branch
        // restores both to full opacity.
        if (mnType == 0) {
            // With a single reachable title, mnType 0 takes this first branch, so the next arrow
            // stays at full opacity even though next cannot move.
            findViewById<ImageView>(R.id.iv_Before).alpha = 0.4f
            findViewById<ImageView>(R.id.iv_Next).alpha = 1f
        } else if (mnType == strTitleLength - 1) {
            findViewById<ImageView>(R.id.iv_Next).alpha = 0.4f
            findViewById<ImageView>(R.id.iv_Before).alpha = 1f
        } else {
            findViewById<ImageView>(R.id.iv_Before).alpha = 1f
            findViewById<ImageView>(R.id.iv_Next).alpha = 1f
        }
    }

    /**
     * bRfreshUI only blocks a call made while initTable is still running. The finally block clears
     * it after every call, even when initTable throws. An exception in initTable is caught and
     * dropped, and whatever was built before it stays on screen.
     */
    fun refreshUI() {
        try {
            if (!bRfreshUI) {
                bRfreshUI = true
                initTable()
            }
        } catch (ex: Exception) {
        } finally {
            bRfreshUI = false
        }

    }

    /**
     * Rebuilds every curve and table from the current bean. refreshUI calls it once per refresh,
     * and adapters that already exist are reused.
     */
    private fun initTable() {
        Log.e("Sunny", "规范类型" + beanPileData!!.collectParSet_Formal.guiFANType + "---" + beanPileData!!.collectParSet_Formal.guiFAN)
        // Defaults to the QuXian_* indices. They switch to the _2 set only when guiFANType is 1
        // and guiFAN is 7.
        var liLunQXindex = Const_JZPara.QuXian_Xs//理论曲线数组下标
        var liLunLgXindex = Const_JZPara.QuXian_lgX//理论LgQ或LgP数组下标
        var liLunLgtindex = Const_JZPara.QuXian_lgT//理论Lgt数组下标
        if (beanPileData!!.collectParSet_Formal.guiFANType == 1) {
            if (beanPileData!!.collectParSet_Formal.guiFAN == 7) {
                liLunQXindex = Const_JZPara.QuXian_Xs_2
                liLunLgXindex = Const_JZPara.QuXian_lgX_2
                liLunLgtindex = Const_JZPara.QuXian_lgT_2
            }
        }
        // All eight curve views receive data on each call, whether or not they are visible, so
        // switching titles needs no recalculation.
        findViewById<View_Curvejz>(R.id.view_XSCurve).setCurveData(Cal_QuXianDatas.CalQuXianData(liLunQXindex))//理论Q或P
        findViewById<View_Curvejz>(R.id.view_LGXCurve).setCurveData(Cal_QuXianDatas.CalQuXianLgXData(liLunLgXindex))//理论LgQ或LgP
        findViewById<View_Curvejz>(R.id.view_LGTCurve).setCurveData(Cal_QuXianDatas.CalQuXianLgtData(liLunLgtindex))//理论Lgt
        findViewById<View_Curvejz>(R.id.view_FSCurve).setCurveData(Cal_QuXianDatas.CalFsData())
        findViewById<View_Curvejz>(R.id.view_SePSpCurve).setCurveData(Cal_QuXianDatas.CalSePSpData())
        findViewById<View_Curvejz>(R.id.view_HtY0Curve).setCurveData(Cal_QuXianDatas.CalHtY0Data())
        findViewById<View_Curvejz>(R.id.view_Hy0HCurve).setCurveData(Cal_QuXianDatas.CalHY0HData())
        findViewById<View_Curvejz>(R.id.view_QsCurve).setCurveData(Cal_QuXianDatas.CalDXQsData())

        // The branch is chosen from beanPileData's CollectParSet_Formal. The checks run in this
        // order and the first match wins. Each adapter is
        // built once and later refreshes only replace its data. The section visibility and header
        // texts in each branch are therefore set on the first build only.
        if (Cal_GuiFan.isShuiPingDuoXunHuan(beanPileData!!.collectParSet_Formal)) {
//          水平多循环
            if (huizong3 == null) {
                // Horizontal multi-cycle branch: huizong3 and section 2 only.
                val list = Cal_TableListDatas.getHuiZhongList_ShuiPingDuoXunHuan()
                huizong3 = Adt_HuiZhongBiao3(this, list)
                findViewById<ListView>(R.id.lv_hzb).adapter = huizong3
                findViewById<View>(R.id.layout_sec1).visibility = View.GONE
                findViewById<View>(R.id.layout_sec2).visibility = View.VISIBLE
                findViewById<View>(R.id.layout_sec3).visibility = View.GONE
            } else {
                // Later calls hand the adapter a freshly fetched list instead of rebuilding it, so
                // the visibility set above is not touched again.
                huizong3?.setHuiZongData(Cal_TableListDatas.getHuiZhongList_ShuiPingDuoXunHuan())
            }
        } else if (Cal_GuiFan.isZiPingHeng(beanPileData!!.collectParSet_Formal)) {
            // Self-balancing branch: huizong4 and section 3, filled from the same getHuiZhongList
            // used by huizong1.
            if (huizong4 == null) {
                val list = Cal_TableListDatas.getHuiZhongList()
                huizong4 = Adt_HuiZhongBiao4(this, list)
                findViewById<ListView>(R.id.lv_hzb).adapter = huizong4
                findViewById<View>(R.id.layout_sec1).visibility = View.GONE
                findViewById<View>(R.id.layout_sec2).visibility = View.GONE
                findViewById<View>(R.id.layout_sec3).visibility = View.VISIBLE
            } else {
                huizong4?.setHuiZongData(Cal_TableListDatas.getHuiZhongList())
            }
        } else if (Cal_GuiFan.isMaoGanDuoXunHuan(beanPileData!!.collectParSet_Formal)) {//锚杆多循环
            (findViewById<View>(R.id.mTv_Unit) as TextView).text = Cal_QuXianData.CalHuiZhongTitleUnit()
            // On the first build the fixed "拉力(kN)" text below replaces the computed unit, so it
            // shows the fixed text until a later call sets the computed one again. The cycle and
            // load columns with their dividers are shown only in this branch.
            if (huizong2 == null) {
                val list: List<Bean_Calcul_HuiZhong_TuChengMaoGanJiBen> = Cal_TableListDatas.getHuiZhongList_TuChengMaoGanJiBen()
                huizong2 = Adt_HuiZhongBiao2(this, list)
                findViewById<ListView>(R.id.lv_hzb).adapter = huizong2
                findViewById<View>(R.id.layout_sec1).visibility = View.VISIBLE
                findViewById<View>(R.id.layout_sec2).visibility = View.GONE
                findViewById<View>(R.id.layout_sec3).visibility = View.GONE
                findViewById<TextView>(R.id.mTvXunHuan).visibility = View.VISIBLE
                findViewById<TextView>(R.id.mTvJiaHe).visibility = View.VISIBLE
                findViewById<View>(R.id.mLineXunHuan).visibility = View.VISIBLE
                findViewById<View>(R.id.mLineJiaHe).visibility = View.VISIBLE
                (findViewById<View>(R.id.mTvChengJiang) as TextView).text = "位移(mm)"
                (findViewById<View>(R.id.mTv_Unit) as TextView).text = "拉力(kN)"
            } else {
                huizong2?.setHuiZongData(Cal_TableListDatas.getHuiZhongList_TuChengMaoGanJiBen())
            }

        } else if (Cal_GuiFan.isMaoGanDanXunHuan(beanPileData!!.collectParSet_Formal)) {//锚杆单循环
            (findViewById<View>(R.id.mTv_Unit) as TextView).text = Cal_QuXianData.CalHuiZhongTitleUnit()
            // Anchor single-cycle branch: the same section 1 as the multi-cycle branch, but with
            // the cycle and load columns hidden.
            if (huizong1 == null) {
                val list: List<Bean_Calcul_HuiZhong> = Cal_TableListDatas.getHuiZhongList()
                huizong1 = Adt_HuiZhongBiao1(this, list)
                findViewById<ListView>(R.id.lv_hzb).adapter = huizong1
                findViewById<View>(R.id.layout_sec1).visibility = View.VISIBLE
                findViewById<View>(R.id.layout_sec2).visibility = View.GONE
                findViewById<View>(R.id.layout_sec3).visibility = View.GONE
                findViewById<TextView>(R.id.mTvXunHuan).visibility = View.GONE
                findViewById<TextView>(R.id.mTvJiaHe).visibility = View.GONE
                findViewById<View>(R.id.mLineXunHuan).visibility = View.GONE
                findViewById<View>(R.id.mLineJiaHe).visibility = View.GONE
                (findViewById<View>(R.id.mTvChengJiang) as TextView).text = "位移(mm)"
                (findViewById<View>(R.id.mTv_Unit) as TextView).text = "拉力(kN)"
            } else {
                huizong1?.setHuiZongData(Cal_TableListDatas.getHuiZhongList())
            }

        } else {
            (findViewById<View>(R.id.mTv_Unit) as TextView).text = Cal_QuXianData.CalHuiZhongTitleUnit()
            // Default branch: like the single-cycle one, but it does not overwrite the
            // displacement and unit header texts.
            if (huizong1 == null) {
                val list: List<Bean_Calcul_HuiZhong> = Cal_TableListDatas.getHuiZhongList()
                huizong1 = Adt_HuiZhongBiao1(this, list)
                findViewById<ListView>(R.id.lv_hzb).adapter = huizong1
                findViewById<View>(R.id.layout_sec1).visibility = View.VISIBLE
                findViewById<View>(R.id.layout_sec2).visibility = View.GONE
                findViewById<View>(R.id.layout_sec3).visibility = View.GONE

                findViewById<TextView>(R.id.mTvXunHuan).visibility = View.GONE
                findViewById<TextView>(R.id.mTvJiaHe).visibility = View.GONE
                findViewById<View>(R.id.mLineXunHuan).visibility = View.GONE
                findViewById<View>(R.id.mLineJiaHe).visibility = View.GONE
            } else {
                huizong1?.setHuiZongData(Cal_TableListDatas.getHuiZhongList())
            }
        }
        // On the first build the header refresh runs after the adapter is set, because
        // refreshYsjlbWeiyi reads its count. Later calls refresh the headers, then notify the
        // existing adapter.
        if (mYSJLAdapter == null) {
            val list: List<Bean_Calcul_YuanShi> = Cal_TableListDatas.getYuanShiList()
            mYSJLAdapter = Adt_YuanShiJiLvBiao(this, list, beanPileData)
            findViewById<ListView>(R.id.lv_YSJL).adapter = mYSJLAdapter
            refreshYsjlbWeiyi()

        } else {
            refreshYsjlbWeiyi()
            mYSJLAdapter!!.notifyDataSetChanged()

        }
        //  详测表
        if (mXiangCeAdapter == null) {
            // The rows and columns of the detail table are fetched only once.
            val list: List<Bean_Calcul_XiangCe> = Cal_TableListDatas.getXiangCeRowAndColumn()

            mXiangCeAdapter = Adt_XiangCeBiao(this, list)
            findViewById<ListView>(R.id.mList).adapter = mXiangCeAdapter
        } else {
            mXiangCeAdapter!!.notifyDataSetChanged()
        }

        // Built from CollectLogList; later refreshes pass collectLogList to setDevData.
        if (mLogAdapter == null) {
            mLogAdapter = Adt_Frag_JZTestRecord__LogB(
                    this, beanPileData!!.CollectLogList
            )
            val lv = findViewById<RecyclerView>(R.id.lv_logb)
            // initRV is called with the same 1 and this for both log RecyclerViews before their
            // adapters are set.
            initRV(lv, 1, this)
            lv.adapter = mLogAdapter
        } else {
            mLogAdapter!!.setDevData(beanPileData!!.collectLogList)
        }

        // This listener is set again on every initTable, replacing the previous one. It toggles
        // listLog between GONE and VISIBLE and swaps the arrow to match.
        findViewById<RelativeLayout>(R.id.btnLog).setOnClickListener {
            if (findViewById<RecyclerView>(R.id.listLog).visibility == View.GONE) {
                findViewById<RecyclerView>(R.id.listLog).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.btnLogExpand).setImageResource(R.mipmap.arrow_top)

            } else {
                findViewById<RecyclerView>(R.id.listLog).visibility = View.GONE
                findViewById<ImageView>(R.id.btnLogExpand).setImageResource(R.mipmap.arrow_down)

            }
        }
        // Only construction is guarded. The error list below is pushed on every call, including
        // the first.
        if (mLogAdapterTwo == null) {
            mLogAdapterTwo = Adt_Log(
                    this
            )
            val listLog = findViewById<RecyclerView>(R.id.listLog)
            initRV(listLog, 1, this)
            listLog.adapter = mLogAdapterTwo
        }
        mLogAdapterTwo!!.setDevData(beanPileData!!.CollectErroList)


        //-----------------------------加载详测表和卸载详测表---------------------------------
        if (beanPileData!!.collectParSet_Formal.guiFANType == 1 && beanPileData!!.collectParSet_Formal.guiFAN == 6) {
            drawJiaZaiDuoXunHuan()
        } else if (beanPileData!!.collectParSet_Formal.guiFANType == 1) {
            if (beanPileData!!.collectParSet_Formal.guiFAN == 7) {
                drawJiaZaiZiPingHeng()
            } else {
                initJiaZaiTable()
            }

        } else {
            initJiaZaiTable()
        }
        // Unloading table: only type 1 with guiFAN 7 has its own layout. The return skips
        // initXieZaiTable, which is the last step anyway.
        if (beanPileData!!.collectParSet_Formal.guiFANType == 1) {
            if (beanPileData!!.collectParSet_Formal.guiFAN == 7) {
                drawXieZaiZiPingHeng()
                return
            }
        }
        initXieZaiTable()
    }

    //-----------------------------普通数据------------------------
    private fun refreshYsjlbWeiyi() {
        // Each of the eight displacement columns is shown only when the first value of its row in
        // weiYiTDSet is non-zero. This reads rows 0 to 7, so weiYiTDSet must have at least eight
        // rows.
        findViewById<TextView>(R.id.mEt_WeiYi1).visibility = if (beanPileData!!.CollectCQGSet.weiYiTDSet[0][0] == 0) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.mEt_WeiYi2).visibility = if (beanPileData!!.CollectCQGSet.weiYiTDSet[1][0] == 0) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.mEt_WeiYi3).visibility = if (beanPileData!!.CollectCQGSet.weiYiTDSet[2][0] == 0) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.mEt_WeiYi4).visibility = if (beanPileData!!.CollectCQGSet.weiYiTDSet[3][0] == 0) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.mEt_WeiYi5).visibility = if (beanPileData!!.CollectCQGSet.weiYiTDSet[4][0] == 0) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.mEt_WeiYi6).visibility = if (beanPileData!!.CollectCQGSet.weiYiTDSet[5][0] == 0) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.mEt_WeiYi7).visibility = if (beanPileData!!.CollectCQGSet.weiYiTDSet[6][0] == 0) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.mEt_WeiYi8).visibility = if (beanPileData!!.CollectCQGSet.weiYiTDSet[7][0] == 0) View.GONE else View.VISIBLE
        // The theoretical and measured load headers come from CalYuanShiTitleUnit with the 理论 and
        // 实测 selectors.
        findViewById<TextView>(R.id.mEt_LiLunHeZai).text = Cal_QuXianDatas.CalYuanShiTitleUnit(Cal_QuXianDatas.理论)
        findViewById<TextView>(R.id.mEt_ShiCeHeZai).text = Cal_QuXianDatas.CalYuanShiTitleUnit(Cal_QuXianDatas.实测)

        if (Cal_GuiFan.isDiJiGuiFan(beanPileData!!.collectParSet_Formal)) {//地基规范才有沉降名称
            (findViewById<View>(R.id.mEt_WeiYiAvg) as TextView).text = "平均沉降"
            (findViewById<View>(R.id.mEt_WeiYi1) as TextView).text = "沉降1"
            (findViewById<View>(R.id.mEt_WeiYi2) as TextView).text = "沉降2"
            (findViewById<View>(R.id.mEt_WeiYi3) as TextView).text = "沉降3"
            (findViewById<View>(R.id.mEt_WeiYi4) as TextView).text = "沉降4"
            (findViewById<View>(R.id.mEt_WeiYi5) as TextView).text = "沉降5"
            (findViewById<View>(R.id.mEt_WeiYi6) as TextView).text = "沉降6"
            (findViewById<View>(R.id.mEt_WeiYi7) as TextView).text = "沉降7"
            (findViewById<View>(R.id.mEt_WeiYi8) as TextView).text = "沉降8"
        } else {
            (findViewById<View>(R.id.mEt_WeiYiAvg) as TextView).text = "平均位移"
            (findViewById<View>(R.id.mEt_WeiYi1) as TextView).text = "位移1"
            (findViewById<View>(R.id.mEt_WeiYi2) as TextView).text = "位移2"
            (findViewById<View>(R.id.mEt_WeiYi3) as TextView).text = "位移3"
            (findViewById<View>(R.id.mEt_WeiYi4) as TextView).text = "位移4"
            (findViewById<View>(R.id.mEt_WeiYi5) as TextView).text = "位移5"
            (findViewById<View>(R.id.mEt_WeiYi6) as TextView).text = "位移6"
            (findViewById<View>(R.id.mEt_WeiYi7) as TextView).text = "位移7"
            (findViewById<View>(R.id.mEt_WeiYi8) as TextView).text = "位移8"
        }

        // Ends up true only when guiFANType is 1 and guiFAN is 6 or 7; the inner repeat of the
        // guiFANType check is always true there. For example, type 1 with guiFAN 5 gives false and
        // the column is hidden.
        var isNiuAndYazhong = false
        isNiuAndYazhong = if (beanPileData!!.CollectParSet_Formal.guiFANType == 1) {
            if (beanPileData!!.CollectParSet_Formal.guiFAN == 6) {
                true
            } else if (beanPileData!!.CollectParSet_Formal.guiFANType == 1) {
                beanPileData!!.CollectParSet_Formal.guiFAN == 7
            } else {
                false
            }
        } else {
            false
        }
        findViewById<TextView>(R.id.mEt_ShangZhuangShangBa).visibility = if (!isNiuAndYazhong) View.GONE else View.VISIBLE

        // Moves the list to its last row so the newest entry is in view after each refresh.
        findViewById<ListView>(R.id.lv_YSJL).setSelection(mYSJLAdapter!!.count - 1)//最后定位

    }

    @SuppressLint("InflateParams", "WrongConstant")
    fun drawJiaZaiDuoXunHuan() {
        // Returns early when the layout has no loading table, before any listener or view is
        // touched.
        if (findViewById<TableLayout>(R.id.tl_JiaZaiTable) == null) {
            return
        }
        // Both scroll views report to onScrollChange, which scrolls all four views to the same
        // offset.
        findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiTable).setOnScrollChangeListener(this)
        findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiData).setOnScrollChangeListener(this)
        // All four containers are cleared first, so a repeated refresh rebuilds the table instead
        // of appending to it.
        findViewById<TableLayout>(R.id.tl_JiaZaiTable).removeAllViews()
        findViewById<TableLayout>(R.id.tl_JiaZaiTable).isStretchAllColumns = true
        findViewById<TableLayout>(R.id.tl_JiaZaiTableName).removeAllViews()
        findViewById<TableLayout>(R.id.tl_JiaZaiTableName).isStretchAllColumns = true
        findViewById<LinearLayout>(R.id.ll_JiaZaiRowName).removeAllViews()
        findViewById<LinearLayout>(R.id.ll_JiaZaiColName).removeAllViews()
        // Index 0 is the row count and index 1 the column count. Index 2 is passed unchanged to
        // every cell lookup.
        val rowAndColumn = Cal_TableListDatas.getJiaZaiRowAndColumn_ShuiPingXunHuan()
        val row = rowAndColumn[0]
        val column = rowAndColumn[1]
        // Drawing is skipped only when both counts are at most 1. For example, 1 row and 5 columns
        // is still drawn.
        if (row <= 1 && column <= 1) {
            return
        }
        // Row 1 and column 1 are never drawn. Cell (0,0) goes to the corner container, column 0 of
        // the later rows to the row-name strip, and the rest into tableRow. With 4 rows and 4
        // columns, header cells (0,2) and (0,3) go to the name table, and rows 2 and 3 each get
        // two body cells.
        for (i in 0 until row) {
            if (i != 1) {
                val tableRow = TableRow(this)
                for (j in 0 until column) {
                    if (j != 1) {
                        val textView = TextView(this)
                        val strJiaZaiData = Cal_TableListDatas.CalJiaZaiData_ShuiPingXunHuan(i, j, rowAndColumn[2])
                        // The lookup returns a pair: index 0 is the text and index 1 a colour
                        // string for Color.parseColor, which throws on a string it cannot parse.
                        textView.setTextColor(Color.parseColor(strJiaZaiData[1]))
                        textView.textSize = Util_Display.px2sp(this, resources.getDimensionPixelSize(R.dimen.xhdpi_14sp)).toFloat()
                        textView.gravity = Gravity.CENTER
                        textView.text = strJiaZaiData[0]
                        // The header row and the name column are white; data cells are grey.
                        textView.setBackgroundColor(if (i <= 0 || j == 0) Color.WHITE else Color.parseColor("#DDDDDD"))

                        if (i == 0 && j == 0) {
                            findViewById<LinearLayout>(R.id.ll_JiaZaiColName).addView(textView)
                        } else if (i != 0 && j == 0) {
                            findViewById<LinearLayout>(R.id.ll_JiaZaiRowName).addView(textView)
                        } else {
                            tableRow.addView(textView)
                        }

                        // The cast only works because addView has already run: a new TextView has
                        // no layout params, and both LinearLayout and TableRow give it
                        // LinearLayout.LayoutParams (TableRow's type extends it).
                        val layoutParams = textView.layoutParams as LinearLayout.LayoutParams
                        layoutParams.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                        layoutParams.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                        // A 1px gap is left to the right of and below every cell.
                        layoutParams.setMargins(0, 0, 1, 1)
                        textView.layoutParams = layoutParams
                    }
                }
                // Rows whose only drawn cell went to the row-name strip have no children and are
                // not added. Row 0 fills the fixed header table, and the other rows fill the
                // scrolling body table.
                if (tableRow.childCount > 0) if (i == 0) {
                    findViewById<TableLayout>(R.id.tl_JiaZaiTableName).addView(tableRow,
                            TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
                } else {
                    findViewById<TableLayout>(R.id.tl_JiaZaiTable).addView(tableRow,
                            TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
                }
            }
        }
    }

    @SuppressLint("InflateParams", "WrongConstant")
    fun drawJiaZaiZiPingHeng() {
        // Same early return and clearing as drawJiaZaiDuoXunHuan, but the row count gets one extra
        // row and row 2 is skipped instead of row 1.
        if (findViewById<TableLayout>(R.id.tl_JiaZaiTable) == null) {
            return
        }
        findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiTable).setOnScrollChangeListener(this)
        findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiData).setOnScrollChangeListener(this)
        findViewById<TableLayout>(R.id.tl_JiaZaiTable).removeAllViews()
        findViewById<TableLayout>(R.id.tl_JiaZaiTable).isStretchAllColumns = true
        findViewById<TableLayout>(R.id.tl_JiaZaiTableName).removeAllViews()
        findViewById<TableLayout>(R.id.tl_JiaZaiTableName).isStretchAllColumns = true
        findViewById<LinearLayout>(R.id.ll_JiaZaiRowName).removeAllViews()
        findViewById<LinearLayout>(R.id.ll_JiaZaiColName).removeAllViews()
        val rowAndColumn = Cal_TableListDatas.getJiaZaiRowAndColumn()
        // For example, a count of [3, 4] gives 4 rows, drawn as rows 0, 1 and 3, with columns 0, 2
        // and 3.
        val row = rowAndColumn[0] + 1
        val column = rowAndColumn[1]
        // Stops when there are at most 2 rows, counting the added one, and at most 1 column.
        if (row <= 2 && column <= 1) {
            return
        }
        for (i in 0 until row) {
            val tableRow = TableRow(this)
            if (i != 2) {
                for (j in 0 until column) {
                    if (j != 1) {
                        val textView = TextView(this)
                        // Third argument 0 asks for the first value of a cell. The "待检测"
                        // placeholder is shown as an empty cell.
                        var strJiaZaiData = Cal_TableListDatas.CalJiaZaiData_ZingPingHeng(i, j, 0)
                        strJiaZaiData = if (strJiaZaiData == "待检测") "" else strJiaZaiData
                        textView.text = strJiaZaiData

                        textView.textSize = Util_Display.px2sp(this, resources.getDimensionPixelSize(R.dimen.xhdpi_14sp)).toFloat()
                        textView.setTextColor(Color.BLACK)
                        textView.gravity = Gravity.CENTER
                        // Bold marks the header row and the name column; data cells are normal
                        // weight.
                        textView.typeface = if (i != 0 && j != 0) Typeface.defaultFromStyle(Typeface.NORMAL) else Typeface.defaultFromStyle(Typeface.BOLD)
                        if (i == 0 && j == 0) {
                            findViewById<LinearLayout>(R.id.ll_JiaZaiColName).addView(textView)
                        } else if (i != 0 && j == 0) {
                            findViewById<LinearLayout>(R.id.ll_JiaZaiRowName).addView(textView)
                        } else {
                            tableRow.addView(textView)
                        }

                        var layoutParams = textView.layoutParams as LinearLayout.LayoutParams
                        // The name column is 80dp wide and the others 160dp. Header cells keep
                        // 160dp, while data cells are resized to 80dp further down.
                        if (j == 0) {
                            layoutParams.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                        } else {
                            layoutParams.width = resources.getDimension(R.dimen.xhdpi_160dp).toInt()
                        }
                        layoutParams.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                        layoutParams.setMargins(0, 0, 1, 1)
                        textView.layoutParams = layoutParams

                        // Data cells fetch a second value with third argument 1 and place it right
                        // after the first in the same row. A data row therefore has two views per
                        // column, against one in the header row.
                        if (i != 0 && j != 0) {
                            var strJiaZaiData2 = Cal_TableListDatas.CalJiaZaiData_ZingPingHeng(i, j, 1)
                            val textView2 = TextView(this)
                            textView2.setTextColor(Color.BLACK)
                            textView2.textSize = 12f
                            textView2.gravity = Gravity.CENTER
                            textView2.isSingleLine = true
                            strJiaZaiData2 = if (strJiaZaiData2 == "待检测") "" else strJiaZaiData2
                            textView2.text = strJiaZaiData2
                            tableRow.addView(textView2)

                            layoutParams = textView2.layoutParams as LinearLayout.LayoutParams
                            layoutParams.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                            layoutParams.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                            layoutParams.setMargins(0, 0, 1, 1)
                            // Both cells of the column take these 80dp params, so the pair fills
                            // the 160dp header cell above it.
                            textView.layoutParams = layoutParams
                        }
                    }
                }
                if (tableRow.childCount > 0) if (i == 0) {
                    findViewById<TableLayout>(R.id.tl_JiaZaiTableName).addView(tableRow,
                            TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
                } else {
                    findViewById<TableLayout>(R.id.tl_JiaZaiTable).addView(tableRow,
                            TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
                }
            }
        }
    }

    //-----------------------------加载详测表---------------------------------
    @SuppressLint("InflateParams", "WrongConstant")
    fun initJiaZaiTable() {
        // Same structure as drawJiaZaiDuoXunHuan, but with black text, a bold header and name
        // column, an empty "待检测" placeholder, and without the null check on the table.
        findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiTable).setOnScrollChangeListener(this)
        findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiData).setOnScrollChangeListener(this)
        findViewById<TableLayout>(R.id.tl_JiaZaiTable).removeAllViews()
        findViewById<TableLayout>(R.id.tl_JiaZaiTable).isStretchAllColumns = true
        findViewById<TableLayout>(R.id.tl_JiaZaiTableName).removeAllViews()
        findViewById<TableLayout>(R.id.tl_JiaZaiTableName).isStretchAllColumns = true
        findViewById<LinearLayout>(R.id.ll_JiaZaiRowName).removeAllViews()
        findViewById<LinearLayout>(R.id.ll_JiaZaiColName).removeAllViews()
        // Both counts include row 1 and column 1, which the loops skip, as in the multi-cycle
        // table.
        val rowAndColumn = Cal_TableListDatas.getJiaZaiRowAndColumn()
        val row = rowAndColumn[0]
        val column = rowAndColumn[1]
        if (row <= 1 && column <= 1) {
            return
        }

        for (i in 0 until row) {
            if (i == 1)
                continue
            val tableRow = TableRow(this)
            for (j in 0 until column) {
                if (j == 1)
                    continue
                val textView = TextView(this)
                var strJiaZaiData = Cal_TableListDatas.CalJiaZaiData(i, j)
                strJiaZaiData = if (strJiaZaiData == "待检测") "" else strJiaZaiData

                textView.text = strJiaZaiData
                textView.textSize = Util_Display.px2sp(this, resources.getDimensionPixelSize(R.dimen.xhdpi_14sp)).toFloat()
                textView.setTextColor(Color.BLACK)
                textView.gravity = Gravity.CENTER
                textView.typeface = if (i != 0 && j != 0) Typeface.defaultFromStyle(Typeface.NORMAL) else Typeface.defaultFromStyle(Typeface.BOLD)

                if (i == 0 && j == 0) {
                    findViewById<LinearLayout>(R.id.ll_JiaZaiColName).addView(textView)
                } else if (i != 0 && j == 0) {
                    findViewById<LinearLayout>(R.id.ll_JiaZaiRowName).addView(textView)
                } else {
                    tableRow.addView(textView)
                }

                val layoutParams = textView.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                layoutParams.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                // 1.5dp margins on the right and bottom of every cell, plus a top margin on header
                // row cells only.
                layoutParams.setMargins(0, if (i == 0) resources.getDimension(R.dimen.xhdpi_1_5dp).toInt() else 0,
                        resources.getDimension(R.dimen.xhdpi_1_5dp).toInt(),
                        resources.getDimension(R.dimen.xhdpi_1_5dp).toInt())
                textView.layoutParams = layoutParams
            }
            if (tableRow.childCount > 0) if (i == 0) {
                findViewById<TableLayout>(R.id.tl_JiaZaiTableName).addView(tableRow,
                        TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
            } else {
                findViewById<TableLayout>(R.id.tl_JiaZaiTable).addView(tableRow,
                        TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
            }
        }
    }

    @SuppressLint("InflateParams", "WrongConstant")
    private fun drawXieZaiZiPingHeng() {
        // Unlike the loading version, the scroll listeners are attached before the null check on
        // tl_XieZaiTable.
        findViewById<View_HorizontalScrollView>(R.id.hsv_XieZaiTable).setOnScrollChangeListener(this)
        findViewById<View_HorizontalScrollView>(R.id.hsv_XieZaiData).setOnScrollChangeListener(this)
        if (findViewById<TableLayout>(R.id.tl_XieZaiTable) == null) {
            return
        }
        findViewById<TableLayout>(R.id.tl_XieZaiTable).removeAllViews()
        findViewById<TableLayout>(R.id.tl_XieZaiTable).isStretchAllColumns = true
        findViewById<TableLayout>(R.id.tl_XieZaiTableName).removeAllViews()
        findViewById<TableLayout>(R.id.tl_XieZaiTableName).isStretchAllColumns = true
        findViewById<LinearLayout>(R.id.ll_XieZaiRowName).removeAllViews()
        findViewById<LinearLayout>(R.id.ll_XieZaiColName).removeAllViews()
        val rowAndColumn = Cal_TableListDatas.getXieZaiRowAndColumn()
        // As in the loading version, the count gets one extra row and row 2 is skipped. Column 1
        // is drawn here. For example, [2, 3] gives rows 0 and 1 with columns 0, 1 and 2.
        val row = rowAndColumn[0] + 1
        val column = rowAndColumn[1]
        if (row <= 2 && column <= 1) {
            return
        }
        //        几行几列
        for (i in 0 until row) {
            if (i != 2) {
                val tableRow = TableRow(this)
                for (j in 0 until column) {
                    val textView = TextView(this)
                    // Every cell here, headers included, uses a fixed 12sp and normal weight,
                    // unlike the loading table's 14sp bold headers.
                    var strXieZaiData = Cal_TableListDatas.CalXieZaiData_ZingPingHeng(i, j, 0)
                    textView.setTextColor(Color.BLACK)
                    textView.textSize = 12f
                    textView.gravity = Gravity.CENTER
                    strXieZaiData = if (strXieZaiData == "待检测") "" else strXieZaiData
                    textView.text = strXieZaiData

                    if (i == 0 && j == 0) {
                        findViewById<LinearLayout>(R.id.ll_XieZaiColName).addView(textView)
                    } else if (i != 0 && j == 0) {
                        findViewById<LinearLayout>(R.id.ll_XieZaiRowName).addView(textView)
                    } else {
                        tableRow.addView(textView)
                    }

                    var layoutParams = textView.layoutParams as LinearLayout.LayoutParams
                    if (j == 0) {
                        layoutParams.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                    } else {
                        layoutParams.width = resources.getDimension(R.dimen.xhdpi_160dp).toInt()
                    }
                    layoutParams.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                    layoutParams.setMargins(0, 0, 1, 1)
                    textView.layoutParams = layoutParams

                    if (i != 0 && j != 0) {
                        // Data cells get a second value from third argument 1, placed next to the
                        // first in the same row.
                        var strXieZaiData2 = Cal_TableListDatas.CalXieZaiData_ZingPingHeng(i, j, 1)
                        val textView2 = TextView(this)
                        textView2.setTextColor(Color.BLACK)
                        textView2.textSize = 12f
                        textView2.gravity = Gravity.CENTER
                        textView2.isSingleLine = true

                        strXieZaiData2 = if (strXieZaiData2 == "待检测") "" else strXieZaiData2
                        textView2.text = strXieZaiData2
                        tableRow.addView(textView2)

                        layoutParams = textView2.layoutParams as LinearLayout.LayoutParams
                        layoutParams.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                        layoutParams.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                        layoutParams.setMargins(0, 0, 1, 1)
                        // Both cells of the column take these 80dp params, so the pair fills the
                        // 160dp header cell above it.
                        textView.layoutParams = layoutParams
                    }
                }
                // Empty rows are dropped. Row 0 fills the fixed header table, and the other rows
                // fill the body table.
                if (tableRow.childCount > 0) if (i == 0) {
                    findViewById<TableLayout>(R.id.tl_XieZaiTableName).addView(tableRow,
                            TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
                } else {
                    findViewById<TableLayout>(R.id.tl_XieZaiTable).addView(tableRow,
                            TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
                }
            }
        }
    }

    //-----------------------------卸载详测表---------------------------------
    @SuppressLint("InflateParams", "WrongConstant")
    private fun initXieZaiTable() {
        // The unloading counterpart of initJiaZaiTable: row 1 and column 1 are skipped, "待检测" is
        // shown empty, and the header row gets the extra top margin.
        findViewById<View_HorizontalScrollView>(R.id.hsv_XieZaiTable).setOnScrollChangeListener(this)
        findViewById<View_HorizontalScrollView>(R.id.hsv_XieZaiData).setOnScrollChangeListener(this)
        findViewById<TableLayout>(R.id.tl_XieZaiTable).removeAllViews()
        findViewById<TableLayout>(R.id.tl_XieZaiTable).isStretchAllColumns = true
        findViewById<TableLayout>(R.id.tl_XieZaiTableName).removeAllViews()
        findViewById<TableLayout>(R.id.tl_XieZaiTableName).isStretchAllColumns = true
        findViewById<LinearLayout>(R.id.ll_XieZaiRowName).removeAllViews()
        findViewById<LinearLayout>(R.id.ll_XieZaiColName).removeAllViews()
        val rowAndColumn = Cal_TableListDatas.getXieZaiRowAndColumn()
        val row = rowAndColumn[0]
        val column = rowAndColumn[1]
        if (row <= 1 && column <= 1) {
            return
        }

        //        几行几列
        for (i in 0 until row) {
            if (i == 1)
                continue
            val tableRow = TableRow(this)
            for (j in 0 until column) {
                if (j == 1)
                    continue
                val textView = TextView(this)
                // CalXieZaiData takes only the row and column, with no part selector, so each
                // drawn cell holds one value.
                var strXieZaiData = Cal_TableListDatas.CalXieZaiData(i, j)

                textView.textSize = Util_Display.px2sp(this, resources.getDimensionPixelSize(R.dimen.xhdpi_14sp)).toFloat()
                textView.setTextColor(Color.BLACK)
                textView.gravity = Gravity.CENTER
                textView.typeface = if (i != 0 && j != 0) Typeface.defaultFromStyle(Typeface.NORMAL) else Typeface.defaultFromStyle(Typeface.BOLD)

                strXieZaiData = if (strXieZaiData == "待检测") "" else strXieZaiData
                textView.text = strXieZaiData

                if (i == 0 && j == 0) {
                    findViewById<LinearLayout>(R.id.ll_XieZaiColName).addView(textView)
                } else if (i != 0 && j == 0) {
                    findViewById<LinearLayout>(R.id.ll_XieZaiRowName).addView(textView)
                } else {
                    tableRow.addView(textView)
                }

                val layoutParams = textView.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                layoutParams.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                layoutParams.setMargins(0, if (i == 0) resources.getDimension(R.dimen.xhdpi_1_5dp).toInt() else 0,
                        resources.getDimension(R.dimen.xhdpi_1_5dp).toInt(),
                        resources.getDimension(R.dimen.xhdpi_1_5dp).toInt())
                textView.layoutParams = layoutParams
            }
            if (tableRow.childCount > 0) if (i == 0) {
                findViewById<TableLayout>(R.id.tl_XieZaiTableName).addView(tableRow,
                        TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
            } else {
                findViewById<TableLayout>(R.id.tl_XieZaiTable).addView(tableRow,
                        TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
            }
        }
    }

    /**
     * A null event throws at once. Only the first back key-down with repeatCount 0 is consumed and
     * routed to back(); key repeats, key-ups and all other keys go to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event == null) {
            throw NullPointerException()
        }
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            back()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    //    返回并回传当前曲线表格标题
    private fun back() {
        // Returns result code 2 with the title now shown under the same extra key initView reads,
        // so the caller can open the same curve or table again.
        val intent = Intent()
        intent.putExtra("jz_testrecord_view_index", titleString)
        setResult(2, intent)
        finish()
    }

    override fun onDestroy() {
        // After the base class's teardown, the requested orientation is set to portrait.
        super.onDestroy()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun start() {
    }

    //    解决HorizontalScrollView同步滑动问题
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // A change reported by any of the four registered views drives all four to the same
        // offset, including the one that reported it. Under the platform's scrollTo, a view
        // already at that offset does not report again, so the calls do not repeat endlessly.
        findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiTable).scrollTo(scrollX, scrollY)
        findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiData).scrollTo(scrollX, scrollY)
        findViewById<View_HorizontalScrollView>(R.id.hsv_XieZaiTable).scrollTo(scrollX, scrollY)
        findViewById<View_HorizontalScrollView>(R.id.hsv_XieZaiData).scrollTo(scrollX, scrollY)
    }

    private fun setOnNetDataListener() {
        // Copies the network data thread held by the current Act_JingZai instance, or null when
        // there is no instance. Only the reference is stored in mGetNetDataThread.
        mGetNetDataThread = Act_JingZai.instance?.mHCGetNetDataThread
        if (mGetNetDataThread != null) {
        }
    }
}
