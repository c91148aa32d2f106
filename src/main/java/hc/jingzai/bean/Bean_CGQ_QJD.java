/*
 * Plain settings record for one jack sensor: device number, calibration date, range, interval, two
 * coefficients a and b, and an optional two-dimensional calibration table. The defaults are range
 * 1000, interval 50, a = 0.06 and b = 0.
 */
package hc.jingzai.bean;

/**
 * 千斤顶:力-压强 调平:距离-压强 油压:距离-电压
 * 
 * 
 */
public class Bean_CGQ_QJD {
	private int type = 0;// 2，3是带有曲线 0,1不带曲线 5千斤顶 6是调平传感器 7是带有曲线的调平
	private String devNo = "";// 机器型号
	private String lvDingDate = "";// 滤镜系数矫正日期
	private double liangCheng = 1000;// 量程
	private double jianGe = 50;// 间隔

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public double getA() {
		return a;
	}

	public void setA(double a) {
		this.a = a;
	}

	public double getB() {
		return b;
	}

	public void setB(double b) {
		this.b = b;
	}

	/**
	 * Declaring a and b after their accessors has no effect on initialization, so these defaults
	 * are in place once the constructor returns.
	 */
	private double a = 0.06;// 传感器系数A
	private double b = 0;// 传感器系数B

	/**
	 * Stays null until setLvDingData is called. The getter hands back this same array, so a caller
	 * that edits it changes this object.
	 */
	private double[][] lvDingData;// 格式这个千斤顶

	public String getDevNo() {
		return devNo;
	}

	public void setDevNo(String devNo) {
		this.devNo = devNo;
	}

	public String getLvDingDate() {
		return lvDingDate;
	}

	public void setLvDingDate(String lvDingDate) {
		this.lvDingDate = lvDingDate;
	}

	public double getLiangCheng() {
		return liangCheng;
	}

	public void setLiangCheng(double liangCheng) {
		this.liangCheng = liangCheng;
	}

	public double getJianGe() {
		return jianGe;
	}

	public void setJianGe(double jianGe) {
		this.jianGe = jianGe;
	}

	public double[][] getLvDingData() {
		return lvDingData;
	}

	public void setLvDingData(double[][] lvDingData) {
		this.lvDingData = lvDingData;
	}

}
