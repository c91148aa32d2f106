/*
 * Shows a recorded static-load test one page at a time. Each page is either a curve view or a
 * table panel, picked by matching a title string against the list from
 * Cal_QuXianData.getQuXianTitleArr. initView reads the starting title from the launching intent,
 * shows the matching page, fills every curve and table from the shared Bean_PileData singleton
 * through refreshUI, and wires the previous, next and back buttons. showRecord moves the page
 * index mnType and showTable toggles visibility, so titleString and mnType must stay in step.
 * Leaving returns the current title to the caller.
 */
package hc.jingzai.activity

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
import hc.jingzai.bean.Bean_Collect_BaoJingInfo
import hc.jingzai.bean.Bean_Collect_ParSetInfo
import hc.jingzai.bean.Bean_PileData
import hc.jingzai.constant.Const_JZPara
import hc.jingzai.math.Cal_GuiFan
import hc.jingzai.math.Cal_QuXianData
import hc.jingzai.math.Cal_TableListData

/**
 * Acts as the scroll listener for the four horizontal scroll views of the loading and unloading
 * detail tables, so scrolling any header or body moves the other three with it.
 */
class Act_JZTestRecords : BaseActivityY(), View.OnScrollChangeListener {
    /**
     * Holds the fourteen page views in the same order as the title checks in showTable: indices 0
     * to 7 are the curve views, and 8 to 13 are the summary, raw record, detail, loading detail,
     * unloading detail and log panels.
     */
    private val mViews = arrayOfNulls<View>(14)
    /**
     * Number of pages reachable by next. It is assigned in initView before the first showTable
     * and again in showRecord.
     */
    private var strTitleLength = 0
    /**
     * Title of the page on screen. showTable resolves it to an index in the title list, and back
     * hands it to the caller under the same key initView reads it from.
     */
    private var titleString = ""
    /**
     * Index of the current page in the title list. showRecord keeps it between 0 and
     * strTitleLength - 1 when paging.
     */
    private var mnType = 0
    private var mTestStatus = 2
    /**
     * Summary table adapters. Each is created the first time its branch in initTable runs and
     * stays null until then.
     */
    private var huizong1: Adt_HuiZhongBiao1? = null
    private var huizong2: Adt_HuiZhongBiao2? = null
    private var huizong3: Adt_HuiZhongBiao3? = null
    private var huizong4: Adt_HuiZhongBiao4? = null
    /**
     * Guard flag for refreshUI; it is true only while initTable runs.
     */
    private var bRfreshUI = false
    private var mFromTest = true

    /**
     * Order matters here. strTitleLength must be set before showTable, because showTable compares
     * mnType with strTitleLength - 1 to dim the next arrow. refreshUI fills the views only after
     * the visible page is chosen.
     */
    override fun initView() {
        mViews[0] = findViewById<View_Curvejz>(R.id.view_XSCurve)
        mViews[1] = findViewById<View_Curvejz>(R.id.view_LGXCurve)
        mViews[2] = findViewById<View_Curvejz>(R.id.view_LGTCurve)
        mViews[3] = findViewById<View_Curvejz>(R.id.view_FSCurve)
        mViews[4] = findViewById<View_Curvejz>(R.id.view_SePSpCurve)
        mViews[5] = findViewById<View_Curvejz>(R.id.view_HtY0Curve)
        mViews[6] = findViewById<View_Curvejz>(R.id.view_Hy0HCurve)
        mViews[7] = findViewById<View_Curvejz>(R.id.view_QsCurve)
        mViews[8] = findViewById(R.id.ic_hzb)
        mViews[9] = findViewById(R.id.ic_ysjl)
        mViews[10] = findViewById(R.id.ic_xcb)
        mViews[11] = findViewById(R.id.ic_jjxqb)
        mViews[12] = findViewById(R.id.ic_xjxqb)
        mViews[13] = findViewById(R.id.ic_logb)
        // The caller passes the title of the page to open. showTable turns it into mnType; a title
        // absent from the list leaves mnType at its initial 0.
        titleString = intent.getStringExtra("jz_testrecord_view_index")
        setOnNetDataListener()
        val strTitleQuxian: Array<String> = Cal_QuXianData.getQuXianTitleArr()
        strTitleLength = strTitleQuxian.size
        // With the log switch at 1, the last title cannot be reached by paging. Example: 10 titles
        // give strTitleLength 9, so next stops at index 8.
        if (Bean_PileData.getInstance().collectBaoJingSet.openLog == 1) {
            strTitleLength--
        }
        showTable(strTitleQuxian)
        refreshUI()
        btnClick()
    }

    /**
     * Previous and next page through the titles. The back area leaves with the current title as
     * the result, just like the hardware back key.
     */
    private fun btnClick() {
        findViewById<LinearLayout>(R.id.ll_Before).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                showRecord(false)
            }
        })
        findViewById<LinearLayout>(R.id.ll_Next).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                showRecord(true)
            }
        })
        findViewById<LinearLayout>(R.id.viewBack).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                back()
            }
        })
    }

    /**
     * Recomputes the page count on every click, so paging follows the current log switch in
     * Bean_PileData rather than the value seen in initView. It then moves one step and redraws,
     * and the index stays put at either end. Example: with count 9, next at mnType 8 keeps 8, and
     * previous at mnType 0 keeps 0.
     */
    private fun showRecord(bIsNext: Boolean) {
        val strTitleQuxian: Array<String>
        if (mFromTest) {
            strTitleQuxian = Cal_QuXianData.getQuXianTitleArr()
            strTitleLength = strTitleQuxian.size
        } else {
            strTitleQuxian = Cal_QuXianData.getQuXianTitleArr()
            strTitleLength = strTitleQuxian.size
        }
        val instance: Bean_PileData = Bean_PileData.getInstance()
        val collectBaoJingSet: Bean_Collect_BaoJingInfo = instance.collectBaoJingSet
        if (collectBaoJingSet.openLog == 1) {
            strTitleLength--
        }
        if (bIsNext) {
            if (mnType < strTitleLength - 1) {
                mnType++
            }
        } else {
            if (mnType > 0) {
                mnType--
            }
        }
        // Looks the title up again by the new index so that showTable, which matches by title,
        // lands on the same index.
        titleString = Cal_QuXianData.getQuXianTitleArr()[mnType]
        showTable(strTitleQuxian)
    }

    /**
     * Matches titleString against the list. When the same title appears more than once, the last
     * match wins; with no match, mnType keeps its previous value. It then sets the page title and
     * shows only the views whose title checks pass.
     */
    private fun showTable(strArrQuXianTitle: Array<String>) {
        for (i in strArrQuXianTitle.indices) {
            if (titleString == strArrQuXianTitle[i]) {
                mnType = i
            }
        }
        val view = findViewById<TextView>(R.id.tv_title)
        view.setText(strArrQuXianTitle[mnType] + "")
        // Normalises titleString to the list entry, so after a failed match it becomes the title
        // at the kept index.
        titleString = strArrQuXianTitle[mnType]
        mViews[0] = findViewById<View_Curvejz>(R.id.view_XSCurve)
        mViews[1] = findViewById<View_Curvejz>(R.id.view_LGXCurve)
        mViews[2] = findViewById<View_Curvejz>(R.id.view_LGTCurve)
        mViews[3] = findViewById<View_Curvejz>(R.id.view_FSCurve)
        mViews[4] = findViewById<View_Curvejz>(R.id.view_SePSpCurve)
        mViews[5] = findViewById<View_Curvejz>(R.id.view_HtY0Curve)
        mViews[6] = findViewById<View_Curvejz>(R.id.view_Hy0HCurve)
        mViews[7] = findViewById<View_Curvejz>(R.id.view_QsCurve)
        mViews[8] = findViewById(R.id.ic_hzb)
        mViews[9] = findViewById(R.id.ic_ysjl)
        mViews[10] = findViewById(R.id.ic_xcb)
        mViews[11] = findViewById(R.id.ic_jjxqb)
        mViews[12] = findViewById(R.id.ic_xjxqb)
        mViews[13] = findViewById(R.id.ic_logb)
        // Comparisons are exact string matches against the list entries, spacing included. The
        // first curve view serves three titles, the second three and the third two. The title sets
        // of all fourteen checks are disjoint, so at most one view is visible, and a title
        // matching none of them hides every panel.
        findViewById<View_Curvejz>(R.id.view_XSCurve).setVisibility(if (titleString == "Q-s曲线" || titleString == "P-s曲线" || titleString == "U-δ曲线") View.VISIBLE else View.GONE)
        findViewById<View_Curvejz>(R.id.view_LGXCurve).setVisibility(if (titleString == "s-lgQ曲线" || titleString == "s-lgP曲线" || titleString == "δ-lgP曲线") View.VISIBLE else View.GONE)
        findViewById<View_Curvejz>(R.id.view_LGTCurve).setVisibility(if (titleString == "s-lgt曲线" || titleString == "δ-lgt曲线") View.VISIBLE else View.GONE)
        findViewById<View_Curvejz>(R.id.view_FSCurve).setVisibility(if (titleString == "F-s 曲线") View.VISIBLE else View.GONE)
        findViewById<View_Curvejz>(R.id.view_SePSpCurve).setVisibility(if (titleString == "Se-P-Sp 曲线") View.VISIBLE else View.GONE)
        findViewById<View_Curvejz>(R.id.view_HtY0Curve).setVisibility(if (titleString == "H-t-Y0 曲线") View.VISIBLE else View.GONE)
        findViewById<View_Curvejz>(R.id.view_Hy0HCurve).setVisibility(if (titleString == "H-△Y0/△H 曲线") View.VISIBLE else View.GONE)
        findViewById<View_Curvejz>(R.id.view_QsCurve).setVisibility(if (titleString == "等效Q-s曲线") View.VISIBLE else View.GONE)
        findViewById<View>(R.id.ic_hzb).setVisibility(if (titleString == "数据汇总表") View.VISIBLE else View.GONE)
        findViewById<View>(R.id.ic_ysjl).setVisibility(if (titleString == "原始记录表") View.VISIBLE else View.GONE)
        findViewById<View>(R.id.ic_xcb).setVisibility(if (titleString == "详测表") View.VISIBLE else View.GONE)
        findViewById<View>(R.id.ic_jjxqb).setVisibility(if (titleString == "加载详测表") View.VISIBLE else View.GONE)
        findViewById<View>(R.id.ic_xjxqb).setVisibility(if (titleString == "卸载详测表") View.VISIBLE else View.GONE)
        findViewById<View>(R.id.ic_logb).setVisibility(if (titleString == "试验日志") View.VISIBLE else View.GONE)
        // At the first page the previous arrow gets 0.4 alpha, and at the last reachable page the
        // next arrow does; in between both are set to full alpha. Example: with count 9, index 8
        // dims next.
        if (mnType == 0) {
            findViewById<ImageView>(R.id.iv_Before).setAlpha(0.4f)
        } else if (mnType == strTitleLength - 1) {
            findViewById<ImageView>(R.id.iv_Next).setAlpha(0.4f)
        } else {
            var view = findViewById<ImageView>(R.id.iv_Before)
            view.setAlpha(1f)
            view = findViewById(R.id.iv_Next)
            view.setAlpha(1f)
        }
    }

    /**
     * These adapters are created on the first refresh and reused afterwards. A null value means
     * that list has not been built yet.
     */
    private var mYSJLAdapter: Adt_YuanShiJiLvBiao? = null
    private var mXiangCeAdapter: Adt_XiangCeBiao? = null
    private var mLogAdapter: Adt_Frag_JZTestRecord__LogB? = null
    private var mLogAdapterTwo: Adt_Log? = null
    /**
     * A call made while the flag is set skips initTable. Any exception thrown while filling stops
     * the remaining steps and is dropped, and finally clears the flag so the next call starts
     * fresh.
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
     * Fills every page from Bean_PileData in a fixed order: curves, summary table, raw record
     * table, detail table, log lists, loading detail and unloading detail. Because refreshUI
     * swallows exceptions, a failure in an earlier step leaves the later pages unfilled for that
     * pass.
     */
    private fun initTable() {
        val collectParSet_Formal: Bean_Collect_ParSetInfo = Bean_PileData.getInstance().collectParSet_Formal
        val guiFANType = collectParSet_Formal.guiFANType
        // Writes guiFANType and guiFAN to the error log only; nothing later reads this block.
        run {
            val collectParSet_Formal_jz: Bean_Collect_ParSetInfo = Bean_PileData.getInstance().collectParSet_Formal
            Log.e("Sunny", "规范类型$guiFANType---" + collectParSet_Formal_jz.guiFAN)
        }
        var tempS: Int
        var templ: Int
        var tempLg: Int
        // guiFANType 1 with guiFAN 7 selects the second set of curve type constants for the first
        // three curves; every other combination uses the default set. The other five curves are
        // filled the same way in all cases.
        if (Bean_PileData.getInstance().collectParSet_Formal.guiFANType == 1 && Bean_PileData.getInstance().collectParSet_Formal.guiFAN == 7) {
            tempS = Const_JZPara.QuXian_Xs_2
            templ = Const_JZPara.QuXian_lgX_2
            tempLg = Const_JZPara.QuXian_lgT_2
        } else {
            tempS = Const_JZPara.QuXian_Xs
            templ = Const_JZPara.QuXian_lgX
            tempLg = Const_JZPara.QuXian_lgT
        }
        (findViewById<View_Curvejz>(R.id.view_XSCurve)).setCurveData(Cal_QuXianData.CalQuXianData(tempS))
        (findViewById<View_Curvejz>(R.id.view_LGXCurve)).setCurveData(Cal_QuXianData.CalQuXianLgXData(templ))
        (findViewById<View_Curvejz>(R.id.view_LGTCurve)).setCurveData(Cal_QuXianData.CalQuXianLgtData(tempLg))
        (findViewById<View_Curvejz>(R.id.view_FSCurve)).setCurveData(Cal_QuXianData.CalFsData())
        (findViewById<View_Curvejz>(R.id.view_SePSpCurve)).setCurveData(Cal_QuXianData.CalSePSpData())
        (findViewById<View_Curvejz>(R.id.view_HtY0Curve)).setCurveData(Cal_QuXianData.CalHtY0Data())
        (findViewById<View_Curvejz>(R.id.view_Hy0HCurve)).setCurveData(Cal_QuXianData.CalHY0HData())
        (findViewById<View_Curvejz>(R.id.view_QsCurve)).setCurveData(Cal_QuXianData.CalDXQsData())

        // 汇总表的结构
        if (Cal_GuiFan.isShuiPingDuoXunHuan(Bean_PileData.getInstance().CollectParSet_Formal)) {
            // The Cal_GuiFan checks are tried in order, and the first true one decides which
            // adapter fills lv_hzb. Each branch builds its adapter once, and later refreshes only
            // replace its data. The section layouts and header labels are set only at that first
            // creation.
            if (huizong3 == null) {
                huizong3 = Adt_HuiZhongBiao3(this, Cal_TableListData.getHuiZhongList_ShuiPingDuoXunHuan())
                (findViewById<ListView>(R.id.lv_hzb)).setAdapter(huizong3)
                findViewById<View>(R.id.layout_sec1).setVisibility(View.GONE)
                findViewById<View>(R.id.layout_sec2).setVisibility(View.VISIBLE)
                findViewById<View>(R.id.layout_sec3).setVisibility(View.GONE)
            } else {
                huizong3!!.setHuiZongData(Cal_TableListData.getHuiZhongList_ShuiPingDuoXunHuan())
            }
        } else if (Cal_GuiFan.isZiPingHeng(Bean_PileData.getInstance().CollectParSet_Formal)) {
            // Reached only when the multi-cycle check above is false. This branch shows
            // layout_sec3 with the plain summary list.
            if (huizong4 == null) {
                huizong4 = Adt_HuiZhongBiao4(this, Cal_TableListData.getHuiZhongList())
                (findViewById<ListView>(R.id.lv_hzb)).setAdapter(huizong4)
                findViewById<View>(R.id.layout_sec1).setVisibility(View.GONE)
                findViewById<View>(R.id.layout_sec2).setVisibility(View.GONE)
                findViewById<View>(R.id.layout_sec3).setVisibility(View.VISIBLE)
            } else {
                huizong4!!.setHuiZongData(Cal_TableListData.getHuiZhongList())
            }
        } else if (Cal_GuiFan.isMaoGanDuoXunHuan(Bean_PileData.getInstance().CollectParSet_Formal)) {
            (findViewById<TextView>(R.id.mTv_Unit)).setText(Cal_QuXianData.CalHuiZhongTitleUnit())
            // Shares layout_sec1 with the last two branches, but turns mTvXunHuan, mTvJiaHe and
            // their divider lines on and sets fixed header text.
            if (huizong2 == null) {
                huizong2 = Adt_HuiZhongBiao2(this, Cal_TableListData.getHuiZhongList_TuChengMaoGanJiBen())
                (findViewById<ListView>(R.id.lv_hzb)).setAdapter(huizong2)
                findViewById<View>(R.id.layout_sec1).setVisibility(View.VISIBLE)
                findViewById<View>(R.id.layout_sec2).setVisibility(View.GONE)
                findViewById<View>(R.id.layout_sec3).setVisibility(View.GONE)
                findViewById<TextView>(R.id.mTvXunHuan).setVisibility(View.VISIBLE)
                findViewById<TextView>(R.id.mTvJiaHe).setVisibility(View.VISIBLE)
                findViewById<View>(R.id.mLineXunHuan).setVisibility(View.VISIBLE)
                findViewById<View>(R.id.mLineJiaHe).setVisibility(View.VISIBLE)
                (findViewById<TextView>(R.id.mTvChengJiang)).setText("位移(mm)")
                (findViewById<TextView>(R.id.mTv_Unit)).setText("拉力(kN)")
            } else {
                huizong2!!.setHuiZongData(Cal_TableListData.getHuiZhongList_TuChengMaoGanJiBen())
            }
        } else if (Cal_GuiFan.isMaoGanDanXunHuan(Bean_PileData.getInstance().CollectParSet_Formal)) {
            (findViewById<TextView>(R.id.mTv_Unit)).setText(Cal_QuXianData.CalHuiZhongTitleUnit())
            // huizong1 is shared by this branch and the final else, so whichever branch creates it
            // fixes the header layout. Later refreshes from either branch only replace its data.
            if (huizong1 == null) {
                huizong1 = Adt_HuiZhongBiao1(this, Cal_TableListData.getHuiZhongList())
                (findViewById<ListView>(R.id.lv_hzb)).setAdapter(huizong1)
                findViewById<View>(R.id.layout_sec1).setVisibility(View.VISIBLE)
                findViewById<View>(R.id.layout_sec2).setVisibility(View.GONE)
                findViewById<View>(R.id.layout_sec3).setVisibility(View.GONE)
                findViewById<TextView>(R.id.mTvXunHuan).setVisibility(View.GONE)
                findViewById<TextView>(R.id.mTvJiaHe).setVisibility(View.GONE)
                findViewById<View>(R.id.mLineXunHuan).setVisibility(View.GONE)
                findViewById<View>(R.id.mLineJiaHe).setVisibility(View.GONE)
                (findViewById<TextView>(R.id.mTvChengJiang)).setText("位移(mm)")
                (findViewById<TextView>(R.id.mTv_Unit)).setText("拉力(kN)")
            } else {
                huizong1!!.setHuiZongData(Cal_TableListData.getHuiZhongList())
            }
        } else {
            (findViewById<TextView>(R.id.mTv_Unit)).setText(Cal_QuXianData.CalHuiZhongTitleUnit())
            // Fallback for any setup not matched above. It uses the same adapter and section as
            // the previous branch, with the extra columns hidden, and leaves mTvChengJiang with
            // its layout text.
            if (huizong1 == null) {
                huizong1 = Adt_HuiZhongBiao1(this, Cal_TableListData.getHuiZhongList())
                (findViewById<ListView>(R.id.lv_hzb)).setAdapter(huizong1)
                findViewById<View>(R.id.layout_sec1).setVisibility(View.VISIBLE)
                findViewById<View>(R.id.layout_sec2).setVisibility(View.GONE)
                findViewById<View>(R.id.layout_sec3).setVisibility(View.GONE)
                findViewById<TextView>(R.id.mTvXunHuan).setVisibility(View.GONE)
                findViewById<TextView>(R.id.mTvJiaHe).setVisibility(View.GONE)
                findViewById<View>(R.id.mLineXunHuan).setVisibility(View.GONE)
                findViewById<View>(R.id.mLineJiaHe).setVisibility(View.GONE)
            } else {
                huizong1!!.setHuiZongData(Cal_TableListData.getHuiZhongList())
            }
        }

        // 原始记录表的结构
        if (mYSJLAdapter == null) {
            // refreshYsjlbWeiyi must run after the adapter is assigned. It reads the adapter's row
            // count to scroll to the last row and would throw on a null adapter.
            mYSJLAdapter = Adt_YuanShiJiLvBiao(this, Cal_TableListData.getYuanShiList(), Bean_PileData.getInstance())
            (findViewById<ListView>(R.id.lv_YSJL)).setAdapter(mYSJLAdapter)
            refreshYsjlbWeiyi()
        } else {
            // On later passes, the header labels and visible columns are updated before the list
            // is asked to redraw its rows.
            refreshYsjlbWeiyi()
            mYSJLAdapter!!.notifyDataSetChanged()
        }

        // 详测表
        if (mXiangCeAdapter == null) {
            // Later passes give this adapter no new data and only call notifyDataSetChanged.
            mXiangCeAdapter = Adt_XiangCeBiao(this, Cal_TableListData.getXiangCeRowAndColumn())
            (findViewById<ListView>(R.id.mList)).setAdapter(mXiangCeAdapter)
        } else {
            mXiangCeAdapter!!.notifyDataSetChanged()
        }

        // 试验日志
        if (mLogAdapter == null) {
            // The log list is set up on the first pass; later passes hand it the current log list
            // through setDevData.
            mLogAdapter = Adt_Frag_JZTestRecord__LogB(this, Bean_PileData.getInstance().CollectLogList)
            initRV(findViewById<RecyclerView>(R.id.lv_logb), 1, this)
            ( findViewById<RecyclerView>(R.id.lv_logb)).adapter = mLogAdapter
        } else {
            mLogAdapter!!.setDevData(Bean_PileData.getInstance().collectLogList)
        }
        (findViewById<RelativeLayout>(R.id.btnLog)).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                if ((findViewById<RecyclerView>(R.id.listLog)).getVisibility() == View.GONE) {
                    // 显示区域
                    (findViewById<RecyclerView>(R.id.listLog)).setVisibility(View.VISIBLE)
                    //区域箭头向上
                    (findViewById<ImageView>(R.id.btnLogExpand)).setImageResource(R.mipmap.arrow_top)
                } else {
                    //关闭区域
                    (findViewById<RecyclerView>(R.id.listLog)).setVisibility(View.GONE)
                    //区域箭头向下
                    (findViewById<ImageView>(R.id.btnLogExpand)).setImageResource(R.mipmap.arrow_down)
                }
            }
        })
        // listLog's adapter is created once but receives the error list from Bean_PileData on
        // every pass, including the first.
        if (mLogAdapterTwo == null) {
            mLogAdapterTwo = Adt_Log(this)
            initRV(findViewById<RecyclerView>(R.id.listLog), 1, this)
            findViewById<RecyclerView>(R.id.listLog).adapter = mLogAdapterTwo
        }
        mLogAdapterTwo!!.setDevData(Bean_PileData.getInstance().CollectErroList)

        // 加载详测表
        if (!(Bean_PileData.getInstance().collectParSet_Formal.guiFANType == 1 && Bean_PileData.getInstance().collectParSet_Formal.guiFAN == 6)) {
            if (Bean_PileData.getInstance().collectParSet_Formal.guiFANType == 1 && Bean_PileData.getInstance().collectParSet_Formal.guiFAN == 7) {
                drawJiaZaiZiPingHeng()
            } else {
                initJiaZaiTable()
            }
        } else {
            drawJiaZaiDuoXunHuan()
        }

        // 卸载详测表
        if (Bean_PileData.getInstance().collectParSet_Formal.guiFANType == 1 && Bean_PileData.getInstance().collectParSet_Formal.guiFAN == 7) {
            drawXieZaiZiPingHeng()
        } else {
            initXieZaiTable()
        }
    }

    /**
     * Precondition: mYSJLAdapter is set. The header for displacement channel k (1 to 8) is shown
     * only when weiYiTDSet[k-1][0] is non-zero. Example: weiYiTDSet[2][0] == 0 hides mEt_WeiYi3.
     * Afterwards the raw record list is scrolled to its last row.
     */
    private fun refreshYsjlbWeiyi() {
        (findViewById<TextView>(R.id.mEt_WeiYi1)).setVisibility(if (Bean_PileData.getInstance().CollectCQGSet.weiYiTDSet[0][0] == 0) View.GONE else View.VISIBLE)
        (findViewById<TextView>(R.id.mEt_WeiYi2)).setVisibility(if (Bean_PileData.getInstance().CollectCQGSet.weiYiTDSet[1][0] == 0) View.GONE else View.VISIBLE)
        (findViewById<TextView>(R.id.mEt_WeiYi3)).setVisibility(if (Bean_PileData.getInstance().CollectCQGSet.weiYiTDSet[2][0] == 0) View.GONE else View.VISIBLE)
        (findViewById<TextView>(R.id.mEt_WeiYi4)).setVisibility(if (Bean_PileData.getInstance().CollectCQGSet.weiYiTDSet[3][0] == 0) View.GONE else View.VISIBLE)
        (findViewById<TextView>(R.id.mEt_WeiYi5)).setVisibility(if (Bean_PileData.getInstance().CollectCQGSet.weiYiTDSet[4][0] == 0) View.GONE else View.VISIBLE)
        (findViewById<TextView>(R.id.mEt_WeiYi6)).setVisibility(if (Bean_PileData.getInstance().CollectCQGSet.weiYiTDSet[5][0] == 0) View.GONE else View.VISIBLE)
        (findViewById<TextView>(R.id.mEt_WeiYi7)).setVisibility(if (Bean_PileData.getInstance().CollectCQGSet.weiYiTDSet[6][0] == 0) View.GONE else View.VISIBLE)
        (findViewById<TextView>(R.id.mEt_WeiYi8)).setVisibility(if (Bean_PileData.getInstance().CollectCQGSet.weiYiTDSet[7][0] == 0) View.GONE else View.VISIBLE)
        (findViewById<TextView>(R.id.mEt_LiLunHeZai)).setText(Cal_QuXianData.CalYuanShiTitleUnit(Cal_QuXianData.理论))
        (findViewById<TextView>(R.id.mEt_ShiCeHeZai)).setText(Cal_QuXianData.CalYuanShiTitleUnit(Cal_QuXianData.实测))
        // Picks one of two fixed label sets for the average header and the eight channel headers,
        // using Cal_GuiFan.isDiJiGuiFan. Only the wording changes, not which headers are visible.
        if (Cal_GuiFan.isDiJiGuiFan(Bean_PileData.getInstance().collectParSet_Formal)) {
            (findViewById<TextView>(R.id.mEt_WeiYiAvg)).setText("平均沉降")
            (findViewById<TextView>(R.id.mEt_WeiYi1)).setText("沉降1")
            (findViewById<TextView>(R.id.mEt_WeiYi2)).setText("沉降2")
            (findViewById<TextView>(R.id.mEt_WeiYi3)).setText("沉降3")
            (findViewById<TextView>(R.id.mEt_WeiYi4)).setText("沉降4")
            (findViewById<TextView>(R.id.mEt_WeiYi5)).setText("沉降5")
            (findViewById<TextView>(R.id.mEt_WeiYi6)).setText("沉降6")
            (findViewById<TextView>(R.id.mEt_WeiYi7)).setText("沉降7")
            (findViewById<TextView>(R.id.mEt_WeiYi8)).setText("沉降8")
        } else {
            (findViewById<TextView>(R.id.mEt_WeiYiAvg)).setText("平均位移")
            (findViewById<TextView>(R.id.mEt_WeiYi1)).setText("位移1")
            (findViewById<TextView>(R.id.mEt_WeiYi2)).setText("位移2")
            (findViewById<TextView>(R.id.mEt_WeiYi3)).setText("位移3")
            (findViewById<TextView>(R.id.mEt_WeiYi4)).setText("位移4")
            (findViewById<TextView>(R.id.mEt_WeiYi5)).setText("位移5")
            (findViewById<TextView>(R.id.mEt_WeiYi6)).setText("位移6")
            (findViewById<TextView>(R.id.mEt_WeiYi7)).setText("位移7")
            (findViewById<TextView>(R.id.mEt_WeiYi8)).setText("位移8")
        }
        // True for guiFANType 1 with guiFAN 6 or 7; only then is the mEt_ShangZhuangShangBa header
        // shown.
        val isShow = if (Bean_PileData.getInstance().CollectParSet_Formal.guiFANType == 1 && Bean_PileData.getInstance().CollectParSet_Formal.guiFAN == 6) true else if (Bean_PileData.getInstance().CollectParSet_Formal.guiFANType == 1 && Bean_PileData.getInstance().CollectParSet_Formal.guiFAN == 7) true else false
        (findViewById<TextView>(R.id.mEt_ShangZhuangShangBa)).setVisibility(if (isShow) View.VISIBLE else View.GONE)
        (findViewById<ListView>(R.id.lv_YSJL)).setSelection(mYSJLAdapter!!.getCount() - 1)
    }

    /**
     * Rebuilds the loading detail table from the ShuiPingXunHuan data. Cell (0,0) goes to the
     * corner layout, other column 0 cells to the row name layout, other row 0 cells to the header
     * table, and the rest to the body table. Row 1 and column 1 are never drawn. Nothing changes
     * when the layout has no tl_JiaZaiTable.
     */
    fun drawJiaZaiDuoXunHuan() {
        // 加载详测表
        if (findViewById<View>(R.id.tl_JiaZaiTable) == null) {
            return
        }
        (findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiTable)).setOnScrollChangeListener(this)
        (findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiData)).setOnScrollChangeListener(this)
        (findViewById<TableLayout>(R.id.tl_JiaZaiTable)).removeAllViews()
        (findViewById<TableLayout>(R.id.tl_JiaZaiTable)).setStretchAllColumns(true)
        (findViewById<TableLayout>(R.id.tl_JiaZaiTableName)).removeAllViews()
        (findViewById<TableLayout>(R.id.tl_JiaZaiTableName)).setStretchAllColumns(true)
        (findViewById<LinearLayout>(R.id.ll_JiaZaiRowName)).removeAllViews()
        (findViewById<LinearLayout>(R.id.ll_JiaZaiColName)).removeAllViews()
        // Index 0 is the row count and index 1 the column count. Index 2 is passed unchanged to
        // every cell lookup.
        val intRowAndColumn: IntArray = Cal_TableListData.getJiaZaiRowAndColumn_ShuiPingXunHuan()
        val intRow: Int = intRowAndColumn[0]
        val intColumn: Int = intRowAndColumn[1]
        // Stops only when both counts are at most 1, so a single header row with several columns
        // is still drawn. The views are already cleared at this point, so old cells never linger.
        if (intRow <= 1 && intColumn <= 1) {
            return
        }
        // Example: 4 rows and 3 columns build rows 0, 2 and 3 and columns 0 and 2. The header row
        // gets one cell, and rows 2 and 3 each add one row name and one body cell.
        for (i in 0 until intRow) {
            if (i == 1) {
                continue
            }
            val mSignalRow = TableRow(this)
            for (j in 0 until intColumn) {
                if (j == 1) {
                    continue
                }
                val mText = TextView(this)
                // Index 0 is the cell text and index 1 its text colour string. Color.parseColor
                // must accept that string, or it throws and the rest of the refresh pass is
                // skipped.
                val temp: Array<String> = Cal_TableListData.CalJiaZaiData_ShuiPingXunHuan(i, j, intRowAndColumn[2])
                mText.setTextColor(Color.parseColor(temp[1]))
                // px2sp converts the dimension back from pixels, because setTextSize with a bare
                // float takes sp.
                mText.setTextSize(Util_Display.px2sp(this, resources.getDimensionPixelSize(R.dimen.xhdpi_14sp)).toFloat())
                mText.setGravity(Gravity.CENTER)
                mText.setText(temp[0])
                // Body cells get a grey background; the corner, header and row name cells are
                // white.
                mText.setBackgroundColor(if (i > 0 && j != 0) Color.parseColor("#DDDDDD") else Color.WHITE)
                if (i == 0 && j == 0) {
                    (findViewById<LinearLayout>(R.id.ll_JiaZaiColName)).addView(mText)
                } else if (i != 0 && j == 0) {
                    (findViewById<LinearLayout>(R.id.ll_JiaZaiRowName)).addView(mText)
                } else {
                    mSignalRow.addView(mText)
                }
                // Layout params exist only after addView. The cast works for every target because
                // TableRow.LayoutParams extends LinearLayout.LayoutParams. Each cell is 80dp wide
                // and 55dp tall, with a one-pixel gap at its right and bottom.
                val layoutParams: LinearLayout.LayoutParams = mText.getLayoutParams() as LinearLayout.LayoutParams
                layoutParams.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                layoutParams.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                layoutParams.setMargins(0, 0, 1, 1)
                mText.setLayoutParams(layoutParams)
            }
            // A row whose only drawn cell was its row name stays empty and is not added. Example:
            // with 2 columns, column 1 is skipped, so body rows hold nothing. Row 0 goes to the
            // header table and the others to the body table.
            if (mSignalRow.childCount > 0) if (i == 0) {
                (findViewById<TableLayout>(R.id.tl_JiaZaiTableName)).addView(mSignalRow, TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
            } else {
                (findViewById<TableLayout>(R.id.tl_JiaZaiTable)).addView(mSignalRow, TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
            }
        }
    }

    /**
     * Rebuilds the loading detail table for guiFANType 1 with guiFAN 7. Unlike initJiaZaiTable, it
     * adds one to the row count, skips row 2 instead of row 1, makes data columns 160dp wide, and
     * pairs each body cell with a second value.
     */
    fun drawJiaZaiZiPingHeng() {
        // 加载详测表
        if (findViewById<View>(R.id.tl_JiaZaiTable) == null) {
            return
        }
        (findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiTable)).setOnScrollChangeListener(this)
        (findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiData)).setOnScrollChangeListener(this)
        (findViewById<TableLayout>(R.id.tl_JiaZaiTable)).removeAllViews()
        (findViewById<TableLayout>(R.id.tl_JiaZaiTable)).setStretchAllColumns(true)
        (findViewById<TableLayout>(R.id.tl_JiaZaiTableName)).removeAllViews()
        (findViewById<TableLayout>(R.id.tl_JiaZaiTableName)).setStretchAllColumns(true)
        (findViewById<LinearLayout>(R.id.ll_JiaZaiRowName)).removeAllViews()
        (findViewById<LinearLayout>(R.id.ll_JiaZaiColName)).removeAllViews()
        val intRowAndColumn: IntArray = Cal_TableListData.getJiaZaiRowAndColumn()
        // Example: a row count of 3 gives intRow 4, so rows 0, 1 and 3 are drawn. The stop test
        // uses 2 to match the added row.
        val intRow: Int = intRowAndColumn[0] + 1
        val intColumn: Int = intRowAndColumn[1]
        if (intRow <= 2 && intColumn <= 1) {
            return
        }
        for (i in 0 until intRow) {
            val mSignalRow = TableRow(this)
            if (i == 2) {
                continue
            }
            for (j in 0 until intColumn) {
                if (j == 1) {
                    continue
                }
                val mText = TextView(this)
                // The third argument selects which value of the cell to fetch: 0 here for the
                // first of the pair, 1 further down for the second.
                val temp: String = Cal_TableListData.CalJiaZaiData_ZingPingHeng(i, j, 0)
                mText.setText(if ((temp == "待检测")) "" else temp)
                mText.setTextSize(Util_Display.px2sp(this, resources.getDimensionPixelSize(R.dimen.xhdpi_14sp)).toFloat())
                // -0x1000000 is opaque black written as a signed Int.
                mText.setTextColor(-0x1000000)
                mText.setGravity(Gravity.CENTER)
                // Header and row name cells are bold; body cells use normal weight.
                mText.setTypeface(if (i != 0 && j != 0) Typeface.defaultFromStyle(Typeface.NORMAL) else Typeface.defaultFromStyle(Typeface.BOLD))
                // The placeholder string 待检测 is shown as an empty cell on an #FFEDAB background.
                // Filled body cells are white, and header or row name cells take color_EEEEEE.
                mText.setBackgroundColor(if (i > 0 && j != 0) Color.parseColor(if ((temp == "待检测")) "#FFEDAB" else "#FFFFFF") else resources.getColor(R.color.color_EEEEEE))
                if (i == 0 && j == 0) {
                    (findViewById<LinearLayout>(R.id.ll_JiaZaiColName)).addView(mText)
                } else if (i != 0 && j == 0) {
                    (findViewById<LinearLayout>(R.id.ll_JiaZaiRowName)).addView(mText)
                } else {
                    mSignalRow.addView(mText)
                }
                val params: LinearLayout.LayoutParams = mText.getLayoutParams() as LinearLayout.LayoutParams
                // Column 0 holds the row names and is 80dp wide; data columns are 160dp wide.
                if (j == 0) {
                    params.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                } else {
                    params.width = resources.getDimension(R.dimen.xhdpi_160dp).toInt()
                }
                params.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                params.setMargins(0, 0, 1, 1)
                mText.setLayoutParams(params)
                // Each body cell gets a second TextView from index 1 of the same calculation. Both
                // cells then take the side cell's 80dp params, so the pair fills the 160dp header.
                if (i != 0 && j != 0) {
                    val temp1: String = Cal_TableListData.CalJiaZaiData_ZingPingHeng(i, j, 1)
                    val mText1 = TextView(this)
                    mText1.setTextColor(-0x1000000)
                    mText1.setTextSize(12f)
                    mText1.setGravity(Gravity.CENTER)
                    mText1.setSingleLine(true)
                    mText1.setText(if ((temp1 == "待检测")) "" else temp1)
                    mText1.setBackgroundColor(if (i > 0 && j != 0) Color.parseColor(if ((temp1 == "待检测")) "#FFEDAB" else "#FFFFFF") else resources.getColor(R.color.color_EEEEEE))
                    mSignalRow.addView(mText1)
                    val layoutParams1: LinearLayout.LayoutParams = mText1.getLayoutParams() as LinearLayout.LayoutParams
                    layoutParams1.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                    layoutParams1.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                    layoutParams1.setMargins(0, 0, 1, 1)
                    mText.setLayoutParams(layoutParams1)
                }
            }
            if (mSignalRow.childCount > 0) if (i == 0) {
                (findViewById<TableLayout>(R.id.tl_JiaZaiTableName)).addView(mSignalRow, TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
            } else {
                (findViewById<TableLayout>(R.id.tl_JiaZaiTable)).addView(mSignalRow, TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
            }
        }
    }

    /**
     * Rebuilds the loading detail table for every setup other than guiFANType 1 with guiFAN 6 or
     * 7, using CalJiaZaiData for each cell. It skips row 1 and column 1. It has no null check on
     * the table, so a missing view throws here and refreshUI drops the rest of the pass.
     */
    fun initJiaZaiTable() {
        (findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiTable)).setOnScrollChangeListener(this)
        (findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiData)).setOnScrollChangeListener(this)
        (findViewById<TableLayout>(R.id.tl_JiaZaiTable)).removeAllViews()
        (findViewById<TableLayout>(R.id.tl_JiaZaiTable)).setStretchAllColumns(true)
        (findViewById<TableLayout>(R.id.tl_JiaZaiTableName)).removeAllViews()
        (findViewById<TableLayout>(R.id.tl_JiaZaiTableName)).setStretchAllColumns(true)
        (findViewById<LinearLayout>(R.id.ll_JiaZaiRowName)).removeAllViews()
        (findViewById<LinearLayout>(R.id.ll_JiaZaiColName)).removeAllViews()
        // Index 0 is the row count and index 1 the column count. With both at most 1, nothing is
        // drawn after the clear.
        val intRowAndColumn: IntArray = Cal_TableListData.getJiaZaiRowAndColumn()
        val intRow: Int = intRowAndColumn[0]
        val intColumn: Int = intRowAndColumn[1]
        if (intRow <= 1 && intColumn <= 1) {
            return
        }
        for (i in 0 until intRow) {
            if (i == 1) {
                continue
            }
            val mSignalRow = TableRow(this)
            for (j in 0 until intColumn) {
                if (j == 1) {
                    continue
                }
                val mText = TextView(this)
                val temp: String = Cal_TableListData.CalJiaZaiData(i, j)
                mText.setText(if ((temp == "待检测")) "" else temp)
                mText.setTextSize(Util_Display.px2sp(this, resources.getDimensionPixelSize(R.dimen.xhdpi_14sp)).toFloat())
                mText.setTextColor(Color.BLACK)
                mText.setGravity(Gravity.CENTER)
                mText.setTypeface(if (i != 0 && j != 0) Typeface.defaultFromStyle(Typeface.NORMAL) else Typeface.defaultFromStyle(Typeface.BOLD))
                mText.setBackgroundColor(if (i > 0 && j != 0) Color.parseColor(if ((temp == "待检测")) "#FFEDAB" else "#FFFFFF") else resources.getColor(R.color.color_EEEEEE))
                if (i == 0 && j == 0) {
                    (findViewById<LinearLayout>(R.id.ll_JiaZaiColName)).addView(mText)
                } else if (i != 0 && j == 0) {
                    (findViewById<LinearLayout>(R.id.ll_JiaZaiRowName)).addView(mText)
                } else {
                    mSignalRow.addView(mText)
                }
                val layoutParams: LinearLayout.LayoutParams = mText.getLayoutParams() as LinearLayout.LayoutParams
                layoutParams.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                layoutParams.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                // All cells get 1.5dp right and bottom margins, and only header row cells also get
                // a 1.5dp top margin.
                layoutParams.setMargins(0, if (i == 0) resources.getDimension(R.dimen.xhdpi_1_5dp).toInt() else 0, resources.getDimension(R.dimen.xhdpi_1_5dp).toInt(), resources.getDimension(R.dimen.xhdpi_1_5dp).toInt())
                mText.setLayoutParams(layoutParams)
            }
            if (mSignalRow.childCount > 0) if (i == 0) {
                (findViewById<TableLayout>(R.id.tl_JiaZaiTableName)).addView(mSignalRow, TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
            } else {
                (findViewById<TableLayout>(R.id.tl_JiaZaiTable)).addView(mSignalRow, TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
            }
        }
    }

    /**
     * Rebuilds the unloading detail table for guiFANType 1 with guiFAN 7. It mirrors
     * drawJiaZaiZiPingHeng with the unloading views and CalXieZaiData_ZingPingHeng, but draws
     * column 1 as well, uses fixed 12sp text without bold headers, and attaches the scroll
     * listeners before the null check.
     */
    private fun drawXieZaiZiPingHeng() {
        (findViewById<View_HorizontalScrollView>(R.id.hsv_XieZaiTable)).setOnScrollChangeListener(this)
        (findViewById<View_HorizontalScrollView>(R.id.hsv_XieZaiData)).setOnScrollChangeListener(this)
        if (findViewById<View>(R.id.tl_XieZaiTable) == null) {
            return
        }
        (findViewById<TableLayout>(R.id.tl_XieZaiTable)).removeAllViews()
        (findViewById<TableLayout>(R.id.tl_XieZaiTable)).setStretchAllColumns(true)
        (findViewById<TableLayout>(R.id.tl_XieZaiTableName)).removeAllViews()
        (findViewById<TableLayout>(R.id.tl_XieZaiTableName)).setStretchAllColumns(true)
        (findViewById<LinearLayout>(R.id.ll_XieZaiRowName)).removeAllViews()
        (findViewById<LinearLayout>(R.id.ll_XieZaiColName)).removeAllViews()
        val intRowAndColumn: IntArray = Cal_TableListData.getXieZaiRowAndColumn()
        // Same row arithmetic as the loading side: the count plus one, with row 2 skipped.
        // Example: a count of 3 draws rows 0, 1 and 3.
        val intRow: Int = intRowAndColumn[0] + 1
        val intColumn: Int = intRowAndColumn[1]
        if (intRow <= 2 && intColumn <= 1) {
            return
        }
        for (i in 0 until intRow) {
            if (i == 2) {
                continue
            }
            val mSignalRow = TableRow(this)
            // Every column is drawn here, including column 1, so the header row starts with column
            // 1 right after the corner cell.
            for (j in 0 until intColumn) {
                val mText = TextView(this)
                val temp: String = Cal_TableListData.CalXieZaiData_ZingPingHeng(i, j, 0)
                mText.setTextColor(Color.BLACK)
                mText.setTextSize(12f)
                mText.setGravity(Gravity.CENTER) //设定文字为居中对齐
                mText.setText(if ((temp == "待检测")) "" else temp)
                mText.setBackgroundColor(if (i > 0 && j != 0) Color.parseColor(if ((temp == "待检测")) "#FFEDAB" else "#FFFFFF") else resources.getColor(R.color.color_EEEEEE))

                if (i == 0 && j == 0) {
                    (findViewById<LinearLayout>(R.id.ll_XieZaiColName)).addView(mText)
                } else if (i != 0 && j == 0) {
                    (findViewById<LinearLayout>(R.id.ll_XieZaiRowName)).addView(mText)
                } else {
                    mSignalRow.addView(mText)
                }
                val layoutParams: LinearLayout.LayoutParams = mText.getLayoutParams() as LinearLayout.LayoutParams
                if (j == 0) {
                    layoutParams.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                } else {
                    layoutParams.width = resources.getDimension(R.dimen.xhdpi_160dp).toInt()
                }
                layoutParams.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                layoutParams.setMargins(0, 0, 1, 1)
                mText.setLayoutParams(layoutParams)
                // Body cells get a second TextView from index 1 of the same calculation, placed
                // directly after the first in the row. A 待检测 value there is blanked and
                // highlighted just like the first cell.
                if (i != 0 && j != 0) {
                    val temp1: String = Cal_TableListData.CalXieZaiData_ZingPingHeng(i, j, 1)
                    val mText1 = TextView(this)
                    mText1.setTextColor(Color.BLACK)
                    mText1.setTextSize(12f)
                    mText1.setGravity(Gravity.CENTER) //设定文字为居中对齐
                    mText1.setSingleLine(true)
                    mText1.setText(if ((temp1 == "待检测")) "" else temp1)
                    mText1.setBackgroundColor(if (i > 0 && j != 0) Color.parseColor(if ((temp1 == "待检测")) "#FFEDAB" else "#FFFFFF") else resources.getColor(R.color.color_EEEEEE))
                    mSignalRow.addView(mText1)
                    val layoutParams1: LinearLayout.LayoutParams = mText1.getLayoutParams() as LinearLayout.LayoutParams
                    layoutParams1.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                    layoutParams1.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                    layoutParams1.setMargins(0, 0, 1, 1)
                    mText.setLayoutParams(layoutParams1)
                }
            }
            if (mSignalRow.childCount > 0) if (i == 0) {
                (findViewById<TableLayout>(R.id.tl_XieZaiTableName)).addView(mSignalRow, TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
            } else {
                (findViewById<TableLayout>(R.id.tl_XieZaiTable)).addView(mSignalRow, TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
            }
        }
    }

    /**
     * Rebuilds the unloading detail table for every setup except guiFANType 1 with guiFAN 7, using
     * CalXieZaiData per cell. Skipped rows and columns, cell sizes and margins follow
     * initJiaZaiTable.
     */
    private fun initXieZaiTable() {
        (findViewById<View_HorizontalScrollView>(R.id.hsv_XieZaiTable)).setOnScrollChangeListener(this)
        (findViewById<View_HorizontalScrollView>(R.id.hsv_XieZaiData)).setOnScrollChangeListener(this)
        (findViewById<TableLayout>(R.id.tl_XieZaiTable)).removeAllViews()
        (findViewById<TableLayout>(R.id.tl_XieZaiTable)).setStretchAllColumns(true)
        (findViewById<TableLayout>(R.id.tl_XieZaiTableName)).removeAllViews()
        (findViewById<TableLayout>(R.id.tl_XieZaiTableName)).setStretchAllColumns(true)
        (findViewById<LinearLayout>(R.id.ll_XieZaiRowName)).removeAllViews()
        (findViewById<LinearLayout>(R.id.ll_XieZaiColName)).removeAllViews()
        val intRowAndColumn: IntArray = Cal_TableListData.getXieZaiRowAndColumn()
        val intRow: Int = intRowAndColumn[0]
        val intColumn: Int = intRowAndColumn[1]
        // Nothing is drawn when both counts are at most 1, but the tables are already cleared, so
        // old cells do not linger.
        if (intRow <= 1 && intColumn <= 1) {
            return
        }
        for (i in 0 until intRow) {
            if (i == 1) {
                continue
            }
            val mSignalRow = TableRow(this)
            for (j in 0 until intColumn) {
                if (j == 1) {
                    continue
                }
                val mText = TextView(this)
                val temp: String = Cal_TableListData.CalXieZaiData(i, j)
                mText.setTextSize(Util_Display.px2sp(this, resources.getDimensionPixelSize(R.dimen.xhdpi_14sp)).toFloat())
                mText.setTextColor(Color.BLACK)
                mText.setGravity(Gravity.CENTER)
                mText.setTypeface(if (i != 0 && j != 0) Typeface.defaultFromStyle(Typeface.NORMAL) else Typeface.defaultFromStyle(Typeface.BOLD))
                mText.setText(if ((temp == "待检测")) "" else temp)
                mText.setBackgroundColor(if (i > 0 && j != 0) Color.parseColor(if ((temp == "待检测")) "#FFEDAB" else "#FFFFFF") else resources.getColor(R.color.color_EEEEEE))
                if (i == 0 && j == 0) {
                    (findViewById<LinearLayout>(R.id.ll_XieZaiColName)).addView(mText)
                } else if (i != 0 && j == 0) {
                    (findViewById<LinearLayout>(R.id.ll_XieZaiRowName)).addView(mText)
                } else {
                    mSignalRow.addView(mText)
                }
                val layoutParams: LinearLayout.LayoutParams = mText.getLayoutParams() as LinearLayout.LayoutParams
                layoutParams.width = resources.getDimension(R.dimen.xhdpi_80dp).toInt()
                layoutParams.height = resources.getDimension(R.dimen.xhdpi_55dp).toInt()
                layoutParams.setMargins(0, if (i == 0) resources.getDimension(R.dimen.xhdpi_1_5dp).toInt() else 0, resources.getDimension(R.dimen.xhdpi_1_5dp).toInt(), resources.getDimension(R.dimen.xhdpi_1_5dp).toInt())
                mText.setLayoutParams(layoutParams)
            }
            if (mSignalRow.childCount > 0) if (i == 0) {
                (findViewById<TableLayout>(R.id.tl_XieZaiTableName)).addView(mSignalRow, TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
            } else {
                (findViewById<TableLayout>(R.id.tl_XieZaiTable)).addView(mSignalRow, TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.xhdpi_50dp).toInt()))
            }
        }
    }

    /**
     * Only the first key-down of the back key is handled, so holding the key does not call back
     * repeatedly. All other events go to the default dispatch, and a null event fails at the !!
     * check.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event!!.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            back()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Result code 1 carries the current title under the same key initView reads the starting title
     * from.
     */
    private fun back() {
        val intent = Intent()
        intent.putExtra("jz_testrecord_view_index", titleString)
        setResult(1, intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Requests portrait orientation as the screen is destroyed.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) //横转竖

    }

    /**
     * Whichever of the four scroll views moved, all four are scrolled to its position. This keeps
     * the header and body of both detail tables aligned, including the hidden one.
     */
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        (findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiTable)).scrollTo(scrollX, scrollY)
        (findViewById<View_HorizontalScrollView>(R.id.hsv_JiaZaiData)).scrollTo(scrollX, scrollY)
        (findViewById<View_HorizontalScrollView>(R.id.hsv_XieZaiTable)).scrollTo(scrollX, scrollY)
        (findViewById<View_HorizontalScrollView>(R.id.hsv_XieZaiData)).scrollTo(scrollX, scrollY)
    }

    private var mHCGetNetDataThread: Thread_HCGetNetData? = null
    private fun setOnNetDataListener() {
        mHCGetNetDataThread = Act_JingZai.instance?.mHCGetNetDataThread
        if (mHCGetNetDataThread != null) {
        }
    }

    override fun layoutId(): Int {
        return R.layout.act_jz_testrecord
    }

    override fun start() {

    }
}
