/*
 * Holds one upload record as a mutable bean that carries plain String values and a list of nested
 * entry beans. Callers fill it through setters and read it through getters, and the accessors add
 * no logic. Every field starts as null and stays null until it is set. Numeric-looking values are
 * kept as text and never parsed here, so any conversion or checking is left to the code that reads
 * them. No member links the outer fields to the nested entries, so keeping them consistent is up
 * to the caller.
 */
package hc.gangjin.bean;

import java.util.ArrayList;

public class Bean_YiDong_GYUploadData {

    private String testId;
    private String type;
    private String targetType;
    /**
     * zoneCount and passRate are plain Strings with no parsing or range check, so a non-numeric or
     * empty value is stored as given.
     */
    private String zoneCount;
    private String passRate;
    private String checkLocation;
    private String testerId;
    /**
     * checkTime is kept as text and no date format is enforced, so its layout depends entirely on
     * whoever calls setCheckTime.
     */
    private String checkTime;
    private String masterDiameter;
    private String masterSpacing;
    /**
     * designThickness is separate from CBListBean.designthickness, and setting one never changes
     * the other.
     */
    private String designThickness;
    private String subDiameter;
    private String subSpacing;
    private String rwdno;
    private String sbname;
    private String sbbianhao;
    private String point;

    /**
     * cblist is null until setCblist runs, so code that loops over getCblist() needs a null check
     * on a freshly built bean.
     */
    private ArrayList<CBListBean> cblist;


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
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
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
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this bean.
     */
    public ArrayList<CBListBean> getCblist() {
        return cblist;
    }

    /**
     * Keeps the caller's list reference as is, so later edits to that list are visible through
     * getCblist; null is accepted and simply stored.
     */
    public void setCblist(ArrayList<CBListBean> cblist) {
        this.cblist = cblist;
    }

    /**
     * As a static nested class it holds no reference to an enclosing bean and can be created on
     * its own with new Bean_YiDong_GYUploadData.CBListBean().
     */
    public static class CBListBean {

        /**
         * Each entry has its own testId, and nothing here keeps it equal to the outer bean's
         * testId.
         */
        private String testId;
        private String thickness;
        private String distance;
        /**
         * strthickness and strdistance are independent of thickness and distance, and no setter
         * derives one from the other, so a caller that needs both must set both.
         */
        private String strthickness;
        private String strdistance;
        private String beforedistance;
        private String flagpassrate;
        private String signal;
        private String designthickness;
        /**
         * masterspacing and designthickness repeat names from the outer bean but are separate
         * copies that must be filled on each entry.
         */
        private String masterspacing;
        private String direction;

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

        /**
         * Like every setter here, it stores the value without trimming, validation or a null
         * check.
         */
        public void setDirection(String direction) {
            this.direction = direction;
        }
    }
}
