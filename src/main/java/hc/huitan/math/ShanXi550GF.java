package hc.huitan.math;

/**
 * 山西省地方标准，5.5J 重型回弹仪
 * 本地区曲线未录入：按 JGJ/T 294-2013 的 5.5J 回弹仪全国曲线计算。
 */
public class ShanXi550GF {
    private static ShanXi550GF mInstance;

    public static ShanXi550GF getInstance() {
        if (mInstance == null) {
            mInstance = new ShanXi550GF();
        }
        return mInstance;
    }

    //计算测区强度：aveBL 测区平均回弹值
    public float calcQD(float aveBL) {
        // JGJ/T 294-2013 的 5.5J 回弹仪全国曲线 f = 2.51246·R^0.8890，同 Math_HTCalculate_550S 的曲线 0。
        return (float) Math_HTCalculate.getInstance().Carry(Math.pow(aveBL, 0.889) * 2.51246, 1);
    }
}
