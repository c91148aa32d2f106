package hc.gangjin.zview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * GY91 signal curve: one point per record of the chosen channel, the signal byte (index 2 of each
 * {high, low, signal} record, 0 to 255) drawn as a polyline from left to right.
 */
public class StudyBendLine extends View {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint();
    private ArrayList<byte[]> mListData = new ArrayList<>();

    public StudyBendLine(Context context) {
        this(context, null);
    }

    public StudyBendLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setColor(Color.parseColor("#FF7F00"));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2);
        mAxisPaint.setColor(Color.GRAY);
    }

    /** Shows the records given; the list is kept as passed. */
    public void updateTime(ArrayList<byte[]> listData) {
        mListData = listData;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawLine(0, height - 1, width, height - 1, mAxisPaint);
        if (mListData == null || mListData.size() < 2) {
            return;
        }
        float xStep = (float) width / (mListData.size() - 1);
        Path path = new Path();
        for (int i = 0; i < mListData.size(); i++) {
            float y = height - 1 - (mListData.get(i)[2] & 0xff) * (height - 1) / 255f;
            if (i == 0) {
                path.moveTo(0, y);
            } else {
                path.lineTo(i * xStep, y);
            }
        }
        canvas.drawPath(path, mLinePaint);
    }
}
