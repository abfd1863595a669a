/*
 * A Pangolin ad from the server's list. Its ad code id is the AdInfo's slot id and its media extra
 * is the AdInfo's extras. info must not be null, because the constructor reads its id.
 */
package com.dratetia.support.ad.pangolin.data;

import com.dratetia.support.ad.data.AdData;
import com.dratetia.support.opt.model.AdInfo;

public final class PangolinAdData extends AdData {

    public PangolinAdData(AdInfo info) {
        super(info.getId(), info);
    }

    public String getAdCodeId() {
        return getInfo().getSlotId();
    }

    public String getMediaExtra() {
        return getInfo().getExtras();
    }
}
