package com.dratetia.support.ad.request;

import OooO.OooOO0O_2;
import OooO.OooO_2;
import OooO.o00000.OooOOO;
import OooO.o000OOo.OooO0OO.OooO00o_2;
import OooO.o000OOo.OooO0Oo.o000;
import OooO.o000OOo.OooO0Oo.o0000;
import OooO.o000OOo.OooO0Oo.o0000Ooo;
import OooO.o000OOo.OooO0Oo.o000O0O0;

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

/**
 * Single shared instance; the three services live in static fields, so every caller uses the same
 * API object, HTTP client and Gson.
 */
public final class AdApiClient {
    static final OooOOO[] $$delegatedProperties;

    static {
        o000 apiProperty = new o000(o000O0O0.OooO0O0(AdApiClient.class), "api", "getApi()Lcom/dratetia/support/ad/api/CLAdApi;");
        o000O0O0.OooO0oO(apiProperty);
        o000 okHttpClientProperty = new o000(o000O0O0.OooO0O0(AdApiClient.class), "okHttpClient", "getOkHttpClient()Lokhttp3/OkHttpClient;");
        o000O0O0.OooO0oO(okHttpClientProperty);
        o000 gsonProperty = new o000(o000O0O0.OooO0O0(AdApiClient.class), "gson", "getGson()Lcom/google/gson/Gson;");
        o000O0O0.OooO0oO(gsonProperty);
        // Array order is what the getters index: 0 api, 1 okHttpClient, 2 gson. Reordering here
        // breaks the index lookups below.
        $$delegatedProperties = new OooOOO[]{apiProperty, okHttpClientProperty, gsonProperty};
    }

    public static final AdApiClient instance = new AdApiClient();

    private static final OooO_2 apiLazy = OooOO0O_2.OooO0O0(ApiFactory.INSTANCE);
    private static final OooO_2 okHttpClientLazy = OooOO0O_2.OooO0O0(OkHttpFactory.INSTANCE);
    private static final OooO_2 gsonLazy = OooOO0O_2.OooO0O0(GsonFactory.INSTANCE);

    private AdApiClient() {}

    /**
     * ids and preLoadedKeys must be non-null. The common params are copied first, so a "filter"
     * entry set below replaces any common one.
     */
    public final OooOO0O.OooO0o_2<AdList> loadAds(String str, String str2, boolean z, boolean z2) {
        o0000Ooo.OooO0o(str, "ids");
        o0000Ooo.OooO0o(str2, "preLoadedKeys");
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.putAll(UrlHelper.instance.getCommonParams());
        // When z2 is true, "filter" is never added. Otherwise it is added when z is true or the
        // configured check returns true.
        if (!z2) {
            if (z || ((Boolean) AdConfig.getInstance().getFilterCheck().invoke()).booleanValue()) {
                linkedHashMap.put("filter", "1");
            }
        }
        AdApi api = getApi();
        String userAgent = DeviceSizeUtil.getUserAgent(AdConfig.getInstance().getApplication());
        o0000Ooo.OooO0O0(userAgent, "AndroidUtils.getSystemUs\u2026(CLAd.config.application)");
        // str goes out as zoneIds, str2 as preloadedKeys, and the SDK ext value as appKeys.
        return api.getSupplierMsgs(userAgent, linkedHashMap, str, str2, AdConfig.getSdkExt());
    }

    public final OkHttpClient getOkHttpClient2() {
        OooO_2 oooO_2 = okHttpClientLazy;
        OooOOO ooOOO = $$delegatedProperties[1];
        return (OkHttpClient) oooO_2.getValue();
    }

    private final AdApi getApi() {
        OooO_2 oooO_2 = apiLazy;
        OooOOO ooOOO = $$delegatedProperties[0];
        return (AdApi) oooO_2.getValue();
    }

    public final Gson getGson2() {
        OooO_2 oooO_2 = gsonLazy;
        OooOOO ooOOO = $$delegatedProperties[2];
        return (Gson) oooO_2.getValue();
    }

    static final class ApiFactory extends o0000<AdApi> implements OooO00o_2<AdApi> {
        public static final ApiFactory INSTANCE = new ApiFactory();

        ApiFactory() {
            super(0);
        }

        @Override
        public final AdApi invoke() {
            return ServiceFactory.create(AdApi.class);
        }
    }

    static final class OkHttpFactory extends o0000<OkHttpClient> implements OooO00o_2<OkHttpClient> {
        public static final OkHttpFactory INSTANCE = new OkHttpFactory();

        OkHttpFactory() {
            super(0);
        }

        @Override
        public final OkHttpClient invoke() {
            // Each of connect, read and write gives up after 5 seconds. This client is the one
            // AdFetchTask uses for raw URL requests.
            return new OkHttpClient().newBuilder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).writeTimeout(5, TimeUnit.SECONDS).build();
        }
    }

    static final class GsonFactory extends o0000<Gson> implements OooO00o_2<Gson> {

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
