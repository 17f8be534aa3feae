/*
 * Registers five paths bound to activity classes named by string. /payCenter and
 * /orderCenterActivity each get a new LoginInterceptHandler; /paySuccess, /payRice and
 * /selectCoupon are registered with no interceptor.
 */
package com.sankuai.waimai.router.generated;

import com.lanlaria.router.LoginInterceptHandler;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * 自动生成的路由表
 */
public class UriRouter_RouterUri_b8fe18f1cd10b710dcfb0c9bc2423352 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler registry) {
       registry.register("", "", "/paySuccess", "com.lanlaria.ordercenter.ui.activity.PaySuccessActivity",false);
       registry.register("", "", "/payRice", "com.lanlaria.ordercenter.ui.activity.PayRiceActivity",false);
       // This and the next route take the overload with an interceptor argument, unlike the three
       // calls around them.
       registry.register("", "", "/payCenter", "com.lanlaria.ordercenter.ui.activity.PayCenterActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/orderCenterActivity", "com.lanlaria.ordercenter.ui.activity.OrderCenterActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/selectCoupon", "com.lanlaria.ordercenter.ui.activity.SelectCouponActivity",false);
    }
}
