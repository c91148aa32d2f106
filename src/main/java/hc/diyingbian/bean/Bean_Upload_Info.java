/*
 * Singleton holding upload info: a data-type code (0 project name, 1 pile number, 2 hammer data;
 * default 0), plus title, status and time strings, all empty by default.
 */
package hc.diyingbian.bean;

public class Bean_Upload_Info {

	private static Bean_Upload_Info instance;
	public static Bean_Upload_Info getInstance() {
		if (null == instance) {
			instance = new Bean_Upload_Info();
		}
		return instance;
	}

	public int nDataType = NDATATYPE_PROJNAME;
	public static final int NDATATYPE_PROJNAME = 0;
	public static final int NDATATYPE_ZHUANGNUM = 1;
	public static final int NDATATYPE_CHUIDATA = 2;

	//上传数据标题：设备商标识+桩号
	public String strTitle = "";
	//上传状态：实时上传/录入时离线上传/重传为临时桩
	public String strUploadStatu = "";
	//上传时间
	public String strUploadTime = "";
}
