/*
 * Settings record for one oil-pressure sensor, holding only a device number and a range that
 * defaults to 70.
 */
package hc.jingzai.bean;

/**
 * 
 * 油压
 * 
 */
public class Bean_CGQ_YouYa {
	private String devNo = "";// 机器型号
	private double liangCheng = 70;// 量程

	public String getDevNo() {
		return devNo;
	}

	public void setDevNo(String devNo) {
		this.devNo = devNo;
	}

	public double getLiangCheng() {
		return liangCheng;
	}

	public void setLiangCheng(double liangCheng) {
		this.liangCheng = liangCheng;
	}

}
