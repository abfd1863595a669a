/*
 * Loads a batch of template reward-video ads and then shows them one at a time by ad id. loadAds
 * resets all state and starts one ExpressRewardVideoAD per GDTAdData, stored by id in adMap. Each
 * ad gets its own listener, which adds the ad to loadedAds on success and counts a success or a
 * first error. When the count reaches the number of requested ads, the load listener is handed
 * loadedAds. showAd looks the ad up by id, refuses ads that were already shown or are near expiry,
 * shows it and stores the caller's GdtRewardCallback in listenerMap. The ad's exposure, reward,
 * click, completion, close and error events reach that callback through listenerMap.
 */
package com.dratetia.support.ad.gdt.data;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.dratetia.support.ad.AdSdk;
import com.dratetia.support.ad.gdt.listener.GdtLoadCallback;
import com.dratetia.support.ad.gdt.listener.GdtRewardCallback;
import com.dratetia.support.ad.event.AdLogger;
import com.dratetia.support.ad.utils.AdCacheHelper;
import com.dratetia.support.ad.view.AdEventInfo;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 广点通-模板激励广告数据
 */
public final class GdtRewardVideoLoader {

    /**
     * Keyed by ad id, so if two ads share an id, only the one created last can be shown.
     */
    private final Map<String, ExpressRewardVideoAD> adMap = new LinkedHashMap<>();
    /**
     * Only showAd fills this map, so an ad event that arrives before showAd for that id is logged
     * and reported but reaches no callback.
     */
    private final Map<String, GdtRewardCallback> listenerMap = new LinkedHashMap<>();
    /**
     * Holds the ads of the current call in the order their loads succeeded, not in adList order.
     * The same list object is returned by getLoadedAds and passed to the load listener, and the
     * next loadAds clears it.
     */
    private final List<GDTAdData> loadedAds = new ArrayList<>();
    /** Counts loadAds calls, so callbacks of an earlier call can tell that they are stale. */
    private int loadGeneration;

    public final List<GDTAdData> getLoadedAds() {
        return loadedAds;
    }

    /**
     * Resets all state from any earlier call, so showAd can no longer find ads from that call and
     * its ads neither join loadedAds nor call its listener. The listener gets exactly the live
     * loadedAds list once every ad has reported a success or an error.
     */
    public final void loadAds(final Context context, final List<GDTAdData> adList, final GdtLoadCallback listener) {
        adMap.clear();
        listenerMap.clear();
        loadedAds.clear();
        // Each ad's listener keeps its own copy of this value and compares it with the field to
        // tell whether its call is still the latest.
        final int generation = ++loadGeneration;
        final int adCount = adList.size();
        // 已返回结果（成功或失败）的广告数
        final int[] finishedCount = {0};
        // With an empty list, nothing is requested and the listener gets the empty loadedAds at
        // once.
        if (adCount <= 0) {
            listener.onAdsLoaded(loadedAds);
            return;
        }

        for (final GDTAdData adData : adList) {
            AdCacheHelper.AdStateTracker.markRequested(adData);
            AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "bu_video_ads", "开始请求广点通模板_" + adData.getId());
            String posId = adData.getPosId();
            // Set once this ad has counted, so a later error (in playback) does not count it again.
            final boolean[] counted = {false};
            ExpressRewardVideoAdListener videoAdListener = new ExpressRewardVideoAdListener() {
                @Override
                public void onAdLoaded() {
                    // The state tracker is updated before the staleness check, so it also records
                    // loads from earlier calls.
                    AdCacheHelper.AdStateTracker.markLoaded(adData, true);
                    AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "bu_video_ads", "广点通模板广告数据加载成功_" + adData.getId());
                    if (generation != loadGeneration) {
                        return;
                    }
                    counted[0] = true;
                    loadedAds.add(adData);
                    finishedCount[0]++;
                    // For example, three ads where two load and one fails: the count reaches 3 on
                    // the last report, and the listener gets a list of the two loaded ads.
                    if (finishedCount[0] >= adCount) {
                        listener.onAdsLoaded(loadedAds);
                    }
                }

                @Override
                public void onVideoCached() {
                    AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "bu_video_ads", "广点通模板视频文件加载成功_" + adData.getId());
                }

                @Override
                public void onShow() {
                    AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "bu_video_ads", "广点通模板视频渲染成功_" + adData.getId());
                }

                @Override
                public void onExpose() {
                    AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "bu_video_ads", "广点通模板广告已曝光_" + adData.getId());
                    // Exposure is reported on the ad data even when no show callback is
                    // registered.
                    adData.reportExposure(new AdEventInfo(context));
                    GdtRewardCallback callback = listenerMap.get(adData.getId());
                    if (callback != null) {
                        callback.onAdShow();
                    }
                }

                @Override
                public void onReward(Map<String, Object> map) {
                    AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "bu_video_ads", "广点通模板播放达到激励条件_" + adData.getId());
                    GdtRewardCallback callback = listenerMap.get(adData.getId());
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onClick() {
                    AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "bu_video_ads", "广点通模板广告已点击_" + adData.getId());
                    adData.reportClick(new AdEventInfo(context));
                    GdtRewardCallback callback = listenerMap.get(adData.getId());
                    if (callback != null) {
                        callback.onAdClick();
                    }
                }

                @Override
                public void onVideoComplete() {
                    AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "bu_video_ads", "广点通模板视频播放结束_" + adData.getId());
                    GdtRewardCallback callback = listenerMap.get(adData.getId());
                    if (callback != null) {
                        callback.onComplete();
                    }
                }

                @Override
                public void onClose() {
                    AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "bu_video_ads", "广点通模板广告已关闭_" + adData.getId());
                    GdtRewardCallback callback = listenerMap.get(adData.getId());
                    if (callback != null) {
                        callback.onAdClose();
                    }
                }

                @Override
                public void onError(AdError adError) {
                    AdCacheHelper.AdStateTracker.markLoaded(adData, false);
                    AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "bu_video_ads", "广点通模板激励播放失败code:" + (adError == null ? null : adError.getErrorCode()) + "_" + adData.getId());
                    if (adError != null) {
                        // Only for error code 6000 is the error message logged as well.
                        if (adError.getErrorCode() == 6000) {
                            AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "bu_video_ads", "广点通模板激励播放失败msg:" + adError.getErrorMsg() + "_" + adData.getId());
                        }
                    }
                    GdtRewardCallback callback = listenerMap.get(adData.getId());
                    if (callback != null) {
                        // The show callback gets an empty message, not the SDK's error details.
                        callback.onError("");
                    }
                    // A failure counts toward completion, so one failed ad does not block the
                    // listener; an ad that has counted already, or one of an earlier call, does not.
                    if (counted[0] || generation != loadGeneration) {
                        return;
                    }
                    counted[0] = true;
                    finishedCount[0]++;
                    if (finishedCount[0] >= adCount) {
                        listener.onAdsLoaded(loadedAds);
                    }
                }
            };
            ExpressRewardVideoAD rewardVideoAD = new ExpressRewardVideoAD(context, posId, videoAdListener);
            // Attaches the ad's custom data to the server-side verification options of the reward.
            ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder();
            builder.setCustomData(adData.getCustomData());
            rewardVideoAD.setServerSideVerificationOptions(builder.build());
            rewardVideoAD.setVolumeOn(true);
            // The ad is stored under its id right after loading starts; showAd finds it by that id
            // even before the load has finished.
            rewardVideoAD.loadAD();
            adMap.put(adData.getId(), rewardVideoAD);
        }
    }

    public final void showAd(GDTAdData adData, Activity activity, GdtRewardCallback listener) {
        ExpressRewardVideoAD videoAD = adMap.get(adData.getId());
        if (videoAD == null) {
            listener.onError("未找到对应广告ID");
            return;
        }
        // Each ad object is shown at most once; showing it again needs a new loadAds call.
        if (videoAD.hasShown()) {
            listener.onError("此条广告已经展示过，请再次请求广告后进行广告展示！");
            return;
        }
        long currentTimestamp = SystemClock.elapsedRealtime();
        long expireTimestamp = videoAD.getExpireTimestamp();
        // 过期前预留1秒余量
        if (currentTimestamp < expireTimestamp - 1L * 1000) {
            videoAD.showAD(activity);
            // The callback is stored only after showAD has been called, and it replaces any
            // earlier callback for the same id.
            listenerMap.put(adData.getId(), listener);
            return;
        }
        listener.onError("激励视频广告已过期，请再次请求广告后进行广告展示！");
    }
}
