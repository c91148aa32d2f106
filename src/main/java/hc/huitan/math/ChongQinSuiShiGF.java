/*
 * Singleton that passes fR and fTanHua to QuanGuoGF's non-pumped curve; its fATB and fFTB are the
 * same array objects QuanGuoGF held at construction, so edits are shared.
 */
package hc.huitan.math;

/**
 * 重庆市地方标准（碎石）
 * 本地区的测强曲线与修正表未录入：测区强度按全国统一测强曲线（QuanGuoGF，JGJ/T 23-2011）计算，修正表同 JGJ/T 23。
 */
public class ChongQinSuiShiGF {
    private static ChongQinSuiShiGF mInstance;

    //角度修正表：同全国标准（JGJ/T 23-2011 附录 C）
    public float[][] fATB = QuanGuoGF.getInstance().fATB;
    //浇筑面修正表：同全国标准（JGJ/T 23-2011 附录 D）
    public float[][] fFTB = QuanGuoGF.getInstance().fFTB;

    public static ChongQinSuiShiGF getInstance() {
        if (mInstance == null) {
            mInstance = new ChongQinSuiShiGF();
        }
        return mInstance;
    }

    //计算测区强度：fR 回弹代表值，fTanHua 平均碳化深度
    public float calcQD(float fR, float fTanHua, byte Flag2) {
        // Carbonation over 6 mm is clamped: R 30 with d 8 gives about 14.23 before Carry.
        return QuanGuoGF.getInstance().calcQD(fR, fTanHua, false);
    }
}
