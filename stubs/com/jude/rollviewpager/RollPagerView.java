// Stand-in for com.jude:rollviewpager's RollPagerView (not served by any registry here): a
// ViewPager that turns to the next page every setPlayDelay ms, with a hint view (page dots) below.
package com.jude.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.lang.reflect.Field;

public class RollPagerView extends FrameLayout {

    /** Told of the page count and of the page shown, so it can draw the dots. */
    public interface HintView {
        void initView(int length, int gravity);

        void setCurrent(int current);
    }

    private final ViewPager mViewPager;
    private View mHintView;
    private int mDelay = 0;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * On the last page of a plain (non-loop) adapter, the +1 is clamped by ViewPager, so the pager
     * stays on that page; the library's auto-play goes back to the first page instead.
     */
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            }
            schedule();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showHint(position);
            }
        });
    }

    public void setPlayDelay(int delay) {
        mDelay = delay;
        schedule();
    }

    /** Sets how long the turn to the next page takes, through the pager's scroller. */
    public void setAnimationDurtion(final int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(mViewPager, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }

                @Override
                public void startScroll(int startX, int startY, int dx, int dy) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        if (adapter instanceof LoopPagerAdapter) {
            mViewPager.setCurrentItem(((LoopPagerAdapter) adapter).getStartPosition(), false);
        }
        initHint();
    }

    public void setHintView(HintView hintView) {
        if (mHintView != null) {
            removeView(mHintView);
        }
        mHintView = (View) hintView;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        addView(mHintView, lp);
        initHint();
    }

    private int realCount() {
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter == null) {
            return 0;
        }
        return adapter instanceof LoopPagerAdapter ? ((LoopPagerAdapter) adapter).realCount()
                : adapter.getCount();
    }

    private void initHint() {
        if (mHintView != null && mViewPager.getAdapter() != null) {
            ((HintView) mHintView).initView(realCount(), Gravity.CENTER);
            showHint(mViewPager.getCurrentItem());
        }
    }

    private void showHint(int position) {
        int count = realCount();
        if (mHintView != null && count > 0) {
            ((HintView) mHintView).setCurrent(position % count);
        }
    }

    private void schedule() {
        mHandler.removeCallbacks(mTurn);
        if (mDelay > 0 && isAttachedToWindow()) {
            mHandler.postDelayed(mTurn, mDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }
}
