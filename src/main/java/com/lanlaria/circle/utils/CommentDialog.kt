/*
 * Wraps one bottom-anchored Dialog reused for every comment. show stores the target post and reply
 * member, clears the input, then calls onCommentAdded so the list can scroll. Send with non-empty
 * text calls sendComment and dismisses, and every dismissal calls removeBottomItems.
 */
package com.lanlaria.circle.utils

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.lanlaria.circle.R
import com.lanlaria.utils.ToastUtils

/**
 * 底部评论输入框：show 时记下被评论的动态与回复对象，发送交给 listener，收起时通知 listener
 */
class CommentDialog(private val activity: Activity, private val listener: CommentListener) {

    private val dialog = Dialog(activity)
    private val etComment: EditText
    /**
     * Together with toMemberId, keeps the target from the last show call until the next one.
     */
    private var postId = 0
    private var toMemberId = ""

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.circle_comment_dialog, null)
        dialog.setContentView(view)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        etComment = view.findViewById<EditText>(R.id.etComment)!!
        view.findViewById<TextView>(R.id.tvSend)!!.setOnClickListener {
            val msg = etComment.text.toString().trim()
            // Whitespace-only input trims to empty and is rejected with a toast, leaving the
            // dialog open.
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.show("评论内容不能为空")
                return@setOnClickListener
            }
            // postId fills sendComment's first parameter.
            listener.sendComment(postId, toMemberId, msg)
            dialog.dismiss()
        }
        // Fires after a send as well as on any other dismissal.
        dialog.setOnDismissListener { listener.removeBottomItems() }
    }

    /**
     * position 是动态在列表里的位置；toMemberId 为空时评论动态，否则回复该成员，hint 为“回复 xx”
     */
    fun show(position: Int, postId: Int, toMemberId: String, hint: String, keyboardHeight: Int, scrollDistance: Int) {
        this.postId = postId
        this.toMemberId = toMemberId
        etComment.setText("")
        etComment.hint = hint
        dialog.show()
        listener.onCommentAdded(position, keyboardHeight, scrollDistance)
    }

    fun isShowing(): Boolean = dialog.isShowing
}
