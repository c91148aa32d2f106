package com.ixreno.ble.scan;

import android.bluetooth.BluetoothDevice;

/**
 * What LeScanner tells its caller: a scan started, a device was seen, the scan stopped.
 */
public interface OnLeScanListener {
    void onScanStart();

    void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord);

    void onScanStop();
}
