/*
 * Drives the home screen through a scan request and a scan reply under Robolectric, against the
 * test server that AppRun provides. Setting openScanRequested and cycling pause/resume makes home
 * start QRCodeActivity. The test checks that intent, then builds the scanner from it to check its
 * title and hint text before destroying it. A RESULT_OK reply carrying an http URL is then handed
 * back to home, which must start Html5Activity with that URL.
 */
package com.lanlaria.android.lanlaria.router;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.HomeActivity;
import com.lanlaria.android.lanlaria.activity.QRCodeActivity;
import com.lanlaria.android.lanlaria.widget.webview.Html5Activity;
import com.lanlaria.base.entity.QRCode;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's scan request opens the scanner; a scanned http link opens the web page (/web). */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    @Before
    public void setUp() {
        AppServer server = AppRun.server();
        server.state.reset();
        // Computation-scheduler work is queued on a TestScheduler that this test never advances,
        // so it only runs if something triggers it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        AppRun.logInSeededMember();
    }

    @After
    public void tearDown() {
        // Removes the scheduler hook so it does not carry into later test classes in the same JVM.
        RxJavaPlugins.reset();
    }

    @Test
    public void scanFromHomeOpensTheScannerAndAnHttpResultOpensTheWebPage() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // the 扫一扫 tool goes through ISetJumpService (not in the build); it asks the index tab to scan on resume
        home.openScanRequested = true;
        // The request flag is read on resume, so this pause/resume cycle is what starts the
        // scanner.
        controller.pause().resume();

        Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), scan.getComponent().getClassName());
        // The default 0 comes back only when the "scanType" extra is absent.
        assertEquals(QRCode.SYS.getCode(), scan.getIntExtra("scanType", 0));
        ActivityController<QRCodeActivity> scanner = Robolectric.buildActivity(QRCodeActivity.class, scan).setup();
        TitleView title = scanner.get().findViewById(R.id.topView);
        assertEquals("扫一扫", title.titleText.getText().toString());
        assertEquals("空间内出现了二维码？扫一扫试试！",
                ((TextView) scanner.get().findViewById(R.id.zxing_status_view)).getText().toString());
        scanner.pause().stop().destroy();

        Intent result = new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, "http://www.example.com/event/7");
        // The reply is matched to the scan intent that home started, so home's onActivityResult
        // treats it as the answer to that request.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, result);
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(Html5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.example.com/event/7", web.getStringExtra(Html5Activity.KEY_URL));
        controller.pause().stop().destroy();
    }
}
