/*
 * Submits a complaint and can first upload local images, reporting every outcome through the
 * single result LiveData. submitComplaintWithFaces compresses each existing local file off the
 * main thread and uploads them all in one multipart request. It then joins the returned urls into
 * a comma-separated string and hands it to submitComplaint, which sends the complaint. Failures
 * from either request, or exceptions thrown while preparing files, are posted as a BaseEntity
 * holding the message.
 */
package com.lanlaria.teamcenter.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.elvishew.xlog.XLog
import com.lanlaria.android.lanlaria.base.LanlariaApplication
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.UploadImageEntityVO
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.utils.ImageCompressor

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ComplaintViewModel : BaseViewModel() {

    /**
     * Shared by both submit paths: observers get either the server's response or a BaseEntity
     * built from an error message.
     */
    val result = MutableLiveData<BaseEntity<Any>>()

    fun submitComplaint(complaint_id: String?, files: String?) {
        ApiClient.get().postComplaint(complaint_id, files)
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                    override fun onSuccess(baseEntity: BaseEntity<Any>) {
                        result.postValue(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        result.postValue(BaseEntity(message))
                    }
                })
    }

    fun submitComplaintWithFaces(complaint_id: String?, faceList: List<String>) {
        // With no images there is nothing to upload, so the complaint goes straight out with null
        // files.
        if (faceList.isEmpty()) {
            submitComplaint(complaint_id, null)
            return
        }

        // The file checks and compression run on an io scheduler thread; postValue, which may be
        // called from any thread, is used to deliver every result.
        Observable.just<List<String>>(faceList)
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer<List<String>> { paths ->
                    val parts = mutableListOf<MultipartBody.Part>()
                    for (url in paths) {
                        val file = File(url)
                        // Paths with no file behind them are skipped without any message, so the
                        // upload can carry fewer parts than faceList has entries.
                        if (file.exists()) {
                            XLog.d(">>upimg>>parts>url=${url}")
                            val oldFile = ImageCompressor.with(LanlariaApplication.appContext).compress(file)
                            XLog.d("fileSize=${oldFile.length()}")
                            val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), oldFile)
                            // Each part uses the form field name files[] and the compressed file's
                            // name, so all images travel under one array field.
                            val body = MultipartBody.Part.createFormData("files[]", oldFile.name, requestFile)
                            parts.add(body)
                        }
                    }
                    ApiClient.get().uploadMultiImg(parts)
                            .compose(RxSchedulers.ioToMain())
                            .subscribe(object : HttpObserver<BaseEntity<UploadImageEntityVO>>() {
                                override fun onSuccess(baseEntity: BaseEntity<UploadImageEntityVO>) {
                                    val list = baseEntity.data.list
                                    if (list.isNotEmpty()) {
                                        // Uploaded image urls are sent as one comma-separated string
                                        var files = ""
                                        // For urls u1, u2, u3 the first two get a trailing comma
                                        // and the last does not, giving u1,u2,u3; a single url is
                                        // sent with no comma.
                                        list.forEachIndexed { index, entity ->
                                            files += if (index < list.size - 1) {
                                                entity.url + ","
                                            } else {
                                                entity.url
                                            }
                                        }
                                        // The complaint is sent only after the upload succeeds, so
                                        // result reports the complaint response rather than the
                                        // upload response.
                                        submitComplaint(complaint_id, files)
                                    }
                                }

                                override fun onFailure(message: String) {
                                    result.postValue(BaseEntity(message))
                                }
                            })
                }, Consumer<Throwable> { e ->
                    result.postValue(BaseEntity(e.message ?: e.toString()))
                })
    }
}
