/*
 * Holds one record that arrives over Bluetooth as JSON and that dybUploadDataToGDSH parses into
 * this bean. It carries the web service endpoint, login and device identifiers, a file name, the
 * nCurChui and nTotalChui counts, a test date and a value. Every field is a plain private field
 * with a getter and setter, and neither does any checking or conversion.
 */
package hc.diyingbian.bean;

/**
 *
 * 从底印板上传过来的子锤数据.
 */
public class Bean_GDSH_DYBUploadData {
    /**
     * dybUploadDataToGDSH reads these two as the endpoint and namespace for
     * Upload_WebService.callWebBack; a null value is passed on unchanged.
     */
    private String strServerUrl;
    private String strNameSpace;
    private int nIndexServer;
    /**
     * The whole bean, these fields included, is handed to
     * Bean_GDSH_DYBUploadPaseData.getLowDataMap to build the request map and to the listener's
     * readBTDYBData at stage 1.
     */
    private String strXMNum;
    private String strETPId;
    private String strAccount;
    private String strPwd;
    private String strSheBeiShangFlag;
    private String strYiqiNum;
    private String strLiushuiNum;
    private String strFileName;
    private String strShiZhuangNum;
    /**
     * Two independent ints with no range check: nothing here keeps nCurChui within nTotalChui, and
     * both stay 0 until set.
     */
    private int nCurChui;
    private int nTotalChui;
    /**
     * Kept as the strings received; this bean parses no date or number.
     */
    private String strTestDate;
    private String strValue;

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

    public int getnIndexServer() {
        return nIndexServer;
    }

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

    public String getStrFileName() {
        return strFileName;
    }

    public void setStrFileName(String strFileName) {
        this.strFileName = strFileName;
    }

    public String getStrShiZhuangNum() {
        return strShiZhuangNum;
    }

    public void setStrShiZhuangNum(String strShiZhuangNum) {
        this.strShiZhuangNum = strShiZhuangNum;
    }

    /**
     * Unlike getnIndexServer, these accessors capitalize the N, so the int properties are spelled
     * differently in their accessor names.
     */
    public int getNCurChui() {
        return nCurChui;
    }

    public void setNCurChui(int nCurChui) {
        this.nCurChui = nCurChui;
    }

    public int getNTotalChui() {
        return nTotalChui;
    }

    public void setNTotalChui(int nTotalChui) {
        this.nTotalChui = nTotalChui;
    }

    public String getStrTestDate() {
        return strTestDate;
    }

    public void setStrTestDate(String strTestDate) {
        this.strTestDate = strTestDate;
    }

    public String getStrValue() {
        return strValue;
    }

    public void setStrValue(String strValue) {
        this.strValue = strValue;
    }
}
