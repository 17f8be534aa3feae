/*
 * Fills a RelativeLayout with a horizontal row of circular avatars. showFaces clears the old
 * children, then loads each URL with Glide into a new ImageView with a gold circular border.
 * placeFaceView sets each view's size from faceSize and shifts it right by its index times the
 * spacing. When count is larger than maxShown, a "more" image is added at slot maxShown.
 */
package com.lanlaria.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanlaria.android.lanlaria.base.R
import com.lanlaria.image2.CircleBorderTransformation
import com.lanlaria.utils.DensityUtils

class TeamMemberFaceView
@JvmOverloads
constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    fun showFaces(faces: List<String>?, faceSize: Float, count: Int, spacing: Float, maxShown: Int) {
        removeAllViews()

        // A null list leaves the layout empty, and the "more" image is not added either.
        if (faces != null) {
            faces.forEachIndexed { index, url ->
                val faceView = ImageView(context)

                // Glide decodes each avatar at 300×300 whatever faceSize is, and the view's layout
                // params then scale it.
                val options = RequestOptions
                        .bitmapTransform(CircleBorderTransformation(context, 1, resources.getColor(R.color.theme_gold_8)))
                        .override(300, 300)

                Glide.with(this)
                        .load(url)
                        .apply(options)
                        .into(faceView)
                placeFaceView(faceSize, index, faceView, spacing)
            }

            if (count > maxShown) {
                val faceView = ImageView(context)
                Glide.with(this)
                        .load(R.drawable.team_head_more)
                        .apply(RequestOptions().circleCrop())
                        .into(faceView)
                // Example: maxShown 5 puts the "more" image at slot 5, one spacing step past slot
                // 4.
                placeFaceView(faceSize, maxShown, faceView, spacing)
            }
        }

        invalidate()
    }

    private fun placeFaceView(size: Float, index: Int, faceView: ImageView, spacing: Float) {
        val realSize = DensityUtils.dp2px(context, size)
        val params = LayoutParams(realSize, realSize)
        // Example: index 0 sits at the left edge and index 3 starts three converted spacing steps
        // to its right. A spacing smaller than the size makes neighbours overlap.
        params.setMargins((index * DensityUtils.dp2px(context, spacing)), 0, 0, 0)
        faceView.layoutParams = params
        addView(faceView)
    }
}
