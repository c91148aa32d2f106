/*
 * Holds a total load, a load-or-unload flag and an ordered list of (sample index, dial reading)
 * pairs. addValue appends the pairs one at a time.
 */
package hc.jingzai.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 前往抓取数据
 * 
 * 
 */
public class Bean_Calcul_XiangCe {
	/**
	 * An inner, non-static class, so each Value keeps a reference to the object that owns it.
	 */
	public class Value{
		public int time;// 第几个样点
		public double wy;// 在整个循环中获得的百分表读数数值,包括本级和累加的
		public Value(int time, double wy) {
			super();
			this.time = time;
			this.wy = wy;
		}
	}
	private List<Value> list = new ArrayList<Value>();
	
	
	public void addValue(int time, double wy){
		list.add(new Value(time,wy));
	}
			
	private double HeZai;// 总荷载
	/**
	 * Holds the int default 0 until set.
	 */
	private int JiaZaiOrXieZai;// 加还是卸
	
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


	public int getJiaZaiOrXieZai() {
		return JiaZaiOrXieZai;
	}

	public void setJiaZaiOrXieZai(int jiaZaiOrXieZai) {
		JiaZaiOrXieZai = jiaZaiOrXieZai;
	}

}
