/*
 * Holds one test summary as plain values, plus a list of per-item rows in the nested CBListBean.
 * Every field except uploadTime is a String, so counts, rates and sizes are kept as text that
 * nothing here checks or converts, and each getter returns the stored reference as it is.
 */
package hc.gangjin.bean;

import java.util.ArrayList;

public class Bean_GJInfoNBJTJC {

    /**
     * All fields start null, or 0 for uploadTime, until their setters are called.
     */
    private String type; //检测类型
    private String targetType; //检测对象
    /**
     * The only numeric field, so it is set from a number and not from text.
     */
    private long uploadTime; //上传时间
    private String testerId; //检测人员ID
    /**
     * The zone count, qualified count and pass rate are separate strings; nothing here keeps them
     * consistent with one another.
     */
    private String zoneCount; //检测区域数量
    private String qualifiedCount; //合格区域数量
    private String passRate; //合格率
    private String checkLocation; //检测位置
    private String checkTime; //检测时间
    private String deviceCode; //设备编号
    private String deviceName; //设备名称
    private String masterDiameter; //主筋直径
    private String masterSpacing; //主筋间距
    private String designThickness; //设计厚度
    private String subDiameter; //次筋直径
    private String subSpacing; //次筋间距
    /**
     * The point data is a single string whose format is decided by the code that fills it.
     */
    private String point;  //测点数据


    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getZoneCount() {
        return zoneCount;
    }

    public void setZoneCount(String zoneCount) {
        this.zoneCount = zoneCount;
    }

    public String getPassRate() {
        return passRate;
    }

    public void setPassRate(String passRate) {
        this.passRate = passRate;
    }

    public String getCheckLocation() {
        return checkLocation;
    }

    public void setCheckLocation(String checkLocation) {
        this.checkLocation = checkLocation;
    }

    public String getTesterId() {
        return testerId;
    }

    public void setTesterId(String testerId) {
        this.testerId = testerId;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getMasterDiameter() {
        return masterDiameter;
    }

    public void setMasterDiameter(String masterDiameter) {
        this.masterDiameter = masterDiameter;
    }

    public String getMasterSpacing() {
        return masterSpacing;
    }

    public void setMasterSpacing(String masterSpacing) {
        this.masterSpacing = masterSpacing;
    }

    public String getDesignThickness() {
        return designThickness;
    }

    public void setDesignThickness(String designThickness) {
        this.designThickness = designThickness;
    }

    public String getSubDiameter() {
        return subDiameter;
    }

    public void setSubDiameter(String subDiameter) {
        this.subDiameter = subDiameter;
    }

    public String getSubSpacing() {
        return subSpacing;
    }

    public void setSubSpacing(String subSpacing) {
        this.subSpacing = subSpacing;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getQualifiedCount() {
        return qualifiedCount;
    }

    public void setQualifiedCount(String qualifiedCount) {
        this.qualifiedCount = qualifiedCount;
    }

    /**
     * Stays null until setDetails is called, and getDetails hands out that same list, so changes
     * made by a caller show in this object.
     */
    private ArrayList<CBListBean> details;

    public ArrayList<CBListBean> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<CBListBean> details) {
        this.details = details;
    }

    /**
     * Being a static nested class, a row can be created without an outer Bean_GJInfoNBJTJC
     * instance; its fields are also all strings.
     */
    public static class CBListBean{
        private String serialNumber;
        private String thickness;
        private String distance;
        private String beforedistance;
        /**
         * The flag and direction values are text too, so they hold whatever strings the caller
         * supplies.
         */
        private String flagpassrate;
        private String direction;

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
        }

        public String getThickness() {
            return thickness;
        }

        public void setThickness(String thickness) {
            this.thickness = thickness;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getBeforedistance() {
            return beforedistance;
        }

        public void setBeforedistance(String beforedistance) {
            this.beforedistance = beforedistance;
        }

        public String getFlagpassrate() {
            return flagpassrate;
        }

        public void setFlagpassrate(String flagpassrate) {
            this.flagpassrate = flagpassrate;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }
    }


}
