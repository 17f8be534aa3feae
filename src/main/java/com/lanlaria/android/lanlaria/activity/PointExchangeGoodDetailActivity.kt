/*
 * Shows one points-exchange good, chosen by the "id" intent extra, and lets the user redeem it.
 * initContent registers with EventBus and calls handleStatus(0), whose override requests the
 * detail. The goodDetail observer fills in the binding, the image, the action button and the web
 * description. The exchangeResult observer closes this screen and opens the success screen once a
 * redemption succeeds. Pay-success and face-update events call handleStatus(3), which fetches the
 * detail again through the same observer.
 */
package com.lanlaria.android.lanlaria.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.support.v4.content.ContextCompat
import android.arch.lifecycle.Observer
import com.lanlaria.android.lanlaria.R
import com.lanlaria.android.lanlaria.databinding.PointExchangeGoodDetailBinding
import com.lanlaria.android.lanlaria.viewmodel.PointExchangeGoodDetailViewModel
import com.lanlaria.base.entity.ScoreGoodDetailEntityVo
import com.lanlaria.base.image.ImageLoader2
import com.lanlaria.base.ui.BaseMvvmActivity
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.photoviewer.PhotoViewer
import com.lanlaria.utils.DensityUtils
import com.lanlaria.utils.ConfirmCallback
import com.lanlaria.utils.DialogUtils
import com.safframework.ext.click
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PointExchangeGoodDetailActivity : BaseMvvmActivity<PointExchangeGoodDetailViewModel, PointExchangeGoodDetailBinding>() {
    override fun getViewModelClass(): Class<PointExchangeGoodDetailViewModel> {
        return PointExchangeGoodDetailViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_point_exchange_good_detail
    }

    fun isLoadingEnabled(): Boolean {
        return false
    }

    override fun initContent() {
        // Registration comes before any load so that onMyRiceEvent can receive events. It is
        // paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        handleStatus(0)
        binding.commontBar.setTitle("商品详情")
        viewModel.goodDetail.observe(this, Observer { baseEntity ->
            if (baseEntity != null) {
                // The loading indicator is dismissed on both success and failure, before the
                // result is checked.
                dismissLoading()
                if (baseEntity.isSuccess(this)) {
                    binding.bean = baseEntity.data.goods_detail
                    // executePendingBindings applies the new bean right away, before the image,
                    // button and web content are set up below.
                    binding.executePendingBindings()
                    ImageLoader2.loadRoundImage(binding.ivPic, baseEntity.data.goods_detail.img_url, DensityUtils.dp2px(this, 4f))
                    setJoinNum(baseEntity.data)
                    loadWebContent(baseEntity.data.goods_detail.info)

                    binding.ivPic.click {
                        PhotoViewer.showImage(this@PointExchangeGoodDetailActivity,
                                baseEntity.data.goods_detail.img_url,
                                binding.ivPic)
                    }

                    onLoadMore()
                } else {
                    showRequestFailed()
                }
            }
        })

        viewModel.exchangeResult.observe(this, Observer { baseEntity ->
            if (baseEntity != null) {
                dismissLoading()
                if (baseEntity.isSuccess(this)) {
                    finish()
                    startActivity(Intent(this@PointExchangeGoodDetailActivity, PointExchangeSuccessActivity::class.java))
                }
            }
        })
    }

    /**
     * Picks the button label and background in priority order. Not enough points wins over any
     * status. After that, status 1 makes the button redeemable, status 2 means sold out, and any
     * other status means ended. Example: cost 500 with a score of 300 shows "积分不足" whatever the
     * status. Cost 300 with a score of 300 passes the first check, because the test is strictly
     * greater than.
     */
    private fun setJoinNum(scoreGoodDetailEntityVo: ScoreGoodDetailEntityVo) {
        if (scoreGoodDetailEntityVo.goods_detail.cost > scoreGoodDetailEntityVo.score) {
            binding.btnJoin.text = "积分不足"
            binding.btnJoin.background = ContextCompat.getDrawable(this, R.drawable.shape_theme_green4_2)
        } else if (scoreGoodDetailEntityVo.goods_detail.goods_stauts == 1) {
            binding.btnJoin.text = "立即兑换"
            binding.btnJoin.background = ContextCompat.getDrawable(this, R.drawable.shape_theme_green_2)
            // Only this branch attaches a click handler. The confirm dialog shows the cost and the
            // current balance. Confirming shows loading and sends the exchange for the intent's
            // id, and the result arrives in the exchangeResult observer.
            binding.btnJoin.click {
                DialogUtils.showConfirmDialog(this@PointExchangeGoodDetailActivity, "支付积分：" + scoreGoodDetailEntityVo.goods_detail.cost, "当前积分余额：" + scoreGoodDetailEntityVo.score + "\n积分可通过签到获得哦~", "再看看", "确定兑换", object : ConfirmCallback {
                    override fun onConfirm() {
                        showLoading()
                        viewModel.exchange(intent.getStringExtra("id") ?: "")
                    }

                    override fun onCancel() {

                    }

                });
            }
        } else if (scoreGoodDetailEntityVo.goods_detail.goods_stauts == 2) {
            binding.btnJoin.text = "已兑完"
            binding.btnJoin.background = ContextCompat.getDrawable(this, R.drawable.shape_theme_green4_2)
        } else {
            binding.btnJoin.text = "已结束"
            binding.btnJoin.background = ContextCompat.getDrawable(this, R.drawable.shape_theme_green4_2)
        }
    }

    companion object {

        /**
         * Opens this screen by router path rather than by class. The good id travels as the "id"
         * extra, which handleStatus and the exchange call read.
         */
        fun launch(context: Context, id: String) {
            com.sankuai.waimai.router.common.DefaultUriRequest(context, "/pointExchangeGoodDetailActivity").putExtra("id", id).start()
        }
    }

    /**
     * Empty content leaves the web view untouched. Content that starts with "http" is loaded as a
     * URL. Anything else is loaded as an HTML fragment with a null base URL.
     */
    private fun loadWebContent(content: String) {
        if (TextUtils.isEmpty(content)) {
            return
        }
        binding.webView.let {
            //设置WebView属性，能够执行Javascript脚本
            if (binding.webView.isHardwareAccelerated()) {
                binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }
            binding.webView.settings.also {
                it.javaScriptEnabled = true
                it.domStorageEnabled = true
                it.useWideViewPort = true
                it.loadWithOverviewMode = true
                // TEXT_AUTOSIZING exists only from API 19, so older devices fall back to NORMAL.
                if (Build.VERSION.SDK_INT >= 19) {
                    it.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                } else {
                    it.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                }
            }
            binding.webView.setLayerType(View.LAYER_TYPE_NONE, null)

            binding.webView.webViewClient = object : WebViewClient() {
                // Every link the page navigates to is loaded inside this same web view, because
                // the method returns true after loading it here.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    view.loadUrl(url)
                    return true
                }
            }
            if (content.startsWith("http")) {
                it.loadUrl(content)
            } else {
                it.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyRiceEvent(eventMessage: EventMessage) {
        // Only these two event types trigger a reload. All other events are ignored.
        if (eventMessage.type == EventMessage.EventType.PaySuccess || eventMessage.type == EventMessage.EventType.UpdateActivityFace) {
            handleStatus(3)
        }

    }

    /**
     * The base handling runs first. The detail is then requested again for the intent's id, and a
     * missing extra is passed as an empty string instead of null.
     */
    override fun handleStatus(type: Int) {
        super.handleStatus(type)
        viewModel.loadGoodDetail(intent.getStringExtra("id") ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
