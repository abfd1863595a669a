/*
 * Sends ad tracking requests. For an AdInfo, each click or show URL is wrapped in a UrlReportTask
 * that carries the ad's user agent, and the task is queued on the shared BackgroundExecutor so it
 * runs off the calling thread. Gson, the OkHttp client and an AdApi service are held in lazies
 * that are filled on first access from AdApiClient and ServiceFactory.
 */
package com.dratetia.support.opt.report;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import com.dratetia.support.ad.request.AdApi;
import com.dratetia.support.ad.request.AdApiClient;
import com.dratetia.support.network.ServiceFactory;
import com.dratetia.support.opt.model.AdInfo;
import com.dratetia.support.opt.model.SupplierAdvert;
import com.dratetia.support.opt.util.BackgroundExecutor;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.OkHttpClient;

/**
 * 广告埋点
 */
public final class AdReporter {
    public static final AdReporter instance;

    /**
     * Each Kotlin lazy builds its value once, with synchronization, on the first getValue call and
     * then returns that same value; the factory classes below are their initializers.
     */
    private static final Lazy<AdApi> apiHolder;
    private static final Lazy<OkHttpClient> okHttpClientHolder;
    private static final Lazy<Gson> gsonHolder;

    static {
        instance = new AdReporter();

        apiHolder = LazyKt.lazy(ApiFactory.INSTANCE);
        okHttpClientHolder = LazyKt.lazy(OkHttpClientFactory.INSTANCE);
        gsonHolder = LazyKt.lazy(GsonFactory.INSTANCE);
    }

    private AdReporter() {
    }

    /**
     * 汇报广告点击
     */
    public final void reportClicks(AdInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        SupplierAdvert supplierAdvert = info.getSupplierAdvert();
        if (supplierAdvert != null) {
            List<String> clickUrls = supplierAdvert.getClickUrls();
            if (clickUrls != null) {
                for (String it : clickUrls) {
                    BackgroundExecutor.instance.execute(new UrlReportTask(it, info.getUserAgent()));
                }
            }
        }
    }

    /**
     * 汇报广告展示
     */
    public final void reportShows(AdInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        if (info.getSupplierAdvert() != null) {
            List<String> showUrls = info.getSupplierAdvert().getShowUrls();
            if (showUrls != null) {
                for (String it : showUrls) {
                    BackgroundExecutor.instance.execute(new UrlReportTask(it, info.getUserAgent()));
                }
            }
            return;
        }
        final String showURL = info.getShowURL();
        if (showURL != null) {
            BackgroundExecutor.instance.execute(new UrlReportTask(showURL, info.getUserAgent()));
        }
    }

    /**
     * Returns AdApiClient's Gson, which is fetched lazily, so the first call here triggers that
     * lookup.
     */
    public final Gson getGson() {
        return gsonHolder.getValue();
    }

    /**
     * Returns AdApiClient's OkHttp client, which is fetched on the first call and reused
     * afterwards.
     */
    public final OkHttpClient getOkHttpClient() {
        return okHttpClientHolder.getValue();
    }

    /**
     * Initializer for apiHolder; it builds the AdApi service through ServiceFactory when the lazy
     * is first read.
     */
    static final class ApiFactory extends Lambda<AdApi> implements Function0<AdApi> {
        public static final ApiFactory INSTANCE = new ApiFactory();

        ApiFactory() {
            super(0);
        }

        @Override
        public final AdApi invoke() {
            return ServiceFactory.create(AdApi.class);
        }
    }

    /**
     * The tracking requests go out on the ad client's OkHttp client (5 s connect, read and write).
     */
    static final class OkHttpClientFactory extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {
        public static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory();

        OkHttpClientFactory() {
            super(0);
        }

        @Override
        public final OkHttpClient invoke() {
            return AdApiClient.instance.getOkHttpClient();
        }
    }

    /**
     * The ad client's Gson.
     */
    static final class GsonFactory extends Lambda<Gson> implements Function0<Gson> {
        public static final GsonFactory INSTANCE = new GsonFactory();

        GsonFactory() {
            super(0);
        }

        @Override
        public final Gson invoke() {
            return AdApiClient.instance.getGson();
        }
    }
}
