/*
 * Holds the parameter names used as keys in request maps, grouped under section headings that are
 * only comments. Each value is the exact name the receiving side reads. Renaming a constant
 * changes nothing on the wire, but editing its string changes the request. Some values repeat
 * under different constants.
 */
package com.lanlaria.android.lanlaria.utils;

public class ParamsKeys {
    //============================    公共    ================
    //accesstoken
    public static final String ACCESS_TOKEN="access_token";

    public static final String AMOUNT="amount";

    //应用id
    public static final String APP_ID="appid";

    //应用秘钥
    public static final String APP_SECRET="secret";

    /**
     * APP_CODE and CODE both hold "code", so a parameter map given both keeps only the value put
     * last.
     */
    public static final String APP_CODE="code";

    public static final String APP_GRANT_TYPE="grant_type";

    public static final String LIMIT="limit";


    public static final String PAGE="page";

    /**
     * PAGE_SIZE and LIMIT are distinct strings, so using one in place of the other sends a
     * different parameter name.
     */
    public static final String PAGE_SIZE="page_size";

    public static final String PHONE="phone";

    public static final String TYPE="type";

    /**
     * KEY and SIGN are only parameter names; no value or signature is computed in this class.
     */
    public static final String KEY = "key";

    public static final String SIGN = "sign";

    //=============================    登录    ==================

    public static final String CLIENT_ID="client_id";

    public static final String CODE="code";

    public static final String REDIRECT_URI="redirect_uri";

    public static final String RESPONSE_TYPE="response_type";

    public static final String CU_ID = "cu_id";

    public static final String EMAIL = "email";

    public static final String NAME_STATUS = "name_status";

    public static final String NICKNAME = "nickname";

    /**
     * idCardNumber here and realName below are camelCase among snake_case keys; each must match
     * the receiving field name exactly, so keep its casing.
     */
    public static final String ID_CARD_NUMBER = "idCardNumber";

    public static final String OPEN_ID = "openid";

    public static final String PASSWORD = "password";

    public static final String REAL_NAME = "realName";

    public static final String VCODE = "vcode";

    //================================    找房    =======================

    public static final String APPLY_ID = "apply_id";

    public static final String END_TIME="end_time";

    public static final String ORDER_ID = "order_id";

    public static final String REQUEST_ID="request_id";

    public static final String ROOM_ID="room_id";

    /**
     * The value is "sdate" with no underscore, unlike start_time and end_time.
     */
    public static final String S_DATE = "sdate";

    public static final String SPACE_ID = "space_id";


    public static final String START_TIME="start_time";

    public static final String STATUS = "status";

    public static final String TEAM_ID = "team_id";

    public static final String TOTAL = "total";

    public static final String TOTAL_FEE = "total_fee";

    public static final String TOTAL_HOURS = "total_hours";

    public static final String HOT = "hot";


    //===============================    我    ================

    public static final String ACCOUNT_ID = "account_id";

    public static final String HAS_TEAM = "has_team";

    public static final String LAN = "lan";


    //=============================    小企业    ===================

    public static final String IS_PRE = "is_pre";

    //===============================    扫码开门    =======================

    public static final String BASE64="base64";

    public static final String SCENE = "scene";

    public static final String VERSION_CODE = "version_code";

    public static final String REGISTRATION_ID = "registration_id";

    public static final String UNIT_PRICE = "unit_price";

    public static final String FREE_HOURS = "free_hours";

    //===================新的花费==================
    public static final String ONCE_PASSWORD = "once_password";
    public static final String PAY_TYPE = "pay_type";

    //===================打印==========================
    public static final String PRINT_COLOR = "print_color";
    public static final String PRINT_PRICE = "print_price";
    public static final String PRINT_SIZE = "print_size";
    public static final String PAPERS = "papers";

    public static final String KEY_QRCODE = "key_qrcode";
}
