/*
 * Loads the post tags through ApiClient.getPostTags and publishes them to postTagResult. On
 * failure it publishes a BaseEntity wrapping the error message, so the observer gets one type for
 * both outcomes.
 */
package com.lanlaria.circle.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.circle.PostTagEntityVo
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers

class FindServiceTypeViewModel : BaseViewModel() {

    val postTagResult = MutableLiveData<BaseEntity<PostTagEntityVo>>()

    fun loadPostTags() {
        ApiClient.getInstance().getPostTags()
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : HttpObserver<BaseEntity<PostTagEntityVo>>() {
                    // The entity parameter is nullable here and is stored as received.
                    override fun onSuccess(entity: BaseEntity<PostTagEntityVo>?) {
                        postTagResult.value = entity
                    }

                    override fun onFailure(message: String?) {
                        postTagResult.value = BaseEntity(message)
                    }

                })
    }
}
