package hc.acommon.bean;

/**
 * Wifi信息
 * 
 * 
 */
public class Bean_WifiInfo {
	/**
	 * Wifi Name
	 */
	public String strWifiName = "";
	/**
	 * Wifi的密码
	 */
	public String strWifiPwd = "";
	/**
	 * Wifi信号强度，默认-100
	 */
	public int nWifiLevel = -100;
	/**
	 * 这个Wifi是否已连接
	 */
	public boolean bIsConn = false;
}
