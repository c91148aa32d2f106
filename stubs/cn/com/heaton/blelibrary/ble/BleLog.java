/*
 * Stand-in for the BLE library cn.com.heaton.blelibrary (not served by any registry here):
 * the library's log, written to android.util.Log under the tag set in Ble.options().
 */
package cn.com.heaton.blelibrary.ble;

import android.util.Log;

public class BleLog {
    static boolean enabled = true;
    static String prefix = "AndroidBLE";

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(prefix, tag + ": " + msg);
        }
    }
}
