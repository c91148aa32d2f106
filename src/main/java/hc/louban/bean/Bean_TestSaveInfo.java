/*
 * Carries the values entered for a test as a plain bean with getters and setters and no logic.
 * Text fields start as empty strings and numbers as 0. Setters store what they are given, so a
 * text getter returns null after its setter receives null, unlike Bean_LBSetPRuleList.getName.
 */
package hc.louban.bean;

public class Bean_TestSaveInfo {
    private String strWeiTuoNO="";
    private String strZhouXianNo="";
    private String strProjName="";
    private String strGjName="";
    private int nSheJiHD=0;
    private int nGJType=0;
    private int nZhengPianCha=0;//正偏差
    private int nFuPianCha=0;//负偏差
    /**
     * Stored as a byte, so an int value must be cast by the caller, and anything outside -128 to
     * 127 wraps.
     */
    private byte bCeLiangJiaoDu=0;
    private int nSheJiQD=0;

    public String getStrWeiTuoNO() {
        return strWeiTuoNO;
    }

    public void setStrWeiTuoNO(String strWeiTuoNO) {
        this.strWeiTuoNO = strWeiTuoNO;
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


    /**
     * Numeric accessors keep the lowercase n or b prefix in their names (getnSheJiHD,
     * getbCeLiangJiaoDu), while the text accessors use getStr, so look them up by these exact
     * spellings.
     */
    public int getnSheJiHD() {
        return nSheJiHD;
    }

    public void setnSheJiHD(int nSheJiHD) {
        this.nSheJiHD = nSheJiHD;
    }

    public int getnGJType() {
        return nGJType;
    }

    public void setnGJType(int nGJType) {
        this.nGJType = nGJType;
    }

    public int getnZhengPianCha() {
        return nZhengPianCha;
    }

    public void setnZhengPianCha(int nZhengPianCha) {
        this.nZhengPianCha = nZhengPianCha;
    }

    public int getnFuPianCha() {
        return nFuPianCha;
    }

    public void setnFuPianCha(int nFuPianCha) {
        this.nFuPianCha = nFuPianCha;
    }

    public byte getbCeLiangJiaoDu() {
        return bCeLiangJiaoDu;
    }

    public void setbCeLiangJiaoDu(byte bCeLiangJiaoDu) {
        this.bCeLiangJiaoDu = bCeLiangJiaoDu;
    }

    public int getnSheJiQD() {
        return nSheJiQD;
    }

    public void setnSheJiQD(int nSheJiQD) {
        this.nSheJiQD = nSheJiQD;
    }
    public String getStrZhouXianNo() {
        return strZhouXianNo;
    }

    public void setStrZhouXianNo(String strZhouXianNo) {
        this.strZhouXianNo = strZhouXianNo;
    }

}
