/*
 * Shows a toast from any thread. Calls made off the main looper are posted to it, and a null
 * context falls back to the application context.
 */
package hc.acommon.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import hc.acommon.base.Base_Application;

/**
 * 提示信息。可在任何线程调用，非主线程时转到主线程显示。
 */
public class Util_Toast {

    public static void showToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * @param duration Toast.LENGTH_SHORT(0) 或 Toast.LENGTH_LONG(1)
     */
    public static void showToast(Context context, final String msg, final int duration) {
        final Context ctx = context != null ? context : Base_Application.getInstance();
        // Compares loopers rather than threads. A background thread without a looper has a null
        // myLooper and takes the post path.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, msg, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ctx, msg, duration).show();
                }
            });
        }
    }
}
