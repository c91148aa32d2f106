/*
 * Performs the same per-area corrections, carbonation averaging and strength assessment as the 450
 * variant, but for the HT550_* project codes, with more per-code variation. For some codes the
 * angle and perimeter corrections come from Math_HTCalculate's CalcAngleXZVal and CalcFacetXZVal,
 * using tables held by the ShangHai550GF and AnHui550GF singletons. getfQD chooses among power-law
 * and exponential curves. Some curves also depend on the mean carbonation, or on a representative
 * rebound value built from angle, qx and dx. calcTuiDingQD then pools the per-area strengths,
 * writes its results into HuiTanGJInfo, and checks them against the per-code limits from
 * getTuiDingQDJiZhi.
 */
package hc.huitan.math;

import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;

import java.util.ArrayList;
import java.util.List;

public class Math_HTCalculate_550S {

    private static Math_HTCalculate_550S mInstance = null;
    /**
     * Lazily builds one shared instance, so every caller sees the same m_HTDataList.
     */
    public static Math_HTCalculate_550S getInstance() {
        if(mInstance == null) {
            mInstance = new Math_HTCalculate_550S();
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
        // Six codes have no angle correction (0). Shanghai and Anhui derive it from the mean
        // angle, the number of readings and their own fATB table, and other codes keep the raw
        // sAngle. Every branch then passes through Carry with one digit.
        switch (mProjectCode) {
            case Const_HTTestPara.HT550_QUXIAN_TONG_YI:
            case Const_HTTestPara.HT550_QUXIAN_SHAN_DONG:
            case Const_HTTestPara.HT550_QUXIAN_FU_JIAN:
            case Const_HTTestPara.HT550_QUXIAN_SI_CHUAN:
            case Const_HTTestPara.HT550_QUXIAN_SHAN_XI:
            case Const_HTTestPara.HT550_QUXIAN_LAN_ZHOU:
                fAngle = 0;
                break;
            case Const_HTTestPara.HT550_QUXIAN_SHANG_HAI:
                fAngle = Math_HTCalculate.getInstance().CalcAngleXZVal(angleValue, nCeLiang, ShangHai550GF.getInstance().fATB);
                break;
            case Const_HTTestPara.HT550_QUXIAN_AN_HUI:
                fAngle = Math_HTCalculate.getInstance().CalcAngleXZVal(angleValue, nCeLiang, AnHui550GF.getInstance().fATB);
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
        // Only Shanghai gets a perimeter correction, from the mean diameter and its fFTB table.
        // Unlike the angle case, Anhui gets 0 here, and unknown codes keep sZhouChang.
        switch (mProjectCode) {
            case Const_HTTestPara.HT550_QUXIAN_TONG_YI:
            case Const_HTTestPara.HT550_QUXIAN_SHAN_DONG:
            case Const_HTTestPara.HT550_QUXIAN_FU_JIAN:
            case Const_HTTestPara.HT550_QUXIAN_AN_HUI:
            case Const_HTTestPara.HT550_QUXIAN_SI_CHUAN:
            case Const_HTTestPara.HT550_QUXIAN_SHAN_XI:
            case Const_HTTestPara.HT550_QUXIAN_LAN_ZHOU:
                fFacet = 0;
                break;
            case Const_HTTestPara.HT550_QUXIAN_SHANG_HAI:
                fFacet = Math_HTCalculate.getInstance().CalcFacetXZVal(diamValue, nCeLiang, ShangHai550GF.getInstance().fFTB);
                break;
            default:
                fFacet = sZhouChang;
                break;
        }
        fFacet = Math_HTCalculate.getInstance().Carry(fFacet, 1);
        return fFacet;
    }

    /**
     * 功    能：计算强度曲线
     *
     * @param aveBL 测区平均回弹值
     * @param avgTanH 测区平均碳化值
     * @param projectCode 工程代码
     * @param angle 代表值计算参数
     * @param qx 代表值计算参数
     * @param dx 代表值计算参数
     * @return 测区强度
     */
    public float getfQD(float aveBL, float avgTanH, byte projectCode, byte angle, byte qx, byte dx) {

        // The result stays -1000 for unknown codes, and for the three carbonation-based curves
        // when avgTanH is negative. calcTanHuaAvg reports -1 when no depth is usable, which
        // triggers that case. calcTuiDingQD treats -1000 as invalid.
        float fQD = -1000.0f;
        switch (projectCode) {
            case Const_HTTestPara.HT550_QUXIAN_TONG_YI:
                fQD = (float) Math_HTCalculate.getInstance().Carry(Math.pow(aveBL, 0.8889999985694885) * 2.5124599933624268, 1);
                break;
            case Const_HTTestPara.HT550_QUXIAN_SHAN_DONG:
                fQD = (float) Math_HTCalculate.getInstance().Carry(Math.pow(aveBL, 0.7717000246047974) * 3.7660999298095703, 1);
                break;
            case Const_HTTestPara.HT550_QUXIAN_SHANG_HAI:
                // Shanghai feeds its curve with the representative value from calcHTDaiBiaoVal,
                // built from aveBL and the angle, qx and dx arguments, instead of aveBL itself.
                fQD = (float) Math_HTCalculate.getInstance().Carry(Math.pow(Math_HTCalculate.getInstance().calcHTDaiBiaoVal(aveBL, projectCode, angle, qx, dx), 1.1799999475479126) * 0.9190000295639038, 1);
                break;
            case Const_HTTestPara.HT550_QUXIAN_FU_JIAN:
                fQD = (float) Math_HTCalculate.getInstance().Carry(Math.pow(aveBL, 0.9023000001907349) * 2.412100076675415, 1);
                break;
            case Const_HTTestPara.HT550_QUXIAN_AN_HUI:
                // This curve needs a known carbonation. The early return skips Carry and keeps
                // -1000.
                if (avgTanH < 0) return fQD;
                // The exponent rises with the representative rebound value and falls with
                // carbonation, so deeper carbonation gives a lower strength.
                fQD = (float) Math_HTCalculate.getInstance().Carry(Math.pow(2.718280076980591, Math_HTCalculate.getInstance().calcHTDaiBiaoVal(aveBL, projectCode, angle, qx, dx) * 0.021f - 0.051f * avgTanH) * 32.4921989440918, 1);
                break;
            case Const_HTTestPara.HT550_QUXIAN_SI_CHUAN:
                if (avgTanH < 0) return fQD;
                // 碳化值超过2时按2计算
                if(avgTanH > 2)
                    avgTanH = 2;
                // Because of the cap, a carbonation of 3.5 is treated as 2, so the factor
                // 10^(-0.02354 × carbonation) never drops below its value at 2.
                fQD = (float) Math_HTCalculate.getInstance().Carry(Math.pow(aveBL, 1.5651999711990356) * 0.24400000274181366 * Math.pow(10, avgTanH * -0.02354f), 1);
                break;
            case Const_HTTestPara.HT550_QUXIAN_SHAN_XI:
                // Shanxi's strength comes straight from ShanXi550GF.calcQD and is not passed
                // through Carry here.
                fQD = ShanXi550GF.getInstance().calcQD(aveBL);
                break;
            case Const_HTTestPara.HT550_QUXIAN_LAN_ZHOU:
                // Uses the same guard as Anhui: a negative carbonation leaves the -1000 sentinel.
                if (avgTanH < 0) return fQD;
                fQD = (float) Math_HTCalculate.getInstance().Carry(Math.pow(aveBL, 0.7396799921989441) * 3.950364112854004 * Math.pow(10, -0.012096f * avgTanH), 1);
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
        // Returns early on null without resetting HuiTanGJInfo, leaving the previous assessment in
        // place.
        if (tempHuiTanArrays == null) return;

        /****************************** 清零相关帖弹值 **********************************/
        m_HTDataList.clear();

        int tlen = tempHuiTanArrays.size();

        // 任一测区强度无效或超出范围时，不进行推定
        int HuiTanFlag = 0;
        // Rejects the whole set at the first area whose strength is the -1000 sentinel or at least
        // 1000. One bad area means no assessment at all.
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

        // All four outputs, including the minimum, get -1000, so no partial result remains
        // visible.
        if(HuiTanFlag == 1)
        {
            HuiTanGJInfo.getInstance().setFQDPingJun(-1000.0f);
            HuiTanGJInfo.getInstance().setFQDMin(-1000.0f);
            HuiTanGJInfo.getInstance().setFQDBiaoCha(-1000.0f);
            HuiTanGJInfo.getInstance().setFQDTsDing(-1000.0f);
            return;
        }

        tlen = m_HTDataList.size();
        // An empty input list arrives here with nothing copied.
        if(tlen < 1) {
            HuiTanGJInfo.getInstance().setFQDPingJun(-1000.0f);
            HuiTanGJInfo.getInstance().setFQDMin(-1000.0f);
            HuiTanGJInfo.getInstance().setFQDBiaoCha(-1000.0f);
            HuiTanGJInfo.getInstance().setFQDTsDing(-1000.0f);
            return;
        }

        double avgB = 0.0;           //平均值
        double minB = 100000;        //最小值

        double Val1 = 0.0;           //相加和
        double Val = -1.0;           //最大值

        // A single pass collects the sum, the smallest and the largest strength. The largest is
        // used only for the upper-limit test.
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
        avgB = Math_HTCalculate.getInstance().Carry(avgB, 1);
        HuiTanGJInfo.getInstance().setFQDPingJun((float)avgB);
        HuiTanGJInfo.getInstance().setFQDMin((float)minB);

        double sd2 = 0.0;
        // With two or more areas, computes the sample deviation around the carried mean, carried
        // to two digits. For example, strengths 60, 62 and 64 give mean 62.0 and deviation sqrt((4
        // + 0 + 4) / 2) = 2.00.
        if (tlen > 1) {
            for (int ti = 0; ti < tlen; ti++) {
                sd2 += Math.pow(m_HTDataList.get(ti).fCeQuQiangDu - avgB, 2);
            }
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
        // Example with Shanghai's limits of 50..85: a set with minimum 48.0 fails. The estimate
        // becomes 48.0, while the mean and deviation become -1000.
        if((minB < QDJiZhi[0]) || (Val > QDJiZhi[1])) {//进行限定判断，输出-1000，并且推定强度输出最小的强度值
            HuiTanGJInfo.getInstance().setFQDPingJun(-1000.0f);
            HuiTanGJInfo.getInstance().setFQDBiaoCha(-1000.0f);
            HuiTanGJInfo.getInstance().setFQDTsDing((float)minB);
            return;
        }
        else {
            // Ten areas is the cut-off. Below it the minimum is the estimate; from ten on, the
            // estimate is mean - 1.645 × deviation, carried to one digit.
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
        // Returns a fresh [lower, upper] pair. Shanxi's lower limit is 60.1 rather than a whole
        // number, and unrecognised codes get 60..80.
        float [] QDJiZhi = new float[2];
        switch (projectCode) {
            case Const_HTTestPara.HT550_QUXIAN_TONG_YI:
                QDJiZhi[0] = 60;
                QDJiZhi[1] = 80;
                break;
            case Const_HTTestPara.HT550_QUXIAN_SHAN_DONG:
                QDJiZhi[0] = 60;
                QDJiZhi[1] = 80;
                break;
            case Const_HTTestPara.HT550_QUXIAN_SHANG_HAI:
                QDJiZhi[0] = 50;
                QDJiZhi[1] = 85;
                break;
            case Const_HTTestPara.HT550_QUXIAN_FU_JIAN:
                QDJiZhi[0] = 50;
                QDJiZhi[1] = 90;
                break;
            case Const_HTTestPara.HT550_QUXIAN_AN_HUI:
                QDJiZhi[0] = 60;
                QDJiZhi[1] = 90;
                break;
            case Const_HTTestPara.HT550_QUXIAN_SI_CHUAN:
                QDJiZhi[0] = 50;
                QDJiZhi[1] = 100;
                break;
            case Const_HTTestPara.HT550_QUXIAN_SHAN_XI:
                QDJiZhi[0] = 60.1f;
                QDJiZhi[1] = 90;
                break;
            case Const_HTTestPara.HT550_QUXIAN_LAN_ZHOU:
                QDJiZhi[0] = 40;
                QDJiZhi[1] = 80;
                break;
            default:
                QDJiZhi[0] = 60;
                QDJiZhi[1] = 80;
                break;
        }
        return QDJiZhi;
    }

    /**
     * 功    能：计算测区碳化系数
     *
     * @param tHArray 评定区碳化值数组
     * @return 测区碳化系数
     */
    public float calcTanHuaAvg(float[] tHArray) {
        if(tHArray == null)
            return -1;
        // Reads only the first length - 1 entries, so the last element never enters the average.
        // An empty or single-element array returns -1.
        int tlen = tHArray.length - 1;

        int el = 0;
        float tAvg = 0;
        for (int ti = 0; ti < tlen; ti++) {
            // Negative depths are left out of both the sum and the count.
            if(tHArray[ti] >= 0) {
                tAvg += tHArray[ti];
                el++;
            }
        }
        if(el == 0)
            return -1;

        tAvg = tAvg / el;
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

        // The truncating cast gives whole hundredths, which the steps below round to multiples of
        // 0.5.
        int ah = (int) (avgTanH * 100);
        //碳化深度平均值修约
        int tmp = ah % 50;
        // A remainder of exactly 25 rounds to the even multiple of 50. For example, 1.75 -> 175 ->
        // 200, which is even, giving 2.0. But 1.25 -> 150, which is odd, so it goes back to 100,
        // giving 1.0.
        if (tmp == 25) {
            //判断奇偶数
            ah += 25;
            int oe = (ah / 50) % 2;
            //为奇数时，变为偶数
            if (oe != 0) {
                ah -= 50;
            }
        } else if (tmp > 25) {
            // Above the midpoint rounds up to the next 50, e.g. 2.875 -> 287 -> 300 -> 3.0.
            ah = ah + 50 - tmp;
        }
        else
        {
            // Below the midpoint drops the remainder, e.g. 2.625 -> 262 -> 250 -> 2.5.
            ah -= tmp;
        }

        avgTanH = (float)(ah / 100.0);
        return avgTanH;
    }

    /*********************************** 数据缓存  ************************************/
    List<Bean_HuiTanInfo> m_HTDataList = new ArrayList<Bean_HuiTanInfo>();

}
