/*
 * Holds fixed request values: a client id, module path prefixes named MODULE_* and endpoint paths
 * named METHOD_*, grouped under headings that are only comments. Every module and method string
 * starts with "/". Plain concatenation such as MODULE_TEAM + METHOD_GET_TEAM_INFO therefore gives
 * "/team/getTeamInfo" with no separator to add. Two methods share "/getList", so those paths
 * differ only by the module placed in front. METHOD_ORDER_CREATE alone spans two segments,
 * "/service/ordercreate".
 */
package com.lanlaria.android.lanlaria.utils;

/**
 * Every member is a static final String set from a literal, so each is a compile-time constant
 * that Java inlines into the classes using it. After a value changes, those classes must be
 * recompiled.
 */
public class ParamsValues {

    //    应用id
    public static final String CLIENT_ID = "YOUR_CLIENT_ID";
    //=============================    后台模块   ============================

    //企业版模块
    public static final String MODULE_ENTERPRISE = "/enterprise";

    //卡券模块
    public static final String MODULE_COUPON = "/coupon";

    //公共模块
    public static final String MODULE_COM = "/com";

    //微信模块
    public static final String MODULE_CONNECT = "/connect";

    //人脸模块
    public static final String MODULE_FACE = "/face";

    //找房模块
    public static final String MODULE_LANLARIA = "/lanlaria";

    //订单模块
    public static final String MODULE_ORDER = "/order";

    //小企业模块
    public static final String MODULE_TEAM = "/team";

    //我模块
    public static final String MODULE_UCENTER = "/ucenter";

    //微信支付
    public static final String MODULE_WXPAY = "/wxpay";

    //=============================    密令与凭证    ============================

    //获取accesstoken
    public static final String METHOD_ACCESS_TOKEN="/access_token";

    //授权
    public static final String METHOD_AUTHORIZE = "/oauth/authorize";

    //获取人脸接口
    public static final String METHOD_GETUSERFACELOCKS = "/getUserFaceLocks";
    //=============================    登录注册    ============================

    //获取用户信息
    public static final String METHOD_GET_USER_INFO="/get_user_info";

    //获取初始界面
    public static final String METHOD_INIT_INFO = "/init_info";

    //判断验证码是否正确
    public static final String METHOD_CHECK_VERIFY_CODE = "/check_verify_code";

    //发送验证码
    public static final String METHOD_SEND_VERIFY_CODE = "/send_verify_code";

    //微信登录
    public static final String METHOD_WECHAT_LOGIN = "/wechat_login";

    //微信绑定手机号
    public static final String METHOD_WECHAT_BIND_TEL = "/wechat_bind_tel";

    //微信绑定注册
    public static final String  METHOD_WECHAT_BIND_USER_CENTER= "/wechat_bind_user_center";

    //微信解绑
    public static final String METHOD_WECHAT_UN_BIND = "/wechat_un_bind";

    //手机号登录注册
    public static final String METHOD_USER_LOGIN_AND_REGISTER = "/user_login_and_register";

    //手机号密码登录
    public static final String METHOD_USER_PASSWORD_LOGIN = "/user_password_login";

    //重置密码
    public static final String METHOD_USER_RESET_PASSWORD = "/user_reset_password";


    //===========================    小企业   ============================

    //获取小企业信息
    public static final String METHOD_GET_TEAM_INFO = "/getTeamInfo";

    //获取小企业列表
    public static final String METHOD_GET_TEAM_LIST = "/getTeamList";

    /**
     * METHOD_GET_RULE carries no module prefix of its own; the caller supplies the module, as for
     * every other path here.
     */
    public static final String METHOD_GET_RULE = "/getRule";

    //根据团队码查询团队
    public static final String METHOD_GET_TEAM_BY_CODE = "/getTeamByCode";


    //=============================    华丽分隔符    ===========================

    //获取统计基本信息
    public static final String METHOD_GET_TEAM_ACCOUNT = "/getTeamAccount";

    //获取统计信息
    public static final String METHOD_GET_TEAM_ACCOUNT_LOG = "/getTeamAccountLog";

    //=============================    华丽分隔符    ===========================

//  企业信息
    public static final String METHOD_ENTERPRISE_GETLIST = "/getList";


//====================================================    找房    ==========================================================


    //获取可预订房间列表
    public static final String METHOD_GET_ROOM_LIST = "/getMeetingRoomList";

    //获取场地详情信息
    public static final String METHOD_GET_ROOM_INFO = "/getRoomInfo";

    //场地预定申请（台位预定）(第一步创建订单)
    public static final String METHOD_MEETING_APPLY = "/meetingApply";

    //场地取消申请
    public static final String METHOD_MEETING_REFUND = "/meetingRefund";

    //获取预定申请列表（我的申请）
    public static final String METHOD_GET_APPLY_LIST = "/getApplyListByRoom";

    //获取门禁授权列表
    public static final String METHOD_GET_APPLY_AUTH = "/getApplyAuth";

    //获取预定申请详情
    public static final String METHOD_GET_APPLY_INFO = "/getApplyInfo";

    //批量审核
    public static final String METHOD_BATCH_REVIEW = "/batchReview";

    //获取场地列表
    public static final String METHOD_GET_SPACE_LIST = "/getSpaceList";

    //    获取我的申请列表
    public static final String METHOD_GET_USER_APPLY_LIST="/getUserApplyList";

//=======================================================   我   ======================================================================================

    //更新用户信息
    public static final String METHOD_UPDATE_USER_INFO = "/updateUserInfo";

    //上传头像
    public static final String METHOD_UPLOAD_PHOTO_BY_TYPE = "/uploadPhotoByType";

    //实名认证
    public static final String METHOD_REAL_NAMEAUTH= "/realNameAuth";

    /**
     * "/registerUser" is camelCase, unlike the snake_case login paths such as
     * "/user_login_and_register"; each string must match its server route exactly.
     */
    public static final String METHOD_REGISTER= "/registerUser";

    //查看优惠卷列表
    public static final String METHOD_GET_COUPON_LIST = "/getList";

    //获取企业版余额
    public static final String METHOD_GET_ACCOUNT = "/getAccount";

    //同意头像并设置名称
    public static final String METHOD_SET_UPLOAD_AVATER = "/setUploadAvater";

    //设置为显示头像
    public static final String METHOD_SET_DISPLAY_PORTRAIT = "/setDisplayHeadPortrait";

    //获取企业版流水
    public static final String METHOD_GET_ACCOUNT_LOG = "/getAccountLog";

    //=================================== 打印 ===========================================
    //获取打印款
    public static final String METHOD_PRINT_ORDER_ACCOUNTINFO = "/getPrintOrderAccountInfo";

    // 打印下单
    public static final String METHOD_ORDER_CREATE = "/service/ordercreate";

    //================================== 微币支付 ===========================================
    //微币支付
    public static final String METHOD_MI_PAY = "/miPay";

    //================================== 微信支付 ===========================================
    //统一下单
    public static final String METHOD_UNIFIED_ORDER = "/unifiedorder";

    //转让
    public static final String METHOD_TEAM_VS_USER_TRANSFER_LEADER="/teamVsUserTransferLeader";
    //移除成员
    public static final String METHOD_TEAM_VS_USER_DELETE="/teamVsUserDelete";
    /**
     * This and the two team paths above sit under the WeChat payment heading, but headings are
     * only comments. Nothing in this class ties a method to a module; the caller picks the prefix.
     */
    public static final String METHOD_TEAM_APPLY_BY_TEAMID="/teamApplyByTeamId";
}
