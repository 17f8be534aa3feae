/*
 * Loads a group activity and bonus data, and sends coupon redeem and use requests. Each call goes
 * through ApiClient with ioToMain and publishes the response, or a BaseEntity wrapping the failure
 * message, to its own LiveData. The four request methods share no state, so the screen alone
 * decides which to call and when.
 */
package com.lanlaria.circle.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.circle.BonusEntityVo
import com.lanlaria.base.entity.circle.GroupActivityEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers

class MxpressoCouponViewModel : BaseViewModel() {

    val timestampResult = MutableLiveData<Long>()
    val codeResult = MutableLiveData<String>()
    val activityResult = MutableLiveData<BaseEntity<GroupActivityEntity>>()
    val redeemResult = MutableLiveData<BaseEntity<Any>>()
    val bonusResult = MutableLiveData<BaseEntity<BonusEntityVo>>()
    val couponResult = MutableLiveData<BaseEntity<Any>>()

    /**
     * id, filter and groupID go to getGroupActivity unchanged. The nullable entity from onSuccess
     * is stored as received.
     */
    fun loadActivity(id: String, filter: String, groupID: Int) {
        ApiClient.getInstance().getGroupActivity(id, filter, groupID)
                .compose(RxSchedulers.ioToMain<BaseEntity<GroupActivityEntity>>())
                .subscribe(object : HttpObserver<BaseEntity<GroupActivityEntity>>() {
                    override fun onSuccess(entity: BaseEntity<GroupActivityEntity>?) {
                        activityResult.value = entity
                    }

                    override fun onFailure(message: String?) {
                        activityResult.value = BaseEntity(message)
                    }


                })
    }

    /**
     * The response goes to redeemResult, apart from couponResult, so redeeming and using a coupon
     * can be observed independently.
     */
    fun redeemCoupon(id: String, name: String, code: String) {
        ApiClient.getInstance().redeemCoupon(id, name, code)
                .compose(RxSchedulers.ioToMain<BaseEntity<Any>>())
                .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                    override fun onSuccess(entity: BaseEntity<Any>?) {
                        redeemResult.value = entity
                    }

                    override fun onFailure(message: String?) {
                        redeemResult.value = BaseEntity(message)
                    }

                })
    }

    /**
     * activity_team_id is passed between id and code, in the same order useCoupon receives them.
     */
    fun useCoupon(id: String, activity_team_id: String, code: String) {
        ApiClient.getInstance().useCoupon(id, activity_team_id, code)
                .compose(RxSchedulers.ioToMain<BaseEntity<Any>>())
                .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                    override fun onSuccess(entity: BaseEntity<Any>?) {
                        couponResult.value = entity
                    }

                    override fun onFailure(message: String?) {
                        couponResult.value = BaseEntity(message)
                    }

                })
    }

    /**
     * Fetches bonus data for one id and replaces any earlier value in bonusResult.
     */
    fun loadBonus(id: String) {
        ApiClient.getInstance().getBonus(id)
                .compose(RxSchedulers.ioToMain<BaseEntity<BonusEntityVo>>())
                .subscribe(object : HttpObserver<BaseEntity<BonusEntityVo>>() {
                    override fun onSuccess(entity: BaseEntity<BonusEntityVo>?) {
                        bonusResult.value = entity
                    }

                    override fun onFailure(message: String?) {
                        bonusResult.value = BaseEntity(message)
                    }

                })
    }
}
