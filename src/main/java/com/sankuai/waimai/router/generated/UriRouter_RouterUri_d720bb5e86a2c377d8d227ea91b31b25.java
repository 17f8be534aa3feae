package com.sankuai.waimai.router.generated;

import com.lanlaria.router.LoginInterceptHandler;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * 自动生成的路由表 (mxpresso)
 */
public class UriRouter_RouterUri_d720bb5e86a2c377d8d227ea91b31b25 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler registry) {
       registry.register("", "", "/printList", "com.lanlaria.mxpresso.ui.activity.PrintListActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/mxpresso", "com.lanlaria.mxpresso.ui.activity.MxpressoActivity",false);
       registry.register("", "", "/consignee", "com.lanlaria.mxpresso.ui.activity.ConsigneeActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/orderDetail", "com.lanlaria.mxpresso.ui.activity.CoffeeOrderDetailActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/printOrderDetail", "com.lanlaria.mxpresso.ui.activity.PrintOrderDetailActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/expressList", "com.lanlaria.mxpresso.ui.activity.ExpressListActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/enterpriseServiceOrder", "com.lanlaria.mxpresso.ui.activity.EnterpriseServiceOrderActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/esOrderDetail", "com.lanlaria.mxpresso.ui.activity.EnterpriseServiceOrderDetailActivity",false,new LoginInterceptHandler());
    }
}
