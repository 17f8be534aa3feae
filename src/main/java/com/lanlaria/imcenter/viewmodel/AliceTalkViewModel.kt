/*
 * Wraps three network calls, each with its own LiveData that the activity observes.
 * requestQuestions and requestChat use ChatApiClient with BaseObserver, and requestReply uses
 * AliceApiClient with ResponseObserver. Each call applies RxSchedulers.applySchedulers. It then
 * posts the returned ResponseModel, or on error a new ResponseModel holding only the error
 * message, so observers get a model in both cases and must check its success flag themselves.
 * postValue lets the callbacks deliver from any thread.
 */
package com.lanlaria.imcenter.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.alice.ChatModel
import com.lanlaria.base.entity.alice.ReqModel
import com.lanlaria.base.entity.alice.ResponseModel
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.AliceApiClient
import com.lanlaria.http.ChatApiClient
import com.lanlaria.http.rx.BaseObserver
import com.lanlaria.http.rx.ResponseObserver
import com.lanlaria.http.rx.RxSchedulers

/**
 * Alice对话 ViewModel
 */
class AliceTalkViewModel : BaseViewModel() {
    /**
     * Observed by the activity, where a success makes it skip the closing tag report and finish.
     */
    var chatData = MutableLiveData<ResponseModel>()
    fun requestChat(json: ChatModel) {
        ChatApiClient.getApi().chat(json)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : BaseObserver<ResponseModel>() {
                    override fun onSuccess(baseEntity: ResponseModel) {
                        chatData.postValue(baseEntity)
                    }

                    override fun onError(message: String) {
                        // The error model carries only the message, so observers read its success
                        // flag as a failure.
                        chatData.postValue(ResponseModel(message = message))
                    }
                })
    }

    /**
     * Observed once per screen to build the initial list of suggested questions.
     */
    var questionsData = MutableLiveData<ResponseModel>()
    fun requestQuestions() {
        ChatApiClient.getApi().questions()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : BaseObserver<ResponseModel>() {
                    override fun onSuccess(baseEntity: ResponseModel) {
                        questionsData.postValue(baseEntity)
                    }

                    override fun onError(message: String) {
                        questionsData.postValue(ResponseModel(message = message))
                    }
                })
    }

    /**
     * Each value holds the reply text together with the sessionId and orgin fields that the next
     * request sends back.
     */
    var replyData = MutableLiveData<ResponseModel>()
    fun requestReply(json: ReqModel) {
        AliceApiClient.getApi().reply(json)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : ResponseObserver<ResponseModel>() {
                    override fun onSuccess(baseEntity: ResponseModel) {
                        replyData.postValue(baseEntity)
                    }

                    override fun onError(message: String) {
                        replyData.postValue(ResponseModel(message = message))
                    }
                })
    }

}
