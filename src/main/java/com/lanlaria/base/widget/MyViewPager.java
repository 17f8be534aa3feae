/*
 * A ViewPager whose swiping can be switched off. While canScroll is false, both touch handling and
 * interception return false, so swipes never change pages and touches are left to the children.
 * Swiping is off by default.
 */
package com.lanlaria.base.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {

    public boolean canScroll = false;

    public MyViewPager(Context context) {
        this(context, null);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            // Returning false reports the event as unconsumed, so the pager itself never drags.
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            // Not intercepting lets child views keep every touch, including horizontal swipes.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
