/*
 * A MultiType binder for a list of suggested questions: each bind rebuilds one TextView per
 * question inside the row, and tapping a question sends its text to the activity as a new P2P text
 * message.
 */
package com.lanlaria.imcenter.itemviewbinder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lanlaria.base.entity.alice.ResultEntity
import com.lanlaria.imcenter.R
import com.lanlaria.imcenter.ui.activity.AliceTalkActivity
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import me.drakeet.multitype.ItemViewBinder

/**
 * The questions Alice offers; tapping one asks it, as if the member had typed it.
 */
class ResultItemBinder(private val activity: AliceTalkActivity) : ItemViewBinder<ResultEntity, ResultItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.im_alice_result_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ResultEntity) {
        // Holders are reused, so the old question views are removed first; an empty question list
        // leaves the row empty.
        holder.questions.removeAllViews()
        for (fqa in item.questions) {
            // Inflating against the container gives the view its layout params without attaching
            // it; addView attaches it below.
            val question = LayoutInflater.from(holder.itemView.context)
                    .inflate(R.layout.im_alice_question_item, holder.questions, false) as TextView
            question.text = fqa.question
            question.setOnClickListener {
                // The tap goes through the activity's normal text path, handleTextMessage.
                activity.handleTextMessage(MessageBuilder.createTextMessage("1", SessionTypeEnum.P2P, fqa.question))
            }
            holder.questions.addView(question)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val questions: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_questions)!!
    }
}
