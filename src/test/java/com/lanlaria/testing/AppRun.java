package com.lanlaria.testing;

import android.os.Looper;

import com.google.gson.Gson;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.utils.LoginSession;

import java.util.function.BooleanSupplier;

import server.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: one server stand-in for the JVM (its address reaches the app through the
 * app.server.url property before the Application starts) and a wait that runs the main looper.
 */
public final class AppRun {
    private static AppServer server;

    /**
     * One server per JVM, started on first use; synchronized so that two tests asking at once
     * still start only one.
     */
    public static synchronized AppServer server() {
        if (server == null) {
            server = AppServer.start(0);
        }
        return server;
    }

    /** The seeded member (user 1), logged in as on an earlier run of the app. */
    public static void logInSeededMember() {
        LoginSession.putObject("tok-13800000000", "User_Token");
        // User 1 is read from the server's own seeded state, so the stored profile matches the
        // server's data.
        LoginSession.putObject(new Gson().fromJson(server().state.users.get("1"), UserEntity.class),
                LoginSession.SP_USER_INFO_EXT);
        LoginSession.restoreLoginState();
    }

    /** Runs the main looper, its clock following the time waited, until the condition holds; network replies arrive from other threads. */
    public static void waitFor(BooleanSupplier condition) {
        // The 30-second deadline is wall-clock time, separate from the looper clock that idleFor
        // moves forward.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Each turn moves the main looper's clock 10 ms and sleeps 10 ms. A task posted 2000
            // ms ahead therefore runs after about 200 turns.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
