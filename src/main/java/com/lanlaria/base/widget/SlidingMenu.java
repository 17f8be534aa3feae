/*
 * A horizontal swipe row that reveals a side panel whose width is a set fraction of the screen
 * width. On the first measure, the first child of the inner LinearLayout is sized to the screen
 * width and the second to the open offset, so scrolling by that offset exposes the second. A
 * SlidingMenuHolder passed through setAdapter tracks which row is being dragged and which is open,
 * so only one row reacts to a drag at a time. On finger-up, a quick tap fires the click listener;
 * otherwise the row snaps open or shut.
 */
package com.lanlaria.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lanlaria.android.lanlaria.base.R;
import com.lanlaria.callback.SlidingMenuHolder;

public class SlidingMenu extends HorizontalScrollView {
    private float slideRatio = 0.5f;
    /**
     * Screen width in pixels, read once from the default display at construction.
     */
    private final int menuWidth;
    /**
     * Scroll distance at which the panel is fully shown: menuWidth * slideRatio, for example 1080
     * * 0.5 = 540.
     */
    private final int openOffset;
    /**
     * Ensures the child widths are set only on the first measure pass and not rewritten on later
     * passes.
     */
    private boolean firstLayout = true;
    private SlidingMenuHolder adapter;
    private boolean isOpened;//是否打开
    private boolean touchEnabled = true;//是否需要触摸状态监听
    /**
     * Time of the last ACTION_DOWN in milliseconds, used on release to tell a tap from a drag.
     */
    long downTime = 0;
    private OnMenuClickListener clickListener;
    private OnMenuTouchListener touchListener;


    public interface OnMenuClickListener {
        void onClick();

    }

    public interface OnMenuTouchListener {
        void onTouchDown();
    }

    /**
     * Only this attribute-taking constructor exists, and sliding_radio defaults to 0.5 when it is
     * not set.
     */
    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlidingMenu);
        slideRatio = typedArray.getFloat(R.styleable.SlidingMenu_sliding_radio, 0.5f);

        menuWidth = getScreenWidth(context);
        openOffset = (int) (menuWidth * slideRatio);

        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
        typedArray.recycle();
    }

    /**
     * Must be called before the row receives touches or is opened, because the holder accessors
     * below use adapter without a null check.
     */
    public void setAdapter(boolean touchEnabled, SlidingMenuHolder slidingMenuAdapter) {
        this.touchEnabled = touchEnabled;
        this.adapter = slidingMenuAdapter;
    }

    private int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 关闭侧滑菜单
     */
    public void closeMenu() {
        smoothScrollTo(0, 0);
        isOpened = false;
    }

    public boolean isOpened() {
        return isOpened;
    }

    private SlidingMenuHolder getAdapter() {
        return adapter;
    }
    // 打开菜单

    private void openMenu() {
        // Registers this row with the holder as the open one; onTouchEvent has already started the
        // scroll to openOffset.
        getAdapter().setMenu(this);
        isOpened = true;
    }

    private void closeOtherMenus() {
        // Only a row that is not already open asks the holder to close, so touching the open row
        // leaves it as it is.
        if (!isOpened) {
            getAdapter().close();
        }
    }

    public SlidingMenu getScrollingMenu() {
        return getAdapter().getMenu();
    }

    public void setScrollingMenu(SlidingMenu menu) {
        getAdapter().attachMenu(menu);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (firstLayout) {
            // Requires the first child to be a LinearLayout with at least two children. The first
            // of these fills the screen width, and the second gets openOffset.
            LinearLayout firstChild = (LinearLayout) getChildAt(0);
            firstChild.getChildAt(0).getLayoutParams().width = menuWidth;
            firstChild.getChildAt(1).getLayoutParams().width = openOffset;
            firstLayout = false;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * 在手指抬起时，根据滚动的距离来判断展开或是关闭侧滑菜单。
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchEnabled) return false;
        // While another row is registered as scrolling, this row ignores the whole gesture, so two
        // rows cannot be dragged at once.
        if (getScrollingMenu() != null && getScrollingMenu() != (this)) {
            return false;
        }
        // 判断滚动距离，关闭或打开menu
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (touchListener != null) touchListener.onTouchDown();
                downTime = System.currentTimeMillis();
                closeOtherMenus();
                // Registering this row as the scrolling one makes the other rows reject touches
                // until an up or cancel here clears it.
                setScrollingMenu(this);
                break;
            case MotionEvent.ACTION_CANCEL:
                setScrollingMenu(null);
                break;
            case MotionEvent.ACTION_UP:
                setScrollingMenu(null);
                int distance = getScrollX();
                // A tap means a release within 150 ms with no horizontal scroll. It fires the
                // click listener and leaves the row where it is.
                if (System.currentTimeMillis() - downTime <= 150 && distance == 0) {
                    if (clickListener != null) {
                        clickListener.onClick();
                    }
                    return false;
                } else if (Math.abs(distance) > (openOffset) / 2) {
                    smoothScrollTo(openOffset, 0);
                    openMenu();
                } else {
                    smoothScrollTo(0, 0);
                }
                // Returning here without calling super means HorizontalScrollView's own handling
                // of the up event, including any fling, does not run.
                return false;
        }
        return super.onTouchEvent(ev);
    }

    public void setCustomOnClickListener(OnMenuClickListener listener) {
        clickListener = listener;
    }

    public void setCustomOnTouchListener(OnMenuTouchListener listener) {
        touchListener = listener;
    }
}
