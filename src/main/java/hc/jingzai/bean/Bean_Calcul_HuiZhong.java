/*
 * Snapshot of one loading step: cycle direction, this step's and the cumulative displacement,
 * target difference and collection time, plus total load, pressure and a load/unload state code.
 * Each field is read and written on its own. Nothing here keeps the cumulative values in step with
 * the per-step ones, so whatever fills this object must add each step into the running totals
 * itself.
 */
package hc.jingzai.bean;

/**
 * 前往抓取数据
 * 
 * 
 */
public class Bean_Calcul_HuiZhong {
	/**
	 * Holds the int default 0 until set, which by the field note is the upward pass.
	 */
	private int nCurXunHuan;// 上下循环 0上 1下
	private double BenJiWeiYi;// 本级循环的位移
	private double LeiJiWeiYi;// 累加的位移
	private double BenJiShangBa;// 上靶差
	private double LeiJiShangBa;// 累加上靶差
	/**
	 * The collection times are ints, and this class gives them no unit.
	 */
	private int BenJiCollectTime;// 本级收集时间
	private int LeiJiCollectTime;// 累加收集时间
	private double HeZai;// 总荷载
	private double YaQiang;// 压强
	/**
	 * Starts at 3 rather than the int default 0, so a fresh object does not report the state that
	 * 0 stands for.
	 */
	private int JiaZaiOrXieZai = 3;// 3是加卸载关闭 1是卸载 0是加载关闭

	public double getYaQiang() {
		return YaQiang;
	}

	public void setYaQiang(double yaQiang) {
		this.YaQiang = yaQiang;
	}

	public int getJiaZaiOrXieZai() {
		return JiaZaiOrXieZai;
	}

	public void setJiaZaiOrXieZai(int jiaZaiOrXieZai) {
		JiaZaiOrXieZai = jiaZaiOrXieZai;
	}

	public double getHeZai() {
		return HeZai;
	}

	public void setHeZai(double heZai) {
		HeZai = heZai;
	}

	public int getBenJiCollectTime() {
		return BenJiCollectTime;
	}

	public void setBenJiCollectTime(int benJiCollectTime) {
		BenJiCollectTime = benJiCollectTime;
	}

	public int getLeiJiCollectTime() {
		return LeiJiCollectTime;
	}

	public void setLeiJiCollectTime(int leiJiCollectTime) {
		LeiJiCollectTime = leiJiCollectTime;
	}

	public double getBenJiWeiYi() {
		return BenJiWeiYi;
	}

	public void setBenJiWeiYi(double benJiWeiYi) {
		BenJiWeiYi = benJiWeiYi;
	}

	public double getLeiJiWeiYi() {
		return LeiJiWeiYi;
	}

	public void setLeiJiWeiYi(double leiJiWeiYi) {
		LeiJiWeiYi = leiJiWeiYi;
	}

	public double getBenJiShangBa() {
		return BenJiShangBa;
	}

	public void setBenJiShangBa(double benJiShangBa) {
		BenJiShangBa = benJiShangBa;
	}

	public double getLeiJiShangBa() {
		return LeiJiShangBa;
	}

	public void setLeiJiShangBa(double leiJiShangBa) {
		LeiJiShangBa = leiJiShangBa;
	}

	public int getnCurXunHuan() {
		return nCurXunHuan;
	}

	public void setnCurXunHuan(int nCurXunHuan) {
		this.nCurXunHuan = nCurXunHuan;
	}

}
