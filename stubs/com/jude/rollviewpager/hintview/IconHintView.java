// Stand-in for com.jude:rollviewpager's IconHintView (not served by any registry here): a row of
// dots under the banner, the current page's dot drawn with the focus icon, the others with the
// normal icon, each size x size pixels.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jude.rollviewpager.RollPagerView;

public class IconHintView extends LinearLayout implements RollPagerView.HintView {
    private final int mFocusResId;
    private final int mNormalResId;
    private final int mSize;
    private int mCurrent = -1;

    public IconHintView(Context context, int focusResId, int normalResId, int size) {
        super(context);
        mFocusResId = focusResId;
        mNormalResId = normalResId;
        mSize = size;
        setOrientation(HORIZONTAL);
    }

    @Override
    public void initView(int length, int gravity) {
        removeAllViews();
        setGravity(gravity | Gravity.CENTER_VERTICAL);
        for (int i = 0; i < length; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(mSize, mSize);
            lp.setMargins(mSize / 4, mSize / 4, mSize / 4, mSize / 4);
            dot.setImageResource(mNormalResId);
            addView(dot, lp);
        }
        mCurrent = -1;
    }

    @Override
    public void setCurrent(int current) {
        if (current < 0 || current >= getChildCount()) {
            return;
        }
        if (mCurrent >= 0 && mCurrent < getChildCount()) {
            ((ImageView) getChildAt(mCurrent)).setImageResource(mNormalResId);
        }
        ((ImageView) getChildAt(current)).setImageResource(mFocusResId);
        mCurrent = current;
    }
}
