/*
 * Keeps one shared set of list filters: start and end time strings, a time type, an upload status,
 * and device entries with selection flags. The device list is handed to DaoUtils.queryGJDevNo
 * once, when the instance is first created, and resetData clears the choices without reloading it.
 */
package hc.gangjin.bean;

import hc.acommon.db.DaoUtils;

import java.util.ArrayList;
import java.util.List;

public class Bean_GangJinGJLimit {
	private static Bean_GangJinGJLimit instance = null;
	public String strStartTime = "";
	public String strEndTime = "";
	public int nSelTimeType = -1;
	public List<Bean_GangJinNumType> devNumInfoList = new ArrayList<Bean_GangJinNumType>();
	
	public int nUpLoadStatus = 0;
	
	public static Bean_GangJinGJLimit getInstance() {
		if(instance == null) {

			instance = new Bean_GangJinGJLimit();
			//初始化所有设备
			getInstance().devNumInfoList.clear();
			DaoUtils.getSingleTon().queryGJDevNo(getInstance().devNumInfoList);
		}
		
		return instance;
	}
	
	public void resetData() {
		strStartTime = "";
		strEndTime = "";
		nSelTimeType = -1;
		nUpLoadStatus = 0;
		// Deselects each device but keeps the entries, so no new query is needed.
		for(int iNo = 0; iNo < devNumInfoList.size(); iNo++) {
			devNumInfoList.get(iNo).bSelect = false;
		}
	}
}
