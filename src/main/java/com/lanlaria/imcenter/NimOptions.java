/*
 * Assembles the SDKOptions passed to NIMClient.init: notification settings, storage path, message
 * behaviour, server config and push config. The notification step merges a saved user config with
 * freshly built defaults. getSdkStoragePath is also used by NimManager for the UI kit cache
 * directory. Every step reads the context from ImCenterContext, so setContext must have run first.
 */
package com.lanlaria.imcenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;

import com.lanlaria.imcenter.data.prefs.ImNotificationHelper;
import com.netease.nim.uikit.api.wrapper.MessageRevokeTip;
import com.netease.nim.uikit.api.wrapper.NimUserInfoProvider;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.IOException;

class NimOptions {
    /**
     * One shared customization: recall tips come from MessageRevokeTip, and returning null for
     * notify content and ticker leaves those texts to the SDK.
     */
    private static MessageNotifierCustomization notifierCustomization = new MessageNotifierCustomization() {
        @Override
        public String makeRevokeMsgTip(String account, IMMessage item) {
            return MessageRevokeTip.getRevokeTipContent(item, account);
        }

        // 这里可以自定义通知栏消息, 默认为NULL, 交给SDK处理
        @Override
        public String makeNotifyContent(String nick, IMMessage message) {
            return null;
        }

        @Override
        public String makeTicker(String nick, IMMessage message) {
            return null;
        }
    };

    static SDKOptions buildSdkOptions(Context context, Class notificationEntrance, int notificationSmallIconId) {
        SDKOptions options = new SDKOptions();

        applyNotificationConfig(options, notificationEntrance, notificationSmallIconId);
        // 配置 APP 保存图片/语音/文件/log等数据的目录
        options.sdkStorageRootPath = getSdkStoragePath(context) + "";
        options.databaseEncryptKey = "NETEASE";
        options.preloadAttach = true;
        // The thumbnail size follows the largest image edge used by the UI kit's message
        // thumbnails.
        options.thumbnailSize = MsgViewHolderThumbBase.getImageMaxEdge();
        options.userInfoProvider = new NimUserInfoProvider(ImCenterContext.getContext());
        options.messageNotifierCustomization = notifierCustomization;
        options.sessionReadAck = true;
        options.animatedImageThumbnailEnabled = true;
        options.asyncInitSDK = true;
        options.reducedIM = false;
        options.checkManifestConfig = false;
        options.enableTeamMsgAck = true;
        // 撤回消息时更新未读数
        options.shouldConsiderRevokedMessageUnreadCount = true;


        // 配置 APP 的 AppKey 和 ServerConfig
        applyServerConfig(options);

        // 配置小米离线推送
        options.mixPushConfig = buildMixPushConfig();
        options.loginCustomTag = "登录自定义字段";
        return options;
    }

    // 配置 APP 保存图片/语音/文件/log等数据的目录
    static String getSdkStoragePath(Context context) {
        String sdkDir = null;
        try {
            // getCanonicalPath resolves relative parts and links; it can throw IOException, which
            // leaves sdkDir null and leads to the fallback.
            if (context.getExternalCacheDir() != null) {
                sdkDir = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Fallback for a missing cache directory or a failed lookup; e.g. package com.a.b gives
        // the external storage root plus /com.a.b.
        if (TextUtils.isEmpty(sdkDir)) {
            sdkDir = Environment.getExternalStorageDirectory() + "/" + ImCenterContext.getContext().getPackageName();
        }
        return sdkDir;
    }

    /**
     * 配置 APP 的 AppKey 和 ServerConfig，如果不使用动态配置，请修改NimDefaults中的默认配置
     */
    private static void applyServerConfig(SDKOptions options) {
        String appKey = NimDefaults.getAppKey();
        // A null or empty value leaves the SDKOptions default in place, so with NimDefaults as
        // shown neither field is set.
        if (!TextUtils.isEmpty(appKey)) {
            options.appKey = appKey;
        }

        ServerAddresses serverAddresses = NimDefaults.getServerAddresses();
        if (serverAddresses != null) {
            options.serverConfig = serverAddresses;
        }
    }

    /**
     * 状态栏通知配置
     */
    private static void applyNotificationConfig(SDKOptions options, Class notificationEntrance, int notificationSmallIconId) {
        // 点击通知需要跳转到的界面
        StatusBarNotificationConfig notificationConfig = buildNotificationConfig(notificationEntrance, notificationSmallIconId);
        StatusBarNotificationConfig userConfig = ImNotificationHelper.getStatusBarNotificationConfig();
        // A saved user config keeps its own values, but entrance, folding and color always come
        // from the fresh defaults, so a new entrance class or color also reaches saved users;
        // small icon, sound and LED settings are not copied over.
        if (userConfig != null) {
            userConfig.notificationEntrance = notificationConfig.notificationEntrance;
            userConfig.notificationFolded = notificationConfig.notificationFolded;
            userConfig.notificationColor = notificationConfig.notificationColor;
            notificationConfig = userConfig;
        }
        ImNotificationHelper.setStatusBarNotificationConfig(notificationConfig);
        options.statusBarNotificationConfig = notificationConfig;
    }

    /**
     * Builds the default config from the caller's entrance class and small icon id, with folding,
     * badge, color and LED pattern fixed.
     */
    private static StatusBarNotificationConfig buildNotificationConfig(Class notificationEntrance, @LayoutRes int notificationSmallIconId) {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = notificationEntrance;
        config.notificationSmallIconId = notificationSmallIconId;

        // 通知颜色和铃声的uri字符串
        config.notificationColor = ImCenterContext.getContext().getResources()
                .getColor(R.color.im_color_blue_3a9efb);
        config.notificationSound = "android.resource://com.netease.nim.demo/raw/msg";

        // 呼吸灯配置
        config.notificationFolded = true;
        config.ledARGB = Color.GREEN;
        // The LED stays on for 1000 ms and off for 1500 ms in each cycle.
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        //角标
        config.showBadge = true;
        // ImCenterContext keeps these defaults, not the merged config that applyNotificationConfig
        // may end up with.
        ImCenterContext.setNotificationConfig(config);
        return config;
    }

    private static MixPushConfig buildMixPushConfig() {
        MixPushConfig config = new MixPushConfig();
        config.xmAppId = "";
        config.xmAppKey = "";
        config.xmCertificateName = "MIX_PACE_MI_PUSH";
        return config;
    }
}
