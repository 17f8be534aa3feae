/*
 * Opens an image preview by chaining the ImagePreview builder, with Glide loading each URL into
 * the ImageView the preview hands over. The list calls pass the list, start index and
 * RecyclerView, while showImage passes one URL with its ImageView. Every chain sets its loader
 * before start, which launches from the given host.
 */
package com.lanlaria.photoviewer

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import com.bumptech.glide.Glide

object PhotoViewer {

    fun showImageList(list:ArrayList<String>,i:Int,view: RecyclerView, activity: FragmentActivity){
        ImagePreview.images(list).position(i).recyclerView(view).loader(object :ImagePreview.ImageLoader{
            override fun load(iv: ImageView, url: String) {
             Glide.with(activity).load(url).into(iv)
            }

        }).start(activity)
    }

    /**
     * Same as the activity version, but Glide is bound to the fragment, so loads follow its
     * lifecycle.
     */
    fun showImageList(list:ArrayList<String>,i:Int,view: RecyclerView, activity: Fragment){
        ImagePreview.images(list).position(i).recyclerView(view).loader(object :ImagePreview.ImageLoader{
            override fun load(iv: ImageView, url: String) {
                Glide.with(activity).load(url).into(iv)
            }

        }).start(activity)
    }

    fun showImage(activity: FragmentActivity,img:String, view:ImageView){
        ImagePreview.single(img,view).loader(object :ImagePreview.ImageLoader{
            override fun load(iv: ImageView, url: String) {
                Glide.with(activity).load(url).into(iv)
            }

        }).start(activity)
    }
}
