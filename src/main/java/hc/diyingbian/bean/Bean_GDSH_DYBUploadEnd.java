/*
 * Holds the end-of-test message that dybSendEndToGDSH parses from Bluetooth JSON. It has the same
 * endpoint, login, device and file fields as Bean_GDSH_DYBUploadData. In place of the counts, test
 * date and value it has a single nState int. The accessors only read and write the fields.
 */
package hc.diyingbian.bean;

/**
 *
 * 底印板上传过来的结束消息.
 */
public class Bean_GDSH_DYBUploadEnd {
    /**
     * dybSendEndToGDSH reads these two as the endpoint and namespace for its sendLowEndMsg call; a
     * null value is passed on unchanged.
     */
    private String strServerUrl;
    private String strNameSpace;
    /**
     * dybSendEndToGDSH does not read this or the fields below one by one; it hands the whole bean
     * to getLowEndMap.
     */
    private int nIndexServer;
    private String strXMNum;
    private String strETPId;
    private String strAccount;
    private String strPwd;
    private String strSheBeiShangFlag;
    private String strYiqiNum;
    private String strLiushuiNum;
    private String strShiZhuangNum;
    private String strFileName;
    /**
     * Any int is accepted, and it stays 0 until set; it is the only member with no counterpart in
     * Bean_GDSH_DYBUploadData.
     */
    private int nState;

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

    public String getStrShiZhuangNum() {
        return strShiZhuangNum;
    }

    public void setStrShiZhuangNum(String strShiZhuangNum) {
        this.strShiZhuangNum = strShiZhuangNum;
    }

    public String getStrFileName() {
        return strFileName;
    }

    public void setStrFileName(String strFileName) {
        this.strFileName = strFileName;
    }

    public int getNState() {
        return nState;
    }

    public void setNState(int nState) {
        this.nState = nState;
    }
}
