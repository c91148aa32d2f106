/*
 * Shows live rebar-scan readings that arrive over classic or low-energy Bluetooth, and lets the
 * user save, upload or discard them. Incoming file bytes are parsed into the shared GangJinGJInfo
 * singleton, which also becomes the only entry of m_ListGJ. refreshViewData then reads that
 * singleton to label the screen, count readings inside the design thickness tolerance and fill the
 * summary fields. Per_GJTest calls back into initViewDraw and refreshInfoList with chart and list
 * data. The presenter's save flag marks unsaved data: it is set false when a new record arrives
 * and true once the user saves, overwrites or discards it, and the back button checks it before
 * leaving.
 */
package hc.gangjin.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Vibrator
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.bumptech.glide.Glide

import hc.R
import hc.acommon.activity.Act_BlueTooth
import hc.acommon.activity.Act_Picture
import hc.acommon.base.BaseActivityY
import hc.acommon.base.BaseFragmentY
import hc.acommon.bean.Bean_Bt_SocketProjInfo
import hc.acommon.bluetooth.BleBlueService
import hc.acommon.bluetooth.BlueService
import hc.acommon.bluetooth.BlueServiceManager
import hc.acommon.bluetooth.Bt_ReadDataThread
import hc.acommon.db.DaoUtils
import hc.acommon.dialog.DialogKeep
import hc.acommon.dialog.Dlg_Alert
import hc.acommon.utils.Util_Sp
import hc.acommon.utils.Util_Str
import hc.acommon.utils.Utils_Data
import hc.gangjin.activity.ActGJInfoMore
import hc.gangjin.activity.ActGangJin
import hc.gangjin.adapter.Adt_Act_GJGouJianInfo
import hc.gangjin.bean.Bean_GangJinGJInfoOp
import hc.gangjin.bean.GangJinGJInfo
import hc.gangjin.constant.Const_GangJin_TestPara
import hc.gangjin.dialog.Dlg_GJUpLoadPrgress
import hc.gangjin.presenter.Per_GJTest

import kotlin.math.roundToInt

import kotlinx.android.synthetic.main.frag_gjtest.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 钢筋实时数据
 */
class Frag_GJTest : BaseFragmentY(), BlueService.Lns_ReadBTDataListener, Per_GJTest.OnDataListener {
    /**
     * Created in initView and registered as the data callback; its save flag is read by the back
     * and save paths, so every method that uses it with !! needs initView to have run first.
     */
    var mPer_GJTest: Per_GJTest? = null
    /**
     * List adapter; refreshInfoList uses it with !!, so initAdapter must run before the first list
     * callback.
     */
    private var mGouJianInfo: Adt_Act_GJGouJianInfo? = null
    /**
     * Current data type from the parsed record; clearDate reads it to decide which summary fields
     * to blank, so it keeps the last type after a clear.
     */
    private var mnDataType: Int = 0x10
    private val bleBlueService = BleBlueService.getInstance()
    private var animation: Animation? = null
    /**
     * True selects the classic Bluetooth path and false the low-energy path; it is reloaded from
     * the "gangjinType" preference in setBtBtnImg and onHiddenChanged, and flipped by the two mode
     * buttons.
     */
    var isGyCTorBle = true
    private var btnChecktrue: Drawable? = null
    private var btnCheckfalse: Drawable? = null
    var TAG = "Robin钢筋-实时"
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * Left and right channel volume passed to MediaPlayer.setVolume, on its 0.0 to 1.0 scale.
     */
    private val BEEP_VOLUME = 0.5f
    private var mDlg_UploadPrgress: Dlg_GJUpLoadPrgress? = null
    /**
     * Set in setBtBtnImg from the classic device name: 0x15 for names containing "GY21", 0x1f for
     * "GY31", 0x47 otherwise; it chooses which diameter layout refreshViewData shows and is passed
     * on to the list adapter.
     */
    private var mGjType: Int = 0
    /**
     * Holds at most one element, the GangJinGJInfo singleton itself, so the upload dialog and the
     * chart see the same object that refreshViewData reads.
     */
    private var m_ListGJ: ArrayList<GangJinGJInfo>? = null
    override fun getLayoutId(): Int {
        //布局
        return R.layout.frag_gjtest
    }

    /**
     * The presenter callback is added before the Bluetooth listener is registered, and the adapter
     * and beep player are prepared here so that later callbacks find them ready.
     */
    override fun initView() {
        if (mPer_GJTest == null) mPer_GJTest = Per_GJTest()
        mPer_GJTest!!.addCallBack(this)
        registBTListener()
        setBtBtnImg()
        val animation = AnimationUtils.loadAnimation(context, R.anim.shanshuo)
        tv_gjTest_tips.startAnimation(animation)
        initTitleView()
        btnClick()
        initListener()
        initAdapter()
        initDrable()
        // A fresh screen has nothing unsaved, so leaving right away does not prompt.
        mPer_GJTest!!.save = true
        initBeepSound()
        showPicView()
    }


    /**
     * Compound drawables only show after setBounds, so each one gets an explicit size; the two
     * mode-button images are kept in fields so changeGangJinBtn can swap them later.
     */
    private fun initDrable() {
        val dra = resources.getDrawable(R.drawable.checkbox_bg)
        dra.setBounds(0,0,resources.getDimension(R.dimen.xhdpi_16dp).toInt(),resources.getDimension(R.dimen.xhdpi_16dp).toInt())
        rb_GJinGjInfoSJLBX.setCompoundDrawables(dra,null,null,null)
        val dra1 = resources.getDrawable(R.drawable.checkbox_bg)
        dra1.setBounds(0,0,resources.getDimension(R.dimen.xhdpi_16dp).toInt(),resources.getDimension(R.dimen.xhdpi_16dp).toInt())
        rb_GJinGjInfoSJLBY.setCompoundDrawables(dra1,null,null,null)
        btnChecktrue = resources.getDrawable(R.mipmap.checkbox_all_true)
        btnCheckfalse = resources.getDrawable(R.mipmap.checkbox_false)
        btnChecktrue!!.setBounds(0, 0, 54, 54)
        btnCheckfalse!!.setBounds(0, 0, 54, 54)
        btnGY1.setCompoundDrawables(btnChecktrue, null, null, null)
        btnGY2.setCompoundDrawables(btnCheckfalse, null, null, null)
    }


    private fun initAdapter() {
        if (mGouJianInfo == null) {
            mGouJianInfo = Adt_Act_GJGouJianInfo(context)
        }
        rb_GJinGjInfoDataShow.layoutManager = LinearLayoutManager(context)
        rb_GJinGjInfoDataShow.adapter = mGouJianInfo
    }

    /**
     * Each photo slot loads its stored path through Glide, or shows the placeholder image when the
     * path is empty.
     */
    private fun showPicView() {
        if (!Util_Str.isEmpty(GangJinGJInfo.getInstance().strPicAdress1))
            Glide.with(this)
                .load(GangJinGJInfo.getInstance().strPicAdress1)
                .into(imgGYPic1)
        else imgGYPic1.setImageDrawable(ContextCompat.getDrawable(context!!, R.mipmap.nopic))
        if (!Util_Str.isEmpty(GangJinGJInfo.getInstance().strPicAdress2))
            Glide.with(this)
                .load(GangJinGJInfo.getInstance().strPicAdress2)
                .into(imgGYPic2)
        else imgGYPic2.setImageDrawable(ContextCompat.getDrawable(context!!, R.mipmap.nopic))
    }

    private fun initListener() {
        tvGJNum.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Copies the typed rebar number into the singleton so saving and uploading use it; an
            // empty field is ignored, so clearing the text keeps the previous number in the
            // singleton.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val strNum = tvGJNum.text.toString()
                if (strNum != "") {
                    GangJinGJInfo.getInstance().strGjNo = strNum
                }
            }
        })
    }

    //根据检测数据刷新界面
    private fun refreshViewData() = run {
        // Everything below reads the singleton filled by Bean_GangJinGJInfoOp.Parse, so this must
        // run after parsing and on the UI thread.
        mnDataType = GangJinGJInfo.getInstance().nDataType.toInt()
        mPer_GJTest!!.initDrawData()
        mPer_GJTest!!.initZViewDraw()
        val btDatas = GangJinGJInfo.getInstance().bTestData
        // Ends up equal to countZero, the number of records whose thickness falls within
        // tolerance; it stays 0 when there is no test data.
        var position = 0
        var sArr: ShortArray? = null
        var nP = GangJinGJInfo.getInstance().nDeviationP
        // A deviation outside 0..10 falls back to the default that Utils_Data gives for this rebar
        // type. Example: design 25, nN 3 and nP 5 accept thicknesses 22 through 30.
        if (nP !in 0..10)
            nP = Utils_Data.getGangJinNPData(true, GangJinGJInfo.getInstance().ngjType.toInt())
        var nN = GangJinGJInfo.getInstance().nDeviationN
        if (nN !in 0..10)
            nN = Utils_Data.getGangJinNPData(false, GangJinGJInfo.getInstance().ngjType.toInt())
        val nShejiHoudu: Short = GangJinGJInfo.getInstance().nxShejiHouDu.toShort()
        // A zero diameter or spacing becomes the text "---", so these values are typed Any?; the
        // branches that index GY21_ZHIJING cast to Number only after ruling out "---".
        val nzhijing1Data: Any? =
            if (GangJinGJInfo.getInstance().nZhiJing1.toInt() == 0) "---"
            else GangJinGJInfo.getInstance().nZhiJing1
        val nzhijing2Data: Any? =
            if (GangJinGJInfo.getInstance().nZhiJing2.toInt() == 0) "---"
            else GangJinGJInfo.getInstance().nZhiJing2
        val indexZj: Any? =
            if (GangJinGJInfo.getInstance().iZhiJing3 == 0) "---"
            else GangJinGJInfo.getInstance().iZhiJing3
        val nShejiGapX: Any? =
            if (GangJinGJInfo.getInstance().nxShejiGap.toInt() == 0) "---"
            else GangJinGJInfo.getInstance().nxShejiGap
        val nShejiGapY: Any? =
            if (GangJinGJInfo.getInstance().nyShejiGap.toInt() == 0) "---"
            else GangJinGJInfo.getInstance().nyShejiGap
        var classStr = ""
        var typeStr = ""
        val unitMm = " mm"
        var countZero: Short = 0
        //列表需要显示的数据
        val dataArr = ArrayList<ShortArray>()
        // Types 0x10, 0x14 and 0x17..0x1a are thickness scans, 0x11 a grid scan, 0x12 a profile,
        // 0x13 and 0x1b..0x20 waveforms, and 0x16 a JGJ scan; each branch sets the labels and
        // counts records within tolerance.
        when {
            mnDataType == 0x10 || mnDataType == 0x14 || mnDataType in 0x17..0x1a -> {
                classStr = "厚度检测"
                if (mnDataType == 0x10)//增加保护层厚度说明标记
                    tv_GJinGjInfoGraYT.text = "保护层厚度︵mm︶"
                if (mnDataType == 0x14) {
                    typeStr = "避箍筋检测"
                    tv_GJinGjInfoGraYT.text = "保护层厚度︵mm︶"
                }
                when (mnDataType) {
                    0x17 -> {
                        typeStr = "反向修正检测"
                        setViewVisibility(true, true, true)
                        tvTitle1.text = "标准值1："
                        tvTitle2.text = "测量值1："
                        tvTitle3.text = "标准值2："//换行
                        tvTitle4.text = "测量值2："
                        tvTitle5.text = "主筋直径："//第三行
                        tvNum1.text = "$nzhijing1Data$unitMm"
                        tvNum2.text = "$nShejiGapX$unitMm"
                        tvNum3.text = "$nzhijing2Data$unitMm"
                        tvNum4.text = "$nShejiGapY$unitMm"
                        tvNum5.text = "$indexZj$unitMm"
                        viewOther6.visibility = View.GONE
                    }
                    0x18 -> {
                        typeStr = "反向取值检测"
                        setViewVisibility(false, false, true)
                        tvTitle5.text = "主筋直径："
                        tvNum5.text = "$nzhijing1Data$unitMm"
                        viewOther6.visibility = View.GONE
                    }
                    0x19 -> {
                        typeStr = "凹面检测"
                        setViewVisibility(true, false, false)
                        tvTitle1.text = "主筋直径："
                        tvTitle2.text = "凹面直径："
                        tvNum1.text = "$nzhijing1Data$unitMm"
                        tvNum2.text = "$indexZj$unitMm"
                    }
                    0x1a -> {
                        typeStr = "凸面检测"
                        setViewVisibility(true, false, false)
                        tvTitle1.text = "主筋直径："
                        tvTitle2.text = "凸面直径："
                        tvNum1.text = "$nzhijing1Data$unitMm"
                        tvNum2.text = "$indexZj$unitMm"
                    }
                    else -> if (mGjType == 0x1f || mGjType == 0x15) {
                        setViewVisibility(true, false, false)
                        tvTitle1.text = "主筋直径："
                        tvTitle2.text = ""
                        tvNum1.text = if (nzhijing1Data != "---")
                            "${Const_GangJin_TestPara.GY21_ZHIJING[(nzhijing1Data as Number).toInt()]} mm"
                        else "$nzhijing1Data mm"
                        tvNum2.text = ""
                    } else {
                        setViewVisibility(true, true, false)
                        tvTitle1.text = "主筋直径："
                        tvTitle2.text = "主筋间距："//换行
                        tvTitle3.text = "箍筋直径："
                        tvTitle4.text = "箍筋间距："//第三行
                        tvNum1.text = "$nzhijing1Data$unitMm"
                        tvNum2.text = "$nShejiGapX$unitMm"
                        tvNum3.text = "$nzhijing2Data$unitMm"
                        tvNum4.text = "$nShejiGapY$unitMm"
                    }
                }
                // Bytes are grouped into 4-value records and the fourth value is the thickness.
                // Bytes 0..7 form two records, checked at i = 3 and i = 7; a trailing partial
                // record is never checked.
                var i = 0
                while (i < btDatas.size) {
                    if (i % 4 == 0) sArr = ShortArray(4)
                    sArr!![i % sArr.size] = btDatas[i].toShort()
                    if (i % sArr.size == sArr.size - 1) {
                        //厚度按无符号字节取值
                        val d = (sArr[3].toInt() and 0xff).toShort()
                        if (d in nShejiHoudu - nN..nShejiHoudu + nP) {//计算合格率显示
                            countZero++
                        }
                    }
                    position = countZero.toInt()
                    i++
                }
            }
            mnDataType == 0x11 -> {
                classStr = "网格检测"
                typeStr = ""
                tv_GJinGjInfoGraYT.text = "Y方向位置︵mm︶"
                //处理数据
                var i = 0
                while (i < btDatas.size) {
                    if (i % 4 == 0) sArr = ShortArray(4)
                    sArr!![i % sArr.size] = btDatas[i].toShort()
                    if (i % sArr.size == sArr.size - 1) {
                        // Both branches apply the same tolerance test to the fourth value, so the
                        // third value of a grid record does not change the count.
                        if (sArr[2].toInt() == 1) {
                            val d = (sArr[3].toInt() and 0xff).toShort()
                            if (d in (nShejiHoudu - nN)..(nShejiHoudu + nP)) {//计算合格率显示
                                countZero++
                            }
                        } else {
                            val d = (sArr[3].toInt() and 0xff).toShort()
                            if (d in (nShejiHoudu - nN)..(nShejiHoudu + nP)) {//计算合格率显示
                                countZero++
                            }
                        }
                    }
                    position = countZero.toInt()
                    i++
                }
                // For GY31 devices both diameters are indices into GY21_ZHIJING; other devices
                // show raw diameters and spacings.
                if (mGjType == 0x1f) {
                    setViewVisibility(true, false, false)
                    tvTitle1.text = "横向直径："
                    tvTitle2.text = "纵向直径："
                    tvNum1.text = if (nzhijing1Data != "---")
                        "${Const_GangJin_TestPara.GY21_ZHIJING[(nzhijing1Data as Number).toInt()]} mm"
                    else "$nzhijing1Data mm"
                    tvNum2.text = if (nzhijing2Data != "---")
                        "${Const_GangJin_TestPara.GY21_ZHIJING[(nzhijing2Data as Number).toInt()]} mm"
                    else "$nzhijing2Data mm"
                } else {
                    setViewVisibility(true, true, false)
                    tvTitle1.text = "横向直径："
                    tvTitle2.text = "纵向直径："//换行
                    tvTitle3.text = "横向间距："
                    tvTitle4.text = "纵向间距："//第三行
                    tvNum1.text = "$nzhijing1Data$unitMm"
                    tvNum2.text = "$nzhijing2Data$unitMm"
                    tvNum3.text = "$nShejiGapX$unitMm"
                    tvNum4.text = "$nShejiGapY$unitMm"
                }

            }
            mnDataType == 0x12 -> {
                classStr = "剖面检测"
                typeStr = ""
                setViewVisibility(true, false, false)
                tvTitle1.text = "主筋直径："
                tvTitle2.text = ""
                tvNum1.text = if (nzhijing1Data != "---")
                    "${Const_GangJin_TestPara.GY21_ZHIJING[(nzhijing1Data as Number).toInt()]} mm"
                else "$nzhijing1Data mm"
                tvNum2.text = ""
            }
            mnDataType == 0x13 || mnDataType in 0x1b..0x20 -> {
                classStr = "波形检测"
                typeStr = ""
                if (mnDataType == 0x13) {
                    tv_GJinGjInfoGraYT.visibility = View.GONE
                    setViewVisibility(true, true, false)
                    tvTitle1.text = "主筋直径："
                    tvTitle2.text = "主筋间距："//换行
                    tvTitle3.text = "箍筋直径："
                    tvTitle4.text = "箍筋间距："//第三行
                    tvNum1.text = "$nzhijing1Data$unitMm"
                    tvNum2.text = "$nShejiGapX$unitMm"
                    tvNum3.text = "$nzhijing2Data$unitMm"
                    tvNum4.text = "$nShejiGapY$unitMm"
                } else {
                    setViewVisibility(false, false, true)
                    tvTitle5.text = "主筋直径："
                    tvNum5.text = "$nzhijing1Data$unitMm"
                    viewOther6.visibility = View.GONE
                }
                when (mnDataType) {
                    0x1b -> typeStr = "反向修正检测"
                    0x1c -> typeStr = "反向取值检测"
                    0x1d -> typeStr = "凹面检测"
                    0x1e -> typeStr = "凸面检测"
                    0x20 -> typeStr = "高低筋检测"
                }
                //处理数据
                var i = 0
                // Waveform data uses 2-value records; only a positive first value inside the
                // tolerance range counts, and because it is not masked, bytes of 0x80 and above
                // read as negative and are skipped.
                while (i < btDatas.size) {
                    if (i % 2 == 0) sArr = ShortArray(2)
                    sArr!![i % sArr.size] = btDatas[i].toShort()
                    if (i % sArr.size == sArr.size - 1) {
                        if (sArr[0] > 0 && sArr[0] in nShejiHoudu - nN..nShejiHoudu + nP)
                            countZero++
                    }
                    position = countZero.toInt()
                    i++
                }
            }
            mnDataType == 0x16 -> {
                classStr = "JGJ扫描"
                tv_GJinGjInfoGraYT.text = "保护层厚度︵mm︶"
                //处理数据
                var i = 0
                // JGJ data uses 3-value records with the thickness third; dataArr keeps every
                // record so the last three can be averaged.
                while (i < btDatas.size) {
                    if (i % 3 == 0) {
                        sArr = ShortArray(3)
                    }
                    sArr!![i % sArr.size] = btDatas[i].toShort()
                    if (i % sArr.size == sArr.size - 1) {
                        dataArr.add(sArr)
                        //每三组取非零厚度的平均值
                        if (dataArr.size % 3 == 0) {
                            var countStatus = 0
                            var houDuSum = 0
                            for (i1 in 1..3) {
                                val d = (dataArr[dataArr.size - i1][2].toInt() and 0xff).toShort()
                                if (d.toInt() != 0) {
                                    countStatus++
                                    houDuSum += d
                                }
                            }
                            if (countStatus > 0) {
                                val avg = ((houDuSum * 1.0) / countStatus).roundToInt()
                                if (avg in nShejiHoudu - nN..nShejiHoudu + nP) {//计算合格率显示
                                    countZero++
                                }
                            }
                        }
                    }
                    position = countZero.toInt()
                    i++
                }
                if (mGjType != 0x15 && mGjType != 0x1f) {
                    setViewVisibility(true, true, false)
                    tvTitle1.text = "主筋直径："
                    tvTitle2.text = "主筋间距："//换行
                    tvTitle3.text = "箍筋直径："
                    tvTitle4.text = "箍筋间距："//第三行
                    tvNum1.text = "$nzhijing1Data$unitMm"
                    tvNum2.text = "$nShejiGapX$unitMm"
                    tvNum3.text = "$nzhijing2Data$unitMm"
                    tvNum4.text = "$nShejiGapY$unitMm"
                    // Only when the record's version field is 102 does the X/Y offset row appear,
                    // and each offset is shown only when it is zero or more.
                    if(GangJinGJInfo.getInstance().nVervisons.toString() == "102"){
                        view102JGJ.visibility=View.VISIBLE
                        tvXNum.visibility= if(GangJinGJInfo.getInstance().x_OFFSET>=0){
                            View.VISIBLE
                        }else{
                            View.GONE
                        }
                        tvYNum.visibility= if(GangJinGJInfo.getInstance().y_OFFSET>=0){
                            View.VISIBLE
                        }else{
                            View.GONE
                        }
                        tvXNum.setText("X: ${GangJinGJInfo.getInstance().x_OFFSET.toInt()}")
                        tvYNum.setText("Y: ${GangJinGJInfo.getInstance().y_OFFSET.toInt()}")
                    }else{
                        view102JGJ.visibility=View.GONE
                    }
                } else {
                    setViewVisibility(true, false, false)
                    tvTitle1.text = "主筋直径："
                    tvTitle2.text = ""
                    tvNum1.text = if (nzhijing1Data != "---")
                        "${Const_GangJin_TestPara.GY21_ZHIJING[(nzhijing1Data as Number).toInt()]} mm"
                    else "$nzhijing1Data mm"
                    tvNum2.text = ""
                }
            }
        }
        // Runs after the type branches so the axis title is forced for 0x17..0x1a and hidden for
        // 0x1b..0x20.
        if (mnDataType in 0x17..0x1a) {//按键切换
            tv_GJinGjInfoGraYT.text = "保护层厚度︵mm︶"
        } else if (mnDataType in 0x1b..0x20) {
            tv_GJinGjInfoGraYT.visibility = View.GONE
        }
        val countRg = position
        // Stores the in-tolerance count back into the singleton; the pass rates below, and
        // anything that later saves the record, read it from there.
        GangJinGJInfo.getInstance().nHeGeHouDuCnt = countRg.toShort()
        tv_GJinGjInfoCstyle.text = classStr
        if (typeStr.isEmpty()) {
            viewFuZa.visibility = View.GONE
        } else {
            viewFuZa.visibility = View.VISIBLE
        }
        tvType.text = typeStr
        // Setting the text fires the TextWatcher from initListener, which writes the same number
        // back into the singleton.
        tvGJNum.setText(GangJinGJInfo.getInstance().strGjNo)
        viewDraw.visibility = View.VISIBLE
        tv_lbTest_HDData.text =
                String.format(
                    Util_Str.getStr(R.string.hdPCData),
                    nP.toInt(),
                    nN.toInt()
                )
        if (mnDataType == 0x11) {
            ll_GJinGjInfoNotWg.visibility = View.GONE
            ll_GJinGjInfoWg.visibility = View.VISIBLE
            rg_GJinGjInfoSJLB.visibility = View.VISIBLE
            tv_GJinGjInfoJJXY.text = "${mPer_GJTest!!.mAvgGapX} / ${mPer_GJTest!!.mAvgGapY} mm"
            tv_GJinGjInfoWGJSL.text = "${GangJinGJInfo.getInstance().nGangJingNumber}" + ""
            tv_GJinGjInfoHDXY.text =
                    "${GangJinGJInfo.getInstance().nHouDuAvgX}/${GangJinGJInfo.getInstance().nHouDuAvgY}mm"
            if (GangJinGJInfo.getInstance().nGangJingNumber == 0) {
                tv_GJinGjInfoWHGL.text = "0%"
            } else {
                // Integer division truncates: 7 passing bars out of 9 give 700 / 9 = 77%.
                val wellRate =
                        ((GangJinGJInfo.getInstance().nHeGeHouDuCnt * 100) / GangJinGJInfo.getInstance().nGangJingNumber)
                tv_GJinGjInfoWHGL.text = "${wellRate}%"
            }
            tv_GJinGjInfoZDHDXY.text = "" +
                    "${GangJinGJInfo.getInstance().nxHouDuMax}/${GangJinGJInfo.getInstance().nyHouDuMax}mm"
            tv_GJinGjInfoZXHDXY.text = "" +
                    "${GangJinGJInfo.getInstance().nxHouDuMin}/${GangJinGJInfo.getInstance().nyHouDuMin}mm"
        } else {
            ll_GJinGjInfoNotWg.visibility = View.VISIBLE
            ll_GJinGjInfoWg.visibility = View.GONE
            rg_GJinGjInfoSJLB.visibility = View.GONE
            tv_GJinGjInfoSJHD.text = "${GangJinGJInfo.getInstance().nxShejiHouDu}mm"
            tv_GJinGjInfoZDHD.text = "${GangJinGJInfo.getInstance().nHouDuMax}mm"
            tv_GJinGjInfoAVHD.text = "${GangJinGJInfo.getInstance().nHouDuAvg}mm"
            tv_GJinGjInfoZXHD.text = "${GangJinGJInfo.getInstance().nHouDuMin}mm"
            if (mnDataType == 0x16) {
                // JGJ counts bars as saved points divided by 3, matching the three-record groups
                // counted above; the division is integer, so Math.round only changes the type.
                tv_GJinGjInfoGJSL.text = "" + "${(GangJinGJInfo.getInstance().nSaveDotCnt / 3)}" + ""
                if ((GangJinGJInfo.getInstance().nSaveDotCnt / 3).toInt() == 0) {
                    tv_GJinGjInfoHGL.text = "0%"
                } else {
                    val wellRate = Math.round(
                        ((GangJinGJInfo.getInstance().nHeGeHouDuCnt * 100) / (GangJinGJInfo.getInstance().nSaveDotCnt / 3)).toDouble()
                    )
                    tv_GJinGjInfoHGL.text = "${wellRate}%"
                }
            } else {
                tv_GJinGjInfoGJSL.text = "" + "${GangJinGJInfo.getInstance().nGangJingNumber}" + ""
                // For type 0x12 the pass rate is not set here; refreshInfoList computes it for
                // devices whose type contains "31".
                if (GangJinGJInfo.getInstance().nDataType != 0x12.toByte() &&
                    GangJinGJInfo.getInstance().nGangJingNumber == 0
                ) {
                    tv_GJinGjInfoHGL.text = "0%"
                } else if (GangJinGJInfo.getInstance().nDataType != 0x12.toByte()) {
                    val wellRate =
                            ((GangJinGJInfo.getInstance().nHeGeHouDuCnt * 100) / (GangJinGJInfo.getInstance().nGangJingNumber)).toInt()
                    tv_GJinGjInfoHGL.text = "${wellRate}%"
                }
            }
        }
    }

    /**
     * 将数据交给图表控件绘制
     */
    override fun initViewDraw(
        mXListData: ArrayList<ShortArray>?,
        mYListData: ArrayList<ShortArray>?,
        mBxAllListData: ArrayList<ShortArray>?,
        mnDataType: Int
    ) {
        // Draws only when a record has been parsed, handing the chart the first and only record
        // together with the presenter's point lists.
        if (m_ListGJ != null && m_ListGJ!!.isNotEmpty()) {
            zView_GJinGjInfoShow.setPointsAndDrawType(mXListData, mYListData, mBxAllListData, mnDataType, m_ListGJ!![0])
        }
    }

    /**
     * Same flow as readBTFileData but takes a non-null array; empty input still clears m_ListGJ
     * without parsing.
     */
    fun displayRxData(bArrFileData: ByteArray) {
        // clear() returns Unit, which is not null, so the elvis branch only runs when the list
        // does not exist yet.
        m_ListGJ?.run { clear() } ?: kotlin.run { m_ListGJ = ArrayList() }
        if (bArrFileData.isNotEmpty()) {
            Bean_GangJinGJInfoOp.getInstance().Parse(bArrFileData)
            m_ListGJ!!.add(GangJinGJInfo.getInstance())
            // The view work is posted to the UI thread, while save = false below is set right away
            // on the calling thread.
            activity!!.runOnUiThread {
                viewInfo.visibility = View.VISIBLE
                viewFoot.visibility = View.VISIBLE
                viewNoLine.visibility = View.GONE
                //更新数据
                refreshViewData()
                //实时开始提示震动
                zhenDong(100)
                //播放声音
                beepSound()
            }
            mPer_GJTest!!.save = false
        }
    }

    /**
     * 刷新拉取钢筋信息列表数据
     * data 数据，type 数据展示类型
     */
    override fun refreshInfoList(
        data: ArrayList<ShortArray>?,
        type: Int,
        isCanEdit: Boolean,
        isX: Boolean
    ) {
        // For "31" devices in profile mode the pass rate comes from the list records: a record
        // passes when its unsigned fourth value lies between design minus nN and design plus nP,
        // and the rate is passing records times 100 over the bar count, or 0 when the count is 0.
        if (GangJinGJInfo.getInstance().strDeviceType.contains("31") &&
            GangJinGJInfo.getInstance().nDataType == 0x12.toByte()
        ) {
            //合格率计算
            val hou = GangJinGJInfo.getInstance().nDeviationP + GangJinGJInfo.getInstance().nxShejiHouDu
            val xiao = GangJinGJInfo.getInstance().nxShejiHouDu - GangJinGJInfo.getInstance().nDeviationN
            var countNum = 0//合格数量
            if (data!!.isNotEmpty()) {
                for (it in data) {
                    val h = (it[3].toInt() and 0xff).toShort()
                    if (h >= xiao && h <= hou) {
                        countNum++
                    }
                }
                val wellRate = if (GangJinGJInfo.getInstance().nGangJingNumber == 0) 0
                else (countNum * 100) / GangJinGJInfo.getInstance().nGangJingNumber
                tv_GJinGjInfoHGL.text = "${wellRate}%"
            }
        }
        // The adapter also gets mGjType so it can format the rows for the connected device.
        mGouJianInfo!!.setData(data, type, isCanEdit, isX, mGjType)
    }

    //初始化点击事件
    private fun btnClick() {
        // A single Intent is built once and reused by every More click.
        val intent = Intent(activity, ActGJInfoMore::class.java)
        //更多数据
        btnMore.setOnClickListener {
            // More, Save and Upload all require both a detection-class label and a rebar number;
            // an empty one means no reading has been shown yet.
            if (!TextUtils.isEmpty(tv_GJinGjInfoCstyle.text) && !TextUtils.isEmpty(tvGJNum.text)) {
                intent.putExtra("fromPage", "ShiShi")
                startActivity(intent)
            } else showToast(Util_Str.getStr(R.string.str_newData))
        }
        //防止和Scrollview上下滑动的冲突
        this.zView_GJinGjInfoShow.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    // On a drag the parent ScrollView is told not to intercept, so the chart keeps
                    // the gesture; returning false lets the chart handle the touch as well.
                    viewInfo.requestDisallowInterceptTouchEvent(true)//通知父视图不要抢占焦点
                }
            }
            false
        }

        // In grid mode the radio group switches the presenter's list between the X and Y
        // direction.
        rg_GJinGjInfoSJLB.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.rb_GJinGjInfoSJLBX -> {
                    mPer_GJTest!!.changeXOrYList(true)
                }
                R.id.rb_GJinGjInfoSJLBY -> {
                    mPer_GJTest!!.changeXOrYList(false)
                }
            }
        }
        //重新启动刷新
        btnRefresh.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Passes -1, so after the save prompt the activity finishes whichever button is
                // chosen.
                saveGjData(true, -1)
            }
        })
        //保存数据
        btnSave.setOnClickListener {
            if (!TextUtils.isEmpty(tv_GJinGjInfoCstyle.text) && !TextUtils.isEmpty(tvGJNum.text)
            ) {
                saveGjData(false, 0)
            } else showToast(Util_Str.getStr(R.string.str_newData))
        }
        //立即上传
        btnUpload.setOnClickListener {
            if (!TextUtils.isEmpty(tv_GJinGjInfoCstyle.text) && !TextUtils.isEmpty(tvGJNum.text)
            ) {
                upLoadView()
            } else showToast(Util_Str.getStr(R.string.str_newData))
        }
        //照片
        btnPhoto.setOnClickListener {
            val intent = Intent(context, Act_Picture::class.java)
            startActivity(intent)
        }

        /**
         * 自定义一个按钮，修改蜂鸣器模式
         *
         **/
        btnGY1.setOnClickListener {
            (context as ActGangJin).setLaBaType(!isGyCTorBle)
            // Both mode buttons simply toggle the mode: the activity is told first, then the local
            // flag and the checkbox images follow.
            changeGangJinBtn(!isGyCTorBle)
        }
        btnGY2.setOnClickListener {
            (context as ActGangJin).setLaBaType(!isGyCTorBle)
            changeGangJinBtn(!isGyCTorBle)
        }
    }

    /**
     * Stores the mode and shows the checked image on btnGY1 for classic mode, or on btnGY2
     * otherwise.
     */
    private fun changeGangJinBtn(lastBtn: Boolean) {
        this.isGyCTorBle = lastBtn
        if (isGyCTorBle) {
            btnGY1.setCompoundDrawables(btnChecktrue, null, null, null)
            btnGY2.setCompoundDrawables(btnCheckfalse, null, null, null)
        } else {
            btnGY1.setCompoundDrawables(btnCheckfalse, null, null, null)
            btnGY2.setCompoundDrawables(btnChecktrue, null, null, null)
        }

    }


    //清空界面显示的数据
    fun clearDate() {
        // Resets the labels to the default four-row main/stirrup layout; the rebar number in the
        // singleton survives because the TextWatcher ignores empty text.
        tv_GJinGjInfoCstyle.text = ""
        viewFuZa.visibility = View.GONE
        tvGJNum.setText("")
        tv_lbTest_HDData.text = ""
        viewDraw.visibility = View.GONE
        setViewVisibility(true, true, false)
        tvTitle1.text = "主筋直径："
        tvTitle2.text = "主筋间距："//换行
        tvTitle3.text = "箍筋直径："
        tvTitle4.text = "箍筋间距："//第三行
        tvNum1.text = "--- mm"
        tvNum2.text = "--- mm"
        tvNum3.text = "--- mm"
        tvNum4.text = "--- mm"
        // Uses the last data type to decide whether the grid or the non-grid summary fields are
        // blanked.
        if (mnDataType == 0x11) {
            tv_GJinGjInfoJJXY.text = "--- mm"
            tv_GJinGjInfoHDXY.text = "--- mm"
            tv_GJinGjInfoZDHDXY.text = "--- mm"
            tv_GJinGjInfoZXHDXY.text = "--- mm"
            tv_GJinGjInfoWGJSL.text = ""
            tv_GJinGjInfoWHGL.text = "%"
        } else {
            tv_GJinGjInfoSJHD.text = "--- mm"
            tv_GJinGjInfoZDHD.text = "--- mm"
            tv_GJinGjInfoAVHD.text = "--- mm"
            tv_GJinGjInfoZXHD.text = "--- mm"
            tv_GJinGjInfoGJSL.text = ""
            tv_GJinGjInfoHGL.text = "%"
        }
        // Also drops the presenter's cached list data so old rows do not stay after a clear.
        mPer_GJTest!!.clearListData()
    }

    // 数未保存提示保存
    fun saveGjData(haveToSave: Boolean, needShowPage: Int) {
        //首先判断要保存的钢筋数据，是否存在数据库里，解决重复保存,若存在，弹出对话框选择，是直接替代原来的，还是取消
        if (DaoUtils.getSingleTon().queryGJBySome(GangJinGJInfo.getInstance())
            != null
        ) {
            // A record matching the singleton already exists: Overwrite saves over it and Cancel
            // clears the screen; either way the data counts as handled and save becomes true.
            DialogKeep(
                activity,
                Util_Str.getStr(R.string.str_haveGj),
                "覆盖",
                "取消",
                true,
                object :
                    DialogKeep.OnCloseListener {
                    override fun onClick(dialog: Dialog?, confirm: Boolean) {
                        if (confirm) {
                            DaoUtils.getSingleTon().saveGangJinData(GangJinGJInfo.getInstance())
                        } else {
                            clearDate()
                        }
                        mPer_GJTest!!.save = true
                        dialog!!.dismiss()
                    }
                }).show()
        } else {
            // haveToSave shows a keep/cancel prompt and then leaves the page: needShowPage -1
            // finishes the activity, while any other value switches to that fragment, whether or
            // not the user kept the data.
            if (haveToSave) {
                Dlg_Alert(activity, Util_Str.getStr(R.string.str_ifSaveGj),
                    Util_Str.getStr(R.string.str_keep),
                    Util_Str.getStr(R.string.str_cancel), true,
                    object : Dlg_Alert.OnCloseListener {
                        override fun onClick(dialog: Dialog?, confirm: Boolean) {
                            if (confirm) {
                                DaoUtils.getSingleTon().saveGangJinData(GangJinGJInfo.getInstance())
                                showToast(Util_Str.getStr(R.string.str_saveSucc))
                                if (needShowPage == -1) {
                                    (activity as ActGangJin).finish()
                                } else {
                                    (activity as ActGangJin).switchFragment(needShowPage)
                                }
                            } else {
                                if (needShowPage != -1) {
                                    (activity as ActGangJin).switchFragment(needShowPage)
                                } else {
                                    (activity as ActGangJin).finish()
                                }
                            }

                            mPer_GJTest!!.save = true
                            dialog!!.dismiss()
                        }
                    }).show()
            } else {
                // A direct save with no prompt, used by the Save button.
                DaoUtils.getSingleTon().saveGangJinData(GangJinGJInfo.getInstance())
                mPer_GJTest!!.save = true
                showToast(Util_Str.getStr(R.string.str_saveSucc))
            }
        }
    }


    //开始上传file
    private fun upLoadView() {
        // Upload needs a parsed record and a "gangJinService" setting longer than two characters;
        // otherwise it shows an alert and returns.
        if (m_ListGJ != null && m_ListGJ!!.size > 0) {
            if (Util_Sp.getSpString("gangJinService").length <= 2) {
                (activity as BaseActivityY).alertDialog(context!!, "暂无可用服务器")
                return
            } else {
                // The upload dialog is handed the whole list, and this flag marks the single
                // record as selected.
                m_ListGJ!![0].bSelect = true
            }
            //加载上传提示框
            if (mDlg_UploadPrgress == null || !mDlg_UploadPrgress!!.isShowing) {
                // A new dialog is built only when none is showing, so repeated taps do not stack
                // dialogs.
                mDlg_UploadPrgress =
                        Dlg_GJUpLoadPrgress(view!!.context, m_ListGJ, 1)
                mDlg_UploadPrgress?.setOnCloseListener(Frag_GJTestUpLoadViewListener)
                mDlg_UploadPrgress?.setCanceledOnTouchOutside(false)
                mDlg_UploadPrgress?.show()
            }
        } else {
            (activity as BaseActivityY).alertDialog(context!!, "暂无数据，无法上传")
            return
        }
    }


    /**
     * 震动
     */
    private fun zhenDong(time: Int) {
        // Vibrates only when the activity's vibration setting is on; the time is in milliseconds.
        val zhenOrNo = (activity as ActGangJin).getZhenDong()
        if (zhenOrNo) {
            val vibrator = activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(time.toLong())
        }
    }

    // ========================蜂鸣器==========================
    /**
     * 蜂鸣器
     */
    private fun initBeepSound() {
        try {
            // Lets the hardware volume keys control the music stream that the beep plays on.
            activity!!.volumeControlStream = AudioManager.STREAM_MUSIC
            // Any earlier player is released before a new one replaces it, so calling this again
            // does not keep two players alive.
            mMediaPlayer?.release()
            mMediaPlayer = MediaPlayer()
            mMediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            val file = context!!.resources.openRawResourceFd(R.raw.beepshort)
            mMediaPlayer!!.setDataSource(
                file.fileDescriptor,
                file.startOffset, file.length
            )
            // The descriptor is closed once setDataSource has read it; prepare() then loads the
            // clip synchronously. A failure is only printed, and the beep stays silent.
            file.close()
            mMediaPlayer!!.setVolume(BEEP_VOLUME, BEEP_VOLUME)
            mMediaPlayer!!.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun beepSound() {
        val voiceOrNo = (activity as ActGangJin).getVoiceValue()
        if (voiceOrNo)
            // The null-safe call keeps a failed or released player from stopping the data flow.
            mMediaPlayer?.start()
    }

    /**
     * Shows or hides the three value rows that the type branches of refreshViewData fill.
     */
    private fun setViewVisibility(isView1: Boolean, isView2: Boolean, isView3: Boolean) {
        if (isView1) viewNum1.visibility = View.VISIBLE
        else viewNum1.visibility = View.GONE
        if (isView2) viewNum2.visibility = View.VISIBLE
        else viewNum2.visibility = View.GONE
        if (isView3) viewNum3.visibility = View.VISIBLE
        else viewNum3.visibility = View.GONE
    }

    /**
     * The remaining listener callbacks are left empty: on this screen only readBTFileData carries
     * live data.
     */
    override fun readBTFileDirName(
        projInfoList: MutableList<Bean_Bt_SocketProjInfo>?,
        nGJIndex: Int
    ) {
    }

    override fun readBTHTBData(nUploadStatus: Int, strUploadMsg: String?) {
    }

    /**
     * Called by the classic Bluetooth read thread with a live file. The record is parsed into the
     * singleton, the views are updated on the UI thread, and the data is marked unsaved so leaving
     * will prompt.
     */
    override fun readBTFileData(strFileName: String?, bArrFileData: ByteArray?) {
        m_ListGJ?.run { clear() } ?: kotlin.run { m_ListGJ = ArrayList() }
        if (bArrFileData != null && bArrFileData.isNotEmpty()) {
            Bean_GangJinGJInfoOp.getInstance().Parse(bArrFileData)
            m_ListGJ!!.add(GangJinGJInfo.getInstance())
            activity!!.runOnUiThread {
                viewInfo.visibility = View.VISIBLE
                viewFoot.visibility = View.VISIBLE
                viewNoLine.visibility = View.GONE
                //更新数据
                refreshViewData()
                //实时开始提示震动
                zhenDong(100)
                //播放声音
                beepSound()
            }
            mPer_GJTest!!.save = false
        }
    }

    override fun readSEnStatus(bSEnStatus: Boolean) {
    }

    override fun readBTDanDianData(bArrDanDianData: ByteArray?) {
    }

    override fun readBTDYBData(bTeZhengNum: Byte, nUploadStatus: Int, uploadData: Any?) {
    }

    override fun readBTRootDirName(projInfoList: MutableList<Bean_Bt_SocketProjInfo>?) {
    }

    override fun readBTDeviceNO() {

    }

    fun setBtBtnImg() {
        // A hidden fragment is skipped; onHiddenChanged calls this again when it becomes visible.
        if (isHidden) return
        isGyCTorBle = Util_Sp.getSpBoolean("gangjinType")
        Log.e(TAG, "蓝牙类型：$isGyCTorBle")
        if (isGyCTorBle) {
            //经典蓝牙连接检测
            if (BlueServiceManager.bindService != null) {
                if (!BlueService.isBtConnect()) {
                    imgBlu.setImageResource(R.mipmap.btn_bluetooth_normal)
                    //蓝牙状态文字显示
                    tv_Function.text = ""
                    tv_Function1.text = ""
                    viewNoLine.visibility = View.VISIBLE
                    viewFoot.visibility = View.GONE
                    viewInfo.visibility = View.GONE
                    ll_gjTest_tips.visibility = View.GONE
                    // While disconnected, the mode checkbox images are redrawn from the reloaded
                    // preference.
                    changeGangJinBtn(isGyCTorBle)
                } else {
                    imgBlu.setImageResource(R.mipmap.btn_bluetooth_click)
                    //蓝牙状态文字显示
                    tv_Function.text = BlueServiceManager.bindService.devName
                    tv_Function1.text = BlueServiceManager.bindService.btNameEnd
                    viewNoLine.visibility = View.GONE
                    viewFoot.visibility = View.VISIBLE
                    viewInfo.visibility = View.VISIBLE
                    ll_gjTest_tips.visibility = View.VISIBLE
                }
            }
            //标记此时的类型
            if (BlueServiceManager.bindService != null)
            // Reads the device name again so mGjType follows whichever classic device is bound.
            mGjType = if (BlueServiceManager.bindService.devName.contains("GY21"))
                0x15 else if (BlueServiceManager.bindService.devName.contains("GY31"))
                0x1f else 0x47
        } else {//低功耗连接检测
            // Only connectStatus 2 shows the connected layout and device name; any other status
            // shows the disconnected layout.
            if (bleBlueService.connectStatus == 2) {
                imgBlu.setImageResource(R.mipmap.btn_bluetooth_click)
                //蓝牙状态文字显示
                tv_Function.text = bleBlueService.startName
                tv_Function1.text = bleBlueService.btNameEnd
                ll_gjTest_tips.visibility = View.VISIBLE
                viewFoot.visibility = View.VISIBLE
                viewInfo.visibility = View.VISIBLE
                viewNoLine.visibility = View.GONE
            } else {
                imgBlu.setImageResource(R.mipmap.btn_bluetooth_normal)
                //蓝牙状态文字显示
                tv_Function.text = ""
                tv_Function1.text = ""
                viewNoLine.visibility = View.VISIBLE
                viewFoot.visibility = View.GONE
                viewInfo.visibility = View.GONE
                ll_gjTest_tips.visibility = View.GONE
                changeGangJinBtn(isGyCTorBle)
            }
        }
    }

    private fun initTitleView() {
        tv_title.text = "钢筋检测"
        btnBack.setOnClickListener {
            // Unsaved data triggers the save prompt, which finishes the activity afterwards;
            // otherwise the activity finishes at once.
            if (!mPer_GJTest!!.save) {
                saveGjData(true, -1)
            } else activity!!.finish()
        }
        ll_Function.setOnClickListener {
            val intent = Intent(context, Act_BlueTooth::class.java)
            // REORDER_TO_FRONT brings an existing Bluetooth screen forward instead of starting a
            // second one; the result comes back with request code 7.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivityForResult(intent, 7)
        }
    }

    private fun registBTListener() {
        if (BlueServiceManager.bindService != null) {
            // Makes this fragment the read listener, starts the read thread and sets the feature
            // code to live file data, so readBTFileData receives the stream.
            BlueServiceManager.bindService.readBTDataListener = this
            BlueServiceManager.bindService.startBTDataThread()
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_SHISHI_FILE_DATA)
        }
    }

    private fun unRegistBTListener() {
        if (BlueServiceManager.bindService != null) {
            // Live auto-upload is ended before the listener is cleared.
            Bt_ReadDataThread.endAutoSEn(0x00)
            Log.i("Morgan", "结束实时上传：  1111222")
            BlueServiceManager.bindService.readBTDataListener = null
        }
    }

    private var mHidden: Boolean = false
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mHidden = hidden
        // When hidden in classic mode, the device's live upload is stopped, but the listener stays
        // registered.
        if (hidden) {
            if (isGyCTorBle) {
                //界面隐藏时，结束实时上传
                if (BlueServiceManager.bindService != null)
                    Bt_ReadDataThread.endAutoSEn(0x00)
            }
            tv_gjTest_tips.visibility = View.GONE
        } else {
            isGyCTorBle = Util_Sp.getSpBoolean("gangjinType")
            if (isGyCTorBle) {
                if (BlueServiceManager.bindService != null) {
                    // On show, the listener is restored only if it was cleared, then live file
                    // reading is restarted.
                    if (BlueServiceManager.bindService.readBTDataListener == null) {
                        BlueServiceManager.bindService.readBTDataListener = this
                    }
                    BlueServiceManager.bindService.startBTDataThread()
                    BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_SHISHI_FILE_DATA)
                }
            }
            setBtBtnImg()
            // The tips text follows the classic connection state even in low-energy mode.
            if (!BlueService.isBtConnect()) {
                tv_gjTest_tips.visibility = View.GONE
            } else {
                tv_gjTest_tips.visibility = View.VISIBLE
            }
            // Each show clears the previous reading and resets the chart, so a returning user
            // starts from an empty screen.
            clearDate()
            mPer_GJTest!!.initZViewDraw()
            if (!isGyCTorBle) {
                // In low-energy mode the feature code is set to BT_GET_DANDIAN_DATA each time the
                // fragment is shown.
                bleBlueService.mbTeZhengCode = bleBlueService.BT_GET_DANDIAN_DATA
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fragments switched by show and hide still get onResume while hidden, so the flag kept by
        // onHiddenChanged keeps a hidden page from refreshing.
        if (!mHidden)
            setBtBtnImg()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration happens only in lazyLoad, so unregistering is guarded in case lazyLoad
        // never ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The Bluetooth listener is detached and the media player released here, so neither
        // outlives the fragment.
        unRegistBTListener()
        mMediaPlayer?.release()
        mMediaPlayer = null
    }

    /**
     * Delivered on the main thread, so refreshViewData can touch views; "moreRefresh" redraws from
     * the singleton, and other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventMsg: String) {
        when (eventMsg) {
            "moreRefresh" -> {
                refreshViewData()
            }
            else -> {
            }
        }
    }


    override fun lazyLoad() {
        EventBus.getDefault().register(this)
    }

    companion object {
        /**
         * Returns a new fragment with an empty arguments bundle.
         */
        fun getInstance(): Frag_GJTest {
            val fragment = Frag_GJTest()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }

    }

}
