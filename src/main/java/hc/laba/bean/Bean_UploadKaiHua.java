/*
 * Holds eight String fields, each with a getter and setter that store and return the value
 * unchanged, with no validation or defaults, so every field is null until it is set.
 */
package hc.laba.bean;

public class Bean_UploadKaiHua {
	/**
	 * Every value, including times and numbers, is kept as text, and callers do any parsing or
	 * formatting.
	 */
	private String item_number;
	private String value;
	private String check_time;
	private String instrument_number;
	private String max;
	private String time;
	private String psition;
	private String unit;

	public String getItem_number() {
		return item_number;
	}

	public void setItem_number(String item_number) {
		this.item_number = item_number;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getCheck_time() {
		return check_time;
	}

	public void setCheck_time(String check_time) {
		this.check_time = check_time;
	}

	public String getInstrument_number() {
		return instrument_number;
	}

	public void setInstrument_number(String instrument_number) {
		this.instrument_number = instrument_number;
	}

	public String getMax() {
		return max;
	}

	public void setMax(String max) {
		this.max = max;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getPsition() {
		return psition;
	}

	public void setPsition(String psition) {
		this.psition = psition;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
