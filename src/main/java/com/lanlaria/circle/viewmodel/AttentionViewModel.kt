package com.lanlaria.circle.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.circle.AttentionEntityVo
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.ApiObserver
import com.lanlaria.http.rx.RxSchedulers

/**
 * Follow and unfollow requests both publish to attentionResult2.
 */
class AttentionViewModel : BaseViewModel() {
    private var attentionResult = MutableLiveData<BaseEntity<AttentionEntityVo?>?>()

    private var actionResult = MutableLiveData<BaseEntity<Any?>?>()

    val attentionResult2: MutableLiveData<BaseEntity<AttentionEntityVo?>?>
        get() = attentionResult

    /**
     * Follows the given id. Success and failure both arrive on attentionResult2.
     */
    fun attention(id: Int) {
        ApiClient.getService().attention(id)
            .a(RxSchedulers.applySchedulers())
            .c(object : ApiObserver<BaseEntity<AttentionEntityVo?>?>() {
                override fun onSuccess(baseEntity: BaseEntity<AttentionEntityVo?>?) {
                    attentionResult2.a(baseEntity)
                }

                override fun onFailure(message: String) {
                    attentionResult2.a(BaseEntity(message))
                }
            })
    }

    /**
     * Shares attentionResult2 with attention(). An observer cannot tell from the value alone which
     * of the two calls produced it.
     */
    fun cancelAttention(id: Int) {
        ApiClient.getService().cancelAttention(id)
            .a(RxSchedulers.applySchedulers())
            .c(object : ApiObserver<BaseEntity<AttentionEntityVo?>?>() {
                override fun onSuccess(baseEntity: BaseEntity<AttentionEntityVo?>?) {
                    attentionResult2.a(baseEntity)
                }

                // Failures become BaseEntity(message), in the same shape used for the follow call.
                override fun onFailure(message: String) {
                    attentionResult2.a(BaseEntity(message))
                }
            })
    }
}
