/*
 * Follows, unfollows and pages through a follow list, and every reply of all three calls goes into
 * attentionResult2. Each call subscribes an HttpObserver that stores a successful entity
 * unchanged, null included, and on failure stores a new BaseEntity made from the message. The
 * three requests share one LiveData and nothing cancels an earlier request. An observer therefore
 * cannot tell which call a value came from, and when calls overlap the last reply to arrive is the
 * one left.
 */
package com.lanlaria.circle.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.circle.AttentionEntityVo
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers

class AttentionViewModel : BaseViewModel() {
    private var attentionResult = MutableLiveData<BaseEntity<AttentionEntityVo?>?>()

    private var actionResult = MutableLiveData<BaseEntity<Any?>?>()

    val attentionResult2: MutableLiveData<BaseEntity<AttentionEntityVo?>?>
        get() = attentionResult

    /**
     * setValue must run on the main thread, so these callbacks rely on the thread the compose step
     * leaves them on.
     */
    fun attention(id: Int) {
        ApiClient.getService().attention(id)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : HttpObserver<BaseEntity<AttentionEntityVo?>?>() {
                override fun onSuccess(baseEntity: BaseEntity<AttentionEntityVo?>?) {
                    attentionResult2.setValue(baseEntity)
                }

                override fun onFailure(message: String?) {
                    attentionResult2.setValue(BaseEntity(message))
                }
            })
    }

    fun cancelAttention(id: Int) {
        ApiClient.getService().cancelAttention(id)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : HttpObserver<BaseEntity<AttentionEntityVo?>?>() {
                override fun onSuccess(baseEntity: BaseEntity<AttentionEntityVo?>?) {
                    attentionResult2.setValue(baseEntity)
                }

                override fun onFailure(message: String?) {
                    attentionResult2.setValue(BaseEntity(message))
                }
            })
    }

    /**
     * 关注列表的一页（type 0 关注我的，1 我关注的），结果同样交给 attentionResult2
     */
    fun loadAttentionList(type: Int, page: Int) {
        // type and page are forwarded to attentionList without any range check.
        ApiClient.getService().attentionList(type, page)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : HttpObserver<BaseEntity<AttentionEntityVo?>?>() {
                override fun onSuccess(baseEntity: BaseEntity<AttentionEntityVo?>?) {
                    attentionResult2.setValue(baseEntity)
                }

                override fun onFailure(message: String?) {
                    attentionResult2.setValue(BaseEntity(message))
                }
            })
    }
}
