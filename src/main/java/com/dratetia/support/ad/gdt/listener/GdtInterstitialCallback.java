/*
 * Receives a unified interstitial ad's events. onAdLoaded passes the UnifiedInterstitialAD, and
 * onAdLoadFailed passes a boxed Integer code, which can be null, with a message.
 */
package com.dratetia.support.ad.gdt.listener;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * 广点通全屏视频广告监听
 */
public interface GdtInterstitialCallback {
    void onAdLoaded(UnifiedInterstitialAD ad);

    void onAdLoadFailed(Integer code, String message);

    void onVideoCached();

    void onADExposure();

    void onADClicked();

    void onADClosed();

    void onADOpened();

    void onADLeftApplication();
}
