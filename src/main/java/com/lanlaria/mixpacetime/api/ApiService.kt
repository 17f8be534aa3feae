/*
 * Declares the member and activity HTTP calls as one Retrofit interface: every method is a POST,
 * and its reply is parsed into BaseEntity wrapping a feature entity class. Methods that take
 * arguments send them as URL-encoded form fields. Methods without arguments post with no form
 * body. uploadImages alone sends multipart parts. Four pairs of methods share a path and field set
 * under different names, so a server change to one of those paths affects both methods of the
 * pair. List endpoints take a page number, and only activityTicketList also sends a page size.
 */
package com.lanlaria.mixpacetime.api

import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.NewsEntity
import com.lanlaria.base.entity.UploadImageEntityVO
import com.lanlaria.mixpacetime.entity.MTActivityTicketEntityVO
import com.lanlaria.mixpacetime.entity.MTApplyEntity
import com.lanlaria.mixpacetime.entity.MTCourseOrderEntity
import com.lanlaria.mixpacetime.entity.MTCreateOrderEntity
import com.lanlaria.mixpacetime.entity.MTGalleryImageEntityVO
import com.lanlaria.mixpacetime.entity.MTInviteCodeEntity
import com.lanlaria.mixpacetime.entity.MTMemberInfoEntity
import com.lanlaria.mixpacetime.entity.MTMemberUserInfoEntity
import com.lanlaria.mixpacetime.entity.MTMemberUserPrivilegeEntity
import com.lanlaria.mixpacetime.entity.MTNewsEntityVo
import com.lanlaria.mixpacetime.entity.MTOrderListEntity
import com.lanlaria.mixpacetime.entity.MTOrderListEntityVo
import com.lanlaria.mixpacetime.entity.MTPayItemEntityVO
import com.lanlaria.mixpacetime.entity.MTRuleEntityy
import com.lanlaria.mixpacetime.entity.MTSelectTicketEntity
import com.lanlaria.mixpacetime.entity.MTSpaceDetailEntity
import com.lanlaria.mixpacetime.entity.MTSpaceEntityVo
import com.lanlaria.mixpacetime.entity.MTSubmitTicketEntity
import com.lanlaria.mixpacetime.entity.MTUserEntityVo
import com.lanlaria.mixpacetime.entity.MTUserHomeEntity
import com.lanlaria.mixpacetime.entity.MTWelfareDetailEntity
import com.lanlaria.mixpacetime.entity.MTWelfareEntityVo
import com.lanlaria.mixpacetime.entity.SelectGoods

import io.reactivex.Observable
import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit endpoints for the membership, activity and invite features; each call returns a lazy
 * Observable, so no request is sent until it is subscribed.
 */
interface ApiService {

    @FormUrlEncoded
    @POST("/api/kt_member_create_order")
    fun createMemberOrder(
            @Field("goods_type") goodsType: Int
    ): Observable<BaseEntity<MTCreateOrderEntity>>

    /**
     * Pages through member orders. page is the only field, so where numbering starts is left to
     * the server.
     */
    @FormUrlEncoded
    @POST("/api/kt_member_order_list")
    fun memberOrderList(
            @Field("page") page: Int
    ): Observable<BaseEntity<MTOrderListEntityVo>>

    @POST("/api/kt_member_user_privilege")
    fun getMemberPrivilege(
    ): Observable<BaseEntity<MTMemberUserPrivilegeEntity>>

    /**
     * The Int id is sent as the id field, and the reply is parsed as MTWelfareDetailEntity.
     */
    @FormUrlEncoded
    @POST("/api/kt_member_user_welfare_privilege_detail")
    fun welfarePrivilegeDetail(
            @Field("id") id: Int
    ): Observable<BaseEntity<MTWelfareDetailEntity>>

    /**
     * Takes the activity id as a String, and its reply reuses NewsEntity, the same type
     * getActivityDetail returns.
     */
    @FormUrlEncoded
    @POST("/api/kt_member_user_activity_privilege_detail")
    fun userActivityPrivilegeDetail(
            @Field("activity_id") activityId: String
    ): Observable<BaseEntity<NewsEntity>>

    /**
     * Fetches one order by order_code. The reply is a single MTOrderListEntity rather than the
     * paged MTOrderListEntityVo from memberOrderList.
     */
    @FormUrlEncoded
    @POST("/api/kt_member_order_detail")
    fun memberOrderDetail(
            @Field("order_code") orderCode: String
    ): Observable<BaseEntity<MTOrderListEntity>>

    @FormUrlEncoded
    @POST("/api/pay_activity_order")
    fun payActivityOrder(
            @Field("goods_id") goodsId: String,
            @Field("order_code") orderCode: String,
            @Field("pay_way") payWay: Int,
            @Field("account_id") accountId: String,
            @Field("coupon_id") couponId: String?
    ): Observable<BaseEntity<Any>>

    /**
     * Same path and field as deleteCourseOrder, and both parse the reply as MTCourseOrderEntity.
     */
    @FormUrlEncoded
    @POST("/api/activity_cancel_order")
    fun cancelActivityOrder(
            @Field("order_code") orderCode: String
    ): Observable<BaseEntity<MTCourseOrderEntity>>

    /**
     * Same path and field as getCourseOrderDetail, with the same reply type.
     */
    @FormUrlEncoded
    @POST("/api/activity_order_detail")
    fun activityOrderDetail(
            @Field("order_code") orderCode: String
    ): Observable<BaseEntity<MTCourseOrderEntity>>
    /**
     * Looks up the gallery images of one activity by activity_id, returned as
     * MTGalleryImageEntityVO.
     */
    @FormUrlEncoded
    @POST("/api/activity_picture_detail")
    fun activityPictureDetail(
            @Field("activity_id") activityId: String
    ): Observable<BaseEntity<MTGalleryImageEntityVO>>

    /**
     * goodsId is an Int here but a String in payActivityOrder, and both end up as text in the form
     * body. A null couponId drops the coupon_id field.
     */
    @FormUrlEncoded
    @POST("/api/activity_select_goods")
    fun selectGoods(
            @Field("goods_id") goodsId: Int,
            @Field("order_code") orderCode: String,
            @Field("account_id") accountId: String,
            @Field("coupon_id") couponId: String?
    ): Observable<BaseEntity<SelectGoods>>

    /**
     * Same path and field as getTicket, and both return MTSelectTicketEntity.
     */
    @FormUrlEncoded
    @POST("/api/activity_goods_list")
    fun activityGoodsList(
            @Field("activity_id") activityId: String
    ): Observable<BaseEntity<MTSelectTicketEntity>>

    /**
     * pageSize defaults to 10 through Kotlin's default argument, so a caller that passes only page
     * still sends page_size=10. The reply's MTActivityTicketEntityVO carries a has_more value next
     * to the list.
     */
    @FormUrlEncoded
    @POST("/api/activity_ticket_list")
    fun activityTicketList(
            @Field("page") page: Int,
            @Field("page_size") pageSize: Int = 10
    ): Observable<BaseEntity<MTActivityTicketEntityVO>>

    /**
     * Posts with no fields and no form encoding, and the reply is parsed as MTPayItemEntityVO.
     */
    @POST("/api/kt_member_goods_list")
    fun memberGoodsList(

    ): Observable<BaseEntity<MTPayItemEntityVO>>

    //超级邀请码
    @POST("/api/kt_member_super_invite")
    fun superInvite(
    ): Observable<BaseEntity<MTInviteCodeEntity>>

    /**
     * Pages through member activities, and the items come back in MTNewsEntityVo.
     */
    @FormUrlEncoded
    @POST("/api/kt_member_activity_list")
    fun memberActivityList(
            @Field("page") page: Int
    ): Observable<BaseEntity<MTNewsEntityVo>>

    /**
     * Takes no fields. The reply's MTApplyEntity holds lists of MTText for skills, interests,
     * position, income and personality.
     */
    @POST("/api/kt_member_get_examine_select_info")
    fun getExamineSelectInfo(): Observable<BaseEntity<MTApplyEntity>>

    /**
     * Takes no fields, and the reply is parsed as MTMemberUserInfoEntity.
     */
    @POST("/api/kt_member_user_info")
    fun getMemberUserInfo(): Observable<BaseEntity<MTMemberUserInfoEntity>>

    //邀请码使用记录
    @FormUrlEncoded
    @POST("/api/kt_member_other_member_invite_list")
    fun otherMemberInviteList(@Field("page") page: Int, @Field("other_member_id") otherMemberId: String): Observable<BaseEntity<MTUserEntityVo>>

    /**
     * The Kotlin parameter inviteId fills the invite_code field. sex is sent as decimal text, and
     * the three portrait strings go as three separate fields.
     */
    @FormUrlEncoded
    @POST("/api/kt_member_qualification_examine_first")
    fun qualificationExamineFirst(
            @Field("invite_code") inviteId: String,
            @Field("real_name") realName: String,
            @Field("sex") sex: Int,
            @Field("portrait") portrait: String,//头像
            @Field("portrait_1") portrait1: String,// 头像1
            @Field("portrait_2") portrait2: String// 头像2
    ): Observable<BaseEntity<Any>>

    /**
     * Every field is a non-null String, so callers pass empty strings for items left blank.
     * Retrofit then sends the key with an empty value instead of omitting it.
     */
    @FormUrlEncoded
    @POST("/api/kt_member_qualification_examine_second")
    fun qualificationExamineSecond(
            @Field("company_name") companyName: String,
            @Field("position") position: String,
            @Field("school") school: String,
            @Field("income_range") incomeRange: String,
            @Field("skills") skills: String,
            @Field("skills_custom") skillsCustom: String,
            @Field("interests") interests: String,
            @Field("interests_custom") interestsCustom: String,
            @Field("introduce") introduce: String,
            @Field("future_expect") futureExpect: String,
            @Field("join_reason") joinReason: String
    ): Observable<BaseEntity<Any>>


    /**
     * portraitList travels as one String field, so a caller holding several portraits must join
     * them into a single value before this call.
     */
    @FormUrlEncoded
    @POST("/api/kt_member_update_know_time_info")
    fun updateKnowTimeInfo(
            @Field("portrait") portrait: String,//头像
            @Field("portrait_list") portraitList: String,
            @Field("real_name") realName: String,
            @Field("sex") sex: Int,
            @Field("position") position: String,
            @Field("company_name") companyName: String,
            @Field("school") school: String,
            @Field("skills") skills: String,
            @Field("skills_custom") skillsCustom: String,//自定义技能
            @Field("interests") interests: String,
            @Field("interests_custom") interestsCustom: String,//自定义兴趣
            @Field("introduce") introduce: String
    ): Observable<BaseEntity<Any>>


    /**
     * Same path and fields as submitTicket, and all six values are required Strings.
     */
    @FormUrlEncoded
    @POST("/api/activity_submit_register_ticket")
    fun submitRegisterTicket(
            @Field("activity_id") activityId: String,
            @Field("name") name: String,
            @Field("tel") tel: String,
            @Field("company") company: String,
            @Field("position") position: String,
            @Field("remark") remark: String
    ): Observable<BaseEntity<MTSubmitTicketEntity>>


    /**
     * Pages through users parsed as MTUserEntityVo, the same type otherMemberInviteList returns.
     */
    @FormUrlEncoded
    @POST("/api/kt_member_know_time_list")
    fun knowTimeList(@Field("page") page: Int): Observable<BaseEntity<MTUserEntityVo>>

    /**
     * The Int id is sent as the id field, and the reply is parsed as MTSpaceDetailEntity.
     */
    @FormUrlEncoded
    @POST("/api/kt_member_user_space_privilege_detail")
    fun spacePrivilegeDetail(@Field("id") id: Int): Observable<BaseEntity<MTSpaceDetailEntity>>

    /**
     * Paged list of space privileges, parsed as MTSpaceEntityVo.
     */
    @FormUrlEncoded
    @POST("/api/kt_member_user_space_privilege_list")
    fun spacePrivilegeList(@Field("page") page: Int): Observable<BaseEntity<MTSpaceEntityVo>>


    /**
     * Paged list of welfare privileges, parsed as MTWelfareEntityVo.
     */
    @FormUrlEncoded
    @POST("/api/kt_member_user_welfare_privilege_list")
    fun welfarePrivilegeList(@Field("page") page: Int): Observable<BaseEntity<MTWelfareEntityVo>>


    /**
     * other_member_id is passed as a String here, as it is in otherMemberInviteList.
     */
    @FormUrlEncoded
    @POST("/api/kt_member_other_member_index")
    fun otherMemberIndex(@Field("other_member_id") otherMemberId: String): Observable<BaseEntity<MTUserHomeEntity>>

    /**
     * Takes no fields, and the reply is parsed as MTRuleEntityy.
     */
    @POST("/api/kt_member_user_privilege_rule")
    fun privilegeRule(): Observable<BaseEntity<MTRuleEntityy>>

    /**
     * Takes no fields, and the reply is parsed as MTMemberInfoEntity.
     */
    @POST("/api/kt_member_know_time_info")
    fun getKnowTimeInfo(): Observable<BaseEntity<MTMemberInfoEntity>>

    @Multipart
    @POST("api/upload_img_multi")
    fun uploadImages(@Part files: ArrayList<MultipartBody.Part>): Observable<BaseEntity<UploadImageEntityVO>>

    //活动详情
    @FormUrlEncoded
    @POST("/api/activity_detail")
    fun getActivityDetail(@Field("id") id: String): Observable<BaseEntity<NewsEntity>>

    //报名活动
    @FormUrlEncoded
    @POST("/api/activity_submit_register_ticket")
    fun submitTicket(
            @Field("activity_id") activityId: String,
            @Field("name") name: String,
            @Field("tel") tel: String,
            @Field("company") company: String,
            @Field("position") position: String,
            @Field("remark") remark: String
    ): Observable<BaseEntity<MTSubmitTicketEntity>>

    //活动订单详情
    @FormUrlEncoded
    @POST("/api/activity_order_detail")
    fun getCourseOrderDetail(@Field("order_code") orderCode: String): Observable<BaseEntity<MTCourseOrderEntity>>

    //取消活动订单
    @FormUrlEncoded
    @POST("/api/activity_cancel_order")
    fun deleteCourseOrder(@Field("order_code") orderCode: String): Observable<BaseEntity<MTCourseOrderEntity>>

    /**
     * Same path and field as activityGoodsList, with the same reply type.
     */
    @FormUrlEncoded
    @POST("/api/activity_goods_list")
    fun getTicket(@Field("activity_id") activityId: String): Observable<BaseEntity<MTSelectTicketEntity>>
}
