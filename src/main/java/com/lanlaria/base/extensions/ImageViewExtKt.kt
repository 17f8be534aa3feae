package com.lanlaria.base.extensions

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.lanlaria.android.lanlaria.base.R

/**
 * Shows the loading drawable while the url loads. Url is Any so Glide accepts strings, files or
 * resources.
 */
fun ImageView.loadWithPlaceholder(url:Any) {
    val options = RequestOptions().placeholder(R.drawable.loading_image_big).centerCrop()
    Glide.with(context).load(url).apply(options).into(this)
}

fun ImageView.loadWithTransform(url:Any) {
    // Crops the loaded bitmap to a circle.
    Glide.with(context).load(url).apply(bitmapTransform(CircleCrop())).into(this)
}

fun ImageView.loadWithTransformSize(url:Any,size:Int) {
    // Same as loadWithTransform, with the placeholder drawable given as size.
    Glide.with(context).load(url).apply(bitmapTransform(CircleCrop()).placeholder(size)).into(this)
}
