/*
 * Declares the app's server API for Retrofit, which builds an implementation of the interface.
 * Each method sends one POST to the path in its annotation. The reply is parsed into a BaseEntity
 * that wraps the payload type, and it arrives through an RxJava Observable. Fields are sent
 * form-encoded, one name per @Field, or as multipart parts for the image, avatar and face uploads.
 * The endpoints cover real-name and code checks, logout, WeChat binding, visitor door
 * authorization, the circle social features, the score mall, team tools and complaints.
 */
package com.lanlaria.http

import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.android.lanlaria.entitys.HomeEntityVo
import com.lanlaria.base.entity.UploadImageEntity
import com.lanlaria.base.entity.VisitorInfoEntityVo
import com.lanlaria.base.entity.AvatorImageEntity
import com.lanlaria.base.entity.UploadImageEntityVO
import com.lanlaria.base.entity.UserEntity
import com.lanlaria.base.entity.circle.AttentionEntityVo
import com.lanlaria.base.entity.circle.BonusEntityVo
import com.lanlaria.base.entity.circle.CircleStatusEntity
import com.lanlaria.base.entity.circle.CircleUserHomeEntity
import com.lanlaria.base.entity.circle.DynamicEntity
import com.lanlaria.base.entity.circle.DynamicEntityVo
import com.lanlaria.base.entity.circle.GroupActivityEntity
import com.lanlaria.base.entity.circle.PostTagEntityVo
import com.lanlaria.base.entity.circle.TopicDetailEntity
import com.lanlaria.base.entity.circle.TopicEntityVo
import com.lanlaria.base.entity.circle.TransferUrlEntity
import com.lanlaria.base.entity.team.TeamHelpEntity
import com.lanlaria.base.entity.team.TeamHeatEntityVO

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
     * Form-encoded POST. An empty map sends no fields (Retrofit refuses a null one).
     */
    @FormUrlEncoded
    @POST("/api/real_name_verify")
    fun verifyRealName(@FieldMap param: Map<String, String>): Observable<BaseEntity<Any>>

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
    // ---- 圈子 (cl/circle) ----

    /** 圈子状态：是否已完善圈子资料、是否被拉黑、提示与活动 */
    @POST("/api/circle_status")
    fun getCircleStatus(): Observable<BaseEntity<CircleStatusEntity?>>

    /** 发现：动态列表，post_sort 1 最新 2 最热 */
    @FormUrlEncoded
    @POST("/api/circle_post_list")
    fun getDynamics(@Field("post_sort") post_sort: Int, @Field("space_id") space_id: String, @Field("page_number") page_number: Int, @Field("page_size") page_size: Int): Observable<BaseEntity<DynamicEntityVo?>>

    /** 圈子里的当前用户资料 */
    @POST("/api/circle_user_info")
    fun getUserInfo(): Observable<BaseEntity<UserEntity>>

    /** 圈子额外信息（未读数等） */
    @POST("/api/circle_extra")
    fun getExtra(): Observable<BaseEntity<Any?>>

    /** 我的动态（分页） */
    @FormUrlEncoded
    @POST("/api/circle_my_post_list")
    fun getDynamicList(@Field("page_number") page_number: Int): Observable<BaseEntity<DynamicEntityVo?>>

    /** 删除一条评论，返回删除后的动态（列表里用它替换原来那条） */
    @FormUrlEncoded
    @POST("/api/circle_comment_delete")
    fun getDynamicDetail(@Field("comment_id") comment_id: Int): Observable<BaseEntity<DynamicEntity?>>

    /** 评论动态，回复时 to_member_id 为被回复人 */
    @FormUrlEncoded
    @POST("/api/circle_post_comment")
    fun addComment(@Field("post_id") post_id: Int, @Field("to_member_id") to_member_id: String, @Field("content") content: String): Observable<BaseEntity<DynamicEntity?>>

    /** 删除自己的动态 */
    @FormUrlEncoded
    @POST("/api/circle_post_delete")
    fun deleteComment(@Field("post_id") post_id: Int): Observable<BaseEntity<Any?>>

    /** 发布动态：content 为图片列表的 JSON，post_tag 为话题 id，逗号分隔 */
    @FormUrlEncoded
    @POST("/api/circle_post_publish")
    fun publishPost(@Field("title") title: String?, @Field("content") content: String?, @Field("post_tag") post_tag: String?): Observable<BaseEntity<Any>>

    /** 发布找服务 */
    @FormUrlEncoded
    @POST("/api/circle_service_publish")
    fun add(@Field("title") title: String?, @Field("content") content: String?, @Field("post_tag") post_tag: String, @Field("expect_date") partnerIds: String?): Observable<BaseEntity<Any>>

    /** 找服务的类型标签 */
    @POST("/api/circle_post_tags")
    fun getPostTags(): Observable<BaseEntity<PostTagEntityVo>>

    /** 多图上传（files[]） */
    @Multipart
    @POST("/api/upload_multi_img")
    fun uploadMultiImg(@Part parts: List<MultipartBody.Part>): Observable<BaseEntity<UploadImageEntityVO>>

    /** 上传头像（file） */
    @Multipart
    @POST("/api/update_member_portrait")
    fun uploadAvatar(@Part file: MultipartBody.Part): Observable<BaseEntity<AvatorImageEntity>>

    /** 转载：解析链接的标题与图标 */
    @FormUrlEncoded
    @POST("/api/circle_transfer_url")
    fun transferUrl(@Field("url") url: String): Observable<BaseEntity<TransferUrlEntity?>>

    /** 转载：发布链接 */
    @FormUrlEncoded
    @POST("/api/circle_transfer_publish")
    fun postArticle(@Field("content") content: String, @Field("jump_url") jump_url: String, @Field("post_subtitle") post_subtitle: String, @Field("post_icon_url") post_icon_url: String): Observable<BaseEntity<Any?>>

    /** 话题列表（搜索） */
    @FormUrlEncoded
    @POST("/api/circle_topic_list")
    fun getTopicList(@Field("keywords") keywords: String?, @Field("page_number") page_number: Int): Observable<BaseEntity<TopicEntityVo>>

    /** 我关注的话题 */
    @FormUrlEncoded
    @POST("/api/circle_my_topic_list")
    fun getTopics(@Field("page_number") page_number: Int): Observable<BaseEntity<TopicEntityVo>>

    /** 话题详情与其下动态 */
    @FormUrlEncoded
    @POST("/api/circle_topic_detail")
    fun getTopicDetail(@Field("topic_id") topic_id: Int, @Field("page_number") page_number: Int): Observable<BaseEntity<TopicDetailEntity>>

    /** 关注 / 取消关注话题：action_type 1 关注 0 取消 */
    @FormUrlEncoded
    @POST("/api/circle_topic_action")
    fun topicAction(@Field("topic_id") topic_id: Int, @Field("action_type") action_type: Int): Observable<BaseEntity<Any>>

    /** 个人主页 */
    @FormUrlEncoded
    @POST("/api/circle_user_home")
    fun getUserHome(@Field("other_member_id") other_member_id: String): Observable<BaseEntity<CircleUserHomeEntity>>

    /** 关注 / 取消关注用户：working 1 关注 0 取消 */
    @FormUrlEncoded
    @POST("/api/circle_follow")
    fun follow(@Field("member_id") member_id: String, @Field("working") working: Int): Observable<BaseEntity<Any>>

    /** 领取个人主页任务的奖励 */
    @FormUrlEncoded
    @POST("/api/circle_receive_task")
    fun receiveTask(@Field("task_type") task_type: Int): Observable<BaseEntity<Any>>

    /** 工作状态 */
    @FormUrlEncoded
    @POST("/api/circle_change_state")
    fun changeState(@Field("status") status: Int): Observable<BaseEntity<Any>>

    /** 关注列表：0 关注我的，1 我关注的（分页） */
    @FormUrlEncoded
    @POST("/api/circle_attention_list")
    fun attentionList(@Field("type") type: Int, @Field("page_number") page_number: Int): Observable<BaseEntity<AttentionEntityVo?>>

    /** 关注我的列表里回关一位成员，返回新的“关注我的”列表 */
    @FormUrlEncoded
    @POST("/api/circle_attention_add")
    fun attention(@Field("member_id") member_id: Int): Observable<BaseEntity<AttentionEntityVo?>>

    /** 取消关注一位成员，返回新的“我关注的”列表 */
    @FormUrlEncoded
    @POST("/api/circle_attention_cancel")
    fun cancelAttention(@Field("member_id") member_id: Int): Observable<BaseEntity<AttentionEntityVo?>>

    /** 圈子资料（欢迎页），只发送非空字段 */
    @FormUrlEncoded
    @POST("/api/circle_update_profile")
    fun updateProfile(@Field("nickname") nickName: String? = null, @Field("hometown") city: String? = null, @Field("school") school: String? = null, @Field("member_job") position: String? = null, @Field("presentation") presentation: String? = null, @Field("user_img_list") signature: String? = null): Observable<BaseEntity<Any>>

    /** 编辑圈子资料，只发送非空字段 */
    @FormUrlEncoded
    @POST("/api/circle_update_profile")
    fun updateUserInfo(@Field("nickname") nickname: String?, @Field("email") email: String?, @Field("person_sign") person_sign: String?, @Field("gender") gender: Int?, @Field("personality") personality: String?, @Field("personality_custom") personality_custom: String?, @Field("status") status: Int?, @Field("member_job") member_job: String?, @Field("user_img_list") user_img_list: String?, @Field("hometown") hometown: String?, @Field("school") school: String?, @Field("presentation") presentation: String?): Observable<BaseEntity<Any>>

    /** 组团活动与其团队 */
    @FormUrlEncoded
    @POST("/api/circle_group_activity")
    fun getGroupActivity(@Field("activity_id") activity_id: String, @Field("filter") filter: String, @Field("page_number") page_number: Int): Observable<BaseEntity<GroupActivityEntity>>

    /** 组团：建团 */
    @FormUrlEncoded
    @POST("/api/circle_form_team")
    fun redeemCoupon(@Field("activity_id") activity_id: String, @Field("team_name") team_name: String, @Field("code") code: String): Observable<BaseEntity<Any>>

    /** 组团：加入团队 */
    @FormUrlEncoded
    @POST("/api/circle_join_team")
    fun useCoupon(@Field("activity_id") activity_id: String, @Field("activity_team_id") activity_team_id: String, @Field("code") code: String): Observable<BaseEntity<Any>>

    /** 领取成团奖励：所在队伍满员后，活动的优惠券发到自己的券包 */
    @FormUrlEncoded
    @POST("/api/circle_team_bonus")
    fun getBonus(@Field("activity_id") activity_id: String): Observable<BaseEntity<BonusEntityVo>>

    /**
     * 积分商城商品列表
     */
    @FormUrlEncoded
    @POST("/api/score_goods_list")
    fun getScoreGoodList(@Field("page") page: Int): Observable<BaseEntity<com.lanlaria.base.entity.ScoreGoodPageEntity>>

    /**
     * 积分商城商品详情（含当前积分）
     */
    @FormUrlEncoded
    @POST("/api/score_goods_detail")
    fun getScoreGoodDetail(@Field("goods_id") id: String): Observable<BaseEntity<com.lanlaria.base.entity.ScoreGoodDetailEntityVo>>

    /**
     * 积分兑换商品
     */
    @FormUrlEncoded
    @POST("/api/score_goods_exchange")
    fun exchangeScoreGood(@Field("goods_id") goodsId: String): Observable<BaseEntity<Any>>

    /**
     * 团队帮助说明（团队详情的工具“帮助”）
     */
    @POST("/api/team_help")
    fun getTeamHelp(): Observable<BaseEntity<TeamHelpEntity>>

    /**
     * 团队体温信息（团队详情的工具“体温”）
     */
    @FormUrlEncoded
    @POST("/api/team_heat_list")
    fun getTeamHeat(@Field("team_id") teamId: String, @Field("page") page: Int): Observable<BaseEntity<TeamHeatEntityVO>>

    /**
     * 投诉反馈：文字与图片地址（逗号分隔）
     */
    @FormUrlEncoded
    @POST("/api/complaint_submit")
    fun postComplaint(@Field("content") content: String?, @Field("files") files: String?): Observable<BaseEntity<Any>>

    /**
     * 编辑团队的产品服务：图文条目的 JSON
     */
    @FormUrlEncoded
    @POST("/api/team_service_update")
    fun updateTeamService(@Field("team_id") teamId: String, @Field("content") content: String): Observable<BaseEntity<com.lanlaria.base.entity.team.FriendTeamEntity>>
}
