/*
 * A ScrollView that takes over a gesture once vertical travel since the down event exceeds the
 * touch slop. It reports two kinds of event to optional listeners: each down seen during
 * interception, and each scroll position change. Each listener is a single slot replaced by its
 * setter, and a null slot leaves that event unreported.
 */
package com.lanlaria.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class MyScrollview extends ScrollView {

    private int touchSlop;//偏移量
    private int lastY;//最后滑动y
    /**
     * Notified on every ACTION_DOWN that reaches onInterceptTouchEvent, before the gesture is
     * routed to any child.
     */
    private OnTouchDownListener touchListener;
    /**
     * Receives every scroll change after ScrollView has handled it; only one listener is held at a
     * time.
     */
    private OnScrollChangedListener scrollListener;

    public interface OnTouchDownListener {
        void onTouchDown();
    }

    public void setTouchListener(OnTouchDownListener onTouchDownListener) {
        this.touchListener = onTouchDownListener;
    }

    public void setScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.scrollListener = onScrollChangedListener;
    }


    public MyScrollview(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after the superclass has updated its state. l and t are the new horizontal and
        // vertical scroll offsets; oldl and oldt are the previous ones.
        if (scrollListener != null) scrollListener.onScrollChanged(l, t, oldl, oldt);
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y keeps the measured distance independent of this view's own
                // scrolling.
                lastY = (int) ev.getRawY();
                if (touchListener != null) touchListener.onTouchDown();
                break;

            case MotionEvent.ACTION_MOVE:
                // dy is measured from the down position, not from the previous move. Once |dy|
                // passes touchSlop, true is returned, and the child that had the gesture receives
                // a cancel.
                int dy = (int) ev.getRawY() - lastY;
                if (Math.abs(dy) > touchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
