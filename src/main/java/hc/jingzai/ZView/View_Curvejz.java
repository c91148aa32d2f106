/*
 * Draws a chart for one Bean_Calcul_CurveData into three off-screen bitmaps and then copies them
 * onto the view: a top ruler strip, a left ruler strip and the plot area, with small triangle
 * arrowheads at the axis ends. onDraw picks a group of three methods from the data type. An
 * init*MiDu method turns the axis ranges and plot size into pixels-per-unit scales. A *KeDu method
 * draws ticks, labels and dashed grid lines. A *Line method maps every point through those scales.
 * All steps share one Paint that each helper changes, so settings left by one step carry into the
 * next unless reset. Orientation 1 or -1 flips the y direction and moves the top strip above or
 * below the plot.
 */
package hc.jingzai.ZView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import hc.jingzai.bean.Bean_Calcul_CurveData;
import hc.jingzai.bean.Bean_PileData;
import hc.jingzai.constant.Const_JZPara;
import hc.jingzai.math.Cal_QuXianData;

/**
 * 桩曲线视图
 */
public class View_Curvejz extends View {
    private Context mContext;
    /**
     * Each canvas draws into one of the bitmaps below. initBitMap attaches or detaches them every
     * frame, and the drawing helpers draw through them rather than through the view's canvas.
     */
    private Canvas topCanvas = new Canvas();
    private Canvas leftCanvas = new Canvas();
    private Canvas curveCanvas = new Canvas();
    /**
     * These bitmaps are kept across frames and rebuilt only when their size changes. The top
     * bitmap is null for the three *_2 types and the left bitmap is null for QuXian_Se_P_Sp,
     * because those types have no such strip.
     */
    private Bitmap topBitMap;
    private Bitmap leftBitMap;
    private Bitmap curveBitMap;
    private Paint paint;
    /**
     * initBitMap sets these pixel sizes each frame from getWidth and getHeight. The left strip is
     * a ninth of the width, the top strip is a tenth of the height (1/6.5 for QuXian_H_t_Y0), and
     * the plot gets the rest. For example, a 900x600 view gives leftWidth 100, topHeight 60 and a
     * curve area of 800x540.
     */
    private int topWidth;
    private int leftWidth;
    private int curveWidth;
    private int topHeight;
    private int leftHeight;
    private int curveHeight;
    /**
     * These are pixels per data unit, reset by one of the init*MiDu methods before any ruler or
     * line drawing reads them. For example, curveWidth 800 with an x range of 0..400 gives xMiDu =
     * 800*0.95/400 = 1.9.
     */
    private double xMiDu;
    private double yMiDu;
    /**
     * While this is null, onDraw returns before drawing anything.
     */
    private Bean_Calcul_CurveData data;
    /**
     * curveTopPadding is 0, so adding it to y coordinates moves nothing. curveLeftPadding moves
     * every x position and tick 10px right of the plot's left edge.
     */
    private int curveTopPadding = 0;//曲线图与顶部的间距
    private int curveLeftPadding = 10;//曲线图与左部的间距
    private static float Radius = 4; //圆点的半径
    /**
     * This is the base text size for the Paint. Left-ruler labels are drawn at tick y + textSize/3
     * so that the text sits roughly centred on its tick.
     */
    private static float textSize = 40;

    /**
     * All three constructors only pass their arguments to View and keep the context.
     */
    public View_Curvejz(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public View_Curvejz(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public View_Curvejz(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * This replaces the chart data and calls invalidate to queue a new onDraw. All scales and
     * bitmaps are worked out again on that pass, so no other setup is needed after a new data
     * object.
     */
    public void setCurveData(Bean_Calcul_CurveData data) {
        this.data = data;
        this.invalidate();
    }

    int xLength = 0;
    /**
     * Every frame rebuilds the whole chart. initPaint and initBitMap must run first because the
     * scale methods divide curveWidth and curveHeight, which initBitMap sets. The scales must then
     * exist before the ruler and line methods read xMiDu and yMiDu.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null)
            return;
        // This clears the view's canvas and fills it white. The strip and plot bitmaps are then
        // drawn over it in drawBitMap.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawColor(Color.WHITE);
        initPaint();
        initBitMap();
        // QuXian_Xs and QuXian_DXQs take the same path. Both draw the XieZai curve and the live
        // segment to the current point.
        if (data.getDataType() == Const_JZPara.QuXian_Xs || data.getDataType() == Const_JZPara.QuXian_DXQs) {
            initMiDu();
            drawKeDu();
            drawXsLine(true, true);
        } else if (data.getDataType() == Const_JZPara.QuXian_H_t_Y0) {
            initMiDu();
            drawHtY0KeDu();
            drawHtY0();
        } else if (data.getDataType() == Const_JZPara.QuXian_H_Y0_H) {
            initMiDu();
            drawKeDu();
            drawHY0H();
        } else if (data.getDataType() == Const_JZPara.QuXian_Xs_2) {
            initXs_2MiDu();
            drawXs_2KeDu();
            drawXs_2Line(true);
        } else if (data.getDataType() == Const_JZPara.QuXian_lgX_2) {
            initXs_2MiDu();
            drawXs_2KeDu();
            drawXs_2Line(false);
        } else if (data.getDataType() == Const_JZPara.QuXian_lgX) {
            initMiDu();
            drawKeDu();
            // For QuXian_lgX, XieZai points are never drawn. The live segment to the current point
            // appears only while the XieZai list is empty.
            drawXsLine(data.getXieZaiData().size() == 0, false);
        } else if (data.getDataType() == Const_JZPara.QuXian_lgT) {
            initMiDu();
            drawKeDu();
            drawLgtLine();
        } else if (data.getDataType() == Const_JZPara.QuXian_lgT_2) {
            initLgt_2MiDu();
            drawLgt_2KeDu();
            drawLgt_2Line();
        } else if (data.getDataType() == Const_JZPara.QuXian_Fs) {
            initFsMiDu();
            drawFsKeDu();
            drawFsLine();
        } else if (data.getDataType() == Const_JZPara.QuXian_Se_P_Sp) {
            initSePSpMiDu();
            drawSePSpKeDu();
            drawSePSpLine();
        }
        drawBitMap(canvas);//把所有绘制都保存为bitmap，所以不能调用super.onDraw(canvas);！！
    }
    /**
     * 绘制加载和卸载曲线
     *
     * @param showCurrent 是否绘制当前点
     * @param showXieZai  是否绘制卸载点
     */
    private void drawXsLine(boolean showCurrent, boolean showXieZai) {
        // JiaZai points become a solid black polyline with a dot at each point. XieZai points are
        // joined to the last JiaZai point as a red dashed polyline. An optional dashed segment
        // runs to the current reading. Every point maps to x = (v0 - xmin)*xMiDu + 10 and y = (v1
        // - ymin)*yMiDu*orientation - 1.5 + orientation_Y.
        Path p = new Path();
        // With orientation 1, y grows downward from the top, so ymin is drawn at the top. With -1
        // the offset is curveHeight, so ymin is at the bottom. For example, with yMiDu 5, ymin 0,
        // value 20 and curveHeight 540, orientation 1 gives y = 98.5 and -1 gives y = -100 - 1.5 +
        // 540 = 438.5.
        int orientation_Y = (data.getOrientation() == 1) ? 0 : curveHeight;
        for (int i = 0; i < data.getJiaZaiData().size(); i++) {
            float x_Point = (float) ((data.getJiaZaiData().get(i)[0] - data.getxAxisRange()[0]) * xMiDu) + curveLeftPadding;
            float y_Point = (float) ((data.getJiaZaiData().get(i)[1] - data.getyAxisRange()[0]) * yMiDu * data.getOrientation() - 1.5) + orientation_Y + curveTopPadding;
            // The first point starts the path and every later point extends it. With no JiaZai
            // points the path stays empty and nothing is stroked.
            if (i == 0) {
                p.moveTo(x_Point, y_Point);
            } else {
                p.lineTo(x_Point, y_Point);
            }
            drawCircle(curveCanvas, x_Point, y_Point, Radius);

        }
        // The dots are drawn inside the loop, before the line is stroked, so the black line is
        // painted over the blue dots.
        drawPath(curveCanvas, p, 3, Color.BLACK, false);
        p.close();
        // The XieZai path starts at the last JiaZai point, so the two curves join. This block only
        // runs when the caller allows it and at least one XieZai point exists, which also makes
        // sure a last JiaZai point exists to start from.
        if (showXieZai && data.getXieZaiData().size() > 0) {
            Path p_XieZai = new Path();
            float x_Point = (float) ((data.getJiaZaiData().get(data.getJiaZaiData().size() - 1)[0] - data.getxAxisRange()[0]) * xMiDu) + curveLeftPadding;
            float y_Point = (float) ((data.getJiaZaiData().get(data.getJiaZaiData().size() - 1)[1] - data.getyAxisRange()[0]) * yMiDu * data.getOrientation() - 1.5) + orientation_Y;
            p_XieZai.moveTo(x_Point, y_Point + curveTopPadding);
            for (int i = 0; i < data.getXieZaiData().size(); i++) {
                x_Point = (float) ((data.getXieZaiData().get(i)[0] - data.getxAxisRange()[0]) * xMiDu) + curveLeftPadding;
                y_Point = (float) ((data.getXieZaiData().get(i)[1] - data.getyAxisRange()[0]) * yMiDu * data.getOrientation() - 1.5) + orientation_Y + curveTopPadding;
                p_XieZai.lineTo(x_Point, y_Point);
                drawCircle(curveCanvas, x_Point, y_Point, Radius);

            }
            drawPath(curveCanvas, p_XieZai, 2, Color.RED, true);
            p_XieZai.close();
        }//绘制虚线
        // The live segment needs the shared collect command set to report it has started, the
        // caller's showCurrent flag, and at least two JiaZai points. The current reading from
        // getDataCurrent always gets a dot once these hold.
        if (Bean_PileData.getInstance().getCollectCommandSet().isStart() && showCurrent && data.getJiaZaiData().size() > 1) {
            float x_Point = (float) ((data.getDataCurrent()[0] - data.getxAxisRange()[0]) * xMiDu) + curveLeftPadding;
            float y_Point = (float) ((data.getDataCurrent()[1] - data.getyAxisRange()[0]) * yMiDu * data.getOrientation() - 1.5) + orientation_Y + curveTopPadding;
            drawCircle(curveCanvas, x_Point, y_Point, Radius);
            // Mode 3 anchors the dashed segment at the second-to-last JiaZai point and mode 4 at
            // the second-to-last XieZai point. With fewer than two points in that list the method
            // returns, leaving the dot but no segment. Any other mode leaves x_Point and y_Point
            // at the current reading, so the segment has zero length.
            if (Bean_PileData.getInstance().getCollectCommandSet().getJiaZaiOrXieZai() == 3) {
                int index = data.getJiaZaiData().size() - 2;
                if (index < 0)
                    return;
                x_Point = (float) ((data.getJiaZaiData().get(index)[0] - data.getxAxisRange()[0]) * xMiDu) + curveLeftPadding;
                y_Point = (float) ((data.getJiaZaiData().get(index)[1] - data.getyAxisRange()[0]) * yMiDu * data.getOrientation() - 1.5) + orientation_Y + curveTopPadding;
            } else if (Bean_PileData.getInstance().getCollectCommandSet().getJiaZaiOrXieZai() == 4) {
                int index = data.getXieZaiData().size() - 2;
                if (index < 0)
                    return;
                x_Point = (float) ((data.getXieZaiData().get(index)[0] - data.getxAxisRange()[0]) * xMiDu) + curveLeftPadding;
                y_Point = (float) ((data.getXieZaiData().get(index)[1] - data.getyAxisRange()[0]) * yMiDu * data.getOrientation() - 1.5) + orientation_Y + curveTopPadding;
            }
            // A thin dashed segment from the anchor point to the current reading, in the same
            // color used for grid lines.
            Path p_XieZai = new Path();
            p_XieZai.moveTo(x_Point, y_Point);
            p_XieZai.lineTo((float) ((data.getDataCurrent()[0] - data.getxAxisRange()[0]) * xMiDu) + curveLeftPadding, (float) ((data.getDataCurrent()[1] - data.getyAxisRange()[0]) * yMiDu * data.getOrientation() - 1.5) + orientation_Y + curveTopPadding);
            drawPath(curveCanvas, p_XieZai, 2, Color.parseColor("#C8C8C8"), true);
            p_XieZai.close();
        }

    }
    /**
     * At least two JiaZai points are needed. Every point gets a dot, and one straight line is then
     * drawn from the first point to the last, not through the points in between.
     */
    private void drawHY0H() {
        int len = data.getJiaZaiData().size();
        if (len < 2) {
            return;
        }
        int orientation_Y = (data.getOrientation() == 1) ? 0 : curveHeight;
        for (int i = 0; i < len; i++) {//画点
            float x_Point = (float) ((data.getJiaZaiData().get(i)[0] - data.getxAxisRange()[0]) * xMiDu) + curveLeftPadding;
            float y_Point = (float) ((data.getJiaZaiData().get(i)[1] - data.getyAxisRange()[0]) * yMiDu * data.getOrientation() - 1.5) + orientation_Y + curveTopPadding;
            drawCircle(curveCanvas, x_Point, y_Point, Radius);

        }
        float x_Point  = (float) ((data.getJiaZaiData().get(0)[0] - data.getxAxisRange()[0]) * xMiDu) + curveLeftPadding;
        float y_Point  = (float) ((data.getJiaZaiData().get(0)[1] - data.getyAxisRange()[0]) * yMiDu * data.getOrientation() -1.5) + orientation_Y + curveTopPadding;
        float x_Point1  = (float) ((data.getJiaZaiData().get(len-1)[0] - data.getxAxisRange()[0]) * xMiDu) + curveLeftPadding;
        float y_Point1  = (float) ((data.getJiaZaiData().get(len-1)[1] - data.getyAxisRange()[0]) * yMiDu * data.getOrientation() -1.5) + orientation_Y + curveTopPadding;

        // drawLine uses the shared Paint as the last drawCircle left it, so the line comes out
        // blue with stroke width 3.
        curveCanvas.drawLine(x_Point, y_Point, x_Point1, y_Point1, paint);
    }
    /**
     * 重贯加载曲线  (重贯)
     */
    private void drawXs_2Line(boolean showXieZai) {
        // Returning on an empty JiaZai list also protects the get(size - 1) calls below. This
        // method uses leftHeight/2 as the zero line. Because the *_2 types have topHeight 0,
        // leftHeight equals curveHeight, so that line is the plot's middle.
        if (data.getJiaZaiData().size() == 0)
            return;
        Path p = new Path();
        //绘制加载曲线
        for (int i = 0; i < data.getJiaZaiData().size(); i++) {
            // Element [1] is plotted downward from the middle line. For example, with height 600,
            // a y range of 0..10 and yMiDu = 300*0.95/10 = 28.5, a value of 4 lands at 300 + 114 =
            // 414.
            float x_Point = (float) ((data.getJiaZaiData().get(i)[0] - data.getxAxisRange()[0]) * xMiDu) + curveLeftPadding;
            float y_Point = (float) (leftHeight / 2.0 + (data.getJiaZaiData().get(i)[1] - data.getyAxisRange()[0]) * yMiDu);
            if (i == 0) {
                p.moveTo(x_Point, y_Point);
            } else {
                p.lineTo(x_Point, y_Point);
            }
            drawCircle(curveCanvas, x_Point, y_Point, Radius);
        }
        drawPath(curveCanvas, p, 3, Color.BLACK, false);
        p.close();
        //绘制卸载曲线
        if (showXieZai) {
            // This runs only for QuXian_Xs_2. The red dashed XieZai path starts at the last JiaZai
            // point and uses element [1] of each XieZai point.
            Path p_XieZai = new Path();
            float x_Point = (float) ((data.getJiaZaiData().get(data.getJiaZaiData().size() - 1)[0] - data.getxAxisRange()[0]) * xMiDu) + curveLeftPadding;
            float y_Point = (float) (leftHeight / 2.0 + (data.getJiaZaiData().get(data.getJiaZaiData().size() - 1)[1] - data.getyAxisRange()[0]) * yMiDu);
            p_XieZai.moveTo(x_Point, y_Point);
            for (int i = 0; i < data.getXieZaiData().size(); i++) {
                x_Point = (float) ((data.getXieZaiData().get(i)[0] - data.getxAxisRange()[0]) * xMiDu) + curveLeftPadding;
                y_Point = (float) (leftHeight / 2.0 + (data.getXieZaiData().get(i)[1] - data.getyAxisRange()[0]) * yMiDu);
                p_XieZai.lineTo(x_Point, y_Point);
                drawCircle(curveCanvas, x_Point, y_Point, Radius);
            }
            drawPath(curveCanvas, p_XieZai, 2, Color.RED, true);
            p_XieZai.close();
        }
        //绘制反向重贯加载曲线
        p = new Path();
        // The mirrored curve uses element [3] and subtracts from the middle line, so it rises
        // above the axis. With the numbers above, a value of 4 lands at 300 - 114 = 186.
        for (int i = 0; i < data.getJiaZaiData().size(); i++) {
            float x_Point = (float) ((data.getJiaZaiData().get(i)[0] - data.getxAxisRange()[0]) * xMiDu) + curveLeftPadding;
            float y_Point = (float) (leftHeight / 2.0 - (data.getJiaZaiData().get(i)[3] - data.getyAxisRange()[0]) * yMiDu);
            if (i == 0) {
                p.moveTo(x_Point, y_Point);
            } else {
                p.lineTo(x_Point, y_Point);
            }
            drawCircle(curveCanvas, x_Point, y_Point, Radius);
        }
        drawPath(curveCanvas, p, 3, Color.BLACK, false);
        p.close();
        //绘制反向重贯卸载曲线
        if (showXieZai) {
            // The mirrored XieZai path starts at the mirrored last JiaZai point, so the upper pair
            // joins in the same way as the lower pair.
            Path p_XieZai = new Path();
            float x_Point = (float) ((data.getJiaZaiData().get(data.getJiaZaiData().size() - 1)[0] - data.getxAxisRange()[0]) * xMiDu) + curveLeftPadding;
            float y_Point = (float) (leftHeight / 2.0 - (data.getJiaZaiData().get(data.getJiaZaiData().size() - 1)[3] - data.getyAxisRange()[0]) * yMiDu);
            p_XieZai.moveTo(x_Point, y_Point);
            for (int i = 0; i < data.getXieZaiData().size(); i++) {
                x_Point = (float) ((data.getXieZaiData().get(i)[0] - data.getxAxisRange()[0]) * xMiDu) + curveLeftPadding;
                y_Point = (float) (leftHeight / 2.0 - (data.getXieZaiData().get(i)[3] - data.getyAxisRange()[0]) * yMiDu);
                p_XieZai.lineTo(x_Point, y_Point);
                drawCircle(curveCanvas, x_Point, y_Point, Radius);
            }
            drawPath(curveCanvas, p_XieZai, 2, Color.RED, true);
            p_XieZai.close();
        }
    }

    /**
     * 绘制压力静置位移曲线
     */
    private void drawFsLine() {
        // The axes are swapped here. Element [1] is measured against the y range and placed
        // horizontally with xMiDu, and element [0] is measured against the x range and placed
        // vertically with yMiDu. initFsMiDu builds the scales from the swapped ranges, so the two
        // sides match.
        Path p = new Path();
        int orientation_Y = (data.getOrientation() == 1) ? 0 : curveHeight;
        for (int i = 0; i < data.getJiaZaiData().size(); i++) {
            float x_Point = (float) ((data.getJiaZaiData().get(i)[1] - data.getyAxisRange()[0]) * xMiDu) + curveLeftPadding;
            float y_Point = (float) ((data.getJiaZaiData().get(i)[0] - data.getxAxisRange()[0]) * yMiDu * data.getOrientation() - 1.5) + orientation_Y + curveTopPadding;
            if (i == 0) {
                p.moveTo(x_Point, y_Point);
            } else {
                p.lineTo(x_Point, y_Point);
            }
            drawCircle(curveCanvas, x_Point, y_Point, Radius);
        }
        drawPath(curveCanvas, p, 3, Color.BLACK, false);
        p.close();
    }

    /**
     * 绘制Pe-Sp曲线
     */
    private void drawSePSpLine() {
        // Two black polylines share the vertical coordinate from element [2]. The first takes its
        // horizontal position from element [0] and the second from element [1], and both are
        // measured against the x range.
        Path p = new Path();
        int orientation_Y = (data.getOrientation() == 1) ? 0 : curveHeight;
        for (int i = 0; i < data.getJiaZaiData().size(); i++) {
            float x_Point = (float) ((data.getJiaZaiData().get(i)[0] - data.getxAxisRange()[0]) * xMiDu) + curveLeftPadding;
            float y_Point = (float) ((data.getJiaZaiData().get(i)[2] - data.getyAxisRange()[0]) * yMiDu * data.getOrientation() - 1.5) + orientation_Y + curveTopPadding;
            if (i == 0) {
                p.moveTo(x_Point, y_Point);
            } else {
                p.lineTo(x_Point, y_Point);
            }
            drawCircle(curveCanvas, x_Point, y_Point, Radius);
        }
        drawPath(curveCanvas, p, 3, Color.BLACK, false);
        p.close();
        p = new Path();
        for (int i = 0; i < data.getJiaZaiData().size(); i++) {
            float x_Point = (float) ((data.getJiaZaiData().get(i)[1] - data.getxAxisRange()[0]) * xMiDu) + curveLeftPadding;
            float y_Point = (float) ((data.getJiaZaiData().get(i)[2] - data.getyAxisRange()[0]) * yMiDu * data.getOrientation() - 1.5) + orientation_Y + curveTopPadding;
            if (i == 0) {
                p.moveTo(x_Point, y_Point);
            } else {
                p.lineTo(x_Point, y_Point);
            }
            drawCircle(curveCanvas, x_Point, y_Point, Radius);
        }
        drawPath(curveCanvas, p, 3, Color.BLACK, false);
        p.close();
    }

    /**
     * 绘制音桩桩身位移yo与时间ti的曲线
     */
    private void drawHtY0() {
        // JiaZai points become one solid polyline with dots, using the same mapping as drawXsLine.
        // There is no XieZai curve and no live segment.
        Path p = new Path();
        int orientation_Y = (data.getOrientation() == 1) ? 0 : curveHeight;
        for (int i = 0; i < data.getJiaZaiData().size(); i++) {
            float x_Point = (float) ((data.getJiaZaiData().get(i)[0] - data.getxAxisRange()[0]) * xMiDu) + curveLeftPadding;
            float y_Point = (float) ((data.getJiaZaiData().get(i)[1] - data.getyAxisRange()[0]) * yMiDu * data.getOrientation() - 1.5) + orientation_Y + curveTopPadding;
            if (i == 0) {
                p.moveTo(x_Point, y_Point);
            } else {
                p.lineTo(x_Point, y_Point);
            }
            drawCircle(curveCanvas, x_Point, y_Point, Radius);
        }
        drawPath(curveCanvas, p, 3, Color.BLACK, false);
    }

    /**
     * 绘制沥青路面弯沉曲线
     */
    private void drawLgtLine() {
        // Returning on an empty list protects the last-point lookups below. A new segment starts
        // whenever an x value does not grow past the one before it. For example, x values 0, 5,
        // 10, 0, 5 give two segments, and element [3] is labeled beside the third and fifth
        // points.
        if (data.getJiaZaiData().size() == 0)
            return;
        Path p = new Path();
        int orientation_Y = (data.getOrientation() == 1) ? 0 : curveHeight;
        for (int i = 0; i < data.getJiaZaiData().size(); i++) {
            float x_Point = (float) ((data.getJiaZaiData().get(i)[0] - data.getxAxisRange()[0]) * xMiDu) + curveLeftPadding;
            float y_Point = (float) ((data.getJiaZaiData().get(i)[1] - data.getyAxisRange()[0]) * yMiDu * data.getOrientation() - 1.5) + orientation_Y + curveTopPadding;
            if (i == 0) {
                p.moveTo(x_Point, y_Point);
            } else {
                // At a break, the finished segment is stroked first and a fresh path starts at the
                // current point, so no line joins the end of one segment to the start of the next.
                if (data.getJiaZaiData().get(i)[0] <= data.getJiaZaiData().get(i - 1)[0]) {//出现新的一段曲线
                    drawPath(curveCanvas, p, 3, Color.BLACK, false);
                    p = new Path();
                    p.moveTo(x_Point, y_Point);
                    float a_Point = (float) ((data.getJiaZaiData().get(i - 1)[0] - data.getxAxisRange()[0]) * xMiDu) + curveLeftPadding;
                    float b_Point = (float) ((data.getJiaZaiData().get(i - 1)[1] - data.getyAxisRange()[0]) * yMiDu * data.getOrientation() - 1.5) + orientation_Y + curveTopPadding;
                    // drawPath leaves the Paint in STROKE style, which would draw the label as
                    // outlined text, so FILL is set before drawText.
                    paint.setStyle(Paint.Style.FILL);
                    // The label is element [3] of the segment's last point, with two decimals plus
                    // the unit string from Cal_QuXianData. It sits 10px right of and 5px below
                    // that point.
                    curveCanvas.drawText(String.format("%.2f", data.getJiaZaiData().get(i - 1)[3]) + Cal_QuXianData.getQuXianUnitString(), a_Point + 10, b_Point + 5, paint);
                } else {
                    p.lineTo(x_Point, y_Point);
                }
            }
            // The final point has no later break to trigger its label, so it is labeled here.
            if (i == data.getJiaZaiData().size() - 1) {
                curveCanvas.drawText(String.format("%.2f", data.getJiaZaiData().get(i)[3]) + Cal_QuXianData.getQuXianUnitString(), x_Point + 10, y_Point + 5, paint);
            }
            drawCircle(curveCanvas, x_Point, y_Point, Radius);
        }
        drawPath(curveCanvas, p, 3, Color.BLACK, false);
        // Only in mode 3 while collection has started does a dashed segment run from the last
        // stored point to the current reading, which also gets a dot.
        if (Bean_PileData.getInstance().getCollectCommandSet().isStart() && Bean_PileData.getInstance().getCollectCommandSet().getJiaZaiOrXieZai() == 3) {
            float x_Point = (float) ((data.getJiaZaiData().get(data.getJiaZaiData().size() - 1)[0] - data.getxAxisRange()[0]) * xMiDu) + curveLeftPadding;
            float y_Point = (float) ((data.getJiaZaiData().get(data.getJiaZaiData().size() - 1)[1] - data.getyAxisRange()[0]) * yMiDu * data.getOrientation() - 1.5) + orientation_Y + curveTopPadding;
            Path p_XieZai = new Path();
            p_XieZai.moveTo(x_Point, y_Point);
            x_Point = (float) ((data.getDataCurrent()[0] - data.getxAxisRange()[0]) * xMiDu) + curveLeftPadding;
            y_Point = (float) ((data.getDataCurrent()[1] - data.getyAxisRange()[0]) * yMiDu * data.getOrientation() - 1.5) + orientation_Y + curveTopPadding;
            p_XieZai.lineTo(x_Point, y_Point);
            drawPath(curveCanvas, p_XieZai, 2, Color.parseColor("#C8C8C8"), true);
            drawCircle(curveCanvas, x_Point, y_Point, Radius);
        }
    }

    /**
     * 绘制沥青路面总弯沉曲线
     */
    private void drawLgt_2Line() {
        // This works like drawLgtLine, but each point is drawn twice about the middle line.
        // Element [1] goes downward into path p and element [4] goes upward into path p1. Both
        // paths break on the same x rule and get the same element [3] labels.
        if (data.getJiaZaiData().size() == 0)
            return;
        Path p = new Path();
        Path p1 = new Path();
        for (int i = 0; i < data.getJiaZaiData().size(); i++) {//画点
            float x_Point = (float) ((data.getJiaZaiData().get(i)[0] - data.getxAxisRange()[0]) * xMiDu) + curveLeftPadding;
            float y_Point = (float) (leftHeight / 2.0 + (data.getJiaZaiData().get(i)[1] - data.getyAxisRange()[0]) * yMiDu);
            float y_Point1 = (float) (leftHeight / 2.0 - (data.getJiaZaiData().get(i)[4] - data.getyAxisRange()[0]) * yMiDu);
            if (i == 0) {
                p.moveTo(x_Point, y_Point);
                p1.moveTo(x_Point, y_Point1);
            } else {
                // A break strokes both halves before restarting them, so the upper and lower
                // curves always split at the same point.
                if (data.getJiaZaiData().get(i)[0] <= data.getJiaZaiData().get(i - 1)[0]) {//出现新的一段曲线
                    drawPath(curveCanvas, p, 3, Color.BLACK, false);
                    drawPath(curveCanvas, p1, 3, Color.BLACK, false);
                    p = new Path();
                    p.moveTo(x_Point, y_Point);
                    p1 = new Path();
                    p1.moveTo(x_Point, y_Point1);
                    float a_Point = (float) ((data.getJiaZaiData().get(i - 1)[0] - data.getxAxisRange()[0]) * xMiDu) + curveLeftPadding;
                    float b_Point = (float) (leftHeight / 2.0 + (data.getJiaZaiData().get(i - 1)[1] - data.getyAxisRange()[0]) * yMiDu);
                    float b_Point1 = (float) (leftHeight / 2.0 - (data.getJiaZaiData().get(i - 1)[4] - data.getyAxisRange()[0]) * yMiDu);
                    paint.setStyle(Paint.Style.FILL);
                    curveCanvas.drawText(String.format("%.2f", data.getJiaZaiData().get(i - 1)[3]) + Cal_QuXianData.getQuXianUnitString(), a_Point + 10, b_Point + 5, paint);
                    curveCanvas.drawText(String.format("%.2f", data.getJiaZaiData().get(i - 1)[3]) + Cal_QuXianData.getQuXianUnitString(), a_Point + 10, b_Point1 + 5, paint);
                } else {
                    p.lineTo(x_Point, y_Point);
                    p1.lineTo(x_Point, y_Point1);
                }
            }
            if (i == data.getJiaZaiData().size() - 1) {
                curveCanvas.drawText(String.format("%.2f", data.getJiaZaiData().get(i)[3]) + Cal_QuXianData.getQuXianUnitString(), x_Point + 10, y_Point + 5, paint);
                curveCanvas.drawText(String.format("%.2f", data.getJiaZaiData().get(i)[3]) + Cal_QuXianData.getQuXianUnitString(), x_Point + 10, y_Point1 + 5, paint);
            }
            drawCircle(curveCanvas, x_Point, y_Point, Radius);
            drawCircle(curveCanvas, x_Point, y_Point1, Radius);
        }
        // The last open segment of each half is stroked here, because the loop only strokes a
        // segment when a later break closes it.
        drawPath(curveCanvas, p1, 3, Color.BLACK, false);
        drawPath(curveCanvas, p, 3, Color.BLACK, false);
        p1.close();
        p.close();
    }

    /**
     * 绘制点--实心圆点
     */
    private void drawCircle(Canvas canvas, float x, float y, float radius) {
        // Each call resets the shared Paint to blue FILL with stroke width 3 and draws a dot with
        // a radius of 4 pixels. Code that draws right after a dot inherits that blue fill unless
        // it resets the Paint.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLUE);        //画笔颜色
        paint.setStrokeWidth(3);          //画笔宽度
        canvas.drawCircle(x, y, 4, paint);
    }

    /**
     * 绘制线
     */
    private void drawPath(Canvas canvas, Path p, float strokeWidth, int color, boolean isDashed) {
        // This sets up the shared Paint for lines and strokes the path. The Paint is left in
        // STROKE style with the given color, width and dash effect, so later text or fills must
        // reset them.
        paint.setColor(color);
        // The dash effect m_Path52 draws 6px on and 8px off, with the pattern shifted by a 1px
        // phase. Passing null gives a solid line.
        paint.setPathEffect(isDashed ? m_Path52 : null);
        paint.setAntiAlias(true); // 设置画笔为抗锯齿
        paint.setDither(true); // 设定是否使用图像抖动处理，会使绘制出来的图片颜色更加平滑和饱满，图像更加清晰
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(p, paint);
        p.close();
    }

    //虚线效果
    private PathEffect m_Path52 = new DashPathEffect(new float[]{6, 8}, 1);

    /**
     * 绘制坐标系刻度
     */
    private void drawKeDu() {
        // The baseline sits at the bottom of the top strip (topHeight - 2) for orientation 1, next
        // to the plot below it. For -1 it sits at y 2, next to the plot above. Ticks are drawn
        // from the baseline 10*orientation px back into the strip in both cases.
        paint.setStrokeWidth(3);
        int topRuler_Height = (data.getOrientation() == 1) ? topHeight - 2 : 2;
        topCanvas.drawColor(Color.parseColor("#EEEEEE"));
        topCanvas.drawLine(0, topRuler_Height, topWidth, topRuler_Height, paint);
        int step = 1;
        try {
            // Every second tick is used when the text of entry 1's label value has six or more
            // characters and there are more than seven JiaZai points. For example, 1000.0 has six
            // characters, which gives step 2. With fewer than two entries the lookup throws and
            // step stays 1.
            step = ("" + data.getXValues().get(1)[2]).length() >= 6 && data.getJiaZaiData().size() > 7 ? 2 : 1;
        } catch (Exception e) {

        }
        // In each XValues entry, [0] is the position on the x axis and [2] is the value printed.
        // Labels are cut to integers, and values within 0.01 of zero print as 0.
        for (int i = 0; i < data.getXValues().size(); i = i + step) {
            String content = "" + (int) data.getXValues().get(i)[2];
            if (Math.abs(data.getXValues().get(i)[2]) <= 0.01)
                content = "0";
            float content_Width = paint.measureText(content);
            float x_Point = (float) ((data.getXValues().get(i)[0] - data.getxAxisRange()[0]) * xMiDu + curveLeftPadding);
            // A label is printed only where the printed value equals the position, at entry 1, or
            // at the last entry. All other visited entries get only a tick. With step 2, entry 1
            // is never visited.
            if (data.getXValues().get(i)[2] == data.getXValues().get(i)[0] || i == 1 || i == data.getXValues().size() - 1)
                topCanvas.drawText(content, x_Point - content_Width / 2, topHeight / 2 + paint.measureText("Xl") / 3, paint);
            topCanvas.drawLine(x_Point, topRuler_Height, x_Point, topRuler_Height - data.getOrientation() * 10, paint);
        }
        // This is the left strip's y for ymin. The left strip spans the full view height, so with
        // orientation 1 it starts where the plot starts, at topHeight. With -1 it starts at the
        // plot's bottom, curveHeight. A tick at value v then sits at (v - ymin)*yMiDu*orientation
        // + leftRuler_Height.
        int leftRuler_Height = ((data.getOrientation() == 1) ? topHeight : curveHeight) - 2 + curveTopPadding;
        leftCanvas.drawColor(Color.parseColor("#EEEEEE"));
        leftCanvas.drawLine(leftWidth - 2, topRuler_Height - 1, leftWidth - 2, leftHeight, paint);
        // The range ends are cut to integers and the top end is raised by 1, and the tick step
        // comes from the span. For example, a range of 0..47.3 gives ymin 0, ymax 48 and span 48,
        // so the step is 5 with ticks 0, 5 ... 45.
        int ymin = (int) data.getyAxisRange()[0];
        int ymax = (int) data.getyAxisRange()[1] + 1;
        double yStep = ymax - ymin;
        if (yStep < 10)
            yStep = 1;
        else if (yStep >= 10 && yStep <= 20)
            yStep = 2;
        else if (yStep > 20 && yStep <= 30)
            yStep = 3;
        else if (yStep > 30 && yStep < 60)
            yStep = 5;
        else if (yStep >= 60)
            yStep = 10;

        //写入绘制y轴刻度
        for (double i = ymin; i <= ymax; i = i + yStep) {
            // Casting to int cuts toward zero, so a positive fractional minimum starts the loop
            // below the range. For example, a minimum of 2.5 gives ymin 2, and that tick is
            // skipped here.
            if (i < data.getyAxisRange()[0])
                continue;
            String content = "";
            double value = i;
            if (value > -0.01 && value < 0.01)
                value = 0;
            content += "" + (int) value;
            float content_Width = paint.measureText(content);
            float y_Point = (float) ((value - data.getyAxisRange()[0]) * yMiDu * data.getOrientation()) + leftRuler_Height;
            // A tick higher than 20px from the strip's top is skipped, because its 40px label,
            // drawn at y + textSize/3, would run past the bitmap's top edge.
            if (y_Point < 20)
                continue;
            leftCanvas.drawText(content, leftWidth - 15 - content_Width, y_Point + textSize / 3, paint);
            leftCanvas.drawLine(leftWidth - 2, y_Point, leftWidth - 10, y_Point, paint);
        }
        //绘制横向辅助参考线
        paint.setStrokeWidth(3);
        // Dashed horizontal grid lines are drawn across the whole plot width at the same positions
        // as the y ticks. The same 20px rule keeps them in step with the labels that were drawn.
        paint.setPathEffect(m_Path52);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#C8C8C8"));
        for (double i = ymin; i <= ymax; i = i + yStep) {
            float y_Point = (float) ((i - data.getyAxisRange()[0]) * yMiDu * data.getOrientation()) + leftRuler_Height;
            if (y_Point < 20)
                continue;
            Path p;
            p = new Path();
            p.moveTo(0, y_Point);
            p.lineTo(curveWidth, y_Point);
            curveCanvas.drawPath(p, paint);
            p.close();
        }
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(40);
        // With orientation 1 the x unit goes at the plot's top right and the y unit at its bottom
        // left. With -1 they swap vertically so both stay next to their rulers.
        float X图所在X值 = paint.measureText(data.getUnitX());
        if (data.getOrientation() == 1) {
            curveCanvas.drawText(data.getUnitX(), curveWidth - X图所在X值 - 10, 40, paint);
            curveCanvas.drawText(data.getUnitY(), 10, curveHeight - 15, paint);
        } else if (data.getOrientation() == -1) {
            curveCanvas.drawText(data.getUnitX(), curveWidth - X图所在X值 - 10, curveHeight - 15, paint);
            curveCanvas.drawText(data.getUnitY(), 10, 40, paint);
        }
    }

    /**
     * 绘制音力桩 时间ti与桩身压应力yb(µε)曲线/虚线曲线刻度
     */
    private void drawHtY0KeDu() {
        // The top strip is split by a line at a third of its height. Above it are time labels.
        // Below it, each tick has three stacked rows: "0", a double arrow and element [1]. The
        // rows are shifted left by half a tick spacing so they sit between ticks.
        paint.setStrokeWidth(3);
        int topRuler_Height = (data.getOrientation() == 1) ? topHeight - 2 : 2;
        topCanvas.drawColor(Color.parseColor("#EEEEEE"));
        topCanvas.drawLine(0, topHeight / 3, topWidth, topHeight / 3, paint);
        topCanvas.drawLine(0, topRuler_Height, topWidth, topRuler_Height, paint);
        topCanvas.drawText("t(h)", curveWidth - paint.measureText("t(h)") - 10, (float) (topHeight * 0.7), paint);
        float width = 0;
        // width is half the pixel spacing between the first two entries, or half the first entry's
        // offset when there is only one. For example, positions 60 and 120 with a minimum of 0 and
        // xMiDu 2 give (240 - 120)/2 = 60.
        if (data.getXValues().size() == 1) {
            width = (float) ((data.getXValues().get(0)[0] - data.getxAxisRange()[0]) * xMiDu / 2.0);
        } else if (data.getXValues().size() > 1) {
            width = (float) (((data.getXValues().get(1)[0] - data.getxAxisRange()[0]) * xMiDu - (data.getXValues().get(0)[0] - data.getxAxisRange()[0]) * xMiDu) / 2.0);
        }

        for (int i = 0; i < data.getXValues().size(); i++) {
            // The cast applies to the position before the division by 60.0, so a position of 90
            // prints as 1.5.
            String content = "" + (int) data.getXValues().get(i)[0] / 60.0;
            float content_Width = paint.measureText(content);
            float x_Point = (float) ((data.getXValues().get(i)[0] - data.getxAxisRange()[0]) * xMiDu + curveLeftPadding);
            topCanvas.drawText(content, x_Point - content_Width / 2, (float) (topHeight * 0.2), paint);
            topCanvas.drawLine(x_Point, topHeight / 3, x_Point, topHeight, paint);
            content = "" + data.getXValues().get(i)[1];
            content_Width = paint.measureText(content);
            // The three lower rows use a text size 2px smaller, and the size is set back to
            // textSize after each entry so the next time label uses full size.
            paint.setTextSize(textSize - 2);
            topCanvas.drawText(("0"), x_Point - paint.measureText("0") / 2 - width, (float) (topHeight * 0.5), paint);
            topCanvas.drawText(("⇅"), x_Point - paint.measureText("⇅") / 2 - width, (float) (topHeight * 0.7), paint);
            topCanvas.drawText(content, x_Point - content_Width / 2 - width, (float) (topHeight * 0.9), paint);
            paint.setTextSize(textSize);
        }


        int leftRuler_Height = ((data.getOrientation() == 1) ? topHeight : curveHeight) - 2 + curveTopPadding;
        leftCanvas.drawColor(Color.parseColor("#EEEEEE"));
        leftCanvas.drawLine(leftWidth - 2, topHeight / 3 - 2, leftWidth - 2, leftHeight, paint);
        // Both ends are widened by 1 before the cut to int. Steps below 1 print with one decimal.
        // For example, a range of 0.2..1.4 gives ymin 0 and ymax 2, so the span is 2 and the step
        // is 0.1. Ticks below 0.2 are then skipped.
        int ymin = (int) (data.getyAxisRange()[0] - 1);
        int ymax = (int) (data.getyAxisRange()[1] + 1);
        double yStep = ymax - ymin;
        if (yStep < 3)
            yStep = 0.1;
        else if (yStep >= 3 && yStep < 6)
            yStep = 0.2;
        else if (yStep >= 6 && yStep < 30)
            yStep = 1;
        else if (yStep >= 30 && yStep <= 60)
            yStep = 2;
        else if (yStep >= 60)
            yStep = 10;

        for (double i = ymin; i <= ymax; i = i + yStep) {
            if (i < data.getyAxisRange()[0])
                continue;
            String content = "";
            double value = i;
            if (value > -0.01 && value < 0.01)
                value = 0;
            content += yStep < 1 ? String.format("%.1f", value) : "" + (int) value;
            float content_Width = paint.measureText(content);
            float y_Point = (float) ((value - data.getyAxisRange()[0]) * yMiDu * data.getOrientation()) + leftRuler_Height;
            if (y_Point < 20)
                continue;
            leftCanvas.drawText(content, leftWidth - 15 - content_Width, y_Point + textSize / 3, paint);
            leftCanvas.drawLine(leftWidth - 2, y_Point, leftWidth - 10, y_Point, paint);
        }
        // Unlike drawKeDu, the grid here is drawn in STROKE style.
        paint.setStrokeWidth(3);
        paint.setPathEffect(m_Path52);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#C8C8C8"));
        for (double i = ymin; i <= ymax; i = i + yStep) {
            // The curve bitmap starts below the top bar, so with orientation 1 topHeight is taken
            // back out of the left ruler's origin.
            float y_Point = (float) ((i - data.getyAxisRange()[0]) * yMiDu * data.getOrientation()) + leftRuler_Height - (data.getOrientation() == 1 ? topHeight : 0);
            if (y_Point < 20)
                continue;
            Path p;
            p = new Path();
            p.moveTo(0, y_Point);
            p.lineTo(curveWidth, y_Point);
            curveCanvas.drawPath(p, paint);
            p.close();
        }
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // The unit labels here use size 38, a little smaller than the 40 used by drawKeDu.
        paint.setTextSize(38);
        float X图所在X值 = paint.measureText(data.getUnitX());
        if (data.getOrientation() == 1) {
            curveCanvas.drawText(data.getUnitX(), curveWidth - X图所在X值 - 10, 40, paint);
            curveCanvas.drawText(data.getUnitY(), 10, curveHeight - 15, paint);
        } else if (data.getOrientation() == -1) {
            curveCanvas.drawText(data.getUnitX(), curveWidth - X图所在X值 - 10, curveHeight - 15, paint);
            curveCanvas.drawText(data.getUnitY(), 10, 40, paint);
        }
    }

    /**
     * 绘制静置时时间，与位移关系的曲线刻度
     */
    private void drawFsKeDu() {
        // The ruler roles are swapped to match drawFsLine. The top strip shows the y range scaled
        // by xMiDu, and the left strip shows the XValues positions scaled by yMiDu.
        paint.setStrokeWidth(3);
        int topRuler_Height = (data.getOrientation() == 1) ? topHeight - 2 : 2;
        topCanvas.drawColor(Color.parseColor("#EEEEEE"));
        topCanvas.drawLine(0, topRuler_Height, topWidth, topRuler_Height, paint);
        // Widening both ends by 1 can move the ticks off the whole numbers. For example, a range
        // of 0..12 gives ymin -1, ymax 13 and span 14, so the step is 2. The tick at -1 is
        // skipped, leaving labels 1, 3 ... 13.
        int ymin = (int) (data.getyAxisRange()[0] - 1);
        int ymax = (int) (data.getyAxisRange()[1] + 1);
        double yStep = ymax - ymin;
        if (yStep < 3)
            yStep = 0.5;
        else if (yStep >= 3 && yStep < 6)
            yStep = 1;
        else if (yStep >= 6 && yStep < 30)
            yStep = 2;
        else if (yStep >= 30 && yStep <= 60)
            yStep = 5;
        else if (yStep >= 60)
            yStep = 10;
        for (double i = ymin; i <= ymax; i = i + yStep) {
            if (i < data.getyAxisRange()[0])
                continue;
            String content = "";
            double value = i;
            if (value > -0.01 && value < 0.01)
                value = 0;
            content += yStep < 1 ? String.format("%.1f", value) : "" + (int) value;
            float content_Width = paint.measureText(content);
            float x_Point = (float) ((value - data.getyAxisRange()[0]) * xMiDu + curveLeftPadding);
            topCanvas.drawText(content, x_Point - content_Width / 2, topHeight / 2 + paint.measureText("Xl") / 3, paint);
            topCanvas.drawLine(x_Point, topRuler_Height, x_Point, topRuler_Height - data.getOrientation() * 10, paint);
        }
        int leftRuler_Height = ((data.getOrientation() == 1) ? topHeight : curveHeight) - 2 + curveTopPadding;
        leftCanvas.drawColor(Color.parseColor("#EEEEEE"));
        leftCanvas.drawLine(leftWidth - 2, topRuler_Height - 1, leftWidth - 2, leftHeight, paint);
        // This uses the same label-thinning rule as drawKeDu.
        int step = 1;
        try {
            step = ("" + data.getXValues().get(1)[2]).length() >= 6 && data.getJiaZaiData().size() > 7 ? 2 : 1;
        } catch (Exception e) {

        }
        // Each left tick is placed from entry [0] against the x range and labeled with entry [2]
        // cut to an integer. A tick higher than 20px is skipped.
        for (int i = 0; i < data.getXValues().size(); i = i + step) {
            String content = "" + (int) data.getXValues().get(i)[2];
            if (Math.abs(data.getXValues().get(i)[2]) <= 0.01)
                content = "0";
            float content_Width = paint.measureText(content);
            float y_Point = (float) ((data.getXValues().get(i)[0] - data.getxAxisRange()[0]) * yMiDu * data.getOrientation()) + leftRuler_Height;
            if (y_Point < 20)
                continue;
            leftCanvas.drawText(content, leftWidth - 15 - content_Width, y_Point + textSize / 3, paint);
            leftCanvas.drawLine(leftWidth - 2, y_Point, leftWidth - 10, y_Point, paint);
        }
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(38);
        float X图所在X值 = paint.measureText(data.getUnitX());
        if (data.getOrientation() == 1) {
            curveCanvas.drawText(data.getUnitX(), curveWidth - X图所在X值 - 10, 40, paint);
            curveCanvas.drawText(data.getUnitY(), 10, curveHeight - 15, paint);
        } else if (data.getOrientation() == -1) {
            curveCanvas.drawText(data.getUnitX(), curveWidth - X图所在X值 - 10, curveHeight - 15, paint);
            curveCanvas.drawText(data.getUnitY(), 10, 40, paint);
        }
    }

    /**
     * 绘制Pe-Sp曲线刻度
     */
    private void drawSePSpKeDu() {
        // This type has no left strip, because initBitMap sets its size to 0. The vertical axis is
        // drawn inside the plot near its horizontal middle, and the y ticks and labels are drawn
        // on the plot bitmap.
        paint.setStrokeWidth(3);
        int topRuler_Height = (data.getOrientation() == 1) ? topHeight - 2 : 2;
        topCanvas.drawColor(Color.parseColor("#EEEEEE"));
        topCanvas.drawLine(0, topRuler_Height, topWidth, topRuler_Height, paint);
        // The step table starts fine for small spans. A span of exactly 3 hits the second branch
        // and gets 0.5. Labels print absolute values, so a range of -40..40 (span 80, step 10)
        // reads 40 ... 0 ... 40 outward from zero.
        int xmin = (int) data.getxAxisRange()[0];
        int xmax = (int) data.getxAxisRange()[1];
        double xStep = xmax - xmin;
        if (xStep <= 1)
            xStep = 0.2;
        else if (xStep <= 3)
            xStep = 0.5;
        else if (xStep >= 3 && xStep < 6)
            xStep = 1;
        else if (xStep >= 6 && xStep < 30)
            xStep = 2;
        else if (xStep >= 30 && xStep < 60)
            xStep = 6;
        else if (xStep >= 60 && xStep < 100)
            xStep = 10;
        else if (xStep >= 100)
            xStep = 20;
        for (double i = xmin; i <= xmax; i = i + xStep) {
            if (i < data.getxAxisRange()[0])
                continue;
            String content = "";
            double value = i;
            if (value > -0.01 && value < 0.01)
                value = 0;
            content += xStep < 1 ? String.format("%.1f", Math.abs(value)) : "" + (int) Math.abs(value);
            float content_Width = paint.measureText(content);
            float x_Point = (float) ((value - data.getxAxisRange()[0]) * xMiDu + curveLeftPadding);
            topCanvas.drawText(content, x_Point - content_Width / 2, topHeight / 2 + paint.measureText("Xl") / 3, paint);
            topCanvas.drawLine(x_Point, topRuler_Height, x_Point, topRuler_Height - data.getOrientation() * 10, paint);
        }

        int leftRuler_Height = ((data.getOrientation() == 1) ? topHeight : curveHeight) - 2 + curveTopPadding;
        // This is the x position of the central axis, 7px right of the plot's middle. The line
        // leans slightly, from +2 at the top to -2 at the bottom.
        int xlineHeight = curveWidth / 2 + 7;
        curveCanvas.drawLine(xlineHeight + 2, 0, xlineHeight - 2, curveHeight, paint);
        int step = 1;
        try {
            step = ("" + data.getXValues().get(1)[2]).length() >= 6 && data.getJiaZaiData().size() > 7 ? 2 : 1;
        } catch (Exception e) {

        }
        for (int i = 0; i < data.getXValues().size(); i = i + step) {
            String content = "" + (int) data.getXValues().get(i)[2];
            if (Math.abs(data.getXValues().get(i)[2]) <= 0.01)
                content = "0";
            float content_Width = paint.measureText(content);
            // Entry [2] gives both the position, against the y range, and the printed value.
            // Labels are right-aligned 12px left of the plot's middle, and ticks run 24px leftward
            // from the axis.
            float y_Point = (float) ((data.getXValues().get(i)[2] - data.getyAxisRange()[0]) * yMiDu * data.getOrientation()) + leftRuler_Height;
            curveCanvas.drawText(content, curveWidth / 2 - 12 - content_Width, y_Point + textSize / 3, paint);
            curveCanvas.drawLine(xlineHeight + 2, y_Point, xlineHeight - 22, y_Point, paint);
        }
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(40);
        {
            // The unit labels here are fixed strings rather than the data's units. s(mm) goes in
            // both bottom corners and Q(kN) goes at the top beside the central axis.
            float X图所在X值 = paint.measureText("s(mm)");
            curveCanvas.drawText("s(mm)", curveWidth - X图所在X值 - 10, curveHeight - 15, paint);
            curveCanvas.drawText("s(mm)", 10, curveHeight - 15, paint);
            curveCanvas.drawText("Q(kN)", curveWidth / 2 + 15, 40, paint);
        }
    }

    /**
     * (重贯)绘制轴线刻度
     */
    private void drawXs_2KeDu() {
        // There is no top strip, so the x axis is drawn across the middle of the plot, which is
        // filled with the ruler color instead of white. Labels go at 48% of the height, just above
        // the axis.
        paint.setStrokeWidth(3);
        curveCanvas.drawColor(Color.parseColor("#EEEEEE"));
        curveCanvas.drawLine(0, curveHeight / 2, curveWidth, curveHeight / 2, paint);
        for (int i = 0; i < data.getXValues().size(); i++) {
            String content = "" + (int) data.getXValues().get(i)[2];
            float content_Width = paint.measureText(content);
            float x_Point = (float) ((data.getXValues().get(i)[0] - data.getxAxisRange()[0]) * xMiDu + curveLeftPadding);

            // The first label is shifted right by half its width instead of centred, and gets no
            // tick, so it stays clear of the left edge.
            if (i == 0) {
                curveCanvas.drawText(content, x_Point + content_Width / 2, (float) (curveHeight * 0.48), paint);
            } else {
                curveCanvas.drawText(content, x_Point - content_Width / 2, (float) (curveHeight * 0.48), paint);
                curveCanvas.drawLine(x_Point, curveHeight / 2, x_Point, curveHeight / 2 - 3, paint);
            }
        }
        leftCanvas.drawColor(Color.parseColor("#EEEEEE"));
        leftCanvas.drawLine(leftWidth - 2, 0, leftWidth - 2, leftHeight, paint);
        // Unlike drawKeDu, the range ends are not cut to integers. For example, a range of 0..10
        // gives span 10 and step 2, so the ticks are 0, 2 ... 10.
        double yMin = data.getyAxisRange()[0];
        double yMax = data.getyAxisRange()[1];
        double yStep = yMax - yMin;
        if (yStep < 3)
            yStep = 0.4;
        else if (yStep >= 3 && yStep < 6)
            yStep = 0.5;
        else if (yStep >= 6 && yStep < 30)
            yStep = 2;
        else if (yStep >= 30 && yStep <= 60)
            yStep = 10;
        else if (yStep >= 60)
            yStep = 15;
        //写入绘制y轴刻度
        for (double i = yMin; i <= yMax; i = i + yStep) {
            String content = "";
            double value = i;
            if (value > -0.01 && value < 0.01)
                value = 0;
            content += yStep < 1 ? String.format("%.1f", value) : "" + (int) value;
            float content_Width = paint.measureText(content);
            // The minimum sits on the middle line and is drawn once. Every other value is drawn
            // twice, above and below the middle, matching the two mirrored halves that
            // drawXs_2Line plots.
            if (i == yMin) {
                float y_Point = (float) (leftHeight / 2.0 - (value - data.getyAxisRange()[0]) * yMiDu);
                leftCanvas.drawText(content, leftWidth - 15 - content_Width, textSize / 3 + y_Point, paint);
                leftCanvas.drawLine(leftWidth - 2, y_Point, leftWidth - 10, y_Point, paint);
            } else {
                float y_Point = (float) (leftHeight / 2.0 - (value - data.getyAxisRange()[0]) * yMiDu);

                leftCanvas.drawText(content, leftWidth - 15 - content_Width, textSize / 3 + y_Point, paint);
                leftCanvas.drawLine(leftWidth - 2, y_Point, leftWidth - 10, y_Point, paint);
                y_Point = (float) (leftHeight / 2.0 + (value - data.getyAxisRange()[0]) * yMiDu);

                leftCanvas.drawText(content, leftWidth - 15 - content_Width, textSize / 3 + y_Point, paint);
                leftCanvas.drawLine(leftWidth - 2, y_Point, leftWidth - 10, y_Point, paint);
            }
        }
        // The x unit sits at the right end just below the middle axis. The y unit is written in
        // both the top-left and bottom-left corners, one for each half.
        float X图所在X值 = paint.measureText(data.getUnitX());
        curveCanvas.drawText(data.getUnitX(), curveWidth - X图所在X值 - 5, curveHeight / 2 + 20, paint);
        curveCanvas.drawText(data.getUnitY(), 10, 40, paint);
        curveCanvas.drawText(data.getUnitY(), 10, curveHeight - 10, paint);

    }

    /**
     * 沥青路面的总弯沉曲线刻度
     */
    private void drawLgt_2KeDu() {
        // This has the same layout as drawXs_2KeDu: a middle x axis, a mirrored left ruler with
        // the same step table, and the same unit placement, for the QuXian_lgT_2 plot.
        paint.setStrokeWidth(3);
        curveCanvas.drawColor(Color.parseColor("#EEEEEE"));
        curveCanvas.drawLine(0, curveHeight / 2, curveWidth, curveHeight / 2, paint);
        for (int i = 0; i < data.getXValues().size(); i++) {
            String content = "" + (int) data.getXValues().get(i)[2];
            float content_Width = paint.measureText(content);
            float x_Point = (float) ((data.getXValues().get(i)[0] - data.getxAxisRange()[0]) * xMiDu + curveLeftPadding);
            if (i == 0) {
                curveCanvas.drawText(content, x_Point + content_Width / 2, (float) (curveHeight * 0.48), paint);
            } else {
                curveCanvas.drawText(content, x_Point - content_Width / 2, (float) (curveHeight * 0.48), paint);
                curveCanvas.drawLine(x_Point, curveHeight / 2, x_Point, curveHeight / 2 - 3, paint);
            }
        }
        leftCanvas.drawColor(Color.parseColor("#EEEEEE"));
        leftCanvas.drawLine(leftWidth - 2, 0, leftWidth - 2, leftHeight, paint);
        double yMin = data.getyAxisRange()[0];
        double yMax = data.getyAxisRange()[1];
        double yStep = yMax - yMin;
        if (yStep < 3)
            yStep = 0.4;
        else if (yStep >= 3 && yStep < 6)
            yStep = 0.5;
        else if (yStep >= 6 && yStep < 30)
            yStep = 2;
        else if (yStep >= 30 && yStep <= 60)
            yStep = 10;
        else if (yStep >= 60)
            yStep = 15;
        //写入绘制y轴刻度
        for (double i = yMin; i <= yMax; i = i + yStep) {
            String content = "";
            double value = i;
            if (value > -0.01 && value < 0.01)
                value = 0;
            content += yStep < 1 ? String.format("%.1f", value) : "" + (int) value;
            float content_Width = paint.measureText(content);
            // As in drawXs_2KeDu, only the minimum sits once on the middle line. Every other tick
            // and label is repeated in both halves.
            if (i == yMin) {
                float y_Point = (float) (leftHeight / 2.0 - (value - data.getyAxisRange()[0]) * yMiDu);
                leftCanvas.drawText(content, leftWidth - 15 - content_Width, textSize / 3 + y_Point, paint);
                leftCanvas.drawLine(leftWidth - 2, y_Point, leftWidth - 10, y_Point, paint);
            } else {
                float y_Point = (float) (leftHeight / 2.0 - (value - data.getyAxisRange()[0]) * yMiDu);

                leftCanvas.drawText(content, leftWidth - 15 - content_Width, textSize / 3 + y_Point, paint);
                leftCanvas.drawLine(leftWidth - 2, y_Point, leftWidth - 10, y_Point, paint);
                y_Point = (float) (leftHeight / 2.0 + (value - data.getyAxisRange()[0]) * yMiDu);
                leftCanvas.drawText(content, leftWidth - 15 - content_Width, textSize / 3 + y_Point, paint);
                leftCanvas.drawLine(leftWidth - 2, y_Point, leftWidth - 10, y_Point, paint);
            }
        }
        float X图所在X值 = paint.measureText(data.getUnitX());
        curveCanvas.drawText(data.getUnitX(), curveWidth - X图所在X值 - 5, curveHeight / 2 + 20, paint);
        curveCanvas.drawText(data.getUnitY(), 10, 40, paint);
        curveCanvas.drawText(data.getUnitY(), 10, curveHeight - 10, paint);

    }

    /**
     * 计算坐标轴缩放倍率
     */
    private void initMiDu() {
        // 95% of the plot is divided by the span of each range, leaving a margin at the far end.
        // For example, curveHeight 540 and a y range of 0..27 give yMiDu = 513/27 = 19. Equal
        // range ends make this double division infinite or NaN.
        xMiDu = (curveWidth * 0.95) / (data.getxAxisRange()[1] - data.getxAxisRange()[0]);
        yMiDu = (1.0 * curveHeight * 0.95) / (data.getyAxisRange()[1] - data.getyAxisRange()[0]);
    }

    /**
     * Only half the plot height is used, because values are plotted on both sides of the middle
     * line. For example, height 600 with a range of 0..10 gives 300*0.95/10 = 28.5.
     */
    private void initXs_2MiDu() {
        xMiDu = (curveWidth * 0.95) / (data.getxAxisRange()[1] - data.getxAxisRange()[0]);
        yMiDu = (curveHeight / 2.0 * 0.95) / (data.getyAxisRange()[1] - data.getyAxisRange()[0]);
    }

    /**
     * This uses the same half-height scaling as initXs_2MiDu, for the mirrored QuXian_lgT_2 plot.
     */
    private void initLgt_2MiDu() {
        xMiDu = (curveWidth * 0.95) / (data.getxAxisRange()[1] - data.getxAxisRange()[0]);
        yMiDu = (curveHeight / 2.0 * 0.95) / (data.getyAxisRange()[1] - data.getyAxisRange()[0]);
    }

    /**
     * 压力----位移
     */
    private void initFsMiDu() {
        // The ranges are swapped so the horizontal scale follows the y range and the vertical
        // scale follows the x range, matching drawFsLine and drawFsKeDu.
        xMiDu = (curveWidth * 0.95) / (data.getyAxisRange()[1] - data.getyAxisRange()[0]);
        yMiDu = (1.0 * curveHeight * 0.95) / (data.getxAxisRange()[1] - data.getxAxisRange()[0]);
    }

    /**
     * The full plot width is used for x, and 80% of the height for y.
     */
    private void initSePSpMiDu() {
        xMiDu = (curveWidth * 1.0) / (data.getxAxisRange()[1] - data.getxAxisRange()[0]);
        yMiDu = (1.0 * curveHeight * 0.8) / (data.getyAxisRange()[1] - data.getyAxisRange()[0]);
    }

    /**
     * Bitmap.createBitmap rejects zero width or height, so each strip a type does not use is
     * skipped rather than created. For example, with 900x600 and QuXian_H_t_Y0, topHeight is
     * (int)(600/6.5) = 92 and the plot is 800x508.
     */
    private void initBitMap() {
        leftWidth = getWidth() / 9;
        leftHeight = getHeight();
        // QuXian_Se_P_Sp has no left strip. Its bitmap is recycled and the canvas detached, so the
        // plot takes the full width.
        if (data.getDataType() == Const_JZPara.QuXian_Se_P_Sp) {
            leftWidth = 0;
            leftHeight = 0;
            if (leftBitMap != null) {
                leftBitMap.recycle();
                leftBitMap = null;
                leftCanvas.setBitmap(null);
            }
        }
        topWidth = getWidth() - leftWidth;
        if (data.getDataType() == Const_JZPara.QuXian_H_t_Y0)
            topHeight = (int) (getHeight() / 6.5);
        else if (data.getDataType() == Const_JZPara.QuXian_Xs_2 ||
                data.getDataType() == Const_JZPara.QuXian_lgX_2 ||
                data.getDataType() == Const_JZPara.QuXian_lgT_2) {
            topWidth = 0;
            topHeight = 0;
            if (topBitMap != null) {
                topBitMap.recycle();
                topBitMap = null;
                topCanvas.setBitmap(null);
            }
        } else
            topHeight = getHeight() / 10;
        // The plot always gets the width and height left over after the strips. For the *_2 types,
        // where topHeight is 0, that is the full view height.
        curveWidth = getWidth() - leftWidth;
        curveHeight = getHeight() - topHeight;
        if ((topBitMap == null || topBitMap.getWidth() != topWidth || topBitMap.getHeight() != topHeight) &&
                data.getDataType() != Const_JZPara.QuXian_Xs_2 &&
                data.getDataType() != Const_JZPara.QuXian_lgX_2 &&
                data.getDataType() != Const_JZPara.QuXian_lgT_2) {
            // The bitmaps are created when null or when the view size or data type asks for
            // another size, and reused in later frames. ARGB_4444 uses two bytes per pixel.
            topBitMap = Bitmap.createBitmap(topWidth, topHeight, Bitmap.Config.ARGB_4444);
            topCanvas.setBitmap(topBitMap);
        }
        if ((leftBitMap == null || leftBitMap.getWidth() != leftWidth || leftBitMap.getHeight() != leftHeight) &&
                data.getDataType() != Const_JZPara.QuXian_Se_P_Sp) {
            leftBitMap = Bitmap.createBitmap(leftWidth, leftHeight, Bitmap.Config.ARGB_4444);
            leftCanvas.setBitmap(leftBitMap);
        }
        if (curveBitMap == null || curveBitMap.getWidth() != curveWidth || curveBitMap.getHeight() != curveHeight) {
            curveBitMap = Bitmap.createBitmap(curveWidth, curveHeight, Bitmap.Config.ARGB_4444);
            curveCanvas.setBitmap(curveBitMap);
        }
        // All three canvases are cleared each frame, because the bitmaps are reused and would
        // otherwise still show the previous chart.
        topCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        leftCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        curveCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    }

    /**
     * A new Paint is made every frame, so settings left by the previous frame's helpers do not
     * carry over. Within one frame, though, they do.
     */
    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);// 设置填充
        paint.setStrokeWidth(2);// 笔宽2像素
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true); // 设置画笔为抗锯齿
        paint.setDither(true); // 设定是否使用图像抖动处理，会使绘制出来的图片颜色更加平滑和饱满，图像更加清晰
    }

    /**
     * The left strip is drawn at the origin. With orientation 1 the top strip goes above the plot.
     * With -1 the plot goes at the top and the strip below it, at curveHeight. Any other
     * orientation draws only the left strip, and the arrow paths stay empty.
     */
    private void drawBitMap(Canvas canvas) {
        Path p0 = new Path();
        Path p1 = new Path();
        Path p2 = new Path();
        if (leftBitMap != null && leftWidth > 0 && leftHeight > 0)
            canvas.drawBitmap(leftBitMap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        if (data.getOrientation() == 1)//Vertical_Down
        {
            if (topBitMap != null && topWidth > 0 && topHeight > 0)
                canvas.drawBitmap(topBitMap, leftWidth, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
            if (curveBitMap != null && curveWidth > 0 && curveHeight > 0)
                canvas.drawBitmap(curveBitMap, leftWidth, topHeight, new Paint(Paint.FILTER_BITMAP_FLAG));
            // For orientation 1 the arrowheads mark the lower end of the left axis (pointing down)
            // and the right end of the top ruler's baseline (pointing right).
            p0.moveTo(leftWidth - 4 - 0.5f, leftHeight - 4);// 此点为多边形的起点
            p0.lineTo(leftWidth + 2 - 0.5f, leftHeight - 4);
            p0.lineTo(leftWidth - 1 - 0.5f, leftHeight + 0);
            p0.lineTo(leftWidth - 4 - 0.5f, leftHeight - 4);
            p0.close();
            p1.moveTo(leftWidth + curveWidth - 4, topHeight - 4);// 此点为多边形的起点
            p1.lineTo(leftWidth + curveWidth - 4, topHeight + 2);
            p1.lineTo(leftWidth + curveWidth + 0, topHeight - 1);
            p1.lineTo(leftWidth + curveWidth - 4, topHeight - 4);
            p1.close();
        } else if (data.getOrientation() == -1)//Vertical_Up
        {
            if (topBitMap != null && topWidth > 0 && topHeight > 0)
                canvas.drawBitmap(topBitMap, leftWidth, curveHeight, new Paint(Paint.FILTER_BITMAP_FLAG));
            if (curveBitMap != null && curveWidth > 0 && curveHeight > 0)
                canvas.drawBitmap(curveBitMap, leftWidth, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
            // The *_2 types get three arrowheads: down at the bottom of the left axis, right at
            // the end of the middle x axis, and up at the top of the left axis.
            if (data.getDataType() == Const_JZPara.QuXian_Xs_2 ||
                    data.getDataType() == Const_JZPara.QuXian_lgT_2 ||
                    data.getDataType() == Const_JZPara.QuXian_lgX_2) {
                p0.moveTo(leftWidth - 4 - 0.5f, leftHeight - 4);// 此点为多边形的起点
                p0.lineTo(leftWidth + 2 - 0.5f, leftHeight - 4);
                p0.lineTo(leftWidth - 1 - 0.5f, leftHeight + 0);
                p0.lineTo(leftWidth - 4 - 0.5f, leftHeight - 4);
                p0.close();
                p1.moveTo(getWidth() - 4, getHeight() / 2 + 1 - 4);// 此点为多边形的起点
                p1.lineTo(getWidth() - 4, getHeight() / 2 + 1 + 2);
                p1.lineTo(getWidth() + 0, getHeight() / 2 + 1 - 1);
                p1.lineTo(getWidth() - 4, getHeight() / 2 + 1 - 4);
                p1.close();
                p2.moveTo(leftWidth - 1 - 3 - 0.5f, 5);// 此点为多边形的起点
                p2.lineTo(leftWidth - 1 + 3 - 0.5f, 5);
                p2.lineTo(leftWidth - 1 + 0 - 0.5f, 1);
                p2.lineTo(leftWidth - 1 - 3 - 0.5f, 5);
                p2.close();

            } else if (data.getDataType() == Const_JZPara.QuXian_Se_P_Sp) {
                p0.moveTo(curveWidth / 2 + 10 - 3 - 0.5f, 5);// 此点为多边形的起点
                p0.lineTo(curveWidth / 2 + 10 + 3 - 0.5f, 5);
                p0.lineTo(curveWidth / 2 + 10 + 0 - 0.5f, 1);
                p0.lineTo(curveWidth / 2 + 10 - 3 - 0.5f, 5);
                p0.close();
                p1.moveTo(leftWidth + curveWidth - 4, curveHeight - 1);// 此点为多边形的起点
                p1.lineTo(leftWidth + curveWidth - 4, curveHeight + 5);
                p1.lineTo(leftWidth + curveWidth + 0, curveHeight + 2);
                p1.lineTo(leftWidth + curveWidth - 4, curveHeight - 1);
                p1.close();
                p2.moveTo(leftWidth + 0 + 4, curveHeight - 1);// 此点为多边形的起点
                p2.lineTo(leftWidth + 0 + 4, curveHeight + 5);
                p2.lineTo(leftWidth + 0 + 0, curveHeight + 2);
                p2.lineTo(leftWidth + 0 + 4, curveHeight - 1);
                p2.close();
            } else {
                // For other types with orientation -1, the arrowheads point up at the top of the
                // left axis and right at the plot's bottom-right corner, next to the top ruler
                // below it.
                p0.moveTo(leftWidth - 4 - 0.5f, 4);// 此点为多边形的起点
                p0.lineTo(leftWidth + 2 - 0.5f, 4);
                p0.lineTo(leftWidth - 1 - 0.5f, 0);
                p0.lineTo(leftWidth - 4 - 0.5f, 4);
                p0.close();
                p1.moveTo(leftWidth + curveWidth - 4, curveHeight - 1);// 此点为多边形的起点
                p1.lineTo(leftWidth + curveWidth - 4, curveHeight + 5);
                p1.lineTo(leftWidth + curveWidth + 0, curveHeight + 2);
                p1.lineTo(leftWidth + curveWidth - 4, curveHeight - 1);
                p1.close();
            }
        }
        // The Paint still has whatever style the last helper left. Color, effect and width are
        // reset so the arrowheads are drawn in solid black with width 2.
        paint.setColor(Color.BLACK);
        paint.setPathEffect(null);
        paint.setStrokeWidth(2);
        canvas.drawPath(p0, paint);
        canvas.drawPath(p1, paint);
        canvas.drawPath(p2, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
