/*
 * Models a batch upload: an outer list of BeanUploadData records, each of which owns a list of
 * CeQuInfo entries. A caller adds records to the list returned by getUploadData and adds CeQuInfo
 * entries to each record's getDetails list. Both lists start empty, and the getters hand back the
 * stored list itself. Summary statistics are kept twice, once as floats and once as show strings,
 * and nothing in this file derives one from the other.
 */
package hc.huitan.bean;

import java.util.ArrayList;
import java.util.List;

public class Bean_JiaoJun_HTUploadData {
    /**
     * Initialised at declaration, so a new instance already has an empty list, and getUploadData
     * returns null only after setUploadData(null).
     */
    private ArrayList<BeanUploadData> uploadData=new ArrayList<>();

    public ArrayList<BeanUploadData> getUploadData() {
        return uploadData;
    }

    /**
     * Replaces the whole list reference; records added earlier through the old list are no longer
     * reachable from this object.
     */
    public void setUploadData(ArrayList<BeanUploadData> uploadData) {
        this.uploadData = uploadData;
    }

    /**
     * Static nested, so records are created with new BeanUploadData() independently of any outer
     * instance.
     */
    public static class BeanUploadData {
        private String TestID; //   试验编号
        private String testerId; //    试验员
        private String place; //砼工程为试验地点，砂浆工程为使用地点
        private String strength; //强度等级
        /**
         * An int defaulting to 0; nothing ties it to the number of entries in details, so a caller
         * must set it separately.
         */
        private int testingCount; //试验组数
        private String detectionSurface;//测试面
        private String pouringSurface;//浇灌侧面
        /**
         * A float here, while each CeQuInfo keeps its own value as a double plus a text copy; no
         * code in this file reconciles them.
         */
        private float carbonizeDepth; //  碳化深度
        private String detectionAngle; //测区角度
        private String isPumping; //是否泵送
        private String detectionStandard;//测区技术标准
        private String pouringDate; //  浇注日期
        /**
         * The four float statistics default to 0.0f and are independent of the four show strings
         * below; setting one does not update the other, so both must be filled for a consistent
         * record.
         */
        private float testingMin;
        private float testingAverage;
        private float standardDeviation;
        private float estimatedValue;
        /**
         * Text forms of the float statistics above, null until set; for example testingAverage
         * 32.5f and showAverage "32.5" agree only if the caller writes both.
         */
        private String showMin;
        private String showAverage;
        private String showStandardDev;
        private String showEstimatedVal;
        private String rwdno;
        private String deviceName;
        private String deviceCode;

        private String point;
        private String checkTime;
        private String checkLocation;

        private List<CeQuInfo> details;

        /**
         * Creates the details list eagerly so getDetails starts empty rather than null; every
         * other field keeps its default of null or zero.
         */
        public BeanUploadData(){
            details=new ArrayList<>();
        }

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

        /**
         * Reads and, through setTestId, writes the field TestID; the accessor spelling TestId
         * differs from the field name in case.
         */
        public String getTestId() {
            return TestID;
        }

        public void setTestId(String testId) {
            this.TestID = testId;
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

        public String getPouringSurface() {
            return pouringSurface;
        }

        public void setPouringSurface(String pouringSurface) {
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

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        /**
         * Returns the stored list itself, so adding to the result changes this record.
         */
        public List<CeQuInfo> getDetails() {
            return details;
        }

        /**
         * Swaps in the given list; passing null makes later getDetails calls return null.
         */
        public void setDetails(List<CeQuInfo> details) {
            this.details = details;
        }
    }

    /**
     * Static nested with no explicit constructor, so the default one leaves the strings null and
     * both doubles at 0.0.
     */
    public  static class CeQuInfo{
        private String testnumber;//测区编号
        private double average; // 回弹值
        private double carbonize;   //  碳化深度
        /**
         * Text kept alongside the numeric carbonize; the two are set separately and can disagree.
         */
        private String strcar;  //  碳化深度值
        /**
         * Held as a String, not a boolean, so the values that mark yes or no are decided by the
         * caller.
         */
        private String carbonization;// 是否测量碳化深度

        public String getTestnumber() {
            return testnumber;
        }

        public void setTestnumber(String testnumber) {
            this.testnumber = testnumber;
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

        public String getCarbonization() {
            return carbonization;
        }

        public void setCarbonization(String carbonization) {
            this.carbonization = carbonization;
        }
    }
}
