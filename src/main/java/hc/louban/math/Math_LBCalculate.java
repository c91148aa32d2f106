/*
 * Computes a sample standard deviation (squared differences from a given integer mean, divided by
 * n−1, square-rooted) and rounds it to two decimals with Carry; both are reached through a lazily
 * created shared instance.
 */
package hc.louban.math;

import java.util.List;

public class Math_LBCalculate {
    private static Math_LBCalculate mInstance = null;

    public static Math_LBCalculate getInstance(){
        if (mInstance == null)
            mInstance = new Math_LBCalculate();
        return mInstance;
    }

    /**
     * 计算标准差
     * @param xi  数据数组
     * @param x   平均值
     * @return 保留两位小数的标准差，数据不足两个时返回0
     */
    public float calculateBZC(List<Integer> xi, int x){
        double result = 0.0;
        if (xi == null || xi.size() < 2)
            return 0;
        for (int i = 0; i < xi.size(); i++){
            result += Math.pow((xi.get(i) - x), 2);
        }
        result = result / (xi.size() - 1);
        result = Math.sqrt(result);
        result = Carry(result, 2);
        return (float) result;
    }

    /**
     * 将double数据保留scale位小数
     * @param value 原始数据
     * @param scale 保留的小数位数
     * @return 处理后的数据
     */
    public double Carry(double value, int scale){
        final int pp = scale + 2;
        final int pp10 = (int) Math.pow(10,pp);
        //Whether negative or not
        final double tp = value < 0 ? -0.05D : 0.05D;
        // Shifts the value left by scale+2 digits; the ±0.05 nudge, taking the sign of the value,
        // keeps a product meant to be whole from truncating one unit low.
        final int temp = (int) (value * pp10 + tp);
        // An exact tie at the next digit rounds to the even neighbour: with scale 2, 12450 has
        // even 124, so 50 is taken off, giving 1.24, while 1.235 gives 12350 with odd 123 and
        // rounds up to 1.24.
        if(Math.abs(temp%100)==50&&(temp/100%2==0)){
            return (temp + (temp < 0 ? 50 : -50))/100/Math.pow(10, scale);
        }
        return (temp + (temp >= 0 ? 50 : -50))/100/Math.pow(10, scale);
    }
}
