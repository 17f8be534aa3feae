/*
 * Backs two independent network calls, each with its own LiveData. fetchApplyStatus reads the
 * current examine information into applyResult. submitApply sends the second-stage qualification
 * answers and reports into submitResult. The two calls share no state and may be called in any
 * order. On failure, each call posts a BaseEntity made only from the error message.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mixpacetime.api.ApiServiceHolder
import com.lanlaria.mixpacetime.entity.MTApplyEntity

class MTApply2ViewModel : BaseViewModel() {
    val applyResult = MutableLiveData<BaseEntity<MTApplyEntity>>()
    val submitResult = MutableLiveData<BaseEntity<Any>>()

    fun fetchApplyStatus() {
        ApiServiceHolder.getService().getExamineSelectInfo().compose(RxSchedulers.applySchedulers())
            .subscribe(object : HttpObserver<BaseEntity<MTApplyEntity>>() {
                override fun onSuccess(baseEntity: BaseEntity<MTApplyEntity>) =
                    applyResult.postValue(baseEntity)

                // Uses the message-only BaseEntity constructor, so observers of this LiveData
                // receive no 201 code on failure.
                override fun onFailure(message: String) =
                    applyResult.postValue(BaseEntity(message))
            })
    }

    fun submitApply(
        company_name: String,
        position: String,
        school: String,
        income_range: String,
        skills: String,
        skills_custom: String,
        interests: String,
        interests_custom: String,
        introduce: String,
        future_expect: String,
        join_reason: String
    ) {
        // All eleven arguments are Strings passed by position. Swapping two of them still
        // compiles, so the order here must follow the parameter order of
        // qualificationExamineSecond.
        ApiServiceHolder.getService()
            .qualificationExamineSecond(
                company_name, position, school, income_range, skills,
                skills_custom, interests, interests_custom, introduce, future_expect, join_reason
            )
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                override fun onSuccess(baseEntity: BaseEntity<Any>) =
                    submitResult.postValue(baseEntity)

                override fun onFailure(message: String) =
                    submitResult.postValue(BaseEntity(message))
            })
    }
}
