/*
 * Pairs a total load with the list of raw collected records taken at that load. The list starts
 * empty and is returned directly, not copied.
 */
package hc.jingzai.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 前往抓取数据
 * 
 * 
 */
public class Bean_Calcul_YuanShi {
	
	private double HeZai;// 总荷载
	
	public double getHeZai() {
		return HeZai;
	}

	public void setHeZai(double heZai) {
		HeZai = heZai;
	}

	private List<Bean_Collect_DataInfo> list = new ArrayList<Bean_Collect_DataInfo>();
	
	public List<Bean_Collect_DataInfo> getList() {
		return list;
	}

	public void setList(List<Bean_Collect_DataInfo> list) {
		this.list = list;
	}


}
