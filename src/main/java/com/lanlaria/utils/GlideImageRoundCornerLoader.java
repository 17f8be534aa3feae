package com.lanlaria.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lanlaria.android.lanlaria.base.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageRoundCornerLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载图片简单用法
        if (context instanceof Activity) {
            if (isDestroy((Activity) context)) {
                return;
            }
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(path).apply(RequestOptions.placeholderOf(R.drawable.loading_image_big));
        requestBuilder.apply(RequestOptions.bitmapTransform(new MultiTransformation(
                new CenterCrop(),
                new RoundedCorners(DensityUtils.dpToPx(4.0F))
        ))).into(imageView);

    }

    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }
}
