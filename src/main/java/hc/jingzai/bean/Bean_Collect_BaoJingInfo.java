/*
 * Serializable set of alarm and control limits for a test: pump pressurizing delay,
 * uneven-settlement and displacement warning thresholds, top-up amount, pump control mode,
 * load-drop settings, allowed overload, and several on/off options stored as ints. No
 * serialVersionUID is declared, so Java computes one from the class structure. Adding, removing or
 * retyping a field changes that computed ID, and copies serialized before the change then fail to
 * deserialize.
 */
package hc.jingzai.bean;

import java.io.Serializable;

/**
 * 控制报 的报警要求
 */
public class Bean_Collect_BaoJingInfo implements Serializable {

	/**
	 * Only three settings start away from zero: a 20-second delay, a 7 mm uneven-settlement
	 * warning and a 50 mm displacement warning. Every other field starts at 0.
	 */
	private int jiaYaDelayTime = 20;// 空载1放到2状态间的加压延迟时间S
	private double buJunYunChengJiangValue = 7;// 不均匀沉降预警值MM
	private double weiYWarningValue = 50;// 位移预警值MM
	private int buZaiOffSet = 0;// 补载量MM
    /**
     * Per the note, the codes run from 0 to 3, and the default of 0 is manual control. The setter
     * does not check the range.
     */
    private int YouBengKongZhiType = 0;// 0手动 1加载二次有序 2加载二次无序 3加载两次
    private int diaoZaiSet = 0;// 停掉载设定
    private int diaoZaiValue = 0;// 停掉载值MM
    private int yunXuChaoZaiValue = 0;// 允许超载值
    /**
     * The option fields below are ints rather than booleans, so any int can be stored in them;
     * each starts at 0.
     */
    private int jiLuBuYaSet = 0;// 是否记录补压
    private int jiaSuWenDing = 0;// 是否使用加速稳定
    private int jiaZaiType = 0;
    private int restoreTest=0;//是否进行恢复性测试
    private int openLog=0;//是否进行打出日志
    public int getOpenLog() {
		return openLog;
	}

	public void setOpenLog(int openLog) {
		this.openLog = openLog;
	}

	public int getJiaYaDelayTime() {
        return jiaYaDelayTime;
    }

    public void setJiaYaDelayTime(int jiaYaDelayTime) {
        this.jiaYaDelayTime = jiaYaDelayTime;
    }

    public double getBuJunYunChengJiangValue() {
        return buJunYunChengJiangValue;
    }

    public void setBuJunYunChengJiangValue(double buJunYunChengJiangValue) {
        this.buJunYunChengJiangValue = buJunYunChengJiangValue;
    }

    public double getWeiYWarningValue() {
        return weiYWarningValue;
    }

    public void setWeiYWarningValue(double weiYWarningValue) {
        this.weiYWarningValue = weiYWarningValue;
    }

    public int getBuZaiOffSet() {
        return buZaiOffSet;
    }

    public void setBuZaiOffSet(int buZaiOffSet) {
        this.buZaiOffSet = buZaiOffSet;
    }

    public int getYouBengKongZhiType() {
        return YouBengKongZhiType;
    }

    public void setYouBengKongZhiType(int youBengKongZhiType) {
        YouBengKongZhiType = youBengKongZhiType;
    }

    public int getDiaoZaiSet() {
        return diaoZaiSet;
    }

    public void setDiaoZaiSet(int diaoZaiSet) {
        this.diaoZaiSet = diaoZaiSet;
    }

    public int getDiaoZaiValue() {
        return diaoZaiValue;
    }

    public void setDiaoZaiValue(int diaoZaiValue) {
        this.diaoZaiValue = diaoZaiValue;
    }

    public int getYunXuChaoZaiValue() {
        return yunXuChaoZaiValue;
    }

    public void setYunXuChaoZaiValue(int yunXuChaoZaiValue) {
        this.yunXuChaoZaiValue = yunXuChaoZaiValue;
    }

    public int getJiLuBuYaSet() {
        return jiLuBuYaSet;
    }

    public void setJiLuBuYaSet(int jiLuBuYaSet) {
        this.jiLuBuYaSet = jiLuBuYaSet;
    }

    public int getJiaSuWenDing() {
        return jiaSuWenDing;
    }

    public void setJiaSuWenDing(int jiaSuWenDing) {
        this.jiaSuWenDing = jiaSuWenDing;
    }

    public int getJiaZaiType() {
        return jiaZaiType;
    }

    public void setJiaZaiType(int jiaZaiType) {
        this.jiaZaiType = jiaZaiType;
    }

	public int getRestoreTest() {
		return restoreTest;
	}

	public void setRestoreTest(int restoreTest) {
		this.restoreTest = restoreTest;
	}
}
