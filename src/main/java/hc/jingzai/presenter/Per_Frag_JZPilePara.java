/*
 * Builds display strings for the Frag_JZMsg view from shared singleton data. Both string methods
 * walk the rows of the WeiYiTDSet table, number them from 1 and join them with " | ". The
 * device-number array from the TiaoPing sensor list resolves each row's bound sensor.
 */
package hc.jingzai.presenter;

import hc.acommon.base.Base_Presenter;
import hc.jingzai.bean.Bean_CGQ;
import hc.jingzai.bean.Bean_PileData;
import hc.jingzai.constant.Const_JZPara;
import hc.jingzai.fragment.Frag_JZMsg;

public class Per_Frag_JZPilePara extends Base_Presenter<Frag_JZMsg>{
	
	/**
	 * 获取位移传感器用途
	 */
	public String getWeiYiCGQYongTuString() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < Bean_PileData.getInstance().getCollectCQGSet().getWeiYiTDSet().length; i++) {
			int[] value = Bean_PileData.getInstance().getCollectCQGSet().getWeiYiTDSet()[i];
			
			sb.append((i+1) + ":");
			// value[0] is used directly as an index into STR_CGQ_YONGTU, so it must lie within
			// that array's bounds.
			sb.append(Const_JZPara.STR_CGQ_YONGTU[value[0]]);
			
			// Skipping the separator after the last row makes two rows give "1:A | 2:B".
			if(i != Bean_PileData.getInstance().getCollectCQGSet().getWeiYiTDSet().length - 1) {
				sb.append(" | ");
			}
			
		}	
		return sb.toString();
	}
	
	/**
	 * 获取位移传感器绑定的调平传感器
	 */
	public String getWeiYiCGQNoString() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < Bean_PileData.getInstance().getCollectCQGSet().getWeiYiTDSet().length; i++) {
			int[] value = Bean_PileData.getInstance().getCollectCQGSet().getWeiYiTDSet()[i];
			
			
			sb.append("S" + (i+1) + ":");
			
			// A row whose value[0] is 0 shows "--" and skips the lookup. Any other row uses
			// value[2] as a position in the device-number list, and that list is rebuilt for every
			// row.
			sb.append(value[0] == 0 ? "--" : getTiaoPing_BianHaoList()[value[2]]);
			
			if(i != Bean_PileData.getInstance().getCollectCQGSet().getWeiYiTDSet().length - 1) {
				sb.append(" | ");
			}
			
		}
		return sb.toString();
	}
	
	/**
	 * 获取调平传感器编号列表
	 */
	public String[] getTiaoPing_BianHaoList() {
		// Sized to the current list, with entries kept in list order, so a stored index maps to
		// the same sensor.
		String[] tiaoPing_BianHaoList = new String[Bean_CGQ.getInstance().getTiaoPingCGQList().size()];
		for (int i = 0; i < Bean_CGQ.getInstance().getTiaoPingCGQList().size(); i++) {
			tiaoPing_BianHaoList[i]  = Bean_CGQ.getInstance().getTiaoPingCGQList().get(i).getDevNo();
		}
		
		return tiaoPing_BianHaoList;
	}
}
