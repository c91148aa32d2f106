package hc.acommon.bean;

// 规矩的数据结构
public class Bean_Bt_SocketGJInfo
{
	// 规矩No
	public String strGjNo = "";
	// 规矩文件路径
	public String strGjFilePath = "";
	// 这个规矩文件的时间
	public String strGjFileTime = "";
	// 这个规矩文件的大小
	public String strGjFileSize = "";
	// 这个规矩是否被选择
	public boolean bGjSel = false;
	
	/**
	 * These fields start as null, unlike the empty-string fields above.
	 */
	public String GJNo;
	public String TestDate;
	// 强度
    public String qiangD;
    // 测区
    public String ceQu;
}
