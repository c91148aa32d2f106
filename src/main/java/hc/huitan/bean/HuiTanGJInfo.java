/*
 * Mutable record of one tested component: project and entrustment text, device and location, test
 * settings coded as bytes, computed strength figures, raw data byte arrays, photo links and upload
 * state. A new instance starts from the field defaults below: empty strings, zero-length arrays,
 * -1.0 for coordinates and most strength values, and -1000 for fQDTsDing. getInstance returns one
 * shared instance that serves as a process-wide copy of the current component. setSelGjInfo
 * overwrites that copy field by field from another record. The getters and setters read and write
 * the fields directly.
 */
package hc.huitan.bean;

/**
 * 回弹构件信息
 */

public class HuiTanGJInfo {
    /**
     * Created lazily by getInstance and kept for the process.
     */
    private static HuiTanGJInfo instance=null;
    /**
     * Leaves every field at its declared default.
     */
    public HuiTanGJInfo(){

    }

    /**
     * Assigns each parameter to the field of the same name. Many adjacent parameters share the
     * type byte, so two swapped arguments still compile and are stored in the wrong fields.
     */
    public HuiTanGJInfo(Long lGjId, String strWeiTuoNO, String strProjName, String strProjAddr, String strWeiTuoDate, String strProjNote, String strAddr, Double dJingDu, Double dWeiDu, String strDeviceName, String strDevNo, short nVervisons, String strGjNo, String strGjName, byte bYXCeQuNum, byte bValidCeQu, byte bQuXian, byte bCeQuNum, byte bBengSong, byte bFangXiang, byte bJiaoDu, byte bShiDu, byte bMoType, byte bQingJieDu, byte bCeMian, byte bFangFa, String strUpdateTime, String strTestTime, String strJZTime, byte bLeiXing, short sGJno, byte bSheJiQiangDu, float fQDMin, float fQDPingJun, float fQDTsDing, float fQDBiaoCha, float fTanHuaAvg, byte[] bArrTanHuaData, byte[] bArrHuiTanData, byte[] bArrHuiTanXJData, int huiTanArrDataType, String strPicAdress1, String strPicAdress2, String strImgCreateTime, String strBildingNo, String strFloor, byte bLvDing, byte beforeLvDing, int nUpLoadStatu, boolean bSelect, boolean bTiChuData, boolean bCreateContinue, boolean bPaseTanHua4) {
        this.lGjId = lGjId;
        this.strWeiTuoNO = strWeiTuoNO;
        this.strProjName = strProjName;
        this.strProjAddr = strProjAddr;
        this.strWeiTuoDate = strWeiTuoDate;
        this.strProjNote = strProjNote;
        this.strAddr = strAddr;
        this.dJingDu = dJingDu;
        this.dWeiDu = dWeiDu;
        this.strDeviceName = strDeviceName;
        this.strDevNo = strDevNo;
        this.nVervisons = nVervisons;
        this.strGjNo = strGjNo;
        this.strGjName = strGjName;
        this.bYXCeQuNum = bYXCeQuNum;
        this.bValidCeQu = bValidCeQu;
        this.bQuXian = bQuXian;
        this.bCeQuNum = bCeQuNum;
        this.bBengSong = bBengSong;
        this.bFangXiang = bFangXiang;
        this.bJiaoDu = bJiaoDu;
        this.bShiDu = bShiDu;
        this.bMoType = bMoType;
        this.bQingJieDu = bQingJieDu;
        this.bCeMian = bCeMian;
        this.bFangFa = bFangFa;
        this.strUpdateTime = strUpdateTime;
        this.strTestTime = strTestTime;
        this.strJZTime = strJZTime;
        this.bLeiXing = bLeiXing;
        this.sGJno = sGJno;
        this.bSheJiQiangDu = bSheJiQiangDu;
        this.fQDMin = fQDMin;
        this.fQDPingJun = fQDPingJun;
        this.fQDTsDing = fQDTsDing;
        this.fQDBiaoCha = fQDBiaoCha;
        this.fTanHuaAvg = fTanHuaAvg;
        this.bArrTanHuaData = bArrTanHuaData;
        this.bArrHuiTanData = bArrHuiTanData;
        this.bArrHuiTanXJData = bArrHuiTanXJData;
        this.huiTanArrDataType=huiTanArrDataType;
        this.strPicAdress1 = strPicAdress1;
        this.strPicAdress2 = strPicAdress2;
        this.strImgCreateTime = strImgCreateTime;
        this.strBildingNo = strBildingNo;
        this.strFloor = strFloor;
        this.bLvDing = bLvDing;
        this.beforeLvDing = beforeLvDing;
        this.nUpLoadStatu = nUpLoadStatu;
        this.bSelect = bSelect;
        this.bTiChuData = bTiChuData;
        this.bCreateContinue = bCreateContinue;
        this.bPaseTanHua4 = bPaseTanHua4;
    }

    /**
     * The first call creates the instance with defaults; later calls return that same object until
     * setSelGjInfo refills it.
     */
    public static HuiTanGJInfo getInstance() {
        if (instance==null){
            instance=new HuiTanGJInfo();
        }
        return instance;
    }

    /**
     * Copies every field, bSelect and upload state included, so afterwards this object matches
     * mOneGJInfo; mOneGJInfo must not be null, or the first getter call throws.
     */
    public void setSelGjInfo(HuiTanGJInfo mOneGJInfo){
        lGjId=mOneGJInfo.getLGjId();
        strWeiTuoNO=mOneGJInfo.getStrWeiTuoNO();
        strProjName=mOneGJInfo.getStrProjName();
        strProjAddr=mOneGJInfo.getStrProjAddr();
        strWeiTuoDate=mOneGJInfo.getStrWeiTuoDate();
        strProjNote=mOneGJInfo.getStrProjNote();
        strAddr=mOneGJInfo.getStrAddr();
        dJingDu=mOneGJInfo.getDJingDu();
        dWeiDu=mOneGJInfo.getDWeiDu();
        strDeviceName=mOneGJInfo.getStrDeviceName();
        strDevNo=mOneGJInfo.getStrDevNo();
        nVervisons=mOneGJInfo.getNVervisons();
        strGjNo=mOneGJInfo.getStrGjNo();
        strGjName=mOneGJInfo.getStrGjName();
        bYXCeQuNum=mOneGJInfo.getBYXCeQuNum();
        bValidCeQu=mOneGJInfo.getBValidCeQu();
        bQuXian=mOneGJInfo.getBQuXian();
        bCeQuNum=mOneGJInfo.getBCeQuNum();
        bBengSong=mOneGJInfo.getBBengSong();
        bFangXiang=mOneGJInfo.getBFangXiang();
        bJiaoDu=mOneGJInfo.getBJiaoDu();
        bShiDu=mOneGJInfo.getBShiDu();
        bMoType=mOneGJInfo.getBMoType();
        bQingJieDu=mOneGJInfo.getBQingJieDu();
        bCeMian=mOneGJInfo.getBCeMian();
        bFangFa=mOneGJInfo.getBFangFa();
        strUpdateTime=mOneGJInfo.getStrUpdateTime();
        strTestTime=mOneGJInfo.getStrTestTime();
        strJZTime=mOneGJInfo.getStrJZTime();
        bLeiXing=mOneGJInfo.getBLeiXing();
        sGJno=mOneGJInfo.getSGJno();
        bSheJiQiangDu=mOneGJInfo.getBSheJiQiangDu();
        fQDMin=mOneGJInfo.getFQDMin();
        fQDPingJun=mOneGJInfo.getFQDPingJun();
        fQDTsDing=mOneGJInfo.getFQDTsDing();
        fQDBiaoCha=mOneGJInfo.getFQDBiaoCha();
        fTanHuaAvg=mOneGJInfo.getFTanHuaAvg();
        // The three byte arrays are copied as references, so later changes to the source arrays
        // show here too.
        bArrTanHuaData=mOneGJInfo.getBArrTanHuaData();
        bArrHuiTanData=mOneGJInfo.getBArrHuiTanData();
        bArrHuiTanXJData=mOneGJInfo.getBArrHuiTanXJData();
        huiTanArrDataType=mOneGJInfo.getHuiTanArrDataType();
        strPicAdress1=mOneGJInfo.getStrPicAdress1();
        strPicAdress2=mOneGJInfo.getStrPicAdress2();
        strImgCreateTime=mOneGJInfo.getStrImgCreateTime();
        strBildingNo=mOneGJInfo.getStrBildingNo();
        strFloor=mOneGJInfo.getStrFloor();
        bLvDing=mOneGJInfo.getBLvDing();
        beforeLvDing=mOneGJInfo.getBeforeLvDing();
        nUpLoadStatu=mOneGJInfo.getNUpLoadStatu();
        bSelect=mOneGJInfo.getBSelect();
        bTiChuData=mOneGJInfo.getBTiChuData();
        bCreateContinue=mOneGJInfo.getBCreateContinue();
        bPaseTanHua4=mOneGJInfo.getBPaseTanHua4();
    }


    /**
     * Boxed Long that starts at 0; setLGjId can still store null.
     */
    private Long lGjId=Long.valueOf(0);

    private String strWeiTuoNO="";	//委托编号

    private	String strProjName="";	//工程名称

    private	String strProjAddr="";	//工程地址

    private	String strWeiTuoDate="";	//委托日期

    private	String strProjNote="";	//工程备注

    private	String strAddr="";	// 当前地址

    /**
     * Both coordinates are boxed Double and start at -1.0.
     */
    private	Double dJingDu=-1.0; // 经度

    private	Double dWeiDu=-1.0; // 纬度

    private	String strDeviceName="";	//仪器名称

    private	String strDevNo="";	//仪器生产编号

    private	short nVervisons=0;	 // 版本号

    private String strGjNo="";	//构件编号--测强编码

    private String strGjName="";	//构件名称

    /**
     * bYXCeQuNum and bValidCeQu start at 0 and are set independently; nothing here keeps them
     * equal.
     */
    private	byte bYXCeQuNum=0;	//有效测区数

    private	byte bValidCeQu=0;	//测区有效数

    /**
     * Unlike most byte fields, these two start at nonzero values, 9 and 10, which a fresh instance
     * carries into any copy.
     */
    private	byte bQuXian=9;	//测区

    private	byte bCeQuNum=10;	//测试回弹数量

    private	byte bBengSong=0;	//0-正面、1-斜面、2-顶面、3-底面、4-侧面

    private	byte bFangXiang=0;	// 0-向上、1水平、2-向下

    private	byte bJiaoDu=0;	//0-0°、1-±45°、2-±90	// 角度

    /**
     * A byte holds up to 127, so the stated range of 10 to 100 fits.
     */
    private	byte bShiDu=0;	//10~100	// 湿度

    private	byte bMoType=0;	//0-浇注面、1模板面	// 模板面

    private	byte bQingJieDu=0;	 //0-清洁、1不清洁

    private	byte bCeMian=0;	// 测面

    private	byte bFangFa=0;	//0-公式、1查表

    private	String strUpdateTime="";	//时间

    private	String strTestTime="";	//试验时间

    private	String strJZTime="";	//浇捣时间

    private	byte	bLeiXing=0;	 //构件类型(字号)

    private	short	sGJno=0;	// 构件编号

    private	byte	bSheJiQiangDu=0;	//设计强度



    /**
     * fQDMin, fQDPingJun and fQDBiaoCha start at -1.0f, while fQDTsDing below starts at -1000, so
     * a check on fQDTsDing must compare with -1000 rather than -1.
     */
    private	float fQDMin=-1.0f;	//最小强度值

    private	float fQDPingJun=-1.0f;	//平均强度值

    private	float fQDTsDing=-1000;	//推算强度值

    private	float fQDBiaoCha=-1.0f;	//强度误差



    private	float fTanHuaAvg=-1.0f;	//碳化深度值

    /**
     * The data arrays start at zero length rather than null, so reading .length is valid until a
     * setter stores null.
     */
    private	byte[] bArrTanHuaData= new byte[0];	//碳化数据

    private	byte[] bArrHuiTanData= new byte[0];	//回弹数据
    /**
     * Both formats have their own array; huiTanArrDataType, not this class, tells a reader which
     * one holds the data.
     */
    private byte[] bArrHuiTanXJData=new byte[0];//回弹数据（新接口：128）
    //回弹数据格式，0-64格式，1-128格式
    private int huiTanArrDataType=0;

    // 拍照图片链接，地址
    private String strPicAdress1="";
    private	String strPicAdress2="";

    // 图片创建时间
    private String strImgCreateTime="";

    private	String strBildingNo="";	//楼栋编号

    private	String strFloor="";	//楼层

    /**
     * bLvDing and beforeLvDing both start at 80 and are set separately.
     */
    private byte bLvDing=80;	//率定值（泵送构件）

    private byte beforeLvDing=80;
    //0表示本地保存的，1表示免费用户被上传到了大库（没有返回构件id），2表示收费用户被上传到了大库（返回构件id）
    private	int nUpLoadStatu=0;
    //标注构件是否被选中
    public boolean bSelect=false;
    /**
     * Public and false by default, with accessors further down like the other flags.
     */
    public boolean bTiChuData=false;
    //标注构件是否连续测试
    public boolean bCreateContinue=false;
    //是否解析过四角碳化
    public boolean bPaseTanHua4=false;

    /**
     * Boolean accessors use the get prefix, as do the copies in setSelGjInfo.
     */
    public boolean getBPaseTanHua4() {
        return bPaseTanHua4;
    }

    public void setBPaseTanHua4(boolean bPaseTanHua4) {
        this.bPaseTanHua4 = bPaseTanHua4;
    }

    public boolean getBCreateContinue() {
        return bCreateContinue;
    }

    public void setBCreateContinue(boolean bCreateContinue) {
        this.bCreateContinue = bCreateContinue;
    }

    public boolean getBTiChuData() {
        return bTiChuData;
    }

    public void setBTiChuData(boolean bTiChuData) {
        this.bTiChuData = bTiChuData;
    }

    public boolean getBSelect() {
        return bSelect;
    }

    public void setBSelect(boolean bSelect) {
        this.bSelect = bSelect;
    }

    public int getNUpLoadStatu() {
        return nUpLoadStatu;
    }

    /**
     * Takes any int; the states 0, 1 and 2 described at the field are not enforced.
     */
    public void setNUpLoadStatu(int nUpLoadStatu) {
        this.nUpLoadStatu = nUpLoadStatu;
    }

    public byte getBLvDing() {
        return bLvDing;
    }

    public void setBLvDing(byte bLvDing) {
        this.bLvDing = bLvDing;
    }

    public String getStrFloor() {
        return strFloor;
    }

    public void setStrFloor(String strFloor) {
        this.strFloor = strFloor;
    }

    public String getStrBildingNo() {
        return strBildingNo;
    }

    public void setStrBildingNo(String strBildingNo) {
        this.strBildingNo = strBildingNo;
    }

    public String getStrImgCreateTime() {
        return strImgCreateTime;
    }

    public void setStrImgCreateTime(String strImgCreateTime) {
        this.strImgCreateTime = strImgCreateTime;
    }

    public String getStrPicAdress2() {
        return strPicAdress2;
    }

    public void setStrPicAdress2(String strPicAdress2) {
        this.strPicAdress2 = strPicAdress2;
    }

    public String getStrPicAdress1() {
        return strPicAdress1;
    }

    public void setStrPicAdress1(String strPicAdress1) {
        this.strPicAdress1 = strPicAdress1;
    }

    /**
     * Returns the stored array itself, so a caller's changes to it change this record.
     */
    public byte[] getBArrHuiTanData() {
        return bArrHuiTanData;
    }

    /**
     * Stores the given reference; passing null replaces the zero-length default with null.
     */
    public void setBArrHuiTanData(byte[] bArrHuiTanData) {
        this.bArrHuiTanData = bArrHuiTanData;
    }

    public byte[] getBArrTanHuaData() {
        return bArrTanHuaData;
    }

    public void setBArrTanHuaData(byte[] bArrTanHuaData) {
        this.bArrTanHuaData = bArrTanHuaData;
    }

    public float getFTanHuaAvg() {
        return fTanHuaAvg;
    }

    public void setFTanHuaAvg(float fTanHuaAvg) {
        this.fTanHuaAvg = fTanHuaAvg;
    }

    public float getFQDBiaoCha() {
        return fQDBiaoCha;
    }

    public void setFQDBiaoCha(float fQDBiaoCha) {
        this.fQDBiaoCha = fQDBiaoCha;
    }

    /**
     * Returns -1000 until a strength is stored.
     */
    public float getFQDTsDing() {
        return fQDTsDing;
    }

    public void setFQDTsDing(float fQDTsDing) {
        this.fQDTsDing = fQDTsDing;
    }

    public float getFQDPingJun() {
        return fQDPingJun;
    }

    public void setFQDPingJun(float fQDPingJun) {
        this.fQDPingJun = fQDPingJun;
    }

    public float getFQDMin() {
        return fQDMin;
    }

    public void setFQDMin(float fQDMin) {
        this.fQDMin = fQDMin;
    }

    public byte getBSheJiQiangDu() {
        return bSheJiQiangDu;
    }

    public void setBSheJiQiangDu(byte bSheJiQiangDu) {
        this.bSheJiQiangDu = bSheJiQiangDu;
    }

    public short getSGJno() {
        return sGJno;
    }

    public void setSGJno(short sGJno) {
        this.sGJno = sGJno;
    }

    public byte getBLeiXing() {
        return bLeiXing;
    }

    public void setBLeiXing(byte bLeiXing) {
        this.bLeiXing = bLeiXing;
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

    public String getStrUpdateTime() {
        return strUpdateTime;
    }

    public void setStrUpdateTime(String strUpdateTime) {
        this.strUpdateTime = strUpdateTime;
    }

    public byte getBFangFa() {
        return bFangFa;
    }

    public void setBFangFa(byte bFangFa) {
        this.bFangFa = bFangFa;
    }

    public byte getBCeMian() {
        return bCeMian;
    }

    public void setBCeMian(byte bCeMian) {
        this.bCeMian = bCeMian;
    }

    public byte getBQingJieDu() {
        return bQingJieDu;
    }

    public void setBQingJieDu(byte bQingJieDu) {
        this.bQingJieDu = bQingJieDu;
    }

    public byte getBMoType() {
        return bMoType;
    }

    public void setBMoType(byte bMoType) {
        this.bMoType = bMoType;
    }

    public byte getBShiDu() {
        return bShiDu;
    }

    public void setBShiDu(byte bShiDu) {
        this.bShiDu = bShiDu;
    }

    /**
     * Holds the code 0, 1 or 2 from the field comment, not an angle in degrees.
     */
    public byte getBJiaoDu() {
        return bJiaoDu;
    }

    public void setBJiaoDu(byte bJiaoDu) {
        this.bJiaoDu = bJiaoDu;
    }

    public byte getBFangXiang() {
        return bFangXiang;
    }

    public void setBFangXiang(byte bFangXiang) {
        this.bFangXiang = bFangXiang;
    }

    public byte getBBengSong() {
        return bBengSong;
    }

    public void setBBengSong(byte bBengSong) {
        this.bBengSong = bBengSong;
    }

    public byte getBCeQuNum() {
        return bCeQuNum;
    }

    public void setBCeQuNum(byte bCeQuNum) {
        this.bCeQuNum = bCeQuNum;
    }

    public byte getBQuXian() {
        return bQuXian;
    }

    public void setBQuXian(byte bQuXian) {
        this.bQuXian = bQuXian;
    }

    public byte getBValidCeQu() {
        return bValidCeQu;
    }

    public void setBValidCeQu(byte bValidCeQu) {
        this.bValidCeQu = bValidCeQu;
    }

    public byte getBYXCeQuNum() {
        return bYXCeQuNum;
    }

    public void setBYXCeQuNum(byte bYXCeQuNum) {
        this.bYXCeQuNum = bYXCeQuNum;
    }

    public String getStrGjName() {
        return strGjName;
    }

    public void setStrGjName(String strGjName) {
        this.strGjName = strGjName;
    }

    public String getStrGjNo() {
        return strGjNo;
    }

    public void setStrGjNo(String strGjNo) {
        this.strGjNo = strGjNo;
    }

    public short getNVervisons() {
        return nVervisons;
    }

    public void setNVervisons(short nVervisons) {
        this.nVervisons = nVervisons;
    }

    public String getStrDevNo() {
        return strDevNo;
    }

    public void setStrDevNo(String strDevNo) {
        this.strDevNo = strDevNo;
    }

    public String getStrDeviceName() {
        return strDeviceName;
    }

    public void setStrDeviceName(String strDeviceName) {
        this.strDeviceName = strDeviceName;
    }

    /**
     * Boxed value: it returns -1.0 by default and null only if null was stored.
     */
    public Double getDWeiDu() {
        return dWeiDu;
    }

    public void setDWeiDu(Double dWeiDu) {
        this.dWeiDu = dWeiDu;
    }

    public Double getDJingDu() {
        return dJingDu;
    }

    public void setDJingDu(Double dJingDu) {
        this.dJingDu = dJingDu;
    }

    public String getStrAddr() {
        return strAddr;
    }

    public void setStrAddr(String strAddr) {
        this.strAddr = strAddr;
    }

    public String getStrProjNote() {
        return strProjNote;
    }

    public void setStrProjNote(String strProjNote) {
        this.strProjNote = strProjNote;
    }

    public String getStrWeiTuoDate() {
        return strWeiTuoDate;
    }

    public void setStrWeiTuoDate(String strWeiTuoDate) {
        this.strWeiTuoDate = strWeiTuoDate;
    }

    public String getStrProjAddr() {
        return strProjAddr;
    }

    public void setStrProjAddr(String strProjAddr) {
        this.strProjAddr = strProjAddr;
    }

    public String getStrProjName() {
        return strProjName;
    }

    public void setStrProjName(String strProjName) {
        this.strProjName = strProjName;
    }

    public String getStrWeiTuoNO() {
        return strWeiTuoNO;
    }

    public void setStrWeiTuoNO(String strWeiTuoNO) {
        this.strWeiTuoNO = strWeiTuoNO;
    }

    /**
     * Returns the boxed id; unboxing it throws if setLGjId stored null.
     */
    public Long getLGjId() {
        return lGjId;
    }

    public void setLGjId(Long lGjId) {
        this.lGjId = lGjId;
    }

    /**
     * Returns the stored array itself, as getBArrHuiTanData does.
     */
    public byte[] getBArrHuiTanXJData() {
        return bArrHuiTanXJData;
    }

    public void setBArrHuiTanXJData(byte[] bArrHuiTanXJData) {
        this.bArrHuiTanXJData = bArrHuiTanXJData;
    }

    public int getHuiTanArrDataType() {
        return huiTanArrDataType;
    }

    /**
     * Takes any int; setting 1 does not fill bArrHuiTanXJData.
     */
    public void setHuiTanArrDataType(int huiTanArrDataType) {
        this.huiTanArrDataType = huiTanArrDataType;
    }

    public byte getBeforeLvDing() {
        return beforeLvDing;
    }

    /**
     * Changes only beforeLvDing; bLvDing keeps its own value.
     */
    public void setBeforeLvDing(byte beforeLvDing) {
        this.beforeLvDing = beforeLvDing;
    }
}
