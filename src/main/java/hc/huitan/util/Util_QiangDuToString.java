/*
 * Turns a strength value into display text by checking it against the limits from
 * Math_HTCalculate.getTuiDingQDJiZhi for the given curve and grade, index 0 being the lower and
 * index 1 the upper bound. Out-of-range values become "<limit" or ">limit", in-range values are
 * formatted with the shared Util_Format formats, and the device type string together with the
 * curve picks the format or symbol. Unusable values give "--".
 */
package hc.huitan.util;

import hc.acommon.utils.Util_Format;
import hc.huitan.constant.Const_HTTestPara;
import hc.huitan.math.Math_HTCalculate;

import java.text.DecimalFormat;

public class Util_QiangDuToString {


    public static String ceQuQiangDuToString(float qiangDu, byte qudu, byte binji, String type) {
        String sQiangDuInfo = "--";

        // -1000 and anything from 1000 up give "--"; NaN also ends as "--" because every
        // comparison with it is false.
        if (qiangDu != -1000 && qiangDu < 1000) {
            DecimalFormat df1 = Util_Format.df1;
            DecimalFormat df2 = Util_Format.df2;

            // Unlike tuiDingQiangDuToString, the out-of-range texts here end with a space.
            if (qiangDu < Math_HTCalculate.getInstance().getTuiDingQDJiZhi(qudu, binji)[0]) {
                // 小于最小值
                sQiangDuInfo = "<" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(qudu, binji)[0] + " ";
            } else if (qiangDu > Math_HTCalculate.getInstance().getTuiDingQDJiZhi(qudu, binji)[1]) {
                // 大于最大值
                sQiangDuInfo = ">" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(qudu, binji)[1] + " ";
            } else {
                // Device type judgeDevType[3] with curve HT20_QUXIAN_SHANDONG, or judgeDevType[0]
                // with either HT_QUXIAN_LIAO_NING curve, uses df2; every other combination uses
                // df1.
                if (type.contains(Const_HTTestPara.judgeDevType[3]) && qudu == Const_HTTestPara.HT20_QUXIAN_SHANDONG) {
                    sQiangDuInfo = df2.format(qiangDu) + "";
                } else if (type.contains(Const_HTTestPara.judgeDevType[0])
                        && (qudu == Const_HTTestPara.HT_QUXIAN_LIAO_NING_CHANG_LUAN || qudu == Const_HTTestPara.HT_QUXIAN_LIAO_NING_CHANG_SUI)) {
                    sQiangDuInfo = df2.format(qiangDu) + "";
                } else {
                    sQiangDuInfo = df1.format(qiangDu) + "";
                }

            }
        }
        return sQiangDuInfo;
    }


    public static String tuiDingQiangDuToString(float qiangDu, byte qudu, byte binji, String type) {
        String sQiangDuInfo = "--";
        DecimalFormat df1 = Util_Format.df1;
        // Values above 10000 carry a bound directly: 10015 becomes "<15.0" and 20060 becomes
        // ">60.0", since the float is concatenated as text; exactly 10000 gives "--".
        if (qiangDu < 10000) {
            if (qiangDu < Math_HTCalculate.getInstance().getTuiDingQDJiZhi(qudu, binji)[0]) {
                // 小于最小值
                sQiangDuInfo = "<" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(qudu, binji)[0];
            } else if (qiangDu > Math_HTCalculate.getInstance().getTuiDingQDJiZhi(qudu, binji)[1]) {
                // 大于最大值  ≥
                if (type.contains(Const_HTTestPara.judgeDevType[0])
                        && qudu == Const_HTTestPara.HT_QUXIAN_INDEX_GUANGDONG_BENGSONG) {
                    sQiangDuInfo = "≥" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(qudu, binji)[1];
                } else {
                    sQiangDuInfo = ">" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(qudu, binji)[1];
                }

            } else {
                if (qiangDu == Math_HTCalculate.getInstance().getTuiDingQDJiZhi(qudu, binji)[1]) {
                    if (type.contains(Const_HTTestPara.judgeDevType[0])
                            && qudu == Const_HTTestPara.HT_QUXIAN_INDEX_GUANGDONG_BENGSONG) {
                        sQiangDuInfo = "≥" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(qudu, binji)[1];
                    } else {
                        qiangDu = (float) Math_HTCalculate.getInstance().Carry(qiangDu, 1);
                        sQiangDuInfo = df1.format((qiangDu)) + "";
                    }
                } else {
                    // In-range values pass through Carry with 1 before df1 formats them.
                    qiangDu = (float) Math_HTCalculate.getInstance().Carry(qiangDu, 1);
                    sQiangDuInfo = df1.format((qiangDu)) + "";
                }
            }
        } else if (qiangDu > 10000 && (qiangDu < 20000)) {
            sQiangDuInfo = "<" + (qiangDu - 10000);
        } else if (qiangDu >= 20000) {
            sQiangDuInfo = ">" + (qiangDu - 20000);
        }
        return sQiangDuInfo;
    }
}
