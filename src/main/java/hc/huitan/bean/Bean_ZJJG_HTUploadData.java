/*
 * Builds the request parameters for two uploads, one for concrete strength from rebound testing
 * and one for rebar cover. It reads the current test settings from shared singletons and the
 * position from the map location. One instance, created on first use, keeps the token,
 * organisation id, sampling serial number and two growing detail lists. Callers add strength
 * details with csdListAdd and cover details with rctListAdd, then call getHTUploadDataMap or
 * getGJUploadDataMap, which put a header object and the live list into a HashMap. The clear
 * methods empty the lists between uploads.
 */
package hc.huitan.bean;

import hc.acommon.utils.Util_BaiDuMap;
import hc.gangjin.bean.Bean_GangJinDataAnalyze;
import hc.gangjin.bean.GangJinGJInfo;
import hc.gangjin.constant.Const_GangJin_TestPara;
import hc.huitan.constant.Const_HTTestPara;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 上传中建结构--下载数据
 */
public class Bean_ZJJG_HTUploadData {

  /**
   * Created on the first getInstance call and kept after that, so the token and lists carry over
   * between uploads until changed or cleared.
   */
  private static Bean_ZJJG_HTUploadData mInstance=null;

  /**
   * These three public fields go into both parameter maps as they are; they start empty or zero,
   * so set them before building a map.
   */
  public String strToken = "";
  public int nDetectionOrgId = 0;
  public String strSamplingSerialNumber = "";
  /**
   * The lists keep insertion order; only the add methods append and only the clear methods empty
   * them.
   */
  private List<ConcreteStrengthDetail> mCsdList = new LinkedList<>();
  private List<ReinforcementCoverDetail> mRctList = new LinkedList<>();

  public static Bean_ZJJG_HTUploadData getInstance(){
    if(mInstance==null){
      mInstance = new Bean_ZJJG_HTUploadData();
    }
    return  mInstance;
  }

  /**
   * A test time longer than 10 characters supplies only its first 10 to TestDate, e.g. 19
   * characters keep 10; 10 or fewer leave TestDate as "".
   */
  public HashMap<String, Object>  getHTUploadDataMap(){
    ConcreteStrengthTest cst = new ConcreteStrengthTest();
    cst.StructureNo = HuiTanGJInfo.getInstance().getStrGjNo();
    if (HuiTanGJInfo.getInstance().getStrTestTime().length() > 10)
      cst.TestDate = HuiTanGJInfo.getInstance().getStrTestTime().substring(0, 10);
    // Location entry 0 becomes Longitude and entry 1 Latitude, so the list needs at least two
    // items.
    cst.Longitude = Util_BaiDuMap.getInstance().getLocation().get(0);
    cst.Latitude = Util_BaiDuMap.getInstance().getLocation().get(1);
    // The grade index is used directly into HT_QD_LEVEL. A pumping flag other than 0 or 1 leaves
    // TransportMode at its default 0.
    cst.StrengthLevel = Const_HTTestPara.HT_QD_LEVEL[HuiTanGJInfo.getInstance().getBSheJiQiangDu()];
    // 泵送标志与上传的运输方式取值相反
    if(HuiTanGJInfo.getInstance().getBBengSong() == 0)
      cst.TransportMode = 1;
    else if(HuiTanGJInfo.getInstance().getBBengSong() == 1)
      cst.TransportMode = 0;

    // The map holds the live mCsdList, not a copy, so adding or clearing afterwards changes what
    // the map refers to.
    HashMap<String, Object> params = new HashMap<>();
    params.put("Token", strToken);
    params.put("DetectionOrgId", nDetectionOrgId);
    params.put("SamplingSerialNumber", strSamplingSerialNumber);
    params.put("CstData", cst);
    params.put("CsdList", mCsdList);

    return params;
  }

  /**
   * The angle comes from the Guizhou table when the curve index is 19 or 32, otherwise from the
   * standard table; both are indexed by getBJiaoDu. Joining with "" turns the table entry into
   * text.
   */
  public void csdListAdd(byte[] byteReSiL, float fTanHua){
    String zAngle = "";
    if(HuiTanGJInfo.getInstance().getBQuXian() == 19 ||
            HuiTanGJInfo.getInstance().getBQuXian() == 32)
      zAngle = zAngle + Const_HTTestPara.HT_JIAODU_GUIZHOU_INT[HuiTanGJInfo.getInstance().getBJiaoDu()];
    else
      zAngle = zAngle + Const_HTTestPara.HT_JIAODU_INT[HuiTanGJInfo.getInstance().getBJiaoDu()];

    // Surface and zone come from HuiTanGJInfo at the time of the call, so the settings must be
    // current before each add.
    ConcreteStrengthDetail csd = new ConcreteStrengthDetail();
    csd.TestAngle = zAngle;
    csd.TestSurface = HuiTanGJInfo.getInstance().getBCeMian();
    csd.CarbonationDepth = fTanHua;
    csd.TestZone = HuiTanGJInfo.getInstance().getBValidCeQu();
    // Null or empty readings leave ResilienceVal as "". Otherwise {35, 36, 40} prints as "[35, 36,
    // 40]" and is cut to "35, 36, 40".
    if(byteReSiL != null && byteReSiL.length>0) {
      String strList = Arrays.toString(byteReSiL);
      // 去掉首尾的方括号
      csd.ResilienceVal = strList.substring(1, strList.length()-1);
    }
    // Appended with no check for a repeated zone, so two adds for one zone give two entries.
    mCsdList.add(csd);
  }

  public void csdListClear(){
    mCsdList.clear();
  }

  /**
   * Reads the thickness and position arrays from the shared analysis singleton; a null axis counts
   * 0 points and gets an empty entry.
   */
  public void rctListAdd(){
    short[] hou_x = Bean_GangJinDataAnalyze.getInstance().sArrHouDuValX;
    short[] hou_y = Bean_GangJinDataAnalyze.getInstance().sArrHouDuValY;
    short[] houX_pos = Bean_GangJinDataAnalyze.getInstance().sArrHouDuPosX;
    short[] houY_pos = Bean_GangJinDataAnalyze.getInstance().sArrHouDuPosY;

    int nNumOfTestPointX =0;//X轴测点数
    int nNumOfTestPointY =0;//Y轴测点数
    int nDiameterX=0;//X轴直径
    int nDiameterY=0;//Y轴直径

    if(hou_x != null)
      nNumOfTestPointX += hou_x.length;
    if(hou_y != null)
      nNumOfTestPointY += hou_y.length;

    // GY31 and GY21 are matched exactly and map the stored indexes through GJ_SHEJI_ZHIJING_INT.
    // Any type containing GY71 uses the stored values directly: data types 23 and 27 set only X
    // from getIZhiJing3, leaving Y at 0. Other devices leave both at 0.
    byte nDataType = GangJinGJInfo.getInstance().getNDataType();
    if(GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31") ||
            GangJinGJInfo.getInstance().getStrDeviceType().equals("GY21")){
      nDiameterX= Const_GangJin_TestPara.GJ_SHEJI_ZHIJING_INT[GangJinGJInfo.getInstance()
              .getNZhiJing1()];
      nDiameterY= Const_GangJin_TestPara.GJ_SHEJI_ZHIJING_INT[GangJinGJInfo.getInstance()
              .getNZhiJing2()];
    }
    else if(GangJinGJInfo.getInstance().getStrDeviceType().contains("GY71")){
      if (nDataType == 23 || nDataType == 27) {
        nDiameterX=GangJinGJInfo.getInstance().getIZhiJing3();
      } else {
        nDiameterX=GangJinGJInfo.getInstance().getNZhiJing1();
        nDiameterY=GangJinGJInfo.getInstance().getNZhiJing2();
      }
    }

    String strDefDiameter = ""; //X:14|Y:12
    String strTestPointQty = ""; //X:6|Y:1
    String strPointThick = ""; //X:厚度值|Y:厚度值
    String strDistanceVal = ""; //X:位置值|Y:位置值
    String strDiameterVal = ""; //X:14|Y:12

    // Each of the five strings gets an X part, then "|", then a Y part. For thickness {30, 32} at
    // diameter 14 with no Y data: PointThick "X:30, 32|Y:", TestPointQty "X:2|Y:", DefDiameter
    // "X:14|Y:".
    if(hou_x == null){
      strDefDiameter += "X:" ;
      strTestPointQty += "X:";
      strPointThick += "X:";
      strDistanceVal += "X:";
      strDiameterVal += "X:";
    }
    else {
      String strzjing = nDiameterX + "";
      strDefDiameter += "X:" + strzjing;
      strTestPointQty += "X:" + nNumOfTestPointX;
      strPointThick += "X:" + Arrays.toString(hou_x).replace("[", "").replace("]", "");
      // Positions are not null-checked on their own; a null position array next to a non-null
      // thickness array gives the text "null".
      strDistanceVal += "X:" + Arrays.toString(houX_pos).replace("[", "").replace("]", "");
      strDiameterVal += "X:" + strzjing;
    }
    if(hou_y == null){
      strDefDiameter += "|Y:";
      strTestPointQty += "|Y:";
      strPointThick += "|Y:";
      strDistanceVal += "|Y:";
      strDiameterVal += "|Y:";
    }
    else {
      String strzjing = nDiameterY + "";
      strDefDiameter += "|Y:" + strzjing;
      strTestPointQty += "|Y:" + nNumOfTestPointY;
      strPointThick += "|Y:" + Arrays.toString(hou_y).replace("[", "").replace("]", "");
      strDistanceVal += "|Y:" + Arrays.toString(houY_pos).replace("[", "").replace("]", "");
      strDiameterVal += "|Y:" + strzjing;
    }

    ReinforcementCoverDetail rct = new ReinforcementCoverDetail();
    rct.DefDiameter = strDefDiameter;
    rct.TestPointQty = strTestPointQty;
    rct.PointThick = strPointThick;
    rct.DistanceVal = strDistanceVal;
    rct.DiameterVal = strDiameterVal;
    // Appended in call order; the list is not cleared here.
    mRctList.add(rct);
  }

  public void rctListClear(){
    mRctList.clear();
  }

  public List<ReinforcementCoverDetail> getRctList(){
    return mRctList;
  }

  /**
   * TaskNo gets the same strToken that also goes in under "Token". StructureType is always "W",
   * and TestDate follows the same 10-character cut as the strength upload.
   */
  public HashMap<String, Object> getGJUploadDataMap(){
    ReinforcementCoverTest rct = new ReinforcementCoverTest();
    rct.TaskNo = strToken;
    rct.StructureNo = GangJinGJInfo.getInstance().getStrGjNo();
    if(GangJinGJInfo.getInstance().getStrTestTime().length()>10)
      rct.TestDate = GangJinGJInfo.getInstance().getStrTestTime().substring(0, 10);
    rct.Longitude = Util_BaiDuMap.getInstance().getLocation().get(0);
    rct.Latitude = Util_BaiDuMap.getInstance().getLocation().get(1);
    // The spot-check count comes straight from the rebar count in GangJinGJInfo.
    rct.SpotCheckQty = GangJinGJInfo.getInstance().getNGangJingNumber();
    rct.StructureType = "W";

    HashMap<String, Object> params = new HashMap<>();
    params.put("Token", strToken);
    params.put("DetectionOrgId", nDetectionOrgId);
    params.put("SamplingSerialNumber", strSamplingSerialNumber);
    params.put("RctData", rct);
    params.put("RctList", mRctList);
    return params;
  }

  /**
   * These payload classes are inner classes whose fields have package access and no accessors, so
   * code outside this package can reach them only by reflection.
   */
  public class ReinforcementCoverTest{
    String TaskNo = "";
    String StructureNo = "";
    String TestDate = "";
    /**
     * Boxed defaults of 0.0 stay only if the map location is never copied in.
     */
    Double Longitude = 0.0;
    Double Latitude = 0.0;
    int SpotCheckQty = 0;
    String StructureType = "";
  }

  public class ReinforcementCoverDetail{
    String DefDiameter = "";
    String TestPointQty = "";
    String PointThick = "";
    String DistanceVal = "";
    String DiameterVal = "";
  }

  public class ConcreteStrengthTest{
    String StructureNo = "";
    String TestDate = "";
    Double Longitude = 0.0;
    Double Latitude = 0.0;
    String StrengthLevel = "";
    int TransportMode = 0;
  }

  /**
   * One per csdListAdd call; ResilienceVal stays "" when no readings were given.
   */
  public class ConcreteStrengthDetail{
    String TestAngle = "";
    int TestSurface = 0;
    float CarbonationDepth = 0.0f;
    int TestZone = 0;
    String ResilienceVal = "";
  }
}
