package com.lanlaria.photoviewer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.support.v4.app.Fragment
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * 大图预览：全屏对话框里左右滑动查看图片，点击图片关闭。
 */
object ImagePreview {

    interface ImageLoader {
        fun load(iv: ImageView, url: String)
    }

    fun images(list: List<String>) = Builder(list)

    fun single(img: String, view: ImageView?) = Builder(listOf(img))

    class Builder(private val urls: List<String>) {
        private var position = 0
        private var loader: ImageLoader? = null

        fun position(i: Int) = apply { position = i }

        // 原列表只作为打开动画的起点，这里不用
        fun recyclerView(view: RecyclerView?) = this

        fun loader(l: ImageLoader) = apply { loader = l }

        fun start(fragment: Fragment) = fragment.context?.let { start(it) }

        fun start(context: Context): Dialog {
            val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            val pager = ViewPager(context)
            pager.setBackgroundColor(Color.BLACK)
            pager.adapter = object : PagerAdapter() {
                override fun getCount() = urls.size

                override fun isViewFromObject(view: View, o: Any) = view === o

                override fun instantiateItem(container: ViewGroup, index: Int): Any {
                    val iv = ImageView(container.context)
                    iv.scaleType = ImageView.ScaleType.FIT_CENTER
                    iv.setOnClickListener { dialog.dismiss() }
                    loader?.load(iv, urls[index])
                    container.addView(iv)
                    return iv
                }

                override fun destroyItem(container: ViewGroup, index: Int, o: Any) {
                    container.removeView(o as View)
                }
            }
            pager.currentItem = position.coerceIn(0, Math.max(0, urls.size - 1))
            dialog.setContentView(pager)
            dialog.show()
            return dialog
        }
    }
}
