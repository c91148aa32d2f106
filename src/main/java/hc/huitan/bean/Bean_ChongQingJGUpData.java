/*
 * Holds one upload record as public String fields, plus a list of CeQuInfo entries, one per test
 * area. Each CeQuInfo carries sixteen CeQuDot readings, three CeQuTanHua values and the summary
 * fields after them. Nothing here computes or checks a value: every summary field, such as QDAvg
 * or QDMin, is whatever the caller assigned, and each field stays null until set.
 */
package hc.huitan.bean;

import java.util.ArrayList;
import java.util.List;

public class Bean_ChongQingJGUpData {
    //记录序号
	public String nidx;
    //设备ID
	public String strDevID;
	public String strDevNO;
	public String strTaskNO;
    //项目编号
	public String Con_ID;
	public String WT_NO;
    //开仓日期
	public String Poure_Date;
    //开仓面
	public String PoureFacet;
    //上传时间
	public String UploadTime;
    //是否泵送
	public String IsPump;
    //角度
	public String Angle;
    //检测日期
	public String Measure_Date;
    //曲线
	public String Curve;
    //完成测区数量
	public String Finish_CeQu;
    //有效测区数量
	public String GJValid_CeQu;
    //构件名称
	public String GJName;
    //构件分类
	public String GJType;
    //总测区数量
	public String CeQu;
    //强度平均值
	public String QDAvg;
    //强度最小值
	public String QDMin;
    //标准差
	public String QDBiaoCha;
    //强度推定值
	public String QDTuiDing;
	public String Measure_Mode;
    //手机经度
    public String Longitude;
    //手机纬度
    public String Latitude;

    /**
     * These TH summary fields are separate from the per-area CeQuTanHua values, and nothing here
     * keeps them in step.
     */
    public String THMax;
    public String THMin;
    public String THBiaoCha;
    public String THValid_CeQu;
    public String THAvg;
    public String THCeQu;

    /**
     * Kept as a String like every other field, so no value range is enforced.
     */
    public String Send_flag;
    //测区信息
	public List<CeQuInfo> HtInfoDetail;
	
	/**
	 * HtInfoDetail starts as an empty list rather than null, so callers can add entries straight
	 * away.
	 */
	public Bean_ChongQingJGUpData()
	{
        HtInfoDetail = new ArrayList<CeQuInfo>();
	}
	
	/**
	 * All values are Strings, so numeric readings must be formatted by the caller before
	 * assignment.
	 */
	public static class CeQuInfo {
        public String CeQuNo;
        public String CeQuHTCount;
        public String CeQuDot1;
        public String CeQuDot2;
        public String CeQuDot3;
        public String CeQuDot4;
        public String CeQuDot5;
        public String CeQuDot6;
        public String CeQuDot7;
        public String CeQuDot8;
        public String CeQuDot9;
        public String CeQuDot10;
        public String CeQuDot11;
        public String CeQuDot12;
        public String CeQuDot13;
        public String CeQuDot14;
        public String CeQuDot15;
        public String CeQuDot16;
        public String CeQuTanHua1;
        public String CeQuTanHua2;
        public String CeQuTanHua3;
        public String CeQuAvgTanHua;
        public String CeQuHTMax;
        public String CeQuHTMin;
        public String CeQuQd;
        public String CeQuAvgQd;
	}
}
