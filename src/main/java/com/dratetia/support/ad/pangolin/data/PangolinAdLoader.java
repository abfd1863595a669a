/*
 * Loads and shows ads from the ad SDK for banner, native express, splash, reward video and
 * full-screen video placements, and relays SDK events to the caller's listeners. The instance load
 * methods wrap each request in a Function0 task that is handed to TaskExecutor. Each task builds
 * an AdSlot from a PangolinAdData and reports through its listener a map of loaded ads, which is
 * empty when nothing loaded. Reward videos are loaded in batches and shown later through
 * showRewardVideoAd, which attaches a listener that logs, reports exposure and clicks on the ad
 * data, and forwards each event. Full-screen video uses the static loadAd and showAd pair, with
 * request state recorded in AdCacheHelper.AdStateTracker.
 */
package com.dratetia.support.ad.pangolin.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.dratetia.support.ad.AdSdk;
import com.dratetia.support.ad.executor.TaskExecutor;
import com.dratetia.support.ad.event.AdLogger;
import com.dratetia.support.ad.pangolin.listener.AdListListener;
import com.dratetia.support.ad.pangolin.listener.AdLoadCallback;
import com.dratetia.support.ad.pangolin.listener.PangolinAdLoadListener;
import com.dratetia.support.ad.pangolin.listener.PangolinRewardListener;
import com.dratetia.support.ad.pangolin.listener.SplashAdListener;
import com.dratetia.support.ad.utils.AdCacheHelper;
import com.dratetia.support.ad.view.AdEventInfo;
import com.dratetia.support.clutils.utils.ActivityUtils;
import com.dratetia.support.clutils.utils.DeviceSizeUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 穿山甲广告加载器
 */
public final class PangolinAdLoader {

    /**
     * The constructor is private, so this is the only instance; the non-static task classes below
     * need it as their enclosing instance.
     */
    public static final PangolinAdLoader INSTANCE = new PangolinAdLoader();

    private PangolinAdLoader() {
    }

    /**
     * 加载横幅广告
     */
    public void loadBannerAd(Context context, PangolinAdData data, float width, float height, AdLoadCallback listener) {
        // The result arrives only through listener. Note that BannerExpressLoadTask takes data
        // before context, the reverse of the other tasks.
        TaskExecutor.Companion.execute(new BannerExpressLoadTask(data, context, width, height, listener));
    }

    /**
     * 加载NativeExpress广告
     */

    public void loadNativeExpressAd(Context context, PangolinAdData data, float width, float height, AdLoadCallback listener) {
        // The request runs inside the task's invoke; listener receives a map keyed by the ad code
        // id, holding at most one ad.
        TaskExecutor.Companion.execute(new NativeExpressLoadTask(context, data, width, height, listener));
    }

    /**
     * 批量加载激励广告
     */
    public void loadRewardVideoAds(Context context, List<PangolinAdData> adList, AdListListener listener) {
        // The listener is called once, after every ad in adList has either loaded or failed; an
        // empty list calls it straight away.
        TaskExecutor.Companion.execute(new RewardVideoBatchLoadTask(context, adList, listener));
    }

    /**
     * 加载开屏片请求函数
     */
    public void loadSplashAd(Context context, PangolinAdData data, int width, int height, SplashAdListener listener) {
        // The width and height become the splash slot's accepted image size; a failure and a
        // timeout both end in an empty map.
        TaskExecutor.Companion.execute(new SplashLoadTask(context, data, width, height, listener));
    }

    /**
     * 直接调用android端的广告进行展示
     */
    public void showRewardVideoAd(TTRewardVideoAd ad,
            PangolinAdData adData,
            Activity activity,
            PangolinRewardListener listener) {
        // The interaction listener is set before showing, so events raised once playback starts
        // reach the caller's PangolinRewardListener.
        ad.setRewardAdInteractionListener(new RewardVideoInteractionListener(listener, adData, activity));
        ad.showRewardVideoAd(activity);
    }

    /**
     * 加载全屏视频广告；交互监听在加载成功时挂上，展示后的事件都转给listener
     */
    public static void loadAd(final Activity activity, final PangolinAdData data, final PangolinAdLoadListener listener) {
        // Marks the request as started before it is sent; exactly one of the two callbacks below
        // closes it with markLoaded true or false.
        AdCacheHelper.AdStateTracker.markRequested(data);
        AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "bu_video_ads", "开始请求头条全屏_" + data.getId());
        // The accepted image size is the activity's screen size, and the ad data's media extra is
        // passed on to the SDK unchanged.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(data.getAdCodeId())
                .setSupportDeepLink(true)
                .setOrientation(1)
                .setImageAcceptedSize(DeviceSizeUtil.getScreenWidth(activity), DeviceSizeUtil.getScreenHeight(activity))
                .setMediaExtra(data.getMediaExtra())
                .build();
        // A new TTAdNative is created for each call; the anonymous listener captures activity,
        // data and listener for later events.
        TTAdSdk.getAdManager().createAdNative(activity)
                .loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // On failure the state is closed as not loaded and the SDK code and
                        // message go to listener.onError; onAdLoaded is not called on this path.
                        AdCacheHelper.AdStateTracker.markLoaded(data, false);
                        AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "bu_video_ads",
                                "头条全屏返回失败code:" + code + "_" + data.getId());
                        listener.onError(code, message);
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        AdCacheHelper.AdStateTracker.markLoaded(data, true);
                        AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "bu_video_ads",
                                "头条全屏返回成功_" + data.getId());
                        // The interaction listener is attached before the ad is handed over, so a
                        // caller that shows the ad inside onAdLoaded still gets its show and close
                        // events.
                        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "ads_video_event",
                                        "头条_全屏视频_曝光_" + data.getId());
                                // The AdEventInfo is built from the activity that loaded the ad,
                                // even when showAd is later called with a different activity.
                                data.reportExposure(new AdEventInfo(activity));
                                listener.onShow();
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "ads_video_event",
                                        "头条_全屏视频_点击_" + data.getId());
                                data.reportClick(new AdEventInfo(activity));
                                listener.onVideoBarClick();
                            }

                            @Override
                            public void onAdClose() {
                                AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "ads_video_event",
                                        "头条_全屏视频_关闭_" + data.getId());
                                listener.onClose();
                            }

                            @Override
                            public void onVideoComplete() {
                                AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "ads_video_event",
                                        "头条_全屏视频_播放完成_" + data.getId());
                                listener.onVideoComplete();
                            }

                            @Override
                            public void onSkippedVideo() {
                                // A skip is only forwarded; unlike the other events it is neither
                                // logged nor reported.
                                listener.onSkippedVideo();
                            }
                        });
                        // Called last, after markLoaded and the interaction listener, so the ad is
                        // fully wired when the caller receives it.
                        listener.onAdLoaded(ad);
                    }
                });
    }

    public static void showAd(Activity activity, TTFullScreenVideoAd ad) {
        // If the activity is unavailable the ad is not shown and no listener is told.
        if (ActivityUtils.isActivityUnavailable(activity)) {
            return;
        }
        ad.showFullScreenVideoAd(activity);
    }

    /**
     * Bridges reward-video interaction events to a PangolinRewardListener, logging each one and
     * reporting exposure and clicks on the ad data with the activity that shows the ad.
     */
    public final
    class RewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

        final
        PangolinRewardListener listener;
        final
        PangolinAdData        data;
        final
        Activity       activity;

        RewardVideoInteractionListener(PangolinRewardListener listener,
                PangolinAdData data,
                Activity activity) {
            this.listener = listener;
            this.data = data;
            this.activity = activity;
        }

        @Override
        public void onAdClose() {
            AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "bu_video_ads",
                    "头条点击关闭_" + data.getId());
            listener.onAdClose();
        }

        @Override
        public void onAdShow() {
            AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "bu_video_ads",
                    "头条完成上报曝光_" + data.getId());
            // Exposure is reported before listener.onAdShow, so the report is already sent when
            // the caller reacts to the show.
            data.reportExposure(new AdEventInfo(activity));
            listener.onAdShow();
        }

        @Override
        public void onAdVideoBarClick() {
            AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "bu_video_ads",
                    "头条视频内容点击_" + data.getId());
            data.reportClick(new AdEventInfo(activity));
            listener.onAdClick();
        }

        @Override
        public void onRewardVerify(boolean verified, int amount, String name, int errorCode, String errorMessage) {
            // Only a verified reward calls listener.onSuccess; the amount, name and error fields
            // are ignored, and an unverified result is only logged, with no listener call.
            if (verified) {
                listener.onSuccess();
                AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "bu_video_ads",
                        "头条激励播放完成_" + data.getId());
            } else {
                AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "bu_video_ads",
                        "头条激励播放未完成_" + data.getId());
            }
        }

        @Override
        public void onSkippedVideo() {
            listener.onAdSkip();
        }

        @Override
        public void onVideoComplete() {
            AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "bu_video_ads",
                    "头条播放成功_" + data.getId());
            // Completion of playback is separate from reward verification; onComplete can arrive
            // without onSuccess.
            listener.onComplete();
        }

        @Override
        public void onVideoError() {
            AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "bu_video_ads",
                    "头条播放失败_" + data.getId());
            listener.onError();
        }
    }

    /**
     * Task run by TaskExecutor that loads one native express ad for the given view size.
     */
    final
    class NativeExpressLoadTask extends Lambda implements Function0 {

        final
        Context          context;
        final
        PangolinAdData data;
        final
        float            width;
        final
        float            height;
        final
        AdLoadCallback   listener;

        NativeExpressLoadTask(Context context,
                PangolinAdData data,
                float width,
                float height,
                AdLoadCallback listener) {
            // Arity 0 matches Function0, whose invoke takes no arguments.
            super(0);
            this.context = context;
            this.data = data;
            this.width = width;
            this.height = height;
            this.listener = listener;
        }

        @Override
        public Object invoke() {
                // invoke only starts the request; the SDK answers later through the listener, and
                // Unit.INSTANCE is returned as Kotlin expects of a Function0.
                load();
            return Unit.INSTANCE;
        }
        
        public final void load() {
            // The map is created per load and stays empty on error, so a failure reaches the
            // caller as an empty map rather than as an error call.
            final Map<String, Object> results = new LinkedHashMap<>();

            // One ad is requested and only the first in the returned list is kept; the image size
            // is fixed at 100 by 100.
            TTAdSdk.getAdManager()
                   .createAdNative(context)
                   .loadNativeExpressAd(new AdSlot.Builder()
                                                              .setCodeId(data.getAdCodeId())
                                                              .setSupportDeepLink(true)
                                                              .setAdCount(1)
                                                              .setExpressViewAcceptedSize(width, height)
                                                              .setImageAcceptedSize(100, 100)
                                                              .build(),
                            new TTAdNative.NativeExpressAdListener() {
                                @Override
                                public void onError(int code, String message) {
                                    AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "ads_sdk_event",
                                            "头条SDK加载失败code:" + code + "_" + data.getId());
                                    listener.onLoaded(results);
                                }

                                @Override
                                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                                    if (ads != null && !ads.isEmpty()) {
                                        // Keyed by ad code id, unlike the reward batch, which keys
                                        // by ad id.
                                        results.put(data.getAdCodeId(), ads.get(0));
                                    }
                                    listener.onLoaded(results);
                                }
                            });
        }
    }

    /**
     * Task run by TaskExecutor that loads one splash ad sized to the given width and height.
     */
    final
    class SplashLoadTask extends Lambda implements Function0 {

        final
        Context            context;
        final
        PangolinAdData     data;
        final
        int                width;
        final
        int                height;
        final
        SplashAdListener   listener;

        SplashLoadTask(Context context,
                PangolinAdData data,
                int width,
                int height,
                SplashAdListener listener) {
            super(0);
            this.context = context;
            this.data = data;
            this.width = width;
            this.height = height;
            this.listener = listener;
        }

        @Override
        public Object invoke() {
                load();
            return Unit.INSTANCE;
        }
        
        public final void load() {
            final Map<String, Object> results = new LinkedHashMap<>();
            TTAdSdk.getAdManager()
                    .createAdNative(context)
                    .loadSplashAd(new AdSlot.Builder()
                            .setCodeId(data.getAdCodeId())
                            .setImageAcceptedSize(width, height)
                            .build(), new TTAdNative.SplashAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            // On error the empty map goes to the listener before the failure is
                            // logged.
                            listener.onLoaded(results);
                            AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(),
                                    "bu_splash",
                                    "头条请求失败code:" + code + "_" + data.getId());
                        }

                        @Override
                        public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                            if (ttSplashAd != null) {
                                // A null splash ad still calls the listener, with an empty map.
                                results.put(data.getAdCodeId(), ttSplashAd);
                            }
                            listener.onLoaded(results);
                        }

                        @Override
                        public void onTimeout() {
                            // A timeout also yields an empty map and is not logged, so the caller
                            // cannot tell it apart from an error by the result.
                            listener.onLoaded(results);
                        }
                    });
        }
    }

    /**
     * Task run by TaskExecutor that sends one reward-video request for each entry in adList and
     * calls the listener once, when all of them have finished.
     */
    final
    class RewardVideoBatchLoadTask extends Lambda implements Function0 {

        final
        Context        context;
        final
        List           adList;
        final
        AdListListener listener;

        RewardVideoBatchLoadTask(Context context, List adList, AdListListener listener) {
            super(0);
            this.context = context;
            this.adList = adList;
            this.listener = listener;
        }

        @Override
        public Object invoke() {
                load();
            return Unit.INSTANCE;
        }
        
        public final void load() {
            final Map<String, Object> results = new LinkedHashMap<>();
            // The screen size is read once and used as the image size for every slot in the batch.
            int width = DeviceSizeUtil.getScreenWidth(context);
            int height = DeviceSizeUtil.getScreenHeight(context);

            // The number of callbacks to wait for. Each entry is cast to PangolinAdData below, so
            // the list must hold only those.
            final int count = adList.size();
            // counts finished requests, successful or failed
            final Ref.IntRef finishedCount = new Ref.IntRef();
            finishedCount.element = 0;

            // With no entries, no SDK callback would ever fire, so the empty map is returned at
            // once.
            if (count <= 0) {
                listener.onLoaded(results);
                return;
            }
            for (final Object adBean : adList) {
                final PangolinAdData adData = (PangolinAdData) adBean;
                // Each request is marked as started before it is sent, and is then closed by
                // markLoaded with true or false in the callbacks below.
                AdCacheHelper.AdStateTracker.markRequested(adData);

                AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(), "bu_video_ads",
                        "开始请求头条_" + adData.getId());

                final AdSlot slot = new AdSlot.Builder()
                        .setCodeId(adData.getAdCodeId())
                        .setUserID("")
                        .setOrientation(1)
                        .setImageAcceptedSize(width, height)
                        .setMediaExtra(adData.getMediaExtra())
                        .build();

                // Every request is sent before any result is awaited; results and finishedCount
                // are shared by all the callbacks of this batch.
                TTAdSdk.getAdManager().createAdNative(context)
                        .loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
                            @Override
                            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                                if (ttRewardVideoAd != null) {
                                    AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(),
                                            "ads_video_event",
                                            "头条_激励视频_" + ttRewardVideoAd.getInteractionType() + "_" + adData.getId());
                                    AdCacheHelper.AdStateTracker.markLoaded(adData, true);
                                    AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(),
                                            "bu_video_ads",
                                            "头条返回成功_" + adData.getId());
                                    // Keyed by ad id, so two entries with the same code id stay
                                    // separate, while entries with the same id overwrite each
                                    // other.
                                    results.put(adData.getId(), ttRewardVideoAd);
                                } else {
                                    AdCacheHelper.AdStateTracker.markLoaded(adData, false);
                                }
                                // Only non-null ads go into the map, but a null result counts as
                                // finished too.
                                finishedCount.element++;
                                // Example: with three entries where two load and one errors,
                                // finishedCount reaches 3 on whichever callback comes last, and
                                // the listener then gets a map with two ads.
                                notifyIfAllLoaded();
                            }

                            @Override
                            public void onError(int error, String message) {
                                AdCacheHelper.AdStateTracker.markLoaded(adData, false);
                                AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(),
                                        "bu_video_ads",
                                        "头条返回失败code:" + error + "_" + adData.getId());

                                finishedCount.element++;
                                notifyIfAllLoaded();
                            }

                            // Caching events are ignored; a request counts as finished when its
                            // load result arrives, not when its video is cached.
                            @Override
                            public void onRewardVideoCached() {

                            }

                            @Override
                            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

                            }

                            private void notifyIfAllLoaded() {
                                // The check runs after each callback, but only the callback that
                                // brings finishedCount to count passes it, as each request
                                // finishes through a single path.
                                if (finishedCount.element >= count) {
                                    listener.onLoaded(results);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Task run by TaskExecutor that loads one banner express ad for the first code id in the ad
     * data.
     */
    final
    class BannerExpressLoadTask extends Lambda implements Function0 {

        final
        PangolinAdData data;
        final
        Context          context;
        final
        float            width;
        final
        float            height;
        final
        AdLoadCallback   listener;

        BannerExpressLoadTask(PangolinAdData data,
                Context context,
                float width,
                float height,
                AdLoadCallback listener) {
            super(0);
            this.data = data;
            this.context = context;
            this.width = width;
            this.height = height;
            this.listener = listener;
        }

        @Override
        public Object invoke() {
                load();
            return Unit.INSTANCE;
        }
        
        public final void load() {
            final Map<String, Object> results = new LinkedHashMap<>();

            // The code id string is split on semicolons and only the first part is used; for
            // example "a;b" requests "a", and the result is keyed "a".
            final List<String> codeIds = StringsKt.split(data.getAdCodeId(), new String[]{";"}, false, 0);
            if ((codeIds == null || codeIds.isEmpty())) {
                return;
            }

            // One ad is requested at the given view size, with the image size fixed at 640 by 320.
            TTAdSdk.getAdManager()
                    .createAdNative(context)
                    .loadBannerExpressAd(new AdSlot.Builder()
                            .setCodeId(codeIds.get(0))
                            .setSupportDeepLink(true)
                            .setAdCount(1)
                            .setExpressViewAcceptedSize(width, height)
                            .setImageAcceptedSize(640, 320)
                            .build(), new TTAdNative.NativeExpressAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            AdLogger.log(AdSdk.INSTANCE.getConfig().getContext(),
                                    "ads_sdk_event",
                                    "头条SDK加载失败code:" + code + "_" + data.getId());
                            // A load error is logged and reported as an empty map, the same as a
                            // load that returns no ads.
                            listener.onLoaded(results);
                        }

                        @Override
                        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                            if (ads != null && !ads.isEmpty()) {
                                // The key is the first split code id, not the full code id string,
                                // so for a multi-id string it differs from data.getAdCodeId().
                                results.put(codeIds.get(0), ads.get(0));
                            }
                            listener.onLoaded(results);
                        }
                    });
        }
    }
}
