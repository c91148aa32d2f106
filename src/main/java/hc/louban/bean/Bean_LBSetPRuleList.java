/*
 * Holds one named pair of int limits, set at construction and changeable through setters. getName
 * turns a null name into an empty string, so callers can show or compare it without a null check;
 * the two ints are returned as stored.
 */
package hc.louban.bean;

public class Bean_LBSetPRuleList {
    private String name;
    private int zPiancha;
    private int fPianCha;
    public Bean_LBSetPRuleList(String name, int zPiancha, int fPianCha) {
        this.name = name;
        this.zPiancha = zPiancha;
        this.fPianCha = fPianCha;
    }

    public String getName() {
        return name==null?"": name;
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
