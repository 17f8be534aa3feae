/*
 * Publishes a "find" post, optionally after uploading local images, and reports the outcome
 * through one LiveData. Without images, publishFindPostWithImages calls publishFindPost directly.
 * Otherwise a nested Consumer on the io scheduler compresses each existing file and uploads all of
 * them in one multipart request. It then writes the returned URLs back onto the matching entries
 * and publishes those entries as JSON content. Server replies, upload failures and errors while
 * preparing the upload all reach resultLiveData as BaseEntity values.
 */
package com.lanlaria.circle.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.lanlaria.android.lanlaria.base.LanlariaApplication
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.UploadImageEntityVO
import com.lanlaria.base.entity.circle.PostImg
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.utils.ImageCompressor
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class PublishFindServiceViewModel : BaseViewModel() {
    private val resultLiveData = MutableLiveData<BaseEntity<Any>>()

    fun getResultLiveData(): MutableLiveData<BaseEntity<Any>> {
        return resultLiveData
    }

    /**
     * 发布帖子
     */
    fun publishFindPost(
        title: String?,
        content: String?,
        post_tag: String,
        partnerIds: String?
    ) {
        // 第一个参数使用默认值
        ApiClient.get().add(title = title, content = content, post_tag = post_tag, partnerIds = partnerIds).compose(RxSchedulers.compose()).subscribe(object : HttpObserver<BaseEntity<Any>>() {
            override fun onSuccess(baseEntity: BaseEntity<Any>) {
                resultLiveData.setValue(baseEntity)
            }

            // A failure is wrapped as a BaseEntity built from the message, so observers handle one
            // type for both outcomes.
            override fun onFailure(message: String?) {
                resultLiveData.setValue(BaseEntity<Any>(message))
            }
        })
    }

    /**
     * 上传图片后发布帖子
     */
    fun publishFindPostWithImages(
        title: String?,
        post_tag: String,
        partnerIds: String?,
        faceList: List<PostImg>
    ) {
        // An empty list skips uploading and publishes with null content rather than an empty JSON
        // array.
        if (faceList.isEmpty()) {
            publishFindPost(title, null, post_tag, partnerIds)
            return
        }
        // subscribeOn(Schedulers.io()) makes the uploader's accept run on an io thread, which
        // keeps compression and file reads off the caller's thread.
        Observable.just(faceList).subscribeOn(Schedulers.io()).subscribe(PublishFindImageUploader(this, faceList, title, post_tag, partnerIds))
    }

    /**
     * 图片上传
     */
    private class PublishFindImageUploader(
        private var model: PublishFindServiceViewModel,
        private var faceList: List<PostImg>,
        private var title: String?,
        private var tagId: String,
        private var partnerIds: String?
    ) : Consumer<Any> {

        override fun accept(o: Any) {
            val data = o as List<PostImg>
            uploadImages(data)
        }

        private fun uploadImages(data: List<PostImg>) {
            val parts = ArrayList<MultipartBody.Part>()
            val uploaded = ArrayList<PostImg>()
            // Entries whose local file is missing are left out of both parts and uploaded, so the
            // two lists keep the same length and order. For three entries with only the second
            // file missing, two files are sent and uploaded holds entries one and three.
            try {
                data.forEach {
                    val file = File(it.url)
                    if (file.exists()) {
                        XLog.d(">>upimg>>parts>url=$it")
                        //压缩
                        val oldFile = ImageCompressor.getInstance(LanlariaApplication.appContext).compress(file)
                        XLog.d("fileSize=${oldFile.length()}")
                        val requestFile: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), oldFile)
                        val part: MultipartBody.Part = MultipartBody.Part.createFormData("files[]", oldFile.name, requestFile)
                        parts.add(part)
                        uploaded.add(it)
                    }
                }
                // Publishing starts only from this callback, after the single upload request
                // replies.
                ApiClient.get().uploadMultiImg(parts).compose(RxSchedulers.compose()).subscribe(object : HttpObserver<BaseEntity<UploadImageEntityVO>>() {
                    override fun onSuccess(baseEntity: BaseEntity<UploadImageEntityVO>) {
                        val result = baseEntity.data.list
                        if (result.isNotEmpty()) {
                            for ((index, rb) in result.withIndex()) {
                                // Server URLs are written back by position onto the entries whose
                                // files were actually sent, and a reply longer than that would throw.
                                uploaded[index].url = rb.url
                            }
                            // Content is the uploaded entries serialized as JSON.
                            model.publishFindPost(title, Gson().toJson(uploaded), tagId, partnerIds)
                        }
                    }

                    override fun onFailure(message: String?) {
                        // An upload failure is reported directly and no post is published.
                        model.getResultLiveData().setValue(BaseEntity<Any>(message))
                    }
                })

            } catch (e: Exception) {
                e.printStackTrace()
                // postValue is needed because this catch runs on the io thread that called accept,
                // and LiveData allows setValue only on the main thread.
                model.getResultLiveData().postValue(BaseEntity<Any>("图片已损坏"))
            }
        }
    }
}
