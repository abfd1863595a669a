// Stands in for the Kuaishou ad SDK's ad loader (com.kwad.sdk.api.KsLoadManager).
// Loads answer later on the main looper: onError (no fill) for pos id 0 (blank), else one ad.
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

import standin.ads.AdDialog;

/**
 * Unlike the Kuaishou SDK, which requests ads from its servers, this stub makes no request; only a
 * pos id of zero fails.
 */
public final class KsLoadManager {

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    KsLoadManager() {
    }

    public void loadInterstitialAd(final KsScene scene, final InterstitialAdListener listener) {
        AdDialog.later(() -> {
            if (scene.posId == 0) {
                listener.onError(AdDialog.NO_FILL, AdDialog.NO_FILL_MESSAGE);
                return;
            }
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
        });
    }

    public void loadFullScreenVideoAd(final KsScene scene, final FullScreenVideoAdListener listener) {
        AdDialog.later(() -> {
            if (scene.posId == 0) {
                listener.onError(AdDialog.NO_FILL, AdDialog.NO_FILL_MESSAGE);
            } else {
                listener.onFullScreenVideoAdLoad(Collections.singletonList(new KsFullScreenVideoAd()));
            }
        });
    }
}
