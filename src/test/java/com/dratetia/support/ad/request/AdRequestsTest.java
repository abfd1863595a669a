/*
 * Tests the ad request layer against the test server: AdApiClient and AdApi calls, AdFetchTask
 * delivery on the main looper, and the tracking requests sent by AdReporter. Requests are checked
 * in the server's log of received lines, each found by a marker unique to its call, such as a
 * preloaded key.
 */
package com.dratetia.support.ad.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dratetia.support.ad.model.AdList;
import com.dratetia.support.ad.model.AdResult;
import com.dratetia.support.network.ServiceFactory;
import com.dratetia.support.opt.model.AdInfo;
import com.dratetia.support.opt.report.AdReporter;
import com.wellenex.skin.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdRequestsTest {

    /**
     * Returns the first logged request containing marker, or "" if there is none, so a contains
     * check on a missing request fails instead of throwing.
     */
    private static String sent(String marker) {
        return AppTestSupport.server().requests().stream().filter(l -> l.contains(marker)).findFirst().orElse("");
    }

    @Test
    public void loadAdsReturnsTheZonesAdsAndSendsFilterOnlyByItsRules() throws Exception {
        AppTestSupport.server();
        // The unknown zone nope is left out of the result, and the key t3k1 marks this request in
        // the log.
        AdList list = AdApiClient.instance.loadAds("gdt_single,showurl_only,nope", "t3k1", false, false).execute().body();
        assertEquals(Set.of("gdt_single", "showurl_only"), list.getData().keySet());
        AdInfo g1 = list.getData().get("gdt_single").get(0);
        assertEquals("gdt-slot-1", g1.getSlotId());
        // The click URL keeps its {advert} placeholder as served.
        assertEquals(List.of("{advert}track/click?ad=g1"), g1.getSupplierAdvert().getClickUrls());
        String line = sent("preloadedKeys=t3k1");
        // With both flags false, no filter parameter is sent.
        assertTrue(line, line.contains("package=com.wellenex.skin&") && !line.contains("filter"));
        AdApiClient.instance.loadAds("gdt_single", "t3k2", true, false).execute();
        // filter=1 appears only when the third argument is true and the fourth false.
        AdApiClient.instance.loadAds("gdt_single", "t3k3", true, true).execute();
        assertTrue(sent("t3k2").contains("filter=1"));
        assertFalse(sent("t3k3").contains("filter"));
    }

    @Test
    public void adApiServesScreenAdsMessagesAndPackages() throws Exception {
        AppTestSupport.server();
        AdApi api = ServiceFactory.create(AdApi.class);
        String screen = api.getScreenAds("ua", Map.of("k", "v"), "nope,cl_single", "", "").execute().body();
        assertTrue(screen, screen.startsWith("{\"ret\":0") && screen.contains("\"c1\""));
        assertTrue(api.getMessages("ua", Map.of()).execute().body().contains("Welcome"));
        assertEquals(List.of("com.wellenex.skin", "com.example.other"), api.getPackages().execute().body().getPackages());
    }

    private static List<String> fetch(String url, boolean clear) {
        List<String> got = new ArrayList<>();
        // On success the callback records the first ad's id; on failure it records "failure".
        AdFetchTask task = new AdFetchTask(url, new AdCallback() {
            public void onSuccess(AdResult result) {
                got.add(result.getData().get(0).getId());
            }

            public void onFailure() {
                got.add("failure");
            }
        });
        task.run();
        if (clear) task.clearCallback();
        // Nothing is delivered during run(); results arrive only when the main looper drains. This
        // is why clearCallback before the drain can stop delivery.
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        return got;
    }

    @Test
    public void adFetchTaskDeliversOnTheMainLooper() {
        String host = AppTestSupport.server().url();
        // The {advert} placeholder resolves to the host AppTestSupport set. An unknown zone and an
        // unknown placeholder both fail, while a blank URL and a cleared callback deliver nothing.
        assertEquals(List.of("g1"), fetch("{advert}adapi/zone?zoneId=gdt_single", false));
        assertEquals(List.of("failure"), fetch(host + "adapi/zone?zoneId=nope", false));
        assertEquals(List.of("failure"), fetch("{nohost}adapi/zone?zoneId=gdt_single", false));
        assertEquals(List.of(), fetch(" ", false));
        assertEquals(List.of(), fetch(host + "adapi/zone?zoneId=gdt_single", true));
    }

    @Test
    public void reporterCallsTrackingUrlsWithTheAdsUserAgent() throws Exception {
        StandInServer server = AppTestSupport.server();
        Map<String, List<AdInfo>> zones = AdApiClient.instance.loadAds("gdt_single,showurl_only", "", false, false).execute().body().getData();
        AdInfo g1 = zones.get("gdt_single").get(0);
        AdInfo s1 = zones.get("showurl_only").get(0);
        g1.setUserAgent("t3-g");
        s1.setUserAgent("t3-s");
        // Each logged line is method, path and user agent. g1 yields two show requests (n=1 and
        // n=2) and one click request, and s1 yields one show request.
        AdReporter.instance.reportShows(g1);
        AdReporter.instance.reportClicks(g1);
        AdReporter.instance.reportShows(s1);
        List<String> expected = List.of("GET /track/show?ad=g1&n=1 UA=t3-g", "GET /track/show?ad=g1&n=2 UA=t3-g",
                "GET /track/click?ad=g1 UA=t3-g", "GET /track/show?ad=s1 UA=t3-s");
        AppTestSupport.await(() -> server.requests().containsAll(expected));
        // No /track/showurl request for g1 may be sent.
        assertFalse(server.requests().contains("GET /track/showurl?ad=g1 UA=t3-g"));
    }
}
