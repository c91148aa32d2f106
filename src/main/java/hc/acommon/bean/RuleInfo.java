/*
 * Stores one entry's database id, file type, name, number, standard and path. The strings start
 * empty and the id starts null. The accessors read and write fields directly, with no checks.
 * Callers reading the strings must allow for null, since either the constructor or a setter may
 * store one.
 */
package hc.acommon.bean;

/**
 * 规矩属性信息
 * 
 * 
 */
public class RuleInfo
{
	private Long lRuleId; // 规矩DB ID
	private String strRuleFileType = ""; // 所属规矩文件类型
	private String strRuleName = ""; // 规矩名称
	private String strRuleNum = ""; // 规矩号码
	private String strRuleBiaoZhun = ""; // 规矩标准
	private String strRulePath = ""; // 规矩路径
	/**
	 * Assigns in declaration order: id, type, name, number, standard, path. Swapping two string
	 * arguments still compiles, and nulls are accepted.
	 */
	public RuleInfo(Long lRuleId, String strRuleFileType, String strRuleName,
			String strRuleNum, String strRuleBiaoZhun, String strRulePath) {
		this.lRuleId = lRuleId;
		this.strRuleFileType = strRuleFileType;
		this.strRuleName = strRuleName;
		this.strRuleNum = strRuleNum;
		this.strRuleBiaoZhun = strRuleBiaoZhun;
		this.strRulePath = strRulePath;
	}
	public RuleInfo() {
	}
	public String getStrRulePath() {
		return this.strRulePath;
	}
	public void setStrRulePath(String strRulePath) {
		this.strRulePath = strRulePath;
	}
	public String getStrRuleBiaoZhun() {
		return this.strRuleBiaoZhun;
	}
	public void setStrRuleBiaoZhun(String strRuleBiaoZhun) {
		this.strRuleBiaoZhun = strRuleBiaoZhun;
	}
	public String getStrRuleNum() {
		return this.strRuleNum;
	}
	public void setStrRuleNum(String strRuleNum) {
		this.strRuleNum = strRuleNum;
	}
	public String getStrRuleName() {
		return this.strRuleName;
	}
	public void setStrRuleName(String strRuleName) {
		this.strRuleName = strRuleName;
	}
	public String getStrRuleFileType() {
		return this.strRuleFileType;
	}
	public void setStrRuleFileType(String strRuleFileType) {
		this.strRuleFileType = strRuleFileType;
	}
	public Long getLRuleId() {
		return this.lRuleId;
	}
	public void setLRuleId(Long lRuleId) {
		this.lRuleId = lRuleId;
	}

}
