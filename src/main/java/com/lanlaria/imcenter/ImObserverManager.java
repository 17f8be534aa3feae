package com.lanlaria.imcenter;

import com.lanlaria.eventbus.EventMessage;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 云信全局监听：最近会话变化时通知消息页刷新
 */
public class ImObserverManager {
    private static final ImObserverManager INSTANCE = new ImObserverManager();

    private final Observer<List<RecentContact>> recentContactObserver =
            contacts -> EventBus.getDefault().post(new EventMessage(EventMessage.EventType.unreadNotificationsInIM));

    public static ImObserverManager getInstance() {
        return INSTANCE;
    }

    public void register(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, register);
    }
}
