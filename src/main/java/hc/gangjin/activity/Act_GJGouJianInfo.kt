/*
 * Shows one GangJinGJInfo record, read from its singleton instance, as captions, parameter fields,
 * a graph, a row list and summary figures, and lets the user rename, save, delete or upload it.
 * onCreate wires the views and listeners once. onResume and every refreshViewDraw callback rebuild
 * the screen through initData, or through init91Data when strDeviceType contains "GY91". Both
 * builders first call the presenter's draw preparation, then walk bTestData in fixed-size groups.
 * They count the values that fall inside the deviation range, store that count in nHeGeHouDuCnt
 * and derive a percentage from it. Edits are tracked through isChanges and listData, which
 * saveOrBack checks before the screen is left.
 */
package hc.gangjin.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import hc.R
import hc.acommon.base.Base_Activity
import hc.acommon.base.Base_Application
import hc.acommon.bluetooth.BlueServiceManager
import hc.acommon.db.DaoUtils
import hc.acommon.dialog.Dlg_Alert
import hc.acommon.utils.Util_BytesTransUtil
import hc.acommon.utils.Util_Str
import hc.acommon.utils.Utils_Data
import hc.gangjin.adapter.Adt_Act_GJGouJianInfo
import hc.gangjin.adapter.Adt_Act_GJGouJianInfo91
import hc.gangjin.bean.GangJinGJInfo
import hc.gangjin.constant.Const_GangJin_TestPara
import hc.gangjin.dialog.Dlg_GJUpLoadPrgress
import hc.gangjin.presenter.Per_Act_GJGouJianInfo
import hc.gangjin.zview.StudyBendLine
import hc.gangjin.zview.Zview_91ClasGraphView
import hc.gangjin.zview.Zview_ClasGraphView
import kotlinx.android.synthetic.main.frag_gjtest.*
import java.util.ArrayList
import java.util.Arrays
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class Act_GJGouJianInfo : Base_Activity<Act_GJGouJianInfo, Per_Act_GJGouJianInfo>(), AdapterView.OnItemClickListener, Adt_Act_GJGouJianInfo.OnDataListener, Adt_Act_GJGouJianInfo91.OnDataListener {
    /**
     * Log tag; only init91Data writes with it, logging the stored count at error level.
     */
    private var TAG = "Robin钢筋-构件详情"

    /**
     * Upload progress dialog. It is kept so upLoad can refuse to open a second one while it shows,
     * and so onResume can refresh its server choice.
     */
    private var mDlg_UploadPrgress: Dlg_GJUpLoadPrgress? = null//上传进度
    /**
     * Type of the current record. The 16 default is replaced from nDataType at the start of
     * initData and init91Data, and the value selects the parsing branch and the layout.
     */
    private var mnDataType: Int = 16
    /**
     * Set from the isChange flag of the latest refreshViewDraw callback; saveOrBack falls back to
     * it when neither the number nor listData differs.
     */
    private var isChanges = false//是否修改了数据
    private var mXListData: ArrayList<ShortArray> = ArrayList()
    /**
     * Comparison baseline for saveOrBack. Only initData assigns it, at its end; init91Data never
     * does, so on GY91 devices it stays null.
     */
    private var listData: ByteArray? = null
    /**
     * Adapter for non-GY91 devices. initView creates it only when strDeviceType lacks "GY91", and
     * refreshInfoList dereferences it with !!.
     */
    private var  mGouJianInfo: Adt_Act_GJGouJianInfo? = null//构件详情适配器
    /**
     * GY91 counterpart, created only when strDeviceType contains "GY91"; refreshInfoList91
     * dereferences it with !!.
     */
    private var  mGouJianInfo91: Adt_Act_GJGouJianInfo91? = null//构件详情适配器

    override fun createPresenter(): Per_Act_GJGouJianInfo { return Per_Act_GJGouJianInfo() }
    override fun getLayoutId(): Int { return R.layout.frag_gjtest }//布局

    /**
     * initView must run here because it creates the adapter that refreshInfoList and
     * refreshInfoList91 write into. The data itself is first built in onResume, not here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()//初始化View
        initListener()//初始化监听
        btnClick()//点击事件
    }

    /***********************************初始化数据************************************ */
    private fun initData() {
        // Builds the non-GY91 screen. It hides the channel and display selectors used only by the
        // GY91 path and reads every value from the GangJinGJInfo singleton, so callers must update
        // that instance first, as refreshViewDraw does.
        val btnTongDao = findViewById<LinearLayout>(R.id.btnTongDao)
        btnTongDao.visibility = View.GONE
        val btnXianShi = findViewById<LinearLayout>(R.id.btnXianShi)
        btnXianShi.visibility = View.GONE

        //获取单个构件数据
        mnDataType = GangJinGJInfo.getInstance().nDataType.toInt()
        // Presenter preparation runs before the local parsing below. mPresenter.testListData is
        // read back at the end of this method as the saveOrBack baseline.
        mPresenter.initDrawData()//检测类型的数据组装
        mPresenter.initZViewDraw()//初始化曲线
        /*************************** 初始化数据 ****************************/
        val bTestData = GangJinGJInfo.getInstance().bTestData//原始数据
        // Holder for one group of bytes; each loop below replaces it with a new array at the start
        // of every group.
        var dotData = ShortArray(0)//一个点的数据

        var realNeverData = GangJinGJInfo.getInstance().nDeviationP

        // A stored positive deviation of 11 or more, or below 0, is replaced by the default from
        // Utils_Data.getGangJinNPData for ngjType, so only 0 to 10 is kept as stored; a stored 12
        // falls back to the default. The negative deviation below follows the same rule.
        if (11 <= realNeverData || -1 >= realNeverData) {
            realNeverData = Utils_Data.getGangJinNPData(true, GangJinGJInfo.getInstance().ngjType.toInt())
        }

        var realNNeverData = GangJinGJInfo.getInstance().nDeviationN

        if (11 <= realNNeverData || -1 >= realNNeverData) {
            realNNeverData = Utils_Data.getGangJinNPData(false, GangJinGJInfo.getInstance().ngjType.toInt())
        }
        // nxShejiHouDu is the centre of every range test below: a value v passes when nxShejiHouDu
        // - realNNeverData <= v <= nxShejiHouDu + realNeverData, both ends included. Each of the
        // following fields becomes the string "---" when zero, so they are typed Any. Any index
        // lookup must therefore check for "---" before casting back to Byte.
        val nxShejiHouDu = GangJinGJInfo.getInstance().nxShejiHouDu
        // 直径与间距，为0时显示---
        val nZhiJing1 = if (GangJinGJInfo.getInstance().nZhiJing1 == 0.toByte()) "---" else GangJinGJInfo.getInstance().nZhiJing1
        val nZhiJing2 = if (GangJinGJInfo.getInstance().nZhiJing2 == 0.toByte()) "---" else GangJinGJInfo.getInstance().nZhiJing2
        val iZhiJing3 = if (GangJinGJInfo.getInstance().iZhiJing3 == 0) "---" else GangJinGJInfo.getInstance().iZhiJing3
        val nXShejiGap = if (GangJinGJInfo.getInstance().nxShejiGap == 0.toShort()) "---" else GangJinGJInfo.getInstance().nxShejiGap
        val nYShejiGap = if (GangJinGJInfo.getInstance().nyShejiGap == 0.toShort()) "---" else GangJinGJInfo.getInstance().nyShejiGap
        /*************************** 初始化数据 ****************************/
        var n = 0//“合格” 的次数
        // Groups of three bytes for mnDataType 22, kept so each third group can be averaged with
        // the two before it.
        val dnHeGe = ArrayList<ShortArray>()//JGJ检测点分组数据
        // s becomes the caption for the handled type. s2 is an extra caption, and when it is empty
        // viewFuZa is hidden.
        var s = ""
        var s2 = ""

        // Types 16, 20 and 23 to 26 store four bytes per point, and the value to test is in byte
        // 3.
        if (mnDataType == 16 || mnDataType == 20 || (23 <= mnDataType && 26 >= mnDataType)) {
            if (mnDataType == 16) {
                val tv = findViewById<TextView>(R.id.tv_GJinGjInfoGraYT)
                tv.text = "保护层厚度︵mm︶"
            }
            if (mnDataType == 20) {
                val tv = findViewById<TextView>(R.id.tv_GJinGjInfoGraYT)
                tv.text = "保护层厚度︵mm︶"
                s2 = "避箍筋检测"
            }
            /******************************* 绘制折线图描述 *******************************/
            when (mnDataType) {
                // Each case picks which of viewNum1, viewNum2 and viewNum3 are shown and fills
                // their titles and numbers; the numbers are the raw fields or "---".
                23 -> {//反向修正检测
                    setViewVisibility(true,true,true)

                    tvTitle1.text = "标准值1："
                    tvTitle2.text = "测量值1："
                    tvTitle3.text = "标准值2："
                    tvTitle4.text = "测量值2："
                    tvTitle5.text = "主筋直径："

                    tvNum1.text = "$nZhiJing1 mm"
                    tvNum2.text = "$nXShejiGap mm"
                    tvNum3.text = "$nZhiJing2 mm"
                    tvNum4.text = "$nYShejiGap mm"
                    tvNum5.text = "$iZhiJing3 mm"

                    viewOther6.visibility = View.GONE
                    s2 = "反向修正检测"
                }
                24-> {//反向取值检测
                    setViewVisibility(false,false,true)

                    tvTitle5.text = "主筋直径："

                    tvNum5.text = "$nZhiJing1 mm"

                    viewOther6.visibility = View.GONE
                    s2 = "反向取值检测"
                }
                25-> {//凹面检测
                    setViewVisibility(true,false,false)

                    tvTitle1.text = "主筋直径："
                    tvTitle2.text = "凹面直径："

                    tvNum1.text = "$nZhiJing1 mm"
                    tvNum2.text = "$iZhiJing3 mm"
                    s2 = "凹面检测"
                }
                26-> {//凸面检测
                    setViewVisibility(true,false,false)

                    tvTitle1.text = "主筋直径："
                    tvTitle2.text = "凸面直径："

                    tvNum1.text = "$nZhiJing1 mm"
                    tvNum2.text = "$iZhiJing3 mm"
                    s2 = "凸面检测"
                }
                else -> {
                    // Devices whose type string contains "21" or "31" store nZhiJing1 as an index,
                    // so a stored 5 displays GY21_ZHIJING[5]. Other devices print the four fields
                    // nZhiJing1, nxShejiGap, nZhiJing2 and nyShejiGap as they are.
                    val strDeviceType = GangJinGJInfo.getInstance().strDeviceType
                    if (strDeviceType.contains("21") || strDeviceType.contains("31")) {
                        setViewVisibility(true, false, false)

                        tvTitle1.text = "主筋直径："
                        tvTitle2.text = ""

                        tvNum1.text = "${
                        if (nZhiJing1 != "---")
                            Const_GangJin_TestPara.GY21_ZHIJING[(nZhiJing1 as Byte).toInt()]
                        else
                            "$nZhiJing1"
                        } mm"
                        tvNum2.text = ""

                    } else {
                        setViewVisibility(true, true, false)

                        tvTitle1.text = "主筋直径："
                        tvTitle2.text = "主筋间距："
                        tvTitle3.text = "箍筋直径："
                        tvTitle4.text = "箍筋间距："

                        tvNum1.text = "$nZhiJing1 mm"
                        tvNum2.text = "$nXShejiGap mm"
                        tvNum3.text = "$nZhiJing2 mm"
                        tvNum4.text = "$nYShejiGap mm"
                    }
                }
            }
            /******************************* 绘制折线图描述 *******************************/
            // 获取曲线数据
            for (i in bTestData.indices) {
                // A new four-element array starts at every index divisible by 4 and is tested once
                // its slot 3 is filled. Trailing bytes that do not complete a group are never
                // tested.
                if (i % 4 == 0) {
                    dotData = ShortArray(4)
                }
                dotData[i % dotData.size] = bTestData[i].toShort()

                if (i % dotData.size == dotData.size - 1) {
                    // Masking with 0xff reads the byte as unsigned, so a stored byte of -56
                    // becomes 200 and values up to 255 take part in the comparison.
                    val FloatGangJingData = (dotData[3].toInt() and 0xff).toShort()
                    // Example: nxShejiHouDu 30, realNNeverData 5 and realNeverData 8 give the
                    // range 25 to 38; a value of 38 counts, 39 does not.
                    if (FloatGangJingData >= nxShejiHouDu - realNNeverData && FloatGangJingData <= nxShejiHouDu + realNeverData) {
                        n++
                        n = n.toShort().toInt()
                    }
                }
            }

            // This caption covers all of types 16, 20 and 23 to 26.
            s = "厚度检测"
        } else if (mnDataType == 17) {//网格检测
            // Type 17 uses the same four-byte points; only the axis caption differs for this
            // layout.
            val tv = findViewById<TextView>(R.id.tv_GJinGjInfoGraYT)
            tv.text = "Y方向位置︵mm︶"

            for (i in bTestData.indices) {
                if (i % 4 == 0) {
                    dotData = ShortArray(4)
                }
                dotData[i % dotData.size] = bTestData[i].toShort()

                if (i % dotData.size == dotData.size - 1) {
                    // Both branches apply the same masked range test, so every complete point is
                    // counted on byte 3 whatever byte 2 holds.
                    if (dotData[2].toShort() == 1.toShort()) {
                        val FloatGangJingData = (dotData[3].toInt() and 0xff).toShort()//厚度值
                        if (FloatGangJingData >= nxShejiHouDu - realNNeverData && FloatGangJingData <= nxShejiHouDu + realNeverData) {
                            n++
                            n = n.toShort().toInt()
                        }
                    } else {
                        val FloatGangJingData = (dotData[3].toInt() and 0xff).toShort()//厚度值
                        if (FloatGangJingData >= nxShejiHouDu - realNNeverData && FloatGangJingData <= nxShejiHouDu + realNeverData) {
                            n++
                            n = n.toShort().toInt()
                        }
                    }
                }
            }

            s = "网格检测"

            // Only "31" devices get the index lookup here, for both fields. Every other device
            // prints both raw fields and both gap values.
            val strDeviceType = GangJinGJInfo.getInstance().strDeviceType
            if (strDeviceType.contains("31")) {
                setViewVisibility(true, false, false)

                tvTitle1.text = "横向直径："
                tvTitle2.text = "纵向直径："

                tvNum1.text = "${
                if (nZhiJing1 != "---")
                    Const_GangJin_TestPara.GY21_ZHIJING[(nZhiJing1 as Byte).toInt()]
                else
                    "$nZhiJing1"
                } mm"
                tvNum2.text = "${
                if (nZhiJing2 != "---")
                    Const_GangJin_TestPara.GY21_ZHIJING[(nZhiJing2 as Byte).toInt()]
                else
                    "$nZhiJing2"
                } mm"

            } else {
                setViewVisibility(true,true,false)

                tvTitle1.text = "横向2直径："
                tvTitle2.text = "纵向直径："
                tvTitle3.text = "横向间距："
                tvTitle4.text = "纵向间距："

                tvNum1.text = "$nZhiJing1 mm"
                tvNum2.text = "$nZhiJing2 mm"
                tvNum3.text = "$nXShejiGap mm"
                tvNum4.text = "$nYShejiGap mm"
            }

        } else if ((mnDataType == 18)) {//剖面检测
            // Type 18 only fills the fields and the caption; no points are counted, so n stays 0
            // and the percentage for type 18 is left to refreshInfoList.
            setViewVisibility(true,false,false)

            tvTitle1.text = "主筋直径："
            tvTitle2.text = ""

            tvNum1.text = "${
            if (nZhiJing1 != "---")
                Const_GangJin_TestPara.GY21_ZHIJING[(nZhiJing1 as Byte).toInt()]
            else
                "$nZhiJing1"
            } mm"
            tvNum2.text = ""

            s = "剖面检测"

        } else if (mnDataType == 19 || (27 <= mnDataType && 32 >= mnDataType)) {
            // Type 19 hides the axis caption and shows four fields; types 27 to 32 show only
            // viewNum3, holding nZhiJing1.
            if (mnDataType == 19) {
                val tv = findViewById<TextView>(R.id.tv_GJinGjInfoGraYT)
                tv.visibility = View.GONE

                setViewVisibility(true,true,false)

                tvTitle1.text = "主筋直径："
                tvTitle2.text = "主筋间距："
                tvTitle3.text = "箍筋直径："
                tvTitle4.text = "箍筋间距："

                tvNum1.text = "$nZhiJing1 mm"
                tvNum2.text = "$nXShejiGap mm"
                tvNum3.text = "$nZhiJing2 mm"
                tvNum4.text = "$nYShejiGap mm"
            }else {
                setViewVisibility(false,false,true)

                tvTitle5.text = "主筋直径："

                tvNum5.text = "$nZhiJing1 mm"

                viewOther6.visibility = View.GONE
            }
            // Type 31, like 19, falls to the else branch and leaves s2 empty, which later hides
            // viewFuZa.
            when (mnDataType) {
                27 -> s2 = "反向修正检测"
                28 -> s2 = "反向取值检测"
                29 -> s2 = "凹面检测"
                30 -> s2 = "凸面检测"
                32 -> s2 = "高低筋检测"
                else -> {
                    s2 = ""
                }
            }
            /******************************* 绘制折线图描述 *******************************/
            // 获取曲线数据
            for (i in bTestData.indices) {
                // These types store two bytes per point, and the test uses the first byte.
                if (i % 2 == 0) {
                    dotData = ShortArray(2)
                }
                dotData[i % dotData.size] = bTestData[i].toShort()

                if (i % dotData.size == dotData.size - 1) {
                    // Without masking the byte is signed, so only 1 to 127 reach the range test;
                    // zero and stored values of 128 to 255, which read as negative, are skipped.
                    if (dotData[0] > 0) {
                        if (dotData[0] >= nxShejiHouDu - realNNeverData && dotData[0] <= nxShejiHouDu + realNeverData) {
                            n++
                            n = n.toShort().toInt()
                        }
                    }
                }
            }

            s = "波形检测"
        } else if (mnDataType == 22) {//JGJ扫描值
            // Type 22 sets the caption and then makes the same "21"/"31" choice between an index
            // display and four raw fields.
            val tv = findViewById<TextView>(R.id.tv_GJinGjInfoGraYT)
            tv.text = "保护层厚度︵mm︶"
            val strDeviceType = GangJinGJInfo.getInstance().strDeviceType
            if (strDeviceType.contains("31") || strDeviceType.contains("21")) {
                setViewVisibility(true, false, false)

                tvTitle1.text = "主筋直径："
                tvTitle2.text = ""

                tvNum1.text = "${
                if (nZhiJing1 != "---")
                    Const_GangJin_TestPara.GY21_ZHIJING[(nZhiJing1 as Byte).toInt()]
                else
                    "$nZhiJing1"
                } mm"
                tvNum2.text = ""
            } else {
                setViewVisibility(true, true, false)
                tvTitle1.text = "主筋直径："
                tvTitle2.text = "主筋间距："
                tvTitle3.text = "箍筋直径："
                tvTitle4.text = "箍筋间距："

                tvNum1.text = "$nZhiJing1 mm"
                tvNum2.text = "$nXShejiGap mm"
                tvNum3.text = "$nZhiJing2 mm"
                tvNum4.text = "$nYShejiGap mm"
                // The extra panel appears only when nVervisons prints as "102". Inside it,
                // x_OFFSET and y_OFFSET are each hidden when negative and otherwise shown
                // truncated to Int.
                val v102jgj = findViewById<LinearLayout>(R.id.view102JGJ)
                // 版本为102
                if (GangJinGJInfo.getInstance().nVervisons.toString() == "102") {
                    v102jgj.visibility = View.VISIBLE

                    tvXNum.visibility = if (GangJinGJInfo.getInstance().x_OFFSET < 0) View.GONE else View.VISIBLE
                    tvYNum.visibility = if (GangJinGJInfo.getInstance().y_OFFSET < 0) View.GONE else View.VISIBLE

                    tvXNum.text = "X: ${GangJinGJInfo.getInstance().x_OFFSET.toInt()}"
                    tvYNum.text = "Y: ${GangJinGJInfo.getInstance().y_OFFSET.toInt()}"
                } else {
                    v102jgj.visibility = View.GONE
                }
            }

            // 获取曲线数据，每三个点取平均厚度
            var srcData = ShortArray(3)

            // Every three bytes form one group, with the value in byte 2. After every third group,
            // the non-zero values of the latest three groups are averaged and the rounded average
            // is range-tested, so n counts triples, not single groups.
            for (i in bTestData.indices) {
                if (i % 3 == 0) {
                    srcData = ShortArray(3)
                }
                srcData[i % srcData.size] = bTestData[i].toShort()
                if (i % srcData.size == srcData.size - 1) {
                    dnHeGe.add(srcData)
                    if (dnHeGe.size % 3 == 0) {
                        var avg = 0
                        var mun = 0
                        // j from 1 to 3 reaches the last three groups counted from the end of
                        // dnHeGe.
                        for (j in 1..3) {
                            val houDu = (dnHeGe[dnHeGe.size - j][2].toInt() and 0xff).toShort()//厚度
                            if (houDu.toInt() != 0) {
                                mun++
                                avg += houDu
                            }
                        }

                        // Example: values 30, 0 and 34 give mun 2 and avg 64, so 32.0 rounds to
                        // 32. If all three are zero, 0.0 / 0 is NaN and Math.round returns 0,
                        // which is then range-tested as 0.
                        avg = Math.round(avg * 1.0 / mun).toInt()
                        if (avg >= nxShejiHouDu - realNNeverData && avg <= nxShejiHouDu + realNeverData) n++
                    }
                }
            }

            s = "JGJ扫描"
        }

        /******************************* 绘制折线图描述 *******************************/
        when (mnDataType) {
            in 23..26 -> {
                // This runs after the branches above and overrides their caption choices: types 23
                // to 26 get the same caption text as type 16, and types 27 to 32 have the caption
                // hidden.
                val tv = findViewById<TextView>(R.id.tv_GJinGjInfoGraYT)
                tv.text = "保护层厚度︵mm︶"
            }
            in 27..32 -> {
                val tv = findViewById<TextView>(R.id.tv_GJinGjInfoGraYT)
                tv.visibility = View.GONE
            }
        }
        //添加合格的次数
        GangJinGJInfo.getInstance().nHeGeHouDuCnt = n.toShort()
        /******************************* 组装曲线描述数据 *******************************/
        val tvCstyle = findViewById<TextView>(R.id.tv_GJinGjInfoCstyle)
        // n is now in nHeGeHouDuCnt, which the percentage code below reads. s stays empty for
        // types no branch handles, and btnMore then refuses to open the next screen.
        tvCstyle.text = s// 波形检测 厚度检测

        val sFuZa = s2
        if (sFuZa.isEmpty()) {
            viewFuZa.visibility = View.GONE
        } else {
            viewFuZa.visibility = View.VISIBLE
        }

        tvType.text = sFuZa

        // Shows the stored number; saveOrBack and save later read this field back to compare or
        // store it.
        val tvGJNo = findViewById<EditText>(R.id.tvGJNum)
        tvGJNo.setText(GangJinGJInfo.getInstance().strGjNo)//构件编号

        /******************************* 显示曲线图 *******************************/
        viewDraw.visibility = View.VISIBLE
        /******************************* 显示曲线图 *******************************/
        if (mnDataType == 17) {//网格检测多三个显示布局，主要是显示数据
            // Type 17 swaps the summary panel for the grid panel and shows the X/Y radio group
            // whose handler initListener sets.
            ll_GJinGjInfoNotWg.visibility = View.GONE
            ll_GJinGjInfoWg.visibility = View.VISIBLE
            rg_GJinGjInfoSJLB.visibility = View.VISIBLE

            tv_GJinGjInfoJJXY.text = "${mPresenter.mAvgGapX} / ${mPresenter.mAvgGapY} mm"
            tv_GJinGjInfoWGJSL.text = "${GangJinGJInfo.getInstance().nGangJingNumber}"
            tv_GJinGjInfoHDXY.text = "${GangJinGJInfo.getInstance().nHouDuAvgX}/${GangJinGJInfo.getInstance().nHouDuAvgY}mm"

            // A zero nGangJingNumber gives 0% without reaching the integer division below.
            if (GangJinGJInfo.getInstance().nGangJingNumber == 0) {
                tv_GJinGjInfoWHGL.text = "0%"
            } else {
                // The integer division happens before Math.round, so the fraction is dropped: 7
                // passing out of 9 gives 700 / 9 = 77, shown as 77%.
                val nca = Math.round((GangJinGJInfo.getInstance().nHeGeHouDuCnt.toInt() * 100 / GangJinGJInfo.getInstance().nGangJingNumber).toFloat())
                tv_GJinGjInfoWHGL.text = "$nca%"
            }

            tv_GJinGjInfoZDHDXY.text = "${GangJinGJInfo.getInstance().nxHouDuMax}/${GangJinGJInfo.getInstance().nyHouDuMax}mm"//最大厚度
            tv_GJinGjInfoZXHDXY.text = "${GangJinGJInfo.getInstance().nxHouDuMin}/${GangJinGJInfo.getInstance().nyHouDuMin}mm"//最小厚度
        } else {
            ll_GJinGjInfoNotWg.visibility = View.VISIBLE
            ll_GJinGjInfoWg.visibility = View.GONE
            rg_GJinGjInfoSJLB.visibility = View.GONE
            /******************************* 统计信息 *******************************/
            tv_GJinGjInfoSJHD.text = "${GangJinGJInfo.getInstance().nxShejiHouDu}mm" //设计厚度
            tv_GJinGjInfoZDHD.text = "${GangJinGJInfo.getInstance().nHouDuMax}mm"//最大厚度
            tv_GJinGjInfoAVHD.text = "${GangJinGJInfo.getInstance().nHouDuAvg}mm"//平均厚度
            tv_GJinGjInfoZXHD.text = "${GangJinGJInfo.getInstance().nHouDuMin}mm"//最小厚度

            if (mnDataType == 22) {//JGJ检测有几个检测点，需要除以三
                // Type 22 counts triples, so the point count shown is nSaveDotCnt / 3; 30 saved
                // points show 10.
                tv_GJinGjInfoGJSL.text = "${GangJinGJInfo.getInstance().nSaveDotCnt / 3}"  //钢筋点数

                // If either count is zero the display is 0%, which also covers fewer than three
                // saved points.
                if (GangJinGJInfo.getInstance().nGangJingNumber == 0 || GangJinGJInfo.getInstance().nSaveDotCnt / 3 == 0) {
                    tv_GJinGjInfoHGL.text = "0%" //合格率
                } else {
                    // The same truncation applies here: nHeGeHouDuCnt 7 against nSaveDotCnt 30
                    // gives 700 / 10 = 70%.
                    val nca = ((GangJinGJInfo.getInstance().nHeGeHouDuCnt * 100 / (GangJinGJInfo.getInstance().nSaveDotCnt / 3)).toDouble()).roundToLong()
                    tv_GJinGjInfoHGL.text = "$nca%" //合格率
                }
            } else {
                tv_GJinGjInfoGJSL.text = "${GangJinGJInfo.getInstance().nGangJingNumber}"  //钢筋点数
                //钢筋数量为0时合格率显示为0%
                if (GangJinGJInfo.getInstance().nDataType.toInt() != 18) {
                    // For type 18 the percentage text is not touched here; refreshInfoList may
                    // fill it for "31" devices.
                    if (GangJinGJInfo.getInstance().nGangJingNumber == 0) {
                        tv_GJinGjInfoHGL.text = "0%" //合格率
                    } else {
                        val nca = Math.round((GangJinGJInfo.getInstance().nHeGeHouDuCnt * 100 / GangJinGJInfo.getInstance().nGangJingNumber).toFloat())
                        tv_GJinGjInfoHGL.text = "$nca%" //合格率
                    }
                }
            }
        }

        // The number can be edited only when the application flag isCanGJChangData is set; save
        // applies the same flag to the data.
        tvGJNum.isEnabled = Base_Application.getInstance().isCanGJChangData

        //正负偏差
        val strRealText_ED = "$realNeverData"
        val strRealText_NED = "$realNNeverData"

        // The clamped deviations fill the R.string.hdPCData format string, positive value first.
        tv_lbTest_HDData.text = String.format(Util_Str.getStr(R.string.hdPCData), strRealText_ED.toInt(), strRealText_NED.toInt())

        // Taken on every run, so edits reported through refreshViewDraw are detected through
        // isChanges rather than through this comparison.
        listData = mPresenter.testListData
    }

    //设置显示哪几个框和字
    private fun setViewVisibility(view1:Boolean,view2:Boolean,view3:Boolean){
        // Each flag shows or hides one row of fields: view1 for viewNum1, view2 for viewNum2,
        // view3 for viewNum3.
        if (view1){
            viewNum1.visibility=View.VISIBLE
        }else {
            viewNum1.visibility=View.GONE
        }
        if (view2){
            viewNum2.visibility=View.VISIBLE
        }else {
            viewNum2.visibility=View.GONE
        }
        if (view3){
            viewNum3.visibility=View.VISIBLE
        }else {
            viewNum3.visibility=View.GONE
        }
    }

    /***********************************初始化View************************************ */
    private fun initView() {
        // Switches the shared layout into detail mode. The info title and the scroll view are
        // shown; the other title bar, viewNoLine, the footer and the empty view are hidden.
        val viewInfoTitle = findViewById<RelativeLayout>(R.id.viewInfoTitle)
        viewInfoTitle.visibility = View.VISIBLE
        val zviewActTitle = findViewById<RelativeLayout>(R.id.zview_Act_Title1)
        zviewActTitle.visibility = View.GONE
        val viewNoLine = findViewById<LinearLayout>(R.id.viewNoLine)
        viewNoLine.visibility = View.GONE
        val viewInfo = findViewById<NestedScrollView>(R.id.viewInfo)
        viewInfo.visibility = View.VISIBLE
        val viewFoot = findViewById<LinearLayout>(R.id.viewFoot)
        viewFoot.visibility = View.GONE
        val viewNone = findViewById<LinearLayout>(R.id.viewNone)
        viewNone.visibility = View.GONE
        val strDeviceType = GangJinGJInfo.getInstance().strDeviceType
        // Exactly one adapter is created and attached, chosen by whether strDeviceType contains
        // "GY91". addCallBack registers this activity as that adapter's listener, whose
        // refreshViewDraw is implemented below.
        if (!strDeviceType.contains("GY91")) {
            //构件详情列表
            if (mGouJianInfo == null) {
                mGouJianInfo = Adt_Act_GJGouJianInfo(this)
            }
            val rvGJinGjInfoDataShow = findViewById<RecyclerView>(R.id.rb_GJinGjInfoDataShow)
            rvGJinGjInfoDataShow.layoutManager = LinearLayoutManager(this)
            rvGJinGjInfoDataShow.adapter = mGouJianInfo
            mGouJianInfo!!.addCallBack(this)
        }else{
            //构件详情列表
            if (mGouJianInfo91 == null) {
                mGouJianInfo91 = Adt_Act_GJGouJianInfo91(this)
            }
            val rvGJinGjInfoDataShow = findViewById<RecyclerView>(R.id.rb_GJinGjInfoDataShow)
            rvGJinGjInfoDataShow.layoutManager = LinearLayoutManager(this)
            rvGJinGjInfoDataShow.adapter = mGouJianInfo91
            mGouJianInfo91!!.addCallBack(this)
        }



        // Each radio button gets its own drawable from getDrawable, with square bounds of the
        // xhdpi_16dp dimension. The bounds are needed because setCompoundDrawables draws the
        // drawable at the bounds already set on it.
        var rb_drawable = resources.getDrawable(R.drawable.checkbox_bg)
        rb_drawable.setBounds(0, 0, resources.getDimension(R.dimen.xhdpi_16dp).toInt(), resources.getDimension(R.dimen.xhdpi_16dp).toInt())
        var rbGJinGjInfoSJLBX = findViewById<RadioButton>(R.id.rb_GJinGjInfoSJLBX)
        rbGJinGjInfoSJLBX.setCompoundDrawables(rb_drawable, null, null, null)

        rb_drawable = resources.getDrawable(R.drawable.checkbox_bg)
        rb_drawable.setBounds(0, 0, resources.getDimension(R.dimen.xhdpi_16dp).toInt(), resources.getDimension(R.dimen.xhdpi_16dp).toInt())
        rbGJinGjInfoSJLBX = findViewById<RadioButton>(R.id.rb_GJinGjInfoSJLBY)
        rbGJinGjInfoSJLBX.setCompoundDrawables(rb_drawable, null, null, null)
    }


    /**-----------------构件详情列表回调-----------------*/
    /**
     * @param data   构件详情列表数据
     */
    fun refreshInfoList91(data: ArrayList<ByteArray>, isCanEdit: Boolean) {
        // Hands the GY91 rows to their adapter, then shows the GY91 graph and hides the standard
        // one.
        mGouJianInfo91!!.setData(data, isCanEdit)
        /******************************* 显示曲线图 *******************************/
        val zView_91GJinGjInfoShow = findViewById<Zview_91ClasGraphView>(R.id.zView_91GJinGjInfoShow)
        zView_91GJinGjInfoShow.visibility = View.VISIBLE
        val zView_GJinGjInfoShow = findViewById<Zview_ClasGraphView>(R.id.zView_GJinGjInfoShow)
        zView_GJinGjInfoShow.visibility = View.GONE
        /******************************* 显示曲线图 *******************************/
    }

    /**
     * @param data      构件详情列表数据
     * @param type      列表类型
     * @param isCanEdit 是否可编辑构件信息(个别需要权限)
     * @param isX       x/y
     */
    fun refreshInfoList(data: ArrayList<ShortArray>, type: Int, isCanEdit: Boolean, isX: Boolean) {
        // devType comes from the connected Bluetooth device name, not from the record. "21" is
        // checked before "31", any other name gives 71, and the value goes to the adapter along
        // with the rows at the end.
        val str = BlueServiceManager.bindService.devName
        val devType: Int = if (str.contains("21")) 21
        else if (str.contains("31")) 31
        else 71
        //合格率处理  设计厚度 - 负偏差 ≤ 构件测试值 ≤ 设计厚度 + 正偏差
        if (GangJinGJInfo.getInstance().strDeviceType.contains("31")) {
            // Only records with "31" in strDeviceType and nDataType 18 have their percentage
            // recomputed from the rows here. This fills the text that initData leaves alone for
            // type 18.
            if (GangJinGJInfo.getInstance().nDataType.toInt() == 18) {
                // These bounds use nDeviationP and nDeviationN as stored, without the 0 to 10
                // clamp that initData applies.
                val devP = GangJinGJInfo.getInstance().nDeviationP + GangJinGJInfo.getInstance().nxShejiHouDu//设计厚度 + 正偏差
                val devN = GangJinGJInfo.getInstance().nxShejiHouDu - GangJinGJInfo.getInstance().nDeviationN//设计厚度 - 负偏差
                var n = 0 //合格点点数
                // Empty data leaves the percentage text as it was.
                if (!data.isEmpty()) {
                    for (i in data.indices){
                        // Each row holds its value at index 3, read unsigned.
                        val FloatGangJingData = (data[i][3].toInt() and 0xff).toShort()//厚度值
                        if (devN <= FloatGangJingData && devP >= FloatGangJingData) n++
                    }

                    // Example: 6 passing rows with nGangJingNumber 8 give 600 / 8 = 75%; a zero
                    // nGangJingNumber gives 0%.
                    val jgl = if (GangJinGJInfo.getInstance().nGangJingNumber == 0) 0
                    else Math.round((n * 100 / GangJinGJInfo.getInstance().nGangJingNumber).toFloat())
                    tv_GJinGjInfoHGL.text = "$jgl%"
                }

            }
        }
        /******************************* 显示曲线图 *******************************/
        mGouJianInfo!!.setData(data, type, isCanEdit, isX, devType)
        /******************************* 显示曲线图 *******************************/
    }

    /**
     * 曲线初始化
     */
    fun initZViewDraw(mXListData: ArrayList<ShortArray>, mYListData: ArrayList<ShortArray>, mBxAllListData: ArrayList<ShortArray>, mnDataType: Int) {
        // Passes the X list, the Y list, the full list, the type and the singleton to the standard
        // graph, and registers this activity for its item clicks, which onItemClick ignores.
        val zViewGJinGjInfoShow = findViewById<Zview_ClasGraphView>(R.id.zView_GJinGjInfoShow)
        zViewGJinGjInfoShow.setPointsAndDrawType(mXListData, mYListData, mBxAllListData, mnDataType, GangJinGJInfo.getInstance())
        zView_GJinGjInfoShow.SetOnItemClickListener(this)
    }

    fun init91ZViewDraw(mList1Data: ArrayList<ByteArray>,tongdao:Int, model: Int) {
        val zView_91GJinGjInfoShow = findViewById<Zview_91ClasGraphView>(R.id.zView_91GJinGjInfoShow)
        zView_91GJinGjInfoShow.setPointsAndDrawType(mList1Data, GangJinGJInfo.getInstance(),tongdao, model)
        zView_91GJinGjInfoShow.SetOnItemClickListener(this)
        //折线图示例
        val zView_91GJinGjInfoShows = findViewById<StudyBendLine>(R.id.zView_91GJinGjInfoShows)
        // Besides the GY91 graph, the StudyBendLine view gets the same list through updateTime.
        zView_91GJinGjInfoShows.updateTime(mList1Data)

        // model 0 shows the Y-axis caption, and 1 or 2 hide it; any other value leaves it as it
        // was.
        if (model==0){
            val tv = findViewById<TextView>(R.id.tv_GJinGjInfoGraYT)
            tv.visibility = View.VISIBLE
        }
        if (model==1){
            val tv = findViewById<TextView>(R.id.tv_GJinGjInfoGraYT)
            tv.visibility = View.GONE
        }
        if (model==2){
            val tv = findViewById<TextView>(R.id.tv_GJinGjInfoGraYT)
            tv.visibility = View.GONE
        }
    }

    /**
     * @param isChange   是否修改了数据
     */
    override fun refreshViewDraw(changeText: String, isChange: Boolean, position: Int) {
        // The presenter's edited bytes are copied into the singleton first because initData and
        // init91Data read only bTestData. The whole screen is then rebuilt for the device type.
        GangJinGJInfo.getInstance().bTestData = mPresenter.testListData//重新赋值了
        //刷新曲线
        val strDeviceType = GangJinGJInfo.getInstance().strDeviceType
        if (!strDeviceType.contains("GY91")) {
            initData()
        }else {
            init91Data()
        }
        // The flag from the latest callback replaces any earlier value.
        isChanges = isChange
    }

    /*****************************  91曲线 ************************************/

    private fun init91Data(){
        /*************************** 初始化数据 ****************************/
        val btnTongDao = findViewById<LinearLayout>(R.id.btnTongDao)
        // Builds the GY91 screen. It shows the channel and display selectors and fills their
        // spinners before the presenter prepares the draw data.
        btnTongDao.visibility = View.VISIBLE
        val btnXianShi = findViewById<LinearLayout>(R.id.btnXianShi)
        btnXianShi.visibility = View.VISIBLE
        init91Model()
        /*************************** 获取单个构件数据 ****************************/
        mnDataType = GangJinGJInfo.getInstance().nDataType.toInt()
        // The presenter's init91ZViewDraw follows initDrawData, in the same order that initData
        // uses for the standard graph.
        mPresenter.initDrawData()//检测类型的数据组装
        mPresenter.init91ZViewDraw()//初始化91曲线
        /*************************** 获取单个构件数据 ****************************/
        val bTestData = GangJinGJInfo.getInstance().bTestData//原始数据

        // Same 0 to 10 clamp as in initData, falling back to Utils_Data.getGangJinNPData.
        var realNeverData = GangJinGJInfo.getInstance().nDeviationP

        if (11 <= realNeverData || -1 >= realNeverData) {
            realNeverData = Utils_Data.getGangJinNPData(true, GangJinGJInfo.getInstance().ngjType.toInt())
        }

        var realNNeverData = GangJinGJInfo.getInstance().nDeviationN

        if (11 <= realNNeverData || -1 >= realNNeverData) {
            realNNeverData = Utils_Data.getGangJinNPData(false, GangJinGJInfo.getInstance().ngjType.toInt())
        }
        val nxShejiHouDu = GangJinGJInfo.getInstance().nxShejiHouDu
        // 主筋、箍筋直径与间距
        val nZhiJing1 = GangJinGJInfo.getInstance().nZhiJing1
        val nZhiJing2 = GangJinGJInfo.getInstance().nZhiJing2
        val nXShejiGap = GangJinGJInfo.getInstance().nxShejiGap
        val nYShejiGap = GangJinGJInfo.getInstance().nyShejiGap

        var s2 = ""
        // Only type 0 gets captions and the four-field row. For other types these views keep
        // whatever they last held, and s2 stays empty.
        if (mnDataType == 0) {
            s2 = "快速检测"

            setViewVisibility(true,true,false)

            tvTitle1.text = "主筋直径："
            tvTitle2.text = "主筋间距："
            tvTitle3.text = "箍筋直径："
            tvTitle4.text = "箍筋间距："

            tvNum1.text = "$nZhiJing1 mm"
            tvNum2.text = "$nXShejiGap mm"
            tvNum3.text = "$nZhiJing2 mm"
            tvNum4.text = "$nYShejiGap mm"
        }

        var n = 0//“合格” 的点数
        // 获取曲线数据：前段为位置数据，后段为厚度数据

        val number = GangJinGJInfo.getInstance().iSaveDotCntCh1 * 2
        // bTestData is split at number = iSaveDotCntCh1 * 2. realList is read as byte pairs, and
        // realList2 as one byte per pair.
        val realList = Util_BytesTransUtil.getInstance().GetPartByte(bTestData, 0, number)
        val realList2 = Util_BytesTransUtil.getInstance().GetPartByte(bTestData, number, GangJinGJInfo.getInstance().iSaveDotCntCh1.toInt())

        var i = 0
        // Each odd i closes a pair and tests realList2[i / 2]. Example: iSaveDotCntCh1 3 gives
        // number 6; i = 1, 3 and 5 test realList2 indexes 0, 1 and 2, and i = 6 is even and
        // skipped.
        while (i <= number) {
            if (i % 2 != 0) {
                val dotData = ByteArray(3)
                dotData[0] = realList[i - 1]
                dotData[1] = realList[i]
                val houDu = realList2[i / 2]//厚度值
                // houDu is a signed byte here, so stored values of 128 to 255 compare as negative.
                if (houDu >= nxShejiHouDu - realNNeverData && houDu <= nxShejiHouDu + realNeverData) n++
            }
            i++
        }
        val strSave = n.toShort()
        // The count is stored as a Short in nHeGeHouDuCnt and then logged.
        GangJinGJInfo.getInstance().nHeGeHouDuCnt = strSave
        Log.e(TAG, "合格点数：" + GangJinGJInfo.getInstance().nHeGeHouDuCnt)
        /******************************* 组装曲线描述数据 *******************************/
        val tvCstyle = findViewById<TextView>(R.id.tv_GJinGjInfoCstyle)
        tvCstyle.text = s2// 波形检测 厚度检测
        // The caption shows only s2, and viewFuZa is always hidden on this path.
        viewFuZa.visibility = View.GONE
        //构件编号
        val tvGJNo = findViewById<EditText>(R.id.tvGJNum)
        tvGJNo.setText(GangJinGJInfo.getInstance().strGjNo)//构件编号
        /******************************* 显示曲线图 *******************************/
        viewDraw.visibility = View.VISIBLE
        /******************************* 显示曲线图 *******************************/
        ll_GJinGjInfoNotWg.visibility = View.VISIBLE
        ll_GJinGjInfoWg.visibility = View.GONE
        rg_GJinGjInfoSJLB.visibility = View.GONE
        /******************************* 统计信息 *******************************/
        tv_GJinGjInfoSJHD.text = "${GangJinGJInfo.getInstance().nxShejiHouDu}mm" //设计厚度
        tv_GJinGjInfoZDHD.text = "${GangJinGJInfo.getInstance().nHouDuMax}mm"//最大厚度
        tv_GJinGjInfoAVHD.text = "${GangJinGJInfo.getInstance().nHouDuAvg}mm"//平均厚度
        tv_GJinGjInfoZXHD.text = "${GangJinGJInfo.getInstance().nHouDuMin}mm"//最小厚度

        // The point count shown is iSaveDotCntCh1, while the percentage below divides by
        // nGangJingNumber.
        tv_GJinGjInfoGJSL.text = "" + GangJinGJInfo.getInstance().iSaveDotCntCh1  //钢筋点数

        // A zero count shows 0% without dividing. Otherwise integer division truncates before
        // roundToInt, so 7 out of 9 shows 77%.
        if (GangJinGJInfo.getInstance().nHeGeHouDuCnt.toString() == "0") {
            tv_GJinGjInfoHGL.text = "0%" //合格率
        } else {
            val nca = (((GangJinGJInfo.getInstance().nHeGeHouDuCnt * 100 / GangJinGJInfo.getInstance().nGangJingNumber).toDouble()).roundToInt())
            tv_GJinGjInfoHGL.text = "$nca%" //合格率
        }
    }

    private fun init91Model(){
        // Fills the display spinner from GJ_MODEL and the channel spinner from GJ_TONGDAO. The
        // adapters are set again on every init91Data run, while their selection listeners are
        // attached once, in btnClick.
        val adapter = ArrayAdapter<String>(this, R.layout.item_gjinfomore_spinner, Const_GangJin_TestPara.GJ_MODEL)
        adapter.setDropDownViewResource(R.layout.item_gjinfomore_spinnerlist)
        val tv_Spinner=findViewById<Spinner>(R.id.tv_xianshi)
        tv_Spinner.adapter = adapter

        val adapter1 = ArrayAdapter<String>(this, R.layout.item_gjinfomore_spinner, Const_GangJin_TestPara.GJ_TONGDAO)
        adapter1.setDropDownViewResource(R.layout.item_gjinfomore_spinnerlist)
        val tv_Spinner2=findViewById<Spinner>(R.id.tv_tongdao)
        tv_Spinner2.adapter = adapter1
    }

    private fun btnClick(){
        // When saveOrBack reports a change, the user is asked whether to save. Confirming calls
        // save, which finishes only if the number is not empty; declining finishes without saving.
        val btnBacks = findViewById<LinearLayout>(R.id.btnBacks)
        btnBacks.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (saveOrBack()) {
                    Dlg_Alert(this@Act_GJGouJianInfo, Util_Str.getStr(R.string.str_xgSave), Util_Str.getStr(R.string.str_keep), Util_Str.getStr(R.string.str_cancel), true,
                            object : Dlg_Alert.OnCloseListener {
                                override fun onClick(dialog: Dialog, isConfirm: Boolean) {

                                    if (isConfirm) {
                                        save()
                                    } else finish()
                                    dialog.dismiss()
                                }
                            }).show()
                } else finish()
            }
        })
        // One Intent is built here and reused on every btnMore click, with the extra fromPage set
        // to GJInfo.
        val intent = Intent(this, ActGJInfoMore::class.java)
        val btnMore = findViewById<TextView>(R.id.btnMore)
        btnMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val tvCstyle = findViewById<TextView>(R.id.tv_GJinGjInfoCstyle)
                // ActGJInfoMore opens only when the caption and the number are both non-empty;
                // otherwise a toast is shown.
                if (!TextUtils.isEmpty(tvCstyle.getText()) ) {
                    val tvGJNo = findViewById<EditText>(R.id.tvGJNum)
                    if (!TextUtils.isEmpty(tvGJNo.getText()) ) {
                        intent.putExtra("fromPage","GJInfo")
                        startActivity(intent)
                        return
                    }
                }
                showToast(Util_Str.getStr(R.string.str_newData))
            }
        })
        val btnDel = findViewById<Button>(R.id.bt_GJinGjInfodel)
        btnDel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                delete()//构件删除
            }
        })
        val btnUpLoad = findViewById<Button>(R.id.bt_GJinGjInfoUpLoad)
        btnUpLoad.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                upLoad()
            }
        })
        var tv_Spinner = findViewById<Spinner>(R.id.tv_xianshi)
        tv_Spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View, i: Int, l: Long) {
                // Selecting a display mode stores it in the presenter and redraws the GY91 graph
                // with the current channel data.
                mPresenter.setmModel(i)
                init91ZViewDraw(mPresenter.tongDataData,mPresenter.mTongDao,mPresenter.mModel)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {

            }
        })
        var tv_Spinner2 = findViewById<Spinner>(R.id.tv_tongdao)
        tv_Spinner2.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View, i: Int, l: Long) {
                // Selecting a channel stores it, redraws the graph and reloads the GY91 row list
                // with the edit flag from AppDatPara.
                mPresenter.setmTongDao(i)
                init91ZViewDraw(mPresenter.tongDataData,mPresenter.mTongDao,mPresenter.mModel)
                refreshInfoList91(mPresenter.tongDataData,AppDatPara.isCanGJChangData)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {

            }
        })
    }

    /**------------------------  构件详情  ----------------------------*/
    override fun onItemClick(adapterView: AdapterView<*>, view: View, i: Int, l: Long) {
    }

    /**
     * The screen is rebuilt from the singleton on every resume, so changes made to that instance
     * elsewhere are shown. An open upload dialog then reloads its server choice.
     */
    override fun onResume() {
        super.onResume()
        val strDeviceType = GangJinGJInfo.getInstance().strDeviceType
        if (!strDeviceType.contains("GY91")) {
            initData()
        }else {
            init91Data()
        }
        updateUploadServer()
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        // During a drag on the graph, the enclosing NestedScrollView is told not to intercept, so
        // the moves reach the graph. Returning false leaves the graph's own touch handling in
        // place.
        val zViewGJinGjInfoShow = findViewById<Zview_ClasGraphView>(R.id.zView_GJinGjInfoShow)
        zViewGJinGjInfoShow.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {

                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        val viewInfo = findViewById<NestedScrollView>(R.id.viewInfo)
                        viewInfo.requestDisallowInterceptTouchEvent(true)
                    }
                }
                return false
            }
        })
        var rgGJinGjInfoSJLB = findViewById<RadioGroup>(R.id.rg_GJinGjInfoSJLB)
        rgGJinGjInfoSJLB.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {

                when (checkedId) {
                    // Switches the presenter between the X and Y lists for the grid layout.
                    R.id.rb_GJinGjInfoSJLBX -> mPresenter.changeXOrYList(true)//X
                    R.id.rb_GJinGjInfoSJLBY -> mPresenter.changeXOrYList(false)//Y
                }

            }
        })
    }

    /**
     * @return 是否需要保存
     */
    internal fun saveOrBack(): Boolean {
        // Returns true when the number field differs from strGjNo, or when listData differs from
        // mPresenter.testListData by content; Arrays.equals counts null as equal only to null.
        // Otherwise it returns isChanges.
        val tvGJNo = findViewById<EditText>(R.id.tvGJNum)
        val gjNo = tvGJNo.getText().toString()

        if (gjNo != GangJinGJInfo.getInstance().strGjNo) return true
        return if (!Arrays.equals(listData, mPresenter.testListData)) true else isChanges

    }

    /**
     * 删除当前构件
     */
    private fun delete() {
        Dlg_Alert(this, "删除此构件？", "删除", "取消", true, object : Dlg_Alert.OnCloseListener {
            override fun onClick(dialog: Dialog, isConfirm: Boolean) {
                if (isConfirm) {
                    // Deletes the record through DaoUtils, then sets result code ACT_GJ_ANALYZE
                    // with the extra strGYAnalyzeResultVal set to del before finishing.
                    DaoUtils.getSingleTon().deleteGJGouJian(GangJinGJInfo.getInstance())
                    val result = Intent()
                    result.putExtra("strGYAnalyzeResultVal", "del")
                    setResult(Const_GangJin_TestPara.ACT_GJ_ANALYZE, result)
                    dialog.dismiss()
                    finish()
                } else dialog.dismiss()
            }
        }).show()
    }

    /**
     * 保存
     */
    internal fun save() {
        // An empty number shows a toast and keeps the screen open. Otherwise the number is stored,
        // the presenter's bytes replace bTestData only when isCanGJChangData is set, and the
        // singleton is written through DaoUtils before finishing.
        val tvGJNo = findViewById<EditText>(R.id.tvGJNum)
        val gjNo = tvGJNo.getText().toString()

        if (gjNo != "") {
            GangJinGJInfo.getInstance().strGjNo = gjNo
            if (Base_Application.getInstance().isCanGJChangData)
                GangJinGJInfo.getInstance().bTestData = mPresenter.testListData
            DaoUtils.getSingleTon().updateGjGouJian(GangJinGJInfo.getInstance())
            showToast("保存成功")
            finish()
        } else showToast("构件编号不能为空")
    }

    /**
     * 上传构件
     */
    private fun upLoad() {
        // Repeat taps are ignored while the dialog is showing. The record is marked selected and
        // sent as a one-element list, and touches outside the dialog do not dismiss it.
        if (mDlg_UploadPrgress != null && mDlg_UploadPrgress!!.isShowing) return

        val listGJ = ArrayList<GangJinGJInfo>()
        GangJinGJInfo.getInstance().setBSelect(true)
        listGJ.add(GangJinGJInfo.getInstance())
        mDlg_UploadPrgress = Dlg_GJUpLoadPrgress(this, listGJ, 1)//当条上传
        mDlg_UploadPrgress!!.setOnCloseListener(Act_GJGouJianInfoUpLoadListener)
        mDlg_UploadPrgress!!.setCanceledOnTouchOutside(false)
        mDlg_UploadPrgress!!.show()
    }

    /**
     * 更新上传服务器选择
     */
    fun updateUploadServer() {
        // Does nothing unless the upload dialog is showing.
        if (mDlg_UploadPrgress != null && mDlg_UploadPrgress!!.isShowing)
            mDlg_UploadPrgress!!.initServerSel()
    }

    /**
     * 返回键：有修改时提示保存
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key follows the same prompt as btnBacks and skips the super call; every other
        // key is passed to the super class.
        var flag = true
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (saveOrBack()) {
                Dlg_Alert(this, Util_Str.getStr(R.string.str_xgSave), Util_Str.getStr(R.string.str_keep), Util_Str.getStr(R.string.str_cancel), true,
                        object : Dlg_Alert.OnCloseListener {
                            override fun onClick(dialog: Dialog, isConfirm: Boolean) {

                                if (isConfirm) {
                                    save()
                                } else finish()
                                dialog.dismiss()
                            }
                        }).show()
            } else finish()
            flag = false
        } else flag = super.onKeyDown(keyCode, event)

        return flag
    }
}
