package com.sankuai.waimai.router.generated;

import com.lanlaria.router.LoginInterceptHandler;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * 自动生成的路由表 (circle)
 */
public class UriRouter_RouterUri_1c42bc6feb0fb5c6b9ec11e7f943d1a9 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler registry) {
       registry.register("", "", "/publishActivity", "com.lanlaria.circle.activity.PublishActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/publishFindServiceActivity", "com.lanlaria.circle.activity.PublishFindServiceActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/findServiceTypeActivity", "com.lanlaria.circle.activity.FindServiceTypeActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/articleActivity", "com.lanlaria.circle.activity.ArticleActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/article2Activity", "com.lanlaria.circle.activity.Article2Activity",false,new LoginInterceptHandler());
       registry.register("", "", "/topicListActivity", "com.lanlaria.circle.activity.TopicListActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/userHome", "com.lanlaria.circle.activity.UserHomeActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/dynamicListActivity", "com.lanlaria.circle.activity.DynamicListActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/myAttentionTopicListActivity", "com.lanlaria.circle.activity.MyAttentionTopicListActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/editUserInfoActivity", "com.lanlaria.circle.activity.EditUserInfoActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/modifyMyInfoDetailActivity", "com.lanlaria.circle.activity.ModifyUserInfoActivity",false,new LoginInterceptHandler());
    }
}
