/*
 * Shows the detail page for one enterprise service. It reads the id from the launching intent,
 * sets up a WebView for either a URL or an HTML fragment, and requests the detail through the view
 * model. The view model's enterpriseDetail LiveData feeds handleEntity, which stores the entity
 * that the throttled pay button passes to the order screen. The activity registers with EventBus
 * in initContent and unregisters in onDestroy, and a payment-success event re-requests the detail
 * through handleStatus.
 */
package com.lanlaria.mxpresso.ui.activity

import android.arch.lifecycle.Observer
import android.content.Context
import android.os.Build
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jakewharton.rxbinding2.view.RxView
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.ui.BaseMvvmActivity
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.mxpresso.R
import com.lanlaria.mxpresso.databinding.GoodsDetailBinding
import com.lanlaria.mxpresso.entity.EnterpriseEntity
import com.lanlaria.mxpresso.viewmodel.EnterpriseServiceDetailViewModel
import com.sankuai.waimai.router.common.DefaultUriRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Random
import java.util.concurrent.TimeUnit

class EnterpriseServiceDetailActivity : BaseMvvmActivity<EnterpriseServiceDetailViewModel, GoodsDetailBinding>() {
    /**
     * Read from the "enterprise_id" extra. It stays 0 when the extra is absent, and that 0 is
     * still passed to loadEnterpriseDetail.
     */
    private var enterpriseId: Int = 0
    /**
     * Set only when a successful detail response arrives, so tapping the pay button before that
     * does nothing.
     */
    private lateinit var enterpriseEntity: EnterpriseEntity

    override fun getViewModelClass(): Class<EnterpriseServiceDetailViewModel> = EnterpriseServiceDetailViewModel::class.java

    override fun getLayoutId(): Int {
        return R.layout.mxpresso_enterprise_service_detail_activity
    }

    override fun initContent() {
        // Paired with unregister in onDestroy. Without this call onMyRiceEvent never receives
        // events.
        EventBus.getDefault().register(this)
        enterpriseId = intent.getIntExtra("enterprise_id", 0)
        // The first detail request starts here, because handleStatus also calls
        // loadEnterpriseDetail after updating the base status.
        handleStatus(0)
        binding.titleView.setTitle("服务详情")
        //加速开启
        if (binding.webView.isHardwareAccelerated) {
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
        val webSettings = binding.webView.settings
        // JavaScript and DOM storage let script-driven pages run. Wide viewport plus overview mode
        // fits pages to the screen width.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // TEXT_AUTOSIZING is used only on API 19 and above; older versions fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= 19) {
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        } else {
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }

        
        var url = "<p>本次展览以「飞行、航行、旅行」为主题，展出路易威登（ Louis Vuitton）创始初期至今的1000件展品，从品牌创始人家族成员的历史档案到塑造今日路易威登的设计师作品，回顾路易威登从1854年创立至今的发展历史。<br/><br/>展览共分为15个章节，以最具路易威登特色的标志性设计——古董行李箱揭开序幕，诠释古朴外表下颇具现代精神的设计理念和冒险精神。<br/><br/><strong>青年路易威登肖像，严培明绘</strong></p><p><strong><br/></strong></p><p style=\"text-align: center;\"><img src=\"https://static.images.example/uploads/ueditor/php/upload/image/20181126/1543201141801317.jpeg\" title=\"1543201141801317.jpeg\" alt=\"630b66aa.jpg\"/></p><p><br/></p><p><strong>1906年古董旅行箱</strong><br/>汇集了路易威登旅行箱的所有标志性元素：木质框架、黄铜包角、专利按锁、以及箱体的 Monogram 帆布。</p><p><br/></p><p style=\"text-align: center;\"><img src=\"https://static.images.example/uploads/ueditor/php/upload/image/20181126/1543201188754531.jpeg\" title=\"1543201188754531.jpeg\" alt=\"ec43d916.jpg\"/></p><p><br/></p><p><strong>1906年古董旅行箱的广告宣传单张</strong></p><p><strong><br/></strong></p><p style=\"text-align: center;\"><img src=\"https://static.images.example/uploads/ueditor/php/upload/image/20181126/1543201238336675.jpeg\" title=\"1543201238336675.jpeg\" alt=\"8223e66d.jpg\"/></p><p><br/></p><p>重要展品包括1901年&nbsp;Steamer Bag 旅行袋、1903年铜制专用旅行箱、1913年野餐箱、1929年为法国慈善家&nbsp;Albert Khan&nbsp;制作的摄影师旅行箱、1930年斯托科夫斯基款式的写字台箱等。<br/><br/><strong>部分展品</strong></p><p><br/></p><p style=\"text-align: center;\"><img src=\"https://static.images.example/uploads/ueditor/php/upload/image/20181126/1543201388231790.jpeg\" title=\"1543201388231790.jpeg\" alt=\"20181117211200_70666.jpg\"/></p><p style=\"text-align: center;\"><img src=\"https://static.images.example/uploads/ueditor/php/upload/image/20181126/1543201407714113.jpeg\" title=\"1543201407714113.jpeg\" alt=\"20181117211159_12136.jpg\"/></p><p><br/></p><p><strong>不管你是不是LV迷，都该去现场感受一下这段奇妙的路易威登之旅!</strong></p><p><br/></p>"
        if (Random().nextInt(10) > 5) {
            url = "https://blog.example/article/details/1"
        }    //添加这一段代码，那么在加载网页的时候就会调用我们自己的WebViewClient，而不会再调用系统的WebViewClient
        binding.webView.setWebViewClient(UrlOverrideWebViewClient())
        // Strings starting with "http" are loaded as a page. Anything else is treated as an HTML
        // fragment, wrapped into a full document and loaded as data.
        if (url?.startsWith("http") == true) {
            binding.webView.loadUrl(url)
        } else {
            val context = wrapHtml(url)
            binding.webView.loadData(context, "text/html;charset=utf-8", "utf-8")
        }

        // throttleFirst keeps only the first click in each 400 ms window, so a double tap opens
        // the order screen once.
        RxView.clicks(binding.goPayView).throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe {
                    if (::enterpriseEntity.isInitialized) {
                        EnterpriseServiceOrderActivity.launch(this, enterpriseEntity)
                    }
                }

        // Every emission, including the reloads after a payment event, goes through handleEntity.
        viewModel.enterpriseDetail.observe(this, Observer {
            handleEntity(it)

        })
    }

    /**
     * Adds a viewport meta tag so the fragment scales to the device width with user zoom disabled.
     * A null body is concatenated as the text "null".
     */
    private fun wrapHtml(htmlBody: String?): String {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> </head><body>" + htmlBody + "</body></html>"
    }

    // 在当前 WebView 内打开点击的链接
    class UrlOverrideWebViewClient : WebViewClient() {

        /**
         * Loading the URL in the same view and returning true keeps the navigation inside this
         * WebView instead of handing it elsewhere.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

    }

    /**
     * A null entity is ignored. On success the data replaces enterpriseEntity, so the pay button
     * uses the latest detail, and onLoadMore is called. Otherwise the base failure view is shown.
     */
    private fun handleEntity(entity: BaseEntity<EnterpriseEntity>?) {
        entity?.run {
            if (isSuccess(this@EnterpriseServiceDetailActivity)) {
                enterpriseEntity = data
                onLoadMore()
            } else {
                showRequestFailed()
            }
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so handleStatus can update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyRiceEvent(eventMessage: EventMessage) {
        // Other event types are ignored.
        if (eventMessage.type == EventMessage.EventType.PaySuccess) {
            handleStatus(3)
        }
    }

    /**
     * Each status change, whether from initContent or a payment event, issues a new detail request
     * for the same id.
     */
    override fun handleStatus(status: Int) {
        super.handleStatus(status)
        viewModel.loadEnterpriseDetail(enterpriseId)
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops events from reaching the destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    companion object Navigator {
        /**
         * Routes through the "/enterpriseServiceDetail" path and puts the id under the same
         * "enterprise_id" key that initContent reads.
         */
        fun open(context: Context, id: Int) {
            DefaultUriRequest(context, "/enterpriseServiceDetail")
                    .putExtra("enterprise_id", id)
                    .start()
        }
    }
}
