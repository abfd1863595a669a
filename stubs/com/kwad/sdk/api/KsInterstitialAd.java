// Stands in for the Kuaishou ad SDK's interstitial ad (com.kwad.sdk.api.KsInterstitialAd),
// shown as the stand-ins' plain ad dialog.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.ads.AdDialog;

public final class KsInterstitialAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    private AdInteractionListener listener;

    KsInterstitialAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Reports the show and the video's start and end; then a click or the close and the page's dismissal. */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdDialog.show(activity, "Kuaishou interstitial", new AdDialog.Listener() {
            @Override
            public void onShown() {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onVideoPlayStart();
                    listener.onVideoPlayEnd();
                }
            }

            @Override
            public void onClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onClosed() {
                if (listener != null) {
                    listener.onAdClosed();
                    listener.onPageDismiss();
                }
            }
        });
    }
}
