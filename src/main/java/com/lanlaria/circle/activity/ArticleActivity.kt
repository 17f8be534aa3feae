package com.lanlaria.circle.activity

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.lanlaria.base.ui.BaseMvvmEditActivity
import com.lanlaria.circle.R
import com.lanlaria.circle.databinding.ArticleActivityBinding
import com.lanlaria.circle.viewmodel.ArticleViewModel
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.utils.ToastUtils
import com.safframework.a.a
import com.sankuai.waimai.router.b.b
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


    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault()
                    .register(this)
        }

        mBinding.titleView.setTitle("转文章")
        mBinding.titleView.setLeftBtnIcon(R.drawable.fast_open_close)
        // An empty link is rejected with a toast before any loading dialog is shown.
        mBinding.tvNext.a {
            if (TextUtils.isEmpty(mBinding.etDynamic.text.toString())) {
                ToastUtils.show("文章链接不能为空")
                return@a
            }

            showLoadingDialog()

            viewModel.transferUrl(mBinding.etDynamic.text.toString())
        }


        reloadData()

        // On a successful transfer the typed link and the returned sub_title and icon_url are
        // passed to article2Activity under the same keys Article2Activity reads.
        viewModel.getTransferUrlResult().observe(this, Observer { baseEntity ->
            reloadData()
            if (baseEntity != null) {
                if (baseEntity.isSuccess(this@ArticleActivity)) {
                    b(this@ArticleActivity, "/article2Activity")
                            .a("url", mBinding.etDynamic.text.toString())
                            .a("sub_title", baseEntity.data.sub_title)
                            .a("icon_url", baseEntity.data.icon_url)
                            .h()
                }

            }

        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {
        when (eventMessage.type) {
            // Sent by Article2Activity after a successful publish, so this first step closes with
            // it.
            EventMessage.EventType.FindServiceTag -> {
                finish()
            }else->{}
        }
    }

    /**
     * The close animation is applied on every finish, including the one triggered by the event.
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


    override fun isHideKeyboardEnabled(): Boolean {
        return false
    }

    companion object
}
