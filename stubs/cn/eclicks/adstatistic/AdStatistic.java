// Stand-in for the ad statistics SDK (cn.eclicks.adstatistic.AdStatistic): logs what it gets to Logcat.
package cn.eclicks.adstatistic;

import android.util.Log;

public final class AdStatistic {
    public static final AdStatistic instance = new AdStatistic();

    private AdStatistic() {
    }

    public void setFromUid(String fromUid) {
        Log.i("AdStatistic", "setFromUid " + fromUid);
    }
}
