/*
 * Keeps one shared record made of nine text fields, the boolean jianDingWarning and the int
 * jianDingZhouQi. getInstance lazily creates an empty record, and Bean_ParseData.parse replaces it
 * through setInstance with one decoded from JSON, so the field names here serve as the JSON keys.
 */
package hc.jingzai.bean;

public class Bean_ZhuJiInfo {
    /**
     * No field has an initializer: the strings stay null, jianDingWarning stays false and
     * jianDingZhouQi stays 0 until a setter or the JSON supplies a value.
     */
    private String jianCheDanWei;
    private String yiQiBianHao;
    private String ceShiRenYuan;
    private String jingWeiDu;
    private String yingJianBanBen;
    private String ruanJianBanBen;
    private String shangGangZhengHao;
    private String jianDingZhengHao;
    private String jianDingRiQi;
    private boolean jianDingWarning ;
    private int jianDingZhouQi;

    /**
     * Static, so Gson neither reads nor writes it.
     */
    private static Bean_ZhuJiInfo instance; //init jingzai

    /**
     * Synchronized, so concurrent first calls still produce one object; after setInstance(null),
     * the next call builds a new empty record.
     */
    public static synchronized Bean_ZhuJiInfo getInstance(){
        if(instance == null){
            instance = new Bean_ZhuJiInfo();
        }
        return instance;
    }

    public static void setInstance(Bean_ZhuJiInfo instance) {
        Bean_ZhuJiInfo.instance = instance;
    }

    public String getJianCheDanWei() {
        return jianCheDanWei;
    }

    public void setJianCheDanWei(String jianCheDanWei) {
        this.jianCheDanWei = jianCheDanWei;
    }

    public String getYiQiBianHao() {
        return yiQiBianHao;
    }

    public void setYiQiBianHao(String yiQiBianHao) {
        this.yiQiBianHao = yiQiBianHao;
    }

    public String getCeShiRenYuan() {
        return ceShiRenYuan;
    }

    public void setCeShiRenYuan(String ceShiRenYuan) {
        this.ceShiRenYuan = ceShiRenYuan;
    }

    public String getJingWeiDu() {
        return jingWeiDu;
    }

    public void setJingWeiDu(String jingWeiDu) {
        this.jingWeiDu = jingWeiDu;
    }

    public String getShangGangZhengHao() {
        return shangGangZhengHao;
    }

    public void setShangGangZhengHao(String shangGangZhengHao) {
        this.shangGangZhengHao = shangGangZhengHao;
    }

    public String getJianDingZhengHao() {
        return jianDingZhengHao;
    }

    public void setJianDingZhengHao(String jianDingZhengHao) {
        this.jianDingZhengHao = jianDingZhengHao;
    }

    public String getJianDingRiQi() {
        return jianDingRiQi;
    }

    public void setJianDingRiQi(String jianDingRiQi) {
        this.jianDingRiQi = jianDingRiQi;
    }

    /**
     * Named with get rather than is; Gson works on fields, so the name has no effect on decoding.
     */
    public boolean getJianDingWarning() {
        return jianDingWarning;
    }

    public void setJianDingWarning(boolean jianDingWarning) {
        this.jianDingWarning = jianDingWarning;
    }

    public String getYingJianBanBen() {
        return yingJianBanBen;
    }

    public void setYingJianBanBen(String yingJianBanBen) {
        this.yingJianBanBen = yingJianBanBen;
    }

    public String getRuanJianBanBen() {
        return ruanJianBanBen;
    }

    public void setRuanJianBanBen(String ruanJianBanBen) {
        this.ruanJianBanBen = ruanJianBanBen;
    }

    public int getJianDingZhouQi() {
        return jianDingZhouQi;
    }

    public void setJianDingZhouQi(int jianDingZhouQi) {
        this.jianDingZhouQi = jianDingZhouQi;
    }
}
