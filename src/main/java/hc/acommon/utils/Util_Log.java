/*
 * Thin wrapper that writes a message to logcat at info level.
 */
package hc.acommon.utils;

import android.util.Log;

/**
 * 日志
 */
public class Util_Log {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
