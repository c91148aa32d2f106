/*
 * Holds one shared instance carrying a two-dimensional correction table and does no calculation of
 * its own. Callers reach the table only through getInstance().fATB, so every caller reads, and can
 * write, the same arrays.
 */
package hc.huitan.math;

public class AnHui550GF {
    private static AnHui550GF mInstance;
    /**
     * Row 0 is a header: column 0 is a placeholder and columns 1 to 9 hold the keys 0 to 8. Each
     * following row starts with a key from 20 to 50, in steps of 1, and then gives one value per
     * header key. For example, key 32 under header 6 is fATB[13][7] = 2.4. The column headed 4 is
     * 0 in every row, with negative values to its left and positive values to its right.
     */
    public float[][] fATB = {{0, 0, 1, 2, 3, 4, 5, 6, 7, 8}, {20, -6.0F, -5.0F, -4.0F, -3.0F, 0, 2.5F, 3.0F, 3.5F, 4.0F}, {21, -5.9F, -4.9F, -4.0F, -3.0F, 0, 2.5F, 3.0F, 3.5F, 4.0F}, {22, -5.8F, -4.8F, -3.9F, -2.9F, 0, 2.4F, 2.9F, 3.4F, 3.9F}, {23, -5.7F, -4.7F, -3.9F, -2.9F, 0, 2.4F, 2.9F, 3.4F, 3.9F}, {24, -5.6F, -4.6F, -3.8F, -2.8F, 0, 2.3F, 2.8F, 3.3F, 3.8F}, {25, -5.5F, -4.5F, -3.8F, -2.8F, 0, 2.3F, 2.8F, 3.3F, 3.8F}, {26, -5.4F, -4.4F, -3.7F, -2.7F, 0, 2.2F, 2.7F, 3.2F, 3.7F}, {27, -5.3F, -4.3F, -3.7F, -2.7F, 0, 2.2F, 2.7F, 3.2F, 3.7F}, {28, -5.2F, -4.2F, -3.6F, -2.6F, 0, 2.1F, 2.6F, 3.1F, 3.6F}, {29, -5.1F, -4.1F, -3.6F, -2.6F, 0, 2.1F, 2.6F, 3.1F, 3.6F}, {30, -5.0F, -4.0F, -3.5F, -2.5F, 0, 2.0F, 2.5F, 3.0F, 3.5F}, {31, -4.9F, -4.0F, -3.5F, -2.5F, 0, 2.0F, 2.5F, 3.0F, 3.5F}, {32, -4.8F, -3.9F, -3.4F, -2.4F, 0, 1.9F, 2.4F, 2.9F, 3.4F}, {33, -4.7F, -3.9F, -3.4F, -2.4F, 0, 1.9F, 2.4F, 2.9F, 3.4F}, {34, -4.6F, -3.8F, -3.3F, -2.3F, 0, 1.8F, 2.3F, 2.8F, 3.3F}, {35, -4.5F, -3.8F, -3.3F, -2.3F, 0, 1.8F, 2.3F, 2.8F, 3.3F}, {36, -4.4F, -3.7F, -3.2F, -2.2F, 0, 1.7F, 2.2F, 2.7F, 3.2F}, {37, -4.3F, -3.7F, -3.2F, -2.2F, 0, 1.7F, 2.2F, 2.7F, 3.2F}, {38, -4.2F, -3.6F, -3.1F, -2.1F, 0, 1.6F, 2.1F, 2.6F, 3.1F}, {39, -4.1F, -3.6F, -3.1F, -2.1F, 0, 1.6F, 2.1F, 2.6F, 3.1F}, {40, -4.0F, -3.5F, -3.0F, -2.0F, 0, 1.5F, 2.0F, 2.5F, 3.0F}, {41, -4.0F, -3.5F, -3.0F, -2.0F, 0, 1.5F, 2.0F, 2.5F, 3.0F}, {42, -3.9F, -3.4F, -2.9F, -1.9F, 0, 1.4F, 1.9F, 2.4F, 2.9F}, {43, -3.9F, -3.4F, -2.9F, -1.9F, 0, 1.4F, 1.9F, 2.4F, 2.9F}, {44, -3.8F, -3.3F, -2.8F, -1.8F, 0, 1.3F, 1.8F, 2.3F, 2.8F}, {45, -3.8F, -3.3F, -2.8F, -1.8F, 0, 1.3F, 1.8F, 2.3F, 2.8F}, {46, -3.7F, -3.2F, -2.7F, -1.7F, 0, 1.2F, 1.7F, 2.2F, 2.7F}, {47, -3.7F, -3.2F, -2.7F, -1.7F, 0, 1.2F, 1.7F, 2.2F, 2.7F}, {48, -3.6F, -3.1F, -2.6F, -1.6F, 0, 1.1F, 1.6F, 2.1F, 2.6F}, {49, -3.6F, -3.1F, -2.6F, -1.6F, 0, 1.1F, 1.6F, 2.1F, 2.6F}, {50, -3.5F, -3.0F, -2.5F, -1.5F, 0, 1.0F, 1.5F, 2.0F, 2.5F}};

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * changes to fATB are seen by all later callers.
     */
    public static AnHui550GF getInstance() {
        if (mInstance == null) {
            mInstance = new AnHui550GF();
        }
        return mInstance;
    }
}
