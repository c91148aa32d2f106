/*
 * Builds two-column lookup tables of sampled values and converts readings through stored tables by
 * piecewise-linear interpolation. The two table builders step a value from 0 by space up to len,
 * producing (int)(len/space)+1 rows. The three converters read a table from the Bean_CGQ singleton
 * and pick the sensor index from Bean_PileData's collect settings, so both must already be
 * populated. Each converter returns 0.0 when its sensor list is empty. The converters expect the
 * searched column to be ascending, because the scan acts on the first row at or above the input.
 */
package hc.jingzai.math;

import hc.jingzai.bean.Bean_CGQ;
import hc.jingzai.bean.Bean_CGQ_QJD;
import hc.jingzai.bean.Bean_CGQ_TiaoPingWeiYi;
import hc.jingzai.bean.Bean_PileData;
import hc.jingzai.constant.Constant_JZLvDingData;

import java.util.List;

public class Cal_LvDingData {

	
	public static double[][]CalTiapPingLvDingData(double len,double space){
		// Example: len 10 and space 2 give 6 rows with column 0 values 0, 2, 4, 6, 8 and 10.
		// Because heZai grows by repeated addition, a sum that drifts above len ends the loop
		// early and leaves the remaining rows at {0, 0}.
		int len_i =(int)(len/space)+1;
		double [][]dg = new double[len_i][2];
		int i=0;
		for(double heZai = 0.00;i<len_i && heZai<=len;heZai+=space,i++) {
			dg[i][0] = heZai;
			// Column 1 takes the value of the first ArrLvD entry whose key is not below heZai
			// minus 0.001, and a heZai above every key leaves column 1 at 0.0. With keys 5 and 10,
			// heZai 0 and 5 take entry 0 and heZai 6 takes entry 1.
			for(int j=0;j<Constant_JZLvDingData.ArrLvD.length-1;j++) {
				if(heZai-Constant_JZLvDingData.ArrLvD[j][0]<0.001) {
					dg[i][1]=Constant_JZLvDingData.ArrLvD[j][1];
					break;
				}else if(heZai-Constant_JZLvDingData.ArrLvD[j+1][0]<0.001) {
					dg[i][1]=Constant_JZLvDingData.ArrLvD[j+1][1];
					break;
				}else if(heZai>Constant_JZLvDingData.ArrLvD[j][0] && 
						  heZai<Constant_JZLvDingData.ArrLvD[j+1][0]) {
					dg[i][1]=Constant_JZLvDingData.ArrLvD[j+1][1];
					break;
				}
			}  
		}
		return dg;
	}
  public static double[][]CalQianJingDingLvDingData(int d,double len,double space,double k,double b){
		int len_i =(int)(len/space)+1;
		double [][]dg = new double[len_i][2];
		int i=0;
		for(double value = 0.00;i<len_i && value<=len;value+=space,i++) {
			// For d 0 the value maps through k*value+b, and for d 1 it maps through value/k.
			// Results are truncated, not rounded, to two decimals: k 1.5, b 0.333 and value 2 give
			// 3.333, then 3.33. Any other d leaves every row at zero.
			if(d==0) {
				dg[i][0] = value;
				dg[i][1] = ((int)(((k*value + b)*100)))/100.00;
			}else if(d==1) {
				dg[i][0] = ((int) ((value/k)*100))/100.00;
				dg[i][1] = value;
			}
		}
		return dg;
	}
	  
	  
	  public static double CalHeZaiFormYaQiang(double ys) {
			Bean_PileData bean_PileData = Bean_PileData.getInstance();
			List<Bean_CGQ_QJD> listQJD = Bean_CGQ.getInstance().getQianJingDingList();
			double hz = 0.0;
			double [][]LvDin = null;
			
			if(listQJD.size()>0) {
				byte []sel_qjd = bean_PileData.getCollectCQGSet().getList_QJDSelect();
				// Only the first selected index is used, so the conversion always reads a single
				// sensor's table.
				int p = sel_qjd[0];
				LvDin = listQJD.get(p).getLvDingData();
				
				// The input is matched against column 1 and the result is taken from column 0. An
				// input within 0.01 of a row returns that row's column 0 directly. Otherwise the
				// line through the bracketing pair, or through the first or last two rows when the
				// input is out of range, is solved as hz = k*ys + b with k = dx/dy. With rows (0,
				// 0) and (10, 2) and ys 1, k is 5, b is 0 and hz is 5.
				for(int i=0;i<LvDin.length;i++) {
					if(Math.abs(ys-LvDin[i][1]) <= 0.01) {
						hz = LvDin[i][0];
						break;
					}else if(ys<LvDin[i][1]) {
						double k = (LvDin[i+1][0]-LvDin[i][0])/(LvDin[i+1][1]-LvDin[i][1]);
						double b = LvDin[i+1][0]-LvDin[i+1][1]*k;
						hz = k*ys+b;
						break;
					}else if(i<LvDin.length-1 && ys>LvDin[i][1] && ys < LvDin[i+1][1]) {
						double k = (LvDin[i+1][0]-LvDin[i][0])/(LvDin[i+1][1]-LvDin[i][1]);
						double b = LvDin[i+1][0]-LvDin[i+1][1]*k;
						hz = k*ys+b;
						break;
					}else if(i==LvDin.length-1 && ys>LvDin[i][1]) {
						double k = (LvDin[i-1][0]-LvDin[i][0])/(LvDin[i-1][1]-LvDin[i][1]);
						double b = LvDin[i-1][0]-LvDin[i-1][1]*k;
						hz = k*ys+b;
						break;
					}
				}
			}
		  return hz;
	  }
	  
	  
	  public static double CalYaQiangFormHeZai(double hz) {
			Bean_PileData bean_PileData = Bean_PileData.getInstance();
			List<Bean_CGQ_QJD> listQJD = Bean_CGQ.getInstance().getQianJingDingList();
			double ys = 0.0;
			double [][]LvDin = null;
			
			if(listQJD.size()>0) {
				byte []sel_qjd = bean_PileData.getCollectCQGSet().getList_QJDSelect();
				int p = sel_qjd[0];
				LvDin = listQJD.get(p).getLvDingData();
				
				// This is the inverse search: hz is matched against column 0 and the same k and b
				// are solved for y as (hz - b)/k. With rows (0, 0) and (10, 2), hz 5 gives 1.
				for(int i=0;i<LvDin.length;i++) {
					if(Math.abs(hz-LvDin[i][0]) <= 0.01) {
						ys = LvDin[i][1];
						break;
					}else if(hz<LvDin[i][0]) {
						double k = (LvDin[i+1][0]-LvDin[i][0])/(LvDin[i+1][1]-LvDin[i][1]);
						double b = LvDin[i+1][0]-LvDin[i+1][1]*k;
						ys = (hz-b)/k;
						break;
					}else if(i<LvDin.length-1 && hz>LvDin[i][0] && hz < LvDin[i+1][0]) {
						double k = (LvDin[i+1][0]-LvDin[i][0])/(LvDin[i+1][1]-LvDin[i][1]);
						double b = LvDin[i+1][0]-LvDin[i+1][1]*k;
						ys = (hz-b)/k;
						break;
					}else if(i==LvDin.length-1 && hz>LvDin[i][0]) {
						double k = (LvDin[i-1][0]-LvDin[i][0])/(LvDin[i-1][1]-LvDin[i][1]);
						double b = LvDin[i-1][0]-LvDin[i-1][1]*k;
						ys = (hz-b)/k;
						break;
					}
				}
			}
		    return ys;
	  }
	  
	  
	  public static double CalWeiYiFormHeZi(double f,int conid) {  
		  
			double press = 0;
			Bean_PileData bean_PileData = Bean_PileData.getInstance();
			List<Bean_CGQ_TiaoPingWeiYi> pwy_list = Bean_CGQ.getInstance().getTiaoPingCGQList();
			if(pwy_list.size()>0) {
				// Column 2 of row conid in getWeiYiTDSet selects which list entry's table is used.
				int p = bean_PileData.getCollectCQGSet().getWeiYiTDSet()[conid][2];
				double [][]LvDin = pwy_list.get(p).getLvDingData();
				// A zero input returns 0 before any search, but only when the list is non-empty.
				// Otherwise f is matched against column 1 exactly as in CalHeZaiFormYaQiang.
				if(f==0.00) {
					return 0;
				}
				for(int i=0;i<LvDin.length;i++) {
					if(Math.abs(f-LvDin[i][1]) <= 0.01) {
						press = LvDin[i][0];
						break;
					}else if(f<LvDin[i][1]) {
						double k = (LvDin[i+1][0]-LvDin[i][0])/(LvDin[i+1][1]-LvDin[i][1]);
						double b = LvDin[i+1][0]-LvDin[i+1][1]*k;
						press = k*f+b;
						break;
					}else if(i<LvDin.length-1 && f>LvDin[i][1] && f < LvDin[i+1][1]) {
						double k = (LvDin[i+1][0]-LvDin[i][0])/(LvDin[i+1][1]-LvDin[i][1]);
						double b = LvDin[i+1][0]-LvDin[i+1][1]*k;
						press = k*f+b;
						break;
					}else if(i==LvDin.length-1 && f>LvDin[i][1]) {
						double k = (LvDin[i-1][0]-LvDin[i][0])/(LvDin[i-1][1]-LvDin[i][1]);
						double b = LvDin[i-1][0]-LvDin[i-1][1]*k;
						press = k*f+b;
						break;
					}
				}
			}
			return press;
		}
	  
	}
