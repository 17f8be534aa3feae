/*
 * Declares the Retrofit endpoints the app calls for spaces, stores and their goods, store orders,
 * brocade jobs and orders, delivery logs and enterprise services. Every method is a form-encoded
 * POST whose parameters become form fields, and each result arrives as an RxJava Observable of
 * BaseEntity wrapping the type parsed for that endpoint. The brocade calls share the scanned
 * qr_code_param: it is sent to log in, to page the job list and, with the chosen job ids, to
 * create an order. cancelBrocadeOrder takes an order_code and fetchBrocadeOrderDetail an order_id,
 * the two values CreateBrocadeOrder carries. Paged lists take one page number per call.
 */
package com.lanlaria.mxpresso.api

import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.SpaceLocationEntity
import com.lanlaria.mxpresso.entity.CreateBrocadeOrder
import com.lanlaria.mxpresso.entity.EnterpriseEntity
import com.lanlaria.mxpresso.entity.EnterpriseServiceOrderListVo
import com.lanlaria.mxpresso.entity.EnterpriseServiceVo
import com.lanlaria.mxpresso.entity.ExpressListEntityVo
import com.lanlaria.mxpresso.entity.GoodsListEntity
import com.lanlaria.mxpresso.entity.OrderCreateEntity
import com.lanlaria.mxpresso.entity.OrderDetailEntity
import com.lanlaria.mxpresso.entity.OrderDetailListEntityVo
import com.lanlaria.mxpresso.entity.PrintListEntityVo
import com.lanlaria.mxpresso.entity.PrintOrderDetailListEntity
import com.lanlaria.mxpresso.entity.PrintOrderDetailListEntityVo
import com.lanlaria.mxpresso.entity.SpaceStoreEntity
import com.lanlaria.mxpresso.entity.StandardGoodsVO
import com.lanlaria.mxpresso.entity.StoreListEntity

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Some paths are declared twice: brocade_scan_login and get_brocade_job_list each back two methods
 * with identical fields, and member_store_order_list backs two methods that parse the same
 * response as different types, so changing one path means changing its twin. Retrofit leaves
 * nullable fields such as longitude, latitude, team_id and remark out of the form when they are
 * null.
 */
interface MxpressoApi {
    /**
     * 空间管理接口
     */
    @FormUrlEncoded
    @POST("/api/space_location_list")
    fun fetchSpaceLocationList(@Field("longitude") longitude: Double?,
                               @Field("latitude") latitude: Double?): Observable<BaseEntity<SpaceLocationEntity>>

    /**
     * 获取空间门店
     */
    @FormUrlEncoded
    @POST("/api/space_store")
    fun fetchSpaceStore(@Field("space_id") space_id: String): Observable<BaseEntity<SpaceStoreEntity>>

    /**
     * Lists the stores of one space a page at a time, keyed by the same space_id that
     * fetchSpaceStore takes.
     */
    @FormUrlEncoded
    @POST("/api/store_list")
    fun fetchStoreList(@Field("space_id") space_id: String,
                       @Field("page") page: Int): Observable<BaseEntity<StoreListEntity>>

    /**
     * Keyed by base_id rather than store_id, and answers with a StandardGoodsVO instead of a paged
     * goods list.
     */
    @FormUrlEncoded
    @POST("/api/store_goods_list")
    fun fetchStoreGoodsList(@Field("base_id") base_id: String): Observable<BaseEntity<StandardGoodsVO>>

    /**
     * Pages through the base goods of the store given by store_id, returning one GoodsListEntity
     * per page.
     */
    @FormUrlEncoded
    @POST("/api/store_base_goods_list")
    fun fetchStoreBaseGoodsList(@Field("store_id") store_id: String,
                            @Field("page") page: Int): Observable<BaseEntity<GoodsListEntity>>

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("/api/store_order_create")
    fun createStoreOrder(@Field("data") data: String): Observable<BaseEntity<OrderCreateEntity>>

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("/api/store_order_detail")
    fun fetchStoreOrderDetail(@Field("order_code") order_code: String): Observable<BaseEntity<OrderDetailEntity>>
    /**
     * Sends the same order_code field and parses the same OrderDetailEntity as
     * fetchStoreOrderDetail, but posts to the es_store_order_detail path.
     */
    @FormUrlEncoded
    @POST("/api/es_store_order_detail")
    fun fetchEsStoreOrderDetail(@Field("order_code") order_code: String): Observable<BaseEntity<OrderDetailEntity>>
    /**
     * 订单列表
     */
    @FormUrlEncoded
    @POST("/api/member_store_order_list")
    fun fetchMemberStoreOrderList(@Field("page") page: Int): Observable<BaseEntity<OrderDetailListEntityVo>>
    /**
     * 订单列表
     */
    @FormUrlEncoded
    @POST("/api/member_store_order_list")
    fun fetchMemberStoreOrderServiceList(@Field("page") page: Int):
            Observable<BaseEntity<EnterpriseServiceOrderListVo>>

    /**
     * 刺绣扫码登录
     */
    @FormUrlEncoded
    @POST("/api/brocade_scan_login")
    fun scanBrocadeLogin(@Field("qr_code_param") qr_code_param: String): Observable<BaseEntity<Any>>

    /**
     * 刺绣列表
     */
    @FormUrlEncoded
    @POST("/api/get_brocade_job_list")
    fun fetchBrocadeJobList(@Field("page") page: Int,
                            @Field("qr_code_param") qr_code_param: String): Observable<BaseEntity<PrintListEntityVo>>

    /** 扫码打印：登录打印机并放行该用户的打印任务（同 brocade_scan_login） */
    @FormUrlEncoded
    @POST("/api/brocade_scan_login")
    fun printByQrCode(@Field("qr_code_param") qr_code_param: String): Observable<BaseEntity<Any>>

    /** 打印任务列表（同 get_brocade_job_list） */
    @FormUrlEncoded
    @POST("/api/get_brocade_job_list")
    fun getPrintList(@Field("page") page: Int,
                     @Field("qr_code_param") qr_code_param: String): Observable<BaseEntity<PrintListEntityVo>>
    /**
     * 创建刺绣订单
     */
    @FormUrlEncoded
    @POST("/api/create_brocade_order")
    fun createBrocadeOrder(@Field("job_ids") jobIds: String,
                           @Field("qr_code_param") qr_code_param: String): Observable<BaseEntity<CreateBrocadeOrder>>

    /**
     * 取消刺绣订单
     */
    @FormUrlEncoded
    @POST("/api/cancel_brocade_order")
    fun cancelBrocadeOrder(@Field("order_code") order_code: String): Observable<BaseEntity<Any>>


    /**
     * 刺绣订单详情
     */
    @FormUrlEncoded
    @POST("/api/brocade_order_detail")
    fun fetchBrocadeOrderDetail(@Field("order_id") order_id: String): Observable<BaseEntity<PrintOrderDetailListEntity>>
    /**
     * 刺绣订单列表
     */
    @FormUrlEncoded
    @POST("/api/brocade_order_list")
    fun fetchBrocadeOrderList(@Field("page") page: Int,
                              @Field("team_id") team_id: String?): Observable<BaseEntity<PrintOrderDetailListEntityVo>>

    /**
     * 添加派件记录
     */

    @FormUrlEncoded
    @POST("/api/delivery_log_add")
    fun addDeliveryLog(@Field("numbers") numbers: String,
                       @Field("space_id") space_id: String,
                       @Field("remark") remark: String?): Observable<BaseEntity<Any>>


    /**
     * 企服
     */
    @FormUrlEncoded
    @POST("/api/enterprise_service_list")
    fun fetchEnterpriseServiceList(@Field("page") page: Int): Observable<BaseEntity<EnterpriseServiceVo>>



    /**
     * Takes a numeric id, unlike most calls here, which send string ids, and returns a single
     * EnterpriseEntity.
     */
    @FormUrlEncoded
    @POST("/api/enterprise_service_detail")
    fun fetchEnterpriseServiceDetail(@Field("id") id: Int): Observable<BaseEntity<EnterpriseEntity>>


    /**
     * 派件列表
     */
    @FormUrlEncoded
    @POST("/api/delivery_log_list")
    fun fetchDeliveryLogList(@Field("page") page: Int): Observable<BaseEntity<ExpressListEntityVo>>
}
