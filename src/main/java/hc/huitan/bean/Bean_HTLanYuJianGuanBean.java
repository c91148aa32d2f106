/*
 * Groups five String values, each reachable both as a public field and through a getter and
 * setter.
 */
package hc.huitan.bean;

public class Bean_HTLanYuJianGuanBean {
	/**
	 * The fields are public, so values can bypass the setters, which do no checks anyway.
	 */
	public String customer_id;
	public String ph_num;
	public String CheckCode;
	public String ht_data;
	public String sb_co;

	public String getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public String getPh_num() {
		return ph_num;
	}

	public void setPh_num(String ph_num) {
		this.ph_num = ph_num;
	}

	public String getCheckCode() {
		return CheckCode;
	}

	/**
	 * The parameter is lowercase while the field is CheckCode, so the assignment needs no "this."
	 * prefix.
	 */
	public void setCheckCode(String checkCode) {
		CheckCode = checkCode;
	}

	public String getHt_data() {
		return ht_data;
	}

	public void setHt_data(String ht_data) {
		this.ht_data = ht_data;
	}

	public String getSb_co() {
		return sb_co;
	}

	public void setSb_co(String sb_co) {
		this.sb_co = sb_co;
	}

}
