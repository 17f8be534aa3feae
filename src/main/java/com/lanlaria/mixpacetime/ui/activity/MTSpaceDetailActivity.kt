/*
 * Shows the detail of one space whose integer id arrives in the "space_id" intent extra.
 * initContent starts the first request through handleStatus and attaches DetailObserver to the
 * view model's spaceDetailResult. Each result either fills the title, the data-bound fields, a
 * WebView and a wrapping list of exclusive types, or shows the failure state. Every call to
 * handleStatus re-requests the detail for the same id. DetailWebViewClient keeps link navigation
 * inside the WebView.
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

import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding2.view.RxView
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.ui.BaseMvvmActivity
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.SpaceDetailBinding
import com.lanlaria.mixpacetime.entity.MTSpaceDetailEntity
import com.lanlaria.mixpacetime.ui.adapter.SpaceDetailListAdapter
import com.lanlaria.mixpacetime.viewmodel.MTSpaceDetailViewModel
import com.lanlaria.utils.MapLauncher
import com.sankuai.waimai.router.common.DefaultUriRequest

import org.greenrobot.eventbus.EventBus

import java.util.concurrent.TimeUnit

class MTSpaceDetailActivity : BaseMvvmActivity<MTSpaceDetailViewModel, SpaceDetailBinding>() {

    companion object {

        /**
         * The id is stored under "space_id", which is the key handleStatus reads back, so the two
         * keys must stay identical.
         */
        fun launch(context: Context, spaceId: Int) {
            DefaultUriRequest(context, "/mtSpaceDetail").putExtra("space_id", spaceId).start()
        }

    }

    override fun getViewModelClass(): Class<MTSpaceDetailViewModel> = MTSpaceDetailViewModel::class.java

    override fun getLayoutId(): Int = R.layout.lanlaria_time_space_detail_activity

    override fun initContent() {
        // The request goes out before the observer is attached, and LiveData hands the latest
        // value to the observer once it becomes active, so an early result is still shown.
        handleStatus(0)
        viewModel.spaceDetailResult.observe(this, DetailObserver())
    }

    // The content is either a URL to load or inline HTML
    private fun loadWebContent(content: String) {
        // An empty string returns before any settings are touched, which leaves the WebView blank
        // and unconfigured.
        if (TextUtils.isEmpty(content)) return
        if (binding.webView.isHardwareAccelerated) {
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
        with(binding.webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            // TEXT_AUTOSIZING exists only from API 19, so older devices fall back to NORMAL.
            this.layoutAlgorithm = if (Build.VERSION.SDK_INT >= 19) {
                WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            } else {
                WebSettings.LayoutAlgorithm.NORMAL
            }
        }
        binding.webView.setLayerType(View.LAYER_TYPE_NONE, null)
        binding.webView.webViewClient = DetailWebViewClient()
        if (content.startsWith("http")) {
            binding.webView.loadUrl(content)
        } else {
            binding.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
        }
    }

    override fun handleStatus(errorResult: Int) {
        super.handleStatus(errorResult)
        // If the extra is missing, the id defaults to 0, and that id is requested anyway.
        viewModel.loadSpaceDetail(intent.getIntExtra("space_id",0))
    }

    override fun isRefreshEnabled(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Generics are erased, so the cast in onChanged checks only the raw BaseEntity type at
     * runtime, not the MTSpaceDetailEntity payload.
     */
    inner class DetailObserver: Observer <Any> {

        override fun onChanged(resultList: Any?) {
            showDetail(resultList as BaseEntity<MTSpaceDetailEntity>)
        }

        private fun showDetail(entity: BaseEntity<MTSpaceDetailEntity>?) {
            if (entity == null) return
            if (entity.isSuccess(this@MTSpaceDetailActivity)) {
                binding.title.setTitle(entity.data.space_text)
                // Throttled clicks on the address open the location on a map
                RxView.clicks(binding.addressImage).throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe {
                            // The coordinates come from the entity of this emission; with
                            // throttleFirst(500 ms), a tap 300 ms after an accepted one is
                            // dropped, and one 600 ms later opens the map again.
                            MapLauncher.openMap(this@MTSpaceDetailActivity, entity.data.latitude, entity.data.longitude)
                        }
                binding.setSpaceDetail(entity.data)
                // This forces the bound values onto the views right away instead of on the next
                // frame, before the web content and list are set up.
                binding.executePendingBindings()
                loadWebContent(entity.data.space_html)
                val manager = FlexboxLayoutManager(this@MTSpaceDetailActivity)
                // In the Flexbox library, direction 0 is a row and wrap 1 lets items spill onto
                // new lines, so the exclusive types flow left to right and wrap.
                manager.setFlexDirection(0)
                manager.setFlexWrap(1)
                val adapter = SpaceDetailListAdapter(entity.data.exclusive_types)
                binding.spaceList.layoutManager = manager
                binding.spaceList.adapter = adapter
                onLoadMore()
            } else {
                showRequestFailed()
            }
        }

    }

    /**
     * Every link is loaded back into the same WebView, and returning true tells WebView the app
     * handled the URL, so no external browser opens.
     */
    class DetailWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

}
