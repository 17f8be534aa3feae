package com.lanlaria.circle.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.circle.DynamicEntityVo
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.ApiObserver
import com.lanlaria.http.rx.RxSchedulers

/**
 * Paged list of posts. It inherits comment, delete and detail calls from CommentViewModel.
 */
class DynamicListViewModel : CommentViewModel() {
    private var dynamicListResult = MutableLiveData<BaseEntity<DynamicEntityVo?>?>()

    val dynamicListResult2: MutableLiveData<BaseEntity<DynamicEntityVo?>?>
        get() = dynamicListResult


    /**
     * 动态列表 接口
     */
    fun loadDynamicList(pageNumber: Int) {
        // Only the page number is sent. Each response replaces the previous value rather than
        // being merged with it.
        ApiClient.getService().getDynamicList(pageNumber).a(RxSchedulers.applySchedulers()).c(object :
            ApiObserver<BaseEntity<DynamicEntityVo?>?>() {
            override fun onSuccess(dynamicEntityVoBaseEntity: BaseEntity<DynamicEntityVo?>?) {
                dynamicListResult2.a(dynamicEntityVoBaseEntity)
            }

            // Failures arrive on the same LiveData as pages.
            override fun onFailure(message: String) {
                dynamicListResult2.a(BaseEntity(message))
            }
        })
    }

}
