/*
 * Loads the circle home data: status, a page of dynamics, the user and extra info, each into its
 * own LiveData. It also inherits the comment, delete and detail calls of CommentViewModel. Every
 * load follows one path: getService() builds the request, applySchedulers() is composed in, and an
 * HttpObserver writes the reply into the matching LiveData. On failure it writes a BaseEntity made
 * from the message instead. Loads are independent and may run in any order, and each call starts a
 * fresh request whose reply replaces the previous value.
 */
package com.lanlaria.circle.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.UserEntity
import com.lanlaria.base.entity.circle.CircleStatusEntity
import com.lanlaria.base.entity.circle.DynamicEntityVo
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers

class CircleViewModel : CommentViewModel() {
    private var statusResult = MutableLiveData<BaseEntity<CircleStatusEntity?>?>()

    /**
     * Exposes statusResult under the name result; it is the same object, not a copy.
     */
    val result: MutableLiveData<BaseEntity<CircleStatusEntity?>?>
        get() = statusResult

    private var dynamicResult = MutableLiveData<BaseEntity<DynamicEntityVo?>?>()

    val dynamicResult2: MutableLiveData<BaseEntity<DynamicEntityVo?>?>
        get() = dynamicResult

    private var userResult = MutableLiveData<BaseEntity<UserEntity>?>()

    val userResult2: MutableLiveData<BaseEntity<UserEntity>?>
        get() = userResult

    private var actionResult = MutableLiveData<BaseEntity<Any?>?>()

    val actionResult2: MutableLiveData<BaseEntity<Any?>?>
        get() = actionResult


    /**
     * 加载圈子状态
     */
    fun loadCircleStatus() {
        ApiClient.getService().getCircleStatus().compose(RxSchedulers.applySchedulers()).subscribe(object :
            HttpObserver<BaseEntity<CircleStatusEntity?>?>() {
            override fun onSuccess(circleStatusEntityBaseEntity: BaseEntity<CircleStatusEntity?>?) {
                result.setValue(circleStatusEntityBaseEntity)
            }

            override fun onFailure(message: String?) {
                result.setValue(BaseEntity(message))
            }
        })
    }

    /**
     * 发现（动态列表）
     */
    fun loadDynamics(
        post_sort: Int,
        space_id: String,
        page_number: Int,
        page_size: Int
    ) {
        // Arguments are passed by position, so swapping two of the Int arguments would still
        // compile but send the wrong values.
        ApiClient.getService().getDynamics(post_sort, space_id, page_number, page_size).compose(RxSchedulers.applySchedulers()).subscribe(object :
            HttpObserver<BaseEntity<DynamicEntityVo?>?>() {
            override fun onSuccess(dynamicEntityVoBaseEntity: BaseEntity<DynamicEntityVo?>?) {
                dynamicResult2.setValue(dynamicEntityVoBaseEntity)
            }

            override fun onFailure(message: String?) {
                dynamicResult2.setValue(BaseEntity(message))
            }
        })
    }

    fun loadUser() {
        // The observer is typed with a non-null BaseEntity even though userResult2 accepts null.
        ApiClient.getService().getUserInfo().compose(RxSchedulers.applySchedulers()).subscribe(object :
            HttpObserver<BaseEntity<UserEntity>>() {
            override fun onSuccess(baseEntity: BaseEntity<UserEntity>) {
                userResult2.setValue(baseEntity)
            }

            override fun onFailure(message: String?) {
                userResult2.setValue(BaseEntity(message))
            }
        })
    }

    /**
     * 额外信息
     */
    fun loadExtra() {
        // The extra info goes to actionResult2 typed as Any?, so observers must cast its data
        // themselves.
        ApiClient.getService().getExtra().compose(RxSchedulers.applySchedulers()).subscribe(object :
            HttpObserver<BaseEntity<Any?>>() {
            override fun onSuccess(baseEntity: BaseEntity<Any?>) {
                actionResult2.setValue(baseEntity)
            }

            override fun onFailure(message: String?) {
                actionResult2.setValue(BaseEntity(message))
            }
        })
    }

}
