/*
 * A GDT ad from the server's list. Its pos id is the AdInfo's slot id and its custom data is the
 * AdInfo's extras. info must not be null, because the constructor reads its id.
 */
package com.dratetia.support.ad.gdt.data;

import com.dratetia.support.ad.data.AdData;
import com.dratetia.support.opt.model.AdInfo;

public final class GDTAdData extends AdData {

    public GDTAdData(AdInfo info) {
        super(info.getId(), info);
    }

    public String getPosId() {
        return getInfo().getSlotId();
    }

    public String getCustomData() {
        return getInfo().getExtras();
    }
}
