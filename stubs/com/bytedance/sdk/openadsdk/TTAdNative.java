// Stands in for the Pangolin ad SDK's ad loader (com.bytedance.sdk.openadsdk.TTAdNative).
// Loads answer later on the main looper: onError (no fill) for a blank code id, else the ad.
package com.bytedance.sdk.openadsdk;

import java.util.ArrayList;
import java.util.List;

import standin.ads.AdDialog;

/**
 * Unlike the Pangolin SDK, which requests ads from its servers, this stub makes no request. The
 * express load returns exactly adCount ads, so a count of zero or less gives an empty list. The
 * reward load calls onRewardVideoAdLoad and then onRewardVideoCached with the same ad, and never
 * calls the no-argument onRewardVideoCached.
 */
public final class TTAdNative {

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);

        void onTimeout();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    TTAdNative() {
    }

    public void loadNativeExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        AdDialog.later(() -> {
            if (AdDialog.isBlank(slot.codeId)) {
                listener.onError(AdDialog.NO_FILL, AdDialog.NO_FILL_MESSAGE);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTNativeExpressAd());
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener) {
        AdDialog.later(() -> {
            if (AdDialog.isBlank(slot.codeId)) {
                listener.onError(AdDialog.NO_FILL, AdDialog.NO_FILL_MESSAGE);
            } else {
                listener.onSplashAdLoad(new TTSplashAd());
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        AdDialog.later(() -> {
            if (AdDialog.isBlank(slot.codeId)) {
                listener.onError(AdDialog.NO_FILL, AdDialog.NO_FILL_MESSAGE);
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        AdDialog.later(() -> {
            if (AdDialog.isBlank(slot.codeId)) {
                listener.onError(AdDialog.NO_FILL, AdDialog.NO_FILL_MESSAGE);
            } else {
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            }
        });
    }
}
