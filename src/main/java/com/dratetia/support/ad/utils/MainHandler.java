package com.dratetia.support.ad.utils;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }

    public static Handler getHandler() {
        return handler;
    }
}
