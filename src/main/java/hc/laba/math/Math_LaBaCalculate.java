/*
 * Shared helper that pads numbers to two digits and rounds doubles to a given number of decimals,
 * sending exact ties to the even neighbour.
 */
package hc.laba.math;

public class Math_LaBaCalculate {

    private static Math_LaBaCalculate mInstance;

    public static Math_LaBaCalculate getInstance() {
        if (mInstance == null)
            mInstance = new Math_LaBaCalculate();
        return mInstance;
    }

    /**
     * 小于10 时 在前面加0
     */
    public String formatDate(int i) {
        return String.format("%02d", i);
    }

    /**
     * double进位（恰好为5时向偶数进位）
     * value 要进位的数
     * x     要保存的小数位数
     */
    public double Carry(double value, int x) {
        // Scales to x+2 digits, adds ±0.05 to absorb floating error, then truncates. A tie (last
        // two digits 50) goes to the even neighbour. With x=0: 2.5 gives 250, then 2; 3.5 gives
        // 350, then 4; 2.6 gives 3; -2.5 gives -2.
        long t = (long) (value * Math.pow(10, x + 2) + (value < 0 ? -0.05 : 0.05));
        return (Math.abs(t % 100) == 50 && t / 100 % 2 == 0 ? (t + (t < 0 ? 50 : -50)) / 100 : (t + (t >= 0 ? 50 : -50)) / 100)
                / Math.pow(10, x);
    }
}
