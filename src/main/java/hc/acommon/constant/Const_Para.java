/*
 * Holds lookup tables as nested string arrays. Tables are linked only by matching text or
 * position, so edits must keep them aligned.
 */
package hc.acommon.constant;

public class Const_Para {

    /**
     * Each row is {index, name, two-letter code}, and the index string equals the row's position,
     * "0" to "6".
     */
    public final static String[][] APPS_INFO = {{"0", "低应变", "DT"},
            {"1", "回弹测强", "HT"},
            {"2", "钢筋检测", "GY"},
            {"3", "楼板测厚", "HD"},
            {"4", "拉拔检测", "HC"},
            {"5", "超声检测", "U9"},
            {"6", "静载试验", "JZ"}};

    /**
     * Rows differ in length: a name followed by one to three strings. Readers must not assume a
     * fixed column count.
     */
    public final static String[][] DEVICE_TYPE = {{"混凝土回弹仪", "137"},
            {"混凝土钢筋检测仪", "201", "202", "113"},
            {"楼板测厚仪", ""}};

    public final static String[] STR_SERVER_TYPE = {"海创服务器", "蓝宇服务器", "蓝宇Http",
            "江苏省站", "浙江监管", "宁波服务器", "广西监管", "诚宇阳服务器",
            "亿启公路", "三和服务器", "中岩服务器", "三和(乌鲁木齐)", "新疆省站", "浙江数据实况云", "华晨质量溯源","义东物联网","三和(广东)","三和(阜阳监管)","济南树兰(天工物联)"
    , "深汕西TJ10合同段","瑞苍高速公路","三和(花都)","三和(济源)","蓝宇监管","交竣工检测平台","临沂监管","开化205质检","交竣工检测-义东高速","广州监管"
    ,"珠海新华通","宁波交通检测"
    };

    /**
     * Lists the same 31 names in the same order as STR_SERVER_TYPE, so index i there matches row i
     * here. Column 1 joins APPS_INFO codes with commas; for example, row 4 gives "HT,GY".
     */
    public final static String[][] STR_DB_SERVER_TYPE = {{"海创服务器", "HC,HT,GY,HD"},
            {"蓝宇服务器", "HT"},
            {"蓝宇Http", "HT"},
            {"江苏省站", "HT"},
            {"浙江监管", "HT,GY"},
            {"宁波服务器", "GY"},
            {"广西监管", "HT"},
            {"诚宇阳服务器", "HT,GY"},
            {"亿启公路", "HT"},
            {"三和服务器", "HT"},
            {"中岩服务器", "HT,GY"},
            {"三和(乌鲁木齐)", "HT"},
            {"新疆省站", "HT"},
            {"浙江数据实况云", "HT,GY"},
            {"华晨质量溯源", "HT"},
            {"义东物联网", "HT,GY"},
            {"三和(广东)", "HT"},
            {"三和(阜阳监管)", "HT"},
            {"济南树兰(天工物联)","HT"},
            {"深汕西TJ10合同段","GY"},
            {"瑞苍高速公路","HT,GY"},
            {"三和(花都)","HT"},
            {"三和(济源)","HC,GY"},
            {"蓝宇监管","HT"},
            {"交竣工检测平台","HT,GY"},
            {"临沂监管","HT"},
            {"开化205质检","HC,HT"},
            {"交竣工检测-义东高速","HT,GY"},
            {"广州监管","HT"},
            {"珠海新华通","HT"},
            {"宁波交通检测","GY"}
    };
}
