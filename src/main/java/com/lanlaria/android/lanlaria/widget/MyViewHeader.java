/*
 * Provides a header view for the refresh library with the same loading image and behaviour as
 * MyViewFooter, but it implements the library's e interface instead of d. It returns itself from
 * getView and reports SpinnerStyle.Translate. Only the callbacks taking a success flag or a state
 * change act on loadingView, and the rest are empty.
 */
package com.lanlaria.android.lanlaria.widget;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.scwang.smartrefresh.layout.a.e;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class MyViewHeader extends LinearLayout implements e {

    private ImageView loadingView;

    public MyViewHeader(Context context) {
        super(context);
        initView(context);
    }

    public MyViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The header layout is inflated without a parent and added with MATCH_PARENT width and
        // WRAP_CONTENT height. Gravity BOTTOM pins it to the bottom edge when this view is taller
        // than its content.
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
        addView(rootView, params);
        setGravity(Gravity.BOTTOM);

        loadingView = (ImageView) findViewById(R.id.loadingView);
        // The lookup must follow addView to find the child. The drawable and options then go
        // through a Glide request chain that ends at loadingView.
        Glide.with(loadingView).h().a(Integer.valueOf(R.drawable.loading)).a(LanlariaApplication.gifOptions).a(loadingView);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void a(float percent, int offset, int height) {

    }

    @Override
    public void a(h refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void a(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void b_(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public int a(h refreshLayout, boolean success) {
        // Hides the loading image whatever the success flag says, and returns 10 to the caller.
        loadingView.setVisibility(View.GONE);
        return 10;
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void a(g kernel, int height, int extendHeight) {

    }

    @Override
    public void a(h refreshLayout, RefreshState oldState, RefreshState newState) {
        // The image stays hidden only in RefreshFinish, and any other new state shows it again.
        loadingView.setVisibility(newState == RefreshState.RefreshFinish ? View.GONE : View.VISIBLE);

    }
}
