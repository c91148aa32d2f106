/*
 * Draws an oil-pressure dial for values 0 to 80 into an offscreen bitmap and copies it to the view
 * on each onDraw. setYouYaVal turns a value into the pointer angle mfYouYaAngle and invalidates;
 * onDraw then prepares the bitmap and paints, and drawBitmap derives centre and radii from the
 * view size before drawArc, drawKeDu, drawShiZhen and drawTableName paint in that order, all
 * sharing the two paints and the cached geometry fields. Touches go through a GestureDetector
 * whose scroll callback only triggers a redraw.
 */
package hc.jingzai.ZView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import hc.acommon.base.Base_Application;

import java.lang.ref.SoftReference;

@SuppressLint("HandlerLeak")
public class Zview_JZ_ShiShiData_YouYa extends View implements GestureDetector.OnGestureListener {
    private Context m_appContext;
    private Base_Application mBase_Application;
    private GestureDetector mGestureDetector;    // 定义手势检测器实例
    // 父容器宽高
    private float mfWidth = 0;
    private float mfHeight = 0;
    private float mfStrokeWidth;// 画笔的宽度
    /** 圆心坐标 **/
    private float mXCenterX, mXCenterY;
    /** 圆的半径 **/
    private float mXRadiusB = 0, mXRadiusS = 0;
    /** 外圈点 **/
    private float mfLeftB = 0, mfTopB = 0, mfRightB = 0, mfBottomB = 0;
    /** 内圈点 **/
    private float mfLeftS = 0, mfTopS = 0, mfRightS = 0, mfBottomS = 0;
    /** 计算三角函数得出的值 **/
    private float mfCosAngle, mfSinAngle;
    /**
     * Scratch points reused by every line and label computation; each draw step overwrites them
     * before use, so they carry nothing between calls.
     */
    private float mfLineX1;
    private float mfLineY1;
    private float mfLineX2;
    private float mfLineY2;
    private float mfTextX;
    private float mfTextY;
    /** 仪表盘起始角度 **/
    private float mCurrentStartAngle = -217;
    /** 仪表盘刻度角度（254度角） **/
    private float fCurrentAngle = 254;
    /** 油压指针角度（刻度 0 ~ 80） **/
    private float mfYouYaAngle = 35.8775f;
    /**
     * Both paints are shared by all draw steps, which change colour, width, style and text size as
     * they go, so each step sets the properties it relies on before drawing.
     */
    private Paint mTextPaint, mLinePaint;//文字画笔和线画笔
    private float mfEasureText;
    private Canvas mCanvas = new Canvas();
    private SoftReference<Bitmap> mBitmap = null;
    /**
     * When true, the band up to the current value and the scale ticks at or below the reading are
     * painted yellow.
     */
    private boolean mbIsDrawShiZhen = true;//是否按油压值着色
    private RectF mRectFB;/*** 外圆范围 ***/

    public Zview_JZ_ShiShiData_YouYa(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.m_appContext = context;
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetector(context, this);
        }
        if (mBase_Application == null) {
            mBase_Application = Base_Application.getInstance();
        }
    }

    /**
     * 设置油压参数
     *
     **/
    public void setYouYaVal(float fVal) {
        // Values outside 0..80, and NaN because every comparison with it is false, are ignored and
        // the previous pointer stays.
        if (!(fVal >= 0 && fVal <= 80)) {
            return;
        }
        // Maps the value linearly onto the 254-degree scale, 3.175° less per unit: 0 gives
        // 35.8775°, 40 gives -91.1225° and 80 gives -218.1225°.
        mfYouYaAngle = -fVal * fCurrentAngle / 80 + 35.8775f;
        invalidate();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Dropping the bitmap makes the next onDraw create one at the new size.
        mBitmap = null;
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        mfWidth = getWidth();
        mfHeight = getHeight();
        initBitMap();
        initPaint();
        drawBitmap(canvas);
    }

    /**
     * 初始化操作画笔
     */
    private void initPaint() {
        if (mLinePaint == null) {
            mLinePaint = new Paint();
            // The stroke width comes from the height at the first draw only, because both paints
            // are created once and kept after size changes.
            mfStrokeWidth = mfHeight / 150;
            SetPaint(mLinePaint, Paint.Style.STROKE, mfStrokeWidth);
        }
        if (mTextPaint == null) {
            mTextPaint = new Paint();
            mfStrokeWidth = mfHeight / 150;
            SetPaint(mTextPaint, Paint.Style.STROKE, mfStrokeWidth);
        }
    }

    private void initBitMap() {
        // The bitmap is created at the size of the first onDraw and rebuilt after a size change.
        if (mBitmap == null) {
            mBitmap = new SoftReference<Bitmap>(Bitmap.createBitmap(
                    (int) mfWidth, (int) mfHeight, Bitmap.Config.ARGB_8888));
            mCanvas.setBitmap(mBitmap.get());
        }
        // The shared bitmap is cleared to transparent each frame so nothing from the previous
        // pointer position remains.
        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    }

    /**
     * 设置画笔
     *
     * @param paint       画笔
     * @param style       风格
     * @param strokeWidth 画笔粗细
     * @return 设置后的画笔
     */
    public Paint SetPaint(Paint paint, Paint.Style style, float strokeWidth) {
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    /**
     * 绘制Bitmap
     *
     * @param canvas 目标画布
     */
    private void drawBitmap(Canvas canvas) {
        // The centre sits below the middle at height/1.55; outer radius B = height/2.1 and inner S
        // = height/2.25, so for a 300-px height the centre is at y≈193.5, B≈142.9, S≈133.3 and the
        // ring B − S≈9.5 px spaces ticks, labels and pointer.
        mXCenterX = mfWidth / 2;
        mXCenterY = mfHeight / 1.55f;

        mXRadiusB = mfHeight / 2.1f;
        mXRadiusS = mfHeight / 2.25f;

        mfLeftB = mXCenterX - mXRadiusB;
        mfTopB = mXCenterY - mXRadiusB;
        mfRightB = mXCenterX + mXRadiusB;
        mfBottomB = mXCenterY + mXRadiusB;

        mfLeftS = mXCenterX - mXRadiusS;
        mfTopS = mXCenterY - mXRadiusS;
        mfRightS = mXCenterX + mXRadiusS;
        mfBottomS = mXCenterY + mXRadiusS;

        if (mRectFB == null) {
            mRectFB = new RectF();
        }

        drawArc(mCurrentStartAngle,
                fCurrentAngle,
                "#000000");

        // The hub is drawn again here because the white inner arc in drawArc paints over the one
        // drawn there.
        mLinePaint.setColor(Color.parseColor("#000000"));
        mCanvas.drawCircle(mfWidth / 2, mXCenterY,
                mfWidth / 30, mLinePaint);

        drawKeDu();

        // 绘制指针
        drawShiZhen(mfYouYaAngle);

        drawTableName();

        // Only here does the finished frame reach the view's canvas; every earlier step draws into
        // mCanvas.
        canvas.drawBitmap(mBitmap.get(), 0, 0, mLinePaint);
    }

    /**
     * 画表名
     */
    private void drawTableName() {
        // The name is centred on mXCenterX by subtracting half its measured width and placed
        // height/3.2 below the centre.
        mTextPaint.setTextSize(mfHeight / 11);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(Color.parseColor("#000000"));
        mfEasureText = mTextPaint.measureText("油压");
        mCanvas.drawText("油压", mXCenterX - mfEasureText / 2, mXCenterY
                + mfHeight / 3.2f, mTextPaint);
    }

    /**
     * 画指针
     *
     * @param fAngle 指针角度
     */
    private void drawShiZhen(final float fAngle) {
        // Leaves the line paint at width 10 with round caps; drawArc restores the width on the
        // next frame, but the round cap stays.
        mLinePaint.setStrokeWidth(10);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setColor(Color.parseColor("#000000"));

        // 画指针
        double mDPercentRadian = fAngle * Math.PI / -180;
        mfCosAngle = (float) Math.cos(mDPercentRadian);
        mfSinAngle = (float) Math.sin(mDPercentRadian);
        // The pointer runs from the centre out to S − 4.5·(B − S), about 90 px in the 300-px
        // example.
        mfLineX1 = mfWidth / 2
                - (mXRadiusS - 4.5f * (mXRadiusB - mXRadiusS)) * mfCosAngle;
        mfLineY1 = mXCenterY
                - (mXRadiusS - 4.5f * (mXRadiusB - mXRadiusS)) * mfSinAngle;
        mCanvas.drawLine(mfLineX1, mfLineY1, mfWidth / 2, mXCenterY, mLinePaint);
    }

    /**
     * 画圆弧
     *
     * @param startAngle 开始角度
     * @param sweepAngle 转的角度
     * @param colors     颜色值
     */
    private void drawArc(float startAngle, float sweepAngle, String colors) {
        mLinePaint.setColor(Color.parseColor(colors));
        // Resets the width that drawShiZhen set to 10 on the previous frame.
        mLinePaint.setStrokeWidth(mfStrokeWidth);
        mLinePaint.setStyle(Paint.Style.FILL);

        mCanvas.drawCircle(mfWidth / 2, mXCenterY,
                mfWidth / 30, mLinePaint);

        // A black filled wedge over the whole 254° sweep from -217° forms the base of the band.
        mRectFB.set(mfLeftB, mfTopB, mfRightB, mfBottomB);
        mCanvas.drawArc(mRectFB, startAngle, sweepAngle, true, mLinePaint);

        if (mbIsDrawShiZhen) {
            // 画油压值对应的圆弧
            mRectFB.set(mfLeftB - mfStrokeWidth / 2, mfTopB - mfStrokeWidth / 2,
                    mfRightB + mfStrokeWidth / 2, mfBottomB + mfStrokeWidth / 2);
            mLinePaint.setColor(Color.parseColor("#FFC700"));
            mCanvas.drawArc(mRectFB, startAngle,
                    startAngle + (sweepAngle - mfYouYaAngle - 1), true, mLinePaint);
        }

        // Drawn last on the inner radius and filled without its centre, the white arc covers the
        // wedges inside S down to the chord between its end points, leaving the black or yellow
        // band between S and B along the scale.
        mLinePaint.setColor(Color.parseColor("#FFFFFF"));
        mRectFB.set(mfLeftS, mfTopS, mfRightS, mfBottomS);
        mCanvas.drawArc(mRectFB, startAngle, sweepAngle, false, mLinePaint);
    }

    /**
     * 画刻度
     */
    private void drawKeDu() {
        mTextPaint.setStrokeWidth(mfStrokeWidth / 4);// 小刻度笔宽
        mTextPaint.setTextSize(mfWidth / 34);// 小刻度字体大小
        mTextPaint.setStyle(Paint.Style.FILL);

        mLinePaint.setTextSize(mfWidth / 20);
        mLinePaint.setStyle(Paint.Style.FILL);
        // 当前大刻度角度
        float fBigAngle = mCurrentStartAngle;
        mTextPaint.setTextSize(mfHeight / 15);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        // Labels run from 80 at -217° down to 0 at 37°, 10 per 31.75° step (254/8); through the
        // mirrored point formula, 80 lands lower right and 0 lower left.
        int iValue = 80;
        float fTempAngle = fBigAngle;
        // The end angle is 37°; the 1° margin lets the tick at exactly 37° pass, giving nine major
        // ticks.
        while (fBigAngle <= fCurrentAngle + mCurrentStartAngle + 1.0f) {
            // Ticks at or above the pointer angle, which are the values at or below the reading,
            // turn yellow; at value 40 (-91.1225°) the ticks labelled 40 down to 0 are yellow.
            if (mbIsDrawShiZhen && fBigAngle >= mfYouYaAngle) {
                // 变色
                mLinePaint.setColor(Color.parseColor("#FFC700"));
                mTextPaint.setColor(Color.parseColor("#FFC700"));
            } else {
                mLinePaint.setColor(Color.parseColor("#000000"));
                mTextPaint.setColor(Color.parseColor("#000000"));
            }
            // 画大刻度
            double mDPercentRadian = fBigAngle * Math.PI / -180;
            mfCosAngle = (float) Math.cos(mDPercentRadian);
            mfSinAngle = (float) Math.sin(mDPercentRadian);
            // Major ticks run from the inner radius S inward by B − S, lifted by half a stroke.
            mfLineX1 = mXCenterX - mXRadiusS * mfCosAngle;
            mfLineY1 = mXCenterY - mXRadiusS * mfSinAngle - mfStrokeWidth / 2;
            mfLineX2 = mXCenterX - (mXRadiusS - (mXRadiusB - mXRadiusS))
                    * mfCosAngle;
            mfLineY2 = mXCenterY - (mXRadiusS - (mXRadiusB - mXRadiusS))
                    * mfSinAngle - mfStrokeWidth / 2;
            mCanvas.drawLine(mfLineX1, mfLineY1, mfLineX2, mfLineY2, mLinePaint);

            // 画文字
            mfTextX = mXCenterX
                    - (mXRadiusS - 2.5f * (mXRadiusB - mXRadiusS))
                    * mfCosAngle;
            mfTextY = mXCenterY
                    - (mXRadiusS - 2.5f * (mXRadiusB - mXRadiusS))
                    * mfSinAngle;

            mfEasureText = mTextPaint.measureText(String.valueOf(iValue));
            // Labels 0 and 10 are shifted further left and down than the others, which are centred
            // on their point.
            if (iValue == 0) {
                mCanvas.drawText(String.valueOf(iValue), mfTextX - mfEasureText,
                        mfTextY + (mXRadiusB - mXRadiusS) / 1.4f, mTextPaint);
            } else if (iValue == 10) {
                mCanvas.drawText(String.valueOf(iValue), mfTextX - mfEasureText
                        / 1.4f, mfTextY + (mXRadiusB - mXRadiusS) / 2, mTextPaint);
            } else {
                mCanvas.drawText(String.valueOf(iValue), mfTextX - mfEasureText
                        / 2, mfTextY + (mXRadiusB - mXRadiusS) / 2, mTextPaint);
            }

            // 画小刻度，刻度0处无小刻度
            mLinePaint.setColor(Color.parseColor("#FFC700"));
            // No segment follows the 0 label, so it gets no minor ticks; each other major tick
            // gets up to 11, every 3.175° (254/80), through the next major angle.
            if (iValue != 0) {
                while (fTempAngle <= mCurrentStartAngle
                        + (fCurrentAngle / 8) + (fBigAngle - mCurrentStartAngle)) {
                    mDPercentRadian = fTempAngle * Math.PI / -180;
                    mfCosAngle = (float) Math.cos(mDPercentRadian);
                    mfSinAngle = (float) Math.sin(mDPercentRadian);
                    mfLineX1 = mfWidth / 2
                            - ((mXRadiusB - mXRadiusS) + mXRadiusB)
                            * mfCosAngle;
                    mfLineY1 = mXCenterY - ((mXRadiusB - mXRadiusS) + mXRadiusB)
                            * mfSinAngle;
                    mfLineX2 = mfWidth / 2 - (mXRadiusB + 2 * (mXRadiusB - mXRadiusS))
                            * mfCosAngle;
                    mfLineY2 = mXCenterY - (mXRadiusB + 2 * (mXRadiusB - mXRadiusS))
                            * mfSinAngle;
                    mCanvas.drawLine(mfLineX1, mfLineY1, mfLineX2, mfLineY2,
                            mLinePaint);
                    fTempAngle += fCurrentAngle / 80;
                }
            }
            // Restarting fTempAngle from the next major angle keeps rounding drift from the
            // minor-tick steps out of the next segment.
            fTempAngle = fBigAngle + (fCurrentAngle / 8);
            fBigAngle = fTempAngle;
            iValue -= 10;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true on the down event lets the detector receive the rest of the gesture,
        // without which onScroll would not be reached.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        // A scroll only redraws with the current value; it does not change the reading.
        this.invalidate();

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
}
