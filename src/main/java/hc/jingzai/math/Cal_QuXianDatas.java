/*
 * Turns the stored pile data and the tables from Cal_TableListDatas into chart-ready curves for
 * pile load tests, along with the unit labels, unit strings and titles that go with them. Each
 * public Cal... curve method makes a new Bean_Calcul_CurveData, sets its data type, calls
 * calCurveDataUnit for axis labels and orientation, fills point lists and raw axis bounds through
 * a private helper, and then sets the final bounds, mostly through calCurveDataRange. Unit, title
 * and orientation choices branch on the GuiFANType and GuiFAN pair from getCollectParSet_Formal().
 * All methods read the static beanPileData, so setBeanPileData has to be called first.
 */
package hc.jingzai.math;

import hc.jingzai.bean.Bean_Calcul_CurveData;
import hc.jingzai.bean.Bean_Calcul_HuiZhong;
import hc.jingzai.bean.Bean_Calcul_YuanShi;
import hc.jingzai.bean.Bean_PileData;
import hc.jingzai.constant.Const_JZPara;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * <pre>
 * 计算绘制曲线的数据
 *    x坐标（double） y坐标（double）  数据类型（理论或实测）
 *  
 * </pre>
 * 
 */
public class Cal_QuXianDatas {
    /**
     * Static pile data read by every calculation and lookup below. It stays null until
     * setBeanPileData runs, and any method that dereferences it before then throws
     * NullPointerException. Because it is static, one setting serves all callers at once.
     */
    private static Bean_PileData beanPileData;
    /**种类-理论（计算）*/
	public final static int 理论 = 1;  			
    /**种类-实测*/
	public final static int 实测 = 2;  			

	/**
	 * @param beanPileData the beanPileData to set
	 */
	public static void setBeanPileData(Bean_PileData beanPileData) {
		// Replaces the shared pile data for all later calls. Curves built earlier keep their
		// points, because each builder fills its result bean with lists and arrays it creates
		// itself.
		Cal_QuXianDatas.beanPileData = beanPileData;
	}
	/**
	 * <pre>
	 * 计算曲线数据
	 * </pre>
	 * @return
	 */
	public static Bean_Calcul_CurveData CalQuXianData(int quXianType){
		// Builds a linear curve in three steps: labels and orientation, then points and raw bounds
		// from calDataXS_LgX, then calCurveDataRange for the fallback and minimum spans.
		Bean_Calcul_CurveData bean_Calcul_CurveData = new Bean_Calcul_CurveData();
		// Set before calCurveDataUnit, because that method picks the axis labels from the data
		// type. For the linear and log types the labels also depend on getQuXianUnitNidx().
		bean_Calcul_CurveData.setDataType(quXianType);
		//设置单位
		calCurveDataUnit(bean_Calcul_CurveData);
		//计算Q-S数据
		calDataXS_LgX(bean_Calcul_CurveData);
		//计算最大、小值
		calCurveDataRange(bean_Calcul_CurveData);
		return bean_Calcul_CurveData;
	}
	
	/**
	 * <pre>
	 * 计算Lg曲线数据-M
	 * </pre>
	 * @return
	 */
	public static Bean_Calcul_CurveData CalQuXianLgXData(int quXianType){
		// Follows the same pipeline as CalQuXianData, except that x values move to a log scale
		// after calDataXS_LgX fills the raw data and before calCurveDataRange runs. The range
		// rules therefore apply to the converted bounds.
		Bean_Calcul_CurveData bean_Calcul_CurveData = new Bean_Calcul_CurveData();
		bean_Calcul_CurveData.setDataType(quXianType);
		//设置单位
		calCurveDataUnit(bean_Calcul_CurveData);
		//计算Q-S数据
		calDataXS_LgX(bean_Calcul_CurveData);
		//把数据转换为Log
		bean_Calcul_CurveData.getDataCurrent()[0] = bean_Calcul_CurveData.getDataCurrent()[0]<=1?bean_Calcul_CurveData.getDataCurrent()[0]:Math.log10(bean_Calcul_CurveData.getDataCurrent()[0]);
		// Each x value, including the current point above, is kept as is when it is at most 1 and
		// otherwise becomes its base-10 logarithm. For example, 1000 becomes 3 while 0.8 stays
		// 0.8, which avoids log10 results of zero, below zero or negative infinity. The bounds
		// follow the same rule, so a maximum of 500 becomes about 2.7 and the minimum of 0 stays
		// 0.
		bean_Calcul_CurveData.getxAxisRange()[0] = bean_Calcul_CurveData.getxAxisRange()[0]<=1?bean_Calcul_CurveData.getxAxisRange()[0]:Math.log10(bean_Calcul_CurveData.getxAxisRange()[0]);
		bean_Calcul_CurveData.getxAxisRange()[1] = bean_Calcul_CurveData.getxAxisRange()[1]<=1?bean_Calcul_CurveData.getxAxisRange()[1]:Math.log10(bean_Calcul_CurveData.getxAxisRange()[1]);
		// Converts only index 0 of each loading point in place. The displacement at index 1 and
		// the load copy at index 2 stay raw.
		for(int m=0;m<bean_Calcul_CurveData.getJiaZaiData().size();m++){
			bean_Calcul_CurveData.getJiaZaiData().get(m)[0] = bean_Calcul_CurveData.getJiaZaiData().get(m)[0]<=1?bean_Calcul_CurveData.getJiaZaiData().get(m)[0]:Math.log10(bean_Calcul_CurveData.getJiaZaiData().get(m)[0]);
		}
		// Applies the same conversion to the unloading points. xValues is not looped over here;
		// calDataXS_LgX stored the same array objects in it as in jiaZaiData and xieZaiData.
		for(int m=0;m<bean_Calcul_CurveData.getXieZaiData().size();m++){
			bean_Calcul_CurveData.getXieZaiData().get(m)[0] = bean_Calcul_CurveData.getXieZaiData().get(m)[0]<=1?bean_Calcul_CurveData.getXieZaiData().get(m)[0]:Math.log10(bean_Calcul_CurveData.getXieZaiData().get(m)[0]);
		}
		//计算最大、小值
		calCurveDataRange(bean_Calcul_CurveData);
		return bean_Calcul_CurveData;
	}
	
	/**
	 * <pre>
	 * 计算Lg曲线数据-S
	 * </pre>
	 * @return
	 */
	public static Bean_Calcul_CurveData CalQuXianLgtData(int quXianType){
		// Builds a log-time displacement curve from the raw collected records rather than the
		// summary table. Only records whose getJiaZaiOrXieZai() is 3 contribute, and elapsed time
		// restarts whenever getBenJiHeZai() changes.
		Bean_Calcul_CurveData bean_Calcul_CurveData = new Bean_Calcul_CurveData();
		bean_Calcul_CurveData.setDataType(quXianType);
		//设置单位
		calCurveDataUnit(bean_Calcul_CurveData);
		// Each point in jiaZaiData holds five values: log time, getWeiYiAvg(), elapsed time,
		// getBenJiHeZai() and getShangZhuangShangBa().
		List<double[]> jiaZaiData = new ArrayList<double[]>();
		List<double[]> xValues = new ArrayList<double[]>();
		// Reused for every matching record, so after the loop it holds the projected point after
		// the last matching record. It stays {0, 0, 0} when no record matches.
		double[] dataCurrent = new double[3];
		//计算Q-S数据
		bean_Calcul_CurveData.getxAxisRange()[1]=0;
		bean_Calcul_CurveData.getxAxisRange()[0]=0;
		//加载坐标y最大、小
		bean_Calcul_CurveData.getyAxisRange()[1]=0;
		// The y maximum starts at 0 and the minimum at 100, so the first readings replace them.
		// Readings above 100 leave the minimum at 100, and negative ones leave the maximum at 0.
		bean_Calcul_CurveData.getyAxisRange()[0]=100;
		//
		double nowHeZai = 0;
		// Elapsed time within the current getBenJiHeZai() level, summed from the interval table as
		// records arrive.
		int ljTime = 0;
		for(int m=0;m<beanPileData.getCollectDataList().size();m++){
			if(beanPileData.getCollectDataList().get(m).getJiaZaiOrXieZai()==3){
				// A new getBenJiHeZai() value starts a new level and resets elapsed time. nowHeZai
				// starts at 0, so a first level whose value is 0 simply continues from the initial
				// zero count.
				if(nowHeZai != beanPileData.getCollectDataList().get(m).getBenJiHeZai()){
					nowHeZai = beanPileData.getCollectDataList().get(m).getBenJiHeZai();
					ljTime = 0;
				}
				// Adds the interval at this record's getCollectIntervalNidx(), clamped so that
				// indexes of 12 or more read entry 11 of getJiaZaiTimeList(); an index of 15, for
				// example, reads entry 11.
				ljTime+=beanPileData.getCollectParSet_Formal().getJiaZaiTimeList()[beanPileData.getCollectDataList().get(m).getCollectIntervalNidx()<12?beanPileData.getCollectDataList().get(m).getCollectIntervalNidx():11];
				// Elapsed time is an int. A value of 0 maps to 0, exactly 1 maps to 0.1 (log10
				// would give 0 and coincide with the start), and larger values map to log10, so 10
				// gives 1 and 100 gives 2.
				double[] tmp = {
						ljTime==0?0:(ljTime>0&&ljTime<=1)?0.1:Math.log10(ljTime),
						beanPileData.getCollectDataList().get(m).getWeiYiAvg(),
						ljTime,
						beanPileData.getCollectDataList().get(m).getBenJiHeZai(),
						beanPileData.getCollectDataList().get(m).getShangZhuangShangBa(),
				};
				// Looks one interval ahead (index + 1, clamped to 11 in the same way) to place the
				// live reading one interval after this record. For example, ljTime 15 with a next
				// interval of 15 gives nextLjTime 30, plotted at log10(30), about 1.48.
				int nextLjTime = ljTime+beanPileData.getCollectParSet_Formal().getJiaZaiTimeList()[beanPileData.getCollectDataList().get(m).getCollectIntervalNidx()+1<12?beanPileData.getCollectDataList().get(m).getCollectIntervalNidx()+1:11];
				dataCurrent[0] = nextLjTime==0?0:(nextLjTime>0&&nextLjTime<=1)?0.1:Math.log10(nextLjTime);
				dataCurrent[1] = beanPileData.getCurrentReceiveData().getWeiYiAvg();
				dataCurrent[2] = nextLjTime;
				jiaZaiData.add(tmp);
				// xValues grows only when x exceeds its last entry, so it stays strictly
				// increasing. After a level change resets elapsed time, points of the new level
				// are skipped until their log time passes the largest x already stored.
				if(xValues.size()==0 || xValues.get(xValues.size()-1)[0]<tmp[0])
					xValues.add(new double[]{tmp[0],tmp[1],tmp[2]});
				// The projected point is added under the same rule and then becomes the last
				// entry. A following record whose time equals this projected time is therefore not
				// added again.
				if(xValues.size()==0 || xValues.get(xValues.size()-1)[0]<dataCurrent[0])
					xValues.add(new double[]{dataCurrent[0],dataCurrent[1],dataCurrent[2]});
				//加载x軸
				if(bean_Calcul_CurveData.getxAxisRange()[1]<=tmp[0])
					bean_Calcul_CurveData.getxAxisRange()[1]=tmp[0];
				// The x maximum covers both record times and the projected time; the x minimum
				// stays at 0.
				if(bean_Calcul_CurveData.getxAxisRange()[1]<=dataCurrent[0])
					bean_Calcul_CurveData.getxAxisRange()[1]=dataCurrent[0];
				//加载坐标y最大、小
				if(bean_Calcul_CurveData.getyAxisRange()[1]<=tmp[1])
					bean_Calcul_CurveData.getyAxisRange()[1]=tmp[1];
				// The y range covers getWeiYiAvg() here and getShangZhuangShangBa() below, so both
				// series fit on one axis. The live reading in dataCurrent[1] is not included.
				if(bean_Calcul_CurveData.getyAxisRange()[0]>=tmp[1])
					bean_Calcul_CurveData.getyAxisRange()[0]=tmp[1];
				//加载坐标y最大、小
				if(bean_Calcul_CurveData.getyAxisRange()[1]<=tmp[4])
					bean_Calcul_CurveData.getyAxisRange()[1]=tmp[4];
				if(bean_Calcul_CurveData.getyAxisRange()[0]>=tmp[4])
					bean_Calcul_CurveData.getyAxisRange()[0]=tmp[4];
			}
		}
		//保存曲线数据
		bean_Calcul_CurveData.setJiaZaiData(jiaZaiData);
		bean_Calcul_CurveData.setXValues(xValues);
		// Stores the last projected point, or {0, 0, 0} when nothing matched.
		bean_Calcul_CurveData.setDataCurrent(dataCurrent);
		//计算最大、小值
		calCurveDataRange(bean_Calcul_CurveData);
		// calCurveDataRange then applies the empty-data fallback and the minimum spans to these
		// bounds.
		return bean_Calcul_CurveData;
	}
	
	/**
	 * <pre>
	 * 計算單樁豎向抗壓靜載試驗-疊加曲線
	 * </pre>
	 */
	public static Bean_Calcul_CurveData CalDXQsData() {
		// Builds the curve from calQuXianDataDXQs. That helper corrects each load and settlement
		// with the getW, getR1, getLu, getEp and getAp parameters before storing them.
		Bean_Calcul_CurveData bean_Calcul_CurveData = new Bean_Calcul_CurveData();
		bean_Calcul_CurveData.setDataType(Const_JZPara.QuXian_DXQs);	
		calCurveDataUnit(bean_Calcul_CurveData);
		calQuXianDataDXQs(bean_Calcul_CurveData);
		//计算最大、小值
		calCurveDataRange(bean_Calcul_CurveData);
		return bean_Calcul_CurveData;
	}


	/**
	 * <pre>
	 * 計算昆侖-FS曲線數據 或 傳統-QS曲線數據
	 * </pre>
	 */
	public static Bean_Calcul_CurveData CalFsData() {
		// Follows the same pipeline using calQuXianDataFs, which plots every summary row as one
		// series instead of splitting rows by getJiaZaiOrXieZai().
		Bean_Calcul_CurveData bean_Calcul_CurveData = new Bean_Calcul_CurveData();
		bean_Calcul_CurveData.setDataType(Const_JZPara.QuXian_Fs);	
		calCurveDataUnit(bean_Calcul_CurveData);
		calQuXianDataFs(bean_Calcul_CurveData);
		//计算最大、小值
		calCurveDataRange(bean_Calcul_CurveData);
		return bean_Calcul_CurveData;
	}
	
	/**
	 * <pre>
	 * 計算H-△Y0/△H曲線數據
	 * </pre>
	 * @return
	 */
	public static Bean_Calcul_CurveData CalHY0HData(){
		// Builds H-△Y0/△H from the last loading reading of each raw group. The first point keeps
		// its displacement as y; each later point uses the displacement change divided by the load
		// change from the previous point.
		Bean_Calcul_CurveData bean_Calcul_CurveData = new Bean_Calcul_CurveData();
		bean_Calcul_CurveData.setDataType(Const_JZPara.QuXian_H_Y0_H);	
		calCurveDataUnit(bean_Calcul_CurveData);
		//H-Y0 x轴向左
		bean_Calcul_CurveData.setOrientation(-1);

		// Each point goes into both lists as the same array: x is the load, y the value computed
		// below, and index 2 the load again.
		List<double[]> jiaZaiData = new ArrayList<double[]>();
		List<double[]> xValues = new ArrayList<double[]>();
		bean_Calcul_CurveData.getxAxisRange()[1]=0;
		bean_Calcul_CurveData.getxAxisRange()[0]=0;
		//加载坐标y最大、小
		bean_Calcul_CurveData.getyAxisRange()[1]=0;
		bean_Calcul_CurveData.getyAxisRange()[0]=100;
        //==============================================
		//H-Y0数据
		double lastLeiJi = 0;
		// lastLeiJi holds the raw displacement of the previous kept reading, which the next change
		// is measured against.
		List<Bean_Calcul_YuanShi> yuanShiList = Cal_TableListDatas.getYuanShiList();
		for(int i=0;i<yuanShiList.size();i++){
			//每级取最后一个加载读数
			for(int j=yuanShiList.get(i).getList().size()-1;j>=0;j--){
				// The inner loop walks the group from its end, and the break below stops at the
				// first match. Only the group's last record of type 3 is used, and a group without
				// one adds no point.
				if(yuanShiList.get(i).getList().get(j).getJiaZaiOrXieZai()==3){
					double[] value = new double[3];
					// An empty list means this is the first kept point, so there is no earlier
					// load to divide by.
					if(jiaZaiData.size()==0){
						//第1个值
						value[0] = yuanShiList.get(i).getList().get(j).getBenJiHeZai();
						value[1] = yuanShiList.get(i).getList().get(j).getWeiYiAvg();
						value[2] = yuanShiList.get(i).getList().get(j).getBenJiHeZai();
						lastLeiJi = yuanShiList.get(i).getList().get(j).getWeiYiAvg();
					}
					else{
						// Index of the previous point, whose load is subtracted in the divisor.
						int cc = jiaZaiData.size()-1;
						//非第1个值
						value[0] = yuanShiList.get(i).getList().get(j).getBenJiHeZai();
						// Slope between successive kept readings: previous (100, 2.0) and current
						// (200, 3.5) give (3.5 - 2.0) / (200 - 100) = 0.015. Equal loads make the
						// divisor zero, which in double arithmetic gives an infinite or NaN slope
						// that also enters the y range.
						value[1] = (yuanShiList.get(i).getList().get(j).getWeiYiAvg()-lastLeiJi)/(value[0]-jiaZaiData.get(cc)[0]);
						value[2] = yuanShiList.get(i).getList().get(j).getBenJiHeZai();
						// Stores the raw displacement, not the slope, so the next difference is
						// taken between readings.
						lastLeiJi = yuanShiList.get(i).getList().get(j).getWeiYiAvg();
					}
					xValues.add(value);
					jiaZaiData.add(value);
					//加载x軸
					if(bean_Calcul_CurveData.getxAxisRange()[1]<=value[0])
						bean_Calcul_CurveData.getxAxisRange()[1]=value[0];
					//加载坐标y最大、小
					if(bean_Calcul_CurveData.getyAxisRange()[1]<=value[1])
						bean_Calcul_CurveData.getyAxisRange()[1]=value[1];
					// The first point's y is a displacement while later ones are slopes, and all
					// of them share this y range.
					if(bean_Calcul_CurveData.getyAxisRange()[0]>=value[1])
						bean_Calcul_CurveData.getyAxisRange()[0]=value[1];
					// Ends the backward scan, so each group adds at most one point.
					break;
				}
			}
		}
		//保存曲线数据
		bean_Calcul_CurveData.setJiaZaiData(jiaZaiData);
		// calCurveDataRange then widens small spans. Slopes from 0.001 to 0.02, for example, end
		// up as a y axis from 0.001 to 10.001.
		bean_Calcul_CurveData.setXValues(xValues);
		//计算最大、小值
		calCurveDataRange(bean_Calcul_CurveData);
		return bean_Calcul_CurveData;
	}
	
	/**
	 * <pre>
	 * 计算H-Y0曲线数据
	 * </pre>
	 * 
	 * @return
	 */
	public static Bean_Calcul_CurveData CalHtY0Data() {
		// Builds the time-displacement curve. Unlike most builders, it applies its own empty
		// fallback and padding instead of calling calCurveDataRange.
		Bean_Calcul_CurveData bean_Calcul_CurveData = new Bean_Calcul_CurveData();
		bean_Calcul_CurveData.setDataType(Const_JZPara.QuXian_H_t_Y0);	
		calCurveDataUnit(bean_Calcul_CurveData);
		//计算H-Y0数据
		calQuXianDataHtY0(bean_Calcul_CurveData);
		// Overrides the orientation set by calCurveDataUnit, so this chart always runs to the
		// right.
		bean_Calcul_CurveData.setOrientation(1);
			
		//==============================================
		//图表的无效显示
		if(bean_Calcul_CurveData.getJiaZaiData().size()==0){
			//没有加载试验数据时处理
			bean_Calcul_CurveData.getxAxisRange()[0]=0;
			// With no points, x spans 0 to 500 and y spans 0 to 1 before the padding below.
			bean_Calcul_CurveData.getxAxisRange()[1]=500;
			bean_Calcul_CurveData.getyAxisRange()[0]=0;
			bean_Calcul_CurveData.getyAxisRange()[1]=1;
		}
		//x軸最小
		if(bean_Calcul_CurveData.getxAxisRange()[1]<1){
			// Keeps the x maximum at 1 or more.
			bean_Calcul_CurveData.getxAxisRange()[1]=1;
		}
		//坐标y下部移位置
		double ySpace = (bean_Calcul_CurveData.getyAxisRange()[1]-bean_Calcul_CurveData.getyAxisRange()[0])/5;
		//坐标y最小
		double st = (bean_Calcul_CurveData.getyAxisRange()[1]-bean_Calcul_CurveData.getyAxisRange()[0])/7;
		//坐标y最大	
		double end = ySpace<0.5?0.5:ySpace;
		//图表预留空间
		bean_Calcul_CurveData.getyAxisRange()[0]=bean_Calcul_CurveData.getyAxisRange()[0]-st;
		// Together with the line above, this pads the chart: the bottom moves down by a seventh of
		// the y span and the top moves up by a fifth of it, but by at least 0.5. A y range of 2 to
		// 12 becomes about 0.57 to 14, and the empty fallback of 0 to 1 becomes about -0.14 to
		// 1.5.
		bean_Calcul_CurveData.getyAxisRange()[1]=bean_Calcul_CurveData.getyAxisRange()[1]+end;
		return bean_Calcul_CurveData;
	}
	
	/**
	 * <pre>
	 * 計算振動不穩定沉降單樁豎向抗壓靜載試驗-Q-SpSp曲線
	 * </pre>
	 */
	public static Bean_Calcul_CurveData CalSePSpData(){
		// Builds the cycle curve from calDataSePSp and then makes the x axis symmetric about 0.
		Bean_Calcul_CurveData bean_Calcul_CurveData = new Bean_Calcul_CurveData();
		bean_Calcul_CurveData.setDataType(Const_JZPara.QuXian_Se_P_Sp);	
		calCurveDataUnit(bean_Calcul_CurveData);
		calDataSePSp(bean_Calcul_CurveData);
		//图表的无效显示
		if(bean_Calcul_CurveData.getJiaZaiData().size()==0){
			//没有加载试验数据时处理
			bean_Calcul_CurveData.getxAxisRange()[0]=-5;
			// Fallback for an empty point list: x runs -5 to 5 and y 0 to 500, and the symmetric
			// step below then turns x into -6 to 6.
			bean_Calcul_CurveData.getxAxisRange()[1]=5;
			bean_Calcul_CurveData.getyAxisRange()[0]=0;
			bean_Calcul_CurveData.getyAxisRange()[1]=500;
		}
		//x軸最小
		if(bean_Calcul_CurveData.getxAxisRange()[1]<1){
			// Keeps the x maximum at least 1 before the axis is mirrored. For example, x from -0.3
			// to 0.5 becomes -0.3 to 1 here and then -1.2 to 1.2.
			bean_Calcul_CurveData.getxAxisRange()[1]=1;
		}
		//y軸最兩端
		if(Math.abs(bean_Calcul_CurveData.getxAxisRange()[1])>Math.abs(bean_Calcul_CurveData.getxAxisRange()[0])){
			// The bound with the larger magnitude sets both ends, scaled by 1.2, so -2 to 3
			// becomes -3.6 to 3.6. In each branch the source bound is rewritten last, so it is
			// read before it changes.
			bean_Calcul_CurveData.getxAxisRange()[0]=-Math.abs(bean_Calcul_CurveData.getxAxisRange()[1])*1.2;
			bean_Calcul_CurveData.getxAxisRange()[1]=Math.abs(bean_Calcul_CurveData.getxAxisRange()[1])*1.2;
		}else{
			bean_Calcul_CurveData.getxAxisRange()[1]=Math.abs(bean_Calcul_CurveData.getxAxisRange()[0])*1.2;
			bean_Calcul_CurveData.getxAxisRange()[0]=-Math.abs(bean_Calcul_CurveData.getxAxisRange()[0])*1.2;
			
		}
		return bean_Calcul_CurveData;
	}
	
	/**
	 * <pre>
	 * 計算振動不穩定沉降單樁豎向抗壓靜載試驗-Q-SpSp曲線
	 * </pre>
	 */
	private static void calDataSePSp(Bean_Calcul_CurveData bean_Calcul_CurveData) {
		// Needs at least two summary rows, because row 1 supplies the reference displacement and
		// the first point's load. With fewer rows the method returns before storing anything,
		// leaving the bean's lists and bounds as they started.
		List<Bean_Calcul_HuiZhong> huiZhongList = Cal_TableListDatas.getHuiZhongList();
		if(huiZhongList.size()<2){
			return;
		}
		List<double[]> jiaZaiData = new ArrayList<double[]>();
		List<double[]> xValues = new ArrayList<double[]>();
		//加载Q-S坐标x最大、小
		bean_Calcul_CurveData.getxAxisRange()[1]=0;
		bean_Calcul_CurveData.getxAxisRange()[0]=0;
		//加载坐标y最大、小
		bean_Calcul_CurveData.getyAxisRange()[1]=0;
		bean_Calcul_CurveData.getyAxisRange()[0]=100;
		//
		double lastValue = huiZhongList.get(1).getLeiJiWeiYi();
		// The first point sits at the origin with row 1's load. It is not included in the bound
		// updates below.
		double[] value = new double[3];
		value[0] = value[1] = 0;
		value[2] = huiZhongList.get(1).getHeZai();
		jiaZaiData.add(value);
		xValues.add(value);
		// Cycles are numbered 1 through getXunHuanCiShu(), and each cycle yields at most one
		// point.
		for(int i=1;i<=beanPileData.getCollectParSet_Formal().getXunHuanCiShu();i++){
			double nowValue = 0;
			// -100 marks a cycle with no rows. The check below requires maxHeZai to be above 0, so
			// cycles whose rows all carry loads of 0 or less are skipped as well.
			double maxHeZai = -100;
			double maxValue = 0;
			
			// For the rows of cycle i, maxHeZai and maxValue come from the row with the largest
			// load (the first one on ties, since the test is strict). nowValue comes from the last
			// such row in list order.
			for(int j=0;j<huiZhongList.size();j++){
				if(huiZhongList.get(j).getnCurXunHuan()==i){
					if(huiZhongList.get(j).getHeZai()>maxHeZai){
						maxHeZai =huiZhongList.get(j).getHeZai();
						maxValue = huiZhongList.get(j).getLeiJiWeiYi();
					}
					nowValue = huiZhongList.get(j).getLeiJiWeiYi();
				}
			}
			value = new double[3];
			// With reference 1.0 and rows (200, 3.0), (300, 4.5), (0, 2.5), the point is (2.5 -
			// 1.0, 2.5 - 4.5, 300) = (1.5, -2.0, 300).
			if(maxHeZai>0){
				value[0] = nowValue-lastValue;//本循环终点位移 - 0次循环( 首级本级荷载位移)
				value[1] = nowValue-maxValue;//本循环终点位移 - 峰值位移
				value[2] = maxHeZai;
				jiaZaiData.add(value);
				xValues.add(value);
			}
			//加载Q-S坐标x最大、小值
			if(bean_Calcul_CurveData.getxAxisRange()[0]>=value[0])
				bean_Calcul_CurveData.getxAxisRange()[0]=value[0];
			// Both x components feed the x bounds. These checks also run for skipped cycles, where
			// value is a fresh all-zero array, so such cycles pull the x range to include 0.
			if(bean_Calcul_CurveData.getxAxisRange()[0]>=value[1])
				bean_Calcul_CurveData.getxAxisRange()[0]=value[1];
			if(bean_Calcul_CurveData.getxAxisRange()[1]<=value[0])
				bean_Calcul_CurveData.getxAxisRange()[1]=value[0];
			if(bean_Calcul_CurveData.getxAxisRange()[1]<=value[1])
				bean_Calcul_CurveData.getxAxisRange()[1]=value[1];
			//加载坐标y最大、小
			if(bean_Calcul_CurveData.getyAxisRange()[1]<=value[2])
				bean_Calcul_CurveData.getyAxisRange()[1]=value[2];
			// The y bounds come from the peak load. The minimum starts at 100, so it drops only
			// for loads of 100 or less, or to 0 for skipped cycles.
			if(bean_Calcul_CurveData.getyAxisRange()[0]>=value[2])
				bean_Calcul_CurveData.getyAxisRange()[0]=value[2];
		}
		//保存曲线数据
		bean_Calcul_CurveData.setJiaZaiData(jiaZaiData);
		bean_Calcul_CurveData.setXValues(xValues);
	}

	/**
	 * <pre>
	 * 計算-X-S-曲線數據
	 * </pre>
	 */
	private static void calDataXS_LgX(
			Bean_Calcul_CurveData bean_Calcul_CurveData) {
		// Each summary row becomes a four-value point: load, cumulative displacement, load again
		// and getLeiJiShangBa().
		List<Bean_Calcul_HuiZhong> huiZhongList = Cal_TableListDatas.getHuiZhongList();
		List<double[]> jiaZaiData = new ArrayList<double[]>();
		List<double[]> xieZaiData = new ArrayList<double[]>();
		List<double[]> xValues = new ArrayList<double[]>();
		double[] dataCurrent = new double[3];
		//加载Q-S坐标x最大、小
		bean_Calcul_CurveData.getxAxisRange()[1]=0;
		bean_Calcul_CurveData.getxAxisRange()[0]=0;
		//加载坐标y最大、小
		bean_Calcul_CurveData.getyAxisRange()[1]=0;
		bean_Calcul_CurveData.getyAxisRange()[0]=100;
		
		for(int i=0;i<huiZhongList.size();i++){
			double[] value = new double[4];
			Bean_Calcul_HuiZhong temp = huiZhongList.get(i);
			value[0] = temp.getHeZai();
			value[1] = temp.getLeiJiWeiYi();
			value[2] = temp.getHeZai();
			value[3] = temp.getLeiJiShangBa();
			// Rows of type 3 go to the loading list and always to xValues, and type 4 rows go to
			// the unloading list. Rows of any other type add no point but still reach the bound
			// checks below.
			if(temp.getJiaZaiOrXieZai()==3){
				jiaZaiData.add(value);
				xValues.add(value);
			}
			else if(temp.getJiaZaiOrXieZai()==4){
				//荷重相同量，不重复
				boolean BtianJia = true;
				// A type 4 row joins xValues only when no stored x lies within 1 of its load. For
				// example, 400.5 is skipped when 400 is already present, while 398 is added.
				for(int j=0;j<xValues.size();j++){
					if(Math.abs(xValues.get(j)[0]-value[0])<1){
						BtianJia = false;
						break;
					}					
				}
				if(BtianJia)
					xValues.add(value);
				// Every type 4 row is kept in xieZaiData, duplicates included; only xValues is
				// deduplicated.
				xieZaiData.add(value);
			}
			//加载x軸
			if(bean_Calcul_CurveData.getxAxisRange()[1]<=value[0])
				bean_Calcul_CurveData.getxAxisRange()[1]=value[0];
			
			//加载坐标y最大、小
			if(bean_Calcul_CurveData.getyAxisRange()[1]<=value[1])
				bean_Calcul_CurveData.getyAxisRange()[1]=value[1];
			// The y range covers both cumulative displacement and getLeiJiShangBa().
			if(bean_Calcul_CurveData.getyAxisRange()[1]<=value[3])
				bean_Calcul_CurveData.getyAxisRange()[1]=value[3];
			if(bean_Calcul_CurveData.getyAxisRange()[0]>=value[1])
				bean_Calcul_CurveData.getyAxisRange()[0]=value[1];
			if(bean_Calcul_CurveData.getyAxisRange()[0]>=value[3])
				bean_Calcul_CurveData.getyAxisRange()[0]=value[3];
		}
		// The live point uses the commanded load from getCollectCommandSet() and the current
		// average reading. It is stored but does not affect the bounds.
		dataCurrent[0] = beanPileData.getCollectCommandSet().getBenJiHeZai();
		dataCurrent[1] = beanPileData.getCurrentReceiveData().getWeiYiAvg();
		dataCurrent[2] = beanPileData.getCollectCommandSet().getBenJiHeZai();
		dataCurrent[0] = dataCurrent[0];
		dataCurrent[2] = dataCurrent[2];
		//保存曲线数据
		bean_Calcul_CurveData.setJiaZaiData(jiaZaiData);
		bean_Calcul_CurveData.setXValues(xValues);
		bean_Calcul_CurveData.setXieZaiData(xieZaiData);
		bean_Calcul_CurveData.setDataCurrent(dataCurrent);
	}

	/**
	 * <pre>
	 * 计算Q-S曲线数据
	 * </pre>
	 * @param bean_Calcul_CurveData
	 */
	private static void calQuXianDataDXQs(Bean_Calcul_CurveData bean_Calcul_CurveData) {
		// Uses the same loading and unloading split and the same deduplication as calDataXS_LgX,
		// but corrects load and displacement with the five parameters read below.
		List<Bean_Calcul_HuiZhong> huiZhongList = Cal_TableListDatas.getHuiZhongList();
		List<double[]> jiaZaiData = new ArrayList<double[]>();
		List<double[]> xieZaiData = new ArrayList<double[]>();
		List<double[]> xValues = new ArrayList<double[]>();
		double[] dataCurrent = new double[3];
		//加载Q-S坐标x最大、小
		bean_Calcul_CurveData.getxAxisRange()[1]=0;
		bean_Calcul_CurveData.getxAxisRange()[0]=0;
		//加载坐标y最大、小
		bean_Calcul_CurveData.getyAxisRange()[1]=0;
		bean_Calcul_CurveData.getyAxisRange()[0]=100;
		//临时变量
		double w = beanPileData.getCollectParSet_Formal().getW();
		// These parameters are read from getCollectParSet_Formal() once, before the loop, and
		// applied to every row and to the live point.
		double r1 = beanPileData.getCollectParSet_Formal().getR1();
		double lu = beanPileData.getCollectParSet_Formal().getLu();
		double ep = beanPileData.getCollectParSet_Formal().getEp();
		double ap = beanPileData.getCollectParSet_Formal().getAp();
		//疊加曲线
		for(int i=0;i<huiZhongList.size();i++){
			double[] value = new double[4];
			Bean_Calcul_HuiZhong temp = huiZhongList.get(i);
			// x = (Q - w) / r1 + Q, where Q is getHeZai(). Q 1000, w 100 and r1 3 give 900 / 3 +
			// 1000 = 1300. An r1 of 0 gives an infinite or NaN x under double arithmetic.
			value[0] = (temp.getHeZai()-w)/r1+temp.getHeZai();//荷重
			// y = s + ((Q - w) / r1 + 2Q) * lu / (2 * ep * ap). With the numbers above, s of 5 and
			// lu / (2 * ep * ap) equal to 0.001, y = 5 + 2300 * 0.001 = 7.3.
			value[1] = temp.getLeiJiWeiYi()+((temp.getHeZai()-w)/r1+temp.getHeZai()*2)*lu/(2*ep*ap);
			// value[3] is never assigned in this method, so it stays 0 and the y checks on it
			// below keep 0 inside the y range.
			value[2] = value[0];
			if(temp.getJiaZaiOrXieZai()==3){
				jiaZaiData.add(value);
				xValues.add(value);
			}
			else if(temp.getJiaZaiOrXieZai()==4){
				//荷重相同量，不重复
				boolean BtianJia = true;
				// Deduplication compares the corrected loads, with the same tolerance of 1.
				for(int j=0;j<xValues.size();j++){
					if(Math.abs(xValues.get(j)[0]-value[0])<1){
						BtianJia = false;
						break;
					}					
				}
				if(BtianJia)
					xValues.add(value);
				// All type 4 rows are kept in the unloading list; only xValues skips
				// near-duplicate loads.
				xieZaiData.add(value);
			}
			//加载x軸
			if(bean_Calcul_CurveData.getxAxisRange()[1]<=value[0])
				bean_Calcul_CurveData.getxAxisRange()[1]=value[0];
			//加载坐标y最大、小
			if(bean_Calcul_CurveData.getyAxisRange()[1]<=value[1])
				bean_Calcul_CurveData.getyAxisRange()[1]=value[1];
			if(bean_Calcul_CurveData.getyAxisRange()[1]<=value[3])
				bean_Calcul_CurveData.getyAxisRange()[1]=value[3];
			if(bean_Calcul_CurveData.getyAxisRange()[0]>=value[1])
				bean_Calcul_CurveData.getyAxisRange()[0]=value[1];
			if(bean_Calcul_CurveData.getyAxisRange()[0]>=value[3])
				bean_Calcul_CurveData.getyAxisRange()[0]=value[3];
		}
		// The live point uses the same two formulas with the commanded load and the current
		// average reading; ep * 2 * ap in its divisor equals 2 * ep * ap.
		dataCurrent[0] = (beanPileData.getCollectCommandSet().getBenJiHeZai()-w)/r1+beanPileData.getCollectCommandSet().getBenJiHeZai();//荷重
		dataCurrent[1] = beanPileData.getCurrentReceiveData().getWeiYiAvg()+((beanPileData.getCollectCommandSet().getBenJiHeZai()-w)/r1+beanPileData.getCollectCommandSet().getBenJiHeZai()*2)*lu/(ep*2*ap);
		dataCurrent[2] = dataCurrent[0];
		//保存曲线数据
		bean_Calcul_CurveData.setJiaZaiData(jiaZaiData);
		bean_Calcul_CurveData.setXValues(xValues);
		bean_Calcul_CurveData.setXieZaiData(xieZaiData);
		bean_Calcul_CurveData.setDataCurrent(dataCurrent);
	}
	
	/**
	 * <pre>
	 * 计算N-F曲线数据
	 * </pre>
	 * @param bean_Calcul_CurveData
	 */
	private static void calQuXianDataFs(Bean_Calcul_CurveData bean_Calcul_CurveData) {
		// Every summary row, whatever its type, is added to jiaZaiData, so loading and unloading
		// form one series. xValues keeps only loads more than 1 away from every earlier one.
		List<Bean_Calcul_HuiZhong> huiZhongList = Cal_TableListDatas.getHuiZhongList();
		List<double[]> jiaZaiData = new ArrayList<double[]>();
		List<double[]> xValues = new ArrayList<double[]>();
		double[] dataCurrent = new double[3];
		//加载Q-S坐标x最大、小
		bean_Calcul_CurveData.getxAxisRange()[1]=0;
		bean_Calcul_CurveData.getxAxisRange()[0]=0;
		//加载坐标y最大、小
		bean_Calcul_CurveData.getyAxisRange()[1]=0;
		bean_Calcul_CurveData.getyAxisRange()[0]=100;
		//疊加曲線
		for(int i=0;i<huiZhongList.size();i++){
			Bean_Calcul_HuiZhong temp = huiZhongList.get(i);
			double[] value = new double[]{
					temp.getHeZai(),
					temp.getLeiJiWeiYi(),
					temp.getHeZai()
					};
			//荷重相同量，不重复
			boolean BtianJia = true;
			for(int j=0;j<xValues.size();j++){
				if(Math.abs(xValues.get(j)[0]-value[0])<1){
					BtianJia = false;
					break;
				}					
			}
			if(BtianJia)
				xValues.add(value);
			jiaZaiData.add(value);
			//加载x軸
			if(bean_Calcul_CurveData.getxAxisRange()[1]<=value[0])
				bean_Calcul_CurveData.getxAxisRange()[1]=value[0];
			//加载坐标y最大、小
			if(bean_Calcul_CurveData.getyAxisRange()[1]<=value[1])
				bean_Calcul_CurveData.getyAxisRange()[1]=value[1];
			// The y bounds come from cumulative displacement only.
			if(bean_Calcul_CurveData.getyAxisRange()[0]>=value[1])
				bean_Calcul_CurveData.getyAxisRange()[0]=value[1];
		}
		// The live point is stored as in calDataXS_LgX and stays outside the bounds.
		dataCurrent[0] = beanPileData.getCollectCommandSet().getBenJiHeZai();
		dataCurrent[1] = beanPileData.getCurrentReceiveData().getWeiYiAvg();
		dataCurrent[2] = beanPileData.getCollectCommandSet().getBenJiHeZai();
		dataCurrent[0] = dataCurrent[0];
		dataCurrent[2] = dataCurrent[2];
		//保存曲线数据
		bean_Calcul_CurveData.setJiaZaiData(jiaZaiData);
		bean_Calcul_CurveData.setXValues(xValues);
		bean_Calcul_CurveData.setDataCurrent(dataCurrent);
	}
	
	/**
	 * <pre>
	 * 计算H-Y0曲线数据
	 * </pre>
	 * @param bean_Calcul_CurveData
	 */
	private static void calQuXianDataHtY0(
			Bean_Calcul_CurveData bean_Calcul_CurveData) {
		// Lays the raw readings of each group after the first on one cumulative time axis. After
		// each group it adds an (x, load) marker at the end of the group's full cycle pattern to
		// xValues.
		List<double[]> jiaZaiData = new ArrayList<double[]>();
		List<double[]> xValues = new ArrayList<double[]>();
		bean_Calcul_CurveData.getxAxisRange()[1]=0;
		bean_Calcul_CurveData.getxAxisRange()[0]=0;
		//加载坐标y最大、小
		bean_Calcul_CurveData.getyAxisRange()[1]=0;
		bean_Calcul_CurveData.getyAxisRange()[0]=100;
        //==============================================
		//H-Y0原始数据
		int maxReadCnt = 0;
		// maxReadCnt ends up as the longest group's reading count and limits the inner loop below.
		List<Bean_Calcul_YuanShi> yuanShiList = Cal_TableListDatas.getYuanShiList();
		for(int i=0;i<yuanShiList.size();i++){
			//找最大测定回数（读数非空）
			if(maxReadCnt<yuanShiList.get(i).getList().size())
				maxReadCnt = yuanShiList.get(i).getList().size();
		}
		//测定时间（秒）
		int timeInterval[] = new int[beanPileData.getCollectParSet_Formal().getXunHuanCiShu()*2+1];
		//完整周期测定总时间
		int abData = 0;
		// timeInterval[0] is 0, and each later entry is the unloading time when the previous entry
		// equals the loading time, otherwise the loading time. Loading 10, unloading 5 and 2
		// cycles give {0, 10, 5, 10, 5}, and abData, their sum, is 30.
		for(int i=1;i<timeInterval.length;i++){
			timeInterval[i] = timeInterval[i-1]==beanPileData.getCollectParSet_Formal().getJiaHeWeiCiTime()?beanPileData.getCollectParSet_Formal().getXieHeWeiCiTime():beanPileData.getCollectParSet_Formal().getJiaHeWeiCiTime();
			abData+=timeInterval[i];
		}
		//ストリング
		int sumTime = 0;
		// Starts at index 1, so the first group adds no readings and no marker.
		for(int i=1;i<yuanShiList.size();i++){
			for(int j=0;j<maxReadCnt;j++){
				String data = "";
				// Skips reading positions past this group's own size; the i check always holds
				// inside this loop.
				if(i<yuanShiList.size() && j<yuanShiList.get(i).getList().size()){
					// Rounds the reading to two decimals through text, so 3.456 becomes 3.46.
					// Locale.US fixes '.' as the decimal separator, which lets Double.valueOf
					// parse the text back.
					data = String.format(Locale.US, "%.2f", yuanShiList.get(i).getList().get(j).getWeiYiAvg());}
				// Readings at positions of timeInterval.length (2 * getXunHuanCiShu() + 1) or
				// beyond are dropped.
				if(data.length()>0 && j<timeInterval.length){
					double value = Double.valueOf(data);
					// sumTime is never reset between groups, so x keeps growing. Because
					// timeInterval[0] is 0, each group's first reading shares the x of the
					// previous group's last reading.
					sumTime+=timeInterval[j];
					double[] ljSjd = new double[3];
					ljSjd[0] = sumTime;
					ljSjd[1] = value;
					// The third value is the whole group's getHeZai(), not a per-reading load.
					ljSjd[2] = yuanShiList.get(i).getHeZai();
					jiaZaiData.add(ljSjd);
					//加载坐标y最大、小
					if(bean_Calcul_CurveData.getyAxisRange()[1]<=ljSjd[1])
						bean_Calcul_CurveData.getyAxisRange()[1]=ljSjd[1];
					if(bean_Calcul_CurveData.getyAxisRange()[0]>=ljSjd[1])
						bean_Calcul_CurveData.getyAxisRange()[0]=ljSjd[1];
				}
			}		
			//最大荷重的x、y值
			if(jiaZaiData.size()>0 && i<yuanShiList.size()){
				//加载最大x值
				if(bean_Calcul_CurveData.getxAxisRange()[1]<=abData*i)
					bean_Calcul_CurveData.getxAxisRange()[1]=abData*i+abData/2;
				// Before this marker, the x maximum moved to abData * i plus half of abData
				// (integer division) whenever abData * i had reached it. abData 30 and i 2 give a
				// marker at 60 and a maximum of 75. The x range never uses sumTime itself.
				double[] maxVa = new double[2];
				maxVa[0] = abData*i;
				maxVa[1] = yuanShiList.get(i).getHeZai();
				xValues.add(maxVa);
			}
		}
		//保存曲线数据
		bean_Calcul_CurveData.setJiaZaiData(jiaZaiData);
		bean_Calcul_CurveData.setXValues(xValues);
	}
	
	/**
	 * <pre>
	 * 最大、小值的处理
	 * </pre>
	 * @param bean_Calcul_CurveData
	 */
	private static void calCurveDataRange(
			Bean_Calcul_CurveData bean_Calcul_CurveData) {
		// Only jiaZaiData is checked, so unloading points alone do not prevent the fallback. The
		// fallback sets x to 0..500 and y to 0..1, and the span rule below then lifts y to 0..10.
		if(bean_Calcul_CurveData.getJiaZaiData().size()==0){
			//没有加载试验数据时处理
			bean_Calcul_CurveData.getxAxisRange()[0]=0;
			bean_Calcul_CurveData.getxAxisRange()[1]=500;
			bean_Calcul_CurveData.getyAxisRange()[0]=0;
			bean_Calcul_CurveData.getyAxisRange()[1]=1;
		}
		//x軸最小
		if(bean_Calcul_CurveData.getxAxisRange()[1]<1){
			// A log-scale maximum of 0.9, for example, becomes 1.
			bean_Calcul_CurveData.getxAxisRange()[1]=1;
		}
		//y軸最小
		if(bean_Calcul_CurveData.getyAxisRange()[1]-bean_Calcul_CurveData.getyAxisRange()[0]<10){
			// The upper bound is set to 10 or to the minimum plus 10, whichever is higher. E.g. y
			// 0..3 becomes 0..10.
			bean_Calcul_CurveData.getyAxisRange()[1]=Math.max(10, bean_Calcul_CurveData.getyAxisRange()[0]+10);
		}
	}
	
	/**
	 * <pre>
	 * 设置曲线单位
	 * </pre>
	 * @param bean_Calcul_CurveData
	 */
	private static void calCurveDataUnit(
			Bean_Calcul_CurveData bean_Calcul_CurveData) {
		// Both values are read from the pile parameters each time this runs.
		int quXianOrientation=getQuXianOrientation();
		int quXianUnitNidx=getQuXianUnitNidx();
		String strUnitX = "";
		String strUnitY = "";
		switch(bean_Calcul_CurveData.getDataType()){
		// The linear and log load-displacement types take their labels from the unit index. The
		// four checks are separate ifs, so an index that matches none of them leaves both labels
		// empty.
		case Const_JZPara.QuXian_Xs:
		case Const_JZPara.QuXian_lgX:
			//加载单位
			if(quXianUnitNidx==Const_JZPara.QuXian_UnitQs){
				strUnitX = "Q(kN)";
				strUnitY = "s(mm)";
			}
			if(quXianUnitNidx==Const_JZPara.QuXian_UnitFs){
				strUnitX = "s(mm)";
				strUnitY = "Q(kN)";
			}
			if(quXianUnitNidx==Const_JZPara.QuXian_UnitUs){
				strUnitX = "U(kN)";
				strUnitY = "δ(mm)";
			}
			if(quXianUnitNidx==Const_JZPara.QuXian_UnitPs){
				strUnitX = "P(kPa)";
				strUnitY = "s(mm)";
			}
			break;
		case Const_JZPara.QuXian_lgT:
		case Const_JZPara.QuXian_lgT_2:
			strUnitX = "t(min)";
			strUnitY = "s(mm)";
			break;
		case Const_JZPara.QuXian_Fs:
		case Const_JZPara.QuXian_Se_P_Sp:
			strUnitX = "s(mm)";
			strUnitY = "Q(kN)";
			break;
		case Const_JZPara.QuXian_H_t_Y0:
			strUnitX = "H(kN)";
			strUnitY = "s(mm)";
			break;
		case Const_JZPara.QuXian_Xs_2:
		case Const_JZPara.QuXian_lgX_2:
			strUnitX = "Q(kN)";
			strUnitY = "s(mm)";
			break;
		case Const_JZPara.QuXian_H_Y0_H:
			strUnitX = "H(kN)";
			strUnitY = "△Y0/△H(mm/kN)";
			break;
		// Types without a case keep empty labels.
		default:
			break;
		}
		bean_Calcul_CurveData.setUnitX(strUnitX);
		bean_Calcul_CurveData.setUnitY(strUnitY);
		// Set last, so a builder that needs a fixed orientation must set it after this call, as
		// CalHY0HData and CalHtY0Data do.
		bean_Calcul_CurveData.setOrientation(quXianOrientation);
	}

	/**
	 * <pre>
	 * 设置曲线x左右朝向
	 * </pre>
	 * @return -1：向左；1：向右
	 */
	private static int getQuXianOrientation() {
		//单位：左右换
		if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==4){
			//傳統-FS曲線(檢算值)
			return -1;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==5){
			//傳統-F-S曲線(檢算值)
			return -1;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==9){
			//昆侖-FS曲線(經驗法)
			return -1;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==10){
			//昆侖-F-S曲線(經驗法)
			return -1;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==11){
			//昆侖-FS曲線(檢算值)
			return -1;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==12){
			//昆侖-FS曲線(無極限值)
			return -1;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==13){
			//昆侖-F-S曲線(無極限值)
			return -1;
		}		
		//单位：左右换
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==2){
			//振動穩定單樁法曲線
			return -1;
		}
		//单位：左右换
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==6){
			//河水H-Y0曲线
			return -1;
		}	
		//左右换
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==7){
			//傳統Q-Sbh曲線
			return -1;
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==8){
			//傳統S-t沉降曲线（逆朝向）
			return -1;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==9){
			//傳統F-S曲線(規范值)
			return -1;
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==16){
			//正循環灌注桩靜載试验-U_S沉降曲线
			return -1;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==17){
			//正循环灌注桩極限荷載-F-S-ACE法
			return -1;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==18){
			//正循环灌注桩極限荷載-F-S-FKF法
			return -1;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==19){
			//正循环灌注桩靜載试验-S-FS曲線4
			return -1;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==20){
			//錘击灌注桩靜載试验-S-FS曲線4
			return -1;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==21){
			//正循环灌注桩靜載试验-U_S-曲線4
			return -1;
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==22){
			//錘击灌注桩靜載试验-U_S-U-Q-曲線5
			return -1;
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==23){
			//錘击灌注桩靜載试验-U_S-U-D-曲線5
			return -1;
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==24){
			//錘击灌注桩靜載试验-U-Q试验法-U-Q-曲線4
			return -1;
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==25){
			//傳統-F-S曲線(計算)
			return -1;
		}	
		//左右换
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==2 && beanPileData.getCollectParSet_Formal().getGuiFAN()==2){
			//傳統Q-U-S曲沉降曲線线
			return -1;
		}		
		//左右换
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==4 && beanPileData.getCollectParSet_Formal().getGuiFAN()==1){
			//原位-P-Q試驗曲線3A
			return -1;
		}
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==4 && beanPileData.getCollectParSet_Formal().getGuiFAN()==2){
			//原位-侧摩阻力-Q-TS曲線3A/3B
			return -1;
		}
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==5 && beanPileData.getCollectParSet_Formal().getGuiFAN()==6){
			//锚杆试验-U-S曲線2A(无极限值)
			return -1;
		}		
		else{
			//向右
			return 1;
		}
	}

	/**
	 * <pre>
	 * 获取显示单位id（单位显示控制用）
	 * </pre>
	 * @return
	 */
	public static int getQuXianUnitNidx() {
		// Maps the GuiFANType and GuiFAN pair to one of four unit constants by testing pairs in
		// order. Every pair not listed falls through to the pressure unit at the end.
		if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==0){
			//傳統-Q-S曲線
			return Const_JZPara.QuXian_UnitQs;//kN
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==3){
			//傳統-Q-S曲線(檢算值)
			return Const_JZPara.QuXian_UnitQs;//kN
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==4){
			//傳統-FS曲線(檢算值)
			return Const_JZPara.QuXian_UnitFs;//kN
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==5){
			//傳統-F-S曲線(檢算值)
			return Const_JZPara.QuXian_UnitFs;//kN
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==9){
			//昆侖-FS曲線(經驗法)
			return Const_JZPara.QuXian_UnitFs;//kN
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==10){
			//昆侖-F-S曲線(經驗法)
			return Const_JZPara.QuXian_UnitFs;//kN
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==11){
			//昆侖-FS曲線(檢算值)
			return Const_JZPara.QuXian_UnitFs;//kN
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==12){
			//昆侖-FS曲線(無極限值)
			return Const_JZPara.QuXian_UnitFs;//kN
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==13){
			//昆侖-F-S曲線(無極限值)
			return Const_JZPara.QuXian_UnitFs;//kN
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==0){
			//疊加Q-S曲线
			return Const_JZPara.QuXian_UnitQs;//kN
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==1){
			//傳統Sbh-Q曲線（逆朝向）
			return Const_JZPara.QuXian_UnitQs;//kN
		}
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==2){
			//振動穩定單樁法曲線
			return Const_JZPara.QuXian_UnitUs;//kN
		}
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==6){
			//河水H-Y0曲线
			return Const_JZPara.QuXian_UnitQs;//kN
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==7){
			//傳統Q-Sbh曲線
			return Const_JZPara.QuXian_UnitQs;//kN
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==8){
			//傳統S-t沉降曲线（逆朝向）
			return Const_JZPara.QuXian_UnitFs;//kN
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==9){
			//傳統F-S曲線(規范值)
			return Const_JZPara.QuXian_UnitFs;//kN
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==10){
			//傳統Q-Sbh曲线
			return Const_JZPara.QuXian_UnitQs;//kN
		}			
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==11){
			//傳統沉降曲线
			return Const_JZPara.QuXian_UnitQs;//kN
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==12){
			//傳統沉降曲线（計算）
			return Const_JZPara.QuXian_UnitQs;//kN
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==16){
			//正循環灌注桩靜載试验-U_S沉降曲线
			return Const_JZPara.QuXian_UnitUs;//kN
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==17){
			//正循环灌注桩極限荷載-F-S-ACE法
			return Const_JZPara.QuXian_UnitFs;//kN
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==18){
			//正循环灌注桩極限荷載-F-S-FKF法
			return Const_JZPara.QuXian_UnitFs;//kN
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==19){
			//正循环灌注桩靜載试验-S-FS曲線4
			return Const_JZPara.QuXian_UnitFs;//kN
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==20){
			//錘击灌注桩靜載试验-S-FS曲線4
			return Const_JZPara.QuXian_UnitFs;//kN
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==21){
			//正循环灌注桩靜載试验-U_S-曲線4
			return Const_JZPara.QuXian_UnitUs;//kN
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==22){
			//錘击灌注桩靜載试验-U_S-U-Q-曲線5
			return Const_JZPara.QuXian_UnitUs;//kN
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==23){
			//錘击灌注桩靜載试验-U_S-U-D-曲線5
			return Const_JZPara.QuXian_UnitUs;//kN
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==24){
			//錘击灌注桩靜載试验-U-Q试验法-U-Q-曲線4
			return Const_JZPara.QuXian_UnitUs;//kN
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==25){
			//傳統-F-S曲線(計算)
			return Const_JZPara.QuXian_UnitQs;//kN
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==2 && beanPileData.getCollectParSet_Formal().getGuiFAN()==0){
			//疊加Q-U-S曲線
			return Const_JZPara.QuXian_UnitQs;//kN
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==2 && beanPileData.getCollectParSet_Formal().getGuiFAN()==1){
			//傳統Q-S曲線
			return Const_JZPara.QuXian_UnitQs;//kN
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==2 && beanPileData.getCollectParSet_Formal().getGuiFAN()==2){
			//傳統Q-U-S曲沉降曲線线
			return Const_JZPara.QuXian_UnitUs;//kN
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==3 && beanPileData.getCollectParSet_Formal().getGuiFAN()==0){
			//傳統Q-S曲线2
			return Const_JZPara.QuXian_UnitQs;//kN
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==3 && beanPileData.getCollectParSet_Formal().getGuiFAN()==1){
			//疊加Q-S曲线3
			return Const_JZPara.QuXian_UnitQs;//kN
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==4 && beanPileData.getCollectParSet_Formal().getGuiFAN()==0){
			// Pair 4/0 is split by getTestType(): 3 or 4 selects the pressure unit, and any other
			// value selects the load unit.
			if(beanPileData.getCollectParSet_Formal().getTestType()==3||beanPileData.getCollectParSet_Formal().getTestType()==4){
				//原位-MT側摩阻力-τ曲線3B（MT）
				return Const_JZPara.QuXian_UnitPs;//kPa
			}else{
				//原位-FS側摩阻力-Q曲線3B
				return Const_JZPara.QuXian_UnitQs;//kN
			}
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==4 && beanPileData.getCollectParSet_Formal().getGuiFAN()==1){
			//原位-P-Q試驗曲線3A
			return Const_JZPara.QuXian_UnitFs;//kN
		}
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==4 && beanPileData.getCollectParSet_Formal().getGuiFAN()==2){
			//原位-侧摩阻力-Q-TS曲線3A/3B
			return Const_JZPara.QuXian_UnitFs;//kN
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==5 && beanPileData.getCollectParSet_Formal().getGuiFAN()==4){
			//锚杆试验-S-FS曲線1A
			return Const_JZPara.QuXian_UnitQs;//kN
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==5 && beanPileData.getCollectParSet_Formal().getGuiFAN()==5){
			//锚杆试验-S-F-S曲線1B
			return Const_JZPara.QuXian_UnitQs;//kN
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==5 && beanPileData.getCollectParSet_Formal().getGuiFAN()==6){
			//锚杆试验-U-S曲線2A(无极限值)
			return Const_JZPara.QuXian_UnitUs;//kN
		}		
		else{
			// Default for every unlisted pair, including all GuiFANType values not tested above.
			return Const_JZPara.QuXian_UnitPs;//kPa
		}
	}
	
	/**
	 * <pre>
	 * 单位（string text）
	 * </pre>
	 * @return eg："kN"
	 */
	public static String getQuXianUnitString() {
		// Tests the same pairs as getQuXianUnitNidx, but pairs mapped there to the Fs or Us
		// constant still report "kN" here. Only pair 4/0 with test type 3 or 4, and unlisted
		// pairs, report "kPa".
		if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==0){
			//傳統-Q-S曲線
			return "kN";
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==3){
			//傳統-Q-S曲線(檢算值)
			return "kN";
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==4){
			//傳統-FS曲線(檢算值)
			return "kN";
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==5){
			//傳統-F-S曲線(檢算值)
			return "kN";
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==9){
			//昆侖-FS曲線(經驗法)
			return "kN";
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==10){
			//昆侖-F-S曲線(經驗法)
			return "kN";
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==11){
			//昆侖-FS曲線(檢算值)
			return "kN";
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==12){
			//昆侖-FS曲線(無極限值)
			return "kN";
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==13){
			//昆侖-F-S曲線(無極限值)
			return "kN";
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==0){
			//疊加Q-S曲线
			return "kN";
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==1){
			//傳統Sbh-Q曲線（逆朝向）
			return "kN";
		}
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==2){
			//振動穩定單樁法曲線
			return "kN";
		}
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==6){
			//河水H-Y0曲线
			return "kN";
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==7){
			//傳統Q-Sbh曲線
			return "kN";
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==8){
			//傳統S-t沉降曲线（逆朝向）
			return "kN";
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==9){
			//傳統F-S曲線(規范值)
			return "kN";
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==10){
			//傳統Q-Sbh曲线
			return "kN";
		}			
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==11){
			//傳統沉降曲线
			return "kN";
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==12){
			//傳統沉降曲线（計算）
			return "kN";
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==16){
			//正循環灌注桩靜載试验-U_S沉降曲线
			return "kN";
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==17){
			//正循环灌注桩極限荷載-F-S-ACE法
			return "kN";
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==18){
			//正循环灌注桩極限荷載-F-S-FKF法
			return "kN";
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==19){
			//正循环灌注桩靜載试验-S-FS曲線4
			return "kN";
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==20){
			//錘击灌注桩靜載试验-S-FS曲線4
			return "kN";
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==21){
			//正循环灌注桩靜載试验-U_S-曲線4
			return "kN";
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==22){
			//錘击灌注桩靜載试验-U_S-U-Q-曲線5
			return "kN";
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==23){
			//錘击灌注桩靜載试验-U_S-U-D-曲線5
			return "kN";
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==24){
			//錘击灌注桩靜載试验-U-Q试验法-U-Q-曲線4
			return "kN";
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==25){
			//傳統-F-S曲線(計算)
			return "kN";
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==2 && beanPileData.getCollectParSet_Formal().getGuiFAN()==0){
			//疊加Q-U-S曲線
			return "kN";
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==2 && beanPileData.getCollectParSet_Formal().getGuiFAN()==1){
			//傳統Q-S曲線
			return "kN";
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==2 && beanPileData.getCollectParSet_Formal().getGuiFAN()==2){
			//傳統Q-U-S曲沉降曲線线
			return "kN";
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==3 && beanPileData.getCollectParSet_Formal().getGuiFAN()==0){
			//傳統Q-S曲线2
			return "kN";
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==3 && beanPileData.getCollectParSet_Formal().getGuiFAN()==1){
			//疊加Q-S曲线3
			return "kN";
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==4 && beanPileData.getCollectParSet_Formal().getGuiFAN()==0){
			// Uses the same test-type split as getQuXianUnitNidx.
			if(beanPileData.getCollectParSet_Formal().getTestType()==3||beanPileData.getCollectParSet_Formal().getTestType()==4){
				//原位-MT側摩阻力-τ曲線3B
				return "kPa";
			}else{
				//原位-FS側摩阻力-Q曲線3B
				return "kN";
			}
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==4 && beanPileData.getCollectParSet_Formal().getGuiFAN()==1){
			//原位-P-Q試驗曲線3A
			return "kN";
		}
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==4 && beanPileData.getCollectParSet_Formal().getGuiFAN()==2){
			//原位-侧摩阻力-Q-TS曲線3A/3B
			return "kN";
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==5 && beanPileData.getCollectParSet_Formal().getGuiFAN()==4){
			//锚杆试验-S-FS曲線1A
			return "kN";
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==5 && beanPileData.getCollectParSet_Formal().getGuiFAN()==5){
			//锚杆试验-S-F-S曲線1B
			return "kN";
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==5 && beanPileData.getCollectParSet_Formal().getGuiFAN()==6){
			//锚杆试验-U-S曲線2A(无极限值)
			return "kN";
		}		
		else{
			return "kPa";
		}
	}

	/**
	 * <pre>
	 * 曲线标题（String arr）
	 * </pre>
	 * @return
	 */
	public static String[] getQuXianTitleArr() {
		// Returns one of the shared title arrays from Const_JZPara for the same pairs. The array
		// itself is returned, so changing an element changes it for every later caller.
		if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==0){
			//傳統-Q-S曲線
			return Const_JZPara.ARR_QS;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==3){
			//傳統-Q-S曲線(檢算值)
			return Const_JZPara.ARR_QS;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==4){
			//傳統-FS曲線(檢算值)
			return Const_JZPara.ARR_FS;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==5){
			//傳統-F-S曲線(檢算值)
			return Const_JZPara.ARR_F_S;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==9){
			//昆侖-FS曲線(經驗法)
			return Const_JZPara.ARR_FS;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==10){
			//昆侖-F-S曲線(經驗法)
			return Const_JZPara.ARR_F_S;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==11){
			//昆侖-FS曲線(檢算值)
			return Const_JZPara.ARR_FS;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==12){
			//昆侖-FS曲線(無極限值)
			return Const_JZPara.ARR_FS;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==0 && beanPileData.getCollectParSet_Formal().getGuiFAN()==13){
			//昆侖-F-S曲線(無極限值)
			return Const_JZPara.ARR_F_S;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==0){
			//疊加Q-S曲线
			return Const_JZPara.ARR_QS;
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==1){
			//傳統Sbh-Q曲線（逆朝向）
			return Const_JZPara.ARR_QS;
		}
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==2){
			//振動穩定單樁法曲線
			return Const_JZPara.ARR_US;
		}
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==6){
			//河水H-Y0曲线
			return Const_JZPara.ARR_HTY0;
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==7){
			//傳統Q-Sbh曲線
			return Const_JZPara.ARR_Q_S;
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==8){
			//傳統S-t沉降曲线（逆朝向）
			return Const_JZPara.ARR_FS;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==9){
			//傳統F-S曲線(規范值)
			return Const_JZPara.ARR_F_S;
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==10){
			//傳統Q-Sbh曲线
			return Const_JZPara.ARR_Q_S;
		}			
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==11){
			//傳統沉降曲线
			return Const_JZPara.ARR_QS;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==12){
			//傳統沉降曲线（計算）
			return Const_JZPara.ARR_QS;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==16){
			//正循環灌注桩靜載试验-U_S沉降曲线
			return Const_JZPara.ARR_US;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==17){
			//正循环灌注桩極限荷載-F-S-ACE法
			return Const_JZPara.ARR_F_S;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==18){
			//正循环灌注桩極限荷載-F-S-FKF法
			return Const_JZPara.ARR_F_S;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==19){
			//正循环灌注桩靜載试验-S-FS曲線4
			return Const_JZPara.ARR_FS;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==20){
			//錘击灌注桩靜載试验-S-FS曲線4
			return Const_JZPara.ARR_FS;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==21){
			//正循环灌注桩靜載试验-U_S-曲線4
			return Const_JZPara.ARR_US;
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==22){
			//錘击灌注桩靜載试验-U_S-U-Q-曲線5
			return Const_JZPara.ARR_US;
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==23){
			//錘击灌注桩靜載试验-U_S-U-D-曲線5
			return Const_JZPara.ARR_US;
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==24){
			//錘击灌注桩靜載试验-U-Q试验法-U-Q-曲線4
			return Const_JZPara.ARR_US;
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==1 && beanPileData.getCollectParSet_Formal().getGuiFAN()==25){
			//傳統-F-S曲線(計算)
			return Const_JZPara.ARR_US;
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==2 && beanPileData.getCollectParSet_Formal().getGuiFAN()==0){
			//疊加Q-U-S曲線
			return Const_JZPara.ARR_QS;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==2 && beanPileData.getCollectParSet_Formal().getGuiFAN()==1){
			//傳統Q-S曲線
			return Const_JZPara.ARR_QS;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==2 && beanPileData.getCollectParSet_Formal().getGuiFAN()==2){
			//傳統Q-U-S曲沉降曲線线
			return Const_JZPara.ARR_US;
		}	
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==3 && beanPileData.getCollectParSet_Formal().getGuiFAN()==0){
			//傳統Q-S曲线2
			return Const_JZPara.ARR_QS;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==3 && beanPileData.getCollectParSet_Formal().getGuiFAN()==1){
			//疊加Q-S曲线3
			return Const_JZPara.ARR_QS;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==4 && beanPileData.getCollectParSet_Formal().getGuiFAN()==0){
			// Uses the same test-type split: pressure titles for 3 or 4, load titles otherwise.
			if(beanPileData.getCollectParSet_Formal().getTestType()==3||beanPileData.getCollectParSet_Formal().getTestType()==4){
				//原位-MT側摩阻力-τ曲線3B
				return Const_JZPara.ARR_PS;
			}else{
				//原位-FS側摩阻力-Q曲線3B
				return Const_JZPara.ARR_QS;
			}
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==4 && beanPileData.getCollectParSet_Formal().getGuiFAN()==1){
			//原位-P-Q試驗曲線3A
			return Const_JZPara.ARR_FS;
		}
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==4 && beanPileData.getCollectParSet_Formal().getGuiFAN()==2){
			//原位-侧摩阻力-Q-TS曲線3A/3B
			return Const_JZPara.ARR_F_S;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==5 && beanPileData.getCollectParSet_Formal().getGuiFAN()==4){
			//锚杆试验-S-FS曲線1A
			return Const_JZPara.ARR_QS;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==5 && beanPileData.getCollectParSet_Formal().getGuiFAN()==5){
			//锚杆试验-S-F-S曲線1B
			return Const_JZPara.ARR_QS;
		}		
		else if(beanPileData.getCollectParSet_Formal().getGuiFANType()==5 && beanPileData.getCollectParSet_Formal().getGuiFAN()==6){
			//锚杆试验-U-S曲線2A(无极限值)
			return Const_JZPara.ARR_US;
		}		
		else{
			// Unlisted pairs get the pressure titles, matching the pressure default of
			// getQuXianUnitNidx.
			return Const_JZPara.ARR_PS;
		}
	}
	
	/**
	 * <pre>
	 * 计算荷重与压强
	 * 通过单位计算
	 * </pre>
	 * @param bhUnit 荷重与压强
	 * @return
	 */
	public static double CalHeZaiOrYaQiang(double bhUnit,double area) {
		// Converts by unit index: the load, Fs and Us indexes return bhUnit unchanged, and the
		// pressure index returns bhUnit / area, so 500 over an area of 2 gives 250. An area of 0
		// gives an infinite or NaN result. The first line gives 0 for an index none of the four
		// constants match.
		double heZai = getQuXianUnitNidx()==Const_JZPara.QuXian_UnitQs?bhUnit:0;//kN
		if(getQuXianUnitNidx()!=Const_JZPara.QuXian_UnitFs){
			heZai = (getQuXianUnitNidx()==Const_JZPara.QuXian_UnitPs?bhUnit/area:getQuXianUnitNidx()==Const_JZPara.QuXian_UnitUs?bhUnit:heZai);}
		else{
			heZai = bhUnit;}
		return heZai;
	}
	
	/**
	 * <pre>
	 * 荷重与压强单位（string text）
	 * </pre>
	 * @return eg："荷载(kN)"    "压强(kPa)"
	 */
	public static String CalHuiZhongTitleUnit() {
		String strTitle = "";
		// The load, Fs and Us indexes share the kN title and the pressure index gets the kPa
		// title; any other index leaves the title empty.
		if(getQuXianUnitNidx()==Const_JZPara.QuXian_UnitQs||getQuXianUnitNidx()==Const_JZPara.QuXian_UnitUs||getQuXianUnitNidx()==Const_JZPara.QuXian_UnitFs){
			//荷重單位/U值
			strTitle = "荷载(kN)";
		}else if(getQuXianUnitNidx()==Const_JZPara.QuXian_UnitPs){
			//壓強單位
			strTitle = "压强(kPa)";
		}
		return strTitle;
	}
	
	/**
	 * <pre>
	 * 荷重与压强单位（string text）
	 * </pre>
	 * @param i 理论、实测id
	 * @return eg："理论压强(kPa)"    "理论/实测荷载(kN)"
	 */
	public static String CalYuanShiTitleUnit(int i) {
		String strTitle = "";
		// An i equal to 理论 (1) selects the theory title, and any other value, not only 实测, selects
		// the measured one; \r\n splits each title over two lines.
		if(getQuXianUnitNidx()==Const_JZPara.QuXian_UnitQs||getQuXianUnitNidx()==Const_JZPara.QuXian_UnitUs||getQuXianUnitNidx()==Const_JZPara.QuXian_UnitFs){
			//荷重單位/U值
			strTitle = i==理论?"理论荷载\r\n(kN)":"实测荷载\r\n(kN)";
		}else if(getQuXianUnitNidx()==Const_JZPara.QuXian_UnitPs){
			//壓強單位
			strTitle = i==理论?"理论压强\r\n(kPa)":"实测压强\r\n(kPa)";
		}
		return strTitle;
	}
}
