/*
 * Maps warning codes 0 to 13 to a sound resource and a display message, using the code directly as
 * the array index into WarningArr and WarningStr. A caller that has one warning code can fetch
 * both its voice prompt and its text from the same index.
 */
package hc.jingzai.constant;

import hc.R;

public class Constant_Warning {

    /**
     * These codes are array indices, so they must stay contiguous from 0 and in the same order as
     * the entries of both arrays below.
     */
    public static final int 前端机未连接 = 0;
    public static final int 可加下一级 = 1;
    public static final int 不均匀位移超出报警值 = 2;
    public static final int 加压时反向压力超过设定值 = 3;
    public static final int 请连接位移传感器 = 4;
    public static final int 请连接位移盒 = 5;
    public static final int 请连接压力传感器 = 6;
    public static final int 请启动油泵补压 = 7;
    public static final int 满量程 = 8;
    public static final int 悬空 = 9;
    public static final int 位移量程超出报警值 = 10;
    public static final int 压力传感器短路 = 11;
    public static final int 已达到最大荷载 = 12;
    public static final int 正在启动油泵请注意压力变化 = 13;

    /**
     * Raw sound resource ids. Entry n plays for warning code n; for example, code 8 (满量程) selects
     * R.raw.mancheng_waring.
     */
    public static final int[] WarningArr = new int[]{
            R.raw.qdj_disconnect,
            R.raw.add_next,
            R.raw.bujunyun_waring,
            R.raw.fanxiangyali_waring,
            R.raw.weiyi_waring,
            R.raw.weiyihe_waring,
            R.raw.yali_waring,
            R.raw.buya_waring,
            R.raw.mancheng_waring,
            R.raw.xuankong_warning,
            R.raw.weiyiliangcheng_waring,
            R.raw.yali_duanlu_waring,
            R.raw.maxhezai,
            R.raw.start_youbeng,
            R.raw.add_next,
            R.raw.add_next
    };

    /**
     * Text shown for each code, indexed the same way; for example, code 9 (悬空) selects the message
     * asking to readjust the hanging displacement sensor.
     */
    public static final String[] WarningStr = new String[]{
            "前端机断电或通信异常",
            "本级已稳定/试验时间已到",
            "不均匀位移超出报警值",
            "加压时反向压力超过设定值",
            "请连接位移传感器",
            "请连接位移盒",
            "请连接压力传感器",
            "请启动油泵补压",
            "位移传感器已满量程,请调表",
            "位移传感器已悬空,请调表",
            "位移量程超出报警值",
            "压力传感器短路",
            "已达到最大荷载",
            "正在启动油泵请注意压力变化",
    };
}
