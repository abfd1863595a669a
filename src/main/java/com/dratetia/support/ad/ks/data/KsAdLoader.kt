/*
 * Requests one full-screen video through KsAdSDK for a KsAdData and forwards the outcome to a
 * KsFullScreenCallback. Along the way it records the request and its result in
 * AdCacheHelper.AdStateTracker and logs each step with AdLogger. loadAd must run first, because it
 * attaches the interaction listener that reports exposure and clicks through the KsAdData. showAd
 * then plays the ad that onAdLoaded delivered.
 */
package com.dratetia.support.ad.ks.data

import android.app.Activity
import com.dratetia.support.ad.AdSdk
import com.dratetia.support.ad.event.AdLogger
import com.dratetia.support.ad.ks.data.listener.KsFullScreenCallback
import com.dratetia.support.ad.utils.AdCacheHelper
import com.dratetia.support.ad.view.AdEventInfo
import com.dratetia.support.clutils.utils.ActivityUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig

/**
 * 快手全屏视频广告加载器
 */
object KsAdLoader {

    /**
     * 加载全屏视频广告；交互监听在加载成功时挂上，展示后的事件都转给callback
     */
    fun loadAd(activity: Activity, data: KsAdData, callback: KsFullScreenCallback) {
        // The ad is marked as requested before the SDK call, and stays pending until markLoaded
        // runs in onError or onFullScreenVideoAdLoad.
        AdCacheHelper.AdStateTracker.markRequested(data)
        AdLogger.log(AdSdk.config.context, "bu_video_ads", "开始请求快手全屏_" + data.id)
        // A blank or non-numeric pos id becomes 0, which the SDK answers with an error.
        val scene = KsScene.Builder(data.posId?.toLongOrNull() ?: 0).build()
        // Each event builds a new AdEventInfo from the captured activity, so reporting uses that
        // activity's User-Agent.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, object : KsLoadManager.FullScreenVideoAdListener {
            override fun onError(code: Int, msg: String?) {
                // The tracker is closed with false before the callback hears of the error.
                AdCacheHelper.AdStateTracker.markLoaded(data, false)
                AdLogger.log(AdSdk.config.context, "bu_video_ads", "快手全屏返回失败code:" + code + "_" + data.id)
                callback.onError(code, msg)
            }

            override fun onFullScreenVideoAdLoad(ads: List<KsFullScreenVideoAd?>?) {
                // Only the first returned ad is used; none counts as a failed load.
                val ad = ads?.firstOrNull()
                AdCacheHelper.AdStateTracker.markLoaded(data, ad != null)
                AdLogger.log(AdSdk.config.context, "bu_video_ads", "快手全屏返回" + (if (ad != null) "成功_" else "为空_") + data.id)
                // The safe call attaches no listener when no ad came back.
                ad?.setFullScreenVideoAdInteractionListener(object : KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdClicked() {
                        AdLogger.log(AdSdk.config.context, "ads_video_event", "快手_全屏视频_点击_" + data.id)
                        // The click is reported before the callback's onAdClicked.
                        data.reportClick(AdEventInfo(activity))
                        callback.onAdClicked()
                    }

                    override fun onPageDismiss() {
                        AdLogger.log(AdSdk.config.context, "ads_video_event", "快手_全屏视频_关闭_" + data.id)
                        // Dismissal is logged and forwarded but not reported.
                        callback.onPageDismiss()
                    }

                    override fun onVideoPlayError(what: Int, extra: Int) {
                        AdLogger.log(AdSdk.config.context, "ads_video_event", "快手_全屏视频_播放失败_" + what + "_" + data.id)
                        // Only what goes into the log line; both what and extra are passed on.
                        callback.onVideoPlayError(what, extra)
                    }

                    override fun onVideoPlayEnd() {
                        AdLogger.log(AdSdk.config.context, "ads_video_event", "快手_全屏视频_播放完成_" + data.id)
                        callback.onVideoPlayEnd()
                    }

                    // The play start is the exposure.
                    override fun onVideoPlayStart() {
                        AdLogger.log(AdSdk.config.context, "ads_video_event", "快手_全屏视频_曝光_" + data.id)
                        data.reportExposure(AdEventInfo(activity))
                        callback.onVideoPlayStart()
                    }

                    override fun onSkippedVideo() {
                        // Skips are forwarded without a log entry or report.
                        callback.onSkippedVideo()
                    }
                })
                // onAdLoaded is called even when ad is null, after the listener is attached, so
                // the callback must check for null before passing the ad to showAd.
                callback.onAdLoaded(ad)
            }
        })
    }

    /**
     * Does nothing, and notifies no one, when the activity is no longer usable.
     */
    fun showAd(activity: Activity, ad: KsFullScreenVideoAd) {
        if (ActivityUtils.isActivityUnavailable(activity)) {
            return
        }
        // A new play config with sound on is built for each show.
        ad.showFullScreenVideoAd(activity, KsVideoPlayConfig.Builder().videoSoundEnable(true).build())
    }
}
