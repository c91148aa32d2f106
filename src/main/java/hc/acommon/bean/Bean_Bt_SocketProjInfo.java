/*
 * Holds one project file's name, path, time and size text, its selection state, and the GJ entries
 * under it.
 */
package hc.acommon.bean;

import java.util.ArrayList;
import java.util.List;

// 模版下的项目信息
public class Bean_Bt_SocketProjInfo
{
	public int nIsSelect=0;//0:未选择，1被选择
	// 这个项目下的规矩列表
	public List<Bean_Bt_SocketGJInfo> mstrArrFileGJ = new ArrayList<Bean_Bt_SocketGJInfo>();
	
	public String mProjFileName="";
	public String mProjFilePath="";
	public String mProjFileTime="";
	public String mProjFileSize="";
}
