// Stands in for the GDT ad SDK's interstitial ad (com.qq.e.ads.interstitial2.UnifiedInterstitialAD),
// shown as the stand-ins' plain ad dialog. Loads answer later on the main looper: onNoAD (no fill)
// for a blank pos id, else onADReceive then onRenderSuccess (and onVideoCached for a full-screen video).
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import standin.ads.AdDialog;

public final class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private VideoOption videoOption;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void loadAD() {
        load(false);
    }

    public void loadFullScreenAD() {
        load(true);
    }

    private void load(final boolean video) {
        AdDialog.later(() -> {
            if (AdDialog.isBlank(posId)) {
                listener.onNoAD(new AdError(AdDialog.NO_FILL, AdDialog.NO_FILL_MESSAGE));
                return;
            }
            listener.onADReceive();
            listener.onRenderSuccess();
            if (video) {
                listener.onVideoCached();
            }
        });
    }

    public void show(Activity activity) {
        showDialog(activity, "GDT interstitial");
    }

    public void showFullScreenAD(Activity activity) {
        showDialog(activity, "GDT full-screen video");
    }

    /** Reports the opening and the exposure; then a click or the close. */
    private void showDialog(Activity activity, String title) {
        AdDialog.show(activity, title, new AdDialog.Listener() {
            @Override
            public void onShown() {
                listener.onADOpened();
                listener.onADExposure();
            }

            @Override
            public void onClicked() {
                listener.onADClicked();
            }

            @Override
            public void onClosed() {
                listener.onADClosed();
            }
        });
    }
}
