/*
 * Tests the singleton Pangolin loader with ads built locally from an AdInfo id and slot id. Each
 * load reports a map into answers. For reward videos the map is keyed by ad id, and for banner,
 * splash and native express by code id. The reward test then shows one loaded ad and closes its
 * dialog to check the listener sequence.
 */
package com.dratetia.support.ad.pangolin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dratetia.support.ad.pangolin.data.PangolinAdData;
import com.dratetia.support.ad.pangolin.data.PangolinAdLoader;
import com.dratetia.support.ad.pangolin.listener.PangolinRewardListener;
import com.dratetia.support.opt.model.AdInfo;
import com.wellenex.skin.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PangolinAdLoaderTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Map<String, Object>> answers = new ArrayList<>();

    /**
     * The slot id is what the loader reads code ids from. With "b1;b2", only b1 appears in the
     * answers.
     */
    private static PangolinAdData ad(String id, String slot) {
        AdInfo info = new AdInfo();
        info.setId(id);
        info.setSlotId(slot);
        return new PangolinAdData(info);
    }

    @Test
    public void rewardBatchAnswersOnceWithTheLoadedAdsThenShowsOne() {
        PangolinAdData first = ad("pr1", "rs1");
        // The middle ad has a blank slot, so one answer holds only pr1 and pr3.
        PangolinAdLoader.INSTANCE.loadRewardVideoAds(activity, List.of(first, ad("pr2", " "), ad("pr3", "rs3")), answers::add);
        AppTestSupport.await(() -> !answers.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertEquals(Set.of("pr1", "pr3"), answers.get(0).keySet());

        List<String> log = new ArrayList<>();
        PangolinAdLoader.INSTANCE.showRewardVideoAd((TTRewardVideoAd) answers.get(0).get("pr1"), first, activity,
                (PangolinRewardListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{PangolinRewardListener.class},
                        (p, m, a) -> log.add(m.getName()) ? null : null));
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> close = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(close, "close", View.FIND_VIEWS_WITH_TEXT);
        // Closing after the show gives onComplete and onSuccess before onAdClose, as asserted.
        close.get(0).performClick();
        assertEquals(List.of("onAdShow", "onComplete", "onSuccess", "onAdClose"), log);
    }

    @Test
    public void bannerSplashAndNativeAnswerWithTheAdUnderItsCodeId() {
        PangolinAdLoader.INSTANCE.loadBannerAd(activity, ad("pb", "b1;b2"), 300, 100, answers::add);
        PangolinAdLoader.INSTANCE.loadSplashAd(activity, ad("ps", "sp"), 300, 600, answers::add);
        PangolinAdLoader.INSTANCE.loadNativeExpressAd(activity, ad("pn", "nx"), 300, 100, answers::add);
        // " ;b2" starts with a blank code id, and b2 never shows up in the keys.
        PangolinAdLoader.INSTANCE.loadBannerAd(activity, ad("pb2", " ;b2"), 300, 100, answers::add);
        PangolinAdLoader.INSTANCE.loadSplashAd(activity, ad("ps2", ""), 300, 600, answers::add);
        PangolinAdLoader.INSTANCE.loadNativeExpressAd(activity, ad("pn2", ""), 300, 100, answers::add);
        // Six answers, one per load, including the three loads whose first code id is blank.
        AppTestSupport.await(() -> answers.size() == 6);
        Set<String> keys = new HashSet<>();
        answers.forEach(a -> keys.addAll(a.keySet()));
        assertEquals(Set.of("b1", "sp", "nx"), keys);
        // A blank (first) code id still answers, with an empty map.
        assertEquals(3, answers.stream().filter(Map::isEmpty).count());
    }
}
