/*
 * Carries one static-load pile test record as plain mutable properties: project and pile identity,
 * test progress, load and timing values, selection flags and three raw text blobs, with getters
 * and setters and no validation or conversion. A lazily created shared instance is reachable
 * through getInstance and can be replaced through setInstance, while the public constructors still
 * allow any number of separate records. Most measurements, including loads, counts and times, are
 * kept as strings, so parsing is left to callers.
 */
package hc.jingzai.bean;

import java.io.Serializable;

/**
 * 静载试桩信息bean
 */

public class JZPileInfo implements Serializable{
    /**
     * Process-wide shared record; because it is static, Java serialization of a JZPileInfo never
     * writes or restores it.
     */
    private static JZPileInfo instance;
    /**
     * Synchronized so two threads calling first at once cannot both see null and build two
     * records; after creation every call returns the same object until setInstance swaps it.
     */
    public static synchronized JZPileInfo getInstance() {
        if (instance == null) {
            instance = new JZPileInfo();
        }
        return instance;
    }

    /**
     * Boxed Long, so a record built by the no-argument constructor reports null from getId until
     * one of the setId overloads is called.
     */
    private Long id;
    /**
     * Replaces the shared record without taking the getInstance lock; passing null makes the next
     * getInstance call build a fresh empty record.
     */
    public static void setInstance(JZPileInfo instance) {
        JZPileInfo.instance = instance;
    }
    /**
     * The three json-named fields are held as opaque strings; nothing in this class parses or
     * checks their content.
     */
    private String jsonCGQ;
    private String jsonZhuJiInfo;
    private String jsonPileInfo;
    public String getJsonCGQ() {
        return jsonCGQ;
    }

    public void setJsonCGQ(String jsonCGQ) {
        this.jsonCGQ = jsonCGQ;
    }
    public String getJsonZhuJiInfo() {
        return jsonZhuJiInfo;
    }

    public void setJsonZhuJiInfo(String jsonZhuJiInfo) {
        this.jsonZhuJiInfo = jsonZhuJiInfo;
    }
    public String getJsonPileInfo() {
        return jsonPileInfo;
    }

    public void setJsonPileInfo(String jsonPileInfo) {
        this.jsonPileInfo = jsonPileInfo;
    }
    /**
     * getBSelect/setBSelect and isbSelect/setbSelect read and write the same bSelect field, so
     * either pair sees changes made through the other.
     */
    public boolean getBSelect() { return bSelect; }

    public void setBSelect(boolean bSelect) { this.bSelect = bSelect; }
    public int getTestStatus() { return TestStatus; }

    public void setTestStatus(int testStatus) { TestStatus = testStatus; }
    public String getTestTime() { return TestTime; }

    public void setTestTime(String testTime) { TestTime = testTime; }
    public String getTestType() { return TestType; }

    public void setTestType(String testType) { TestType = testType; }
    public String getDataNum() { return DataNum; }

    public void setDataNum(String dataNum) { DataNum = dataNum; }
    public String getMaxHeZai() { return MaxHeZai; }

    public void setMaxHeZai(String maxHeZai) { MaxHeZai = maxHeZai; }
    public String getSerialNumber() { return SerialNumber; }

    public void setSerialNumber(String serialNumber) { SerialNumber = serialNumber; }
    public String getDevNo() { return DevNo; }

    public void setDevNo(String devNo) { DevNo = devNo; }
    public String getPileName() { return PileName; }

    public void setPileName(String pileName) { PileName = pileName; }
    public String getProjectName() { return ProjectName; }

    public void setProjectName(String projectName) { ProjectName = projectName; }
    private String ProjectName; // 工程名称
    private String PileName; // 桩号（静载编号）
    private String DevNo; // 设备型号
    private String SerialNumber; // 试桩编号
    private String MaxHeZai; // 最大荷载
    private String DataNum; // 试验块数
    private String TestType; // 试验类型
    private String TestTime; // 试验时间
    /**
     * TestStatus is a plain int with no range check here.
     */
    private int TestStatus; // 进度
    private boolean bSelect; // 同步复选框选择

    /**
     * Assigns every field positionally; isEnd and uploadTime sit between devNo and serialNumber
     * here rather than in field order, and with many neighbouring String parameters a swapped
     * argument still compiles and lands in the wrong field. TestStatus, state and
     * shangZhuangShangBa are always set on this path, unlike the no-argument constructor, where
     * they default to 0, 0 and 0.0.
     */
    public JZPileInfo(Long id, String projectName, String pileName, String devNo, String isEnd, String uploadTime, String serialNumber, String maxHeZai, String dataNum, String testType, String testTime, int testStatus, boolean bSelect, String jsonPileInfo, String jsonZhuJiInfo, String jsonCGQ, String type, int state, String cHz, String cYq, String wy, String info, String cJiBie, String bjCount, String bjHz, String upTime, String collTime, String yuLiu1, String yuLiu2, double shangZhuangShangBa, String isShowTestLog) {
        this.id = id;
        ProjectName = projectName;
        PileName = pileName;
        DevNo = devNo;
        this.isEnd = isEnd;
        UploadTime = uploadTime;
        SerialNumber = serialNumber;
        MaxHeZai = maxHeZai;
        DataNum = dataNum;
        TestType = testType;
        TestTime = testTime;
        TestStatus = testStatus;
        this.bSelect = bSelect;

        this.jsonPileInfo = jsonPileInfo;
        this.jsonZhuJiInfo = jsonZhuJiInfo;
        this.jsonCGQ = jsonCGQ;
        this.type = type;
        this.state = state;
        this.cHz = cHz;
        this.cYq = cYq;
        this.wy = wy;
        this.info = info;
        this.cJiBie = cJiBie;
        this.bjCount = bjCount;
        this.bjHz = bjHz;
        this.upTime = upTime;
        this.collTime = collTime;
        this.yuLiu1 = yuLiu1;
        this.yuLiu2 = yuLiu2;
        this.shangZhuangShangBa = shangZhuangShangBa;
        this.isShowTestLog = isShowTestLog;

    }

    /**
     * Leaves every reference field null, the ints 0, bSelect false and shangZhuangShangBa 0.0;
     * callers then fill the record through setters.
     */
    public JZPileInfo() {
    }

    public Long getId() { return id; }

    /**
     * A primitive long is autoboxed into the Long field; setId(null) resolves to the Long overload
     * instead, since null cannot convert to long.
     */
    public void setId(long id) { this.id = id; }

    public String getIsEnd() { return isEnd; }

    public void setIsEnd(String isEnd) { this.isEnd = isEnd; }

    public String getUploadTime() { return UploadTime; }

    public void setUploadTime(String uploadTime) { UploadTime = uploadTime; }
    private String UploadTime;
    private String isEnd;

    public boolean isbSelect() { return bSelect; }

    public void setbSelect(boolean bSelect) { this.bSelect = bSelect; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public int getState() { return state; }

    public void setState(int state) { this.state = state; }

    /**
     * getcHz/getCHz, getcYq/getCYq and getcJiBie/getCJiBie, with their setters, are aliases over
     * single fields, so a value written through one spelling is read back through the other.
     */
    public String getcHz() { return cHz; }

    public void setcHz(String cHz) { this.cHz = cHz; }

    public String getcYq() { return cYq; }

    public void setcYq(String cYq) { this.cYq = cYq; }

    public String getWy() { return wy; }

    public void setWy(String wy) { this.wy = wy; }

    public String getInfo() { return info; }

    public void setInfo(String info) { this.info = info; }

    public String getcJiBie() { return cJiBie; }

    public void setcJiBie(String cJiBie) { this.cJiBie = cJiBie; }

    public String getBjCount() { return bjCount; }

    public void setBjCount(String bjCount) { this.bjCount = bjCount; }

    public String getBjHz() { return bjHz; }

    public void setBjHz(String bjHz) { this.bjHz = bjHz; }

    public String getUpTime() { return upTime; }

    public void setUpTime(String upTime) { this.upTime = upTime; }

    public String getCollTime() { return collTime; }

    public void setCollTime(String collTime) { this.collTime = collTime; }

    public String getYuLiu1() { return yuLiu1; }

    public void setYuLiu1(String yuLiu1) { this.yuLiu1 = yuLiu1; }

    public String getYuLiu2() { return yuLiu2; }

    public void setYuLiu2(String yuLiu2) { this.yuLiu2 = yuLiu2; }

    public String getCJiBie() {
        return cJiBie;
    }

    public void setCJiBie(String cJiBie) {
        this.cJiBie = cJiBie;
    }

    public String getCYq() {
        return cYq;
    }

    public void setCYq(String cYq) {
        this.cYq = cYq;
    }

    public String getCHz() {
        return cHz;
    }

    public void setCHz(String cHz) {
        this.cHz = cHz;
    }

    public void setId(Long id) {
        this.id = id;
    }
    private String type;// 类型

    public double getShangZhuangShangBa() {
        return shangZhuangShangBa;
    }

    public void setShangZhuangShangBa(double shangZhuangShangBa) {
        this.shangZhuangShangBa = shangZhuangShangBa;
    }

    private double shangZhuangShangBa;

    public String getIsShowTestLog() { return isShowTestLog; }

    public void setIsShowTestLog(String isShowTestLog) { this.isShowTestLog = isShowTestLog; }

    private String isShowTestLog;
    private int state;
    private String cHz;
    private String cYq;
    private String wy;
    private String info;
    private String cJiBie;
    private String bjCount;
    private String bjHz;
    private String upTime;
    private String collTime;
    private String yuLiu1;
    private String yuLiu2;
}
