/*
 * Singleton with no correction tables that passes fR and fTanHua to QuanGuoGF's non-pumped curve.
 */
package hc.huitan.math;

/**
 * 江苏省地方标准（2015，测区平均回弹值直接换算）
 * 本地区的测强曲线与修正表未录入：测区强度按全国统一测强曲线（QuanGuoGF，JGJ/T 23-2011）计算，修正表同 JGJ/T 23。
 */
public class JiangSu15GF {
    private static JiangSu15GF mInstance;

    public static JiangSu15GF getInstance() {
        if (mInstance == null) {
            mInstance = new JiangSu15GF();
        }
        return mInstance;
    }

    //计算测区强度：fR 回弹代表值，fTanHua 平均碳化深度
    public float calcQD(float fR, float fTanHua) {
        // Non-pumped formula: R 30 with d 0 gives about 23.34 before Carry.
        return QuanGuoGF.getInstance().calcQD(fR, fTanHua, false);
    }
}
