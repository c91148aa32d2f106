/*
 * Records one error entry with a record id, start time, error code, text and time string. The
 * three-argument constructor also writes the entry to the Android log at info level under the tag
 * "main". The no-argument constructor leaves ErroId at -1 and both strings null.
 */
package hc.jingzai.bean;

import android.util.Log;

import java.io.Serializable;

/**
 * 采集错误日志
 */

public class Bean_Collect_ErroLog implements Serializable {
	private long id;
	private long startTime;
	private int ErroId=-1;
	private String ErroInfo;
	private String ErroTime;


	/**
	 * Logs on every construction through this path, so each entry built this way appears once in
	 * logcat. Entries filled later through the setters are not logged.
	 */
	public Bean_Collect_ErroLog(int ErroId,String ErroInfo,String ErroTime)
	{
		this.ErroId = ErroId;
		this.ErroInfo = ErroInfo;
		this.ErroTime = ErroTime;
		Log.i("main","Erro      id = " + this.ErroId  + "      info = "+this.ErroInfo + "      time = "+this.ErroTime);
	}
	public Bean_Collect_ErroLog()
	{

	}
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
	public int getErroId() {
		return ErroId;
	}

	public void setErroId(int erroId) {
		ErroId = erroId;
	}

	public String getErroInfo() {
		return ErroInfo;
	}

	public void setErroInfo(String erroInfo) {
		ErroInfo = erroInfo;
	}

	public String getErroTime() {
		return ErroTime;
	}

	public void setErroTime(String erroTime) {
		ErroTime = erroTime;
	}
}
