/* Stand-in for the NetEase IM SDK's NIMClient (native SDK, cannot run under Robolectric): an in-process
   IM. Login accepts any non-empty account + token; sent messages are kept per account in memory and fill
   both sides' recent contacts; callbacks and observers run on the main thread. What the IM network
   delivers to this device comes in through deliver / deliverCustomNotification (the stand-in's own entry
   points, in place of the network): a message from another account counts as unread and, with
   notifications on, raises a status-bar notification that opens the configured entrance (else the
   launcher screen). */
package com.netease.nimlib.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NIMClient {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Services SERVICES = new Services();
    private static StatusCode status = StatusCode.UNLOGIN;
    private static String account;
    private static boolean notificationOn = true;
    private static StatusBarNotificationConfig notificationConfig;
    private static Context context;

    /** Starts the SDK for this process: the in-memory IM starts empty. */
    public static void init(Context ctx, LoginInfo info, SDKOptions sdkOptions) {
        SERVICES.recents.clear();
        SERVICES.histories.clear();
        SERVICES.recentObservers.clear();
        SERVICES.receiveObservers.clear();
        SERVICES.customObservers.clear();
        context = ctx.getApplicationContext();
        notificationConfig = sdkOptions == null ? null : sdkOptions.statusBarNotificationConfig;
        if (info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken())) {
            account = info.getAccount();
            status = StatusCode.LOGINED;
        }
    }

    public static <T> T getService(Class<T> cls) {
        return cls.cast(SERVICES);
    }

    public static StatusCode getStatus() {
        return status;
    }

    public static String getCurrentAccount() {
        return account;
    }

    public static void toggleNotification(boolean on) {
        notificationOn = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

    /** The messages of the logged-in account's session with a contact, oldest first. */
    public static List<IMMessage> messagesWith(String contact) {
        return account == null ? new ArrayList<>() : new ArrayList<>(SERVICES.history(account, contact));
    }

    /** A text message from another account arrives for the logged-in account. */
    public static void deliver(String from, String text) {
        if (account == null) return;
        IMMessage msg = new Incoming(from, text);
        SERVICES.history(account, from).add(msg);
        Recent recent = SERVICES.store(account, from, msg, 1);
        SERVICES.fire(SERVICES.receiveObservers, Collections.singletonList(msg));
        SERVICES.fire(SERVICES.recentObservers, Collections.singletonList(recent));
        if (notificationOn && notificationConfig != null) notify(from, text);
    }

    /** A custom notification (not a chat message) arrives for the logged-in account. */
    public static void deliverCustomNotification(String from, String content) {
        CustomNotification n = new CustomNotification();
        n.setFromAccount(from);
        n.setSessionId(from);
        n.setContent(content);
        for (Observer<CustomNotification> o : new ArrayList<>(SERVICES.customObservers)) MAIN.post(() -> o.onEvent(n));
    }

    private static void notify(String from, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("nim_message", "IM", NotificationManager.IMPORTANCE_DEFAULT));
        // with no entrance set, the notification opens the app's launcher screen
        Intent open = notificationConfig.notificationEntrance == null
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent(context, notificationConfig.notificationEntrance).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Notification n = new Notification.Builder(context, "nim_message")
                .setSmallIcon(notificationConfig.notificationSmallIconId)
                .setContentTitle(from)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
                .build();
        manager.notify(from.hashCode(), n);
    }

    private static class Incoming implements IMMessage {
        final String from;
        final String content;
        final long time = System.currentTimeMillis();

        Incoming(String from, String content) {
            this.from = from;
            this.content = content;
        }

        @Override public String getSessionId() { return from; }
        @Override public SessionTypeEnum getSessionType() { return SessionTypeEnum.P2P; }
        @Override public MsgTypeEnum getMsgType() { return MsgTypeEnum.text; }
        @Override public String getContent() { return content; }
        @Override public String getFromAccount() { return from; }
        @Override public long getTime() { return time; }
    }

    private static class Future<T> implements AbortableFuture<T> {
        final T result;
        final int code;

        Future(T result, int code) {
            this.result = result;
            this.code = code;
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            if (callback != null) {
                MAIN.post(() -> {
                    if (code == 200) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailed(code);
                    }
                });
            }
        }
    }

    private static class Recent implements RecentContact {
        final String contactId;
        final SessionTypeEnum sessionType;
        String content;
        long time;
        int unreadCount;

        Recent(String contactId, SessionTypeEnum sessionType) {
            this.contactId = contactId;
            this.sessionType = sessionType;
        }

        @Override public String getContactId() { return contactId; }
        @Override public SessionTypeEnum getSessionType() { return sessionType; }
        @Override public String getContent() { return content; }
        @Override public long getTime() { return time; }
        @Override public int getUnreadCount() { return unreadCount; }
    }

    private static class Services implements AuthService, MsgService, MsgServiceObserve {
        // owner account -> (contact id -> recent contact), shared by every account logged in this process
        final Map<String, Map<String, Recent>> recents = new HashMap<>();
        final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();
        final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
        final List<Observer<CustomNotification>> customObservers = new ArrayList<>();
        // owner account -> (contact id -> the messages of that session)
        final Map<String, Map<String, List<IMMessage>>> histories = new HashMap<>();

        List<IMMessage> history(String owner, String contact) {
            Map<String, List<IMMessage>> sessions = histories.get(owner);
            if (sessions == null) histories.put(owner, sessions = new HashMap<>());
            List<IMMessage> list = sessions.get(contact);
            if (list == null) sessions.put(contact, list = new ArrayList<>());
            return list;
        }

        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                return new Future<>(null, 302);
            }
            account = info.getAccount();
            status = StatusCode.LOGINED;
            return new Future<>(info, 200);
        }

        @Override
        public void logout() {
            account = null;
            status = StatusCode.UNLOGIN;
        }

        Map<String, Recent> box(String owner) {
            Map<String, Recent> box = recents.get(owner);
            if (box == null) {
                box = new LinkedHashMap<>();
                recents.put(owner, box);
            }
            return box;
        }

        Recent store(String owner, String contact, IMMessage msg, int unread) {
            Recent recent = box(owner).get(contact);
            if (recent == null) {
                recent = new Recent(contact, msg.getSessionType());
                box(owner).put(contact, recent);
            }
            recent.content = msg.getContent();
            recent.time = msg.getTime();
            recent.unreadCount += unread;
            return recent;
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            List<RecentContact> list = new ArrayList<>();
            if (account != null) {
                list.addAll(box(account).values());
                Collections.sort(list, (x, y) -> Long.compare(y.getTime(), x.getTime()));
            }
            return new Future<>(list, 200);
        }

        @Override
        public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
            if (status != StatusCode.LOGINED) {
                return new Future<>(null, 1000);
            }
            String to = msg.getSessionId();
            history(account, to).add(msg);
            Recent mine = store(account, to, msg, 0);
            if (msg.getSessionType() == SessionTypeEnum.P2P && !to.equals(account)) {
                history(to, account).add(msg);
                store(to, account, msg, 1);
            }
            fire(recentObservers, Collections.singletonList(mine));
            if (to.equals(account)) {
                fire(receiveObservers, Collections.singletonList(msg));
            }
            return new Future<>(null, 200);
        }

        @Override
        public int getTotalUnreadCount() {
            int total = 0;
            if (account != null) {
                for (Recent recent : box(account).values()) {
                    total += recent.unreadCount;
                }
            }
            return total;
        }

        @Override
        public void clearUnreadCount(String contactId, SessionTypeEnum type) {
            Recent recent = account == null ? null : box(account).get(contactId);
            if (recent != null && recent.unreadCount > 0) {
                recent.unreadCount = 0;
                fire(recentObservers, Collections.singletonList(recent));
            }
        }

        @Override
        public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
            toggle(recentObservers, observer, register);
        }

        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            toggle(receiveObservers, observer, register);
        }

        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            toggle(customObservers, observer, register);
        }

        <T> void toggle(List<Observer<T>> list, Observer<T> observer, boolean register) {
            list.remove(observer);
            if (register) {
                list.add(observer);
            }
        }

        <T> void fire(List<Observer<List<T>>> list, List<T> event) {
            for (Observer<List<T>> observer : new ArrayList<>(list)) {
                MAIN.post(() -> observer.onEvent(event));
            }
        }
    }
}
