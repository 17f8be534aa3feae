/*
 * Declares a ViewModel that holds one private LiveData slot for a course response wrapped in
 * BaseEntity.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.mixpacetime.entity.MTCourseEntityVo

/**
 *  时空课程相关
 */
class CoursePrivilegeViewModel : BaseViewModel() {

    private val coursePrivilegeData = MutableLiveData<BaseEntity<MTCourseEntityVo>>()

}
