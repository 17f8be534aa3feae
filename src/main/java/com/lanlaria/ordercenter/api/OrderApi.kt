/*
 * Declares the order endpoints as a Retrofit interface. Each method becomes a form-encoded POST
 * whose @Field names give the body keys, and each returns an RxJava Observable of BaseEntity
 * wrapping the typed response. The interface holds no state: Retrofit builds the implementation,
 * and callers such as MeetingShareHelper reach it through OrderApiHolder.service and pick threads
 * with RxSchedulers.ioToMain(). Retrofit skips a @Field whose value is null, so a null accountId
 * or couponId leaves that key out, while the Kotlin default of "" still sends coupon_id with an
 * empty value. Paths starting with "/" resolve from the host root, and paths without it resolve
 * under the base URL's path.
 */
package com.lanlaria.ordercenter.api

import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.ordercenter.entity.ActivityPayResultEntity
import com.lanlaria.ordercenter.entity.CouponListEntity
import com.lanlaria.ordercenter.entity.MeetingOrderDetailEntity
import com.lanlaria.ordercenter.entity.OrderAllEntityVo
import com.lanlaria.ordercenter.entity.OrderCalculateEntity
import com.lanlaria.ordercenter.entity.OrderPayEntity
import com.lanlaria.ordercenter.entity.PayEntityVo
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

// 集合所有订单相关的接口
interface OrderApi {
    /**
     * 发现 - 活动 通过返回获取的code请求订单接口
     */
    @POST("/api/activity_order_to_pay")
    @FormUrlEncoded
    fun activityOrderToPay(@Field("goods_id") goods_id: String, @Field("order_code") order_code: String, @Field("account_id") accountId: String?, @Field("coupon_id") couponId: String? = ""): Observable<BaseEntity<OrderPayEntity>>

    /**
     * 支付接口
     * @param pay_way 1:余额 2:米粒 3:微信 4:支付宝
     */
    @POST("/api/pay_activity_order")
    @FormUrlEncoded
    fun payActivityOrder(@Field("goods_id") goods_id: String, @Field("order_code") order_code: String, @Field("pay_way") pay_way: Int, @Field("account_id") accountId: String?, @Field("coupon_id") couponId: String? = ""): Observable<BaseEntity<PayEntityVo>>


    /**
     * （多个商品）
     * 提交订单接口
     * @param pay_way 1:余额 2:米粒 3:微信 4:支付宝
     */
    @POST("/api/store_order_submit")
    @FormUrlEncoded
    fun submitStoreOrder(@Field("pay_way") pay_way: Int, @Field("order_code") order_code: String, @Field("coupon_id") couponId: String? = ""): Observable<BaseEntity<PayEntityVo>>


    /**
     * （多个商品），确认支付成功之后
     * 通过返回获取的code请求订单接口
     */
    @POST("/api/store_order_confirm_pay_info")
    @FormUrlEncoded
    fun fetchStoreConfirmPayInfo(@Field("order_code") order_code: String): Observable<BaseEntity<OrderPayEntity>>


    /**
     * 个人中心 - 米粒充值（手动）
     * @param pay_way 1:余额 2:米粒 3:微信 4:支付宝
     */
    @POST("/api/create_recharge_order")
    @FormUrlEncoded
    fun createRechargeOrder(@Field("account_id") accountId: String?, @Field("rice_num") rice_num: String, @Field("pay_way") pay_way: Int): Observable<BaseEntity<PayEntityVo>>

    /**
     * 下单接口
     * @param pay_way 1:余额 2:米粒 3:微信 4:支付宝
     */
    @POST("/api/order_pay")
    @FormUrlEncoded
    fun payOrder(@Field("pay_way") pay_way: Int?, @Field("order_code") order_code: String, @Field("account_id") accountId: String?, @Field("coupon_id") couponId: String? = ""): Observable<BaseEntity<PayEntityVo>>

    /**
     * 来到支付页面拉取的接口
     */
    @POST("api/order_coupon_list")
    @FormUrlEncoded
    fun fetchOrderCouponList(@Field("account_id") accountId: String, @Field("order_code") orderCode: String, @Field("page") page: Int): Observable<BaseEntity<CouponListEntity>>

    /**
     * Store-order counterpart of fetchOrderCouponList. It sends only order_code and page, with no
     * account_id, and returns the same CouponListEntity. Both parameters are non-null, so both
     * fields are always present in the form. The page value is passed through unchanged, so the
     * caller decides where numbering starts. The path has no leading slash, so any path segment in
     * the base URL is kept here but is dropped for the endpoints written as "/api/...".
     */
    @POST("api/store_order_coupon_list")
    @FormUrlEncoded
    fun fetchStoreCouponList(@Field("order_code") orderCode: String, @Field("page") page: Int): Observable<BaseEntity<CouponListEntity>>

    /**
     * 来到支付页面拉取的接口
     */
    @POST("api/order_calculate")
    @FormUrlEncoded
    fun calculateOrder(@Field("account_id") accountId: String?, @Field("order_code") orderCode: String?, @Field("coupon_id") couponId: String?): Observable<BaseEntity<OrderCalculateEntity>>

    /**
     * Store-order counterpart of calculateOrder, without account_id, returning the same
     * OrderCalculateEntity. Both parameters are nullable, and a null couponId omits coupon_id from
     * the form entirely. Passing "" instead sends the key with an empty value, so "no coupon"
     * becomes one of two different requests depending on which value the caller uses. A null
     * orderCode likewise leaves order_code out. Like fetchStoreCouponList, the relative path keeps
     * any path segment of the base URL.
     */
    @POST("api/store_order_calculate")
    @FormUrlEncoded
    fun calculateStoreOrder(@Field("order_code") orderCode: String?, @Field("coupon_id") couponId: String?): Observable<BaseEntity<OrderCalculateEntity>>


    /**
     * 下单接口
     * @param payType 1:余额 2:米粒 3:微信 4:支付宝
     */
    @POST("/api/kt_member_pay_order")
    @FormUrlEncoded
    fun payKtMemberOrder(@Field("order_code") order_code: String, @Field("pay_way") payType: Int, @Field("account_id") accountId: String?, @Field("coupon_id") couponId: String? = ""): Observable<BaseEntity<PayEntityVo>>


    /**
     * 度假
     * 下单接口
     * @param payType 1:余额 2:米粒 3:微信 4:支付宝
     */
    @POST("/api/pay_brocade_order")
    @FormUrlEncoded
    fun payBrocadeOrder(@Field("order_code") orderCode: String?, @Field("pay_way") payType: Int, @Field("account_id") accountId: String?, @Field("coupon_id") couponId: String? = ""): Observable<BaseEntity<PayEntityVo>>


    /**
     * 我的订单
     * 获取待付款未完成的订单数据 order_status 1:待付款 2:待使用 3:已完成 4:已取消 5:已过期
     */
    @POST("/api/member_store_order_list")
    @FormUrlEncoded
    fun fetchMemberStoreOrderList(@Field("page") page: Int, @Field("order_status") orderStatus: Int): Observable<BaseEntity<OrderAllEntityVo>>



    /**
     * 通过返回获取的code请求订单接口
     */
    @POST("/api/order_to_pay")
    @FormUrlEncoded
    fun fetchOrderToPay(@Field("order_code") order_code: String): Observable<BaseEntity<OrderPayEntity>>



    /**
     * 我的订单
     * 获取全部数据 order_status 0:全部 1:待付款 2:待接单 3:进行中 4:已取消 4:已完成
     */
    @POST("/api/es_store_order_list")
    @FormUrlEncoded
    fun fetchEsStoreOrderList(@Field("page") page: Int, @Field("order_status") order_status: Int): Observable<BaseEntity<OrderAllEntityVo>>


    /**
     * 度假
     * 我的订单
     * 获取待付款未完成的订单数据 order_status 1:待付款 2:已完成 3:已取消
     */
    @POST("/api/brocade_order_list")
    @FormUrlEncoded
    fun fetchBrocadeOrderList(@Field("page") page: Int, @Field("order_status") orderStatus: Int): Observable<BaseEntity<OrderAllEntityVo>>

    /**
     * 米粒会员订单列表
     */
    @POST("/api/kt_member_order_list")
    @FormUrlEncoded
    fun fetchMemberOrderList(@Field("page") page: Int, @Field("order_status") orderStatus: Int): Observable<BaseEntity<OrderAllEntityVo>>


    /**
     * 米粒会员订单确认支付
     */
    @POST("/api/kt_member_order_to_pay")
    @FormUrlEncoded
    fun fetchKtMemberOrderToPay(@Field("order_code") order_code: String): Observable<BaseEntity<OrderPayEntity>>


    /**
     * 订单列表
     */
    @POST("/api/meeting_order_list")
    @FormUrlEncoded
    fun fetchMeetingOrderList(@Field("page") page: Int, @Field("order_status") orderStatus: Int): Observable<BaseEntity<OrderAllEntityVo>>



    /**
     * 通过返回获取的code请求订单接口
     */
    @POST("/api/brocade_order_to_pay")
    @FormUrlEncoded
    fun fetchBrocadeOrderToPay(@Field("order_code") order_code: String): Observable<BaseEntity<OrderPayEntity>>



    /**
     * 我的订单
     * 活动支付结果
     */
    @POST("/api/activity_pay_result")
    @FormUrlEncoded
    fun fetchActivityPayResult(@Field("order_code") orderCode: String): Observable<BaseEntity<ActivityPayResultEntity>>


    /**
     * 空间预定 获取订单详情
     */
    @POST("api/meeting_order_detail")
    @FormUrlEncoded
    fun fetchMeetingOrderDetail(@Field("order_code") order_code: String): Observable<BaseEntity<MeetingOrderDetailEntity>>

    /**
     * 取消会议订单
     */
    @POST("api/meeting_order_cancel")
    @FormUrlEncoded
    fun cancelMeetingOrder(@Field("order_code") order_code: String): Observable<BaseEntity<Any?>>

}
