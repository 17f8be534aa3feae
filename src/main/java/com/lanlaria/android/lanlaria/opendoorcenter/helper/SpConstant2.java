/*
 * Wraps one private SharedPreferences file, named by SP_NAME, behind static getters and setters
 * that callers use without holding a Context. init must store a Context in mContext before any
 * accessor runs, because each accessor opens the file through it. The getX and setX helpers near
 * the end build each user-scoped key by prepending the current user id from the USERID entry, so
 * each signed-in user sees separate values. The getCommonX helpers and the id, token and key
 * accessors use the bare key, which is shared by everyone. Writes go through apply, which updates
 * memory at once and saves to disk in the background.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.helper;

import android.content.Context;

/**
 * sp工具类
 * 用户无关的写getCommon，用户相关的写get
 */
public class SpConstant2 {

    /**
     * Prefix for most key constants below. Those constants are computed once when the class
     * initializes, so assigning a new value to SP later changes none of them.
     */
    public static String SP = "sp_";
    /**
     * Name of the single preferences file that every accessor here opens, always in MODE_PRIVATE.
     */
    public static String SP_NAME = "deling_sp";

    public final static int SMS_YZMCD = 4;   //短信验证码长度
    public static String SMS_CONTENT = "【示例智能开门】您的验证码为";
    /**
     * Same text as the Android broadcast action delivered for an incoming SMS message.
     */
    public static String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

    /**
     * Shared by all static accessors and null until init runs; any accessor called before that
     * throws NullPointerException.
     */
    public static Context mContext;
    /**
     * Call once before any other use. A later call replaces the Context for all subsequent reads
     * and writes.
     */
    public static void init(Context context) {
        mContext = context;
    }

    public static final int requestCode_refreshapplykeylog = 0x320;

    /**
     * getUserId reads this entry under its bare key, because going through getString would call
     * getUserId again without end.
     */
    public static final String USERID = SP + "userid";
    /**
     * Like USERID, the token, auth string key and DES key entries live under bare keys, so they
     * are not separated per user.
     */
    public static final String TOKEN = SP + "token";
    public static final String AUTHSTRINGKEY = SP + "authstringkey";
    public static final String DESKEY = SP + "deskey";
    public static final String AREAIMAGE = SP + "areaimage";
    public static final String NEWAREAIMAGE = SP + "newareaimage";
    public static final String AREACOMPANY = SP + "areacompany";
    public static final String AREANAME = SP + "areaname";
    public static final String AREAPHONE = SP + "areaphone";
    public static final String AVATAR = SP + "avatar";
    public static final String NEWAVATAR = SP + "newavatar";
    public static final String NICKNAME = SP + "nickname";
    public static final String REALNAME = SP + "realname";
    /**
     * Its accessors use the common helpers, so the phone number stays the same across a change of
     * user id, unlike its neighbours in this group.
     */
    public static final String PHONE = SP + "phone";
    public static final String GENDER = SP + "gender";
    public static final String USERTYPE = SP + "usertype";

    /**
     * Keys from here to REGIONDATETIME keep the sp_ prefix. Whether an entry is per-user depends
     * only on which helper its accessor calls.
     */
    public static final String KEYNUM = SP + "keynum";
    public static final String KEYSTATE = SP + "keystate";
    public static final String KEYLIST = SP + "keylist";
    public static final String DOWNLOADURL = SP + "downloadurl";
    public static final String INTRODUCE = SP + "introduce";
    public static final String NEWVERSION = SP + "newversion";
    public static final String MINVERSION = SP + "minversion";
    public static final String APKLOCALPATH = SP + "apklocalpath";
    public static final String SHAREURL = SP + "shareurl";
    public static final String SHARECONTENT = SP + "sharecontent";
    public static final String GRANTURL = SP + "granturl";
    public static final String GRANTCONTENT = SP + "grantcontent";
    public static final String PROVINCEDATETIME = SP + "provincedatetime";
    public static final String CITYDATETIME = SP + "citydatetime";
    public static final String REGIONDATETIME = SP + "regiondatetime";
    /**
     * These warning keys are private and reachable only through their accessors. The two dates and
     * two counts are common to all users, while the start time, time count, time limit and
     * auto-open flag are per-user.
     */
    private static final String UPLOADWARNINGDATE = SP + "uploadwarningdate";
    private static final String SHOWWARNINGDIALOGDATE = SP + "showwarningdialogdate";
    private static final String UPLOADWARNINGCOUNT = SP + "uploadwarningcount";
    private static final String SHOWWARNINGCOUNT = SP + "showwarningcount";
    private static final String STARTWARNINGTIME = SP + "startwarningtime";
    private static final String WARNINGTIMECOUNT = SP + "warningtimecount";
    private static final String WARNINGTIMELIMIT = SP + "warningtimelimit";
    private static final String AUTOOPENDOOR = SP + "autoopendoor";

    /**
     * Keys from here on lack the sp_ prefix. Their accessors still scope them by user id, giving
     * stored names such as the id followed by lastgetkeytime.
     */
    public static final String LASTGETKEYTIME = "lastgetkeytime";
    public static final String LASTGETADVERDATE = "lastgetadverdate";
    public static final String ALLADVERPLAYCOUNT = "alladverplaycount";
    public static final String LIMITALLADVERCOUNT = "limitalladvercount";
    public static final String ADVERRECORD = "adverrecord";
    public static final String NOTICENEWAREAID = "noticenewareaid";
    public static final String NOTICENEWRECORD = "noticenewrecord";

    /**
     * Two of these key strings use mixed case. Preference keys are case-sensitive, so the exact
     * spelling must be kept or previously stored values stop being found.
     */
    public static final String LASTGETENVELOPESDATE = "lastgetenvelopesDate";
    public static final String FIRSTGETENVELOPESTIME = "firstgetenvelopestime";
    public static final String LASTWITHDRAWCASHDATE = "lastwithdrawcashdate";
    public static final String WITHDRAWCASHNUM = "withDrawCashNum";
    
    //getCommon,用户无关
    //get,用户相关

    public static String getUserId() {
        // Returns an empty string when no id is stored. User-scoped keys then fall back to their
        // bare names; for example, NICKNAME is stored simply as sp_nickname.
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(USERID, "");
    }

    public static void setUserId(String str) {
        // Changing the id switches every user-scoped accessor to a different set of stored names
        // at once. Values saved under the old id stay in the file but are no longer read.
        mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(USERID, str).apply();
    }

    public static String getToken() {
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(TOKEN, "");
    }

    public static void setToken(String str) {
        mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(TOKEN, str).apply();
    }

    public static String getAuthstringkey() {
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(AUTHSTRINGKEY, "");
    }

    public static void setAuthstringkey(String str) {
        mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(AUTHSTRINGKEY, str).apply();
    }

    public static String getDeskey() {
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(DESKEY, "");
    }

    public static void setDeskey(String str) {
        mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(DESKEY, str).apply();
    }

    public static String getAreaImage() {
        // Per-user: with user id 42 stored, this reads the entry named 42sp_areaimage.
        return getString(AREAIMAGE);
    }

    public static void setAreaImage(String str) {
        setString(AREAIMAGE, str);
    }

    public static String getNewareaimage() {
        return getString(NEWAREAIMAGE);
    }

    public static void setNewareaimage(String str) {
        setString(NEWAREAIMAGE, str);
    }

    public static String getAreaCompany() {
        return getString(AREACOMPANY);
    }

    public static void setAreaCompany(String str) {
        setString(AREACOMPANY, str);
    }

    public static String getAreaName() {
        return getString(AREANAME);
    }

    public static void setAreaName(String str) {
        setString(AREANAME, str);
    }

    public static String getAreaPhone() {
        return getString(AREAPHONE);
    }

    public static void setAreaPhone(String str) {
        setString(AREAPHONE, str);
    }

    public static String getAvatar() {
        return getString(AVATAR);
    }

    public static void setAvatar(String str) {
        setString(AVATAR, str);
    }

    public static String getNewavatar() {
        return getString(NEWAVATAR);
    }

    public static void setNewavatar(String str) {
        setString(NEWAVATAR, str);
    }

    public static String getNickName() {
        return getString(NICKNAME);
    }

    public static void setNickName(String str) {
        setString(NICKNAME, str);
    }

    public static String getRealname() {
        return getString(REALNAME);
    }

    public static void setRealname(String str) {
        setString(REALNAME, str);
    }

    public static String getPhone() {
        return getCommonString(PHONE);
    }

    public static void setPhone(String str) {
        setCommonString(PHONE, str);
    }

    public static String getGender() {
        return getString(GENDER);
    }

    public static void setGender(String str) {
        setString(GENDER, str);
    }

    public static int getUserType() {
        // Falls back to -1 when the current user has no stored type.
        return getInt(USERTYPE, -1);
    }

    public static void setUserType(int str) {
        setInt(USERTYPE, str);
    }

    public static int getKeyNum() {
        return getInt(KEYNUM, 0);
    }

    public static void setKeyNum(int str) {
        setInt(KEYNUM, str);
    }

    public static Boolean getKeyState() {
        // The primitive result of getBoolean is boxed, so this never returns null; it is false
        // when nothing is stored.
        return getBoolean(KEYSTATE);
    }

    public static void setKeyState(boolean str) {
        setBoolean(KEYSTATE, str);
    }

    public static String getKeyList() {
        return getString(KEYLIST);
    }

    public static void setKeyList(String str) {
        setString(KEYLIST, str);
    }

    public static long getLastgetkeytime() {
        // The int 0 passed as the fallback is widened to long inside getLong.
        return getLong(LASTGETKEYTIME, 0);
    }

    public static void setLastgetkeytime(long str) {
        setLong(LASTGETKEYTIME, str);
    }

    public static String getLastgetadverdate() {
        return getString(LASTGETADVERDATE);
    }

    public static void setLastgetadverdate(String str) {
        setString(LASTGETADVERDATE, str);
    }

    public static int getAlladverplaycount() {
        return getInt(ALLADVERPLAYCOUNT, 0);
    }

    public static void setAlladverplaycount(int str) {
        setInt(ALLADVERPLAYCOUNT, str);
    }

    public static int getLimitalladvercount() {
        // Falls back to -1, unlike the play count above it, which falls back to 0.
        return getInt(LIMITALLADVERCOUNT, -1);
    }

    public static void setLimitalladvercount(int str) {
        setInt(LIMITALLADVERCOUNT, str);
    }

    public static String getAdverrecord() {
        return getString(ADVERRECORD);
    }

    public static void setAdverrecord(String str) {
        setString(ADVERRECORD, str);
    }

    public static String getNoticeAreaId() {
        return getString(NOTICENEWAREAID);
    }

    public static void setNoticeAreaId(String str) {
        setString(NOTICENEWAREAID, str);
    }

    public static String getNoticeNewRecord() {
        return getString(NOTICENEWRECORD);
    }

    public static void setNoticeNewRecord(String str) {
        setString(NOTICENEWRECORD, str);
    }

    public static String getLastgetenvelopesDate() {
        return getString(LASTGETENVELOPESDATE);
    }

    public static void setLastgetenvelopesDate(String str) {
        setString(LASTGETENVELOPESDATE, str);
    }

    public static long getFirstgetenvelopestime() {
        return getLong(FIRSTGETENVELOPESTIME, 0);
    }

    public static void setFirstgetenvelopestime(long str) {
        setLong(FIRSTGETENVELOPESTIME, str);
    }

    public static String getLastwithdrawcashdate() {
        return getString(LASTWITHDRAWCASHDATE);
    }

    public static void setLastwithdrawcashdate(String str) {
        setString(LASTWITHDRAWCASHDATE, str);
    }

    public static int getWithDrawCashNum() {
        return getInt(WITHDRAWCASHNUM, 0);
    }

    public static void setWithDrawCashNum(int str) {
        setInt(WITHDRAWCASHNUM, str);
    }

    public static String getDownLoadUrl() {
        return getCommonString(DOWNLOADURL);
    }

    public static void setDownLoadUrl(String str) {
        setCommonString(DOWNLOADURL, str);
    }

    public static String getIntroduce() {
        return getCommonString(INTRODUCE);
    }

    public static void setIntroduce(String str) {
        setCommonString(INTRODUCE, str);
    }

    public static String getNewversion() {
        return getCommonString(NEWVERSION);
    }

    public static void setNewversion(String str) {
        setCommonString(NEWVERSION, str);
    }

    public static String getMinVersion() {
        return getCommonString(MINVERSION);
    }

    public static void setMinVersion(String str) {
        setCommonString(MINVERSION, str);
    }

    public static String getApklocalpath() {
        return getCommonString(APKLOCALPATH);
    }

    public static void setApklocalpath(String path) {
        setCommonString(APKLOCALPATH, path);
    }

    public static String getShareUrl() {
        return getCommonString(SHAREURL);
    }

    public static void setShareUrl(String str) {
        setCommonString(SHAREURL, str);
    }

    public static String getShareContent() {
        return getCommonString(SHARECONTENT);
    }

    public static void setShareContent(String str) {
        setCommonString(SHARECONTENT, str);
    }

    public static String getGrantUrl() {
        return getCommonString(GRANTURL);
    }

    public static void setGrantUrl(String str) {
        setCommonString(GRANTURL, str);
    }

    public static String getGrantContent() {
        return getCommonString(GRANTCONTENT);
    }

    public static void setGrantContent(String str) {
        setCommonString(GRANTCONTENT, str);
    }

    public static String getProvincedatetime() {
        return getCommonString(PROVINCEDATETIME);
    }

    public static void setProvincedatetime(String str) {
        setCommonString(PROVINCEDATETIME, str);
    }

    public static String getCitydatetime() {
        return getCommonString(CITYDATETIME);
    }

    public static void setCitydatetime(String str) {
        setCommonString(CITYDATETIME, str);
    }

    public static String getRegiondatetime() {
        return getCommonString(REGIONDATETIME);
    }

    public static void setRegiondatetime(String str) {
        setCommonString(REGIONDATETIME, str);
    }

    public static String getUploadwarningdate() {
        return getCommonString(UPLOADWARNINGDATE);
    }

    public static void setUploadwarningdate(String str) {
        setCommonString(UPLOADWARNINGDATE, str);
    }

    public static String getShowwarningdialogdate() {
        return getCommonString(SHOWWARNINGDIALOGDATE);
    }

    public static void setShowwarningdialogdate(String str) {
        setCommonString(SHOWWARNINGDIALOGDATE, str);
    }

    public static int getUploadwarningcount(int defcount) {
        // The caller supplies the fallback, which is returned while no count has been stored. The
        // count is shared by all users.
        return getCommonInt(UPLOADWARNINGCOUNT, defcount);
    }

    public static void setUploadwarningcount(int str) {
        setCommonInt(UPLOADWARNINGCOUNT, str);
    }

    public static int getShowwarningcount(int defcount) {
        return getCommonInt(SHOWWARNINGCOUNT, defcount);
    }

    public static void setShowwarningcount(int str) {
        setCommonInt(SHOWWARNINGCOUNT, str);
    }

    public static long getStartwarningtime() {
        return getLong(STARTWARNINGTIME, 0);
    }

    public static void setStartwarningtime(long str) {
        setLong(STARTWARNINGTIME, str);
    }

    public static int getWarningtimecount() {
        return getInt(WARNINGTIMECOUNT, 0);
    }

    public static void setWarningtimecount(int str) {
        setInt(WARNINGTIMECOUNT, str);
    }

    public static int getWarningtimelimit() {
        // Falls back to 20 when the current user has stored no limit.
        return getInt(WARNINGTIMELIMIT, 20);
    }

    public static void setWarningtimelimit(int str) {
        setInt(WARNINGTIMELIMIT, str);
    }

    public static boolean getAutoopendoor() {
        // Reads the per-user flag directly instead of through getBoolean so that the fallback can
        // be true. Auto-open stays on until false is stored for this user.
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(getUserId() + AUTOOPENDOOR, true);
    }

    public static void setAutoopendoor(boolean str) {
        mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(getUserId() + AUTOOPENDOOR, str).apply();
    }

    //基础
    //获取用户相关的数据，在key前面加用户id
    public static String getString(String key) {
        // Falls back to an empty string, so callers cannot tell a missing entry from a stored
        // empty string.
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(getUserId() + key, "");
    }

    public static void setString(String key, String value) {
        // apply returns before the write reaches disk. A getString that follows in the same
        // process already sees the new value.
        mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(getUserId() + key, value).apply();
    }

    public static boolean getBoolean(String key) {
        // Falls back to false when the current user has no entry for the key.
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(getUserId() + key, false);
    }

    public static void setBoolean(String key, boolean value) {
        mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(getUserId() + key, value).apply();
    }

    public static int getInt(String key, int defcount) {
        // SharedPreferences throws ClassCastException if the stored entry under this name holds
        // another type, such as a string.
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(getUserId() + key, defcount);
    }

    public static void setInt(String key, int value) {
        mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt(getUserId() + key, value).apply();
    }

    public static long getLong(String key, int defcount) {
        // The fallback is declared int and widened to long, so it cannot exceed the int range even
        // though stored values can.
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getLong(getUserId() + key, defcount);
    }

    public static void setLong(String key, long value) {
        mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putLong(getUserId() + key, value).apply();
    }

    //获取通用数据
    public static int getCommonInt(String key, int defcount) {
        // Uses the key exactly as given, so the value is the same whichever user id is set. The
        // caller picks the fallback.
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(key, defcount);
    }

    public static void setCommonInt(String key, int value) {
        mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static String getCommonString(String key) {
        // Falls back to an empty string, as the per-user getString does.
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setCommonString(String key, String value) {
        mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static boolean getCommonBoolean(String key) {
        // Falls back to false for a missing entry, under the bare key.
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void setCommonBoolean(String key, boolean value) {
        // Written under the bare key, so every user id reads the same flag.
        mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
