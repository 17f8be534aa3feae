/*
 * A MultiType binder for a member's voice message: it shows the length, plays the file on tap, and
 * starts speech recognition of the file the first time an item that is not yet transformed is
 * bound. Recognised words build up across partial results. On the last result or on an error, the
 * activity's updateAudioMessage is told the outcome and the list is redrawn. A transformed item
 * shows item.text when item.suc is set and the not-recognised string otherwise.
 */
package com.lanlaria.imcenter.itemviewbinder

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechError
import com.lanlaria.imcenter.R
import com.lanlaria.imcenter.entity.AliceAudioMsg
import com.lanlaria.imcenter.ui.activity.AliceTalkActivity
import com.lanlaria.player.AudioPlayer
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import me.drakeet.multitype.ItemViewBinder
import org.json.JSONObject

/**
 * A voice message of the member: its length, tap to play it. The first time it is shown it goes to
 * the speech recognizer; the words heard are asked of Alice and shown under it (or that nothing
 * was understood).
 */
class AudioItemBinder(private val activity: AliceTalkActivity) : ItemViewBinder<AliceAudioMsg, AudioItemBinder.ViewHolder>() {
    /**
     * Items whose recognition is under way; binding one of them again while it is pending does not
     * start a second recognition.
     */
    private val recognizing = mutableSetOf<AliceAudioMsg>()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.im_alice_audio_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AliceAudioMsg) {
        val audio = item.msg.attachment as? AudioAttachment
        // Duration is in milliseconds and divided with integer division, e.g. 3,700 shows as 3'';
        // a missing audio attachment shows 0''.
        holder.audio.text = "${(audio?.duration ?: 0) / 1000}''"
        holder.audio.setOnClickListener { audio?.let { AudioPlayer(activity, it.path).play() } }
        if (item.transformer) {
            holder.text.visibility = View.VISIBLE
            holder.text.text = if (item.suc) item.text else activity.getString(R.string.alice_not_recognized)
        } else {
            holder.text.visibility = View.GONE
            // add returns false when the item is already in the set, so only the first bind starts
            // recognition.
            if (audio != null && recognizing.add(item)) {
                recognize(audio.path, item)
            }
        }
    }

    private fun recognize(path: String, item: AliceAudioMsg) {
        // Without a recognizer on the activity, nothing starts.
        val recognizer = activity.speechRecognizer ?: return
        recognizer.setParameter(SpeechConstant.AUDIO_SOURCE, "-2")
        // The recognizer is given the message's audio file path as its source.
        recognizer.setParameter(SpeechConstant.ASR_SOURCE_PATH, path)
        recognizer.startListening(object : RecognizerListener {
            // Each recognition gets its own listener and builder, so words from different messages
            // are never mixed.
            private val words = StringBuilder()

            override fun onResult(results: RecognizerResult, isLast: Boolean) {
                val ws = JSONObject(results.resultString).optJSONArray("ws")
                for (i in 0 until (ws?.length() ?: 0)) {
                    // Takes the first candidate word of each segment in this result and appends it
                    // to what earlier partial results gave.
                    words.append(ws!!.getJSONObject(i).getJSONArray("cw").getJSONObject(0).optString("w"))
                }
                if (isLast) {
                    recognizing.remove(item)
                    activity.updateAudioMessage(words.toString(), true, item.position)
                    // Redraws every row, not only this item's, so the updated item is bound again.
                    adapter.notifyDataSetChanged()
                }
            }

            override fun onError(error: SpeechError) {
                // On failure the activity is told there is no text and that recognition did not
                // succeed.
                recognizing.remove(item)
                activity.updateAudioMessage(null, false, item.position)
                adapter.notifyDataSetChanged()
            }

            override fun onVolumeChanged(volume: Int, data: ByteArray?) {
            }

            override fun onBeginOfSpeech() {
            }

            override fun onEndOfSpeech() {
            }

            override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
            }
        })
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val audio: TextView = itemView.findViewById<TextView>(R.id.tv_audio)!!
        val text: TextView = itemView.findViewById<TextView>(R.id.tv_text)!!
    }
}
