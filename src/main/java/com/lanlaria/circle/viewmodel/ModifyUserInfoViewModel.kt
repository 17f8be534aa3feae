/*
 * Sends profile changes one field at a time. Each method calls updateUserInfo with one of its
 * twelve positional arguments set and the rest null. It then publishes the response, or a
 * BaseEntity wrapping the failure message, to its own MutableLiveData. The argument's position
 * alone decides which field the request carries, so moving a value to another slot changes the
 * request. The callbacks use setValue and depend on ioToMain delivering them on the main thread.
 */
package com.lanlaria.circle.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers

class ModifyUserInfoViewModel : BaseViewModel() {

    val nicknameResult = MutableLiveData<BaseEntity<Any>>()
    val emailResult = MutableLiveData<BaseEntity<Any>>()
    val verifyResult = MutableLiveData<BaseEntity<Any>>()
    val signResult = MutableLiveData<BaseEntity<Any>>()
    val aboutResult = MutableLiveData<BaseEntity<Any>>()
    val mobileResult = MutableLiveData<BaseEntity<Any>>()
    val bindResult = MutableLiveData<BaseEntity<Any>>()

    /**
     * nickname fills the first slot.
     */
    fun updateNickname(nickname: String) {
        ApiClient.getInstance().updateUserInfo(nickname, null, null, null, null, null, null, null, null, null, null, null)
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                    override fun onSuccess(baseEntity: BaseEntity<Any>) {
                        nicknameResult.value = baseEntity
                    }

                    override fun onFailure(message: String?) {
                        nicknameResult.value = BaseEntity(message)
                    }

                })
    }

    /**
     * The email goes in the eleventh slot, and the response goes to bindResult.
     */
    fun bindEmail(email: String) {
        ApiClient.getInstance().updateUserInfo(null, null, null, null, null, null, null, null, null, null, email, null)
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                    override fun onSuccess(baseEntity: BaseEntity<Any>) {
                        bindResult.value = baseEntity
                    }

                    override fun onFailure(message: String?) {
                        bindResult.value = BaseEntity(message)
                    }

                })
    }

    /**
     * The same kind of email string goes in the tenth slot here, and the outcome goes to
     * verifyResult. This keeps it separate from bindEmail and updateEmail.
     */
    fun sendVerifyCode(email: String) {
        ApiClient.getInstance().updateUserInfo(null, null, null, null, null, null, null, null, null, email, null, null)
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                    override fun onSuccess(baseEntity: BaseEntity<Any>) {
                        verifyResult.value = baseEntity
                    }

                    override fun onFailure(message: String?) {
                        verifyResult.value = BaseEntity(message)
                    }

                })
    }

    /**
     * The argument, named email, is placed in the eighth slot, and the result goes to
     * mobileResult.
     */
    fun sendMobileCode(email: String) {
        ApiClient.getInstance().updateUserInfo(null, null, null, null, null, null, null, email, null, null, null, null)
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                    override fun onSuccess(baseEntity: BaseEntity<Any>) {
                        mobileResult.value = baseEntity
                    }

                    override fun onFailure(message: String?) {
                        mobileResult.value = BaseEntity(message)
                    }

                })
    }

    /**
     * Here the email fills the second slot, unlike bindEmail (eleventh) and sendVerifyCode
     * (tenth).
     */
    fun updateEmail(email: String) {
        ApiClient.getInstance().updateUserInfo(null, email, null, null, null, null, null, null, null, null, null, null)
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                    override fun onSuccess(baseEntity: BaseEntity<Any>) {
                        emailResult.value = baseEntity
                    }

                    override fun onFailure(message: String?) {
                        emailResult.value = BaseEntity(message)
                    }

                })
    }

    /**
     * sign fills the third slot.
     */
    fun updateSign(sign: String) {
        ApiClient.getInstance().updateUserInfo(null, null, sign, null, null, null, null, null, null, null, null, null)
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                    override fun onSuccess(baseEntity: BaseEntity<Any>) {
                        signResult.value = baseEntity
                    }

                    override fun onFailure(message: String?) {
                        signResult.value = BaseEntity(message)
                    }

                })
    }

    /**
     * about fills the twelfth and last slot.
     */
    fun updateAbout(about: String) {
        ApiClient.getInstance().updateUserInfo(null, null, null, null, null, null, null, null, null, null, null, about)
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                    override fun onSuccess(baseEntity: BaseEntity<Any>) {
                        aboutResult.value = baseEntity
                    }

                    override fun onFailure(message: String?) {
                        aboutResult.value = BaseEntity(message)
                    }

                })
    }
}
