/*
 * Binds a list of image paths into photo-grid cells, reusing the publish image cell layout with
 * its delete icon hidden. Any path containing the plus_icon_string resource shows the add-picture
 * drawable, whatever its position. Other paths load through Glide: as a URL when they start with
 * http, otherwise as a local File.
 */
package com.lanlaria.circle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lanlaria.circle.R
import java.io.File

/**
 * 编辑资料页的照片墙：最后一格是添加图片（地址含 plus_icon_string）
 */
class FaceAdapter(private val context: Context, private val faceList: List<String>) : RecyclerView.Adapter<FaceAdapter.FaceHolder>() {

    class FaceHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivImage = view.findViewById<ImageView>(R.id.ivImage)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaceHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.circle_publish_image_item, parent, false)
        // Hidden once per created holder, because this grid offers no deletion.
        view.findViewById<View>(R.id.ivDelete)!!.visibility = View.GONE
        return FaceHolder(view)
    }

    override fun getItemCount(): Int = faceList.size

    override fun onBindViewHolder(holder: FaceHolder, position: Int) {
        val path = faceList[position]
        if (path.contains(context.getString(R.string.plus_icon_string))) {
            holder.ivImage.setImageResource(R.drawable.circle_pic_add)
        } else {
            Glide.with(context).load(if (path.startsWith("http")) path else File(path)).into(holder.ivImage)
        }
    }
}
