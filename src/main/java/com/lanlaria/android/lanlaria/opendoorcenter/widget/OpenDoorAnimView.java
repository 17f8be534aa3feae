/*
 * Inflates opendoor_anim_view into this RelativeLayout and keeps references to its ripple view,
 * circular progress bar and re-search text. Construction ends in startSearch, so the ripple
 * animation runs as soon as the view exists. startSearch hides every child and cancels the
 * ripple's animation, then shows only the ripple and starts it with a 3500 ms cycle.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.opendoorcenter.R;

public class OpenDoorAnimView extends RelativeLayout {

    private RippleView rippleView;
    private CircleProgressBar progressBar;
    private TextView reSearchText;

    public static int STATE_SEARCHING = 1;
    public static int STATE_FOUND = 2;
    public static int STATE_FAILED = 3;
    public static int STATE_IDLE = 4;

    public OpenDoorAnimView(Context context) {
        super(context);
        initView(context);
    }

    public OpenDoorAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OpenDoorAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.opendoor_anim_view, this);
        rippleView = view.findViewById(R.id.rippleView);
        progressBar = view.findViewById(R.id.circleProgressBar);
        reSearchText = view.findViewById(R.id.tvReSearch);
        startSearch();
    }

    private void hideViews() {
        rippleView.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        reSearchText.setVisibility(GONE);
        // Cancelling here matters because RippleView.start returns early while it is running.
        // After cancelAnimation, the next start builds a fresh animator.
        rippleView.cancelAnimation();
    }

    public void startSearch() {
        hideViews();
        rippleView.setVisibility(VISIBLE);
        // Each ripple cycle lasts 3500 ms and repeats without end.
        rippleView.start(3500);

    }


}
