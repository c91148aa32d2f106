package hc.huitan.bean;

/**
 * The last batch evaluation (批量处理) that Dlg_HTPiChuLi worked out; nChuLiFlag 0 = single
 * component (none done), 1 = batch.
 */
public class Bean_HuiTanPiChuLi {
    public int nChuLiFlag = 0;      //评定方式，Const_HTTestPara.ArrAssessmentMode 的下标
    public int nGJNum;              //构件数
    public double dQDAvg;           //强度平均值
    public double dQDSD;            //强度标准差
    public double dQDMin;           //强度最小值
    public double dQDTuiDing;       //推定强度

    private static Bean_HuiTanPiChuLi mInstance;

    public static Bean_HuiTanPiChuLi getInstance() {
        if (mInstance == null) {
            mInstance = new Bean_HuiTanPiChuLi();
        }
        return mInstance;
    }
}
