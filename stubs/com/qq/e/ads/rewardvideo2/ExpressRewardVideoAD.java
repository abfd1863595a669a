// Stands in for the GDT ad SDK's express reward video ad (com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD),
// shown as the stand-ins' plain ad dialog. A load answers later on the main looper: onError (no fill)
// for a blank pos id, else onAdLoaded then onVideoCached; a loaded ad expires EXPIRE_AFTER_MS later.
package com.qq.e.ads.rewardvideo2;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import standin.ads.AdDialog;

public final class ExpressRewardVideoAD {
    public static final long EXPIRE_AFTER_MS = 30 * 60 * 1000L;

    private final String posId;
    private final ExpressRewardVideoAdListener listener;
    private ServerSideVerificationOptions options;
    private boolean volumeOn;
    private boolean shown;
    private long expireTimestamp;

    public ExpressRewardVideoAD(Context context, String posId, ExpressRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    /** The stand-in's dialog plays no sound; the setting is only kept. */
    public void setVolumeOn(boolean volumeOn) {
        this.volumeOn = volumeOn;
    }

    public void loadAD() {
        AdDialog.later(() -> {
            if (AdDialog.isBlank(posId)) {
                listener.onError(new AdError(AdDialog.NO_FILL, AdDialog.NO_FILL_MESSAGE));
                return;
            }
            shown = false;
            expireTimestamp = SystemClock.elapsedRealtime() + EXPIRE_AFTER_MS;
            listener.onAdLoaded();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    /** In SystemClock.elapsedRealtime() time; 0 before the ad has loaded. */
    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    /** Reports the show, the exposure, the video's completion and its reward; then a click or the close. */
    public void showAD(Activity activity) {
        shown = true;
        AdDialog.show(activity, "GDT reward video", new AdDialog.Listener() {
            @Override
            public void onShown() {
                listener.onShow();
                listener.onExpose();
                listener.onVideoComplete();
                Map<String, Object> reward = new HashMap<>();
                reward.put("customData", options == null ? null : options.getCustomData());
                listener.onReward(reward);
            }

            @Override
            public void onClicked() {
                listener.onClick();
            }

            @Override
            public void onClosed() {
                listener.onClose();
            }
        });
    }
}
