/*
 * Lists a team's members for a meeting order and lets the user choose who attends. initData
 * registers the item binder, starts the fetch through onLoadStateChanged and wires two observers.
 * joinMemberResult fills memberList and pre-selects members who already attend. Pressing 确定 sends
 * the selected ids through joinMembers, and memberOperateResult then returns a summary message to
 * the caller with RESULT_OK. memberList is shared by the click handler and both observers, and it
 * is assigned only after a successful fetch.
 */
package com.lanlaria.teamcenter.ui.activity

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.growingio.android.sdk.agent.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import com.lanlaria.teamcenter.entity.MeetingJoinMemberEntity
import com.lanlaria.teamcenter.entity.TeamMemberEntity
import com.lanlaria.teamcenter.itemviewbinder.MeetingJoinMemberItemViewBinder
import com.lanlaria.teamcenter.viewmodel.MeetingJoinMemberViewModel

class MeetingJoinMemberListActivity : BaseMvvmMultiTypeListActivity<MeetingJoinMemberViewModel, ActivityBaseMultiRefreshListBinding>() {

    /**
     * Set from the "order_code" extra before the first fetch; the `!!` throws if the extra is
     * missing.
     */
    lateinit var orderCode: String
    /**
     * Assigned only when a fetch succeeds, so the confirm handler checks isInitialized before
     * reading it.
     */
    lateinit var memberList: List<TeamMemberEntity>
    /**
     * 是否需要选择
     * 如果false 则跳过
     */
    var canSelect = true
        /**
         * Only initData assigns it, from the "can_select" extra.
         */
        private set

    override fun getViewModelClass(): Class<MeetingJoinMemberViewModel> {
        return MeetingJoinMemberViewModel::class.java
    }

    override fun getTopPadding(): Float {
        return 1f
    }

    protected override fun initData() {
        // Defaults to true when the extra is absent; false turns the confirm button into a plain
        // close.
        canSelect = intent.getBooleanExtra("can_select", true)
        orderCode = intent.getStringExtra("order_code")!!
        // The binder gets canSelect and must be registered before showData delivers
        // TeamMemberEntity rows.
        adapter.register(TeamMemberEntity::class.java, MeetingJoinMemberItemViewBinder(canSelect))
        // Triggers fetchJoinMember through the override below, so orderCode must already be
        // assigned here.
        onLoadStateChanged(0)
        binding.title.setTitleMode(2)
        binding.title.setTitle("邀请参会人")
        binding.title.setRightTextAndListener("确定", object : View.OnClickListener {
            @Instrumented
            override fun onClick(v: View) {
                VdsAgent.onClick(this, v)
                if (canSelect) {
                    // Tapping before any member data has loaded does nothing.
                    if (!this@MeetingJoinMemberListActivity::memberList.isInitialized) return
                    showLoading()
                    // Joins the selected ids with commas and then drops the trailing one, for
                    // example ids a and b give "a,b," then "a,b"; with nothing selected, an empty
                    // string is sent.
                    var ids = ""
                    for (entity in memberList) {
                        if (entity.select) {
                            ids += entity.member_id + ","
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        ids = ids.substring(0, ids.length - 1)
                    }
                    viewModel.joinMembers(orderCode, ids)
                } else {
                    finish()
                }
            }
        })
        // Fires after joinMembers; on success it builds a summary from the current selection and
        // closes with RESULT_OK.
        viewModel.memberOperateResult.observe(this, Observer<BaseEntity<Any>> { entity ->
            if (entity != null) {
                dismissLoading()
                if (entity!!.isSuccess(this)) {
                    val intent = Intent()
                    // Kept as the message when no member is selected.
                    var msg = "请选择参会人员"
                    var cnt = 0
                    var name = ""
                    for (memberEntity in memberList) {
                        if (memberEntity.select) {
                            cnt++
                            if (cnt == 1) {
                                name = memberEntity.name
                            }
                        }
                    }
                    if (cnt > 0) {
                        // For example, if 张三 is the first of 3 selected members, this gives
                        // "张三等3人".
                        msg = String.format("%s等%s人", name, cnt)
                    }
                    intent.putExtra("msg", msg)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        })
        viewModel.joinMemberResult.observe(this, Observer<BaseEntity<MeetingJoinMemberEntity>> { meetingJoinMemberEntityBaseEntity ->
            if (meetingJoinMemberEntityBaseEntity != null) {
                if (meetingJoinMemberEntityBaseEntity!!.isSuccess(this)) {
                    // A null teamInfo gives an empty list, so the page still shows without rows.
                    memberList = meetingJoinMemberEntityBaseEntity!!.data!!.teamInfo?.member_list ?: ArrayList()
                    if (!TextUtils.isEmpty(meetingJoinMemberEntityBaseEntity!!.data!!.meeting_members)) {
                        // meeting_members holds comma-separated ids; each member whose member_id
                        // matches any of them starts out selected.
                        val exist = meetingJoinMemberEntityBaseEntity!!.data!!.meeting_members.split(",")
                        for (entity in memberList) {
                            for (item in exist) {
                                if (TextUtils.equals(item, entity.member_id)) {
                                    entity.select = true
                                    break
                                }
                            }
                        }
                    }
                    showData(memberList)
                } else {
                    showRequestFailed()
                }
            }
        })
    }

    /**
     * Each load-state change, including a refresh, fetches the member list again for orderCode.
     */
    override fun onLoadStateChanged(loadState: Int) {
        super.onLoadStateChanged(loadState)
        viewModel.fetchJoinMember(orderCode)
    }
}
