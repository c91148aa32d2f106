/*
 * Stand-in for the BLE library cn.com.heaton.blelibrary (not served by any registry here):
 * short Bluetooth SIG UUIDs written out on the Bluetooth base UUID.
 */
package cn.com.heaton.blelibrary.ble.utils;

public class UuidUtils {
    /** "fd00" gives "0000fd00-0000-1000-8000-00805f9b34fb". */
    public static String uuid16To128(String uuid16) {
        return "0000" + uuid16.toLowerCase() + "-0000-1000-8000-00805f9b34fb";
    }
}
