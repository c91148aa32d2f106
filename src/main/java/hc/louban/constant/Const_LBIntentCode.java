/*
 * Holds intent extra keys and integer codes for jumps between the analysis, total and detection
 * screens. These values must match wherever the same extras and codes are read.
 */
package hc.louban.constant;

public class Const_LBIntentCode
{
    //分析页面跳转总页面
    public static final String FENJUMPTOZONG = "fenJumpZong";
    //总页面跳转检测页面
    public static final String ZONGJUMPTOFEN = "zongJumpFen";
    public static final int ZONGTOFEN = -111;
    //测试过程跳转标识
    public static final String STR_IS_LB_TEST = "bIsLBTest";
    public static final int LOUBANTOZONG = 101;
    public static final int LABATOZONG = 102;
}
