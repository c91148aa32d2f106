/*
 * Draws a bar chart of average rebound values, one bar per list entry, using two offscreen
 * bitmaps: one for the axes and axis labels, and one for the bars and their value labels. onDraw
 * sizes the paints from the view width and creates any missing bitmap. It draws the axes only when
 * the axis canvas is new, but clears and redraws the bars on every pass, then layers both bitmaps
 * onto the view canvas. setData, setnSelPos and setErrorCeQu supply the list, the highlighted
 * index and the flagged area for the bar pass, and touches go to a GestureDetector.
 */
package hc.huitan.ZView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import hc.R;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 *  大部分回弹数据分析的相关控件， 柱状图/文字  的自定义View
 *
 */
public class Zview_HTAnalyzeView extends View implements GestureDetector.OnGestureListener {
    private GestureDetector mGestureDetector = null; // 为这个View加入GestureDetector对象

    private float mfWidth = 0;
    private float mfHeight = 0;
    private float mfLineWidth; // 线宽宏，基础
    private float mfTextSize; // 文字大小，基础
    /**
     * Horizontal offset added to every bar's left edge, so a nonzero value shifts the whole bar
     * row sideways.
     */
    private float mfXScrollDistance;

    private Paint mCoordPaint = null; // 坐标轴
    private Paint mColumnarPaint = null; // 柱状图
    private Paint mTextPaint = null; // 文字
    private SoftReference<Bitmap> mCoordBitmap = null; // 坐标轴的Bitmap
    private SoftReference<Bitmap> mColumnarBitmap = null; // 柱状图的Bitmap
    private Canvas mCoordCanvas = null; // 坐标轴的画布
    private Canvas mColumnarCanvas = null; // 柱状的画布

    /**
     * Axis bounds are set in drawYCoord and read by drawHTValue, so the axes must be laid out
     * before the first bar pass; onDraw keeps that order.
     */
    private float mfCoordLeft = 0;
    private float mfCoordTop = 0;
    private float mfCoordRight = 0;
    private float mfCoordBottom = 0;

    private float mfColumnarLeft;
    private float mfColumnarRight;
    private float mfColumnarWidth;
    private float mfHTValueHeight;
    private float mfEasureText;
    /**
     * Full scale for bar height: an average of 110 reaches the top of the axis span, and 55
     * reaches half of it.
     */
    private float mfHTValueMax = 110; // 回弹柱状图最高计量单位是满110
    private List<Bean_HuiTanInfo> mHTDataList; // 回弹建筑全部数据
    /**
     * Index into mHTDataList whose bar is filled gold instead of light blue; an index outside the
     * list highlights nothing.
     */
    private int mnSelPos; // 选择的列表，要有颜色区分
    /**
     * Stays at -1 until set; only values above zero show the red warning line.
     */
    private int errorCeQu = -1; //异常测区/测位

    private Context mContext;

    /**
     * This two-argument constructor is the one used when the view is inflated from a layout, and
     * it routes gestures back to this view's listener methods.
     */
    public Zview_HTAnalyzeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        if (mGestureDetector == null)
            mGestureDetector = new GestureDetector(context, this);
    }

    public void setnSelPos(int pos) {
        mnSelPos = pos;
        // Redraws at once so the highlight moves immediately.
        invalidate();
    }

    public void setErrorCeQu(int ceQu){
        // Does not invalidate, so the warning shows up on the next redraw caused by another call
        // or event.
        errorCeQu = ceQu;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Recycles both cached bitmaps and drops their canvases, so a later onDraw builds them
        // again and redraws the axes.
        if(mCoordBitmap!=null && !mCoordBitmap.get().isRecycled()){
            mCoordBitmap.get().recycle();
            mCoordBitmap = null;
            mCoordCanvas = null;
        }

        if (mColumnarBitmap!=null && !mColumnarBitmap.get().isRecycled()){
            mColumnarBitmap.get().recycle();
            mColumnarBitmap = null;
            mColumnarCanvas = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The next onDraw builds both bitmaps and the axes again at the new size.
        mCoordBitmap = null;
        mCoordCanvas = null;
        // mColumnarCanvas is kept, because onDraw binds it to the current bar bitmap on every
        // pass.
        mColumnarBitmap = null;
    }

    public void setData(List<Bean_HuiTanInfo> dataList){
        // A null list is ignored and the previous data stays on screen.
        if(dataList == null)
            return;
        mHTDataList = dataList;
        invalidate();
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        // Size is read on every pass, but the paints are built only on the first pass with a
        // nonzero height; both bitmaps are built then and again after a size change.
        mfWidth = getWidth();
        mfHeight = getHeight();
        if (mfHeight <= 0)
            return;
        // Line width and base text size scale with the width: at 600 px wide, the line is 2 px and
        // the text is about 23 px.
        mfLineWidth = mfWidth / 300;
        mfTextSize = mfWidth / 26;

        if (mCoordPaint == null) {
            mCoordPaint = new Paint();
            SetPaint(mCoordPaint, Paint.Style.STROKE, mfLineWidth, mfTextSize,
                    Color.parseColor("#979797"));
        }
        if (mColumnarPaint == null) {
            mColumnarPaint = new Paint();
            SetPaint(mColumnarPaint, Paint.Style.FILL, mfLineWidth, mfTextSize,
                    Color.parseColor("#ABD2FF"));
        }
        if (mTextPaint == null) {
            mTextPaint = new Paint();
            SetPaint(mTextPaint, Paint.Style.FILL, mfLineWidth, mfTextSize,
                    Color.BLACK);
        }
        if (mCoordBitmap == null) {// 画坐标轴到缓冲Bitmap
            mCoordBitmap = new SoftReference<>(Bitmap.createBitmap((int) mfWidth,
                    (int) mfHeight, Bitmap.Config.ARGB_8888));
        }
        if (mCoordCanvas == null) {
            mCoordCanvas = new Canvas();
            mCoordCanvas.setBitmap(mCoordBitmap.get());
            drawYCoord();
        }
        if (mColumnarBitmap == null){
            // The bar bitmap is one tenth narrower than the view, which equals mfCoordRight, so
            // bars that run past the right end of the axis are cut off.
            mColumnarBitmap = new SoftReference<>(Bitmap.createBitmap((int) (mfWidth-mfWidth/10),(int) mfHeight,Bitmap.Config.ARGB_8888));
        }
        if (mColumnarCanvas == null) {
            mColumnarCanvas = new Canvas();
        }else {//根据操作更新
            // Clears the previous bars to transparent so that a moved highlight or new data does
            // not leave old pixels behind.
            mColumnarCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }

        mColumnarCanvas.setBitmap(mColumnarBitmap.get());

        drawHTValue();

        // The axes go down first and the bars are drawn over them.
        canvas.drawBitmap(mCoordBitmap.get(), 0, 0, mCoordPaint);
        canvas.drawBitmap(mColumnarBitmap.get(),0,0,mColumnarPaint);

        super.onDraw(canvas);
    }

    /**
     * 功能：绘制坐标轴
     */
    private void drawYCoord() {
        // At 600x300 px the axes span x from 11 to 540 and y from about 21.4 to 270.
        mfCoordLeft = mfLineWidth / 2 + 10; // 坐标左侧
        mfCoordTop = mfHeight / 14; //坐标顶部
        mfCoordRight = mfWidth - mfWidth / 10;// 坐标右侧
        mfCoordBottom = mfHeight - mfHeight / 10; // 坐标底部

        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics(); //获取对应paint的标尺
        // The Y axis starts one text height below the top, leaving room for the label drawn above
        // it; the label's size comes from whatever mTextPaint holds at this point, including a
        // size set by an earlier bar pass.
        float textHeight = fontMetrics.descent - fontMetrics.ascent; //字体高度
        float textLength = mTextPaint.measureText("平均回弹"); // 测量文字大小

        mCoordCanvas.drawLine(mfCoordLeft, mfCoordBottom, mfCoordRight, mfCoordBottom, mCoordPaint); // X轴

        // Two 10 px strokes form the arrowhead at the right end of the X axis, and the two strokes
        // below do the same at the top of the Y axis.
        mCoordCanvas.drawLine(mfCoordRight - 10, mfCoordBottom + 10, mfCoordRight, mfCoordBottom, mCoordPaint); //下箭头
        mCoordCanvas.drawLine(mfCoordRight - 10, mfCoordBottom - 10, mfCoordRight, mfCoordBottom, mCoordPaint); //上箭头
        mCoordCanvas.drawLine(mfCoordLeft, mfCoordTop + textHeight, mfCoordLeft, mfCoordBottom, mCoordPaint); //Y轴
        mCoordCanvas.drawLine(mfCoordLeft, mfCoordTop + textHeight, mfCoordLeft - 10, mfCoordTop + textHeight + 10, mCoordPaint);
        mCoordCanvas.drawLine(mfCoordLeft + 10, mfCoordTop + textHeight + 10, mfCoordLeft, mfCoordTop + textHeight, mCoordPaint);


        mCoordCanvas.drawText("平均回弹", mfCoordLeft, mfCoordTop + textHeight / 2, mTextPaint);

        // The X-axis caption depends on the device name: a match with entry 4 gives 测位; a match
        // with entry 3 gives 测位 only when the curve setting equals HT20_QUXIAN_TONGYI, otherwise
        // 测区; any other device gives 测区.
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])) {
            mCoordCanvas.drawText("测位", mfCoordRight + mfCoordRight / 60,
                    mfCoordBottom + mfCoordBottom / 30, mTextPaint);//x
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])) {
            if (HuiTanGJInfo.getInstance().getBQuXian() == Const_HTTestPara.HT20_QUXIAN_TONGYI){
                mCoordCanvas.drawText("测位", mfCoordRight + mfCoordRight / 60,
                        mfCoordBottom + mfCoordBottom / 30, mTextPaint);//x
            }else {
                mCoordCanvas.drawText("测区", mfCoordRight + mfCoordRight / 60,
                        mfCoordBottom + mfCoordBottom / 30, mTextPaint);//x
            }
        } else {
            mCoordCanvas.drawText("测区", mfCoordRight + mfCoordRight / 60,
                    mfCoordBottom + mfCoordBottom / 30, mTextPaint);//x
        }

    }

    /**
     * 功能：绘制柱状图
     */
    private void drawHTValue(){
        if (mHTDataList == null || mHTDataList.size() == 0)
            return;
        // At least six slots are laid out, so a short list keeps narrow bars. Each slot is 1.5 bar
        // widths, giving a half-width gap. With a 529 px axis and 4 entries, the bar width is 529
        // / 9, about 58.8 px.
        int numCout = mHTDataList.size() < 6 ? 6 : mHTDataList.size();
        mfColumnarWidth = (mfCoordRight - mfCoordLeft) / (numCout * 1.5f);

        //确定文字大小
        if (numCout <= 7){
            // The text size shrinks as bars get narrower, to 38, 33 or 28 px. It stays on
            // mTextPaint after this pass.
            mTextPaint.setTextSize(38);
        }else if(numCout>7 && numCout <=9){
            mTextPaint.setTextSize(33);
        }else {
            mTextPaint.setTextSize(28);//最小28
        }

        float maxHT = 0;//最大回弹
        int maxPos = 0;

        for (int i = 0; i < mHTDataList.size(); i++) {
            // The color is chosen before the skip check, but a bar with a zero or negative average
            // is never drawn, and its slot stays empty.
            if (mnSelPos == i) { // 默认一个高亮选择
                mColumnarPaint.setColor(Color.parseColor("#FFC700"));
            } else {
                mColumnarPaint.setColor(Color.parseColor("#ABD2FF"));
            }
            if (mHTDataList.get(i).fHTAvg <= 0)
                continue;
            mfColumnarLeft = mfCoordLeft + mfLineWidth / 2
                    + i * mfColumnarWidth * 3 / 2 + mfXScrollDistance ;
            mfColumnarRight = mfColumnarLeft + mfColumnarWidth;
            // Height is proportional to the average: 55 over an axis span of about 248.6 px gives
            // about 124.3 px.
            mfHTValueHeight = (mHTDataList.get(i).fHTAvg / mfHTValueMax)
                    * (mfCoordBottom - mfCoordTop);
            mfEasureText = mTextPaint.measureText(String.valueOf(mHTDataList.get(i).fHTAvg));

            // Strictly greater, so when values tie, the first bar with the top value keeps the
            // label.
            if (maxHT < mHTDataList.get(i).fHTAvg ){
                maxHT = mHTDataList.get(i).fHTAvg;
                maxPos = i;
            }

            mColumnarCanvas.drawRect(mfColumnarLeft, mfCoordBottom - mfHTValueHeight, mfColumnarRight,
                    mfCoordBottom - mfLineWidth / 2, mColumnarPaint);

            // When the list fits within the configured area count, every drawn bar gets its value
            // centered above it. Otherwise only one label is drawn, after the last entry, over the
            // tallest bar found.
            if (mHTDataList.size() <= HuiTanGJInfo.getInstance().getBCeQuNum()){
                mColumnarCanvas.drawText(String.valueOf(mHTDataList.get(i).fHTAvg), mfColumnarLeft + mfColumnarWidth / 2
                        - mfEasureText / 2, mfCoordBottom - mfHTValueHeight - mfCoordRight / 80, mTextPaint);
            }else if (i == mHTDataList.size()-1 ){
                // 数据过多时只在最大值的柱子上标注数值
                mfColumnarLeft = mfCoordLeft + mfLineWidth / 2
                        + maxPos * mfColumnarWidth * 3 / 2 + mfXScrollDistance ;
                mfColumnarRight = mfColumnarLeft + mfColumnarWidth;
                mfHTValueHeight = (maxHT / mfHTValueMax)
                        * (mfCoordBottom - mfCoordTop);
                mfEasureText = mTextPaint.measureText(String.valueOf(maxHT));
                mColumnarCanvas.drawText(String.valueOf(mHTDataList.get(maxPos).fHTAvg), mfColumnarLeft + mfColumnarWidth / 2
                        - mfEasureText / 2, mfCoordBottom - mfHTValueHeight - mfCoordRight / 80, mTextPaint);
            }
        }

        // The red warning is right-aligned to the axis end near the top, then the paint goes back
        // to black for later text.
        if (errorCeQu > 0){
            mTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color_FD0A0A));
            String text = "测区" + errorCeQu + "有异常回弹值";
            float mfEasureText = mTextPaint.measureText(text);
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics(); //获取对应paint的标尺
            float textHeight = fontMetrics.descent - fontMetrics.ascent; //字体高度
            mColumnarCanvas.drawText(text,mfCoordRight-mfEasureText,mfCoordTop+textHeight/2,mTextPaint);
            mTextPaint.setColor(Color.BLACK);
        }
    }


    /**
     * Paint设置，以免每次都是设置Paint，可以适用更多，这个是将当前的 paint用一个这个有参方法直接定义
     */
    public Paint SetPaint(Paint myPaint, Paint.Style style, float strokWidth,
                          float textSize, int color) {
        myPaint.setStyle(style);
        myPaint.setStrokeWidth(strokWidth);
        myPaint.setAntiAlias(true);
        myPaint.setDither(true);
        // A text size of zero leaves the paint's current size unchanged. The same paint is
        // returned so calls can be chained.
        if (0 != textSize)
            myPaint.setTextSize(textSize);
        myPaint.setColor(color);
        return myPaint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // The result comes from the detector, so what the listener methods return decides whether
        // the touch is consumed.
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true on down lets the detector keep receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {

        // Scrolls are reported as consumed, but no chart state changes here.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
