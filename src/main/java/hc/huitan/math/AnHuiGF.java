/*
 * Turns a reading CO and a depth into a strength with a power law scaled by a depth factor, then
 * passes the result and 1 to Math_HTCalculate's Carry. The instance from getInstance also exposes
 * fATB, a correction table with the same values as AnHui550GF's, which calcQD does not read.
 */
package hc.huitan.math;

public class AnHuiGF {
    private static AnHuiGF mInstance;
    /**
     * Laid out as in AnHui550GF: row 0 holds the header keys 0 to 8 in columns 1 to 9, and rows 1
     * to 31 start with the keys 20 to 50.
     */
    public float[][] fATB = {
            {0,0,1, 2, 3, 4, 5, 6, 7, 8},
            {20,-6.0f,-5.0f,-4.0f,-3.0f,0,2.5f,3.0f,3.5f,4.0f},
            {21,-5.9f,-4.9f,-4.0f,-3.0f,0,2.5f,3.0f,3.5f,4.0f},
            {22,-5.8f,-4.8f,-3.9f,-2.9f,0,2.4f,2.9f,3.4f,3.9f},
            {23,-5.7f,-4.7f,-3.9f,-2.9f,0,2.4f,2.9f,3.4f,3.9f},
            {24,-5.6f,-4.6f,-3.8f,-2.8f,0,2.3f,2.8f,3.3f,3.8f},
            {25,-5.5f,-4.5f,-3.8f,-2.8f,0,2.3f,2.8f,3.3f,3.8f},
            {26,-5.4f,-4.4f,-3.7f,-2.7f,0,2.2f,2.7f,3.2f,3.7f},
            {27,-5.3f,-4.3f,-3.7f,-2.7f,0,2.2f,2.7f,3.2f,3.7f},
            {28,-5.2f,-4.2f,-3.6f,-2.6f,0,2.1f,2.6f,3.1f,3.6f},
            {29,-5.1f,-4.1f,-3.6f,-2.6f,0,2.1f,2.6f,3.1f,3.6f},
            {30,-5.0f,-4.0f,-3.5f,-2.5f,0,2.0f,2.5f,3.0f,3.5f},
            {31,-4.9f,-4.0f,-3.5f,-2.5f,0,2.0f,2.5f,3.0f,3.5f},
            {32,-4.8f,-3.9f,-3.4f,-2.4f,0,1.9f,2.4f,2.9f,3.4f},
            {33,-4.7f,-3.9f,-3.4f,-2.4f,0,1.9f,2.4f,2.9f,3.4f},
            {34,-4.6f,-3.8f,-3.3f,-2.3f,0,1.8f,2.3f,2.8f,3.3f},
            {35,-4.5f,-3.8f,-3.3f,-2.3f,0,1.8f,2.3f,2.8f,3.3f},
            {36,-4.4f,-3.7f,-3.2f,-2.2f,0,1.7f,2.2f,2.7f,3.2f},
            {37,-4.3f,-3.7f,-3.2f,-2.2f,0,1.7f,2.2f,2.7f,3.2f},
            {38,-4.2f,-3.6f,-3.1f,-2.1f,0,1.6f,2.1f,2.6f,3.1f},
            {39,-4.1f,-3.6f,-3.1f,-2.1f,0,1.6f,2.1f,2.6f,3.1f},
            {40,-4.0f,-3.5f,-3.0f,-2.0f,0,1.5f,2.0f,2.5f,3.0f},
            {41,-4.0f,-3.5f,-3.0f,-2.0f,0,1.5f,2.0f,2.5f,3.0f},
            {42,-3.9f,-3.4f,-2.9f,-1.9f,0,1.4f,1.9f,2.4f,2.9f},
            {43,-3.9f,-3.4f,-2.9f,-1.9f,0,1.4f,1.9f,2.4f,2.9f},
            {44,-3.8f,-3.3f,-2.8f,-1.8f,0,1.3f,1.8f,2.3f,2.8f},
            {45,-3.8f,-3.3f,-2.8f,-1.8f,0,1.3f,1.8f,2.3f,2.8f},
            {46,-3.7f,-3.2f,-2.7f,-1.7f,0,1.2f,1.7f,2.2f,2.7f} ,
            {47,-3.7f,-3.2f,-2.7f,-1.7f,0,1.2f,1.7f,2.2f,2.7f},
            {48,-3.6f,-3.1f,-2.6f,-1.6f,0,1.1f,1.6f,2.1f,2.6f},
            {49,-3.6f,-3.1f,-2.6f,-1.6f,0,1.1f,1.6f,2.1f,2.6f} ,
            {50,-3.5f,-3.0f,-2.5f,-1.5f,0,1.0f,1.5f,2.0f,2.5f}
    };
    public static AnHuiGF getInstance(){
        if(mInstance==null){
            mInstance = new AnHuiGF();
        }
        return mInstance;
    }
    //计算强度，深度为负时返回 -1000，深度上限为 6
    public float calcQD(float CO, float jingshen){
        double dCQD=0;
        if (jingshen < 0) {
            return -1000f;
        }
        // Depths above 6 give the same result as a depth of 6, so the depth factor never drops
        // below 10^(-0.099), about 0.796.
        if (jingshen > 6) {
            jingshen = 6;
        }
        // For CO = 30 and depth 0 the power term is about 756.6 and the product about 27.4; at
        // depth 6 the product falls to about 21.8.
        dCQD = Math.pow(CO, 1.9490000009536743) * 0.0362199991941452 * Math.pow(10, (-0.0165f * jingshen));
        return (float)Math_HTCalculate.getInstance().Carry(dCQD, 1);
    }
}
