/*
 * Builds a poster image for an activity and shares it. shareActivityById fetches the activity
 * through BaseRepository with RxSchedulers.io() and hands the data to shareActivityPoster.
 * shareActivityPoster loads the poster bitmap and then the QR code bitmap with Glide and stores
 * both on the NewsEntity. It then fills a ShareActivityPicView, renders that view to a bitmap with
 * ViewPaddingUtils, and passes the bitmap to ShareCenter.
 */
package com.lanlaria.android.lanlaria.common;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.sharecenter.ShareCenter;
import com.lanlaria.android.lanlaria.network.BaseRepository;
import com.lanlaria.android.lanlaria.widget.ShareActivityPicView;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.entity.NewsEntity;
import com.lanlaria.http.rx.HttpObserver;
import com.lanlaria.http.rx.RxSchedulers;
import com.lanlaria.utils.ToastUtils;
import com.lanlaria.utils.ViewPaddingUtils;

public class ActivityShareHelper {


    public void shareActivityById(FragmentActivity activity, String activityId) {

        // A null or empty id shows a toast and sends no request.
        if (TextUtils.isEmpty(activityId)) {
            ToastUtils.show("\u6d3b\u52a8id\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        BaseRepository.getInstance()
                .getActivityInfo(activityId)
                .compose(RxSchedulers.io())
                .subscribe(new HttpObserver<BaseEntity<NewsEntity>>() {
                    @Override
                    protected void onSuccess(BaseEntity<NewsEntity> entity) {

                        // getData may be null, which shareActivityPoster answers with a toast
                        // instead of sharing.
                        shareActivityPoster(activity, entity.getData());
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                });
    }


    public void shareActivityPoster(FragmentActivity activity, NewsEntity news) {

        if (news == null) {
            ToastUtils.show("\u6d3b\u52a8\u6570\u636e\u5f02\u5e38");
            return;
        }

        // The view is created at once but filled only after both images arrive.
        ShareActivityPicView shareActivityPicView = new ShareActivityPicView(activity);

        //开始填充数据
        Glide.with(activity)
                .asBitmap()
                .load(news.poster)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The poster is stored on the entity before the QR load begins. Because
                        // neither target overrides onLoadFailed, a failure on either image ends
                        // the flow without sharing.
                        news.img = resource;
                        Glide.with(activity)
                                .asBitmap()
                                .load(news.qr_code)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap rQr, Transition<? super Bitmap> transition) {
                                        news.ewm = rQr;
                                        // setData runs only here, so it always sees both img and
                                        // ewm set.
                                        shareActivityPicView.setData(news);
                                        Bitmap bitmap = ViewPaddingUtils.convertToBitmap(shareActivityPicView, activity);
                                        ShareCenter.share(activity, bitmap);
                                    }
                                });
                    }
                });

    }


}
