/*
 * A flat record of String fields describing one structure for upload. Private fields go through
 * plain getter and setter pairs, while forty public fields CQ1 to CQ40 have no accessors and are
 * read and written directly. Every value is a String, so numbers, coordinates and dates must be
 * formatted before they are stored, and nothing here parses or checks them. Fields not set stay
 * null rather than empty.
 */
package hc.huitan.bean;

public class Bean_ZHXHT_HTUploadGJInfo {
  /**
   * Each private field has a getter and setter that pass the reference through unchanged, with no
   * trimming, validation or default.
   */
  private String SBBH;
  private String SBID;
  private String JCLSH;
  private String XH;
  private String GJBH;//结构物编号
  private String GJM;//结构物名称
  /**
   * Coordinates are kept as text, so precision and format are whatever the caller writes.
   */
  private String GPSJD;
  private String GPSWD;
  private String picID;
  private String TZL;
  private String SJDJ;
  private String CQS;
  private String PJTHZ;
  private String PJQD;
  private String QDFWZ;
  private String ZXQD;
  private String BZC;
  private String TDQD;
  private String BFB;
  private String LQ;
  private String HNTLSH;
  private String HTRQ;
  private String ZZRQ;

  /**
   * These slots have no getters or setters, so callers assign them directly; a tool that reads
   * only through getters would leave them out.
   */
  public String CQ1;
  public String CQ2;
  public String CQ3;
  public String CQ4;
  public String CQ5;
  public String CQ6;
  public String CQ7;
  public String CQ8;
  public String CQ9;
  public String CQ10;

  /**
   * Second group of ten, handled the same way as CQ1 to CQ10.
   */
  public String CQ11;
  public String CQ12;
  public String CQ13;
  public String CQ14;
  public String CQ15;
  public String CQ16;
  public String CQ17;
  public String CQ18;
  public String CQ19;
  public String CQ20;

  /**
   * Third group of ten; unused slots stay null.
   */
  public String CQ21;
  public String CQ22;
  public String CQ23;
  public String CQ24;
  public String CQ25;
  public String CQ26;
  public String CQ27;
  public String CQ28;
  public String CQ29;
  public String CQ30;

  /**
   * CQ40 is the last slot, so this record holds at most forty such values.
   */
  public String CQ31;
  public String CQ32;
  public String CQ33;
  public String CQ34;
  public String CQ35;
  public String CQ36;
  public String CQ37;
  public String CQ38;
  public String CQ39;
  public String CQ40;

  public String getSBBH() {
    return SBBH;
  }

  public void setSBBH(String SBBH) {
    this.SBBH = SBBH;
  }

  public String getSBID() {
    return SBID;
  }

  public void setSBID(String SBID) {
    this.SBID = SBID;
  }

  public String getJCLSH() {
    return JCLSH;
  }

  public void setJCLSH(String JCLSH) {
    this.JCLSH = JCLSH;
  }

  public String getXH() {
    return XH;
  }

  public void setXH(String XH) {
    this.XH = XH;
  }

  public String getGJBH() {
    return GJBH;
  }

  public void setGJBH(String GJBH) {
    this.GJBH = GJBH;
  }

  public String getGJM() {
    return GJM;
  }

  public void setGJM(String GJM) {
    this.GJM = GJM;
  }

  public String getGPSJD() {
    return GPSJD;
  }

  public void setGPSJD(String GPSJD) {
    this.GPSJD = GPSJD;
  }

  public String getGPSWD() {
    return GPSWD;
  }

  public void setGPSWD(String GPSWD) {
    this.GPSWD = GPSWD;
  }

  public String getPicID() {
    return picID;
  }

  public void setPicID(String picID) {
    this.picID = picID;
  }

  public String getTZL() {
    return TZL;
  }

  public void setTZL(String TZL) {
    this.TZL = TZL;
  }

  public String getSJDJ() {
    return SJDJ;
  }

  public void setSJDJ(String SJDJ) {
    this.SJDJ = SJDJ;
  }

  /**
   * Text like every other field; this class does not tie it to how many CQ slots are filled.
   */
  public String getCQS() {
    return CQS;
  }

  public void setCQS(String CQS) {
    this.CQS = CQS;
  }

  public String getPJTHZ() {
    return PJTHZ;
  }

  public void setPJTHZ(String PJTHZ) {
    this.PJTHZ = PJTHZ;
  }

  public String getPJQD() {
    return PJQD;
  }

  public void setPJQD(String PJQD) {
    this.PJQD = PJQD;
  }

  public String getQDFWZ() {
    return QDFWZ;
  }

  public void setQDFWZ(String QDFWZ) {
    this.QDFWZ = QDFWZ;
  }

  public String getZXQD() {
    return ZXQD;
  }

  public void setZXQD(String ZXQD) {
    this.ZXQD = ZXQD;
  }

  public String getBZC() {
    return BZC;
  }

  public void setBZC(String BZC) {
    this.BZC = BZC;
  }

  public String getTDQD() {
    return TDQD;
  }

  public void setTDQD(String TDQD) {
    this.TDQD = TDQD;
  }

  public String getBFB() {
    return BFB;
  }

  public void setBFB(String BFB) {
    this.BFB = BFB;
  }

  public String getLQ() {
    return LQ;
  }

  public void setLQ(String LQ) {
    this.LQ = LQ;
  }

  public String getHNTLSH() {
    return HNTLSH;
  }

  public void setHNTLSH(String HNTLSH) {
    this.HNTLSH = HNTLSH;
  }

  public String getHTRQ() {
    return HTRQ;
  }

  public void setHTRQ(String HTRQ) {
    this.HTRQ = HTRQ;
  }

  /**
   * Like every field here it starts null, not empty, so code building a payload from the getters
   * must allow for null.
   */
  public String getZZRQ() {
    return ZZRQ;
  }

  public void setZZRQ(String ZZRQ) {
    this.ZZRQ = ZZRQ;
  }
}
