// Stands in for the Pangolin ad SDK's reward video ad (com.bytedance.sdk.openadsdk.TTRewardVideoAd),
// shown as the stand-ins' plain ad dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.ads.AdDialog;

public final class TTRewardVideoAd {

    /** The one kind of interaction the stand-in's ads have: a click in their dialog. */
    public static final int INTERACTION_TYPE_DIALOG = 0;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verified, int amount, String name, int errorCode, String errorMessage);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_DIALOG;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Reports the show, the video's completion and its reward; then a click or the close. */
    public void showRewardVideoAd(Activity activity) {
        AdDialog.show(activity, "Pangolin reward video", new AdDialog.Listener() {
            @Override
            public void onShown() {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onVideoComplete();
                    listener.onRewardVerify(true, 1, "reward", 0, "");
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
