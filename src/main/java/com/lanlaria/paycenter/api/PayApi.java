/*
 * Retrofit declarations for team and meeting-member requests: the team list by page, team detail
 * and info, saving a team, uploading an image, meeting attendees, and adding, removing or
 * reviewing team members. Each method is a POST that answers with a BaseEntity wrapped in an
 * Observable. All but the image upload send form fields; uploadImage sends one multipart part. In
 * saveTeam, industryId is an Integer, and Retrofit leaves a null @Field out of the form.
 */
package com.lanlaria.paycenter.api;

import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.teamcenter.entity.FriendTeamEntity;
import com.lanlaria.teamcenter.entity.FriendTeamEntityVo;
import com.lanlaria.teamcenter.entity.MeetingJoinMemberEntity;
import com.lanlaria.teamcenter.entity.MyTeamEntity;
import com.lanlaria.teamcenter.entity.UploadImageEntity;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 团队中心的接口（TeamPaymentApi / PayServiceProvider 创建）
 */
public interface PayApi {

    /**
     * 团队列表（分页）
     */
    @FormUrlEncoded
    @POST("/api/team_list")
    Observable<BaseEntity<FriendTeamEntityVo>> getTeamList(@Field("page") int page);

    /**
     * 团队详情：成员、钱包、工具
     */
    @FormUrlEncoded
    @POST("/api/team_detail")
    Observable<BaseEntity<FriendTeamEntity>> getTeamDetail(@Field("team_id") String teamId);

    /**
     * 编辑团队前读取团队资料
     */
    @FormUrlEncoded
    @POST("/api/team_info")
    Observable<BaseEntity<FriendTeamEntity>> getTeamInfo(@Field("team_id") String teamId);

    /**
     * 保存团队资料
     */
    @FormUrlEncoded
    @POST("/api/team_save")
    Observable<BaseEntity<FriendTeamEntity>> saveTeam(@Field("team_id") String teamId, @Field("name") String name,
                                                      @Field("logo") String logo, @Field("industry_id") Integer industryId,
                                                      @Field("intro") String intro, @Field("region") String region);

    /**
     * 上传团队 logo
     */
    @Multipart
    @POST("/api/upload_img")
    Observable<BaseEntity<UploadImageEntity>> uploadImage(@Part MultipartBody.Part image);

    /**
     * 会议参会人
     */
    @FormUrlEncoded
    @POST("/api/meeting_join_member_list")
    Observable<BaseEntity<MeetingJoinMemberEntity>> getMeetingJoinMembers(@Field("order_code") String orderCode);

    /**
     * 添加参会人（member_ids 逗号分隔）
     */
    @FormUrlEncoded
    @POST("/api/meeting_join_member_add")
    Observable<BaseEntity<Object>> addMeetingJoinMembers(@Field("order_code") String orderCode, @Field("member_ids") String memberIds);

    /**
     * 团队成员及待审核申请
     */
    @FormUrlEncoded
    @POST("/api/team_member_list")
    Observable<BaseEntity<MyTeamEntity>> getTeamMembers(@Field("team_id") String teamId);

    /**
     * Adds members to a team. member_ids is one form field, so several ids travel together in a
     * single string.
     */
    @FormUrlEncoded
    @POST("/api/team_member_add")
    Observable<BaseEntity<Object>> addTeamMembers(@Field("team_id") String teamId, @Field("member_ids") String memberIds);

    /**
     * Removes members from a team, with member_ids sent as a single string as in addTeamMembers.
     */
    @FormUrlEncoded
    @POST("/api/team_member_remove")
    Observable<BaseEntity<Object>> removeTeamMembers(@Field("team_id") String teamId, @Field("member_ids") String memberIds);

    /**
     * 审核入队申请（status：通过 / 拒绝）
     */
    @FormUrlEncoded
    @POST("/api/team_member_review")
    Observable<BaseEntity<Object>> reviewTeamMembers(@Field("team_id") String teamId, @Field("member_ids") String memberIds,
                                                     @Field("status") int status);
}
