package com.dratetia.support.opt.report;

import android.util.Log;

import com.dratetia.support.ad.utils.UrlHelper;
import com.dratetia.support.clutils.utils.ResponseUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Calls one tracking URL with the ad's User-Agent; a failure is only logged.
 */
final class UrlReportTask implements Runnable {
    private final String url;
    private final String userAgent;

    UrlReportTask(String url, String userAgent) {
        this.url = url;
        this.userAgent = userAgent;
    }

    @Override
    public void run() {
        try {
            String target = UrlHelper.instance.isDynamicUrl(url) ? UrlHelper.instance.resolveUrl(url) : url;
            Request.Builder request = new Request.Builder().url(target);
            if (userAgent != null) {
                request.header("User-Agent", userAgent);
            }
            Response response = AdReporter.instance.getOkHttpClient().newCall(request.build()).execute();
            ResponseUtils.close(response);
        } catch (Exception e) {
            Log.w("UrlReportTask", "report failed: " + url, e);
        }
    }
}
