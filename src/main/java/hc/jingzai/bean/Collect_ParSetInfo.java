/*
 * Carries the full parameter set for a load test: pile identity and size, test type and pile kind,
 * the unloading switch and stability settings, the convergence time window, the standard flag, and
 * the loading plan as counts, explicit load and unload value lists, and per-level time arrays.
 * Every field has a default, so a new object is usable before any setter runs. Each field is
 * reached only through its own getter and setter, with no checks and no derived updates between
 * them.
 */
package hc.jingzai.bean;

import java.util.ArrayList;
import java.util.List;

public class Collect_ParSetInfo implements Cloneable{
    /**
     * The string fields start as empty strings, not null, so they can be compared or shown without
     * a null check unless a setter stores null.
     */
    private	String	projectName=	"";	//工程名称
    private	String	pileNo=	"";		//试桩编号
    /**
     * The defaults describe a 1000 mm, 10 m pile. mianJi is not derived from pileDia, so changing
     * the diameter leaves the area at whatever value was last set.
     */
    private	int		pileDia=	1000;	//桩径(mm)
    private	double	pileLength=	10;		//桩长(m)
    private	String	serialNumber="";	//试桩批号
    private	int		testType=		0;	//试桩类型：单桩承载力检测
    private	int		xingZhuang=		0;	//桩型：泥浆护壁灌注桩
    private	double	mianJi=			0;	//截面积
    private	int		panWenSwitch=	0;	//盘卸载开关  0：卸载  1：不卸载
    private	int		jiaShuPanWen=	0;	//加数盘卸载级数
    private	int		panWenNum=		0;	//定义循环卸载时加载成桩静载试验的总加载数。
    private	int		panWenTime=		0;	//卸载稳定时间
    private	double	panWenValues=	0;	//卸载稳定判稳值
    private	int		minPanWenTime=	0;	//卸载以后的最小间歇时间（min),间歇时间小于此值间歇时间按此间歇时间计
    private	int	    maxPanWenTime=	0;	//最大判稳时间
    private	double	chengJiangValues=0;	//承载能力检测判稳值
    /**
     * The default window runs from 60 to 1440, and 1440 is 24 times 60. Nothing here keeps the
     * minimum below the maximum when either one is set.
     */
    private	int		minShouLianTime=60;	//最小收敛时间
    private	int		maxShouLianTime=1440;//最大收敛时间
    private	int		everyTestTime=	60;	//每级稳定时间
    private	int		guiFAN=	         0;	//规范(1建筑规范，0交通规范)
    /**
     * maxHeZai and the level counts start at 0, so the plan is empty until these are set.
     */
    private	double	maxHeZai   =	0; //最大加载值
    private	int		firstJiaZaiJiShu=0;	    //首次加载级数
    private	int		xieZaiJiShu   =0;	//每次卸载级数
    private	int		allJiaZaiFenJi   =0;	    //总共加载份数
    /**
     * The value lists start empty rather than null. Their lengths do not depend on the level
     * counts above or on the twelve-slot time arrays.
     */
    private	List<Double>   jiaZaiList = new ArrayList<>();	//指定加载值列表
    private	List<Double>   xieZaiList = new ArrayList<>();	//指定卸载值列表
    /**
     * Both time arrays have twelve zeroed slots, indices 0 to 11. The getters return these arrays
     * themselves, and the setters store the given array without copying it or checking its length.
     */
    private	int[]   jiaZaiTimeList =new int[12];	    //定义每级加载的时间
    private	int[]   xieZaiTimeList =new int[12];	    //定义每级卸载的时间

    /**
     * Leaves every value at the field defaults above.
     */
    public Collect_ParSetInfo() {
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String arg) {
        this.projectName = arg;
    }

    public String getPileNo() {
        return pileNo;
    }

    public void setPileNo(String arg) {
        this.pileNo = arg;
    }

    public int getPileDia() {
        return pileDia;
    }

    public void setPileDia(int arg) {
        this.pileDia = arg;
    }

    public double getPileLength() {
        return this.pileLength;
    }

    public void setPileLength(double arg) {
        this.pileLength = arg;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String arg) {
        this.serialNumber = arg;
    }

    public int getTestType() {
        return testType;
    }

    public void setTestType(int arg) {
        this.testType = arg;
    }

    public int getXingZhuang() {
        return xingZhuang;
    }

    public void setXingZhuang(int arg) {
        this.xingZhuang = arg;
    }

    public double getMianJi() {
        return mianJi;
    }

    public void setMianJi(double arg) {
        this.mianJi = arg;
    }

    public int getPanWenSwitch() {
        return panWenSwitch;
    }

    public void setPanWenSwitch(int arg) {
        this.panWenSwitch = arg;
    }

    public int getJiaShuPanWen() {
        return jiaShuPanWen;
    }

    public void setJiaShuPanWen(int arg) {
        this.jiaShuPanWen = arg;
    }

    public int getPanWenNum() {
        return panWenNum;
    }

    public void setPanWenNum(int arg) {
        this.panWenNum = arg;
    }

    public int getPanWenTime() {
        return panWenTime;
    }

    public void setPanWenTime(int arg) {
        this.panWenTime = arg;
    }

    public double getPanWenValues() {
        return panWenValues;
    }

    public void setPanWenValues(double arg) {
        this.panWenValues = arg;
    }

    public int getMinPanWenTime() {
        return minPanWenTime;
    }

    public void setMinPanWenTime(int arg) {
        this.minPanWenTime = arg;
    }

    public int getMaxPanWenTime() {
        return maxPanWenTime;
    }

    public void setMaxPanWenTime(int arg) {
        this.maxPanWenTime = arg;
    }

    public int getGuiFAN() {
        return guiFAN;
    }

    public void setGuiFAN(int arg) {
        this.guiFAN = arg;
    }

    public double getMaxHeZai() {
        return maxHeZai;
    }

    public void setMaxHeZai(double arg) {
        this.maxHeZai = arg;
    }

    public int getFirstJiaZaiJiShu() {
        return firstJiaZaiJiShu;
    }

    public void setFirstJiaZaiJiShu(int arg) {
        this.firstJiaZaiJiShu = arg;
    }

    public int getXieZaiJiShu() {
        return xieZaiJiShu;
    }

    public void setXieZaiJiShu(int arg) {
        this.xieZaiJiShu = arg;
    }

    public int getAllJiaZaiFenJi() {
        return allJiaZaiFenJi;
    }

    public void setAllJiaZaiFenJi(int arg) {
        this.allJiaZaiFenJi = arg;
    }

    public double getChengJiangValues() {
        return chengJiangValues;
    }

    public void setChengJiangValues(double chengJiangValues) {
        this.chengJiangValues = chengJiangValues;
    }

    public int getMinShouLianTime() {
        return minShouLianTime;
    }

    public void setMinShouLianTime(int minShouLianTime) {
        this.minShouLianTime = minShouLianTime;
    }

    public int getMaxShouLianTime() {
        return maxShouLianTime;
    }

    public void setMaxShouLianTime(int maxShouLianTime) {
        this.maxShouLianTime = maxShouLianTime;
    }

    public int getEveryTestTime() {
        return everyTestTime;
    }

    public void setEveryTestTime(int everyTestTime) {
        this.everyTestTime = everyTestTime;
    }

    public List<Double> getJiaZaiList() {
        return jiaZaiList;
    }

    public void setJiaZaiList(List<Double> jiaZaiList) {
        this.jiaZaiList = jiaZaiList;
    }

    public List<Double> getXieZaiList() {
        return xieZaiList;
    }

    public void setXieZaiList(List<Double> xieZaiList) {
        this.xieZaiList = xieZaiList;
    }

    public int[] getJiaZaiTimeList() {
        return jiaZaiTimeList;
    }

    public void setJiaZaiTimeList(int[] jiaZaiTimeList) {
        this.jiaZaiTimeList = jiaZaiTimeList;
    }

    public int[] getXieZaiTimeList() {
        return xieZaiTimeList;
    }

    public void setXieZaiTimeList(int[] xieZaiTimeList) {
        this.xieZaiTimeList = xieZaiTimeList;
    }
}
