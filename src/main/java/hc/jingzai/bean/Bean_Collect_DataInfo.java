/*
 * Represents one collected sample. It holds the current pressure and load, eight raw channel
 * readings and eight displacements, their average, the level load and its index, the interval
 * index, and the record time. Getters and setters pass the arrays by reference, while clone gives
 * the copy its own two arrays so later edits to one sample's channels cannot change the other.
 * toString builds a one-line log text from the pressure and the eight raw channel values.
 */
package hc.jingzai.bean;

import java.io.Serializable;

/**
 * 采集数据信息类
 */

public class Bean_Collect_DataInfo implements Serializable, Cloneable {


	private long id;
	private long startTime;
	private int JiaZaiOrXieZai = 3;      //1 加载 2卸载 3停止
	private double CurYaQiang = 0;        			//当前压强
	private double CurHeZai = 0;  		  	   	    //当前荷载
	/**
	 * setArrTD stores the caller's array without copying it. toString reads indices 0 to 7, so a
	 * shorter array would make toString throw ArrayIndexOutOfBoundsException.
	 */
	private double[] ArrTD = new double[8];                // 8个通道的原始数据
	/**
	 * Like ArrTD, setArrWeiYi keeps the caller's reference, so the caller and this bean share one
	 * array until clone separates them.
	 */
	private double[] ArrWeiYi = new double[8];             // 8个通道的位移
	private double WeiYiAvg=0;  		  	   	    //平均位移
	private double BenJiHeZai = 0;  		        //本级荷载  加载时记录的是要加载到的荷载，卸载时记录的本级实际承受的荷载
	private int BenJiHeZaiNidx = 0;             	//本级第几级荷载
	private int CollectIntervalNidx = 0;             //采集间隔第几条
	private long RecordTime =  0L; 		  	   	    //记录时间，采集数据是的系统时间
	private int CollectInterval = 0;                // 采集时间间隔

	// 上壮 上拔
	private double shangZhuangShangBa = 0;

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
	public int getBenJiHeZaiNidx()
	{
		return BenJiHeZaiNidx;
	}
	public void setBenJiHeZaiNidx(int na )
	{
		BenJiHeZaiNidx = na ;
	}
	public int getCollectIntervalNidx()
	{
		return CollectIntervalNidx;
	}
	public void setCollectIntervalNidx(int na )
	{
		CollectIntervalNidx = na ;
	}

	public int getJiaZaiOrXieZai() {
		return JiaZaiOrXieZai;
	}
	public void setJiaZaiOrXieZai(int jiaZaiOrXieZai) {
		JiaZaiOrXieZai = jiaZaiOrXieZai;
	}

	public double getCurYaQiang() {
		return CurYaQiang;
	}
	public void setCurYaQiang(double curYaQiang) {
		CurYaQiang = curYaQiang;
	}

	public double[] getArrTD() {
		return ArrTD;
	}
	public void setArrTD(double[] arrTD) {
		ArrTD = arrTD;
	}

	public double[] getArrWeiYi() {
		return ArrWeiYi;
	}
	public void setArrWeiYi(double[] arrWeiYi) {
		ArrWeiYi = arrWeiYi;
	}

	public double getCurHeZai() {
		return CurHeZai;
	}

	public void setCurHeZai(double curHeZai) {
		CurHeZai = curHeZai;
	}

	public double getBenJiHeZai() {
		return BenJiHeZai;
	}
	public void setBenJiHeZai(double benJiHeZai) {
		BenJiHeZai = benJiHeZai;
	}

	public long getRecordTime() {
		return RecordTime;
	}

	public void setRecordTime(long recordTime) {
		RecordTime = recordTime;
	}

	public int getCollectInterval() {
		return CollectInterval;
	}

	public void setCollectInterval(int collectInterval) {
		CollectInterval = collectInterval;
	}

	public double getWeiYiAvg() {
		return WeiYiAvg;
	}

	public void setWeiYiAvg(double weiYiAvg) {
		WeiYiAvg = weiYiAvg;
	}

	public double getShangZhuangShangBa() {
		return shangZhuangShangBa;
	}

	public void setShangZhuangShangBa(double shangZhuangShangBa) {
		this.shangZhuangShangBa = shangZhuangShangBa;
	}

	/**
	 * Only pressure and ArrTD appear in the text; load, displacements and times are left out. For
	 * example, pressure 1.5 with all channels 0.0 gives "...{, 压强=1.5, 通道1=0.0, ... 通道8=0.0}".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("*************** 读线程                 " );
		buffer.append("前端机采集数据  ");
		buffer.append("{, ");
		buffer.append("压强=" + CurYaQiang);
		buffer.append(", 通道1=" + ArrTD[0]);
		buffer.append(", 通道2=" + ArrTD[1]);
		buffer.append(", 通道3=" + ArrTD[2]);
		buffer.append(", 通道4=" + ArrTD[3]);
		buffer.append(", 通道5=" + ArrTD[4]);
		buffer.append(", 通道6=" + ArrTD[5]);
		buffer.append(", 通道7=" + ArrTD[6]);
		buffer.append(", 通道8=" + ArrTD[7]);

		buffer.append("}");
		return buffer.toString();
	}


	//方法的克隆  --
	public Object clone(){
		// Stays null only if super.clone throws. That cannot happen here, because the class
		// implements Cloneable.
		Bean_Collect_DataInfo dev_single = null;
		try {
			dev_single = (Bean_Collect_DataInfo) super.clone();
			// Object.clone copies the primitive fields, but the arrays would still be shared, so
			// each one is cloned to give the copy its own eight values.
			dev_single.ArrTD = ArrTD.clone();
			dev_single.ArrWeiYi = ArrWeiYi.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return dev_single;
	}
}
