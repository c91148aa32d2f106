/*
 * Keeps one shared, lazily created record of device number, software and hardware version text,
 * each initially empty.
 */
package hc.acommon.bean;

/**
 * 远程设备的硬件信息
 * 
 * 
 */
public class Bean_RemoteDevInfo {
	private static Bean_RemoteDevInfo _this;

	public static Bean_RemoteDevInfo getInstance() {
		if (_this == null) {
			_this = new Bean_RemoteDevInfo();
			
		}
		return _this;
	}
	// 设备编号
	public String strDevNo = "";

	// 软件版本
	public String strSoft = "";
	// 硬件版本
	public String strHD = "";
}
