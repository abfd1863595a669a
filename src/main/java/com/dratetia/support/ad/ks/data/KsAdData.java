/*
 * A Ks ad from the server's list, whose pos id is read from the AdInfo's slot id on each call.
 */
package com.dratetia.support.ad.ks.data;

import com.dratetia.support.ad.data.AdData;
import com.dratetia.support.opt.model.AdInfo;

public final class KsAdData extends AdData {

    public KsAdData(AdInfo info) {
        super(info.getId(), info);
    }

    public String getPosId() {
        return getInfo().getSlotId();
    }
}
