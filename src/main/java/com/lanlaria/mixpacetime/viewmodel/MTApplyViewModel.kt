/*
 * Runs the first application stage, which chains an image upload into a submission. The face image
 * paths are emitted onto an IO thread, where ImageUploader compresses each existing file and
 * uploads the files as one multipart request. ImageUploadCallback then passes the first three
 * returned URLs, with the invite code, real name and type, to qualificationExamineFirst. Every
 * outcome along this path, whether success, an upload failure, a short URL list or a thrown error,
 * ends up in uploadResult.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.elvishew.xlog.XLog
import com.lanlaria.android.lanlaria.base.LanlariaApplication
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.UploadImageEntityVO
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mixpacetime.api.ApiServiceHolder
import com.lanlaria.utils.ImageCompressor
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class MTApplyViewModel : BaseViewModel() {
    val uploadResult = MutableLiveData<BaseEntity<Any>>()

    fun submitApplyWithImages(
        invite_code: String, real_name: String, type: Int, faceList: List<String>
    ) {
        // observeOn(Schedulers.io()) makes accept, and with it file checks and compression, run on
        // an IO thread rather than the caller's thread. In RxJava 2, an exception thrown inside
        // accept is routed to the Throwable consumer, which posts its message.
        Observable.just(faceList)
            .observeOn(Schedulers.io())
            .subscribe(ImageUploader<List<String>>(invite_code, real_name, type),
                Consumer<Throwable> { uploadResult.postValue(BaseEntity(it.message)) })
    }

    /**
     * Carries the form values through the upload step so that ImageUploadCallback can read them
     * later. It is an inner class, which gives it access to the enclosing ViewModel.
     */
    inner class ImageUploader<T>(
        private val inviteCode: String,
        private val realName: String,
        private val type: Int
    ) : Consumer<T> {

        @Suppress("UNCHECKED_CAST")
        override fun accept(t: T) {
            // The cast works because submitApplyWithImages only ever emits a List<String>.
            uploadImages(t as List<String>)
        }

        fun uploadImages(list: List<String>) {
            // Paths whose file does not exist are skipped silently, so fewer parts than paths can
            // be sent. For example, with three paths and one missing file, two parts go out, and a
            // response listing two URLs ends in the short-list failure.
            val parts = ArrayList<MultipartBody.Part>().apply {
                list.forEach { path ->
                    val file = File(path)
                    if (file.exists()) {
                        val compressedFile =
                            ImageCompressor.with(LanlariaApplication.appContext).compress(file)
                        XLog.d("fileSize=${compressedFile.length()}")
                        // Each compressed file is sent under the same form field name, files[], as
                        // a repeated array field.
                        val body = RequestBody.create(MediaType.parse("multipart/form-data"), compressedFile)
                        val part = MultipartBody.Part.createFormData(
                            "files[]", compressedFile.name, body
                        )
                        add(part)
                    }
                }
            }
            // The callback is given the ViewModel, this uploader and the original path list
            // explicitly. It reads inviteCode, realName and type from the uploader when building
            // the submission.
            ApiServiceHolder.getService().uploadImages(parts).compose(RxSchedulers.applySchedulers())
                .subscribe(ImageUploadCallback(this@MTApplyViewModel, this, list))
        }

        /**
         * Handles the upload response and starts the second request only when enough URLs came
         * back.
         */
        inner class ImageUploadCallback(
            private val model: MTApplyViewModel,
            private val uploader: ImageUploader<T>,
            private val list: List<String>
        ) : HttpObserver<BaseEntity<UploadImageEntityVO>>() {
            override fun onSuccess(baseEntity: BaseEntity<UploadImageEntityVO>) {
                // Exactly three URLs, indexes 0 to 2, are read; with fewer uploaded images a
                // failure is posted and no submission is made.
                if (baseEntity.data.list.size < 3) {
                    model.uploadResult.postValue(BaseEntity("Fewer than three images were uploaded"))
                    return
                }
                XLog.d("img1=${baseEntity.data.list[0].url}")
                // The submission starts only after a successful upload. Its own success or failure
                // is also posted to uploadResult, so observers see a single final result per
                // attempt.
                ApiServiceHolder.getService()
                    .qualificationExamineFirst(
                        uploader.inviteCode,
                        uploader.realName,
                        uploader.type,
                        baseEntity.data.list[0].url,
                        baseEntity.data.list[1].url,
                        baseEntity.data.list[2].url
                    )
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                        override fun onSuccess(baseEntity: BaseEntity<Any>) =
                            model.uploadResult.postValue(baseEntity)

                        override fun onFailure(message: String) =
                            model.uploadResult.postValue(BaseEntity(message))
                    })
            }

            override fun onFailure(message: String) =
                model.uploadResult.postValue(BaseEntity(message))
        }
    }
}
