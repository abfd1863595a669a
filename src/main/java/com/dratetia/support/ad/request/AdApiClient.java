/*
 * Singleton that builds ad requests and holds shared network objects. The Retrofit service, an
 * OkHttpClient and a Gson instance are each created by their factory lambdas on first access and
 * then reused. loadAds combines the common parameters and an optional filter flag into a
 * supplier-message call, while AdFetchTask uses the client and Gson held here for direct URL
 * fetches.
 */
package com.dratetia.support.ad.request;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import com.dratetia.support.ad.model.AdList;
import com.dratetia.support.ad.sdk.AdConfig;
import com.dratetia.support.ad.utils.UrlHelper;
import com.dratetia.support.clutils.utils.DeviceSizeUtil;
import com.dratetia.support.network.ServiceFactory;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;

public final class AdApiClient {
    public static final AdApiClient instance = new AdApiClient();

    /**
     * Kotlin's lazy with no mode argument synchronizes initialization, so each factory runs at
     * most once even when first calls happen concurrently.
     */
    private static final Lazy<AdApi> apiLazy = LazyKt.lazy(ApiFactory.INSTANCE);
    private static final Lazy<OkHttpClient> okHttpClientLazy = LazyKt.lazy(OkHttpFactory.INSTANCE);
    private static final Lazy<Gson> gsonLazy = LazyKt.lazy(GsonFactory.INSTANCE);

    private AdApiClient() {}

    /**
     * Returns an unexecuted Call, so nothing goes over the network until the caller executes or
     * enqueues it.
     */
    public final Call<AdList> loadAds(String ids, String preLoadedKeys, boolean filter, boolean skipFilter) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        Intrinsics.checkNotNullParameter(preLoadedKeys, "preLoadedKeys");
        // A LinkedHashMap keeps the common parameters in insertion order, and filter, when
        // present, comes last.
        Map params = new LinkedHashMap();
        params.putAll(UrlHelper.instance.getCommonParams());
        // When skipFilter is true, "filter" is never added. Otherwise it is added when filter is
        // true or the configured check returns true.
        if (!skipFilter) {
            if (filter || AdConfig.getInstance().getFilterCheck().invoke()) {
                params.put("filter", "1");
            }
        }
        AdApi api = getApi();
        String userAgent = DeviceSizeUtil.getUserAgent(AdConfig.getInstance().getApplication());
        // Throws NullPointerException if no user agent could be obtained, before any call is
        // built.
        Intrinsics.checkNotNullExpressionValue(userAgent, "AndroidUtils.getSystemUs\u2026(CLAd.config.application)");
        // ids go out as zoneIds, preLoadedKeys as preloadedKeys, and the SDK ext value as appKeys.
        return api.getSupplierMsgs(userAgent, params, ids, preLoadedKeys, AdConfig.getSdkExt());
    }

    public final OkHttpClient getOkHttpClient() {
        return okHttpClientLazy.getValue();
    }

    private final AdApi getApi() {
        return apiLazy.getValue();
    }

    public final Gson getGson() {
        return gsonLazy.getValue();
    }

    static final class ApiFactory extends Lambda<AdApi> implements Function0<AdApi> {
        public static final ApiFactory INSTANCE = new ApiFactory();

        ApiFactory() {
            super(0);
        }

        @Override
        public final AdApi invoke() {
            // Runs only on the first getApi call, and later calls reuse the stored service.
            return ServiceFactory.create(AdApi.class);
        }
    }

    static final class OkHttpFactory extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {
        public static final OkHttpFactory INSTANCE = new OkHttpFactory();

        OkHttpFactory() {
            super(0);
        }

        @Override
        public final OkHttpClient invoke() {
            // Connect, read and write timeouts are each 5 seconds, so a stalled fetch fails after
            // about that long per phase instead of blocking its thread indefinitely.
            return new OkHttpClient().newBuilder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).writeTimeout(5, TimeUnit.SECONDS).build();
        }
    }

    static final class GsonFactory extends Lambda<Gson> implements Function0<Gson> {

        public static final GsonFactory INSTANCE = new GsonFactory();

        GsonFactory() {
            super(0);
        }

        @Override
        public final Gson invoke() {
            return new Gson();
        }
    }
}
