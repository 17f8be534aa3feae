/*
 * Registers one path, /basePhotoViewerActivity, bound to the BasePhotoViewerActivity class by
 * name, with the flag false and a new LoginInterceptHandler attached.
 */
package com.sankuai.waimai.router.generated;

import com.lanlaria.router.LoginInterceptHandler;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * 自动生成的路由表
 */
public class UriRouter_RouterUri_5e9ff1d062a1457fef693aa4e3db01ab implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler registry) {
       registry.register("", "", "/basePhotoViewerActivity", "com.lanlaria.base.ui.BasePhotoViewerActivity",false,new LoginInterceptHandler());
    }
}
