/*
 * Tests the home screen's messages tab against the test server and the IM client. setUp resets
 * server state, makes every computation-scheduler request return a fresh TestScheduler, and logs
 * in the seeded member. The first test logs into IM as a guest to send a message, then logs the
 * member in through ImLoginViewModel. It checks the red-point count of 2, the single
 * recent-contact row, the chat that row opens, and the reload after the member replies. The second
 * test adds a link to a system message, opens the notification list, checks titles and links, and
 * sees the count cleared.
 */
package com.lanlaria.android.lanlaria.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.HomeActivity;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.imcenter.ui.activity.SystemNotificationActivity;
import com.lanlaria.imcenter.viewmodel.ImLoginViewModel;
import com.lanlaria.testing.AppRun;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Messages tab: the system-notification row with the server's unread count and the IM recent contacts. */
@RunWith(RobolectricTestRunner.class)
public class ImFragmentTest {
    /**
     * An instance field, fetched once per test instance; setUp resets its state before each test.
     */
    private final AppServer server = AppRun.server();

    @Before
    public void setUp() {
        server.state.reset();
        // Each request for the computation scheduler returns a new TestScheduler that is never
        // advanced, so timed work scheduled on it does not run. tearDown restores the defaults
        // with RxJavaPlugins.reset().
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
    }

    /**
     * Each test must assign this before tearDown, which destroys it unconditionally.
     */
    private ActivityController<HomeActivity> homeController;

    @After
    public void tearDown() {
        homeController.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void messagesTabShowsTheNotificationsAndTheRecentContact() {
        // Another account writes to the user, then the user's app login logs in to IM.
        NIMClient.getService(AuthService.class).login(new LoginInfo("guest_j08", "im-tok-guest"));
        // Sent while logged in as the guest, addressed to the member's IM account.
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage("lan13800000000", SessionTypeEnum.P2P, "你好，会议室还有空吗"), false);
        // The member's IM credentials come from the server's user record, mapped through Gson into
        // UserEntity.
        UserEntity user = new Gson().fromJson(server.state.users.get("1"), UserEntity.class);
        new ImLoginViewModel().login(user.im);
        // The member's login has finished once the IM client's current account is the member's.
        AppRun.waitFor(() -> "lan13800000000".equals(NIMClient.getCurrentAccount()));

        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        home.findViewById(R.id.tab_im).performClick();
        TextView redPoint = home.findViewById(R.id.tv_red_point);
        RecyclerView list = home.findViewById(R.id.rvList);
        // The server's count and the recent-contacts row arrive separately, so the test waits for
        // both.
        AppRun.waitFor(() -> "2".equals(redPoint.getText().toString()) && list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, redPoint.getVisibility());

        // Lets the RecyclerView bind its rows before findViewHolderForAdapterPosition is used.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("guest_j08", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("你好，会议室还有空吗", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // One unread message from the guest.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());

        row.performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("guest_j08", chat.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));

        // The user's reply changes the recent contacts: the tab reloads both the row and the server's count.
        server.state.users.get("1").addProperty("unread_notifications", 0);
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage("guest_j08", SessionTypeEnum.P2P, "有的"), false);
        AppRun.waitFor(() -> redPoint.getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idle();
        // After the reload, the same first row shows the member's reply.
        assertEquals("有的", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void notificationRowOpensTheNotificationsAndClearsTheCount() {
        // A link anchor to an app-scheme route is appended to the first system message, so the
        // list shows two links in that message.
        JsonObject first = server.state.users.get("1").getAsJsonArray("system_messages").get(0).getAsJsonObject();
        first.addProperty("content", first.get("content").getAsString() + " <a href=\"lanlaria://host/myOrderList\">查看订单</a>");
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        home.findViewById(R.id.tab_im).performClick();
        TextView redPoint = home.findViewById(R.id.tv_red_point);
        AppRun.waitFor(() -> "2".equals(redPoint.getText().toString()));

        home.findViewById(R.id.cl_notify).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SystemNotificationActivity.class.getName(), intent.getComponent().getClassName());
        // Built by hand from the recorded intent, because Robolectric does not start activities
        // itself.
        SystemNotificationActivity notices = Robolectric.buildActivity(SystemNotificationActivity.class, intent).setup().get();
        RecyclerView list = notices.findViewById(R.id.rvList);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // An exact 1080x1920 measure and layout makes the list create view holders for reading.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("会议室预约成功", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        // both the written address and the anchor's link can be tapped
        Spanned content = (Spanned) ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText();
        List<String> links = new ArrayList<>();
        for (URLSpan span : content.getSpans(0, content.length(), URLSpan.class)) links.add(span.getURL());
        // The address written in the text comes first and the anchor's link second, in span order.
        assertEquals("[https://lanlaria.example/meeting, lanlaria://host/myOrderList]", links.toString());
        // Opening the list has already set the server's unread count to 0.
        assertEquals(0, server.state.users.get("1").get("unread_notifications").getAsInt());
        // Reading them posts unreadNotificationsInIM: the tab reloads and the count is gone.
        AppRun.waitFor(() -> redPoint.getVisibility() == View.GONE);
    }
}
