/*
 * Base activity that subclasses build on by supplying layoutId(), initView() and start().
 * onCreate() sets up the window, inflates the layout, stores the application instance and only
 * then calls initView() followed by start(), so both may rely on the view and on appDatPara. A
 * retry listener reruns start(), and two dialog fields stop the same kind of alert from stacking.
 * EventBus registration is opt-in through enableEvent() and is undone in onDestroy(). The rest are
 * keyboard, navigation and RecyclerView helpers.
 */
package hc.acommon.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.githang.statusbar.StatusBarCompat

import hc.R
import hc.acommon.dialog.Dlg_Alert
import hc.acommon.utils.Util_Toast

import org.greenrobot.eventbus.EventBus

/**
 * Description: Activity基类
 */
abstract class BaseActivityY : FragmentActivity() {

    /**
     * 全局Application实例
     */
    lateinit var appDatPara: Base_Application
    /**
     * Holds the last one-button alert, and the YesOrNo field the last two-button alert, so a call
     * made while one is still showing is ignored rather than stacking a second dialog.
     */
    private var m_Dlg_Alert: Dlg_Alert? = null
    private var m_Dlg_YesOrNo_Alert: Dlg_Alert? = null
    /**
     * Reruns start(), so start() must tolerate being called more than once.
     */
    private val mRetryClickListener = View.OnClickListener {
        start()
    }

    abstract fun initView()

    abstract fun layoutId(): Int

    /**
     * 初始化数据
     */
    abstract fun start()

    /**
     * 用于避免快速点击多次打开一个activit的问题。
     */
    private var first : Long? = 0

    /**
     * Order matters: requestWindowFeature must come before setContentView, and appDatPara must be
     * set before initView/start read it.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // 软键盘默认隐藏
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        //设置全屏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Android throws if a window feature is requested after content has been added, so this
        // stays ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layoutId())
        // Reading appDatPara before this assignment throws UninitializedPropertyAccessException.
        appDatPara = Base_Application.getInstance()
        initView()
        start()
        // Fullscreen covers only the setup above, and clearing it brings the status bar back
        // before its colour is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        /**改变状态栏颜色*/
        StatusBarCompat.setStatusBarColor(this@BaseActivityY, resources.getColor(R.color.color_333333))
    }

    fun enableEvent() {
        EventBus.getDefault().register(this)
    }

    protected override fun onStart() {
        super.onStart()
    }

    protected fun showToast(string: String) {
        Util_Toast.showToast(this@BaseActivityY, string)
    }

    /**
     * 全局对话框，只提示不返回
     * @param context
     * @param strPro
     */
    fun alertDialog(context: Context, strPro: String) {
        // A new message is dropped, not swapped in, while the previous alert is visible.
        if (m_Dlg_Alert != null && m_Dlg_Alert!!.isShowing) {
            return
        }
        // The close listener dismisses the dialog whichever button the confirm flag reports.
        m_Dlg_Alert = Dlg_Alert(context, strPro, false, Dlg_Alert.OnCloseListener { dialog, confirm -> dialog.dismiss() })
        m_Dlg_Alert!!.setCanceledOnTouchOutside(false)
        // getWidth() reads m_Dlg_Alert, so it must run after the assignment and before show().
        getWidth()
        m_Dlg_Alert!!.show()
    }

    /**
     * 全局对话框，供用户选择
     * @param context
     * @param strPro
     * @param listener
     */
    fun alertYesOrNoDialog(context: Context, strPro: String, listener: Dlg_Alert.OnCloseListener) {
        // Both overloads share this field, so a visible two-button dialog from either one blocks
        // the other.
        if (m_Dlg_YesOrNo_Alert != null && m_Dlg_YesOrNo_Alert!!.isShowing) {
            return
        }
        m_Dlg_YesOrNo_Alert = Dlg_Alert(context, strPro, true, listener)
        m_Dlg_YesOrNo_Alert!!.setCanceledOnTouchOutside(false)
        m_Dlg_YesOrNo_Alert!!.show()
    }

    /**
     * Same as the overload above, but with caller-supplied button texts.
     */
    fun alertYesOrNoDialog(context: Context, strPro: String, okTxt: String, canleTxt: String, listener: Dlg_Alert.OnCloseListener) {
        if (m_Dlg_YesOrNo_Alert != null && m_Dlg_YesOrNo_Alert!!.isShowing) {
            return
        }
        m_Dlg_YesOrNo_Alert = Dlg_Alert(context, strPro, okTxt, canleTxt, true, listener)
        m_Dlg_YesOrNo_Alert!!.setCanceledOnTouchOutside(false)
        m_Dlg_YesOrNo_Alert!!.show()
    }

    open fun getMRetryClickListener(): View.OnClickListener {
        return mRetryClickListener
    }

    // 500毫秒内只启动一次，防止快速点击多次打开同一个Activity
    fun startActivity(toClass: Class<*>) {
        // first starts at 0, so the first call always passes. Calls at 1000 ms and 1300 ms: the
        // second is ignored (300 ≤ 500), and one at 1600 ms goes through. Only this overload is
        // throttled.
        if ( System.currentTimeMillis() - first!! > 500) {//防止快速点击
            first = System.currentTimeMillis()
            super.startActivity(Intent(this@BaseActivityY, toClass))
        }
    }

    //打开软键盘
    fun openKeyBord(mEditText: EditText) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mEditText, InputMethodManager.RESULT_SHOWN)
        // Forces the keyboard up in case showSoftInput alone did not show it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /* 将对话框宽度设为屏幕宽度 */
    private fun getWidth() {
        val wm = this.windowManager
        val display = wm.defaultDisplay
        // The dialog window exists only once the dialog is constructed; the only caller is
        // alertDialog.
        val params = m_Dlg_Alert!!.window!!.attributes
        // Width is in pixels and fills the whole display.
        params.width = display.width
        m_Dlg_Alert!!.window!!.attributes = params
    }

    //关闭软键盘
    fun closeKeyBord(mEditText: EditText, mContext: Context) {
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }

    /**
     * 隐藏软键盘
     */
    fun hideKeyBoard(view: View,
                     context: Activity = this@BaseActivityY) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Skips the hide call when the input method is not active.
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun hideKeyBoard2() {
        // 隐藏软键盘
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // currentFocus!! throws if no view holds focus.
        manager.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * The registration check lets activities that never called enableEvent() be destroyed without
     * error.
     */
    protected override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * The unused View parameter gives this the signature an android:onClick layout attribute
     * requires.
     */
    fun back(view: View) {
        finish()
    }

    /**
     * orientation takes LinearLayoutManager.VERTICAL or HORIZONTAL.
     */
    fun initRV(recyclerView: RecyclerView, orientation: Int, context: Context) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = orientation
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.layoutManager = layoutManager
    }
}
