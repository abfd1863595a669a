/*
 * Exercises the full-screen and interstitial ad entry points under Robolectric against the server
 * from AppTestSupport, recording every listener call in one shared log through a dynamic proxy.
 * Each test loads one or more named zones and waits on the log with awaitLog. Where an ad shows,
 * click taps views in its dialog to drive further events. The tests check the order of events and
 * their error codes, and for a shown ad, that a show tracking request reached the server.
 */
package com.dratetia.support.ad.business.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.dratetia.support.ad.business.listener.FullScreenAdListener;
import com.dratetia.support.ad.business.listener.InterstitialAdCallback;
import com.wellenex.skin.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> log = new ArrayList<>();

    /** A listener that logs each event, an error with its code. */
    private <T> T rec(Class<T> type) {
        // Every interface method is answered with null, so only void or object-returning listener
        // methods can be recorded. Each entry is the method name followed by the first argument,
        // if any, so onError(3) is logged as onError3.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            log.add(m.getName() + (a == null ? "" : a[0]));
            return null;
        }));
    }

    /**
     * Waits until at least size entries exist, then drains the main looper once more so events
     * posted right after are logged before the caller compares.
     */
    private List<String> awaitLog(int size) {
        AppTestSupport.await(() -> log.size() >= size);
        shadowOf(Looper.getMainLooper()).idle();
        return log;
    }

    private static void click(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        // Searches only the most recently shown dialog and clicks the first view whose text
        // matches; with no match, get(0) throws.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void groupFallsBackToGdtThenShowsIt() {
        AppTestSupport.server();
        FullScreenAdLoader loader = new FullScreenAdLoader(activity);
        // Nothing is loaded yet, so showing returns false.
        assertFalse(loader.showLoadedAd());
        loader.loadAd("group_fallback", rec(FullScreenAdListener.class));
        assertEquals(List.of("onLoaded"), awaitLog(1));
        assertTrue(loader.showLoadedAd());
        assertEquals(List.of("onLoaded", "onShow"), awaitLog(2));
        // The fallback group ends with ad fg1 shown, which is observed as a show tracking request
        // with n=2.
        AppTestSupport.await(() -> AppTestSupport.server().requests().stream().anyMatch(r -> r.contains("/track/show?ad=fg1&n=2")));
    }

    @Test
    public void loadErrorsCarryTheirCodes() {
        AppTestSupport.server();
        FullScreenAdLoader loader = new FullScreenAdLoader(activity);
        // Errors are asserted in load order: an empty zone id gives 3, an unknown zone 1,
        // blank_single -1, and a load while the server is down 0. Waiting after the first two and
        // after the third keeps that order.
        loader.loadAd("", rec(FullScreenAdListener.class));
        loader.loadAd("no_such_zone", rec(FullScreenAdListener.class));
        awaitLog(2);
        loader.loadAd("blank_single", rec(FullScreenAdListener.class));
        awaitLog(3);
        StandInServer server = AppTestSupport.server();
        server.setDown(true);
        try {
            loader.loadAd("gdt_single", rec(FullScreenAdListener.class));
            assertEquals(List.of("onError3", "onError1", "onError-1", "onError0"), awaitLog(4));
        } finally {
            // Restored in finally so a failed assertion does not leave the shared server down for
            // later tests.
            server.setDown(false);
        }
    }

    @Test
    public void forwarderShowsPangolinAndKsAdsOnceLoaded() {
        AppTestSupport.server();
        for (String zone : new String[]{"pangolin_single", "ks_single"}) {
            // Cleared for each zone, so each pass checks only its own events.
            log.clear();
            new FullScreenAdLoader(activity).loadAdWithForwarder(zone, rec(FullScreenAdListener.class));
            assertEquals(List.of("onLoaded", "onShow"), awaitLog(2));
            // Tapping "ad" then "close" adds onVideoBarClick and then onClose after the onLoaded
            // and onShow already logged.
            click("ad");
            click("close");
            assertEquals(List.of("onLoaded", "onShow", "onVideoBarClick", "onClose"), log);
        }
    }

    @Test
    public void interstitialShowsAKsAd() {
        AppTestSupport.server();
        InterstitialAdManager manager = new InterstitialAdManager(activity);
        manager.loadAd("ks_single", rec(InterstitialAdCallback.class));
        assertEquals(List.of("onLoaded", "onRenderSuccess"), awaitLog(2));
        // Called only after onRenderSuccess; the click on "ad" then follows onShow.
        manager.show();
        click("ad");
        assertEquals(List.of("onLoaded", "onRenderSuccess", "onShow", "onClick"), log);
    }

    @Test
    public void interstitialErrorsOnceForAFailedGroupOrSingleAd() {
        AppTestSupport.server();
        InterstitialAdManager manager = new InterstitialAdManager(activity);
        // A group whose ads all fail reports one onError, the same as a single blank ad.
        manager.loadAd("group_all_fail", rec(InterstitialAdCallback.class));
        assertEquals(List.of("onError"), awaitLog(1));
        manager.loadAd("blank_single", rec(InterstitialAdCallback.class));
        assertEquals(List.of("onError", "onError"), awaitLog(2));
    }
}
