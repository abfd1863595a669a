// Stand-in for the ad statistics SDK's event reporter (cn.eclicks.adstatistic.event.AdEventReporter):
// logs what it gets to Logcat.
package cn.eclicks.adstatistic.event;

import android.util.Log;

import cn.eclicks.adstatistic.model.AdEventType;

public final class AdEventReporter {
    public static final AdEventReporter instance = new AdEventReporter();

    private AdEventReporter() {
    }

    public void report(AdEventType type) {
        Log.i("AdEventReporter", "report " + type);
    }
}
