/*
 * A horizontal scroll view with a rubber-band drag. While a finger moves, it shifts its
 * FrameLayoutView child by half the drag distance. On release, it animates that child's scroll
 * offset back to zero. handleTouch only works on the child found in onFinishInflate, and
 * super.onTouchEvent still runs, so normal horizontal scrolling goes on underneath.
 */
package com.lanlaria.base.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 滚动弹性drag
 */
public class BoundScrollView extends HorizontalScrollView {
    /**
     * Screen x where the current drag began.
     */
    private int downX;
    /**
     * Raw x of the previous MOVE; each delta is measured from it.
     */
    private int lastX;
    private int deltaX;
    /**
     * True between gestures. The first MOVE of a gesture uses it to seed downX and lastX, because
     * ACTION_DOWN is not handled here.
     */
    private boolean dragStart = true;
    private FrameLayoutView content;

    public BoundScrollView(Context context) {
        this(context, null);
    }

    public BoundScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoundScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 去除边缘阴影
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            setOverScrollMode(OVER_SCROLL_NEVER);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // The first child must be a FrameLayoutView or this cast throws. With no children,
            // content stays null and the drag effect is off.
            content = (FrameLayoutView) getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content != null) {
            handleTouch(ev);
        }
        // The event is always passed on, so the base class's scrolling keeps working alongside the
        // elastic offset.
        return super.onTouchEvent(ev);
    }


    private void handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (dragStart) {
                    downX = (int) event.getRawX();
                    lastX = downX;
                    dragStart = false;
                }

                // rawX and lastX are both in screen coordinates, so the delta stays consistent
                // across moves.
                deltaX = (int) event.getRawX() - lastX;
                if (deltaX != 0) {
                    // The child moves half the finger distance, in the opposite scroll direction.
                    // For example, a 10 px move to the right gives deltaX 10 and scrollBy(-5, 0).
                    // Because of integer division, a 1 px move gives 0.
                    content.scrollBy(-deltaX / 2, 0);
                }
                // Update only after the shift, so the next MOVE measures from this position.
                lastX = (int) event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
                dragStart = true;
                if (content.getScrollX() != 0) {
                    // Scrolls the child from its current offset back to (0, 0) over 800 ms;
                    // FrameLayoutView.computeScroll drives the animation.
                    content.startSmoothScroll(content.getScrollX(), content.getScrollY(), -content.getScrollX(), -content.getScrollY(), 800);
                }
                break;
            default:
        }
    }
}
