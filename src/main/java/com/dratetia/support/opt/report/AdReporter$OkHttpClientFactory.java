package com.dratetia.support.opt.report;

import com.dratetia.support.ad.request.AdApiClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;

/**
 * The tracking requests go out on the ad client's OkHttp client (5 s connect, read and write).
 */
final class AdReporter$OkHttpClientFactory extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {
    public static final AdReporter$OkHttpClientFactory INSTANCE = new AdReporter$OkHttpClientFactory();

    AdReporter$OkHttpClientFactory() {
        super(0);
    }

    @Override
    public final OkHttpClient invoke() {
        return AdApiClient.instance.getOkHttpClient2();
    }
}
