/*
 * Checks a team member's purse under Robolectric: the team rice screen, its record, an Alipay
 * top-up that leaves an unpaid recharge order, and the team coupon list. setUp resets the shared
 * server, adds member "1" to the first seeded team and then logs that member in. Every screen
 * opens through open, which first asserts that the started intent names the expected class and
 * then records the controller for tearDown. openTeam and openTeamRice chain the navigation, so
 * each test starts once the team page has loaded and, for rice, once the 500.00 balance shows.
 */
package com.lanlaria.android.lanlaria.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.fragment.CouponListFragment;
import com.lanlaria.base.entity.EmptyEntity;
import com.lanlaria.ordercenter.entity.CouponEntity;
import com.lanlaria.ordercenter.ui.activity.PayCenterActivity;
import com.lanlaria.ordercenter.ui.activity.PayRiceActivity;
import com.lanlaria.teamcenter.databinding.TeamCenterBinding;
import com.lanlaria.teamcenter.ui.activity.TeamDetailActivity;
import com.lanlaria.testing.AppRun;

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
import static org.robolectric.Shadows.shadowOf;

/** A team member's purse on the team detail: the team rice (/teamRice) with its record, and the
 * team coupons (/teamCoupon). */
@RunWith(RobolectricTestRunner.class)
public class TeamPurseTest {
    /**
     * Taken from AppRun when each test instance is created, not once per class as in the
     * neighbouring tests; setUp still resets its state.
     */
    private final AppServer server = AppRun.server();
    /**
     * Every controller built, including the plain host Activity; tearDown destroys them in the
     * order they were opened, host first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server.state.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        JsonObject team = server.state.home.getAsJsonArray("teams").get(0).getAsJsonObject();
        // Membership is added before any screen opens, so the team's first request already lists
        // member "1".
        team.getAsJsonArray("member_ids").add("1");
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void teamRiceShowsTheTeamBalanceAndItsRecord() {
        TeamRiceActivity rice = openTeamRice();
        // openTeamRice has already waited for the 500.00 balance, so only the title is checked
        // here.
        assertEquals("团队米粒", ((TextView) rice.findViewById(R.id.topView).findViewById(R.id.tvTitle)).getText().toString());
        rice.findViewById(R.id.rlPayRecord).performClick();
        // The record screen's start is found on the application's shadow, and open asserts that it
        // is ExchangeRecordActivity.
        ExchangeRecordActivity record = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), ExchangeRecordActivity.class);
        RecyclerView list = record.findViewById(R.id.rvList);
        // A count of 1 could be a placeholder EmptyEntity, so the wait also requires item 0 to be
        // something else.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1
                && !(((MultiTypeAdapter) list.getAdapter()).getItems().get(0) instanceof EmptyEntity));
        // Exact 1080x1920 specs make the RecyclerView lay out its rows, so
        // findViewHolderForAdapterPosition(0) finds a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("团队充值", ((TextView) row.findViewById(R.id.titleText)).getText().toString());
        assertEquals("+500", ((TextView) row.findViewById(R.id.numberText)).getText().toString());
    }

    /** 米粒充值 on the team rice: paid through Alipay, a recharge order for the team's account waits for Alipay's answer. */
    @Test
    public void teamRiceTopUpMakesARechargeOrderForTheTeamAccount() {
        TeamRiceActivity rice = openTeamRice();
        rice.findViewById(R.id.rlPay).performClick();
        PayRiceActivity topUp = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), PayRiceActivity.class);
        // rlOne picks the first amount, which the pay centre later shows as 100米粒.
        topUp.findViewById(R.id.rlOne).performClick();
        topUp.findViewById(R.id.btnPay).performClick();
        PayCenterActivity pay = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), PayCenterActivity.class);
        // Waits for the order standard text, since the pay centre fills it in after the screen
        // opens.
        AppRun.waitFor(() -> "100米粒".equals(((TextView) pay.findViewById(R.id.tvOrderStandard)).getText().toString()));
        pay.findViewById(R.id.rb_pay_ali).performClick();
        pay.findViewById(R.id.btnPay).performClick();
        // Paying with Alipay selected shows a TDialog tip. Pressing its btnOk is followed by the
        // pay centre finishing.
        AppRun.waitFor(() -> tip(pay) != null && tip(pay).getView() != null);
        tip(pay).getView().findViewById(R.id.btnOk).performClick();
        AppRun.waitFor(pay::isFinishing);
        JsonObject order = server.state.pay.getAsJsonArray("recharge_orders").get(0).getAsJsonObject();
        // The three fields are joined into one string so that a failed assertion shows all of them
        // at once.
        assertEquals("t1 100 unpaid", order.get("account_id").getAsString() + " " + order.get("rice_num").getAsInt() + " " + order.get("status").getAsString());
    }

    private static android.support.v4.app.Fragment tip(PayCenterActivity pay) {
        // The tip dialog fragment found by its TDialog tag, or null before it is added.
        return pay.getSupportFragmentManager().findFragmentByTag("TDialog");
    }

    @Test
    public void teamCouponsShowTheTeamAccountsCoupons() {
        TeamCenterBinding team = openTeam();
        team.purseInclude.couponLayout.performClick();
        TeamCouponActivity coupons = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), TeamCouponActivity.class);
        // Idles the main looper so work posted during setup runs before the title and pager are
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("团队优惠券", ((TextView) coupons.findViewById(R.id.topView).findViewById(R.id.tvTitle)).getText().toString());
        // Asks the pager adapter for page 0 so its CouponListFragment is created; the wait below
        // polls that fragment's view and list.
        CouponListFragment unused = (CouponListFragment) coupons.vpContent.getAdapter().instantiateItem(coupons.vpContent, 0);
        // Waits until the fragment has a view and its list's first item is a CouponEntity rather
        // than a placeholder.
        AppRun.waitFor(() -> unused.getView() != null && ((RecyclerView) unused.getView().findViewById(R.id.rvList)).getAdapter().getItemCount() > 0
                && ((MultiTypeAdapter) ((RecyclerView) unused.getView().findViewById(R.id.rvList)).getAdapter()).getItems().get(0) instanceof CouponEntity);
        CouponEntity coupon = (CouponEntity) ((MultiTypeAdapter) ((RecyclerView) unused.getView().findViewById(R.id.rvList)).getAdapter()).getItems().get(0);
        assertEquals("团队会议券", coupon.getCoupon_name());
    }

    /** The team detail's 团队米粒, once it shows the team's 500 rice. */
    private TeamRiceActivity openTeamRice() {
        // Clicks the rice entry in the team detail's purse section.
        openTeam().purseInclude.riceLayout.performClick();
        TeamRiceActivity rice = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), TeamRiceActivity.class);
        AppRun.waitFor(() -> "500.00".equals(((TextView) rice.findViewById(R.id.tvMoney)).getText().toString()));
        return rice;
    }

    private TeamCenterBinding openTeam() {
        // TeamDetailActivity.Companion.start needs a context to start from, so a bare Activity
        // hosts the call. It is recorded so tearDown destroys it too.
        ActivityController<Activity> hostController = Robolectric.buildActivity(Activity.class).setup();
        opened.add(hostController);
        Activity host = hostController.get();
        TeamDetailActivity.Companion.start(host, "1");
        TeamDetailActivity a = open(shadowOf(host).getNextStartedActivity(), TeamDetailActivity.class);
        // The screen's layout is data-bound, so the binding is recovered from the first child of
        // the content frame.
        TeamCenterBinding b = android.databinding.DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
        // Hands back the binding only once the title reads 我的团队.
        AppRun.waitFor(() -> "我的团队".equals(((TextView) b.title.findViewById(R.id.tvTitle)).getText().toString()));
        return b;
    }

    private <T extends Activity> T open(Intent intent, Class<T> cls) {
        // Fails on a class-name mismatch before any activity is built.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }
}
