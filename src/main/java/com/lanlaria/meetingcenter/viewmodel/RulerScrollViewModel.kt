package com.lanlaria.meetingcenter.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

class RulerScrollViewModel : ViewModel() {
    /**
     * Shares the scroll position between observers of this ViewModel.
     */
    var scrollPosition = MutableLiveData<Int>()
}
