package com.lanlaria.http

import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.UploadImageEntity
import com.lanlaria.base.entity.team.TeamHelpEntity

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
     * 团队帮助说明（团队详情的工具“帮助”）
     */
    @POST("/api/team_help")
    fun getTeamHelp(): Observable<BaseEntity<TeamHelpEntity>>
}
