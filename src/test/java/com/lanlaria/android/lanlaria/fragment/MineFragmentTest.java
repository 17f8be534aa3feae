/*
 * Exercises the Mine tab of HomeActivity and the rice top-up it leads to, against the app's
 * server. Each case edits server.state, which setUp resets, and then openMineTab opens the home,
 * switches to the tab and waits until the nickname from the server shows. next() reads the screens
 * a tap started from the application's shadow, and open() builds them. Every controller is kept in
 * opened so that tearDown destroys them all before resetting RxJava. The computation scheduler is
 * one TestScheduler, advanced only where a case needs it.
 */
package com.lanlaria.android.lanlaria.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.AboutUsActivity;
import com.lanlaria.android.lanlaria.activity.HomeActivity;
import com.lanlaria.android.lanlaria.activity.MyCouponActivity;
import com.lanlaria.android.lanlaria.activity.MyRiceActivity;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.ordercenter.ui.activity.PayCenterActivity;
import com.lanlaria.ordercenter.ui.activity.PayRiceActivity;
import com.lanlaria.teamcenter.ui.activity.TeamDetailActivity;
import com.lanlaria.testing.AppRun;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab of the home screen: the user from get_user_info, its links, the update check; the rice top-up. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private static AppServer server;
    private final TestScheduler clock = new TestScheduler();
    /**
     * Every controller built, home screens included, in build order. tearDown destroys each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void mineTabShowsTheUserAndOpensItsLinks() {
        // openMineTab waits for this nickname, so the tab has read the edited user before any
        // assertion runs.
        server.state.users.get("1").addProperty("nickname", "Lan on the server");
        // the coupon count is the member's unused coupons: a new one makes three
        JsonObject coupon = server.state.coupons.get(0).getAsJsonObject().deepCopy();
        // Gives the copy its own id, c5, so it is a separate entry in the coupon list.
        coupon.addProperty("id", "c5");
        server.state.coupons.add(coupon);
        View mine = openMineTab();
        assertEquals("尚未加入团队", text(mine, R.id.tvHeadDes));
        assertEquals("128.50", text(mine, R.id.tv_rice));
        assertEquals("3张", text(mine, R.id.tv_coupon));

        mine.findViewById(R.id.rlAboutUs).performClick();
        assertEquals(AboutUsActivity.class.getName(), next().getComponent().getClassName());
        mine.findViewById(R.id.ll_coupon).performClick();
        Intent coupons = next();
        assertEquals(MyCouponActivity.class.getName(), coupons.getComponent().getClassName());
        // The coupon screen receives the member's account id, m1 for the seeded member.
        assertEquals("m1", coupons.getStringExtra("account_id"));

        mine.findViewById(R.id.rlCheckUpdate).performClick();
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        // This toast's view is itself the text view, unlike the tip toast that is read through
        // tvTips below.
        assertEquals("当前已是最新版本", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    /** A member whose application was accepted sees the team's code and opens the team from 我的团队. */
    @Test
    public void anAcceptedMemberSeesItsTeamAndOpensIt() {
        // as the leader's acceptance leaves the member: in the team's members, has_team 1
        server.state.home.getAsJsonArray("teams").get(0).getAsJsonObject().getAsJsonArray("member_ids").add("1");
        // has_team 1, together with member 1 in the first team's member_ids, is the accepted
        // state. The code BB1001 and the name are expected from that seeded team.
        server.state.users.get("1").addProperty("has_team", 1);
        View mine = openMineTab();
        // Team details can arrive after the nickname that openMineTab waited for, so they are
        // awaited separately.
        AppRun.waitFor(() -> "团队编号：BB1001".equals(text(mine, R.id.rlMyTeam)));
        assertEquals("Blue Bird Studio", text(mine, R.id.tvHeadDes));
        mine.findViewById(R.id.clMyTeam).performClick();
        Intent team = next();
        assertEquals(TeamDetailActivity.class.getName(), team.getComponent().getClassName());
        // The team id travels as a string extra.
        assertEquals("1", team.getStringExtra("team_id"));
    }

    /** The team's leader sees on 我的团队 how many applications wait for it. */
    @Test
    public void aLeaderSeesTheApplicationsWaiting() {
        JsonObject team = server.state.home.getAsJsonArray("teams").get(0).getAsJsonObject();
        team.getAsJsonArray("member_ids").add("1");
        // Member 1 becomes leader, and one application with status 0 from user 3 is added, so the
        // count expected below is one.
        team.addProperty("leader_id", "1");
        server.state.users.get("1").addProperty("has_team", 1);
        JsonObject apply = new JsonObject();
        apply.addProperty("team_id", "1");
        apply.addProperty("user_id", "3");
        apply.addProperty("status", 0);
        server.state.identity.getAsJsonArray("applications").add(apply);
        View mine = openMineTab();
        AppRun.waitFor(() -> "1人待审核".equals(text(mine, R.id.rlMyTeam)));
    }

    /** An active Know-Time member (its membership paid, not ended) sees the tab's 知时 card. */
    @Test
    public void anActiveKnowTimeMemberSeesTheKnowTimeCard() {
        JsonObject member = server.state.kt.getAsJsonObject("members").getAsJsonObject("1");
        member.addProperty("status", 5);
        // The date is computed from today, 30 days ahead, so the case does not depend on the day
        // it runs.
        member.addProperty("effective_time", java.time.LocalDate.now().plusDays(30).toString());
        View mine = openMineTab();
        AppRun.waitFor(() -> mine.findViewById(R.id.cl_mt).getVisibility() == View.VISIBLE);
    }

    @Test
    public void riceTopUpMakesAnOrderThatWeChatAndAlipayLeaveUnpaid() {
        View mine = openMineTab();
        mine.findViewById(R.id.ll_rice).performClick();
        // A tap only starts an intent, and open builds the screen from it, so the flow advances
        // one screen per open call.
        MyRiceActivity rice = open(MyRiceActivity.class);
        AppRun.waitFor(() -> "128.50".equals(text(rice.getWindow().getDecorView(), R.id.tvMoney)));
        rice.findViewById(R.id.rlPay).performClick();
        PayRiceActivity topUp = open(PayRiceActivity.class);
        // rlOne picks the first preset amount, which the pay center then shows as 100 rice for a
        // payment of 10.
        topUp.findViewById(R.id.rlOne).performClick();
        topUp.findViewById(R.id.btnPay).performClick();
        PayCenterActivity pay = open(PayCenterActivity.class);
        View sheet = pay.getWindow().getDecorView();
        AppRun.waitFor(() -> "100米粒".equals(text(sheet, R.id.tvOrderStandard)));
        assertEquals("米粒充值", text(sheet, R.id.tvOrderType));
        assertEquals("实际支付：10元", text(sheet, R.id.tvTotalPrice));

        // WeChat is the first way offered; with no WeChat app on the phone nothing is ordered
        LanlariaApplication.wxApi = WXAPIFactory.createWXAPI(pay, "wx-lanlaria", true);
        pay.findViewById(R.id.btnPay).performClick();
        confirmTip(pay);
        assertEquals("尚未安装微信", text(ShadowToast.getLatestToast().getView(), R.id.tvTips));
        assertEquals(0, server.state.pay.getAsJsonArray("recharge_orders").size());

        pay.findViewById(R.id.rb_pay_ali).performClick();
        // Lets any work the pay center scheduled on the computation scheduler run before the
        // second pay tap.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        pay.findViewById(R.id.btnPay).performClick();
        confirmTip(pay);
        // Paying by Alipay ends with the pay center finishing; only then is the created order
        // read.
        AppRun.waitFor(pay::isFinishing);
        JsonObject order = server.state.pay.getAsJsonArray("recharge_orders").get(0).getAsJsonObject();
        // 100 rice for 10.00, the preset chosen through rlOne.
        assertEquals(100, order.get("rice_num").getAsInt());
        assertEquals("10.00", order.get("amount").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        // The seeded balance of 128.50 is unchanged, since the order is still unpaid.
        assertEquals("128.50", server.state.users.get("1").getAsJsonObject("member_account").get("member_account_balance").getAsString());
    }

    /** A typed top-up amount still counts after the field is touched again: 300 rice go to the pay center. */
    @Test
    public void aTypedTopUpAmountStaysWhenTheFieldIsTouchedAgain() {
        View mine = openMineTab();
        mine.findViewById(R.id.ll_rice).performClick();
        open(MyRiceActivity.class).findViewById(R.id.rlPay).performClick();
        PayRiceActivity topUp = open(PayRiceActivity.class);
        android.widget.EditText amount = topUp.findViewById(R.id.etRiceAmount);
        // The typed 300 must survive the touch that follows, so the pay center is expected to show
        // 300 and not a preset.
        amount.setText("300");
        // Arguments are downTime 0, eventTime 0, ACTION_DOWN, x 1, y 1 and metaState 0.
        amount.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        topUp.findViewById(R.id.btnPay).performClick();
        PayCenterActivity pay = open(PayCenterActivity.class);
        AppRun.waitFor(() -> "300米粒".equals(text(pay.getWindow().getDecorView(), R.id.tvOrderStandard)));
    }

    private View openMineTab() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        opened.add(home);
        home.get().findViewById(R.id.tab_mine).performClick();
        // The view comes from the last MineFragment found in the manager. mine is a final copy so
        // that the lambda below can capture it.
        View view = null;
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) view = f.getView();
        }
        View mine = view;
        // Read after the case's edits, so a changed nickname is what the wait expects.
        String nickname = server.state.users.get("1").get("nickname").getAsString();
        AppRun.waitFor(() -> nickname.equals(text(mine, R.id.tvHead)));
        return mine;
    }

    /** The pay tip the pay center shows before paying (until the user ticks "don't show again"). */
    private static void confirmTip(PayCenterActivity pay) {
        AppRun.waitFor(() -> tip(pay) != null && tip(pay).getView() != null);
        tip(pay).getView().findViewById(R.id.btnOk).performClick();
        // Either the tip is dismissed, or the confirm tap already led to the pay center finishing.
        AppRun.waitFor(() -> tip(pay) == null || pay.isFinishing());
    }

    private static Fragment tip(PayCenterActivity pay) {
        return pay.getSupportFragmentManager().findFragmentByTag("TDialog");
    }

    /** The screen the last tap started. */
    private <T extends Activity> T open(Class<T> cls) {
        // next() consumes the started intent, so each open call matches one earlier tap.
        ActivityController<T> c = Robolectric.buildActivity(cls, next()).setup();
        opened.add(c);
        return c.get();
    }

    private static Intent next() {
        // Takes the started intent off the application's shadow, so the same intent is not read
        // twice.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        // Works for any TextView subclass, buttons included.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
