/*
 * Loads a topic's detail and sends actions on a topic, delivering each reply or failure to its own
 * LiveData. Each method starts one ApiClient request through RxSchedulers.compose and an
 * HttpObserver. No order is imposed between them, so load and action results arrive independently.
 */
package com.lanlaria.circle.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.circle.TopicDetailEntity
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers

class TopicDetailViewModel : CommentViewModel() {

    private val topicDetailLiveData = MutableLiveData<BaseEntity<TopicDetailEntity>>()
    private val actionLiveData = MutableLiveData<BaseEntity<Any>>()

    fun getTopicDetailLiveData(): MutableLiveData<BaseEntity<TopicDetailEntity>> {
        return topicDetailLiveData
    }

    fun getActionLiveData(): MutableLiveData<BaseEntity<Any>> = actionLiveData

    /**
     * The reply, or a BaseEntity made from the failure message, replaces the current value, so
     * observers see only the latest load.
     */
    fun loadTopicDetail(id: Int, userId: Int) {
        ApiClient.get().getTopicDetail(id, userId).compose(RxSchedulers.compose()).subscribe(object :
            HttpObserver<BaseEntity<TopicDetailEntity>>() {
            override fun onSuccess(baseEntity: BaseEntity<TopicDetailEntity>) {
                topicDetailLiveData.setValue(baseEntity)
            }

            override fun onFailure(message: String?) {
                topicDetailLiveData.setValue(BaseEntity<TopicDetailEntity>(message))
            }
        })
    }

    /**
     * actionType is passed to the server unchanged. The outcome goes to actionLiveData rather than
     * the detail LiveData, so the detail is not refreshed here.
     */
    fun requestTopicAction(topicId: Int, actionType: Int) {
        ApiClient.get().topicAction(topicId, actionType).compose(RxSchedulers.compose())
            .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                override fun onSuccess(t: BaseEntity<Any>?) {
                    actionLiveData.setValue(t)
                }

                override fun onFailure(message: String?) {
                    actionLiveData.setValue(BaseEntity<Any>(message))
                }
            })
    }
}
