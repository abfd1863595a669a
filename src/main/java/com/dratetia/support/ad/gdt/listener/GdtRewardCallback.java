/*
 * Receives a reward ad's playback events; onError carries only a message.
 */
package com.dratetia.support.ad.gdt.listener;

/**
 * 广点通模板激励广告播放监听
 */
public interface GdtRewardCallback {
    void onAdShow();

    void onAdClick();

    void onComplete();

    void onSuccess();

    void onAdClose();

    void onError(String message);
}
