/*
 * Runs the first step of sharing an article: the user enters a link, the view model resolves it,
 * and a successful result opens /article2Activity with that link and the returned sub_title and
 * icon_url. This screen stays open underneath until Article2Activity publishes and posts
 * FindServiceTag. The EventBus handler then finishes it, and every finish plays the dialog exit
 * animation. Registration happens in initContent and is removed in onDestroy.
 */
package com.lanlaria.circle.activity

import android.text.TextUtils
import android.arch.lifecycle.Observer
import com.lanlaria.base.ui.BaseMvvmEditActivity
import com.lanlaria.circle.R
import com.lanlaria.circle.databinding.ArticleActivityBinding
import com.lanlaria.circle.viewmodel.ArticleViewModel
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.utils.ToastUtils
import com.safframework.ext.click
import com.sankuai.waimai.router.common.DefaultUriRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * <p>转文章
 *
 */

class ArticleActivity : BaseMvvmEditActivity<ArticleViewModel, ArticleActivityBinding>() {

    override fun getViewModelClass(): Class<ArticleViewModel> {
        return ArticleViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.circle_article_activity
    }


    override fun initContent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault()
                    .register(this)
        }

        mBinding.titleView.setTitle("转文章")
        mBinding.titleView.setLeftBtnIcon(R.drawable.fast_open_close)
        mBinding.tvNext.click {
            // An empty link is rejected before any request, so transferUrl only ever receives a
            // non-empty string.
            if (TextUtils.isEmpty(mBinding.etDynamic.text.toString())) {
                ToastUtils.show("文章链接不能为空")
                return@click
            }

            showLoading()

            viewModel.transferUrl(mBinding.etDynamic.text.toString())
        }


        hideLoading()

        // Loading is hidden on every emission, null included. The link forwarded is read from the
        // field when the result arrives, and sub_title and icon_url come from the response data.
        viewModel.transferUrlResult2.observe(this, Observer { baseEntity ->
            hideLoading()
            if (baseEntity != null) {
                if (baseEntity.isSuccess(this@ArticleActivity)) {
                    DefaultUriRequest(this@ArticleActivity, "/article2Activity")
                            .putExtra("url", mBinding.etDynamic.text.toString())
                            .putExtra("sub_title", baseEntity.data!!.sub_title)
                            .putExtra("icon_url", baseEntity.data!!.icon_url)
                            .start()
                }

            }

        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        when (eventMessage.type) {
            // Only FindServiceTag closes this screen; every other event type is ignored.
            EventMessage.EventType.FindServiceTag -> {
                finish()
            }else->{}
        }
    }

    /**
     * Overriding finish means the back button, the close icon and the event-driven close all play
     * the same dialog exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault()
                .unregister(this)
    }


    fun isHideKeyboardEnabled(): Boolean {
        return false
    }

    companion object
}
