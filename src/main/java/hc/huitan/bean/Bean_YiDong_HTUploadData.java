/*
 * Carries one rebound test for upload: task and instrument identity, test settings, summary
 * strength figures and a list of per-zone records. The four summary figures exist twice, as floats
 * and as separate display strings, and setting one never updates the other. Each zone record in
 * cblist has its corrected strength, carbonation values, correction terms, flags and a list of raw
 * readings. cblist and each zone's reading list start empty, so their getters return null only
 * after a setter is given null. Every setter stores its argument as is and checks nothing.
 */
package hc.huitan.bean;

import java.util.ArrayList;
import java.util.List;

public class Bean_YiDong_HTUploadData {
  //下载数据
  private String rwdno;//任务单号
  private String sbname;//仪器名称
  private String sbbianhao;//仪器编号
  private String point;//检测点名称
  private String place;//结构物名称
  private String strength;//强度等级
  /**
   * Stored on its own; nothing here ties it to the number of entries in cblist.
   */
  private int testingCount;//检测布置数量
  private String detectionSurface;//检测面(正面/侧面)
  /**
   * An int code, while detectionSurface and detectionAngle are Strings; this class defines no
   * mapping from the numbers to meanings.
   */
  private int pouringSurface;//浇筑面(对面/侧面)
  /**
   * One depth for the whole test; each CeQuInfo also carries its own carbonization and carbonize
   * doubles, and nothing here derives one from the others.
   */
  private float carbonizeDepth;//碳化深度
  private String detectionAngle;//检测角度
  private String isPumping;//是否泵送
  private String detectionStandard;//检测标准
  /**
   * Dates and times are plain strings with no format enforced here, so the caller chooses the text
   * form.
   */
  private String checkTime;//检测时间
  private String pouringDate;//浇筑日期
  private String checkLocation;//检测地点
  private String testId;//检测序列号
  private String testerId;//工号

  /**
   * These summary floats default to 0, so a value never set reads as 0.0 and cannot be told apart
   * from a real zero.
   */
  private float testingMin;//测区强度最小值
  private float testingAverage;//测区强度平均值
  private float standardDeviation;//强度标准差
  private float estimatedValue;//强度推定值

  /**
   * Display strings for the four summary values. They start null and stay null unless set,
   * whatever the matching float holds.
   */
  private String showMin;
  private String showAverage;
  private String showStandardDev;
  private String showEstimatedVal;
  public String getPoint() {
    return point;
  }

  public void setPoint(String point) {
    this.point = point;
  }

  public String getCheckTime() {
    return checkTime;
  }

  public void setCheckTime(String checkTime) {
    this.checkTime = checkTime;
  }

  public String getCheckLocation() {
    return checkLocation;
  }

  public void setCheckLocation(String checkLocation) {
    this.checkLocation = checkLocation;
  }

  public String getTestId() {
    return testId;
  }

  public void setTestId(String testId) {
    this.testId = testId;
  }

  public String getTesterId() {
    return testerId;
  }

  public void setTesterId(String testerId) {
    this.testerId = testerId;
  }

  public String getPlace() {
    return place;
  }

  public void setPlace(String place) {
    this.place = place;
  }

  public String getStrength() {
    return strength;
  }

  public void setStrength(String strength) {
    this.strength = strength;
  }

  public int getTestingCount() {
    return testingCount;
  }

  public void setTestingCount(int testingCount) {
    this.testingCount = testingCount;
  }

  public String getDetectionSurface() {
    return detectionSurface;
  }

  public void setDetectionSurface(String detectionSurface) {
    this.detectionSurface = detectionSurface;
  }

  public int getPouringSurface() {
    return pouringSurface;
  }

  public void setPouringSurface(int pouringSurface) {
    this.pouringSurface = pouringSurface;
  }

  public float getCarbonizeDepth() {
    return carbonizeDepth;
  }

  public void setCarbonizeDepth(float carbonizeDepth) {
    this.carbonizeDepth = carbonizeDepth;
  }

  public String getDetectionAngle() {
    return detectionAngle;
  }

  public void setDetectionAngle(String detectionAngle) {
    this.detectionAngle = detectionAngle;
  }

  public String getIsPumping() {
    return isPumping;
  }

  public void setIsPumping(String isPumping) {
    this.isPumping = isPumping;
  }

  public String getDetectionStandard() {
    return detectionStandard;
  }

  public void setDetectionStandard(String detectionStandard) {
    this.detectionStandard = detectionStandard;
  }

  public String getPouringDate() {
    return pouringDate;
  }

  public void setPouringDate(String pouringDate) {
    this.pouringDate = pouringDate;
  }

  public float getTestingMin() {
    return testingMin;
  }

  public void setTestingMin(float testingMin) {
    this.testingMin = testingMin;
  }

  public float getTestingAverage() {
    return testingAverage;
  }

  public void setTestingAverage(float testingAverage) {
    this.testingAverage = testingAverage;
  }

  public float getStandardDeviation() {
    return standardDeviation;
  }

  public void setStandardDeviation(float standardDeviation) {
    this.standardDeviation = standardDeviation;
  }

  public float getEstimatedValue() {
    return estimatedValue;
  }

  public void setEstimatedValue(float estimatedValue) {
    this.estimatedValue = estimatedValue;
  }

  public String getShowMin() {
    return showMin;
  }

  public void setShowMin(String showMin) {
    this.showMin = showMin;
  }

  public String getShowAverage() {
    return showAverage;
  }

  public void setShowAverage(String showAverage) {
    this.showAverage = showAverage;
  }

  public String getShowStandardDev() {
    return showStandardDev;
  }

  public void setShowStandardDev(String showStandardDev) {
    this.showStandardDev = showStandardDev;
  }

  public String getShowEstimatedVal() {
    return showEstimatedVal;
  }

  public void setShowEstimatedVal(String showEstimatedVal) {
    this.showEstimatedVal = showEstimatedVal;
  }

  public String getRwdno() {
    return rwdno;
  }

  public void setRwdno(String rwdno) {
    this.rwdno = rwdno;
  }

  public String getSbname() {
    return sbname;
  }

  public void setSbname(String sbname) {
    this.sbname = sbname;
  }

  public String getSbbianhao() {
    return sbbianhao;
  }

  public void setSbbianhao(String sbbianhao) {
    this.sbbianhao = sbbianhao;
  }

  /**
   * Starts as an empty ArrayList; setCblist replaces the reference with the caller's list rather
   * than copying it.
   */
  private List<CeQuInfo> cblist= new ArrayList<>();

  public List<CeQuInfo> getCblist() {
    return cblist;
  }

  public void setCblist(List<CeQuInfo> cblist) {
    this.cblist = cblist;
  }

  /**
   * A static nested class, so it can be created without an outer instance, unlike the inner
   * classes in the other beans here.
   */
  public static class CeQuInfo{
    private double average;//角度矫正强度值
    private double carbonization;//碳化深度
    private String strcar; //菜单数据：测区号+碳化深度 ; 实时测试：碳化深度
    private int pouringsurface;//浇筑面
    /**
     * The correction values are kept apart from average; nothing in this class recomputes average
     * from them.
     */
    private double calsurface;//侧面矫正值
    private double calangle;//检测角度矫正值
    /**
     * An int here, while the outer isPumping is a String; this class does no conversion between
     * the two.
     */
    private int ispumping;//是否泵送
    private boolean flagcarbonization;//用于上传检测仪是否要显示碳化深度
    /**
     * Separate from carbonization; neither setter touches the other field.
     */
    private double carbonize;//计算碳化值
    /**
     * getTestnumber returns the live list, so adding readings through it changes this record
     * directly.
     */
    private List<Integer> testnumber= new ArrayList<>();
    private String testId;
    /**
     * An int code, unlike the outer String detectionSurface.
     */
    private int surface;//检测面

    public List<Integer> getTestnumber() {
      return testnumber;
    }

    public void setTestnumber(List<Integer> testnumber) {
      this.testnumber = testnumber;
    }

    public String getTestId() {
      return testId;
    }

    public void setTestId(String testId) {
      this.testId = testId;
    }

    public double getAverage() {
      return average;
    }

    public void setAverage(double average) {
      this.average = average;
    }

    public double getCarbonize() {
      return carbonize;
    }

    public void setCarbonize(double carbonize) {
      this.carbonize = carbonize;
    }

    public String getStrcar() {
      return strcar;
    }

    public void setStrcar(String strcar) {
      this.strcar = strcar;
    }

    public double getCalsurface() {
      return calsurface;
    }

    public void setCalsurface(double calsurface) {
      this.calsurface = calsurface;
    }

    public double getCalangle() {
      return calangle;
    }

    public void setCalangle(double calangle) {
      this.calangle = calangle;
    }

    public int getPouringsurface() {
      return pouringsurface;
    }

    public void setPouringsurface(int pouringsurface) {
      this.pouringsurface = pouringsurface;
    }

    public int getSurface() {
      return surface;
    }

    public void setSurface(int surface) {
      this.surface = surface;
    }

    public double getCarbonization() {
      return carbonization;
    }

    public void setCarbonization(double carbonization) {
      this.carbonization = carbonization;
    }

    public int getIspumping() {
      return ispumping;
    }

    public void setIspumping(int ispumping) {
      this.ispumping = ispumping;
    }

    public boolean isFlagcarbonization() {
      return flagcarbonization;
    }

    public void setFlagcarbonization(boolean flagcarbonization) {
      this.flagcarbonization = flagcarbonization;
    }
  }
}
