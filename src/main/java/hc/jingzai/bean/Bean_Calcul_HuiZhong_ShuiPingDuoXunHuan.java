/*
 * Collects per-sample readings from a horizontal multi-cycle test, together with one total load.
 * addValue builds a Value from ten numbers and appends it, so the list keeps insertion order and
 * accepts duplicates. After setList swaps in a caller's list, later addValue calls append to that
 * list.
 */
package hc.jingzai.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 前往抓取数据
 * 
 * 
 */
public class Bean_Calcul_HuiZhong_ShuiPingDuoXunHuan {
	/**
	 * Value is an inner class, not a static one. Each instance keeps a reference to its owning
	 * object, and outside code can only create one through an instance, as in outer.new
	 * Value(...).
	 */
	public class Value{
		public long time;
		public int xunHuanCiShu;// 第几个样点
		public double jiaZaiShangBiao;// 加载上靶
		public double jiaZaiXiaBiao;// 加载下靶
		public double xieZaiShangBiao;// 卸载上靶
		public double xieZaiXiaBiao;// 卸载下靶
		public double shuiPingJiaZai;// 加载水平本级位移
		public double shuiPingXieZai;// 卸载水平本级位移
		public double shangXiaBiaoduShuCha;// 上下靶读数差
		public double zhuanJiao;// 转角
		public Value(long time, int xunHuanCiShu, double jiaZaiShangBiao, double jiaZaiXiaBiao, double xieZaiShangBiao,
				double xieZaiXiaBiao, double shuiPingJiaZai, double shuiPingXieZai, double shangXiaBiaoduShuCha,
				double zhuanJiao) {
			super();
			this.time = time;
			this.xunHuanCiShu = xunHuanCiShu;
			this.jiaZaiShangBiao = jiaZaiShangBiao;
			this.jiaZaiXiaBiao = jiaZaiXiaBiao;
			this.xieZaiShangBiao = xieZaiShangBiao;
			this.xieZaiXiaBiao = xieZaiXiaBiao;
			this.shuiPingJiaZai = shuiPingJiaZai;
			this.shuiPingXieZai = shuiPingXieZai;
			this.shangXiaBiaoduShuCha = shangXiaBiaoduShuCha;
			this.zhuanJiao = zhuanJiao;
		}
		
		
	}
	private List<Value> list = new ArrayList<Value>();
	
	
	/**
	 * The parameters follow the Value constructor order exactly. Swapping two of the doubles still
	 * compiles and quietly stores readings in the wrong fields.
	 */
	public void addValue(long time, int xunHuanCiShu, double jiaZaiShangBiao, double jiaZaiXiaBiao, double xieZaiShangBiao,
				double xieZaiXiaBiao, double shuiPingJiaZai, double shuiPingXieZai, double shangXiaBiaoduShuCha, double zhuanJiao){
		list.add(new Value(time, xunHuanCiShu, jiaZaiShangBiao, jiaZaiXiaBiao, xieZaiShangBiao, xieZaiXiaBiao, shuiPingJiaZai, shuiPingXieZai, shangXiaBiaoduShuCha, zhuanJiao));
	}
			
	private double HeZai;// 总荷载
	
	public double getHeZai() {
		return HeZai;
	}

	public void setHeZai(double heZai) {
		HeZai = heZai;
	}

	public List<Value> getList() {
		return list;
	}

	public void setList(List<Value> list) {
		this.list = list;
	}


}
