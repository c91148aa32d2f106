/*
 * Holds small integer codes, 0x1 through 0x7 with each value distinct, and two fixed string keys.
 * Callers can compare a returned code against these numbers, and can store and read a value under
 * one of the keys.
 */
package hc.laba.constant;

public class Const_LaBaActResultCode {
    /**
     * 保存拉拔头样本
     */
    public static final int ACT_HT_TANHUA_SAVE = 0x1;

    /**
     * 保存实验参数
     */
    public static final int ACT_LABA_TESTPARA_SAVE = 0x2;
    /**
     * 进行分析
     */
    public static final int ACT_GJ_ANALYZE = 0x3;
    /**
     * 能分析的构件数量多于1
     */
    public static final int ACT_GJ_ANALYZE_GJ_MORE = 0x4;
    /**
     * 能分析的工程数量多于1
     */
    public static final int ACT_GJ_ANALYZE_PROJ_MORE = 0x5;

    /**
     * 拉拔设置返回
     */
    public static final int ACT_HTSETTING_BACK_RESULT = 0x6;
    /**
     * 拉拔设置
     */
    public static final String ACT_HTSETTING_BACK_RESULT_VAL = "HTSettingBackResultVal";


    /**
     * 用户选择是否保存tanhua
     */
    public static final int ACT_HT_FRAG_HTTEST_ALERT = 0x7;
    /**
     * 拉拔返回的tanhua
     */
    public static final String ACT_LABA_ANALYZE_RESULT_VAL = "strHTAnalyzeResultVal";
}
