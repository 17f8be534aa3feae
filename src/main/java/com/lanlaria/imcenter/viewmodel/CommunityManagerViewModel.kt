/*
 * Fetches the community contact list through the shared API client on the IO scheduler and
 * publishes the result to communityContacts for observers. Success and failure both end in a
 * postValue, so observers get a BaseEntity in either case, and a failure is wrapped with code 201
 * and the error message.
 */
package com.lanlaria.imcenter.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.imcenter.api.ApiHolder
import com.lanlaria.imcenter.entity.CommunityContactEntity

class CommunityManagerViewModel : BaseViewModel() {
    val communityContacts = MutableLiveData<BaseEntity<CommunityContactEntity>>()

    fun loadCommunityContacts() {
        ApiHolder.getInstance()
                .communityContacts()
                .compose(RxSchedulers.io())
                .subscribe(object : HttpObserver<BaseEntity<CommunityContactEntity>>() {
                    override fun onSuccess(baseEntity: BaseEntity<CommunityContactEntity>) {
                        communityContacts.postValue(baseEntity)
                    }

                    override fun onFailure(message:String) {
                        // postValue may be called from any thread, so it works whichever thread
                        // this callback runs on.
                        communityContacts.postValue(BaseEntity(201,message))
                    }

                })
    }
}
