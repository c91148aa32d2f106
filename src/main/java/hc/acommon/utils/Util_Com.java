/*
 * Shared small helpers: info logging, a check of the app's debuggable flag, whole-day differences
 * between dates, and the next unused name for queryLBGJBySome under a device and project. That
 * name comes from incrementing a trailing number and asking DaoUtils until a name is free.
 */
package hc.acommon.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.util.Date;

import hc.acommon.db.DaoUtils;

/**
 * 各模块共用的小工具
 */
public class Util_Com {

    /** 调试日志 */
    public static void showLog(String tag, String msg) {
        Log.i(tag, msg);
    }

    /** 应用是否为可调试（debug）版本 */
    public static boolean isApkDebugable(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 两个日期相差的天数（date2 - date1），如浇筑日期到检测日期的龄期。
     */
    public static int differentDaysByMillisecond(Date date1, Date date2) {
        // Integer division truncates toward zero. So 47 hours gives 1 day, and a date2 earlier
        // than date1 gives zero or a negative count.
        return (int) ((date2.getTime() - date1.getTime()) / (1000L * 3600 * 24));
    }

    /**
     * 楼板实时检测的下一个构件名：构件名末尾的数字加 1（保持原有位数，如 "GJ0009" 变为 "GJ0010"），
     * 不以数字结尾时在后面补 1；该仪器、该工程下已有同名构件时继续往后加，直到名字未被使用。
     */
    public static String getNewLBGJName(String strDevNo, String strProName, String strGjName) {
        String strName = getNextName(strGjName);
        // Each candidate is checked against the database, and the loop continues until the query
        // returns null.
        while (DaoUtils.getSingleTon().queryLBGJBySome(strDevNo, strProName, strName) != null) {
            strName = getNextName(strName);
        }
        return strName;
    }

    private static String getNextName(String strOld) {
        if (strOld == null) {
            strOld = "";
        }
        int nTemp = strOld.length();
        // Walks back over trailing digits, so nTemp ends at the start of the numeric suffix.
        while (nTemp > 0 && Character.isDigit(strOld.charAt(nTemp - 1))) {
            nTemp--;
        }
        if (nTemp == strOld.length()) {
            return strOld + "1";
        }
        String strHead = strOld.substring(0, nTemp);
        String strTail = strOld.substring(nTemp);
        // BigInteger avoids overflow on long digit runs, and the padding restores leading zeros:
        // "GJ0009" has tail "0009", which becomes 10 and then "0010". When the number outgrows the
        // width, "GJ99" simply becomes "GJ100".
        String strNum = new java.math.BigInteger(strTail).add(java.math.BigInteger.ONE).toString();
        while (strNum.length() < strTail.length()) {
            strNum = "0" + strNum;
        }
        return strHead + strNum;
    }
}
