/*
 * Groups the per-step summaries of one test, each a Bean_Calcul_HuiZhong, with the index of the
 * current cycle. The list starts empty, and getList returns it directly so callers can append to
 * it.
 */
package hc.jingzai.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 前往抓取数据
 * 
 * 
 */
public class Bean_Calcul_HuiZhong_TuChengMaoGanJiBen {
	
	private int nCurXunHuan;
	public int getCurXunHuan() {
		return nCurXunHuan;
	}

	public void setCurXunHuan(int nCurXunHuan) {
		this.nCurXunHuan = nCurXunHuan;
	}

	private List<Bean_Calcul_HuiZhong> list = new ArrayList<Bean_Calcul_HuiZhong>();
	
	public List<Bean_Calcul_HuiZhong> getList() {
		return list;
	}

	public void setList(List<Bean_Calcul_HuiZhong> list) {
		this.list = list;
	}


}
