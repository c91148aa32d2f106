/*
 * Holds one server's connection and login settings, whether uploading to it is supported, and
 * whether it is selected in a list. Callers either share one lazily created instance through
 * getInstance or build their own with the constructors, then read and write fields through the
 * getters and setters.
 */
package hc.laba.bean;

public class LaBaServerInfo {
    /**
     * Shared instance, created on the first getInstance call and returned from then on; no method
     * here replaces it.
     */
    private static LaBaServerInfo instance;
    private Long lServerId = 0L;        //服务器ID
    private String strServerName = "";  //服务器名称
    private String strIp = "";          //IP地址
    /**
     * -1 is the value before any port is assigned.
     */
    private int nPort = -1;             //端口号
    private String strDbName = "";      //数据库名称
    private String strUserName = "";    //用户
    private String strPwd = "";         //密码
    /**
     * setBUploadStatus stores any byte without checking it against these two values.
     */
    private byte bUploadStatus = 0;  //是否支持上传 0 不支持 1支持
    private boolean bselect = false;   //是否选择

    public LaBaServerInfo() {

    }

    /**
     * Stores each argument into its field as given, with no checks on port range or empty strings.
     */
    public LaBaServerInfo(Long lServerId, String strServerName, String strIp,
            int nPort, String strDbName, String strUserName, String strPwd,
            byte bUploadStatus, boolean bselect) {
        this.lServerId = lServerId;
        this.strServerName = strServerName;
        this.strIp = strIp;
        this.nPort = nPort;
        this.strDbName = strDbName;
        this.strUserName = strUserName;
        this.strPwd = strPwd;
        this.bUploadStatus = bUploadStatus;
        this.bselect = bselect;
    }

    /**
     * Returns the shared settings, creating an empty one with default field values on first use.
     */
    public static LaBaServerInfo getInstance() {
        if (instance == null) {
            instance = new LaBaServerInfo();
        }
        return instance;
    }


    /**
     * Returns the same selection flag the constructor and setBselect set; a new instance starts
     * unselected.
     */
    public boolean getBselect() {
        return this.bselect;
    }

    public void setBselect(boolean bselect) {
        this.bselect = bselect;
    }

    public byte getBUploadStatus() {
        return this.bUploadStatus;
    }

    public void setBUploadStatus(byte bUploadStatus) {
        this.bUploadStatus = bUploadStatus;
    }

    public String getStrPwd() {
        return this.strPwd;
    }

    public void setStrPwd(String strPwd) {
        this.strPwd = strPwd;
    }

    public String getStrUserName() {
        return this.strUserName;
    }

    public void setStrUserName(String strUserName) {
        this.strUserName = strUserName;
    }

    public String getStrDbName() {
        return this.strDbName;
    }

    public void setStrDbName(String strDbName) {
        this.strDbName = strDbName;
    }

    public int getNPort() {
        return this.nPort;
    }

    public void setNPort(int nPort) {
        this.nPort = nPort;
    }

    public String getStrIp() {
        return this.strIp;
    }

    public void setStrIp(String strIp) {
        this.strIp = strIp;
    }

    public String getStrServerName() {
        return this.strServerName;
    }

    public void setStrServerName(String strServerName) {
        this.strServerName = strServerName;
    }

    public Long getLServerId() {
        return this.lServerId;
    }

    public void setLServerId(Long lServerId) {
        this.lServerId = lServerId;
    }
}
