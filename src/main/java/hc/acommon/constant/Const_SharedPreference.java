/*
 * Declares string key names as static final constants, grouped by area: power and login flags,
 * Bluetooth address keys with distinct suffixes, counts, alarm settings, server fields,
 * per-service init-time and first-run markers, and live-test fields. Apart from STR_BT_ADDRESS,
 * every value is a distinct non-empty string, so no two fields alias the same entry.
 */
package hc.acommon.constant;

/**
 * A field name may differ in case and spelling from its value (LOUBANCEHOUSERVICE holds "louBan").
 * When tracing where an entry is read, search by value, not by name.
 */
public class Const_SharedPreference {
    // *****************************************************************************
    // 是否用户登录
    public final static String isLife = "AppIsLife";

    // *****************************************************************************
    // 是否手动关机
    public static final String TURN_OFF = "turnOff";

    //是否打开自动连接蓝牙功能
    public static final String ISCANAUTOCONNECTBT="isCanAutoConnectBt";

    // 最后加入通道时间
    public static final String LAST_JOIN = "lastJoin";


    // *****************************************************************************
    // 蓝牙地址Str
    public final static String STR_BT_ADDRESS = "";

    // 蓝牙地址Str
    public final static String STR_BT_BEFORENAME_DYB = "StrBTAdr_DYB";

    // 蓝牙地址Str
    public final static String STR_BT_BEFORENAME_HT = "StrBTAdr_HT";

    // 蓝牙地址Str
    public final static String STR_BT_BEFORENAME_GJ = "StrBTAdr_GJ";

    // 蓝牙地址Str
    public final static String STR_BT_BEFORENAME_LaBa = "StrBTAdr_LaBa";

    // 蓝牙地址Str
    public final static String STR_BT_BEFORENAME_LB = "StrBTAdr_LB";


    //--------------- 设备数量 ---------------
    public final static String DEVICE_NUM = "devNum";

    /**
     * Follows the same camel-case value pattern as DEVICE_NUM. The two make up the count group and
     * hold separate values.
     */
    public final static String Pile_NUM = "pileNum";


    //--------------- 工程告警 ---------------
    /**
     * 告警震动
     */
    public static final String Warn_Shock = "warnShock";
    /**
     * 告警铃声
     */
    public static final String Warn_Alarm = "warnAlarm";
    /**
     * 告警间隔时间
     */
    public static final String Warn_Time = "warnTime";
    /**
     * 单捶告警
     */
    public static final String Warn_Single = "warnSingle";
    /**
     * 电机转动
     */
    public static final String Warn_Turn = "warnTurn";

    // 校验码
    public static final String STR_SERVER_JIAOYANCODE = "str_server_jiaoyancode";
    // 样品编号
    public static final String STR_SERVER_YANGPINNUM = "str_server_yangpinnum";
    // 流水号
    public static final String STR_SERVER_LIUSHUINUM = "str_server_liushuinum";

    //************************** 初始化是否执行时间判断相关：**********************************
    //初始化楼板服务
    public static final String LOUBANCEHOUSERVICE = "louBan";
    //初始化钢筋服务
    public static final String GangJinSERVICE = "gangJinService";
    //初始化拉拔服务
    public static final String LaBaSERVICE = "labaService";
    //初始化回弹服务
    public static final String HUITANCEHOUSERVICE = "huiTanService";
    //初始化回弹第一次
    public static final String HUITANSERVICEFRIST = "huiTanServiceFrist";

    //初始化楼板第一次
    public static final String LOUBANSERVICEFRIST = "louBanServiceFrist";

    //初始化钢筋第一次
    public static final String GangJinSERVICEFRIST = "gangJinServiceFrist";

    //初始化拉拔第一次
    public static final String LaBaSERVICEFRIST = "labaServiceFrist";

    //楼板实时测试构件名
    public static final String LOUBANSHISHITESTGJNAME = "lbShiShiTestGJName";
    //楼板实时测试工程名
    public static final String LOUBANSHISHITESTPRONAME = "lbShiShiTestProName";
    //楼板实时测试设备号
    public static final String LOUBANSHISHITESTDEVNO = "lbShiShiTestDevNo";

    /**
     * Shares the lbShiShi value prefix with the three live-test keys above, so those four are
     * grouped by value as well as by name.
     */
    public static final String LOUBANSHISHIBEANDATA="lbShiShiBeanData";


}
