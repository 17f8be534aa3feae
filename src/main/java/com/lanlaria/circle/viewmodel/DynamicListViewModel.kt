/*
 * Loads a page of the dynamic list into dynamicListResult2 and inherits the comment, delete and
 * detail calls from CommentViewModel, so one screen can observe both.
 */
package com.lanlaria.circle.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.circle.DynamicEntityVo
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers

class DynamicListViewModel : CommentViewModel() {
    private var dynamicListResult = MutableLiveData<BaseEntity<DynamicEntityVo?>?>()

    val dynamicListResult2: MutableLiveData<BaseEntity<DynamicEntityVo?>?>
        get() = dynamicListResult


    /**
     * 动态列表 接口
     */
    fun loadDynamicList(pageNumber: Int) {
        // Only pageNumber is sent from here. A reply, or a BaseEntity built from the failure
        // message, replaces the previous page in dynamicListResult2, so a screen that appends
        // pages must keep its own list.
        ApiClient.getService().getDynamicList(pageNumber).compose(RxSchedulers.applySchedulers()).subscribe(object :
            HttpObserver<BaseEntity<DynamicEntityVo?>?>() {
            override fun onSuccess(dynamicEntityVoBaseEntity: BaseEntity<DynamicEntityVo?>?) {
                dynamicListResult2.setValue(dynamicEntityVoBaseEntity)
            }

            override fun onFailure(message: String?) {
                dynamicListResult2.setValue(BaseEntity(message))
            }
        })
    }

}
