package hc.huitan.math;

/**
 * 上海市地方标准，5.5J 重型回弹仪（只用修正表）
 * 本地区 5.5J 回弹仪的修正表未录入：用 JGJ/T 23-2011 附录 C、D 的修正表。
 */
public class ShangHai550GF {
    private static ShangHai550GF mInstance;

    //角度修正表：同全国标准（JGJ/T 23-2011 附录 C）
    public float[][] fATB = QuanGuoGF.getInstance().fATB;
    //浇筑面修正表：同全国标准（JGJ/T 23-2011 附录 D）
    public float[][] fFTB = QuanGuoGF.getInstance().fFTB;

    public static ShangHai550GF getInstance() {
        if (mInstance == null) {
            mInstance = new ShangHai550GF();
        }
        return mInstance;
    }

}
