/*
 * Exposes native actions to script running in a WebView: sharing, login, closing or restyling the
 * page, point and welfare redemption, and routing to deep links or external URLs. Each public
 * method is a JavaScript bridge entry that receives plain strings, usually JSON, and parses them
 * itself. Methods that change views post through one main-thread handler, and the rest run
 * directly on the thread the bridge calls them on. The host context is cast to FragmentActivity
 * for dialogs and sharing, and some paths act only when it is an Html5Activity.
 */
package com.lanlaria.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.lanlaria.android.lanlaria.base.R;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.base.entity.PointProduct;
import com.lanlaria.base.entity.WelfareH5Entity;
import com.lanlaria.android.lanlaria.widget.webview.Html5Activity;
import com.lanlaria.android.lanlaria.common.ActivityShareHelper;
import com.example.sharecenter.ShareCenter;
import com.lanlaria.router.LinkRouter;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.utils.ConfirmCallback;
import com.lanlaria.utils.DialogUtils;
import com.lanlaria.utils.ImageCompressor;
import com.lanlaria.utils.LogUtils;
import com.lanlaria.utils.ToastUtils;
import com.sankuai.waimai.router.Router;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AndroidInterface {
    private static final String TAG = AndroidInterface.class.getName();
    /**
     * Host screen; it is cast to FragmentActivity for dialogs, sharing and finishing, so it must
     * be an activity and not an application context.
     */
    Context context;
    /**
     * Bound to the main looper because bridge methods are invoked on a WebView worker thread;
     * posting here moves view and dialog work onto the UI thread.
     */
    private Handler deliver = new Handler(Looper.getMainLooper());

    public AndroidInterface(Context context) {
        this.context = context;
    }

    //===================================JS调用Android方法   通过addJavascriptInterface()将Java对象映射到JS对象
    @JavascriptInterface
    public void shareComponent(String data){
        LogUtils.logInfo(TAG,"data: " + data);
        // Parsing and sharing run on the main thread. Empty or null data does nothing, and
        // malformed JSON is only printed. optString yields an empty string for absent keys, so
        // none of the four fields is null.
        deliver.post(() -> {
            if(!TextUtils.isEmpty(data)){
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String title = jsonObject.optString("title");
                    String url = jsonObject.optString("url");
                    String content = jsonObject.optString("content");
                    String img = jsonObject.optString("img");
                    // With an image URL, Glide loads it as a bitmap first and the share happens in
                    // its callback; without one, the launcher icon is shared at once with the link
                    // fields.
                    if(!TextUtils.isEmpty(img)){
                        Glide.with(context).asBitmap().load(img).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // With a link, the loaded bitmap is compressed and shared as a
                                // link card; without one, only an Html5Activity host shares the
                                // compressed image alone, and any other host shares nothing.
                                if(!TextUtils.isEmpty(url)){
                                    ImageCompressor.init(LanlariaApplication.appContext);
                                    Bitmap compress = ImageCompressor.compress(resource);
                                    ShareCenter.share((FragmentActivity)context,title,content,url,compress);
                                }else{
                                    if(context instanceof Html5Activity){
                                        ImageCompressor.init(LanlariaApplication.appContext);
                                        Bitmap compress = ImageCompressor.compress(resource);
                                        ShareCenter.share((Html5Activity)context,compress);
                                    }
                                }
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                //图片加载失败，用默认图标分享链接
                                if(!TextUtils.isEmpty(url)){
                                    // The launcher icon stands in for a failed image, but only
                                    // when there is a link; an image-only share whose image fails
                                    // is dropped.
                                    Bitmap defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                                    ShareCenter.share((FragmentActivity)context,title,content,url,defaultBitmap);
                                }
                            }
                        });
                    }else{
                        Bitmap defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                        ShareCenter.share((FragmentActivity)context,title,content,url,defaultBitmap);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //===================================JS调用Android方法
    @JavascriptInterface
    public void login(){
        LogUtils.logInfo(TAG,"web---login");
        Router.startUri(context,"/login");
    }

    @JavascriptInterface
    public void closeWebView(){
        LogUtils.logInfo(TAG,"web---closeWebView");
        ((FragmentActivity)context).finish();
    }

    @JavascriptInterface
    public void hideActionBar(){
        // Requires the host to be an Html5Activity; the cast runs on the main thread after the
        // bridge call has returned.
        deliver.post(() -> {
            LogUtils.logInfo(TAG,"web---hideActionBar");
            ((Html5Activity)context).hideTitle();
        });
    }

    @JavascriptInterface
    public void updateActivity(String activityId){
        LogUtils.logInfo(TAG,"web---updateActivity");
        try {
            // The argument is a JSON object read for the keys activityId and is_had_register.
            JSONObject jsonObject = new JSONObject(activityId);
            String aid = jsonObject.optString("activityId");
            // The success dialog appears only when is_had_register is the string "1"; its confirm
            // button shares the activity found by aid, and cancel does nothing.
            if(TextUtils.equals(jsonObject.optString("is_had_register"),"1")){
                LogUtils.logInfo(TAG,"提示报名成功弹框");
                DialogUtils.showNoticeDialog((FragmentActivity) context, "报名成功", "您可在活动进行区间前往活动详情中地址进行参与",
                        "我知道了", "立即分享", new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                ActivityShareHelper shareHelper = new ActivityShareHelper();
                                shareHelper.shareActivityById((FragmentActivity) context,aid);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posted after the try block, so listeners are told to refresh even when parsing fails or
        // no dialog was shown.
        EventBus.getDefault().post(new EventMessage(EventMessage.EventType.UpdateActivityFace));
    }

    @JavascriptInterface
    public void callAndroid(final String msg) {
        // The toast has to run on the main thread; the two thread logs let the bridge thread and
        // the main thread be compared. A null msg shows as the text null.
        deliver.post(() -> {
            Log.i("Info", "main Thread:" + Thread.currentThread());
            ToastUtils.show("" + msg);
        });
        Log.i("Info", "Thread:" + Thread.currentThread());
    }

    @JavascriptInterface
    public void exchangeProduct(String data){
        LogUtils.logInfo(TAG,"web---exchangeProduct:" + data);
        Gson gson = new Gson();
        // Gson maps the page's JSON onto PointProduct; the dialog shows productCost and
        // totalPoint, and confirming calls exchangeGoods with goodsId only on an Html5Activity
        // host.
        PointProduct pointProduct = gson.fromJson(data, PointProduct.class);
        DialogUtils.showConfirmDialog((FragmentActivity) context, "支付积分：" + pointProduct.productCost ,
                "当前积分余额 ：" + pointProduct.totalPoint + "\n积分可通过签到等任务获得哦",
                "再看看", "确定支付", new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        if(context instanceof Html5Activity){
                            ((Html5Activity)context).exchangeGoods(pointProduct.goodsId);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }

    @JavascriptInterface
    public void exchangeWelfareGoods(String data){
        LogUtils.logInfo(TAG,"web---exchangeWelfareGoods:" + data);
        Gson gson = new Gson();
        WelfareH5Entity welfareH5Entity = gson.fromJson(data, WelfareH5Entity.class);
        // Gson returns null for empty input, which ends the call here.
        if(welfareH5Entity == null){
            return;
        }
        // Status 0 leads to redemption: a cost of 0 calls receiveBenefit at once with no dialog,
        // any other cost is confirmed against the current score first. Status 1 opens target_url
        // in a new Html5Activity when it is non-empty; other statuses are ignored.
        if(welfareH5Entity.status == 0){
            if(welfareH5Entity.score_cost == 0){
                if(context instanceof Html5Activity){
                    ((Html5Activity)context).receiveBenefit(welfareH5Entity.welfare_id);
                }
                return;
            }

            DialogUtils.showConfirmDialog((FragmentActivity) context, "支付积分：" + welfareH5Entity.score_cost ,
                    "当前积分余额 ：" + welfareH5Entity.score + "\n积分可通过签到等任务获得哦",
                    "再看看", "确定支付", new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            if(context instanceof Html5Activity){
                                ((Html5Activity)context).receiveBenefit(welfareH5Entity.welfare_id);
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

        }else if(welfareH5Entity.status == 1){
            if(!TextUtils.isEmpty(welfareH5Entity.target_url)){
                Html5Activity.start(context,welfareH5Entity.target_url);
            }
        }
    }

    @JavascriptInterface
    public void jumpUrlRouters(String jsonData){
        deliver.post(() -> {

            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                // An empty or absent value does nothing. Any exception, such as a malformed URI or
                // no activity able to view the link, is printed and swallowed.
                String jumpUrlRouters = jsonObject.optString("jumpUrlRouters");
                if(!TextUtils.isEmpty(jumpUrlRouters)){
                    if(jumpUrlRouters.startsWith("lanlaria://")){
                        URI uri = URI.create(jumpUrlRouters);
                        LinkRouter helper = new LinkRouter();
                        helper.open(context, uri.getPath(), jumpUrlRouters);
                    }else{
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrlRouters));
                        context.startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
