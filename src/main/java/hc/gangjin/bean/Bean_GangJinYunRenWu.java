/*
 * Holds a task list result: a success flag, an integer code and a list of task rows, each row a
 * set of string properties plus a selection flag. The outer fields are public and also have
 * getters and setters, so callers can read them either way with the same effect. Row getters
 * return the stored value unchanged, so an unset property comes back as null. Bean_UpLoadZBL
 * carries the same ten jy_/jc_ properties but returns "" instead, which matters when copying
 * values from a row into it.
 */
package hc.gangjin.bean;

import java.util.List;

public class Bean_GangJinYunRenWu {

    public boolean success;
    public int code;
    /**
     * May be null when never set, because no empty list is created here, so callers must check it
     * before iterating.
     */
    public List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One task row. Every property is a String, including jy_ypsl and sydate, so any numeric or
     * date meaning has to be parsed by the caller.
     */
    public static class DataBean {

        private String departname;
        private String rwdno;
        private String jc_gcxmmc;
        private String jy_jcxmdm;
        private String jy_jcxmmc;
        private String jy_jgbw;
        private String SYLX;
        private String jy_ypsl;
        private String jy_ypmc;
        private String jy_ypbh;
        private String projectName;
        private String sgbwName;
        private String sydate;

        private String jy_rwbh;
        private String jy_rwcjrq;

        public String getJy_rwbh() {
            return jy_rwbh;
        }

        public void setJy_rwbh(String jy_rwbh) {
            this.jy_rwbh = jy_rwbh;
        }

        public String getJy_rwcjrq() {
            return jy_rwcjrq;
        }

        public void setJy_rwcjrq(String jy_rwcjrq) {
            this.jy_rwcjrq = jy_rwcjrq;
        }

        public String getJy_ypbh() {
            return jy_ypbh;
        }

        public void setJy_ypbh(String jy_ypbh) {
            this.jy_ypbh = jy_ypbh;
        }

        public String getJy_ypmc() {
            return jy_ypmc;
        }

        public void setJy_ypmc(String jy_ypmc) {
            this.jy_ypmc = jy_ypmc;
        }

        public String getJy_ypsl() {
            return jy_ypsl;
        }

        public void setJy_ypsl(String jy_ypsl) {
            this.jy_ypsl = jy_ypsl;
        }

        public String getJy_jcxmdm() {
            return jy_jcxmdm;
        }

        public void setJy_jcxmdm(String jy_jcxmdm) {
            this.jy_jcxmdm = jy_jcxmdm;
        }

        public String getJy_jcxmmc() {
            return jy_jcxmmc;
        }

        public void setJy_jcxmmc(String jy_jcxmmc) {
            this.jy_jcxmmc = jy_jcxmmc;
        }

        public String getJy_jgbw() {
            return jy_jgbw;
        }

        public void setJy_jgbw(String jy_jgbw) {
            this.jy_jgbw = jy_jgbw;
        }

        public String getJc_gcxmmc() {
            return jc_gcxmmc;
        }

        public void setJc_gcxmmc(String jc_gcxmmc) {
            this.jc_gcxmmc = jc_gcxmmc;
        }


        /**
         * Declared among the accessors rather than with the other fields, but it is an ordinary
         * private property of the row like the rest.
         */
        private String jy_jccs;

        public String getJy_jccs() {
            return jy_jccs;
        }

        public void setJy_jccs(String jy_jccs) {
            this.jy_jccs = jy_jccs;
        }

        /**
         * Accessor names follow the field name bSelect as written, giving isbSelect and setbSelect
         * rather than isBSelect.
         */
        public boolean isbSelect() {
            return bSelect;
        }

        public void setbSelect(boolean bSelect) {
            this.bSelect = bSelect;
        }

        /**
         * Public and initialised to false, so each new row starts unselected. It can be changed
         * directly or through setbSelect; both write the same field.
         */
        public boolean bSelect = false;

        public String getRwdno() {
            return rwdno;
        }

        public void setRwdno(String rwdno) {
            this.rwdno = rwdno;
        }

        public String getSYLX() {
            return SYLX;
        }

        public void setSYLX(String SYLX) {
            this.SYLX = SYLX;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getSgbwName() {
            return sgbwName;
        }

        public void setSgbwName(String sgbwName) {
            this.sgbwName = sgbwName;
        }

        public String getSydate() {
            return sydate;
        }

        public void setSydate(String sydate) {
            this.sydate = sydate;
        }

        public String getDepartname() {
            return departname;
        }

        public void setDepartname(String departname) {
            this.departname = departname;
        }

    }
}
