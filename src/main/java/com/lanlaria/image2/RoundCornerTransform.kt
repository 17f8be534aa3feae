/*
 * A Glide transformation that redraws a bitmap with four separate corner radii, which are given in
 * dp and converted to pixels once at construction. transform fills a rounded-rect path with the
 * source through a shader. equals, hashCode and updateDiskCacheKey let Glide tell apart transforms
 * with different radii in its memory and disk caches.
 */
package com.lanlaria.image2

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.lanlaria.utils.DensityUtils

import java.security.MessageDigest

internal class RoundCornerTransform(
        topLeft: Float = 0F,
        topRight: Float = 0F,
        bottomRight: Float = 0F,
        bottomLeft: Float = 0F
) : BitmapTransformation() {

    /**
     * Built from the dp arguments in the order topLeft, topRight, bottomLeft, bottomRight, so
     * RoundCornerTransform(8F) gives a key ending in 8.08.08.08.0.
     */
    private val cacheKey = "com.example.diary.RoundCorner$topLeft$topRight$bottomLeft$bottomRight"
    /**
     * Inside initializers these names still mean the dp parameters, as cacheKey shows; inside
     * methods they mean these pixel values.
     */
    private val topLeft = DensityUtils.dpToPx(topLeft).toFloat()
    private val topRight = DensityUtils.dpToPx(topRight).toFloat()
    private val bottomLeft = DensityUtils.dpToPx(bottomLeft).toFloat()
    private val bottomRight = DensityUtils.dpToPx(bottomRight).toFloat()
    private val keyBytes = cacheKey.toByteArray(Key.CHARSET)

    /**
     * Same radius on all four corners.
     */
    constructor(radius: Float) : this(radius, radius, radius, radius)

    /**
     * The output keeps the source's size; outWidth and outHeight are not used, so any fitting to
     * the target must come from an earlier transformation.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // This is a pooled ARGB_8888 bitmap the size of the source; setHasAlpha keeps the cut-off
        // corners transparent.
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        // Filling the path through this shader copies source pixels only inside the rounded shape.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rectF = RectF(0F, 0F, width.toFloat(), height.toFloat())
        // x/y radius pairs, clockwise from the top-left corner
        val radius =
                floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)

        val path = Path()
        path.addRoundRect(rectF, radius, Path.Direction.CW)
        canvas.drawPath(path, paint)
        return bitmap
    }

    /**
     * Compares pixel radii, so the result is the same for transforms built with the same dp values
     * on one device.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is RoundCornerTransform) {
            topLeft == other.topLeft && topRight == other.topRight && bottomLeft == other.bottomLeft && bottomRight == other.bottomRight
        } else false
    }

    override fun hashCode(): Int = cacheKey.hashCode() + topLeft.hashCode() + topRight.hashCode() + bottomLeft.hashCode() + bottomRight.hashCode()

    /**
     * keyBytes is encoded once in the constructor, so every call feeds the digest the same bytes.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(keyBytes)
    }

}
