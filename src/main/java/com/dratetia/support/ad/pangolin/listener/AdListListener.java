package com.dratetia.support.ad.pangolin.listener;

import java.util.Map;

/**
 * 穿山甲激励广告批量加载监听：广告id -> 广告
 */
public interface AdListListener {
    void onLoaded(Map<String, Object> ads);
}
