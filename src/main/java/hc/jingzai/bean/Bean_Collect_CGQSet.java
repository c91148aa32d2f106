/*
 * Serializable sensor configuration passed as one object. It carries the jack count, range code,
 * cylinder bore and calculation mode, a per-jack selection byte array, a displacement-channel
 * table, and the oil-pressure type and channel. The defaults describe one jack with a bore of 200
 * and no oil-pressure channel selected.
 */
package hc.jingzai.bean;

import java.io.Serializable;

/**
 * 传感器配置的遍历格式传输
 */
public class Bean_Collect_CGQSet implements Serializable {
    private int qianJingDingNum = 1;// 千斤顶个数
    private int qianJingDingType = 0;// 千斤顶量程
    private int qianJingDingDia = 200;// 千斤顶缸径
    private int qianJingDingCalculate = 0;// 千斤顶计算方式
    /**
     * Stays null until set, unlike the other fields. This class does not tie its length to
     * qianJingDingNum.
     */
    private byte[] List_QJDSelect;// 0增1减2不用
    /**
     * Eight rows of three ints: the first four rows start with 1 and the last four are all zeros.
     * Each new object builds its own table. The getter returns that same array, though, so editing
     * a row through it changes this configuration.
     */
    private int weiYiTDSet[][] = {{1, 0, 0}, {1, 0, 0}, {1, 0, 0}, {1, 0, 0}, {0, 0, 0}, {0, 0, 0},
            {0, 0, 0}, {0, 0, 0}};// 0被动动 1维持动 2主动动
    private int youYaType = 0;// 0J8压强0J15压强1压力5156压强
    /**
     * Per the note, valid values are 0 or 30 to 37. The setter stores any int without checking the
     * range.
     */
    private int youYaSelect = 0;// 0不选、30-37代表那个

    public int getQianJingDingNum() {
        return qianJingDingNum;
    }

    public void setQianJingDingNum(int qianJingDingNum) {
        this.qianJingDingNum = qianJingDingNum;
    }

    public int getQianJingDingType() {
        return qianJingDingType;
    }

    public void setQianJingDingType(int qianJingDingType) {
        this.qianJingDingType = qianJingDingType;
    }

    public int getQianJingDingDia() {
        return qianJingDingDia;
    }

    public void setQianJingDingDia(int qianJingDingDia) {
        this.qianJingDingDia = qianJingDingDia;
    }

    public int getQianJingDingCalculate() {
        return qianJingDingCalculate;
    }

    public void setQianJingDingCalculate(int qianJingDingCalculate) {
        this.qianJingDingCalculate = qianJingDingCalculate;
    }

    public byte[] getList_QJDSelect() {
        return List_QJDSelect;
    }

    public void setList_QJDSelect(byte[] list_QJDSelect) {
        List_QJDSelect = list_QJDSelect;
    }

    public int[][] getWeiYiTDSet() {
        return weiYiTDSet;
    }

    public void setWeiYiTDSet(int[][] weiYiTDSet) {
        this.weiYiTDSet = weiYiTDSet;
    }

    public int getYouYaType() {
        return youYaType;
    }

    public void setYouYaType(int youYaType) {
        this.youYaType = youYaType;
    }

    public int getYouYaSelect() {
        return youYaSelect;
    }

    public void setYouYaSelect(int youYaSelect) {
        this.youYaSelect = youYaSelect;
    }
}
