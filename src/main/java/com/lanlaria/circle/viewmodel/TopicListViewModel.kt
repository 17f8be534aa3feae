/*
 * Fetches one page of topics, optionally filtered by keywords, and publishes the reply or the
 * failure to topicListLiveData.
 */
package com.lanlaria.circle.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.circle.TopicEntityVo
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers

class TopicListViewModel : BaseViewModel() {

    private val topicListLiveData= MutableLiveData<BaseEntity<TopicEntityVo>>()

    fun getTopicListLiveData():MutableLiveData<BaseEntity<TopicEntityVo>>{
        return topicListLiveData
    }

    /**
     * Each call replaces the LiveData value with that page's reply, so pages are not merged here,
     * and a null keywords value is passed through unchanged.
     */
    fun loadTopics(keywords:String?,page:Int){
        ApiClient.get().getTopicList(keywords,page).compose(RxSchedulers.compose()).subscribe(object :HttpObserver<BaseEntity<TopicEntityVo>>(){
            override fun onSuccess(entity: BaseEntity<TopicEntityVo>?) {
                topicListLiveData.setValue(entity)
            }

            override fun onFailure(message: String?) {
                topicListLiveData.setValue(BaseEntity<TopicEntityVo>(message))
            }
        })
    }
}
