package com.lanlaria.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.lanlaria.android.lanlaria.base.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImagePlaceHolder_1_1_Loader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载图片简单用法
        if (context instanceof Activity) {
            if (isDestroy((Activity) context)) {
                return;
            }
        }
        Glide.with(context).load(path)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_1_1)
                        .priority(Priority.HIGH))
                .into(imageView);

    }

    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }
}
