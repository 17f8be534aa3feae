/*
 * Requests a URL lookup and posts an article, giving each reply its own LiveData. Each method
 * builds its call from ApiClient.getService(), composes RxSchedulers.applySchedulers() and
 * subscribes an HttpObserver. On success that observer stores the reply unchanged, null included.
 * On failure it stores a new BaseEntity built from the message.
 */
package com.lanlaria.circle.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.circle.TransferUrlEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers

class ArticleViewModel : BaseViewModel() {
    private var transferUrlResult = MutableLiveData<BaseEntity<TransferUrlEntity?>?>()

    /**
     * Returns the same MutableLiveData object as the private field, not a copy, so callers can
     * both observe it and set values on it.
     */
    val transferUrlResult2: MutableLiveData<BaseEntity<TransferUrlEntity?>?>
        get() = transferUrlResult

    private var postResult = MutableLiveData<BaseEntity<Any?>?>()

    val postResult2: MutableLiveData<BaseEntity<Any?>?>
        get() = postResult

    fun transferUrl(url: String) {
        ApiClient.getService().transferUrl(url)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : HttpObserver<BaseEntity<TransferUrlEntity?>?>() {
                override fun onSuccess(baseEntity: BaseEntity<TransferUrlEntity?>?) {
                    transferUrlResult2.setValue(baseEntity)
                }

                override fun onFailure(message: String?) {
                    transferUrlResult2.setValue(
                        BaseEntity(
                            message
                        )
                    )
                }
            })
    }

    /**
     * Arguments are passed by name, so post_icon_url and post_subtitle reach the right service
     * parameters even though their order here differs from the call.
     */
    fun publishArticle(content : String,url: String,post_icon_url : String,post_subtitle : String) {
        ApiClient.getService().postArticle(content = content,jump_url = url,post_subtitle = post_subtitle,post_icon_url = post_icon_url)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : HttpObserver<BaseEntity<Any?>?>() {
                override fun onSuccess(baseEntity: BaseEntity<Any?>?) {
                    postResult2.setValue(baseEntity)
                }

                override fun onFailure(message: String?) {
                    postResult2.setValue(BaseEntity(message))
                }
            })
    }
}
