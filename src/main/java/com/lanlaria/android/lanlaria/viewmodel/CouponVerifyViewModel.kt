/*
 * Loads a coupon's verification details and submits a coupon verification through the shared
 * BaseRepository, publishing each outcome to its own LiveData. Each call composes
 * RxSchedulers.io() and subscribes with an HttpObserver. Success posts the server entity and
 * failure posts a BaseEntity built from the message into the same LiveData, so observers tell the
 * two apart by the entity's contents.
 */
package com.lanlaria.android.lanlaria.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.android.lanlaria.entity.CouponVerifyEntity
import com.lanlaria.android.lanlaria.network.BaseRepository
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers

/**
 * 优惠券核销ViewModel
 */
class CouponVerifyViewModel : BaseViewModel() {

    /**
     * The private setter stops outside code from replacing the LiveData instance that observers
     * are attached to; only this class's callbacks post to it.
     */
    var checkDetailLiveData = MutableLiveData<BaseEntity<CouponVerifyEntity>>()
        private set
    var checkResultLiveData = MutableLiveData<BaseEntity<CouponVerifyEntity>>()
        private set

    fun fetchCouponDetail(code: String) {
        BaseRepository.getInstance()
            .accountCouponCheckDetail(code)
            .compose(RxSchedulers.io())
            .subscribe(object : HttpObserver<BaseEntity<CouponVerifyEntity>>() {
                override fun onSuccess(baseEntity: BaseEntity<CouponVerifyEntity>) {
                    checkDetailLiveData.postValue(baseEntity)
                }

                override fun onFailure(message: String) {
                    // postValue can be called from any thread, so this does not depend on which
                    // thread the callback runs on.
                    checkDetailLiveData.postValue(BaseEntity(message))
                }
            })
    }

    /**
     * Passes coupon_id, code and remark to accountCouponToCheck unchanged, and reports the result
     * in checkResultLiveData, kept apart from the detail result.
     */
    fun submitCouponCheck(coupon_id: String, code: String, remark: String) {
        BaseRepository.getInstance()
            .accountCouponToCheck(coupon_id, code, remark)
            .compose(RxSchedulers.io())
            .subscribe(object : HttpObserver<BaseEntity<CouponVerifyEntity>>() {
                override fun onSuccess(baseEntity: BaseEntity<CouponVerifyEntity>) {
                    checkResultLiveData.postValue(baseEntity)
                }

                override fun onFailure(message: String) {
                    checkResultLiveData.postValue(BaseEntity(message))
                }
            })
    }
}
