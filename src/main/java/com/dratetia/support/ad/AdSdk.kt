/*
 * Fetches the ads of several zones from the ad server in one request and turns each zone's AdInfo
 * list into supplier-specific AdData. loadAdGroups joins the ids with commas and sends them along
 * with the preloaded keys from AdCacheHelper. It then answers through AdLoadCallback with exactly
 * one call: onLoadFailed on an HTTP error or transport failure, onLoadEmpty when no zone has ads,
 * and onLoadSuccessful otherwise. config reads the shared AdConfig instance on each access.
 */
package com.dratetia.support.ad

import com.dratetia.support.ad.data.AdData
import com.dratetia.support.ad.data.AdGroup
import com.dratetia.support.ad.data.CLAdData
import com.dratetia.support.ad.gdt.data.GDTAdData
import com.dratetia.support.ad.ks.data.KsAdData
import com.dratetia.support.ad.load.AdLoadCallback
import com.dratetia.support.ad.load.option.AdLoadOptions
import com.dratetia.support.ad.model.AdList
import com.dratetia.support.ad.pangolin.data.PangolinAdData
import com.dratetia.support.ad.request.AdApiClient
import com.dratetia.support.ad.sdk.AdConfig
import com.dratetia.support.ad.utils.AdCacheHelper
import com.dratetia.support.opt.model.AdInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AdSdk {
    val config: AdConfig
        get() = AdConfig.getInstance()

    /**
     * Asks the ad server for the zones' ads. Each zone that came back gives its one ad, or an
     * AdGroup of its ads when there are several; no zone gives onLoadEmpty.
     */
    fun loadAdGroups(ids: Array<String>, callback: AdLoadCallback, options: AdLoadOptions, filter: Boolean) {
        // The preloaded keys are read when the call is made, not when the response arrives.
        val keys = AdCacheHelper.AdStateTracker.getPreloadedKeys()
        AdApiClient.instance.loadAds(ids.joinToString(","), keys, filter, false).enqueue(object : Callback<AdList> {
            override fun onResponse(call: Call<AdList>, response: Response<AdList>) {
                if (!response.isSuccessful) {
                    callback.onLoadFailed(ids, "HTTP ${response.code()}", null)
                    return
                }
                // A null body or null data map becomes an empty map, so every zone takes the 0
                // case and onLoadEmpty fires.
                val zones = response.body()?.data.orEmpty()
                // The results follow the order of ids, not the server's map. For example, ids [a,
                // b, c] where a has 1 ad, b has none and c has 2 gives [AdData of a, AdGroup(c, 2
                // ads)].
                val ads = ids.mapNotNull { id ->
                    val infos = zones[id].orEmpty()
                    when (infos.size) {
                        0 -> null
                        1 -> toAdData(infos[0])
                        else -> AdGroup(id, infos.map(::toAdData))
                    }
                }
                if (ads.isEmpty()) callback.onLoadEmpty() else callback.onLoadSuccessful(ads)
            }

            override fun onFailure(call: Call<AdList>, t: Throwable) {
                // The message passed on may be null.
                callback.onLoadFailed(ids, t.message, t)
            }
        })
    }

    /**
     * Any supplier other than the three names, null included, becomes a CLAdData.
     */
    private fun toAdData(info: AdInfo): AdData = when (info.supplier) {
        "gdt" -> GDTAdData(info)
        "pangolin" -> PangolinAdData(info)
        "ks" -> KsAdData(info)
        else -> CLAdData(info)
    }
}
