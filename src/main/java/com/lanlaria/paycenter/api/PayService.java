package com.lanlaria.paycenter.api;

import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.imcenter.entity.CommunityContactEntity;
import com.lanlaria.imcenter.entity.NotificationIndexEntity;
import com.lanlaria.imcenter.entity.SystemMessageVo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 消息中心的接口（ApiHolder创建）
 */
public interface PayService {

    /**
     * 消息页：未读通知数
     */
    @POST("/api/notification_index")
    Observable<BaseEntity<NotificationIndexEntity>> notificationIndex();

    /**
     * 系统消息列表
     */
    @FormUrlEncoded
    @POST("/api/system_message_list")
    Observable<BaseEntity<SystemMessageVo>> systemMessages(@Field("page") int page);

    /**
     * 社区管家的联系人
     */
    @POST("/api/community_contacts")
    Observable<BaseEntity<CommunityContactEntity>> communityContacts();
}
