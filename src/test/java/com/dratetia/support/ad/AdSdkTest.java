package com.dratetia.support.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.dratetia.support.ad.data.AdData;
import com.dratetia.support.ad.data.AdGroup;
import com.dratetia.support.ad.event.AdLogger;
import com.dratetia.support.ad.load.AdLoadCallback;
import com.dratetia.support.ad.load.option.AdLoadOptions;
import com.dratetia.support.ad.utils.AdCacheHelper.AdStateTracker;
import com.dratetia.support.clutils.utils.DebugUtils;
import com.wellenex.skin.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {

    /** Loads the zones: the ads the callback got on the main thread, or "empty", or "failed". */
    public static Object load(String... ids) {
        AtomicReference<Object> got = new AtomicReference<>();
        AdSdk.INSTANCE.loadAdGroups(ids, new AdLoadCallback() {
            public void onLoadSuccessful(List<AdData> ads) {
                done(ads);
            }

            public void onLoadFailed(String[] failed, String message, Throwable error) {
                done("failed");
            }

            public void onLoadEmpty() {
                done("empty");
            }

            void done(Object result) {
                got.set(Looper.myLooper() == Looper.getMainLooper() ? result : "off the main thread");
            }
        }, AdLoadOptions.INSTANCE, false);
        AppTestSupport.await(() -> got.get() != null);
        return got.get();
    }

    static String names(List<AdData> ads) {
        return ads.stream().map(a -> a.getClass().getSimpleName() + ":" + a.getId()).collect(Collectors.toList()).toString();
    }

    @Test
    public void loadsEachKnownZoneAsItsSuppliersAdOrAGroupAndSendsLoadedAdsAsPreloadedKeys() {
        StandInServer server = AppTestSupport.server();
        List<AdData> ads = (List<AdData>) load("gdt_single", "zz_other", "group_fallback", "pangolin_single", "ks_single", "cl_single");
        assertEquals("[GDTAdData:g1, AdGroup:group_fallback, PangolinAdData:p1, KsAdData:k1, CLAdData:c1]", names(ads));
        assertEquals("[PangolinAdData:fp1, GDTAdData:fg1]", names(((AdGroup) ads.get(1)).getAds()));
        AdStateTracker.markLoaded(ads.get(2), true);
        AdStateTracker.markRequested(ads.get(3));
        assertEquals("empty", load("zz_none"));
        String req = server.requests().stream().filter(r -> r.contains("zoneIds=zz_none&")).findFirst().get();
        String keys = "," + req.replaceAll(".*preloadedKeys=([^&]*)&.*", "$1") + ",";
        assertTrue(keys, keys.contains(",p1,") && !keys.contains(",k1,"));
    }

    @Test
    public void aFailedRequestGivesOnLoadFailed() {
        StandInServer server = AppTestSupport.server();
        server.setDown(true);
        try {
            assertEquals("failed", load("gdt_single"));
        } finally {
            server.setDown(false);
        }
    }

    @Test
    public void adLoggerReportsTheEventAndLogsItOnlyInADebuggableApp() {
        Application app = RuntimeEnvironment.getApplication();
        AdLogger.log(app, "ev", "plain");
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        DebugUtils.init(app);
        AdLogger.log(app, "ev", "debug");
        AdLogger.log(null, "ev", "none");
        assertEquals("[ev {plain=1.0}, ev {debug=1.0}]", logs("EventAgent"));
        assertEquals("[ev - debug]", logs("事件"));
    }

    static String logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList()).toString();
    }
}
