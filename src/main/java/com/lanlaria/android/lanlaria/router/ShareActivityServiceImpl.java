package com.lanlaria.android.lanlaria.router;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.a.f;
import com.bumptech.glide.request.b.b;
import com.elvishew.xlog.e;
import com.example.sharecenter.ShareCenter;
import com.lanlaria.base.App;
import com.lanlaria.base.entity.NewsEntity;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.router.service.IShareActivityService;
import com.lanlaria.utils.ImageCompressor;

import java.io.File;

public class ShareActivityServiceImpl implements IShareActivityService {
    @Override
    public void share(final BaseActivity activity, final NewsEntity news) {
        // The poster is downloaded as a file, and sharing starts only when that load calls back;
        // if the load fails, nothing is shared.
        Glide.with(activity)
                .j()
                .a(news.poster)
                .a(new f<File>() {
                    @Override
                    public void a(File thumb, b<? super File> transition) {
                        // Checked after the download, so the poster is still fetched even when
                        // there is no share URL.
                        if (TextUtils.isEmpty(news.share_url))
                            return;
                        Bitmap bitmap = ImageCompressor.getInstance(App.appContext).compressToBitmap(thumb);
                        e.b(">>>>>>thumb size=" + bitmap.getByteCount());
                        ShareCenter.share(activity, news.title, news.info_text, news.share_url,
                                bitmap);
                    }
                });
    }
}
