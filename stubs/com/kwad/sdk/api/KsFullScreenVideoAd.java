// Stands in for the Kuaishou ad SDK's full-screen video ad (com.kwad.sdk.api.KsFullScreenVideoAd),
// shown as the stand-ins' plain ad dialog.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.ads.AdDialog;

public final class KsFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Reports the video's start (its show) and end; then a click or the page's dismissal. */
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        AdDialog.show(activity, "Kuaishou full-screen video", new AdDialog.Listener() {
            @Override
            public void onShown() {
                if (listener != null) {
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
                    listener.onPageDismiss();
                }
            }
        });
    }
}
