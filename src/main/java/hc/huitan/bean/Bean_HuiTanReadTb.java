package hc.huitan.bean;

/**
 * The strength table last loaded from a .rule asset (Math_HTCalculate.readQDTb,
 * MakeRuleToArr.readQDTb): row 0 holds the carbonation depths, column 0 the rebound values.
 */
public class Bean_HuiTanReadTb {
    public int nQDLieCnt;           //列数
    public int nQDHangCnt;          //行数
    public float fQDStart;          //起始回弹值
    public float fQDStop;           //终止回弹值
    public int nQDStartIndex;       //起始回弹值所在行
    public int nQDStopIndex;        //终止回弹值所在行
    public float[][] fArrQDTB = new float[256][18];

    private static Bean_HuiTanReadTb mInstance;

    public static Bean_HuiTanReadTb getInstance() {
        if (mInstance == null) {
            mInstance = new Bean_HuiTanReadTb();
        }
        return mInstance;
    }
}
