package com.dratetia.support.ad.data;

import com.dratetia.support.ad.view.AdEventInfo;
import com.dratetia.support.clutils.utils.DeviceSizeUtil;
import com.dratetia.support.opt.model.AdInfo;
import com.dratetia.support.opt.report.AdReporter;

/**
 * One ad of a zone, of the supplier that serves it. Shows and clicks are reported to the ad's
 * tracking URLs with the device's User-Agent.
 */
public abstract class AdData {
    private final String id;
    private final AdInfo info;

    protected AdData(String id, AdInfo info) {
        this.id = id;
        this.info = info;
    }

    public String getId() {
        return id;
    }

    public AdInfo getInfo() {
        return info;
    }

    public void reportExposure(AdEventInfo event) {
        if (info != null) {
            info.setUserAgent(DeviceSizeUtil.getUserAgent(event.getContext()));
            AdReporter.instance.reportShows(info);
        }
    }

    public void reportClick(AdEventInfo event) {
        if (info != null) {
            info.setUserAgent(DeviceSizeUtil.getUserAgent(event.getContext()));
            AdReporter.instance.reportClicks(info);
        }
    }
}
