/*
 * Shows the share dialog for a news item. The thumbnail is the poster, loaded by Glide as a file
 * and compressed to a bitmap.
 */
package com.lanlaria.android.lanlaria.router;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elvishew.xlog.XLog;
import com.lanlaria.android.lanlaria.R;
import com.example.sharecenter.ShareCenter;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.base.entity.NewsEntity;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.router.service.IShareActivityService;
import com.lanlaria.utils.ImageCompressor;

import java.io.File;

public class ShareActivityServiceImpl implements IShareActivityService {
    @Override
    public void share(final BaseActivity activity, final NewsEntity news) {
        // The poster is downloaded as a file, and sharing starts only when that load calls back;
        // if the load fails, the share dialog is shown with the app logo.
        Glide.with(activity)
                .asFile()
                .load(news.poster)
                .into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File thumb, Transition<? super File> transition) {
                        // Items without share_url show nothing, even though the poster has already
                        // been downloaded.
                        if (TextUtils.isEmpty(news.share_url))
                            return;
                        // Compression uses the application context, not the activity. The logged
                        // byte count is that of the compressed bitmap.
                        Bitmap bitmap = ImageCompressor.getInstance(LanlariaApplication.appContext).compressToBitmap(thumb);
                        XLog.d(">>>>>>thumb size=" + bitmap.getByteCount());
                        ShareCenter.showShareDialog(activity, news.title, news.info_text, news.share_url,
                                bitmap);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (TextUtils.isEmpty(news.share_url))
                            return;
                        // The logo is decoded from resources on each failed load, and it is not
                        // cached.
                        ShareCenter.showShareDialog(activity, news.title, news.info_text, news.share_url,
                                BitmapFactory.decodeResource(activity.getResources(), R.mipmap.app_logo));
                    }
                });
    }
}
