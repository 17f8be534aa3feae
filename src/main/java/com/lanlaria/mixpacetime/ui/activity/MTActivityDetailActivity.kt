/*
 * Shows the details of one activity, fetched by the "id" extra. initContent registers with
 * EventBus, starts the first load and wires the share button. DetailObserver receives the view
 * model's activityDetailResult; on success it binds the entity, sets up the join button, loads the
 * info text into the WebView and makes the poster open full screen. Every handleStatus call
 * reloads the detail, so payment-success or activity-update events refresh the page. The EventBus
 * registration is paired with the unregister in onDestroy.
 */
package com.lanlaria.mixpacetime.ui.activity

import android.arch.lifecycle.Observer
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.NewsEntity
import com.lanlaria.base.ui.BaseMvvmActivity
import com.lanlaria.common.AppConfig
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.NewsDetailBinding
import com.lanlaria.mixpacetime.helper.ActivityButtonHelper
import com.lanlaria.mixpacetime.viewmodel.MTActivityDetailViewModel
import com.lanlaria.photoviewer.PhotoViewer
import com.lanlaria.router.service.IShareActivityService
import com.safframework.ext.click
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.common.DefaultUriRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 活动详情
 */
class MTActivityDetailActivity : BaseMvvmActivity<MTActivityDetailViewModel, NewsDetailBinding>() {


    companion object {
        /**
         * The "id" extra set here is the same key that handleStatus reads back, so the two names
         * must stay equal.
         */
        fun startDetail(context: Context, id: String) {
            DefaultUriRequest(context, "/activityDetail")
                .putExtra("id", id)
                .start()
        }
    }

    override fun getViewModelClass(): Class<MTActivityDetailViewModel> {
        return MTActivityDetailViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.lanlaria_time_content_detail_activity
    }

    override fun initContent() {
        EventBus.getDefault().register(this as Any)
        // The handleStatus override always calls loadActivityDetail, so this starts the first
        // fetch.
        handleStatus(0)
        binding.title.setTitleMode(3)
        binding.title.setRightBtnIconAndListener(
            R.drawable.activity_share0,
            View.OnClickListener { v: View ->
                if (AppConfig.isNetworkReady) {
                    // binding.news stays null until DetailObserver binds a successful result, so a
                    // tap before that does nothing.
                    val entity = binding.news
                    if (entity != null) {
                        (Router.getService(
                            IShareActivityService::class.java,
                            "IShareActivityService"
                        ) as IShareActivityService).share(this, entity)
                    }
                } else {
                    Router.startUri(this, "/login")
                }
            }
        )
        binding.title.setTitle("活动详情")

        // Passing this as the lifecycle owner means results are only delivered while the activity
        // is active.
        viewModel.activityDetailResult.observe(this, DetailObserver(this))
    }

    private fun loadWebContent(content: String) {
        // With empty info the WebView is left untouched and shows nothing.
        if (TextUtils.isEmpty(content)) {
            return
        }

        val webView = binding.webView
        // The hardware layer set here is reset to LAYER_TYPE_NONE further down, before anything is
        // loaded.
        if (webView.isHardwareAccelerated) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }

        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // TEXT_AUTOSIZING is only available from API 19 (KITKAT), so older devices fall back to
        // NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        } else {
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }

        webView.setLayerType(View.LAYER_TYPE_NONE, null)
        webView.webViewClient = DetailWebViewClient()

        // Both "http" and "https" addresses match and load as a page, while anything else, such as
        // "<p>Hi</p>", is rendered as inline HTML with no base URL.
        if (content.startsWith("http")) {
            webView.loadUrl(content)
        } else {
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
        }
    }

    // Opens every followed link inside the same WebView
    class DetailWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            // Returning true tells the WebView that the client has handled the navigation itself.
            return true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyRiceEvent(eventMessage: EventMessage) {
        // Enum constants are singletons, so identity comparison matches the event type.
        if (eventMessage.type === EventMessage.EventType.PaySuccess ||
            eventMessage.type === EventMessage.EventType.UpdateActivityFace
        ) {
            // The value 3 goes only to the base class; this override reloads the same way for any
            // status.
            handleStatus(3)
        }
    }

    override fun handleStatus(status: Int) {
        super.handleStatus(status)
        // A missing extra becomes "", which is still passed on to the load.
        viewModel.loadActivityDetail(intent.getStringExtra("id") ?: "")
    }

    class DetailObserver(val activity: MTActivityDetailActivity) : Observer<BaseEntity<NewsEntity>> {
        override fun onChanged(entity: BaseEntity<NewsEntity>?) {
            handleResult(entity)
        }

        fun handleResult(entity: BaseEntity<NewsEntity>?) {
            // A null result is ignored and leaves the loading state as it was.
            entity?.let {
                activity.dismissLoading()
                if (it.isSuccess(activity)) {
                    activity.binding.news = entity.data
                    activity.binding.executePendingBindings()

                    ActivityButtonHelper.bindButton(
                        activity.binding.btnJoin, true, activity.binding.tvStatusName, entity.data, activity
                    )
                    activity.loadWebContent(entity.data.info)

                    // The poster click listener is set again on each successful result, so it
                    // always shows the latest poster.
                    activity.binding.ivPoster.click {
                        PhotoViewer.showImage(
                            activity, entity.data.poster,
                            activity.binding.ivPoster
                        )
                    }

                    activity.hideLoading()
                } else {
                    activity.showError()
                }
                // This return leaves handleResult from inside the let block; nothing follows it.
                return
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }
}
