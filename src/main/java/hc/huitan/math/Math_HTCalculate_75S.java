/*
 * Computes strength from the HT75 curves and assesses a set of per-area strengths, writing the
 * results into the shared HuiTanGJInfo singleton. getfQD turns a mean rebound value into a
 * per-area strength, or -1000. calcTuiDingQD pools the values in each Bean_HuiTanInfo.fCeQuQiangDu
 * and checks them against the fixed 6..30 limits from getTuiDingQDJiZhi. It then derives the mean,
 * the deviation and an estimated strength. Unlike the 450 and 550 variants, an out-of-range set
 * gets no estimate at all, and the estimate depends on the ratio of deviation to mean rather than
 * on the number of areas.
 */
package hc.huitan.math;

import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;

import java.util.ArrayList;
import java.util.List;

public class Math_HTCalculate_75S {

    private static Math_HTCalculate_75S mInstance = null;
    /**
     * One lazily created instance serves all callers, so m_HTDataList is shared between calls.
     */
    public static Math_HTCalculate_75S getInstance() {
        if(mInstance == null) {
            mInstance = new Math_HTCalculate_75S();
        }
        return mInstance;
    }

    /**
     * 功    能：计算强度曲线
     *
     * @param aveBL 测区平均回弹值
     * @param projectType 工程类型
     * @param projectCode 工程代码
     * @return 测区强度
     */
    public float getfQD(float aveBL,byte projectType, byte projectCode) {

        float fQD = -1000.0f;
        // Only the HT75_QUXIAN_TONGYI type has curves. projectCode 0 picks the quadratic, 1 picks
        // the power curve, and anything else returns -1000. Example for code 0: aveBL 30 gives 18
        // - 13.5 + 1.25 = 5.75 before Carry.
        if(projectType == Const_HTTestPara.HT75_QUXIAN_TONGYI) {
            switch (projectCode) {
                case 0:
                    fQD = (float) Math_HTCalculate.getInstance().Carry(2 * Math.pow(10, -2) * Math.pow(aveBL, 2) - 0.45 * aveBL + 1.25, 1);
                    break;
                case 1:
                    fQD = (float) Math_HTCalculate.getInstance().Carry(Math.pow(10, -3) * 1.7 * Math.pow(aveBL, 2.48), 1);
                    break;
            }
        }
        return fQD;
    }

    /**
     * 功    能：计算推定强度和评定指标
     *
     * @param tempHuiTanArrays 计算数组
     * @param projectCode 工程代码
     */
    public void calcTuiDingQD(List<Bean_HuiTanInfo> tempHuiTanArrays, byte projectCode) {
        if (tempHuiTanArrays == null) return;

        /****************************** 清零相关帖弹值 **********************************/
        m_HTDataList.clear();

        int tlen = tempHuiTanArrays.size();

        // 任一测区强度无效或超出范围时，不进行推定
        int HuiTanFlag = 0;
        for (int ti = 0; ti < tlen; ti++) {
            // Any sentinel, or any value of 1000 or more, aborts the assessment with all outputs
            // at -1000.
            if (tempHuiTanArrays.get(ti).fCeQuQiangDu != -1000.0f) {
                if (tempHuiTanArrays.get(ti).fCeQuQiangDu < 1000.0f) {
                    m_HTDataList.add(tempHuiTanArrays.get(ti));
                } else {
                    HuiTanFlag = 1;
                    break;
                }
            }else
            {
                HuiTanFlag = 1;
                break;
            }
        }

        if(HuiTanFlag == 1)
        {
            HuiTanGJInfo.getInstance().setFQDPingJun(-1000.0f);
            HuiTanGJInfo.getInstance().setFQDMin(-1000.0f);
            HuiTanGJInfo.getInstance().setFQDBiaoCha(-1000.0f);
            HuiTanGJInfo.getInstance().setFQDTsDing(-1000.0f);
            return;
        }

        tlen = m_HTDataList.size();
        if(tlen < 1) {
            HuiTanGJInfo.getInstance().setFQDPingJun(-1000.0f);
            HuiTanGJInfo.getInstance().setFQDMin(-1000.0f);
            HuiTanGJInfo.getInstance().setFQDBiaoCha(-1000.0f);
            HuiTanGJInfo.getInstance().setFQDTsDing(-1000.0f);
            return;
        }

        double avgB = 0.0;           //平均值
        // The minimum and maximum are floats here, compared directly with the float strengths.
        float minB = 100000;        //最小值

        double Val1 = 0.0;          //相加和
        float Val = -1.0f;          //最大值

        for (int ti = 0; ti < tlen; ti++) {
            float fb = m_HTDataList.get(ti).fCeQuQiangDu;
            Val1 = Val1 + fb;

            if (minB > fb) {
                minB = fb;
            }
            if (Val < fb) {
                Val = fb;
            }
        }
        // FQDMin is written before the range test, so it survives even when the set is rejected.
        HuiTanGJInfo.getInstance().setFQDMin(minB);

        float [] QDJiZhi = getTuiDingQDJiZhi(projectCode);
        // In an accepted set every strength is at least 6. The mean below is therefore at least 6,
        // and sd2 / avgB never divides by zero.
        if((minB < QDJiZhi[0]) || (Val > QDJiZhi[1])) {//进行限定判断，超出范围时输出-1000
            HuiTanGJInfo.getInstance().setFQDPingJun(-1000.0f);
            HuiTanGJInfo.getInstance().setFQDBiaoCha(-1000.0f);
            HuiTanGJInfo.getInstance().setFQDTsDing(-1000.0f);
            return;
        }
        else {
            avgB = Val1 / tlen;
            avgB = Math_HTCalculate.getInstance().Carry(avgB, 1);
            HuiTanGJInfo.getInstance().setFQDPingJun((float)avgB);

            double sd2 = 0.0;
            if (tlen > 1) {
                for (int ti = 0; ti < tlen; ti++) {
                    sd2 += Math.pow(m_HTDataList.get(ti).fCeQuQiangDu - avgB, 2);
                }
                sd2 = sd2 / (tlen - 1);
                sd2 = Math.sqrt(sd2);
                sd2 = Math_HTCalculate.getInstance().Carry(sd2, 2);
                HuiTanGJInfo.getInstance().setFQDBiaoCha((float)sd2);

                // A coefficient of variation above 0.21 falls back to the minimum; for example,
                // mean 20.0 with deviation 5.00 gives 0.25. Otherwise the estimate is mean - 1.8 ×
                // deviation, e.g. 20.0 - 1.8 × 3.00 = 14.6, carried to two digits.
                if (sd2 / avgB > 0.21f) {
                    HuiTanGJInfo.getInstance().setFQDTsDing(minB);
                } else {
                    double aa = avgB - 1.8f * sd2;
                    aa = Math_HTCalculate.getInstance().Carry(aa, 2);
                    HuiTanGJInfo.getInstance().setFQDTsDing((float)aa);
                }
            }
            else
            {
                // A single area has no deviation, so both the deviation and the estimate are -1000
                // while the mean stays set.
                HuiTanGJInfo.getInstance().setFQDBiaoCha(-1000.0f);
                HuiTanGJInfo.getInstance().setFQDTsDing(-1000.0f);
            }
        }
    }

    /**
     * 功    能：获取推定强度上下限
     *
     * @param projectCode 工程代码
     */
    public float[] getTuiDingQDJiZhi(byte projectCode) {
        float [] QDJiZhi = new float[2];
        // Both branches give 6..30, so the limits do not depend on projectCode.
        if(projectCode != Const_HTTestPara.HT75_QUXIAN_TONGYI)
        {
            QDJiZhi[0] = 6;
            QDJiZhi[1] = 30;
        }
        else {
            QDJiZhi[0] = 6;
            QDJiZhi[1] = 30;
        }
        return QDJiZhi;
    }

    /*********************************** 数据缓存  ************************************/
    List<Bean_HuiTanInfo> m_HTDataList = new ArrayList<Bean_HuiTanInfo>();

}
