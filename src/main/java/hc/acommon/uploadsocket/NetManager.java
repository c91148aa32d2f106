/*
 * Keeps one shared NetManager that fronts the device's wifi and mobile-data controls for the app.
 * init stores the Context and creates the Util_WiFi helper. Every other method reuses that Context
 * to build the helper or ConnectivityManager lazily on first use, so init must run before them.
 * Wifi calls (status, connect, scan list, hotspot) go through Util_WiFi, and mobile-data checks
 * and switching go through ConnectivityManager. getGprsStatus also turns wifi off, and connGprs
 * calls it before enabling mobile data.
 */
package hc.acommon.uploadsocket;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;

import hc.acommon.bean.Bean_WifiInfo;
import hc.acommon.utils.Util_ThreadSleep;
import hc.acommon.utils.Util_WiFi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 用来管理全部wifi，gprs等之类的东东。
 */
public class NetManager {
    /**
     * Single shared instance, created on the first getInstance call and then kept for the life of
     * the class.
     */
    private static NetManager mInstance = null;
    /**
     * Set by init and used by every lazy construction below; it stays null until init is called.
     */
    private Context mContext;
    private Util_WiFi m_WiFiUtils;                          //这个对象里面实现了全部的wifi功能。
    private ConnectivityManager m_ConnectivityManager;      //这个对象用来控制GPRS状态的

    /*
    功能：获取单例对象
     */
    public static NetManager getInstance() {
        if (null == mInstance) {
            mInstance = new NetManager();
        }
        return mInstance;
    }


    /*
        功能：第一次初始化的时候，对第三方插件进行构造生成。
         */
    public void init(Context context) {
        // A second init keeps the Util_WiFi built from the first Context, while mContext is
        // replaced by the new one.
        if (null == m_WiFiUtils) {
            m_WiFiUtils = new Util_WiFi(context);
        }
        mContext = context;
    }

    /*
    查询：GPRS是否已经打开了。unsafe!!
    */
    public boolean getGprsStatus() {
        if (null == m_WiFiUtils) {
            m_WiFiUtils = new Util_WiFi(mContext);               //这里对wifi功能进行初始化，以后接着调用wifi。
        }
        m_WiFiUtils.closeWifi();
        if (null == m_ConnectivityManager) {
            m_ConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);//对GPRS服务进行初始化。
        }
        NetworkInfo pNetInfo = m_ConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (null != pNetInfo) {

            NetworkInfo.State infostate = pNetInfo.getState();

            // Only CONNECTED counts; CONNECTING, SUSPENDED or a missing mobile NetworkInfo all
            // give false.
            if (infostate == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    /*
    功能：切换到GPRS网络下使用。unsafe!!
     */
    public void connGprs() {
        if (null == m_ConnectivityManager) {
            m_ConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);//对GPRS服务进行初始化。
        }
        // Because getGprsStatus turns wifi off, connGprs leaves wifi off even when mobile data was
        // already connected and nothing is invoked.
        if (!this.getGprsStatus()) {
            try {
                // setMobileDataEnabled is looked up by reflection on the runtime class; any lookup
                // or invocation exception is printed and swallowed, so callers get no signal of
                // failure.
                java.lang.reflect.Method setMobileDataEnabledMethod = m_ConnectivityManager.getClass()
                        .getDeclaredMethod("setMobileDataEnabled", boolean.class);
                setMobileDataEnabledMethod.invoke(m_ConnectivityManager, true); //手机网络
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /*
    功能：获取网络状态，是否是有效的wifi网络。
        当wifi的信号强度过低的时候，将认为这个wifi无效，就不再使用。
     */
    public boolean getWifiStatus() {
        if (null == m_WiFiUtils) {
            m_WiFiUtils = new Util_WiFi(mContext);
        }
        m_WiFiUtils.getWifiInfo(mContext);
        int nLev = m_WiFiUtils.getWifiLevel();
        boolean bRet = m_WiFiUtils.getWifiEnable();
        // The level counts only when wifi is enabled. The three true branches together accept -80
        // <= level < 0, so -75 gives true, while -85 or 0 gives false.
        if (bRet) {

            if (nLev >= -50 && nLev < 0) {    //表示信号最好
                return true;
            } else if (nLev >= -70 && nLev < -50) { //表示信号较好

                return true;
            } else if (nLev >= -80 && nLev < -70) { //表示信号较弱

                return true;
            } else if (nLev > -100 && nLev < -80) { //表示信号很弱

                return false;
            } else {  //无信号
                return false;
            }
        }
        return false;
    }

    /*
    功能：连接到一个宽带网络中，加密的wifi，就使用wifi加密的。
     */
    public void connectWifi(String name, String password)
    {
        if(null==m_WiFiUtils)
        {
            m_WiFiUtils = new Util_WiFi(mContext);               //这里对wifi功能进行初始化，以后接着调用wifi。
        }
        if(  !m_WiFiUtils.getWifiEnable()  )
        {
            m_WiFiUtils.openWifi();
            // Runs only when wifi had to be enabled, between openWifi and connect.
            Util_ThreadSleep.getInstance().SetSleepTime(200);
        }
        m_WiFiUtils.connect(name, password, 3);
    }


    /*
    功能：Ui界面单独弹出来的界面中的wifi选择部分。
    增加一个GPRS
    过滤掉wifi名称为空的连接。
     */
    public void GetWifiValidNameList(ArrayList<Bean_WifiInfo> aWifiList) {
        if (null == aWifiList) {
            return;
        }

        // The caller's list is reused: old entries are dropped, then the GPRS entry goes in first,
        // so it always sits at index 0 ahead of any scanned network.
        aWifiList.clear();
        aWifiList.clear();
        {
            Bean_WifiInfo pGPRSBean = new Bean_WifiInfo();
            pGPRSBean.strWifiName = "GPRS（wifi更新免费，GPRS更新将产生流量费用）";         //必须预先处理完。

            aWifiList.add(pGPRSBean);
        }

        if (null == m_WiFiUtils) {
            m_WiFiUtils = new Util_WiFi(mContext);               //这里对wifi功能进行初始化，以后接着调用wifi。
        }
        m_WiFiUtils.startScan();
        List<ScanResult> pWifiNames = m_WiFiUtils.getWifiList();
        int nWifiSize = pWifiNames.size();
        if (nWifiSize > 0) {

            Iterator<ScanResult> it = pWifiNames.iterator();
            while (it.hasNext()) {
                ScanResult pScanResult = it.next();
                String strWifiName = pScanResult.SSID;
                int nWifiLevel = pScanResult.level;
                // Results with an empty SSID are skipped; the rest are added in scan order with
                // their level, and repeated SSIDs are not merged.
                if (!strWifiName.isEmpty())          //将wifi中名称为空的过滤掉
                {
                    Bean_WifiInfo pWifiInfo = new Bean_WifiInfo();
                    pWifiInfo.strWifiName = strWifiName;
                    pWifiInfo.nWifiLevel = nWifiLevel;
                    aWifiList.add(pWifiInfo);
                }
            }
        }
    }

    /*
    功能：创建一个wifi热点到本手机上。
     */
    public void createWifitHot(String SSID, String pwd)
    {
        if(null==m_WiFiUtils)
        {
            m_WiFiUtils = new Util_WiFi(mContext);               //这里对wifi功能进行初始化，以后接着调用wifi。
        }
        // Delegates entirely to Util_WiFi, passing the stored Context.
        m_WiFiUtils.createWifitHot(mContext,SSID,pwd);




    }


}
