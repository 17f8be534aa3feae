/*
 * Plain event payload made of a kind from the nested EventType enum and an optional string, which
 * the one-argument constructor leaves null. The fields are public and mutable, and the getters
 * return them as they are.
 */
package com.lanlaria.eventbus;

/**
 * EventBus 事件：type 为事件类型，msg 为附带的数据
 */
public class EventMessage {
    public EventType type;
    public String msg;

    public EventMessage(EventType type) {
        this.type = type;
    }

    public EventMessage(EventType type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public EventType getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Every kind a message can carry; nothing here ties a kind to whether msg is set.
     */
    public enum EventType {
        AuthSuccess, CameraEvent, FaceOpenProtocol, FaceRefresh, FindServiceTag, FinishCircleWelcome, HomeEvent,
        IMLoginSuccess, LoginFail, LoginSuccess, MeetingOrderCreate, MeetingRefresh, NoSelectCoupon, OrderListEvent,
        PaySuccess, RefreshLocation, RefreshUserInfo, SelectCoupon, StickDynamic, TeamApplySuccess, UpdateActivityFace,
        UpdateCourseFace, UpdateCourseOrderList, UpdateMTApply, UpdateMTPaySuccess, UpdatePublishDynamic, UpdateUserHome,
        UserExit, WeChatBindEvent, WelfareRefresh, WelfareRefreshPoint, WxAliRefresh, cancelBrocadeOrder,
        teamBatchReview, teamEditSubmitSuccess, unreadApplyNum, unreadApplyNumHomeAct, unreadNotifications,
        unreadNotificationsInIM
    }
}
