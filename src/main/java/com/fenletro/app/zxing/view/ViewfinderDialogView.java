/*
 * Draws the scan overlay whenever the view is invalidated: a translucent black fill around a
 * centred square, a green border on the square and a yellow dot for each reported point. Decoder
 * points arrive through addPossibleResultPoint, possibly from another thread, so the point list is
 * guarded by its own lock and adding a point posts a redraw instead of invalidating directly.
 */
package com.fenletro.app.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawn over the camera preview of the scan dialog: darkens all but a centre square, frames it,
 * and marks the candidate points that the decoder reports.
 */
public final class ViewfinderDialogView extends View {

    /**
     * Only the newest 20 points are kept, and the oldest is dropped first.
     */
    private static final int MAX_POINTS = 20;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ResultPoint> possibleResultPoints = new ArrayList<>();
    private final Rect frame = new Rect();

    public ViewfinderDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void drawViewfinder() {
        // invalidate has to be called on the UI thread, unlike the postInvalidate used for points.
        invalidate();
    }

    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (possibleResultPoints) {
            possibleResultPoints.add(point);
            if (possibleResultPoints.size() > MAX_POINTS) {
                possibleResultPoints.remove(0);
            }
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The square's side is three fifths of the shorter edge; for example, a 1080x1920 view
        // gives side 648 and a frame of (216, 636, 864, 1284).
        int side = Math.min(width, height) * 3 / 5;
        frame.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        // Four bands cover everything outside the square: full-width strips above and below it,
        // and side strips at the square's height.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.GREEN);
        canvas.drawRect(frame, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.YELLOW);
        synchronized (possibleResultPoints) {
            for (ResultPoint p : possibleResultPoints) {
                // Point coordinates are scaled by side over the view's width and height and then
                // offset to the frame's corner; Math.max keeps a zero-sized view from dividing by
                // zero.
                canvas.drawCircle(frame.left + p.getX() * side / Math.max(width, 1),
                        frame.top + p.getY() * side / Math.max(height, 1), 6, paint);
            }
        }
    }
}
