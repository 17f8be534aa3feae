/*
 * Drives the messages tab, the community manager list, a chat with a manager and the
 * custom-notification list. These run against the in-process server and the IM client. Each test
 * logs member 1 in, logs the IM client in with that member's im credentials, and waits for the
 * account to become current. Computation work is routed to TestSchedulers that nothing advances,
 * and the Rx hooks are reset in tearDown. Screens are built through open, which keeps each
 * controller in opened so tearDown can pause, stop and destroy it. Rows in the recent-contact list
 * are found by account through the adapter's items.
 */
package com.lanlaria.imcenter.ui.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.HomeActivity;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.imcenter.databinding.CommunityContactBinding;
import com.lanlaria.imcenter.entity.CommunityManagerEntity;
import com.lanlaria.imcenter.viewmodel.ImLoginViewModel;
import com.lanlaria.testing.AppRun;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.sankuai.waimai.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import me.drakeet.multitype.MultiTypeAdapter;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The community managers and a chat with one; messages and custom notifications that come in. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Here the server and the controller list belong to each test instance rather than the class;
     * server state is still reset in setUp.
     */
    private final AppServer server = AppRun.server();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server.state.reset();
        // Each computation scheduler becomes a fresh TestScheduler that is never advanced, so
        // timed computation work does not run in these tests.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
        // The IM login uses the im field of user "1" as stored in server state, parsed into a
        // UserEntity.
        new ImLoginViewModel().login(new Gson().fromJson(server.state.users.get("1"), UserEntity.class).im);
        AppRun.waitFor(() -> "lan13800000000".equals(NIMClient.getCurrentAccount()));
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void theMessagesTabOpensTheSpacesManagersAndAChatWithOne() {
        HomeActivity home = open(HomeActivity.class, null);
        home.findViewById(R.id.tab_im).performClick();
        home.findViewById(R.id.cl_manager).performClick();
        CommunityManagerActivity managers = open(CommunityManagerActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView list = managers.findViewById(R.id.rvList);
        AppRun.waitFor(() -> list.getChildCount() == 2);
        // The contact card's binding is taken from the first view under the content root, so its
        // service-time text can be read.
        CommunityContactBinding contact = android.databinding.DataBindingUtil.getBinding(((android.view.ViewGroup) managers.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("服务时间 9:00-18:00", contact.serviceTime.getText().toString());
        list.getChildAt(0).findViewById(R.id.btn_chat).performClick();

        P2PMessageActivity chat = open(P2PMessageActivity.class, shadowOf(managers).getNextStartedActivity());
        ((EditText) find(chat, EditText.class)).setText("请问打印机在哪");
        ((TextView) find(chat, android.widget.Button.class)).performClick();
        List<IMMessage> kept = NIMClient.messagesWith("mgr-harbour-1");
        // The sent message is the last one kept for the manager's account.
        assertEquals("请问打印机在哪", kept.get(kept.size() - 1).getContent());
        // the messages tab lists the manager among the recent contacts, with the last message
        RecyclerView recents = home.findViewById(R.id.rvList);
        // The recent list updates asynchronously, so the test waits until the manager's row exists
        // before comparing its text.
        AppRun.waitFor(() -> recentContent(recents, "mgr-harbour-1") != null);
        assertEquals("请问打印机在哪", recentContent(recents, "mgr-harbour-1"));
    }

    @Test
    public void aSpaceWithoutManagersListsNoContacts() {
        // Member 1 is moved to space 2, where no managers are expected, so the list fills with
        // other items but none is a CommunityManagerEntity.
        server.state.users.get("1").addProperty("space_id", "2");
        Router.startUri(RuntimeEnvironment.getApplication(), "/communityManager");
        CommunityManagerActivity managers = open(CommunityManagerActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView list = managers.findViewById(R.id.rvList);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() > 0);
        for (Object item : ((MultiTypeAdapter) list.getAdapter()).getItems()) assertFalse(item instanceof CommunityManagerEntity);
    }

    @Test
    public void anIncomingMessageIsNotifiedAndUnreadUntilItsChatIsOpened() {
        HomeActivity home = open(HomeActivity.class, null);
        home.findViewById(R.id.tab_im).performClick();
        // deliver pushes an incoming message from mgr-harbour-2 to the client, which should raise
        // exactly one notification and an unread badge of 1.
        NIMClient.deliver("mgr-harbour-2", "您的快递到了");
        NotificationManager notices = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notices).getAllNotifications().size());
        assertEquals("您的快递到了", shadowOf(shadowOf(notices).getAllNotifications().get(0)).getContentText().toString());
        RecyclerView recents = home.findViewById(R.id.rvList);
        AppRun.waitFor(() -> "1".equals(unread(recents, "mgr-harbour-2")));

        open(P2PMessageActivity.class, new Intent(home, P2PMessageActivity.class).putExtra(P2PMessageActivity.EXTRA_ACCOUNT, "mgr-harbour-2"));
        // Opening that account's chat clears its unread state, so the badge hides and unread
        // returns null.
        AppRun.waitFor(() -> unread(recents, "mgr-harbour-2") == null);
        assertEquals(0, NIMClient.getService(MsgService.class).getTotalUnreadCount());
    }

    @Test
    public void aCustomNotificationIsListedAtImNotify() {
        HomeActivity home = open(HomeActivity.class, null);
        NIMClient.deliverCustomNotification("lanlaria-system", "会议室 A101 十分钟后开始");
        // Waiting until the stored notification list is non-empty ensures the /imNotify screen has
        // an entry to show.
        AppRun.waitFor(() -> !com.lanlaria.imcenter.data.prefs.ImNotificationHelper.getCustomNotifications().isEmpty());
        Router.startUri(home, "/imNotify");
        CustomNotificationActivity notices = open(CustomNotificationActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView list = notices.findViewById(R.id.rvList);
        AppRun.waitFor(() -> list.getChildCount() == 1);
        assertEquals("lanlaria-system", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("会议室 A101 十分钟后开始", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    /** The last message shown in the recent-contact row of this account, or null. */
    private static String recentContent(RecyclerView list, String account) {
        View row = row(list, account);
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_content)).getText().toString();
    }

    /** The unread badge of this account's row, or null when it shows none. */
    private static String unread(RecyclerView list, String account) {
        View row = row(list, account);
        TextView num = row == null ? null : row.findViewById(R.id.tv_num);
        return num == null || num.getVisibility() != View.VISIBLE ? null : num.getText().toString();
    }

    private static View row(RecyclerView list, String account) {
        // Measuring and laying out the list at a fixed 1080×1920 binds its visible rows, so that
        // findViewHolderForAdapterPosition can return them; a matching item that gets no row still
        // yields null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            // Only RecentContact items are compared; the adapter's other item types are skipped.
            if (items.get(i) instanceof RecentContact && account.equals(((RecentContact) items.get(i)).getContactId())) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    private static View find(Activity a, Class<?> type) {
        // The content root's first child must be a LinearLayout, or this cast fails.
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        // Only direct children are scanned, and the first one of the given type wins; nested views
        // are never reached, and null means none matched.
        for (int i = 0; i < root.getChildCount(); i++) if (type.isInstance(root.getChildAt(i))) return root.getChildAt(i);
        return null;
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start and resume; a null intent builds it with
        // a default intent.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }
}
