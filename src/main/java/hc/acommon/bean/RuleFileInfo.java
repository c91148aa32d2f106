/*
 * Stores one file record: a Long id that may be null, a type name and an added-date string. The
 * no-argument constructor keeps the empty strings and a null id. The three-argument constructor
 * stores its values as given, so a null replaces the empty default.
 */
package hc.acommon.bean;

/**
 * 规矩文件
 * 
 * 
 */
public class RuleFileInfo
{
	private Long lRuleFileId; // 规矩文件ID
	private String strRuleFileType = "";// 规矩文件类型名称
	private String strRuleFileDate = "";// 文件添加日期
	public RuleFileInfo(Long lRuleFileId, String strRuleFileType,
			String strRuleFileDate) {
		this.lRuleFileId = lRuleFileId;
		this.strRuleFileType = strRuleFileType;
		this.strRuleFileDate = strRuleFileDate;
	}
	public RuleFileInfo() {
	}
	public String getStrRuleFileDate() {
		return this.strRuleFileDate;
	}
	public void setStrRuleFileDate(String strRuleFileDate) {
		this.strRuleFileDate = strRuleFileDate;
	}
	public String getStrRuleFileType() {
		return this.strRuleFileType;
	}
	public void setStrRuleFileType(String strRuleFileType) {
		this.strRuleFileType = strRuleFileType;
	}
	public Long getLRuleFileId() {
		return this.lRuleFileId;
	}
	public void setLRuleFileId(Long lRuleFileId) {
		this.lRuleFileId = lRuleFileId;
	}

}
