/*
 * Holds data for an upload of rebound test results. It has test date, pouring date, structure
 * number, strength grade and coordinates as strings, plus a list of per-zone CQData records giving
 * transport mode, zone, readings, surface, carbonation depth and angle. All values are strings, so
 * any numeric formatting happens before the setters are called. The zone list starts as an empty
 * ArrayList, and setDataContent swaps in the caller's list reference.
 */
package hc.huitan.bean;

import java.util.ArrayList;
import java.util.List;

public class Bean_ZJDataYunUpLoadData {
  //上传到中建--下载数据
  private String testDate;//检测日期
  private String structureNo;// 结构物编号
  private String strengthLevel; //回弹强度
  /**
   * Longitude and latitude are text; no range or format is checked here.
   */
  private String longitude;//经度
  private String latitude;//纬度
  private String trialDate;//浇筑日期
  /**
   * Named with a leading capital, unlike the other fields; its accessors are getDataContent and
   * setDataContent.
   */
  private List<Bean_ZJDataYunUpLoadData.CQData> DataContent= new ArrayList<>();

  public String getTrialDate() {
    return trialDate;
  }

  public void setTrialDate(String trialDate) {
    this.trialDate = trialDate;
  }

  public String getTestDate() {
    return testDate;
  }

  public void setTestDate(String testDate) {
    this.testDate = testDate;
  }

  public String getStructureNo() {
    return structureNo;
  }

  public void setStructureNo(String structureNo) {
    this.structureNo = structureNo;
  }

  public String getStrengthLevel() {
    return strengthLevel;
  }

  public void setStrengthLevel(String strengthLevel) {
    this.strengthLevel = strengthLevel;
  }

  public String getLongitude() {
    return longitude;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public String getLatitude() {
    return latitude;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public List<Bean_ZJDataYunUpLoadData.CQData> getDataContent() {
    return DataContent;
  }

  /**
   * The parameter is named dataContent, so the field can be assigned without this.
   */
  public void setDataContent(List<Bean_ZJDataYunUpLoadData.CQData> dataContent) {
    DataContent = dataContent;
  }

  /**
   * A non-static inner class, so each record must be created from an outer instance, e.g.
   * upload.new CQData().
   */
  public class CQData{
    private String transportMode;
    private String testZone;
    /**
     * One String per zone, so several readings can only be stored in whatever joined text form the
     * caller supplies.
     */
    private String resilienceVal;
    private String testSurface;
    private String carbonationDepth;
    private String testAngle;
    public String getTestZone() {
      return testZone;
    }

    public void setTestZone(String testZone) {
      this.testZone = testZone;
    }

    public String getResilienceVal() {
      return resilienceVal;
    }

    public void setResilienceVal(String resilienceVal) {
      this.resilienceVal = resilienceVal;
    }

    public String getTestAngle() {
      return testAngle;
    }

    public void setTestAngle(String testAngle) {
      this.testAngle = testAngle;
    }

    public String getCarbonationDepth() {
      return carbonationDepth;
    }

    public void setCarbonationDepth(String carbonationDepth) {
      this.carbonationDepth = carbonationDepth;
    }

    public String getTestSurface() {
      return testSurface;
    }

    public void setTestSurface(String testSurface) {
      this.testSurface = testSurface;
    }

    public String getTransportMode() {
      return transportMode;
    }

    public void setTransportMode(String transportMode) {
      this.transportMode = transportMode;
    }
  }
}
