/*
 * Turns the shared pile-test record list into summary rows, grouped raw data and table cell text.
 * A caller first passes the data to setBeanPileData, and every other method reads that static
 * field. Records are split into load levels wherever the load changes by more than 0.1; mode 3
 * marks loading records and mode 4 unloading ones, as the code's own comments state. The cell
 * methods are called once per cell and keep running time totals in static fields that the (0,0)
 * cell resets, so a table must be filled from its top-left cell in row order.
 * getJiaZaiRowAndColumn also rebuilds the preset loading-load list that the loading header cells
 * read.
 */
package hc.jingzai.math;

import android.util.Log;

import hc.acommon.utils.Util_Format;
import hc.jingzai.bean.Bean_Calcul_HuiZhong;
import hc.jingzai.bean.Bean_Calcul_HuiZhong_ShuiPingDuoXunHuan;
import hc.jingzai.bean.Bean_Calcul_HuiZhong_TuChengMaoGanJiBen;
import hc.jingzai.bean.Bean_Calcul_XiangCe;
import hc.jingzai.bean.Bean_Calcul_YuanShi;
import hc.jingzai.bean.Bean_Collect_DataInfo;
import hc.jingzai.bean.Bean_PileData;
import hc.jingzai.bean.JZPileInfo;

import java.util.ArrayList;
import java.util.List;

public class Cal_TableListDatas {

	/**
	 * Read by every method and null until setBeanPileData runs; each call works on whichever
	 * object was set last.
	 */
	private static Bean_PileData beanPileData;

	public static void setBeanPileData(Bean_PileData beanPileData) {
		Cal_TableListDatas.beanPileData = beanPileData;
	}

	/**
	 * 获取汇总数据
	 * 
	 * @return
	 */
	public static List<Bean_Calcul_HuiZhong> getHuiZhongList() {
		List<Bean_Calcul_HuiZhong> HuiZhongList = new ArrayList<Bean_Calcul_HuiZhong>();

		// 数据量为0
		if (beanPileData.getCollectDataList().size() == 0) {
			return HuiZhongList;
		}

		Bean_Calcul_HuiZhong bean_Calcul_HuiZhong;

		// These hold the rounded values of the record before the one being compared, because they
		// are updated only after the boundary check; at i = 1 they are still 0.
		double nLast_WeiYiAvg = 0;
		double nLast_ShangBa = 0;

		// Sums the interval times of the records since the last level boundary; record 0's time is
		// never added because the loop starts at 1.
		double nDelt_Time = 0;

		int nXunHuanTimes = 1;

		// Compares each record with the one before it. A load jump closes a row for the earlier
		// level from the totals gathered so far, and the last record always closes one more row.
		// Example with loads 0,0,10,10: i = 2 closes a load-0 row with time t1 and record 1's
		// values, then i = 3 closes a load-10 row with time t2+t3, cumulative time t1+t2+t3, and
		// per-level displacement equal to record 3's value minus record 1's.
		for (int i = 1; i < beanPileData.getCollectDataList().size(); i++) {
			Bean_Collect_DataInfo bean_Collect_DataInfo = beanPileData
					.getCollectDataList().get(i);
			Bean_Collect_DataInfo bean_Collect_DataInfo_Pervr = beanPileData
					.getCollectDataList().get(i - 1);

			// 荷载与前一个值相差超过0.1，则表示进入新一级荷载
			if (Math.abs(bean_Collect_DataInfo.getBenJiHeZai() - bean_Collect_DataInfo_Pervr.getBenJiHeZai())> 0.1) {

				bean_Calcul_HuiZhong = new Bean_Calcul_HuiZhong();

				bean_Calcul_HuiZhong
						.setHeZai(bean_Collect_DataInfo_Pervr.getBenJiHeZai()); // 设置荷载

				bean_Calcul_HuiZhong.setBenJiCollectTime((int) (nDelt_Time)); // 本级历时

				// 累计历时
				bean_Calcul_HuiZhong
						.setLeiJiCollectTime((int) (nDelt_Time + (HuiZhongList
								.size() == 0 ? 0 : HuiZhongList
								.get(HuiZhongList.size() - 1)
								.getLeiJiCollectTime())));

				// 本级卧移
				double nBenJiWeiYi = nLast_WeiYiAvg;
				// The per-level value is this level's cumulative value minus the previous row's
				// cumulative value; on the first row it equals the cumulative value.
				if (HuiZhongList.size() != 0)
					nBenJiWeiYi -= HuiZhongList.get(HuiZhongList.size() - 1)
							.getLeiJiWeiYi();

				// 本级上拔
				double nBenJiShangBa = nLast_ShangBa;
				if (HuiZhongList.size() != 0)
					nBenJiShangBa -= HuiZhongList.get(HuiZhongList.size() - 1)
							.getLeiJiShangBa();

				// Only displacement is snapped to zero below 0.009, while uplift keeps small
				// values.
				if (Math.abs(nBenJiWeiYi) < 0.009) {
					nBenJiWeiYi = 0;
				}

				bean_Calcul_HuiZhong.setBenJiWeiYi(nBenJiWeiYi);

				// 累计卧移
				bean_Calcul_HuiZhong.setLeiJiWeiYi(nLast_WeiYiAvg);

				// 本级上拔
				bean_Calcul_HuiZhong.setBenJiShangBa(nBenJiShangBa);

				// 累计上拔
				bean_Calcul_HuiZhong.setLeiJiShangBa(nLast_ShangBa);

				// 设置当前循环
				bean_Calcul_HuiZhong.setnCurXunHuan(nXunHuanTimes);
				
				// 设置加载还是卸载
				bean_Calcul_HuiZhong.setJiaZaiOrXieZai(bean_Collect_DataInfo_Pervr.getJiaZaiOrXieZai());
				// 不论加载还是卸载，将本级历时清零
				nDelt_Time = 0;
				
				//添加汇总数据到列表中
				HuiZhongList.add(bean_Calcul_HuiZhong);
				
				// 由卸载转加载 则当前循环+1
				if (bean_Collect_DataInfo.getJiaZaiOrXieZai() == 3
						&& bean_Collect_DataInfo_Pervr.getJiaZaiOrXieZai() == 4) {
					// The counter is raised after the row is added, so the row just closed keeps
					// the old cycle number and rows from the next level onward get the new one.
					nXunHuanTimes++;
				}

			
			}

			nLast_WeiYiAvg = Double.valueOf(Util_Format.df2
					.format(bean_Collect_DataInfo.getWeiYiAvg()));
			// Values are stored rounded to two decimals, so every later difference works on the
			// rounded values. The interval time below reads the last entry of the mode's time
			// list for any interval index past its end.
			nLast_ShangBa = Double
					.valueOf(Util_Format.df2.format(bean_Collect_DataInfo
							.getShangZhuangShangBa()));
			// 获得稳压时间
			int[] nTimeList = bean_Collect_DataInfo.getJiaZaiOrXieZai() == 4 ? beanPileData
					.getCollectParSet_Formal().getXieZaiTimeList()
					: beanPileData.getCollectParSet_Formal().getJiaZaiTimeList();
			// Interval indexes past the end of the mode's time list reuse its last entry; with
			// times {5,10}, indexes 0, 1 and 4 add 5, 10 and 10.
			nDelt_Time += nTimeList[bean_Collect_DataInfo.getCollectIntervalNidx() < nTimeList.length
					? bean_Collect_DataInfo.getCollectIntervalNidx() : nTimeList.length - 1];

			// If the load also jumped at this last record, two rows are added here: the boundary
			// row for the earlier level and this one, which holds only the last record's time.
			if (i == beanPileData.getCollectDataList().size() - 1) {

				bean_Calcul_HuiZhong = new Bean_Calcul_HuiZhong();

				// 设置荷载
				bean_Calcul_HuiZhong.setHeZai(bean_Collect_DataInfo
						.getBenJiHeZai());

				// 设置本级历时
				bean_Calcul_HuiZhong.setBenJiCollectTime((int) (nDelt_Time));

				// 累计历时
				bean_Calcul_HuiZhong
						.setLeiJiCollectTime((int) ((HuiZhongList.size() == 0 ? 0
								: HuiZhongList.get(HuiZhongList.size() - 1)
										.getLeiJiCollectTime()) + nDelt_Time));

				// 本级卧移
				double nBenJiWeiYi = nLast_WeiYiAvg;
				if (HuiZhongList.size() != 0)
					nBenJiWeiYi -= HuiZhongList.get(HuiZhongList.size() - 1)
							.getLeiJiWeiYi();

				// 本级上拔
				double nBenJiShangBa = nLast_ShangBa;
				if (HuiZhongList.size() != 0)
					nBenJiShangBa -= HuiZhongList.get(HuiZhongList.size() - 1)
							.getLeiJiShangBa();

				if (Math.abs(nBenJiWeiYi) < 0.009) {
					nBenJiWeiYi = 0;
				}

				// 设置本级卧移
				bean_Calcul_HuiZhong.setBenJiWeiYi(nBenJiWeiYi);

				// 设置累计卧移
				bean_Calcul_HuiZhong.setLeiJiWeiYi(nLast_WeiYiAvg);

				// 设置本级上拔
				bean_Calcul_HuiZhong.setBenJiShangBa(nBenJiShangBa);

				// 设置累计上拔
				bean_Calcul_HuiZhong.setLeiJiShangBa(nLast_ShangBa);

				// 设置当前循环
				bean_Calcul_HuiZhong.setnCurXunHuan(nXunHuanTimes);
				
				// 设置加载还是卸载
				bean_Calcul_HuiZhong.setJiaZaiOrXieZai(bean_Collect_DataInfo.getJiaZaiOrXieZai());
				
				HuiZhongList.add(bean_Calcul_HuiZhong);
			}
		}

		return HuiZhongList;
	}

	/**
	 * Scans loading records for the highest interval index and level index and returns their
	 * counts plus one header row and one header column; with no data the result is {1, 1}.
	 */
	public static int[] getJiaZaiRowAndColumns() {
		int[] array = new int[2];
		int nRow = 0;
		int nColumn = 0;
		for (int i = 0; i < beanPileData.getCollectDataList().size(); i++) {
			Bean_Collect_DataInfo bean_Collect_DataInfo = beanPileData
					.getCollectDataList().get(i);

			if (bean_Collect_DataInfo.getJiaZaiOrXieZai() == 3
					&& nRow < bean_Collect_DataInfo.getCollectIntervalNidx() + 1)
				nRow = bean_Collect_DataInfo.getCollectIntervalNidx() + 1;

			if (bean_Collect_DataInfo.getJiaZaiOrXieZai() == 3
					&& nColumn < bean_Collect_DataInfo.getBenJiHeZaiNidx() + 1)
				nColumn = bean_Collect_DataInfo.getBenJiHeZaiNidx() + 1;
		}

		array[0] = nRow + 1;
		array[1] = nColumn + 1;
		return array;
	}

	/**
	 * Splits the records into consecutive load groups, each tagged with its load. Because the
	 * starting load is 0, a first record whose load is not near 0 first closes an empty group with
	 * load 0. Example with loads 5,5,10: the result is [0 with no records, 5 with two records, 10
	 * with one record].
	 */
	public static List<Bean_Calcul_YuanShi> getYuanShiList() {
		List<Bean_Calcul_YuanShi> list = new ArrayList<Bean_Calcul_YuanShi>();

		// 数据量为0
		if (beanPileData.getCollectDataList().size() == 0)
			return list;

		double nHeZai = 0;
		Bean_Calcul_YuanShi bean_Calcul_YuanShi = new Bean_Calcul_YuanShi();

		for (int i = 0; i < beanPileData.getCollectDataList().size(); i++) {

			Bean_Collect_DataInfo bean_Collect_DataInfo = beanPileData
					.getCollectDataList().get(i);

	
			// Compares with the load at which the current group started, not with the previous
			// record, so a drift smaller than 0.1 stays within one group.
			if (Math.abs(nHeZai - bean_Collect_DataInfo.getBenJiHeZai())> 0.1) {
				
				bean_Calcul_YuanShi.setHeZai(nHeZai);
			
				list.add(bean_Calcul_YuanShi);
				bean_Calcul_YuanShi = new Bean_Calcul_YuanShi();

				nHeZai = bean_Collect_DataInfo.getBenJiHeZai();
			}

			bean_Calcul_YuanShi.getList().add(bean_Collect_DataInfo);

			// The last record closes the group that is still open.
			if (i == beanPileData.getCollectDataList().size() - 1) {
				bean_Calcul_YuanShi.setHeZai(nHeZai);
				list.add(bean_Calcul_YuanShi);
			}
		}

		return list;
	}

	/**
	 * 获得加载循环行列
	 * 
	 * @return
	 */
	public static int[] getJiaZaiRowAndColumn_ShuiPingXunHuan() {
		// Holds the row count (longest group size plus a header row), the column count (group
		// count plus a time column) and the index of the longest group.
		int[] array = new int[3];
		List<Bean_Calcul_YuanShi> list = getYuanShiList();
		int nRow = 0;
		int nColumn = list.size() + 1;

		int nMaxCount = 0;
		int nMaxLIstIdx = 0;
		for (int i = 0; i < list.size(); i++) {
			// Strict less-than keeps the first of several equally long groups.
			if (nMaxCount < list.get(i).getList().size()) {
				nMaxCount = list.get(i).getList().size();
				nMaxLIstIdx = i;
			}
		}

		nRow = nMaxCount + 1;
		array[0] = nRow;
		array[1] = nColumn;
		array[2] = nMaxLIstIdx;
		return array;
	}

	public static String CalJiaZaiData_ZingPingHeng(int nRow, int nColumn,
			int nSwitch_WeiYi_Or_ShangZhuang) {

		String strRet = "";

		// The running time total is shared with the other cell methods and restarts only at the
		// top-left cell.
		if (nRow == 0 && nColumn == 0)
			nJiaZaiTimes = 0;
		;

		// 获得原始数据法
		List<Bean_Calcul_YuanShi> yuanshilist = getYuanShiList();

		String strUnit = Cal_QuXianData.getQuXianUnitString();
		if (nRow == 0 && nColumn == 0) { // 第一行第一列
			return "时 间\r\n(min)";
		} else if (nRow == 1 && nColumn == 0) { // 第1行，第0列
			return ""; // 为空
		} else if (nRow == 0 && nColumn > 0) { // 第0行
			// 数值超过9999取整显示，否则保留两位小数
			if (beanPileData.getCollectParSet_Formal().getJiaZaiList()
					.get(nColumn - 1) > 9999) {
				strRet = "第 " + (nColumn - 1) + " 级"
						+ "\r\n"
						+ (int) (beanPileData.getCollectParSet_Formal()
								.getJiaZaiList().get(nColumn - 1).doubleValue())
						+ "\r\n" + "(" + strUnit + ")";
			} else {
				strRet = "第 " + (nColumn - 1) + " 级"
						+ "\r\n"
						+ Util_Format.df2.format(beanPileData
								.getCollectParSet_Formal().getJiaZaiList()
								.get(nColumn - 1)) + "\r\n" + "(" + strUnit + ")";
			}
		} else if (nRow == 1 && nColumn > 0) { // 第1行
			// Row 1 is a second header row that labels every data column by which pile the value
			// comes from, chosen by the switch argument.
			if (nSwitch_WeiYi_Or_ShangZhuang == 0)
				strRet = "下桩";
			else
				strRet = "上桩";

		} else if (nRow > 0 && nColumn == 0) { // 第0列

			// Time rows start at row 2, so row r adds the time-list entry r - 2, with the index
			// capped at the last entry. With times {5,10,15}, rows 2 to 5 show 5, 15, 30 and 45.
			int nMaxTimes = beanPileData.getCollectParSet_Formal()
					.getJiaZaiTimeList().length;
			int nIdx = nRow - 2;

			nIdx = nIdx >= nMaxTimes ? nMaxTimes - 1 : nIdx;
			nJiaZaiTimes += beanPileData.getCollectParSet_Formal()
					.getJiaZaiTimeList()[nIdx];
			strRet = "" + nJiaZaiTimes;

		} else { // 非第0行第0列，则使用稳压前的数据

			// 原始数据
			for (int i = 0; i < beanPileData.getCollectDataList().size(); i++) {
				Bean_Collect_DataInfo bean_Collect_DataInfo = beanPileData
						.getCollectDataList().get(i);

				// The cell shows the first loading record whose level index and interval index
				// match the column and row shifted by the header; the break stops the search
				// there, and a cell with no match stays empty.
				if (bean_Collect_DataInfo.getJiaZaiOrXieZai() == 3
						&& bean_Collect_DataInfo.getBenJiHeZaiNidx() == nColumn - 1
						&& bean_Collect_DataInfo.getCollectIntervalNidx() == nRow - 2) {
					strRet = nSwitch_WeiYi_Or_ShangZhuang == 0 ? Util_Format.df2
							.format(bean_Collect_DataInfo.getWeiYiAvg())
							: Util_Format.df2.format(bean_Collect_DataInfo
									.getShangZhuangShangBa());
					break;
				}
			}

			// 如果是待检测
			if (beanPileData.getCollectCommandSet().getJiaZaiOrXieZai() == 3
					&& Integer.parseInt(JZPileInfo.getInstance().getCJiBie()) == (nColumn - 1)
					&& Integer.parseInt(JZPileInfo.getInstance().getBjCount()) == (nRow - 2)) {
				// A pending marker replaces any found value when the current command is a loading
				// one and the cell matches the level and count JZPileInfo reports;
				// Integer.parseInt throws NumberFormatException if either string is not an
				// integer.
				strRet = "待检测";
			}

		}

		return strRet;
	}

	/**
	 * Running time total for the loading tables and the two-pile unloading table, reset when their
	 * (0,0) cell is requested.
	 */
	private static int nJiaZaiTimes;

	/**
	 * Returns rows (the larger of the highest loading interval index plus 1 and the loading
	 * time-list length, plus a header row), columns (loading groups plus a time column) and a
	 * level value.
	 */
	public static int[] getJiaZaiRowAndColumn() {
		int[] array = new int[3];
		int nRow = 0;
		int nColumn = 0;
		int nHeZaiMax = 0;
		
		for (int i = 0; i < beanPileData.getCollectDataList().size(); i++) {
			Bean_Collect_DataInfo bean_Collect_DataInfo = beanPileData
					.getCollectDataList().get(i);

			if (bean_Collect_DataInfo.getJiaZaiOrXieZai() == 3
					&& nRow < bean_Collect_DataInfo.getCollectIntervalNidx() + 1)
				nRow = bean_Collect_DataInfo.getCollectIntervalNidx() + 1;

			if (bean_Collect_DataInfo.getJiaZaiOrXieZai() == 3
					&& bean_Collect_DataInfo.getBenJiHeZaiNidx() + 1 > 0) {
				// This is overwritten by every loading record with a non-negative level index, so
				// it ends up as the last such record's index plus 1 rather than the largest one.
				nHeZaiMax = bean_Collect_DataInfo.getBenJiHeZaiNidx()+1;
					
			}
		}

		// 数据最大行与预设数据对比，取较大
		if (nRow < beanPileData.getCollectParSet_Formal().getJiaZaiTimeList().length)
			nRow = beanPileData.getCollectParSet_Formal().getJiaZaiTimeList().length;
		
		//获得真实原始数据
		List<Bean_Calcul_YuanShi> list = getYuanShiList();
		
		// Rebuilds the preset loading-load list from the data, one load per group whose first
		// record is a loading one; the empty leading group is skipped by the size check. The
		// loading header cells read entry nColumn - 1 of this list.
		beanPileData.getCollectParSet_Formal().getJiaZaiList().clear();
		nColumn = 0;
		for (Bean_Calcul_YuanShi bean_Calcul_YuanShi :list ) {
			
			if (bean_Calcul_YuanShi.getList().size() > 0
					&& bean_Calcul_YuanShi.getList().get(0).getJiaZaiOrXieZai()==3)
			{
				nColumn++;
				beanPileData.getCollectParSet_Formal().getJiaZaiList().add(bean_Calcul_YuanShi.getList().get(0).getBenJiHeZai());
			}
		}
		// Both counts include one header row or column.
		array[0] = nRow + 1;
		array[1] = nColumn+1;
		array[2] = nHeZaiMax;

		return array;
	}

	/**
	 * Builds one cell of the single-header loading table. Time rows start at row 1 and data cells
	 * match interval index nRow - 1, so every row index is one lower than in the two-pile version.
	 */
	public static String CalJiaZaiData(int nRow, int nColumn) {

		String strRet = "";

		// The leading space makes the header read "( unit)".
		String strUnit = " " + Cal_QuXianData.getQuXianUnitString();
		if (nRow == 0 && nColumn == 0)
			nJiaZaiTimes = 0;
		;

		if (nRow == 0 && nColumn == 0) { // 第一行第一列
			return "时 间\r\n(min)";
		} else if (nRow == 0 && nColumn > 0) { // 第一行
			// 数值超过9999取整显示，否则保留两位小数

			if (beanPileData.getCollectParSet_Formal().getJiaZaiList()
					.get(nColumn - 1) > 9999) {
				strRet = "第 " + (nColumn - 1) + " 级"
						+ "\r\n"
						+ (int) (beanPileData.getCollectParSet_Formal()
								.getJiaZaiList().get(nColumn - 1).doubleValue())
						+ "\r\n" + "(" + strUnit + ")";
			} else {
				strRet = "第 " + (nColumn - 1) + " 级"
						+ "\r\n"
						+ Util_Format.df2.format(beanPileData
								.getCollectParSet_Formal().getJiaZaiList()
								.get(nColumn - 1)) + "\r\n" + "(" + strUnit
						+ ")";

			}
		} else if (nRow > 0 && nColumn == 0) { // 第1列

			int nMaxTimes = beanPileData.getCollectParSet_Formal()
					.getJiaZaiTimeList().length;
			// With times {5,10}, rows 1 to 3 show 5, 15 and 25.
			int nIdx = nRow - 1;

			nIdx = nIdx >= nMaxTimes ? nMaxTimes - 1 : nIdx;
			nJiaZaiTimes += beanPileData.getCollectParSet_Formal()
					.getJiaZaiTimeList()[nIdx];
			strRet = "" + nJiaZaiTimes;

		} else { // 非第0行第0列，则使用稳压前的数据

			for (int i = 0; i < beanPileData.getCollectDataList().size(); i++) {
				Bean_Collect_DataInfo bean_Collect_DataInfo = beanPileData
						.getCollectDataList().get(i);

				if (bean_Collect_DataInfo.getJiaZaiOrXieZai() == 3
						&& bean_Collect_DataInfo.getBenJiHeZaiNidx() == nColumn - 1
						&& bean_Collect_DataInfo.getCollectIntervalNidx() == nRow - 1) {
					// The average displacement goes through Carry with 2 before df2 formatting,
					// and " mm" is appended.
					strRet = Util_Format.df2.format(Math_JZCalculate.getInstance()
							.Carry(bean_Collect_DataInfo.getWeiYiAvg(), 2))
							+ " mm";
					break;
				}
			}

			// 如果是待检测
			if (beanPileData.getCollectCommandSet().getJiaZaiOrXieZai() == 3
					&& Integer.parseInt(JZPileInfo.getInstance().getCJiBie()) == (nColumn - 1)
					&& Integer.parseInt(JZPileInfo.getInstance().getBjCount()) == (nRow - 1)) {
				strRet = "待检测";

			}

		}

		return strRet;
	}

	/**
	 * Returns the cell text and its colour. nListIdx is expected to be the longest-group index
	 * from getJiaZaiRowAndColumn_ShuiPingXunHuan, because rows are read from that group's records
	 * by index nRow - 1.
	 */
	public static String[] CalJiaZaiData_ShuiPingXunHuan(int nRow, int nColumn,
			int nListIdx) {

		String strRet = "";
		String strColour = "#000000";
		if (nRow == 0 && nColumn == 0)
			nJiaZaiTimes = 0;
		;

		// 单位
		String strUnit = Cal_QuXianData.getQuXianUnitString();

		// 获得原始数据
		List<Bean_Calcul_YuanShi> yuanshilist = getYuanShiList();

		if (nRow == 0 && nColumn == 0) { // 第一行第一列
			return new String[] { "时 间\r\n(min)", "#000000" };
		} else if (nRow == 0 && nColumn > 0) { // 第一行
			// 数值超过9999取整显示，否则保留两位小数

			if (beanPileData.getCollectParSet_Formal().getJiaZaiList()
					.get(nColumn - 1) > 9999) {
				strRet = "第 " + (nColumn - 1) + " 级"
						+ "\r\n"
						+ (int) (beanPileData.getCollectParSet_Formal()
								.getJiaZaiList().get(nColumn - 1).doubleValue())
						+ "\r\n" + "(" + strUnit + ")";
			} else {
				strRet = "第 " + (nColumn - 1) + " 级"
						+ "\r\n"
						+ String.format("%.2f", beanPileData
								.getCollectParSet_Formal().getJiaZaiList()
								.get(nColumn - 1)) + "\r\n" + "(" + strUnit
						+ ")";

			}
		} else if (nRow > 0 && nColumn == 0) { // 第0列

			// Row 1 of the time column always shows 0 and adds nothing to the total.
			if (nRow == 1) {
				strRet = "0";
			} else {

				// Each later row adds the per-step loading or unloading time, chosen by the mode
				// of record nRow - 1 in the reference group. With a loading time of 4 and an
				// unloading time of 2, a loading record at row 2 and an unloading record at row 3
				// show "4↑" and then "6↓".
				nJiaZaiTimes = nJiaZaiTimes
						+ (yuanshilist.get(nListIdx).getList().get(nRow - 1)
								.getJiaZaiOrXieZai() == 3 ? beanPileData
								.getCollectParSet_Formal().getJiaHeWeiCiTime()
								: beanPileData.getCollectParSet_Formal()
										.getXieHeWeiCiTime());
				for (Bean_Collect_DataInfo bInfo : yuanshilist.get(nListIdx)
						.getList()) {
				}

				strRet = nJiaZaiTimes
						+ (yuanshilist.get(nListIdx).getList().get(nRow - 1)
								.getJiaZaiOrXieZai() == 3 ? "↑"
								: "↓");

				// Unloading rows are drawn in #FFC700, and loading rows and all other modes in
				// black.
				strColour = yuanshilist.get(nListIdx).getList()
						.get(nRow - 1).getJiaZaiOrXieZai() == 3 ? "#000000"
						: "#FFC700";
			}
		} else { // 非第0行第0列，则使用稳压前的数据

			// Column c shows group c - 1, and cells past the group count or past that group's
			// record count stay empty.
			if (nColumn - 1 < yuanshilist.size()) {
				if (nRow - 1 < yuanshilist.get(nColumn - 1).getList().size()) {
					strRet = ""
							+ String.format(
									"%.2f",
									yuanshilist.get(nColumn - 1).getList()
											.get(nRow - 1).getWeiYiAvg());
					// The colour follows the reference group's record in the same row, not the
					// group being shown, so a row has one colour across the table.
					strColour = yuanshilist.get(nListIdx).getList()
							.get(nRow - 1).getJiaZaiOrXieZai() == 3 ? "#000000"
							: "#FFC700";

				}
			}

			// 如果是待检测
			if (beanPileData.getCollectCommandSet().getJiaZaiOrXieZai() == 3
					&& Integer.parseInt(JZPileInfo.getInstance().getCJiBie()) == (nColumn - 1)
					&& Integer.parseInt(JZPileInfo.getInstance().getBjCount()) == (nRow - 1)) {
				strRet = "待检测";

			}

		}

		return new String[] { strRet, strColour };
	}

	/**
	 * Unloading counterpart of the two-pile loading table, reading the preset unloading load and
	 * time lists. It shares nJiaZaiTimes with the loading tables, so the loading and unloading
	 * tables cannot be filled at the same time.
	 */
	public static String CalXieZaiData_ZingPingHeng(int nRow, int nColumn,
			int nSwitch_WeiYi_Or_ShangZhuang) {
		String strRet = "";

		if (nRow == 0 && nColumn == 0)
			nJiaZaiTimes = 0;
		;

		// 列表数据
		List<Bean_Calcul_YuanShi> yuanshilist = getYuanShiList();

		String strUnit = Cal_QuXianData.getQuXianUnitString();
		if (nRow == 0 && nColumn == 0) { // 第一行第一列
			return "时 间\r\n(min)";
		} else if (nRow == 1 && nColumn == 0) { // 第1行，第0列
			return ""; // 为空
		} else if (nRow == 0 && nColumn > 0) { // 第0行
			// 数值超过9999取整显示，否则保留两位小数
			if (beanPileData.getCollectParSet_Formal().getXieZaiList()
					.get(nColumn - 1) > 9999) {
				// Unlike the loading headers, the level label here is nColumn itself.
				strRet = "第 " + nColumn + " 级"
						+ "\r\n"
						+ (int) (beanPileData.getCollectParSet_Formal()
								.getXieZaiList().get(nColumn - 1).doubleValue())
						+ "\r\n" + "(" + strUnit + ")";
			} else {

				strRet = "第 " + nColumn + " 级"
						+ "\r\n"
						+ Util_Format.df2.format(beanPileData
								.getCollectParSet_Formal().getXieZaiList()
								.get(nColumn - 1)) + "\r\n" + "(" + strUnit
						+ ")";

			}

		} else if (nRow == 1 && nColumn > 0) { // 第1行
			if (nSwitch_WeiYi_Or_ShangZhuang == 0)
				strRet = "下桩";
			else
				strRet = "上桩";

		} else if (nRow > 0 && nColumn == 0) { // 第0列

			int nMaxTimes = beanPileData.getCollectParSet_Formal()
					.getXieZaiTimeList().length;
			// Time rows start at row 2, and the index is capped at the last unloading time entry.
			int nIdx = nRow - 2;

			nIdx = nIdx >= nMaxTimes ? nMaxTimes - 1 : nIdx;
			nJiaZaiTimes += beanPileData.getCollectParSet_Formal()
					.getXieZaiTimeList()[nIdx];
			strRet = "" + nJiaZaiTimes;

		} else { // 非第0行第0列，则使用稳压前的数据

			// 原始数据
			for (int nYuanShiIdx = 0; nYuanShiIdx < yuanshilist.size(); nYuanShiIdx++) {

				// The break leaves only the inner loop, so the scan goes on through later groups,
				// and a match in a later group replaces an earlier one.
				for (int i = 0; i < yuanshilist.get(nYuanShiIdx).getList()
						.size(); i++) {

					Bean_Collect_DataInfo bean_Collect_DataInfo = yuanshilist
							.get(nYuanShiIdx).getList().get(i);

					if (bean_Collect_DataInfo.getJiaZaiOrXieZai() == 4
							&& bean_Collect_DataInfo.getBenJiHeZaiNidx()== nColumn - 1
							&& bean_Collect_DataInfo.getCollectIntervalNidx() == nRow - 2) {
						strRet = nSwitch_WeiYi_Or_ShangZhuang == 0 ? Util_Format.df2
								.format(bean_Collect_DataInfo.getWeiYiAvg())
								: Util_Format.df2.format(bean_Collect_DataInfo
										.getShangZhuangShangBa());
						break;
					}
				}
			}

			// 如果是待检测
			if (beanPileData.getCollectCommandSet().getJiaZaiOrXieZai() == 4
					&& Integer.parseInt(JZPileInfo.getInstance().getCJiBie()) == (nColumn - 1)
					&& Integer.parseInt(JZPileInfo.getInstance().getBjCount()) == (nRow - 2)) {
				// Shown when the current command is an unloading one and the cell matches the
				// level and count JZPileInfo reports.
				strRet = "待检测";
			}

		}

		return strRet;
	}

	/**
	 * Single-header unloading table. It keeps its own total in nXieZaiTimes, so it does not
	 * disturb the loading totals.
	 */
	public static String CalXieZaiData(int nRow, int nColumn) {
		String strRet = "";

		String strUnit = " " + Cal_QuXianData.getQuXianUnitString();
		if (nRow == 0 && nColumn == 0)
			nXieZaiTimes = 0;
		;

		if (nRow == 0 && nColumn == 0) { // 第一行第一列
			return "时 间\r\n(min)";
		} else if (nRow == 0 && nColumn > 0) { // 第一行
			// 数值超过9999取整显示，否则保留两位小数
			if (beanPileData.getCollectParSet_Formal().getXieZaiList()
					.get(nColumn - 1) > 9999) {
				strRet = "第 " + (nColumn - 1) + " 级"
						+ "\r\n"
						+ (int) (beanPileData.getCollectParSet_Formal()
								.getXieZaiList().get(nColumn - 1).doubleValue())
						+ "\r\n" + "(" + strUnit + ")";
			} else {
				strRet = "第 " + (nColumn - 1) + " 级"
						+ "\r\n"
						+ Util_Format.df2.format(beanPileData
								.getCollectParSet_Formal().getXieZaiList()
								.get(nColumn - 1)) + "\r\n" + "(" + strUnit
						+ ")";

			}
		} else if (nRow > 0 && nColumn == 0) { // 第1列

			int nMaxTimes = beanPileData.getCollectParSet_Formal()
					.getXieZaiTimeList().length;
			int nIdx = nRow - 1;

			nIdx = nIdx >= nMaxTimes ? nMaxTimes - 1 : nIdx;
			nXieZaiTimes += beanPileData.getCollectParSet_Formal()
					.getXieZaiTimeList()[nIdx];
			// Only this time column appends " min" to its totals.
			strRet = "" + nXieZaiTimes + " min";

		} else { // 非第0行第0列，则使用稳压前的数据

			for (int i = 0; i < beanPileData.getCollectDataList().size(); i++) {
				Bean_Collect_DataInfo bean_Collect_DataInfo = beanPileData
						.getCollectDataList().get(i);

				if (bean_Collect_DataInfo.getJiaZaiOrXieZai() == 4
						&& bean_Collect_DataInfo.getBenJiHeZaiNidx()== nColumn - 1
						&& bean_Collect_DataInfo.getCollectIntervalNidx() == nRow - 1) {
					strRet = Util_Format.df2.format(Math_JZCalculate.getInstance()
							.Carry(bean_Collect_DataInfo.getWeiYiAvg(), 2))
							+ " mm";
					break;
				}
			}

			// 如果是待检测
			if (beanPileData.getCollectCommandSet().getJiaZaiOrXieZai() == 4
					&& Integer.parseInt(JZPileInfo.getInstance().getCJiBie()) == (nColumn - 1)
					&& Integer.parseInt(JZPileInfo.getInstance().getBjCount()) == (nRow - 1)) {
				strRet = "待检测";

			}

		}

		return strRet;
	}

	/**
	 * Running unloading time total, reset only by this table's (0,0) cell.
	 */
	private static int nXieZaiTimes;

	/**
	 * 获得卸荷数据 行 列
	 * 
	 * @return
	 */
	public static int[] getXieZaiRowAndColumn() {

		int[] array = new int[2];
		int nRow = 0;
		int nColumn = 0;
		for (int i = 0; i < beanPileData.getCollectDataList().size(); i++) {
			Bean_Collect_DataInfo bean_Collect_DataInfo = beanPileData
					.getCollectDataList().get(i);

			if (bean_Collect_DataInfo.getJiaZaiOrXieZai() == 4
					&& nRow < bean_Collect_DataInfo.getCollectIntervalNidx() + 1)
				nRow = bean_Collect_DataInfo.getCollectIntervalNidx() + 1;

			if (bean_Collect_DataInfo.getJiaZaiOrXieZai() == 4
					&& nColumn < bean_Collect_DataInfo.getBenJiHeZaiNidx() + 1)
				nColumn = bean_Collect_DataInfo.getBenJiHeZaiNidx() + 1;
		}

		// 数据最大行与预设数据对比，取较大
		if (nRow < beanPileData.getCollectParSet_Formal().getXieZaiTimeList().length)
			nRow = beanPileData.getCollectParSet_Formal().getXieZaiTimeList().length;

		// 列数取预设的卸载荷载级数
		nColumn = beanPileData.getCollectParSet_Formal().getXieZaiList()
				.size();

		// Rows take the larger of the highest unloading interval index plus 1 and the unloading
		// time-list length, and columns take the preset unloading load count; each count gets one
		// header row or column added.
		array[0] = nRow + 1;
		array[1] = nColumn + 1;
		return array;
	}

	

	/**
	 * 获得每一级数据
	 * 
	 * @return
	 */
	public static List<Bean_Calcul_XiangCe> getXiangCeRowAndColumn() {

		
		// Builds one time-and-displacement series per load level for plotting.
		List<Bean_Calcul_XiangCe> list =new ArrayList<Bean_Calcul_XiangCe>();
		
		Bean_Calcul_XiangCe bean_Calcul_XiangCe = new Bean_Calcul_XiangCe();
		
		// No real load equals -100, so the first record always opens a group and adds the initial
		// empty object. With data present, the list therefore begins with one empty entry, and
		// with no data it is empty.
		double nHeZai = -100;
		int nTimes=0;
		for (int i = 0; i < beanPileData.getCollectDataList().size(); i++) {

			Bean_Collect_DataInfo bean_Collect_DataInfo =beanPileData.getCollectDataList().get(i);
			
			if (Math.abs(nHeZai-bean_Collect_DataInfo.getBenJiHeZai())  >0.1)
			{
				//先将上次的列表数据加入
				list.add(bean_Calcul_XiangCe);
				
				bean_Calcul_XiangCe = new Bean_Calcul_XiangCe();
				nHeZai = bean_Collect_DataInfo.getBenJiHeZai();
				nTimes=0; //时间清零
			}
			
			double nValue = bean_Collect_DataInfo.getWeiYiAvg();
			
			// 稳压累加时间
			if (bean_Collect_DataInfo
					.getJiaZaiOrXieZai() == 3) {
				
				// Each record adds its interval time to the level's running time, with the index
				// capped at the last entry. With loading times {5,10} and interval indexes 0, 1
				// and 2, the points fall at 5, 15 and 25. Records of any other mode add no time.
				int nCurTimes=beanPileData
						.getCollectParSet_Formal().getJiaZaiTimeList().length;
				
				int nIdx=bean_Collect_DataInfo.getCollectIntervalNidx();
				nIdx=nIdx>=nCurTimes ? nCurTimes-1 : nIdx; //防止索引超范围
				nTimes += beanPileData
						.getCollectParSet_Formal().getJiaZaiTimeList()[nIdx];
			}
			else if (bean_Collect_DataInfo
					.getJiaZaiOrXieZai() == 4) {
				int nCurTimes=beanPileData
						.getCollectParSet_Formal().getXieZaiTimeList().length;
				
				int nIdx=bean_Collect_DataInfo.getCollectIntervalNidx();
				nIdx=nIdx>=nCurTimes ? nCurTimes-1 : nIdx; //防止索引超范围
			
				nTimes += beanPileData.getCollectParSet_Formal().getXieZaiTimeList()[nIdx];
			}
			
			
			// These are overwritten for every record, so each group keeps the mode and load of its
			// last record.
			bean_Calcul_XiangCe.setJiaZaiOrXieZai(bean_Collect_DataInfo.getJiaZaiOrXieZai());
			bean_Calcul_XiangCe.setHeZai(bean_Collect_DataInfo.getBenJiHeZai());
			bean_Calcul_XiangCe.addValue(nTimes, nValue);
			
			if (i==beanPileData.getCollectDataList().size()-1)
			{
				list.add(bean_Calcul_XiangCe);
			}
		}
		
		return list;
	}
	
	/**
	 * 获得水平多循环汇总数据
	 * @return
	 */
	public static  List<Bean_Calcul_HuiZhong_ShuiPingDuoXunHuan> getHuiZhongList_ShuiPingDuoXunHuan(){
		
		List<Bean_Calcul_HuiZhong_ShuiPingDuoXunHuan> list = new ArrayList<Bean_Calcul_HuiZhong_ShuiPingDuoXunHuan>();
		List<Bean_Calcul_YuanShi> ListYuanShi = getYuanShiList(); //获得原始数据
		
		// Starts at group 1, which skips the first group: the empty zero-load group, or the
		// zero-load readings when the data begins near load 0.
		for (int i = 1; i < ListYuanShi.size(); i++) {
			Bean_Calcul_HuiZhong_ShuiPingDuoXunHuan bean_Calcul_HuiZhong_ShuiPingDuoXunHuan = new Bean_Calcul_HuiZhong_ShuiPingDuoXunHuan();
			
			bean_Calcul_HuiZhong_ShuiPingDuoXunHuan.setHeZai(ListYuanShi.get(i).getHeZai());
			
			long nTime= 0;
			double nJiaZaiWeiYi=0;
			double nJiaZaiShangBa=0;
			
			int nLevel = 0; //荷载级数，从1开始
			for (int j = 0; j < ListYuanShi.get(i).getList().size(); j++) {
				Bean_Collect_DataInfo bean_Collect_DataInfo_ = ListYuanShi.get(i).getList().get(j);
				
				// 加载时数据则存取临时变量
				if (bean_Collect_DataInfo_.getJiaZaiOrXieZai()==3)
				{
					// The latest loading record's time, uplift and displacement are held, and the
					// level counter is raised, until an unloading record pairs with them.
					nTime = bean_Collect_DataInfo_.getRecordTime();
					
					nLevel++; //级数
					
					nJiaZaiShangBa = bean_Collect_DataInfo_.getShangZhuangShangBa();
					nJiaZaiWeiYi   = bean_Collect_DataInfo_.getWeiYiAvg();
				}
				else if (bean_Collect_DataInfo_.getJiaZaiOrXieZai()==4)
				{
					double nXiaBiao_XieZaiShangBa =bean_Collect_DataInfo_.getShangZhuangShangBa();
					double nXiaBiao_XieZaiWeiYi   =bean_Collect_DataInfo_.getWeiYiAvg();
					
					
					double nXia_WeiYi = 0;
					double nXia_ShangBa = 0;
				
					// The first value is the held loading displacement minus the previous row's
					// xieZaiXiaBiao, and the second is this unloading displacement minus the same
					// field; on a group's first row both subtract 0.
					if (bean_Calcul_HuiZhong_ShuiPingDuoXunHuan.getList().size()>0) //当前级非第0级
					{
						 nXia_WeiYi = nJiaZaiWeiYi - bean_Calcul_HuiZhong_ShuiPingDuoXunHuan.getList().get(bean_Calcul_HuiZhong_ShuiPingDuoXunHuan.getList().size()-1).xieZaiXiaBiao ;
						 nXia_ShangBa = nXiaBiao_XieZaiWeiYi - bean_Calcul_HuiZhong_ShuiPingDuoXunHuan.getList().get(bean_Calcul_HuiZhong_ShuiPingDuoXunHuan.getList().size()-1).xieZaiXiaBiao ;
					}
					else   //第0级的话，
					{
						 nXia_WeiYi = nJiaZaiWeiYi - 0;
						 nXia_ShangBa = nXiaBiao_XieZaiWeiYi - 0 ;
						
					}
					
					// The angle is atan((loading uplift - loading displacement) / gauge distance)
					// in degrees. With 3.0, 1.0 and 200 this gives atan(0.01), about 0.573
					// degrees. A zero distance gives ±90 degrees, or NaN when the difference is
					// also 0.
					double nJiaoDu_Chazhi = nJiaZaiShangBa - nJiaZaiWeiYi;    //加载上拔减去加载卧移
					
					// 【下-上】/上下标距，则可得出tan值，求反tan，转角度
					double nJiaoDu = Math.toDegrees(Math.atan(nJiaoDu_Chazhi
							/ beanPileData.getCollectParSet_Formal()
									.getShangXiaBiaoJu())); // 角度
					
					
					// One row is added per unloading record. An unloading record that comes before
					// any loading record in its group uses zeros and level 0.
					bean_Calcul_HuiZhong_ShuiPingDuoXunHuan.addValue(nTime, nLevel, nJiaZaiShangBa, nJiaZaiWeiYi, nXiaBiao_XieZaiShangBa, nXiaBiao_XieZaiWeiYi, nXia_WeiYi, nXia_ShangBa, nJiaoDu_Chazhi, nJiaoDu);
					
				}
			}
			
			//附加一行
			list.add(bean_Calcul_HuiZhong_ShuiPingDuoXunHuan);
		}
		return list;
	}
	
	
	
	/**
	 * Groups the summary rows by cycle number. The first two rows each get their own cycle-1
	 * entry, and the rows after them are grouped into runs of equal cycle numbers.
	 */
	public static List<Bean_Calcul_HuiZhong_TuChengMaoGanJiBen> getHuiZhongList_TuChengMaoGanJiBen(){
		List<Bean_Calcul_HuiZhong_TuChengMaoGanJiBen> list = new ArrayList<Bean_Calcul_HuiZhong_TuChengMaoGanJiBen>();
		
		List<Bean_Calcul_HuiZhong> listHuiZhong = getHuiZhongList();
		
		// With fewer than two summary rows there is nothing to pair, and with exactly two rows the
		// loop below never runs, so only the two single-row entries are returned.
		if (listHuiZhong.size()<=1)
			return list;
		
		// 第一循环，则上桩
		Bean_Calcul_HuiZhong_TuChengMaoGanJiBen bean_Calcul_HuiZhong_TuChengMaoGanJiBen = new Bean_Calcul_HuiZhong_TuChengMaoGanJiBen();
		bean_Calcul_HuiZhong_TuChengMaoGanJiBen.setCurXunHuan(1);  	//第一次，则是上桩
		bean_Calcul_HuiZhong_TuChengMaoGanJiBen.getList().add(listHuiZhong.get(0));
		list.add(bean_Calcul_HuiZhong_TuChengMaoGanJiBen);
		
		// 第一循环的第二条数据
		bean_Calcul_HuiZhong_TuChengMaoGanJiBen = new Bean_Calcul_HuiZhong_TuChengMaoGanJiBen();
		bean_Calcul_HuiZhong_TuChengMaoGanJiBen.setCurXunHuan(1);
		bean_Calcul_HuiZhong_TuChengMaoGanJiBen.getList().add(listHuiZhong.get(1));
		list.add(bean_Calcul_HuiZhong_TuChengMaoGanJiBen);
		
		bean_Calcul_HuiZhong_TuChengMaoGanJiBen = new Bean_Calcul_HuiZhong_TuChengMaoGanJiBen();
		// Starting from 1 means rows from index 2 that are still in cycle 1 join a third cycle-1
		// entry instead of the first two.
		int nLastCurXunHuan =1;		// 从2开始，因为0与1为上桩与下桩的数据
		for (int i = 2; i < listHuiZhong.size(); i++) {
			
			// 如果当前循环与前一循环相等，则表示是同一循环
			if (listHuiZhong.get(i).getnCurXunHuan()==nLastCurXunHuan)
			{
				bean_Calcul_HuiZhong_TuChengMaoGanJiBen.setCurXunHuan(nLastCurXunHuan);
				bean_Calcul_HuiZhong_TuChengMaoGanJiBen.getList().add(listHuiZhong.get(i));
			}
			else  //添加下一个
			{
				//插入循环数据
				// When row 2 is already past cycle 1, this entry is still empty and is not added.
				if (bean_Calcul_HuiZhong_TuChengMaoGanJiBen.getList().size() > 0)
					list.add(bean_Calcul_HuiZhong_TuChengMaoGanJiBen);
				bean_Calcul_HuiZhong_TuChengMaoGanJiBen = new Bean_Calcul_HuiZhong_TuChengMaoGanJiBen();
				nLastCurXunHuan = listHuiZhong.get(i).getnCurXunHuan(); //记录周期
				bean_Calcul_HuiZhong_TuChengMaoGanJiBen.setCurXunHuan(nLastCurXunHuan);
				bean_Calcul_HuiZhong_TuChengMaoGanJiBen.getList().add(listHuiZhong.get(i));
			}

			// 最后一个数据，也插入
			if (i == listHuiZhong.size() - 1) {
				// The last row flushes the open group, which always holds at least this row.
				list.add(bean_Calcul_HuiZhong_TuChengMaoGanJiBen);
			}
		}

		
		// Logs the number of grouped entries at error level under the "TableLog" tag.
		Log.e("TableLog","数据长度"+list.size());
		return list;
	}
	
}
