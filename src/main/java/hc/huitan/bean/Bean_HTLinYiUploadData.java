/*
 * Holds one member's upload record as plain fields with getters and setters, plus a list of
 * per-area records of the nested CequData type. No method checks or derives anything: each getter
 * returns exactly what the matching setter stored, and fields never set keep Java defaults (null
 * for strings, 0 for numbers, 0.0 for the coordinates). The caller fills the member fields and
 * appends CequData entries to the list obtained from getCequArray. Whatever reads the object back
 * gets the same values, and no field depends on another.
 */
package hc.huitan.bean;

import java.util.ArrayList;

/**
 * 类描述： 上传数据实体类
 */
public class Bean_HTLinYiUploadData {
    //获取构件编号
    private String gjbh;
    //获取委托编号
    private String wtbh;
    private String gcmc; //工程名称
    //获取构件名称
    private String gjmc;
    //获取设计强度
    private String sjqd;
    //获取浇筑时间
    private String jzsjStr;
    //获取测试时间
    private String cjsjStr;
    /**
     * Kept as a String with no format check; null until setBsfs is called.
     */
    private String bsfs;
    //获取检测结果
    private String sfhg;
    /**
     * jcjd, jcm, jchj1 and jchj2 are ints that read 0 when never set, so a reader cannot tell an
     * unset value from a stored 0.
     */
    private int jcjd;
    //获取检测检测面
    private int jcm;
    private int jchj1;
    private int jchj2;
    //获取量定记录
    private String ldjl;
    /**
     * qdjfc and qdzx, like qdtdz, qdpj and qdjl, are stored as Strings, so any number they carry
     * keeps whatever text formatting the caller gave it.
     */
    private String qdjfc;
    private String qdzx;
    //获取强度推定值
    private String qdtdz;
    private String qdpj;
    private String qdjl;
    //获取碳化深度
    private float thsd;
    //获取测区个数
    private int cqgs;
    //获取量定值
    private int ldz;
    //获取检测依据
    private int jcyj;
    //获取检测编号
    private String jcbh;
    //获取检测名称
    private String jcmc;
    //获取构件部位
    private String gjbw;
    //获取经度
    private double jd;
    //获取纬度
    private double wd;
    //获取回弹仪编号
    private String htyBianhao;
    //获取回弹仪型号
    private String htyxh;
    //获取回弹仪MAC
    private String htyMac;
    //获取客户ID
    private int customId;
    //获取用户ID
    private int userId;
    /**
     * tjfs is an int like jcyj and defaults to 0; nothing here restricts its range.
     */
    private int tjfs;
    /**
     * Starts as an empty list so the result of getCequArray can be appended to without a null
     * check, as long as setCequArray has not been given null.
     */
    private ArrayList<CequData> cequArray = new ArrayList<CequData>();

    public String getGjbh() {
        return gjbh;
    }

    public void setGjbh(String gjbh) {
        this.gjbh = gjbh;
    }

    public String getWtbh() {
        return wtbh;
    }

    public void setWtbh(String wtbh) {
        this.wtbh = wtbh;
    }

    public String getGcmc() {
        return gcmc;
    }

    public void setGcmc(String gcmc) {
        this.gcmc = gcmc;
    }

    public String getGjmc() {
        return gjmc;
    }

    public void setGjmc(String gjmc) {
        this.gjmc = gjmc;
    }

    public String getSjqd() {
        return sjqd;
    }

    public void setSjqd(String sjqd) {
        this.sjqd = sjqd;
    }

    public String getBsfs() {
        return bsfs;
    }

    public void setBsfs(String bsfs) {
        this.bsfs = bsfs;
    }

    public String getJzsjStr() {
        return jzsjStr;
    }

    public void setJzsjStr(String jzsjStr) {
        this.jzsjStr = jzsjStr;
    }

    public String getCjsjStr() {
        return cjsjStr;
    }

    public void setCjsjStr(String cjsjStr) {
        this.cjsjStr = cjsjStr;
    }

    public int getJcjd() {
        return jcjd;
    }

    public void setJcjd(int jcjd) {
        this.jcjd = jcjd;
    }

    public int getJcm() {
        return jcm;
    }

    public void setJcm(int jcm) {
        this.jcm = jcm;
    }

    public int getJchj1() {
        return jchj1;
    }

    public void setJchj1(int jchj1) {
        this.jchj1 = jchj1;
    }

    public int getJchj2() {
        return jchj2;
    }

    public void setJchj2(int jchj2) {
        this.jchj2 = jchj2;
    }

    public String getLdjl() {
        return ldjl;
    }

    public void setLdjl(String ldjl) {
        this.ldjl = ldjl;
    }

    public String getQdjfc() {
        return qdjfc;
    }

    public void setQdjfc(String qdjfc) {
        this.qdjfc = qdjfc;
    }

    public String getQdzx() {
        return qdzx;
    }

    public void setQdzx(String qdzx) {
        this.qdzx = qdzx;
    }

    public String getQdtdz() {
        return qdtdz;
    }

    public void setQdtdz(String qdtdz) {
        this.qdtdz = qdtdz;
    }

    public String getQdpj() {
        return qdpj;
    }

    public void setQdpj(String qdpj) {
        this.qdpj = qdpj;
    }

    public String getQdjl() {
        return qdjl;
    }

    public void setQdjl(String qdjl) {
        this.qdjl = qdjl;
    }

    public float getThsd() {
        return thsd;
    }

    public void setThsd(float thsd) {
        this.thsd = thsd;
    }

    public int getCqgs() {
        return cqgs;
    }

    public void setCqgs(int cqgs) {
        this.cqgs = cqgs;
    }

    public int getLdz() {
        return ldz;
    }

    public void setLdz(int ldz) {
        this.ldz = ldz;
    }

    public int getJcyj() {
        return jcyj;
    }

    public void setJcyj(int jcyj) {
        this.jcyj = jcyj;
    }

    public String getJcbh() {
        return jcbh;
    }

    public void setJcbh(String jcbh) {
        this.jcbh = jcbh;
    }

    public String getJcmc() {
        return jcmc;
    }

    public void setJcmc(String jcmc) {
        this.jcmc = jcmc;
    }

    public String getGjbw() {
        return gjbw;
    }

    public void setGjbw(String gjbw) {
        this.gjbw = gjbw;
    }

    /**
     * jd and wd default to 0.0 when unset; nothing here marks coordinates as missing, so a reader
     * sees 0.0 for both.
     */
    public double getJd() {
        return jd;
    }

    public void setJd(double jd) {
        this.jd = jd;
    }

    public double getWd() {
        return wd;
    }

    public void setWd(double wd) {
        this.wd = wd;
    }

    public String getHtyBianhao() {
        return htyBianhao;
    }

    public void setHtyBianhao(String htyBianhao) {
        this.htyBianhao = htyBianhao;
    }

    public String getHtyxh() {
        return htyxh;
    }

    public void setHtyxh(String htyxh) {
        this.htyxh = htyxh;
    }

    public String getHtyMac() {
        return htyMac;
    }

    public void setHtyMac(String htyMac) {
        this.htyMac = htyMac;
    }

    /**
     * customId and userId are ints defaulting to 0, with no check that they are positive.
     */
    public int getCustomId() {
        return customId;
    }

    public void setCustomId(int customId) {
        this.customId = customId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getTjfs() {
        return tjfs;
    }

    public void setTjfs(int tjfs) {
        this.tjfs = tjfs;
    }

    public String getSfhg() {
        return sfhg;
    }

    public void setSfhg(String sfhg) {
        this.sfhg = sfhg;
    }

    /**
     * Returns the live list rather than a copy, so adding or removing CequData entries through it
     * changes this record directly.
     */
    public ArrayList<CequData> getCequArray() {
        return cequArray;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up here; passing null replaces the initial empty list with null.
     */
    public void setCequArray(ArrayList<CequData> cequArray) {
        this.cequArray = cequArray;
    }

    /**
     * One area's values: sixteen int readings in separate fields htz1 to htz16 and three float
     * values thz1 to thz3, plus htzpj, thzpj, thzjs, cequbh and tdz, all set by the caller since
     * this class computes nothing from the readings.
     */
    public static class CequData {
        //获取有效测区回弹值1
        private int htz1;
        //获取有效测区回弹值2
        private int htz2;
        //获取有效测区回弹值3
        private int htz3;
        //获取有效测区回弹值4
        private int htz4;
        //获取有效测区回弹值5
        private int htz5;
        //获取有效测区回弹值6
        private int htz6;
        //获取有效测区回弹值7
        private int htz7;
        //获取有效测区回弹值8
        private int htz8;
        //获取有效测区回弹值9
        private int htz9;
        //获取有效测区回弹值10
        private int htz10;
        //获取有效测区回弹值11
        private int htz11;
        //获取有效测区回弹值12
        private int htz12;
        //获取有效测区回弹值13
        private int htz13;
        //获取有效测区回弹值14
        private int htz14;
        //获取有效测区回弹值15
        private int htz15;
        //获取有效测区回弹值16
        private int htz16;
        /**
         * Declared int while thzpj and tdz are float, so setHtzpj takes only whole numbers; it is
         * not recomputed when htz1 to htz16 change.
         */
        private int htzpj;

        //获取有效测区碳化深度1
        private float thz1;
        //获取有效测区碳化深度2
        private float thz2;
        //获取有效测区碳化深度3
        private float thz3;
        /**
         * thzpj and thzjs are set independently of thz1 to thz3; changing a thz value leaves them
         * as they were.
         */
        private float thzpj;
        private float thzjs;
        //获取有效测区测区编号
        private int cequbh;
        /**
         * tdz is a float per area, while the member-level qdtdz is a String, so moving a value
         * between them needs a conversion by the caller.
         */
        private float tdz;

        /**
         * Each of the sixteen reading getters returns its own field; there is no indexed accessor,
         * so code that loops over readings has to map an index to getHtz1 through getHtz16 itself.
         */
        public int getHtz1() {
            return htz1;
        }

        /**
         * Reading setters store the value without a range check, and an unset reading stays 0,
         * indistinguishable from a stored 0.
         */
        public void setHtz1(int htz1) {
            this.htz1 = htz1;
        }

        public int getHtz2() {
            return htz2;
        }

        public void setHtz2(int htz2) {
            this.htz2 = htz2;
        }

        public int getHtz3() {
            return htz3;
        }

        public void setHtz3(int htz3) {
            this.htz3 = htz3;
        }

        public int getHtz4() {
            return htz4;
        }

        public void setHtz4(int htz4) {
            this.htz4 = htz4;
        }

        public int getHtz5() {
            return htz5;
        }

        public void setHtz5(int htz5) {
            this.htz5 = htz5;
        }

        public int getHtz6() {
            return htz6;
        }

        public void setHtz6(int htz6) {
            this.htz6 = htz6;
        }

        public int getHtz7() {
            return htz7;
        }

        public void setHtz7(int htz7) {
            this.htz7 = htz7;
        }

        public int getHtz8() {
            return htz8;
        }

        public void setHtz8(int htz8) {
            this.htz8 = htz8;
        }

        public int getHtz9() {
            return htz9;
        }

        public void setHtz9(int htz9) {
            this.htz9 = htz9;
        }

        public int getHtz10() {
            return htz10;
        }

        public void setHtz10(int htz10) {
            this.htz10 = htz10;
        }

        public int getHtz11() {
            return htz11;
        }

        public void setHtz11(int htz11) {
            this.htz11 = htz11;
        }

        public int getHtz12() {
            return htz12;
        }

        public void setHtz12(int htz12) {
            this.htz12 = htz12;
        }

        public int getHtz13() {
            return htz13;
        }

        public void setHtz13(int htz13) {
            this.htz13 = htz13;
        }

        public int getHtz14() {
            return htz14;
        }

        public void setHtz14(int htz14) {
            this.htz14 = htz14;
        }

        public int getHtz15() {
            return htz15;
        }

        public void setHtz15(int htz15) {
            this.htz15 = htz15;
        }

        public int getHtz16() {
            return htz16;
        }

        public void setHtz16(int htz16) {
            this.htz16 = htz16;
        }

        public int getHtzpj() {
            return htzpj;
        }

        public void setHtzpj(int htzpj) {
            this.htzpj = htzpj;
        }

        /**
         * The thz getters return floats that default to 0.0f when never set.
         */
        public float getThz1() {
            return thz1;
        }

        public void setThz1(float thz1) {
            this.thz1 = thz1;
        }

        public float getThz2() {
            return thz2;
        }

        public void setThz2(float thz2) {
            this.thz2 = thz2;
        }

        public float getThz3() {
            return thz3;
        }

        public void setThz3(float thz3) {
            this.thz3 = thz3;
        }

        public float getThzpj() {
            return thzpj;
        }

        public void setThzpj(float thzpj) {
            this.thzpj = thzpj;
        }

        public float getThzjs() {
            return thzjs;
        }

        public void setThzjs(float thzjs) {
            this.thzjs = thzjs;
        }

        /**
         * cequbh is the only identifier inside an area; nothing here ensures it is unique across
         * the entries in cequArray.
         */
        public int getCequbh() {
            return cequbh;
        }

        public void setCequbh(int cequbh) {
            this.cequbh = cequbh;
        }

        /**
         * Returns the stored float as is; no rounding is applied.
         */
        public float getTdz() {
            return tdz;
        }

        public void setTdz(float tdz) {
            this.tdz = tdz;
        }
    }

}
