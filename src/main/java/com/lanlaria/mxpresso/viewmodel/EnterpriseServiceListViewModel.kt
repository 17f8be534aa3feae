/*
 * Loads the enterprise service categories for an id into serviceList, then lets the screen pick
 * one category by index and publishes that category's entries in subServiceList. selectService
 * reads the value loadServiceList stored, so the two must run in that order.
 */
package com.lanlaria.mxpresso.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mxpresso.api.ApiHelper
import com.lanlaria.mxpresso.entity.EnterpriseEntity
import com.lanlaria.mxpresso.entity.EnterpriseServiceVo

class EnterpriseServiceListViewModel : BaseViewModel() {

    private var serviceResult: MutableLiveData<BaseEntity<EnterpriseServiceVo>> = MutableLiveData()
    /**
     * Index last passed to selectService; it starts at 0 and can only be changed inside this
     * class.
     */
    var selectedIndex: Int = 0
        private set
    val serviceList: MutableLiveData<BaseEntity<EnterpriseServiceVo>> = MutableLiveData()
    val subServiceList: MutableLiveData<List<EnterpriseEntity>> = MutableLiveData()

    fun loadServiceList(id: Int) {
        ApiHelper
                .service()
                .fetchEnterpriseServiceList(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<EnterpriseServiceVo>>() {
                    override fun onSuccess(baseEntity: BaseEntity<EnterpriseServiceVo>) {
                        serviceList.postValue(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        // A failure replaces serviceList with a BaseEntity holding code 201 and
                        // the message.
                        serviceList.postValue(BaseEntity(201, message))
                    }
                })
    }

    // Publishes the entries of the service category at the given index
    fun selectService(index: Int) {
        // Set before the lookup, so an index that fails the lookup below is still recorded here.
        selectedIndex = index
        // Needs serviceList to hold a loaded reply: while its value is null the cast throws, and
        // index must lie within data.list; e.g. with three categories only 0, 1 or 2 work.
        subServiceList.postValue((serviceList.value as BaseEntity<EnterpriseServiceVo>).data.list[index].list)
    }


}
