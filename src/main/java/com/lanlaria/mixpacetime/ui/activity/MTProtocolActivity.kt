/*
 * Downloads the agreement PDF named by the url extra and shows it in the PDF view. initView shows
 * a loading state and calls PdfDownloader with the fixed file name mt_pro.pdf. Each ResultListener
 * callback moves to the UI thread before dismissing the loading state. On success the local file
 * loads from page 0 with annotation rendering and spacing 10, and this activity acts as both the
 * page-error and the load-complete listener.
 */
package com.lanlaria.mixpacetime.ui.activity

import android.content.Context
import android.content.Intent
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.lanlaria.base.ui.BaseBindingActivity
import com.lanlaria.callback.ResultListener
import com.lanlaria.http.PdfDownloader
import com.lanlaria.mixpacetime.R
import com.lanlaria.mixpacetime.databinding.PdfPageBinding
import java.io.File

class MTProtocolActivity : BaseBindingActivity<PdfPageBinding>(), OnPageErrorListener, OnLoadCompleteListener {

    override fun onPageError(page: Int, t: Throwable?) {
    }

    override fun loadComplete(nbPages: Int) {
    }


    companion object {
        fun startProtocol(context: Context, url:String){
            // The url extra carries the agreement address that initView passes to the downloader.
            val intent = Intent(context, MTProtocolActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int  = R.layout.lanlaria_time_protocol_activity
    override fun initView() {
        binding.titleView.setTitle("知识会员服务协议")

        showLoading()
        PdfDownloader(this).download(
            intent.getStringExtra("url"),"mt_pro.pdf",
            object : ResultListener {
                override fun onMessage(localPath: String) {
                    // View work is posted to the UI thread because the download callback is not
                    // assumed to arrive on it.
                    this@MTProtocolActivity.runOnUiThread {
                        dismissLoading()
                        com.elvishew.xlog.XLog.d(">>>localPath" + localPath)
                        binding.pdfView.fromFile(File(localPath))
                            .defaultPage(0)
                            .enableAnnotationRendering(true)
                            .onPageError(this@MTProtocolActivity as OnPageErrorListener)
                            .spacing(10)
                            .onLoad(this@MTProtocolActivity as OnLoadCompleteListener)
                            .load()
                    }
                }

                override fun onFailure(message: String) {
                    // On failure only the loading state is cleared, and the PDF view stays empty.
                    this@MTProtocolActivity.runOnUiThread {
                        dismissLoading()
                    }
                }

                override fun onStatus(status: Int) {
                }
            }
        )
    }
}
