/*
 * Holds an SQL query, an optional blob, and device identity fields.
 */
package hc.acommon.server_net;

public class Bean_SQLConfiguration 
{
	public String strSQL="";//查询语句
	public byte[] arrBlob=null;//Blob字节数组
	public String strDevID="01234567890123456";
	public String strDevType="A";
	public String strDevVer="0.00";
}
