package com.lanlaria.circle.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.circle.TopicEntityVo
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.ApiObserver
import com.lanlaria.http.rx.RxSchedulers

class TopicListViewModel : BaseViewModel() {

    private val topicListLiveData= MutableLiveData<BaseEntity<TopicEntityVo>>()

    fun getTopicListLiveData():MutableLiveData<BaseEntity<TopicEntityVo>>{
        return topicListLiveData
    }

    /**
     * Each call replaces the previous value rather than adding to it, so the observer must merge
     * pages itself.
     */
    fun loadTopics(keywords:String?,page:Int){
        ApiClient.get().getTopicList(keywords,page).a(RxSchedulers.compose()).c(object :ApiObserver<BaseEntity<TopicEntityVo>>(){
            override fun onSuccess(entity: BaseEntity<TopicEntityVo>?) {
                topicListLiveData.a(entity)
            }

            override fun onFailure(message: String) {
                // A failure is posted to the same LiveData as a message-only entity.
                topicListLiveData.a(BaseEntity<TopicEntityVo>(message))
            }
        })
    }
}
