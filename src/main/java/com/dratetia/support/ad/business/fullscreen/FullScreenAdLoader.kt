/*
 * Loads one full-screen or interstitial ad for a comma-separated id list and shows it later on the
 * same activity. loadAd asks AdSdk for the ad configuration, then either walks an AdGroup's ads in
 * order, moving on after each failure, or tries a single network's ad. Each network request turns
 * that SDK's callbacks into calls on the one FullScreenAdListener. The loaded ad object is kept in
 * loadedAd, the only shared state, and showLoadedAd picks the network's show call by its runtime
 * type. Callers run loadAd and wait for onLoaded before showLoadedAd, or use loadAdWithForwarder
 * to do both.
 */
package com.dratetia.support.ad.business.fullscreen

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.dratetia.support.ad.AdSdk
import com.dratetia.support.ad.event.AdLogger
import com.dratetia.support.ad.load.AdLoadCallback
import com.dratetia.support.ad.load.option.AdLoadOptions
import com.dratetia.support.ad.business.listener.FullScreenAdListener
import com.dratetia.support.ad.data.AdData
import com.dratetia.support.ad.data.AdGroup
import com.dratetia.support.ad.data.CLAdData
import com.dratetia.support.ad.gdt.listener.GdtInterstitialCallback
import com.dratetia.support.ad.gdt.data.GDTAdData
import com.dratetia.support.ad.gdt.data.GdtInterstitialAd
import com.dratetia.support.ad.ks.data.KsAdData
import com.dratetia.support.ad.ks.data.KsAdLoader
import com.dratetia.support.ad.ks.data.listener.KsFullScreenCallback
import com.dratetia.support.ad.pangolin.listener.PangolinAdLoadListener
import com.dratetia.support.ad.pangolin.data.PangolinAdData
import com.dratetia.support.ad.pangolin.data.PangolinAdLoader
import com.dratetia.support.clutils.utils.ActivityUtils
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD

/**
 * 插屏广告
 */
class FullScreenAdLoader(val activity: Activity) {

    // 加载完成的广告
    private var loadedAd: Any? = null

    /**
     * 加载广告列表中的广告，失败时依次加载下一个
     * @param adList List<AdData> 可播放广告列表
     * @param listener FullScreenAdListener 监听器
     * @param index Int 当前加载的广告下标
     */
    private fun loadAdList(adList: List<AdData>, listener: FullScreenAdListener, index: Int = 0) {
        // The chain ends here once every entry has failed or been skipped, and also for an empty
        // list; for a two-entry list where both fail, index reaches 2 and the listener gets a
        // single -1 error.
        if (index >= adList.size) {
            listener.onError(-1, "无有效广告！")
            return
        }

        val adData = adList[index]
        // Each network request gets a callback that retries with index + 1, so the next entry is
        // requested only after the previous one reports failure, never in parallel; CLAdData
        // entries are passed over at once.
        when (adData) {
            is PangolinAdData -> {
                requestPangolinAd(adData, listener) {
                    loadAdList(adList, listener, index + 1)
                }
            }
            is GDTAdData -> {
                requestGdtAd(adData, listener) {
                    loadAdList(adList, listener, index + 1)
                }
            }
            is KsAdData -> {
                requestKsAd(adData, listener) {
                    loadAdList(adList, listener, index + 1)
                }
            }
            is CLAdData -> {
                // ignore
                loadAdList(adList, listener, index + 1)
            }
        }
    }

    // 加载广点通插屏广告
    private fun requestGdtAd(
        data: GDTAdData,
        listener: FullScreenAdListener,
        onNoValidAd: () -> Unit
    ) {
        // A null ad from onAdLoaded is treated like a load failure, so both paths hand over to
        // onNoValidAd and the caller decides whether to try the next entry or report an error.
        GdtInterstitialAd.loadAd(activity, data, object : GdtInterstitialCallback {
            override fun onAdLoaded(ad: UnifiedInterstitialAD?) {
                if (ad == null) {
                    onNoValidAd.invoke()
                } else {
                    loadedAd = ad
                    listener.onLoaded()
                }
            }

            // GDT events are mapped onto the shared listener: click becomes onVideoBarClick, close
            // becomes onClose and exposure becomes onShow; opened, left-application and
            // video-cached events are not forwarded.
            override fun onADClicked() {
                listener.onVideoBarClick()
            }

            override fun onADClosed() {
                listener.onClose()
            }

            override fun onADExposure() {
                listener.onShow()
            }

            override fun onADLeftApplication() {
            }

            override fun onADOpened() {
            }

            override fun onAdLoadFailed(code: Int?, message: String?) {
                onNoValidAd.invoke()
            }

            override fun onVideoCached() {
            }
        })
    }

    // 加载穿山甲全屏视频广告
    private fun requestPangolinAd(
        data: PangolinAdData,
        listener: FullScreenAdListener,
        onNoValidAd: () -> Unit
    ) {
        // Here the loaded ad arrives non-null, so success is stored without a null check and only
        // onError leads to onNoValidAd.
        PangolinAdLoader.loadAd(activity, data, object : PangolinAdLoadListener {
            override fun onAdLoaded(ad: TTFullScreenVideoAd) {
                loadedAd = ad
                listener.onLoaded()
            }

            override fun onClose() {
                listener.onClose()
            }

            override fun onError(code: Int, message: String?) {
                onNoValidAd.invoke()
            }

            override fun onShow() {
                listener.onShow()
            }

            override fun onSkippedVideo() {
                listener.onSkippedVideo()
            }

            override fun onVideoBarClick() {
                listener.onVideoBarClick()
            }

            override fun onVideoComplete() {

            }

        })
    }

    // 加载快手全屏视频广告
    private fun requestKsAd(
        data: KsAdData,
        listener: FullScreenAdListener,
        onNoValidAd: () -> Unit
    ) {
        // Kuaishou reports display as onVideoPlayStart, which becomes onShow, and page dismissal
        // as onClose; a null ad counts as a failure.
        KsAdLoader.loadAd(activity, data, object : KsFullScreenCallback {
            override fun onAdLoaded(ad: KsFullScreenVideoAd?) {
                if (ad == null) {
                    onNoValidAd.invoke()
                } else {
                    loadedAd = ad
                    listener.onLoaded()
                }
            }

            override fun onAdClicked() {
                listener.onVideoBarClick()
            }

            override fun onError(code: Int, msg: String?) {
                onNoValidAd.invoke()
            }

            override fun onPageDismiss() {
                listener.onClose()
            }

            override fun onSkippedVideo() {
                listener.onSkippedVideo()
            }

            override fun onVideoPlayStart() {
                listener.onShow()
            }

            // Play end and play errors are not forwarded, so a playback error after onShow
            // produces no listener call from this object.
            override fun onVideoPlayEnd() {
            }

            override fun onVideoPlayError(what: Int, extra: Int) {
            }

        })
    }

    /**
     * 获取广告
     * @param adId: 广告id
     */
    fun loadAd(adId: String, listener: FullScreenAdListener) {
        // Error codes passed to the listener: 3 for an empty id, 0 for a failed base request, 1
        // for an empty base response, and -1 when no network produced an ad.
        // An ad of an earlier load is not kept for showLoadedAd once a new load starts.
        loadedAd = null
        // Both checks answer with code 3 before any request is made, so the listener is called
        // synchronously in this case.
        if (TextUtils.isEmpty(adId)) {
            Log.e("", "adId is Empty")
            listener.onError(3, "其他")
            return
        }
        // The id string is split on commas, so "a,b" becomes two zone ids sent in one loadAdGroups
        // call.
        val zoneIds = adId.split(",").toTypedArray()
        if (zoneIds.isEmpty()) {
            Log.e("", "adId is Empty")
            listener.onError(3, "其他")
            return
        }
        AdSdk.loadAdGroups(zoneIds, object : AdLoadCallback {
            override fun onLoadSuccessful(ad: List<AdData>) {
                // If the activity has become unavailable by the time the configuration arrives,
                // the result is dropped and the listener gets no call at all.
                if (ActivityUtils.isActivityUnavailable(activity)) {
                    return
                }
                // Cleared again here so that only an ad from this response can be shown later.
                loadedAd = null
                // An AdGroup in the first slot means a fallback list: its ads are tried in order
                // by loadAdList, and any further entries of ad are not looked at.
                if (ad[0] is AdGroup) {
                    val adList = (ad[0] as AdGroup).ads
                    if (adList != null) {
                        loadAdList(adList, listener)
                    } else {
                        listener.onError(-1, "无有效广告！")
                    }
                    return
                }
                // Without a group only the first entry is tried, and its failure goes straight to
                // onError(-1) instead of moving on to another network.
                if (ad[0] is PangolinAdData) { // 穿山甲
                    requestPangolinAd(ad[0] as PangolinAdData, listener) {
                        // 不能加载---回调
                        listener.onError(-1, "无有效广告！")
                    }
                } else if (ad[0] is GDTAdData) { // 广点通
                    requestGdtAd(ad[0] as GDTAdData, listener) {
                        // 不能加载---回调
                        listener.onError(-1, "无有效广告！")
                    }
                } else if (ad[0] is KsAdData) { // 快手
                    requestKsAd(ad[0] as KsAdData, listener) {
                        // 不能加载---回调
                        listener.onError(-1, "无有效广告！")
                    }
                } else if (ad[0] is CLAdData) {
                    // ignore
                    listener.onError(-1, "无有效广告！")
                }
            }

            // Both failure paths write the same log entry and then report their own codes.
            override fun onLoadFailed(ids: Array<out String>, channel: String?, e: Throwable?) {
                AdLogger.log(AdSdk.config.context, "bu_video_ads", "返回zoneList为空")
                listener.onError(0, "基础请求失败")
            }

            override fun onLoadEmpty() {
                AdLogger.log(AdSdk.config.context, "bu_video_ads", "返回zoneList为空")
                listener.onError(1, "基础请求为空")
            }
        }, AdLoadOptions, true)
    }

    /**
     * 播放加载好的广告
     * @return Boolean false广告未加载成功，true已加载
     */
    fun showLoadedAd(): Boolean {
        // A shown ad is cleared, so it is shown once.
        if (loadedAd == null) {
            // Returns false both before any load has succeeded and after the last loaded ad has
            // been shown.
            return false
        }
        // The stored object's runtime type selects the network's show call; each type matches the
        // object stored by the corresponding request method.
        when (loadedAd) {
            is TTFullScreenVideoAd -> {
                PangolinAdLoader.showAd(activity, loadedAd as TTFullScreenVideoAd)
            }
            is UnifiedInterstitialAD -> {
                GdtInterstitialAd.showAd(activity, loadedAd as UnifiedInterstitialAD)
            }
            is KsFullScreenVideoAd -> {
                KsAdLoader.showAd(activity, loadedAd as KsFullScreenVideoAd)
            }
        }
        loadedAd = null
        return true
    }

    /**
     * 获取广告，并正在自动播放广告
     * @param adId: 广告id
     */
    fun loadAdWithForwarder(adId: String, listener: FullScreenAdListener) {
        // Wraps the caller's listener so every event passes through unchanged, with the one
        // addition that a successful load triggers showLoadedAd right away.
        loadAd(adId, object : FullScreenAdListener {
            override fun onClose() {
                listener.onClose()
            }

            override fun onError(code: Int, message: String?) {
                listener.onError(code, message)
            }

            override fun onLoaded() {
                // The caller hears onLoaded before the ad is shown; the Boolean from showLoadedAd
                // is not checked because every onLoaded call follows a store into loadedAd.
                listener.onLoaded()
                showLoadedAd()
            }

            override fun onShow() {
                listener.onShow()
            }

            override fun onSkippedVideo() {
                listener.onSkippedVideo()
            }

            override fun onVideoBarClick() {
                listener.onVideoBarClick()
            }

        })
    }

}
