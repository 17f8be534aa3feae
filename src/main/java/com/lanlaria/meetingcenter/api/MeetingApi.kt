package com.lanlaria.meetingcenter.api

import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.SpaceLocationEntity
import com.lanlaria.base.entity.meeting.MeetingAiDetailEntity
import com.lanlaria.meetingcenter.entity.MeetingOptionVo
import com.lanlaria.meetingcenter.entity.MeetingOrderCreateEntity
import com.lanlaria.meetingcenter.entity.MeetingRoomEntity
import com.lanlaria.meetingcenter.entity.MeetingRoomEntityVo

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 会议室接口
 */
interface MeetingApi {
    /**
     * 空间列表（按位置）
     */
    @FormUrlEncoded
    @POST("/api/space_location_list")
    fun fetchSpaceLocation(@Field("longitude") longitude: Double?,
                           @Field("latitude") latitude: Double?): Observable<BaseEntity<SpaceLocationEntity>>

    /**
     * 会议室筛选项（人数、设备）
     */
    @POST("/api/meeting_office_option")
    fun fetchMeetingOptions(): Observable<BaseEntity<MeetingOptionVo>>

    /**
     * 会议室列表；为 null 的筛选项不发送
     */
    @FormUrlEncoded
    @POST("/api/meeting_office_list")
    fun fetchMeetingRoomList(@Field("space_id") spaceId: String?,
                             @Field("seat_num") seatNum: String?,
                             @Field("device") device: String?,
                             @Field("date") date: String?,
                             @Field("page") page: Int): Observable<BaseEntity<MeetingRoomEntityVo>>

    /**
     * 会议室详情
     */
    @FormUrlEncoded
    @POST("/api/meeting_office_detail")
    fun fetchMeetingRoomDetail(@Field("office_id") officeId: String?,
                               @Field("date") date: String?): Observable<BaseEntity<MeetingRoomEntity>>

    /**
     * 创建会议室订单
     */
    @FormUrlEncoded
    @POST("/api/meeting_order_create")
    fun createMeetingOrder(@Field("office_id") officeId: String?,
                           @Field("start_time") startTime: String?,
                           @Field("end_time") endTime: String?): Observable<BaseEntity<MeetingOrderCreateEntity>>

    /**
     * 会议纪要详情（录音和各段文字）
     */
    @FormUrlEncoded
    @POST("/api/meeting_ai_detail")
    fun fetchMeetingAiDetail(@Field("meeting_id") meetingId: String?): Observable<BaseEntity<MeetingAiDetailEntity>>

    /**
     * 修改会议纪要的一段文字
     */
    @FormUrlEncoded
    @POST("/api/meeting_ai_item_update")
    fun updateMeetingAiItem(@Field("item_id") itemId: Int,
                            @Field("item") item: String?): Observable<BaseEntity<Any?>>
}
