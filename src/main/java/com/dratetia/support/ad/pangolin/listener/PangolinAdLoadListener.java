package com.dratetia.support.ad.pangolin.listener;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * 穿山甲全屏视频广告监听
 */
public interface PangolinAdLoadListener {
    void onAdLoaded(TTFullScreenVideoAd ad);

    void onError(int code, String message);

    void onShow();

    void onVideoBarClick();

    void onVideoComplete();

    void onSkippedVideo();

    void onClose();
}
