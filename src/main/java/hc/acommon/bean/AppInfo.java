/*
 * Holds one app entry: a Long id that may be null, a name, an added-time string and a selection
 * flag. The no-argument constructor leaves the strings empty, the flag false and the id null. The
 * four-argument constructor stores whatever it is given, nulls included.
 */
package hc.acommon.bean;

public class AppInfo
{
	private Long lAppId;
	private String strAppName = "";
	private String strAppAddTime = "";
	private boolean bAppSel = false;

	public AppInfo()
	{
		super();

	}
	
	public AppInfo(Long lAppId, String strAppName, String strAppAddTime,
			boolean bAppSel)
	{
		super();
		this.lAppId = lAppId;
		this.strAppName = strAppName;
		this.strAppAddTime = strAppAddTime;
		this.bAppSel = bAppSel;
	}
	
	public boolean getBAppSel()
	{
		return bAppSel;
	}

	public void setBAppSel(boolean bAppSel)
	{
		this.bAppSel = bAppSel;
	}

	public String getStrAppAddTime()
	{
		return strAppAddTime;
	}

	public void setStrAppAddTime(String strAppAddTime)
	{
		this.strAppAddTime = strAppAddTime;
	}

	public String getStrAppName()
	{
		return strAppName;
	}

	public void setStrAppName(String strAppName)
	{
		this.strAppName = strAppName;
	}

	public Long getLAppId()
	{
		return lAppId;
	}

	public void setLAppId(Long lAppId)
	{
		this.lAppId = lAppId;
	}

}
