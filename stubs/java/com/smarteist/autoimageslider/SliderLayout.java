/*
 * Stand-in for com.smarteist:autoimageslider (the old 1.x API), which no registry here serves: a
 * simple auto-advancing image slider with only the members the app calls. Written from the app's
 * callers, not from the library.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows its slides one at a time, in the order they were added, starting with the first. While
 * it is attached to a window and has two or more slides, it moves to the next slide every
 * setScrollTimeInSec seconds (2 until set), going back to the first after the last. The timer is
 * a Handler on the main looper.
 */
public class SliderLayout extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % getChildCount());
            schedule();
        }
    };
    private int scrollTimeInSec = 2;
    private int current;
    private IndicatorAnimations indicatorAnimation = IndicatorAnimations.COLOR;

    public SliderLayout(Context context) {
        super(context);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Kept only; no indicator is drawn. */
    public void setIndicatorAnimation(IndicatorAnimations animation) {
        indicatorAnimation = animation;
    }

    /** Restarts the timer with the new period; 0 or less stops automatic scrolling. */
    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
        schedule();
    }

    public void addSliderView(DefaultSliderView slide) {
        addView(slide.imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        slide.imageView.setVisibility(getChildCount() - 1 == current ? View.VISIBLE : View.GONE);
        schedule();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    private void show(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }

    /** (Re)starts the countdown to the next slide, if there is anything to scroll. */
    private void schedule() {
        handler.removeCallbacks(advance);
        if (isAttachedToWindow() && getChildCount() > 1 && scrollTimeInSec > 0) {
            handler.postDelayed(advance, scrollTimeInSec * 1000L);
        }
    }
}
