/*
 * Fetches one page of topics per loadTopics call and replaces topicListResult with it, or with a
 * BaseEntity wrapping the failure message. Pages are not accumulated here, so the observer has to
 * merge them.
 */
package com.lanlaria.circle.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.circle.TopicEntityVo
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers

class MyAttentionTopicListViewModel : BaseViewModel() {
    val topicListResult = MutableLiveData<BaseEntity<TopicEntityVo>>()

    /**
     * page is passed to getTopics unchanged; the view model keeps no paging state of its own.
     */
    fun loadTopics(page: Int) {
        ApiClient.getInstance().getTopics(page)
                .compose(RxSchedulers.ioToMain<BaseEntity<TopicEntityVo>>())
                .subscribe(object : HttpObserver<BaseEntity<TopicEntityVo>>() {
                    override fun onSuccess(entity: BaseEntity<TopicEntityVo>?) {
                        topicListResult.value = entity
                    }

                    override fun onFailure(message: String?) {
                        topicListResult.value = BaseEntity(message)
                    }

                })
    }
}
