package com.lanlaria.http

import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.android.lanlaria.entitys.HomeEntityVo
import com.lanlaria.base.entity.UploadImageEntity
import com.lanlaria.base.entity.VisitorInfoEntityVo

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Field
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
     * 校验发到当前账号手机上的验证码（设置页）
     */
    @FormUrlEncoded
    @POST("/api/check_code")
    fun checkCode(@Field("code") code: String): Observable<BaseEntity<Any>>

    /**
     * 退出登录：服务端注销当前 token
     */
    @POST("/api/logout")
    fun logout(): Observable<BaseEntity<Any>>

    /**
     * 绑定微信（与个人资料页 HttpClient2 的 /wechat_bind_user_center 同一接口）
     */
    @FormUrlEncoded
    @POST("/api/wechat_bind_user_center")
    fun bindWeChat(@Field("code") code: String): Observable<BaseEntity<Any>>

    /**
     * 解绑微信（与个人资料页的 /wechat_un_bind 同一接口）
     */
    @POST("/api/wechat_un_bind")
    fun unbindWeChat(): Observable<BaseEntity<Any>>

    /**
     * 上传人脸照片（活体检测采集的）
     */
    @Multipart
    @POST("/api/update_face_photo")
    fun uploadFile(@Part file: MultipartBody.Part): Observable<BaseEntity<Any>>

    /**
     * 访客信息：来访人、来访时间与可授权的门（access_list，is_auth 为已授权）
     */
    @FormUrlEncoded
    @POST("/api/visitor_info")
    fun getVisitorInfo(@Field("id") id: String): Observable<BaseEntity<VisitorInfoEntityVo>>

    /**
     * 访客门禁授权：access_list 为门的 JSON 数组（各带 is_auth），type 0 通知访客、1 不通知
     */
    @FormUrlEncoded
    @POST("/api/visitor_auth_locks")
    fun authVisitorLocks(@Field("id") id: String, @Field("access_list") access_list: String, @Field("type") type: Int): Observable<BaseEntity<Any>>

    /**
     * 更多应用
     */
    @POST("/api/more_apps")
    fun getMoreApps(): Observable<BaseEntity<HomeEntityVo>>
}
