package hc.acommon.bean;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 软件版本信息
 */
public class Bean_SoftManager {
    /**
     * The installed versionName, e.g. "2.0.9"; callers compare it with compareVersion.
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Compares versions part by part as numbers, e.g. "1.1" is newer than "1.0.9"; a missing part
     * counts as 0 and characters other than digits and dots are skipped. Below, at or above 0 as
     * v1 is older than, the same as or newer than v2.
     */
    public static int compareVersion(String v1, String v2) {
        String[] a = v1.replaceAll("[^0-9.]", "").split("\\.");
        String[] b = v2.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long n1 = i < a.length && !a[i].isEmpty() ? Long.parseLong(a[i]) : 0;
            long n2 = i < b.length && !b[i].isEmpty() ? Long.parseLong(b[i]) : 0;
            if (n1 != n2) {
                return Long.compare(n1, n2);
            }
        }
        return 0;
    }
}
