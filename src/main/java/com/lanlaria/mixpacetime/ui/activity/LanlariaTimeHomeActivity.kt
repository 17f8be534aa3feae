/*
 * Shows a home screen that asks the view model for member info and, depending on the returned
 * member flag, puts either a NoAuthFragment or an AuthFragment into R.id.frameLayout. handleStatus
 * is the only path that starts a load: initContent calls it once, and the EventBus subscriber
 * calls it again after auth, face, pay or apply events, so the observer rebuilds the fragment on
 * each result. An IdCardOcrHelper is created here for identity checks; its success callback posts
 * AuthSuccess, which comes back through onMineEvent as a reload. The activity registers on the
 * default EventBus in initContent and unregisters in onDestroy.
 */
package com.lanlaria.mixpacetime.ui.activity

import android.arch.lifecycle.Observer
import android.support.v4.app.FragmentTransaction
import android.view.View
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.ui.BaseMvvmActivity
import com.lanlaria.base.ui.IcAuthCallback
import com.lanlaria.base.ui.IdCardOcrHelper
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.FrameRefreshBinding
import com.lanlaria.mixpacetime.ui.fragment.AuthFragment
import com.lanlaria.mixpacetime.ui.fragment.NoAuthFragment
import com.lanlaria.mixpacetime.viewmodel.LanlariaTimeHomeViewModel
import com.lanlaria.utils.ConfirmCallback
import com.lanlaria.utils.DialogUtils
import com.lanlaria.utils.ToastUtils
import com.sankuai.waimai.router.Router
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LanlariaTimeHomeActivity : BaseMvvmActivity<LanlariaTimeHomeViewModel, FrameRefreshBinding>() {
    override fun getViewModelClass(): Class<LanlariaTimeHomeViewModel> {
        return LanlariaTimeHomeViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.lanlaria_time_home_activity
    }

    /**
     * Reassigned on every successful result; earlier instances are found by tag, not through these
     * fields, so they hold only the newest fragment.
     */
    private lateinit var authFragment: AuthFragment
    private lateinit var noAuthFragment: NoAuthFragment
    /**
     * Set in initContent; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var baseIdAuthHelper: IdCardOcrHelper

    override fun initContent() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The request starts before the observer below is attached; LiveData hands its latest
        // value to a newly active observer, so an early result is still delivered.
        handleStatus(0)
        baseIdAuthHelper = IdCardOcrHelper(this, object : IcAuthCallback {
            override fun onSuccess(baseEntity: BaseEntity<Any>) {
                dismissLoading()
                ToastUtils.showToast("实名认证成功", this@LanlariaTimeHomeActivity, true, 0)
                // This activity also receives the event, and onMineEvent turns it into a fresh
                // member-info load.
                EventBus.getDefault().post(EventMessage(EventMessage.EventType.AuthSuccess))
            }

            override fun onError(message: String) {
                dismissLoading()
                DialogUtils.showBaseDialog(this@LanlariaTimeHomeActivity,
                    "实名验证失败了", "是否需要重新验证？", "不了",
                    "再来一次", object : ConfirmCallback {
                        override fun onConfirm() {
                            // Retries the upload on the same helper; cancelling leaves the dialog
                            // closed with no further action.
                            baseIdAuthHelper.uploadInfo()
                        }

                        override fun onCancel() {

                        }
                    })
            }

            override fun onFailure() {
                dismissLoading()
            }
        })
        binding.titleView.setTitle(getString(R.string.lanlaria_time_lanlaria_time))
        // The observer is tied to this activity's lifecycle and is removed when it is destroyed.
        viewModel.memberInfoResult.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            if (!it.isSuccess(this)) {
                showRequestFailed()
                return@Observer
            }

            supportFragmentManager.run {
                val beginTransaction: FragmentTransaction = beginTransaction()
                // A flag of 0 takes the non-member branch; any other value, such as 1, takes the
                // member branch.
                if (it.data.is_know_time_member == 0) {
                    // A fragment with this tag left by an earlier load or a restore is removed in
                    // the same transaction, so the container never ends up with two under one tag.
                    findFragmentByTag("NoAuthFragment")?.apply {
                        noAuthFragment = this as NoAuthFragment
                        beginTransaction.hide(noAuthFragment).remove(noAuthFragment)
                    }
                    noAuthFragment = NoAuthFragment()
                    beginTransaction.add(
                        R.id.frameLayout,
                        noAuthFragment,
                        "NoAuthFragment"
                    )
                        .show(noAuthFragment)
                    // Lets a result that arrives after onSaveInstanceState still commit, at the
                    // cost that the change may be lost if state is restored.
                    beginTransaction.commitAllowingStateLoss()
                } else {
                    // Only the member branch sets up the right title button, which routes to
                    // /openDoorChooseOpenDoor.
                    binding.titleView.setTitleMode(3)
                    binding.titleView.setRightBtnIconAndListener(
                        R.drawable.mt_open_door,
                        View.OnClickListener {
                            Router.startUri(
                                this@LanlariaTimeHomeActivity,
                                "/openDoorChooseOpenDoor"
                            )
                        })
                    binding.titleView.setRightBtnSize(50, 50)
                    findFragmentByTag("NoAuthFragment")?.let { beginTransaction.remove(it) }
                    findFragmentByTag("AuthFragment")?.apply {
                        authFragment = this as AuthFragment
                        beginTransaction.hide(authFragment)
                            .remove(authFragment)
                    }
                    authFragment = AuthFragment()
                    beginTransaction.add(R.id.frameLayout, authFragment, "AuthFragment")
                        .show(authFragment)
                    beginTransaction.commitAllowingStateLoss()

                }
                // Runs only after a successful result, on both branches; null results return early
                // and failures go to showRequestFailed instead.
                onLoadMore()
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        // Only these four event types trigger a reload; all others are ignored. MAIN mode keeps
        // the reload and fragment work on the UI thread.
        if (eventMessage.getType() == EventMessage.EventType.AuthSuccess || eventMessage.getType() == EventMessage.EventType.FaceRefresh ||
            eventMessage.getType() == EventMessage.EventType.UpdateMTPaySuccess ||
            eventMessage.getType() == EventMessage.EventType.UpdateMTApply
        ) {
            handleStatus(1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun handleStatus(status: Int) {
        super.handleStatus(status)
        // Every call sends a new request; status is only passed on to the base class.
        viewModel.loadMemberInfo()
    }

    override fun isRefreshEnabled(): Boolean {
        // With pull-to-refresh off, loads come only from initContent and the event subscriber.
        return false
    }
}
