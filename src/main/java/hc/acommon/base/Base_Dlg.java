/*
 * Base dialog that fixes the setup order for subclasses: onCreate runs the pre-content hook, hides
 * the soft keyboard, inflates the layout id from setLayout, binds ButterKnife fields, then calls
 * initView, initData and initListener in that order. Subclasses must supply setLayout and
 * initView, while the other hooks do nothing by default. The resource helpers read through the
 * context passed to the constructor.
 */
package hc.acommon.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * Dialog基类
 */
public abstract class Base_Dlg extends Dialog {
    protected Context mContext;

    protected Base_Dlg(@NonNull Context context){
        super(context);
        mContext = context;
    }

    protected Base_Dlg(@NonNull Context context, @StyleRes int themeResId){
        super(context, themeResId);
        mContext = context;
    }

    protected Base_Dlg(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so window features that must be requested before content is
        // set belong in this hook.
        actionBeforSetContentView(savedInstanceState);

        //默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setContentView(setLayout());

        //初始化黄油刀
        ButterKnife.bind(this);

        // Runs after ButterKnife.bind, so bound view fields are already set when initView starts.
        initView();
        initData();
        initListener();
    }

    //UI初始化前的操作
    protected void actionBeforSetContentView(Bundle savedInstanceState){}

    protected abstract int setLayout();

    protected abstract void initView();

    protected void initData(){}

    protected void initListener(){}

    //隐藏虚拟按键
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            // API 12 to 18 can only hide the navigation bar; API 11 and lower are left unchanged.
            View v = getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            // On API 19 and up, the sticky immersive flag keeps the navigation and status bars
            // hidden, showing them only briefly after a swipe from the edge.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    protected <T extends View> T findView(@IdRes int resId) {
        View view = findViewById(resId);
        // Unchecked cast: the caller's target type decides T, so a wrong type fails with
        // ClassCastException where the result is used, and an unknown id gives null.
        return (T) view;
    }

    protected String getStr(@StringRes int resId){
        // Without a context an empty string is returned instead of throwing; getRColor returns 0
        // in the same case.
        if(mContext!=null){
            return mContext.getResources().getString(resId);
        }else{
            return "";
        }
    }

    protected float getDimens(@DimenRes int resId){
        return mContext.getResources().getDimension(resId);
    }

    //获取颜色
    protected @ColorInt
    int getRColor(@ColorRes int resId) {
        if(mContext!=null){
            return ContextCompat.getColor(mContext, resId);
        }else{
            return 0;
        }
    }
}
