/*
 * Fills the registry passed to init with nineteen path routes, each bound to an activity class
 * given by its fully qualified name as a string rather than a Class literal. Eighteen of them
 * carry a LoginInterceptHandler; /activityDetail is the only one registered without it. The first
 * two arguments are empty strings and the boolean is false on every call.
 */
package com.sankuai.waimai.router.generated;

import com.lanlaria.router.LoginInterceptHandler;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * 自动生成的路由表
 */
public class UriRouter_RouterUri_b8d70bc7fd7bf333d92aba88bd97eb4b implements IUriAnnotationInit {
    /**
     * Each call builds its own LoginInterceptHandler, so no interceptor instance is shared between
     * routes and the registry receives eighteen separate interceptor objects.
     */
    @Override
    public void init(UriAnnotationHandler registry) {
       registry.register("", "", "/mtApplyLabelActivity", "com.lanlaria.mixpacetime.ui.activity.MTApplyLabelActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/inviteRule", "com.lanlaria.mixpacetime.ui.activity.MTInviteRuleActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/mtEditUserInfoActivity", "com.lanlaria.mixpacetime.ui.activity.MTEditUserInfoActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/mtPay", "com.lanlaria.mixpacetime.ui.activity.MTPayActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/mtOrderList", "com.lanlaria.mixpacetime.ui.activity.MTOrderListActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/mtUserHome", "com.lanlaria.mixpacetime.ui.activity.MTUserHomeActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/mtGalleryActivity", "com.lanlaria.mixpacetime.ui.activity.MTGalleryActivity",false,new LoginInterceptHandler());
       // Path text and class name need not agree: /mtCourseOrderDetail opens
       // MTActivityOrderDetailActivity, so find a route by its exact path string, not by the class
       // name.
       registry.register("", "", "/mtCourseOrderDetail", "com.lanlaria.mixpacetime.ui.activity.MTActivityOrderDetailActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/mtSpaceDetail", "com.lanlaria.mixpacetime.ui.activity.MTSpaceDetailActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/ticketList", "com.lanlaria.mixpacetime.ui.activity.MtTicketListActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/mtSelectTicketActivity", "com.lanlaria.mixpacetime.ui.activity.MTSelectTicketActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/mtOrderDetail", "com.lanlaria.mixpacetime.ui.activity.MTOrderDetailActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/mtEnterForEditActivity", "com.lanlaria.mixpacetime.ui.activity.MTEnterForEditActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/mtApplyActivity", "com.lanlaria.mixpacetime.ui.activity.MTApplyActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/mtWelfareDetail", "com.lanlaria.mixpacetime.ui.activity.MTWelfareDetailActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/mtUserList", "com.lanlaria.mixpacetime.ui.activity.MTUserListActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/mtApply2Activity", "com.lanlaria.mixpacetime.ui.activity.MTApply2Activity",false,new LoginInterceptHandler());
       // Uses the overload without an interceptor, so unlike every other route in this method this
       // path gets no LoginInterceptHandler.
       registry.register("", "", "/activityDetail", "com.lanlaria.mixpacetime.ui.activity.MTActivityDetailActivity",false);
       registry.register("", "", "/lanlariaTime", "com.lanlaria.mixpacetime.ui.activity.LanlariaTimeHomeActivity",false,new LoginInterceptHandler());
    }
}
