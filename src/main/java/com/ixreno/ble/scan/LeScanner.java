/*
 * Runs one shared Bluetooth LE scan at a time, capped at 5 seconds, and offers static helpers for
 * the permission, location and Bluetooth checks a scan needs. startScan and stopScan reach a
 * lazily created singleton and call setScanning. setScanning uses the legacy adapter scan below
 * API 21 and BluetoothLeScanner from API 21 on, arms or cancels a timeout on its Handler, and
 * reports start and stop to the current listener. The scanning flag turns repeated starts or stops
 * into no-ops.
 */
package com.ixreno.ble.scan;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.PermissionChecker;

public final class LeScanner {
    public static final int REQUEST_ENABLE_BT = 233;
    private static LeScanner instance;

    OnLeScanListener listener;

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that first
     * calls getInstance; that thread needs a Looper, and the timeout runs there.
     */
    private Handler handler = new Handler();
    private boolean scanning;

    /**
     * The same runnable instance is both posted and removed, so removeCallbacks cancels exactly
     * the pending timeout.
     */
    private Runnable timeoutRunnable = new ScanTimeoutRunnable(this);

    private BluetoothAdapter.LeScanCallback leScanCallback = new LegacyLeScanCallback(this);

    @TargetApi(Build.VERSION_CODES.LOLLIPOP) //兼容 21 api
    private ScanCallback scanCallback = new LollipopScanCallback(this);

    private LeScanner() {}

    private static LeScanner getInstance() {
        if (instance == null) {
            instance = new LeScanner();
        }
        return instance;
    }

    /**
     * A start happens only when asked for, Bluetooth is on and no scan runs; a stop happens only
     * while a scan runs. A start at t=0 is stopped at t=5 s by the timeout unless stopScan cancels
     * it first.
     */
    final void setScanning(boolean scanning) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            @SuppressWarnings("deprecation")
			final BluetoothAdapter adapterInner = BluetoothAdapter.getDefaultAdapter();

            if (scanning && adapterInner.isEnabled() && !this.scanning) {
                this.scanning = true;
                handler.postDelayed(timeoutRunnable, 5000);
                adapterInner.startLeScan(leScanCallback);
                if (listener != null) {
                    listener.onScanStart();
                }
            }

            if (!scanning && this.scanning) {
                handler.removeCallbacks(timeoutRunnable);
                adapterInner.stopLeScan(leScanCallback);
                this.scanning = false;
                if (listener != null) {
                    listener.onScanStop();
                }
            }
        } else
        {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

            if (scanning && adapter.isEnabled() && !this.scanning) {
                this.scanning = true;
                handler.postDelayed(timeoutRunnable, 5000);
                // A null filter list reports every advertiser, and a report delay of 0 delivers
                // each result at once instead of in batches.
                adapter.getBluetoothLeScanner().startScan(null, new ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                        .setReportDelay(0)
                        .build(), scanCallback);

                if (listener != null) {
                    listener.onScanStart();
                }
            }

            if (!scanning && this.scanning) {
                handler.removeCallbacks(timeoutRunnable);
                // getBluetoothLeScanner returns null once Bluetooth is off, so only the stop call
                // is guarded; the flag and the listener are still updated.
                BluetoothLeScanner scanner =  adapter.getBluetoothLeScanner();
                if (scanner != null)
                    scanner.stopScan(scanCallback);
                this.scanning = false;
                if (listener != null) {
                    listener.onScanStop();
                }
            }
        }
    }

    public static boolean hasFineLocationPermission(@NonNull Context context) {
        return PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocationEnabled(@NonNull Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is on; false when no LocationManager is
        // returned.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static void requestEnableBluetooth(@NonNull Activity activity) {
        Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The user's answer comes back to the activity's onActivityResult with REQUEST_ENABLE_BT.
        activity.startActivityForResult(enabler, REQUEST_ENABLE_BT);
    }

    public static void requestEnableLocation(@NonNull Activity activity) {
        Intent locator = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // No result is requested, so the state has to be read again with isLocationEnabled.
        activity.startActivity(locator);
    }

    public static void startAppDetailsActivity(@NonNull Activity activity) {
        Intent startLocationSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI with this app's name opens the settings screen on this app's own details
        // page.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        startLocationSettings.setData(uri);
        activity.startActivity(startLocationSettings);
    }

    public static void startScan(OnLeScanListener listener) {
        // The listener is replaced even while a scan runs; the start call then does nothing else,
        // and the new listener gets the later onScanStop.
        getInstance().listener = listener;
        getInstance().setScanning(true);
    }

    public static void stopScan() {
        getInstance().setScanning(false);
    }
}
