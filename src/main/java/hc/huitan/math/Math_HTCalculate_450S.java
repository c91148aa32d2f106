/*
 * Turns rebound readings into concrete strength results for the HT450_* project codes: per-area
 * angle and perimeter corrections, a carbonation mean rounded to half steps, a strength curve
 * chosen by project code, and an assessment over all areas. calcTuiDingQD reads the per-area
 * strengths already stored in each Bean_HuiTanInfo.fCeQuQiangDu. It writes the mean, minimum,
 * standard deviation and estimated strength into the shared HuiTanGJInfo singleton instead of
 * returning them. The value -1000 is the "no result" sentinel, both as input to that step and as
 * its output. One lazily created instance serves all callers, and its m_HTDataList buffer is
 * cleared and refilled on every assessment.
 */
package hc.huitan.math;

import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;

import java.util.ArrayList;
import java.util.List;

public class Math_HTCalculate_450S {

    private static Math_HTCalculate_450S mInstance = null;
    /**
     * Creates the instance on the first call and returns the same object afterwards, so every
     * caller shares m_HTDataList.
     */
    public static Math_HTCalculate_450S getInstance() {
        if(mInstance == null) {
            mInstance = new Math_HTCalculate_450S();
        }
        return mInstance;
    }

    /**
     * 描述：倾角计算
     *
     * @param angleValue 角度均值
     * @param sAngle 原始角度值
     * @param nCeLiang 测量数据个数
     * @param mProjectCode 工程代码
     */
    public float getfAngleXZ(float angleValue, float sAngle, short nCeLiang,byte mProjectCode) {

        float fAngle = 0;
        // Both HT450 curve codes give an angle correction of 0, and any other code passes the raw
        // sAngle through. Every branch then goes through Carry with one digit.
        switch (mProjectCode) {
            case Const_HTTestPara.HT450_QUXIAN_TONG_YI:
                fAngle = 0;
                break;
            case Const_HTTestPara.HT450_QUXIAN_CHONG_QIN:
                fAngle = 0;
                break;
            default:
                fAngle = sAngle;
                break;
        }
        fAngle = (float) Math_HTCalculate.getInstance().Carry(fAngle, 1);
        return fAngle;
    }

    /**
     * 描述：周长计算
     *
     * @param diamValue 直径均值
     * @param sZhouChang 原始周长值
     * @param nCeLiang 测量数据个数
     * @param mProjectCode 工程代码
     */
    public double getdFacetXZ(float diamValue, double sZhouChang, short nCeLiang,byte mProjectCode) {
        double fFacet = 0;
        // Uses the same selection as the angle correction: the two HT450 curve codes give 0, and
        // other codes keep sZhouChang.
        switch (mProjectCode) {
            case Const_HTTestPara.HT450_QUXIAN_TONG_YI:
                fFacet = 0;
                break;
            case Const_HTTestPara.HT450_QUXIAN_CHONG_QIN:
                fFacet = 0;
                break;
            default:
                fFacet = sZhouChang;
                break;
        }
        fFacet = Math_HTCalculate.getInstance().Carry(fFacet, 1);
        return fFacet;
    }

    /**
     * 功    能：计算测区碳化系数
     *
     * @param tHArray 评定区碳化值数组
     * @return 测区碳化系数
     */
    public float calcTanHuaAvg(float[] tHArray) {
        // A null array gives -1, the same marker returned when no entry is usable.
        if(tHArray == null)
            return -1;
        // The loop stops before length - 1, so the last element never enters the average. An empty
        // or single-element array therefore ends with el == 0 and returns -1.
        int tlen = tHArray.length - 1;

        int el = 0;
        float tAvg = 0;
        for (int ti = 0; ti < tlen; ti++) {
            // Negative entries are left out of both the sum and the count, so they do not pull the
            // mean down.
            if(tHArray[ti] >= 0) {
                tAvg += tHArray[ti];
                el++;
            }
        }
        if(el == 0)
            return -1;

        tAvg = tAvg / el;
        // Carry with 2 digits runs before the half-step rounding in tanHuaAvgXiuYue, which works
        // on whole hundredths.
        tAvg = (float) Math_HTCalculate.getInstance().Carry(tAvg, 2);
        tAvg = tanHuaAvgXiuYue(tAvg);
        return tAvg;
    }

    /**
     * 功    能：碳化系数修约
     *
     * @param avgTanH 碳化系数
     * @return 碳化系数修约
     */
    public float tanHuaAvgXiuYue(float avgTanH) {

        // The cast truncates to hundredths, so 0.875 becomes 87, not 88.
        int ah = (int) (avgTanH * 100);
        //碳化深度平均值修约
        int tmp = ah % 50;
        // Rounds to a multiple of 50 hundredths (0.5). A remainder of exactly 25 goes to whichever
        // neighbour is an even multiple of 50: 1.25 -> 125 -> 150, which is odd, so it drops to
        // 100, giving 1.0. Likewise 0.75 -> 100 stays at 1.0.
        if (tmp == 25) {
            //判断奇偶数
            ah += 25;
            int oe = (ah / 50) % 2;
            //为奇数时，变为偶数
            if (oe != 0) {
                ah -= 50;
            }
        } else if (tmp > 25) {
            // A remainder above 25 rounds up: 87 has remainder 37, so 87 + 50 - 37 = 100, giving
            // 1.0.
            ah = ah + 50 - tmp;
        }
        else
        {
            // A remainder below 25 rounds down, e.g. 62 -> 50 -> 0.5.
            ah -= tmp;
        }

        avgTanH = (float)(ah / 100.0);
        return avgTanH;
    }

    /**
     * 功    能：计算强度曲线
     *
     * @param aveBL 测区平均回弹值
     * @param projectCode 工程代码
     * @return 测区强度
     */
    public float getfQD(float aveBL, byte projectCode) {

        // Codes without a curve keep -1000, and calcTuiDingQD rejects the whole set when it meets
        // that value.
        float fQD = -1000.0f;
        switch (projectCode) {
            case Const_HTTestPara.HT450_QUXIAN_TONG_YI:
                // Example: aveBL 40 gives 30 - 7.83 + 12.64 = 34.81 before Carry.
                fQD = 0.75f * aveBL - 7.83f + 0.0079f * aveBL * aveBL;
                fQD = (float) Math_HTCalculate.getInstance().Carry(fQD, 1);
                break;
            case Const_HTTestPara.HT450_QUXIAN_CHONG_QIN:
                fQD = 0.0149f * aveBL * aveBL - 0.45f * aveBL + 39.8f;
                fQD = (float) Math_HTCalculate.getInstance().Carry(fQD, 1);
                break;
            case Const_HTTestPara.HT450_QUXIAN_GUANGD_DIBIAO:
                fQD = (float) Math_HTCalculate.getInstance().Carry(2.376f * aveBL - 49.52 - 0.006022f * aveBL * aveBL, 1);
                break;
            default:
                break;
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
        // A null list returns without touching HuiTanGJInfo, so the earlier results remain there.
        if (tempHuiTanArrays == null) return;

        /****************************** 清零相关帖弹值 **********************************/
        m_HTDataList.clear();

        int tlen = tempHuiTanArrays.size();

        // 任一测区强度无效或超出范围时，不进行推定
        int HuiTanFlag = 0;
        // The first -1000 sentinel or any strength of 1000 or more stops the scan. Entries already
        // copied stay in m_HTDataList but are not used.
        for (int ti = 0; ti < tlen; ti++) {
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

        // An empty input list reaches this check and gets the same four -1000 outputs.
        tlen = m_HTDataList.size();
        if(tlen < 1) {
            HuiTanGJInfo.getInstance().setFQDPingJun(-1000.0f);
            HuiTanGJInfo.getInstance().setFQDMin(-1000.0f);
            HuiTanGJInfo.getInstance().setFQDBiaoCha(-1000.0f);
            HuiTanGJInfo.getInstance().setFQDTsDing(-1000.0f);
            return;
        }

        double avgB = 0.0;           //平均值
        // Starts above every accepted strength (all are below 1000), so the first entry always
        // replaces it.
        double minB = 100000;        //最小值

        double Val1 = 0.0;           //相加和
        double Val = -1.0;           //最大值

        for (int ti = 0; ti < tlen; ti++) {
            double fb = m_HTDataList.get(ti).fCeQuQiangDu;
            Val1 = Val1 + fb;

            if (minB > fb) {
                minB = fb;
            }
            if (Val < fb) {
                Val = fb;
            }
        }

        avgB = Val1 / tlen;
        // The mean is carried to one digit before the deviation below uses it, so the deviation is
        // measured from the carried mean.
        avgB = Math_HTCalculate.getInstance().Carry(avgB, 1);
        HuiTanGJInfo.getInstance().setFQDPingJun((float)avgB);
        HuiTanGJInfo.getInstance().setFQDMin((float)minB);

        double sd2 = 0.0;
        if (tlen > 1) {
            for (int ti = 0; ti < tlen; ti++) {
                sd2 += Math.pow(m_HTDataList.get(ti).fCeQuQiangDu - avgB, 2);
            }
            // Sample standard deviation, dividing by n - 1. With one area the value is -1000, but
            // that value can never reach the 1.645 formula, which needs at least 10 areas.
            sd2 = sd2 / (tlen - 1);
            sd2 = Math.sqrt(sd2);
            sd2 = Math_HTCalculate.getInstance().Carry(sd2, 2);
            HuiTanGJInfo.getInstance().setFQDBiaoCha((float)sd2);
        } else
        {
            sd2 = -1000.0;
            HuiTanGJInfo.getInstance().setFQDBiaoCha((float)sd2);
        }

        float [] QDJiZhi = getTuiDingQDJiZhi(projectCode);
        // The raw minimum and maximum are tested against the limits. When out of range, FQDMin
        // stays as set, the mean and deviation are blanked, and the minimum is reported as the
        // estimate.
        if((minB < QDJiZhi[0]) || (Val > QDJiZhi[1])) {//进行限定判断，输出-1000，并且推定强度输出最小的强度值
            HuiTanGJInfo.getInstance().setFQDPingJun(-1000.0f);
            HuiTanGJInfo.getInstance().setFQDBiaoCha(-1000.0f);
            HuiTanGJInfo.getInstance().setFQDTsDing((float)minB);
            return;
        }
        else {
            // Below 10 areas the minimum is the estimate. From 10 areas on, the estimate is mean -
            // 1.645 × deviation, e.g. 35.0 - 1.645 × 2.00 = 31.71 before Carry.
            if (tlen < 10)
            {
                HuiTanGJInfo.getInstance().setFQDTsDing((float)minB);
            }

            else {
                double fQDTuiDing = avgB - 1.645f * sd2;
                fQDTuiDing = Math_HTCalculate.getInstance().Carry(fQDTuiDing, 1);
                HuiTanGJInfo.getInstance().setFQDTsDing((float)fQDTuiDing);
            }
            return;
        }
    }


    /**
     * 功    能：获取推定强度上下限
     *
     * @param projectCode 工程代码
     */
    public float[] getTuiDingQDJiZhi(byte projectCode) {
        // Builds a new [lower, upper] array on each call; unknown codes fall back to the same
        // 20..110 as HT450_QUXIAN_TONG_YI.
        float [] QDJiZhi = new float[2];
        switch (projectCode) {
            case Const_HTTestPara.HT450_QUXIAN_TONG_YI:
                QDJiZhi[0] = 20;
                QDJiZhi[1] = 110;
                break;
            case Const_HTTestPara.HT450_QUXIAN_CHONG_QIN:
                QDJiZhi[0] = 50;
                QDJiZhi[1] = 80;
                break;
            case Const_HTTestPara.HT450_QUXIAN_GUANGD_DIBIAO:
                QDJiZhi[0] = 60;
                QDJiZhi[1] = 90;
                break;
            default:
                QDJiZhi[0] = 20;
                QDJiZhi[1] = 110;
                break;
        }
        return QDJiZhi;
    }

    /*********************************** 数据缓存  ************************************/
    List<Bean_HuiTanInfo> m_HTDataList = new ArrayList<Bean_HuiTanInfo>();

}
