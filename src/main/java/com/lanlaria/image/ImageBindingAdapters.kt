/*
 * Provides data-binding adapters that load an image URL into an ImageView with Glide. The image
 * can be loaded as is, circle-cropped, or circle-cropped with a default header drawable shown
 * while it loads. Each adapter is static so that generated binding code can call it for its
 * attribute.
 */
package com.lanlaria.image

import android.databinding.BindingAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanlaria.android.lanlaria.base.R

object ImageBindingAdapters {

    @JvmStatic
    @BindingAdapter("bind_imageUrl")
    fun loadImageUrl(imageView: ImageView, url: String?) {
        // Glide is bound to the view's context, so the request follows that context's lifecycle.
        Glide.with(imageView.context)
                .load(url)
                .into(imageView)
    }

    @JvmStatic
    @BindingAdapter("bind_imageUrl_circle")
    fun loadCircleImageUrl(imageView: ImageView, url: String?) {
        Glide.with(imageView.context)
                .load(url)
                .apply(RequestOptions().circleCrop())
                .into(imageView)
    }

    @JvmStatic
    @BindingAdapter("bind_imageUrl_circle_placeholder")
    fun loadCirclePlaceholderImageUrl(imageView: ImageView, url: String?) {
        Glide.with(imageView.context)
                .load(url)
                .apply(RequestOptions()
                        .circleCrop()
                        .placeholder(R.drawable.mine_default_header))
                .into(imageView)
    }
}
