/*
 * Collects strength values from the selected entries of the passed list on a worker thread, then
 * computes their count, mean, minimum, sample standard deviation and limit values and shows them
 * in a dialog. Choosing an item in any of the three drop-down lists calls caluLimitVal, which
 * starts Bt_ReadDataThread. The thread fills m_HTDataList and calls calcPiChuLiResult, which posts
 * messages to mHandler so that every view change happens on the handler's thread. The UI and the
 * worker share mbCalcAgain, which queues one more run when a choice arrives mid-calculation, and
 * mbThreadStart, which stops both once the dialog leaves its window. Results are also written to
 * the HuiTanGJInfo and Bean_HuiTanPiChuLi singletons.
 */
package hc.huitan.dialog

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.support.v4.content.ContextCompat
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import hc.R
import hc.acommon.base.Base_Dlg
import hc.huitan.adapter.Adt_PopupDownList
import hc.huitan.bean.Bean_HuiTanInfo
import hc.huitan.bean.Bean_HuiTanPiChuLi
import hc.huitan.bean.HuiTanGJInfo
import hc.huitan.constant.Const_HTTestPara
import hc.huitan.math.Math_HTCalculate

class Dlg_HTPiChuLi(context: Context, listGJ: List<HuiTanGJInfo>) : Base_Dlg(context) {

    private val m_ListGJ = listGJ

    /**
     * Indexes of the current choices in the HT_TUIDING_YIJU, HT_ZHIXINDU and HT_FENWEIVAL arrays.
     * They start at 0 to match the first entries that initView shows, and the worker reads them
     * only inside calcPiChuLiResult.
     */
    private var tuiDingYJPo = 0
    private var zhiXingDuPo = 0
    private var fenWeiZhiPo = 0

    private var mBt_ReadDataThread: Bt_ReadDataThread? = null

    /**
     * Count of selected entries, reset and incremented by the worker and copied into
     * Bean_HuiTanPiChuLi at the end of a run.
     */
    var mnGJNum = 0
    /**
     * Stays null until the first run reaches calcPiChuLiKVal. setTextViewVal reads indexes 0 and
     * 1.
     */
    private var mdCQTuiDingKVal: DoubleArray? = null

    /**
     * Each run resets these to sentinels: -1 means "no value" and is shown as "---". mdQDMin
     * starts at 100000 so that the first reading replaces it, and a minimum still at 100000 is
     * shown as "---".
     */
    private var mdQD = -1.0
    private var mdQDMin = 100000.0
    private var mdQDMax = -1.0
    private var mdQDAvg = -1.0
    private var mdQDSD = -1.0
    private var mdCQTuiDingUpLimitVal = 0.0
    private var mdQDTuiDingLowLimitVal = 0.0
    private var mdTuiDingQD = 0.0
    /**
     * Cleared by onDetachedFromWindow. The worker checks it before each entry and each record, and
     * the handler ignores every message once it is false.
     */
    private var mbThreadStart = true
    private var mbCalcAgain = false

    /**
     * Rebuilt from scratch by each worker run and read by calcPiChuLiResult on the same thread.
     */
    var m_HTDataList: MutableList<Bean_HuiTanInfo> = ArrayList()

    // 0: show the results; 1, 2, 3: switch the visible rows for the chosen tuiDingYJPo
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (!mbThreadStart) {
                return
            }
            when(msg.what){
                0 -> {
                    // A choice made during the last run asked for a rerun. That run's numbers are
                    // not shown, the progress bar stays visible, and a new worker starts with the
                    // latest positions.
                    if (mbCalcAgain) {
                        mbCalcAgain = false
                        mBt_ReadDataThread = Bt_ReadDataThread()
                        mBt_ReadDataThread!!.start()
                        return
                    }
                    setProgressVisible(false)
                    setTextViewVal(mnGJNum, m_HTDataList.size, mdQDMin.toFloat(), mdQDSD.toFloat(),
                            mdQDAvg.toFloat(), mdCQTuiDingKVal!!, mdCQTuiDingUpLimitVal,
                            mdQDTuiDingLowLimitVal)
                }
                // calcPiChuLiResult sends 1 for tuiDingYJPo 0 or 4, 2 for 1 or 2, and 3 for 3,
                // before any numbers are computed.
                1 -> {
                    findViewById<LinearLayout>(R.id.ll_ZhiXin_FenWei).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_pcl_tuiDingUp).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_pcl_tuiDingDown).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_pcl_qDTuiDing).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_pcl_k1).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_pcl_k2).visibility = View.GONE
                }
                2 -> {
                    findViewById<LinearLayout>(R.id.ll_ZhiXin_FenWei).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_pcl_tuiDingUp).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_pcl_tuiDingDown).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_pcl_qDTuiDing).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_pcl_k1).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_pcl_k2).visibility = View.VISIBLE
                }
                3 -> {
                    findViewById<LinearLayout>(R.id.ll_ZhiXin_FenWei).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_pcl_tuiDingUp).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_pcl_tuiDingDown).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_pcl_qDTuiDing).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_pcl_k1).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_pcl_k2).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Shows the first entry of each array, which matches the initial value 0 of the three position
     * fields.
     */
    override fun initView() {
        super.initData()
        val tv_HTPiChuLi_tuiDingYJ = findViewById<TextView>(R.id.tv_HTPiChuLi_tuiDingYJ)
        tv_HTPiChuLi_tuiDingYJ.text = (Const_HTTestPara.HT_TUIDING_YIJU[0])

        val tv_HTPiChuLi_zhiXingDu = findViewById<TextView>(R.id.tv_HTPiChuLi_zhiXingDu)
        tv_HTPiChuLi_zhiXingDu.text = (Const_HTTestPara.HT_ZHIXINDU[0])

        val tv_HTPiChuLi_fenWeiZhi = findViewById<TextView>(R.id.tv_HTPiChuLi_fenWeiZhi)
        tv_HTPiChuLi_fenWeiZhi.text = (Const_HTTestPara.HT_FENWEIVAL[0])
    }

    /**
     * Starts the first calculation, so results appear when the dialog opens without the user
     * touching a list.
     */
    override fun initData() {
        super.initData()
        caluLimitVal()
    }

    override fun initListener() {
        super.initData()
        // Each listener passes the same TextView as both anchor and target. The popup therefore
        // takes the TextView's width, and the choice is written back into it.
        findViewById<LinearLayout>(R.id.ll_HTPiChuLi_tuiDingYJ).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                showDownSpinner(Const_HTTestPara.HT_TUIDING_YIJU, findViewById<TextView>(R.id.tv_HTPiChuLi_tuiDingYJ).text.toString(),
                        findViewById<TextView>(R.id.tv_HTPiChuLi_tuiDingYJ), findViewById<TextView>(R.id.tv_HTPiChuLi_tuiDingYJ))
            }
        })
        findViewById<LinearLayout>(R.id.ll_HTPiChuLi_zhiXingDu).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                showDownSpinner(Const_HTTestPara.HT_ZHIXINDU, findViewById<TextView>(R.id.tv_HTPiChuLi_zhiXingDu).text.toString(),
                        findViewById<TextView>(R.id.tv_HTPiChuLi_zhiXingDu), findViewById<TextView>(R.id.tv_HTPiChuLi_zhiXingDu))
            }
        })
        findViewById<LinearLayout>(R.id.ll_HTPiChuLi_fenWeiZhi).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                showDownSpinner(Const_HTTestPara.HT_FENWEIVAL, findViewById<TextView>(R.id.tv_HTPiChuLi_fenWeiZhi).text.toString(),
                        findViewById<TextView>(R.id.tv_HTPiChuLi_fenWeiZhi), findViewById<TextView>(R.id.tv_HTPiChuLi_fenWeiZhi))
            }
        })

        findViewById<TextView>(R.id.tv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }

    /**
     * Finds the index of the current text in data, or -1 if it is absent. That index goes to the
     * adapter and to setSelection, so the list opens at the current choice.
     */
    fun showDownSpinner(data: Array<String>, choiceItem: String, topView: View, showView: TextView) {
        var position = -1
        for (x in data.indices) {
            if (data[x] == choiceItem) {
                position = x
                break
            }
        }

        val conView = ListView(context)
        conView.divider = null
        conView.isVerticalScrollBarEnabled = false
        conView.dividerHeight = 5
        conView.setBackgroundColor(Color.WHITE)
        showDownPopWindow(showView, topView, conView, data, position)
    }

    fun showDownPopWindow(showView: TextView, topView: View, conView: ListView, data: Array<String>, position: Int) {
        val adapter = Adt_PopupDownList(data, context, position)
        adapter.setOnCoiceListener(object : Adt_PopupDownList.OnCoiceListener {
            // Writes the chosen text, puts the caret at its end when the view is an EditText,
            // stores the position and recalculates, then closes the popup.
            override fun onChoice(choice: String?, position: Int) {
                showView.text=(choice)
                if (showView is EditText) {
                    showView.setSelection(choice!!.length)
                }
                quFenMakeMess(showView.id, position)
                popup!!.dismiss()
            }
        })
        conView.adapter = adapter
        conView.setSelection(position)

        // If a list is already showing, this call only closes it and returns without showing a new
        // one, so a second tap on a row toggles the list shut.
        if (popup != null && popup!!.isShowing) {
            if (popup != null && popup!!.isShowing)
                popup!!.dismiss()
            return
        }
        popup = PopupWindow(context)
        popup!!.width = topView.width
        popup!!.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_popu_transel))
        popup!!.contentView = conView
        // Outside-touchable plus focusable lets a tap outside the popup close it.
        popup!!.isOutsideTouchable = true
        popup!!.isFocusable = true
        popup!!.showAsDropDown(topView)
    }


    // Stores the choice made in one of the drop-down lists and recalculates
    private fun quFenMakeMess(viewId: Int, position: Int) {
        // position is the adapter's index into the array that was shown, so it can be used
        // directly as the new selection.
        if (viewId == hc.platform.R.id.tv_HTPiChuLi_tuiDingYJ) {//退定依据
            tuiDingYJPo = position
            caluLimitVal()
        } else if (viewId == hc.platform.R.id.tv_HTPiChuLi_zhiXingDu) { //纸型度
            zhiXingDuPo = position
            caluLimitVal()
        } else if (viewId == hc.platform.R.id.tv_HTPiChuLi_fenWeiZhi) { //百分位值
            fenWeiZhiPo = position
            caluLimitVal()
        }
    }

    private var popup: PopupWindow? = null//下拉框

    /**
     * The result panel and the progress bar are never visible together.
     */
    private fun setProgressVisible(bProgressVisible: Boolean) {
        if (bProgressVisible) {
            findViewById<LinearLayout>(R.id.ll_PiChuLiInfo).visibility = View.GONE
            findViewById<ProgressBar>(R.id.pb_gj_progress).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_PiChuLiInfo).visibility = View.VISIBLE
            findViewById<ProgressBar>(R.id.pb_gj_progress).visibility = View.GONE
        }
    }

    /**
     * Hides the results and shows progress at once, even when the request is only queued behind a
     * running worker.
     */
    private fun caluLimitVal() {
        setProgressVisible(true)
        // While a worker is still alive no second one starts. The running worker reads the
        // position fields only when it reaches calcPiChuLiResult, so a choice made before that
        // point is still used; for a later one, message 0 starts one more run.
        if (mBt_ReadDataThread != null && mBt_ReadDataThread!!.isAlive) {
            mbCalcAgain = true
            return
        }
        mBt_ReadDataThread = Bt_ReadDataThread();
        mBt_ReadDataThread!!.start()
    }

    /**
     * Formats and shows one run's results. Negative values and an untouched minimum are shown as
     * "---"; the limits and K values are printed as they are.
     */
    private fun setTextViewVal(nGJNum: Int, nGJCQSumNum: Int, fGJQDMin: Float,
                               fGJQDBZC: Float, fGJQDAvg: Float, dCQTuiDingKVal: DoubleArray,
                               dCQTuiDingUpLimitVal: Double, mdQDTuiDingLowLimitVal: Double) {
        if (m_ListGJ != null) {
            findViewById<TextView>(R.id.tv_gjNum).text = ("" + nGJNum)
        } else {
            findViewById<TextView>(R.id.tv_gjNum).text =("0")
        }
        findViewById<TextView>(R.id.tv_CQSumNum).text = ("" + nGJCQSumNum)
        if (fGJQDMin >= 0.0) {
            if (fGJQDMin >= 100000) {
                findViewById<TextView>(R.id.tv_QDMinVal).text = ("---")
            } else {
                findViewById<TextView>(R.id.tv_QDMinVal).text = ("" + fGJQDMin)
            }
        } else {
            findViewById<TextView>(R.id.tv_QDMinVal).text =("---")
        }
        // Pads the standard deviation to at least two decimals. For example, 3.5f becomes "3.5",
        // splits into "3" and "5", is padded to "50" and is shown as "3.50"; 1.25f stays "1.25".
        if (fGJQDBZC >= 0.0) {
            if (fGJQDBZC.toString().contains(".")) {
                val strArrayQDBiaoChaVal = fGJQDBZC.toString().split(".")
                var strQDBiaoChaVal = strArrayQDBiaoChaVal[1]
                while (strQDBiaoChaVal.length < 2) {
                    strQDBiaoChaVal += "0"
                }
                findViewById<TextView>(R.id.tv_QDBZC).text = (strArrayQDBiaoChaVal[0] + "." + strQDBiaoChaVal)
            } else {
                findViewById<TextView>(R.id.tv_QDBZC).text =("" + fGJQDBZC + ".00")
            }
        } else {
            findViewById<TextView>(R.id.tv_QDBZC).text =("---")
        }
        if (fGJQDAvg >= 0.0) {
            findViewById<TextView>(R.id.tv_QDAvg).text = ("" + fGJQDAvg)
        } else {
            findViewById<TextView>(R.id.tv_QDAvg).text =("---")
        }
        findViewById<TextView>(R.id.tv_QDTuiDingUpLimitVal).text = ("" + dCQTuiDingUpLimitVal)
        findViewById<TextView>(R.id.tv_QDTuiDingLowLimitVal).text = ("" + mdQDTuiDingLowLimitVal)

        findViewById<TextView>(R.id.tv_K1).text = ("" + dCQTuiDingKVal[0])
        findViewById<TextView>(R.id.tv_K2).text = ("" + dCQTuiDingKVal[1])

        // makeTuiDingQD stores -1 when it yields no value, and that is shown as "---".
        if (mdTuiDingQD < 0) {
            findViewById<TextView>(R.id.tv_QDTuiDingLimitVal).text = ("---")
        } else {
            findViewById<TextView>(R.id.tv_QDTuiDingLimitVal).text = (mdTuiDingQD.toString())
        }

    }

    /**
     * Runs on the worker thread. It resets every result, picks the visible rows, computes the K
     * values, mean, minimum and spread, then the limits and mdTuiDingQD. It publishes to the
     * singletons and finally posts message 0 to show the results.
     */
    fun calcPiChuLiResult(m_HTDataList: List<Bean_HuiTanInfo>?) {
        mdQD = -1.0
        mdQDMin = 100000.0
        mdQDMax = -1.0
        mdQDAvg = -1.0
        mdQDSD = -1.0
        mdCQTuiDingUpLimitVal = 0.0
        mdQDTuiDingLowLimitVal = 0.0
        var nZhiXingDuPo = zhiXingDuPo
        var nFenWeiZhiPo = fenWeiZhiPo
        // The row-switch message is posted first, so the layout changes while the numbers are
        // still being computed.
        when (tuiDingYJPo) {
            0, 4 -> {
                mHandler.sendEmptyMessage(1)
            }
            1, 2 -> {
                mHandler.sendEmptyMessage(2)
            }
            3 -> {
                mHandler.sendEmptyMessage(3)
                // For choice 3 calcPiChuLiKVal is given positions 0 and 1 for the other two
                // selections in this run, in place of what the user picked.
                nZhiXingDuPo = 0
                nFenWeiZhiPo = 1
            }
        }
        if (m_HTDataList == null) {
            mHandler.sendEmptyMessage(0)
            return
        }
        // calcPiChuLiKVal is called with the record count before the empty check, so
        // mdCQTuiDingKVal is set even for zero records when message 0 reads it.
        val nHTDataListlastIndex: Int = m_HTDataList.size
        mdCQTuiDingKVal = Math_HTCalculate.getInstance().calcPiChuLiKVal(tuiDingYJPo, nZhiXingDuPo, nFenWeiZhiPo, nHTDataListlastIndex)
        // With no records, mean, minimum and spread keep their sentinels and show "---", and the
        // singletons are not written.
        if (nHTDataListlastIndex < 1) {
            mHandler.sendEmptyMessage(0)
            return
        }
        mdQDAvg = 0.0
        for (nHTDIndex in 0 until nHTDataListlastIndex) {
            mdQD = m_HTDataList[nHTDIndex].fCeQuQiangDu.toDouble()
            mdQDAvg += mdQD
            if (mdQDMin > mdQD) {
                mdQDMin = mdQD
            }
            if (mdQDMax < mdQD) {
                mdQDMax = mdQD
            }
        }
        // The sum is divided by the count and passed to Carry with 1. For example, 20, 22 and 27
        // give 69 / 3 = 23.
        mdQDAvg = Math_HTCalculate.getInstance().Carry((mdQDAvg / nHTDataListlastIndex), 1)
        HuiTanGJInfo.getInstance().setFQDPingJun(mdQDAvg.toFloat())
        HuiTanGJInfo.getInstance().setFQDMin(mdQDMin.toFloat())

        // Sample standard deviation, dividing by n - 1 and using the mean after Carry. For 20, 22
        // and 27 with mean 23 the squared deviations are 9, 1 and 16; their sum 26 / 2 = 13 and
        // sqrt(13) ≈ 3.606, which is then passed to Carry with 2. A single record leaves the
        // spread at -1.
        if (nHTDataListlastIndex > 1) {
            mdQDSD = 0.0
            var nHTDIndex = 0
            while (nHTDIndex < nHTDataListlastIndex) {
                mdQDSD += Math.pow(m_HTDataList[nHTDIndex].fCeQuQiangDu - mdQDAvg, 2.0)
                nHTDIndex++
            }
            mdQDSD = Math_HTCalculate.getInstance().Carry(Math.sqrt((mdQDSD / (nHTDataListlastIndex - 1))), 2)
        } else {
            mdQDSD = -1.0
        }
        HuiTanGJInfo.getInstance().setFQDBiaoCha(mdQDSD.toFloat())
        // Both limits come from the same K values, mean and spread; only the boolean selects which
        // limit calcPiChuLiLimitVal returns.
        mdCQTuiDingUpLimitVal = Math_HTCalculate.getInstance().calcPiChuLiLimitVal(true, mdCQTuiDingKVal, mdQDAvg, mdQDSD)

        mdQDTuiDingLowLimitVal = Math_HTCalculate.getInstance().calcPiChuLiLimitVal(false, mdCQTuiDingKVal, mdQDAvg, mdQDSD)
        // Must follow the final mean and spread, because makeTuiDingQD reads the fields, not
        // arguments.
        makeTuiDingQD()
        // 批量评定结果留给上传（Thread_UploadHTToJSSZ）读取
        val piChuLi = Bean_HuiTanPiChuLi.getInstance()
        piChuLi.nChuLiFlag = 1; piChuLi.nGJNum = mnGJNum; piChuLi.dQDAvg = mdQDAvg
        piChuLi.dQDSD = mdQDSD; piChuLi.dQDMin = mdQDMin; piChuLi.dQDTuiDing = mdTuiDingQD
        mHandler.sendEmptyMessage(0)
    }

    /**
     * The first back press closes the dialog and repeats are ignored. False is returned in both
     * cases.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            dismiss()
            return false
        }
        return false
    }

    /**
     * One run of this thread covers one complete calculation, from clearing m_HTDataList through
     * calcPiChuLiResult.
     */
    inner class Bt_ReadDataThread : Thread() {
        override fun run() {
            super.run()
            m_HTDataList.clear()
            mnGJNum = 0
            // With no entries the calculation still runs on the empty list, so the progress bar is
            // replaced by zero counts and "---".
            if (m_ListGJ == null || m_ListGJ.isEmpty()) {
                calcPiChuLiResult(m_HTDataList)
                return
            }
            val nGJectLen = m_ListGJ.size
            for (nGJIndex in 0 until nGJectLen) {
                // The message posted on abort is dropped by the handler, because the same flag is
                // already false there.
                if (!mbThreadStart) {
                    mHandler.sendEmptyMessage(0)
                    return
                }
                // Unselected entries add neither to mnGJNum nor to the records.
                if (m_ListGJ[nGJIndex].bSelect == false) {
                    continue
                }
                mnGJNum++
                HuiTanGJInfo.getInstance().setBValidCeQu(m_ListGJ[nGJIndex].bValidCeQu)
                Bean_HuiTanInfo.getInstance().paseHuiTanData(m_ListGJ[nGJIndex].bArrHuiTanData)
                val listCQ = Bean_HuiTanInfo.getInstance().htDataList

                if (listCQ != null) {

                    for (cht in listCQ) {
                        if (!mbThreadStart) {
                            mHandler.sendEmptyMessage(0)
                            return
                        }
                        // Only strengths strictly between 0 and 1000 are kept; 0 and 1000
                        // themselves are skipped.
                        if (cht.fCeQuQiangDu > 0 && cht.fCeQuQiangDu < 1000) {
                            m_HTDataList.add(cht);
                        }
                    }
                }
            }
            calcPiChuLiResult(m_HTDataList)
        }
    }

    /**
     * Derives mdTuiDingQD from the mean and spread as mean - 1.645 * spread passed to Carry with
     * 1. For mean 30 and spread 5 that gives 30 - 8.225 = 21.775. Choice 0 returns -1 when the
     * spread exceeds 4.5 below mean 25 or 5.5 for means 25 to 60. Choice 4 adds 6.5 for means
     * above 60 up to 80. Choice 3 applies no check, and other choices always give -1.
     */
    private fun makeTuiDingQD() {
        if (tuiDingYJPo == 0) {
            if (mdQDAvg < 25 && mdQDSD > 4.5) {
                mdTuiDingQD = -1.0
            } else if (mdQDAvg >= 25 && mdQDAvg <= 60 && mdQDSD > 5.5) {
                mdTuiDingQD = -1.0
            } else {
                mdTuiDingQD = Math_HTCalculate.getInstance().Carry((mdQDAvg - mdQDSD * 1.645),1)
            }
        } else if (tuiDingYJPo == 3) {
            mdTuiDingQD = Math_HTCalculate.getInstance().Carry((mdQDAvg - mdQDSD * 1.645),1)
        } else if (tuiDingYJPo == 4) {
            if (mdQDAvg < 25 && mdQDSD > 4.5) {
                mdTuiDingQD = -1.0
            } else if (mdQDAvg >= 25 && mdQDAvg <= 60 && mdQDSD > 5.5) {
                mdTuiDingQD = -1.0
            } else if (mdQDAvg > 60 && mdQDAvg <= 80 && mdQDSD > 6.5) {
                mdTuiDingQD = -1.0
            } else {
                mdTuiDingQD = Math_HTCalculate.getInstance().Carry((mdQDAvg - mdQDSD * 1.645),1)
            }
        } else {
            mdTuiDingQD = -1.0
        }
    }

    /**
     * Stops the worker at its next check and drops a pending result message, so no view update
     * runs after the dialog leaves its window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mbThreadStart = false
        mHandler.removeMessages(0)
    }

    /**
     * Layout that supplies every view id this dialog looks up.
     */
    override fun setLayout(): Int {
        return R.layout.dlg_ht_pichuli
    }
}
