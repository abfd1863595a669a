/*
 * Loads one full-screen interstitial ad for a GDTAdData and shows it on an Activity. loadAd marks
 * the ad as requested, builds an UnifiedInterstitialAD that reports to an InterstitialAdListener,
 * turns off muted autoplay and starts the load. The object is kept in a static field, so it always
 * holds the one from the most recent loadAd call. The listener reads that field through
 * getInterstitialAd and passes it to the caller's callback.
 */
package com.dratetia.support.ad.gdt.data;

import android.app.Activity;

import com.dratetia.support.ad.AdSdk;
import com.dratetia.support.ad.gdt.listener.GdtInterstitialCallback;
import com.dratetia.support.ad.event.AdLogger;
import com.dratetia.support.ad.utils.AdCacheHelper;
import com.dratetia.support.clutils.utils.ActivityUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public final class GdtInterstitialAd {

    public static final GdtInterstitialAd INSTANCE = new GdtInterstitialAd();
    /**
     * Shared by every load; each loadAd call replaces it before loading starts.
     */
    private static UnifiedInterstitialAD interstitialAd;

    private GdtInterstitialAd() {
        // do nothing...
    }

    static UnifiedInterstitialAD getInterstitialAd() {
        return interstitialAd;
    }

    public static void loadAd(final Activity context, final GDTAdData ad, final GdtInterstitialCallback listener) {
        AdCacheHelper.AdStateTracker.markRequested(ad);
        AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "bu_video_ads", "开始广点通全屏_" + ad.getId());
        interstitialAd = new UnifiedInterstitialAD(context, ad.getPosId(), new InterstitialAdListener(ad, listener, context));
        // Video plays with sound: autoplay is not muted.
        VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(false).build();
        if (interstitialAd != null) {
            interstitialAd.setVideoOption(videoOption);
        }
        if (interstitialAd != null) {
            interstitialAd.loadFullScreenAD();
        }
    }

    public static void showAd(final Activity activity, final UnifiedInterstitialAD iad) {
        // A finishing or gone activity makes showAd return without showing anything.
        if (ActivityUtils.isActivityUnavailable(activity)) {
            return;
        }
        iad.showFullScreenAD(activity);
    }
}
