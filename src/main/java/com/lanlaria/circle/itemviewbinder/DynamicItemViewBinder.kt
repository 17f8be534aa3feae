/*
 * Binds one post row: author, time, text built per post_type, an image strip, a topic line, the
 * comment list and the comment and delete actions. Comment box, comment delete and post delete go
 * to whichever of DynamicListActivity, UserHomeActivity or TopicDetailActivity hosts the list;
 * with any other activity those taps do nothing. Positions handed to the host come from
 * adapterPosition at tap time, so they follow later list changes. The recyclerView's height is
 * used to compute how far the list scrolls when the comment box opens.
 */
package com.lanlaria.circle.itemviewbinder

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lanlaria.base.entity.circle.DynamicEntity
import com.lanlaria.base.entity.circle.DynamicType
import com.lanlaria.circle.R
import com.lanlaria.circle.activity.DynamicListActivity
import com.lanlaria.circle.activity.TopicDetailActivity
import com.lanlaria.circle.activity.UserHomeActivity
import com.lanlaria.circle.utils.CommentDialog
import com.lanlaria.common.AppConfig
import me.drakeet.multitype.ItemViewBinder

/**
 * 一条动态：发布人、内容、图片、话题、评论。评论 / 回复打开所在页面的评论框；点自己的评论删除评论；
 * 能删除的动态显示“删除”。onItemClick 不为空时点整条动态交给它。
 */
class DynamicItemViewBinder(
    private val activity: Activity,
    private val onItemClick: ((DynamicEntity) -> Unit)?,
    private val recyclerView: RecyclerView
) : ItemViewBinder<DynamicEntity, DynamicItemViewBinder.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val ivPortrait = view.findViewById<ImageView>(R.id.ivPortrait)!!
        val tvName = view.findViewById<TextView>(R.id.tvName)!!
        val tvTime = view.findViewById<TextView>(R.id.tvTime)!!
        val tvContent = view.findViewById<TextView>(R.id.tvContent)!!
        val llImages = view.findViewById<LinearLayout>(R.id.llImages)!!
        val tvTopics = view.findViewById<TextView>(R.id.tvTopics)!!
        val llComments = view.findViewById<LinearLayout>(R.id.llComments)!!
        val tvComment = view.findViewById<TextView>(R.id.tvComment)!!
        val tvDelete = view.findViewById<TextView>(R.id.tvDelete)!!
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.circle_dynamic_item, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, item: DynamicEntity) {
        val context = holder.itemView.context
        Glide.with(context).load(item.post_member_portrait).into(holder.ivPortrait)
        // An empty job shows only the name; otherwise the text is "name · job".
        holder.tvName.text = if (TextUtils.isEmpty(item.post_member_job)) item.post_member_name else item.post_member_name + " · " + item.post_member_job
        holder.tvTime.text = item.post_time_desc
        // Service posts get tag_text in 【】 before the content, transfer posts get
        // transfer_subtitle on a second line, and every other type shows the plain content.
        holder.tvContent.text = when (item.post_type) {
            DynamicType.SERVICE.type -> "【" + item.tag_text + "】" + item.post_content
            DynamicType.TRANSFER.type -> item.post_content + "\n" + item.transfer_subtitle
            else -> item.post_content
        }
        // Emptied before refilling because holders are reused; the comments container below is
        // handled the same way.
        holder.llImages.removeAllViews()
        item.post_img_list.forEach { img ->
            val iv = LayoutInflater.from(context).inflate(R.layout.circle_dynamic_image, holder.llImages, false) as ImageView
            Glide.with(context).load(img.url).into(iv)
            holder.llImages.addView(iv)
        }
        // Hidden when the post has no images, so the empty strip takes no space.
        holder.llImages.visibility = if (item.post_img_list.isEmpty()) View.GONE else View.VISIBLE
        holder.tvTopics.text = item.post_topic_list.joinToString(" ") { it.getMyTitle() }
        holder.tvTopics.visibility = if (item.post_topic_list.isEmpty()) View.GONE else View.VISIBLE
        holder.ivPortrait.setOnClickListener { UserHomeActivity.openUserHome(context, item.post_member_id) }
        // With a null onItemClick the tap is consumed but does nothing.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }

        // A missing current user yields an empty id.
        val myId = AppConfig.currentUser?.member_id ?: ""
        holder.llComments.removeAllViews()
        item.post_comment_list.forEach { comment ->
            val tv = LayoutInflater.from(context).inflate(R.layout.circle_comment_item, holder.llComments, false) as TextView
            // A direct comment reads "member：text", and one with to_member_name reads "member 回复
            // target：text".
            tv.text = if (TextUtils.isEmpty(comment.to_member_name)) comment.member_name + "：" + comment.comment
                      else comment.member_name + " 回复 " + comment.to_member_name + "：" + comment.comment
            tv.setOnClickListener {
                // The author's id is compared as a string with the current user's id: the user's
                // own comments are deleted, and any other comment opens a reply.
                if (comment.member_id.toString() == myId) {
                    deleteComment(holder.adapterPosition, comment.comment_id)
                } else {
                    // A reply passes the author's id as toMemberId, with 0 for both keyboard
                    // height and scroll distance.
                    commentDialog()?.show(holder.adapterPosition, item.post_id, comment.member_id.toString(), "回复 " + comment.member_name, 0, 0)
                }
            }
            holder.llComments.addView(tv)
        }
        holder.tvComment.setOnClickListener {
            // Scroll distance is the row's bottom minus the list height, so bottom 1500 with
            // height 1200 gives 300; it is negative when the row ends above the list's bottom.
            commentDialog()?.show(holder.adapterPosition, item.post_id, "", "评论", 0, holder.itemView.bottom - recyclerView.height)
        }
        // Shown only when post_can_delete is 1; the listener below is set in every case.
        holder.tvDelete.visibility = if (item.post_can_delete == 1) View.VISIBLE else View.GONE
        holder.tvDelete.setOnClickListener { deletePost(holder.adapterPosition, item.post_id) }
    }

    /**
     * Returns null for any other activity, so the ?.show calls above are skipped.
     */
    private fun commentDialog(): CommentDialog? = when (activity) {
        is DynamicListActivity -> activity.commentDialog
        is UserHomeActivity -> activity.commentDialog
        is TopicDetailActivity -> activity.commentDialog
        else -> null
    }

    private fun deleteComment(position: Int, commentId: Int) {
        // DynamicListActivity deletes at once through deleteComment, while the other two hosts get
        // showDeleteCommentDialog.
        when (activity) {
            is DynamicListActivity -> activity.deleteComment(position, commentId)
            is UserHomeActivity -> activity.showDeleteCommentDialog(position, commentId)
            is TopicDetailActivity -> activity.showDeleteCommentDialog(position, commentId)
        }
    }

    private fun deletePost(position: Int, postId: Int) {
        // Every known host takes the same deleteDynamic call; other activities are ignored.
        when (activity) {
            is DynamicListActivity -> activity.deleteDynamic(position, postId)
            is UserHomeActivity -> activity.deleteDynamic(position, postId)
            is TopicDetailActivity -> activity.deleteDynamic(position, postId)
        }
    }
}
