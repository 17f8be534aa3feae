/*
 * Declares the backend endpoints the app calls through Retrofit, each a POST whose reply is parsed
 * into a BaseEntity wrapping a typed payload and delivered as an RxJava Observable. BaseRepository
 * builds one shared implementation through HttpManager, so callers go through
 * BaseRepository.getInstance() instead of creating this interface themselves. Parameters travel as
 * form fields, a field map or a single multipart part; no method here uses a query string or a
 * path parameter. Paged lists take a page number, and a few reads attach a cache:true request
 * header.
 */
package com.lanlaria.android.lanlaria.network;

import com.lanlaria.android.lanlaria.entity.AboutUsEntity;
import com.lanlaria.android.lanlaria.entity.ActivityEntityVo;
import com.lanlaria.android.lanlaria.entity.ActivityOrderEntity;
import com.lanlaria.android.lanlaria.entity.AvatorImageEntity;
import com.lanlaria.android.lanlaria.entity.BenefitItem;
import com.lanlaria.android.lanlaria.entity.BenefitItemVo;
import com.lanlaria.android.lanlaria.entity.CouponVerifyEntity;
import com.lanlaria.android.lanlaria.entity.ExchangeEntityResp;
import com.lanlaria.android.lanlaria.entity.FaceAuthEntity;
import com.lanlaria.android.lanlaria.entity.MeetingOrderEntity;
import com.lanlaria.android.lanlaria.entity.ProductExchangeEntity;
import com.lanlaria.android.lanlaria.entity.SpaceEntityVo;
import com.lanlaria.android.lanlaria.entitys.AdvertisementEntity;
import com.lanlaria.android.lanlaria.entitys.EnterpriseServiceVo;
import com.lanlaria.android.lanlaria.entitys.HomeEntityVo;
import com.lanlaria.android.lanlaria.entitys.IntegralRecordEntityVo;
import com.lanlaria.android.lanlaria.entitys.MemberStatusEntity;
import com.lanlaria.android.lanlaria.entitys.MyBenefitEntity;
import com.lanlaria.android.lanlaria.entitys.NewsEntityVo;
import com.lanlaria.android.lanlaria.entitys.WelfareRegisterEntity;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.entity.NewsEntity;
import com.lanlaria.base.entity.SpaceLocationEntity;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.ordercenter.entity.CouponDetailEntity;
import com.lanlaria.ordercenter.entity.CouponListEntity;
import com.lanlaria.teamcenter.entity.FriendTeamEntityVo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {


    /**
     * 获取空间列表
     */
    @FormUrlEncoded
    @POST("/api/get_space_list")
    Observable<BaseEntity<SpaceEntityVo>> getSpaceList(@Field("page") int page);

    /**
     * 获其福利列表
     */
    @FormUrlEncoded
    @POST("/api/welfare_list")
    Observable<BaseEntity<MyBenefitEntity>> getWelfareList(@Field("page") int page);




    /**
     * 用户签到
     */
    @POST("/api/member_sign_in")
    Observable<BaseEntity<WelfareRegisterEntity>> memberSignIn();

    /**
     * 补签
     */
    @FormUrlEncoded
    @POST("/api/member_supplement_sign")
    Observable<BaseEntity<WelfareRegisterEntity>> memberSupplementSign(@Field("week_num") int week_num);


    /**
     * Pages through the rice log of one account; account_id and page go as form fields and the
     * reply is parsed as ExchangeEntityResp.
     */
    @FormUrlEncoded
    @POST("/api/get_rice_log")
    Observable<BaseEntity<ExchangeEntityResp>> getRiceLog(@Field("account_id") String account_id, @Field("page") int page);


    /**
     * 更新用户头像
     */
    @Multipart
    @POST("/api/update_member_portrait")
    Observable<BaseEntity<AvatorImageEntity>> uploadAvaterImg(@Part MultipartBody.Part avatar);

    /**
     * 代金券核实
     */
    @FormUrlEncoded
    @POST("/api/account_coupon_to_check")
    Observable<BaseEntity<CouponVerifyEntity>> accountCouponToCheck(@Field("coupon_id") String couponId, @Field("code") String code, @Field("remark") String remark);


    /**
     * 代金券确认
     */
    @FormUrlEncoded
    @POST("/api/account_coupon_check_detail")
    Observable<BaseEntity<CouponVerifyEntity>> accountCouponCheckDetail(@Field("code") String code);


    /**
     * 代金券抵用详情
     */
    @FormUrlEncoded
    @POST("/api/account_coupon_detail")
    Observable<BaseEntity<CouponDetailEntity>> accountCouponDetail(@Field("account_id") String accountId, @Field("id") String id);


    /**
     * 获取优惠券列表
     */
    @FormUrlEncoded
    @POST("/api/account_coupon_list")
    Observable<BaseEntity<CouponListEntity>> accountCouponList(@Field("account_id") String accountId, @Field("status") String status, @Field("page") int page);

    /**
     * 兑换福利
     */
    @FormUrlEncoded
    @POST("/api/welfare_obtain")
    Observable<BaseEntity<BenefitItem>> exchangeWelfare(@Field("welfare_type") int welfareType);

    /**
     * 会员信息验证
     */
    @FormUrlEncoded
    @POST("/api/real_name_verify")
    Observable<BaseEntity<Object>> verifyRealName(@FieldMap Map<String, String> params);

    /**
     * 活动已报名列表
     */
    @FormUrlEncoded
    @POST("/api/course_order_list")
    Observable<BaseEntity<ActivityEntityVo>> activityOrderList(@Field("page") int page);

    /**
     * Fetches one page of the activity list as NewsEntityVo, the same payload type
     * getMyActivityList returns, with the cache:true header attached to the request.
     */
    @FormUrlEncoded
    @Headers("cache:true")
    @POST("/api/activity_list")
    Observable<BaseEntity<NewsEntityVo>> getActivityData(@Field("page") int page);

    @Headers("cache:true")
    @POST("/api/home")
    Observable<BaseEntity<HomeEntityVo>> getHomeData();


    /**
     * 活动信息
     */
    @FormUrlEncoded
    @POST("/api/activity_order_detail")
    Observable<BaseEntity<ActivityOrderEntity>> activityOrderDetail(@Field("order_code") String orderCode);


    /**
     * Loads the start-up advertisement with an empty POST body and no extra header.
     */
    @POST("/api/get_start_advertisement")
    Observable<BaseEntity<AdvertisementEntity>> getStartAdvertisement();




    /**
     * Lists one page of meeting orders for a team; a null teamId leaves team_id out of the form.
     */
    @FormUrlEncoded
    @POST("/api/meeting_order_list")
    Observable<BaseEntity<MeetingOrderEntity>> getMeetingOrderList(@Field("page") int page, @Field("team_id") String teamId);

    /**
     * 更新会员信息
     */
    @FormUrlEncoded
    @POST("/api/update_member_info")
    Observable<BaseEntity<Object>> updateUserInfo(@Field("nick_name") String nickName, @Field("email") String email,
                                                  @Field("person_sign") String personSign, @Field("gender") Integer gender, @Field("personality") String personality,
                                                  @Field("personality_custom") String personality_custom);

    /**
     * 关于我们
     */
    @POST("/api/about_us")
    Observable<BaseEntity<AboutUsEntity>> aboutUs();

    /**
     * 获取企业服务信息
     */
    @POST("/api/enterprise_service_list")
    Observable<BaseEntity<EnterpriseServiceVo>> getEnterpriseService();

    /**
     * 获取活动详情
     */
    @FormUrlEncoded
    @POST("/api/kt_member_user_activity_privilege_detail")
    Observable<BaseEntity<NewsEntity>> getActivityInfo(@Field("activity_id") String activity_id);


    /**
     * 获取我的活动列表
     */
    @FormUrlEncoded
    @POST("/api/my_activity_list")
    Observable<BaseEntity<NewsEntityVo>> getMyActivityList(@Field("page") int page);


    /**
     * 获取其他会员的活动列表
     */

    @FormUrlEncoded
    @POST("/api/kt_member_other_member_activity_list")
    Observable<BaseEntity<NewsEntityVo>> ktMemberOtherMemberActivityList(@Field("page") int page, @Field("other_member_id") String otherMemberId);


    /**
     * 获取会员信息
     */
    @POST("/api/get_user_info")
    Observable<BaseEntity<UserEntity>> getUserInfo();


    /**
     * 砖石碎片排行榜数据
     */
    @Headers("cache:true")
    @POST("/api/rice_ring_index")
    Observable<BaseEntity<FriendTeamEntityVo>> riceRingIndex();

    /**
     * 获取会员楼层
     */
    @FormUrlEncoded
    @POST("/api/space_location_list")
    Observable<BaseEntity<SpaceLocationEntity>> getSpaceLocationList(@Field("longitude") Double longitude, @Field("latitude") Double latitude);


    /**
     * 获取积分页数据
     */
    @FormUrlEncoded
    @POST("/api/get_score_log")
    Observable<BaseEntity<IntegralRecordEntityVo>> getScoreLog(@Field("page") int page);

    /**
     * 获取积分页数据
     */
    @POST("/api/score_week_data")
    @Headers("cache:true")
    Observable<BaseEntity<WelfareRegisterEntity>> getScoreWeekData();

    /**
     * 获取积分页数据
     */

    @FormUrlEncoded
    @POST("/api/score_welfare_goods_list")
    @Headers("cache:true")
    Observable<BaseEntity<BenefitItemVo>> scoreWelfareGoodsList(@Field("page") int page);


    /**
     * 获取人脸信息
     */

    @POST("/api/get_face_auth_info")
    Observable<BaseEntity<FaceAuthEntity>> getFaceAuthInfo();


    /**
     * 更新人脸照片
     */
    @Multipart
    @POST("/api/update_face_photo")
    Observable<BaseEntity<Object>> updateFacePhoto(@Part MultipartBody.Part face);

    /**
     * Pages through score_goods_exchange_list as ProductExchangeEntity; exchangeScoreGoods posts
     * to the neighbouring score_goods_exchange endpoint with a single goods_id.
     */
    @FormUrlEncoded
    @POST("/api/score_goods_exchange_list")
    Observable<BaseEntity<ProductExchangeEntity>> getProductExchangeList(@Field("page") int page);

    /**
     * 获取会员状态
     */
    @POST("/api/get_member_status")
    Observable<BaseEntity<MemberStatusEntity>> getMemberStatus();

    /**
     * 点击兑奖
     */
    @FormUrlEncoded
    @POST("/api/score_goods_exchange")
    Observable<BaseEntity<Object>> exchangeScoreGoods(@Field("goods_id") String goodsId);

    /**
     * 活动报名
     */
    @FormUrlEncoded
    @POST("/api/activity_register")
    Observable<BaseEntity> getActivityRegister(@Field("activity_id") int activityId);

    /**
     * 取消活动报名
     */
    @FormUrlEncoded
    @POST("/api/activity_register_cancel")
    Observable<BaseEntity> getActivityRegisterCancel(@Field("activity_id") int activityId);
}
