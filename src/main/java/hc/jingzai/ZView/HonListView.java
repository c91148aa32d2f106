/*
 * ListView that measures to the full height of all its rows rather than a scrolling window, so it
 * can sit inside another scrolling container.
 */
package hc.jingzai.ZView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class HonListView extends ListView {

    public HonListView(Context context) {
        super(context);
    }

    public HonListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HonListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
        // size that fits; with AT_MOST the list takes as much height as its rows need.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
