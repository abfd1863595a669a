package com.dratetia.support.clutils.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class DebugUtils {
    private static boolean debug;

    private DebugUtils() {
    }

    /**
     * Called at start-up: the app is in debug mode when it is built debuggable.
     */
    public static void init(Context context) {
        debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return debug;
    }
}
