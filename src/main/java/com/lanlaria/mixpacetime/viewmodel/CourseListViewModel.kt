/*
 * Declares a ViewModel that holds one private LiveData slot for a course list response wrapped in
 * BaseEntity.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.mixpacetime.entity.MTCourseEntityVo

/**
 * 课程列表 viewmodel
 */
class CourseListViewModel: BaseViewModel() {
    private val courseListData = MutableLiveData<BaseEntity<MTCourseEntityVo>>()
}
