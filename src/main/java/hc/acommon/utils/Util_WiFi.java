/*
 * Wraps a WifiManager from the application context to switch Wi-Fi on and off, scan, add and join
 * a network, read signal strength, and start a hotspot. getWifiLevel reads the connection info
 * cached by the last getWifiInfo call, so getWifiInfo must be called first and again to refresh
 * the value. connect builds a WifiConfiguration for the security type, registers it, and enables
 * it.
 */
package hc.acommon.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 无线网操作：开关、扫描、连接、信号强度、热点
 */
public class Util_WiFi {

    private static final String TAG = "Util_WiFi";

    /** connect 的加密方式：无密码 */
    private static final int TYPE_NO_PASS = 1;
    /** connect 的加密方式：WEP */
    private static final int TYPE_WEP = 2;

    private WifiManager mWifiManager;
    private WifiInfo mWifiInfo;

    public Util_WiFi(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** 无线网是否已打开 */
    public boolean getWifiEnable() {
        return mWifiManager.isWifiEnabled();
    }

    public void openWifi() {
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }
    }

    public void closeWifi() {
        if (mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(false);
        }
    }

    /** 取得当前连接的信息，getWifiLevel 用它 */
    public WifiInfo getWifiInfo(Context context) {
        mWifiInfo = mWifiManager.getConnectionInfo();
        return mWifiInfo;
    }

    /** 当前连接的信号强度（dBm，越接近 0 越强），未取得连接信息时为 -200 */
    public int getWifiLevel() {
        if (mWifiInfo == null) {
            // -200 is below any real reading, so callers can tell that no info has been fetched
            // yet from a weak signal.
            return -200;
        }
        return mWifiInfo.getRssi();
    }

    public void startScan() {
        mWifiManager.startScan();
    }

    /** 最近一次扫描到的无线网 */
    public List<ScanResult> getWifiList() {
        List<ScanResult> list = mWifiManager.getScanResults();
        // An empty list replaces null so callers can iterate without a null check.
        return list == null ? new ArrayList<ScanResult>() : list;
    }

    /**
     * 连接无线网 ssid
     *
     * @param nType 1 无密码，2 WEP，3 WPA/WPA2
     */
    public boolean connect(String ssid, String password, int nType) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration expects text SSIDs and keys in double quotes; unquoted values are read
        // as hex.
        config.SSID = "\"" + ssid + "\"";
        if (nType == TYPE_NO_PASS) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (nType == TYPE_WEP) {
            // hiddenSSID makes the system probe for the network by name, so it can be found even
            // if it does not broadcast its SSID.
            config.hiddenSSID = true;
            config.wepKeys[0] = "\"" + password + "\"";
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.wepTxKeyIndex = 0;
        } else {
            // Any nType other than 1 or 2 is treated as WPA/WPA2 with a pre-shared key.
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        int nNetId = mWifiManager.addNetwork(config);
        // addNetwork returns -1 when the configuration is rejected, and nothing is enabled in that
        // case.
        if (nNetId == -1) {
            Log.e(TAG, "添加网络失败 " + ssid);
            return false;
        }
        // Passing true disables the other configured networks, so the device tries to join only
        // this one.
        return mWifiManager.enableNetwork(nNetId, true);
    }

    /**
     * 在本机开一个 WPA2 热点（系统隐藏接口，不支持的系统上不做任何事）
     */
    public boolean createWifitHot(Context context, String ssid, String password) {
        closeWifi();
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = ssid;
        config.preSharedKey = password;
        config.allowedKeyManagement.set(4); // WPA2_PSK
        try {
            Method method = mWifiManager.getClass().getMethod("setWifiApEnabled",
                    WifiConfiguration.class, boolean.class);
            // A missing method, a refused call, or a null result that fails unboxing all end in
            // the catch and return false.
            return (Boolean) method.invoke(mWifiManager, config, true);
        } catch (Exception e) {
            Log.e(TAG, "创建热点失败", e);
            return false;
        }
    }
}
