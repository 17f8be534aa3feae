/*
 * Registers two paths on the handler passed to init, each mapped to an activity class name with
 * its own new LoginInterceptor; the other arguments are empty strings and false.
 */
package com.sankuai.waimai.router.generated;

import com.lanlaria.router.LoginInterceptor;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriRouter_RouterUri_264126972ddbca27b3ebe58782729d0b implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("", "", "/openDoorChooseOpenDoor", "com.lanlaria.android.lanlaria.opendoorcenter.ui.activity.ChooseOpenDoorActivity", false, new LoginInterceptor() );
        handler.register("", "", "/openDoorOpenNearDoor", "com.lanlaria.android.lanlaria.opendoorcenter.ui.activity.OpenNearDoorActivity", false, new LoginInterceptor() );
    }

}
