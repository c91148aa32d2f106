/*
 * Holds one upload record: four text fields describing the source plus a nested GjInfo carrying
 * the measurement details. The class has no logic. A caller creates it with the empty constructor,
 * fills it through setters and reads it back through getters. GjInfo is built the same way and
 * attached through setReported. Every value, numeric-looking ones included, is held as a String,
 * so any number formatting or parsing happens in code outside this file.
 */
package hc.huitan.bean;

public class Bean_JiNanSLGjUpLoadData {
    private String projectname;
    private String manufactor;
    private String deviceNo;
    private String lastupdate;
    /**
     * Stays null after the no-argument constructor until setReported is called, so a reader must
     * check it before reaching into the nested fields.
     */
    private GjInfo reported;

    /**
     * Leaves every field null; nothing here requires the setters to be called in any particular
     * order.
     */
    public Bean_JiNanSLGjUpLoadData(){

    }

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }

    public String getManufactor() {
        return manufactor;
    }

    public void setManufactor(String manufactor) {
        this.manufactor = manufactor;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    public GjInfo getReported() {
        return reported;
    }

    public void setReported(GjInfo reported) {
        this.reported = reported;
    }

    /**
     * Declared static, so it can be created on its own with new GjInfo(), without an outer
     * instance, and then attached through setReported.
     */
    public static class GjInfo{
        /**
         * Field names start with capitals while the setter parameters are lowercase, so the
         * setters below assign without this; renaming a parameter to match its field would make
         * the assignment write to the parameter instead of the field.
         */
        private String GJNo;
        private String GJName;
        private String GJType;
        private String CheckPositon;

        private String CheckDate;
        private String JZDate;
        private String TJAngle;
        private String JZFace;

        private String BSMethod;
        private String THDeepth;
        /**
         * MaxTanhua, AVGTanhua, MAXValue, MinValue and CheckValue are plain text; nothing here
         * checks that they parse as numbers or that a maximum is not below a minimum.
         */
        private String MaxTanhua;
        private String AVGTanhua;
        private String THMode;
        private String HNTNO;

        private String QDBJCh;
        private String TDQDAVG;
        private String MAXValue;
        private String MinValue;
        private String Result;
        private String CheckValue;
        private String recordTime;
        /**
         * The only field with a default: a fresh GjInfo reports "1.0.0" until setVersion replaces
         * it, and setVersion(null) clears it.
         */
        private String version="1.0.0";

        /**
         * Leaves every field except version null.
         */
        public GjInfo(){

        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        /**
         * The accessors keep each field's capitalised spelling after get or set, as in getGJNo and
         * setGJNo for GJNo; the other accessors in this class follow the same pattern.
         */
        public String getGJNo() {
            return GJNo;
        }

        public void setGJNo(String gjNo) {
            GJNo = gjNo;
        }

        public String getGJName() {
            return GJName;
        }

        public void setGJName(String gjName) {
            GJName = gjName;
        }

        public String getGJType() {
            return GJType;
        }

        public void setGJType(String gjType) {
            GJType = gjType;
        }

        /**
         * The getter and setter spell Positon exactly as the field does, so any code that looks
         * accessors up by name must use that same spelling.
         */
        public String getCheckPositon() {
            return CheckPositon;
        }

        public void setCheckPositon(String checkPositon) {
            CheckPositon = checkPositon;
        }

        public String getCheckDate() {
            return CheckDate;
        }

        public void setCheckDate(String checkDate) {
            CheckDate = checkDate;
        }

        public String getJZDate() {
            return JZDate;
        }

        public void setJZDate(String jzDate) {
            JZDate = jzDate;
        }

        public String getTJAngle() {
            return TJAngle;
        }

        public void setTJAngle(String tjAngle) {
            TJAngle = tjAngle;
        }

        public String getJZFace() {
            return JZFace;
        }

        public void setJZFace(String jzFace) {
            JZFace = jzFace;
        }

        public String getBSMethod() {
            return BSMethod;
        }

        public void setBSMethod(String bsMethod) {
            BSMethod = bsMethod;
        }

        public String getTHDeepth() {
            return THDeepth;
        }

        public void setTHDeepth(String thDeepth) {
            THDeepth = thDeepth;
        }

        public String getMaxTanhua() {
            return MaxTanhua;
        }

        public void setMaxTanhua(String maxTanhua) {
            MaxTanhua = maxTanhua;
        }

        public String getAVGTanhua() {
            return AVGTanhua;
        }

        public void setAVGTanhua(String avgTanhua) {
            AVGTanhua = avgTanhua;
        }

        public String getTHMode() {
            return THMode;
        }

        public void setTHMode(String thMode) {
            THMode = thMode;
        }

        public String getHNTNO() {
            return HNTNO;
        }

        public void setHNTNO(String hntNo) {
            HNTNO = hntNo;
        }

        public String getQDBJCh() {
            return QDBJCh;
        }

        public void setQDBJCh(String qdbjCh) {
            QDBJCh = qdbjCh;
        }

        public String getTDQDAVG() {
            return TDQDAVG;
        }

        public void setTDQDAVG(String tdqdAvg) {
            TDQDAVG = tdqdAvg;
        }

        public String getMAXValue() {
            return MAXValue;
        }

        public void setMAXValue(String maxValue) {
            MAXValue = maxValue;
        }

        public String getMinValue() {
            return MinValue;
        }

        public void setMinValue(String minValue) {
            MinValue = minValue;
        }

        public String getResult() {
            return Result;
        }

        public void setResult(String result) {
            Result = result;
        }

        public String getCheckValue() {
            return CheckValue;
        }

        public void setCheckValue(String checkValue) {
            CheckValue = checkValue;
        }
    }
}
