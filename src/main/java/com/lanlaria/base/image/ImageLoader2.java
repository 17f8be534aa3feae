package com.lanlaria.base.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide image loading helpers.
 */
public class ImageLoader2 {

    /** Loads the url into the view, centre-cropped with its corners rounded by radius px. */
    public static void loadRoundedImage(ImageView imageView, String url, int radius) {
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }
}
