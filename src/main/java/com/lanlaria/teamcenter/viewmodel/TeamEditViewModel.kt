/*
 * Loads a team for editing, saves the edited fields, and compresses and uploads a logo image. Each
 * action posts its own LiveData, so the screen must observe each result separately. loadTeam and
 * saveTeam send one request each. uploadImage first compresses on an io thread, then starts the
 * upload from inside that work, so an upload result and a compression error arrive on the same
 * uploadImageResult. Every failure path posts a BaseEntity built from code 201 and a message
 * rather than posting nothing.
 */
package com.lanlaria.teamcenter.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.elvishew.xlog.XLog
import com.lanlaria.android.lanlaria.base.LanlariaApplication
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.teamcenter.api.TeamPaymentApi
import com.lanlaria.teamcenter.entity.FriendTeamEntity
import com.lanlaria.teamcenter.entity.IndustriesEntity
import com.lanlaria.teamcenter.entity.UploadImageEntity
import com.lanlaria.utils.ImageCompressor
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * 保存编辑军团信息的ViewModel
 */
class TeamEditViewModel : BaseViewModel() {

    /**
     * Holds the loaded team. It is kept apart from teamSaveResult so a save response is never
     * mistaken for the initial load.
     */
    val teamResult = MutableLiveData<BaseEntity<FriendTeamEntity>>()
    val uploadImageResult = MutableLiveData<BaseEntity<UploadImageEntity>>()
    val teamSaveResult = MutableLiveData<BaseEntity<FriendTeamEntity>>()
    val industriesResult = MutableLiveData<IndustriesEntity>()

    /**
     * 加载军团信息
     */
    fun loadTeam(teamId: String?) {
        TeamPaymentApi.getPayApi().getTeamInfo(teamId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<FriendTeamEntity>>() {
                    override fun onSuccess(baseEntity: BaseEntity<FriendTeamEntity>) {
                        teamResult.postValue(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        teamResult.postValue(BaseEntity(201, message))
                    }
                })
    }

    /**
     * All fields are nullable and are forwarded to the API as is. The saved team the server
     * returns is posted to teamSaveResult, not to teamResult.
     */
    fun saveTeam(teamId: String?, name: String?, logo: String?, industryId: Int?, intro: String?, region: String?) {
        TeamPaymentApi.getPayApi().saveTeam(teamId, name, logo, industryId, intro, region)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<FriendTeamEntity>>() {
                    override fun onSuccess(baseEntity: BaseEntity<FriendTeamEntity>) {
                        teamSaveResult.postValue(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        teamSaveResult.postValue(BaseEntity(201, message))
                    }
                })
    }

    /**
     * 压缩并上传图片
     */
    fun uploadImage(imgFile: File) {
        // When the file is missing, nothing is posted at all, so an observer waiting on
        // uploadImageResult gets no callback.
        if (imgFile.exists()) {
            // With subscribeOn(io), both the compression and the request building below run off
            // the calling thread.
            Observable.just(imgFile)
                    .subscribeOn(Schedulers.io())
                    .map {
                        val file = ImageCompressor.with(LanlariaApplication.appContext).compress(it)
                        // Logs the size after compression in whole KB using integer division, so a
                        // 1500-byte file logs fileSize=1.
                        XLog.d("fileSize=" + file.length() / 1024)
                        val fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                        // The form field is named "file" and carries the compressed file's name,
                        // which may differ from imgFile's name.
                        val part = MultipartBody.Part.createFormData("file", file.name, fileBody)
                        // The upload is subscribed to inside map as a side effect; the map value
                        // is thrown away by the subscribe below, which only posts errors.
                        TeamPaymentApi.getPayApi().uploadImage(part)
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(object : HttpObserver<BaseEntity<UploadImageEntity>>() {
                                    override fun onSuccess(baseEntity: BaseEntity<UploadImageEntity>) {
                                        uploadImageResult.postValue(baseEntity)
                                    }

                                    override fun onFailure(message: String) {
                                        uploadImageResult.postValue(BaseEntity(201, message))
                                    }
                                })
                    }
                    .subscribe({}, {
                        // Reached when compression or request building throws. When the throwable
                        // has no message, its toString is used so the posted text is never null.
                        uploadImageResult.postValue(BaseEntity(201, it.message ?: it.toString()))
                    })
        }
    }
}
