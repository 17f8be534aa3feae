package com.lanlaria.android.lanlaria.activity;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.testing.AppRun;
import com.lanlaria.utils.LoginSession;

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

import static org.robolectric.Shadows.shadowOf;

/** J03: the home screen after the splash, on its index tab: the nearest space, the tools and the activity feed. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void setUp() {
        server.state.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        LoginSession.putObject("tok-13800000000", "User_Token");
        LoginSession.putObject(new Gson().fromJson(server.state.users.get("1"), UserEntity.class), LoginSession.SP_USER_INFO_EXT);
        LoginSession.restoreLoginState();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void indexTabShowsTheNearestSpaceToolsAndFeed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLongitude(116.41);
        here.setLatitude(39.91);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        TextView location = home.findViewById(R.id.tvLocation);
        AppRun.waitFor(() -> "Lanlaria North".contentEquals(location.getText()));
        AppRun.waitFor(() -> shows(root, "Coffee morning"));
        AppRun.waitFor(() -> shows(root, "会议室"));
    }

    private static boolean shows(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
