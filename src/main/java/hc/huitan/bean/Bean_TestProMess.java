/*
 * Holds the settings of one test setup as private fields with getters and setters and no logic.
 * Most settings are bytes, several of them with non-zero starting values. Every String starts as
 * "" rather than null, so a freshly built object can be read without null checks unless a setter
 * later stores null.
 */
package hc.huitan.bean;

public class Bean_TestProMess {
    private String  strWeiTuoNO="";
    private String  strGjNo="";
    /**
     * Starts at 4, not 0, so a caller that reads it before any setter gets 4.
     */
    private byte    bJiaoDu=4; //  回弹角度
    /**
     * Byte fields without an initializer start at 0.
     */
    private byte    bCeMian;//测面
    /**
     * bQuXian starts at 8 and bCeQuNum at 10.
     */
    private byte    bQuXian=8;//曲线
    private byte    bCeQuNum=10; //测区数
    private String  strProjName="";
    private String  strGjName="";
    private String  strFloor="";    //楼层
    /**
     * The bytes from here to bQingJieDu all start at 0 and, as bytes, hold only -128 to 127; a
     * caller that casts a larger int, such as (byte) 200, stores -56.
     */
    private byte    bLeiXing;
    private byte    bBengSong; // 是否泵送
    private byte    bSheJiQiangDu; //设计强度
    private byte    bFangXiang; //测试方向
    private byte    bShiDu;
    private byte    bMoType;
    private byte    bQingJieDu; //混凝土表面清洁度
    /**
     * Dates are held as text starting empty; no format is enforced here.
     */
    private String  strJZTime = "";   //浇筑日期
    private String  strTestTime = ""; //测试日期
    /**
     * bLvDing and beforeLvDing both start at 80 and are kept in separate fields; setting one
     * leaves the other unchanged.
     */
    private byte    bLvDing = 80;      //率定值
    private byte    beforeLvDing = 80;
    private String  strAddr = ""; //地址
    /**
     * A boxed Double starting at -1.0 rather than null, so unboxing the getter result on a new
     * object does not throw; after setdJingDu(null) or setdWeiDu(null), unboxing throws a
     * NullPointerException.
     */
    private Double  dJingDu = -1.0;
    private Double  dWeiDu = -1.0;
    private String  strProjNote = "";
    public String getStrWeiTuoNO() {
        return strWeiTuoNO;
    }

    public void setStrWeiTuoNO(String strWeiTuoNO) {
        this.strWeiTuoNO = strWeiTuoNO;
    }

    public String getStrGjNo() {
        return strGjNo;
    }

    public void setStrGjNo(String strGjNo) {
        this.strGjNo = strGjNo;
    }

    /**
     * The getter and setter names keep the field's lowercase type prefix, so the accessor pairs
     * read getbJiaoDu and setbJiaoDu.
     */
    public byte getbJiaoDu() {
        return bJiaoDu;
    }

    public void setbJiaoDu(byte bJiaoDu) {
        this.bJiaoDu = bJiaoDu;
    }

    public byte getbCeMian() {
        return bCeMian;
    }

    public void setbCeMian(byte bCeMian) {
        this.bCeMian = bCeMian;
    }

    public byte getbQuXian() {
        return bQuXian;
    }

    public void setbQuXian(byte bQuXian) {
        this.bQuXian = bQuXian;
    }

    public byte getbCeQuNum() {
        return bCeQuNum;
    }

    public void setbCeQuNum(byte bCeQuNum) {
        this.bCeQuNum = bCeQuNum;
    }

    public String getStrProjName() {
        return strProjName;
    }

    public void setStrProjName(String strProjName) {
        this.strProjName = strProjName;
    }

    public String getStrGjName() {
        return strGjName;
    }

    public void setStrGjName(String strGjName) {
        this.strGjName = strGjName;
    }

    public byte getbLeiXing() {
        return bLeiXing;
    }

    public void setbLeiXing(byte bLeiXing) {
        this.bLeiXing = bLeiXing;
    }

    public String getStrFloor() {
        return strFloor;
    }

    public void setStrFloor(String strFloor) {
        this.strFloor = strFloor;
    }

    public byte getbBengSong() {
        return bBengSong;
    }

    public void setbBengSong(byte bBengSong) {
        this.bBengSong = bBengSong;
    }

    public byte getbSheJiQiangDu() {
        return bSheJiQiangDu;
    }

    public void setbSheJiQiangDu(byte bSheJiQiangDu) {
        this.bSheJiQiangDu = bSheJiQiangDu;
    }

    public byte getbFangXiang() {
        return bFangXiang;
    }

    public void setbFangXiang(byte bFangXiang) {
        this.bFangXiang = bFangXiang;
    }

    public byte getbShiDu() {
        return bShiDu;
    }

    public void setbShiDu(byte bShiDu) {
        this.bShiDu = bShiDu;
    }

    public byte getbMoType() {
        return bMoType;
    }

    public void setbMoType(byte bMoType) {
        this.bMoType = bMoType;
    }

    public byte getbQingJieDu() {
        return bQingJieDu;
    }

    public void setbQingJieDu(byte bQingJieDu) {
        this.bQingJieDu = bQingJieDu;
    }

    public String getStrJZTime() {
        return strJZTime;
    }

    public void setStrJZTime(String strJZTime) {
        this.strJZTime = strJZTime;
    }

    public String getStrTestTime() {
        return strTestTime;
    }

    public void setStrTestTime(String strTestTime) {
        this.strTestTime = strTestTime;
    }

    public byte getbLvDing() {
        return bLvDing;
    }

    public void setbLvDing(byte bLvDing) {
        this.bLvDing = bLvDing;
    }

    public byte getBeforeLvDing() {
        return beforeLvDing;
    }

    public void setBeforeLvDing(byte beforeLvDing) {
        this.beforeLvDing = beforeLvDing;
    }

    public String getStrAddr() {
        return strAddr;
    }

    public void setStrAddr(String strAddr) {
        this.strAddr = strAddr;
    }

    /**
     * Returns the boxed value; comparing two of these with == compares references, not numbers, so
     * use equals or doubleValue.
     */
    public Double getdJingDu() {
        return dJingDu;
    }

    public void setdJingDu(Double dJingDu) {
        this.dJingDu = dJingDu;
    }

    public Double getdWeiDu() {
        return dWeiDu;
    }

    public void setdWeiDu(Double dWeiDu) {
        this.dWeiDu = dWeiDu;
    }

    public String getStrProjNote() {
        return strProjNote;
    }

    public void setStrProjNote(String strProjNote) {
        this.strProjNote = strProjNote;
    }

}
