/*
 * Plots the integer list from LouBanGJInfo.getnHouDuList as coloured dots on a chart whose
 * vertical range comes from getNSheJiHD, its two tolerances and getNMinHD/getNMaxHD. onDraw sizes
 * two offscreen bitmaps, one for axes and reference lines and one for dots. It clears both, runs
 * DrawYCoord, DrawXCoord and drawHouDu in that order, then copies both layers onto the view.
 * DrawYCoord sets the plot edges and vertical scale, and DrawXCoord sets the slot gap and start x,
 * all of which drawHouDu reads. A horizontal drag changes mfXScrollDistance so that a window of 20
 * slots can pan across longer lists.
 */
package hc.louban.ZView;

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
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import hc.R;
import hc.acommon.base.Base_Application;
import hc.louban.bean.LouBanGJInfo;

import java.lang.ref.SoftReference;
import java.util.List;

@SuppressLint("HandlerLeak")
public class Zview_SingleGJView extends View implements GestureDetector.OnGestureListener {

	/**
	 * Passes touch events to this class's listener callbacks, where only onScroll changes state.
	 */
	private GestureDetector mGestureDetector = null;// 所要处理的事件

	private Context m_appContext = null;
	private Base_Application mBase_Application = null;

	private LouBanGJInfo mlouBanGJInfo;
	private List<Integer> mXListData;

	private float mfWidth = 0;
	private float mfHeight = 0;
	private float mfLeft = 0;
	private float mfTop = 0;
	private float mfRight = 0;
	private float mfBottom = 0;
	private float mfXGapB = 0;
	private float mfYGapB = 0;
	private float mfYGapS = 0;
	/**
	 * Value units per major Y division, (mnZuoBiaoMax - mnZuoBiaoMin) / 5; for example min 80 and
	 * max 130 give 10.
	 */
	private float mfYInitialCal;
	private float mXRadius = 0;
	private float mfXPos = 0;
	private int mnXCoordMax;
	private int mnYCoordMax;
	
	/**
	 * X of the first slot's centre: left edge plus half a gap plus the scroll offset.
	 */
	private float mfXDesi;
	/**
	 * Never positive: 0 puts slot 1 at the left, and -(gap * (count - 20)) puts the last slot at
	 * the right.
	 */
	private float mfXScrollDistance;
	
	private float mfYHoudu = 0;
	private float mfEasureText = 0;
	
	private int mnImax;
	private int mnYHouduVal;
	
	private float mfSheJiHoudu = 0;
	private float mfDeviationPLine = 0;
	private float mfDeviationNLine = 0;

	private int mnZuoBiaoMin = 0;
	private int mnZuoBiaoMax = 0;

	private Paint mCoordPaint = null;
	private Paint mPointPaint = null;
	private Paint mTextPaint = null;

	private DashPathEffect m_Path50 = null;
	private Paint mRedDotteLinePaint = null;

	private Path mRedPath = null;
	private Path mBxPath = null;
	private Path mPath = null;

	private SoftReference<Bitmap> mCoordBitmap = null;
	private SoftReference<Bitmap> mPointBitmap = null;

	private Canvas mCoordCanvas = null;
	private Canvas mPointCanvas = null;

	@SuppressWarnings("unused")
	private boolean mbGridSetOn = false;
	/**
	 * Number of slots across the plot width; the slot gap is the width divided by this.
	 */
	private int maxPointNum = 20;

	public Zview_SingleGJView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.m_appContext = context;
		if (mGestureDetector == null) {
			mGestureDetector = new GestureDetector(context,this);
		}
		if (mBase_Application == null) {
			mBase_Application = Base_Application.getInstance();
		}
	}

	/**
	 * Resets the pan to the start; a null argument clears the stored info but skips the redraw.
	 */
	public void setData(final LouBanGJInfo louBanGJInfo) {

		this.mlouBanGJInfo = louBanGJInfo;
		if (this.mlouBanGJInfo == null) {
			return;
		}
		mfXScrollDistance = 0;
		invalidate();
	}

	/** 刷新数据包括scrollDistance */
	public void setDataAndScroll(final LouBanGJInfo louBanGJInfo) {

		this.mlouBanGJInfo = louBanGJInfo;
		if (this.mlouBanGJInfo == null) {
			return;
		}
		// Pans to the end of the list using the gap from the previous draw; before the first draw
		// mfXGapB is 0, so the offset stays 0. For example, 25 values with a 45 px gap give -225.
		mXListData = mlouBanGJInfo.getnHouDuList();
		mnXCoordMax = mXListData.size();
		if (mnXCoordMax > maxPointNum) {
			mfXScrollDistance = - (mfXGapB * (mnXCoordMax - maxPointNum));
		} else {
			mfXScrollDistance = 0;
		}
		invalidate();
	}

	@Override
	protected void onDetachedFromWindow() {

		// Recycling frees the pixel memory, and nulling the references makes onDraw build new
		// bitmaps and canvases if the view is drawn again.
		if (mCoordBitmap != null && !mCoordBitmap.get().isRecycled()) {
			mCoordBitmap.get().recycle();
			mCoordBitmap = null;
			mCoordCanvas = null;
		}

		if (mPointBitmap != null && !mPointBitmap.get().isRecycled()) {
			mPointBitmap.get().recycle();
			mPointBitmap = null;
			mPointCanvas = null;
		}

		super.onDetachedFromWindow();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {

		// Size is read on every draw, so the layers follow layout changes.
		mfWidth = getWidth();
		mfHeight = getHeight();
		if (mfWidth <= 0 || mfHeight <= 0) {
			return;
		}

		// Both layers are rebuilt whenever the view size changes. Paint sizes are fixed from the
		// height at first draw.
		if (mCoordCanvas == null) {
			mCoordCanvas = new Canvas();
			mCoordCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
		}
		// Makes a new bitmap when there is none, the soft reference was cleared or the size no
		// longer matches, then points the canvas at it.
		if (mCoordBitmap == null || mCoordBitmap.get() == null || mCoordBitmap.get().getWidth() != (int) mfWidth || mCoordBitmap.get().getHeight() != (int) mfHeight) {
			mCoordBitmap = new SoftReference<Bitmap>(Bitmap.createBitmap((int) mfWidth, (int) mfHeight, Bitmap.Config.ARGB_8888));
			mCoordCanvas.setBitmap(mCoordBitmap.get());
		}

		if (mPointCanvas == null) {
			mPointCanvas = new Canvas();
			mPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
		}
		if (mPointBitmap == null || mPointBitmap.get() == null || mPointBitmap.get().getWidth() != (int) mfWidth || mPointBitmap.get().getHeight() != (int) mfHeight) {
			mPointBitmap = new SoftReference<Bitmap>(Bitmap.createBitmap((int) mfWidth, (int) mfHeight, Bitmap.Config.ARGB_8888));
			mPointCanvas.setBitmap(mPointBitmap.get());
		}

		if (mCoordPaint == null) {
			mCoordPaint = new Paint();
			// Sizes scale with height; at 600 px this gives a 2.5 px stroke and 20 px text.
			SetPaint(mCoordPaint, Paint.Style.STROKE, mfHeight / 240, mfHeight / 30);
		}
		
		if (mTextPaint == null) {
			mTextPaint = new Paint();
			SetPaint(mTextPaint, Paint.Style.FILL, mfHeight / 2, mfHeight / 30);
		}
		
		if (mPointPaint == null) {
			mPointPaint = new Paint();
			SetPaint(mPointPaint, Paint.Style.FILL, mfHeight / 500, mfHeight / 30);
		}

		if (m_Path50 == null) {
			// Dashes 8 px on and 17 px off, with phase 1.
			m_Path50 = new DashPathEffect(new float[] { 8, 17 }, 1);
		}
		
		if (mRedDotteLinePaint == null) {
			mRedDotteLinePaint = new Paint();
			SetPaint(mRedDotteLinePaint, Paint.Style.STROKE, mfHeight / 200, mfHeight / 30);
			mRedDotteLinePaint.setPathEffect(m_Path50);
		}
		
		if (mPath == null) {
			mPath = new Path();
		}
		if (mBxPath == null) {
			mBxPath = new Path();
		}
		if (mRedPath == null) {
			mRedPath = new Path();
		}

		// Dot radius, for example 7.5 px at a height of 600.
		mXRadius = mfHeight / 80;

		// The layers are reused between frames, so they must be cleared before redrawing.
		mCoordCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
		mPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
		// 绘制曲线
		DrawFcView();
		// 刷新
		canvas.drawBitmap(mCoordBitmap.get(), 0, 0, mCoordPaint);
		canvas.drawBitmap(mPointBitmap.get(), 0, 0, mPointPaint);
		
		super.onDraw(canvas);
	}

	/**
	 * 执行绘图方法
	 */
	private void DrawFcView() {

		// 获取数据
		if (mlouBanGJInfo != null) {
			// Re-reads the list each draw; with null info the previous list is kept, but drawHouDu
			// then returns early.
			mXListData = mlouBanGJInfo.getnHouDuList();
		}
		// Order matters: Y sets edges and scale, X sets gap and start position, and the dots use
		// both.
		DrawYCoord(); // Y轴 
		DrawXCoord(); // X轴 
		drawHouDu();
	}

	/**
	 * 绘制FC图表的每一个点
	 */
	private void drawHouDu() {

		if (mXListData == null || mlouBanGJInfo == null) {
			return;
		}
		
		
		mfYHoudu = 0;
		mnYHouduVal = 0;
	    for(int i = 0; i < mXListData.size(); i++){
	    	mnYHouduVal = mXListData.get(i).intValue();
			// Maps a value to y as top + (max - value) / unitsPerDivision * divisionHeight; with
			// max 130, 10 units, a 100 px division and top 30, a value of 110 lands at 230.
			mfYHoudu = mfTop + ((float) (mnZuoBiaoMax - mnYHouduVal) / mfYInitialCal)* mfYGapB;
			mfXPos = mfXDesi + i * mfXGapB;
			//判断不在界面时无需绘制
			if (mfXPos<mfLeft || mfXPos>mfRight) {
				continue;
			}
			
			// Red below design minus the negative tolerance, blue above design plus the positive
			// tolerance, grey otherwise.
			if (mlouBanGJInfo.getNSheJiHD() - mlouBanGJInfo.getNFuPianCha() > mnYHouduVal) {
				mPointPaint.setColor(Color.RED);
			} else if (mlouBanGJInfo.getNZhengPianCha()
					+ mlouBanGJInfo.getNSheJiHD() < mnYHouduVal) {
				mPointPaint.setColor(Color.BLUE);

			} else {
				mPointPaint.setColor(m_appContext.getResources().getColor(R.color.color_333333));
			}
			mPointCanvas.drawCircle( mfXPos , mfYHoudu,mXRadius,mPointPaint); // 绘制实线上的所有点
	    }
	}

	/**
	 * 绘制X轴坐标
	 */
	private void DrawXCoord() {

		// For example, left 50 and right 950 give a 45 px gap.
		mfXGapB = (mfRight - mfLeft) / maxPointNum;
		// 设置X轴坐标最大值
		if (mXListData != null && mXListData.size() > maxPointNum) {
			mnXCoordMax = mXListData.size();
		} else {
			mnXCoordMax = maxPointNum;
		}
		mfXDesi = mfLeft + mfXGapB / 2 + mfXScrollDistance;
		// 绘制X轴
		mCoordCanvas.drawLine(mfLeft, mfBottom, mfRight,mfBottom, mCoordPaint);
		for (int i = 0; i < mnXCoordMax; i++) {
			// Draws only ticks inside the plot, labelled from 1.
			if (mfXGapB * i +mfXDesi>=mfLeft && mfXGapB * i +mfXDesi<=mfRight) {
				mCoordCanvas.drawLine(mfXGapB * i +mfXDesi, mfBottom, mfXGapB * i+mfXDesi, mfBottom - mfHeight / 50,mCoordPaint);
				mfEasureText = mTextPaint.measureText(String.valueOf(i + 1));
				mCoordCanvas.drawText(String.valueOf(i + 1),mfXGapB * i + mfXDesi - mfEasureText / 2,
						mfBottom + mfHeight / 28, mTextPaint);
			}
			
		}

	}

	/**
	 * 绘制Y轴坐标
	 */
	private void DrawYCoord() {

		// Plot margins as fractions of the view size.
		mfLeft = mfWidth / 17;
		mfTop = mfHeight / 20;
		mfRight = mfWidth - mfWidth / 12;
		mfBottom = mfHeight - mfHeight / 26;
		mnZuoBiaoMin = 0;
		mnZuoBiaoMax = 0;
		mfYInitialCal = 0;

		mCoordPaint.setColor(m_appContext.getResources().getColor(R.color.color_000000));
		mCoordCanvas.drawLine(mfLeft,mfTop, mfLeft, mfBottom, mCoordPaint);

		if (mlouBanGJInfo != null) {
			// 坐标轴最小值
			if ( mlouBanGJInfo.getNSheJiHD() - mlouBanGJInfo.getNFuPianCha() < mlouBanGJInfo.getNMinHD()) {
				if ((mlouBanGJInfo.getNSheJiHD() - mlouBanGJInfo.getNFuPianCha()) % 10 == 0) {
					mnZuoBiaoMin = mlouBanGJInfo.getNSheJiHD() - mlouBanGJInfo.getNFuPianCha() - 10;
				} else {
					mnZuoBiaoMin = mlouBanGJInfo.getNSheJiHD() - mlouBanGJInfo.getNFuPianCha()- (mlouBanGJInfo.getNSheJiHD() - mlouBanGJInfo.getNFuPianCha())% 10;
				}
			} else {
				if (mlouBanGJInfo.getNMinHD() % 10 == 0) {
					mnZuoBiaoMin = mlouBanGJInfo.getNMinHD() - 10;
				} else {
					mnZuoBiaoMin = mlouBanGJInfo.getNMinHD()- mlouBanGJInfo.getNMinHD() % 10;
				}
			}
			// 没有测试数据时按设计厚度下偏差确定最小值
			if (mlouBanGJInfo.getBArrTestData() == null || mlouBanGJInfo.getBArrTestData().length == 0) {
				mnZuoBiaoMin = mlouBanGJInfo.getNSheJiHD() - mlouBanGJInfo.getNFuPianCha() - 10;
			}
			// Keeps the axis from starting below 0.
			if (mnZuoBiaoMin < 0) {
				mnZuoBiaoMin = 0;
			}
			// 坐标轴最大值
			if (mlouBanGJInfo.getNSheJiHD() + mlouBanGJInfo.getNZhengPianCha() > mlouBanGJInfo.getNMaxHD()) {
				if ((mlouBanGJInfo.getNSheJiHD()+ mlouBanGJInfo.getNZhengPianCha()) % 10 == 0) {
					mnZuoBiaoMax = mlouBanGJInfo.getNSheJiHD() + mlouBanGJInfo.getNZhengPianCha() + 10;
				} else {
					mnZuoBiaoMax = mlouBanGJInfo.getNSheJiHD() + mlouBanGJInfo.getNZhengPianCha()+ 10 - (mlouBanGJInfo.getNSheJiHD() + mlouBanGJInfo.getNZhengPianCha())% 10;
				}
			} else {
				if (mlouBanGJInfo.getNMaxHD() % 10 == 0) {
					mnZuoBiaoMax = mlouBanGJInfo.getNMaxHD() + 10;
				} else {
					mnZuoBiaoMax = mlouBanGJInfo.getNMaxHD()+ 10 - mlouBanGJInfo.getNMaxHD() % 10;
				}
			}

		}

		// 绘制Y轴
		mnImax = 5;

		mfYGapB = (mfBottom - mfTop) / mnImax;
		mfYGapS = mfYGapB / 5;
		mfDeviationPLine = 0;
		mfDeviationNLine = 0;
		// A float division keeps fractional steps; for example a range of 53 gives 10.6 per
		// division.
		mfYInitialCal = (float) (mnZuoBiaoMax - mnZuoBiaoMin) / mnImax;

		mCoordPaint.setColor(m_appContext.getResources().getColor(R.color.color_000000));

		// 绘制Y轴坐标
		for (int i = 0; i <= mnImax; i++) {
			// 大点
			mCoordCanvas.drawLine(mfLeft, mfTop + mfYGapB * i, mfWidth / 24,mfTop + mfYGapB * i, mCoordPaint);
			mfEasureText = mTextPaint.measureText(String.valueOf(mnZuoBiaoMax - (int) mfYInitialCal * i));
			mCoordCanvas.drawText(String.valueOf((int) (mnZuoBiaoMax - mfYInitialCal * i)), mfWidth / 28 - mfEasureText, mfTop + mfYGapB * i + mfHeight/104, mTextPaint);
			// 小点
			if (i < mnImax) {
				// Four minor ticks divide each major division into five.
				for (int j = 1; j < 5; j++) {
					mCoordCanvas.drawLine(mfLeft, mfYGapB * i + mfTop + mfYGapS * j, mfWidth / 20,mfYGapS * j + (mfTop + mfYGapB * i), mCoordPaint);
				}
			}
		}

		if (mlouBanGJInfo != null) { // 设计厚度
			// Same value-to-y mapping as the dots, applied to the design value.
			mfSheJiHoudu = mfTop + ((float) (mnZuoBiaoMax - mlouBanGJInfo.getNSheJiHD()) / mfYInitialCal)* mfYGapB;
			// 正合理偏差
			if (mlouBanGJInfo.getNSheJiHD() + mlouBanGJInfo.getNZhengPianCha() > 0) {
				mfDeviationPLine = mfTop+ ((float) (mnZuoBiaoMax- (mlouBanGJInfo.getNSheJiHD() + mlouBanGJInfo.getNZhengPianCha())) / mfYInitialCal)* mfYGapB;
			}
			// 负合理偏差
			if (mlouBanGJInfo.getNSheJiHD() - mlouBanGJInfo.getNFuPianCha() > 0) {
				mfDeviationNLine = mfTop+ ((float) (mnZuoBiaoMax- (mlouBanGJInfo.getNSheJiHD() - mlouBanGJInfo.getNFuPianCha())) / mfYInitialCal)* mfYGapB;
			}
		}

		mRedDotteLinePaint.setColor(m_appContext.getResources().getColor(R.color.color_FF0505));
		// A fixed 2 px stroke replaces the height-based width set in SetPaint.
		mRedDotteLinePaint.setStrokeWidth(2);
		mRedPath.reset();
		mRedPath.moveTo(mfLeft, mfSheJiHoudu);
		mRedPath.lineTo(mfRight, mfSheJiHoudu);
		mCoordCanvas.drawPath(mRedPath, mRedDotteLinePaint);

		// The shared text paint is enlarged and turned red for the design label, then reset at the
		// end of this method so DrawXCoord labels use the normal size and colour.
		mTextPaint.setTextSize(mfHeight / 19);
		mTextPaint.setColor(m_appContext.getResources().getColor(R.color.color_FF0505));
		if(mlouBanGJInfo != null){
			mCoordCanvas.drawText(String.valueOf(mlouBanGJInfo.getNSheJiHD()),
					mfRight + mfWidth / 80, mfSheJiHoudu + mfHeight / 50,mTextPaint);
		}

		mRedDotteLinePaint.setColor(m_appContext.getResources().getColor(R.color.color_55FF0505));
		mRedDotteLinePaint.setStrokeWidth(2);
		mTextPaint.setColor(m_appContext.getResources().getColor(R.color.color_55FF0505));
		mTextPaint.setTextSize(mfHeight / 20);
		// A y of 0 means the line was not computed.
		if (mfDeviationPLine > 0) {
			mRedPath.reset();
			mRedPath.moveTo(mfLeft, mfDeviationPLine);
			mRedPath.lineTo(mfRight, mfDeviationPLine);
			mCoordCanvas.drawPath(mRedPath, mRedDotteLinePaint);
		}
		if (mfDeviationNLine > 0) {
			mRedPath.reset();
			mRedPath.moveTo(mfLeft, mfDeviationNLine);
			mRedPath.lineTo(mfRight, mfDeviationNLine);
			mCoordCanvas.drawPath(mRedPath, mRedDotteLinePaint);
		}
		// Restores the standard text size and colour for later drawing.
		mTextPaint.setTextSize(mfHeight / 30);
		mTextPaint.setColor(m_appContext.getResources().getColor(R.color.color_000000));
	}

	/** 设置画笔属性 */
	public Paint SetPaint(Paint paint, Paint.Style style, float Stroke, float TextSize) {

		paint.setStyle(style);
		paint.setStrokeWidth(Stroke);
		paint.setAntiAlias(true);
		paint.setDither(true);
		// A text size of 0 keeps the paint's current size.
		if (TextSize != 0) {
			paint.setTextSize(TextSize);
		}
		// Every paint starts with the same grey; callers recolour it later as needed.
		paint.setColor(m_appContext.getResources().getColor(R.color.color_333333));
		return paint;
	}
	
	
	@Override  
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		// Returns the detector's result; because onDown returns true, the detector keeps receiving
		// the move events that produce onScroll.
		return mGestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
		//长按屏幕
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
			
		// distanceX is positive when the finger moves left, so subtracting it moves content with
		// the finger. The offset is clamped to [-(gap * (count - 20)), 0]; for example, 25 slots
		// with a 45 px gap give [-225, 0]. Lists of 20 or fewer slots do not pan.
		if (mnXCoordMax > maxPointNum && mfXScrollDistance - distanceX >0) {
			if (mfXScrollDistance - distanceX>=0) {//最右侧
				mfXScrollDistance = 0;
			}else {
				mfXScrollDistance -= distanceX;
			}
		}else if (mnXCoordMax > maxPointNum && mfXScrollDistance - distanceX <=0) {
			if (mfXScrollDistance - distanceX<=-(mfXGapB * (mnXCoordMax - maxPointNum))) {//最左侧
				mfXScrollDistance = -(mfXGapB * (mnXCoordMax - maxPointNum));
			}else {
				mfXScrollDistance -= distanceX;
			}
		}
		// Redraws on every scroll event, even when the offset did not change.
		invalidate();
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
		//手指轻触屏幕一段时间
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		//手指轻触松开
		return true;
	}
}
