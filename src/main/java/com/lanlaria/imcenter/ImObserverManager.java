/*
 * A process-wide singleton that subscribes two NIM SDK observers together. A change in recent
 * contacts posts an unreadNotificationsInIM EventBus event; a custom notification is first stored
 * through ImNotificationHelper and then posts the same event.
 */
package com.lanlaria.imcenter;

import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.imcenter.data.prefs.ImNotificationHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 云信全局监听：最近会话变化时通知消息页刷新；自定义通知交给 ImNotificationHelper 保存，供 /imNotify 显示
 */
public class ImObserverManager {
    private static final ImObserverManager INSTANCE = new ImObserverManager();

    /**
     * Observers are kept as fields so that register(false) passes the very objects register(true)
     * added.
     */
    private final Observer<List<RecentContact>> recentContactObserver =
            contacts -> EventBus.getDefault().post(new EventMessage(EventMessage.EventType.unreadNotificationsInIM));

    private final Observer<CustomNotification> customNotificationObserver = notification -> {
        // Stored before the event is posted, so a subscriber that reloads the list already finds
        // this notification.
        ImNotificationHelper.addCustomNotification(notification);
        EventBus.getDefault().post(new EventMessage(EventMessage.EventType.unreadNotificationsInIM));
    };

    public static ImObserverManager getInstance() {
        return INSTANCE;
    }

    public void register(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
    }
}
