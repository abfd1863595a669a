package com.dratetia.support.ad.pangolin.listener;

import java.util.Map;

/**
 * 穿山甲开屏广告加载监听：代码位id -> 广告
 */
public interface SplashAdListener {
    void onLoaded(Map<String, Object> ads);
}
