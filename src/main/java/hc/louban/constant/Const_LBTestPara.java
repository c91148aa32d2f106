/*
 * Holds fixed settings for floor and slab thickness testing: device model names, component type
 * names, default tolerances, strength grades, share-file extensions, settings keys and a float
 * zero threshold.
 */
package hc.louban.constant;

/**
 * 预制板现浇板参数静态类
 */
public class Const_LBTestPara {

    /**
     * 设备型号部分
     */
    //设备型号
    public static final String LB_DEVTYPE_851 = "HD851";
    public static final String LB_DEVTYPE_91 = "HD91";

    /**
     * 构件类型部分
     */
    //构建类型
    public static final String[] LB_GJTYPE_851 = {"现浇板","预制板","现浇梁","预制梁","现浇墙","预制墙","现浇柱","预制柱","预制桁架","悬挑板","检定","其他"};
    public static final String[] LB_GJTYPE_91 = {"现浇板","预制板","现浇梁","预制梁","现浇墙","预制墙","现浇柱","预制柱","预制桁架","悬挑板","检定","其他"};

    //各构件类型默认的正负偏差
    public static byte[][] LB_DEVIATION = {{10,5},{10,5},{10,5},{10,5},{5,5},{5,5},{5,5},{5,5},{5,5},{5,5},{5,5},{10,5}};

    /**
     * 分析分析部分
     */
    //强度等级
    public static final String[] LB_QD_LEVEL = {"C5","C10","C15","C20","C25","C30","C35","C40","C45","C50","C55","C60","C65","C70","C75","C80","C85","C90","C95","C100"};
    /**
     * File extensions for shared result files, with a separate one for the PC form.
     */
    public static final String SHAREENDNAME = ".lbs";
    public static final String SHAREENDNAMEPC = ".lbh";

    //震动分贝配置文件
    public static final String ZHENDONGKEY = "zhenDongKey";
    //语音命令配置文件
    public static final String VOICEKEY = "voiceKey";
    //配置文件浇板梁柱墙
    public static final String LOUBANTYPE = "loutanType";

    //判断图形浮点数是否为0的数值
    public static final float FZERO_VALUE = (float)0.00001;
}
