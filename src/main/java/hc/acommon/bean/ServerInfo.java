/*
 * Holds one server's connection and login settings: id, name, type, IP, port, database name, user
 * name and id, password, unit number, check code, a selected flag and a token. Objects are built
 * either through the all-field constructor or empty and filled through setters. getInstance
 * additionally keeps one lazily created shared object. Every String field starts as an empty
 * string, so a default-built object returns no nulls until a caller passes one in.
 */
package hc.acommon.bean;

public class ServerInfo {
    /**
     * Boxed Long starting at 0L; setLServerId accepts null, which would then come back from
     * getLServerId.
     */
    private Long lServerId = 0L;
    private String strServerName = "";
    private String strServerType = "";
    private String strIp = "";
    /**
     * Starts at -1 rather than 0, so a default-built object carries a negative port until setNPort
     * or the constructor supplies one.
     */
    private int nPort = -1;
    private String strDbName = "";
    private String strUserName = "";
    private int nUserID = 0;
    private String strPwd = "";
    private String strDanWeiNO = "";
    private String strCheckCode = "";
    private boolean bselect = false;
    private String strToken="";

    /**
     * Shared object returned by getInstance; it is independent of any object made with the
     * constructors.
     */
    private static ServerInfo instance;

    public ServerInfo()
    {

    }

    /**
     * Copies each argument straight into its field with no checks, so null Strings replace the
     * empty-string defaults; strIP fills strIp and strDB fills strDbName.
     */
    public ServerInfo(Long lServerID,String strServerName, String strServerType,
                      String strIP, int nPort,String strDB, String strUserName, int nUserID,
                      String strPwd,String strDanWeiNO, String strCheckCode, boolean bSelect,String strToken)
    {
        this.lServerId = lServerID;
        this.strServerName = strServerName;
        this.strServerType = strServerType;
        this.strIp = strIP;
        this.nPort = nPort;
        this.strDbName = strDB;
        this.strUserName = strUserName;
        this.nUserID = nUserID;
        this.strPwd = strPwd;
        this.strDanWeiNO = strDanWeiNO;
        this.strCheckCode = strCheckCode;
        this.bselect = bSelect;
        this.strToken = strToken;
    }

    /**
     * Creates the shared object with the no-argument defaults on the first call and returns that
     * same object on every later call.
     */
    public static ServerInfo getInstance() {
        if (instance == null) {
            instance = new ServerInfo();
        }
        return instance;
    }

    public String getStrToken() {
        return strToken;
    }

    public void setStrToken(String strToken) {
        this.strToken = strToken;
    }

    /**
     * Boolean getter with a "get" prefix rather than "is"; callers and any reflection-based
     * mapping must use getBselect/setBselect.
     */
    public boolean getBselect() {
        return bselect;
    }

    public void setBselect(boolean bselect) {
        this.bselect = bselect;
    }

    public String getStrCheckCode() {
        return strCheckCode;
    }

    public void setStrCheckCode(String strCheckCode) {
        this.strCheckCode = strCheckCode;
    }

    public String getStrDanWeiNO() {
        return strDanWeiNO;
    }

    public void setStrDanWeiNO(String strDanWeiNO) {
        this.strDanWeiNO = strDanWeiNO;
    }

    public String getStrPwd() {
        return strPwd;
    }

    public void setStrPwd(String strPwd) {
        this.strPwd = strPwd;
    }

    public int getNUserID() {
        return nUserID;
    }

    public void setNUserID(int nUserID) {
        this.nUserID = nUserID;
    }

    public String getStrUserName() {
        return strUserName;
    }

    public void setStrUserName(String strUserName) {
        this.strUserName = strUserName;
    }

    public String getStrDbName() {
        return strDbName;
    }

    public void setStrDbName(String strDbName) {
        this.strDbName = strDbName;
    }

    public int getNPort() {
        return nPort;
    }

    public void setNPort(int nPort) {
        this.nPort = nPort;
    }

    public String getStrIp() {
        return strIp;
    }

    public void setStrIp(String strIp) {
        this.strIp = strIp;
    }

    public String getStrServerType() {
        return strServerType;
    }

    public void setStrServerType(String strServerType) {
        this.strServerType = strServerType;
    }

    public String getStrServerName() {
        return strServerName;
    }

    public void setStrServerName(String strServerName) {
        this.strServerName = strServerName;
    }


    public Long getLServerId() {
        return lServerId;
    }

    public void setLServerId(Long lServerId) {
        this.lServerId = lServerId;
    }
}
