/*
 * Loads one page of activity tickets and posts either the response or a message-only failure
 * entity to ticketListResult. The page number is passed straight to the request.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mixpacetime.api.ApiServiceHolder
import com.lanlaria.mixpacetime.entity.MTActivityTicketEntityVO

/**
 * 时光票列表
 *
 */
class TicketListViewModel : BaseViewModel() {
    val ticketListResult = MutableLiveData<BaseEntity<MTActivityTicketEntityVO>>()

    /**
     * 时光票
     */
    fun loadTicketList(page: Int) {
        ApiServiceHolder.getService().activityTicketList(page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<MTActivityTicketEntityVO>>() {
                    // The parameter is nullable, so a null response reaches observers as a null
                    // value and they must check for it.
                    override fun onSuccess(entity: BaseEntity<MTActivityTicketEntityVO>?) {
                        ticketListResult.postValue(entity)

                    }

                    override fun onFailure(message: String) {
                        // The message-only constructor is used here, so no explicit code
                        // accompanies this failure.
                        ticketListResult.postValue(BaseEntity<MTActivityTicketEntityVO>(message))
                    }

                })
    }
}
