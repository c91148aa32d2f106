/*
 * Classifies the active network as Wi-Fi, none, or other using ConnectivityManager.
 */
package hc.acommon.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class Util_Net {

    private static final int NET_WIFI = 0;
    private static final int NET_NONE = 1;
    private static final int NET_MOBILE = 2;

    /**
     * 当前网络：NET_WIFI(0) 无线网，NET_NONE(1) 无网络，NET_MOBILE(2) 移动网络或其他
     */
    public static int getNetWorkStart(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing service, no active network, and a network that is not yet connected all give
        // NET_NONE.
        if (info == null || !info.isConnected()) {
            return NET_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NET_WIFI;
        }
        // Any connected network that is not Wi-Fi, such as Ethernet, also reports NET_MOBILE.
        return NET_MOBILE;
    }
}
