package com.dratetia.support.ad.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dratetia.support.ad.sdk.AdConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Dynamic hosts are a setting kept in SharedPreferences: the key is the host key, the value a base
 * URL. A dynamic URL starts with "{key}", e.g. "{advert}track/show".
 */
public final class UrlHelper {
    public static final UrlHelper instance = new UrlHelper();

    private UrlHelper() {
    }

    private SharedPreferences prefs() {
        return AdConfig.getInstance().getContext().getSharedPreferences("dynamic_hosts", Context.MODE_PRIVATE);
    }

    public String getDynamicHost(String key) {
        return prefs().getString(key, null);
    }

    public void setDynamicHost(String key, String baseUrl) {
        prefs().edit().putString(key, baseUrl).apply();
    }

    public boolean isDynamicUrl(String url) {
        return url.startsWith("{") && url.indexOf('}') > 0;
    }

    public String resolveUrl(String url) {
        int end = url.indexOf('}');
        String key = url.substring(1, end);
        String host = getDynamicHost(key);
        if (host == null) {
            throw new IllegalStateException("no host stored for " + key);
        }
        return host + url.substring(end + 1);
    }

    public Map<String, String> getCommonParams() {
        Context context = AdConfig.getInstance().getContext();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("package", context.getPackageName());
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            params.put("appVersion", versionName != null ? versionName : "");
        } catch (PackageManager.NameNotFoundException e) {
            params.put("appVersion", "");
        }
        params.put("systemVersion", Build.VERSION.RELEASE);
        return params;
    }
}
