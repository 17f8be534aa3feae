/*
 * Shows the publish screen's PostImg list as a grid. The last entry, whatever its url, is drawn as
 * the add-picture cell and has no delete icon. Other entries load through Glide: as a URL when
 * they start with http, otherwise as a local File. Tapping a delete icon asks the hosting
 * BasePublishActivity to remove that image.
 */
package com.lanlaria.circle.adapter

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lanlaria.base.entity.circle.PostImg
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.circle.R
import com.lanlaria.circle.activity.BasePublishActivity
import java.io.File

/**
 * 发布页的图片格子：已选图片带删除按钮，最后一格是添加图片
 */
class PublishImageAdapter<VM : BaseViewModel, VDB : ViewDataBinding>(
    private val activity: BasePublishActivity<VM, VDB>,
    private val images: List<PostImg>
) : RecyclerView.Adapter<PublishImageAdapter.ImageHolder>() {

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivImage = view.findViewById<ImageView>(R.id.ivImage)!!
        val ivDelete = view.findViewById<ImageView>(R.id.ivDelete)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        return ImageHolder(LayoutInflater.from(parent.context).inflate(R.layout.circle_publish_image_item, parent, false))
    }

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val url = images[position].url
        // With 3 entries, positions 0 and 1 are images and position 2 is the add cell.
        val isPlus = position == images.size - 1
        if (isPlus) {
            holder.ivImage.setImageResource(R.drawable.circle_pic_add)
        } else {
            Glide.with(activity).load(if (url.startsWith("http")) url else File(url)).into(holder.ivImage)
        }
        holder.ivDelete.visibility = if (isPlus) View.GONE else View.VISIBLE
        // Reads adapterPosition at click time rather than the bound position, so the removal
        // targets the right row after earlier rows have shifted.
        holder.ivDelete.setOnClickListener { activity.removeImage(holder.adapterPosition) }
    }
}
