package com.dratetia.support.ad.pangolin.listener;

import java.util.Map;

/**
 * 穿山甲横幅/NativeExpress广告加载监听：代码位id -> 广告
 */
public interface AdLoadCallback {
    void onLoaded(Map<String, Object> ads);
}
