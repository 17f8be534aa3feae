/*
 * Splash screen that leads either to the home route or to an advertisement link, then finishes
 * itself. onCreate starts a user-info refresh and a start-ad request, with a 15 second timer
 * racing the request. A reply with an image URL calls loadAd, which shows the image through Glide,
 * shows the skip label and starts a per-second countdown. The countdown, the skip label, a failed
 * image load, a failed or empty reply and the timer all end in jumpToHome. Tapping an ad that has
 * a link opens Html5Activity instead. countdownDisposable is shared by these paths, and each exit
 * disposes it so the countdown cannot start home again.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.entitys.AdvertisementEntity;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.android.lanlaria.utils.AutoDisposeUtils;
import com.lanlaria.android.lanlaria.widget.webview.Html5Activity;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.common.AppConfig;
import com.lanlaria.http.rx.ApiSubscriber;
import com.lanlaria.http.rx.HttpObserver;
import com.lanlaria.http.rx.RxSchedulers;
import com.lanlaria.utils.LoginSession;
import com.sankuai.waimai.router.Router;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

/**
 * 欢迎界面
 */

public class WelcomeActivity extends BaseActivity {

    /**
     * These four views are assigned by ButterKnife.bind in onCreate through
     * WelcomeActivity_ViewBinding and stay null until then.
     */
    @BindView(R.id.ivAd)
    public ImageView ivAd;
    @BindView(R.id.tvPass)
    public TextView tvPass;
    @BindView(R.id.rlAd)
    public RelativeLayout rlAd;
    @BindView(R.id.cl_bottom)
    public RelativeLayout cl_bottom;
    /**
     * Null until the ad request returns data with a non-empty url. loadAd reads its fields without
     * a null check, so it must only run after this is set.
     */
    private AdvertisementEntity advertisement;
    /**
     * Assigned only in loadAd, so it stays null when no ad is shown. It is disposed by jumpToHome,
     * by an ad tap and in onDestroy.
     */
    private Disposable countdownDisposable;

    /**
     * Returning false from both callbacks lets Glide continue its normal handling and deliver
     * results to the target. A failed load sends the user home, so a bad image URL never leaves
     * the splash stuck.
     */
    private RequestListener<Drawable> glideListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                         boolean isFirstResource) {
            // 异常时跳转到首页
            jumpToHome();
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                         DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both requests start before the layout is inflated. loadAd touches the bound views, so
        // the ad reply must arrive after ButterKnife.bind below.
        fetchUserInfo();
        fetchStartAdvertisement();

        setContentView(R.layout.activity_welcome);
        setSwipeBackEnable(false);
        ButterKnife.bind(this);
        // hide status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // hidden Window API, invoked through reflection
        try {
            // Any failure here is swallowed, such as the method being absent on a device, so
            // startup carries on without these extra window flags.
            Class PrivateClass = Class.forName("android.view.Window");
            Method method = PrivateClass.getMethod("addExtraFlags", int.class);
            method.invoke(getWindow(), 0x00000700);
        } catch (Exception e) {

        }

    }

    /**
     * Precondition: advertisement is non-null with a non-empty url. The countdown starts at once
     * rather than when the image arrives, so the skip time counts from the ad reply.
     */
    private void loadAd() {
        Glide.with(this)
                .load(advertisement.url)
                .listener(glideListener)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        ivAd.setVisibility(View.VISIBLE);
                        ivAd.setImageDrawable(resource);

                        // throttleFirst keeps only the first tap in each 500 ms window. A tap does
                        // nothing unless a link exists. Otherwise it stops the countdown so it
                        // cannot also open home, opens the link and finishes without starting
                        // home.
                        RxView.clicks(ivAd)
                                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                                .subscribe(event -> {
                                    if (advertisement != null && !TextUtils.isEmpty(advertisement.link)) {
                                        if (countdownDisposable != null) {
                                            countdownDisposable.dispose();
                                        }
                                        Html5Activity.start((Context) WelcomeActivity.this, advertisement.link);
                                        finish();
                                    }
                                });
                    }
                });
        // The bottom bar and skip label show immediately, even while the image is still loading or
        // if it later fails.
        cl_bottom.setVisibility(View.VISIBLE);
        tvPass.setVisibility(View.VISIBLE);
        // countdown
        countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(advertisement.skip_time + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    com.elvishew.xlog.XLog.d("======" + tick);
                    tvPass.setText(String.format("跳过%ss", advertisement.skip_time - tick));
                    if (tick >= advertisement.skip_time) {
                        jumpToHome();
                    }
                });

        // Tapping skip goes home at once, with repeat taps within 500 ms dropped.
        RxView.clicks(tvPass)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(event -> {
                    jumpToHome();
                });
    }

    /**
     * Runs only when AppConfig.isNetworkReady. On success it replaces AppConfig.currentUser and
     * saves it under "sp_user_info". Failures are ignored, and the splash flow never waits for
     * this call.
     */
    private void fetchUserInfo() {
        if (AppConfig.isNetworkReady) {
            BaseRepository.getInstance()
                    .getUserInfo()
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ApiSubscriber<BaseEntity<UserEntity>>() {
                        @Override
                        protected void onSuccess(BaseEntity<UserEntity> stringBaseEntity) {
                            AppConfig.currentUser = stringBaseEntity.getData();
                            LoginSession.putObject(AppConfig.currentUser, "sp_user_info");
                        }

                        @Override
                        protected void onFailure(String message) {

                        }
                    });
        }
    }

    private void fetchStartAdvertisement() {
        // This timer is tied to the activity scope, and every callback below must also dispose it.
        // Otherwise it would start home a second time.
        Disposable timeoutDisposable = Observable.timer(15L, TimeUnit.SECONDS)
                .as(AutoDisposeUtils.scopeOf(this))
                .subscribe(tick -> {
                    // 拉取广告超时为15s, 超时后直接跳转首页
                    jumpToHome();
                });
        // Null data or an empty url counts as "no ad" and goes straight home. Only a usable URL is
        // stored and passed to loadAd.
        BaseRepository.getInstance()
                .getStartAdvertisement()
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDisposeUtils.scopeOf(this))
                .subscribe(new HttpObserver<BaseEntity<AdvertisementEntity>>() {
                    @Override
                    protected void onSuccess(BaseEntity<AdvertisementEntity> advertisementEntityBaseEntity) {
                        if (advertisementEntityBaseEntity.getData() == null
                                || TextUtils.isEmpty(advertisementEntityBaseEntity.getData().url)) {
                            jumpToHome();
                        } else {
                            advertisement = advertisementEntityBaseEntity.getData();
                            loadAd();
                        }
                        // Cancelling the timer after loadAd leaves the ad's own countdown as the
                        // only thing that moves on to home.
                        timeoutDisposable.dispose();
                    }

                    // HttpObserver.onError hands a request error to onFailure too, so both go home.
                    @Override
                    protected void onFailure(String errMsg) {
                        jumpToHome();
                        timeoutDisposable.dispose();
                    }
                });
    }


    /**
     * Disposing the countdown stops later ticks from calling this again after the home route has
     * started.
     */
    private void jumpToHome() {
        Router.startUri(this, "/home");
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        finish();
    }

    /**
     * Returns false so that finishing this screen is not treated as a request to navigate home.
     * jumpToHome starts the home route itself.
     */
    @Override
    protected boolean isNavigateHomeOnFinish() {
        return false;
    }

    /**
     * The screen is kept on only while this activity is in the foreground, and onPause clears the
     * flag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The countdown is not bound to the activity scope the way the timer and ad request are, so it
     * is disposed here by hand.
     */
    @Override
    protected void onDestroy() {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }
}
