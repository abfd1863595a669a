/*
 * Passes the SDK events of one interstitial load on to a GdtInterstitialCallback, logging each
 * event. On a load result it also marks the ad as loaded or failed in the state tracker. When the
 * ad is received, the callback gets the object GdtInterstitialAd keeps, but only while the
 * activity is still available. Exposure and click are also reported on the GDTAdData, with an
 * AdEventInfo built from the activity. Render success and render failure are not handled.
 */
package com.dratetia.support.ad.gdt.data;

import android.app.Activity;

import com.dratetia.support.ad.AdSdk;
import com.dratetia.support.ad.gdt.listener.GdtInterstitialCallback;
import com.dratetia.support.ad.event.AdLogger;
import com.dratetia.support.ad.utils.AdCacheHelper;
import com.dratetia.support.ad.view.AdEventInfo;
import com.dratetia.support.clutils.utils.ActivityUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public final class InterstitialAdListener implements UnifiedInterstitialADListener {
    final GDTAdData adData;
    final GdtInterstitialCallback callback;
    /**
     * Used both to check availability before telling the callback of a load and to build the event
     * info for exposure and click reports.
     */
    final Activity activity;

    InterstitialAdListener(GDTAdData adData, GdtInterstitialCallback callback, Activity activity) {
        this.adData = adData;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onADReceive() {
        AdCacheHelper.AdStateTracker.markLoaded(adData, true);
        AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "bu_video_ads", "广点通全屏返回成功_" + adData.getId());
        // If the activity is gone, the ad is still marked loaded, but the callback never hears of
        // the load.
        if (ActivityUtils.isActivityUnavailable(activity)) {
            return;
        }
        callback.onAdLoaded(GdtInterstitialAd.getInterstitialAd());
    }

    @Override
    public void onVideoCached() {
        AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "ads_video_event", "广点通_全屏视频_缓存成功_" + adData.getId());
        callback.onVideoCached();
    }

    @Override
    public void onNoAD(AdError adError) {
        AdCacheHelper.AdStateTracker.markLoaded(adData, false);
        AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "bu_video_ads", "广点通全屏视频返回失败code:" + (adError == null ? null : adError.getErrorCode()) + "_" + adData.getId());
        // With a null error, both the code and the message are passed on as null.
        callback.onAdLoadFailed(adError == null ? null : adError.getErrorCode(), adError == null ? null : adError.getErrorMsg());
    }

    @Override
    public void onADExposure() {
        AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "ads_video_event", "广点通_全屏视频_曝光_" + adData.getId());
        callback.onADExposure();
        // The callback is told before the exposure is reported on the ad data; the click handler
        // uses the same order.
        adData.reportExposure(new AdEventInfo(activity));
    }

    @Override
    public void onADClicked() {
        AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "ads_video_event", "广点通_全屏视频_点击_" + adData.getId());
        callback.onADClicked();
        adData.reportClick(new AdEventInfo(activity));
    }

    @Override
    public void onADClosed() {
        AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "ads_video_event", "广点通_全屏视频_关闭_" + adData.getId());
        callback.onADClosed();
    }

    @Override
    public void onADOpened() {
        AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "ads_video_event", "广点通_全屏视频_展开_" + adData.getId());
        callback.onADOpened();
    }

    @Override
    public void onRenderFail() {

    }

    @Override
    public void onRenderSuccess() {

    }

    @Override
    public void onADLeftApplication() {
        AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "ads_video_event", "广点通_全屏视频_离开_" + adData.getId());
        callback.onADLeftApplication();
    }
}
