/*
 * Static wrapper around one SharedPreferences file named by SP_NAME that holds login data, area
 * and profile values, key state and share texts. init must receive a Context before any accessor
 * runs, because each accessor dereferences mContext. The helpers come in two families: getString,
 * setString and the other unqualified helpers put the current user id in front of the key, so each
 * user gets separate values; the Common helpers use the key unchanged, so one value is shared by
 * all users. The named getters and setters just pick a key and one of these families.
 */
package norrira.com.cn.deling.constant;

import android.content.Context;

public class SpConstant {
    /**
     * Set only by init and kept for the life of the process; every accessor reads it, so calling
     * one before init throws a NullPointerException.
     */
    public static Context mContext;
    /**
     * These three keys lack the sp_ prefix but are stored through the per-user helpers, so the
     * saved key is the user id followed by this text.
     */
    public static final String LASTGETKEYTIME = "lastgetkeytime"; //最后一次获取钥匙的时间
    public static final String NOTICENEWAREAID = "noticenewareaid"; //新小区提示，值为小区id
    public static final String NOTICENEWRECORD = "noticenewrecord"; //新开门记录提示
    public static final int SMS_YZMCD = 4; //验证码长度
    public static String SMS_CONTENT = "【示例应用】您的验证码为"; //短信验证内容
    public static String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED"; //收到短信action

    /**
     * Read once while the final keys below are initialised, so assigning SP later does not change
     * them. Example: USERID becomes "sp_userid".
     */
    public static String SP = "sp_";
    public static String SP_NAME = "deling_sp";

    public static final String USERID = SP + "userid";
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
    public static final String PHONE = SP + "phone";
    public static final String GENDER = SP + "gender";
    public static final String USERTYPE = SP + "usertype";
    public static final String KEYNUM = SP + "keynum";
    public static final String KEYSTATE = SP + "keystate";
    public static final String KEYLIST = SP + "keylist";
    public static final String SHAREURL = SP + "shareurl";
    public static final String SHARECONTENT = SP + "sharecontent";
    public static final String GRANTURL = SP + "granturl";
    public static final String GRANTCONTENT = SP + "grantcontent";

    public static void init(Context context){
        mContext = context;
    }

    /**
     * Read without a user-id prefix because this value is itself the prefix for the per-user
     * helpers; returns "" when no id has been stored.
     */
    public static String getUserId() {
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(USERID, "");
    }

    /**
     * A new id changes the prefix of every per-user key, so values saved under the previous id
     * stay in the file but are no longer read. apply updates the in-memory copy at once and writes
     * to disk in the background, so a getUserId right after sees the new id.
     */
    public static void setUserId(String userId){
        mContext.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE).edit().putString(USERID,userId).apply();
    }

    /**
     * Token, auth string key and DES key are stored without the user-id prefix, like the user id,
     * so they are shared rather than per user.
     */
    public static String getToken(){
        return mContext.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE).getString(TOKEN,"");
    }

    public static void setToken(String token){
        mContext.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE).edit().putString(TOKEN, token).apply();
    }

    public static String getAuthstringkey(){
        return mContext.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE).getString(AUTHSTRINGKEY, "");
    }

    public static void setAuthstringkey(String authstringkey){
        mContext.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE).edit().putString(AUTHSTRINGKEY, authstringkey).apply();
    }

    public static String getDeskey(){
        return mContext.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE).getString(DESKEY, "");
    }

    public static void setDeskey(String deskey){
        mContext.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE).edit().putString(DESKEY,deskey).apply();
    }

    /**
     * Area values, avatars, nickname, gender and the notice values go through the per-user
     * helpers.
     */
    public static String getAreaImage(){
        return getString(AREAIMAGE);
    }

    public static void setAreaImage(String areaImage){
        setString(AREAIMAGE, areaImage);
    }

    public static String getNewareaimage(){
        return getString(NEWAREAIMAGE);
    }

    public static void setNewareaimage(String newareaimage){
        setString(NEWAREAIMAGE, newareaimage);
    }

    public static String getAreaCompany(){
        return getString(AREACOMPANY);
    }

    public static void setAreaCompany(String areaCompany){
        setString(AREACOMPANY, areaCompany);
    }

    public static String getAreaName(){
        return getString(AREANAME);
    }

    public static void setAreaName(String areaName){
        setString(AREANAME, areaName);
    }

    public static String getAreaPhone(){
        return getString(AREAPHONE);
    }

    public static void setAreaPhone(String areaPhone){
        setString(AREAPHONE, areaPhone);
    }

    public static String getAvatar() {
        return getString(AVATAR);
    }

    public static void setAvatar(String avatar) {
        setString(AVATAR,avatar);
    }

    public static String getNewavatar() {
        return getString(NEWAVATAR);
    }

    public static void setNewavatar(String newavatar) {
        setString(NEWAVATAR,newavatar);
    }

    public static String getNickName(){
        return getString(NICKNAME);
    }

    public static void setNickName(String nickName){
        setString(NICKNAME, nickName);
    }

    /**
     * Real name, phone, user type, key number, key state, key list and the share and grant texts
     * use the Common helpers, so they are unchanged when the user id changes.
     */
    public static String getRealname(){
        return getCommonString(REALNAME);
    }

    public static void setRealname(String realname){
        setCommonString(REALNAME, realname);
    }

    public static String getPhone(){
        return getCommonString(PHONE);
    }

    public static void setPhone(String phone){
        setCommonString(PHONE, phone);
    }

    public static String getGender(){
        return getString(GENDER);
    }

    public static void setGender(String gender){
        setString(GENDER,gender);
    }

    /**
     * Returns -1 when no type has been saved.
     */
    public static int getUserType(){
        return getCommonInt(USERTYPE,-1);
    }

    public static void setUserType(int usertype){
        setCommonInt(USERTYPE, usertype);
    }

    /**
     * Returns 0 when no count has been saved.
     */
    public static int getKeyNum(){
        return getCommonInt(KEYNUM,0);
    }

    public static void setKeyNum(int keynum){
        setCommonInt(KEYNUM, keynum);
    }

    /**
     * Boxed from the primitive result of getCommonBoolean, so it is never null; false when unset.
     */
    public static Boolean getKeyState(){
        return getCommonBoolean(KEYSTATE);
    }

    public static void setKeyState(boolean keystate){
        setCommonBoolean(KEYSTATE, keystate);
    }

    public static String getKeyList(){
        return getCommonString(KEYLIST);
    }

    public static void setKeyList(String keylist){
        setCommonString(KEYLIST,keylist);
    }

    /**
     * Returns 0 when unset; the saved key is the user id followed by "lastgetkeytime".
     */
    public static long getLastgetkeytime(){
        return getLong(LASTGETKEYTIME,0);
    }

    public static void setLastgetkeytime(long time){
        setLong(LASTGETKEYTIME,time);
    }

    public static String getNoticeAreaId(){
        return getString(NOTICENEWAREAID);
    }

    public static void setNoticeAreaId(String noticeAreaId){
        setString(NOTICENEWAREAID,noticeAreaId);
    }

    public static String getNoticeNewRecord(){
        return getString(NOTICENEWRECORD);
    }

    public static void setNoticeNewRecord(String noticenewrecord){
        setString(NOTICENEWRECORD,noticenewrecord);
    }

    public static String getShareUrl() {
        return getCommonString(SHAREURL);
    }

    public static void setShareUrl(String shareUrl) {
        setCommonString(SHAREURL,shareUrl);
    }

    public static String getShareContent() {
        return getCommonString(SHARECONTENT);
    }

    public static void setShareContent(String shareContent) {
        setCommonString(SHARECONTENT,shareContent);
    }

    public static String getGrantUrl() {
        return getCommonString(GRANTURL);
    }

    public static void setGrantUrl(String grantUrl) {
        setCommonString(GRANTURL,grantUrl);
    }

    public static String getGrantContent() {
        return getCommonString(GRANTCONTENT);
    }

    public static void setGrantContent(String grantContent) {
        setCommonString(GRANTCONTENT,grantContent);
    }

    /**
     * Worked example: with user id "42", getAreaName reads the key "42sp_areaname". Before any
     * user id is stored, getUserId returns "" and the bare key is read. Missing values come back
     * as "".
     */
    public static String getString(String key){
        return mContext.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE).getString(getUserId() + key,"");
    }

    /**
     * The second parameter holds any string value, not only an avatar.
     */
    public static void setString(String key,String avatar){
        mContext.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE).edit().putString(getUserId() + key,avatar).apply();
    }

    /**
     * Per-user boolean, false when unset.
     */
    public static boolean getBoolean(String key){
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(getUserId()+key, false);
    }

    public static void setBoolean(String key,boolean value){
        mContext.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE).edit().putBoolean(getUserId()+key,value).apply();
    }

    /**
     * Per-user int; the caller's default is returned when the prefixed key is missing.
     */
    public static int getInt(String key,int defaultvalue){
        return mContext.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE).getInt(getUserId()+key,defaultvalue);
    }

    public static void setInt(String key,int value){
        mContext.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE).edit().putInt(getUserId()+key,value).apply();
    }

    /**
     * The int default is widened to long before being passed on.
     */
    public static long getLong(String key,int defaultvalue){
        return mContext.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE).getLong(getUserId()+key,defaultvalue);
    }

    public static void setLong(String key,long value){
        mContext.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE).edit().putLong(getUserId()+key,value).apply();
    }

    /**
     * Common helpers: the key is used exactly as given, so values are shared by all users.
     */
    public static int getCommonInt(String key,int defaultvalue) {
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(key, defaultvalue);
    }

    public static void setCommonInt(String key,int value) {
        mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static String getCommonString(String key) {
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setCommonString(String key,String value) {
        mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Returns false when the key has never been written.
     */
    public static boolean getCommonBoolean(String key) {
        return mContext.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE).getBoolean(key,false);
    }

    public static void setCommonBoolean(String key,boolean value) {
        mContext.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE).edit().putBoolean(key,value).apply();
    }
}
