/*
 * Loads the new-member welfare detail for an integer hashId and posts the result to
 * welfareDetailResult. It follows the same request-and-post shape as MTSpaceDetailViewModel, with
 * a different endpoint and entity.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mixpacetime.api.ApiServiceHolder
import com.lanlaria.mixpacetime.entity.MTWelfareDetailEntity

/**
 * 新人福利充值详情
 *
 */
class MTWelfareDetailViewModel : BaseViewModel() {
    val welfareDetailResult = MutableLiveData<BaseEntity<MTWelfareDetailEntity>>()

    /**
     * 福利详情
     */
    fun loadWelfareDetail(hashId: Int) {
        ApiServiceHolder.getService().welfarePrivilegeDetail(hashId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<MTWelfareDetailEntity>>() {
                    override fun onSuccess(baseEntity: BaseEntity<MTWelfareDetailEntity>) {
                        welfareDetailResult.postValue(baseEntity)

                    }

                    override fun onFailure(message: String) {
                        // The failure callback gives only text, so it is wrapped with code 201 and
                        // observers tell the outcomes apart by that code.
                        welfareDetailResult.postValue(BaseEntity<MTWelfareDetailEntity>(201,message))
                    }

                })
    }
}
