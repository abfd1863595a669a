/*
 * Tests the GDT reward-video loader and the interstitial wrapper with zones served by the test
 * server and loaded through AdSdkTest.load. A proxy records every callback into a synchronized
 * event list, adding the method name and then its arguments. tap drives the dialogs the ads show.
 * Counts from the server's request log confirm that exposure and click tracking were sent.
 */
package com.dratetia.support.ad.gdt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.dratetia.support.ad.AdSdkTest;
import com.dratetia.support.ad.data.AdGroup;
import com.dratetia.support.ad.gdt.data.GDTAdData;
import com.dratetia.support.ad.gdt.data.GdtInterstitialAd;
import com.dratetia.support.ad.gdt.data.GdtRewardVideoLoader;
import com.dratetia.support.ad.gdt.listener.GdtInterstitialCallback;
import com.dratetia.support.ad.gdt.listener.GdtRewardCallback;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.wellenex.skin.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GdtAdsTest {
    /**
     * Synchronized because the proxy may be called off the test thread while the test reads the
     * list.
     */
    private final List<Object> events = Collections.synchronizedList(new ArrayList<>());
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A callback that records each call: its name, then its arguments. */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            events.add(m.getName());
            // Arguments sit flat after the name in the same list, which is why the interstitial
            // test finds the loaded ad at index 1.
            events.addAll(Arrays.asList(args == null ? new Object[0] : args));
            return null;
        }));
    }

    private static void tap(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the last matching view in the latest dialog; an empty match throws.
        found.get(found.size() - 1).performClick();
    }

    @Test
    public void rewardLoaderGivesTheLoadedAdsOnceAndForwardsEventsAfterShowAd() {
        AppTestSupport.server();
        List<?> zones = (List<?>) AdSdkTest.load("reward_batch", "gdt_single");
        List<GDTAdData> batch = (List) ((AdGroup) zones.get(0)).getAds();
        GdtRewardVideoLoader loader = new GdtRewardVideoLoader();
        List<List<GDTAdData>> loaded = new ArrayList<>();
        loader.loadAds(activity, batch, loaded::add);
        AppTestSupport.await(() -> !loaded.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Of the three-ad batch, only the first and third load, and they come back together in one
        // call, in batch order.
        assertEquals(Arrays.asList(Arrays.asList(batch.get(0), batch.get(2))), loaded);
        GdtRewardCallback callback = recorder(GdtRewardCallback.class);
        // Showing an ad from another zone, then an ad that did not load, gives two onError calls.
        // Showing the loaded first ad gives onAdShow, and the taps add the later events. Showing
        // that same ad again gives the final onError.
        loader.showAd((GDTAdData) zones.get(1), activity, callback);
        loader.showAd(batch.get(1), activity, callback);
        loader.showAd(batch.get(0), activity, callback);
        tap("ad");
        tap("close");
        loader.showAd(batch.get(0), activity, callback);
        // Drops the recorded arguments so only callback names, which all start with "on", are
        // compared.
        events.removeIf(e -> !e.toString().startsWith("on"));
        assertEquals("[onError, onError, onAdShow, onComplete, onSuccess, onAdClick, onAdClose, onError]", events.toString());
    }

    @Test
    public void aNewRewardLoadDropsTheAnswersOfTheEarlierOne() {
        AppTestSupport.server();
        List<GDTAdData> batch = (List) ((AdGroup) ((List<?>) AdSdkTest.load("reward_batch")).get(0)).getAds();
        GdtRewardVideoLoader loader = new GdtRewardVideoLoader();
        List<List<GDTAdData>> first = new ArrayList<>();
        List<List<GDTAdData>> second = new ArrayList<>();
        loader.loadAds(activity, batch.subList(0, 1), first::add);
        // The second load starts before the first answers. The first callback then never fires,
        // and only the second receives its one loaded ad.
        loader.loadAds(activity, batch.subList(2, 3), second::add);
        AppTestSupport.await(() -> !second.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), first);
        assertEquals(Arrays.asList(Arrays.asList(batch.get(2))), second);
    }

    @Test
    public void interstitialLoadsThenShowsForwardingEveryEventAndReportsExposureAndClick() {
        StandInServer server = AppTestSupport.server();
        GDTAdData ad = (GDTAdData) ((List<?>) AdSdkTest.load("gdt_single")).get(0);
        // Counts are taken before loading because the shared server keeps requests from earlier
        // tests; the final wait needs both counts to grow.
        long shows = count(server, "/track/show?ad=g1&n=2");
        long clicks = count(server, "/track/click?ad=g1");
        GdtInterstitialAd.loadAd(activity, ad, recorder(GdtInterstitialCallback.class));
        // Three entries: onAdLoaded, the loaded UnifiedInterstitialAD as its argument, and
        // onVideoCached.
        AppTestSupport.await(() -> events.size() == 3);
        UnifiedInterstitialAD iad = (UnifiedInterstitialAD) events.get(1);
        GdtInterstitialAd.showAd(activity, iad);
        tap("ad");
        tap("close");
        assertEquals(Arrays.asList("onAdLoaded", iad, "onVideoCached", "onADOpened", "onADExposure", "onADClicked", "onADClosed"), events);
        AppTestSupport.await(() -> count(server, "/track/show?ad=g1&n=2") > shows && count(server, "/track/click?ad=g1") > clicks);
    }

    private static long count(StandInServer server, String path) {
        return server.requests().stream().filter(r -> r.contains(path)).count();
    }
}
