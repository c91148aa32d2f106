/*
 * Computes strength as a·kmax^b·10^(c·zj), with a, b and c taken from column lb of dCoefBJ,
 * clamping zj to at most 8 and returning -1000 for a negative zj.
 */
package hc.huitan.math;

public class BeiJingGF {

    public static final float[][] dCoefBJ = {
            {0.210595f, 0.462321f, 0.030685f},
            {1.48630f, 1.28240f, 1.9030f},
            {-0.0062f, -0.0092f, -0.0097f}};
    private static BeiJingGF mInstance;
    public static BeiJingGF getInstance(){
        if(mInstance==null){
            mInstance = new BeiJingGF();
        }
        return mInstance;
    }
    /**
     * lb must be 0, 1 or 2; any other value indexes past dCoefBJ and throws
     * ArrayIndexOutOfBoundsException.
     */
    public float calcQD(float kmax,float zj,byte lb){
        if (zj < 0) {
            return -1000f;
        }
        if (zj > 8) {
            zj = 8;
        }
        return (float) Math_HTCalculate.getInstance().Carry(dCoefBJ[0][lb] * Math.pow(kmax, dCoefBJ[1][lb]) * Math.pow(10, dCoefBJ[2][lb] * zj), 1);
    }
}
