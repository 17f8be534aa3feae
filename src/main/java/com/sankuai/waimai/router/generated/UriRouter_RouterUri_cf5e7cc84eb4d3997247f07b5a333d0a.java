package com.sankuai.waimai.router.generated;

import com.lanlaria.router.LoginInterceptHandler;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * 自动生成的路由表
 */
public class UriRouter_RouterUri_cf5e7cc84eb4d3997247f07b5a333d0a implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler registry) {
       // Targets are class names held in strings and are checked only at run time, so renaming an
       // activity needs the same change here. Routes without a handler are the coupon verify and
       // use pages, /teamRice, /login, /scanOther, /space, /invitation, /home and the two
       // enterprise service pages. Every other route gets its own LoginInterceptHandler instance.
       registry.register("", "", "/couponVerifyActivity", "com.lanlaria.android.lanlaria.activity.CouponVerifyActivity",false);
       registry.register("", "", "/couponVerifySuccessActivity", "com.lanlaria.android.lanlaria.activity.CouponVerifySuccessActivity",false);
       registry.register("", "", "/couponUseInfoActivity", "com.lanlaria.android.lanlaria.activity.CouponUseInfoActivity",false);
       registry.register("", "", "/web", "com.lanlaria.android.lanlaria.widget.webview.Html5Activity",false,new LoginInterceptHandler());
       registry.register("", "", "/camera", "com.lanlaria.android.lanlaria.widget.camera2basic.CameraActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/productExchangeRecord", "com.lanlaria.android.lanlaria.activity.ProductExchangeRecordActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/myInfo", "com.lanlaria.android.lanlaria.activity.MyInfoActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/teamRice", "com.lanlaria.android.lanlaria.activity.TeamRiceActivity",false);
       registry.register("", "", "/teamCoupon", "com.lanlaria.android.lanlaria.activity.TeamCouponActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/myActivity", "com.lanlaria.android.lanlaria.activity.MyActivityActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/faceProtocol", "com.lanlaria.android.lanlaria.activity.FaceProtocolActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/modifyMyInfo", "com.lanlaria.android.lanlaria.activity.ModifyMyInfoActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/pointExchange", "com.lanlaria.android.lanlaria.activity.PointExchangeActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/myOrderList", "com.lanlaria.android.lanlaria.activity.MyOrderActivity",false,new LoginInterceptHandler());
       // Unlike most routes in this table, /login carries no LoginInterceptHandler.
       registry.register("", "", "/login", "com.lanlaria.android.lanlaria.activity.LoginActivityByCode",false);
       registry.register("", "", "/teamSearch", "com.lanlaria.android.lanlaria.activity.IdCardJoinTeamSearchActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/scanOther", "com.lanlaria.android.lanlaria.activity.ScanOtherActivity",false);
       registry.register("", "", "/myBenefitBox", "com.lanlaria.android.lanlaria.activity.MyBenefitBoxActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/visitor", "com.lanlaria.android.lanlaria.activity.VisitorActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/space", "com.lanlaria.android.lanlaria.activity.SpaceActivity",false);
       // The path is matched exactly as spelled here, so callers must use this spelling.
       registry.register("", "", "/oderExchangeRecord", "com.lanlaria.android.lanlaria.activity.ExchangeRecordActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/faceIntroduce", "com.lanlaria.android.lanlaria.activity.FaceOpenDoorActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/integralRecord", "com.lanlaria.android.lanlaria.activity.IntegralRecordActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/productExchangeSuccess", "com.lanlaria.android.lanlaria.activity.ProductExchangeSuccessActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/enterpriseServiceDetail", "com.lanlaria.mxpresso.ui.activity.EnterpriseServiceDetailActivity",false);
       registry.register("", "", "/myCoupon", "com.lanlaria.android.lanlaria.activity.MyCouponActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/productDetail", "com.lanlaria.android.lanlaria.activity.ProductDetailActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/idCardFirst", "com.lanlaria.android.lanlaria.activity.IdCardFirstActivity",false,new LoginInterceptHandler());
       registry.register("", "", "/invitation", "com.lanlaria.android.lanlaria.activity.InvitationActivity",false);
       registry.register("", "", "/home", "com.lanlaria.android.lanlaria.activity.HomeActivity",false);
       registry.register("", "", "/enterpriseService", "com.lanlaria.mxpresso.ui.activity.EnterpriseServiceListActivity",false);
    }
}
