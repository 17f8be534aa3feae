package com.sankuai.waimai.router.generated;

import com.lanlaria.router.LoginInterceptHandler;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * 自动生成的路由表 (teamcenter)
 */
public class UriRouter_RouterUri_e18a78d9c4667b30c7d93f10a8c3a5fe implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler registry) {
       registry.register("", "", "/teamList", "com.lanlaria.teamcenter.ui.activity.TeamListActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/TeamMemberList", "com.lanlaria.teamcenter.ui.activity.TeamMemberListActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/VisitorMemberList", "com.lanlaria.teamcenter.ui.activity.VisitorMemberListActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/meetingJoinMemberList", "com.lanlaria.teamcenter.ui.activity.MeetingJoinMemberListActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/help", "com.lanlaria.teamcenter.ui.activity.HelpActivity",false);
       registry.register("", "", "/teamEdit", "com.lanlaria.teamcenter.ui.activity.TeamEditActivity",false,new LoginInterceptHandler());
    }
}
