/*
 * Serializable holder for one test-log record: a numeric id, a long start time, and four text
 * fields (title, time, message, human intervention), each read and written through plain getters
 * and setters that store or return the value as given, with no checks or derived values.
 */
package hc.jingzai.bean;

import java.io.Serializable;

/**
 * 试验日志记录（hc_jz_ss_log 的一行）
 */

public class Bean_Collect_TestLog implements Serializable {
	private long id;
	private long startTime;
	private String title;
	private String time;
	private String message;
	private String humanIntervention;

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getStartTime() {
		return startTime;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getHumanIntervention() {
		return humanIntervention;
	}
	public void setHumanIntervention(String humanIntervention) {
		this.humanIntervention = humanIntervention;
	}
}
