/*
 * Shows one page of a follow list on top of a load-more list base class. newInstance stores the
 * list kind in the arguments, and setupViews reads it back, registers the row binder and observes
 * attentionResult2 before calling loadData. A successful result replaces the rows through
 * setItems; a failed one only calls showItems. Rows are bound by an inner binder that reads the
 * fragment's type and viewModel, so page 0 offers follow-back or shows mutual follow, and any
 * other page offers unfollow.
 */
package com.lanlaria.circle.fragment

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lanlaria.android.lanlaria.databinding.RemindListBinding
import com.lanlaria.base.entity.circle.AttentionEntity
import com.lanlaria.base.ui.BaseMvvmMultiTypeListFragment
import com.lanlaria.base.widget.RemindView
import com.lanlaria.circle.R
import com.lanlaria.circle.activity.UserHomeActivity
import com.lanlaria.circle.viewmodel.AttentionViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import me.drakeet.multitype.ItemViewBinder

/**
 * 关注列表的一页：type 0 关注我的（可回关），1 我关注的（可取消关注）；点一行进入对方主页
 */
class AttentionFragment : BaseMvvmMultiTypeListFragment<AttentionViewModel, RemindListBinding>() {

    /**
     * List kind; it stays 0 until setupViews reads the argument.
     */
    private var type = 0

    companion object {
        fun newInstance(type: Int): AttentionFragment {
            val fragment = AttentionFragment()
            // Stored under the "type" key that setupViews reads; any value other than 0 gives rows
            // the unfollow button.
            fragment.arguments = Bundle().apply { putInt("type", type) }
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_new_friend_list

    override fun getViewModelClass(): Class<AttentionViewModel> = AttentionViewModel::class.java

    override fun getRecyclerView(): RecyclerView = binding.rvList

    override fun getRemindView(): RemindView = binding.viewRemind

    override fun getRefreshLayout(): SmartRefreshLayout = binding.refreshLayout

    override fun setupViews() {
        super.setupViews()
        // Must be set before loadData(0) below and before any row binds, because both the request
        // and onBindViewHolder read it.
        type = arguments?.getInt("type") ?: 0
        adapter.register(AttentionEntity::class.java, AttentionItemBinder())
        viewModel.attentionResult2.observe(this, Observer {
            // A null value is ignored; a non-null one that isSuccess rejects goes to the else
            // branch.
            if (it != null && it.isSuccess(context)) {
                // A has_more of 1 means another page exists; any other value, or null data, stops
                // further loading.
                hasMoreData = it.data?.has_more == 1
                // A missing list becomes an empty one, so the page shows no rows instead of
                // failing.
                setItems(it.data?.list ?: arrayListOf<AttentionEntity>())
            } else if (it != null) {
                // On failure no new items are given; only showItems is called.
                showItems()
            }
        })
        loadData(0)
    }

    override fun loadData(p: Int) {
        // Sends the list kind together with the base class's page counter.
        viewModel.loadAttentionList(type, page)
    }

    inner class AttentionItemBinder : ItemViewBinder<AttentionEntity, AttentionItemBinder.Holder>() {

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val ivPortrait = view.findViewById<ImageView>(R.id.ivPortrait)!!
            val tvName = view.findViewById<TextView>(R.id.tvName)!!
            val tvJob = view.findViewById<TextView>(R.id.tvMembers)!!
            val tvAction = view.findViewById<TextView>(R.id.tvAction)!!
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
            return Holder(inflater.inflate(R.layout.circle_attention_item, parent, false))
        }

        override fun onBindViewHolder(holder: Holder, item: AttentionEntity) {
            Glide.with(holder.itemView).load(item.portrait).into(holder.ivPortrait)
            holder.tvName.text = item.nick_name
            holder.tvJob.text = item.member_job
            if (type == 0) {
                // When both_focus is 1 the label reads mutual follow and the tap below does
                // nothing; otherwise it follows the member back.
                holder.tvAction.text = if (item.both_focus == 1) "互相关注" else "回关"
                holder.tvAction.setOnClickListener {
                    if (item.both_focus != 1) viewModel.attention(item.member_id.toInt())
                }
            } else {
                holder.tvAction.text = "取消关注"
                // member_id is converted with toInt() for both view-model calls, but openUserHome
                // below receives it unconverted.
                holder.tvAction.setOnClickListener { viewModel.cancelAttention(item.member_id.toInt()) }
            }
            // A tap anywhere else on the row opens the member's home page.
            holder.itemView.setOnClickListener { UserHomeActivity.openUserHome(it.context, item.member_id) }
        }
    }
}
