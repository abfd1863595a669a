/*
 * Receives what KsAdLoader forwards: the loaded KsFullScreenVideoAd, which may be null, or an
 * error code and message, followed by playback, click, skip and dismiss events.
 */
package com.dratetia.support.ad.ks.data.listener;

import com.kwad.sdk.api.KsFullScreenVideoAd;

/**
 * 快手全屏视频广告监听
 */
public interface KsFullScreenCallback {
    void onAdLoaded(KsFullScreenVideoAd ad);

    void onError(int code, String msg);

    void onVideoPlayStart();

    void onVideoPlayEnd();

    void onVideoPlayError(int what, int extra);

    void onAdClicked();

    void onSkippedVideo();

    void onPageDismiss();
}
