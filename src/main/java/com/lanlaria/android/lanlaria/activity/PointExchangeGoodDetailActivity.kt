package com.lanlaria.android.lanlaria.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.lanlaria.android.lanlaria.R
import com.lanlaria.android.lanlaria.databinding.PointExchangeGoodDetailBinding
import com.lanlaria.android.lanlaria.viewmodel.PointExchangeGoodDetailViewModel
import com.lanlaria.base.entity.ScoreGoodDetailEntityVo
import com.lanlaria.base.image.ImageLoader2
import com.lanlaria.base.ui.BaseMvvmActivity
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.photoviewer.PhotoViewer
import com.lanlaria.utils.DensityUtils
import com.lanlaria.utils.DialogListener
import com.lanlaria.utils.DialogUtils
import com.safframework.a.a_2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Detail page for one points-exchange item, identified by the "id" string extra.
 */
class PointExchangeGoodDetailActivity : BaseMvvmActivity<PointExchangeGoodDetailViewModel, PointExchangeGoodDetailBinding>() {
    override fun getViewModelClass(): Class<PointExchangeGoodDetailViewModel> {
        return PointExchangeGoodDetailViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_point_exchange_good_detail
    }

    override fun isLoadingEnabled(): Boolean {
        return false
    }

    override fun initViews() {
        // Registered here and unregistered in onDestroy so that payment events can refresh this
        // page.
        EventBus.getDefault().register(this)
        loadData(0)
        mBinding.commontBar.title = "商品详情"
        viewModel.mBaseDataGoodsDetail.observe(this, Observer { baseEntity ->
            if (baseEntity != null) {
                // The dialog is dismissed for both success and failure, so it never stays up after
                // a response.
                dismissLoadingDialog()
                if (baseEntity.isSuccess(this)) {
                    mBinding.bean = baseEntity.data.goods_detail
                    mBinding.executePendingBindings()
                    ImageLoader2.loadRoundedImage(mBinding.ivPic, baseEntity.data.goods_detail.img_url, DensityUtils.dp2px(4f))
                    setJoinNum(baseEntity.data)
                    loadWebContent(baseEntity.data.goods_detail.info)

                    // Tapping the picture opens the full-size image from the same URL the
                    // thumbnail was loaded from.
                    a_2.a(mBinding.ivPic) {
                        PhotoViewer.show(this@PointExchangeGoodDetailActivity,
                                baseEntity.data.goods_detail.img_url,
                                mBinding.ivPic)
                    }

                    onDetailLoaded()
                } else {
                    loadError()
                }
            }
        })

        // Only a successful exchange leaves this page; a failure just removes the dialog and keeps
        // the user here.
        viewModel.mBaseDataGoodsExchange.observe(this, Observer { baseEntity ->
            if (baseEntity != null) {
                dismissLoadingDialog()
                if (baseEntity.isSuccess(this)) {
                    // finish runs before the success page starts, so Back from the success page
                    // skips this detail.
                    finish()
                    startActivity(Intent(this@PointExchangeGoodDetailActivity, PointExchangeSuccessActivity::class.java))
                }
            }
        })
    }

    /**
     * The checks run in a fixed order: too few points wins over every status, then status 1 allows
     * exchange, status 2 is sold out, and anything else counts as ended. For example, a cost of
     * 500 against a score of 300 shows the insufficient-points label even when the status is 1.
     */
    private fun setJoinNum(scoreGoodDetailEntityVo: ScoreGoodDetailEntityVo) {
        if (scoreGoodDetailEntityVo.goods_detail.cost > scoreGoodDetailEntityVo.score) {
            mBinding.btnJoin.text = "积分不足"
            mBinding.btnJoin.background = ContextCompat.getDrawable(this, R.drawable.shape_theme_green4_2)
        } else if (scoreGoodDetailEntityVo.goods_detail.goods_stauts == 1) {
            mBinding.btnJoin.text = "立即兑换"
            mBinding.btnJoin.background = ContextCompat.getDrawable(this, R.drawable.shape_theme_green_2)
            // Only the exchangeable branch sets a click action, and the confirm dialog shows the
            // cost and the current balance.
            a_2.a(mBinding.btnJoin) {
                DialogUtils.showConfirmDialog(this@PointExchangeGoodDetailActivity, "支付积分：" + scoreGoodDetailEntityVo.goods_detail.cost, "当前积分余额：" + scoreGoodDetailEntityVo.score + "\n积分可通过签到获得哦~", "再看看", "确定兑换", object : DialogListener {
                    override fun onConfirm() {
                        showLoadingDialog()
                        // The same "id" extra used to load the detail is sent with the exchange
                        // request.
                        viewModel.exchangeGoods(intent.getStringExtra("id"))
                    }

                    override fun onCancel() {

                    }

                });
            }
        } else if (scoreGoodDetailEntityVo.goods_detail.goods_stauts == 2) {
            mBinding.btnJoin.text = "已兑完"
            mBinding.btnJoin.background = ContextCompat.getDrawable(this, R.drawable.shape_theme_green4_2)
        } else {
            mBinding.btnJoin.text = "已结束"
            mBinding.btnJoin.background = ContextCompat.getDrawable(this, R.drawable.shape_theme_green4_2)
        }
    }

    companion object {

        fun launch(context: Context, id: String) {
            // Opens this page by router path, passing the id as the "id" extra that loadData and
            // exchangeGoods read.
            com.sankuai.waimai.router.b.b(context, "/pointExchangeGoodDetailActivity").a("id", id).h()
        }
    }

    private fun loadWebContent(content: String) {
        // An empty or null description leaves the WebView untouched.
        if (TextUtils.isEmpty(content)) {
            return
        }
        mBinding.webView.let {
            //设置WebView属性，能够执行Javascript脚本
            if (mBinding.webView.isHardwareAccelerated()) {
                mBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }
            mBinding.webView.settings.also {
                it.javaScriptEnabled = true
                it.domStorageEnabled = true
                it.useWideViewPort = true
                it.loadWithOverviewMode = true
                if (Build.VERSION.SDK_INT >= 19) {
                    it.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                } else {
                    it.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                }
            }
            // Set after the settings block, so this always overrides the hardware layer chosen
            // above.
            mBinding.webView.setLayerType(View.LAYER_TYPE_NONE, null)

            mBinding.webView.webViewClient = object : WebViewClient() {
                // Links load inside this WebView instead of opening an external browser.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    view.loadUrl(url)
                    return true
                }
            }
            // Text that begins with "http" is treated as a URL; anything else is rendered as
            // inline HTML in UTF-8.
            if (content.startsWith("http")) {
                it.loadUrl(content)
            } else {
                it.loadData(content, "text/html;charset=utf-8", "utf-8")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyRiceEvent(eventMessage: EventMessage) {
        // A payment or face-update event reloads the detail, which refreshes the score and the
        // button state.
        if (eventMessage.type == EventMessage.EventType.PaySuccess || eventMessage.type == EventMessage.EventType.UpdateActivityFace) {
            loadData(3)
        }

    }

    override fun loadData(type: Int) {
        super.loadData(type)
        viewModel.loadGoodsDetail(intent.getStringExtra("id"))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
