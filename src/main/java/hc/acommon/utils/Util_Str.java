package hc.acommon.utils;

import hc.acommon.base.Base_Application;

/**
 * 字符串工具
 */
public class Util_Str {

    /** null 或 "" 时为空 */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** 取字符串资源 */
    public static String getStr(int resId) {
        return Base_Application.getInstance().getString(resId);
    }

    /** 判断字符串是否为数字 */
    public static boolean isNumeric(String str) {
        return Utils_Data.isNumeric(str);
    }
}
