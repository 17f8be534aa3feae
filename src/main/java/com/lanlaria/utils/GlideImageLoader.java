/*
 * Banner image loader that passes any path object Glide accepts on to Glide, with a loading
 * placeholder and high request priority.
 */
package com.lanlaria.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.lanlaria.android.lanlaria.base.R;
import com.youth.banner.loader.ImageLoader;

/**
 * banner图片加载器
 */

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.loading_image_big)
                .priority(Priority.HIGH);
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(path).apply(requestOptions).into(imageView);
    }
}
