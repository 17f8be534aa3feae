/*
 * Shows a scan overlay with three visual states: a running scan animation, a one-shot fail
 * animation, and a not-found image with a title. showScanning and showScanFailed switch between
 * these states, and hide clears all of them. showScanFailed chains two RxJava timers: one of 510
 * ms that swaps the fail animation for the not-found state, and one of 2000 ms more that calls
 * hide. stopScanFailed disposes both timers so that an earlier sequence cannot act after the view
 * is reshown or hidden. The close button forwards throttled clicks to a listener set through
 * setClickListener.
 */
package com.lanlaria.android.lanlaria.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.utils.SchedulerTransformer;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class QuickOpenLockView extends RelativeLayout {

    private ImageView scanView;
    private ImageView scanFailView;
    private ImageView unsearchingView;
    private ImageView closeButton;
    private TextView titleView;
    /**
     * May stay null, in which case close clicks are dropped.
     */
    private OnClickListener clickListener;
    private AnimationDrawable scanDrawable;
    private AnimationDrawable scanFailDrawable;
    private Disposable failTimer;
    private Disposable autoCloseTimer;

    public QuickOpenLockView(Context context) {
        super(context);
        initView(context);
    }

    public QuickOpenLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QuickOpenLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.quick_open_lock_view, this);
        scanView = (ImageView) view.findViewById(R.id.gif_scan);
        scanFailView = (ImageView) view.findViewById(R.id.gif_scan_fail);
        unsearchingView = (ImageView) view.findViewById(R.id.iv_un_searching);
        closeButton = (ImageView) view.findViewById(R.id.btn_close);
        titleView = (TextView) view.findViewById(R.id.tv_title);

        // throttleFirst passes the first click and drops any others within the next 400 ms, so a
        // quick double tap reaches the listener once. The listener is read at click time, so
        // setting it after construction works.
        RxView.clicks(closeButton).throttleFirst(400L, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (clickListener != null) {
                clickListener.onClick(closeButton);
            }
        });

        // These casts require the layout to give both ImageViews an AnimationDrawable. Any other
        // drawable type throws ClassCastException here.
        scanDrawable = (AnimationDrawable) scanView.getDrawable();
        scanFailDrawable = (AnimationDrawable) scanFailView.getDrawable();
        // One-shot makes the fail animation play once and stop on its last frame instead of
        // looping.
        scanFailDrawable.setOneShot(true);
    }

    public void showScanning() {
        setVisibility(VISIBLE);
        scanView.setVisibility(VISIBLE);
        scanFailView.setVisibility(GONE);
        unsearchingView.setVisibility(GONE);
        // Cancels any pending stage from an earlier showScanFailed, which would otherwise swap in
        // the not-found state or hide the view during this scan.
        stopScanFailed();
        titleView.setVisibility(VISIBLE);
        titleView.setText("极速开门正在检索...");
        // The isRunning check keeps a scan that is already playing from being restarted.
        if (scanDrawable != null && !scanDrawable.isRunning()) {
            scanDrawable.start();
        }
    }

    public void showScanFailed() {
        scanView.setVisibility(GONE);
        scanFailView.setVisibility(VISIBLE);
        unsearchingView.setVisibility(GONE);
        titleView.setVisibility(VISIBLE);
        titleView.setText("极速开门正在检索...");
        if (scanDrawable != null && scanDrawable.isRunning()) {
            scanDrawable.stop();
        }
        if (scanFailDrawable != null) {
            // Keeping each timer's Disposable lets stopScanFailed cancel whichever stage is still
            // pending.
            scanFailDrawable.start();
            // after the fail animation, show the "not found" state, then hide after two seconds
            failTimer = Observable.timer(510L, TimeUnit.MILLISECONDS).compose(new SchedulerTransformer<>()).subscribe(l -> {
                if (scanFailDrawable != null && scanFailDrawable.isRunning()) {
                    scanFailDrawable.stop();
                }
                scanFailView.setVisibility(GONE);
                unsearchingView.setVisibility(VISIBLE);
                titleView.setVisibility(VISIBLE);
                titleView.setText("未检索到门...");
                autoCloseTimer = Observable.timer(2000L, TimeUnit.MILLISECONDS).compose(new SchedulerTransformer<>()).subscribe(l1 -> hide());
            });
        }
    }

    /**
     * Hides the overlay and each child, stops both animations and cancels any pending timers, so
     * no delayed callback changes the children afterwards.
     */
    public void hide() {
        setVisibility(GONE);
        scanView.setVisibility(GONE);
        scanFailView.setVisibility(GONE);
        unsearchingView.setVisibility(GONE);
        titleView.setVisibility(GONE);
        if (scanDrawable != null && scanDrawable.isRunning()) {
            scanDrawable.stop();
        }
        stopScanFailed();
    }

    /**
     * Stops the fail animation and disposes its timers, so a pending callback doesn't reshow or
     * rehide the view.
     */
    private void stopScanFailed() {
        if (scanFailDrawable != null && scanFailDrawable.isRunning()) {
            scanFailDrawable.stop();
        }
        if (failTimer != null) {
            failTimer.dispose();
        }
        if (autoCloseTimer != null) {
            autoCloseTimer.dispose();
        }
    }
}
