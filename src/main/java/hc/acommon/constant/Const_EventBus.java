package hc.acommon.constant;

/**
 * Event codes. Each value must stay unique so subscribers can tell the two failures apart.
 */
public class Const_EventBus {

    // 经典蓝牙通信 失败
    public final static int BULETOOTHSOCKETBREAK = 1003;

    // 经典蓝牙连接 失败
    public final static int BULETOOTHCONNECTFAILED = 1014;


}
