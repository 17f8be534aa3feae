/*
 * Walks the points mall: list, goods detail, a confirm dialog that spends points, then the success
 * screen, which leads on to the exchange record. openGoods opens the list and taps the row at the
 * given position. open() checks each intent's target and tracks controllers for tearDown. The
 * first test checks the server's score, exchange list and score log after spending 20 of the
 * member's points. The second test checks that the button for the second goods shows no dialog. It
 * also checks that neither the score nor the stock changes.
 */
package com.lanlaria.android.lanlaria.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.entity.PointItem;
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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The points mall (PointExchangeListActivity) -> a goods' detail (/pointExchangeGoodDetailActivity) ->
 * exchanging it for points -> PointExchangeSuccessActivity; too few points cannot exchange. */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {
    private final AppServer server = AppRun.server();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server.state.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void exchangingGoodsSpendsThePoints() {
        // Position 0 is the goods the seeded member can afford.
        PointExchangeGoodDetailActivity detail = openGoods(0);
        TextView join = detail.findViewById(R.id.btnJoin);
        // The button text is set once the detail and the member's points are loaded, so it doubles
        // as the load signal.
        AppRun.waitFor(() -> "立即兑换".equals(join.getText().toString()));
        assertEquals("Lanlaria tote bag", ((TextView) detail.findViewById(R.id.tvName)).getText().toString());
        join.performClick();
        // The dialog's content view is created after the fragment is added, so the wait checks
        // both.
        AppRun.waitFor(() -> dialog(detail) != null && dialog(detail).getDialog().findViewById(R.id.tv_confirm) != null);
        assertEquals("支付积分：20", ((TextView) dialog(detail).getDialog().findViewById(R.id.tv_title)).getText().toString());
        dialog(detail).getDialog().findViewById(R.id.tv_confirm).performClick();
        // The detail screen finishes itself after a successful exchange; the next started intent
        // is read only after that.
        AppRun.waitFor(detail::isFinishing);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(PointExchangeSuccessActivity.class.getName(), next.getComponent().getClassName());
        JsonObject user = server.state.users.get("1");
        // The seeded score is 30, as the second test shows; 30 - 20 = 10.
        assertEquals(10, user.get("account_score").getAsInt());
        assertEquals("Lanlaria tote bag", user.getAsJsonArray("exchanges").get(0).getAsJsonObject().get("name").getAsString());
        // The score log stores the spend as a negative string, "-20".
        assertEquals("-20", user.getAsJsonArray("score_log").get(0).getAsJsonObject().get("score_num").getAsString());
        PointExchangeSuccessActivity success = open(next, PointExchangeSuccessActivity.class);
        success.findViewById(R.id.btnOk).performClick();
        assertEquals(ProductExchangeRecordActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tooFewPointsCannotExchange() {
        PointExchangeGoodDetailActivity detail = openGoods(1);
        TextView join = detail.findViewById(R.id.btnJoin);
        // The second goods' button text is the not-enough-points state.
        AppRun.waitFor(() -> "积分不足".equals(join.getText().toString()));
        join.performClick();
        // Idling the main looper runs any posted work, so a dialog shown by the click would exist
        // before the null check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(dialog(detail));
        assertEquals(30, server.state.users.get("1").get("account_score").getAsInt());
        // Stock of the second goods stays at 2, so nothing was taken.
        assertEquals(2, server.state.points.getAsJsonArray("goods").get(1).getAsJsonObject().get("goods_num").getAsInt());
    }

    /** The mall lists the goods; tapping one opens its detail. */
    private PointExchangeGoodDetailActivity openGoods(int position) {
        PointExchangeListActivity mall = open(new Intent(RuntimeEnvironment.getApplication(), PointExchangeListActivity.class), PointExchangeListActivity.class);
        RecyclerView list = mall.findViewById(R.id.rvList);
        // Waiting for two items plus a PointItem first keeps the wait from passing on an interim
        // list before the goods load.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 2 && ((MultiTypeAdapter) list.getAdapter()).getItems().get(0) instanceof PointItem);
        // Manual measure and layout so view holders exist for the click below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), PointExchangeGoodDetailActivity.class);
    }

    /**
     * Returns the first DialogFragment whose dialog has been created, or null; throws
     * ClassCastException if the activity is not a FragmentActivity.
     */
    private static DialogFragment dialog(Activity activity) {
        for (Fragment f : ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return (DialogFragment) f;
        }
        return null;
    }

    private <T extends Activity> T open(Intent intent, Class<T> cls) {
        // The class check turns a wrong next screen into a readable assertion failure.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }
}
