/*
 * Turns a reading CO and a depth into a strength with its own exponent, factor and depth slope,
 * then passes the value and 1 to Math_HTCalculate's Carry20XJ rather than Carry. The singleton
 * also carries two tables, fFTB and fATB, that calcQD does not read. fATB repeats the AnHuiGF
 * table value for value.
 */
package hc.huitan.math;

public class ChengDuGF {
    private static ChengDuGF mInstance;
    /**
     * Row 0 is a header with the keys 0, 1 and 2 in columns 1 to 3, and rows 1 to 31 begin with
     * the keys 20 to 50. Column 1 is 0 in every row. Column 2 falls by 0.1 per key, from 2.5 at 20
     * to 0 at 45, and stays 0 after that. Column 3 rises by 0.1 per key, from -3.0 to -0.0. For
     * example, key 35 gives 1.0 and -1.5.
     */
    public float[][]fFTB= {
            {0,0,1,2},
            {20,0, 2.5f, -3.0f},
            {21,0, 2.4f, -2.9f},
            {22,0, 2.3f, -2.8f},
            {23,0, 2.2f, -2.7f},
            {24,0, 2.1f, -2.6f},
            {25,0, 2.0f, -2.5f},
            {26,0, 1.9f, -2.4f},
            {27,0, 1.8f, -2.3f},
            {28,0, 1.7f, -2.2f},
            {29,0, 1.6f, -2.1f},
            {30,0, 1.5f, -2.0f},
            {31,0, 1.4f, -1.9f},
            {32,0, 1.3f, -1.8f},
            {33,0, 1.2f, -1.7f},
            {34,0, 1.1f, -1.6f},
            {35,0, 1.0f, -1.5f},
            {36,0, 0.9f, -1.4f},
            {37,0, 0.8f, -1.3f},
            {38,0, 0.7f, -1.2f},
            {39,0, 0.6f, -1.1f} ,
            {40,0, 0.5f, -1.0f} ,
            {41,0, 0.4f,-0.9f},
            {42,0, 0.3f,-0.8f},
            {43,0, 0.2f,-0.7f} ,
            {44,0, 0.1f,-0.6f},
            {45,0, 0.0f,-0.5f},
            {46,0, 0.0f,-0.4f},
            {47,0, 0.0f,-0.3f},
            {48,0, 0.0f,-0.2f} ,
            {49,0, 0.0f,-0.1f},
            {50,0, 0.0f, -0.0f}
    };
    /**
     * Same layout as AnHuiGF.fATB: the header keys 0 to 8 sit in columns 1 to 9, and the column
     * headed 4 is 0 in every row.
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
    public static ChengDuGF getInstance(){
        if(mInstance==null){
            mInstance = new ChengDuGF();
        }
        return mInstance;
    }
    //计算强度，深度为负时返回 -1000，深度上限为 6；Angle 与 Diameter 未参与计算
    public float calcQD(float CO,float jingshen,byte Angle,byte Diameter){
        double dCQD=0;
        // The negative check runs before the clamp, so any depth below 0 returns -1000 without
        // reaching the formula.
        if (jingshen < 0) {
            return -1000f;
        }
        if (jingshen > 6) {
            jingshen = 6;
        }
        // For CO = 30 and depth 0 the power term is about 2352 and the product about 26.6; at
        // depth 6 the factor 10^(-0.105), about 0.785, brings it to about 20.9.
        dCQD = Math.pow(CO, 2.2825000286102295) * 0.011323000304400921 * Math.pow(10, (-0.0175f*jingshen));
        return (float)Math_HTCalculate.getInstance().Carry20XJ(dCQD, 1);
    }
}
