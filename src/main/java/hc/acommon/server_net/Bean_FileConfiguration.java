/*
 * Holds server and local paths for a file download, plus device identity fields.
 */
package hc.acommon.server_net;

public class Bean_FileConfiguration
{
	public String strServerPath="";//要下载的文件在服务器上的路径(格式：文件夹\\文件名)
	public String strClientFilePath="";//本地存放路径
	public String strDevID="01234567890123456";
	public String strDevType="A";
	public String strDevVer="0.00";
}
