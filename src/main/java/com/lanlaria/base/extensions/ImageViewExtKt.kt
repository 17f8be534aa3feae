package com.lanlaria.base.extensions

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.j
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.lanlaria.android.lanlaria.base.R

/**
 * Shows the loading drawable while the url loads. Url is Any so Glide accepts strings, files or
 * resources.
 */
fun ImageView.loadWithPlaceholder(url:Any) {
    val options = RequestOptions().a(R.drawable.loading_image_big).k()
    Glide.with(context).load(url).apply(options).into(this)
}

fun ImageView.loadWithTransform(url:Any) {
    // Applies the j transformation to the loaded bitmap.
    Glide.with(context).load(url).apply(bitmapTransform(j())).into(this)
}

fun ImageView.loadWithTransformSize(url:Any,size:Int) {
    // Same as loadWithTransform, with size also passed to the options.
    Glide.with(context).load(url).apply(bitmapTransform(j()).a(size)).into(this)
}
