/*
 * Pull-down header for XListView: a container whose height is set from the pull distance, with an
 * arrow, a hint and a progress bar switched by setState. The container starts at height 0.
 * setVisibleHeight grows it, and getVisibleHeight reads the height from the last layout, which
 * XListView compares with its recorded content height. State changes flip the arrow with short
 * rotations, and asking for the current state again does nothing.
 */
package com.renbetor.apps.xlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbetor.apps.xlibrary.R;

/**
 * XListView的下拉刷新头部
 */
public class XListViewHeader extends LinearLayout {
    private LinearLayout container;
    private ImageView arrow;
    private TextView hintView;
    private View progressBar;
    private Animation rotateUp;
    private Animation rotateDown;

    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;

    /**
     * Current state; setState returns early when it is asked for this state again.
     */
    private int state = STATE_NORMAL;

    /**
     * Duration in milliseconds of both arrow rotations.
     */
    private final int rotateDuration = 190;

    public XListViewHeader(Context context) {
        super(context);
        init(context);
    }

    public XListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // A height of 0 makes the header start collapsed; setVisibleHeight sets the real height
        // later.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 0);

        container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
        addView(container, lp);
        // Bottom gravity keeps the container at the header's bottom edge.
        setGravity(Gravity.BOTTOM);

        // Looked up on this view, which now contains the inflated container.
        arrow = (ImageView) findViewById(R.id.xlistview_header_arrow);
        hintView = (TextView) findViewById(R.id.xlistview_header_hint_textview);
        progressBar = findViewById(R.id.xlistview_header_progressbar);

        // Rotates the arrow half a turn about its centre. fillAfter keeps the end angle after the
        // animation stops, and rotateDown turns it back.
        rotateUp = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setDuration(rotateDuration);
        rotateUp.setFillAfter(true);

        rotateDown = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setDuration(rotateDuration);
        rotateDown.setFillAfter(true);
    }

    //设置状态
    public void setState(int state) {
        // XListView calls this on every move event, so the early return keeps the arrow animation
        // from restarting each time.
        if (state == this.state) return;

        arrow.clearAnimation();
        // The arrow shows only for NORMAL and READY. The progress bar is hidden here and shown
        // again only for LOADING. An unknown value hides both and is still stored.
        arrow.setVisibility((state == STATE_NORMAL || state == STATE_READY) ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(View.GONE);

        switch (state) {
            case STATE_NORMAL:
                arrow.startAnimation(rotateDown);
                hintView.setText(R.string.xlistview_header_hint_normal);
                hintView.setVisibility(View.VISIBLE);
                break;
            case STATE_READY:
                hintView.setVisibility(View.VISIBLE);
                arrow.startAnimation(rotateUp);
                hintView.setText(R.string.xlistview_header_hint_ready);
                break;
            case STATE_LOADING:
                progressBar.setVisibility(View.VISIBLE);
                hintView.setText(R.string.xlistview_header_hint_loading);
                break;
            default:
                break;
        }
        this.state = state;
    }

    public void setVisibleHeight(int height) {
        // Negative heights, which come from pushing the header up past zero, are clamped to 0.
        if (height < 0) height = 0;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) container.getLayoutParams();
        lp.height = height;
        container.setLayoutParams(lp);
    }

    public int getVisibleHeight() {
        // Returns the height from the last layout pass, so it can lag behind a height just set
        // until the next layout.
        return container.getHeight();
    }
}
