package com.dratetia.support.clutils.utils;

import android.content.Context;
import android.webkit.WebSettings;

public final class DeviceSizeUtil {

    private DeviceSizeUtil() {
    }

    /**
     * The device's default browser User-Agent, or the system http.agent when WebView can't give one.
     */
    public static String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            return String.valueOf(System.getProperty("http.agent"));
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
