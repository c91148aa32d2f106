/*
 * Holds a name and two int limits, 正偏差 and 负偏差, set in the constructor and changeable afterwards.
 */
package hc.gangjin.bean;

public class Bean_GJSetPRuleList {
    public Bean_GJSetPRuleList(String name, int zPiancha, int fPianCha) {
        this.name = name;
        this.zPiancha = zPiancha;
        this.fPianCha = fPianCha;
    }

    private String name;
    private int zPiancha;      // 正偏差
    private int fPianCha;       //负偏差

    /**
     * Never returns null: a null name, whether passed to the constructor or to setName, reads back
     * as an empty string.
     */
    public String getName() {
        if (name == null) {
            return "";
        } else {
            return name;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getzPiancha() {
        return zPiancha;
    }

    public void setzPiancha(int zPiancha) {
        this.zPiancha = zPiancha;
    }

    public int getfPianCha() {
        return fPianCha;
    }

    public void setfPianCha(int fPianCha) {
        this.fPianCha = fPianCha;
    }
}
