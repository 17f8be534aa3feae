/*
 * Shows the invited-member rule page: two headings, each followed by its own vertical list of
 * rules. initContent registers on the default EventBus, sets the title and calls handleStatus(0),
 * whose override asks MTInviteRuleViewModel to load the rules. When ruleLiveData reports success,
 * the headings are filled and both RecyclerViews get new layout managers and adapters from the
 * response. On failure the request-failed state is shown instead.
 */
package com.lanlaria.mixpacetime.ui.activity

import android.arch.lifecycle.Observer
import android.support.v7.widget.LinearLayoutManager
import com.lanlaria.base.ui.BaseMvvmActivity
import com.lanlaria.common.AppConfig
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.TimeListBinding
import com.lanlaria.mixpacetime.ui.adapter.InviteRuleFirstListAdapter
import com.lanlaria.mixpacetime.ui.adapter.InviteRuleListAdapter
import com.lanlaria.mixpacetime.viewmodel.MTInviteRuleViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MTInviteRuleActivity : BaseMvvmActivity<MTInviteRuleViewModel, TimeListBinding>() {

    override fun initContent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.title.setTitle("知时特邀会员规则页")
        // Goes through the override below, so the rule request starts here, before ruleLiveData is
        // observed; LiveData still delivers the latest result once the activity is active.
        handleStatus(0)
        val userInfo = AppConfig.currentUser
        viewModel.ruleLiveData.observe(this, Observer {
            it?.run {
                if (isSuccess(this@MTInviteRuleActivity)) {
                    binding.tvName.text = data.big_title_1
                    binding.tvTitle.text = data.big_title_2

                    //一级列表
                    val one2000Layout = LinearLayoutManager(this@MTInviteRuleActivity)
                    one2000Layout.orientation = LinearLayoutManager.VERTICAL
                    // big_title_1_list feeds rvItemFirst under the first heading, and
                    // big_title_2_list feeds rvItem under the second; each response replaces both
                    // adapters rather than updating them.
                    val firstListAdapter = InviteRuleFirstListAdapter(data.big_title_1_list)
                    binding.rvItemFirst.layoutManager = one2000Layout
                    binding.rvItemFirst.adapter = firstListAdapter


                    //二级列表
                    val coupon2000Layout = LinearLayoutManager(this@MTInviteRuleActivity)
                    coupon2000Layout.orientation = LinearLayoutManager.VERTICAL
                    val secondListAdapter = InviteRuleListAdapter(data.big_title_2_list)
                    binding.rvItem.layoutManager = coupon2000Layout
                    binding.rvItem.adapter = secondListAdapter

                    // Called only after both lists are attached.
                    onLoadMore()
                } else { // 请求失败
                    showRequestFailed()
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage : EventMessage) {
        when (eventMessage.type) {
            EventMessage.EventType.LoginSuccess -> {

            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getViewModelClass(): Class<MTInviteRuleViewModel> {
        return MTInviteRuleViewModel::class.java
    }

    override fun getTopOffsetDp(): Float {
        return 1f
    }

    override fun getLayoutId() = R.layout.lanlaria_time_invite_rule_activity

    override fun handleStatus(status: Int) {
        super.handleStatus(status)
        // Any status passed here requests the rules again after the base handling, so calling
        // handleStatus again is how this page reloads.
        viewModel.loadRule()
    }

    companion object
}
