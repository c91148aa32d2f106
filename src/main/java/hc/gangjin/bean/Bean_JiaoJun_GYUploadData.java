/*
 * Describes an upload payload as a list of test records, each carrying device, location, tester
 * and rebar settings plus a list of per-point detail rows. The outer object starts with an empty
 * list, so a caller can add records through getUploadData without setting one first. Every value,
 * counts and rates included, is a String, so callers format numbers before storing them and parse
 * them when reading. Records and detail rows each carry a test identifier, and nothing here checks
 * that the two agree.
 */
package hc.gangjin.bean;

import java.util.ArrayList;

public class Bean_JiaoJun_GYUploadData {

    /**
     * Starts as an empty ArrayList. getUploadData hands out this same list, so adding to the
     * returned list changes this payload. setUploadData replaces the list outright and may leave
     * it null.
     */
    private ArrayList<BeanUploadData> uploadData = new ArrayList<>();

    public ArrayList<BeanUploadData> getUploadData() {
        return uploadData;
    }

    public void setUploadData(ArrayList<BeanUploadData> uploadData) {
        this.uploadData = uploadData;
    }

    /**
     * One test record. Its numeric properties (qualifiedCount, zoneCount, passRate and the
     * diameters, spacings and thickness) are all Strings with no range checks, and details stays
     * null until setDetails is called.
     */
    public static class BeanUploadData {
        private String type;
        private String deviceName;
        private String deviceCode;
        private String checkLocation;
        private String testerId;
        private String qualifiedCount;
        private String zoneCount;
        /**
         * The field name is capitalised while its accessors are getTestId and setTestId. Anything
         * that matches by field name sees TestID, and anything that matches by accessor sees
         * testId.
         */
        private String TestID;
        private String passRate;
        private String checkTime;
        private String targetType;
        private String masterDiameter;
        private String masterSpacing;
        private String designThickness;
        private String subDiameter;
        private String subSpacing;
        private String curvedDiameter;
        private String point;
        /**
         * Not initialised, unlike uploadData, so getDetails returns null for a record that was
         * never given a list.
         */
        private ArrayList<CBListBean> details;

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

        public String getTestId() {
            return TestID;
        }

        public void setTestId(String testId) {
            TestID = testId;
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

        public String getCurvedDiameter() {
            return curvedDiameter;
        }

        public void setCurvedDiameter(String curvedDiameter) {
            this.curvedDiameter = curvedDiameter;
        }

        public String getQualifiedCount() {
            return qualifiedCount;
        }

        public void setQualifiedCount(String qualifiedCount) {
            this.qualifiedCount = qualifiedCount;
        }

        public ArrayList<CBListBean> getDetails() {
            return details;
        }

        public void setDetails(ArrayList<CBListBean> details) {
            this.details = details;
        }

    }


    /**
     * One detail row under a test record. It repeats designthickness and masterspacing at row
     * level, beside the record's designThickness and masterSpacing, so each row can hold its own
     * copy of those settings.
     */
    public static class CBListBean {
        /**
         * Capitalised like TestID above. Its accessors are getSerialNumber and setSerialNumber,
         * and the setter can assign without this because the parameter name differs in case.
         */
        private String SerialNumber;
        /**
         * Lower-case here but TestID on the parent record, so the same identifier appears under
         * two spellings.
         */
        private String testId;
        private String thickness;
        private String distance;
        /**
         * strthickness and strdistance sit beside thickness and distance as separate String
         * properties. Each pair is stored independently, and nothing here keeps them in step.
         */
        private String strthickness;
        private String strdistance;
        private String beforedistance;
        /**
         * Held as a String here, whereas Bean_RuiCang_GYUploadData.ceQuInfo keeps the same
         * property as an int. Copying between them needs an explicit conversion such as
         * Integer.parseInt, which throws NumberFormatException for "" or null.
         */
        private String flagpassrate;
        /**
         * Named signal here and signals in Bean_RuiCang_GYUploadData.ceQuInfo, where it is also a
         * String.
         */
        private String signal;
        private String designthickness;
        private String masterspacing;
        private String direction;

        public String getSerialNumber() {
            return SerialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            SerialNumber = serialNumber;
        }

        public String getTestId() {
            return testId;
        }

        public void setTestId(String testId) {
            this.testId = testId;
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

        public String getStrthickness() {
            return strthickness;
        }

        public void setStrthickness(String strthickness) {
            this.strthickness = strthickness;
        }

        public String getStrdistance() {
            return strdistance;
        }

        public void setStrdistance(String strdistance) {
            this.strdistance = strdistance;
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

        public String getSignal() {
            return signal;
        }

        public void setSignal(String signal) {
            this.signal = signal;
        }

        public String getDesignthickness() {
            return designthickness;
        }

        public void setDesignthickness(String designthickness) {
            this.designthickness = designthickness;
        }

        public String getMasterspacing() {
            return masterspacing;
        }

        public void setMasterspacing(String masterspacing) {
            this.masterspacing = masterspacing;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }
    }
}
