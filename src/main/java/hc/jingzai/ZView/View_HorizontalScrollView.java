/*
 * HorizontalScrollView that behaves like the stock one but logs, under the tag "onTouch", whether
 * each touch event it receives was consumed.
 */
package hc.jingzai.ZView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class View_HorizontalScrollView extends HorizontalScrollView {

    public View_HorizontalScrollView(Context context) {
        super(context);
    }

    public View_HorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View_HorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The superclass result is returned unchanged, so the logging does not alter scrolling or
        // event dispatch; it also fires for every move event.
        boolean bHandled = super.onTouchEvent(ev);
        Log.i("onTouch", "View_HorizontalScrollView onTouchEvent = " + bHandled);
        return bHandled;
    }
}
