/*
 * Submits a conference enrollment form for one activity and exposes the reply through
 * ticketLiveData. Every form field is forwarded unchanged to submitTicket. On success the server
 * response is posted; on failure a BaseEntity built from the error message is posted instead, so
 * observers read one LiveData for both outcomes.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mixpacetime.api.ApiServiceHolder
import com.lanlaria.mixpacetime.entity.MTSubmitTicketEntity

/**
 * 我要参会
 */

class MTEnterForEditViewModel : BaseViewModel() {

    val ticketLiveData = MutableLiveData<BaseEntity<MTSubmitTicketEntity>>()

    fun submitEnrollment(
        activity_id: String,
        name: String,
        tel: String,
        company: String,
        position: String,
        remark: String
    ) {
        ApiServiceHolder.getService().submitTicket(
            activity_id, name, tel, company, position, remark).compose(RxSchedulers.ioToMain()
        ).subscribe(object : HttpObserver<BaseEntity<MTSubmitTicketEntity>>() {
            override fun onSuccess(mtSubmitTicketEntityBaseEntity: BaseEntity<MTSubmitTicketEntity>) {
                ticketLiveData.postValue(mtSubmitTicketEntityBaseEntity)
            }
            override fun onFailure(message: String) {
                ticketLiveData.postValue(BaseEntity(message))
            }
        })
    }
}
