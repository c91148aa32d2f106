/*
 * Caps the list's measured height once setListViewHeight has set a value of 0 or more; with the
 * default of -1 it measures like a plain ListView.
 */
package hc.acommon.ZView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that grows with its rows up to the height set by setListViewHeight (pixels), then
 * scrolls.
 */
public class MaxListView extends ListView {

    private int listViewHeight = -1;

    public MaxListView(Context context) {
        super(context);
    }

    public MaxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListViewHeight(int listViewHeight) {
        this.listViewHeight = listViewHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (listViewHeight > -1) {
            // AT_MOST lets a short list measure smaller than the cap; for example, a cap of 600
            // with rows totalling 300 measures 300. The parent's own height spec is replaced.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(listViewHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
