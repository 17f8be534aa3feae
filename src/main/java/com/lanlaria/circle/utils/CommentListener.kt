/*
 * Callbacks from CommentDialog: sendComment on send, onCommentAdded after show, and
 * removeBottomItems on dismiss.
 */
package com.lanlaria.circle.utils

/**
 * 评论输入框的回调：发送评论、弹出时（列表需要滚动到被评论的动态）、收起时（去掉为键盘垫高的底部空白）
 */
interface CommentListener {

    fun sendComment(position: Int, toMemberId: String, msg: String)

    fun onCommentAdded(clickItemPosition: Int, subItemCount: Int, scrollDistance: Int)

    fun removeBottomItems()
}
