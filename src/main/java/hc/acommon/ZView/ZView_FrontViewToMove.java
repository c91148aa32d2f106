package hc.acommon.ZView;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * Lets a list row's front view be swiped to the left by up to maxDistance pixels, uncovering the
 * buttons behind it. Released past half the distance it opens fully, else it closes. While the
 * row is dragged the list does not scroll.
 */
public class ZView_FrontViewToMove {

    private final View frontView;
    private final ListView listView;
    private final float maxDistance;
    private float downX;
    private float startTranslation;
    private boolean dragging;

    public ZView_FrontViewToMove(View frontView, ListView listView, float maxDistance) {
        this.frontView = frontView;
        this.listView = listView;
        this.maxDistance = maxDistance;
        frontView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onFrontTouch(v, event);
            }
        });
    }

    private boolean onFrontTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                startTranslation = v.getTranslationX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downX;
                if (!dragging && Math.abs(dx) > 10) {
                    dragging = true;
                    if (listView != null) {
                        listView.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    float x = Math.max(-maxDistance, Math.min(0, startTranslation + dx));
                    v.setTranslationX(x);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listView != null) {
                    listView.requestDisallowInterceptTouchEvent(false);
                }
                if (dragging) {
                    generateRevealAnimate(v, v.getTranslationX() < -maxDistance / 2 ? -maxDistance : 0.f);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    v.performClick();
                }
                dragging = false;
                return true;
            default:
                return false;
        }
    }

    /**
     * Slides the view to translation x (0 closes the row, -maxDistance opens it).
     */
    public void generateRevealAnimate(View view, float x) {
        ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), x)
                .setDuration(200).start();
    }
}
