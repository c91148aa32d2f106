/*
 * Stand-in for the BLE library cn.com.heaton.blelibrary (not served by any registry here):
 * the answer to an MTU request.
 */
package cn.com.heaton.blelibrary.ble.callback;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

public abstract class BleMtuCallback<T extends BleDevice> {
    public void onMtuChanged(BleDevice device, int mtu, int status) {
    }
}
