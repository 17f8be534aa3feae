/*
 * A FrameLayout that can animate its own scroll offset, used as the child of BoundScrollView.
 * startSmoothScroll starts a Scroller and invalidates. Each redraw then calls computeScroll, which
 * moves to the Scroller's current position and invalidates again until the animation ends.
 */
package com.lanlaria.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * 配套BoundScrollView
 */
public class FrameLayoutView extends FrameLayout {

    private Scroller scroller;

    public FrameLayoutView(Context context) {
        this(context, null);
    }

    public FrameLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        scroller = new Scroller(context);
    }

    @Override
    public void computeScroll() {
        // Returns false once the animation ends, which stops the redraw loop.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    public void startSmoothScroll(int startX, int startY, int dx, int dy, int duration) {
        scroller.startScroll(startX, startY, dx, dy, duration);
        // Triggers the first redraw, which calls computeScroll and starts the frame-by-frame
        // animation.
        invalidate();
    }
}
