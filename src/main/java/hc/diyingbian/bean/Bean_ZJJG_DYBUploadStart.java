/*
 * Holds the start parameters that dybSendStartToZJJG parses with Util_JSON.toBean and keeps for
 * later uploads. strLiushuiNum keys the database rows, and strToken and nDetectionOrgId go into
 * the remote registration.
 */
package hc.diyingbian.bean;

public class Bean_ZJJG_DYBUploadStart {
    private String strProjName;
    private String strShiZhuangNum;
    private int nDetectionOrgId;
    private String strToken;
    private String strLiushuiNum;
    /**
     * Stays 0 unless the start JSON sets it or dybUploadDataToHC does. dybUploadDataToHC only sets
     * it when a listener is passed.
     */
    private int nAllChuiNum;

    public String getStrProjName() {
        return strProjName;
    }

    public void setStrProjName(String strProjName) {
        this.strProjName = strProjName;
    }

    public String getStrShiZhuangNum() {
        return strShiZhuangNum;
    }

    public void setStrShiZhuangNum(String strShiZhuangNum) {
        this.strShiZhuangNum = strShiZhuangNum;
    }

    public int getnDetectionOrgId() {
        return nDetectionOrgId;
    }

    public void setnDetectionOrgId(int nDetectionOrgId) {
        this.nDetectionOrgId = nDetectionOrgId;
    }

    public String getStrToken() {
        return strToken;
    }

    public void setStrToken(String strToken) {
        this.strToken = strToken;
    }

    public String getStrLiushuiNum() {
        return strLiushuiNum;
    }

    public void setStrLiushuiNum(String strLiushuiNum) {
        this.strLiushuiNum = strLiushuiNum;
    }

    public int getnAllChuiNum() {
        return nAllChuiNum;
    }

    public void setnAllChuiNum(int nAllChuiNum) {
        this.nAllChuiNum = nAllChuiNum;
    }
}
