package com.dratetia.support.ad.event;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.Log;

import com.dratetia.support.clutils.utils.DebugUtils;

import java.util.HashMap;

public final class AdLogger {
    /**
     * Example: a start time 1500 ms ago gives 1.5.
     */
    public static final float secondsSince(long startTime) {
        return (System.currentTimeMillis() - startTime) / 1000.0F;
    }

    public static final void log(Context context, String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "eventId");
        Intrinsics.checkNotNullParameter(str2, "label");
        // With a null context, nothing is logged or reported.
        if (context != null) {
            if (DebugUtils.isDebug()) {
                Log.i("事件", str + " - " + str2);
            }
            HashMap hashMap = new HashMap();
            // The label becomes the map key, with a fixed count of 1.0.
            hashMap.put(str2, Double.valueOf(1.0d));
            analytics.sdk.core.EventAgent.onEvent(context, str, hashMap);
        }
    }
}
