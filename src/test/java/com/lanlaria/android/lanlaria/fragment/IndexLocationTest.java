/*
 * Checks the home screen's location line. setUp resets the server, routes the computation
 * scheduler to one TestScheduler that the case advances by hand, logs in the seeded member, and
 * enables location and the network provider on the shadowed LocationManager. at() sets the
 * provider's last known location. The first case opens HomeActivity at one point and expects one
 * space's name, then moves the point, advances the clock, taps relocate and expects another. The
 * second case opens the home with no location, then again with permission denied, each time
 * waiting for the home's own load before destroying it.
 */
package com.lanlaria.android.lanlaria.fragment;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.HomeActivity;
import com.lanlaria.testing.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The device's location (through the AMap stand-in) picks the nearest space on the home tab; relocating follows a move. */
@RunWith(RobolectricTestRunner.class)
public class IndexLocationTest {
    /**
     * A single clock returned for every computation-scheduler request, so advanceTimeBy below
     * reaches the timed work the screen schedules there.
     */
    private final TestScheduler clock = new TestScheduler();
    private LocationManager manager;

    @Before
    public void setUp() {
        AppServer server = AppRun.server();
        server.state.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        AppRun.logInSeededMember();
        manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Location and the network provider are switched on so that the one source this class sets
        // a location for is reported as available.
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void theNearestSpaceFollowsTheLocation() {
        grant();
        // Longitude comes first in at(). This point's nearest space is expected to be Lanlaria
        // Space.
        at(121.48, 31.22);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        TextView location = controller.get().findViewById(R.id.tvLocation);
        AppRun.waitFor(() -> "Lanlaria Space".contentEquals(location.getText()));

        // The device moves to a new point. The clock advances a second before and after the
        // relocate tap, so timed steps on the computation scheduler run on both sides of it.
        at(116.41, 39.91);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        controller.get().findViewById(R.id.ivRelocate).performClick();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        AppRun.waitFor(() -> "Lanlaria North".contentEquals(location.getText()));
        controller.pause().stop().destroy();
    }

    /** No known location: the tab invites a tap to locate; no location permission: it says so. */
    @Test
    public void withoutALocationOrPermissionTheTabSaysSo() {
        grant();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        TextView location = controller.get().findViewById(R.id.tvLocation);
        // Permission is granted but at() is never called, so there is no last known location and
        // the tab shows its tap-to-locate text.
        AppRun.waitFor(() -> "点击享受精准服务".contentEquals(location.getText()));
        homeLoaded(controller.get());
        controller.pause().stop().destroy();

        // Denied on the application between the two screens, so the second HomeActivity starts
        // without location permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // The message is read from tv_content inside the toast's custom view.
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null && "定位权限没有打开".contentEquals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText()));
        homeLoaded(controller.get());
        controller.pause().stop().destroy();
    }

    /** The home's own load has come back: a reply after the screen closed would reach its banner. */
    private static void homeLoaded(HomeActivity home) {
        android.support.v7.widget.RecyclerView tools = home.findViewById(R.id.rvTools);
        // An adapter on the tools list is taken as the sign that the home's own request has been
        // answered.
        AppRun.waitFor(() -> tools.getAdapter() != null);
    }

    private void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void at(double longitude, double latitude) {
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLongitude(longitude);
        here.setLatitude(latitude);
        here.setTime(System.currentTimeMillis());
        // Replaces any earlier point, so a later at() call moves the device.
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }
}
