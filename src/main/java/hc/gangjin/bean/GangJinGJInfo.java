/*
 * Holds one rebar test record as a serializable bean. The record carries identifiers, design
 * values, cover-depth statistics, raw test bytes, picture paths, device details, time fields and
 * per-channel counts. One static shared record is handed out by getInstance, which creates it
 * lazily or replaces it on request, and setInstance swaps it directly. setGjSelData copies a fixed
 * subset of another record's fields into this one and leaves the rest untouched. All other methods
 * are plain accessors with no checks, so callers must keep the ranges and units that the field
 * comments give.
 */
package hc.gangjin.bean;

import java.io.Serializable;

/**
 * 钢筋工程测试数据 实体
 */

public class GangJinGJInfo implements Serializable {

    /**
     * Shared record behind both getInstance methods and setInstance. Being static, it is not
     * written out when an instance is serialized, and there is one per loaded class, not one per
     * record.
     */
    private static GangJinGJInfo instance;
    /**
     * The identifiers are boxed Long values that start at 0L. Their setters and the full
     * constructor accept null, so getLGjId and getLProjId can return null.
     */
    private  Long lGjId = 0L;//测试报告ID
     private Long lProjId = 0L;//工程ID
     private  byte nDataType = 0;//数据类型
     private  String strGjNo = "";//设备编号
     private  String strGjName = "";//钢筋名称
     private  String strWTNo = "";//工程编号
     private  String proName ="" ;//工程名
     /**
      * A byte holds only -128 to 127, so a diameter stored here must fit in that range. Larger
      * values passed through a cast wrap to negative numbers.
      */
     private  byte nZhiJing1 = 0;//直径
     private  byte nZhiJing2 = 0;//直径
     /**
      * Units are 0.01 mm, so a stored 2500 means 25.00 mm. A short tops out at 32767, which is
      * 327.67 mm.
      */
     private  short nXShejiHouDu = 0;//设计厚度(0.01毫米)
     private  short nYShejiHouDu = 0;//设计厚度(0.01毫米)
      private  int iZhiJing3 = 0;
     /**
      * The design gaps start at -1 rather than 0, as do nDeviationP and nDeviationN below. Code
      * reading a fresh record sees -1 in these fields until they are set.
      */
     private  short nXShejiGap = -1;//设计间距(0.01毫米)
     private  short nYShejiGap = -1;//设计间距(0.01毫米)
     /**
      * The X and Y averages and limits here are stored only. Nothing in this class derives them
      * from bTestData or from each other.
      */
     private  short nHouDuAvgX = 0;//覆盖深度平均深度(0.01毫米)
     private  short nXHouDuMin = 0;//x线60*4 组合最小值(0.01毫米)
     private  short nXHouDuMax = 0;//x线60*4 组合最大值(0.01毫米)
     private  short nHouDuAvgY = 0;//覆盖深度y平均深度(0.01毫米)
     private  short nYHouDuMin = 0;//y轴两歌钢筋间最小缝制(0.01毫米)
     private  short nYHouDuMax = 0;//y轴两歌钢筋间最大缝制(0.01毫米)
     /**
      * The combined average, minimum and maximum are the only thickness statistics that
      * setGjSelData copies. The X and Y axis figures above it are not copied.
      */
     private  short nHouDuAvg = 0;//板面平均厚度(0.01毫米)
     private  short nHouDuMin = 0;//组合覆盖深度最小(0.01毫米)
     private  short nHouDuMax = 0;//组合覆盖深度最大(0.01毫米)
     /**
      * These overall counts are kept apart from the per-channel counts further down, and no method
      * here sums the channels into them.
      */
     private  short nSaveDotCnt = 0;
     private  short nHeGeHouDuCnt = 0;
     /**
      * The data length is stored independently of bTestData. Nothing in this class ties it to the
      * array's actual length.
      */
     private  int nDataLenth = 0;
     private  int nGangJingNumber = 0;
     /**
      * Type code kept as a raw byte, with its meaning given by the comment beside it. No setter
      * checks the code.
      */
     private  byte nGJType = 0;//1.Q235,2.HRB335...
     /**
      * The array reference is stored and returned as is, without copying. Records filled from one
      * another through setGjSelData share the same array, so writing into its contents shows in
      * both.
      */
     private  byte[] bTestData = null;
     private  String strPicAdress1 = "";//120*120扫描图片
     private  String strPicAdress2 = "";//22*72 最小扫描图片
     /**
      * The tolerances are bytes in 0.01 mm, so the largest is 127, or 1.27 mm. Their default is
      * -1.
      */
     private  byte nDeviationP = -1;//计算规则覆盖负公差(0.01毫米)
     private  byte nDeviationN = -1;//计算规则覆盖正公差(0.01毫米)
     /**
      * Offsets have no unit comment of their own. They are kept and returned unchanged, and
      * setGjSelData does not copy them.
      */
     private  short X_OFFSET = 0;
     private  short	Y_OFFSET = 0;//偏移参数
    private  String strUpdateTime = "";//最新修改档期年月日时分秒
     private  String strTestTime = "";//检测时间
     private  String strImgCreateTime = "";//相片创建时间
     private  String strDeviceType = "";//设备类型
     private  String strDevNo = "";//设备编号
     private  short nVervisons = 0;//设备版本号
     private  byte nBildingNo = 0;//建筑名称0为不填
     private  byte nFloor = 0;//楼层
     private  String strNote = "";//备注
     private  String strAddr = "";// 测试地址
     /**
      * Coordinates are boxed Double values that start at 0.0. A setter can store null, so callers
      * reading them should allow for null.
      */
     private  Double dJingDu = 0.0;// 经纬度
     private  Double dWeiDu = 0.0;// 纬度
     private  int nUpLoadStatu = 0;// 上传状态
    /**
     * Public, so it can be read and written directly as well as through getBSelect and setBSelect.
     * It is not copied by setGjSelData.
     */
    public boolean bSelect= false;
    private  short  nSec = 0;//秒
    private  short  nMin = 0;//分
    private  short  nHour = 0;//时
    private  short  nDay = 0;//日
    private  short  nMonth = 0;//月
    /**
     * The time parts are separate shorts and nothing here validates them against a calendar. By
     * its own comment, the year is kept as an offset added to 2000.
     */
    private  short nYear = 0;//  年 +2000 年YY;  (此处把2000视为1年单位1)

    /**
     * getWrkCondition returns the whole byte. Its comment puts the working condition in bits 4 to
     * 0, so a reader masks with 0x1F, for example 0x23 & 0x1F gives 3.
     */
    private byte wrkCondition = 0;//BIT4-0:测试环节工况, 0-4:拆模阶段; 5-7:拆模强度
    /**
     * Codes 0 to 6 are named in the comment, and 7 to 15 are reserved. The field is a plain byte,
     * so any value is accepted.
     */
    private byte ucRebarType = 0;             //钢筋类型, 0.未知1.HPB235,2.HRB335,3.HRB400,4.HRB500,
    //5.HRBF 400 ,6.HRBF 500, [7,15]为保留字段
    private short iSaveDotCntCh1;
    private short iSaveDotCntCh2;
    private short iSaveDotCntCh3;
    private short iHeGeDotCntCh1;
    private short iHeGeDotCntCh2;
    private short iHeGeDotCntCh3;
    private byte ucJGJNumber;
    private byte ucBlockAreaNum;

    /**
     * Leaves every field at its declared default and is what getInstance uses to build the shared
     * record.
     */
    public GangJinGJInfo(){

    }

    /**
     * Assigns each parameter straight to its field with no checks or copies. Nulls in the Long,
     * Double and String parameters are kept, and the caller's bTestData array is shared, not
     * cloned.
     */
    public GangJinGJInfo(Long lGjId, Long lProjId, byte nDataType,
                         String strGjNo, String strGjName, String strWTNo, String proName,
                         byte nZhiJing1, byte nZhiJing2, short nXShejiHouDu,
                         short nYShejiHouDu, int iZhiJing3, short nXShejiGap, short nYShejiGap,
                         short nHouDuAvgX, short nXHouDuMin, short nXHouDuMax,
                         short nHouDuAvgY, short nYHouDuMin, short nYHouDuMax,
                         short nHouDuAvg, short nHouDuMin, short nHouDuMax,
                         short nSaveDotCnt, short nHeGeHouDuCnt, int nDataLenth,
                         int nGangJingNumber, byte nGJType, byte[] bTestData,
                         String strPicAdress1, String strPicAdress2, byte nDeviationP,
                         byte nDeviationN, short x_OFFSET, short y_OFFSET,
                         String strUpdateTime, String strTestTime, String strImgCreateTime,
                         String strDeviceType, String strDevNo, short nVervisons,
                         byte nBildingNo, byte nFloor, String strNote, String strAddr,
                         Double dJingDu, Double dWeiDu, int nUpLoadStatu, boolean bSelect,
                         short nSec, short nMin, short nHour, short nDay,
                         short nMonth, short nYear, byte wrkCondition, byte ucRebarType,
                         short iSaveDotCntCh1, short iSaveDotCntCh2,short iSaveDotCntCh3, short iHeGeDotCntCh1,
                         short iHeGeDotCntCh2, short iHeGeDotCntCh3,byte ucJGJNumber,byte ucBlockAreaNum) {
        this.lGjId = lGjId;
        this.lProjId = lProjId;
        this.nDataType = nDataType;
        this.strGjNo = strGjNo;
        this.strGjName = strGjName;
        this.strWTNo = strWTNo;
        this.proName = proName;
        this.nZhiJing1 = nZhiJing1;
        this.nZhiJing2 = nZhiJing2;
        this.nXShejiHouDu = nXShejiHouDu;
        this.nYShejiHouDu = nYShejiHouDu;
        this.iZhiJing3 = iZhiJing3;
        this.nXShejiGap = nXShejiGap;
        this.nYShejiGap = nYShejiGap;
        this.nHouDuAvgX = nHouDuAvgX;
        this.nXHouDuMin = nXHouDuMin;
        this.nXHouDuMax = nXHouDuMax;
        this.nHouDuAvgY = nHouDuAvgY;
        this.nYHouDuMin = nYHouDuMin;
        this.nYHouDuMax = nYHouDuMax;
        this.nHouDuAvg = nHouDuAvg;
        this.nHouDuMin = nHouDuMin;
        this.nHouDuMax = nHouDuMax;
        this.nSaveDotCnt = nSaveDotCnt;
        this.nHeGeHouDuCnt = nHeGeHouDuCnt;
        this.nDataLenth = nDataLenth;
        this.nGangJingNumber = nGangJingNumber;
        this.nGJType = nGJType;
        this.bTestData = bTestData;
        this.strPicAdress1 = strPicAdress1;
        this.strPicAdress2 = strPicAdress2;
        this.nDeviationP = nDeviationP;
        this.nDeviationN = nDeviationN;
        // No this. is needed here because the parameter x_OFFSET differs in case from the field
        // X_OFFSET and does not hide it.
        X_OFFSET = x_OFFSET;
        Y_OFFSET = y_OFFSET;
        this.strUpdateTime = strUpdateTime;
        this.strTestTime = strTestTime;
        this.strImgCreateTime = strImgCreateTime;
        this.strDeviceType = strDeviceType;
        this.strDevNo = strDevNo;
        this.nVervisons = nVervisons;
        this.nBildingNo = nBildingNo;
        this.nFloor = nFloor;
        this.strNote = strNote;
        this.strAddr = strAddr;
        this.dJingDu = dJingDu;
        this.dWeiDu = dWeiDu;
        this.nUpLoadStatu = nUpLoadStatu;
        this.bSelect = bSelect;
        this.nSec = nSec;
        this.nMin = nMin;
        this.nHour = nHour;
        this.nDay = nDay;
        this.nMonth = nMonth;
        this.nYear = nYear;
        this.wrkCondition = wrkCondition;
        this.ucRebarType = ucRebarType;

        this.iSaveDotCntCh1 = iSaveDotCntCh1;
        this.iSaveDotCntCh2 = iSaveDotCntCh2;
        this.iSaveDotCntCh3 = iSaveDotCntCh3;

        this.iHeGeDotCntCh1 = iHeGeDotCntCh1;
        this.iHeGeDotCntCh2 = iHeGeDotCntCh2;
        this.iHeGeDotCntCh3 = iHeGeDotCntCh3;

        this.ucJGJNumber = ucJGJNumber;
        this.ucBlockAreaNum = ucBlockAreaNum;
    }

    /**
     * Passing true always discards the current shared record and returns a new blank one. Passing
     * false behaves like getInstance() and creates a record only when none exists yet.
     */
    public static  GangJinGJInfo getInstance(boolean b) {
        if(instance == null||b)
            instance = new GangJinGJInfo();
        return instance;
    }
    /**
     * Creates the shared record on the first call and returns the same object on later calls. It
     * changes only when getInstance(true) or setInstance replaces it.
     */
    public static  GangJinGJInfo getInstance() {
        if(instance == null)
            instance = new GangJinGJInfo();
        return instance;
    }

    /**
     * Replaces the shared record with the given one. Passing null makes the next getInstance call
     * build a fresh blank record.
     */
    public static void setInstance(GangJinGJInfo instance) {
        GangJinGJInfo.instance = instance;
    }

    /**
     * Copies identifiers, type, number, diameters, design values, combined thickness statistics,
     * counts, tolerances, time strings, device details, test data, building, floor, name, note,
     * upload status and picture paths. It leaves strWTNo, proName, the X and Y axis statistics,
     * offsets, address, coordinates, bSelect, the separate time parts, wrkCondition, ucRebarType,
     * the per-channel counts, ucJGJNumber and ucBlockAreaNum as they were. A null argument throws
     * NullPointerException on the first getter call.
     */
    public void setGjSelData(GangJinGJInfo gjinfo){
        this.lProjId = gjinfo.getLProjId();
        this.lGjId = gjinfo.getLGjId();
        this.nDataType = gjinfo.getNDataType();
        this.strGjNo = gjinfo.getStrGjNo();
        this.nZhiJing1 = gjinfo.getNZhiJing1();
        this.nZhiJing2 = gjinfo.getNZhiJing2();
        this.iZhiJing3 = gjinfo.getIZhiJing3();
        this.nXShejiHouDu = gjinfo.getNXShejiHouDu();
        this.nYShejiHouDu = gjinfo.getNYShejiHouDu();
        this.nXShejiGap = gjinfo.getNXShejiGap();
        this.nYShejiGap = gjinfo.getNYShejiGap();
        this.nHouDuAvg = gjinfo.getNHouDuAvg();
        this.nHouDuMin = gjinfo.getNHouDuMin();
        this.nHouDuMax = gjinfo.getNHouDuMax();
        this.nSaveDotCnt = gjinfo.getNSaveDotCnt();
        this.nHeGeHouDuCnt = gjinfo.getNHeGeHouDuCnt();
        this.nDataLenth = gjinfo.getNDataLenth();
        this.nGangJingNumber = gjinfo.getNGangJingNumber();
        this.nGJType = gjinfo.getNGJType();
        this.nDeviationN = gjinfo.getNDeviationN();
        this.nDeviationP = gjinfo.getNDeviationP();
        this.strUpdateTime = gjinfo.getStrUpdateTime();
        this.strTestTime = gjinfo.getStrTestTime();
        this.strImgCreateTime = gjinfo.getStrImgCreateTime();
        this.strDeviceType = gjinfo.getStrDeviceType();
        this.strDevNo = gjinfo.getStrDevNo();
        this.nVervisons = gjinfo.getNVervisons();
        // Only the array reference is copied, so both records share one byte array after this
        // call.
        this.bTestData = gjinfo.getBTestData();
        this.nBildingNo = gjinfo.getNBildingNo();
        this.nFloor = gjinfo.getNFloor();
        this.strGjName = gjinfo.getStrGjName();
        this.strNote = gjinfo.getStrNote();
        this.nUpLoadStatu = gjinfo.getNUpLoadStatu();

        this.strPicAdress1 = gjinfo.getStrPicAdress1();
        this.strPicAdress2 = gjinfo.getStrPicAdress2();
    }
    public boolean getBSelect(){
        return bSelect;
    }
    /**
     * Sets the same public field that code may also write directly.
     */
    public void setBSelect(boolean b){
        this.bSelect=b;
    }
    public int getNUpLoadStatu(){
        return nUpLoadStatu;
    }
    public void setNUpLoadStatu(int nUpLoadStatu){
        this.nUpLoadStatu = nUpLoadStatu;
    }
    public String getStrNote(){
        return strNote;
    }
    public void setStrNote(String strNote){
        this.strNote = strNote;
    }
    public byte getNFloor(){
        return nFloor;
    }
    /**
     * Floor is a byte, so values must lie between -128 and 127.
     */
    public void setNFloor(byte nFloor){
        this.nFloor= nFloor;
    }
    public byte getNBildingNo(){
        return nBildingNo;
    }
    /**
     * The comment on the field says 0 means no building was filled in. The setter accepts any
     * byte.
     */
    public void setNBildingNo(byte nBildingNo){
        this.nBildingNo = nBildingNo;
    }
    public short getNVervisons(){
        return nVervisons;
    }
    public void setNVervisons(short nVervisons){
        this.nVervisons= nVervisons;
    }
    public String getStrDevNo(){
        return strDevNo;
    }
    public void setStrDevNo(String strDevNo){
        this.strDevNo= strDevNo;
    }
    public String getStrDeviceType(){
        return strDeviceType ;
    }
    public void setStrDeviceType (String strDeviceType ){
        this.strDeviceType = strDeviceType ;
    }
    public String getStrImgCreateTime(){
        return strImgCreateTime;
    }
    public void setStrImgCreateTime(String strImgCreateTime){
        this.strImgCreateTime= strImgCreateTime;
    }
    public String getStrTestTime(){
        return strTestTime;
    }
    public void setStrTestTime(String strTestTime){
        this.strTestTime= strTestTime;
    }
    public String getStrUpdateTime(){
        return strUpdateTime ;
    }
    public void setStrUpdateTime(String strUpdateTime){
        this.strUpdateTime= strUpdateTime;
    }
    public byte getNDeviationN(){
        return nDeviationN;
    }
    public void setNDeviationN(byte nDeviationN){
        this.nDeviationN= nDeviationN;
    }
    public byte getNDeviationP(){
        return nDeviationP;
    }
    /**
     * The stored value is in 0.01 mm, so passing 50 records 0.50 mm.
     */
    public void setNDeviationP(byte nDeviationP){
        this.nDeviationP= nDeviationP;
    }
    public String getStrPicAdress2(){
        return strPicAdress2;
    }
    public void setStrPicAdress2(String strPicAdress2){
        this.strPicAdress2= strPicAdress2;
    }
    public String getStrPicAdress1(){
        return strPicAdress1;
    }
    public void setStrPicAdress1(String strPicAdress1){
        this.strPicAdress1= strPicAdress1;
    }
    public byte[] getBTestData(){
        return bTestData;
    }
    /**
     * Keeps the caller's array itself, so later writes to it by the caller change this record's
     * data.
     */
    public void setBTestData(byte[] bTestData){
        this.bTestData= bTestData;
    }
    public byte getNGJType(){
        return nGJType;
    }
    public void setNGJType(byte nGJType){
        this.nGJType= nGJType;
    }
    public int getNGangJingNumber(){
        return nGangJingNumber;
    }
    public void setNGangJingNumber(int nGangJingNumber){
        this.nGangJingNumber= nGangJingNumber;
    }
    public int getNDataLenth(){
        return nDataLenth;
    }
    /**
     * Does not look at bTestData, so this length and the array can disagree if set separately.
     */
    public void setNDataLenth(int nDataLenth){
        this.nDataLenth= nDataLenth;
    }
    public short getNHeGeHouDuCnt(){
        return nHeGeHouDuCnt;
    }
    public void setNHeGeHouDuCnt(short nHeGeHouDuCnt){
        this.nHeGeHouDuCnt= nHeGeHouDuCnt;
    }
    public short getNSaveDotCnt(){
        return nSaveDotCnt;
    }
    public void setNSaveDotCnt(short nSaveDotCnt){
        this.nSaveDotCnt= nSaveDotCnt;
    }
    public short getNHouDuMax(){
        return nHouDuMax;
    }
    public void setNHouDuMax(short nHouDuMax){
        this.nHouDuMax= nHouDuMax;
    }
    public short getNHouDuMin(){
        return nHouDuMin;
    }
    public void setNHouDuMin(short nHouDuMin){
        this.nHouDuMin= nHouDuMin;
    }
    public short getNHouDuAvg(){
        return nHouDuAvg;
    }
    public void setNHouDuAvg(short nHouDuAvg){
        this.nHouDuAvg= nHouDuAvg;
    }
    public short getNYHouDuMax(){
        return nYHouDuMax;
    }
    public void setNYHouDuMax(short nYHouDuMax){
        this.nYHouDuMax= nYHouDuMax;
    }
    public short getNYHouDuMin(){
        return nYHouDuMin;
    }
    public void setNYHouDuMin(short nYHouDuMin){
        this.nYHouDuMin= nYHouDuMin;
    }
    public short getNHouDuAvgY(){
        return nHouDuAvgY;
    }
    public void setNHouDuAvgY(short nHouDuAvgY){
        this.nHouDuAvgY= nHouDuAvgY;
    }
    public short getNXHouDuMax(){
        return nXHouDuMax;
    }
    public void setNXHouDuMax(short nXHouDuMax){
        this.nXHouDuMax= nXHouDuMax;
    }
    public short getNXHouDuMin(){
        return nXHouDuMin;
    }
    public void setNXHouDuMin(short nXHouDuMin){
        this.nXHouDuMin= nXHouDuMin;
    }
    public short getNHouDuAvgX(){
        return nHouDuAvgX;
    }
    public void setNHouDuAvgX(short nHouDuAvgX){
        this.nHouDuAvgX= nHouDuAvgX;
    }
    public short getNYShejiGap(){
        return nYShejiGap;
    }
    /**
     * Setting a gap overwrites the -1 start value. After that, a fresh record and this one can no
     * longer be told apart by that value.
     */
    public void setNYShejiGap(short nYShejiGap){
        this.nYShejiGap= nYShejiGap;
    }
    public short getNXShejiGap(){
        return nXShejiGap;
    }
    public void setNXShejiGap(short nXShejiGap){
        this.nXShejiGap= nXShejiGap;
    }
    public int getIZhiJing3(){
        return iZhiJing3;
    }
    public void setIZhiJing3(int iZhiJing3){
        this.iZhiJing3= iZhiJing3;
    }
    public short getNYShejiHouDu(){
        return nYShejiHouDu;
    }
    public void setNYShejiHouDu(short nYShejiHouDu){
        this.nYShejiHouDu= nYShejiHouDu;
    }
    public short getNXShejiHouDu(){
        return nXShejiHouDu;
    }
    public void setNXShejiHouDu(short nXShejiHouDu){
        this.nXShejiHouDu= nXShejiHouDu;
    }
    public byte getNZhiJing2(){
        return nZhiJing2;
    }
    public void setNZhiJing2(byte nZhiJing2){
        this.nZhiJing2= nZhiJing2;
    }
    public byte getNZhiJing1(){
        return nZhiJing1;
    }
    public void setNZhiJing1(byte nZhiJing1){
        this.nZhiJing1= nZhiJing1;
    }
    public String getStrGjName(){
        return strGjName;
    }
    public void setStrGjName(String strGjName){
        this.strGjName= strGjName;
    }
    public String getStrGjNo(){
        return strGjNo;
    }
    public void setStrGjNo(String strGjNo){
        this.strGjNo= strGjNo;
    }
    public byte getNDataType(){
        return nDataType;
    }
    public void setNDataType(byte nDataType){
        this.nDataType= nDataType;
    }
    public Long getLProjId(){
        return lProjId;
    }
    /**
     * Accepts null, which getLProjId then returns.
     */
    public void setLProjId(Long lProjId){
        this.lProjId= lProjId;
    }
    public Long getLGjId(){
        return lGjId;
    }
    public void setLGjId(Long lGjId){
        this.lGjId= lGjId;
    }
    public String getStrWTNo(){
        return strWTNo;
    }
    public void setStrWTNo(String strWTNo){
        this.strWTNo= strWTNo;
    }
    public Double getDWeiDu(){
        return dWeiDu;
    }
    /**
     * Accepts null, which getDWeiDu then returns.
     */
    public void setDWeiDu(Double dWeiDu){
        this.dWeiDu= dWeiDu;
    }
    public Double getDJingDu(){
        return dJingDu;
    }
    public void setDJingDu(Double dJingDu){
        this.dJingDu= dJingDu;
    }
    public String getStrAddr(){
        return strAddr;
    }
    public void setStrAddr(String strAddr){
        this.strAddr= strAddr;
    }
    public String getProName(){
        return proName;
    }
    public void setProName(String proName){
        this.proName= proName;
    }

    public short getNYear() {
        return nYear;
    }

    /**
     * Stores the offset form of the year as described on the field, not a full year.
     */
    public void setNYear(short nYear) {
        this.nYear = nYear;
    }

    public short getNMonth() {
        return nMonth;
    }

    public void setNMonth(short nMonth) {
        this.nMonth = nMonth;
    }

    public short getNDay() {
        return nDay;
    }

    public void setNDay(short nDay) {
        this.nDay = nDay;
    }

    public short getNHour() {
        return nHour;
    }

    public void setNHour(short nHour) {
        this.nHour = nHour;
    }

    public short getNMin() {
        return nMin;
    }

    public void setNMin(short nMin) {
        this.nMin = nMin;
    }

    public short getNSec() {
        return nSec;
    }

    public void setNSec(short nSec) {
        this.nSec = nSec;
    }

    public short getY_OFFSET() {
        return Y_OFFSET;
    }

    /**
     * Assignment works without this. because the field name differs in case from the parameter.
     */
    public void setY_OFFSET(short y_OFFSET) {
        Y_OFFSET = y_OFFSET;
    }

    public short getX_OFFSET() {
        return X_OFFSET;
    }

    public void setX_OFFSET(short x_OFFSET) {
        X_OFFSET = x_OFFSET;
    }

    public byte getUcBlockAreaNum() {
        return ucBlockAreaNum;
    }

    /**
     * Stored only, and not copied by setGjSelData, so records filled from another keep their own
     * value.
     */
    public void setUcBlockAreaNum(byte ucBlockAreaNum) {
        this.ucBlockAreaNum = ucBlockAreaNum;
    }

    public byte getUcJGJNumber() {
        return ucJGJNumber;
    }

    public void setUcJGJNumber(byte ucJGJNumber) {
        this.ucJGJNumber = ucJGJNumber;
    }

    public short getIHeGeDotCntCh3() {
        return iHeGeDotCntCh3;
    }

    /**
     * The per-channel counts are shorts, so each holds up to 32767, and none of their setters
     * updates nHeGeHouDuCnt.
     */
    public void setIHeGeDotCntCh3(short iHeGeDotCntCh3) {
        this.iHeGeDotCntCh3 = iHeGeDotCntCh3;
    }

    public short getIHeGeDotCntCh2() {
        return iHeGeDotCntCh2;
    }

    public void setIHeGeDotCntCh2(short iHeGeDotCntCh2) {
        this.iHeGeDotCntCh2 = iHeGeDotCntCh2;
    }

    public short getIHeGeDotCntCh1() {
        return iHeGeDotCntCh1;
    }

    public void setIHeGeDotCntCh1(short iHeGeDotCntCh1) {
        this.iHeGeDotCntCh1 = iHeGeDotCntCh1;
    }

    public short getISaveDotCntCh3() {
        return iSaveDotCntCh3;
    }

    /**
     * Updating a channel count does not change nSaveDotCnt. Callers who need the two to agree must
     * set both.
     */
    public void setISaveDotCntCh3(short iSaveDotCntCh3) {
        this.iSaveDotCntCh3 = iSaveDotCntCh3;
    }

    public short getISaveDotCntCh2() {
        return iSaveDotCntCh2;
    }

    public void setISaveDotCntCh2(short iSaveDotCntCh2) {
        this.iSaveDotCntCh2 = iSaveDotCntCh2;
    }

    public short getISaveDotCntCh1() {
        return iSaveDotCntCh1;
    }

    public void setISaveDotCntCh1(short iSaveDotCntCh1) {
        this.iSaveDotCntCh1 = iSaveDotCntCh1;
    }

    public byte getUcRebarType() {
        return ucRebarType;
    }

    /**
     * Any byte is stored, including the reserved codes 7 to 15 and values outside them.
     */
    public void setUcRebarType(byte ucRebarType) {
        this.ucRebarType = ucRebarType;
    }

    public byte getWrkCondition() {
        return wrkCondition;
    }

    /**
     * Stores the whole byte, so bits above bit 4 are kept as given along with the
     * working-condition bits.
     */
    public void setWrkCondition(byte wrkCondition) {
        this.wrkCondition = wrkCondition;
    }
}
