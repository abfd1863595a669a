package com.dratetia.support.clutils.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * An activity that is null, finishing or destroyed cannot show anything.
     */
    public static boolean isActivityUnavailable(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * A fragment that is not added, is detached, or whose activity is unavailable.
     */
    public static boolean isInvalid(Fragment fragment) {
        return !fragment.isAdded() || fragment.isDetached() || isActivityUnavailable(fragment.getActivity());
    }
}
