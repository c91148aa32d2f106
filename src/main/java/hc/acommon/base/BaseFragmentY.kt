/*
 * Base fragment that runs lazyLoad() once, only when the view has been created and the fragment is
 * visible to the user, whichever happens last. Two flags track this: isViewPrepare is set in
 * onViewCreated, and hasLoadData is set after loading. A loading dialog is created on first use
 * and reused. Any EventBus registration made by a subclass is dropped on detach.
 */
package hc.acommon.base

import android.content.Context
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v4.app.Fragment
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import hc.acommon.dialog.Dlg_Loading
import hc.acommon.utils.Util_Toast

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import org.greenrobot.eventbus.EventBus

/**
 * Description: Fragment基类
 */
abstract class BaseFragmentY : Fragment() {
    /**
     * 判断是否加载过数据
     */
    private var hasLoadData: Boolean = false
    /**
     * 标志位，标志Fragment已经初始化完成
     */
    private var isViewPrepare: Boolean = false

    /**
     * 懒加载过程中的Loading
     */
    protected var loading: Dlg_Loading? = null
    /**
     * @Return 返回Fragment的Layout
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 初始化View的代码写在这个方法中
     */
    abstract fun initView()

    /**
     * 懒加载
     */
    abstract fun lazyLoad()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // With a null parent, layout_* attributes on the layout's root are not applied against the
        // container.
        return inflater.inflate(getLayoutId(), null)
    }

    //setUserVisibleHint方法会先于onViewCreate被调用,所以，在lazyLoad中，一般会对View的初始化进行一次判断
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Becoming hidden never triggers or resets loading.
        if (isVisibleToUser) {
            lazyLoadDataIfPrepared()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is set before the check below so it can pass, and initView() always runs before
        // lazyLoad().
        isViewPrepare = true
        initView()
        lazyLoadDataIfPrepared()
    }

    private fun lazyLoadDataIfPrepared() {
        // In a pager, setUserVisibleHint(true) may arrive before the view exists and be skipped;
        // onViewCreated then loads. hasLoadData is never reset, so later visibility changes or
        // view recreation do not reload.
        if (userVisibleHint && isViewPrepare && !hasLoadData) {
            lazyLoad()
            hasLoadData = true
        }
    }

    /**
     * The retry listener bypasses hasLoadData and calls lazyLoad() directly.
     */
    open val mRetryClickListener: View.OnClickListener = View.OnClickListener {
        lazyLoad()
    }

    /**
     * This class never registers, so subclasses register themselves. Unregistering here means
     * events stop at detach.
     */
    override fun onDetach() {
        super.onDetach()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun showToast(string: String) {
        Util_Toast.showToast(activity, string)
    }

    override fun onStart() {
        super.onStart()
    }

    fun showLoading(mess: String?) {
        // Created once and reused. activity!! throws if the fragment is not attached.
        if (loading == null) loading = Dlg_Loading(activity!!)
        loading!!.setCanceledOnTouchOutside(false)
        loading!!.show()
        // A null message keeps whatever text the dialog already shows.
        if (mess != null) loading!!.setMess(mess)
    }

    fun stopLoading() {
        if (loading != null) loading!!.dismiss()
    }

    override fun onDestroy() {
        // Dismissed before super so the dialog window does not outlive the fragment.
        loading?.dismiss()
        super.onDestroy()
    }

    fun initRV(recyclerView: RecyclerView, orientation: Int, context: Context?) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = orientation
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.layoutManager = layoutManager
    }

    //关闭软键盘
    fun closeKeyBord(mEditText: EditText, mContext: Context) {
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }

    fun dateToStamp(time: String): String {
        // The pattern is parsed in the device's default time zone, and parse() may ignore trailing
        // text after the seconds.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var millionSeconds: Date? = null
        try {
            millionSeconds = sdf.parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Returns epoch milliseconds as a decimal string. Input that fails to parse leaves
        // millionSeconds null and gives "0".
        return (millionSeconds?.getTime() ?: 0L).toString()
    }


}
