/*
 * Builder for a full-screen image viewer: images picks the list, the option methods return the
 * same builder, and start opens a dialog holding one ImageView. position is shared state that
 * clicks advance, so calling start again on the same builder opens at the image last shown.
 */
package com.lanlaria.photoviewer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.ImageView

/**
 * 图片预览：全屏显示 images 中第 position 张，点击切到下一张，最后一张再点关闭。
 * 图片由调用方的 loader 加载。
 */
class ImagePreview private constructor(private val images: List<String>) {

    interface ImageLoader {
        fun load(iv: ImageView, url: String)
    }

    private var position = 0
    private var loader: ImageLoader? = null
    private var sourceView: android.view.View? = null

    /**
     * An index outside the list falls back to 0; with three images, position(5) starts at the
     * first one.
     */
    fun position(i: Int) = apply { position = if (i in images.indices) i else 0 }

    fun recyclerView(view: RecyclerView) = apply { sourceView = view }

    fun loader(l: ImageLoader) = apply { loader = l }

    /**
     * Returns null and shows nothing when the fragment has no context.
     */
    fun start(fragment: Fragment) = fragment.context?.let { start(it) }

    fun start(context: Context): Dialog {
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val iv = ImageView(context)
        iv.setBackgroundColor(Color.BLACK)
        iv.scaleType = ImageView.ScaleType.FIT_CENTER
        iv.contentDescription = images.getOrNull(position)
        if (images.isNotEmpty()) loader?.load(iv, images[position])
        iv.setOnClickListener {
            // With three images, clicks at index 0 and 1 move on; at index 2 the test 2 + 1 < 3
            // fails and the dialog closes. With an empty list the first click closes it.
            if (position + 1 < images.size) {
                position++
                iv.contentDescription = images[position]
                loader?.load(iv, images[position])
            } else dialog.dismiss()
        }
        dialog.setContentView(iv, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        dialog.show()
        return dialog
    }

    companion object {
        @JvmStatic
        fun images(list: List<String>) = ImagePreview(list)

        @JvmStatic
        fun single(img: String, view: ImageView) = ImagePreview(listOf(img)).apply { sourceView = view }
    }
}
