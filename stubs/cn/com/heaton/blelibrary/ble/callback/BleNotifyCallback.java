/*
 * Stand-in for the BLE library cn.com.heaton.blelibrary (not served by any registry here):
 * notifications of one characteristic, and whether turning them on or off worked.
 */
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

public abstract class BleNotifyCallback<T extends BleDevice> {
    /** A notification arrived; its bytes are characteristic.getValue(). */
    public abstract void onChanged(T device, BluetoothGattCharacteristic characteristic);

    public void onNotifySuccess(T device) {
    }

    public void onNotifyCanceled(T device) {
    }

    public void onNotifyFailed(T device, int failedCode) {
    }
}
