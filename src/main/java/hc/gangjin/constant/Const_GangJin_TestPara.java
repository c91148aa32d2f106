/*
 * Shared constants for the rebar test: action and key names, a float threshold, and lookup tables
 * of element types, tolerance pairs, diameters and spacings.
 */
package hc.gangjin.constant;

public class Const_GangJin_TestPara {
    public static final int ACT_GJ_ANALYZE = 3;
    public static final String ACT_GY_ANALYZE_RESULT_VAL = "strGYAnalyzeResultVal";
    public static final String GJServiceJump = "GJzongJumpFen";
    public static final int GJServiceBack = -1112; //服务跳转后返回标识
    public static final String SHAREENDNAME = ".bin";
    /**
     * Ten element types; GJ_DEVIATION also has ten rows, one pair per position here.
     */
    public static final String[] GJ_TYPE = {"现浇板", "现浇墙", "现浇梁", "现浇柱", "预制板", "预制墙", "预制梁", "预制柱", "预制桁架", "其他"};
    /**
     * Same list as GJ_TYPE with four entries in front, so index i in GJ_TYPE is index i+4 here.
     */
    public static final String[] GJ_TYPE_SHENSHAN = {"预制双T梁", "预制小箱梁", "预制墩柱", "预制盖梁", "现浇板", "现浇墙", "现浇梁", "现浇柱", "预制板", "预制墙", "预制梁", "预制柱", "预制桁架", "其他"};
    public static final float FZERO_VALUE = 0.00001f;


    public static final byte[][] GJ_DEVIATION = {
            {8, 5}, {8, 5}, {10, 7}, {10, 7}, {5, 5},
            {5, 5}, {10, 7}, {10, 7}, {5, 5}, {5, 5},//预制桁架
    };
    public static final int[] GJ_SHEJI_ZHIJING_INT = {6, 8, 10, 12, 14, 16, 18, 20, 22, 25, 28, 32, 40, 50};
    /**
     * Both spacing lists end in 0, as does each half of GJ_GUJINZHIJING.
     */
    public static final short[] GJ_ZHIJINJIANJU = {30, 40, 50, 60, 70, 80, 0};
    public static final short[] GJ_GUJINJIANJU = {30, 40, 50, 60, 80, 100, 0};
    /**
     * Two sublists in one array: indexes 0–5 end at the first 0, and indexes 6–13 end at the
     * second 0.
     */
    public static final byte[] GJ_GUJINZHIJING = {6, 8, 10, 12, 14, 0,//wg
            6, 8, 10, 12, 14, 16, 18, 0};//jz
    public static final byte[] GY21_ZHIJING = {6, 8, 10, 12, 14, 16, 18, 20, 22, 25, 28, 32, 40, 50};
    /**
     * The largest value, 125, still fits a signed byte, whose maximum is 127.
     */
    public static final byte[] GY21_JIANJU = {40, 60, 80, 100, 125};
    public static final String[] STR_FILE_SUFFIX = {".BIN"};

    public static final String GYTYPE = "gangjinType";
    public static final String VOICEKEY = "voiceKey";
    public static final String ZHENDONGKEY = "zhenDongKey";

    public static final String[] GJ_MODEL = {"剖面图", "波形图", "条形图"};
    public static final String[] GJ_TONGDAO = {"上", "中", "下"};
    public static final String[] GJ_DEVI_DIR_PATH = {"HD", "BX", "WG", "JGJ", "DZ"};
}
