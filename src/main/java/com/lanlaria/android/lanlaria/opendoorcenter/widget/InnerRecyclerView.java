/*
 * Decides, once per touch gesture, whether the parent view may intercept this list's touch events.
 * ACTION_DOWN always blocks the parent. The first ACTION_MOVE hands the gesture to the parent if
 * the move is more horizontal than vertical or if top is true. Otherwise the parent may intercept
 * only when tabLayoutTop is false. ACTION_UP releases the block, and the two setters keep top and
 * tabLayoutTop current.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class InnerRecyclerView extends RecyclerView {

    private int lastX = 0;
    private int lastY = 0;
    /**
     * Set on the first move of a gesture so the decision is made only once, and cleared again on
     * ACTION_DOWN.
     */
    private boolean touchHandled; //是否拦截
    private boolean top = false;
    private boolean tabLayoutTop;

    public InnerRecyclerView(Context context) {
        super(context);
    }

    public InnerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /**
     * Setting tabLayoutTop to true also clears top, so a later vertical move falls through to the
     * tabLayoutTop check instead of releasing the parent.
     */
    public void setTabLayoutTop(boolean tabLayoutTop) {
        this.tabLayoutTop = tabLayoutTop;
        if (tabLayoutTop){
            top = false;
        }

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchHandled = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // lastX and lastY hold the previous event's position, stored at the end of every
                // dispatch. On the first move, the distance is therefore measured from the down
                // point.
                int xDistance = x - lastX;
                int yDistance = y - lastY;
                if (!touchHandled) {
                    touchHandled = true;
                    if (Math.abs(xDistance) > Math.abs(yDistance)) { //水平滑动
                        getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    }
                    if (top) { //垂直滑动
                        getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    }
                    //垂直处理
                    getParent().requestDisallowInterceptTouchEvent(tabLayoutTop);
                }
                break;
            case MotionEvent.ACTION_UP:
                // ACTION_CANCEL falls to the default branch and leaves the last disallow request
                // in place.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return super.dispatchTouchEvent(ev);
    }
}
