/*
 * Registers three paths bound to activity classes named by string; /imNotify is the only one given
 * a LoginInterceptHandler, while /systemMessage and /communityManager are registered without any
 * interceptor.
 */
package com.sankuai.waimai.router.generated;

import com.lanlaria.router.LoginInterceptHandler;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * 自动生成的路由表
 */
public class UriRouter_RouterUri_786c1317a9a8bd8a3ef67b9237df71f6 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler registry) {
       registry.register("", "", "/imNotify", "com.lanlaria.imcenter.ui.activity.CustomNotificationActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/systemMessage", "com.lanlaria.imcenter.ui.activity.SystemNotificationActivity",false);
       registry.register("", "", "/communityManager", "com.lanlaria.imcenter.ui.activity.CommunityManagerActivity",false);
    }
}
