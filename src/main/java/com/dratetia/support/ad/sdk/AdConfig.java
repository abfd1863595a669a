package com.dratetia.support.ad.sdk;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * The ad SDK's settings; the application is handed in at start-up.
 */
public final class AdConfig {
    private static final AdConfig instance = new AdConfig();
    private static String sdkExt = "";
    private Application application;
    private final Function0<Boolean> filterCheck = () -> false;

    private AdConfig() {
    }

    public static AdConfig getInstance() {
        return instance;
    }

    public static String getSdkExt() {
        return sdkExt;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public Context getContext() {
        return application;
    }

    public Function0<Boolean> getFilterCheck() {
        return filterCheck;
    }
}
