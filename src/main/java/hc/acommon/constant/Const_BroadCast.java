/*
 * Holds two distinct dotted string constants naming Bluetooth connection-status events, with no
 * logic.
 */
package hc.acommon.constant;

public class Const_BroadCast {

    // 蓝牙是否断开
    public final static String BLE_BT_CONNECT_STATUS = "hc.platform.blebluetooth.connect.status";

    // 蓝牙是否断开
    public final static String BT_CONNECT_STATUS = "hc.platform.bluetooth.connect.status";

}
