/*
 * Runnable that downloads ad data from one URL on the thread that runs it and reports the outcome
 * on the main handler. It rewrites dynamic URLs through UrlHelper, performs a blocking GET with
 * the shared OkHttpClient, parses the body into an AdResult with the shared Gson, and posts either
 * a ResultRunnable or a failure notice. The callback is read only when the posted runnable runs,
 * so a clearCallback call made before then suppresses a failure notice.
 */
package com.dratetia.support.ad.request;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import com.dratetia.support.ad.model.AdResult;
import com.dratetia.support.ad.sdk.AdConfig;
import com.dratetia.support.ad.utils.MainHandler;
import com.dratetia.support.ad.utils.UrlHelper;
import com.dratetia.support.clutils.utils.DeviceSizeUtil;
import com.dratetia.support.clutils.utils.ResponseUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class AdFetchTask implements Runnable {
    private final String url;
    private AdCallback callback;

    public AdFetchTask(String url, AdCallback callback) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A blank URL returns without any request or callback.
        if (!StringsKt.isBlank(this.url)) {
            try {
                String resolveUrl;
                if (UrlHelper.instance.isDynamicUrl(this.url)) {
                    resolveUrl = UrlHelper.instance.resolveUrl(this.url);
                } else {
                    resolveUrl = this.url;
                }
                // execute blocks until a response arrives, so run must not be called on the main
                // thread. An HTTP error status does not throw here, and its body is still parsed.
                Response response = AdApiClient.instance.getOkHttpClient().newCall(new Request.Builder().url(resolveUrl).addHeader("User-Agent", DeviceSizeUtil.getUserAgent(AdConfig.getInstance().getApplication())).addHeader("connection", "close").build()).execute();
                ResponseBody body = response.body();
                // Gson returns null for a null or empty body, which is reported as a failure.
                AdResult adResult = AdApiClient.instance.getGson().fromJson(body != null ? body.string() : null, AdResult.class);
                // Success needs a result with ret == 0 and non-null data. Anything else is
                // reported as a failure.
                if (adResult == null || adResult.getRet() != 0 || adResult.getData() == null) {
                    MainHandler.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            AdCallback adCallback = getCallback(AdFetchTask.this);
                            if (adCallback != null) {
                                adCallback.onFailure();
                            }
                        }
                    });
                } else {
                    MainHandler.getHandler().post(new ResultRunnable(adResult, this));
                }
                // Reached only after the result or the failure has been posted.
                ResponseUtils.close(response);
            } catch (Exception e) {
                MainHandler.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        AdCallback adCallback = getCallback(AdFetchTask.this);
                        if (adCallback != null) {
                            adCallback.onFailure();
                        }
                    }
                });
            }
        }
    }

    /* Gives the posted runnables access to the current callback, which may have been cleared. */
    public static final AdCallback getCallback(AdFetchTask adFetchTask) {
        return adFetchTask.callback;
    }

    /**
     * Detaches the callback, so failure notices that are still pending find null and do nothing.
     */
    public final void clearCallback() {
        this.callback = null;
    }
}
