/*
 * Computes a value from fbhj and a height with a single power-law formula, after rejecting
 * negative heights and capping the height at 6. The public tables fATB and fFTB are laid out as
 * lookup grids with a header row and a key column, and calcQD does not read them. One shared
 * instance is reached through getInstance.
 */
package hc.huitan.math;

/**
 * 云南贡路
 */
public class YunNanGongLu {
    /**
     * Grid of 32 rows: row 0 is a header whose columns after the first run 0 to 8, and every later
     * row starts with a key from 20 to 50 in steps of 1. Entries under header 4 are always 0,
     * those to its left are negative and those to its right positive, and their size never grows
     * as the key rises.
     */
    public float[][] fATB = {
            {0f, 0f, 1, 2f, 3, 4, 5, 6, 7, 8},
            {20, -6f, -5, -4, -3, 0f, 2.5f, 3, 3.5f, 4},
            {21, -5.9f, -4.9f, -4, -3, 0f, 2.5f, 3, 3.5f, 4},
            {22, -5.8f, -4.8f, -3.9f, -2.9f, 0f, 2.4f, 2.9f, 3.4f, 3.9f},
            {23, -5.7f, -4.7f, -3.9f, -2.9f, 0f, 2.4f, 2.9f, 3.4f, 3.9f},
            {24, -5.6f, -4.6f, -3.8f, -2.8f, 0f, 2.3f, 2.8f, 3.3f, 3.8f},
            {25, -5.5f, -4.5f, -3.8f, -2.8f, 0f, 2.3f, 2.8f, 3.3f, 3.8f},
            {26, -5.4f, -4.4f, -3.7f, -2.7f, 0f, 2.2f, 2.7f, 3.2f, 3.7f},
            {27, -5.3f, -4.3f, -3.7f, -2.7f, 0f, 2.2f, 2.7f, 3.2f, 3.7f},
            {28, -5.2f, -4.2f, -3.6f, -2.6f, 0f, 2.1f, 2.6f, 3.1f, 3.6f},
            {29, -5.1f, -4.1f, -3.6f, -2.6f, 0f, 2.1f, 2.6f, 3.1f, 3.6f},
            {30, -5.0f, -4.0f, -3.5f, -2.5f, 0f, 2.0f, 2.5f, 3.0f, 3.5f},
            {31, -4.9f, -4.0f, -3.5f, -2.5f, 0f, 2.0f, 2.5f, 3.0f, 3.5f},
            {32, -4.8f, -3.9f, -3.4f, -2.4f, 0f, 1.9f, 2.4f, 2.9f, 3.4f},
            {33, -4.7f, -3.9f, -3.4f, -2.4f, 0f, 1.9f, 2.4f, 2.9f, 3.4f},
            {34, -4.6f, -3.8f, -3.3f, -2.3f, 0f, 1.8f, 2.3f, 2.8f, 3.3f},
            {35, -4.5f, -3.8f, -3.3f, -2.3f, 0f, 1.8f, 2.3f, 2.8f, 3.3f},
            {36, -4.4f, -3.7f, -3.2f, -2.2f, 0f, 1.7f, 2.2f, 2.7f, 3.2f},
            {37, -4.3f, -3.7f, -3.2f, -2.2f, 0f, 1.7f, 2.2f, 2.7f, 3.2f},
            {38, -4.2f, -3.6f, -3.1f, -2.1f, 0f, 1.6f, 2.1f, 2.6f, 3.1f},
            {39, -4.1f, -3.6f, -3.1f, -2.1f, 0f, 1.6f, 2.1f, 2.6f, 3.1f},
            {40, -4.0f, -3.5f, -3.0f, -2.0f, 0f, 1.5f, 2.0f, 2.5f, 3.0f},
            {41, -4.0f, -3.5f, -3.0f, -2.0f, 0f, 1.5f, 2.0f, 2.5f, 3.0f},
            {42, -3.9f, -3.4f, -2.9f, -1.9f, 0f, 1.4f, 1.9f, 2.4f, 2.9f},
            {43, -3.9f, -3.4f, -2.9f, -1.9f, 0f, 1.4f, 1.9f, 2.4f, 2.9f},
            {44, -3.8f, -3.3f, -2.8f, -1.8f, 0f, 1.3f, 1.8f, 2.3f, 2.8f},
            {45, -3.8f, -3.3f, -2.8f, -1.8f, 0f, 1.3f, 1.8f, 2.3f, 2.8f},
            {46, -3.7f, -3.2f, -2.7f, -1.7f, 0f, 1.2f, 1.7f, 2.2f, 2.7f},
            {47, -3.7f, -3.2f, -2.7f, -1.7f, 0f, 1.2f, 1.7f, 2.2f, 2.7f},
            {48, -3.6f, -3.1f, -2.6f, -1.6f, 0f, 1.1f, 1.6f, 2.1f, 2.6f},
            {49, -3.6f, -3.1f, -2.6f, -1.6f, 0f, 1.1f, 1.6f, 2.1f, 2.6f},
            {50, -3.5f, -3.0f, -2.5f, -1.5f, 0f, 1.0f, 1.5f, 2.0f, 2.5f},
    };

    /**
     * Same layout with header columns 0 to 2: the column under 0 is always 0, the one under 1
     * falls by 0.1 per key from 2.5 to 0 at key 45, and the one under 2 rises from -3 to 0 at key
     * 50.
     */
    public float[][] fFTB = {
            {0f, 0f, 1, 2f},
            {20, 0f, 2.5f, -3f},
            {21, 0f, 2.4f, -2.9f},
            {22, 0f, 2.3f, -2.8f},
            {23, 0f, 2.2f, -2.7f},
            {24, 0f, 2.1f, -2.6f},
            {25, 0f, 2.0f, -2.5f},
            {26, 0f, 1.9f, -2.4f},
            {27, 0f, 1.8f, -2.3f},
            {28, 0f, 1.7f, -2.2f},
            {29, 0f, 1.6f, -2.1f},
            {30, 0f, 1.5f, -2.0f},
            {31, 0f, 1.4f, -1.9f},
            {32, 0f, 1.3f, -1.8f},
            {33, 0f, 1.2f, -1.7f},
            {34, 0f, 1.1f, -1.6f},
            {35, 0f, 1.0f, -1.5f},
            {36, 0f, 0.9f, -1.4f},
            {37, 0f, 0.8f, -1.3f},
            {38, 0f, 0.7f, -1.2f},
            {39, 0f, 0.6f, -1.1f},
            {40, 0f, 0.5f, -1.0f},
            {41, 0f, 0.4f, -0.9f},
            {42, 0f, 0.3f, -0.8f},
            {43, 0f, 0.2f, -0.7f},
            {44, 0f, 0.1f, -0.6f},
            {45, 0f, 0f, -0.5f},
            {46, 0f, 0f, -0.4f},
            {47, 0f, 0f, -0.3f},
            {48, 0f, 0f, -0.2f},
            {49, 0f, 0f, -0.1f},
            {50, 0f, 0f, -0.0f},
    };


    public float calcQD(float fbhj, float height) {
        // A negative height yields the sentinel -1000 instead of a computed value; heights above 6
        // are treated as 6, so the height factor never drops below 10^-0.039, about 0.914.
        if (height < 0) {
            return -1000;
        }
        if (height > 6) {
            height = 6;
        }
        // Example: fbhj 30 gives 0.5956 * 30^1.19029 ≈ 34.1, and at height 6 that is scaled to
        // about 31.2 before Carry is applied with argument 1.
        return (float) Math_HTCalculate.getInstance().Carry(0.5956f * Math.pow(fbhj, 1.19029f) * Math.pow(10, -0.0065f * height), 1);
    }

    private static YunNanGongLu mInstance = null;

    /**
     * Lazily creates the shared instance on the first call; later calls return the same object.
     */
    public static YunNanGongLu getInstance() {
        if (mInstance == null) {
            mInstance = new YunNanGongLu();
        }
        return mInstance;
    }
}
