/*
 * Carries ten task properties as private Strings whose getters turn a null value into "", so a
 * fresh or partly filled object never returns null from a getter. Setters store whatever they get,
 * null included, and the getter masks it afterwards.
 */
package hc.gangjin.bean;

public class Bean_UpLoadZBL {
    /**
     * These ten names match the jy_/jc_ properties of Bean_GangJinYunRenWu.DataBean, whose getters
     * return null instead of "" when unset.
     */
    private String jy_rwbh;
    private String jy_rwcjrq;
    private String jy_ypbh;
    private String jy_ypmc;
    private String jy_ypsl;
    private String jy_jcxmdm;
    private String jy_jcxmmc;
    private String jy_jgbw;
    private String jc_gcxmmc;
    private String jy_jccs;

    public String getJy_rwbh() {
        // With nothing set, or after setJy_rwbh(null), getJy_rwbh() returns "" rather than null.
        // Every other getter below follows the same rule.
        if (jy_rwbh == null) return "";
        return jy_rwbh;
    }

    public void setJy_rwbh(String jy_rwbh) {
        this.jy_rwbh = jy_rwbh;
    }

    public String getJy_rwcjrq() {
        if (jy_rwcjrq == null) return "";
        return jy_rwcjrq;
    }

    public void setJy_rwcjrq(String jy_rwcjrq) {
        this.jy_rwcjrq = jy_rwcjrq;
    }

    public String getJy_ypbh() {
        if (jy_ypbh == null) return "";
        return jy_ypbh;
    }

    public void setJy_ypbh(String jy_ypbh) {
        this.jy_ypbh = jy_ypbh;
    }

    public String getJy_ypmc() {
        if (jy_ypmc == null) return "";
        return jy_ypmc;
    }

    public void setJy_ypmc(String jy_ypmc) {
        this.jy_ypmc = jy_ypmc;
    }

    public String getJy_ypsl() {
        if (jy_ypsl == null) return "";
        return jy_ypsl;
    }

    public void setJy_ypsl(String jy_ypsl) {
        this.jy_ypsl = jy_ypsl;
    }

    public String getJy_jcxmdm() {
        if (jy_jcxmdm == null) return "";
        return jy_jcxmdm;
    }

    public void setJy_jcxmdm(String jy_jcxmdm) {
        this.jy_jcxmdm = jy_jcxmdm;
    }

    public String getJy_jcxmmc() {
        if (jy_jcxmmc == null) return "";
        return jy_jcxmmc;
    }

    public void setJy_jcxmmc(String jy_jcxmmc) {
        this.jy_jcxmmc = jy_jcxmmc;
    }

    public String getJy_jgbw() {
        if (jy_jgbw == null) return "";
        return jy_jgbw;
    }

    public void setJy_jgbw(String jy_jgbw) {
        this.jy_jgbw = jy_jgbw;
    }

    public String getJc_gcxmmc() {
        if (jc_gcxmmc == null) return "";
        return jc_gcxmmc;
    }

    public void setJc_gcxmmc(String jc_gcxmmc) {
        this.jc_gcxmmc = jc_gcxmmc;
    }

    public String getJy_jccs() {
        if (jy_jccs == null) return "";
        return jy_jccs;
    }

    public void setJy_jccs(String jy_jccs) {
        this.jy_jccs = jy_jccs;
    }
}
