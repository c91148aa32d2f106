/*
 * String helpers: an emptiness test, string resource lookup through the application context, a
 * numeric check that defers to Utils_Data, and minimal XML text escaping.
 */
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

    /** 转义 XML 元素内容中的 &、<、>；null 仍为 null */
    public static String escapeXml(String s) {
        if (s == null)
            return null;
        // & is replaced first so the ampersands added by later replacements are not escaped again.
        // Quotes are left unchanged; "a<b & c" becomes "a&lt;b &amp; c".
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
