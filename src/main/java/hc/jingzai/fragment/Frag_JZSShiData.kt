/*
 * Shows the live readings of a load test and drives a sound-and-vibration alarm from them.
 * refreshUI reads the shared singletons Bean_PileData and JZPileInfo and writes their values into
 * the layout. It then picks a warning text through changeStatus, or resets the screen through
 * clearData when no test is running. The alarm button and chargeAlarm set alarmStatus; initAudio
 * starts the alarm only when the newest collected error is under an hour old, and onDestroy stops
 * it. Every method looks its views up through requireView, so nothing may run before the
 * fragment's view exists, and initView sets up the adapter that later calls rely on.
 */
package hc.jingzai.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Vibrator
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import hc.R
import hc.acommon.base.BaseFragmentY
import hc.acommon.base.Base_Application
import hc.acommon.dialog.Dlg_Alert
import hc.acommon.utils.Util_Format
import hc.acommon.utils.Util_Sp
import hc.jingzai.Thread.Thread_HCGetNetData
import hc.jingzai.ZView.Zview_JZ_ShiShiData_YouYa
import hc.jingzai.activity.Act_JingZai
import hc.jingzai.adapter.Adt_Log
import hc.jingzai.bean.Bean_Collect_ErroLog
import hc.jingzai.bean.Bean_PileData
import hc.jingzai.bean.JZDeviceInfo
import hc.jingzai.bean.JZPileInfo
import hc.jingzai.constant.Const_JZPara
import hc.jingzai.constant.Constant_Warning
import hc.jingzai.db.JZDaoUtils
import hc.jingzai.dialog.Dlg_Alarm
import hc.jingzai.math.Cal_GuiFan
import hc.jingzai.math.Cal_QuXianData
import hc.jingzai.math.Math_JZCalculate

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

// The support library's Fragment (28.0.0) has no requireView(): the same over getView().
private fun android.support.v4.app.Fragment.requireView(): View = view!!

/**
 * Every view lookup goes through requireView(), which asserts the view is non-null, so any method
 * called after the view is destroyed throws instead of doing nothing.
 */
class Frag_JZSShiData : BaseFragmentY() {
    companion object {
        /**
         * Attaches an empty Bundle; no method shown here reads any argument from it.
         */
        fun getInstance(): Frag_JZSShiData {
            val frag = Frag_JZSShiData()
            val bundle = Bundle()
            frag.arguments = bundle
            return frag
        }
    }

    /**
     * Created lazily by initData; refreshUI (when shishiType is 4) and clearData(false) use it
     * with !!, so initData must have run before either of them.
     */
    private var mLogAdapter: Adt_Log? = null
    /**
     * Replaced on every playback in initAudio, which releases the previous player first; it stays
     * null if the "warnAlarm" preference was never on.
     */
    internal var mp: MediaPlayer? = null//播放警报资源
    internal var vibrator: Vibrator? = null
    /**
     * Counts initAudio calls only while the "warnSingle" preference is on. Trace: first call 0→1,
     * alarm plays; second call 1→2, which is above 1, so the alarm stops, alarmStatus becomes 3
     * and the count resets to 0. With the preference off it stays 0, so every call plays again.
     */
    internal var playNum = 0
    /**
     * Index into Constant_Warning.WarningArr; refreshUI sets it from the absolute value of the
     * second ';' field of JZPileInfo.info, e.g. "-2" gives 2.
     */
    private var playIndex = 0

    /**
     * Local copy of Bean_PileData's error list, refilled on every refresh, so the adapter never
     * holds the singleton's list itself.
     */
    var CollectErroList: ArrayList<Bean_Collect_ErroLog> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.frag_jz_shishidata
    }

    /**
     * Order matters: device info decides checkStatus, clicks are wired before any refresh,
     * initData creates the log adapter that refreshUI may need, and chargeAlarm sets alarmStatus
     * before the first refresh reads it.
     */
    override fun initView() {
        this.getDeviceInfo()
        this.btnClick()
        this.initData()
        chargeAlarm()
        // checkStatus is 1 whenever the device query returned a non-null list, even an empty one.
        if (checkStatus == 1)
            refreshUI()
    }

    /**
     * Starts the alarm with sound and/or vibration, as each preference allows, or stops it when
     * the single-play count is exceeded. refreshUI calls it only for a recent error, after setting
     * playIndex.
     */
    private fun initAudio() { //初始化声音
        var spisSingle = Util_Sp.getSpBoolean("warnSingle")
        if (spisSingle) playNum += 1
        // Fetched on every call, so vibrator is non-null after the first call; the button's close
        // branch uses it with !! and relies on this.
        vibrator = activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Stop branch: only reachable when "warnSingle" pushed playNum to 2 (see playNum).
        if (playNum > 1) {
            mp?.stop()
            vibrator!!.cancel()
            var btnWarn = requireView().findViewById<ImageView>(R.id.btnWarn)!!
            btnWarn.setImageDrawable(activity!!.resources.getDrawable(R.mipmap.ic_alarm02))
            alarmStatus = 3
            playNum = 0
            return
        }
        // Status 2 makes the next tap on btnWarn close this alarm instead of opening the settings
        // dialog.
        alarmStatus = 2
        var btnWarn = requireView().findViewById<ImageView>(R.id.btnWarn)!!
        btnWarn.setImageDrawable(activity!!.resources.getDrawable(R.mipmap.ic_alarm03))
        //声音
        var bool = Util_Sp.getSpBoolean("warnAlarm")
        // Sound is chosen from WarningArr by playIndex; an index past the array's end throws, and
        // refreshUI's catch absorbs it.
        if (bool) {
            // Releasing before create keeps a single player alive, so repeated refreshes do not
            // stack sounds.
            mp?.release()
            mp = MediaPlayer.create(activity, Constant_Warning.WarningArr[playIndex])
            mp!!.start()
        }
        //震动
        bool = Util_Sp.getSpBoolean("warnShock")
        if (bool) {
            // For vibrate(pattern, repeat), the values are millisecond durations starting with an
            // off delay; repeat index 1 loops from the 400 ms element until cancel() is called.
            val pattern = longArrayOf(100, 400, 1600, 1800) // OFF/ON/OFF/ON...
            vibrator!!.vibrate(pattern, 1)
        }
    }
    internal var alarmStatus: Int = 0//0:关闭声音和震动 1：开启声音和震动 2：报警中 3：报警已关闭

    /**
     * On the first call it creates the adapter and binds it to listLog; later calls only notify it
     * of changes.
     */
    private fun initData() {
        if (mLogAdapter == null) {
            this.mLogAdapter = Adt_Log(getActivity())

            // initRV comes from the base class; the list is looked up again on the next line to
            // set the adapter.
            initRV(requireView().findViewById<RecyclerView>(R.id.listLog), 1, getActivity())
            val listLog = requireView().findViewById<RecyclerView>(R.id.listLog)

            listLog.adapter = mLogAdapter
        } else
            mLogAdapter!!.notifyDataSetChanged()

    }

    private var checkStatus: Int = 0
    private var mJZDevInfoList: List<JZDeviceInfo>? = null//设备信息集合
    private val drawable1: Drawable? = null
    private val drawable2: Drawable? = null

    private var mIsConfirm = false
    internal var mIsShock = false
    internal var mIsSingle = false
    internal var mIsWarn = true
    internal var mTime = ""

    /**
     * Loads device records from the local database; the result only feeds checkStatus.
     */
    private fun getDeviceInfo() {
        mJZDevInfoList = JZDaoUtils.getSingleTon().queryJZDevInfo()
        checkStatus = if (mJZDevInfoList == null) 0 else 1
    }


    //按钮点击响应
    private fun btnClick() {
        // Tapping the log card toggles the error list between GONE and VISIBLE and swaps the arrow
        // to match.
        val cardLog = requireView().findViewById<RelativeLayout>(R.id.btnLog)
        cardLog.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view:View) {
                val listLog = requireView().findViewById<RecyclerView>(R.id.listLog)!!
                if (listLog.visibility == View.GONE) {
                    requireView().findViewById<RecyclerView>(R.id.listLog).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.btnLogExpand)
                            .setImageResource(R.mipmap.arrow_top)
                } else {
                    requireView().findViewById<RecyclerView>(R.id.listLog).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.btnLogExpand)
                            .setImageResource(R.mipmap.arrow_down)
                }
            }
        })
        // Alarm button: does nothing while no device number is stored (chargeNum); otherwise it
        // opens the settings dialog, or closes a sounding alarm when alarmStatus is 2.
        var btnWarn = requireView().findViewById<ImageView>(R.id.btnWarn)!!
        btnWarn.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view:View) {
                var bool = chargeNum()
                if (!bool) return
                if (alarmStatus != 2) {
                    // Dlg_Alarm is built with the activity cast to Act_JingZai, so this fragment
                    // must be hosted by that activity.
                    Dlg_Alarm(activity as Act_JingZai, object : Dlg_Alarm.OnCloseListener {
                        // Stores the dialog's choices in the fields above, then re-reads
                        // "warnTurn" through chargeAlarm to reset the icon and alarmStatus.
                        override fun onNext(dialog: Dialog, confirm: Boolean, isShock: Boolean, isWarn: Boolean, isSingle: Boolean, tvTime: String) {
                            mIsConfirm = confirm
                            mIsShock = isShock
                            mIsWarn = isWarn
                            mIsSingle = isSingle
                            mTime = tvTime
                            chargeAlarm()
                        }

                        // Cancel leaves every setting and the alarm state unchanged.
                        override fun onCancle(dialog: Dialog, confirm: Boolean) {
                        }
                    }).show()
                } else {//关闭本次报警
                    // Status 3 blocks refreshUI from starting the alarm again until chargeAlarm
                    // sets it back to 0 or 1; playNum is reset so single-play counting starts
                    // over.
                    mp?.stop()
                    vibrator!!.cancel()
                    playNum = 0
                    alarmStatus = 3
                    var btnWarn = requireView().findViewById<ImageView>(R.id.btnWarn)!!
                    btnWarn.setImageDrawable(activity!!.getDrawable(R.mipmap.ic_alarm02))
                    var dlg2 = Dlg_Alert(context, "本次报警已关闭", false, object : Dlg_Alert.OnCloseListener {
                        override fun onClick(dialog: Dialog, confirm: Boolean) {
                            dialog.dismiss()
                        }
                    })
                    // The notice can only be closed through its own button.
                    dlg2.setCanceledOnTouchOutside(false)
                    dlg2.show()
                }
            }
        })
    }

    /**
     * Re-entry guard for refreshUI; it is cleared in finally, so an exception cannot leave it
     * stuck at true.
     */
    private var bRfreshUI = false

    /**
     * Copies the latest readings into the views and drives alarm and warning state. Any exception
     * inside is swallowed, so a failing step leaves every later view showing its previous values
     * until the next call.
     */
    fun refreshUI() {
        try {
            if (bRfreshUI) return
            bRfreshUI = true
            val ViewReason = requireView().findViewById<RelativeLayout>(R.id.fatherView)
            // Full opacity is restored on each refresh, undoing pauseData; the dimming therefore
            // lasts only while testStatus stays 1.
            ViewReason.setAlpha(1f)
            // 获取当前单位
            val realUnit = Cal_QuXianData.getQuXianUnitString()

            // 控制指令
            val collect_CommandSet = Bean_PileData.getInstance().collectCommandSet
            // Only value 3 of jiaZaiOrXieZai gets the first label; every other value, 0 included,
            // gets the second.
            requireView().findViewById<TextView>(R.id.tv_JiaZaiOrXieZai)
                    .text = if (collect_CommandSet.jiaZaiOrXieZai == 3) "加载" else "卸载"//当前阶段
            requireView().findViewById<TextView>(R.id.tv_CurHeZaiTitle)
                    .text = "${JZPileInfo.getInstance().cHz} ${realUnit}"//预设加卸载
            //tv_YouYa
            requireView().findViewById<TextView>(R.id.tv_YouYa)
                    .text = "${JZPileInfo.getInstance().cYq} MPa"
            requireView().findViewById<TextView>(R.id.tv_YouYa).setBackgroundResource(
                    R.drawable.bg_shishidata_yq)
            // 所有位移通道均未设置时显示"---"
            var flag = true
            // flag stays true only if the first entry of every channel setting is 0; one
            // configured channel is enough to show the average.
            for (i in Bean_PileData.getInstance().collectCQGSet.weiYiTDSet.indices) {
                if (Bean_PileData.getInstance().collectCQGSet.weiYiTDSet[i][0] != 0) {
                    flag = false
                    break
                }
            }
            // The average is passed through Math_JZCalculate.Carry with 2 and then formatted by
            // df2, with "mm" appended.
            requireView().findViewById<TextView>(R.id.tv_WeiYiAvg).text =
                    if (flag) "---" else "${Util_Format.df2.format(Math_JZCalculate.getInstance().Carry(Bean_PileData.getInstance().currentReceiveData.weiYiAvg, 2))}mm"//微变
            //阶段判断

            requireView().findViewById<TextView>(R.id.tv_TestStatus).text =
                    Const_JZPara.STR_TEST_STATUS_TYPE[JZPileInfo.getInstance().testStatus]

            // Status 1 dims the whole panel and greys the pressure badge through pauseData.
            if (JZPileInfo.getInstance().testStatus == 1)
                this.pauseData(false)

            // Statuses outside 0–4 keep the previous text colour.
            when (JZPileInfo.getInstance().testStatus) {
                0 -> requireView().findViewById<TextView>(R.id.tv_TestStatus).setTextColor(resources.getColor(R.color.color_666666))
                1 -> requireView().findViewById<TextView>(R.id.tv_TestStatus).setTextColor(resources.getColor(R.color.color_FF0000))
                2 -> requireView().findViewById<TextView>(R.id.tv_TestStatus).setTextColor(resources.getColor(R.color.color_FFC700))
                3 -> requireView().findViewById<TextView>(R.id.tv_TestStatus).setTextColor(resources.getColor(R.color.color_FFC700))
                4 -> requireView().findViewById<TextView>(R.id.tv_TestStatus).setTextColor(resources.getColor(R.color.color_666666))
                else -> {
                }
            }
            // 微变相关
            val tvYouya = requireView().findViewById<LinearLayout>(R.id.viewWeiYi)
            // The channel block is shown on every refresh and hidden again only when channels 5–8
            // (indices 4–7) all read exactly 0.0; one non-zero reading keeps it visible.
            tvYouya.visibility=View.VISIBLE
            if (Bean_PileData.getInstance().currentReceiveData.arrWeiYi[4]== 0.0&&Bean_PileData.getInstance().currentReceiveData.arrWeiYi[5]== 0.0&&Bean_PileData.getInstance().currentReceiveData.arrWeiYi[6]== 0.0&&Bean_PileData.getInstance().currentReceiveData.arrWeiYi[7]== 0.0){
                val viewWeiYi = requireView().findViewById<LinearLayout>(R.id.viewWeiYi)

                viewWeiYi.visibility=View.GONE
            }

            // 按规范切换位移/沉降标签
            changeWeiYiText()
            if (Bean_PileData.getInstance().currentReceiveData.arrWeiYi != null) {
                // Each channel shows "---" when its setting's first entry is 0, whatever its
                // reading, so an unset channel never shows a stale value.
                requireView().findViewById<TextView>(R.id.tv_WeiYi1).text =
                        if (Bean_PileData.getInstance().collectCQGSet.weiYiTDSet[0][0] == 0) "---"
                        else Util_Format.df2.format(Math_JZCalculate.getInstance().Carry(Bean_PileData.getInstance().currentReceiveData.arrWeiYi[0], 2))
                requireView().findViewById<TextView>(R.id.tv_WeiYi2).text =
                        if (Bean_PileData.getInstance().collectCQGSet.weiYiTDSet[1][0] == 0) "---"
                        else Util_Format.df2.format(Math_JZCalculate.getInstance().Carry(Bean_PileData.getInstance().currentReceiveData.arrWeiYi[1], 2))
                requireView().findViewById<TextView>(R.id.tv_WeiYi3).text =
                        if (Bean_PileData.getInstance().collectCQGSet.weiYiTDSet[2][0] == 0) "---"
                        else Util_Format.df2.format(Math_JZCalculate.getInstance().Carry(Bean_PileData.getInstance().currentReceiveData.arrWeiYi[2], 2))
                requireView().findViewById<TextView>(R.id.tv_WeiYi4).text =
                        if (Bean_PileData.getInstance().collectCQGSet.weiYiTDSet[3][0] == 0) "---"
                        else Util_Format.df2.format(Math_JZCalculate.getInstance().Carry(Bean_PileData.getInstance().currentReceiveData.arrWeiYi[3], 2))
                requireView().findViewById<TextView>(R.id.tv_WeiYi5).text =
                        if (Bean_PileData.getInstance().collectCQGSet.weiYiTDSet[4][0] == 0) "---"
                        else Util_Format.df2.format(Math_JZCalculate.getInstance().Carry(Bean_PileData.getInstance().currentReceiveData.arrWeiYi[4], 2))
                requireView().findViewById<TextView>(R.id.tv_WeiYi6).text =
                        if (Bean_PileData.getInstance().collectCQGSet.weiYiTDSet[5][0] == 0) "---"
                        else Util_Format.df2.format(Math_JZCalculate.getInstance().Carry(Bean_PileData.getInstance().currentReceiveData.arrWeiYi[5], 2))
                requireView().findViewById<TextView>(R.id.tv_WeiYi7).text =
                        if (Bean_PileData.getInstance().collectCQGSet.weiYiTDSet[6][0] == 0) "---"
                        else Util_Format.df2.format(Math_JZCalculate.getInstance().Carry(Bean_PileData.getInstance().currentReceiveData.arrWeiYi[6], 2))
                requireView().findViewById<TextView>(R.id.tv_WeiYi8).text =
                        if (Bean_PileData.getInstance().collectCQGSet.weiYiTDSet[7][0] == 0) "---"
                        else Util_Format.df2.format(Math_JZCalculate.getInstance().Carry(Bean_PileData.getInstance().currentReceiveData.arrWeiYi[7], 2))
            }

            when {
                // Cycle-type parameters show progress against xunHuanCiShu; all others show it
                // against allJiaZaiFenJi, e.g. "3/10".
                Cal_GuiFan.isMaoGanDuoXunHuan(Bean_PileData.getInstance().collectParSet_Formal) -> {
                    requireView().findViewById<TextView>(R.id.tvAboutLevel).text = "当前循环："
                    requireView().findViewById<TextView>(R.id.tv_CurLevel).text =
                            "${Bean_PileData.getInstance().collectCommandSet.curJiBie}/${Bean_PileData.getInstance().collectParSet_Formal.xunHuanCiShu}"
                }
                else -> {
                    requireView().findViewById<TextView>(R.id.tvAboutLevel).text = "当前级数："
                    requireView().findViewById<TextView>(R.id.tv_CurLevel).text =
                            "${Bean_PileData.getInstance().collectCommandSet.curJiBie}/${Bean_PileData.getInstance().collectParSet_Formal.allJiaZaiFenJi}"//当前级数
                }
            }

            requireView().findViewById<TextView>(R.id.tv_BeJiYiCeNum).text =
                    "${Bean_PileData.getInstance().collectCommandSet.benJiCollectNum}" +
                            "条"
            requireView().findViewById<TextView>(R.id.tv_BenJiHeZai).text =
                    "${Util_Format.df1.format(Math_JZCalculate.getInstance().Carry(Bean_PileData.getInstance().collectCommandSet.benJiHeZai, 2))}"//本级荷载

            requireView().findViewById<TextView>(R.id.tv_BenJiHeZai_DW).text = realUnit.toString()//本级荷载单位
            // The view gets the text after the first space of lastReadTime; a value without a
            // space throws an index error, and the catch then skips the rest of this refresh.
            val curTime = Bean_PileData.getInstance().collectCommandSet.lastReadTime
            // 上次采集数据显示
            requireView().findViewById<TextView>(R.id.tv_BefReadTable).text = curTime.toString().split(" ")[1]
            requireView().findViewById<TextView>(R.id.tv_HeZaiMax).text =
                    "${Util_Format.df1.format(Math_JZCalculate.getInstance().Carry(Bean_PileData.getInstance().collectParSet_Formal.maxHeZai, 2))}"
            requireView().findViewById<TextView>(R.id.tv_HeZaiMax_DW).text = realUnit.toString()
            // Records the phone's clock at the moment of refresh, not the time of the data.
            requireView().findViewById<TextView>(R.id.tvLastRefresh).text = SimpleDateFormat("HH:mm:ss").format(Calendar.getInstance().timeInMillis)

            val zView_JZ_ShiShiData_YouYa =
                    requireView().findViewById<Zview_JZ_ShiShiData_YouYa>(R.id.zView_JZ_ShiShiData_YouYa)
            // The gauge view receives the current pressure as a Float.
            zView_JZ_ShiShiData_YouYa.setYouYaVal(Bean_PileData.getInstance().currentReceiveData.curYaQiang.toFloat())

            // The pump line is made visible here; changeStatus may hide it again below.
            requireView().findViewById<TextView>(R.id.tvYouBengType).apply {
                this.visibility = View.VISIBLE
            }.text =
                    "油泵工作方式：${Const_JZPara.Arr_KongZhiType[Bean_PileData.getInstance().collectBaoJingSet.jiaZaiType]
                    }"
            //tvYouBengType

            requireView().findViewById<TextView>(R.id.tvYouBengType).setTextColor(Color.BLUE)
            Log.e("Taylor","提示信息"+JZPileInfo.getInstance().info)
            // info is expected as three ';'-separated fields: [0] the message, [1] the alarm code,
            // [2] a colour int. Statuses 1 and 2 parse [2], so fewer fields there throw and end
            // the refresh through the catch.
            var str = JZPileInfo.getInstance().info.split(";")

            //断电处理Vibrator
            if (alarmStatus != 3 && JZPileInfo.getInstance().testStatus != 0&&str.size == 3){
                // An alarm code of -1 stops any running alarm; any other code may start one.
                if (Integer.parseInt(str[1]) != -1) {
                    //开始播放
                    val bool = Util_Sp.getSpBoolean("warnTurn")
                    // Playback also needs the "warnTurn" preference and at least one collected
                    // error.
                    if (bool) {
                        val errList = Bean_PileData.getInstance().CollectErroList
                        if (!errList.isEmpty() || Bean_PileData.getInstance().CollectErroList.size != 0) {
                            playIndex =Math.abs(Integer.parseInt(str[1]))
                            // Only the newest error, the last element of the list, decides whether
                            // to play.
                            val erroBean = Bean_PileData.getInstance().CollectErroList[errList.size - 1]
                            var s = erroBean.erroTime

                            var mills = dateToStamp(s)
                            val mTime = Calendar.getInstance().timeInMillis
                            // Plays only when that error is under an hour old, so older errors
                            // never retrigger the alarm.
                            val bool = getTimeExpend(mills, mTime.toString())
                            if (bool) initAudio()
                        }
                    }
                } else {//停止播放
                    // Stop path: the player and vibrator are stopped only if they exist, and the
                    // icon goes back to its idle image.
                    if (mp != null)
                        mp!!.stop()
                    if (vibrator != null)
                        vibrator!!.cancel()
                    var btnWarn = requireView().findViewById<ImageView>(R.id.btnWarn)
                    btnWarn.setImageDrawable(activity!!.getDrawable(R.mipmap.ic_alarm02))
                }
            }



            // Clearing before addAll keeps the copy identical to the singleton's list instead of
            // growing on each refresh.
            CollectErroList.clear()
            CollectErroList.addAll(Bean_PileData.getInstance().CollectErroList!!)
            // The log list is only refreshed when Thread_HCGetNetData.shishiType is 4; otherwise
            // the adapter keeps its last data.
            if (Thread_HCGetNetData.shishiType == 4) {
                mLogAdapter!!.setDevData(CollectErroList)
            }
            // Statuses 1 and 2 show the info message in its own colour; 3 and 4 show fixed texts;
            // any other value, 0 included, resets the screen to the ended state and hides the
            // warning.
            when (JZPileInfo.getInstance().testStatus) {
                1 -> {
                    changeStatus(5, str[0], Integer.parseInt(str[2]))
                    requireView().findViewById<LinearLayout>(R.id.viewWarn).visibility = View.VISIBLE
                }
                2 -> {
                    // The tick sound plays once per new red message: strAlert remembers the last
                    // one, and any non-red colour resets it so the same text can sound again
                    // later.
                    if (Bean_PileData.getInstance().collectCommandSet.receiveInfoColor == Color.RED) {
                        if (strAlert != Bean_PileData.getInstance().collectCommandSet.receiveInfo) {
                            Base_Application.getInstance().m_TickMediaPlayer.start()
                            strAlert = Bean_PileData.getInstance().collectCommandSet.receiveInfo
                        }
                    } else {
                        strAlert = ""
                    }
                    requireView().findViewById<LinearLayout>(R.id.viewWarn).visibility = View.VISIBLE
                    changeStatus(5, str[0], Integer.parseInt(str[2]))
                }
                3 -> {
                    changeStatus(6, "", 0)
                    requireView().findViewById<LinearLayout>(R.id.viewWarn).visibility = View.VISIBLE
                }
                4 -> {
                    changeStatus(7, "", 0)
                    requireView().findViewById<LinearLayout>(R.id.viewWarn).visibility = View.VISIBLE
                }
                else -> {
                    clearData(true)
                    changeStatus(-1, "", 0)
                }
            }
        } catch (e: Exception) {
            // 刷新异常时忽略，等待下次刷新
        } finally {
            // Runs on both normal and failed refreshes, so the next call is never blocked.
            bRfreshUI = false
        }
    }

    /**
     * Last red message that played the tick sound; empty means none is pending.
     */
    private var strAlert = ""

    /**
     * Labels switch to the settlement wording when Cal_GuiFan.isDiJiGuiFan accepts the formal
     * parameters, and to the displacement wording otherwise; the values themselves are not
     * changed.
     */
    private fun changeWeiYiText() {
        if (Cal_GuiFan.isDiJiGuiFan(Bean_PileData.getInstance().collectParSet_Formal)) {

            requireView().findViewById<TextView>(R.id.tvWeiyiAbout).text = "平均沉降："
            requireView().findViewById<TextView>(R.id.tvWeiyi1).text = "沉降1："
            requireView().findViewById<TextView>(R.id.tvWeiyi2).text = "沉降2："
            requireView().findViewById<TextView>(R.id.tvWeiyi3).text = "沉降3："
            requireView().findViewById<TextView>(R.id.tvWeiyi4).text = "沉降4："
            requireView().findViewById<TextView>(R.id.tvWeiyi5).text = "沉降5："
            requireView().findViewById<TextView>(R.id.tvWeiyi6).text = "沉降6："
            requireView().findViewById<TextView>(R.id.tvWeiyi7).text = "沉降7："
            requireView().findViewById<TextView>(R.id.tvWeiyi8).text = "沉降8："
        } else {
            requireView().findViewById<TextView>(R.id.tvWeiyiAbout).text = "平均位移："
            requireView().findViewById<TextView>(R.id.tvWeiyi1).text = "位移1："
            requireView().findViewById<TextView>(R.id.tvWeiyi2).text = "位移2："
            requireView().findViewById<TextView>(R.id.tvWeiyi3).text = "位移3："
            requireView().findViewById<TextView>(R.id.tvWeiyi4).text = "位移4："
            requireView().findViewById<TextView>(R.id.tvWeiyi5).text = "位移5："
            requireView().findViewById<TextView>(R.id.tvWeiyi6).text = "位移6："
            requireView().findViewById<TextView>(R.id.tvWeiyi7).text = "位移7："
            requireView().findViewById<TextView>(R.id.tvWeiyi8).text = "位移8："
        }
    }

    /**
     * Collapses the error list and resets the arrow without touching the adapter's data.
     */
    fun clearAlarmList() {
        requireView().findViewById<RecyclerView>(R.id.listLog).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.btnLogExpand)
                .setImageResource(R.mipmap.arrow_down)
    }


    @SuppressLint("SimpleDateFormat")
    fun formatDate(date: Date): String {
        // The month abbreviation follows the device's default locale.
        val dateF = SimpleDateFormat("MMM dd, yyyy")
        return dateF.format(date)
    }

    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    fun convertDate(dateString: String): Date? {
        // 'T' and 'Z' are matched as literal characters and no time zone is set, so the text is
        // read in the device's zone; input in any other shape throws ParseException.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        return sdf.parse(dateString)
    }

    //错误信息,报警信息
    fun changeStatus(status: Int, msg: String?, color: Int) {

        // Before this fragment has its view (Frag_JZSZhuang calls at once after adding it) there is nothing to show.
        if (view?.findViewById<TextView>(R.id.tv_Warning) == null) return
        // Each call first shows the warning area in red and hides the pump line; the status cases
        // below then adjust text, colour and visibility.
        requireView().findViewById<LinearLayout>(R.id.viewWarn).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_Warning).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvYouBengType).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_Warning).setTextColor(Color.parseColor("#ff0000"))
        // With no stored device number the status is ignored and only the unregistered text shows.
        val strDevNum = Util_Sp.getSpString("devNum")
        if (strDevNum == null || strDevNum.isEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_Warning).text = "仪器未注册"
            return
        }
        Log.e("Taylor", "调试状态:" + status)
        // Codes 0, 1, 3, 4, 6 and 7 show fixed texts (1 inserts msg); 5 shows msg in the given
        // colour; any other code, such as -1, hides both lines.
        when (status) {
            0 -> requireView().findViewById<TextView>(R.id.tv_Warning).text = "手机网络异常，请检查网络设置"
            1 -> requireView().findViewById<TextView>(R.id.tv_Warning).text = "设备号：" + msg + " 无数据,请检查注册仪器编号"
            3 -> requireView().findViewById<TextView>(R.id.tv_Warning).text = "数据异常,请检查仪器"
            4 -> requireView().findViewById<TextView>(R.id.tv_Warning).text = "试验已暂停"
            5 -> {
                requireView().findViewById<TextView>(R.id.tvYouBengType).visibility = View.VISIBLE
                // An empty message under status 5 hides the warning but leaves the pump line
                // visible.
                if (msg == null || msg!!.isEmpty()) {
                    requireView().findViewById<TextView>(R.id.tv_Warning).visibility = View.GONE
                    return
                }
                requireView().findViewById<TextView>(R.id.tv_Warning).text = msg
                // color is an ARGB int taken straight from the info string.
                requireView().findViewById<TextView>(R.id.tv_Warning).setTextColor(color)
            }
            6 -> requireView().findViewById<TextView>(R.id.tv_Warning).text = "通信异常"
            7 -> requireView().findViewById<TextView>(R.id.tv_Warning).text = "未获取到新试验数据"
            else -> {
                // INVISIBLE keeps the warning's space in the layout, unlike the GONE used for
                // status 5.
                requireView().findViewById<TextView>(R.id.tv_Warning).visibility = View.INVISIBLE

                requireView().findViewById<TextView>(R.id.tvYouBengType).visibility = View.GONE
            }
        }
    }

    // 两个时间戳相差不足1小时时返回true
    private fun getTimeExpend(startTime: String, endTime: String): Boolean {
        // Both arguments are millisecond stamps as text and must parse as Long. Trace: a 30-minute
        // gap gives day 0 and hour 0, so true; 90 minutes gives hour 1, so false. A start time in
        // the future gives a negative diff that also ends up 0 days and 0 hours, so true.
        val diff: Long = endTime.toLong() - startTime.toLong()
        val day: Long = diff / (24 * 60 * 60 * 1000)
        val hour: Long = diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000)
        val min: Long = diff % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) / (60 * 1000)
        return if(day==0L) if(hour==0L) true else (hour < 1) else false
    }

    //改变报警图片
    internal fun chargeAlarm() {
        // Sets the icon and alarmStatus from the "warnTurn" preference alone: on gives 1, off
        // gives 0. This is the only place that clears status 3 after an alarm was closed.
        if (Util_Sp.getSpBoolean("warnTurn")) {
            val btnWarn = requireView().findViewById<ImageView>(R.id.btnWarn)
            btnWarn.setImageDrawable(activity!!.getDrawable(R.mipmap.ic_alarm02))
            alarmStatus = 1
        } else {
            val btnWarn = requireView().findViewById<ImageView>(R.id.btnWarn)
            btnWarn.setImageDrawable(activity!!.getDrawable(R.mipmap.ic_alarm01))
            alarmStatus = 0
        }
    }

    /**
     * Resets the display. With typeStatus true (test ended) it keeps the level, count, refresh
     * time and log list; false also clears those, restores the "kN" units and empties the log
     * adapter.
     */
    fun clearData(typeStatus: Boolean) {
        //清空数据,复位
        requireView().findViewById<TextView>(R.id.tv_JiaZaiOrXieZai).text = "---"//当前阶段
        requireView().findViewById<TextView>(R.id.tv_CurHeZaiTitle).text = "---"//预设加卸载
        requireView().findViewById<TextView>(R.id.tv_YouYa).text = "--MPa"
        requireView().findViewById<TextView>(R.id.tv_WeiYiAvg).text = "---"//微变

        requireView().findViewById<TextView>(R.id.tv_WeiYi1).text = "---"//微变
        requireView().findViewById<TextView>(R.id.tv_WeiYi2).text = "---"//微变
        requireView().findViewById<TextView>(R.id.tv_WeiYi3).text = "---"//微变
        requireView().findViewById<TextView>(R.id.tv_WeiYi4).text = "---"//微变

        requireView().findViewById<TextView>(R.id.tv_BenJiHeZai).text = "---"
        requireView().findViewById<TextView>(R.id.tv_HeZaiMax).text = "---"//max
        if (typeStatus)
            requireView().findViewById<TextView>(R.id.tv_TestStatus).text = "已结束"
        else
            requireView().findViewById<TextView>(R.id.tv_TestStatus).text = ""


        requireView().findViewById<TextView>(R.id.tv_YouYa)
                .setBackgroundResource(R.drawable.bg_shishidata_yq_gray)
        // The status text turns red even when its text was set to empty.
        requireView().findViewById<TextView>(R.id.tv_TestStatus).setTextColor(Color.parseColor("#E50000"))

        // Code -1 hides the warning and pump lines.
        changeStatus(-1, "", 0)

        if (!typeStatus) {
            requireView().findViewById<TextView>(R.id.tv_WeiYi1).text = "---"//微变
            requireView().findViewById<TextView>(R.id.tv_WeiYi2).text = "---"//微变
            requireView().findViewById<TextView>(R.id.tv_WeiYi3).text = "---"//微变
            requireView().findViewById<TextView>(R.id.tv_WeiYi4).text = "---"//微变

            requireView().findViewById<TextView>(R.id.tv_CurLevel).text = "---"//当前级数
            requireView().findViewById<TextView>(R.id.tv_BeJiYiCeNum).text = "---"
            requireView().findViewById<TextView>(R.id.tv_BenJiHeZai).text = "---"
            requireView().findViewById<TextView>(R.id.tv_BenJiHeZai_DW).text = "kN"

            requireView().findViewById<TextView>(R.id.tv_BefReadTable).text = "---"//上次读表
            requireView().findViewById<TextView>(R.id.tvLastRefresh).text = "---"//上次刷新
            requireView().findViewById<TextView>(R.id.tv_HeZaiMax).text = "---"//max
            requireView().findViewById<TextView>(R.id.tv_HeZaiMax_DW).text = "kN"//max
            // Uses !!, so initData must already have created the adapter.
            mLogAdapter!!.setDevData(null)
        }
        // Resets the pressure gauge to zero in both modes.
        requireView().findViewById<Zview_JZ_ShiShiData_YouYa>(R.id.zView_JZ_ShiShiData_YouYa).setYouYaVal(0f)
    }

    /**
     * Greys the panel for a paused test; the next refreshUI restores full opacity before deciding
     * whether to dim again.
     */
    fun pauseData(typeStatus: Boolean) {
        requireView().findViewById<RelativeLayout>(R.id.fatherView).setAlpha(0.7f)
        requireView().findViewById<TextView>(R.id.tv_YouYa)
                .setBackgroundResource(R.drawable.bg_shishidata_yq_gray)
        requireView().findViewById<TextView>(R.id.tv_TestStatus).setTextColor(Color.parseColor("#E50000"))
    }

    override   fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }


    /**
     * Same registration check as changeStatus: true only for a stored, non-empty device number.
     */
    fun chargeNum():Boolean{
        val strDevNum = Util_Sp.getSpString("devNum")
        return !(strDevNum == null || strDevNum.isEmpty())
    }

    /**
     * Stopping and releasing here keeps the sound and vibration from continuing after the fragment
     * is gone.
     */
    override fun onDestroy() {//销毁播放器
        super.onDestroy()
        if (mp!=null){
            mp!!.stop()
            mp!!.release()
        }
        if (vibrator!=null) vibrator!!.cancel()
    }


    /**
     * Empty: all loading happens in initView and refreshUI.
     */
    override   fun lazyLoad() {
    }
}
