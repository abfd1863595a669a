package com.dratetia.support.opt.report;

import OooO.OooOO0O_2;
import OooO.OooO_2;
import OooO.o00000.OooOOO;
import OooO.o000OOo.OooO0Oo.o000;
import OooO.o000OOo.OooO0Oo.o0000Ooo;
import OooO.o000OOo.OooO0Oo.o000O0O0;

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
    static final OooOOO[] properties;

    private static final OooO_2 apiHolder;
    private static final OooO_2 okHttpClientHolder;
    private static final OooO_2 gsonHolder;

    static {
        AdReporter adReporter = new AdReporter();
        instance = adReporter;
        o000 apiProperty = new o000(o000O0O0.OooO0O0(adReporter.getClass()), "api", "getApi()Lcom/dratetia/support/opt/api/CLAdApi;");
        o000O0O0.OooO0oO(apiProperty);
        o000 okHttpClientProperty = new o000(o000O0O0.OooO0O0(adReporter.getClass()), "okHttpClient", "getOkHttpClient()Lokhttp3/OkHttpClient;");
        o000O0O0.OooO0oO(okHttpClientProperty);
        o000 gsonProperty = new o000(o000O0O0.OooO0O0(adReporter.getClass()), "gson", "getGson()Lcom/google/gson/Gson;");
        o000O0O0.OooO0oO(gsonProperty);
        properties = new OooOOO[]{apiProperty, okHttpClientProperty, gsonProperty};

        apiHolder = OooOO0O_2.OooO0O0(AdReporter$ApiFactory.INSTANCE);
        okHttpClientHolder = OooOO0O_2.OooO0O0(AdReporter$OkHttpClientFactory.INSTANCE);
        gsonHolder = OooOO0O_2.OooO0O0(AdReporter$GsonFactory.INSTANCE);
    }

    private AdReporter() {
    }

    /**
     * 汇报广告点击
     */
    public final void reportClicks(AdInfo info) {
        o0000Ooo.OooO0o(info, "info");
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
        o0000Ooo.OooO0o(info, "info");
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

    public final Gson getGson() {
        OooO_2 holder = AdReporter.gsonHolder;
        OooOOO property = AdReporter.properties[2];
        return (Gson) holder.getValue();
    }

    public final OkHttpClient getOkHttpClient() {
        OooO_2 holder = AdReporter.okHttpClientHolder;
        OooOOO property = AdReporter.properties[1];
        return (OkHttpClient) holder.getValue();
    }
}
