/*
 * Holds one member's upload fields as plain strings, an int angle and four float statistics, each
 * with a getter returning exactly what its setter stored, with nothing derived or validated.
 */
package hc.huitan.bean;

/**
 * 类描述： 上传构件信息实体类
 */


public class Bean_HuaChen_HTUpLoadGJInfo {

    //构件编号 BCode
    private String productionCode;

    /**
     * partName is a plain String like productionCode and stays null until set.
     */
    private String partName;
    //部位 Aspect
    private String surface;
    //编号 Number
    private String number;
    //角度 Angle
    private int angle;
    //砼 Concrete
    private String pumpDelivery;
    //强度等级 Grade
    private String strGrade;
    //浇注日期 PouringData
    private String castingTime;
    //测定日期 DeterminationData
    private String operTime;
    // 平均值 Mean
    private float average;
    // 标准差 Standard
    private float standard;
    // 最小值 Minimum
    private float minimum;
    //推定值 Estimation
    private float estimate;
    // 判定结果 EvaluationResult
    private String indenResult;


    public String getProductionCode() {
        return productionCode;
    }

    public void setProductionCode(String productionCode) {
        this.productionCode = productionCode;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getSurface() {
        return surface;
    }

    public void setSurface(String surface) {
        this.surface = surface;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * angle defaults to 0 when never set, so 0 also stands for an unset angle.
     */
    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    /**
     * pumpDelivery is a free String; no list of allowed values is checked here.
     */
    public String getPumpDelivery() {
        return pumpDelivery;
    }

    public void setPumpDelivery(String pumpDelivery) {
        this.pumpDelivery = pumpDelivery;
    }

    public String getStrGrade() {
        return strGrade;
    }

    public void setStrGrade(String strGrade) {
        this.strGrade = strGrade;
    }

    /**
     * castingTime and operTime are Strings, so their date format depends entirely on the caller.
     */
    public String getCastingTime() {
        return castingTime;
    }

    public void setCastingTime(String castingTime) {
        this.castingTime = castingTime;
    }

    public String getOperTime() {
        return operTime;
    }

    public void setOperTime(String operTime) {
        this.operTime = operTime;
    }

    /**
     * The four statistics are floats stored as given, unlike Bean_HTUploadData, which writes its
     * statistics as short hundredths; no rounding happens here.
     */
    public float getAverage() {
        return average;
    }

    public void setAverage(float average) {
        this.average = average;
    }

    public float getStandard() {
        return standard;
    }

    public void setStandard(float standard) {
        this.standard = standard;
    }

    public float getMinimum() {
        return minimum;
    }

    public void setMinimum(float minimum) {
        this.minimum = minimum;
    }

    public float getEstimate() {
        return estimate;
    }

    public void setEstimate(float estimate) {
        this.estimate = estimate;
    }

    /**
     * indenResult is stored as text, so any pass/fail decision is made by the caller before
     * setting it.
     */
    public String getIndenResult() {
        return indenResult;
    }

    public void setIndenResult(String indenResult) {
        this.indenResult = indenResult;
    }


}
