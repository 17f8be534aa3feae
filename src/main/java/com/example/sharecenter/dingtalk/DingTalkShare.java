/*
 * Shares web pages and images to DingTalk through the DingTalk share SDK. One lazily created
 * instance holds the IDDShareApi, built from the first Context passed to getInstance. Each share
 * method first runs checkEnvironment and returns early if it fails. Otherwise it wraps its payload
 * in a DDMediaMessage, puts that in a SendMessageToDD.Req and hands it to api.sendReq.
 */
package com.example.sharecenter.dingtalk;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDImageMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.android.dingtalk.share.ddsharemodule.plugin.SignatureCheck;
import com.elvishew.xlog.XLog;
import com.example.sharecenter.wechat.WeChatShare;
import com.lanlaria.utils.ImageCompressor;
import com.lanlaria.utils.ToastUtils;

/***
 * <p>Title:       com.example.sharecenter.dingtalk </p>
 * <p>Description: 钉钉工具类 </p>
 */
public class DingTalkShare {

    private static DingTalkShare instance;

    /**
     * Double-checked lazy creation: only the first caller's Context builds the API, and later
     * calls return the same instance whatever context they pass.
     */
    public static DingTalkShare getInstance(Context context) {
        if (instance == null) {
            synchronized (WeChatShare.class) {
                if (instance == null) {
                    instance = new DingTalkShare(context);
                }
            }
        }
        return instance;
    }

    /**
     * Stays null if createDDShareApi throws, because the constructor only prints the exception.
     */
    private IDDShareApi api;

    private DingTalkShare(Context context) {
        try {
            api = DDShareApiFactory.createDDShareApi(context, "YOUR_DINGTALK_APP_ID", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //分享网页到钉钉
    public void shareWebpage(Context context, String mTitle, String mContent, String mUrl, Bitmap bitmap) {
        //判断环境签名
        if (!checkEnvironment(context)) return;
        DDWebpageMessage webpageMessage = new DDWebpageMessage();
        webpageMessage.mUrl = mUrl;
        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = webpageMessage;
        // The URL is set on both the webpage object and the outer media message.
        mediaMessage.mUrl = mUrl;
        mediaMessage.mTitle = mTitle;
        mediaMessage.mContent = mContent;
        //压缩到缩略图要求的大小（小于32k）
        if (bitmap.getByteCount() > 32768) {
            // getByteCount counts decoded pixel bytes, so a 200x200 ARGB_8888 bitmap holds 160,000
            // bytes, passes the 32,768 test and is scaled with 90x90 arguments.
            Bitmap thumb = ImageCompressor.scaleBitmap(bitmap, 90, 90);
            XLog.d(">>>>dd- share- thumb1 size=" + thumb.getByteCount());
            // If the first scaled result is still over the limit, the original is scaled again
            // with the same arguments and that second result is used.
            if (thumb.getByteCount() > 32768) {
                bitmap = ImageCompressor.scaleBitmap(bitmap, 90, 90);
                XLog.d(">>>>dd- share- thumb2 size=" + bitmap.getByteCount());
            } else {
                bitmap = thumb;
            }
        }
        // A bitmap already within 32,768 bytes is attached unchanged.
        mediaMessage.setThumbImage(bitmap);
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;
        api.sendReq(req);
    }

    //分享图片到钉钉
    public void shareImage(Context context, Bitmap bitmap) {
        if (!checkEnvironment(context)) return;

        //初始化一个DDImageMessage并设置bitmap数据
        DDImageMessage dingMessage = new DDImageMessage(bitmap);
        // The bitmap is recycled right after the image message is built from it, so callers must
        // not use it after this call; a null bitmap skips recycling.
        if (bitmap != null) {
            bitmap.recycle();
        }
        // 用DDImageMessage对象初始化一个DDMediaMessage对象
        DDMediaMessage message = new DDMediaMessage();
        message.mMediaObject = dingMessage;
        // 构造一个Req
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = message;

        // 调用api接口，发送数据到钉钉
        api.sendReq(req);
    }

    /**
     * The checks run in this order: DingTalk is installed, then the package name matches, then the
     * signing signature matches. Each failure shows its own toast and returns false.
     */
    private boolean checkEnvironment(Context context) {
        if (api.isDDAppInstalled()) {
            if (!TextUtils.equals("com.lanlaria.android.lanlaria", context.getPackageName())) {
                ToastUtils.showTextToast("包名与线上申请的不匹配");
                return false;
            }
            // Compares the MD5 of the app's signing signature with a fixed hex string.
            if (!TextUtils.equals("e76dea268325de7eb1e000e26d2e7069", SignatureCheck.getMD5Signature(context, context.getPackageName()))) {
                ToastUtils.showTextToast("签名与线上生成的不符");
                return false;
            }
            return true;
        } else {
            ToastUtils.showTextToast("您尚未安装钉钉");
            return false;
        }
    }
}
