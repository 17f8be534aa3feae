/*
 * Keeps the state of a print-job screen: the fetched print list, a locally kept selection of print
 * jobs, an order created from chosen jobs and a print result. Each network method sends its
 * request through ApiHelper with the shared Rx schedulers. It then posts either the server's
 * BaseEntity or a 201 entity holding the failure message to its own LiveData. calculateTotalCost
 * sums the selection's costs and relies on printCarListLiveData never holding null.
 */
package com.lanlaria.mxpresso.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.mxpresso.api.ApiHelper
import com.lanlaria.mxpresso.entity.CreateBrocadeOrder
import com.lanlaria.mxpresso.entity.PrintEntity
import com.lanlaria.mxpresso.entity.PrintListEntityVo

import java.math.BigDecimal

class PrintListViewModel : BaseViewModel() {
    val printListLiveData: MutableLiveData<BaseEntity<PrintListEntityVo>> = MutableLiveData()

    /**
     * Starts as an empty list from init. calculateTotalCost reads it with !!, so setting it to
     * null would make that method throw.
     */
    val printCarListLiveData: MutableLiveData<MutableList<PrintEntity>> = MutableLiveData()

    val createOrderLiveData: MutableLiveData<BaseEntity<CreateBrocadeOrder>> = MutableLiveData()

    val printResultLiveData: MutableLiveData<BaseEntity<Any>> = MutableLiveData()

    init {
        // Set at construction so calculateTotalCost has a list from the start.
        printCarListLiveData.value = arrayListOf()
    }

    fun createOrderLiveData() = createOrderLiveData

    fun printListLiveData() = printListLiveData

    fun printCarListLiveData() = printCarListLiveData

    fun printResultLiveData() = printResultLiveData

    /**
     * Example: jobs with total_cost_rice 1.20 and 0.80 give "2.00". An empty selection gives "0"
     * rather than "0.00". Each cost must parse as a BigDecimal.
     */
    fun calculateTotalCost(): String {
        val list = printCarListLiveData.value!!
        return if (list.isNotEmpty()) {
            var total = BigDecimal("0.00")
            for (entity in printCarListLiveData.value!!) {
                total = total.add(BigDecimal(entity.total_cost_rice))
            }
            total.toString()
        } else {
            "0"
        }
    }

    /**
     * The response body is typed as Any, so observers get only the BaseEntity fields to inspect.
     */
    fun printByQrCode(qr_code_param: String) {
        ApiHelper.service().printByQrCode(qr_code_param)
                .compose(RxSchedulers.compose())
                .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                    // The message may be null, and it is passed on to the entity unchanged.
                    override fun onFailure(message: String?) {
                        printResultLiveData.postValue(BaseEntity(201, message))
                    }

                    override fun onSuccess(baseEntity: BaseEntity<Any>) {
                        printResultLiveData.postValue(baseEntity)
                    }

                })
    }

    /**
     * The page number and QR code parameter go to the service as given.
     */
    fun loadPrintList(page: Int, qr_code_param: String) {
        ApiHelper.service().getPrintList(page, qr_code_param)
                .compose(RxSchedulers.compose())
                .subscribe(object : HttpObserver<BaseEntity<PrintListEntityVo>>() {
                    override fun onFailure(message: String?) {
                        printListLiveData.postValue(BaseEntity(201, message))
                    }

                    override fun onSuccess(baseEntity: BaseEntity<PrintListEntityVo>) {
                        printListLiveData.postValue(baseEntity)
                    }

                })
    }

    /**
     * job_ids is sent as one string, in whatever form the caller builds it.
     */
    fun createBrocadeOrder(job_ids: String, qr_code_param: String) {
        ApiHelper.service().createBrocadeOrder(job_ids, qr_code_param)
                .compose(RxSchedulers.compose())
                .subscribe(object : HttpObserver<BaseEntity<CreateBrocadeOrder>>() {
                    override fun onFailure(message: String?) {
                        createOrderLiveData.postValue(BaseEntity(201, message))
                    }

                    override fun onSuccess(baseEntity: BaseEntity<CreateBrocadeOrder>) {
                        createOrderLiveData.postValue(baseEntity)
                    }

                })
    }
}
