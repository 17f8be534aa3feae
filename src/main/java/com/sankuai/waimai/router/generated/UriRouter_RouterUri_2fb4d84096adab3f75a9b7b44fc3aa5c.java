/*
 * Adds one path route to the registry passed to init: /openDoorChooseOpenDoor leads to the
 * AllLockKeyListActivity class, named as a string, with empty first two arguments and a new
 * LoginInterceptHandler attached.
 */
package com.sankuai.waimai.router.generated;

import com.lanlaria.router.LoginInterceptHandler;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * 自动生成的路由表
 */
public class UriRouter_RouterUri_2fb4d84096adab3f75a9b7b44fc3aa5c implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler registry) {
       registry.register("", "", "/openDoorChooseOpenDoor", "com.lanlaria.android.lanlaria.opendoorcenter.ui.activity.AllLockKeyListActivity",false,new LoginInterceptHandler());
    }
}
