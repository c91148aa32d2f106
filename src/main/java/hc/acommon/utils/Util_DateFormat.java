/*
 * Formats dates into the fixed patterns used across the app and checks whether a time string falls
 * within a range. Each call creates its own SimpleDateFormat, so no formatter instance is shared
 * between threads. getFileAddSpace only forwards to Bean_GangJinGJInfoOp.
 */
package hc.acommon.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import hc.gangjin.bean.Bean_GangJinGJInfoOp;

/**
 * 日期格式化。
 * dateFormat1、dateFormat5: yyyy-MM-dd HH:mm:ss（测试时间等，按字符串比较先后）
 * dateFormat2: yyyy-MM-dd HH:mm:ss SSS（应用的添加时间，按它排序）
 * dateFormat3: yyyy-MM-dd
 * dateFormat4: yyyy-MM-dd HH:mm（记录时间）
 * dateFormat6: yyyyMMddHHmmss（文件名）
 */
public class Util_DateFormat {

    private static Util_DateFormat mInstance;

    public static synchronized Util_DateFormat getInstance() {
        if (mInstance == null) {
            mInstance = new Util_DateFormat();
        }
        return mInstance;
    }

    private Util_DateFormat() {
    }

    private static String format(String pattern, Date date) {
        // Locale.CHINA fixes the formatting symbols whatever the device locale is. The device's
        // default time zone still applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public String dateFormat1(Date date) {
        return format("yyyy-MM-dd HH:mm:ss", date);
    }

    public String dateFormat2(Date date) {
        return format("yyyy-MM-dd HH:mm:ss SSS", date);
    }

    public String dateFormat3(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public String dateFormat4(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    public String dateFormat5(Date date) {
        return format("yyyy-MM-dd HH:mm:ss", date);
    }

    public String dateFormat6(Date date) {
        return format("yyyyMMddHHmmss", date);
    }

    /**
     * 仪器文件列表中的时间（每两位一段，如 "210305143020"）转为 "21/03/05 14:30:20"。
     */
    public static String getFileAddSpace(String str) {
        return Bean_GangJinGJInfoOp.getFileAddSpace(str);
    }

    /**
     * time 是否在 begin 与 end 之间（含两端），三者按 pattern 解析；解析失败时返回 false。
     */
    public static boolean isBeTweenBeforAndAfter(String time, String begin, String end, String pattern) {
        // SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
        // over instead of causing a ParseException.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            Date dTime = sdf.parse(time);
            Date dBegin = sdf.parse(begin);
            Date dEnd = sdf.parse(end);
            // Written as not-before and not-after so that both endpoints count as inside; a time
            // equal to begin or end returns true.
            return !dTime.before(dBegin) && !dTime.after(dEnd);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }
}
