/*
 * Binds an InviteSuperInfoEntity row whose arrow, when tapped, fetches an invite code through
 * WelfarePrivilegeViewModel and shares it to WeChat. The tap first passes checkVipExpiredWithTip
 * and the pageCount check. Then loadInviteCode shows the activity's loading state and asks the
 * view model for a code. The result comes back through the inviteCodeResult LiveData to one
 * InviteCodeObserver, which hides the loading state and, on success, loads the thumbnail as a
 * bitmap with Glide. InviteCodeBitmapTarget then passes that bitmap and the entity's title,
 * description and path to ShareCenter.
 */
package com.lanlaria.mixpacetime.itemviewbinder

import android.arch.lifecycle.Observer
import android.graphics.Bitmap
import android.support.v4.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.example.sharecenter.ShareCenter
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewBinder.DataBindingViewBinder
import com.lanlaria.base.viewBinder.ViewHolder
import com.lanlaria.common.AppConfig
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.SuperInviteInfoBinding
import com.lanlaria.mixpacetime.entity.InviteSuperInfoEntity
import com.lanlaria.mixpacetime.entity.MTInviteCodeEntity
import com.lanlaria.mixpacetime.ui.activity.LanlariaTimeHomeActivity
import com.lanlaria.mixpacetime.viewmodel.WelfarePrivilegeViewModel
import com.lanlaria.utils.ToastUtils
import com.safframework.ext.click

class LanlariaTimeInviteSuperPrivilegeViewBinder(val activity: LanlariaTimeHomeActivity, private val viewModel: WelfarePrivilegeViewModel)  : DataBindingViewBinder<InviteSuperInfoEntity, SuperInviteInfoBinding>() {

    override fun getLayoutId() = R.layout.lanlaria_time_invite_super_privilege_view_binder

    override fun bindBinding(holder: ViewHolder, binding: SuperInviteInfoBinding, t: InviteSuperInfoEntity) {
        binding.setInviteSuperInfo(t)
        binding.executePendingBindings()
        binding.arrows.click {
            // When checkVipExpiredWithTip returns true, the tap does nothing more here.
            if(!AppConfig.checkVipExpiredWithTip()){
                // 0: real-name verification not done yet
                if(AppConfig.pageCount == 0){
                    ToastUtils.show("请实名认证后，再邀请您的好友")
                }else{
                    loadInviteCode(activity)
                }
            }
        }
    }

    /**
     * Held per binder instance; it stays null until the first load and then keeps the observer, so
     * observe is called only once.
     */
    private var inviteCodeObserver: InviteCodeObserver? = null

    private fun loadInviteCode(activity: LanlariaTimeHomeActivity) {
        activity.showLoading()
        viewModel.loadInviteCode()
        // A single observer is added on the first click and reused, so each new result shares once.
        if (inviteCodeObserver == null) {
            val observer = InviteCodeObserver(activity)
            inviteCodeObserver = observer
            viewModel.inviteCodeResult.observe(activity, observer)
        }
    }


    class InviteCodeObserver(val activity: LanlariaTimeHomeActivity) : Observer<BaseEntity<MTInviteCodeEntity>> {

        override fun onChanged(t: BaseEntity<MTInviteCodeEntity>?) {
            onInviteCodeLoaded(t)
        }

        fun onInviteCodeLoaded(t: BaseEntity<MTInviteCodeEntity>?) {
            // A null result skips this whole block, so the loading state stays shown.
            t?.run {
                activity.dismissLoading()
                // On failure only the loading state is dismissed, and nothing is shared.
                if (t.isSuccess(activity)) {
                    Glide
                            .with(activity)
                            .asBitmap()
                            .load(t.data.wx_thumbData)
                            .into(InviteCodeBitmapTarget(t, this@InviteCodeObserver))
                }
            }
        }

        class InviteCodeBitmapTarget(private val entity: BaseEntity<MTInviteCodeEntity>,
                                     private val observer: InviteCodeObserver)
            : SimpleTarget<Bitmap>() {
            /**
             * Runs only if Glide delivers the bitmap; if the image load fails, nothing is shared.
             */
            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                val activity = observer.activity as FragmentActivity
                ShareCenter.shareToWeChat(activity, bitmap, entity.data.wx_title,
                        entity.data.wx_description, entity.data.wx_path)
            }
        }
    }
}
