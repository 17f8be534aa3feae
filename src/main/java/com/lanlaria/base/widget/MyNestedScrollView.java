/*
 * A NestedScrollView that claims a gesture for itself, before its children can handle it, once the
 * finger has moved vertically beyond the system touch slop. The Y of the down event is remembered,
 * and each later move is compared against it.
 */
package com.lanlaria.base.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class MyNestedScrollView extends NestedScrollView {
    private int touchSlop;//偏移量
    private int lastY;//最后滑动y

    public MyNestedScrollView(@NonNull Context context) {
        super(context);
        initTouchSlop(context);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop(context);
    }

    private void initTouchSlop(Context context) {
        // Touch slop is scaled for the device's density, so the threshold is the same physical
        // distance on every screen.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y is used so the distance is not affected by the view's own scroll
                // offset shifting local coordinates.
                lastY = (int) ev.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // lastY is updated only on down, so dy is the total travel since the finger went
                // down. With a slop of 24, a drift of 25 px in either direction is intercepted;
                // horizontal movement is not checked.
                int dy = (int) ev.getRawY() - lastY;
                if (Math.abs(dy) > touchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
