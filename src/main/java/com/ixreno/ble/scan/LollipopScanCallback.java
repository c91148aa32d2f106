/*
 * Turns each ScanResult of the newer scan API into the three values of OnLeScanListener.onLeScan,
 * so listeners get one format on every Android version. Batched results are unpacked one at a
 * time, and a failed scan calls setScanning(false) on the scanner.
 */
package com.ixreno.ble.scan;

import android.annotation.TargetApi;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Build;

import java.util.List;

/**
 * Scan results of BluetoothLeScanner (Android 5.0 and later), passed to LeScanner's listener.
 * A failed scan ends the scan.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
final class LollipopScanCallback extends ScanCallback {
    final LeScanner scanner;

    LollipopScanCallback(LeScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        if (scanner.listener != null) {
            // A result without a scan record passes null as the bytes.
            scanner.listener.onLeScan(result.getDevice(), result.getRssi(),
                    result.getScanRecord() != null ? result.getScanRecord().getBytes() : null);
        }
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        for (ScanResult result : results) {
            // onScanResult does not use callbackType, so passing 0 changes nothing.
            onScanResult(0, result);
        }
    }

    @Override
    public void onScanFailed(int errorCode) {
        scanner.setScanning(false);
    }
}
