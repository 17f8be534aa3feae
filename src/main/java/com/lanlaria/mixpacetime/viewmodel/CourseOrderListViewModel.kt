/*
 * Declares a ViewModel that holds one private LiveData slot for a course order list response
 * wrapped in BaseEntity.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.mixpacetime.entity.MTCourseOrderEntityVo

/**
 * 我的订单数据
 */
class CourseOrderListViewModel : BaseViewModel() {
    private val courseOrderListData = MutableLiveData<BaseEntity<MTCourseOrderEntityVo>>()
}
