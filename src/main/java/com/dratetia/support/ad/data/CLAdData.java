package com.dratetia.support.ad.data;

import com.dratetia.support.opt.model.AdInfo;

/**
 * An ad of the ad server's own.
 */
public final class CLAdData extends AdData {

    public CLAdData(AdInfo info) {
        super(info.getId(), info);
    }
}
