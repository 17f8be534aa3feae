/*
 * Shows the membership landing page for a user who is not yet a member: a header card with the
 * user's avatar, name and membership status, followed by several privilege lists. setupViews
 * registers with EventBus, calls handleStatus(0) to ask NoAuthViewModel to load privilege data,
 * and observes two sources. One is the privilege result, which fills the titles and builds the
 * lists. The other is the host activity's member info, which fills the header and sets what the
 * status button says and does. EventBus messages later refresh the avatar and name, or open the
 * face introduction; onDestroyView unregisters.
 */
package com.lanlaria.mixpacetime.ui.fragment

import android.arch.lifecycle.Observer
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexboxLayoutManager
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.ui.BaseMvvmFragment
import com.lanlaria.base.widget.RemindView
import com.lanlaria.common.AppConfig
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.image2.RoundCornerTransform
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.TimeMainBinding
import com.lanlaria.mixpacetime.entity.MTMemberUserInfoEntity
import com.lanlaria.mixpacetime.entity.MTPayEnum
import com.lanlaria.mixpacetime.entity.MTUserEntity
import com.lanlaria.mixpacetime.ui.activity.LanlariaTimeHomeActivity
import com.lanlaria.mixpacetime.ui.adapter.ContentPrivilegeListAdapter
import com.lanlaria.mixpacetime.ui.adapter.SpacePrivilegeListAdapter
import com.lanlaria.mixpacetime.ui.adapter.SpaceToolsPrivilegeListAdapter
import com.lanlaria.mixpacetime.ui.adapter.ToBePrivilegeListAdapter
import com.lanlaria.mixpacetime.ui.adapter.WelfarePrivilegeListAdapter
import com.lanlaria.mixpacetime.ui.adapter.WhoPrivilegeListAdapter
import com.lanlaria.mixpacetime.viewmodel.NoAuthViewModel
import com.lanlaria.utils.DialogUtils
import com.safframework.ext.click
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Must be hosted by LanlariaTimeHomeActivity, because the host activity is cast to that type in
 * several places and the cast throws otherwise.
 */
class NoAuthFragment : BaseMvvmFragment<NoAuthViewModel, TimeMainBinding>() {

    /**
     * Set only in bindMemberInfo. Reading it earlier, for example in the AuthSuccess branch of
     * onMineEvent, throws because the property is lateinit.
     */
    private lateinit var memberUserInfoEntity: MTMemberUserInfoEntity

    override fun getViewModelClass(): Class<NoAuthViewModel> = NoAuthViewModel::class.java

    override fun getLayoutId(): Int = R.layout.lanlaria_time_no_auth_fragment

    override fun getRemindView(): RemindView = mBinding.viewRemind

    override fun getRefreshLayout(): SmartRefreshLayout = mBinding.xRefreshView

    /**
     * The order here is: subscribe to events, start the privilege load, then attach observers.
     * Both LiveData observers use the fragment as lifecycle owner.
     */
    override fun setupViews() {
        super.setupViews()

        // greenrobot EventBus throws if the same subscriber registers twice, so the guard covers
        // setupViews running again on a recreated view.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }

        // Goes through the overridden handleStatus, which ends in viewModel.loadPrivilege(0).
        handleStatus(0)

        // Member info is loaded by the host activity
        (activity as LanlariaTimeHomeActivity).viewModel.memberInfoResult.observe(this, MemberInfoObserver())

        viewModel.privilegeResult.observe(this, Observer
        {

            // A null emission is ignored, leaving the page as it was.
            if (it != null) {
                if (it.isSuccess(activity)) {

                    // On success the base class onLoadMore is called before binding, and on
                    // failure onRefresh is called instead.
                    onLoadMore()

                    mBinding.tvWhoTitle.text = it.data.big_title_1
                    mBinding.tvTitle.text = it.data.how_to_be
                    mBinding.tvSpaceTitle.text = it.data.big_title_3
                    mBinding.tvContent.text = it.data.small_title_2

                    mBinding.tvSpace.text = it.data.small_title_1
                    mBinding.tvActivity.text = it.data.small_title_3

                    mBinding.tvSpaceInfo.text = it.data.small_title_desc_1
                    mBinding.tvContentInfo.text = it.data.small_title_desc_2
                    mBinding.tvActivityInfo.text = it.data.small_title_desc_3

                    mBinding.tvEquity.text = it.data.small_title_4
                    mBinding.tvEquityEnjoy.text = it.data.small_title_4_1
                    mBinding.tvEquityWelfare.text = it.data.small_title_4_2
                    mBinding.tvEquityService.text = it.data.small_title_4_3

                    // Trailing "more" entry of the member list
                    if (it.data.list_1.none { entity -> entity.isMore == true }) it.data.list_1.add(MTUserEntity(name = "更多", poster = "R.drawable.mt_icon_more", info = "加入知时认识更多\n「知」同道合的人", isMore = true))

                    // Each RecyclerView gets its own LayoutManager, because one LayoutManager
                    // cannot be attached to two RecyclerViews at once.
                    val linearLayoutManager = LinearLayoutManager(context)
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
                    // The false argument and the host activity are passed to the adapter
                    // unchanged; what the adapter does with them is up to the adapter.
                    val whoPrivilegeListAdapter = WhoPrivilegeListAdapter(it.data.list_1, false, (activity as LanlariaTimeHomeActivity))
                    mBinding.rvWho.setLayoutManager(linearLayoutManager)
                    mBinding.rvWho.adapter = whoPrivilegeListAdapter


                    val linearLayoutManager1 = LinearLayoutManager(context)
                    linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL)
                    val toBePrivilegeListAdapter = ToBePrivilegeListAdapter(it.data.list_how_to_be)
                    mBinding.rvToBe.setLayoutManager(linearLayoutManager1)
                    mBinding.rvToBe.adapter = toBePrivilegeListAdapter

                    val linearLayoutManager2 = LinearLayoutManager(context)
                    linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL)
                    val spacePrivilegeListAdapter = SpacePrivilegeListAdapter(it.data.small_list_1, (activity as LanlariaTimeHomeActivity))
                    mBinding.rvSpace.setLayoutManager(linearLayoutManager2)
                    mBinding.rvSpace.adapter = spacePrivilegeListAdapter

                    val linearLayoutManager3 = LinearLayoutManager(context)
                    linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL)
                    val spaceToolsPrivilegeListAdapter = SpaceToolsPrivilegeListAdapter(it.data.small_list_1_ico, (activity as LanlariaTimeHomeActivity))
                    mBinding.rvSpaceTools.setLayoutManager(linearLayoutManager3)
                    mBinding.rvSpaceTools.adapter = spaceToolsPrivilegeListAdapter


                    // Unlike the four horizontal rows above it, the content list scrolls
                    // vertically.
                    val linearLayoutManager4 = LinearLayoutManager(context)
                    linearLayoutManager4.setOrientation(LinearLayoutManager.VERTICAL)

                    val contentPrivilegeListAdapter = ContentPrivilegeListAdapter(it.data.small_list_2, (activity as LanlariaTimeHomeActivity))
                    mBinding.rvContent.setLayoutManager(linearLayoutManager4)
                    mBinding.rvContent.adapter = contentPrivilegeListAdapter

                    val welfarePrivilegeListAdapter = WelfarePrivilegeListAdapter(it.data.small_list_4_1)
                    val lm = FlexboxLayoutManager(context)
                    // In the Flexbox library, 0 is FlexDirection.ROW and 1 is FlexWrap.WRAP. Items
                    // line up left to right and wrap onto new lines. The same setup is repeated
                    // for the other two welfare lists.
                    lm.setFlexDirection(0)
                    lm.setFlexWrap(1)
                    mBinding.rvEquityEnjoy.setLayoutManager(lm)
                    mBinding.rvEquityEnjoy.adapter = welfarePrivilegeListAdapter

                    val welfare2PrivilegeListAdapter = WelfarePrivilegeListAdapter(it.data.small_list_4_2)
                    val lm2 = FlexboxLayoutManager(context)
                    lm2.setFlexDirection(0)
                    lm2.setFlexWrap(1)
                    mBinding.rvEquityWelfare.setLayoutManager(lm2)
                    mBinding.rvEquityWelfare.adapter = welfare2PrivilegeListAdapter

                    val welfare3PrivilegeListAdapter = WelfarePrivilegeListAdapter(it.data.small_list_4_3)
                    val lm3 = FlexboxLayoutManager(context)
                    lm3.setFlexDirection(0)
                    lm3.setFlexWrap(1)
                    mBinding.rvEquityService.setLayoutManager(lm3)
                    mBinding.rvEquityService.adapter = welfare3PrivilegeListAdapter

                } else {

                    onRefresh()

                }
            }
        })
    }


    /**
     * Declared inner so onChanged can reach the fragment's binding and methods through
     * bindMemberInfo.
     */
    inner class MemberInfoObserver : Observer<BaseEntity<MTMemberUserInfoEntity>> {
        override fun onChanged(baseEntityBaseEntity: BaseEntity<MTMemberUserInfoEntity>?) {
            bindMemberInfo(baseEntityBaseEntity)
        }
    }

    /**
     * Skips null entities and a missing userInfoNoAuth include. Otherwise it stores data in
     * memberUserInfoEntity, loads the background and the circle-cropped avatar, and sets the three
     * text lines.
     */
    private fun bindMemberInfo(baseEntityBaseEntity: BaseEntity<MTMemberUserInfoEntity>?) {
        if (baseEntityBaseEntity != null) {
            memberUserInfoEntity = baseEntityBaseEntity.data
            val userInfoNoAuth = mBinding.userInfoNoAuth
            if (userInfoNoAuth != null) {


                Glide.with(context).load(R.drawable.tm_bg_0)
                        .apply(RequestOptions.bitmapTransform(RoundCornerTransform(6f))).into(userInfoNoAuth.ivBg)

                Glide.with(context).load(memberUserInfoEntity.portrait)
                        .apply(RequestOptions.bitmapTransform(CircleCrop())).into(userInfoNoAuth.ivFace)

                userInfoNoAuth.tvName.setText(memberUserInfoEntity.nickname)
                userInfoNoAuth.tvWel.setText(memberUserInfoEntity.small_desc)
                userInfoNoAuth.tvTips.setText(memberUserInfoEntity.effective_time_str)

                // The button is reset to visible with the gray background on every emission,
                // before the branches run. This matters because an earlier emission may have
                // hidden it or given it the gold background. If the status matches none of the
                // four types, it keeps this reset look and its previous text.
                userInfoNoAuth.btnStatus.visibility = View.VISIBLE
                userInfoNoAuth.btnStatus.background = resources.getDrawable(R.drawable.shape_text_gray_2)
                // Applying status: the button shows an informational dialog and does not navigate.
                if (memberUserInfoEntity.status === MTPayEnum.APPLYING.type) {
                    userInfoNoAuth.btnStatus.text = "审核中"
                    userInfoNoAuth.btnStatus.click { DialogUtils.showDialog(activity, "您已提交审核！", "管理员审核通过后台会立即通知您～", "", "我知道了", null) }
                } else if (memberUserInfoEntity.status === MTPayEnum.REFUSE.type) {
                    // Refused status: the button is hidden. The next emission shows it again
                    // through the reset above.
                    userInfoNoAuth.btnStatus.visibility = View.GONE
                } else if (memberUserInfoEntity.status === MTPayEnum.UN_APPLY.type) {
                    userInfoNoAuth.btnStatus.text = "去申请"
                    userInfoNoAuth.btnStatus.background = resources.getDrawable(R.drawable.lanlaria_time_gold_bg2)
                    // Not-yet-applied status: the button uses the gold background and routes to
                    // the apply screen.
                    userInfoNoAuth.btnStatus.click { Router.startUri(context, "/mtApplyActivity") }
                } else if (memberUserInfoEntity.status === MTPayEnum.AUDIT.type) {
                    userInfoNoAuth.btnStatus.text = "去激活"
                    userInfoNoAuth.btnStatus.background = resources.getDrawable(R.drawable.lanlaria_time_gold_bg2)
                    // Activation needs the name check and the face check before payment
                    userInfoNoAuth.btnStatus.click {

                        if (memberUserInfoEntity.has_name_state == 0) {
                            (activity as LanlariaTimeHomeActivity).viewModel.memberInfoResult
                        } else {
                            // The face check is reached only when has_name_state is not 0. Without
                            // a face record the user goes to the face introduction; otherwise
                            // straight to the payment route.
                            if (memberUserInfoEntity.has_face == 0) {
                                openFaceIntroduce()
                            } else {
                                Router.startUri(context, "/mtPay")
                            }
                        }
                    }
                }



                // Bound on every emission whatever the status, so tapping the avatar always opens
                // the avatar dialog.
                userInfoNoAuth.ivFace.click { DialogUtils.showAvatarDialog(activity) }
            }
        }
    }

    /**
     * Runs the base handling first, then forwards the same status to loadPrivilege. This makes it
     * the single entry point that starts the privilege request.
     */
    override fun handleStatus(status: Int) {
        super.handleStatus(status)
        viewModel.loadPrivilege(status)
    }

    /**
     * context!! throws if the fragment is not attached. The is_know_time extra is set to true for
     * the face introduction screen.
     */
    private fun openFaceIntroduce() {
        DefaultUriRequest(context!!, "/faceIntroduce")
                .putExtra("is_know_time", true)
                .start()
    }

    /**
     * Both pull-to-refresh and load-more are turned off for the refresh layout returned by
     * getRefreshLayout.
     */
    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    /**
     * Delivered on the main thread, so views can be updated directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        // Both event types re-read AppConfig.currentUser and update only the avatar and name. The
        // status button and the other text lines keep the values from the last member info
        // emission.
        if (eventMessage.type === EventMessage.EventType.RefreshUserInfo || eventMessage.type === EventMessage.EventType.FaceRefresh) {
            val userInfoNoAuth = mBinding.userInfoNoAuth
            if (userInfoNoAuth != null) {
                val userEntity = AppConfig.currentUser
                if (userEntity != null) {
                    Glide.with(activity!!).load(userEntity.portrait).apply(RequestOptions.bitmapTransform(CircleCrop())).into(userInfoNoAuth.ivFace)
                    userInfoNoAuth.tvName.setText(userEntity.nickname)
                }
            }
        } else if (eventMessage.type === EventMessage.EventType.AuthSuccess) {
            // Opens the face introduction only when the stored member info has no face record.
            // This needs bindMemberInfo to have run first.
            if (memberUserInfoEntity.has_face == 0) {
                openFaceIntroduce()
            }
        }
    }

    /**
     * Pairs with the register call in setupViews, so events stop reaching this fragment once its
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
