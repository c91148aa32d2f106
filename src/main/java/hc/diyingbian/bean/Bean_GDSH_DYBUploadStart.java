/*
 * Plain holder of every value the start-of-upload request needs, read by
 * Bean_GDSH_DYBUploadPaseData.getLowStartMap. The field nIndexServer decides which credential pair
 * that builder reads: 0 selects account and password, 1 selects project number and enterprise id.
 * Each getter and setter only reads or writes its field with no checks, so strings stay null and
 * numbers stay zero until set. The server address and namespace fields are not read by
 * getLowStartMap.
 */
package hc.diyingbian.bean;

public class Bean_GDSH_DYBUploadStart {

    /**
     * getLowStartMap does not read this field.
     */
    private String strServerUrl;//服务器地址
    private String strNameSpace;//命名空间
    /**
     * Values other than 0 and 1 make getLowStartMap send no credential keys.
     */
    private int nIndexServer;//服务器编号


    //工程编号和企业ID 索引值 1 用这个
    private String strXMNum;//工程编号
    /**
     * Read by getLowStartMap only when nIndexServer is 1; it must be non-null then, because
     * getBytes() is called on it.
     */
    private String strETPId;//企业ID

    //输入账号密码信息  索引值0 用这个
    private String strAccount;//用户账号
    /**
     * Read only when nIndexServer is 0 and sent under the key pwd as an ordinary string value.
     */
    private String strPwd;//用户密码


    /**
     * Each string field from here down must be set before getLowStartMap runs; it calls getBytes()
     * on every one and throws NullPointerException on null.
     */
    private String strSheBeiShangFlag;//设备商标识*
    private String strYiqiNum;//测试仪编号*
    private String strLiushuiNum;//流水号*
    private String strShiZhuangNum;//试桩编号*
    /**
     * Sent as a JSON number under 当前锤数; no check ties it to nAllChuiNum.
     */
    private int nCurChuiNum;//当前锤数*
    private int nAllChuiNum;//总锤数*
    /**
     * Sent under the key 测桩时间 as given; no date format is parsed or enforced.
     */
    private String strTestDate;//测试时间*
    private String strProjName;//工程名称
    private String strFileName;//文件名*
    private int nFileType;//文件类型*
    /**
     * A NaN or infinite value makes JSONObject.put throw, and getLowStartMap then returns null.
     */
    private float fYuShePileLenth;//预设桩长*
    private int nZhuangJing;//桩径*
    private int nYuSheWaveSpeed;//预设波速*
    private int nHighFilter;//高通滤波*
    private int nLowFilter;//低通滤波*
    private int nIsJiFen;//是否积分*
    private int nTanTouType;//探头类型*
    private int nEZhiShu;//E指数*
    /**
     * Declared int despite the f prefix, so it reaches the JSON as a whole number.
     */
    private int fEZhiShuFangDaPos;//E指数放大位置*
    /**
     * Stored as long, the only 64-bit integer in the record.
     */
    private long lZhuangTou;//桩头*
    private int nEZhuangDi;//桩底*
    private int nQueXianPos;//缺陷位置*
    private int nCaiYangJianGeIsAutoCalcu;//采样间隔是否自动计算*
    /**
     * Like the other float fields, it must be finite for the JSON to build.
     */
    private float fCaiYangJianGe;//采样间隔*
    private float fTanTouXiShu;//探头系数*
    private int nCaiYangShuLiang;//采样数量*
    private int nCaiYangDianShu;//采样点数*
    /**
     * Finite values only; NaN or infinity makes getLowStartMap return null.
     */
    private float fLongitude;//工地经度
    private float fLatitude;//工地纬度
    /**
     * Sent under the key 备注; it must be non-null even when there is no remark, since getBytes() is
     * called on it.
     */
    private String strNode;//备注
    private int nDianYuanJu;//点源距

    public String getStrServerUrl() {
        return strServerUrl;
    }

    public void setStrServerUrl(String strServerUrl) {
        this.strServerUrl = strServerUrl;
    }

    public String getStrNameSpace() {
        return strNameSpace;
    }

    public void setStrNameSpace(String strNameSpace) {
        this.strNameSpace = strNameSpace;
    }

    /**
     * The lowercase n in this getter's name differs from the other getters; the map builder calls
     * it by this exact name.
     */
    public int getnIndexServer() {
        return nIndexServer;
    }

    /**
     * No range check; any int is accepted and only 0 and 1 change the output.
     */
    public void setnIndexServer(int nIndexServer) {
        this.nIndexServer = nIndexServer;
    }

    public String getStrXMNum() {
        return strXMNum;
    }

    public void setStrXMNum(String strXMNum) {
        this.strXMNum = strXMNum;
    }

    public String getStrETPId() {
        return strETPId;
    }

    public void setStrETPId(String strETPId) {
        this.strETPId = strETPId;
    }

    public String getStrAccount() {
        return strAccount;
    }

    public void setStrAccount(String strAccount) {
        this.strAccount = strAccount;
    }

    public String getStrPwd() {
        return strPwd;
    }

    public void setStrPwd(String strPwd) {
        this.strPwd = strPwd;
    }

    public String getStrSheBeiShangFlag() {
        return strSheBeiShangFlag;
    }

    public void setStrSheBeiShangFlag(String strSheBeiShangFlag) {
        this.strSheBeiShangFlag = strSheBeiShangFlag;
    }

    public String getStrYiqiNum() {
        return strYiqiNum;
    }

    public void setStrYiqiNum(String strYiqiNum) {
        this.strYiqiNum = strYiqiNum;
    }

    public String getStrLiushuiNum() {
        return strLiushuiNum;
    }

    public void setStrLiushuiNum(String strLiushuiNum) {
        this.strLiushuiNum = strLiushuiNum;
    }

    public String getStrShiZhuangNum() {
        return strShiZhuangNum;
    }

    public void setStrShiZhuangNum(String strShiZhuangNum) {
        this.strShiZhuangNum = strShiZhuangNum;
    }

    public int getNCurChuiNum() {
        return nCurChuiNum;
    }

    public void setNCurChuiNum(int nCurChuiNum) {
        this.nCurChuiNum = nCurChuiNum;
    }

    public int getNAllChuiNum() {
        return nAllChuiNum;
    }

    public void setNAllChuiNum(int nAllChuiNum) {
        this.nAllChuiNum = nAllChuiNum;
    }

    public String getStrTestDate() {
        return strTestDate;
    }

    public void setStrTestDate(String strTestDate) {
        this.strTestDate = strTestDate;
    }

    public String getStrProjName() {
        return strProjName;
    }

    public void setStrProjName(String strProjName) {
        this.strProjName = strProjName;
    }

    public String getStrFileName() {
        return strFileName;
    }

    public void setStrFileName(String strFileName) {
        this.strFileName = strFileName;
    }

    public int getNFileType() {
        return nFileType;
    }

    public void setNFileType(int nFileType) {
        this.nFileType = nFileType;
    }

    public float getFYuShePileLenth() {
        return fYuShePileLenth;
    }

    public void setFYuShePileLenth(float fYuShePileLenth) {
        this.fYuShePileLenth = fYuShePileLenth;
    }

    public int getNZhuangJing() {
        return nZhuangJing;
    }

    public void setNZhuangJing(int nZhuangJing) {
        this.nZhuangJing = nZhuangJing;
    }

    public int getNYuSheWaveSpeed() {
        return nYuSheWaveSpeed;
    }

    public void setNYuSheWaveSpeed(int nYuSheWaveSpeed) {
        this.nYuSheWaveSpeed = nYuSheWaveSpeed;
    }

    public int getNHighFilter() {
        return nHighFilter;
    }

    public void setNHighFilter(int nHighFilter) {
        this.nHighFilter = nHighFilter;
    }

    public int getNLowFilter() {
        return nLowFilter;
    }

    public void setNLowFilter(int nLowFilter) {
        this.nLowFilter = nLowFilter;
    }

    public int getNIsJiFen() {
        return nIsJiFen;
    }

    public void setNIsJiFen(int nIsJiFen) {
        this.nIsJiFen = nIsJiFen;
    }

    public int getNTanTouType() {
        return nTanTouType;
    }

    public void setNTanTouType(int nTanTouType) {
        this.nTanTouType = nTanTouType;
    }

    public int getNEZhiShu() {
        return nEZhiShu;
    }

    public void setNEZhiShu(int nEZhiShu) {
        this.nEZhiShu = nEZhiShu;
    }

    /**
     * Returns int, matching the field, despite the f prefix.
     */
    public int getFEZhiShuFangDaPos() {
        return fEZhiShuFangDaPos;
    }

    public void setFEZhiShuFangDaPos(int fEZhiShuFangDaPos) {
        this.fEZhiShuFangDaPos = fEZhiShuFangDaPos;
    }

    /**
     * Returns the 64-bit value; JSONObject keeps it as a long, not an int.
     */
    public long getLZhuangTou() {
        return lZhuangTou;
    }

    public void setLZhuangTou(long lZhuangTou) {
        this.lZhuangTou = lZhuangTou;
    }

    public int getNEZhuangDi() {
        return nEZhuangDi;
    }

    public void setNEZhuangDi(int nEZhuangDi) {
        this.nEZhuangDi = nEZhuangDi;
    }

    public int getNQueXianPos() {
        return nQueXianPos;
    }

    public void setNQueXianPos(int nQueXianPos) {
        this.nQueXianPos = nQueXianPos;
    }

    public int getNCaiYangJianGeIsAutoCalcu() {
        return nCaiYangJianGeIsAutoCalcu;
    }

    public void setNCaiYangJianGeIsAutoCalcu(int nCaiYangJianGeIsAutoCalcu) {
        this.nCaiYangJianGeIsAutoCalcu = nCaiYangJianGeIsAutoCalcu;
    }

    public float getFCaiYangJianGe() {
        return fCaiYangJianGe;
    }

    public void setFCaiYangJianGe(float fCaiYangJianGe) {
        this.fCaiYangJianGe = fCaiYangJianGe;
    }

    public float getFTanTouXiShu() {
        return fTanTouXiShu;
    }

    public void setFTanTouXiShu(float fTanTouXiShu) {
        this.fTanTouXiShu = fTanTouXiShu;
    }

    public int getNCaiYangShuLiang() {
        return nCaiYangShuLiang;
    }

    public void setNCaiYangShuLiang(int nCaiYangShuLiang) {
        this.nCaiYangShuLiang = nCaiYangShuLiang;
    }

    public int getNCaiYangDianShu() {
        return nCaiYangDianShu;
    }

    public void setNCaiYangDianShu(int nCaiYangDianShu) {
        this.nCaiYangDianShu = nCaiYangDianShu;
    }

    public float getFLongitude() {
        return fLongitude;
    }

    public void setFLongitude(float fLongitude) {
        this.fLongitude = fLongitude;
    }

    public float getFLatitude() {
        return fLatitude;
    }

    public void setFLatitude(float fLatitude) {
        this.fLatitude = fLatitude;
    }

    public String getStrNode() {
        return strNode;
    }

    public void setStrNode(String strNode) {
        this.strNode = strNode;
    }

    public int getNDianYuanJu() {
        return nDianYuanJu;
    }

    public void setNDianYuanJu(int nDianYuanJu) {
        this.nDianYuanJu = nDianYuanJu;
    }
}
