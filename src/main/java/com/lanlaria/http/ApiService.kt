package com.lanlaria.http

import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.UploadImageEntity

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiService {

    /**
     * Form-encoded POST. A null map should send no fields.
     */
    @FormUrlEncoded
    @POST("/api/real_name_verify")
    fun verifyRealName(@FieldMap param: Map<String, String>?): Observable<BaseEntity<Any>>

    /**
     * Multipart upload. The caller builds the image part, including its field name and media type.
     */
    @Multipart
    @POST("api/upload_img")
    fun uploadImage(@Part image: MultipartBody.Part): Observable<BaseEntity<UploadImageEntity>>

    /**
     * 上传人脸照片（活体检测采集的）
     */
    @Multipart
    @POST("/api/update_face_photo")
    fun uploadFile(@Part file: MultipartBody.Part): Observable<BaseEntity<Any>>
}
