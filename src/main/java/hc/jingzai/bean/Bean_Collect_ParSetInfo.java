/*
 * Holds the parameters of one test: project and pile details, stability-judgment settings, device
 * and hold times, load-level counts, section and steel constants, the load and unload value lists,
 * and a per-level time array for each. The accessors are plain, and the list and array getters and
 * setters pass live references. clone is the one method with logic: it gives the copy its own
 * arrays and lists, so editing the copy's levels cannot change the original. JiaZaiFenJi is
 * reached through two accessor pairs that both read and write the same field.
 */
package hc.jingzai.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 采集 参数 设置 信息类
 */
public class Bean_Collect_ParSetInfo implements Serializable, Cloneable {

	//常规设置
	private String projectName="" ;
	private String pileNo="" ;//桩号

	/**
	 * pileDia, pileDiaLength and pileDiaWidth are three independent fields that each default to
	 * 1000. Setting one does not change the others, and the setters' parameter name pileDia is
	 * only a name.
	 */
	private int pileShape=0 ;//桩型
	private int pileDia=1000; //桩径
	private int pileDiaLength=1000;
	private int pileDiaWidth=1000;

	private double pileLength=10; //桩长
	private String serialNumber="" ; //编号
	private int testType=0 ;//测试类型
	private int xingZhuang=0 ;//形状
	private double mianJi=0 ;//面积
	private int panWenSwitch=0 ;//稳定判定
	private int jiaShuPanWen = 0;          //配置增加  1 单个判稳   0 参数判稳
	private int  panWenNum=2 ;//判稳次数 单个判稳是标准判稳
	private int panWenTime=60 ;//判稳时第一次停震U
	private double panWenValues=0.1 ;//判稳 两次数据差 单个判稳是标准判稳
	private int minPanWenTime = 120;  //最小判稳时间  配置项增加----------
	private int maxPanWenTime = 1440; //最大判稳时间  配置项增加----------


	//设备设置
	private double chengJiangValues=0.1 ;//陈降值
	private int minShouLianTime=60 ;//最短收敛时间
	private int maxShouLianTime = 1440;//最长收敛时间
	private int everyTestTime=60 ;//停震


	private int xieZaiWenDingNidx=0 ;//卸载涠

	private int jiaHeWeiCiTime=4 ;//加载维持
	private int xieHeWeiCiTime=4 ;//卸载维持
	private int shangXiaBiaoJu=500 ;//上下表距
	private int guiFANType=0 ;//反馈 类型
	private int guiFAN=0 ;//反馈

	private double maxHeZai=0 ;//最大荷载
	private int firstJiaZaiJiShu=0 ;//第一次加载级数
	private int xieZaiJiShu=0 ;//卸载级数
	/**
	 * getAllJiaZaiFenJi/setAllJiaZaiFenJi and getJiaZaiFenJi/setJiaZaiFenJi both read and write
	 * this one field, so a write through either pair is seen by both.
	 */
	private int JiaZaiFenJi=0 ;//加载分级

	/**
	 * These constants default to 1, and Ep to 1000, rather than to 0. The setters accept any
	 * value, including 0.
	 */
	private double W = 1 ;//截面垂直坐标矩(cm3)
	private double r1 = 1;//到中和轴最外边的距离(cm)
	private double Lu= 1 ;//计算长度(cm)
	private double Ep = 1000 ;//钢筋弹性模量(N/mm2)
	private double Ap= 1  ;//钢筋截面积(cm2)

	//待采集的加载配置信息(固定配置项)
	private int chuShiHeZai = 0;  //初始荷载
	private  int xunHuanCiShu = 0;

	/**
	 * Both lists start empty and are never null by default. The setters store the caller's list
	 * itself, so outside changes show here until clone copies it.
	 */
	private List<Double> jiaZaiList = new ArrayList<>();
	private List<Double> xieZaiList = new ArrayList<>();

	/**
	 * Each array defaults to twelve zero slots. The setters can replace it with an array of any
	 * length, and nothing checks that length against the size of the load or unload list.
	 */
	private int[] jiaZaiTimeList = new int[12];
	private int[] xieZaiTimeList = new int[12];


	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getPileNo() {
		return pileNo;
	}

	public void setPileNo(String pileNo) {
		this.pileNo = pileNo;
	}


	public int getXieZaiWenDingNidx() {
		return xieZaiWenDingNidx;
	}

	public void setXieZaiWenDingNidx(int xieZaiWenDingNidx) {
		this.xieZaiWenDingNidx = xieZaiWenDingNidx;
	}

	public int getPileShape() {
		return pileShape;
	}

	public void setPileShape(int pileShape) {
		this.pileShape = pileShape;
	}
	public int getPileDiaLength() {
		return pileDiaLength;
	}

	public void setPileDiaLength(int pileDia) {
		this.pileDiaLength = pileDia;
	}
	public int getPileDiaWidth() {
		return pileDiaWidth;
	}

	public void setPileDiaWidth(int pileDia) {
		this.pileDiaWidth = pileDia;
	}
	public int getPileDia() {
		return pileDia;
	}

	public void setPileDia(int pileDia) {
		this.pileDia = pileDia;
	}

	public double getPileLength() {
		return pileLength;
	}

	public void setPileLength(double pileLength) {
		this.pileLength = pileLength;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public int getTestType() {
		return testType;
	}

	public void setTestType(int testType) {
		this.testType = testType;
	}

	public int getXingZhuang() {
		return xingZhuang;
	}

	public void setXingZhuang(int xingZhuang) {
		this.xingZhuang = xingZhuang;
	}

	public double getMianJi() {
		return mianJi;
	}

	public void setMianJi(double mianJi) {
		this.mianJi = mianJi;
	}

	public int getPanWenSwitch() {
		return panWenSwitch;
	}

	public void setPanWenSwitch(int panWenSwitch) {
		this.panWenSwitch = panWenSwitch;
	}

	public int getJiaShuPanWen() {
		return jiaShuPanWen;
	}

	public void setJiaShuPanWen(int jiaShuPanWen) {
		this.jiaShuPanWen = jiaShuPanWen;
	}

	public int getPanWenNum() {
		return panWenNum;
	}

	public void setPanWenNum(int panWenNum) {
		this.panWenNum = panWenNum;
	}

	public int getPanWenTime() {
		return panWenTime;
	}

	public void setPanWenTime(int panWenTime) {
		this.panWenTime = panWenTime;
	}

	public double getPanWenValues() {
		return panWenValues;
	}

	public void setPanWenValues(double panWenValues) {
		this.panWenValues = panWenValues;
	}

	public int getMinPanWenTime() {
		return minPanWenTime;
	}

	public void setMinPanWenTime(int minPanWenTime) {
		this.minPanWenTime = minPanWenTime;
	}

	public int getMaxPanWenTime() {
		return maxPanWenTime;
	}

	public void setMaxPanWenTime(int maxPanWenTime) {
		this.maxPanWenTime = maxPanWenTime;
	}

	public int getGuiFANType() {
		return guiFANType;
	}

	public void setGuiFANType(int guiFANType) {
		this.guiFANType = guiFANType;
	}

	public int getGuiFAN() {
		return guiFAN;
	}

	public void setGuiFAN(int guiFAN) {
		this.guiFAN = guiFAN;
	}

	public double getMaxHeZai() {
		return maxHeZai;
	}

	public void setMaxHeZai(double maxHeZai) {
		this.maxHeZai = maxHeZai;
	}

	public int getFirstJiaZaiJiShu() {
		return firstJiaZaiJiShu;
	}

	public void setFirstJiaZaiJiShu(int firstJiaZaiJiShu) {
		this.firstJiaZaiJiShu = firstJiaZaiJiShu;
	}

	public int getXieZaiJiShu() {
		return xieZaiJiShu;
	}

	public void setXieZaiJiShu(int xieZaiJiShu) {
		this.xieZaiJiShu = xieZaiJiShu;
	}

	/**
	 * Reads the same field as getJiaZaiFenJi.
	 */
	public int getAllJiaZaiFenJi() {
		return JiaZaiFenJi;
	}

	public void setAllJiaZaiFenJi(int jiaZaiFenJi) {
		JiaZaiFenJi = jiaZaiFenJi;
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

	/**
	 * An alias of getAllJiaZaiFenJi over the same field.
	 */
	public int getJiaZaiFenJi() {
		return JiaZaiFenJi;
	}

	public void setJiaZaiFenJi(int jiaZaiFenJi) {
		JiaZaiFenJi = jiaZaiFenJi;
	}

	public int getChuShiHeZai() {
		return chuShiHeZai;
	}

	public void setChuShiHeZai(int chuShiHeZai) {
		this.chuShiHeZai = chuShiHeZai;
	}

	public int getXunHuanCiShu() {
		return xunHuanCiShu;
	}

	public void setXunHuanCiShu(int xunHuanCiShu) {
		this.xunHuanCiShu = xunHuanCiShu;
	}

	public int getJiaHeWeiCiTime() {
		return jiaHeWeiCiTime;
	}

	public void setJiaHeWeiCiTime(int jiaHeWeiCiTime) {
		this.jiaHeWeiCiTime = jiaHeWeiCiTime;
	}

	public int getXieHeWeiCiTime() {
		return xieHeWeiCiTime;
	}

	public void setXieHeWeiCiTime(int xieHeWeiCiTime) {
		this.xieHeWeiCiTime = xieHeWeiCiTime;
	}

	public int getShangXiaBiaoJu() {
		return shangXiaBiaoJu;
	}

	public void setShangXiaBiaoJu(int shangXiaBiaoJu) {
		this.shangXiaBiaoJu = shangXiaBiaoJu;
	}

	public double getW() {
		return W;
	}

	public void setW(double w) {
		W = w;
	}

	public double getR1() {
		return r1;
	}

	public void setR1(double r1) {
		this.r1 = r1;
	}

	public double getLu() {
		return Lu;
	}

	public void setLu(double lu) {
		Lu = lu;
	}

	public double getEp() {
		return Ep;
	}

	public void setEp(double ep) {
		Ep = ep;
	}

	public double getAp() {
		return Ap;
	}

	public void setAp(double ap) {
		Ap = ap;
	}

	//方法的克隆  --
	public Object clone(){
		// Stays null only if super.clone throws, which cannot happen because the class implements
		// Cloneable.
		Bean_Collect_ParSetInfo devNumInfo = null;
		try {
			devNumInfo = (Bean_Collect_ParSetInfo) super.clone();

			// Cloning the int arrays is enough to separate them, since their elements are
			// primitives.
			devNumInfo.jiaZaiTimeList = jiaZaiTimeList.clone();
			devNumInfo.xieZaiTimeList = xieZaiTimeList.clone();

			//需要对list进行深克隆，不然list会指向同一块内存地址
			devNumInfo.jiaZaiList = new ArrayList<>();
			devNumInfo.xieZaiList = new ArrayList<>();

			//重新克隆数据过去
			for(int i=0; i<jiaZaiList.size(); i++){
				// Each Double is unboxed and added back as a new element. A list [100.0, 200.0]
				// therefore gives a copy of size two whose later adds or removes leave the
				// original at size two. A null element would throw NullPointerException on
				// unboxing, and that exception is not caught here.
				double temp = jiaZaiList.get(i);
				devNumInfo.jiaZaiList.add(temp);
			}

			for(int i=0; i<xieZaiList.size(); i++){
				double temp = xieZaiList.get(i);
				devNumInfo.xieZaiList.add(temp);
			}

		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return devNumInfo;
	}
}
