/*
 * Shows the complaint's picture paths in a grid, drawing the add tile for the marker entry and
 * loading the other entries with Glide. The adapter works on the list it is given. A tap on a
 * picture's delete mark is handed to the activity's removePic. A drag reorders that same list
 * directly in onMove.
 */
package com.lanlaria.teamcenter.itemviewbinder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lanlaria.base.widget.draghelper.OnItemMoveListener
import com.lanlaria.teamcenter.R
import com.lanlaria.teamcenter.ui.activity.ComplaintActivity
import java.io.File
import java.util.Collections

/**
 * The complaint's picture grid: the last cell is the "+" tile (its path holds plus_icon_string); a
 * picture's delete mark removes it through the screen, a drag swaps it with its neighbour.
 */
class PicAdapter(private val activity: ComplaintActivity, private val paths: MutableList<String>) :
        RecyclerView.Adapter<PicAdapter.PicHolder>(), OnItemMoveListener {

    class PicHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivImage = view.findViewById<ImageView>(R.id.ivImage)!!
        val ivDelete = view.findViewById<ImageView>(R.id.ivDelete)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicHolder =
            PicHolder(LayoutInflater.from(parent.context).inflate(R.layout.circle_publish_image_item, parent, false))

    override fun getItemCount(): Int = paths.size

    override fun onBindViewHolder(holder: PicHolder, position: Int) {
        val path = paths[position]
        // A path counts as the add tile when it contains the plus_icon_string text anywhere, not
        // only when it equals it.
        val isPlus = path.contains(activity.getString(R.string.plus_icon_string))
        if (isPlus) {
            holder.ivImage.setImageResource(R.drawable.circle_pic_add)
        } else {
            // Paths starting with http load as URLs; anything else is read as a local file.
            Glide.with(activity).load(if (path.startsWith("http")) path else File(path)).into(holder.ivImage)
        }
        holder.ivDelete.visibility = if (isPlus) View.GONE else View.VISIBLE
        // Reads adapterPosition at click time, so the index stays right after the row has moved.
        holder.ivDelete.setOnClickListener { activity.removePic(holder.adapterPosition) }
    }

    override fun onMove(fromPosition: Int, toPosition: Int): Boolean {
        // Swaps the two entries in the same list the grid reads, then reports a move. For example,
        // a drag from 2 to 3 swaps paths[2] and paths[3].
        Collections.swap(paths, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }
}
