/*
 * Registers three paths, each bound to an activity class given by its fully qualified name as a
 * string, with the first two arguments empty and the flag false.
 */
package com.sankuai.waimai.router.generated;

import com.lanlaria.router.LoginInterceptHandler;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * 自动生成的路由表
 */
public class UriRouter_RouterUri_36f7fa211eb0581666d2f73a5d033383 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler registry) {
       registry.register("", "", "/meetingRoomDetail", "com.lanlaria.meetingcenter.ui.activity.MeetingRoomDetailActivity",false);
       // Only this route of the three gets a LoginInterceptHandler; the other two use the overload
       // without one.
       registry.register("", "", "/meetingOrderList", "com.lanlaria.meetingcenter.ui.activity.MeetingOrderDetailActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/meetingRoomList", "com.lanlaria.meetingcenter.ui.activity.MeetingRoomListActivity",false);
    }
}
