/*
 * Computes a value from bh, height and dir by looking it up in the rule table
 * zhejiang_xinsui.rule; negative heights return -1000 and heights above 6 are treated as 6.
 */
package hc.huitan.math;

import hc.huitan.bean.Bean_HuiTanReadTb;

/**
 * 浙江省鑫隧规范
 */
public class ZheJiangXinSuiGF {


    public float calcQD(float bh, float height, byte dir) {

        if (height < 0) {
            return -1000;
        }
        if (height > 6) {             //超过6米的,按6米来
            height = 6;
        }

        // Must run before the next line, which takes the table from the shared Bean_HuiTanReadTb
        // instance rather than from a return value.
        Math_HTCalculate.getInstance().readQDTb("zhejiang_xinsui.rule");

        float[][] fArrQDTB = Bean_HuiTanReadTb.getInstance().fArrQDTB;

        return Math_HTCalculate.getInstance().calcfQD(bh, height, fArrQDTB, dir);
    }

    private static ZheJiangXinSuiGF mInstance = null;

    public static ZheJiangXinSuiGF getInstance() {
        if (mInstance == null) {
            mInstance = new ZheJiangXinSuiGF();
        }
        return mInstance;
    }
}
