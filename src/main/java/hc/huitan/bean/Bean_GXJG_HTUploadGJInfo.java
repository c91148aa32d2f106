/*
 * Holds one record as private fields with matching getters and setters, plus a list of
 * GjcqDatasBean entries. Each entry carries one cqno, sixteen sub readings, three thz values and
 * two summary strings. Nothing here computes or checks values: setters store exactly what they
 * receive and getters return it, so every summary figure must be filled in by the caller.
 * Numeric-looking values are split across int, byte and String fields, so callers must convert to
 * the type each setter takes.
 */
package hc.huitan.bean;

import java.util.List;

public class Bean_GXJG_HTUploadGJInfo {
    private String progid;
    private String checknum;
    private String gjNo;
    private String gjName;
    /**
     * Stored independently of gjcqDatas, so nothing keeps this count equal to the list size; an
     * unset value reads as 0.
     */
    private int gjcqNum;
    /**
     * Like the other int fields, this defaults to 0, so a getter result of 0 cannot be told apart
     * from an explicit 0.
     */
    private int tjjd;
    private int jzm;
    private int bsfs;
    /**
     * A String, while the neighbouring thms is an int; callers must match each setter's type.
     */
    private String cqqxNo;
    private int thms;
    /**
     * Kept as Strings, so the caller's formatting survives as given; for example "1.5" and "1.50"
     * stay distinct.
     */
    private String avgth;
    private String maxTh;
    /**
     * No date or time format is enforced; any String is accepted.
     */
    private String checkTime;
    private String htyType;
    private String htyNo;
    /**
     * A byte holds only -128 to 127, so an int must be cast before setHtyLd. A cast of 200 stores
     * 200 - 256 = -56.
     */
    private byte htyLd;
    /**
     * minTd, avgTd and gjqdTd are Strings, while hnttdz and hntbh below are ints.
     */
    private String minTd;
    private String avgTd;
    private String gjqdTd;
    private int hnttdz;
    private String hg;
    private int hntbh;
    /**
     * These three fields start with a capital letter unlike the rest, so field names differ in
     * case from the property names the accessors imply, for example Floor versus floor.
     */
    private String ShiGongDuiName;
    private String BuildingNum;
    private String Floor;
    /**
     * Null until setGjcqDatas is called; no empty list is created by default.
     */
    private List<GjcqDatasBean> gjcqDatas;

    public String getProgid() {
        return progid;
    }

    public void setProgid(String progid) {
        this.progid = progid;
    }

    public String getChecknum() {
        return checknum;
    }

    public void setChecknum(String checknum) {
        this.checknum = checknum;
    }

    public String getGjNo() {
        return gjNo;
    }

    public void setGjNo(String gjNo) {
        this.gjNo = gjNo;
    }

    public String getGjName() {
        return gjName;
    }

    public void setGjName(String gjName) {
        this.gjName = gjName;
    }

    public int getGjcqNum() {
        return gjcqNum;
    }

    public void setGjcqNum(int gjcqNum) {
        this.gjcqNum = gjcqNum;
    }

    public int getTjjd() {
        return tjjd;
    }

    public void setTjjd(int tjjd) {
        this.tjjd = tjjd;
    }

    public int getJzm() {
        return jzm;
    }

    public void setJzm(int jzm) {
        this.jzm = jzm;
    }

    public int getBsfs() {
        return bsfs;
    }

    public void setBsfs(int bsfs) {
        this.bsfs = bsfs;
    }

    public String getCqqxNo() {
        return cqqxNo;
    }

    public void setCqqxNo(String cqqxNo) {
        this.cqqxNo = cqqxNo;
    }

    public int getThms() {
        return thms;
    }

    public void setThms(int thms) {
        this.thms = thms;
    }

    public String getAvgth() {
        return avgth;
    }

    public void setAvgth(String avgth) {
        this.avgth = avgth;
    }

    public String getMaxTh() {
        return maxTh;
    }

    public void setMaxTh(String maxTh) {
        this.maxTh = maxTh;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getHtyType() {
        return htyType;
    }

    public void setHtyType(String htyType) {
        this.htyType = htyType;
    }

    public String getHtyNo() {
        return htyNo;
    }

    public void setHtyNo(String htyNo) {
        this.htyNo = htyNo;
    }

    public byte getHtyLd() {
        return htyLd;
    }

    public void setHtyLd(byte htyLd) {
        this.htyLd = htyLd;
    }

    public String getMinTd() {
        return minTd;
    }

    public void setMinTd(String minTd) {
        this.minTd = minTd;
    }

    public String getAvgTd() {
        return avgTd;
    }

    public void setAvgTd(String avgTd) {
        this.avgTd = avgTd;
    }

    public String getGjqdTd() {
        return gjqdTd;
    }

    public void setGjqdTd(String gjqdTd) {
        this.gjqdTd = gjqdTd;
    }

    public int getHnttdz() {
        return hnttdz;
    }

    public void setHnttdz(int hnttdz) {
        this.hnttdz = hnttdz;
    }

    public String getHg() {
        return hg;
    }

    public void setHg(String hg) {
        this.hg = hg;
    }

    public int getHntbh() {
        return hntbh;
    }

    public void setHntbh(int hntbh) {
        this.hntbh = hntbh;
    }

    public String getShiGongDuiName() {
        return ShiGongDuiName;
    }

    public void setShiGongDuiName(String ShiGongDuiName) {
        this.ShiGongDuiName = ShiGongDuiName;
    }

    public String getBuildingNum() {
        return BuildingNum;
    }

    public void setBuildingNum(String BuildingNum) {
        this.BuildingNum = BuildingNum;
    }

    public String getFloor() {
        return Floor;
    }

    public void setFloor(String Floor) {
        this.Floor = Floor;
    }

    public List<GjcqDatasBean> getGjcqDatas() {
        return gjcqDatas;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through getGjcqDatas.
     */
    public void setGjcqDatas(List<GjcqDatasBean> gjcqDatas) {
        this.gjcqDatas = gjcqDatas;
    }

    /**
     * One measurement area per entry, identified by cqno, with every value held as a String.
     */
    public static class GjcqDatasBean {
        private String cqno;
        /**
         * Sixteen reading slots, sub01 to sub16; the two-digit suffix keeps them in order, and
         * unfilled slots stay null.
         */
        private String sub01;
        private String sub02;
        private String sub03;
        private String sub04;
        private String sub05;
        private String sub06;
        private String sub07;
        private String sub08;
        private String sub09;
        private String sub10;
        private String sub11;
        private String sub12;
        private String sub13;
        private String sub14;
        private String sub15;
        private String sub16;
        /**
         * avgthz is stored, not derived: setting thz1 to thz3 leaves avgthz unchanged until the
         * caller sets it.
         */
        private String thz1;
        private String thz2;
        private String thz3;
        private String avgthz;
        /**
         * cqtdz is likewise only what the caller assigns; nothing here computes it from the sub
         * readings.
         */
        private String cqtdz;

        public String getCqno() {
            return cqno;
        }

        public void setCqno(String cqno) {
            this.cqno = cqno;
        }

        public String getSub01() {
            return sub01;
        }

        public void setSub01(String sub01) {
            this.sub01 = sub01;
        }

        public String getSub02() {
            return sub02;
        }

        public void setSub02(String sub02) {
            this.sub02 = sub02;
        }

        public String getSub03() {
            return sub03;
        }

        public void setSub03(String sub03) {
            this.sub03 = sub03;
        }

        public String getSub04() {
            return sub04;
        }

        public void setSub04(String sub04) {
            this.sub04 = sub04;
        }

        public String getSub05() {
            return sub05;
        }

        public void setSub05(String sub05) {
            this.sub05 = sub05;
        }

        public String getSub06() {
            return sub06;
        }

        public void setSub06(String sub06) {
            this.sub06 = sub06;
        }

        public String getSub07() {
            return sub07;
        }

        public void setSub07(String sub07) {
            this.sub07 = sub07;
        }

        public String getSub08() {
            return sub08;
        }

        public void setSub08(String sub08) {
            this.sub08 = sub08;
        }

        public String getSub09() {
            return sub09;
        }

        public void setSub09(String sub09) {
            this.sub09 = sub09;
        }

        public String getSub10() {
            return sub10;
        }

        public void setSub10(String sub10) {
            this.sub10 = sub10;
        }

        public String getSub11() {
            return sub11;
        }

        public void setSub11(String sub11) {
            this.sub11 = sub11;
        }

        public String getSub12() {
            return sub12;
        }

        public void setSub12(String sub12) {
            this.sub12 = sub12;
        }

        public String getSub13() {
            return sub13;
        }

        public void setSub13(String sub13) {
            this.sub13 = sub13;
        }

        public String getSub14() {
            return sub14;
        }

        public void setSub14(String sub14) {
            this.sub14 = sub14;
        }

        public String getSub15() {
            return sub15;
        }

        public void setSub15(String sub15) {
            this.sub15 = sub15;
        }

        public String getSub16() {
            return sub16;
        }

        public void setSub16(String sub16) {
            this.sub16 = sub16;
        }

        public String getThz1() {
            return thz1;
        }

        public void setThz1(String thz1) {
            this.thz1 = thz1;
        }

        public String getThz2() {
            return thz2;
        }

        public void setThz2(String thz2) {
            this.thz2 = thz2;
        }

        public String getThz3() {
            return thz3;
        }

        public void setThz3(String thz3) {
            this.thz3 = thz3;
        }

        public String getAvgthz() {
            return avgthz;
        }

        public void setAvgthz(String avgthz) {
            this.avgthz = avgthz;
        }

        public String getCqtdz() {
            return cqtdz;
        }

        public void setCqtdz(String cqtdz) {
            this.cqtdz = cqtdz;
        }
    }
}
