package com.lanlaria.imcenter.helper

import com.lanlaria.base.entity.alice.ChatMessage
import com.lanlaria.base.entity.alice.ChatModel
import com.lanlaria.imcenter.viewmodel.AliceTalkViewModel

/**
 * Keeps the lines of one talk with Alice (the member's and hers) and reports them, with the like /
 * dislike and tags, when the talk ends. setUser starts a new talk.
 */
class ChatReporter private constructor() {
    private var userId = ""
    private var userName = ""
    private val messages = mutableListOf<ChatMessage>()

    /**
     * Also drops the kept lines, so each talk reports only its own. Null id or name becomes "".
     */
    fun setUser(userId: String?, userName: String?) {
        this.userId = userId ?: ""
        this.userName = userName ?: ""
        messages.clear()
    }

    fun addMessage(userId: String?, userName: String?, message: String?, isLike: Boolean) {
        messages.add(ChatMessage(userId ?: "", userName ?: "", message ?: "", isLike))
    }

    fun reportTag(viewModel: AliceTalkViewModel, isLike: Boolean, whoIsReq: Int, tags: String) {
        // A copy of the list is sent, so later adds or a new setUser don't change a report already
        // built.
        viewModel.requestChat(ChatModel(userId, userName, ArrayList(messages), isLike, whoIsReq, tags))
    }

    companion object {
        private val instance = ChatReporter()

        @JvmStatic
        fun getInstance() = instance
    }
}
