/*
 * Drives the app against a local test server and records what it would send to WeChat. Before each
 * test, setUp resets the server state, stalls the computation scheduler, logs in the seeded member
 * and swaps the app's global WeChat API for a proxy that captures each sendReq. The web-page test
 * parses share buttons out of the served HTML and calls the page's JavaScript bridge. The two
 * invite tests go Home, then Mine, then the membership home, then the welfare list, and tap a
 * row's arrow. tearDown destroys the activities it tracked and restores the real API.
 */
package com.example.sharecenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.android.lanlaria.widget.webview.Html5Activity;
import com.lanlaria.testing.AppRun;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.google.gson.JsonObject;
import com.lanlaria.android.lanlaria.activity.HomeActivity;
import com.lanlaria.android.lanlaria.fragment.MineFragment;
import com.lanlaria.mixpacetime.entity.MTInviteCodeEntity;
import com.lanlaria.mixpacetime.ui.activity.LanlariaTimeHomeActivity;
import com.lanlaria.mixpacetime.ui.fragment.AuthFragment;
import com.lanlaria.mixpacetime.ui.fragment.WelfarePrivilegeFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import me.drakeet.multitype.MultiTypeAdapter;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A web page's share opens the share sheet; WeChat friend and moments send a web-page request
 * (link, title, description, a thumbnail under 32K) to the chat or the timeline; the page's poster goes as an image. WeChat is a host app: the
 * test's WeChat API records the request and, like the served SDK here, reports it not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareCenterTest {
    /**
     * Group 1 is the argument passed to shareComponent and group 2 is the button label. The lazy
     * quantifiers keep each match inside a single button element.
     */
    private static final Pattern BUTTON = Pattern.compile("<button onclick=\"android\\.shareComponent\\('(.*?)'\\)\">(.*?)</button>");
    /**
     * Every request passed to the proxy's sendReq, in call order. The tests read it by index, so
     * each share must add exactly one request.
     */
    private final List<BaseReq> sent = new ArrayList<>();
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The application's real WeChat API, saved so tearDown can put it back.
     */
    private IWXAPI wxApi;
    private AppServer server;

    @Before
    public void setUp() {
        server = AppRun.server();
        server.state.reset();
        // Any work on the computation scheduler goes to a TestScheduler that is never advanced, so
        // delayed or interval work there never fires during the test.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
        wxApi = LanlariaApplication.wxApi;
        // Only sendReq is recorded. Methods returning boolean answer false, so every send looks as
        // if it failed, and all other methods return null.
        LanlariaApplication.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
                    return method.getReturnType() == boolean.class ? false : null;
                });
    }

    @After
    public void tearDown() {
        // Destroys the activities opened by welfareRow, so their lifecycles end before the next
        // test starts.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        LanlariaApplication.wxApi = wxApi;
        // Clears the scheduler handler installed in setUp, so it does not leak into other test
        // classes.
        RxJavaPlugins.reset();
    }

    @Test
    public void aPageSharedToWeChatFriendsAndMoments() throws Exception {
        ActivityController<Html5Activity> controller = Robolectric.buildActivity(Html5Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Html5Activity.class).putExtra(Html5Activity.KEY_URL, server.baseUrl() + "/static/ad.html")).setup();
        Html5Activity page = controller.get();
        String html;
        // Fetches the same page separately, so the share buttons and their arguments can be read
        // from its HTML.
        try (InputStream in = new URL(server.baseUrl() + "/static/ad.html").openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }

        share(page, html, "分享", com.example.sharecenter.R.id.rlWxFriend);
        SendMessageToWX.Req friend = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, friend.scene);
        assertEquals("https://www.coworkhub.example/open-day", ((WXWebpageObject) friend.message.mediaObject).webpageUrl);
        assertEquals("Spring open day", friend.message.title);
        assertEquals("Come and see the spaces", friend.message.description);
        // The thumbnail must be present and at most 32768 bytes, which is 32 KB.
        assertTrue(friend.message.thumbData.length > 0 && friend.message.thumbData.length <= 32768);

        // The second share records its request at index 1, since each call to share waits for
        // exactly one new request.
        share(page, html, "分享", com.example.sharecenter.R.id.rlWxMoment);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) sent.get(1)).scene);

        // The poster button sends its image as WXImageObject data instead of as a web-page link.
        share(page, html, "分享海报", com.example.sharecenter.R.id.rlWxFriend);
        SendMessageToWX.Req poster = (SendMessageToWX.Req) sent.get(2);
        assertEquals(SendMessageToWX.Req.WXSceneSession, poster.scene);
        assertTrue(((WXImageObject) poster.message.mediaObject).imageData.length > 0);
        assertTrue(poster.message.thumbData.length > 0);
        controller.pause().stop().destroy();
    }

    /** The Know-Time welfare tab's unused invite code: 立即邀约 shares it as a WeChat mini program (path, title, description, thumbnail). */
    @Test
    public void anInviteCodeSharedAsAMiniProgram() {
        JsonObject codes = server.state.kt.getAsJsonObject("invite_codes");
        // Copies the codes stored under k1 to key 1, the same key used for the member and
        // super-code lookups, so that member has an invite code row to show.
        codes.add("1", codes.get("k1").deepCopy());
        com.lanlaria.mixpacetime.databinding.InviteCodeItemBinding code = android.databinding.DataBindingUtil.getBinding(welfareRow(MTInviteCodeEntity.class));
        code.ivArrows.performClick();
        // The click starts its work asynchronously, so the test polls until a request has been
        // recorded.
        AppRun.waitFor(() -> !sent.isEmpty());

        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        WXMiniProgramObject program = (WXMiniProgramObject) req.message.mediaObject;
        assertEquals(server.baseUrl() + "/static/ad.html", program.path);
        assertEquals("邀您加入知时", req.message.title);
        assertEquals("Lin Zhi邀您加入知时", req.message.description);
        assertTrue(req.message.thumbData.length > 0);
    }

    /** The welfare tab's super invite: its arrow shares the member's own unused super invite code. */
    @Test
    public void theSuperInviteCodeIsShared() {
        com.lanlaria.mixpacetime.databinding.SuperInviteInfoBinding card =
                android.databinding.DataBindingUtil.getBinding(welfareRow(com.lanlaria.mixpacetime.entity.InviteSuperInfoEntity.class));
        card.arrows.performClick();
        AppRun.waitFor(() -> !sent.isEmpty());

        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        String path = ((WXMiniProgramObject) req.message.mediaObject).path;
        assertEquals("Xiao Lan邀您加入知时", req.message.description);
        JsonObject code = server.state.kt.getAsJsonObject("super_codes").getAsJsonArray("1").get(0).getAsJsonObject();
        // Joins the path and the status into one string, so a single assertion checks both the
        // code in the path and that the code's status is 1.
        assertEquals(server.baseUrl() + "/static/ad.html?invite_code=" + code.get("invite_code").getAsString() + " 1", path + " " + code.get("status").getAsInt());
    }

    /** The membership home's welfare tab, opened from the Mine tab as an active member; the row showing an item of this type. */
    private View welfareRow(Class<?> type) {
        JsonObject member = server.state.kt.getAsJsonObject("members").getAsJsonObject("1");
        // Status 5 and a far-future effective time make the seeded member count as active, so the
        // welfare tab is offered.
        member.addProperty("status", 5);
        member.addProperty("effective_time", "2099-12-31");
        ActivityController<HomeActivity> host = Robolectric.buildActivity(HomeActivity.class).setup();
        opened.add(host);
        host.get().findViewById(com.lanlaria.android.lanlaria.R.id.tab_mine).performClick();
        View mine = fragment(host.get(), MineFragment.class).getView();
        // The profile name appearing shows that the Mine data has loaded, so the cl_mt row is
        // ready to be tapped.
        AppRun.waitFor(() -> "Xiao Lan".contentEquals(((TextView) mine.findViewById(com.lanlaria.android.lanlaria.R.id.tvHead)).getText()));
        mine.findViewById(com.lanlaria.android.lanlaria.R.id.cl_mt).performClick();
        // Tapping cl_mt only records an intent under Robolectric, so the membership home is built
        // from that intent by hand.
        ActivityController<LanlariaTimeHomeActivity> kt = Robolectric.buildActivity(LanlariaTimeHomeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        opened.add(kt);
        // Both AuthFragment and the WelfarePrivilegeFragment nested in it must exist before the
        // list can be looked up.
        AppRun.waitFor(() -> fragment(kt.get(), AuthFragment.class) != null && fragment(kt.get(), AuthFragment.class).getView() != null
                && fragment(fragment(kt.get(), AuthFragment.class), WelfarePrivilegeFragment.class) != null);
        RecyclerView list = fragment(fragment(kt.get(), AuthFragment.class), WelfarePrivilegeFragment.class).getView()
                .findViewById(com.lanlaria.mixpacetime.R.id.rvList);
        // A one-element array, because the lambda below can only capture an effectively final
        // variable.
        int[] row = {-1};
        AppRun.waitFor(() -> {
            // Robolectric performs no layout, so the list is measured and laid out at 1080 by 6000
            // on each attempt; without this, no view holders would ever be created.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 6000);
            List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
            // Keeps the last index whose item is of the requested type.
            for (int i = 0; i < items.size(); i++) if (type.isInstance(items.get(i))) row[0] = i;
            if (row[0] >= 0) list.scrollToPosition(row[0]);
            // Retries until a matching item exists and its holder is attached after scrolling, so
            // the return below never sees a null holder.
            return row[0] >= 0 && list.findViewHolderForAdapterPosition(row[0]) != null;
        });
        return list.findViewHolderForAdapterPosition(row[0]).itemView;
    }

    private static <F extends Fragment> F fragment(android.support.v4.app.FragmentActivity a, Class<F> type) {
        return find(a.getSupportFragmentManager().getFragments(), type);
    }

    private static <F extends Fragment> F fragment(Fragment parent, Class<F> type) {
        return find(parent.getChildFragmentManager().getFragments(), type);
    }

    /**
     * Returns the first fragment of the given type, or null when none has been added yet; the
     * waiting lambdas rely on that null.
     */
    private static <F extends Fragment> F find(List<Fragment> fragments, Class<F> type) {
        for (Fragment f : fragments) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** A tap on the page's share button (its onclick calls android.shareComponent('...')), then on the sheet. */
    private void share(Html5Activity page, String html, String button, int target) throws Exception {
        // Counts the requests so far, so the final wait can require exactly one more.
        int before = sent.size();
        // The page registers its bridge object under the name "android", the same name the
        // buttons' onclick attributes call.
        Object bridge = shadowOf((WebView) page.findViewById(com.lanlaria.android.lanlaria.R.id.webView)).getJavascriptInterface("android");
        Matcher m = BUTTON.matcher(html);
        // Walks through the buttons until one has the requested label. If the HTML runs out of
        // buttons first, the assertion fails and names the label.
        do {
            assertTrue("no button " + button, m.find());
        } while (!m.group(2).equals(button));
        // The argument sits in an HTML attribute, so &quot; is turned back into a double quote
        // before it is passed on. The bridge's class is not known at compile time, so the method
        // is called by reflection.
        bridge.getClass().getMethod("shareComponent", String.class).invoke(bridge, m.group(1).replace("&quot;", "\""));
        AppRun.waitFor(() -> sheet(page) != null && sheet(page).getView() != null);
        sheet(page).getView().findViewById(target).performClick();
        // The sheet dismisses itself after a target is tapped, and a share is complete only once
        // it is gone and exactly one new request has been recorded.
        AppRun.waitFor(() -> sheet(page) == null && sent.size() == before + 1);
    }

    private static Fragment sheet(Html5Activity a) {
        return a.getSupportFragmentManager().findFragmentByTag("TDialog");
    }
}
