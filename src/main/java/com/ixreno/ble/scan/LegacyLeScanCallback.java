/*
 * Forwards each legacy scan result unchanged to the scanner's listener and skips it while no
 * listener is set; the field is read on every result, so replacing the listener takes effect with
 * the next one.
 */
package com.ixreno.ble.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * Scan results of BluetoothAdapter.startLeScan (before Android 5.0), passed to LeScanner's
 * listener.
 */
final class LegacyLeScanCallback implements BluetoothAdapter.LeScanCallback {
    final LeScanner scanner;

    LegacyLeScanCallback(LeScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (scanner.listener != null) {
            scanner.listener.onLeScan(device, rssi, scanRecord);
        }
    }
}
