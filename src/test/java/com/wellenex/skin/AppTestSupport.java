package com.wellenex.skin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dratetia.support.ad.utils.UrlHelper;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * One stand-in server for the whole run (the services keep the base URL they were made with), and
 * a wait that runs the main looper until a condition holds.
 */
public final class AppTestSupport {
    private static StandInServer server;

    private AppTestSupport() {
    }

    /** Starts the server once and points the app's dynamic hosts at it. */
    public static StandInServer server() {
        if (server == null) {
            server = StandInServer.start();
        }
        UrlHelper.instance.setDynamicHost("advert", server.url());
        UrlHelper.instance.setDynamicHost("content", server.url());
        return server;
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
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
