// Stand-in for the analytics SDK's event entry (analytics.sdk.core.EventAgent): logs what it gets to Logcat.
package analytics.sdk.core;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class EventAgent {
    private static final String TAG = "EventAgent";

    private EventAgent() {
    }

    public static void onEvent(Context context, String eventId, Map<String, ?> map) {
        Log.i(TAG, eventId + " " + map);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, eventId + " " + label);
    }
}
