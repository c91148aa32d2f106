/*
 * Carries four String properties through plain getters and setters, with no checks.
 */
package hc.huitan.bean;

public class Bean_GXJG_HTUploadGJImage {
    /**
     * progid, checknum and gjNo match the same-named String fields in Bean_GXJG_HTUploadGJInfo.
     */
    private String progid;
    private String checknum;
    private String gjNo;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
