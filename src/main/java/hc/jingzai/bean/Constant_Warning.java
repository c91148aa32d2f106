/*
 * Defines the warning codes 0 to 15 as int constants and maps each code to a string resource id by
 * using it as an index into WarningArr. Code n reads WarningArr[n], so the array's sixteen entries
 * must stay in the same order as the constants. A new code needs the next index as its value and a
 * matching entry appended to the array.
 */
package hc.jingzai.bean;

public class Constant_Warning {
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
     * Codes 14 and 15 hold the same array value as code 1, so all three codes show one resource.
     */
    public static final int 超最大判稳时间 = 14;
    public static final int 超最大收敛时间 = 15;

    // string resource ids, indexed by the warning codes above
    public static final int[] WarningArr = {
            2131492872,
            2131492864,
            2131492867,
            2131492869,
            2131492877,
            2131492878,
            2131492882,
            2131492868,
            2131492870,
            2131492880,
            2131492879,
            2131492881,
            2131492871,
            2131492875,
            2131492864,
            2131492864,

    };
}
