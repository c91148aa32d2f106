/*
 * Keeps one shared set of the latest live test readings: status, work mode, pressure, load, eight
 * channel values, eight displacement values with their average, the current level, the per-level
 * and maximum loads, and one stored time. getInstance creates the object on the first call and
 * hands the same one to every caller after that. There is no setInstance here, so unlike the other
 * beans in this package this object is never swapped out once created. Writers fill it through the
 * setters and readers pull the same fields through the getters.
 */
package hc.jingzai.bean;

public class Bean_JZShiShiInfo {
    //control receive data
    private int   nTestStatus       = 0;
    /**
     * Starts at 3 rather than 0, so code that reads the mode before any setter runs sees 3.
     */
    private int   nWorkModel        = 3; //工作模式
    private double dCurYaQiang = 0;         //压强
    private double dCurHeZai = 0;         //荷载
    /**
     * Both arrays start with eight zeroed slots, so reads before the first update give 0.0 rather
     * than failing on null. setdArrTD and setdArrWeiYi replace the reference without copying it or
     * checking its length.
     */
    private double[] dArrTD       = new double[8]; //通道
    private double[] dArrWeiYi    = new double[8]; //位移值
    private double   WeiYiAvg     = 0;             //位移平均值
    private double   dCurLevel    = 0;   //当前级数
    private double   dBenJiYiCeNum = 0;
    private double   dBenJiHeZai  = 0;  //本级荷载
    private double   dHeZaiMax  = 0;     //最大荷载

    private static Bean_JZShiShiInfo instance; //init jingzai
    /**
     * Stays 0 until setlBefRecordTime is called, so 0 means no time has been stored yet.
     */
    private long lBefRecordTime=0;   //不均匀位移超出报警值记录时间

    /**
     * Synchronized on the class, so two threads making the first call at the same time still get a
     * single object.
     */
    public static synchronized Bean_JZShiShiInfo getInstance(){
        if(instance == null){
            instance = new Bean_JZShiShiInfo();
        }
        return instance;
    }

    public int getnTestStatus() {
        return nTestStatus;
    }

    public void setnTestStatus(int nTestStatus) {
        this.nTestStatus = nTestStatus;
    }

    public int getnWorkModel() {
        return nWorkModel;
    }

    public void setnWorkModel(int nWorkModel) {
        this.nWorkModel = nWorkModel;
    }

    public double getdCurYaQiang() {
        return dCurYaQiang;
    }

    public void setdCurYaQiang(double dCurYaQiang) {
        this.dCurYaQiang = dCurYaQiang;
    }

    public double getdCurHeZai() {
        return dCurHeZai;
    }

    public void setdCurHeZai(double dCurHeZai) {
        this.dCurHeZai = dCurHeZai;
    }

    /**
     * Returns the stored array itself, so writing into it changes what every other user of the
     * singleton sees.
     */
    public double[] getdArrTD() {
        return dArrTD;
    }

    public void setdArrTD(double[] dArrTD) {
        this.dArrTD = dArrTD;
    }

    public double[] getdArrWeiYi() {
        return dArrWeiYi;
    }

    public void setdArrWeiYi(double[] dArrWeiYi) {
        this.dArrWeiYi = dArrWeiYi;
    }

    public double getWeiYiAvg() {
        return WeiYiAvg;
    }

    public void setWeiYiAvg(double weiYiAvg) {
        WeiYiAvg = weiYiAvg;
    }

    public double getdCurLevel() {
        return dCurLevel;
    }

    public void setdCurLevel(double dCurLevel) {
        this.dCurLevel = dCurLevel;
    }

    public double getdBenJiYiCeNum() {
        return dBenJiYiCeNum;
    }

    public void setdBenJiYiCeNum(double dBenJiYiCeNum) {
        this.dBenJiYiCeNum = dBenJiYiCeNum;
    }

    public double getdBenJiHeZai() {
        return dBenJiHeZai;
    }

    public void setdBenJiHeZai(double dBenJiHeZai) {
        this.dBenJiHeZai = dBenJiHeZai;
    }

    public double getdHeZaiMax() {
        return dHeZaiMax;
    }

    public void setdHeZaiMax(double dHeZaiMax) {
        this.dHeZaiMax = dHeZaiMax;
    }

    public long getlBefRecordTime() {
        return lBefRecordTime;
    }

    public void setlBefRecordTime(long lBefRecordTime) {
        this.lBefRecordTime = lBefRecordTime;
    }
}
