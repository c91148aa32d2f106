/*
 * Base for activities that pair with a presenter. Subclasses supply the layout id and the
 * presenter. onCreate sets up the window, inflates the layout, binds views, fetches the
 * Base_Application singleton, then creates the presenter and attaches this activity as its view.
 * onDestroy reverses this: the presenter's onDestory and detachView run first, then the views are
 * unbound. Helpers cover resource lookup, toasts, alert dialogs that show only one at a time, and
 * RecyclerView setup.
 */
package hc.acommon.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.githang.statusbar.StatusBarCompat;

import hc.R;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.utils.Util_Toast;

/**
 * V is the view type this activity is cast to when attached; T is a presenter typed on that V.
 */
public abstract class Base_Activity<V, T extends Base_Presenter<V>> extends FragmentActivity {
    public Base_Application AppDatPara;
    public T mPresenter;
    private Unbinder mBind;
    private Dlg_Alert m_Dlg_Alert;
    private Dlg_Alert m_Dlg_YesOrNo_Alert;
    /**
     * Called once in onCreate after view binding; attachView is called on the result directly, so
     * it must not return null.
     */
    protected abstract T createPresenter();
    /**
     * A layout resource id passed to setContentView.
     */
    protected abstract int getLayoutId();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate attaches and restores the fragment host before the layout is inflated.
        super.onCreate(savedInstanceState);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Fullscreen is set only during setup and cleared again near the end of onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);  //去掉Activity上面的状态栏
        //去掉系统抬头栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflating the layout must come before ButterKnife.bind, which looks up views in it.
        setContentView(getLayoutId());
        //绑定
        mBind = ButterKnife.bind(this);
        // 取得全局保存参数的类
        AppDatPara = Base_Application.getInstance();
        //创建Presenter逻辑层
        mPresenter = createPresenter();
        //关联
        mPresenter.attachView((V) this);
        //去除全屏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_333333));
    }
    @Override
    protected void onDestroy() {
        // Presenter cleanup runs while the view is still attached, and detaching and unbinding
        // happen before the activity is torn down.
        mPresenter.onDestory();
        mPresenter.detachView();
        mBind.unbind();
        super.onDestroy();
    }
    //获取strings中文字
    protected String getStr(int id)
    {
        return getResources().getString(id);
    }
    //获取dimens中尺寸
    protected float getDimens(int id){
        return getResources().getDimension(id);
    }
    // 取得颜色
    protected int getRColor(int id) {
        // Resolves the colour through ContextCompat so the call works across platform versions.
        return ContextCompat.getColor(this, id);
    }
    protected void showToast(String strMsg) {
        Util_Toast.showToast(this, strMsg);
    }
    public void alertDialog(Context mContext, String strErr) {
        // Returns early while a previous alert is still showing, so repeated errors do not stack
        // dialogs.
        if (m_Dlg_Alert != null && m_Dlg_Alert.isShowing()) {
            return;
        }
        // The listener dismisses the dialog on either button, whatever the confirm flag.
        m_Dlg_Alert = new Dlg_Alert(mContext, strErr, false, new Dlg_Alert.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        });
        m_Dlg_Alert.setCanceledOnTouchOutside(false);
        m_Dlg_Alert.show();
    }
    /**
     * Uses its own field, so a yes/no dialog can appear while a plain alert is open; dismissal is
     * left to the caller's listener.
     */
    public void alertYesOrNoDialog(Context mContext, String strErr, Dlg_Alert.OnCloseListener listener) {
        if (m_Dlg_YesOrNo_Alert != null && m_Dlg_YesOrNo_Alert.isShowing()) {
            return;
        }
        m_Dlg_YesOrNo_Alert = new Dlg_Alert(mContext, strErr, true, listener);
        m_Dlg_YesOrNo_Alert.setCanceledOnTouchOutside(false);
        m_Dlg_YesOrNo_Alert.show();
    }
    /**
     * Same guard and field as the overload above, with custom button labels.
     */
    public void alertYesOrNoDialog(Context mContext, String strErr, String strOkButtonText, String strNoButtonText, Dlg_Alert.OnCloseListener listener) {
        if (m_Dlg_YesOrNo_Alert != null && m_Dlg_YesOrNo_Alert.isShowing()) {
            return;
        }
        m_Dlg_YesOrNo_Alert = new Dlg_Alert(mContext, strErr, strOkButtonText, strNoButtonText, true, listener);
        m_Dlg_YesOrNo_Alert.setCanceledOnTouchOutside(false);
        m_Dlg_YesOrNo_Alert.show();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * The orientation is a LinearLayoutManager constant, VERTICAL or HORIZONTAL.
     */
    public void initRV(RecyclerView rv, int orientation, Context mContext) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(orientation);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(manager);
    }
}
