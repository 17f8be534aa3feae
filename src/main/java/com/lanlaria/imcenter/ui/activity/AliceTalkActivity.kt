/*
 * Runs a chat screen with an assistant. On load it requests suggested questions and shows them
 * followed by an AliceEmpty placeholder row. Each text or audio message from the mixed input panel
 * then replaces that trailing placeholder and is added to the list, and once it has text it is
 * sent through AliceTalkViewModel.requestReply. Each reply updates sessionId and originalText,
 * which the next request carries, and is appended as a system text row with a fresh placeholder
 * after it. Messages are also passed to ChatReporter, and finishing the screen reports a tag
 * unless chatData has already reported success.
 */
package com.lanlaria.imcenter.ui.activity

import android.media.AudioManager
import android.arch.lifecycle.Observer
import com.elvishew.xlog.XLog
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.SpeechRecognizer
import com.lanlaria.keyboard.KeyboardHeightHelper
import com.lanlaria.base.extensions.show
import com.lanlaria.base.entity.alice.ReqModel
import com.lanlaria.base.entity.alice.ResultEntity
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.common.AppConfig
import com.lanlaria.imcenter.R
import com.lanlaria.imcenter.databinding.AliceTalkBinding
import com.lanlaria.imcenter.entity.AliceAudioMsg
import com.lanlaria.imcenter.entity.AliceEmpty
import com.lanlaria.imcenter.entity.AliceTextMsg
import com.lanlaria.imcenter.helper.AliceNavigator
import com.lanlaria.imcenter.helper.ChatReporter
import com.lanlaria.imcenter.helper.MixInputPanel
import com.lanlaria.imcenter.itemviewbinder.AudioItemBinder
import com.lanlaria.imcenter.itemviewbinder.EmptyItemBinder
import com.lanlaria.imcenter.itemviewbinder.ResultItemBinder
import com.lanlaria.imcenter.itemviewbinder.TextItemBinder
import com.lanlaria.imcenter.viewmodel.AliceTalkViewModel
import com.lanlaria.utils.ToastUtils
import com.netease.nim.uikit.business.session.audio.MessageAudioControl
import com.netease.nim.uikit.business.session.module.ModuleProxy
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.safframework.ext.click

/**
 * The list keeps one AliceEmpty row at its end: each append path removes it first, and
 * appendEmptyPlaceholder adds it back.
 */
class AliceTalkActivity : BaseMvvmMultiTypeListActivity<AliceTalkViewModel, AliceTalkBinding>() {
    /**
     * Created in initData; other classes can read it but only this class assigns it.
     */
    var speechRecognizer: SpeechRecognizer? = null
        private set
    /**
     * Filled from AppConfig.currentUser in initData and stays empty when there is no current user;
     * sent as the user field of every ReqModel.
     */
    private var userId = ""

    override fun getViewModelClass(): Class<AliceTalkViewModel> = AliceTalkViewModel::class.java

    override fun getLayoutId(): Int = R.layout.im_activity_alice_talk

    /**
     * Copied from each successful reply and sent back in the next ReqModel, so follow-up requests
     * carry the session the server returned.
     */
    var sessionId = ""

    /**
     * Set from the reply's orgin field together with sessionId and returned with it in the next
     * request.
     */
    var originalText = ""

    /**
     * Cleared only when chatData reports success; while it is true, finish sends a tag report.
     */
    var shouldNotifyServer = true

    /**
     * Cleared in finish just before reportTag, so a later chatData success sees getIsActive false
     * and skips its toast.
     */
    private var active = true

    private val initListener: InitListener = LogInitListener

    /**
     * Logs the init result code passed back by SpeechRecognizer.createRecognizer.
     */
    private object LogInitListener : InitListener {
        override fun onInit(ret: Int) {
            XLog.d("$ret")
            if (ret != 0) {
                XLog.d("$ret")
            }
        }
    }

    override fun initData() {
        binding.titleBar.setTitle("")
        AppConfig.currentUser?.let {
            userId = it.member_id ?: ""
            ChatReporter.getInstance().setUser(it.member_id, it.name)
        }
        speechRecognizer = SpeechRecognizer.createRecognizer(this, initListener)
        // Page 0 here only leads to requestQuestions, whose observer fills the first rows.
        onLoadStateChanged(0)
        adapter.register(ResultEntity::class.java, ResultItemBinder(this))
        adapter.register(AliceEmpty::class.java, EmptyItemBinder())
        adapter.register(AliceTextMsg::class.java, TextItemBinder())
        adapter.register(AliceAudioMsg::class.java, AudioItemBinder(this))
        volumeControlStream = AudioManager.STREAM_MUSIC
        // When the keyboard hides, every row is rebound; when it shows, the list scrolls to its
        // last row.
        KeyboardHeightHelper.register(this, object : KeyboardHeightHelper.KeyboardHeightListener {
            override fun onKeyboardHide(height: Int) {
                binding.contentLayout.requestLayout()
                adapter.notifyDataSetChanged()
            }

            override fun onKeyboardShow(height: Int) {
                binding.contentLayout.requestLayout()
                recyclerView.scrollToPosition(items.size - 1)
            }
        })

        val moduleProxy = object : ModuleProxy {
            // Routes panel output by type: text goes through handleTextMessage to a reply request,
            // and audio is only added as a row. Other types are dropped, but every call still
            // returns true.
            override fun sendMessage(msg: IMMessage): Boolean {
                if (msg.msgType == MsgTypeEnum.text) {
                    handleTextMessage(msg)
                } else if (msg.msgType == MsgTypeEnum.audio) {
                    replaceEmptyWithAudio(msg)
                }
                return true
            }

            override fun isLongClickEnabled(): Boolean = true

            override fun onInputPanelExpand() {
            }

            override fun shouldCollapseInputPanel() {
            }

            override fun onItemFooterClick(message: IMMessage?) {
            }
        }
        val mixInputPanel = MixInputPanel(this, binding.inputLayout, true, moduleProxy)
        lifecycle.addObserver(mixInputPanel)

        // Success with a result appends the reply text; success with a null result, or failure,
        // shows the message as a toast.
        viewModel.replyData.observe(this, Observer { result ->
            if (result.isSuccess) {
                result.result?.let {
                    originalText = it.orgin
                    sessionId = it.sessionId
                    appendSystemText(it.say.replace("", ""))
                }
                if (result.result == null) {
                    ToastUtils.show(result.message)
                }
            }else{
                ToastUtils.show(result.message)
            }
        })

        viewModel.chatData.observe(this, Observer { result ->
            if (result.success){
                shouldNotifyServer = false
                if (getIsActive()) {
                    ToastUtils.show("")
                }
                finish()
            }else{
                ToastUtils.show("")
            }
        })

        // Replaces the whole list: the questions entity when the call succeeded, then the
        // placeholder, so a failed call leaves only the placeholder.
        viewModel.questionsData.observe(this, Observer { result ->
            val items = mutableListOf<Any>()
            if (result.success) {
                result.questions?.let { items.add(it) }
            }
            items.add(AliceEmpty())
            showData(items)
        })
    }

    /**
     * 标签/点赞/点踩值 上报
     */
    fun reportTag(isLike: Boolean,tags:String,whoIsReq:Int) {
        ChatReporter.getInstance().reportTag(viewModel,isLike,whoIsReq,tags)
    }

    private fun appendSystemText(notice: String?) {
        // Index of the current last row, taken before any removal.
        val position = items.size - 1
        val viewState = binding.redPoint
        viewState.show()
        //点击事件
        binding.navigateView.click { AliceNavigator().open(this) }
        // The trailing blank row is replaced; a list not yet filled (a reply delivered again after
        // the screen is re-created) has none.
        if (items.lastOrNull() is AliceEmpty) items.removeAt(position)
        val imMessage = MessageBuilder.createTextMessage("1", SessionTypeEnum.System, notice)
        items.add(AliceTextMsg(imMessage))
        appendEmptyPlaceholder()
        // Logged under the name "Alice" with the false flag, matching the user-side addMessage
        // calls.
        ChatReporter.getInstance().addMessage(userId, "Alice", notice,false)
    }

    fun handleTextMessage(msg: IMMessage) {
        if (items.lastOrNull() is AliceEmpty) items.removeAt(items.size - 1)
        items.add(AliceTextMsg(msg))
        // Example: [questions, empty] becomes [questions, text], so position is 1. That row is not
        // an AliceAudioMsg, so only the reply request runs.
        updateAudioMessage(msg.content, true, items.size - 1)
        appendEmptyPlaceholder()
        AppConfig.currentUser?.let { ChatReporter.getInstance().addMessage(it.member_id, it.name, msg.content,false) }
    }

    /**
     * Requests a reply only when msgText is non-null. If the row at position is an audio row, it
     * also stores the transcription state and the text (empty when null), reports it and scrolls
     * to the end.
     */
    fun updateAudioMessage(msgText: String?,isSucc:Boolean, position: Int) {
        if (msgText != null) {
            viewModel.requestReply(ReqModel(userId, sessionId, msgText, originalText))
        }
        if (items[position] is AliceAudioMsg) {
            val audioEntity = items[position] as AliceAudioMsg
            audioEntity.transformer = true
            audioEntity.suc = isSucc
            audioEntity.text = msgText ?: ""
            AppConfig.currentUser?.let { ChatReporter.getInstance().addMessage(it.member_id, it.name,msgText,false) }
            recyclerView.scrollToPosition(items.size - 1)
        }
    }

    private fun replaceEmptyWithAudio(msg: IMMessage) {
        if (items.lastOrNull() is AliceEmpty) items.removeAt(items.size - 1)
        // The second argument is the new row's own index: [questions, empty] shrinks to size 1, so
        // the audio row gets 1 and lands at index 1.
        items.add(AliceAudioMsg(msg, items.size))
        appendEmptyPlaceholder()
    }

    /**
     * notifyDataSetChanged rebinds every row, which also covers the removal done just before.
     */
    private fun appendEmptyPlaceholder() {
        items.add(AliceEmpty())
        adapter.notifyDataSetChanged()
        recyclerView.scrollToPosition(items.size - 1)
    }

    override fun finish() {
        super.finish()
        // active is cleared first so that the chatData observer's getIsActive check fails for this
        // report.
        if (shouldNotifyServer) {
            active = false
            reportTag(false, "",0)
        }
    }

    fun getIsActive() = active

    override fun onLoadStateChanged(page: Int) {
        super.onLoadStateChanged(page)
        // Each load request fetches the questions again, and their observer resets the list.
        viewModel.requestQuestions()
    }

    override fun onStop() {
        super.onStop()
        // Stops any audio message still playing once the screen is no longer visible.
        MessageAudioControl.getInstance(this).stopAudio()
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

}
