/*
 * Registers eleven paths on the handler passed to init, each tied to the fully qualified name of
 * an activity class, with empty strings as the first two arguments and false as the fifth. Seven
 * calls also pass their own new LoginInterceptor. /enterpriseService, /enterpriseServiceDetail,
 * /home and /login are registered without one.
 */
package com.sankuai.waimai.router.generated;

import com.lanlaria.router.LoginInterceptor;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriRouter_RouterUri_5cd33639f4441c8fbed9d68ea92079fe implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler handler) {
        // These calls use the five-argument form of register, with no interceptor.
        handler.register("", "", "/enterpriseService", "com.lanlaria.mxpresso.ui.activity.EnterpriseServiceListActivity", false);
        handler.register("", "", "/enterpriseServiceDetail", "com.lanlaria.mxpresso.ui.activity.EnterpriseServiceDetailActivity", false);
        handler.register("", "", "/oderExchangeRecord", "com.lanlaria.android.lanlaria.activity.ExchangeRecordActivity", false, new LoginInterceptor() );
        handler.register("", "", "/home", "com.lanlaria.android.lanlaria.activity.HomeActivity", false);
        handler.register("", "", "/idCardFirst", "com.lanlaria.android.lanlaria.activity.IdCardFirstActivity", false, new LoginInterceptor() );
        // The path text need not echo the class name: /teamSearch maps to
        // IdCardJoinTeamSearchActivity.
        handler.register("", "", "/teamSearch", "com.lanlaria.android.lanlaria.activity.IdCardJoinTeamSearchActivity", false, new LoginInterceptor() );
        handler.register("", "", "/integralRecord", "com.lanlaria.android.lanlaria.activity.IntegralRecordActivity", false, new LoginInterceptor() );
        handler.register("", "", "/login", "com.lanlaria.android.lanlaria.activity.LoginActivityByCode", false);
        handler.register("", "", "/myActivity", "com.lanlaria.android.lanlaria.activity.MyActivityActivity", false, new LoginInterceptor() );
        handler.register("", "", "/myTeam", "com.lanlaria.android.lanlaria.activity.MyTeamActivity", false, new LoginInterceptor() );
        handler.register("", "", "/web", "com.lanlaria.android.lanlaria.widget.webview.Html5Activity", false, new LoginInterceptor() );
    }

}
