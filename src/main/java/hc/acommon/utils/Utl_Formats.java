/*
 * Single lazily created formatter that turns doubles into text with one or two decimals through
 * Util_Format's shared df1 and df2.
 */
package hc.acommon.utils;

/**
 * 数值转显示文本，格式同 Util_Format
 */
public class Utl_Formats {

    private static Utl_Formats mInstance;

    /**
     * Synchronized, so concurrent first calls still create one instance.
     */
    public static synchronized Utl_Formats getInstance() {
        if (mInstance == null) {
            mInstance = new Utl_Formats();
        }
        return mInstance;
    }

    private Utl_Formats() {
    }

    /** 保留 1 位小数 */
    public String Format_01F(double value) {
        return Util_Format.df1.format(value);
    }

    /** 保留 2 位小数 */
    public String Format_02F(double value) {
        return Util_Format.df2.format(value);
    }
}
