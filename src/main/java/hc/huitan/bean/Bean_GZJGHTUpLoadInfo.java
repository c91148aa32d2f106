package hc.huitan.bean;

/**
 * Upload record with every value as a String, null until set. Field names match the keys listed in
 * their comments.
 */
public class Bean_GZJGHTUpLoadInfo {
    // SBID	设备ID
    public String SBID;
    // XH	序号
    public String XH;
    // HTRQ	回弹日期
    public String HTRQ;
    // ZZRQ	制造日期
    public String ZZRQ;
    // GJM	构件名称
    public String GJM;
    // LQ	龄期（天）
    public String LQ;
    // QDFWZ	强度范围值
    public String QDFWZ;
    // SBBH	设备编码
    public String SBBH;
    // PJQD	平均强度
    public String PJQD;
    // GJBH	构件编号
    public String GJBH;
    // CQS	测区数量
    public String CQS;
    // BZC	标准测区
    public String BZC;
    // BFB	百分比
    public String BFB;
    // ZXQD	最小推定强度
    public String ZXQD;
    // PJTHZ	平均碳化值
    public String PJTHZ;
    // SJDJ	设计等级
    public String SJDJ;
    // TZL	台账量
    public String TZL;
    // GPSJD	GPS 经度
    public String GPSJD;
    // GPSWD	GPS 纬度
    public String GPSWD;
    // JCLSH	检测流水号
    public String JCLSH;
    // HNTLSH	混凝土流水号
    public String HNTLSH;
    //测区号	CQ1～CQ10
    public String CQ1;
    /**
     * Exactly ten test area slots, CQ1..CQ10. Areas past the tenth have no field here.
     */
    public String CQ2;
    public String CQ3;
    public String CQ4;
    public String CQ5;
    public String CQ6;
    public String CQ7;
    public String CQ8;
    public String CQ9;
    public String CQ10;
    //图片编号	picID
    public String picID;
    //TDQD	推定强度
    public String TDQD;

}
