/*
 * Carries what one sensor curve needs: axis units and ranges, the loading and unloading point
 * lists, a separate X list, the current point, an orientation and a data-type code. Getters and
 * setters pass the stored arrays and lists themselves, so a caller filling a list in place changes
 * this object. The loading and unloading accessors are named getJiaZaiData and getXieZaiData,
 * which differ from their field names.
 */
package hc.jingzai.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 传感器的返回标准
 * 
 * 
 */
public class Bean_Calcul_CurveData {
	private String unitX;// X轴单位
	private String unitY;// Y轴单位
	/**
	 * Each axis range starts as a two-element array of zeros. The setter accepts an array of any
	 * length.
	 */
	private double[] xAxisRange = new double[2]; // x轴范围
	private double[] yAxisRange = new double[2]; // y轴范围
	/**
	 * Each entry is a double[] row. Neither this class nor its setters check the row length.
	 */
	private List<double[]> dataJiaZai = new ArrayList<>();// XY表
	private List<double[]> xValues = new ArrayList<>();// X的表
	private List<double[]> dataXieZai = new ArrayList<>();// XY表
	/**
	 * Reads {0, 0} until a current point is stored.
	 */
	private double[] dataCurrent = new double[2]; // 当前点坐标
	private int orientation; // 表的方向
	/**
	 * Has no initializer, so it holds the int default 0 until set.
	 */
	private int dataType; // 数据类型 稀疏数据 000 人工滤镜 111 千斤顶 222 调平

	public List<double[]> getXValues() {
		return xValues;
	}

	public void setXValues(List<double[]> xValues) {
		this.xValues = xValues;
	}

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public double[] getDataCurrent() {
		return dataCurrent;
	}

	public void setDataCurrent(double[] dataCurrent) {
		this.dataCurrent = dataCurrent;
	}

	public String getUnitX() {
		return unitX;
	}

	public void setUnitX(String unitX) {
		this.unitX = unitX;
	}

	public String getUnitY() {
		return unitY;
	}

	public void setUnitY(String unitY) {
		this.unitY = unitY;
	}

	public double[] getxAxisRange() {
		return xAxisRange;
	}

	public void setxAxisRange(double[] xAxisRange) {
		this.xAxisRange = xAxisRange;
	}

	public double[] getyAxisRange() {
		return yAxisRange;
	}

	public void setyAxisRange(double[] yAxisRange) {
		this.yAxisRange = yAxisRange;
	}

	public int getOrientation() {
		return orientation;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public List<double[]> getJiaZaiData() {
		return dataJiaZai;
	}

	public void setJiaZaiData(List<double[]> jiaZaiData) {
		this.dataJiaZai = jiaZaiData;
	}

	public List<double[]> getXieZaiData() {
		return dataXieZai;
	}

	public void setXieZaiData(List<double[]> xieZaiData) {
		this.dataXieZai = xieZaiData;
	}

}
