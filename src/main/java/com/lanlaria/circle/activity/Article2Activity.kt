package com.lanlaria.circle.activity

import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.arch.lifecycle.Observer
import com.lanlaria.base.image.ImageLoader2
import com.lanlaria.base.extensions.hide
import com.lanlaria.base.extensions.show
import com.lanlaria.base.ui.BaseMvvmEditActivity
import com.lanlaria.circle.R
import com.lanlaria.circle.databinding.Article2ActivityBinding
import com.lanlaria.circle.viewmodel.ArticleViewModel
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.callback.KeyboardHeightWatcher
import com.lanlaria.utils.DensityUtils
import com.lanlaria.utils.KeyboardUtils
import com.lanlaria.utils.ToastUtils
import com.safframework.ext.click
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

/**
 * <p>转文章2
 *
 */

class Article2Activity : BaseMvvmEditActivity<ArticleViewModel,Article2ActivityBinding>(){

    private var url = ""

    private var subTitle = ""

    private var iconUrl = ""


    override fun getViewModelClass(): Class<ArticleViewModel> {
        return ArticleViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.circle_article2_activity
    }

    override fun initContent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault()
                    .register(this)
        }

        // Missing extras fall back to empty strings, so the publish call and the image load never
        // receive null.
        url = intent.getStringExtra("url") ?: ""
        subTitle = intent.getStringExtra("sub_title") ?: ""
        iconUrl = intent.getStringExtra("icon_url") ?: ""

        hideLoading()

        mBinding.titleView.setTitle("转文章")

        mBinding.titleView.setTitleMode(2)
        mBinding.titleView.rightText.setTextColor(ContextCompat.getColor(this, R.color.theme_green))
        ImageLoader2.loadRoundImage(mBinding.ivIcon,iconUrl,DensityUtils.dp2px(this, 2f))
        mBinding.tvContent.text = subTitle

        mBinding.ivBack.click {
            finish()
        }
        mBinding.titleView.setRightTextAndListener("发表", View.OnClickListener{
            if (TextUtils.isEmpty(mBinding.etDynamic.text.toString())) {
                ToastUtils.show("观点内容不能为空")
                return@OnClickListener
            }
            showLoading()
            viewModel.publishArticle(mBinding.etDynamic.text.toString(), url, iconUrl, subTitle)
        })

        // The loading dialog shown on publish is dismissed only for a non-null result; on success
        // the three events refresh other screens, and FindServiceTag also closes the
        // ArticleActivity that opened this one.
        viewModel.postResult2.observe(this, Observer { baseEntity ->
            if (baseEntity != null) {
                dismissLoading()
                if (baseEntity.isSuccess(this@Article2Activity)) {
                    EventBus.getDefault()
                            .post(EventMessage(EventMessage.EventType.UpdatePublishDynamic))
                    EventBus.getDefault()
                            .post(EventMessage(EventMessage.EventType.StickDynamic))
                    EventBus.getDefault()
                            .post(EventMessage(EventMessage.EventType.FindServiceTag))
                    finish()
                }
            }
        })

        // The bottom bar is visible only while the soft keyboard is up; requestLayout makes the
        // change take effect at once.
        KeyboardHeightWatcher.attach(this, object :KeyboardHeightWatcher.KeyboardListener{
            override fun onKeyboardShow(height: Int) {
                mBinding.llBottom.show()
                mBinding.llBottom.requestLayout()
            }

            override fun onKeyboardHide(height: Int) {
                mBinding.llBottom.hide()
                mBinding.llBottom.requestLayout()
            }

        })


        // bring up the keyboard for the input field shortly after the screen opens
        subscription = Observable.timer(100L, TimeUnit.MILLISECONDS)
                .take(1L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Long> {
                    // Runs once on the main thread, 100 ms after initView, so the input field is
                    // focused after the window is ready.
                    KeyboardUtils.showSoftInput(mBinding.etDynamic)
                })

    }


    /**
     * Disposing the delayed subscription keeps it from touching the binding after the activity is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
        EventBus.getDefault()
                .unregister(this)
    }


    /**
     * Returning false keeps the keyboard open while the user types their view.
     */
    fun isHideKeyboardEnabled(): Boolean {
        return false
    }

    /**
     * Empty handler, but EventBus requires a subscriber method once register is called in
     * initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineEvent(eventMessage: EventMessage) {

    }

    private var subscription: Disposable? = null

    companion object
}
