/*
 * Three public String fields for a reply, all null until assigned.
 */
package hc.huitan.bean;

public class Bean_GZJGUpLoadBack {
    //反馈状态
    public String status;
    //返回消息
    public String msg;
    //图片ID
    public String picID;
}
