/*
 * Lists static-load pile records from the local database, limited to the device number shown in
 * tvDev, and opens a detail view for the record the user taps. A refresh, whether from a
 * pull-down, the refresh button, a device pick or an EventBus "JZSetting" event, asks the host
 * activity's shared Thread_HCGetNetData to fetch piles. That thread calls back through NextList,
 * Complete and Error, which reload the list from the database on the UI thread. Tapping a row
 * hides the list panel and shows the child fragments Frag_JZHMsg or Frag_JZHRecord, each given the
 * chosen record. EventBus carries plain strings: "Frag_JZPiles" is posted before a fetch and
 * "Frag_JZPiles-1" after it, and "JZSetting" and "chargeBack" are received.
 */
package hc.jingzai.fragment

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.util.Log
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import hc.R
import hc.acommon.base.Base_Activity
import hc.acommon.base.BaseFragmentY
import hc.acommon.dialog.Dlg_Alert
import hc.acommon.uploadsocket.ClasNetOp
import hc.acommon.utils.Util_Sp
import hc.acommon.utils.Util_Str
import hc.acommon.utils.Util_ThreadSleep
import hc.jingzai.Thread.Thread_HCGetNetData
import hc.jingzai.activity.Act_JingZai
import hc.jingzai.adapter.Adt_DevList
import hc.jingzai.adapter.Adt_Frag_ShiZhuang_GJ
import hc.jingzai.bean.Bean_JZGJLimit
import hc.jingzai.bean.JZDeviceInfo
import hc.jingzai.bean.JZPileInfo
import hc.jingzai.db.JZDaoUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the fetch thread's callback and as the click and long-click listener of the pile
 * ListView, so one instance receives both network results and row taps.
 */
class Frag_JZPiles : BaseFragmentY(), Thread_HCGetNetData.OnNetDataListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Built on the first initPileAdapter call and reused afterwards; only setData is called on it
     * after that.
     */
    private var mJZProJAdpter: Adt_Frag_ShiZhuang_GJ? = null
    /**
     * Target list handed to queryPileInfoByLimit, then filtered in place by getListData; its rows
     * line up with the ListView positions used by mPosition.
     */
    private var mPileInfoList: ArrayList<JZPileInfo> = ArrayList()
    /**
     * Row index last tapped; addOrShowFragment reads mPileInfoList at this index to build the
     * child's arguments.
     */
    private var mPosition: Int = 0
    //是否全选
    private var isSelectAll = false
    /**
     * 构件列表刷新
     */
    private var mGetNetDataThread: Thread_HCGetNetData? = null
    /**
     * Child fragment now shown in R.id.mViewPager; addOrShowFragment hides it before showing
     * another, so it must not be null there.
     */
    private var currentFragment: Fragment? = null

    /**
     * True only when queryJZDevInfo returned a non-null list; it gates auto refresh, the detail
     * tabs and the device picker.
     */
    private var checkStatus = false
    private var madtFragJzsettingDev: Adt_DevList? = null
    /**
     * A null value (from queryJZDevInfo) means no device is registered; a non-null list fills the
     * picker adapter.
     */
    private var mJZDevInfoList: List<JZDeviceInfo>? = ArrayList<JZDeviceInfo>()



    /**
     * getListData runs before getDeviceInfo, so this first filter compares against whatever tvDev
     * holds at that moment; the device name is then loaded and later reloads use it.
     */
    override fun initView() {

        //获取数据库gj数据
        getListData(true)
        //注册监听
        setNetDateListener()
        //获取设备列表
        getDeviceInfo()
        //初始化下拉刷新界面
        initData()
        //按钮事件
        btnClick()

        // Created here so currentFragment has a value before the first hide() in
        // addOrShowFragment.
        if (mMsgFrag == null) {
            mMsgFrag = Frag_JZHMsg()
        }
        currentFragment = mMsgFrag
    }


    /**
     * 刷新构件列表
     */
    private fun startRunable(){
        // Subscribers are told a fetch is starting before the background thread is launched.
        EventBus.getDefault().post("Frag_JZPiles")
        Thread(Runnable {
            // Runs on a new thread so the 50 ms polling while ClasNetOp.m_bRun is true never
            // blocks the UI; with no fetch thread, nothing is requested and no callback follows.
            if (mGetNetDataThread != null){
                //等待连接结束
                while (ClasNetOp.m_bRun) {
                    Thread.sleep(50)
                }
                mGetNetDataThread!!.getPileListData()
            }
        }).start()
    }



    private fun setNetDateListener() {
        // Only an Act_JingZai host provides the shared fetch thread; with any other host it stays
        // null and refreshes do nothing.
        if (activity is Act_JingZai) {
            mGetNetDataThread = (activity as? Act_JingZai)?.mHCGetNetDataThread
        }
        if (mGetNetDataThread != null) {
            mGetNetDataThread!!.addCallBack(this)
        }
    }

    /**
     * 获取设备列表
     */
    private fun getDeviceInfo() {
        // Re-read on every call, so lazyLoad and each EventBus event pick up devices added or
        // removed elsewhere.
        mJZDevInfoList = JZDaoUtils.getSingleTon().queryJZDevInfo()
        if (mJZDevInfoList == null) { //未注册
            checkStatus = false
            getView()!!.findViewById<TextView>(R.id.tvDev).text = "未注册"
            getView()!!.findViewById<ImageView>(R.id.imgArrow).visibility = View.GONE
        } else {
            checkStatus = true
            // With exactly one device there is nothing to pick, so the arrow is hidden and
            // btnCheck stops taking clicks.
            if (mJZDevInfoList!!.size == 1) {
                getView()!!.findViewById<ImageView>(R.id.imgArrow).visibility = View.GONE
                getView()!!.findViewById<LinearLayout>(R.id.btnCheck).isClickable = false
            } else {
                getView()!!.findViewById<ImageView>(R.id.imgArrow).visibility = View.VISIBLE
                getView()!!.findViewById<LinearLayout>(R.id.btnCheck).isClickable = true
            }
            // The shown number comes from the "pileNum" preference, not from the list, and
            // getListData filters rows by this text.
            getView()!!.findViewById<TextView>(R.id.tvDev).text = Util_Sp.getSpString("pileNum")
            //显示设备列表
            initRecy()
        }
    }

    /**
     * The adapter is made once and bound to listDev; later calls only hand it the fresh device
     * list.
     */
    private fun initRecy() {
        if (null == madtFragJzsettingDev) {
            madtFragJzsettingDev = Adt_DevList(activity, mJZDevInfoList, object : Adt_DevList.OnItemBtnClickListener {
                // Picking a device shows its number, stores it under "pileNum", closes the picker
                // and starts a fetch; the loading indicator stays until NextList with isEnd,
                // Complete or Error calls stopLoading.
                override fun onClick(itemPosition: Int) {
                    getView()!!.findViewById<TextView>(R.id.tvDev).text = mJZDevInfoList!![itemPosition].strDeviceNum
                    Util_Sp.putStringToSp("pileNum", mJZDevInfoList!![itemPosition].strDeviceNum)
                    getView()!!.findViewById<RelativeLayout>(R.id.viewDev).visibility = View.GONE
                    showLoading(Util_Str.getStr(R.string.str_loading))
                    //重新启动
                    startRunable()
                }
            })
            getView()!!.findViewById<ListView>(R.id.listDev).adapter = madtFragJzsettingDev
        } else {
            madtFragJzsettingDev!!.setDevData(mJZDevInfoList)
        }
    }


    /**
     * 下拉刷新
     */
    private fun initData() {
        // Size 0 equals SwipeRefreshLayout.LARGE; the indicator scales in from 0 to 100 px,
        // settles at 180 px, and a pull of 200 px starts onRefresh.
        setSwipeRefresh(false)
        getView()!!.findViewById<SwipeRefreshLayout>(R.id.jzSwipeLayout).setSize(0)
        getView()!!.findViewById<SwipeRefreshLayout>(R.id.jzSwipeLayout).setProgressViewOffset(true, 0, 100)
        getView()!!.findViewById<SwipeRefreshLayout>(R.id.jzSwipeLayout).setProgressViewEndTarget(true, 180)
        getView()!!.findViewById<SwipeRefreshLayout>(R.id.jzSwipeLayout).setDistanceToTriggerSync(200)
        getView()!!.findViewById<SwipeRefreshLayout>(R.id.jzSwipeLayout).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                startRunable()
            }
        })
        getView()!!.findViewById<ListView>(R.id.lv_JZProJ).setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(absListView: AbsListView, i: Int) {

            }

            // Refresh is allowed only while row 0 is the first visible row, so pulling down in the
            // middle of the list scrolls instead of starting a fetch.
            override fun onScroll(absListView: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                //不是第一条可见的话，禁止下拉刷新
                getView()!!.findViewById<SwipeRefreshLayout>(R.id.jzSwipeLayout).isEnabled = firstVisibleItem == 0
            }
        })
    }

    /**
     * 设置swiperefreshLayout的刷新状态
     *
     * @param b true为正在刷新，false为停止刷新
     */
    internal fun setSwipeRefresh(b: Boolean) {
        // Called from taps, callbacks and lifecycle methods alike, so the fragment's view must
        // already exist whenever this runs.
        getView()!!.findViewById<SwipeRefreshLayout>(R.id.jzSwipeLayout).isRefreshing = b
    }

    /**
     * 获取构件列表
     */
    private fun getListData(bQueryAllData: Boolean) {
        // A true argument clears Bean_JZGJLimit before querying; false keeps the current limit,
        // which is why deletes and re-shows pass false.
        if (bQueryAllData) {
            Bean_JZGJLimit.getInstance().resetData()
        }
        // 查询符合条件的记录
        JZDaoUtils.getSingleTon().queryPileInfoByLimit(mPileInfoList, Bean_JZGJLimit.getInstance().devNumInfoList)
        //去除其他设备及状态为1、2的记录
        val oldRecordIterator = mPileInfoList.iterator()
        while (oldRecordIterator.hasNext()) {
            val pileInfo = oldRecordIterator.next()
            if (pileInfo.devNo == getView()!!.findViewById<TextView>(R.id.tvDev).text.toString()) {
                if (pileInfo.testStatus == 2 || pileInfo.testStatus == 1) {
                    oldRecordIterator.remove()
                }
            } else {
                oldRecordIterator.remove()
            }
        }
        // The empty placeholder and the list are shown in turn, so exactly one of them is visible
        // after each reload.
        if (mPileInfoList.isEmpty()) {
            getView()!!.findViewById<ListView>(R.id.lv_JZProJ).visibility = View.GONE
            getView()!!.findViewById<LinearLayout>(R.id.viewEmpty).visibility = View.VISIBLE
        } else {
            getView()!!.findViewById<ListView>(R.id.lv_JZProJ).visibility = View.VISIBLE
            getView()!!.findViewById<LinearLayout>(R.id.viewEmpty).visibility = View.GONE
        }
        initPileAdapter(mPileInfoList)
    }

    /**
     * Marks every row alike, redraws and remembers the state so the select-all button toggles next
     * time.
     */
    private fun setAllSelect(bSelect: Boolean) {
        for (mapItem in mPileInfoList) {
            mapItem.bSelect = bSelect
        }
        mJZProJAdpter!!.notifyDataSetChanged()
        isSelectAll = bSelect
    }

    /**
     * 删除子项
     */
    fun delPileInfo() {
        // Every selected row is removed from the local database; when the "turnOff" preference is
        // true, a server delete with its projectName, devNo and pileName also runs on its own
        // thread, and its result is not waited for.
        for (i in 0 until mPileInfoList.size) {
            if (mPileInfoList[i].bSelect){
                Log.e("Alex静载","是否删除：" + Util_Sp.getSpBoolean("turnOff"))
                if (Util_Sp.getSpBoolean("turnOff")) {//设置了删除服务器数据：
                    val delInfo = mPileInfoList[i]
                    var runnable = Runnable {
                        if (mGetNetDataThread != null) {
                            mGetNetDataThread!!.deleteInfo(delInfo.projectName, delInfo.devNo, delInfo.pileName)
                        }
                    }
                    Thread(runnable).start()
                }
                JZDaoUtils.getSingleTon().delPileInfo(mPileInfoList[i])
            }
        }
        // Reloads with the current limit so the removed rows vanish and the selection shown
        // matches the database.
        getListData(false)
    }


    /**
     * Called from the fetch thread; all view work goes through runOnUiThread. A network error
     * shows the viewNoDev banner, and each batch reloads the list.
     */
    override fun NextList(bIsNetErr: Boolean, isEnd: Boolean) {
        activity!!.runOnUiThread { //判断网络连接
            if (!bIsNetErr) {
                getView()!!.findViewById<RelativeLayout>(R.id.viewNoDev).visibility = View.GONE
            } else {
                getView()!!.findViewById<RelativeLayout>(R.id.viewNoDev).visibility = View.VISIBLE
                getView()!!.findViewById<TextView>(R.id.tvPpw).text = "网络异常，请检查网络设置"
            }
            //更新数据
            getListData(true)
            //结束
            if (isEnd) {
                getView()!!.findViewById<SwipeRefreshLayout>(R.id.jzSwipeLayout).isRefreshing = false
                stopLoading()
            }
        }
        // Runs on the calling thread, outside the UI block, so this post may happen before the UI
        // update above has run.
        if (isEnd) {
            Util_ThreadSleep.getInstance().SetSleepTime(3000)
            EventBus.getDefault().post("Frag_JZPiles-1")
        }
    }

    /**
     * A failed fetch clears the adapter and shows the empty placeholder; the stored rows are not
     * reloaded here.
     */
    override fun Error() {
        activity!!.runOnUiThread {
            getView()!!.findViewById<SwipeRefreshLayout>(R.id.jzSwipeLayout).isRefreshing = false
            stopLoading()
            mJZProJAdpter!!.setData(null)
            getView()!!.findViewById<LinearLayout>(R.id.viewEmpty).visibility = View.VISIBLE
            getView()!!.findViewById<ListView>(R.id.lv_JZProJ).visibility = View.GONE
        }
        Util_ThreadSleep.getInstance().SetSleepTime(3000)
        EventBus.getDefault().post("Frag_JZPiles-1")
    }

    /**
     * A finished fetch reloads with a reset limit, then stops both the pull indicator and the
     * loading dialog.
     */
    override fun Complete() {
        activity!!.runOnUiThread {
            //更新数据
            getListData(true)
            getView()!!.findViewById<SwipeRefreshLayout>(R.id.jzSwipeLayout).isRefreshing = false
            stopLoading()
        }
        Util_ThreadSleep.getInstance().SetSleepTime(3000)
        EventBus.getDefault().post("Frag_JZPiles-1")
    }

    /**
     * Per-item progress is not used; list updates come only through NextList, Complete and Error.
     */
    override fun Next(bIsNetErr: Boolean) {

    }

    /**
     * A tap during a refresh only stops the indicator; otherwise it records the row and switches
     * from the list panel to the detail panel.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (getView()!!.findViewById<SwipeRefreshLayout>(R.id.jzSwipeLayout).isRefreshing) {
            setSwipeRefresh(false)
        } else {
            mPosition = position
            getView()!!.findViewById<RelativeLayout>(R.id.viewHistory).visibility = View.VISIBLE
            getView()!!.findViewById<RelativeLayout>(R.id.viewPile).visibility = View.GONE
            showHistoryFrag()
        }
    }

    /**
     * Returning true consumes the long press, so it neither opens details nor triggers a click.
     */
    override fun onItemLongClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long): Boolean {
        return true
    }

    /**
     * Hiding btnCheck marks detail mode; the back button reads btnCheck's visibility to decide
     * between leaving and returning to the list.
     */
    private fun showHistoryFrag() {
        getView()!!.findViewById<LinearLayout>(R.id.btnCheck).visibility = View.GONE
        getView()!!.findViewById<TextView>(R.id.tv_Back).text = "返回"
        getView()!!.findViewById<TextView>(R.id.tv_title).text = "数据详情"
        // The message tab is checked here so the radio group matches the child fragment shown
        // next.
        getView()!!.findViewById<RadioButton>(R.id.btnMsg).isChecked = true
        showMsgFrag()
    }

    private var mMsgFrag: Fragment? = null
    private var mRecorderFrag: Fragment? = null

    fun showMsgFrag() {
        if (mMsgFrag == null) {
            mMsgFrag = Frag_JZHMsg()
        }
        addOrShowFragment(mMsgFrag!!)
    }

    fun showRecorderFrag() {
        if (mRecorderFrag == null) {
            mRecorderFrag = Frag_JZHRecord()
        }
        addOrShowFragment(mRecorderFrag!!)
    }

    /**
     * A new bundle with the record at mPosition under "jzInfo" is set on every call, so a reused
     * child is given the latest tapped record.
     */
    private fun addOrShowFragment(fragment: Fragment) {
        val bundle = Bundle()
        bundle.putSerializable("jzInfo", mPileInfoList[mPosition])
        fragment.arguments = bundle
        // The first time a child is shown it is added to mViewPager; after that it is only hidden
        // or shown, so it keeps its views. commitAllowingStateLoss does not throw after state has
        // been saved.
        if (!fragment.isAdded) {
            childFragmentManager.beginTransaction()
                    .hide(currentFragment!!)
                    .add(R.id.mViewPager, fragment)
                    .show(fragment)
                    .commitAllowingStateLoss()
        } else {
            childFragmentManager.beginTransaction()
                    .hide(currentFragment!!)
                    .show(fragment)
                    .commitAllowingStateLoss()
        }
        currentFragment = fragment
    }


    /**
     * 初始化gj列表Adapter
     *
     */

    private fun initPileAdapter(pileInfoList: ArrayList<JZPileInfo>) {
        // The first call builds the adapter with mode value 0 and wires this fragment as the row
        // click and long-click listener.
        if (mJZProJAdpter == null) {
            mJZProJAdpter = Adt_Frag_ShiZhuang_GJ(
                    context, pileInfoList, 0)
            getView()!!.findViewById<ListView>(R.id.lv_JZProJ).adapter = mJZProJAdpter
            getView()!!.findViewById<ListView>(R.id.lv_JZProJ).onItemClickListener = this
            getView()!!.findViewById<ListView>(R.id.lv_JZProJ).onItemLongClickListener = this
        } else {
            mJZProJAdpter!!.setData(pileInfoList)
        }
        mPileInfoList = pileInfoList
    }

    /**
     * Warns on every resume while the "turnOff" preference is on, since deletes then also remove
     * server data.
     */
    override fun onResume() {
        super.onResume()
        //同步删除提示
        var turnOff = Util_Sp.getSpBoolean("turnOff")
        if (turnOff) {
            Dlg_Alert(activity, "已开启同步删除，已删除的数据无法恢复", false, object : Dlg_Alert.OnCloseListener {
                override fun onClick(dialog: Dialog?, confirm: Boolean) {
                    dialog!!.dismiss()
                }
            }).show()
        }
    }

    /**
     * Registration happens in lazyLoad, which may never have run, so unregistering is guarded.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        super.onDestroy()
    }

    /**
     * fragment显示隐藏切换
     */
    override fun onHiddenChanged(hidden: Boolean) {
        // When hidden, the pull indicator stops and the picker closes; when shown again, list mode
        // is restored and rows reload without resetting the limit.
        if (hidden) {
            setSwipeRefresh(false)
            getView()!!.findViewById<RelativeLayout>(R.id.viewDev).visibility = View.GONE
        } else {
            getView()!!.findViewById<TextView>(R.id.tv_title).text = "静载试验"
            getView()!!.findViewById<TextView>(R.id.tv_Back).text = "退出"
            getView()!!.findViewById<RelativeLayout>(R.id.viewPile).visibility = View.VISIBLE
            getView()!!.findViewById<RelativeLayout>(R.id.viewHistory).visibility = View.GONE
            getView()!!.findViewById<LinearLayout>(R.id.btnCheck).visibility = View.VISIBLE

            getListData(false)
        }
        super.onHiddenChanged(hidden)
    }


    /**
     * Delivered on the main thread. Every event re-reads the devices first; "JZSetting" then
     * refetches if a device exists, and "chargeBack" leaves the activity from the list or goes
     * back to the list from details.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(student: String) {
        getDeviceInfo()
        when (student) {
            "JZSetting" -> if (checkStatus) {
                startRunable()
            }
            "chargeBack" -> {
                if (getView()!!.findViewById<RelativeLayout>(R.id.viewPile).visibility == View.VISIBLE) {
                    activity!!.finish()
                } else {
                    getView()!!.findViewById<RelativeLayout>(R.id.viewPile).visibility = View.VISIBLE
                    getView()!!.findViewById<RelativeLayout>(R.id.viewHistory).visibility = View.GONE
                    getView()!!.findViewById<LinearLayout>(R.id.btnCheck).visibility = View.VISIBLE
                    getView()!!.findViewById<TextView>(R.id.tv_title).text = "静载试验"
                    getView()!!.findViewById<TextView>(R.id.tv_Back).text = "退出"
                }
            }
        }
    }


    /**
     * 懒加载
     */
    override fun lazyLoad() {
        // EventBus registration starts here rather than in initView, so events reach this fragment
        // only after its lazy load.
        EventBus.getDefault().register(this)
        childFragmentManager.beginTransaction()
                .show(this)
                .commitAllowingStateLoss()
        getDeviceInfo()
        // The first load fetches automatically only when a registered device exists, showing the
        // pull indicator during the fetch.
        if (checkStatus) {
            setSwipeRefresh(true)
            startRunable()
        }
    }


    private fun btnClick() {
        //全选
        getView()!!.findViewById<Button>(R.id.btnSelectAll).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Toggles on the stored flag, not on the rows' real state, so single-row changes
                // made in the adapter are not taken into account.
                if (isSelectAll) {
                    setAllSelect(false)
                } else {
                    setAllSelect(true)
                }
            }
        })
        //刷新
        getView()!!.findViewById<Button>(R.id.btnRefresh).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                setSwipeRefresh(true)
                startRunable()
            }
        })
        //删除
        getView()!!.findViewById<Button>(R.id.btnDelete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                setSwipeRefresh(false)
                // With no rows selected, only an alert is shown; otherwise a confirm dialog that
                // touches outside cannot close, and confirming deletes and shows a toast.
                if (getSelectGJNum() == 0) {
                    Dlg_Alert(activity, Util_Str.getStr(R.string.str_noChoiceFiel),
                            false, object : Dlg_Alert.OnCloseListener {
                        override fun onClick(dialog: Dialog?, confirm: Boolean) {
                            dialog!!.dismiss()
                        }
                    }).show()
                } else if (getSelectGJNum() > 0) {
                    Log.e("Alex静载","是否删除：" + Util_Sp.getSpBoolean("turnOff"))
                    var alert = Dlg_Alert(activity, "删除所选构件？", "删除", "取消",
                            true, object : Dlg_Alert.OnCloseListener {
                        override fun onClick(dialog: Dialog?, confirm: Boolean) {
                            if (confirm) {
                                delPileInfo()
                                dialog!!.dismiss()
                                showToast("删除成功")
                            } else {
                                dialog!!.dismiss()
                            }
                        }
                    })
                    alert.setCanceledOnTouchOutside(false)
                    alert.show()
                }
            }
        })
        // Detail tabs only switch child fragments when a device is registered.
        getView()!!.findViewById<RadioButton>(R.id.btnMsg).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (checkStatus) {
                    showMsgFrag()
                } else {
                    showToast("当前无设备")
                }
            }
        })
        getView()!!.findViewById<RadioButton>(R.id.btnDraw).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (checkStatus) {
                    showRecorderFrag()
                } else {
                    showToast("当前无注册设备")
                }
            }
        })

        getView()!!.findViewById<RelativeLayout>(R.id.viewDev).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                getView()!!.findViewById<RelativeLayout>(R.id.viewDev).visibility = View.GONE
            }
        })
        // The picker opens or closes only when there is more than one device; with one device the
        // button does nothing.
        getView()!!.findViewById<LinearLayout>(R.id.btnCheck).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!checkStatus) {
                    showToast("请注册设备")
                } else {
                    if (mJZDevInfoList!!.size != 1) {
                        if (getView()!!.findViewById<RelativeLayout>(R.id.viewDev).visibility == View.VISIBLE) {
                            getView()!!.findViewById<RelativeLayout>(R.id.viewDev).visibility = View.GONE
                        } else {
                            getView()!!.findViewById<RelativeLayout>(R.id.viewDev).visibility = View.VISIBLE
                        }
                    }
                }
            }
        })

        // A visible btnCheck means list mode, so back asks before finishing; in detail mode it
        // restores the list panel and titles.
        getView()!!.findViewById<RelativeLayout>(R.id.btnBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                if (getView()!!.findViewById<LinearLayout>(R.id.btnCheck).visibility == View.VISIBLE) {
                    val activity = activity as Base_Activity<*, *>
                    activity.alertYesOrNoDialog(context, "确定退出", "确定", "取消", object : Dlg_Alert.OnCloseListener {
                        override fun onClick(dialog: Dialog?, confirm: Boolean) {
                            if (confirm) {
                                activity!!.finish()
                            }
                            dialog!!.dismiss()
                        }
                    })
                } else {
                    getView()!!.findViewById<RelativeLayout>(R.id.viewPile).visibility = View.VISIBLE
                    getView()!!.findViewById<RelativeLayout>(R.id.viewHistory).visibility = View.GONE
                    getView()!!.findViewById<LinearLayout>(R.id.btnCheck).visibility = View.VISIBLE
                    getView()!!.findViewById<TextView>(R.id.tv_Back).text = "退出"
                    getView()!!.findViewById<TextView>(R.id.tv_title).text = "静载试验"
                }
            }
        })
    }

    //选中数量
    fun getSelectGJNum(): Int {
        // Counts rows whose bSelect is true; the delete button calls it twice per tap.
        var selectNum = 0
        for (i in 0 until mPileInfoList.size) {
            if (mPileInfoList[i].bSelect) {
                selectNum++
            }
        }
        return selectNum
    }

    /**
     * Layout inflated by the base fragment; all view ids looked up in this class must exist in it.
     */
    override fun getLayoutId(): Int {
        return R.layout.frag_jz_pile
    }
}
