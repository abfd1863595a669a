/*
 * Reports analytics events and measures elapsed time: log sends one event whose label maps to a
 * count of 1.0, and echoes it to logcat in debug builds.
 */
package com.dratetia.support.ad.event;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.Log;

import analytics.sdk.core.EventAgent;

import com.dratetia.support.clutils.utils.DebugUtils;

import java.util.HashMap;

public final class AdLogger {
    public static final float secondsSince(long startTime) {
        // Example: a start stamp taken 2500 ms ago yields 2.5 seconds.
        return (System.currentTimeMillis() - startTime) / 1000.0F;
    }

    public static final void log(Context context, String eventId, String label) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(label, "label");
        // A null context drops the event without any output.
        if (context != null) {
            if (DebugUtils.isDebug()) {
                Log.i("事件", eventId + " - " + label);
            }
            HashMap counts = new HashMap();
            counts.put(label, Double.valueOf(1.0d));
            EventAgent.onEvent(context, eventId, counts);
        }
    }
}
