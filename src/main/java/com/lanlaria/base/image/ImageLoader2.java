/*
 * Static helpers that start Glide requests tied to the ImageView's own context. They cover a plain
 * URL, a URL with one drawable used as both placeholder and error image, a local file path, and a
 * URL cropped to rounded corners.
 */
package com.lanlaria.base.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 圈子页面的 Glide 加载：网络地址或本地路径
 */
public class ImageLoader2 {

    public static void load(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void loadImage(ImageView imageView, String url, int placeholder) {
        Glide.with(imageView.getContext()).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void loadLocalImage(ImageView imageView, String path) {
        // The path is wrapped in a File, so a null path throws NullPointerException before Glide
        // is reached.
        Glide.with(imageView.getContext()).load(new File(path)).into(imageView);
    }

    public static void loadRoundImage(ImageView imageView, String url, int radius) {
        Glide.with(imageView.getContext()).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(Math.max(radius, 1))))
                .into(imageView);
    }
}
