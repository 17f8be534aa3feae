/*
 * Turns a bitmap, or a link plus a drawable, into a WeChat SendMessageToWX request. A thumbnail is
 * made, compressed to PNG by BitmapCompressor and attached to the message, and the scene is picked
 * from the ShareType. One lazily created instance keeps the application context for loading
 * resources. LanlariaApplication.wxApi must be set before either share method runs.
 */
package com.example.sharecenter.wx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.sharecenter.ShareType;
import com.example.sharecenter.wechat.BitmapCompressor;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * Builds WeChat share requests and sends them through the app-wide API held by LanlariaApplication.
 */
public class WxShare {

    /**
     * Thumbnail edge in pixels; the scaling ignores aspect ratio, so a 300x600 image becomes
     * 150x150.
     */
    private static final int THUMB_SIZE = 150;

    private Context context;
    private static WxShare instance;

    /**
     * Only the first call's context is kept; context arguments on later calls are ignored.
     */
    public static WxShare getInstance(Context context) {
        if (null == instance) {
            synchronized (WxShare.class) {
                if (null == instance) {
                    instance = new WxShare(context);
                }
            }
        }
        return instance;
    }

    private WxShare(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean doWxShareImage(@ShareType int shareType, Bitmap bitmap) {
        //初始化一个WXImageObject对象
        WXImageObject imageObject = new WXImageObject(bitmap);

        //用WXImageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        // Recycles the caller's bitmap, so it can't be drawn again after this call.
        bitmap.recycle();
        msg.thumbData = BitmapCompressor.compressToPng(thumbBmp, true);

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("image");
        req.message = msg;
        // Any type other than WX_CIRCLE, including 0, goes to a chat session.
        if (shareType == ShareType.WX_CIRCLE) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        boolean b = LanlariaApplication.wxApi.sendReq(req);
        return b;
    }

    public boolean doWxShareUrl(@ShareType int shareType, String title, String des, String url, int drawableId) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;

        WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
        mediaMessage.title = title;
        mediaMessage.description = des;

        // decodeResource returns null for resources it cannot decode as bitmaps, such as vector
        // drawables, so drawableId should name a bitmap image.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), drawableId);
        mediaMessage.thumbData = BitmapCompressor.compressToPng(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = mediaMessage;
        if (shareType == ShareType.WX_CIRCLE) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        boolean b = LanlariaApplication.wxApi.sendReq(req);
        return b;
    }

    /**
     * Tags the request with the type followed by the current milliseconds, so "webpage" at 1234 ms
     * gives "webpage1234"; a null type yields just the milliseconds.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
