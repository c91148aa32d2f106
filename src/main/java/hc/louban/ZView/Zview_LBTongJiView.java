/*
 * Draws a three-bar chart of the shared Bean_LoadGJInfo instance's point pass rate and its
 * positive- and negative-deviation excess rates, on a 0–100 axis with ticks every 20. The values
 * are read from the singleton on every onDraw, so callers change the bean and then invalidate.
 */
package hc.louban.ZView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import hc.R;
import hc.louban.bean.Bean_LoadGJInfo;
import hc.louban.math.Math_LBCalculate;

/**
 * 楼板统计图：按Bean_LoadGJInfo中的统计结果画出测点合格率、正偏差超标率、负偏差超标率三根柱（0~100%）。
 * 数据随Bean_LoadGJInfo变化，调用invalidate()重画。
 */
public class Zview_LBTongJiView extends View {

	private static final String[] STR_NAME = {"合格率", "正偏差超标率", "负偏差超标率"};

	private Paint mCoordPaint = null;
	private Paint mBarPaint = null;
	private Paint mTextPaint = null;

	public Zview_LBTongJiView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 三个比率（百分数，保留1位小数）
	 */
	private float[] getRates() {
		Bean_LoadGJInfo info = Bean_LoadGJInfo.getInstance();
		return new float[]{(float) Math_LBCalculate.getInstance().Carry(info.fCeDianHeGeLv * 100, 1),
				(float) Math_LBCalculate.getInstance().Carry(info.fZPCChaoBianLV * 100, 1),
				(float) Math_LBCalculate.getInstance().Carry(info.fFPCChaoBianLV * 100, 1)};
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float fWidth = getWidth();
		float fHeight = getHeight();
		// The paints are built once, sized from the height at the first draw; later size changes
		// keep that stroke width and text size.
		if (mCoordPaint == null) {
			mCoordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			mCoordPaint.setStyle(Paint.Style.STROKE);
			mCoordPaint.setStrokeWidth(fHeight / 240);
			mCoordPaint.setColor(getResources().getColor(R.color.color_000000));
			mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			mBarPaint.setStyle(Paint.Style.FILL);
			mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			mTextPaint.setTextSize(fHeight / 16);
			mTextPaint.setColor(getResources().getColor(R.color.color_333333));
		}
		// Margins leave room for tick labels on the left and bar names below.
		float fLeft = fWidth / 10;
		float fRight = fWidth - fWidth / 20;
		float fTop = fHeight / 8;
		float fBottom = fHeight - fHeight / 6;

		// 坐标轴与刻度（0,20,...,100）
		canvas.drawLine(fLeft, fTop, fLeft, fBottom, mCoordPaint);
		canvas.drawLine(fLeft, fBottom, fRight, fBottom, mCoordPaint);
		for (int i = 0; i <= 5; i++) {
			// With i=0 the tick is at fBottom and with i=5 at fTop, so each step spans one fifth
			// of the plot.
			float fY = fBottom - (fBottom - fTop) * i / 5;
			canvas.drawLine(fLeft, fY, fLeft + fWidth / 80, fY, mCoordPaint);
			String strVal = String.valueOf(i * 20);
			canvas.drawText(strVal, fLeft - mTextPaint.measureText(strVal) - fWidth / 80, fY + mTextPaint.getTextSize() / 3, mTextPaint);
		}

		// 三根柱：合格率黑色，正偏差超标蓝色，负偏差超标红色（与单构件图中点的颜色一致）
		int[] nColors = {R.color.color_333333, android.R.color.holo_blue_dark, R.color.color_FF0505};
		float[] fRates = getRates();
		// For width 800: fLeft 80, fRight 760 and fGap about 226.7, so bar 0 spans x≈136.7 to 250,
		// half a gap wide and centred in its slot.
		float fGap = (fRight - fLeft) / STR_NAME.length;
		for (int i = 0; i < STR_NAME.length; i++) {
			float fX = fLeft + fGap * i + fGap / 4;
			// The bar height is clamped to 0–100, but the label above it prints the unclamped
			// value.
			float fRate = Math.max(0, Math.min(100, fRates[i]));
			float fY = fBottom - (fBottom - fTop) * fRate / 100;
			mBarPaint.setColor(getResources().getColor(nColors[i]));
			canvas.drawRect(fX, fY, fX + fGap / 2, fBottom, mBarPaint);
			String strRate = fRates[i] + "%";
			canvas.drawText(strRate, fX + fGap / 4 - mTextPaint.measureText(strRate) / 2, fY - fHeight / 60, mTextPaint);
			canvas.drawText(STR_NAME[i], fX + fGap / 4 - mTextPaint.measureText(STR_NAME[i]) / 2, fBottom + fHeight / 12, mTextPaint);
		}
	}
}
