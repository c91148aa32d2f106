/*
 * Holds fixed option tables and string keys for the pull-out test module. Most arrays are lookup
 * lists that callers index by position, for example 0 for "常规" and 1 for "定荷载" in
 * STR_MEASURE_MODE. LaBaDaoUtils.initLaBaServer seeds one server row for each name in
 * STR_LABA_SERVER_TYPE that is not stored yet, so adding a name here adds a seeded row on the next
 * start.
 */
package hc.laba.constant;

public class Const_LaBaPara {

    //文件后缀名
    public static final String[] STR_FILE_SUFFIX = {".LBY"};

    //文件版本
    public static final short[] STR_FILE_VERSION = {2, 3, 5, 100, 200};

    //服务器类型
    public static final String[] STR_LABA_SERVER_TYPE = {"海创服务器"};

    //测量方式
    public static final String[] STR_MEASURE_MODE = {"常规", "定荷载"};
    //单位设置
    public static final String[] STR_MEASURE_UNIT = {"kN", "MPa"};
    //块体大小设置
    public static final String[] STR_BLOCK_SIZE = {"45x95", "40x40", "100x100", "φ50"};
    //设备测量上限值
    public static final String[] STR_DEV_TYPE = {"5", "3", "2"};
    //拉拔最长时间
    public static final int[] INT_MEASURE_MAXTIME = {75, 150, 300, 225};

    //蓝牙返回
    public static final int GJServiceBack = -1112;
    //LABATYPE
    public static final String LABATYPE = "labaType";
    //蓝牙
    public static final String BLETOOTH = "bleTooth";
    //蓝牙连接
    public static final String BLECONNECT = "bleConnect";
    //同频
    public static final String SANHE_JCBW = "sanheJCBW";

    //声音
    public static final String VOICEKEY = "voiceKey";
    //震动
    public static final String ZHENDONGKEY = "zhenDongKey";
    //弹窗
    public static final String LaBaServiceJump = "LaBazongJumpFen";

    //D10S
    public static final String D10S = "HCD10S";
    //D10S
    public static final String ZNLaBa = "10S";
    //M60
    public static final String MD60 = "MD";
    /**
     * The non-ASCII identifier is legal Java, and its value is the same single character as its
     * name.
     */
    public static final String MD60φ = "φ";
    public static final String MD60$ = "$";
    /**
     * These short strings are plain text constants, matched as written wherever they are used.
     */
    public static final String MGLaBa = "HCL";
}
