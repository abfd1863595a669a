package com.dratetia.support.ad.model;

import com.dratetia.support.opt.model.AdInfo;

import java.util.List;

/**
 * ret 0 means success, with the ads in data.
 */
public final class AdResult {
    private int ret;
    private List<AdInfo> data;

    public int getRet() {
        return ret;
    }

    public List<AdInfo> getData() {
        return data;
    }
}
