/*
 * Collects static-load test constants: int codes for load and unload steps, curve kinds, list
 * views and curve units, unit names, and string arrays whose positions serve as indexes for menus,
 * statuses, test types and standards. Nothing here computes anything; correctness depends on
 * callers pairing each int code or index with the intended array entry, so reordering any array
 * changes what every stored index means.
 */
package hc.jingzai.constant;

/**
 * 静载测试参数
 */

public class Const_JZPara {
    /**
     * The Zhuan_ and INT_ load codes take four different values, 3 to 6, so none equals another.
     */
    public final static int Zhuan_XieZai = 5;
    public final static int Zhuan_JiaZai = 6;

    public final static int INT_XIEZAI_HEZAI = 4;

    public final static int INT_JIAZAI_HEZAI = 3;

    /**
     * These have the same -1 and 1 values as QuXian_OrientationShang and QuXian_OrientationXia, so
     * a value set through one pair matches comparisons against the other.
     */
    public final static int INT_QUXIAN_ORIENTATION_SHANG = -1;
    public final static int INT_QUXIAN_ORIENTATION_XIA = 1;

    /**
     * These four codes equal QuXian_UnitQs to QuXian_UnitFs, 1 to 4, name for name.
     */
    public final static int INT_RECORD_QUXIAN_QS_QS = 1;
    public final static int INT_RECORD_QUXIAN_QS_PS = 2;
    public final static int INT_RECORD_QUXIAN_QS_US = 3;
    public final static int INT_RECORD_QUXIAN_QS_FS = 4;

    /**
     * No List_ code repeats a QuXian_ code (12-14, 15-19, 28, 29-36), so both sets can share one
     * switch.
     */
    public final static int List_JiaZai = 15;
    public final static int List_XieZai = 16;
    public final static int List_HuiZhong = 17;
    public final static int List_YuanShi = 18;
    public final static int List_Log = 19;
    public final static int List_XiangCe = 28;

    public final static int QuXian_Xs = 12;
    public final static int QuXian_lgX = 13;
    public final static int QuXian_lgT = 14;
    public final static int QuXian_Fs = 29;
    public final static int QuXian_Se_P_Sp = 30;
    public final static int QuXian_H_t_Y0 = 31;
    public final static int QuXian_Xs_2 = 32;
    public final static int QuXian_DXQs = 33;
    public final static int QuXian_lgX_2 = 34;
    public final static int QuXian_lgT_2 = 35;
    public final static int QuXian_H_Y0_H = 36;

    public final static int QuXian_OrientationShang = -1;
    public final static int QuXian_OrientationXia = 1;

    public final static int QuXian_UnitQs = 1;
    public final static int QuXian_UnitPs = 2;
    public final static int QuXian_UnitUs = 3;
    public final static int QuXian_UnitFs = 4;

    public final static String kN = "kN";
    public final static String kPa = "kPa";
    public final static String MPa = "MPa";

    /**
     * Each curve-and-table menu is read by position: ARR_QS, ARR_PS and ARR_US have 8 entries with
     * the same five tables at 3 to 7, while ARR_Q_S inserts an equivalent curve at 3, shifting
     * those tables to 4 to 8.
     */
    public static final String[] ARR_QS = {"Q-s曲线", "s-lgQ曲线", "s-lgt曲线", "数据汇总表", "原始记录表", "加载详测表", "卸载详测表", "试验日志"};
    public static final String[] ARR_PS = {"P-s曲线", "s-lgP曲线", "s-lgt曲线", "数据汇总表", "原始记录表", "加载详测表", "卸载详测表", "试验日志"};
    public static final String[] ARR_US = {"U-δ曲线", "δ-lgP曲线", "δ-lgt曲线", "数据汇总表", "原始记录表", "加载详测表", "卸载详测表", "试验日志"};
    public static final String[] ARR_HTY0 = {"H-t-Y0 曲线", "H-△Y0/△H 曲线", "数据汇总表",  "原始记录表", "加载详测表", "试验日志"};
    public static final String[] ARR_Q_S = {"Q-s曲线", "s-lgQ曲线", "s-lgt曲线", "等效Q-s曲线", "数据汇总表", "原始记录表", "加载详测表" , "卸载详测表", "试验日志"};
    public static final String[] ARR_FS = {"F-s 曲线", "Se-P-Sp 曲线",  "数据汇总表", "原始记录表", "详测表", "试验日志"};
    public static final String[] ARR_F_S = {"F-s 曲线", "数据汇总表", "原始记录表", "详测表", "试验日志"};

    /**
     * Indexes 2 and 3 both read as in progress, so two status codes show the same label; index 4
     * is the last valid one.
     */
    public static final String[] STR_TEST_STATUS_TYPE = {"已完成", "已暂停", "进行中","进行中", "已结束"};

    public static final String[] STR_JIAZAI_TYPE = {"全自动", "半自动", "人工"};

    public static final String[] STR_CYBSHAPE = {"圆形","方形"};

    public static final String[] STR_TEST_TYPE = {"单桩竖向抗压", "单桩竖向抗拔", "锚杆", "复合地基", "平板", "单桩水平", "自平衡"};

    /**
     * Same three entries in the same order as STR_JIAZAI_TYPE.
     */
    public static final String[] Arr_KongZhiType = {"全自动", "半自动",  "人工"};

    public static final String[] STR_QJD_TYPE = {"单油路", "双油路"};

    public static final String[] STR_SENSOR_TYPE = {"油压传感器"};

    public static final String[] STR_CGQ_YONGTU = {"未用","试桩","锚桩"};

    public static final String[] STR_KAIGUAN = {"开" , "关"};

    public static final String[] STR_PANWEI = {"判稳","不判稳","收敛"};

    /**
     * Rows pair a label with a short code; final fixes only the array references, so entries can
     * still be reassigned at runtime.
     */
    public static final String mStrLocation[][] = {
            {"其他", "Q"},
    };
    public static final String STR_JZ_SERVER_TYPE[][] = {
            {"示例服务器", "其他"},
    };

    public static final String[] STR_GUIFAN = {"国标慢速(GB 50007-2001)","国标岩基(GB 50007-2011)","国标平板(GB 50007-2011)","行标快速(JGJ 106-2014)","行标慢速(JGJ 106-2014)","行标复合(JGJ 79-2012)","处理后地基(JGJ 79-2012)","复合地基增强体(JGJ 79-2012)","铁路工程竖向抗压试验(TB10218-2008)","铁路工程复合地基(TB10106-2010)"};

    /**
     * Jagged table indexed [group][standard] with group sizes 14, 26, 3, 2, 3, 7 and 3; for
     * example, [2][1] is the railway composite foundation entry, while [2][3] throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[][] Arr_GuiFan = {
            {"国标慢速(GB 50007-2011)","国标岩基(GB 50007-2011)","国标平板(GB 50007-2011)", "岩石锚杆(GB 50007-2011)","土层锚杆基本(GB 50007-2011)","土层锚杆验收(GB50007-2011)","岩体原位测试(GB 50021-2001)","土体原位测试(GB 50021-2001)", "国标平板(GB/T 50123-2019)", "岩土锚杆基本试验(GB 50086-2015)","岩土锚杆验收单循环(GB 50086-2015)","岩土锚杆验收多循环(GB 50086-2015)","锚杆基本试验(GB 50330-2013)","   锚杆验收试验(GB 50330-2013)"},
            {"行标快速(JGJ 106-2014)","行标慢速(JGJ 106-2014)","行标抗拔(JGJ 106-2014)","行标复合(JGJ 79-2012)","处理后地基(JGJ 79-2012)","复合地基增强体(JGJ 79-2012)","水平多循环(JGJ 106-2014)", "行标自平衡(JGJ/T 403-2017)", "锚杆基本(JGJ 120-2012)" ,"锚杆验收(JGJ 120-2012)","行标竖向增强体(JGJ 340-2015)","载体单桩慢速试验(JGJ/T 135-2018)","行标慢速(JTG/T 3512-2020)","行标复合地基(JGJ 340-2015)","行标岩基载荷(JGJ 340-2015)","行标地基土平板(JGJ 340-2015)","行标抗拔(JTG/T 3512-2020)","锚杆基本单循环(JGJ/T 401-2017)","锚杆验收单循环(JGJ/T 401-2017)","锚杆基本多循环(JGJ/T 401-2017)","锚杆验收多循环(JGJ/T 401-2017)","锚杆分级载荷基本试验(JGJ/T 401-2017)","锚杆分级载荷验收试验(JGJ/T 401-2017)","土钉抗拔试验(JGJ 120-2012)","土钉抗拔极限试验(JGJ 120-2012)","水平多循环(JTG/T 3512-2020)"},
            {"铁路工程竖向抗压慢速试验(TB10218-2019)","铁路工程复合地基(TB10106-2010)","铁路工程竖向抗拔试验(TB10218-2019)"},
            {"水运工程静载荷快速试验(JTS 237-2017)","水运工程静载荷慢速试验(JTS 237-2017)"},
            {"自定义","锚杆基本试验(CECS 22:2005)","锚杆验收试验(CECS 22:2005)"},
            {"浅层平板试验(DB13(J) 148-2012)","深层平板试验(DB13(J) 148-2012)","岩基载荷试验(DB13(J) 148-2012)",
                    "复合地基(DB13(J) 148-2012)","慢速试验(DB13(J) 148-2012)","快速试验(DB13(J) 148-2012)", "抗拔试验(DB13(J) 148-2012)"},
            {"浅层平板(JTG 3363-2019)","深层平板(JTG 3363-2019)","岩基载荷试验(JTG 3363-2019)"},
    };

}
