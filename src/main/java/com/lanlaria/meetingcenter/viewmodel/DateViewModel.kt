/*
 * Holds a DateEntity in LiveData that observers can watch and update.
 */
package com.lanlaria.meetingcenter.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.lanlaria.meetingcenter.entity.DateEntity

class DateViewModel : ViewModel() {
    var date = MutableLiveData<DateEntity>()
}
