/*
 * Adapts Glide to the banner library's ImageLoader, so each banner image is loaded from its path
 * into the ImageView with the app-wide request options held by MixApp.
 */
package com.lanlaria.android.lanlaria.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanlaria.android.lanlaria.base.MixApp;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(final Context context, Object path, final ImageView imageView) {
        Glide.with(context).load(path).apply(MixApp.requestOptions).into(imageView);
    }
}
