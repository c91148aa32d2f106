/*
 * Computes a value from fbhj with a power formula and, for heights above 0.4, scales it by a
 * factor looked up in a strength-by-height grid. The public tables fATB and fFTB share the
 * header-row and key-column layout of the other rule classes, with keys spaced 10 and 5 apart.
 */
package hc.huitan.math;

/**
 * 浙江省水力规范
 */
public class ZheJiangShuiLiGF {
    public float[][] fATB = {
            {0f, 0f, 1, 2f, 3, 4, 5, 6, 7, 8},
            {20, -6f, -5, -4, -3, 0f, 2.5f, 3, 3.5f, 4},
            {30, -5, -4, -3.5f, -2.5f, 0f, 2.0f, 2.5f, 3, 3.5f},
            {40, -4, -3.5f, -3, -2.0f, 0f, 1.5f, 2.0f, 2.5f, 3},
            {50, -3.5f, -3, -2.5f, -1.5f, 0f, 1.0f, 1.5f, 2.0f, 2.5f},
    };

    public float[][] fFTB = {
            {0f, 0f, 1, 2f},
            {20, 0f, 2.5f, -3f},
            {25, 0f, 2.0f, -2.5f},
            {30, 0f, 1.5f, -2.0f},
            {35, 0f, 1.0f, -1.5f},
            {40, 0f, 0.5f, -1.0f},
            {45, 0f, 0.0f, -0.5f},
            {50, 0f, 0.0f, 0.0f},
    };


    public float calcQD(float fbhj, float height) {
        float result = (float) Math_HTCalculate.getInstance().Carry(0.02497 * Math.pow(fbhj, 2.0108), 1);

        // height correction factors: rows by strength band, columns by height in metres
        double fStatic[][] = {
                {0.95, 0.90, 0.85, 0.80, 0.75, 0.70},
                {0.94, 0.88, 0.82, 0.75, 0.73, 0.65},
                {0.93, 0.86, 0.80, 0.73, 0.68, 0.60},
                {0.92, 0.84, 0.78, 0.71, 0.65, 0.58},
                {0.92, 0.82, 0.76, 0.71, 0.65, 0.58},
        };

        int v, k;
        double days = 1f;

        // Heights of 0.4 or less skip the correction and return the base value; larger heights are
        // clamped to 1..6 so the column index stays within 0..5.
        if (height > 0.4f) {
            if (height > 6.0f) {
                height = 6.0f;
            } else if (height < 1.0f) {
                height = 1.0f;
            }

            // The row comes from the base value, one row per 10 above 10, capped at row 4. A
            // fractional height uses the midpoint of the two neighbouring columns: base 25 at
            // height 2.5 gives row 1, (0.88 + 0.82) / 2 = 0.85, so 21.25 before Carry.
            v = (int) ((result - 10) / 10.f);
            k = (int) (10 * height);
            if (((k % 10) > 0) && (height < 5.9995)) {
                days = fStatic[v <= 4 ? v : 4][(k / 10) - 1]
                        - (fStatic[v <= 4 ? v : 4][(k / 10) - 1]
                        - fStatic[v <= 4 ? v : 4][(k / 10)]) / 2.0;
            } else {
                days = fStatic[v <= 4 ? v : 4][(k / 10) - 1];
            }

            result = (float) Math_HTCalculate.getInstance().Carry(result * days, 1);
        }

        return result;
    }

    private static ZheJiangShuiLiGF mInstance = null;

    public static ZheJiangShuiLiGF getInstance() {
        if (mInstance == null) {
            mInstance = new ZheJiangShuiLiGF();
        }
        return mInstance;
    }
}
