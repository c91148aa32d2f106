/*
 * Holds two shared DecimalFormat instances, for one and two decimals, using half-up rounding and
 * US symbols so the decimal point is "." in any locale. For example, df1 formats 2.25 as "2.3" and
 * 2.24 as "2.2".
 */
package hc.acommon.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 数值显示格式：df1 保留 1 位小数，df2 保留 2 位小数（四舍五入，小数点为 "."）
 */
public class Util_Format {

    public static final DecimalFormat df1 = newFormat("0.0");
    public static final DecimalFormat df2 = newFormat("0.00");

    private static DecimalFormat newFormat(String pattern) {
        DecimalFormat df = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df;
    }
}
