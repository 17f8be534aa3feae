/*
 * A status panel that shows either a loading indicator or one of three message texts (no network,
 * no content, no coupon), and hides or shows a separate content view that the caller passes in.
 * Construction inflates the include_remind layout into this LinearLayout and caches its four
 * children. Each show method makes this panel visible, shows exactly one child and hides the
 * content view. showContentView does the reverse. setNoRefresh makes a tap on the no-network text
 * start a refresh of the given layout.
 */
package com.lanlaria.android.lanlaria.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.http.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RemindView extends LinearLayout{

    private View tvLoading;
    private TextView tvNoNet, tvNoContent,tvNoCoupon;

    public RemindView(Context context) {
        super(context);
        initView(context);
    }

    public RemindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void initView(Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);


        // The layout is inflated with a null root, so its own layout params are dropped; the
        // match-parent params above make it fill this panel.
        LinearLayout noContentLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.include_remind, null);
        addView(noContentLayout, layoutParams);

        // These lookups work only because the inflated layout was added first, since findViewById
        // searches this view's children.
        tvLoading = findViewById(R.id.tvLoading);
        tvNoNet = (TextView) findViewById(R.id.tvNoNet);
        tvNoContent = (TextView) findViewById(R.id.tvNoContent);
        tvNoCoupon=findViewById(R.id.tvNoCoupon);

    }


    /**
     * Each call replaces any earlier listener. A tap first reports to VdsAgent and then calls
     * autoRefresh on the given layout.
     */
    public void setNoRefresh(SmartRefreshLayout xRefreshView){
        tvNoNet.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                xRefreshView.autoRefresh();

            }
        });
    }

    public void showNoNet(View contentView){
        setVisibility(VISIBLE);
        tvLoading.setVisibility(GONE);
        tvNoNet.setVisibility(VISIBLE);
        // The message depends on connectivity: connect_fail while a network is connected,
        // otherwise network_fail.
        if (NetUtils.isNetworkConnected()) {
            tvNoNet.setText(getResources().getString(R.string.connect_fail));
        } else {
            tvNoNet.setText(getResources().getString(R.string.network_fail));
        }
        tvNoContent.setVisibility(GONE);
        tvNoCoupon.setVisibility(GONE);
        contentView.setVisibility(GONE);
    }

    public void showNoContent(View contentView){
        setVisibility(VISIBLE);
        tvLoading.setVisibility(GONE);
        tvNoNet.setVisibility(GONE);
        tvNoContent.setVisibility(VISIBLE);
        tvNoCoupon.setVisibility(GONE);
        contentView.setVisibility(GONE);
    }

    public void showNoCoupon(View contentView){
        setVisibility(VISIBLE);
        tvLoading.setVisibility(GONE);
        tvNoNet.setVisibility(GONE);
        tvNoContent.setVisibility(GONE);
        tvNoCoupon.setVisibility(VISIBLE);
        contentView.setVisibility(GONE);
    }

    /**
     * This hides only the panel as a whole. The children keep the visibility set by the last show
     * call, and the next show call sets them again.
     */
    public void showContentView(View view){
        setVisibility(GONE);
        view.setVisibility(VISIBLE);

    }

    public void showLoading(View view){
        setVisibility(VISIBLE);
        tvLoading.setVisibility(VISIBLE);
        tvNoNet.setVisibility(GONE);
        tvNoContent.setVisibility(GONE);
        tvNoCoupon.setVisibility(GONE);
        view.setVisibility(GONE);

    }
}
