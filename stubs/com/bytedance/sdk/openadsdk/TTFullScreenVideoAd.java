// Stands in for the Pangolin ad SDK's full-screen video ad (com.bytedance.sdk.openadsdk.TTFullScreenVideoAd),
// shown as the stand-ins' plain ad dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.ads.AdDialog;

public final class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Reports the show and the video's completion; then a click or the close. */
    public void showFullScreenVideoAd(Activity activity) {
        AdDialog.show(activity, "Pangolin full-screen video", new AdDialog.Listener() {
            @Override
            public void onShown() {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onVideoComplete();
                }
            }

            @Override
            public void onClicked() {
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            }

            @Override
            public void onClosed() {
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
    }
}
