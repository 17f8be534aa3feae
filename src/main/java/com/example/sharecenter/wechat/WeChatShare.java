/*
 * Builds WeChat share requests for mini programs, images and web pages and sends them through
 * LanlariaApplication.wxApi, returning what sendReq returns. The singleton keeps no state of its
 * own. Each method wraps its content object in a WXMediaMessage, attaches a thumbnail encoded by
 * BitmapCompressor, picks a scene and sends a SendMessageToWX.Req.
 */
package com.example.sharecenter.wechat;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.base.entity.NetSettingEum;
import com.lanlaria.common.AppConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/***
 * <p>Title:       com.example.sharecenter.wechat </p>
 * <p>Description: 分享微信工具类 </p>
 */
public class WeChatShare {

    private static WeChatShare instance;

    /**
     * Lazy double-checked singleton; it holds no fields, so every caller shares an empty instance.
     */
    public static WeChatShare getInstance() {
        if (instance == null) {
            synchronized (WeChatShare.class) {
                if (instance == null) {
                    instance = new WeChatShare();
                }
            }
        }
        return instance;
    }

    private WeChatShare() {

    }

    /**
     * 分享微信小程序
     *
     * @param flag        分享的目标场景
     * @param thumbBitmap 微信小程序设置的图片
     * @param page        小程序页面路径
     * @param title       小程序消息标题
     * @param desc        小程序消息描述
     * */
    public boolean shareMiniProgram(int flag, Bitmap thumbBitmap, String page, String title, String desc) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "https://www.sharecenter.example";
        miniProgramObj.userName = "YOUR_MINIPROGRAM_USERNAME";
        miniProgramObj.path = page;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = desc;
        int thumbSize = 200;
        // The 200x200 scaled copy is PNG-encoded and then recycled by compressToPng; thumbBitmap
        // itself is only passed to createScaledBitmap.
        msg.thumbData = BitmapCompressor.compressToPng(Bitmap.createScaledBitmap(thumbBitmap, thumbSize, thumbSize, true), true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        // Setting the type after msg is built still takes effect, since msg refers to the same
        // miniProgramObj. A buildEnv equal to the production status gives 0, and anything else
        // gives 2.
        if (TextUtils.equals(AppConfig.buildEnv, NetSettingEum.pro.status)) {
            miniProgramObj.miniprogramType = 0;// 正式版
        } else {
            miniProgramObj.miniprogramType = 2;// 非正式版
        }
        // The scene is WXSceneSession whatever flag is passed.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.message = msg;
        return LanlariaApplication.wxApi.sendReq(req);
    }

    /**
     * 图片分享
     *
     * @param flag   分享的目标场景
     * @param bitmap 图片
     */
    public boolean shareImage(int flag, Bitmap bitmap) {
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail must be scaled before the source bitmap is recycled on the next line.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        bitmap.recycle();
        msg.thumbData = BitmapCompressor.compressToPng(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction字段用于唯一标识一个请求
        req.transaction = buildTransaction("image");
        req.message = msg;
        // flag 2 sends to WXSceneTimeline; any other value, such as 0 or 1, sends to
        // WXSceneSession.
        if (flag == 2) {//朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {//微信好友
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        return LanlariaApplication.wxApi.sendReq(req);
    }

    /**
     * 分享网页 To 微信
     *
     * @param flag        分享的目标场景
     * @param titleNum    标头
     * @param title       内容详情
     * @param webUrl      网页地址
     * @param thumbBitmap 缩略图
     */
    public boolean shareWebpage(int flag, String titleNum, String title, String webUrl, Bitmap thumbBitmap) {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = titleNum;
        msg.description = title;
        //注意WXMediaMessage集合字段bitmap的大小，不能够超过32K
        msg.thumbData = BitmapCompressor.compressToSize(thumbBitmap, 32768, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();

        req.transaction = buildTransaction("webpage");
        req.message = msg;
        if (flag == 2) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        return LanlariaApplication.wxApi.sendReq(req);
    }

    /**
     * Returns the type followed by the current millisecond count, such as "image" plus those
     * digits; a null type gives the digits alone.
     */
    private String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
