/*
 * Builds a title bar by inflating zview_act_title2 into this LinearLayout and keeping references
 * to its title text, back image, back text and two function images; the setters then change those
 * views directly. Every constructor inflates, so the layout must contain all five ids for the
 * matching setters to work.
 */
package hc.acommon.ZView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hc.R;

/**
 * Title bar with a back button and two image function buttons (function 1, function 2), inflated
 * into itself from zview_act_title2.
 */
public class ZView_Act_Title2 extends LinearLayout {
    private TextView mtv_title;
    private ImageView mbt_Back;
    private TextView mtv_Back;
    private ImageView mbt_Function1;
    private ImageView mbt_Function2;

    public ZView_Act_Title2(Context context) {
        super(context);
        InitView(context);
    }

    public ZView_Act_Title2(Context context, AttributeSet attrs) {
        super(context, attrs);
        InitView(context);
    }

    public ZView_Act_Title2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        InitView(context);
    }

    private void InitView(Context context) {
        // attachToRoot is true, so the layout's views become children of this bar.
        LayoutInflater.from(context).inflate(R.layout.zview_act_title2, this, true);
        mtv_title = (TextView) findViewById(R.id.tv_title2);
        mbt_Back = (ImageView) findViewById(R.id.bt_Back2);
        mtv_Back = (TextView) findViewById(R.id.tv_Back2);
        mbt_Function1 = (ImageView) findViewById(R.id.bt_Function21);
        mbt_Function2 = (ImageView) findViewById(R.id.bt_Function22);
    }

    public void setTitle(String title) {
        mtv_title.setText(title);
    }

    /**
     * INVISIBLE keeps the space of the back views, so the title does not shift.
     */
    public void setBackVisible(boolean visible) {
        mbt_Back.setVisibility(visible ? VISIBLE : INVISIBLE);
        mtv_Back.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setTvText(String value) {
        // Sets the back text view, not the title.
        mtv_Back.setText(value);
    }

    /**
     * A null listener is ignored, so an earlier listener cannot be cleared through this method.
     */
    public void setBtBackOnClick(OnClickListener listener) {
        if (listener != null) {
            mbt_Back.setOnClickListener(listener);
        }
    }

    public void setTvBackOnClick(OnClickListener listener) {
        if (listener != null) {
            mtv_Back.setOnClickListener(listener);
        }
    }

    public void setFunction1Img(int id) {
        // id is a drawable resource, set as the view's background rather than its image source.
        mbt_Function1.setBackgroundResource(id);
    }

    public void setFunction2Img(int id) {
        mbt_Function2.setBackgroundResource(id);
    }

    /** visibility is View.VISIBLE, INVISIBLE or GONE. */
    public void setFunction1OVisible(int visibility) {
        mbt_Function1.setVisibility(visibility);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE, like the function 1 setter.
     */
    public void setFunction20Visible(int visibility) {
        mbt_Function2.setVisibility(visibility);
    }

    /**
     * Function 1 is the only function image with a click setter here; null is ignored as in the
     * back setters.
     */
    public void setFunction1OnClick(OnClickListener listener) {
        if (listener != null) {
            mbt_Function1.setOnClickListener(listener);
        }
    }
}
