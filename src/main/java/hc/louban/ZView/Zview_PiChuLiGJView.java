/*
 * Draws a scrollable scatter chart of thickness readings into two offscreen bitmaps and copies
 * both onto the view's canvas on each draw. Each LouBanGJInfo in the list given to setData becomes
 * one group of points, placed one column per reading and numbered on from the groups before it.
 * Each group gets a grey divider after its last column and red dashed lines for its design value
 * and deviation limits. Axis bounds and the column count come from the shared Bean_LoadGJInfo
 * instance. DrawYCoord, DrawXCoord and drawHouDu must run in that order, because each reads plot
 * edges, gaps or scale fields set by the one before. Horizontal drags move every column through
 * mfXScrollDistance.
 */
package hc.louban.ZView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import hc.louban.bean.Bean_LoadGJInfo;
import hc.louban.bean.LouBanGJInfo;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class Zview_PiChuLiGJView extends View implements GestureDetector.OnGestureListener {
	
	private GestureDetector mGestureDetector;
	private Context m_appContext;
	private Base_Application mBase_Application;
	
	private float mfWidth;
	private float mfHeight;
	private float mfLeft;
	private float mfTop;
	private float mfRight;
	private float mfBottom;
	private float mfXGapB;
	private float mfYGapB;
	private float mfYGapS;
	private float mXRadius;
	private float mfXPos;
	private float mfYHoudu;
	private float mfEasureText;
	private float mfSheJiHoudu;
	private float mfYInitialCal; // y轴的间隔值
	private float mfDeviationPLine; // 正偏差距离
	private float mfDeviationNLine; // 负偏差距离

	private int mnZuoBiaoMin;
	private int mnZuoBiaoMax;
	private Paint mCoordPaint; // 坐标bitmap画笔
	private Paint mPointPaint; // 点bitmap画笔
	private Paint mTextPaint; // 坐标底部文字画笔
	private Paint mRedDotteLinePaint; // 红色的虚线
	private Path mRedPath; // 线条
	private int mnYHouduVal; // 点对应的y坐标值

	/**
	 * Soft references let the bitmaps be reclaimed under memory pressure; onDraw checks get() for
	 * null and builds a new bitmap when that happens.
	 */
	private SoftReference<Bitmap> mCoordBitmap; // 坐标的bitmap
	private SoftReference<Bitmap> mPointBitmap; // 点的bitmap
	private Canvas mCoordCanvas; // 坐标的canvas
	private Canvas mPointCanvas; // 点的canvas

	/**
	 * X position of the divider drawn after the group just plotted, half a column past its last
	 * point.
	 */
	private float mfGJLinePos;
	float mfStartHDPos;
	float mfEndHDPos;
	/**
	 * Horizontal scroll offset in pixels, added to every column position; onScroll keeps it at 0
	 * or below.
	 */
	private float mfXScrollDistance;
	/**
	 * X of column 0 after scrolling: half a column right of the left edge, plus the scroll offset.
	 */
	private float mfXDesi;
	private int mnImax; // y轴的真实i值
	private int mnXCoordMax; // x坐标最大值
	/**
	 * Count of points in the groups already plotted in this pass, so each group's columns continue
	 * the numbering of the ones before it.
	 */
	int mnBefHDIndex;
	
	private List<Integer> mXListData; // 数据
	private ArrayList<LouBanGJInfo> m_ListAllGJ; // 数据及所有待处理高度
	private LouBanGJInfo mLouBanGJInfo; // 待处理高度

	
	/**
	 * 构造函数
	 */
	public Zview_PiChuLiGJView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mfWidth = 0;
		mfHeight = 0;
		this.mfLeft = 0;
		this.mfTop = 0;
		this.mfRight = 0;
		this.mfBottom = 0;
		this.mfXGapB = 0;
		this.mfYGapB = 0;
		this.mfYGapS = 0;
		this.mXRadius = 0;
		this.mfXPos = 0;
		this.mfYHoudu = 0;
		this.mfEasureText = 0;
		this.mfSheJiHoudu = 0;
		this.mfYInitialCal = 0;
		this.mfDeviationPLine = 0;
		this.mfDeviationNLine = 0;
		this.mnZuoBiaoMin = 0;
		this.mnZuoBiaoMax = 0;
		mCoordPaint = null;
		mPointPaint = null;
		mTextPaint = null;
		mRedDotteLinePaint = null;
		mRedPath = null;
		mCoordBitmap = null;
		mPointBitmap = null;
		mCoordCanvas = null;
		mPointCanvas = null;
		mfStartHDPos = 0;
		mfEndHDPos = 0;
		mnBefHDIndex = 0;
		
		this.m_appContext = context;
		// The view registers itself as the gesture listener, so onScroll and the other callbacks
		// below receive the drag events passed on by onTouchEvent.
		if(mGestureDetector == null){
			mGestureDetector = new GestureDetector(context, this);
		}
		if(mBase_Application == null){
			mBase_Application = Base_Application.getInstance();
		}
	}

	/**
	 * 设置数据并重绘
	 */
	public void setData(ArrayList<LouBanGJInfo> listAllGJ) {
		// The reference is stored as given, so later changes to the list show up on the next
		// redraw; a null list returns without invalidating, and drawHouDu then draws no points.
		m_ListAllGJ = listAllGJ;
		
		if(m_ListAllGJ == null){
			return;
		}
		invalidate();
	}
	
	/**
	 * 界面将要切换时销毁bitmap
	 */
	@Override
	protected void onDetachedFromWindow() {
		// Recycling the bitmaps and clearing both the references and the canvases makes onDraw
		// create fresh ones if the view is attached again.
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

	/**
	 * view画图方法
	 */
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		// 获取View可用的宽和高
		mfWidth = getWidth();
		mfHeight = getHeight();
		if (mfWidth <= 0 || mfHeight <= 0) {
			return;
		}

		// 坐标bitmap及canvas
		if (mCoordCanvas == null) {
			// Each canvas is created once and then reused; a new bitmap is attached to it through
			// setBitmap.
			mCoordCanvas = new Canvas();
			mCoordCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
		}
		if (mCoordBitmap == null || mCoordBitmap.get() == null || mCoordBitmap.get().getWidth() != (int) mfWidth || mCoordBitmap.get().getHeight() != (int) mfHeight) {
			// The bitmap is rebuilt whenever the view size changes.
			mCoordBitmap = new SoftReference<Bitmap>(Bitmap.createBitmap((int) mfWidth, (int) mfHeight, Bitmap.Config.ARGB_8888));
			mCoordCanvas.setBitmap(mCoordBitmap.get());
		}

		// 点bitmap及canvas
		if (mPointCanvas == null) {
			mPointCanvas = new Canvas();
			mPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
		}
		// Like the coordinate bitmap, this one is also replaced when its soft reference has been
		// cleared.
		if (mPointBitmap == null || mPointBitmap.get() == null || mPointBitmap.get().getWidth() != (int) mfWidth || mPointBitmap.get().getHeight() != (int) mfHeight) {
			mPointBitmap = new SoftReference<Bitmap>(Bitmap.createBitmap((int) mfWidth, (int) mfHeight, Bitmap.Config.ARGB_8888));
			mPointCanvas.setBitmap(mPointBitmap.get());
		}

		// 坐标bitmap画笔设置
		if (mCoordPaint == null) {
			mCoordPaint = new Paint();
			// Stroke width and text size are scaled from the height seen on the first draw, and
			// they are kept as they are if the view is resized later.
			SetPaint(mCoordPaint, Paint.Style.STROKE, mfHeight / 240, mfHeight / 30);
		}

		// 坐标底部文字画笔设置
		if (mTextPaint == null) {
			mTextPaint = new Paint();
			SetPaint(mTextPaint, Paint.Style.FILL, mfHeight / 2, mfHeight / 30);
		}

		// 点画笔设置
		if (mPointPaint == null) {
			mPointPaint = new Paint();
			SetPaint(mPointPaint, Paint.Style.FILL, mfHeight / 500, mfHeight / 30);
		}

		// 红色的虚线画笔
		if (mRedDotteLinePaint == null) {
			mRedDotteLinePaint = new Paint();
			SetPaint(mRedDotteLinePaint, Paint.Style.STROKE, mfHeight / 200, mfHeight / 30);
			mRedDotteLinePaint.setPathEffect(new DashPathEffect(new float[] { 6, 10 }, 1));
		}

		// 线条
		if (mRedPath == null)
			mRedPath = new Path();

		// The point radius is recalculated on every draw, so it follows the current height.
		mXRadius = mfHeight / 80;
		
		// 清空画布
		mCoordCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
		mPointCanvas.drawColor(0, PorterDuff.Mode.CLEAR);

		// Both bitmaps were cleared just above, so every frame is redrawn from scratch with the
		// current scroll offset and data.
		DrawFcView();
		
		// The coordinate layer is drawn first, so the points end up on top of the axes, dividers
		// and dashed lines.
		canvas.drawBitmap(mCoordBitmap.get(), 0, 0, mCoordPaint);
		canvas.drawBitmap(mPointBitmap.get(), 0, 0, mPointPaint);
		
		super.onDraw(canvas);
	}

	/**
	 * 画 view
	 */
	private void DrawFcView() {
		// 1、绘制Y轴
		DrawYCoord();
		// 2、绘制X轴，及坐标点
		DrawXCoord();

		// 3、绘制厚度点
		drawHouDu();
	}
	
	/**
	 * 绘制厚度点
	 */
	private void drawHouDu() {
		// Reset on every pass; without this, the columns would keep moving right with each redraw.
		this.mnBefHDIndex = 0;
		// 数据尚未设置时不绘制
		if(m_ListAllGJ == null){
			return;
		}
		for(int i = 0; i < m_ListAllGJ.size(); i++){
			mLouBanGJInfo = m_ListAllGJ.get(i);
			// A skipped group does not advance mnBefHDIndex, so the next group takes its columns.
			if(mLouBanGJInfo == null || mLouBanGJInfo.getnHouDuList() == null){
				continue;
			}
			
			// 获取数据
			mXListData = m_ListAllGJ.get(i).getnHouDuList();

			// The first group's lines start at the plot's left edge. Each later group starts at
			// the previous divider. Example: with left 40, gap 50 and scroll 0, mfXDesi is 65; a
			// first group of 3 points sits at 65, 115 and 165, and the second group starts at 65 +
			// 2·50 + 25 = 190.
			if(mnBefHDIndex == 0){
				this.mfStartHDPos = this.mfLeft;
			}else{
				this.mfStartHDPos = mfXDesi + (mnBefHDIndex - 1) * mfXGapB + mfXGapB / 2;
			}
			// The group ends half a column past its last point, and both ends are then clamped to
			// the plot area so scrolled-off parts are cut off.
			this.mfEndHDPos = mfXDesi + (mnBefHDIndex + mXListData.size() - 1) * mfXGapB + mfXGapB / 2;
			
			if(this.mfStartHDPos < this.mfLeft){
				this.mfStartHDPos = this.mfLeft;
			}
			
			if(this.mfEndHDPos > this.mfRight){
				this.mfEndHDPos = this.mfRight;
			}
			
			if(this.mfStartHDPos < this.mfEndHDPos){
				drawPanDingLine(mfStartHDPos, mfEndHDPos); // 画判定线
			}
			
			mnYHouduVal = 0; // 厚度值
			mfYHoudu = 0; // y坐标位置
			// 画数据
			for (int j = 0; j < mXListData.size(); j++) {
				// 计算X轴和Y轴
				mnYHouduVal = mXListData.get(j);
				// Maps a value to pixels by counting steps below mnZuoBiaoMax. Example: max 90,
				// step 10, top 50, gap 100 and value 70 give (90−70)/10·100 + 50 = 250.
				mfYHoudu = (mnZuoBiaoMax - mnYHouduVal) / mfYInitialCal * mfYGapB + mfTop;
				mfXPos = mfXDesi + (mnBefHDIndex + j) * mfXGapB;
				
				// Only the x position is tested, so points scrolled out of the plot are skipped,
				// while values outside the axis range still draw above or below it.
				if(mfXPos >= this.mfLeft && mfXPos <= this.mfRight){
					// 点
					mPointPaint.setColor(m_appContext.getResources().getColor(R.color.color_333333));
					mPointCanvas.drawCircle(mfXPos, mfYHoudu, mXRadius, mPointPaint);
				}
			}
			
			// A divider follows every group, including the last, at the same x that the next
			// group's start is computed from.
			mnBefHDIndex = mnBefHDIndex + mXListData.size();
			mfGJLinePos = mfXDesi + (mnBefHDIndex - 1) * mfXGapB + mfXGapB / 2;
			
			if(mfGJLinePos >= this.mfLeft && mfGJLinePos <= this.mfRight){
				// 画隔开高度的线
				mCoordPaint.setColor(m_appContext.getResources().getColor(R.color.color_979797));
				mCoordCanvas.drawLine(mfGJLinePos, this.mfTop , mfGJLinePos, this.mfBottom , mCoordPaint);
			}
		}
	}
	
	/**
	 * 画判定线
	 */
	private void drawPanDingLine(float mfStartXPos, float mfEndXPos) {
		// Results are y pixel positions; a deviation line that is not computed stays 0 and is
		// skipped below.
		mfDeviationPLine = 0;
		mfDeviationNLine = 0;
		mfSheJiHoudu = 0;
		
		// mLouBanGJInfo is the group that drawHouDu set just before this call, so this method
		// depends on being called from inside that loop.
		mfSheJiHoudu = (mnZuoBiaoMax - mLouBanGJInfo.getNSheJiHD()) / mfYInitialCal * mfYGapB + mfTop;
		
		// The upper limit line is computed only when design plus positive deviation is above 0,
		// and the lower only when design minus negative deviation is above 0.
		if(mLouBanGJInfo.getNSheJiHD() + mLouBanGJInfo.getNZhengPianCha() > 0){
			mfDeviationPLine = (mnZuoBiaoMax - (mLouBanGJInfo.getNSheJiHD() + mLouBanGJInfo.getNZhengPianCha())) / mfYInitialCal * mfYGapB + mfTop;
		}
		
		if(mLouBanGJInfo.getNSheJiHD() - mLouBanGJInfo.getNFuPianCha() > 0){
			mfDeviationNLine = (mnZuoBiaoMax - (mLouBanGJInfo.getNSheJiHD() - mLouBanGJInfo.getNFuPianCha())) / mfYInitialCal * mfYGapB + mfTop;
		}
		
		mRedDotteLinePaint.setColor(m_appContext.getResources().getColor(R.color.color_FF0505));
		mRedPath.reset();
		mRedPath.moveTo(mfStartXPos, mfSheJiHoudu);
		mRedPath.lineTo(mfEndXPos, mfSheJiHoudu);
		mCoordCanvas.drawPath(mRedPath, mRedDotteLinePaint);

		// 画判定
		mRedDotteLinePaint.setColor(m_appContext.getResources().getColor(R.color.color_55FF0505));
		// 绘制偏差正区间
		if(mfDeviationPLine > 0){
			// The deviation lines read the fields mfStartHDPos and mfEndHDPos, which hold the same
			// values as the arguments at the call in drawHouDu.
			mRedPath.reset();
			mRedPath.moveTo(mfStartHDPos, mfDeviationPLine);
			mRedPath.lineTo(mfEndHDPos, mfDeviationPLine);
			mCoordCanvas.drawPath(mRedPath, mRedDotteLinePaint);
		}
		
		// 绘制偏差负区间
		if(mfDeviationNLine > 0){
			mRedPath.reset();
			mRedPath.moveTo(mfStartHDPos, mfDeviationNLine);
			mRedPath.lineTo(mfEndHDPos, mfDeviationNLine);
			mCoordCanvas.drawPath(mRedPath, mRedDotteLinePaint);
		}
	}
	
	/**
	 * 绘制X轴
	 */
	private void DrawXCoord() {
		
		// The plot width is split into ten columns, so ten readings fit in view and any further
		// ones are reached by scrolling.
		this.mfXGapB = (this.mfRight - this.mfLeft) / 10;
		
		// There are always at least 10 columns. More than 10 come from nCeDianAllNum, and only
		// then does onScroll allow scrolling.
		if(Bean_LoadGJInfo.getInstance().nCeDianAllNum <= 10){
			this.mnXCoordMax = 10;
		}else{
			this.mnXCoordMax = Bean_LoadGJInfo.getInstance().nCeDianAllNum;
		}
		
		// This depends on mfLeft and mfRight, which DrawYCoord has just set for this frame.
		mfXDesi = this.mfLeft + mfXGapB / 2 + mfXScrollDistance;
		
		// 画底部下面的线
		mCoordCanvas.drawLine(this.mfLeft, this.mfBottom, this.mfRight, this.mfBottom, mCoordPaint);
		// 画X轴坐标点
		for (int i = 0; i < this.mnXCoordMax; i++) {
			// Columns scrolled outside the plot get no tick or label; each label is the 1-based
			// column number, centred on its tick.
			if(mfXGapB * i + mfXDesi >= this.mfLeft && mfXGapB * i + mfXDesi <= this.mfRight){
				// 画刻度线
				mCoordCanvas.drawLine(mfXGapB * i + mfXDesi, this.mfBottom, mfXGapB
						* i + mfXDesi, mfBottom - mfHeight / 50, mCoordPaint);
				mfEasureText = mTextPaint.measureText(String.valueOf(i+1));
				mCoordCanvas.drawText(String.valueOf(i+1), mfXGapB * i + mfXDesi
						- mfEasureText / 2, mfBottom + mfHeight / 28, mTextPaint);
			}
		}
	}

	/**
	 * 绘制Y轴
	 */
	private void DrawYCoord() {
		// Y坐标起始位置
		mfLeft = mfWidth / 17;
		// Margins are fixed fractions of the view size; for example, a width of 1530 gives a left
		// edge at 90 and a right edge at 1360.
		mfTop = mfHeight / 14;
		mfRight = mfWidth - mfWidth / 9;
		mfBottom = mfHeight - mfHeight / 26;
		
		mnZuoBiaoMin = 0;
        mnZuoBiaoMax = 0;
        mfYInitialCal = 0;
        mnImax = 0;
        
		// The right and top borders are drawn in grey. The paint is then set back to black, with
		// its stroke and text size restored, for the axis and ticks.
		mCoordPaint.setColor(m_appContext.getResources().getColor(R.color.color_979797));
		// 画 顶部右面的 线
		mCoordCanvas.drawLine(mfRight, mfTop, mfRight, mfBottom, mCoordPaint);
		mCoordCanvas.drawLine(mfLeft, mfTop, mfRight, mfTop, mCoordPaint);
		
		mCoordPaint.setTextSize(mfHeight / 30);
		mCoordPaint.setStyle(Paint.Style.STROKE);
		mCoordPaint.setStrokeWidth(mfHeight / 240);
		mCoordPaint.setColor(m_appContext.getResources().getColor(R.color.color_000000));

		// 画Y轴的线
		mCoordCanvas.drawLine(mfLeft, mfTop, mfLeft, mfBottom, mCoordPaint);
		
        // The lower bound comes from the smaller of the two minimums, rounded down to a multiple
        // of 10; an exact multiple drops one more step (40 gives 30, 43 gives 40), and it never
        // goes below 0.
        if(Bean_LoadGJInfo.getInstance().nFPCMinHD < Bean_LoadGJInfo.getInstance().nMinHD){
        	if(Bean_LoadGJInfo.getInstance().nFPCMinHD % 10 == 0){
        		mnZuoBiaoMin = Bean_LoadGJInfo.getInstance().nFPCMinHD - 10;
        	}else{
        		mnZuoBiaoMin = Bean_LoadGJInfo.getInstance().nFPCMinHD - Bean_LoadGJInfo.getInstance().nFPCMinHD % 10;
        	}
        }else{
        	if(Bean_LoadGJInfo.getInstance().nMinHD % 10 == 0){
        		mnZuoBiaoMin = Bean_LoadGJInfo.getInstance().nMinHD - 10;
        	}else{
        		mnZuoBiaoMin = Bean_LoadGJInfo.getInstance().nMinHD - Bean_LoadGJInfo.getInstance().nMinHD % 10;
        	}
        }
        
        // mnZuoBiaoMin is used only to derive the step size; all positions are measured down from
        // mnZuoBiaoMax.
        if(mnZuoBiaoMin < 0){
        	mnZuoBiaoMin = 0;
        }
        
        // The upper bound of an exact multiple of 10 rises one step (80 gives 90). Otherwise it
        // rounds up to the next multiple of 10 (83 gives 90).
        if(Bean_LoadGJInfo.getInstance().nZPCMaxHD > Bean_LoadGJInfo.getInstance().nMaxHD){
        	if(Bean_LoadGJInfo.getInstance().nZPCMaxHD % 10 == 0){
        		mnZuoBiaoMax = Bean_LoadGJInfo.getInstance().nZPCMaxHD + 10;
        	}else{
        		mnZuoBiaoMax = Bean_LoadGJInfo.getInstance().nZPCMaxHD + 10 - Bean_LoadGJInfo.getInstance().nZPCMaxHD % 10;
        	}
        }else{
        	if(Bean_LoadGJInfo.getInstance().nMaxHD % 10 == 0){
        		mnZuoBiaoMax = Bean_LoadGJInfo.getInstance().nMaxHD + 10;
        	}else{
        		mnZuoBiaoMax = Bean_LoadGJInfo.getInstance().nMaxHD + 10 - Bean_LoadGJInfo.getInstance().nMaxHD % 10;
        	}
        }
        
        // The axis always has 5 major divisions, each split into 5 minor ones through mfYGapS.
        this.mnImax = 5;
		
		this.mfYGapB = (mfBottom - this.mfTop) / this.mnImax;
		this.mfYGapS = this.mfYGapB / 5;
		
		mfDeviationPLine = 0; // 正偏差距离
		mfDeviationNLine = 0; // 负偏差距离
		
		// Float division: a range of 0..63 gives a step of 12.6.
		// If both bounds are equal the step is 0 and the divisions in drawHouDu and
		// drawPanDingLine produce non-finite positions.
		mfYInitialCal = (mnZuoBiaoMax - mnZuoBiaoMin) / 5f;
		
		mCoordPaint.setColor(m_appContext.getResources().getColor(R.color.color_000000));
		// Y轴画25格刻度
		for (int i = 0; i < this.mnImax + 1; i++) {
			// 画边框每格大的点
			mCoordCanvas.drawLine(mfLeft, mfTop + mfYGapB * i, mfWidth / 24, mfTop
							+ mfYGapB * i, mCoordPaint);
			// 画边框每格字
			mfEasureText = mTextPaint.measureText(String.valueOf(Math.round(mnZuoBiaoMax - mfYInitialCal*i)));
			// Labels count down from mnZuoBiaoMax by the step, rounded to whole numbers. Example:
			// max 90 and step 12 give 90, 78, 66…
			mCoordCanvas.drawText(String.valueOf(Math.round(mnZuoBiaoMax - mfYInitialCal*i)), mfWidth / 28 - mfEasureText, mfTop + mfYGapB * i + mfHeight / 104,
					mTextPaint);
			
			// The last major line is the bottom edge, so it gets no minor ticks below it; the 4
			// minor ticks per division reach only to width/20, shorter than the major ones.
			if(i < this.mnImax){
				// Y轴画20格刻度
				for (int j = 1; j < 5; j++) {
                    // 画边框每格小的点
					mCoordCanvas.drawLine(mfLeft, mfTop + mfYGapB * i + mfYGapS * j, mfWidth / 20, mfTop
	   								+ mfYGapB * i + mfYGapS * j, mCoordPaint);
				}
			}
		}
	}

	/**
	 * 设置画笔(canvas画笔)
	 */
	public Paint SetPaint(Paint paint, Paint.Style style, float fStrokeWidth, float fTextSize) {
		paint.setStyle(style);
		paint.setStrokeWidth(fStrokeWidth);
		paint.setAntiAlias(true);
		paint.setDither(true);

		// A text size of 0 leaves the paint's current text size unchanged.
		if (fTextSize != 0) {
			paint.setTextSize(fTextSize);
		}
		// Every paint starts in the same dark colour; the drawing methods set their own colours
		// before they draw.
		paint.setColor(m_appContext.getResources().getColor(R.color.color_333333));
		return paint;
	}
	
	/**
	 * 开始触摸View
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The return value comes from the detector; because onDown returns true, the view accepts
		// the press and keeps receiving the drag events that turn into onScroll calls.
		super.onTouchEvent(event);

		// 把整个事件交给GestureDetector处理
		return mGestureDetector.onTouchEvent(event);
	}

	/**
	 * 滑动事件监听方法
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// mnXCoordMax is set by DrawXCoord, so before the first draw, and with 10 or fewer
		// columns, a drag only triggers a redraw.
		if(this.mnXCoordMax > 10){
			// A drag that would push the offset above 0 sets it to 0, so column 1 cannot move
			// right of its starting place.
			if(mfXScrollDistance - distanceX > 0){
				if(mfXScrollDistance - distanceX >= 0){
					mfXScrollDistance = 0;
				}else{
					mfXScrollDistance -= distanceX;
				}
			}else{
				// The lowest offset moves the content left by exactly the columns beyond ten; for
				// example, 15 columns with a 127-pixel gap stop at −635, with the last column at
				// the right edge.
				if(mfXScrollDistance - distanceX <= -(mfXGapB * (this.mnXCoordMax - 10))){
					mfXScrollDistance = -(mfXGapB * (this.mnXCoordMax - 10));
				}else{
					mfXScrollDistance -= distanceX;
				}
            }
		}
		invalidate();
		return true;
	}
	@Override
	public boolean onDown(MotionEvent e) {
		// Returning true for the down event lets the detector go on to report the scroll that
		// follows.
		return true;
	}
	@Override
	public void onLongPress(MotionEvent e) {
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}
	@Override
	public void onShowPress(MotionEvent e) {
	}
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return true;
	}
	
}
