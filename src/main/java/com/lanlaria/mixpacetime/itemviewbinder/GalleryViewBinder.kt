/*
 * Binds gallery images into a RecyclerView and sizes each cell before or while its image loads. If
 * the entity already has a positive width and height, bindBinding applies them and loads the image
 * directly. Otherwise Glide loads a bitmap, and resizeImage works out a half-screen-width size
 * from the bitmap's aspect ratio. resizeImage writes that size back to the entity, so a later bind
 * of the same entity takes the direct path. A tap opens PhotoViewer on the hosting
 * MTGalleryActivity's imageUrls.
 */
package com.lanlaria.mixpacetime.itemviewbinder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.support.v7.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.elvishew.xlog.XLog
import com.lanlaria.base.extensions.loadWithPlaceholder
import com.lanlaria.base.viewBinder.DataBindingViewBinder
import com.lanlaria.base.viewBinder.ViewHolder
import com.lanlaria.common.AppConfig
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.SingleImageBinding
import com.lanlaria.mixpacetime.entity.MTGalleryImageEntity
import com.lanlaria.mixpacetime.ui.activity.MTGalleryActivity
import com.lanlaria.photoviewer.PhotoViewer
import com.safframework.ext.click

class GalleryViewBinder(val recyclerView: RecyclerView, val activity: MTGalleryActivity) : DataBindingViewBinder<MTGalleryImageEntity, SingleImageBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lanlaria_time_gallery_view_binder
    }

    override fun bindBinding(holder: ViewHolder, binding: SingleImageBinding, entity: MTGalleryImageEntity) {
        // Both sides must be positive. A zero or negative value on either side sends the entity
        // through the measuring load below.
        if (entity.height > 0 && entity.width > 0) {
            val layoutParams = binding.imageView.layoutParams
            layoutParams.width = entity.width
            layoutParams.height = entity.height
            binding.imageView.layoutParams = layoutParams
            binding.imageView.loadWithPlaceholder(entity.image)
        } else {
            Glide.with(holder.itemView.context).asBitmap().load(entity.image)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                        // On failure the placeholder drawable is decoded and measured instead, so
                        // the cell still gets a size and the entity stores that size.
                        val bitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.loading_image_big)
                        resizeImage(bitmap, binding, entity)
                        // Returning false lets Glide carry on with its normal handling, so Glide
                        // still updates the ImageView itself.
                        return false
                    }

                    override fun onResourceReady(bitmap: Bitmap, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        resizeImage(bitmap, binding, entity)
                        return false
                    }
                })
                .apply(RequestOptions().placeholder(R.drawable.loading_image_big))
                .into(binding.imageView)
        }

        binding.imageView.click {
            //查看大图
            PhotoViewer.showImageList(activity.imageUrls, holder.adapterPosition, recyclerView, activity)
        }
    }

    private fun resizeImage(resource: Bitmap, binding: SingleImageBinding, entity: MTGalleryImageEntity) {
        val width = resource.width.toFloat()
        val height = resource.height.toFloat()
        val rate = height / width
        XLog.d("width=$width" + "height=" + height + "rate=" + rate)
        //宽度取屏幕一半，高度按原图比例计算
        val layoutParams = binding.imageView.layoutParams
        // Example: a screenWidth of 1080 gives a width of 540. An 800x1200 bitmap has a rate of
        // 1.5, so the height is 810.
        layoutParams.width = AppConfig.screenWidth / 2
        layoutParams.height = (layoutParams.width * rate).toInt()
        binding.imageView.layoutParams = layoutParams
        entity.width = layoutParams.width
        entity.height = layoutParams.height
    }
}
