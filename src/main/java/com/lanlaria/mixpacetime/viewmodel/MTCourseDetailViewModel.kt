/*
 * Declares a ViewModel with three private LiveData slots, for course detail, order creation and
 * course responses, each wrapped in BaseEntity.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.mixpacetime.entity.MTCourseDetailEntity
import com.lanlaria.mixpacetime.entity.MTCourseEntity
import com.lanlaria.mixpacetime.entity.MTCreateOrderEntity

class MTCourseDetailViewModel:BaseViewModel() {

    // 课程详情相应
    private val courseDetailData = MutableLiveData<BaseEntity<MTCourseDetailEntity>>()

    // 创建订单相应
    private val createOrderData = MutableLiveData<BaseEntity<MTCreateOrderEntity>>()

    // 课渠列表相应
    private  val courseData = MutableLiveData<BaseEntity<MTCourseEntity>>()

}
