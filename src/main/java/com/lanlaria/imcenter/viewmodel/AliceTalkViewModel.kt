package com.lanlaria.imcenter.viewmodel

import androidx.lifecycle.p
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
    var chatData = p<ResponseModel>()
    fun requestChat(json: ChatModel) {
        ChatApiClient.getApi().chat(json)
                .a(RxSchedulers.applySchedulers())
                .c(object : BaseObserver<ResponseModel>() {
                    override fun onSuccess(baseEntity: ResponseModel) {
                        chatData.a(baseEntity)
                    }

                    override fun onError(message: String) {
                        chatData.a(ResponseModel(message = message))
                    }
                })
    }

    var questionsData = p<ResponseModel>()
    fun requestQuestions() {
        ChatApiClient.getApi().questions()
                .a(RxSchedulers.applySchedulers())
                .c(object : BaseObserver<ResponseModel>() {
                    override fun onSuccess(baseEntity: ResponseModel) {
                        questionsData.a(baseEntity)
                    }

                    override fun onError(message: String) {
                        questionsData.a(ResponseModel(message = message))
                    }
                })
    }

    var replyData = p<ResponseModel>()
    fun requestReply(json: ReqModel) {
        AliceApiClient.getApi().reply(json)
                .a(RxSchedulers.applySchedulers())
                .c(object : ResponseObserver<ResponseModel>() {
                    override fun onSuccess(baseEntity: ResponseModel) {
                        replyData.a(baseEntity)
                    }

                    override fun onError(message: String) {
                        replyData.a(ResponseModel(message = message))
                    }
                })
    }

}
