package com.dratetia.support.ad.model;

import com.dratetia.support.opt.model.AdInfo;

import java.util.List;
import java.util.Map;

/**
 * The ads of each requested zone, keyed by zone id.
 */
public final class AdList {
    private Map<String, List<AdInfo>> data;

    public Map<String, List<AdInfo>> getData() {
        return data;
    }
}
