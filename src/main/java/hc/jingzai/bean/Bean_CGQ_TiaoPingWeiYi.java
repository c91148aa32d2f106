/*
 * Settings record for one leveling displacement sensor, shaped like the jack record but without
 * the type and coefficient fields. The defaults are range 50 and interval 2.5.
 */
package hc.jingzai.bean;

/**
 * 
 * 调平
 * 
 */
public class Bean_CGQ_TiaoPingWeiYi {
	private String devNo = "";// 机器编号
	private String lvDingDate = "";// 滤镜系数矫正日期
	private double liangCheng = 50;// 量程
	private double jianGe = 2.5;// 间隔
	/**
	 * Stays null until set. The getter returns the stored array itself, so edits made by a caller
	 * show up here.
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
