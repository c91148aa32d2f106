/*
 * Carries one device record: a Long id that may be null, plus name, number, registration code,
 * user unit and update time strings that default to empty. It implements Serializable, and every
 * field is a String or Long, both of which Java can serialize. The six-argument constructor takes
 * its values in field order and stores them unchecked, so a null argument replaces the empty
 * default. The accessors are plain reads and writes.
 */
package hc.acommon.bean;

import java.io.Serializable;

/**
 * 设备信息
 * 
 */
public class DeviceInfo implements Serializable
{
	private Long lDeviceId; // 设备ID
	private String strDeviceName = ""; // 设备名称
	private String strDeviceNum = ""; // 设备编号
	private String strRegistCode = ""; // 注册码
	private String strUserName = ""; // 使用单位
	private String strUpdateTime = ""; // 更新时间

	public DeviceInfo()
	{
		super();

	}

	/**
	 * Argument order is id, name, number, code, user, time, so swapping two strings still
	 * compiles.
	 */
	public DeviceInfo(Long lDeviceId, String strDeviceName,
			String strDeviceNum, String strRegistCode, String strUserName,
			String strUpdateTime)
	{
		super();
		this.lDeviceId = lDeviceId;
		this.strDeviceName = strDeviceName;
		this.strDeviceNum = strDeviceNum;
		this.strRegistCode = strRegistCode;
		this.strUserName = strUserName;
		this.strUpdateTime = strUpdateTime;
	}

	public String getStrUpdateTime()
	{
		return strUpdateTime;
	}

	public void setStrUpdateTime(String strUpdateTime)
	{
		this.strUpdateTime = strUpdateTime;
	}

	public String getStrUserName()
	{
		return strUserName;
	}

	public void setStrUserName(String strUserName)
	{
		this.strUserName = strUserName;
	}

	public String getStrRegistCode()
	{
		return strRegistCode;
	}

	public void setStrRegistCode(String strRegistCode)
	{
		this.strRegistCode = strRegistCode;
	}

	public String getStrDeviceNum()
	{
		return strDeviceNum;
	}

	public void setStrDeviceNum(String strDeviceNum)
	{
		this.strDeviceNum = strDeviceNum;
	}

	public String getStrDeviceName()
	{
		return strDeviceName;
	}

	public void setStrDeviceName(String strDeviceName)
	{
		this.strDeviceName = strDeviceName;
	}

	public Long getLDeviceId()
	{
		return lDeviceId;
	}

	public void setLDeviceId(Long lDeviceId)
	{
		this.lDeviceId = lDeviceId;
	}

}
