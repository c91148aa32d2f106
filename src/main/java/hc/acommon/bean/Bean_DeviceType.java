/*
 * Groups DeviceInfo entries under one type name. It starts with an empty name, a zero count and an
 * empty list.
 */
package hc.acommon.bean;

import java.util.ArrayList;
import java.util.List;

public class Bean_DeviceType
{
	public String strDeviceName; // 设备名称
	public int nDeviceRecordNum; // 这个类型的设备共有多少个
	public List<DeviceInfo> DeviceInfoList=new ArrayList<DeviceInfo>(); // 该类型包含的设备
	
	public Bean_DeviceType()
	{
		strDeviceName="";
		nDeviceRecordNum=0;
	}
	
}
