/*
 * A ScrollView that stops intercepting a gesture once the finger's total horizontal travel exceeds
 * its vertical travel, so horizontally scrolling children keep the touch.
 */
package hc.acommon.ZView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    private float xDistance, yDistance, xLast, yLast;

    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Travel is counted per gesture, so each new press starts again from zero.
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                // Absolute steps add up, so back-and-forth motion counts. Moves of (+5,+1) and
                // then (-4,+2) give x 9 and y 3, so the event is not intercepted.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                if(xDistance > yDistance){
                	return false; // 表示不处理这个事件
                }
                
        }
        // While vertical travel dominates, ScrollView's own interception decides.
        return super.onInterceptTouchEvent(ev);
    }

}
