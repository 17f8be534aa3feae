/*
 * Lazily created singleton that starts the IM SDK. init stores the application context, builds SDK
 * options through NimOptions and initializes the client with any saved login. Only in the main
 * process does it go on to register the push handler, set up pinyin, initialize the UI kit with
 * its providers, apply the saved notification toggle and register observers. ImCenterContext must
 * receive its context first, because the option builders and initUIKit read it from there.
 */
package com.lanlaria.imcenter;

import android.content.Context;
import android.text.TextUtils;

import com.lanlaria.imcenter.data.prefs.ImNotificationHelper;
import com.lanlaria.imcenter.data.prefs.SessionStore;
import com.lanlaria.imcenter.push.CustomPushContentProvider;
import com.lanlaria.imcenter.push.MixPushMessageHandler;
import com.lanlaria.imcenter.event.OnlineStateProvider;
import com.lanlaria.imcenter.location.LocationProvider;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.util.NIMUtil;

public class NimManager {
    public static NimManager instance;

    public static NimManager getInstance() {
        // Double-checked locking: the lock is taken only while no instance exists yet.
        if (instance == null) {
            synchronized (NimManager.class) {
                if (instance == null) {
                    instance = new NimManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context, Class notificationEntrance, int notificationSmallIconId) {
        // This must run first, because buildSdkOptions reads the context from ImCenterContext for
        // the user info provider, the notification color and the storage path.
        ImCenterContext.setContext(context);
        NIMClient.init(context, buildLoginInfo(), NimOptions.buildSdkOptions(context, notificationEntrance,
                notificationSmallIconId));

        // Other processes of the app skip the UI and observer setup below.
        if (NIMUtil.isMainProcess(context)) {
            // 注册推送消息自定义通知
            NIMPushClient.registerMixPushMessageHandler(new MixPushMessageHandler());
            // init pinyin
            PinYin.init(context);
            PinYin.validate();
            // 初始化UIKit模块
            initUIKit();
            //是否开启状态栏通知
            NIMClient.toggleNotification(ImNotificationHelper.isNotificationEnabled());
            ImObserverManager.getInstance().register(true);
        }
    }

    /**
     * 初始化
     */
    private void initUIKit() {
        // 初始化
        NimUIKit.init(ImCenterContext.getContext(), buildUIKitOptions());
        // 设置地理位置提供者。如果需要发送地理位置消息，该参数必须提供。如果不需要，可以忽略。
        NimUIKit.setLocationProvider(new LocationProvider());
        // 添加自定义推送文案以及选项，请开发者在各端（Android、IOS、PC、Web）消息发送时保持一致，以免出现通知不一致的情况
        NimUIKit.setCustomPushContentProvider(new CustomPushContentProvider());

        NimUIKit.setOnlineStateContentProvider(new OnlineStateProvider());
    }

    // 已保存账号和token时返回登录信息，否则返回 null
    private LoginInfo buildLoginInfo() {
        final String account = SessionStore.getAccount();
        final String token = SessionStore.getToken();
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            // The cached account is lowercased, while LoginInfo gets the account as stored; e.g. a
            // saved UserA is cached as usera but logs in as UserA.
            ImCenterContext.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    private UIKitOptions buildUIKitOptions() {
        UIKitOptions options = new UIKitOptions();
        // 设置app图片/音频/视频等会话素材的缓存目录
        options.appCacheDir = NimOptions.getSdkStoragePath(ImCenterContext.getContext()) + "/" + "app";

        return options;
    }

}
