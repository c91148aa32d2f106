/*
 * Computes a value from bh with one power formula for each species code from 0 to 6, each with its
 * own coefficient and exponent. For codes 2 to 6, bh is first shifted by a fixed amount when the
 * height lies between 6 and 15; any other code returns -1000.
 */
package hc.huitan.math;

/**
 * 浙江省20S规范
 */
public class ZheJiang_20S_GF {

    public float calcQD(float bh, float height, byte species) {

        // Heights from 0 up to 6 are raised to 6, so they fall into the 6..15 band below and get
        // the bh shift; negative heights and heights above 15 get no shift.
        if (height < 6 && height >= 0) {             //不足6米的,按6米来
            height = 6;
        }

        float result;
        switch (species) {
            case 0:
                //杉木
                result = (float) Math_HTCalculate.getInstance().Carry(0.033284 * Math.pow(bh, 1.801548), 1);
                break;
            case 1:
                //松树
                result = (float) Math_HTCalculate.getInstance().Carry(0.019070 * Math.pow(bh, 2.001844), 1);
                break;
            case 2:
                //栎树（硬阔）
                if (height >= 6 && height <= 15) {
                    bh -= 0.5f;
                }
                result = (float) Math_HTCalculate.getInstance().Carry(0.016583 * Math.pow(bh, 1.937319), 1);
                break;
            case 3:
                //杨树（软阔）
                if (height >= 6 && height <= 15) {
                    bh -= 0.2f;
                }
                result = (float) Math_HTCalculate.getInstance().Carry(0.003138 * Math.pow(bh, 2.429342), 1);
                break;
            case 4:
                //樟木
                if (height >= 6 && height <= 15) {
                    bh += 0.3f;
                }
                result = (float) Math_HTCalculate.getInstance().Carry(0.006161 * Math.pow(bh, 2.190616), 1);
                break;
            case 5:
                //枫香
                if (height >= 6 && height <= 15) {
                    bh -= 0.5f;
                }
                result = (float) Math_HTCalculate.getInstance().Carry(0.023277 * Math.pow(bh, 1.806042), 1);
                break;
            case 6:
                //桤木
                if (height >= 6 && height <= 15) {
                    bh -= 0.9f;
                }
                result = (float) Math_HTCalculate.getInstance().Carry(0.006864 * Math.pow(bh, 2.146730), 1);
                break;
            // Unknown species codes yield the sentinel -1000.
            default:
                result = -1000;
                break;
        }
        return result;
    }

    private static ZheJiang_20S_GF mInstance = null;

    public static ZheJiang_20S_GF getInstance() {
        if (mInstance == null) {
            mInstance = new ZheJiang_20S_GF();
        }
        return mInstance;
    }
}
