/*
 * Holds shared integer and string constants for activity results and for passing analysis data
 * between screens.
 */
package hc.louban.constant;

public class Const_LBActResultCode
{
    //项目规桩点击打开
    public static final int ACT_LB_PROJ_GJ_MORE = 1;
    //数据分析返回结果
    public static final int ACT_GJ_ANALYZE = 3;
    //数据分析传递给Act_LBGJAnalyze的字符串参数
    public static final String ACT_LB_ANALYZE_RESULT_VAL = "strLBAnalyzeResultVal";
}
