/*
 * Holds a single shared filter state for listing tests. It keeps start and end time text, a
 * selected time type, a test status and two selectable lists. The first getInstance call creates
 * the instance and fills the static type list from the six names, using each array index as nType.
 * resetData clears the text and type fields and deselects every entry without removing any.
 */
package hc.jingzai.bean;

import java.util.ArrayList;
import java.util.List;

public class Bean_JZGJLimit {

	//试验类型显示
	public static List<Bean_JZSYType> szTypeList = new ArrayList<>();

	public static String [] bArrSYName= new String[]{"单桩竖向抗压", "单桩竖向抗拔", "单桩水平试验", "岩石锚杆抗拔", "复合地基", "平板" };

	//实例化
	private static Bean_JZGJLimit instance = null;
	/**
	 * instance is assigned before the loop, so the nested getInstance calls return it at once
	 * instead of recursing. They can re-enter because a synchronized method's lock is reentrant
	 * for the same thread.
	 */
	public static synchronized Bean_JZGJLimit getInstance() {

		if (instance == null) {
			instance = new Bean_JZGJLimit();

			//获取显示的类型名称
			szTypeList.clear();
			for(int nI=0; nI<bArrSYName.length; nI++)
			{
				Bean_JZSYType typeInfo = new Bean_JZSYType();

				typeInfo.strName = bArrSYName[nI];
				typeInfo.nType = nI;
				typeInfo.bSelect = false;
				getInstance();
				szTypeList.add(typeInfo);
			}
			getInstance().devNumInfoList.clear();
		}
		return instance;
	}


	public String strStartTime = "";
	public String strEndTime = "";
	public int nSelTimeType = -1;		//选中的类型
	public int nTestStatus = -1;//测试状态

    /**
     * Cleared when the instance is created. resetData only resets the bSelect flags and leaves the
     * entries in place.
     */
    public List<Bean_JZSYType> devNumInfoList = new ArrayList<>();; // 0 1类桩  1 2类桩


	/**
	 * Sets the times back to empty and both codes back to -1, then deselects every entry in both
	 * lists while keeping their order and count.
	 */
	public void resetData()
	{
		strStartTime = "";
		strEndTime = "";
		nSelTimeType = -1;		//选中的类型
		nTestStatus = -1;//测试状态


		//类型重置
		for(int nI=0; nI< szTypeList.size(); nI++) {szTypeList.get(nI).bSelect = false ;}
		for(int nI=0; nI<devNumInfoList.size(); nI++) {devNumInfoList.get(nI).bSelect = false ;}
	}
}
