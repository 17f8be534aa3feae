/*
 * Binds the profile header of the user home screen from one CircleUserHomeEntity and routes its
 * taps to UserHomeActivity. is_self picks the mode: the own profile gets an edit button and a task
 * list whose claimable tasks call receiveTaskReward, while another user's profile gets a follow
 * toggle through toggleFocus. The binder also observes the view model's flag LiveData and redraws
 * the whole adapter whenever it fires, so a claimed task's new state appears.
 */
package com.lanlaria.circle.itemviewbinder

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lanlaria.base.entity.circle.CircleUserHomeEntity
import com.lanlaria.circle.R
import com.lanlaria.circle.activity.AttentionActivity
import com.lanlaria.circle.activity.EditUserInfoActivity
import com.lanlaria.circle.activity.UserHomeActivity
import com.lanlaria.circle.viewmodel.UserHomeViewModel
import me.drakeet.multitype.ItemViewBinder

/**
 * 个人主页的头部：头像、昵称、职业、简介，关注 / 粉丝数（进入关注列表），
 * 别人的主页显示关注按钮，自己的主页显示编辑资料与任务（可领取奖励）
 */
class CircleUserHomeItemViewBinder(
    private val viewModel: UserHomeViewModel,
    private val activity: UserHomeActivity,
    private val layoutManager: LinearLayoutManager
) : ItemViewBinder<CircleUserHomeEntity, CircleUserHomeItemViewBinder.Holder>() {

    /**
     * The observer uses the activity as lifecycle owner, so it gets updates only while the
     * activity is active and is removed when it is destroyed.
     */
    init {
        // the screen marks a claimed task and posts this flag: the header shows it again
        viewModel.getFlagLiveData().observe(activity, android.arch.lifecycle.Observer { adapter.notifyDataSetChanged() })
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val ivPortrait = view.findViewById<ImageView>(R.id.ivPortrait)!!
        val tvName = view.findViewById<TextView>(R.id.tvName)!!
        val tvJob = view.findViewById<TextView>(R.id.tvJob)!!
        val tvPresentation = view.findViewById<TextView>(R.id.tvPresentation)!!
        val tvFocusCount = view.findViewById<TextView>(R.id.tvFocusCount)!!
        val tvFansCount = view.findViewById<TextView>(R.id.tvFansCount)!!
        val tvAction = view.findViewById<TextView>(R.id.tvAction)!!
        val llTasks = view.findViewById<LinearLayout>(R.id.llTasks)!!
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(inflater.inflate(R.layout.circle_user_home_header_item, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, item: CircleUserHomeEntity) {
        val user = item.member_info
        Glide.with(activity).load(user.portrait).into(holder.ivPortrait)
        holder.tvName.text = user.nickname
        // Null or empty parts are dropped: job "Designer" with an empty team gives "Designer", and
        // both present give "Designer · Team".
        holder.tvJob.text = listOfNotNull(user.member_job, user.team_name).filter { it.isNotEmpty() }.joinToString(" · ")
        holder.tvPresentation.text = user.presentation
        holder.tvFocusCount.text = String.format("关注 %s", item.focus_count)
        holder.tvFansCount.text = String.format("粉丝 %s", item.fans_count)
        // Fans open tab 0 and follows open tab 1; openAttention ignores both taps on another
        // user's profile.
        holder.tvFansCount.setOnClickListener { openAttention(0) }
        holder.tvFocusCount.setOnClickListener { openAttention(1) }
        if (item.is_self == 1) {
            holder.tvAction.text = "编辑资料"
            // A null member_id is passed as an empty string.
            holder.tvAction.setOnClickListener { EditUserInfoActivity.start2(activity, user.member_id ?: "") }
        } else {
            holder.tvAction.text = if (item.is_focus == 1) "已关注" else "关注"
            // Requests the opposite of is_focus: 1 sends 0, and any other value sends 1.
            holder.tvAction.setOnClickListener { activity.toggleFocus(user.member_id ?: "", if (item.is_focus == 1) 0 else 1) }
        }
        // Cleared on every bind, so re-binding never stacks duplicate task rows.
        holder.llTasks.removeAllViews()
        if (item.is_self == 1) {
            user.task_list?.forEachIndexed { index, task ->
                val tv = LayoutInflater.from(activity).inflate(R.layout.circle_text_item, holder.llTasks, false) as TextView
                // For example, desc "Sign in" with score 5 and button_status 1 gives "Sign in  +5
                // 领取".
                tv.text = String.format("%s  +%s  %s", task.desc, task.score, if (task.button_status == 2) "已领取" else "领取")
                // Only status 1 is tappable and passes the task's index; status 2 reads claimed,
                // and any other status reads 领取 but has no listener.
                if (task.button_status == 1) {
                    tv.setOnClickListener { activity.receiveTaskReward(task.task_type, index) }
                }
                holder.llTasks.addView(tv)
            }
        }
    }

    /** index 0 关注我的，1 我关注的（与 AttentionActivity 的两个标签页对应） */
    private fun openAttention(index: Int) {
        // Checks is_self on the current user-home LiveData value rather than on the bound item; a
        // missing value or any is_self other than 1 returns without opening anything.
        if (viewModel.getUserHomeLiveData().value?.data?.is_self != 1) {
            return
        }
        // The tab travels in the "index" extra.
        activity.startActivity(Intent(activity, AttentionActivity::class.java).putExtra("index", index))
    }
}
