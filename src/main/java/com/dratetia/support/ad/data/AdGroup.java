package com.dratetia.support.ad.data;

import java.util.List;

/**
 * The ads of one zone when the server sends several, in server order.
 */
public final class AdGroup extends AdData {
    private final List<AdData> ads;

    public AdGroup(String zoneId, List<AdData> ads) {
        super(zoneId, null);
        this.ads = ads;
    }

    public List<AdData> getAds() {
        return ads;
    }
}
