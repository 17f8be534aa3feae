/*
 * Exposes methods to JavaScript in a WebView through @JavascriptInterface, linking H5 pages to
 * native sharing, login, dialogs, point exchange and navigation. WebView calls these methods on a
 * background thread, so some of them post their UI work to the main-thread Handler deliver, while
 * others act directly. Casts assume context is a FragmentActivity, and hideActionBar assumes an
 * Html5Activity. Payloads arrive as JSON strings parsed with org.json or Gson.
 */
package com.lanlaria.android.lanlaria.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.sharecenter.ShareCenter;
import com.google.gson.Gson;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.LoginActivityByCode;
import com.lanlaria.android.lanlaria.entity.PointProduct;
import com.lanlaria.android.lanlaria.entity.WelfareH5Entity;
import com.lanlaria.android.lanlaria.widget.webview.Html5Activity;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.router.LinkRouter;
import com.lanlaria.utils.ConfirmCallback;
import com.lanlaria.utils.DialogUtils;
import com.lanlaria.utils.ImageCompressor;
import com.lanlaria.utils.LogUtils;
import com.lanlaria.utils.ToastUtils;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AndroidInterface {

    private Context context;
    /**
     * Bound to the main looper so that posted lambdas run on the UI thread.
     */
    private Handler deliver = new Handler(Looper.getMainLooper());
    private final static String TAG = AndroidInterface.class.getName();

    public AndroidInterface(Context context) {
        this.context = context;
    }

    /**
     * 点击分享按钮服务器需传入参数到app，有以下参数可以分享
     * title 标题
     * url 跳转连接
     * content 内容
     * img 分享的图片或者服务器定制的图片
     */
    @JavascriptInterface
    public void shareComponent(String data) {
        LogUtils.logInfo(TAG, "data: " + data);
        // The whole parse runs inside the post, so Glide and ShareCenter are started from the main
        // thread.
        deliver.post(() -> {
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String title = jsonObject.optString("title");
                    String url = jsonObject.optString("url");
                    String content = jsonObject.optString("content");
                    String imgUrl = jsonObject.optString("img");
                    // With an image URL, a successful load shares a link card if url is set, or
                    // else shares the image alone, but only inside Html5Activity. A failed load
                    // falls back to the app logo only when url is set.
                    if (!TextUtils.isEmpty(imgUrl)) {
                        Glide.with(context).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap logoBitmap, Transition<? super Bitmap> transition) {
                                if (!TextUtils.isEmpty(url)) {
                                    // The compressor is initialized with the application context
                                    // before each compress call.
                                    ImageCompressor.init(LanlariaApplication.appContext);
                                    Bitmap bitmap = ImageCompressor.compress(logoBitmap);
                                    ShareCenter.share(((FragmentActivity) context), title, content, url, bitmap);
                                } else {
                                    if (context instanceof Html5Activity) {
                                        ImageCompressor.init(LanlariaApplication.appContext);
                                        Bitmap bitmap = ImageCompressor.compress(logoBitmap);
                                        ShareCenter.share(((Html5Activity) context), bitmap);
                                    }
                                }
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                //图片加载失败，用 app 图标分享链接
                                if (!TextUtils.isEmpty(url)) {
                                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo);
                                    ShareCenter.share(((FragmentActivity) context), title, content, url, bitmap);
                                }
                            }
                        });
                    } else {
                        //没有图片，直接分享链接
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo);
                        // Here url is not checked, so a payload with no img and no url still
                        // reaches ShareCenter with an empty link.
                        ShareCenter.share(((FragmentActivity) context), title, content, url, bitmap);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转登录界面
     */
    @JavascriptInterface
    public void login() {
        LogUtils.logInfo(TAG, "web---login");
        // Runs directly on the JavaScript thread, without posting to deliver.
        LoginActivityByCode.launch(context);
    }

    /**
     * 退出当前窗口(H5内的页面)
     */
    @JavascriptInterface
    public void closeWebView() {
        // Unlike hideActionBar, the finish call below is not posted to deliver.
        LogUtils.logInfo(TAG, "web---closeWebView");
        ((FragmentActivity) context).finish();
    }

    /**
     * 隐藏标题栏
     */
    @JavascriptInterface
    public void hideActionBar() {
        // The cast is unchecked, so this works only when the page is hosted in Html5Activity.
        deliver.post(() -> {
            LogUtils.logInfo(TAG, "web---hideActionBar");

            ((Html5Activity) context).hideTitleView();
        });
    }

    /**
     * 刷新活动，已报名时提示报名成功
     *
     * @param data data:{
     * activityId: 1,
     * is_had_register:1, // 1 已报名
     * }
     */
    @JavascriptInterface
    public void updateActivity(String data) {
        LogUtils.logInfo(TAG, "web---updateActivity");
        try {
            // Null or malformed data is caught below, and the refresh event at the end is still
            // posted.
            JSONObject jsonObject = new JSONObject(data);
            String activityId = jsonObject.optString("activityId");
            String isFree = jsonObject.optString("is_had_register");
            // optString turns a JSON number into text, so {"is_had_register":1} gives "1" and
            // shows the dialog, while 0 or a missing key shows nothing.
            if (TextUtils.equals(isFree, "1")) {
                LogUtils.logInfo(TAG, "\u63d0\u793a\u62a5\u540d\u6210\u529f\u5f39\u6846");
                //提示报名成功弹框
                DialogUtils.showBlackGoldMsgDialog((FragmentActivity) context, "\u62a5\u540d\u6210\u529f", "\u60a8\u53ef\u5728\u6d3b\u52a8\u8fdb\u884c\u533a\u95f4\u524d\u5f80\u6d3b\u52a8\u8be6\u60c5\u4e2d\u5730\u5740\u8fdb\u884c\u53c2\u4e0e", "\u6211\u77e5\u9053\u4e86", "\u7acb\u5373\u5206\u4eab", new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // A missing activityId reaches the helper as an empty string, which makes
                        // it show a toast instead of fetching.
                        new ActivityShareHelper().shareActivityById(((FragmentActivity) context), activityId);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posted on every call, whether or not parsing or the dialog succeeded.
        EventBus.getDefault().post(new EventMessage(EventMessage.EventType.UpdateActivityFace));

    }

    /**
     * H5调用，以Toast显示传入内容
     */
    @JavascriptInterface
    public void callAndroid(final String toast) {
        deliver.post(() -> {
            Log.i("Info", "main Thread:" + Thread.currentThread());
            // Concatenating with "" turns a null argument into the text "null" instead of failing.
            ToastUtils.show("" + toast);
        });
        // Logs the JavaScript calling thread next to the main-thread log above, for comparison.
        Log.i("Info", "Thread:" + Thread.currentThread());
    }

    /**
     * 积分商品兑换的弹框
     */
    @JavascriptInterface
    public void exchangeProduct(String data) {
        LogUtils.logInfo(TAG, "web---exchangeProduct:" + data);
        Gson gson = new Gson();
        // productCost, totalPoint and goodsId are filled by Gson's field-name mapping from the
        // JSON keys.
        PointProduct pointProduct = gson.fromJson(data, PointProduct.class);
        DialogUtils.showBlackGoldDialog((FragmentActivity) context, "\u652f\u4ed8\u79ef\u5206\uff1a" + pointProduct.productCost,
                "\u5f53\u524d\u79ef\u5206\u4f59\u989d \uff1a" + pointProduct.totalPoint + "\n\u79ef\u5206\u53ef\u901a\u8fc7\u7b7e\u5230\u7b49\u4efb\u52a1\u83b7\u5f97\u54e6",
                "\u518d\u770b\u770b", "\u786e\u5b9a\u652f\u4ed8", new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // The exchange runs only on confirm and only when hosted in Html5Activity.
                        if (context instanceof Html5Activity) {
                            ((Html5Activity) context).exchangeScore(pointProduct.goodsId);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    /**
     * 积分福利兑换的弹框
     *
     * @param data {
     *             welfare_id:1,
     *             score_cost: 100, // 需要积分
     *             score:100, // 用户当前积分
     *             status:1,
     */
    @JavascriptInterface
    public void exchangeWelfareGoods(String data) {
        LogUtils.logInfo(TAG, "web---exchangeWelfareGoods:" + data);

        Gson gson = new Gson();
        WelfareH5Entity welfare = gson.fromJson(data, WelfareH5Entity.class);
        // Gson returns null for null or empty input, which ends the call here.
        if (welfare == null)
            return;


        // Status 0 goes to exchange, status 1 opens target_url, and any other status does nothing.
        if (welfare.status == 0) {

            // A zero cost skips confirmation and exchanges at once, while a cost of 100 first
            // shows a dialog with 100 and the user's current score.
            if (welfare.score_cost == 0) {
                if (context instanceof Html5Activity) {
                    ((Html5Activity) context).exchangeScore(welfare.welfare_id);
                }
                return;
            }

            DialogUtils.showBlackGoldDialog((FragmentActivity) context, "\u652f\u4ed8\u79ef\u5206\uff1a" + welfare.score_cost,
                    "\u5f53\u524d\u79ef\u5206\u4f59\u989d \uff1a" + welfare.score + "\n\u79ef\u5206\u53ef\u901a\u8fc7\u7b7e\u5230\u7b49\u4efb\u52a1\u83b7\u5f97\u54e6",
                    "\u518d\u770b\u770b", "\u786e\u5b9a\u652f\u4ed8", new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            if (context instanceof Html5Activity) {
                                ((Html5Activity) context).exchangeScore(welfare.welfare_id);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

        } else if (welfare.status == 1) {

            // An empty target_url is ignored.
            if (!TextUtils.isEmpty(welfare.target_url)) {
                Html5Activity.start(context, welfare.target_url);
            }


        }


    }


    /**
     * 跳转页面
     *
     * @param data jumpUrlRouters
     */
    @JavascriptInterface
    public void jumpUrlRouters(String data) {
        // Posted to the main thread because the router and startActivity are driven from here.
        deliver.post(() -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String target_url = jsonObject.optString("jumpUrlRouters");
                if (!TextUtils.isEmpty(target_url)) {

                    // Only the URI path, without host or query, goes to LinkRouter, along with the
                    // full string for anything else it needs.
                    if (target_url.startsWith("lanlaria://")) {
                        URI uri = URI.create(target_url);
                        LinkRouter router = new LinkRouter();
                        router.open(context, uri.getPath(), target_url);

                    } else {

                        // Any other scheme opens through ACTION_VIEW. A missing handler or a
                        // malformed URI throws, and the broad catch logs it.
                        Uri uri = Uri.parse(target_url);
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(it);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }




}
