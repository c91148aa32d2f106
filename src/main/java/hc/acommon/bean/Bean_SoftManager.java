package hc.acommon.bean;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 软件版本信息
 */
public class Bean_SoftManager {
    /**
     * The installed versionName, e.g. "2.0.9"; callers drop the dots to compare versions as
     * numbers.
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
}
