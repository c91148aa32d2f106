/*
 * Stand-in for the BLE library cn.com.heaton.blelibrary (not served by any registry here):
 * whether location (GPS) is on, which BLE scans need from Android 6.0.
 */
package cn.com.heaton.blelibrary.ble.utils;

import android.content.Context;
import android.location.LocationManager;

public class Utils {
    public static boolean isGpsOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
