/*
 * Maps a single reading co to 0.041628·co^1.9398939610 and passes that with 1 to
 * Math_HTCalculate's Carry, with no depth term or input check.
 */
package hc.huitan.math;

public class CECS801GF {
    private static CECS801GF mInstance;

    public static CECS801GF getInstance(){
        if(mInstance==null){
            mInstance = new CECS801GF();
        }
        return mInstance;
    }
    //计算强度
    public float calcQD(float co){
        return (float)Math_HTCalculate.getInstance().Carry(0.041628f * Math.pow(co, 1.9398939610f), 1);
    }
}
