/*
 * Stand-in for the BLE library cn.com.heaton.blelibrary (not served by any registry here):
 * makes the app's own device type for each address the library meets.
 */
package cn.com.heaton.blelibrary.ble.model;

public abstract class BleFactory<T extends BleDevice> {
    public abstract T create(String address, String name);
}
