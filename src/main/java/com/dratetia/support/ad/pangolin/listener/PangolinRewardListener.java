package com.dratetia.support.ad.pangolin.listener;

/**
 * 穿山甲激励广告播放监听
 */
public interface PangolinRewardListener {
    void onAdShow();

    void onAdClick();

    void onComplete();

    void onSuccess();

    void onAdSkip();

    void onAdClose();

    void onError();
}
