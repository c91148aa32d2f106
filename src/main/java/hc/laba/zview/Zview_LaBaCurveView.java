/*
 * Draws a load-versus-time chart: a dashed grid with a seconds axis and a kN or MPa axis, plus a
 * curve decoded from packed 4-byte samples in a LaBaGJInfo bean. setData stores the bean and
 * invalidates the view. onDraw sizes the paints and two offscreen bitmaps, then calls drawXCoord,
 * drawYCoord and drawMyLine in that order, and copies both bitmaps onto the view canvas. The order
 * matters: drawXCoord sets the plot edges and the horizontal gap, drawYCoord sets the rounded
 * maximum load and the vertical gaps, and drawMyLine maps each sample with all of those shared
 * fields.
 */
package hc.laba.zview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import hc.R;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.laba.bean.LaBaGJInfo;
import hc.laba.constant.Const_LaBaPara;
import hc.laba.math.Math_LaBaCalculate;

import java.lang.ref.SoftReference;

public class Zview_LaBaCurveView extends View {

	// 当前上下文
	private Context mContext = null;
	// 针对虚线
	private Paint mDotteLinePaint;
	// view的宽
	private float mfWidth = 0f;
	// view的高
	private float mfHeight = 0f;
	// 坐标系的内容
	private Paint mCoordPaint = null;
	// 曲线内容
	private Paint mLinePaint = null;
	// 文本内容
	private Paint mTextPaint = null;
	// 坐标系bitmap
	private SoftReference<Bitmap> mCoordBitmap = null;
	// 曲线bitmap
	private SoftReference<Bitmap> mLineBitmap = null;
	// 坐标系Canvas
	private Canvas mCoordCanvas = null;
	// 曲线Canvans
	private Canvas mLineCanvas = null;
	// 线宽
	private float mfLineWidth;
	// 文字大小
	private float mfTextSize;
	// 文字长度
	private float mfEasureText;

	// 坐标系的左节点
	private float mfCoordLeft = 0f;
	// 坐标系的上节点
	private float mfCoordTop = 0f;
	// 坐标系的右节点
	private float mfCoordRight = 0f;
	// 坐标系的下节点
	private float mfCoordBottom = 0f;
	// X轴大间隔
	private double mdBXGap;
	// x轴小间隔
	private double mdSXGap;
	// x轴坐标值
	private int[] mbArrXCoordVal = new int[6];

	// 最大设置荷载
	private int mnMaxSetHeZai;
	/**
	 * One path object is reset and reused for every dashed grid line, so it is not reallocated on
	 * each draw.
	 */
	private Path mPath = null;
	/**
	 * Dash pattern of 2 px drawn then 3 px skipped, in fixed pixels that do not scale with the
	 * view.
	 */
	private DashPathEffect m_Path50;
	// 接受数据的bean
	private LaBaGJInfo mLaBaGJInfo;
	// 大, 小高度间隔
	float mfBYGap = 0f, mfSYGap = 0f;
	// 坐标系圆角
	private float mXRadius;

	/**
	 * Only the context is kept here; every paint, path and bitmap is created lazily in onDraw,
	 * once the view has a size.
	 */
	public Zview_LaBaCurveView(Context context, AttributeSet attrs) {
		super(context, attrs);

		mContext = context;
	}

	/**
	 * Recycles both offscreen bitmaps and drops their references and canvases, so the next onDraw
	 * after reattaching builds them again.
	 */
	@Override
	protected void onDetachedFromWindow() {
		if (mCoordBitmap != null && !mCoordBitmap.get().isRecycled()) {
			mCoordBitmap.get().recycle();
			mCoordBitmap = null;
			mCoordCanvas = null;
		}
		if (mLineBitmap != null && !mLineBitmap.get().isRecycled()) {
			mLineBitmap.get().recycle();
			mLineBitmap = null;
			mLineCanvas = null;
		}
		super.onDetachedFromWindow();
	}

	/**
	 * 设置数据
	 * 
	 * @param bean
	 */
	public void setData(LaBaGJInfo bean) {
		// Invalidating schedules onDraw, which recomputes the axes and the curve from this bean. A
		// null bean gives default axes (a 100 load scale and the default time range) and no curve.
		this.mLaBaGJInfo = bean;
		this.invalidate();
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		// The size is read on every draw, e.g. a 600 px wide view gives a line width of 2 and a
		// text size of 20.
		mfWidth = this.getWidth();
		mfHeight = this.getHeight();
		// 赋值一个线宽
		this.mfLineWidth = mfWidth / 300f;
		this.mfTextSize = mfWidth / 30f;
		if (mCoordPaint == null) {
			mCoordPaint = new Paint();
			setPaint(mCoordPaint, Paint.Style.STROKE, this.mfLineWidth,
					this.mfTextSize, mContext.getResources().getColor(
							R.color.color_979797));
		}
		if (mLinePaint == null) {
			mLinePaint = new Paint();
			setPaint(mLinePaint, Paint.Style.FILL, this.mfWidth / 200f,
					this.mfTextSize, mContext.getResources().getColor(
							R.color.color_0076FF));
		}
		if (mTextPaint == null) {
			mTextPaint = new Paint();
			setPaint(mTextPaint, Paint.Style.FILL, mfLineWidth, mfTextSize,
					Color.BLACK);
		}
		if (m_Path50 == null) {
			// The dotted paint uses this effect for every grid line, both major and minor.
			m_Path50 = new DashPathEffect(new float[] { 2, 3 }, 0);
		}
		if (mDotteLinePaint == null) {
			mDotteLinePaint = new Paint();
			// The dotted stroke width scales with the height, e.g. 1200 px high gives 1 px.
			setPaint(mDotteLinePaint, Paint.Style.STROKE, mfHeight / 1200f,
					mfHeight / 35f, mContext.getResources().getColor(
							R.color.color_666666));
			mDotteLinePaint.setPathEffect(m_Path50);
		}
		if (mPath == null) {
			mPath = new Path();
		}
		// Paints are created only when null, so their stroke widths follow the view size at the
		// first draw. Bitmaps are recreated whenever the view size differs from theirs.
		if (mCoordBitmap == null
				|| mCoordBitmap.get().getWidth() != (int) mfWidth
				|| mCoordBitmap.get().getHeight() != (int) mfHeight) {
			mCoordBitmap = new SoftReference<Bitmap>(Bitmap.createBitmap(
					(int) mfWidth, (int) mfHeight,
					Bitmap.Config.ARGB_8888));
		}
		// A reused canvas is cleared to transparent before it is rebound. If the bitmap was just
		// replaced, this clears the old one, and the new bitmap is already transparent from
		// createBitmap.
		if (mCoordCanvas == null) {
			mCoordCanvas = new Canvas();
		} else {
			mCoordCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		}
		mCoordCanvas.setBitmap(mCoordBitmap.get());

		// The curve bitmap is 90% of the view width and is drawn at the origin, so any curve
		// segment right of that width is cut off.
		if (mLineBitmap == null
				|| mLineBitmap.get().getWidth() != (int) (mfWidth - mfWidth / 10f)
				|| mLineBitmap.get().getHeight() != (int) mfHeight) {
			mLineBitmap = new SoftReference<Bitmap>(Bitmap.createBitmap(
					(int) (mfWidth - mfWidth / 10f), (int) mfHeight,
					Bitmap.Config.ARGB_8888));
		}
		if (mLineCanvas == null) {
			mLineCanvas = new Canvas();
		} else {
			mLineCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		}
		mLineCanvas.setBitmap(mLineBitmap.get());

		// Any exception stops the remaining drawing steps but is swallowed, so whatever was drawn
		// so far is still shown. For example, a set-load string that is not a number leaves the
		// axes drawn with no curve.
		try {
			// 绘制X轴坐标系
			drawXCoord();
			// 绘制Y轴坐标系
			drawYCoord();
			// 绘制曲线
			drawMyLine();
		} catch (Exception e) {
		}
		canvas.drawBitmap(mCoordBitmap.get(), 0, 0, mCoordPaint);
		canvas.drawBitmap(mLineBitmap.get(), 0, 0, mLinePaint);

		super.onDraw(canvas);
	}

	/**
	 * 画X轴
	 */
	private void drawXCoord() {
		// 放置左节点位置
		mfCoordLeft = mfWidth / 12f;
		// Plot margins: with a 600x480 view, left=50, right=570, top=40, bottom=440, and tick
		// labels sit top/1.2 below the bottom edge.
		mfCoordRight = mfWidth - mfWidth / 20f;
		mfCoordTop = mfHeight / 12f;
		mfCoordBottom = mfHeight - mfCoordTop;
		// 标签位于大坐标的位置
		float mCoordMarkBottom = mfCoordBottom + mfCoordTop / 1.2f;
		// 画X轴
		mCoordPaint.setColor(mContext.getResources().getColor(R.color.color_000000));
		mCoordCanvas.drawLine(mfCoordLeft, mfCoordBottom, mfCoordRight,
				mfCoordBottom, mCoordPaint);
		// 文字长度
		mfEasureText = mTextPaint.measureText("(s)");
		// 画文字值
		mCoordCanvas.drawText("(s)", mfCoordRight - mfEasureText / 3f,
				mCoordMarkBottom, mTextPaint);

		// 大间隔
		mdBXGap = (mfCoordRight - mfCoordLeft) / 5.3;
		// 小间隔
		mdSXGap = mdBXGap / 3d;
		// 坐标系的值
		int nSecondGap = Const_LaBaPara.INT_MEASURE_MAXTIME[1] / 5;
		// The time labels follow the sample rate: the fifth major tick stands for 150 samples'
		// worth of time, that is 150 × curve time / stored sample count. A zero sample count makes
		// the float quotient infinite, and the int cast turns that into Integer.MAX_VALUE.
		if (mLaBaGJInfo == null) {
			nSecondGap = Const_LaBaPara.INT_MEASURE_MAXTIME[2];
		} else {
			nSecondGap = (int) ((float) mLaBaGJInfo.getNQuXianTime()
					/ mLaBaGJInfo.getNSaveProNum() * 150f);
		}
		// Example: curve time 60 and 300 samples give 60/300×150 = 30, then 30/5 = 6, so the
		// labels are 0, 6, 12, 18, 24, 30.
		nSecondGap = nSecondGap / 5;
		for (int i = 0; i < mbArrXCoordVal.length; i++) {
			mbArrXCoordVal[i] = i * nSecondGap;
		}

		// 画坐标值
		for (int i = 0; i < mbArrXCoordVal.length; i++) {
			// 大坐标的位置
			double xGapVal;
			// Majors are spaced by a fifth of 1/5.3 of the axis, leaving room at the right for the
			// "(s)" label. Half a line width is subtracted so that a dashed line centres on the
			// tick position.
			xGapVal = mfCoordLeft + i * mdBXGap - mfLineWidth / 2f;
			// 文字长度
			mfEasureText = mTextPaint.measureText(String
					.valueOf(mbArrXCoordVal[i]));
			// 画文字值
			mCoordCanvas.drawText("" + mbArrXCoordVal[i], (float) (xGapVal - mfEasureText / 2f), mCoordMarkBottom,
					mTextPaint);
			// 画竖线
			mPath.reset();
			// 表示移动到那个点
			mPath.moveTo((float)xGapVal, mfCoordBottom);
			// 表示画线到那个点
			mPath.lineTo((float)xGapVal, mfCoordTop);
			// 表示闭环
			mPath.close();
			// 表示画线
			mCoordCanvas.drawPath(mPath, mDotteLinePaint);
			// The sixth major is the last one, so minor lines are drawn only in the five spaces
			// between majors.
			if (i < 5) {
				// 画小间隔
				for (int j = 0; j < 2; j++) {
					// 小坐标的位置
					double xSmallGapVal;
					// Each big gap is split in thirds, which gives two minor lines at +1/3 and
					// +2/3 of a big gap.
					xSmallGapVal = mfCoordLeft + i * mdBXGap + (j + 1) * mdSXGap;

					// 画竖线
					mPath.reset();
					// 表示移动到那个点
					mPath.moveTo((float)xSmallGapVal, mfCoordBottom);
					// 表示画线到那个点
					mPath.lineTo((float)xSmallGapVal, mfCoordTop);
					// 表示闭环
					mPath.close();
					// 表示画线
					mCoordCanvas.drawPath(mPath, mDotteLinePaint);
				}
			}
		}
	}

	/**
	 * 画Y轴
	 */
	private void drawYCoord() {
		// 大坐标的高度
		float mYCoordHeight;
		// A non-zero unit in the bean selects the pressure label; a missing bean or unit 0 selects
		// kN.
		if(mLaBaGJInfo != null && mLaBaGJInfo.getNUnit() != 0){
			// 文字长度
			mfEasureText = mTextPaint.measureText("MPa");
			// 画文字值
			mCoordCanvas.drawText("Mpa",
					mfCoordLeft - mfEasureText / 2f,
					mfCoordTop - mfCoordTop / 6f, mTextPaint);
		}else{
			// 文字长度
			mfEasureText = mTextPaint.measureText("kN");
			// 画文字值
			mCoordCanvas.drawText("kN",
					mfCoordLeft - mfEasureText / 2f,
					mfCoordTop - mfCoordTop / 6f, mTextPaint);
		}

		// 画Y轴值--
		mCoordPaint.setColor(mContext.getResources().getColor(
				R.color.color_000000));
		mCoordCanvas.drawLine(mfCoordLeft, mfCoordTop, mfCoordLeft,
				mfCoordBottom, mCoordPaint);
		// 数据设定荷载
		float mDataSetHeZai;
		// The set load comes from the bean's string with any "kN" or "MPa" suffix removed. If the
		// rest is not a float, parsing throws and the curve is skipped.
		if (mLaBaGJInfo == null) {
			mDataSetHeZai = 100f;
		} else {
			mDataSetHeZai = Float.valueOf(mLaBaGJInfo.getStrSetHeZai().replace("kN", "").replace("MPa", ""));
		}
		// Rounds the axis maximum up to a multiple of 5, e.g. 23 → 23 % 5 = 3 → 23 + 2 = 25, while
		// 100 stays 100.
		if (mDataSetHeZai % 5 == 0) {
			mnMaxSetHeZai = (int) mDataSetHeZai;
		} else {
			mnMaxSetHeZai = (int) (mDataSetHeZai + (5 - (mDataSetHeZai % 5)));
		}
		// 大间隔
		mfBYGap = (mfCoordBottom - mfCoordTop) / 5.3f;
		// 小间隔
		mfSYGap = mfBYGap / 2f;
		// 实际Y轴坐标大小是按数据的设置荷载的大小而定的
		for (int i = 0; i < 5; i++) {
			// 大坐标的位置
			mYCoordHeight = mfBYGap * (i + 1);
			double mfYGapVal = mYCoordHeight - mfLineWidth / 2f;
			// 大坐标值
			String mStrCoordMarkVal = Math_LaBaCalculate.getInstance()
					.formatDate(
							mnMaxSetHeZai - (mnMaxSetHeZai / 5 * i));
			mfEasureText = mTextPaint.measureText(mStrCoordMarkVal);
			// 画文字值
			mCoordCanvas
					.drawText(mStrCoordMarkVal, mfCoordLeft - mfEasureText
							- mfCoordLeft / 4f, (float) (mfYGapVal), mTextPaint);
			mPath.reset();
			mPath.moveTo(mfCoordLeft, (float) (mfCoordBottom - mfYGapVal));
			mPath.lineTo(mfCoordRight, (float) (mfCoordBottom - mfYGapVal));
			mPath.close();
			mCoordCanvas.drawPath(mPath, mDotteLinePaint);

			// 画出小间隔
			for (int j = 0; j < 1; j++) {// 画中间那条
				// The single minor line sits half a big gap above each major level, midway between
				// two major lines.
				float smallmYGapVal = (mfCoordBottom - mfBYGap * i) - mfSYGap * (j + 1);
				mPath.reset();
				mPath.moveTo(mfCoordLeft, smallmYGapVal);
				mPath.lineTo(mfCoordRight, smallmYGapVal);
				mPath.close();
				mCoordCanvas.drawPath(mPath, mDotteLinePaint);
			}
		}
	}

	/**
	 * 画曲线
	 */
	private void drawMyLine() {
		// 坐标系圆角
		mXRadius = mfHeight / 170f;
		// Without a bean or sample bytes, only the grid stays on screen and the curve bitmap stays
		// empty.
		if (mLaBaGJInfo == null || mLaBaGJInfo.getBArrSaveTestNum() == null) {
			return;
		}
		byte[] mByteSaveUnitConv = mLaBaGJInfo.getBArrSaveTestNum();
		int i = 0;
		byte[] mByteStaSave = new byte[4];
		byte[] mByteEndSave = new byte[4];
		float mfStaSave = 0f, mfEndSave = 0f;
		int mnTestTimeScale = 1;// 变化系数，单片机采样速度不同数据特点不同
		float mMPaScale = 1f;// 计算Mpa数值的特征系数
		if (mLaBaGJInfo == null) {
			mnTestTimeScale = 4;
		} else {
			// The time scale says how many stored 4-byte samples form one drawing step. Only
			// version [1] varies it by curve length (1, 2, or MAXTIME[3]/75); all other versions
			// use 1.
			if (mLaBaGJInfo.getSFileVersion() == Const_LaBaPara.STR_FILE_VERSION[0]) {
				mnTestTimeScale = 1;
			} else if (mLaBaGJInfo.getSFileVersion() == Const_LaBaPara.STR_FILE_VERSION[1]) {
				if (mLaBaGJInfo.getNQuXianTime() <= Const_LaBaPara.INT_MEASURE_MAXTIME[0]) {
					mnTestTimeScale = 1;
				} else if (mLaBaGJInfo.getNQuXianTime() <= Const_LaBaPara.INT_MEASURE_MAXTIME[1]) {
					mnTestTimeScale = 2;
				} else {
					mnTestTimeScale = Const_LaBaPara.INT_MEASURE_MAXTIME[3] / 75;
				}
			}
		}
		// For these versions the kN readings are divided by the specimen area. A round specimen
		// ("$" or "φ" plus diameter) uses r²×3.145/1000, e.g. φ100 → 50²×3.145/1000 = 7.8625.
		if (mLaBaGJInfo.getSFileVersion() == Const_LaBaPara.STR_FILE_VERSION[3]
				|| (mLaBaGJInfo.getSFileVersion() == Const_LaBaPara.STR_FILE_VERSION[4] && mLaBaGJInfo
						.getNUnit() == 1)) {// 这两种版本需换算MPa
			if (mLaBaGJInfo.getNBlockSizeStr().contains("$")) {
				float a = Float.valueOf(mLaBaGJInfo.getNBlockSizeStr().replace(
						"$", "")) / 2f;
				double S = a * a * 3.145;// 抗折受力面积
				mMPaScale = (float) (S / 1000d);// 实际换算系数
			} else if (mLaBaGJInfo.getNBlockSizeStr().contains("φ")) {
				float a = Float.valueOf(mLaBaGJInfo.getNBlockSizeStr().replace(
						"φ", "")) / 2f;
				double S = a * a * 3.145;// 抗折受力面积
				mMPaScale = (float) (S / 1000d);// 实际换算系数
			} else {
				// A rectangular size "WxH" gives W×H/1000, e.g. "150x150" → 22.5. A string with no
				// "x" throws on the second index, and onDraw swallows that.
				String[] mStrArrBlockSize = mLaBaGJInfo.getNBlockSizeStr()
						.split("x");
				mMPaScale = (Float.valueOf(mStrArrBlockSize[0]) * Float
						.valueOf(mStrArrBlockSize[1])) / 1000f;// 实际换算系数
			}
		}
		// j only counts bytes. Each time it reaches a multiple of scale×4, step i takes the sample
		// at byte i×scale×4 and the next one at (i+1)×scale×4.
		for (int j = 1; j < mByteSaveUnitConv.length; j++) {
			if (j % (mnTestTimeScale * 4) == 0) {
				// Stops at saveProNum−1 steps, so the end sample of the last segment is still
				// within the stored count.
				if (i < mLaBaGJInfo.getNSaveProNum() - 1) {
					// 开始采样的数据
					System.arraycopy(mByteSaveUnitConv, i * mnTestTimeScale
							* 4, mByteStaSave, 0, mByteStaSave.length);
					// 结束采样的数据
					System.arraycopy(mByteSaveUnitConv,
							(i + 1) * mnTestTimeScale * 4, mByteEndSave, 0,
							mByteEndSave.length);
					// The decimal places come from the shared LaBaGJInfo instance, not from the
					// bean passed to setData. For example, 2 places turns a raw 12345 into 123.45.
					if (LaBaGJInfo.getInstance().getNXiaoShu() != 0) {
						mfStaSave = (float) Util_BytesTransUtil
								.getInstance().getInt(mByteStaSave)
								/ (float) Math.pow(10,
										LaBaGJInfo.getInstance()
												.getNXiaoShu());
						mfEndSave = (float) Util_BytesTransUtil
								.getInstance().getInt(mByteEndSave)
								/ (float) Math.pow(10,
										LaBaGJInfo.getInstance()
												.getNXiaoShu());
					} else if (mLaBaGJInfo.getSFileVersion() != Const_LaBaPara.STR_FILE_VERSION[3]
							&& mLaBaGJInfo.getSFileVersion() != Const_LaBaPara.STR_FILE_VERSION[4]) {
						mfStaSave = Util_BytesTransUtil.getInstance()
								.getInt(mByteStaSave);
						mfEndSave = Util_BytesTransUtil.getInstance()
								.getInt(mByteEndSave);
					} else {
						// The raw value is divided by 1000 and then by the area factor, e.g. raw
						// 50000 with factor 22.5 → 50/22.5 ≈ 2.22.
						mfStaSave = (float) Util_BytesTransUtil
								.getInstance().getInt(mByteStaSave)
								/ (float) Math.pow(10, 3d) / mMPaScale;
						mfEndSave = (float) Util_BytesTransUtil
								.getInstance().getInt(mByteEndSave)
								/ (float) Math.pow(10, 3d) / mMPaScale;
					}
					// 防止负数的情况出现
					if (mfStaSave < 0f) {
						mfStaSave = 0f;
					}
					if (mfEndSave < 0f) {
						mfEndSave = 0f;
					}
					// X: step i runs from (i+1) to (i+2) 150ths of the five big gaps, so 150 steps
					// fill the time axis. Y: the value over the rounded maximum scales five big
					// gaps up from the bottom, e.g. 10 of 25 → two big gaps. Values above the
					// maximum rise past the top grid line.
					mLineCanvas.drawLine((float) (mfCoordLeft
							+ (i + 1) * (mdBXGap * 5d) / 150d), mfCoordBottom
							- (mfStaSave / mnMaxSetHeZai) * (mfBYGap * 5f),
							(float) (mfCoordLeft + (i + 2)
									* (mdBXGap * 5d) / 150d), mfCoordBottom
									- (mfEndSave / mnMaxSetHeZai)
									* (mfBYGap * 5f), mLinePaint);
				}
				i++;
			}
		}
	}

	/**
	 * 画曲线
	 */
	private void drawLine() {
		// 坐标系圆角
		mXRadius = mfHeight / 170f;
		// Same decoding as drawMyLine, but it always steps one 4-byte sample at a time and applies
		// no area conversion.
		if (mLaBaGJInfo == null || mLaBaGJInfo.getBArrSaveTestNum() == null) {
			return;
		}
		byte[] mByteSaveUnitConv = mLaBaGJInfo.getBArrSaveTestNum();
		int i = 0;
		byte[] mByteStaSave = new byte[4];
		byte[] mByteEndSave = new byte[4];
		float mfStaSave = 0f, mfEndSave = 0f;
		for (int j = 1; j < mByteSaveUnitConv.length; j++) {
			if (j % 4 == 0) {
				if (i < mLaBaGJInfo.getNSaveProNum() - 1) {
					// 开始采样的数据
					System.arraycopy(mByteSaveUnitConv, i * 4, mByteStaSave, 0,
							mByteStaSave.length);
					// 结束采样的数据
					System.arraycopy(mByteSaveUnitConv, (i + 1) * 4,
							mByteEndSave, 0, mByteEndSave.length);
					if (LaBaGJInfo.getInstance().getNXiaoShu() != 0) {
						mfStaSave = (float) Util_BytesTransUtil.getInstance()
								.getInt(mByteStaSave)
								/ (float) Math.pow(10, LaBaGJInfo
										.getInstance().getNXiaoShu());
						mfEndSave = (float) Util_BytesTransUtil.getInstance()
								.getInt(mByteEndSave)
								/ (float) Math.pow(10, LaBaGJInfo
										.getInstance().getNXiaoShu());
					} else {
						mfStaSave = Util_BytesTransUtil.getInstance()
								.getInt(mByteStaSave);
						mfEndSave = Util_BytesTransUtil.getInstance().getInt(
								mByteEndSave);
					}
					// 防止负数的情况出现
					if (mfStaSave < 0f) {
						mfStaSave = 0f;
					}
					if (mfEndSave < 0f) {
						mfEndSave = 0f;
					}
					// The x divisor grows with curve time (75, 150 or 300 steps across the five
					// big gaps), so longer curves put more steps into each gap.
					float sum = 75f;
					if (mLaBaGJInfo.getNQuXianTime() <= Const_LaBaPara.INT_MEASURE_MAXTIME[0]) {
						sum = 75;
					} else if (mLaBaGJInfo.getNQuXianTime() <= Const_LaBaPara.INT_MEASURE_MAXTIME[1]) {
						sum = 150;
					} else {
						sum = 300;
					}
					mLineCanvas.drawLine((float) (mfCoordLeft + (i + 1) * (mdBXGap * 5d) / sum), mfCoordBottom
							- (mfStaSave / mnMaxSetHeZai) * (mfBYGap * 5f),
							(float) (mfCoordLeft + (i + 2)
									* (mdBXGap * 5d) / sum),
							mfCoordBottom - (mfEndSave / mnMaxSetHeZai)
									* (mfBYGap * 5f), mLinePaint);
				}
				i++;
				
			}
		}

	}

	/**
	 * 设置画笔
	 * 
	 * @param paint
	 * @param style
	 * @param strokeWidth
	 * @param textSize
	 * @param textColor
	 * @return
	 */
	public Paint setPaint(Paint paint, Paint.Style style, float strokeWidth,
			float textSize, int textColor) {
		// Configures and returns the same paint, so callers can chain the call.
		paint.setStyle(style);
		paint.setStrokeWidth(strokeWidth);
		paint.setAntiAlias(true);// 抗锯齿
		paint.setDither(true);// 用于防抖
		// A zero text size leaves the paint's existing text size unchanged.
		if (textSize != 0f) {
			paint.setTextSize(textSize);
		}
		paint.setColor(textColor);
		return paint;
	}

}
