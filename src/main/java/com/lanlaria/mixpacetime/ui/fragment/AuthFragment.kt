/*
 * Fills a member screen with a profile card, tag chips, a horizontal list of other members and a
 * tabbed pager of privilege pages, all from MTMemberUserInfoEntity data. Data comes in two ways:
 * the host activity's memberInfoResult fills tags, card and tabs, while this fragment's own
 * AuthViewModel.userInfoResult refreshes only tags and card. EventBus events, registered in
 * setupViews and dropped in onDestroyView, either repaint the name and avatar from
 * AppConfig.currentUser or go through handleStatus(1) to reload user info. The card is drawn in
 * one of two styles, chosen by whether the status is PASS, and the membership flags are written
 * back into AppConfig.currentUser.
 */
package com.lanlaria.mixpacetime.ui.fragment

import android.arch.lifecycle.Observer
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexboxLayoutManager
import com.lanlaria.base.extensions.setTextColorRes
import com.lanlaria.base.ui.BaseMvvmFragment
import com.lanlaria.base.widget.RemindView
import com.lanlaria.common.AppConfig
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.image2.RoundCornerTransform
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.TimeHomeBinding
import com.lanlaria.mixpacetime.entity.MTMemberUserInfoEntity
import com.lanlaria.mixpacetime.entity.MTPayEnum
import com.lanlaria.mixpacetime.entity.MTTabEnum
import com.lanlaria.mixpacetime.ui.activity.MTUserHomeActivity
import com.lanlaria.mixpacetime.ui.activity.MTUserListActivity
import com.lanlaria.mixpacetime.ui.activity.LanlariaTimeHomeActivity
import com.lanlaria.mixpacetime.ui.adapter.TagListAdapter
import com.lanlaria.mixpacetime.ui.adapter.WhoPrivilegeListAdapter
import com.lanlaria.mixpacetime.viewmodel.AuthViewModel
import com.sankuai.waimai.router.Router
import com.safframework.ext.click
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AuthFragment : BaseMvvmFragment<AuthViewModel, TimeHomeBinding>() {
    /**
     * Pages for the pager, rebuilt on every initTabs call; it is lateinit, so ContentPagerAdapter
     * must not be asked for items before initTabs has run.
     */
    private lateinit var mFragments: MutableList<Fragment>
    /**
     * Tab titles kept index for index with mFragments; getCount reads the pager size from this
     * list.
     */
    private lateinit var tabIndicators: MutableList<String>
    /**
     * Last selected page, written by onPageSelected and applied again as currentItem when initTabs
     * runs on fresh data, so a reload keeps the user on the same tab.
     */
    private var pageIndex: Int = 0

    override fun getViewModelClass(): Class<AuthViewModel> {
        return AuthViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.lanlaria_time_auth_fragment
    }

    override fun getRemindView(): RemindView = binding.viewRemind

    /**
     * The base class gets this layout, but isRefreshEnabled returns false, so reloads come from
     * events rather than pull-to-refresh.
     */
    override fun getRefreshLayout(): SmartRefreshLayout? = binding.xRefreshView

    override fun setupViews() {
        super.setupViews()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // A null result or one that fails isSuccess(context) is ignored; this path never rebuilds
        // the tabs.
        viewModel.userInfoResult.observe(this, Observer {
            if (it != null && it.isSuccess(context)) {
                initTags(it.data)
                initDataView(it.data)
            }
        })
        (activity as LanlariaTimeHomeActivity).viewModel.memberInfoResult.observe(this, Observer {
            // A null response or null data leaves the screen as it is.
            it?.data?.let {
                initTags(it)
                initDataView(it)
                initTabs(it)
            }
        })

        // With 0, handleStatus runs the base handling and onLoadMore but does not call
        // loadUserInfo, so first content comes from the activity's memberInfoResult.
        handleStatus(0)

    }

    private fun initTabs(data: MTMemberUserInfoEntity) {
        tabIndicators = ArrayList()
        mFragments = ArrayList()
        // A tab text is added to tabIndicators only when a fragment is added for a known tab type,
        // so both lists keep the same length and unknown types are skipped.
        data.tabs.forEach {
            if (it.type == MTTabEnum.SPACE.type) {
                mFragments.add(SpacePrivilegeFragment.create())
            } else if (it.type == MTTabEnum.COURSE.type || it.type == MTTabEnum.ACTIVITY.type) {
                mFragments.add(ActivityPrivilegeFragment.create())
            } else if (it.type == MTTabEnum.PRIVILEGE.type) {
                mFragments.add(WelfarePrivilegeFragment.create())
            } else {
                return@forEach
            }
            tabIndicators.add(it.text)
        }

        // The child fragment manager makes the pages belong to this fragment, so they are torn
        // down with it.
        val fMgr = childFragmentManager
        val adapter = ContentPagerAdapter(fMgr)
        binding.vpContent.adapter = adapter
        // Example: if the user was on tab 2 and member info arrives again with three tabs, the new
        // pager opens on tab 2 again.
        binding.vpContent.currentItem = pageIndex
        // A limit equal to the page count keeps every page alive, so swiping between tabs does not
        // recreate them.
        binding.vpContent.offscreenPageLimit = mFragments.size
        binding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The listener only records the selected position into pageIndex.
            override fun onPageSelected(position: Int) {
                pageIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // The tab strip takes its labels from ContentPagerAdapter.getPageTitle.
        binding.tab.setupWithViewPager(binding.vpContent)
    }


    /**
     * It is an inner class so it reads the fragment's current mFragments and tabIndicators;
     * FragmentPagerAdapter calls getItem only for a position that has no fragment yet.
     */
    inner class ContentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment? {
            return mFragments[position]
        }

        override fun getCount(): Int {
            return tabIndicators.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabIndicators[position]
        }
    }

    private fun initDataView(it: MTMemberUserInfoEntity) {

        // Only status PASS counts as "pass"; every other status, unknown ones included, takes the
        // branch for a current membership. This screen is only shown to members, so
        // AppConfig.currentUser is a member whose membership has expired when the status is PASS.
        val isKnowTimePass = it.status == MTPayEnum.PASS.type

        // Writes to the shared current user: is_know_time is set to 1 on each call, and
        // is_know_time_but_expire is 1 only for PASS.
        AppConfig.currentUser?.let { user ->
            user.is_know_time = 1
            user.is_know_time_but_expire = if (isKnowTimePass) 1 else 0
        }

        // When other_member is null, rvWho and its title are left unchanged.
        it.other_member?.let {

            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            val list = it.list
            val adapter = WhoPrivilegeListAdapter(list, true, activity as LanlariaTimeHomeActivity)
            binding.rvWho.layoutManager = layoutManager
            binding.rvWho.adapter = adapter
            binding.tvWhoTitle.text = it.title

        }

        // includeUser is nullable in the binding; without it the whole card, including its click
        // handlers, is skipped.
        binding.includeUser?.let { view ->

            Glide.with(activity!!).load(it.portrait).apply(RequestOptions.bitmapTransform(CircleCrop())).into(view.ivFace)
            view.tvName.text = it.nickname
            view.tvTime.text = it.effective_time_str
            // Non-PASS style: dark gold text on mt_auth_bg_1, showing the pass time, divider and
            // tags and hiding the dots, tips, status button and tvWel2.
            if (!isKnowTimePass) {
                view.tvName.setTextColor(resources.getColor(R.color.theme_533A09))
                view.tvWel.setTextColor(resources.getColor(R.color.theme_533A09))
                view.tvTime.setTextColor(resources.getColor(R.color.theme_533A09))
                view.line.setBackgroundColor(resources.getColor(R.color.theme_A37826))
                Glide.with(context!!)
                        .load(R.drawable.mt_auth_bg_1)
                        .apply(RequestOptions.bitmapTransform(RoundCornerTransform(6f)))
                        .into(view.ivBg)
                view.tvPay.setTextColorRes(R.color.theme_533A09)
                view.ivArrows.background = resources.getDrawable(R.drawable.mt_icon_arrows)

                view.ivDot1.visibility = View.GONE
                view.ivDot2.visibility = View.GONE
                view.tvTips.visibility = View.GONE
                view.btnStatus.visibility = View.GONE
                view.tvWel2.visibility = View.GONE
                view.tvWel.visibility = View.VISIBLE


                view.clPassTime.visibility = View.VISIBLE
                view.line.visibility = View.VISIBLE
                view.rvTags.visibility = View.VISIBLE

            } else {

                // PASS style: white and gray text on tm_bg_0, showing the status button, tips and
                // small_desc in tvWel2 and hiding the pass time, tags, divider and tvWel.
                Glide.with(activity!!)
                        .load(R.drawable.tm_bg_0)
                        .apply(RequestOptions.bitmapTransform(RoundCornerTransform(6f)))
                        .into(view.ivBg)
                view.tvName.setTextColor(resources.getColor(R.color.white))
                view.tvWel.setTextColor(resources.getColor(R.color.white))
                view.tvTime.setTextColor(resources.getColor(R.color.text_gray))
                view.line.setBackgroundColor(resources.getColor(R.color.theme_585858))
                view.tvPay.setTextColorRes(R.color.theme_gold)
                view.ivArrows.background = resources.getDrawable(R.drawable.mt_icon_arrows1)

                view.ivDot1.visibility = View.VISIBLE
                view.ivDot2.visibility = View.VISIBLE
                view.tvTips.visibility = View.VISIBLE
                view.btnStatus.visibility = View.VISIBLE
                view.tvWel2.visibility = View.VISIBLE


                view.clPassTime.visibility = View.GONE
                view.rvTags.visibility = View.GONE
                view.line.visibility = View.GONE
                view.tvWel.visibility = View.GONE

                view.tvWel2.text = it.small_desc


            }
            // clPassTime and btnStatus both open /mtPay through Router; the style chosen above
            // decides which of them can be seen.
            view.tvPay.text = it.to_be_pay
            view.clPassTime.click {
                Router.startUri(context, "/mtPay")
            }
            view.btnStatus.click {
                Router.startUri(context, "/mtPay")
            }
            // has_name_state is also stored in AppConfig.pageCount.
            AppConfig.pageCount = it.has_name_state
            // A has_name_state of 0 shows the identity card prompt in gold; any other value shows
            // the verified texts in gray.
            if (it.has_name_state == 0) {
                view.clNameAuth.click {
                    (activity as LanlariaTimeHomeActivity).viewModel.memberInfoResult
                }
                view.tvNameAuth1.text = "身份证认证"
                view.tvNameAuth2.text = "可享全部会员权益"
                view.ivNameAuth.setBackgroundResource(R.drawable.mt_icon_auth_1)
                view.tvNameAuth1.setTextColor(resources.getColor(R.color.theme_gold))
                view.tvNameAuth2.setTextColor(resources.getColor(R.color.text_gray))
            } else {
                view.tvNameAuth1.text = "已认证"
                view.tvNameAuth2.text = "身份证验证已通过"
                view.ivNameAuth.setBackgroundResource(R.drawable.mt_icon_auth_0)
                view.tvNameAuth1.setTextColor(resources.getColor(R.color.text_gray_1))
                view.tvNameAuth2.setTextColor(resources.getColor(R.color.text_gray_1))
            }

            // A has_face of 0 makes the face row open /faceIntroduce and shows the prompt; any
            // other value shows it as done.
            if (it.has_face == 0) {
                view.clFaceAuth.click {
                    Router.startUri(context, "/faceIntroduce")
                }
                view.tvFaceAuth1.text = "人脸识别认证"
                view.tvFaceAuth2.text = "可使用刷脸开门"
                view.ivFaceAuth.setBackgroundResource(R.drawable.mt_icon_face_auth_1)
                view.tvFaceAuth1.setTextColor(resources.getColor(R.color.theme_gold))
                view.tvFaceAuth2.setTextColor(resources.getColor(R.color.text_gray))
            } else {
                view.tvFaceAuth1.text = "已认证"
                view.tvFaceAuth2.text = "人脸识别已完成"
                view.ivFaceAuth.setBackgroundResource(R.drawable.mt_icon_face_auth_0)
                view.tvFaceAuth1.setTextColor(resources.getColor(R.color.text_gray_1))
                view.tvFaceAuth2.setTextColor(resources.getColor(R.color.text_gray_1))
            }
            // Both rows are hidden only when both values are exactly 1; for example has_name_state
            // 2 with has_face 1 keeps both rows visible in their verified style.
            if (it.has_name_state == 1 && it.has_face == 1) {
                view.clNameAuth.visibility = View.GONE
                view.clFaceAuth.visibility = View.GONE
            }
            // Tapping the avatar opens the user home for this member_id.
            view.ivFace.click { _ ->
                MTUserHomeActivity.launch(context!!, it.member_id)
            }
            // The member list opens only when checkVipExpiredWithTip returns false, and it gets an
            // empty string as its argument.
            binding.tvWhoMore.click { _ ->
                if (!AppConfig.checkVipExpiredWithTip()) {
                    MTUserListActivity.launch(context!!, "")
                }
            }
        }


    }

    /**
     * Puts the labels into a wrapping flexbox list; unlike initDataView it needs includeUser to be
     * present and throws if it is not.
     */
    private fun initTags(it: MTMemberUserInfoEntity) {
        val layoutManager = FlexboxLayoutManager(context)
        //设置主轴排列方式
        layoutManager.setFlexDirection(0)
        //设置是否换行
        layoutManager.setFlexWrap(1)
        binding.includeUser!!.rvTags.layoutManager = layoutManager
        val adapter = TagListAdapter(it.labels, false)
        binding.includeUser!!.rvTags.adapter = adapter
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }


    /**
     * Only 1 reloads user info through the view model; every value also calls onLoadMore.
     */
    override fun handleStatus(result: Int) {
        super.handleStatus(result)
        if (result == 1) {
            viewModel.loadUserInfo()
        }
        onLoadMore()
    }

    /**
     * Delivered on the main thread, so the handler can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(event: EventMessage) {
        if (event.type == EventMessage.EventType.RefreshUserInfo) {
            // RefreshUserInfo repaints only the avatar and name from AppConfig.currentUser, with
            // no network request.
            binding.includeUser?.let { view ->
                AppConfig.currentUser?.let {
                    Glide.with(activity!!).load(it.portrait).apply(RequestOptions.bitmapTransform(CircleCrop())).into(view.ivFace)
                    view.tvName.text = it.nickname

                }
            }
        } else if (event.type == EventMessage.EventType.FaceRefresh ||
                event.type == EventMessage.EventType.UpdateUserHome ||
                event.type == EventMessage.EventType.LoginSuccess) {
            // Face refresh, user home update and login success all reload user info.
            handleStatus(1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in setupViews, where the isRegistered check keeps a
        // recreated view from registering twice.
        EventBus.getDefault().unregister(this)
    }
}
