/*
 * Switches a status overlay between three states: a loading animation, a no-network state with a
 * retry button, and hiding itself to reveal a content view the caller passes in. The views come
 * from include_remind, which is inflated and added once at construction. Each show method sets the
 * visibility of this view, its parts and the given content view in one call, so the caller's
 * content is hidden whenever the overlay is shown.
 */
package com.lanlaria.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cunoraz.gifview.library.GifView;
import com.lanlaria.android.lanlaria.base.R;
import com.lanlaria.callback.OnFinishListener;
import com.lanlaria.http.HttpClient2;

/**
 * 展示列表加载状态
 */

public class RemindView extends LinearLayout {

    private GifView loadingView;
    private TextView noContentText;
    private GifView noNetView;
    private TextView noNetText;

    private TextView retryButton;
    private TextView noCouponText;

    public RemindView(Context context) {
        super(context);
        initViews(context);
    }

    public RemindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated without a parent and then added with MATCH_PARENT params, so the included
        // layout fills this view. The cast requires the layout's root to be a LinearLayout.
        addView((LinearLayout) LayoutInflater.from(context).inflate(R.layout.include_remind, null), layoutParams);

        loadingView = (GifView) findViewById(R.id.tvLoading);
        noNetText = (TextView) findViewById(R.id.tvNoNet);
        noNetView = (GifView) findViewById(R.id.ivNoNet);
        retryButton = (TextView) findViewById(R.id.btnNoNet);
        noNetText = (TextView) findViewById(R.id.tvNoNet);
        noContentText = (TextView) findViewById(R.id.tvNoContent);
        noCouponText = (TextView) findViewById(R.id.tvNoCoupon);
        LinearLayout remindRootView = (LinearLayout) findViewById(R.id.remindRootView);
        // empty listener makes the root clickable so it consumes clicks
        remindRootView.setOnClickListener(RemindClickListener.INSTANCE);
    }

    static void noOp(View view) {
    }

    /**
     * Each call replaces the retry button's listener with a new EventClickListener that wraps the
     * given callback; nothing is kept in a field.
     */
    public void setNoRefresh(final OnFinishListener onRetry) {
        retryButton.setOnClickListener(new EventClickListener(onRetry));
    }

    static void onRetryClick(OnFinishListener onRetry, View view) {
        // Forwards the click to onRetry.onFinish, so onRetry must not be null.
        onRetry.onFinish();
    }

    public void showLoading(View contentView) {
        RemindView.this.setVisibility(VISIBLE);
        loadingView.setVisibility(VISIBLE);
        noNetText.setVisibility(GONE);
        noNetView.setVisibility(GONE);

        retryButton.setVisibility(GONE);
        // The no-network text is set here even though it stays hidden: connect_fail when
        // HttpClient2 reports a network, network_fail otherwise.
        if (HttpClient2.isNetworkAvailable()) {
            noNetText.setText(getResources().getString(R.string.connect_fail));
        } else {
            noNetText.setText(getResources().getString(R.string.network_fail));
        }
        noContentText.setVisibility(View.GONE);
        // contentView must be non-null. It stays hidden until showContent is called with it.
        contentView.setVisibility(View.GONE);
    }

    public void showNoNet(View contentView) {
        RemindView.this.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        noNetText.setVisibility(VISIBLE);
        noNetView.setVisibility(VISIBLE);

        retryButton.setVisibility(View.VISIBLE);
        // Same message choice as showLoading: when a network is present, the problem is worded as
        // a connection failure rather than as no network.
        if (HttpClient2.isNetworkAvailable()) {
            noNetText.setText(getResources().getString(R.string.connect_fail));
        } else {
            noNetText.setText(getResources().getString(R.string.network_fail));
        }
        noContentText.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
    }

    public void showContent(View contentView) {
        // Only this view and contentView change. The inner views keep whatever visibility the last
        // show call gave them.
        RemindView.this.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }
}
