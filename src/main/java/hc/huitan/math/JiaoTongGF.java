/*
 * Singleton whose calcQD chooses QuanGuoGF's pumped or non-pumped curve by Type; fATB and fFTB are
 * QuanGuoGF's own arrays by reference.
 */
package hc.huitan.math;

/**
 * 公路工程标准
 * 本地区的测强曲线与修正表未录入：测区强度按全国统一测强曲线（QuanGuoGF，JGJ/T 23-2011）计算，修正表同 JGJ/T 23。
 */
public class JiaoTongGF {
    private static JiaoTongGF mInstance;

    //角度修正表：同全国标准（JGJ/T 23-2011 附录 C）
    public float[][] fATB = QuanGuoGF.getInstance().fATB;
    //浇筑面修正表：同全国标准（JGJ/T 23-2011 附录 D）
    public float[][] fFTB = QuanGuoGF.getInstance().fFTB;

    public static JiaoTongGF getInstance() {
        if (mInstance == null) {
            mInstance = new JiaoTongGF();
        }
        return mInstance;
    }

    //计算测区强度：fR 回弹代表值，fTanHua 平均碳化深度
    public float calcQD(float fR, float fTanHua, byte Flag2, byte Type) {
        // Type 1 means pumped, anything else non-pumped: R 30 with d 6 gives about 19.93 or 14.23
        // before Carry.
        return QuanGuoGF.getInstance().calcQD(fR, fTanHua, Type == 1);
    }
}
