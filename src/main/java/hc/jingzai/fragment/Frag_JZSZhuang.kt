/*
 * Shows the live status of the selected pile device and hosts three child fragments: real-time
 * data, messages and records. initView builds the first child, loads the device list, connects to
 * the activity's shared Thread_HCGetNetData and may start reading. startRunable waits in the
 * background until ClasNetOp.m_bRun clears, then posts HANDLERWAIT so the main handler creates the
 * "zhuangDate" thread through ThreadManager. Each Next callback refreshes the children and re-arms
 * a 10 s TIMEOUT that closes the loading dialog, while Error stops the thread and sets lastStatus
 * to 1. String events from EventBus reload device info and restart or stop reading, and lastStatus
 * gates the restarts.
 */
package hc.jingzai.fragment

import android.os.Handler
import android.os.Message
import android.support.v4.app.FragmentTransaction
import android.util.Log
import android.view.View

import hc.R
import hc.acommon.base.Base_Activity
import hc.acommon.base.BaseFragmentY
import hc.acommon.uploadsocket.ClasNetOp
import hc.acommon.utils.Util_Sp
import hc.acommon.utils.Util_Str
import hc.jingzai.Thread.ThreadManager
import hc.jingzai.Thread.Thread_HCGetNetData
import hc.jingzai.activity.Act_JingZai
import hc.jingzai.adapter.Adt_DevList
import hc.jingzai.bean.Bean_PileData
import hc.jingzai.bean.JZDeviceInfo
import hc.jingzai.bean.JZPileInfo
import hc.jingzai.db.JZDaoUtils

import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.android.synthetic.main.frag_jz_shizhuang.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//实时状态
class Frag_JZSZhuang : BaseFragmentY(), Thread_HCGetNetData.OnNetDataListener {

    override fun Complete() {
    }

    override fun NextList(bIsNetErr: Boolean, isEnd: Boolean) {
    }

    /**
     * The work runs on the UI thread. It stops "zhuangDate" only if a data thread reference was
     * obtained, closes the loading dialog, and shows status 1 with the displayed device number
     * only when a device is stored and the activity's nowFrag is "SShiFrag".
     */
    override fun Error() {
        activity!!.runOnUiThread {
            if (mHCGetNetDataThread != null) {
                Log.e(tagName, "关闭线程： " + "Error")
                ThreadManager.getInstance().stopThread("zhuangDate")
            }
            stopRLoading()
            if (chargeNum()) {
                if ((activity as Act_JingZai).nowFrag == "SShiFrag") {
                    if (mShiShiFrag != null) {
                        (mShiShiFrag as Frag_JZSShiData).clearData(false)
                        (mShiShiFrag as Frag_JZSShiData).changeStatus(1, tvDev.text.toString(), 0)
                    }
                }
            }
            // While this is 1, the "JZSetting" and "Frag_JZPiles-1" events do not restart reading;
            // a later successful Next sets it back to 0.
            lastStatus = 1
        }
    }

    /**
     * These are two distinct what codes, so one handler can tell the loading timeout from the end
     * of the send wait.
     */
    private val TIMEOUT = 12345
    private val HANDLERWAIT = 23456
    /**
     * onDestroy sets this so that a HANDLERWAIT still delivered after destruction does not create
     * a reader thread for a dead fragment.
     */
    private var fragDestroyed = false
    /**
     * A Handler built with no Looper uses the constructing thread's Looper, so both messages run
     * on that thread and not on the polling thread.
     */
    private var handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when (msg!!.what) {
                TIMEOUT -> {  //超时情况
                    stopRLoading()
                }
                HANDLERWAIT -> {  // 等待结束，创建读取线程
                    if (fragDestroyed) {
                        return
                    }
                    ThreadManager.getInstance().createThread("zhuangDate", this@Frag_JZSZhuang)
                }
            }
        }
    }

    /**
     * Every packet removes any pending TIMEOUT and posts a new one, so the dialog closes only
     * after 10 s with no callback.
     */
    override fun Next(bIsNetErr: Boolean) {
        if (handler.hasMessages(TIMEOUT)) {
            handler.removeMessages(TIMEOUT)
        }
        handler.sendEmptyMessageDelayed(TIMEOUT, 10000)
        activity!!.runOnUiThread {
            if (!bIsNetErr) { // 不是断开链接
                Log.e(tagName, "时间戳:" + Bean_PileData.getInstance().collectCommandSet.lastReadTime)
                if (JZPileInfo.getInstance().testStatus != 2) {
                    // When chargeTime reports unchanged read times, the thread is stopped and the
                    // rest of the block is skipped. That includes the refreshes and the device
                    // check at the end, so the dialog stays until TIMEOUT fires.
                    if (chargeTime()) {
                        ThreadManager.getInstance().stopThread("zhuangDate")
                        return@runOnUiThread
                    }
                } else {
                    var lastTime = dateToStamp(
                        Bean_PileData.getInstance().collectCommandSet.lastReadTime
                    )//上次时间
                    // getTimeExpend returns -1 for a gap of 1 h, 2–24 h, 25 h or a negative hour
                    // count, and -2 beyond 25 h. The second branch recomputes with a fresh current
                    // time before it sets testStatus to 4.
                    if (getTimeExpend(
                            lastTime,
                            Calendar.getInstance().timeInMillis.toString()
                        ) == -1
                    ) {
                        Log.e(
                            tagName,
                            "1上次读表时间" + Bean_PileData.getInstance().collectCommandSet.lastReadTime
                        )
                        ThreadManager.getInstance().stopThread("zhuangDate")
                        JZPileInfo.getInstance().testStatus = 3
                    } else if (getTimeExpend(
                            dateToStamp(Bean_PileData.getInstance().collectCommandSet.lastReadTime),
                            Calendar.getInstance().timeInMillis.toString()
                        ) == -2
                    ) {
                        Log.e(
                            tagName,
                            "2上次读表时间" + Bean_PileData.getInstance().collectCommandSet.lastReadTime
                        )
                        ThreadManager.getInstance().stopThread("zhuangDate")
                        JZPileInfo.getInstance().testStatus = 4
                    }
                }
                // A good packet hides the no-device overlay and refreshes the real-time child. The
                // message and record children refresh only while nowFrag is "SShiFrag".
                viewNoDev.visibility = View.GONE
                if (mShiShiFrag != null) {
                    (mShiShiFrag as Frag_JZSShiData).refreshUI()
                }
                if ((activity as Act_JingZai).nowFrag == "SShiFrag") {
                    if (mMsgFrag != null) {
                        (mMsgFrag as Frag_JZMsg).refreshUI()
                    }
                    if (mTestFrag != null) {
                        (mTestFrag as Frag_JZRecord).refreshUI()
                    }
                }
                lastStatus = 0
            } else {//断开链接
                // A dropped link shows status 0 with no text, and lastStatus keeps its old value.
                if (mShiShiFrag != null) {
                    (mShiShiFrag as Frag_JZSShiData).changeStatus(0, "", 0)
                }
            }
            // Only a packet for the device stored under "devNum" closes the dialog, so a late
            // packet from the previously chosen device leaves it open.
            if (JZPileInfo.getInstance().devNo == Util_Sp.getSpString("devNum")) {
                stopRLoading()  // 传过来的是当前需要的设备
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_jz_shizhuang
    }

    //懒加载
    override fun lazyLoad() {
        // onDestroy unregisters only if isRegistered, since this may not have run.
        EventBus.getDefault().register(this)
    }

    /**
     * This becomes true whenever the database returns a non-null device list. It gates the message
     * and record tabs and the device picker.
     */
    private var checkStatus = false
    private var mHCGetNetDataThread: Thread_HCGetNetData? = null
    private var mJZDevInfoList: List<JZDeviceInfo>? = null
    private var mShiShiFrag: Frag_JZSShiData? = null
    private var mMsgFrag: Frag_JZMsg? = null
    private var mTestFrag: Frag_JZRecord? = null
    private var lastStatus = 0  // 上一次异常情况 0正常   1异常
    /**
     * chargeTime collects each packet's lastReadTime here. A device switch clears the list so that
     * comparisons cover only the new device.
     */
    private lateinit var mTimeList: CopyOnWriteArrayList<String>
    private var tagName = "Robin-Frag_JZSZhuang"
    /**
     * The order matters. switchFragment(0) creates the real-time child before getDeviceInfo may
     * update it, getDeviceInfo fills tvDev before queryPileInfo reads it, and setOnNetDataListener
     * must set the thread before startRunable, which does nothing without it.
     */
    override fun initView() {
        btnDate.visibility = View.VISIBLE
        mTimeList = CopyOnWriteArrayList()
        switchFragment(0)
        getDeviceInfo()
        btnOnClick()
        setOnNetDataListener()
        // With a stored "lastJoin", a gap under 2 minutes returns 0 and loads cached pile info
        // with no dialog. For example, 90 000 ms gives 0 h 1 min. A 10-minute gap returns 2, which
        // shows the dialog and starts reading without loading from the database.
        var lastJoinTime = Util_Sp.getSpString("lastJoin")
        if (lastJoinTime.isNullOrEmpty()) {
            var jzPInfo = JZDaoUtils.getSingleTon().queryPileInfo(tvDev.text.toString(), 2)
            JZPileInfo.setInstance(jzPInfo)
            if (chargeNum()) {
                startRunable()
            }
        } else {
            var lastTime = Util_Sp.getSpString("lastJoin")
            if (getTimeExpend(lastTime, Calendar.getInstance().timeInMillis.toString()) != 0) {
                if (chargeNum()) {
                    showLoading(Util_Str.getStr(R.string.str_loading))
                    startRunable()
                }
            } else {
                var jzPInfo = JZDaoUtils.getSingleTon().queryPileInfo(tvDev.text.toString(), 2)
                JZPileInfo.setInstance(jzPInfo)

                if (chargeNum()) {
                    startRunable()
                }
            }
        }
    }

    /**
     * Every path that starts a read checks this first; it is false while "devNum" is null or
     * empty.
     */
    fun chargeNum(): Boolean {
        if (Util_Sp.getSpString("devNum").isNullOrEmpty()) {
            return false
        }
        return true
    }

    /**
     * This does nothing when no data thread was found. The background thread polls m_bRun every 50
     * ms with no limit, then hands off through the handler so that createThread runs on the
     * handler's thread.
     */
    private fun startRunable() {
        if (mHCGetNetDataThread != null) {
            if (handler.hasMessages(TIMEOUT)) {
                handler.removeMessages(TIMEOUT)
            }
            handler.sendEmptyMessageDelayed(TIMEOUT, 10000)  // 10秒无返回关闭等待的dialog
            Thread {
                while (ClasNetOp.m_bRun) {  // 等待发送
                    Thread.sleep(50)
                }
                handler.sendEmptyMessage(HANDLERWAIT)
            }.start()
        }
    }

    /**
     * It acts only when the base class's loading dialog exists, and it cancels TIMEOUT so the
     * message cannot fire later.
     */
    private fun stopRLoading() {
        if (loading != null) {
            if (handler.hasMessages(TIMEOUT)) {
                handler.removeMessages(TIMEOUT)
            }
            loading!!.dismiss()
        }
    }

    /**
     * If the host is not Act_JingZai, the field stays null, no callback is added and startRunable
     * stays inactive.
     */
    private fun setOnNetDataListener() {
        if (activity != null && activity is Act_JingZai) {
            mHCGetNetDataThread = (activity as Act_JingZai).mHCGetNetDataThread
        }
        if (mHCGetNetDataThread != null) {
            mHCGetNetDataThread!!.addCallBack(this)
        }
    }

    //桩编号
    private fun getDeviceInfo() {
        // A null list puts the screen in the unregistered state and disables the tab buttons. A
        // non-null list, even an empty one, takes the registered path.
        mJZDevInfoList = JZDaoUtils.getSingleTon().queryJZDevInfo()
        if (mJZDevInfoList == null) {
            checkStatus = false
            tvDev.text = "未注册"
            imgArrow.visibility = View.GONE
            if ((activity as Act_JingZai).nowFrag == "SShiFrag") {
                if (mShiShiFrag != null) {
                    (mShiShiFrag as Frag_JZSShiData).changeStatus(2, "", 0)
                }
            }
            btnDate.isEnabled = false
            btnMsg.isEnabled = false
            btnDraw.isEnabled = false
        } else {
            checkStatus = true
            if (mJZDevInfoList!!.size == 1) {
                imgArrow.visibility = View.GONE
                btnCheck.isClickable = false
            } else {
                imgArrow.visibility = View.VISIBLE
                btnCheck.isClickable = true
            }
            viewNoDev.visibility = View.GONE
            // The label shows the number stored in preferences, not one taken from the list.
            tvDev.text = Util_Sp.getSpString("devNum")
            initRecy()
            btnDate.isEnabled = true
            btnMsg.isEnabled = true
            btnDraw.isEnabled = true
        }
    }

    private var madtFragJzsettingDev: Adt_DevList? = null
    /**
     * The adapter is built once; later calls only hand it the new list.
     */
    private fun initRecy() {
        if (madtFragJzsettingDev == null) {
            madtFragJzsettingDev =
                Adt_DevList(activity, mJZDevInfoList, object : Adt_DevList.OnItemBtnClickListener {
                    // A debounced tap stops the current reader, stores the chosen number as
                    // "devNum", returns to the real-time tab, clears its alarms and the time list,
                    // and restarts reading with the dialog shown.
                    override fun onClick(position: Int) {
                        if (isChange()) {
                            viewDev.visibility = View.GONE
                            if (mHCGetNetDataThread != null) {
                                ThreadManager.getInstance().stopThread("zhuangDate")
                            }
                            tvDev.text = mJZDevInfoList!![position].strDeviceNum
                            Util_Sp.putStringToSp(
                                "devNum",
                                mJZDevInfoList!![position].strDeviceNum
                            )
                            btnDate.isChecked = true
                            switchFragment(0)
                            mShiShiFrag!!.clearAlarmList()
                            if (chargeNum()) {
                                showLoading(Util_Str.getStr(R.string.str_loading))
                                mTimeList.clear()
                                startRunable()
                            }
                        }
                    }
                })
            listDev.adapter = madtFragJzsettingDev
        } else {
            madtFragJzsettingDev!!.setDevData(mJZDevInfoList)
        }
    }

    private var first: Long = 0
    /**
     * It accepts a call only if more than 500 ms have passed since the last accepted one. With
     * taps at t, t+300 and t+700 ms, the second is rejected and the third accepted. Since first
     * starts at 0, the first tap always passes.
     */
    private fun isChange(): Boolean {
        var second = System.currentTimeMillis()
        if (second - first > 500) {
            first = second
            return true
        }
        return false

    }

    // 记录本次读表时间，当前时间与上次时间相差5分钟且记录的读表时间都相同时返回true
    private fun chargeTime(): Boolean {
        // It returns true only when the activity's nowTime falls in the 5th whole minute before
        // now, that is 300 000–359 999 ms, and every read time collected so far is equal. It then
        // sets status 3 on the real-time child if that tab is current.
        mTimeList.add(Bean_PileData.getInstance().collectCommandSet.lastReadTime)
        Log.e(tagName, "当前时间" + (activity as Act_JingZai).nowTime)
        if (getTimeExpend((activity as Act_JingZai).nowTime, Calendar.getInstance().timeInMillis.toString()) == 1) {
            if (isEqual()) {
                if ((activity as Act_JingZai).nowFrag == "SShiFrag") {
                    if (mShiShiFrag != null) {
                        (mShiShiFrag as Frag_JZSShiData).changeStatus(3, "", 0)
                    }
                }
                return true
            }
            return false
        }
        return false
    }

    // 记录的读表时间是否全部相同
    private fun isEqual(): Boolean {
        if (mTimeList != null) {
            // Reading index 0 throws on an empty list; chargeTime adds an entry just before
            // calling, so the list is never empty there.
            val firstTime = mTimeList[0]
            for (time in mTimeList) {
                if (time != firstTime) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /* 相差不足1小时：分钟数≤1返回0，恰为5分钟返回1，其余返回2
       相差2～24小时返回-1，超过25小时返回-2，其余返回-1 */
    private fun getTimeExpend(startTime: String, endTime: String): Int {
        // Both strings must hold millisecond epoch values, or toLong throws NumberFormatException.
        // Hours are the whole hours of the gap and minutes what remains after them. A 300000 ms
        // gap gives 0 h 5 min and returns 1, a 90000 ms gap gives 1 min and returns 0, a 3 h gap
        // returns -1, and a 26 h gap returns -2.
        var diff = endTime.toLong() - startTime.toLong()
        // The day count is used only in the log line.
        var days = diff / (1000 * 60 * 60 * 24)
        var hours = diff / (1000 * 60 * 60)
        // Division truncates toward zero, so a start 30 minutes after the end gives hours 0 and
        // minutes -30, and the method returns 0.
        var minutes = (diff - hours * (1000 * 60 * 60)) / (1000 * 60)
        Log.e(tagName, "天" + days + "小时" + hours + "分" + minutes)
        if (hours == 0L) { //两次时间戳相差小于1H
            if (minutes <= 1) {
                Log.e(tagName, "---1")
                return 0
            } else if (minutes > 1) {
                if (minutes == 5L) {
                    Log.e(tagName, "---2")
                    return 1
                } else {
                    Log.e(tagName, "---6")
                }
            }
        } else if (hours in 2..24) { // 相差2～24小时
            Log.e(tagName, "---3")
            return -1
        } else if (hours > 25) {  // 相差超过25小时
            return -2
        } else {  // 相差1小时、25小时或为负
            Log.e(tagName, "---5")
            return -1
        }
        // The method reaches this point when the gap is under an hour with 2–59 minutes other than
        // 5; a 10-minute gap, for example, returns 2.
        return 2
    }

    /**
     * Hiding closes the picker and cancels TIMEOUT but leaves the dialog as it is. Showing again
     * reloads device info so that devices changed elsewhere appear.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            viewDev.visibility = View.GONE
            if (handler.hasMessages(TIMEOUT)) {
                handler.removeMessages(TIMEOUT)
            }
        } else {
            getDeviceInfo()
        }
    }

    private fun btnOnClick() {
        btnDate.setOnClickListener {
            switchFragment(0)
        }
        btnMsg.setOnClickListener {
            // Without a registered device list, the message and record tabs stay closed and a
            // toast is shown.
            if (checkStatus) {
                switchFragment(1)
            } else {
                showToast("当前无设备")
            }
        }
        btnDraw.setOnClickListener {
            if (checkStatus) {
                switchFragment(2)
            } else {
                showToast("当前无设备")
            }
        }
        // The back button asks for confirmation before it finishes the host activity; the dialog
        // is dismissed in both cases.
        btnBack.setOnClickListener {
            (activity as Base_Activity<*, *>?)!!.alertYesOrNoDialog(
                context, "确定退出", "确定", "取消"
            ) { dialog, istrue ->
                if (istrue) {
                    activity!!.finish()
                }
                dialog.dismiss()
            }
        }
        btnCheck.setOnClickListener {
            if (!checkStatus) {
                showToast("请注册设备")
            } else {   //一个桩就不要点击了
                // The picker overlay toggles only when there is more than one device.
                if (mJZDevInfoList!!.size != 1) {
                    if (viewDev.visibility == View.VISIBLE) {
                        viewDev.visibility = View.GONE
                    } else {
                        viewDev.visibility = View.VISIBLE
                    }
                }
            }
        }
        viewDev.setOnClickListener {
            viewDev.visibility = View.GONE
        }
    }

    /**
     * Visible children are hidden, then the chosen one is shown, or created and added if its field
     * is null, all in one transaction. commitAllowingStateLoss also commits after state is saved,
     * but such a change can be lost on restore.
     */
    private fun switchFragment(position: Int) {
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()
        hideFragments(transaction)
        when (position) {
            0 -> {
                if (mShiShiFrag == null || transaction.show(mShiShiFrag!!) == null) {
                    mShiShiFrag = Frag_JZSShiData.getInstance()
                    transaction.add(R.id.mViewPager, mShiShiFrag!!)
                }
            }
            1 -> {
                if (mMsgFrag == null || transaction.show(mMsgFrag!!) == null) {
                    mMsgFrag = Frag_JZMsg.getInstance()
                    transaction.add(R.id.mViewPager, mMsgFrag!!)
                }
            }
            2 -> {
                if (mTestFrag == null || transaction.show(mTestFrag!!) == null) {
                    mTestFrag = Frag_JZRecord.getInstance()
                    transaction.add(R.id.mViewPager, mTestFrag!!)
                }
            }
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Every event first reloads device info. "JZSetting" clears data and restarts reading and
     * "Frag_JZPiles-1" only restarts, both when a device is stored and lastStatus is 0.
     * "Frag_JZPiles" stops the reader.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(getMsg: String) {
        Log.e("Robin实时", "$getMsg   " + lastStatus)
        getDeviceInfo()
        when (getMsg) {
            "JZSetting" -> {
                if (chargeNum() && lastStatus == 0) {
                    mShiShiFrag!!.clearData(false)
                    startRunable()
                }
            }
            "Frag_JZPiles-1" -> {
                if (chargeNum() && lastStatus == 0) {
                    startRunable()
                }
            }
            "Frag_JZPiles" -> {
                Log.i("Casey", "关闭线程： " + "onEvent")
                ThreadManager.getInstance().stopThread("zhuangDate")
            }
        }
    }

    /**
     * The flag and the removal of HANDLERWAIT cover the polling thread, which keeps running after
     * destruction; its later message is dropped or ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        fragDestroyed = true
        handler.removeMessages(HANDLERWAIT)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (handler.hasMessages(TIMEOUT)) {
            handler.removeMessages(TIMEOUT)
        }
        mTimeList.clear()
    }

    /**
     * 隐藏所有Fragment
     *
     * @param transaction transaction
     */
    private fun hideFragments(transaction: FragmentTransaction) {
        // Only children that exist and are visible are hidden, so the transaction holds no
        // redundant hide calls.
        if (mShiShiFrag != null) {
            if (!mShiShiFrag!!.isHidden) {
                transaction.hide(mShiShiFrag!!)
            }
        }
        if (mMsgFrag != null) {
            if (!mMsgFrag!!.isHidden) {
                transaction.hide(mMsgFrag!!)
            }
        }
        if (mTestFrag != null) {
            if (!mTestFrag!!.isHidden) {
                transaction.hide(mTestFrag!!)
            }
        }
    }

}
