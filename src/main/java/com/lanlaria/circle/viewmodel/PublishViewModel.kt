/*
 * Publishes a post with a title, a tag and optional images, and exposes the result through a
 * single LiveData. publishPostWithImages either publishes at once with null content or hands the
 * image list to PublishImageUploader on an io thread. That consumer compresses the existing files
 * and uploads them in one multipart request. It copies the returned URLs by position onto the sent
 * entries and calls publishPost with those entries serialized by Gson. Success replies, request
 * failures and local file errors all land in resultLiveData.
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

/**
 * 发布帖子
 */
class PublishViewModel : BaseViewModel() {

    private val resultLiveData= MutableLiveData<BaseEntity<Any>>()

    fun getResultLiveData():MutableLiveData<BaseEntity<Any>>{
        return resultLiveData
    }

    /**
     * 发布帖子
     */
    fun publishPost(
        title: String?,
        content: String?,
        postTag:String?
    ) {
        // Whatever the server returns is passed through as is, and a failure becomes a BaseEntity
        // built from the message.
        ApiClient.get().publishPost(title, content, postTag).compose(RxSchedulers.compose()).subscribe(object : HttpObserver<BaseEntity<Any>>() {
            override fun onSuccess(baseEntity: BaseEntity<Any>) {
                resultLiveData.setValue(baseEntity)
            }

            override fun onFailure(message: String?) {
                resultLiveData.setValue(BaseEntity<Any>(message))
            }
        })
    }

    /**
     * 上传图片后发布帖子
     */
    fun publishPostWithImages(
        title: String?,
        postTag:String?,
        faceList:List<PostImg>
    ) {
        // With no images there is no upload round trip, and content is sent as null.
        if (faceList.isEmpty()){
            publishPost(title,null,postTag)
            return
        }
        // The Observable emits the list once, and subscribeOn moves the uploader's work onto
        // Schedulers.io(), so accept runs on a background thread.
        Observable.just(faceList).subscribeOn(Schedulers.io()).subscribe(PublishImageUploader(this, faceList, title, postTag))
    }

    /**
     * 图片上传
     */
    private class PublishImageUploader(
        private var model: PublishViewModel,
        private var faceList: List<PostImg>,
        private var title: String?,
        private var postTag:String?
    ): Consumer<Any> {

        override fun accept(o: Any) {
            // The emitted value is the same List<PostImg> passed to Observable.just above, so the
            // cast matches it.
            val data=o as List<PostImg>
            uploadImages(data)
        }
        private fun uploadImages(data:List<PostImg>){
            val parts=ArrayList<MultipartBody.Part>()
            val uploaded=ArrayList<PostImg>()
            try {
                data.forEach {
                    // Each url is treated as a local path. Compression runs only for files that
                    // exist, and only those entries are added to uploaded, in the same order as
                    // parts.
                    val file=File(it.url)
                    if (file.exists()){
                        XLog.d(">>upimg>>parts>url=$it")
                        //压缩
                        val oldFile: File = ImageCompressor.getInstance(LanlariaApplication.appContext).compress(file)
                        XLog.d("fileSize=" + oldFile.length())
                        val requestFile: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), oldFile)
                        // All files share the form field "files[]" and carry the compressed file's
                        // name.
                        val part: MultipartBody.Part = MultipartBody.Part.createFormData("files[]", oldFile.name, requestFile)
                        parts.add(part)
                        uploaded.add(it)
                    }
                }
                ApiClient.get().uploadMultiImg(parts).compose(
                    RxSchedulers.compose()).subscribe(object : HttpObserver<BaseEntity<UploadImageEntityVO>>() {
                    override fun onSuccess(baseEntity: BaseEntity<UploadImageEntityVO>) {
                        val result=baseEntity.data.list
                        if (result.isNotEmpty()){
                            for ((index,rb) in result.withIndex()){
                                // Maps reply URLs onto the uploaded entries by index, which assumes the server
                                // returns them in upload order, one per uploaded file.
                                uploaded[index].url=rb.url
                            }
                            // The content is the JSON of the sent entries, with the URLs from the
                            // reply written over their local paths.
                            model.publishPost(title,Gson().toJson(uploaded),postTag)

                        }
                    }
                    override fun onFailure(message: String?) {
                        // No post is published when the upload fails.
                        model.getResultLiveData().setValue(BaseEntity<Any>(message))
                    }
                })

            }catch (e:Exception){
                e.printStackTrace()
                // This runs on the io thread, hence postValue. Any exception while compressing or
                // building parts reports the fixed message before anything is published.
                model.getResultLiveData().postValue(BaseEntity<Any>("图片已损坏"))

            }
        }
    }
}
