/*
 * Static helper that configures the shared OkHttp client and sends the door-access requests:
 * registration, single and batch open-door reports, and key cancellation. init must run first,
 * because it initialises both preference stores and installs the client that OkHttpUtils uses for
 * every later call. Each request builds a DelingParams map, passes it through Api.getDelingParams,
 * and posts it to Api.getBaseUrl() plus an endpoint constant. Each reply is parsed with Gson into
 * BaseCallModel, and a returncode of "1" is treated as success. Registration and cancellation
 * report back through IDelingHttpCallBack, while the two report calls only log or clean up
 * locally.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.Api;

import android.content.Context;
import android.text.TextUtils;

import norrira.com.cn.deling.bean.KeyInfo;
import norrira.com.cn.deling.constant.SpConstant;
import norrira.com.cn.deling.db.DelingDbManager;
import norrira.com.cn.deling.utils.DelingUtil;
import norrira.com.cn.deling.utils.TimeUtil;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lanlaria.android.lanlaria.opendoorcenter.Api.ApiUtils.Des3;
import com.lanlaria.android.lanlaria.opendoorcenter.bean.JadeRegister;
import com.lanlaria.android.lanlaria.opendoorcenter.helper.SpConstant2;
import com.zhy.http.okhttp.OkHttpUtils;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class DelingHttpHelper {

    public static final String TAG = "DelingHttpHelper";
    /**
     * 初始化
     */
    public static void init(Context context) {
        // The application context is passed so the stores do not hold on to an activity.
        SpConstant.init(context.getApplicationContext());
        SpConstant2.init(context.getApplicationContext());
        // Connect and read timeouts are both 10 seconds; a timeout reaches DelingCallBack.onError
        // as SocketTimeoutException.
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(createSSLSocketFactory(), systemTrustManager())
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(client);
    }

    /** The system's default trust manager, which OkHttp needs beside the factory. */
    private static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // Takes the first trust manager the default factory returns and casts it to
            // X509TrustManager, which OkHttp requires alongside the socket factory.
            return (X509TrustManager) factory.getTrustManagers()[0];
        } catch (Exception e) {
            // Wrapping the exception makes init fail at once instead of building a client without
            // a trust manager.
            throw new IllegalStateException(e);
        }
    }

    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            sc.init(null, null, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }

        return ssfFactory;
    }


    /**
     * 第三方注册
     *
     * @param activity
     * @param userId
     * @param cartype
     * @param callBack
     */
    public static void registerForJade(Context activity, String userId, String cartype, final IDelingHttpCallBack callBack) {
        DelingParams json = new DelingParams();
        // The server-side user id is the caller's id with "mk" in front; cancelKeyForJade builds
        // the same form.
        json.put("userId", "mk" + userId);
        json.put("data", cartype);
        Map<String, String> jsonMap = Api.getDelingParams(activity, json);

        OkHttpUtils
                .post()
                .url(Api.getBaseUrl() + Api.MK_REGISTER)
                .params(jsonMap)
                .tag(activity)
                .build()
                .execute(new DelingCallBack() {
                    // super.onBefore shows the loading indicator only when getActivity is
                    // overridden, and this anonymous class does not override it.
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        callBack.onStart();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The base call handles the three network exception types, and then every
                        // error, of any type, is reported to the caller with the exception's
                        // message.
                        super.onError(call, e, id);
                        callBack.onFailure("请求失败：" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {

                            Gson gson = new Gson();
                            BaseCallModel<JadeRegister> callModel = gson.fromJson(response, new TypeToken<BaseCallModel<JadeRegister>>() {
                            }.getType());
                            String returnmessage = callModel.getReturnmessage();
                            String returncode = callModel.getReturncode();
                            // A null code is turned into "" because switching on a null String
                            // throws NullPointerException; it then falls to the failure branch.
                            switch (returncode == null ? "" : returncode) {
                                case "1":
                                    // The fetch time is recorded before the keys are stored.
                                    SpConstant.setLastgetkeytime(System.currentTimeMillis());
                                    JadeRegister register = callModel.getBody();
                                    List<KeyInfo> list = register.getKeys();
                                    String userid = register.getUserid() + "";
                                    String token = register.getToken();
                                    try {
                                        // The key list is serialised to JSON and Des3-encrypted
                                        // with a fixed key string. BlueToothPlus.getLocalKeyInfo
                                        // decodes it with the same string, so the two must stay
                                        // identical.
                                        SpConstant.setKeyList(Des3.encode(new Gson().toJson(list), "PLACEHOLDER_DES3_KEY_24B"));
                                        // The user id goes into both preference stores, and the
                                        // token into SpConstant. onSuccess is reached only if
                                        // encryption and every store call succeed.
                                        SpConstant.setUserId(userid);
                                        SpConstant2.setUserId(userid);
                                        SpConstant.setToken(token);
                                        callBack.onSuccess("");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                default:
                                    callBack.onFailure("请求失败：" + returnmessage);
                                    break;
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            callBack.onFailure("请求失败：" + e.getMessage());
                        }
                    }
                });
    }


    /**
     * Reports one door opening to the server. The state and mode ints are sent as decimal strings,
     * the message as "msg", and the current time from TimeUtil as "opentime". It has no caller
     * callback: failures are not reported, and success is only logged.
     */
    public static void OpenNotify(Context activity, String userId, int state, String cartype, int mode) {
        DelingParams json = new DelingParams();
        json.put("pid", userId);
        json.put("state", state + "");
        json.put("msg", cartype);
        json.put("opentime", TimeUtil.getNowDateTime());
        json.put("mode", mode + "");
        Map<String, String> jsonMap = Api.getDelingParams(activity, json);

        OkHttpUtils
                .post()
                .url(Api.getBaseUrl() + Api.MK_DOOROPENNOTIFY)
                .params(jsonMap)
                .tag(activity)
                .build()
                .execute(new DelingCallBack() {

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            Gson gson = new Gson();
                            BaseCallModel callModel = gson.fromJson(response, new TypeToken<BaseCallModel>() {
                            }.getType());
                            String returnmessage = callModel.getReturnmessage();
                            String returncode = callModel.getReturncode();
                            switch (returncode == null ? "" : returncode) {
                                case "1":
                                    DelingUtil.log(TAG, "上传单条开门记录成功");
                                    break;
                                default:
                                    break;
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }


    /**
     * Uploads a batch of offline open records, passed already serialised in cartype, under the
     * "openlist" field.
     */
    public static void OpenNotifyBatch(final Context context, String cartype) {
        DelingUtil.log(TAG, "批量上传开门记录");
        DelingParams json = new DelingParams();
        json.put("openlist", cartype);
        Map<String, String> jsonMap = Api.getDelingParams(context, json);

        OkHttpUtils
                .post()
                .url(Api.getBaseUrl() + Api.MK_DOOROPENLIST)
                .params(jsonMap)
                .tag(context)
                .build()
                .execute(new DelingCallBack() {

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            Gson gson = new Gson();
                            BaseCallModel callModel = gson.fromJson(response, new TypeToken<BaseCallModel>() {
                            }.getType());
                            String returnmessage = callModel.getReturnmessage();
                            String returncode = callModel.getReturncode();
                            switch (returncode == null ? "" : returncode) {
                                case "1":
                                    DelingUtil.log(TAG, "上传离线开门记录成功");
                                    // Stored open-door logs are deleted only after the server
                                    // returns code "1". On any other code, or on a network or
                                    // parse error, they stay in the local database.
                                    DelingDbManager.deleteAllOpenDoorLog(context);
                                    break;
                                default:
                                    break;
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * 取消钥匙串
     *
     * @param activity
     * @param userId
     * @param craety
     * @param taxi
     * @param seat
     * @param callBack
     */
    public static void cancelKeyForJade(Context activity, String userId, String craety, String taxi, String seat, final IDelingHttpCallBack callBack) {

        // The three checks run in order and report only the first empty field through onFailure,
        // before onStart and without any request being sent.
        if (TextUtils.isEmpty(userId)) {
            callBack.onFailure("用户id不能为空！");
            return;
        }
        if (TextUtils.isEmpty(craety)) {
            callBack.onFailure("小区名称不能为空！");
            return;
        }
        if (TextUtils.isEmpty(taxi)) {
            callBack.onFailure("楼栋名称不能为空！");
            return;
        }

        DelingParams json = new DelingParams();
        // Community and building names are sent as "area" and "gate"; the seat argument is not
        // placed in the parameters.
        json.put("userId", "mk" + userId);
        json.put("area", craety);
        json.put("gate", taxi);
        Map<String, String> jsonMap = Api.getDelingParams(activity, json);

        OkHttpUtils
                .post()
                .url(Api.getBaseUrl() + Api.MK_CANCELKEY)
                .params(jsonMap)
                .tag(activity)
                .build()
                .execute(new DelingCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        callBack.onStart();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        callBack.onFailure("请求失败：" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            Gson gson = new Gson();
                            BaseCallModel callModel = gson.fromJson(response, new TypeToken<BaseCallModel>() {
                            }.getType());
                            String returnmessage = callModel.getReturnmessage();
                            String returncode = callModel.getReturncode();
                            switch (returncode == null ? "" : returncode) {
                                case "1":
                                    callBack.onSuccess("取消钥匙成功！");
                                    break;
                                default:
                                    callBack.onFailure("请求失败：" + returnmessage);
                                    break;
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            callBack.onFailure("请求失败：" + e.getMessage());
                        }
                    }
                });
    }

}
