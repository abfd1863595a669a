/*
 * Loads one interstitial ad from the Pangolin, GDT or Kuaishou networks and shows it later on the
 * given activity. loadAd splits comma-separated ids and asks AdSdk for ad data. A single ad is
 * loaded directly, while a group's ads are tried in order, moving to the next one on each failure.
 * The network loaders report events through the shared adListener field and put the ready ad
 * object into the ad field. show() picks that object by its type, displays it and clears it, so
 * each show() needs a new successful loadAd first.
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
import com.dratetia.support.ad.business.listener.InterstitialAdCallback
import com.dratetia.support.ad.data.AdData
import com.dratetia.support.ad.data.AdGroup
import com.dratetia.support.ad.gdt.data.GDTAdData
import com.dratetia.support.ad.ks.data.KsAdData
import com.dratetia.support.ad.pangolin.listener.PangolinAdLoadListener
import com.dratetia.support.ad.pangolin.data.PangolinAdData
import com.dratetia.support.ad.pangolin.data.PangolinAdLoader
import com.dratetia.support.ad.view.AdEventInfo
import com.dratetia.support.clutils.utils.ActivityUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError

class InterstitialAdManager(val activity: Activity) {
    /**
     * The ready network ad: a TTFullScreenVideoAd, UnifiedInterstitialAD or KsInterstitialAd.
     * show() picks its branch by this runtime type, and the field is null until a loader stores an
     * ad.
     */
    private var ad: Any? = null
    /**
     * Set by each loadAd call. Every callback reads this field at the moment it fires, so a
     * callback from an earlier load reaches whichever listener was set most recently.
     */
    private var adListener: InterstitialAdCallback? = null

    /**
     * Built only when a Kuaishou ad loads, and passed to showInterstitialAd. Before that it is
     * null.
     */
    private var videoPlayConfig: KsVideoPlayConfig? = null
    /**
     * 进行广告请求
     */
    private fun dispatchLoad(ad: AdData, onError: () -> Unit) {
        // An AdData subtype not listed here fails at once, so a group's fallback chain moves on to
        // its next ad.
        when (ad) {
            is PangolinAdData -> {
                loadPangolinInterstitial(ad, onError)
            }
            is GDTAdData -> {
                loadGdtInterstitial(ad, onError)
            }
            is KsAdData -> {
                loadKsInterstitial(ad, onError)
            }
            else -> {
                onError()
            }
        }
    }

    /**
     * 依次加载广告组中的广告，加载失败时尝试下一个
     */
    private fun loadNextAd(ads: List<AdData>, position: Int = 0) {
        // With three ads that all fail, positions 0, 1 and 2 each call back, and position 3 equals
        // the size, so onError fires once. An empty list fails immediately.
        if (position >= ads.size) {
            adListener?.onError()
            return
        }
        val ad = ads[position]
        // The lambda holds position + 1, so each failure starts exactly the next ad. A successful
        // load never calls the lambda, which ends the chain.
        dispatchLoad(ad) {
            loadNextAd(ads, position + 1)
        }
    }

    private fun loadGdtInterstitial(gdtAdData: GDTAdData, onError: () -> Unit) {
        // Declared before construction so the listener's onRenderSuccess can refer to the instance
        // once it is assigned.
        var iad: UnifiedInterstitialAD? = null
        iad = UnifiedInterstitialAD(activity, gdtAdData.posId, object : UnifiedInterstitialADListener {
            override fun onADReceive() {
                // onLoaded fires on receive, but the ad is stored only in onRenderSuccess. A
                // show() call before rendering finishes therefore does nothing.
                adListener?.onLoaded()
            }

            override fun onVideoCached() {
                AdLogger.log(AdSdk.config.context, "ads_sdk_event", "插屏_gdt_加载成功_" +gdtAdData.id )
            }

            override fun onNoAD(adError: AdError?) {
                AdLogger.log(AdSdk.config.context, "ads_sdk_event", "插屏_gdt_${adError?.errorCode}_${adError?.errorMsg}_${gdtAdData.id}_${gdtAdData.posId}" )
                // A missing ad, and a render failure below, both call onError, which either falls
                // back within a group or reports the error to the listener.
                onError()
            }

            override fun onADOpened() {
            }

            override fun onADExposure() {
                gdtAdData.reportExposure(AdEventInfo(activity))
                adListener?.onShow()
            }

            override fun onADClicked() {
                gdtAdData.reportClick(AdEventInfo(activity))
                adListener?.onClick()
            }

            override fun onADLeftApplication() {
            }

            override fun onADClosed() {
                adListener?.onClose()
            }

            override fun onRenderSuccess() {
                ad = iad
                adListener?.onRenderSuccess()
            }

            override fun onRenderFail() {
                onError()
            }
        })
        iad.setVideoOption(VideoOption.Builder()
                .build())
        iad.loadAD()
    }

    /**
     * load 快手 Interstitial 广告
     */
    private fun loadKsInterstitial(ksAdData: KsAdData, onError: () -> Unit) {
        // posId must parse as a Long. A non-numeric value throws here instead of reaching onError.
        val scene: KsScene = KsScene.Builder(ksAdData.posId.toLong()).build()
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, object : KsLoadManager.InterstitialAdListener {
            override fun onError(code: Int, msg: String) {
                AdLogger.log(AdSdk.config.context, "ads_sdk_event", "插屏_ks_${code}_${msg}_${ksAdData.id}_${ksAdData.posId}" )
                onError()
            }

            override fun onRequestResult(adNumber: Int) {

            }

            override fun onInterstitialAdLoad(list: List<KsInterstitialAd?>?) {
                // A null or empty result counts as a load failure.
                if (list.isNullOrEmpty()) {
                    onError()
                    return
                }
                // Video sound is turned on for the Kuaishou playback started by show().
                videoPlayConfig = KsVideoPlayConfig.Builder().videoSoundEnable(true).build()

                // Only the first returned ad is kept. Kuaishou has no separate render step, so
                // onLoaded and onRenderSuccess are both reported at once.
                ad = list[0]
                adListener?.onLoaded()
                adListener?.onRenderSuccess()
                AdLogger.log(AdSdk.config.context, "ads_sdk_event", "插屏_ks_加载成功_" + ksAdData.id)
                (ad as KsInterstitialAd).setAdInteractionListener(object : KsInterstitialAd.AdInteractionListener {
                    override fun onAdClicked() {
                        ksAdData.reportClick(AdEventInfo(activity))
                        adListener?.onClick()
                    }

                    override fun onAdShow() {
                        ksAdData.reportExposure(AdEventInfo(activity))
                        adListener?.onShow()
                    }

                    override fun onAdClosed() {
                        adListener?.onClose()
                    }

                    override fun onPageDismiss() {

                    }

                    override fun onSkippedAd() {

                    }

                    override fun onVideoPlayEnd() {

                    }

                    override fun onVideoPlayError(what: Int, extra: Int) {

                    }

                    override fun onVideoPlayStart() {

                    }
                })
            }
        })
    }

    private fun loadPangolinInterstitial(ad: PangolinAdData, onError: () -> Unit) {
        PangolinAdLoader.loadAd(activity, ad, object : PangolinAdLoadListener {
            override fun onSkippedVideo() {

            }

            override fun onAdLoaded(ad: TTFullScreenVideoAd) {
                // The qualified this is needed because the parameter named ad hides the field.
                this@InterstitialAdManager.ad = ad
                adListener?.onLoaded()
                adListener?.onRenderSuccess()
            }

            override fun onVideoBarClick() {
                adListener?.onClick()
            }

            override fun onShow() {
                adListener?.onShow()
            }

            override fun onVideoComplete() {

            }

            override fun onClose() {
                adListener?.onClose()
            }

            override fun onError(code: Int, message: String?) {
                onError()
            }

        })
    }

    fun loadAd(adId: String?, adListener: InterstitialAdCallback) {
        // The listener is replaced before validation, so the error paths below report to the new
        // listener.
        this.adListener = adListener
        // An ad of an earlier load is not kept for show() once a new load starts.
        ad = null
        if (TextUtils.isEmpty(adId)) {
            adListener.onError()
            Log.e("", "adId is Empty")
            return
        }
        // For example, "a,b" becomes ["a", "b"], and each id is passed to AdSdk.loadAdGroups.
        val adIds = adId?.split(",")?.toTypedArray() ?: return
        if (adIds.isEmpty()) {
            adListener.onError()
            Log.e("", "adId is Empty")
            return
        }
        AdSdk.loadAdGroups(adIds, object : AdLoadCallback {
            override fun onLoadEmpty() {
                this@InterstitialAdManager.adListener?.onError()
            }

            override fun onLoadFailed(paramIds: Array<out String>, errMessage: String?, error: Throwable?) {
                this@InterstitialAdManager.adListener?.onError()
            }

            override fun onLoadSuccessful(data: List<AdData>) {
                // If the activity is no longer usable, the load ends here without any listener
                // callback.
                if (ActivityUtils.isActivityUnavailable(activity)) return
                // Only the first returned entry is used.
                val ad = data[0]
                // A group with ads goes through the fallback chain of loadNextAd instead of
                // loading one ad.
                if (ad is AdGroup && ad.ads != null) {
                    ad.ads?.let { loadNextAd(it) }
                    return
                }
                when (ad) {
                    is PangolinAdData -> {

                        // A single ad has no fallback, so its failure goes straight to the
                        // listener.
                        loadPangolinInterstitial(ad, onError = { this@InterstitialAdManager.adListener?.onError() })
                    }
                    is GDTAdData -> {
                        loadGdtInterstitial(ad, onError = { this@InterstitialAdManager.adListener?.onError() })
                    }
                    is KsAdData -> {
                        loadKsInterstitial(ad, onError = { this@InterstitialAdManager.adListener?.onError() })
                    }
                    else -> {
                        this@InterstitialAdManager.adListener?.onError()
                    }
                }

            }
        }, AdLoadOptions, true)
    }

    /**
     * Does nothing if no ad is ready. Otherwise it shows the most recently stored ad, once.
     */
    fun show() {
        // With a null ad, no branch matches and nothing is shown.
        when (ad) {
            is TTFullScreenVideoAd -> {
                (ad as TTFullScreenVideoAd).showFullScreenVideoAd(activity)
            }
            is UnifiedInterstitialAD -> {
                (ad as UnifiedInterstitialAD).show(activity)
            }
            is KsInterstitialAd -> {
                (ad as KsInterstitialAd).showInterstitialAd(activity, videoPlayConfig)
            }
        }
        // Cleared after showing so the same ad object is never shown twice. Showing again needs
        // another loadAd.
        ad = null
    }
}
