/*
 * Typed getters and setters over a single preferences file. Writes use apply, which updates the
 * in-memory values at once and writes to disk in the background, so a read right after a put
 * already sees the new value.
 */
package hc.acommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

import hc.acommon.base.Base_Application;

/**
 * 设置的保存与读取。所有设置存放在同一个 SharedPreferences 文件中，通过
 * Base_Application.getInstance() 取得上下文，所以调用方不需要传 Context。
 */
public class Util_Sp {

    /** 保存设置的文件名 */
    private static final String SP_NAME = "HC_PlatForm_Sp";

    private static SharedPreferences getSp() {
        // getSharedPreferences caches the instance per file name, so calling it on every access
        // does not reread the file.
        return Base_Application.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** 没有保存过时返回 "" */
    public static String getSpString(String key) {
        return getSp().getString(key, "");
    }

    public static void putStringToSp(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    /** 没有保存过时返回 null，调用方据此区分“未设置”和 false */
    public static Boolean getSpBoolean(String key) {
        SharedPreferences sp = getSp();
        if (!sp.contains(key)) {
            return null;
        }
        // Once contains is true the false default is unused. A key stored as another type throws
        // ClassCastException.
        return sp.getBoolean(key, false);
    }

    public static boolean getSpBoolean(String key, boolean defValue) {
        // Unlike the one-argument form, this cannot tell an unset key from one saved as defValue.
        return getSp().getBoolean(key, defValue);
    }

    public static void putBooleanToSp(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static int getSpInt(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public static void putIntToSp(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }
}
