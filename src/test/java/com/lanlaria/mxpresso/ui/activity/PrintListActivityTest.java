/*
 * Tests the cloud-print job list that a scanned printer code opens, against the shared test server
 * reset before each test. open() passes the code to PrintListActivity.launcher and builds the
 * activity from the intent it records. The tests wait for the job list to load, select jobs by
 * tapping a row or the title's select-all, submit with the buy button, and check the server's
 * logins, orders and job statuses. A code the server does not know as a printer makes the screen
 * finish and records no login.
 */
package com.lanlaria.mxpresso.ui.activity;

import android.content.Intent;
import android.view.View;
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
     * The scanned code of the seeded printer, whose printer parameter is P-01.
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
        // A TestScheduler runs nothing until advanced, so computation-scheduler work stays parked.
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
        // Requiring two laid-out children as well as two adapter items ensures the rows exist
        // before their texts are read.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // The server records, under member "1", which code that member logged into.
        assertEquals(PRINTER, server.state.print.getAsJsonObject("logins").get("1").getAsString());
        assertEquals("Quarterly report.pdf", text(list, 0));
        assertEquals("30米粒（人民币3.00元）", ((TextView) list.getChildAt(0).findViewById(R.id.tv_total_price)).getText().toString());

        // Tapping a row selects its job, updating the bottom bar.
        list.getChildAt(0).performClick();
        // The buy button's count shows one job after the tap.
        AppRun.waitFor(() -> "打印：1份".equals(((TextView) print.findViewById(R.id.tv_go_buy)).getText().toString()));
        assertEquals("已选：30米粒", ((TextView) print.findViewById(R.id.tv_car)).getText().toString());
        assertEquals("人民币3.00元", ((TextView) print.findViewById(R.id.tvTotalMoney)).getText().toString());

        // Submitting creates a single order on the server.
        print.findViewById(R.id.tv_go_buy).performClick();
        AppRun.waitFor(() -> server.state.print.getAsJsonArray("orders").size() == 1);
        JsonObject order = server.state.print.getAsJsonArray("orders").get(0).getAsJsonObject();
        // Only the first seeded job, id 101, is in the order.
        assertEquals("101", order.get("job_ids").getAsString());
        // The order's cost, 30, is the first job's price shown on its row.
        assertEquals("30", order.get("total_cost_rice").getAsString());
        // The ordered job's status changes to 1 on the server.
        assertEquals("1", server.state.print.getAsJsonObject("jobs").getAsJsonArray("1").get(0).getAsJsonObject().get("job_status").getAsString());
    }

    /** Select-all takes every job shown, those of the pages loaded before the last one too. */
    @Test
    public void selectAllPrintsTheJobsOfEveryPageShownAndTheListStartsAgainFromItsFirstPage() {
        com.google.gson.JsonArray jobs = server.state.print.getAsJsonObject("jobs").getAsJsonArray("1");
        // Nine copies with ids 110 to 118 raise the member's jobs to eleven, so the first page of
        // ten leaves one job for the next page.
        for (int i = 0; i < 9; i++) {
            JsonObject job = jobs.get(0).getAsJsonObject().deepCopy();
            job.addProperty("job_id", String.valueOf(110 + i));
            jobs.add(job);
        }
        PrintListActivity print = open(PRINTER);
        RecyclerView list = print.findViewById(R.id.rvList);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 10);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) print.findViewById(R.id.xRefreshView)).autoLoadmore();
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 11);
        ((com.lanlaria.base.widget.TitleView) print.findViewById(R.id.title)).rightText.performClick();
        AppRun.waitFor(() -> "打印：11份".equals(((TextView) print.findViewById(R.id.tv_go_buy)).getText().toString()));
        print.findViewById(R.id.tv_go_buy).performClick();
        AppRun.waitFor(() -> server.state.print.getAsJsonArray("orders").size() == 1);
        // The order's comma-separated job_ids hold all eleven jobs.
        assertEquals(11, server.state.print.getAsJsonArray("orders").get(0).getAsJsonObject().get("job_ids").getAsString().split(",").length);

        // 稍后: the list is loaded again from its first page, without the jobs just sent
        View[] later = new View[1];
        // The cancel view appears in a fragment shown after the order; this waits until one holds
        // it.
        AppRun.waitFor(() -> {
            for (android.support.v4.app.Fragment f : print.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && f.getView().findViewById(R.id.tv_cancel) != null) later[0] = f.getView().findViewById(R.id.tv_cancel);
            }
            return later[0] != null;
        });
        later[0].performClick();
        // Once reloaded, the list holds no PrintEntity, since every job was just sent.
        AppRun.waitFor(() -> ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems().stream()
                .noneMatch(com.lanlaria.mxpresso.entity.PrintEntity.class::isInstance));
    }

    /** A printer's code may carry other parameters after the printer's name. */
    @Test
    public void aJobIsListedOnlyAtThePrinterItWasSentTo() {
        // Moves the second seeded job to printer P-07.
        server.state.print.getAsJsonObject("jobs").getAsJsonArray("1").get(1).getAsJsonObject().addProperty("radar_name", "P-07");
        // Registers P-07 with an extra parameter after the printer's name.
        server.state.print.getAsJsonArray("printers").add("https://print.workspace.example/qr?printer=P-07&floor=3");
        PrintListActivity print = open("https://print.workspace.example/qr?printer=P-07&floor=3");
        RecyclerView list = print.findViewById(R.id.rvList);
        // Only the job moved to P-07 is listed at that printer.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("Poster.png", text(list, 0));
    }

    @Test
    public void aCodeThatNamesNoPrinterClosesTheScreen() {
        PrintListActivity print = open("https://print.workspace.example/qr?printer=NOPE");
        // The screen closes when the code names no known printer.
        AppRun.waitFor(print::isFinishing);
        // No login is recorded for an unknown printer.
        assertTrue(server.state.print.getAsJsonObject("logins").entrySet().isEmpty());
    }

    private static String text(RecyclerView list, int row) {
        // Reads the job name of a laid-out row.
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_job_name)).getText().toString();
    }

    /** What the home tab does with a scanned print code. */
    private static PrintListActivity open(String code) {
        // The launcher starts the screen with the code; Robolectric records the intent instead of
        // opening it.
        PrintListActivity.launcher.start(RuntimeEnvironment.getApplication(), code);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup runs the activity through create, start and resume with the recorded intent.
        return Robolectric.buildActivity(PrintListActivity.class, intent).setup().get();
    }
}
