package hc.huitan.math;

/**
 * 全国统一测强曲线，JGJ/T 23-2011《回弹法检测混凝土抗压强度技术规程》。
 */
public class QuanGuoGF {
    private static QuanGuoGF mInstance;

    /**
     * 非水平方向检测时的回弹值修正值，JGJ/T 23-2011 附录 C（行：Rmα 20~50；列：+90°、+60°、+45°、+30°、
     * 0°、-30°、-45°、-60°、-90°）；
     * AnHuiGF 里已是这张表。
     */
    public float[][] fATB = AnHuiGF.getInstance().fATB;

    /**
     * 不同浇筑面的回弹值修正值，JGJ/T 23-2011 附录 D（行：Rm 20~50；列：侧面、表面、底面）；
     * ChengDuGF 里已是这张表。
     */
    public float[][] fFTB = ChengDuGF.getInstance().fFTB;

    public static QuanGuoGF getInstance() {
        if (mInstance == null) {
            mInstance = new QuanGuoGF();
        }
        return mInstance;
    }

    /**
     * 计算测区强度（JGJ/T 23-2011 附录 A、B 换算表所依据的回归式）：
     * 非泵送混凝土 f = 0.025·R^2.0108·10^(-0.0358·d)；
     * 泵送混凝土   f = 0.034488·R^1.9400·10^(-0.0173·d)。
     * 碳化深度为负时返回 -1000，大于 6 mm 时按 6 mm 计。
     * @param fR 回弹代表值（已作角度、浇筑面修正）
     * @param fTanHua 平均碳化深度 mm
     * @param Flag2 曲线号
     * @param Type 1:泵送
     */
    public float calcQD(float fR, float fTanHua, byte Flag2, byte Type) {
        return calcQD(fR, fTanHua, Type == 1);
    }

    public float calcQD(float fR, float fTanHua, boolean bBengSong) {
        if (fTanHua < 0) {
            return -1000f;
        }
        if (fTanHua > 6) {
            fTanHua = 6;
        }
        double dQD;
        if (bBengSong) {
            dQD = 0.034488 * Math.pow(fR, 1.94) * Math.pow(10, -0.0173 * fTanHua);
        } else {
            dQD = 0.025 * Math.pow(fR, 2.0108) * Math.pow(10, -0.0358 * fTanHua);
        }
        return (float) Math_HTCalculate.getInstance().Carry(dQD, 1);
    }
}
