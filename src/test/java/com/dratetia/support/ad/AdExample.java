package com.dratetia.support.ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.dratetia.support.ad.business.fullscreen.FullScreenAdLoader;
import com.dratetia.support.ad.business.listener.FullScreenAdListener;
import com.wellenex.skin.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

/** The ad library's example (README): shows and taps an ad of the zones in "zones". Not a test. */
@RunWith(RobolectricTestRunner.class)
public class AdExample {
    @Test
    public void run() throws InterruptedException {
        StandInServer server = AppTestSupport.server();
        List<String> events = new ArrayList<>();
        FullScreenAdListener listener = (FullScreenAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{FullScreenAdListener.class}, (proxy, method, args) -> {
                    System.out.println("Listener: " + method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
                    events.add(method.getName());
                    return null;
                });
        String zones = System.getProperty("zones", "group_fallback");
        new FullScreenAdLoader(Robolectric.buildActivity(Activity.class).setup().get()).loadAdWithForwarder(zones, listener);
        AppTestSupport.await(() -> events.contains("onShow") || events.contains("onError"));
        for (String text : events.contains("onShow") ? new String[]{"ad", "close"} : new String[0]) {
            ArrayList<View> found = new ArrayList<>();
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
        }
        for (int seen = -1; seen != server.requests().size(); ) { // until the tracking requests stop coming
            seen = server.requests().size();
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Tracking requests:");
        server.requests().stream().filter(r -> r.contains("/track/")).forEach(r -> System.out.println("  " + r));
    }
}
