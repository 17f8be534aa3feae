package com.lanlaria.mxpresso.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlaria.mxpresso.R;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cloud print: a scanned printer code opens PrintListActivity (the home tab's scan result, /printList). */
@RunWith(RobolectricTestRunner.class)
public class PrintListActivityTest {
    /**
     * A scanned code whose printer parameter names a printer the server knows.
     */
    private static final String PRINTER = "https://print.workspace.example/qr?printer=P-01";
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void scannedPrinterListsWaitingJobsAndPrintsTheChosenOne() {
        PrintListActivity print = open(PRINTER);
        RecyclerView list = print.findViewById(R.id.rvList);
        // Two waiting jobs for this printer, laid out as two rows.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // The login is stored under member "1" with the full scanned code.
        assertEquals(PRINTER, server.state.print.getAsJsonObject("logins").get("1").getAsString());
        assertEquals("Quarterly report.pdf", text(list, 0));
        // 30 米粒 are shown as 3.00 yuan, 10 米粒 to the yuan.
        assertEquals("30米粒（人民币3.00元）", ((TextView) list.getChildAt(0).findViewById(R.id.tv_total_price)).getText().toString());

        list.getChildAt(0).performClick();
        // Tapping a row selects that job, and the button counts 1 copy.
        AppRun.waitFor(() -> "打印：1份".equals(((TextView) print.findViewById(R.id.tv_go_buy)).getText().toString()));
        assertEquals("已选：30米粒", ((TextView) print.findViewById(R.id.tv_car)).getText().toString());
        assertEquals("人民币3.00元", ((TextView) print.findViewById(R.id.tvTotalMoney)).getText().toString());

        print.findViewById(R.id.tv_go_buy).performClick();
        AppRun.waitFor(() -> server.state.print.getAsJsonArray("orders").size() == 1);
        JsonObject order = server.state.print.getAsJsonArray("orders").get(0).getAsJsonObject();
        // Only the chosen job, id 101, is ordered.
        assertEquals("101", order.get("job_ids").getAsString());
        // The order's cost in 米粒 matches the one chosen job.
        assertEquals("30", order.get("total_cost_rice").getAsString());
        // Member 1's first job changes status to "1" once ordered.
        assertEquals("1", server.state.print.getAsJsonObject("jobs").getAsJsonArray("1").get(0).getAsJsonObject().get("job_status").getAsString());
    }

    /** A printer's code may carry other parameters after the printer's name. */
    @Test
    public void aJobIsListedOnlyAtThePrinterItWasSentTo() {
        // Member 1's second job moves to printer P-07, so P-07 has exactly one job.
        server.state.print.getAsJsonObject("jobs").getAsJsonArray("1").get(1).getAsJsonObject().addProperty("radar_name", "P-07");
        // The server knows P-07 only by this full code, with an extra parameter after the
        // printer's name.
        server.state.print.getAsJsonArray("printers").add("https://print.workspace.example/qr?printer=P-07&floor=3");
        PrintListActivity print = open("https://print.workspace.example/qr?printer=P-07&floor=3");
        RecyclerView list = print.findViewById(R.id.rvList);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("Poster.png", text(list, 0));
    }

    @Test
    public void aCodeThatNamesNoPrinterClosesTheScreen() {
        PrintListActivity print = open("https://print.workspace.example/qr?printer=NOPE");
        // A printer the server does not know closes the screen.
        AppRun.waitFor(print::isFinishing);
        // Nothing is logged in for an unknown printer.
        assertTrue(server.state.print.getAsJsonObject("logins").entrySet().isEmpty());
    }

    private static String text(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_job_name)).getText().toString();
    }

    /** What the home tab does with a scanned print code. */
    private static PrintListActivity open(String code) {
        // The launcher starts from the application, so the intent is taken from the application's
        // queue.
        PrintListActivity.launcher.start(RuntimeEnvironment.getApplication(), code);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // This screen is not tracked, so tearDown does not destroy it.
        return Robolectric.buildActivity(PrintListActivity.class, intent).setup().get();
    }
}
