/*
 * Receives the events of a full-screen video ad: loading, an error with its code and message,
 * showing, clicks, skipping and closing.
 */
package com.dratetia.support.ad.business.listener;

/**
 * 全屏视频广告监听
 */
public interface FullScreenAdListener {
    void onLoaded();

    void onError(int code, String message);

    void onShow();

    void onVideoBarClick();

    void onSkippedVideo();

    void onClose();
}
