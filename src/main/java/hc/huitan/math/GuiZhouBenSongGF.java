/*
 * Singleton that computes zone strength through QuanGuoGF's pumped curve, with fATB and fFTB
 * referencing QuanGuoGF's arrays rather than copies.
 */
package hc.huitan.math;

/**
 * 贵州省地方标准（泵送混凝土）
 * 本地区的测强曲线与修正表未录入：测区强度按全国统一测强曲线（QuanGuoGF，JGJ/T 23-2011）计算，修正表同 JGJ/T 23。
 */
public class GuiZhouBenSongGF {
    private static GuiZhouBenSongGF mInstance;

    //角度修正表：同全国标准（JGJ/T 23-2011 附录 C）
    public float[][] fATB = QuanGuoGF.getInstance().fATB;
    //浇筑面修正表：同全国标准（JGJ/T 23-2011 附录 D）
    public float[][] fFTB = QuanGuoGF.getInstance().fFTB;

    /**
     * Creates the instance on the first call; its field initialisers then read QuanGuoGF.
     */
    public static GuiZhouBenSongGF getInstance() {
        if (mInstance == null) {
            mInstance = new GuiZhouBenSongGF();
        }
        return mInstance;
    }

    //计算测区强度：fR 回弹代表值，fTanHua 平均碳化深度
    public float calcQD(float fR, float fTanHua) {
        // Pumped formula: R 30 with d 6 gives about 19.93 before Carry.
        return QuanGuoGF.getInstance().calcQD(fR, fTanHua, true);
    }
}
