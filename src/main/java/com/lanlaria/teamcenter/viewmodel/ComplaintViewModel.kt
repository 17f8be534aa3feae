package com.lanlaria.teamcenter.viewmodel

import androidx.lifecycle.p

import com.elvishew.xlog.e
import com.lanlaria.base.AppConfig
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.UploadImageEntityVO
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.ApiObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.utils.ImageCompressor

import io.reactivex.b.f
import io.reactivex.f.a_2
import io.reactivex.m

import java.io.File

import okhttp3.aa
import okhttp3.v
import okhttp3.w

class ComplaintViewModel : BaseViewModel() {

    val result = p<BaseEntity<Any>>()

    fun submitComplaint(complaint_id: String?, files: String?) {
        ApiClient.api().postComplaint(complaint_id, files)
                .a(RxSchedulers.io_main())
                .c(object : ApiObserver<BaseEntity<Any>>() {
                    override fun onSuccess(baseEntity: BaseEntity<Any>) {
                        result.a(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        result.a(BaseEntity(message))
                    }
                })
    }

    /**
     * Compresses and uploads the local images first, then submits the complaint with their
     * returned urls; an empty list skips the upload.
     */
    fun submitComplaintWithFaces(complaint_id: String?, faceList: List<String>) {
        if (faceList.isEmpty()) {
            submitComplaint(complaint_id, null)
            return
        }

        // Compression and multipart building run on a background scheduler because they read and
        // rewrite files.
        m.a<List<String>>(faceList)
                .b(a_2.b())
                .b(f<List<String>> { paths ->
                    val parts = mutableListOf<w.b>()
                    for (url in paths) {
                        val file = File(url)
                        // Paths whose file does not exist are silently dropped, so the parts can
                        // be fewer than the faces.
                        if (file.exists()) {
                            e.b(">>upimg>>parts>url=${url}")
                            val oldFile = ImageCompressor.with(AppConfig.context).compress(file)
                            e.b("fileSize=${oldFile.length()}")
                            val requestFile = aa.a(v.b("multipart/form-data"), oldFile)
                            // Every image goes under the same "files[]" field, so the server
                            // receives them as one array.
                            val body = w.b.a("files[]", oldFile.name, requestFile)
                            parts.add(body)
                        }
                    }
                    ApiClient.api().uploadImages(parts)
                            .a(RxSchedulers.io_main())
                            .c(object : ApiObserver<BaseEntity<UploadImageEntityVO>>() {
                                override fun onSuccess(baseEntity: BaseEntity<UploadImageEntityVO>) {
                                    val list = baseEntity.data.list
                                    // When the upload returns no urls, nothing is submitted and
                                    // nothing is posted to result.
                                    if (list.isNotEmpty()) {
                                        // Uploaded image urls are sent as one comma-separated string
                                        var files = ""
                                        // Two urls give "a,b": the comma is added after every
                                        // entry except the last.
                                        list.forEachIndexed { index, entity ->
                                            files += if (index < list.size - 1) {
                                                entity.url + ","
                                            } else {
                                                entity.url
                                            }
                                        }
                                        submitComplaint(complaint_id, files)
                                    }
                                }

                                override fun onFailure(message: String) {
                                    result.a(BaseEntity(message))
                                }
                            })
                })
    }
}
