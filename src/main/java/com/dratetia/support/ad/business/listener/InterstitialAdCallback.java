/*
 * Receives an interstitial ad's events; onError carries no code or message.
 */
package com.dratetia.support.ad.business.listener;

/**
 * 插屏广告监听
 */
public interface InterstitialAdCallback {
    void onLoaded();

    void onRenderSuccess();

    void onError();

    void onShow();

    void onClick();

    void onClose();
}
