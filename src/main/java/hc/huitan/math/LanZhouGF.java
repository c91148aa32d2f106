/*
 * Singleton with no correction tables; calcQD forwards to QuanGuoGF's non-pumped curve.
 */
package hc.huitan.math;

/**
 * 兰州市地方标准（测区平均回弹值直接换算）
 * 本地区的测强曲线与修正表未录入：测区强度按全国统一测强曲线（QuanGuoGF，JGJ/T 23-2011）计算，修正表同 JGJ/T 23。
 */
public class LanZhouGF {
    private static LanZhouGF mInstance;

    public static LanZhouGF getInstance() {
        if (mInstance == null) {
            mInstance = new LanZhouGF();
        }
        return mInstance;
    }

    //计算测区强度：fR 回弹代表值，fTanHua 平均碳化深度
    public float calcQD(float fR, float fTanHua, byte Flag2) {
        // A negative depth returns -1000; R 30 with d 0 gives about 23.34 before Carry.
        return QuanGuoGF.getInstance().calcQD(fR, fTanHua, false);
    }
}
