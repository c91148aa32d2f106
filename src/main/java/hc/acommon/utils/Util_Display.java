/*
 * Screen and input helpers. A singleton caches the screen height in pixels, taken from the first
 * Context passed. Static methods convert dp to px and px to sp using the display density. Two
 * further methods decide whether a touch falls outside an input box and hide the soft keyboard
 * through the application's input method service.
 */
package hc.acommon.utils;

import android.content.Context;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import hc.acommon.base.Base_Application;

/**
 * 屏幕尺寸、单位换算与软键盘
 */
public class Util_Display {

    private static Util_Display mInstance;

    private int mHeight;

    /** 第一次调用时记下屏幕的高度（像素） */
    public static synchronized Util_Display getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new Util_Display(context);
        }
        return mInstance;
    }

    private Util_Display(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Read once when the singleton is created. Later rotations, and Contexts passed to later
        // getInstance calls, do not change it.
        mHeight = dm.heightPixels;
    }

    /** 屏幕高度（像素） */
    public int getHeight() {
        return mHeight;
    }

    /** dp 转 px */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest integer. For example,
        // 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /** px 转 sp */
    public static int px2sp(Context context, int pxValue) {
        return px2sp(context, (float) pxValue);
    }

    /** px 转 sp */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font size setting, so the same px gives a smaller sp
        // when fonts are enlarged.
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 触摸点落在输入框 v 之外时返回 true，表示应收起软键盘。v 不是输入框时返回 false。
     */
    public static boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            // The box bounds are in window coordinates and are compared directly with the event's
            // coordinates.
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside and
            // returns true.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /** 收起 token 所在窗口的软键盘 */
    public static void hideKeyboard(IBinder token) {
        if (token != null) {
            // Uses the application context, so no activity is needed. A null token does nothing.
            InputMethodManager im = (InputMethodManager) Base_Application.getInstance()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                // HIDE_NOT_ALWAYS does not hide a keyboard that was opened with SHOW_FORCED.
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
