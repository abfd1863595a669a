/*
 * Receives the list of GDTAdData produced by a batch load.
 */
package com.dratetia.support.ad.gdt.listener;

import com.dratetia.support.ad.gdt.data.GDTAdData;

import java.util.List;

/**
 * 广点通模板激励广告批量加载监听
 */
public interface GdtLoadCallback {
    void onAdsLoaded(List<GDTAdData> ads);
}
