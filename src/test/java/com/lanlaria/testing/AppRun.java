package com.lanlaria.testing;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import server.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: one server stand-in for the JVM (its address reaches the app through the
 * app.server.url property before the Application starts) and a wait that runs the main looper.
 */
public final class AppRun {
    private static AppServer server;

    public static synchronized AppServer server() {
        if (server == null) {
            server = AppServer.start(0);
        }
        return server;
    }

    /** Runs the main looper until the condition holds; network replies arrive from other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
