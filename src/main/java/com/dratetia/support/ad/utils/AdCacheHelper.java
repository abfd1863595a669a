package com.dratetia.support.ad.utils;

import com.dratetia.support.ad.data.AdData;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AdCacheHelper {

    private AdCacheHelper() {
    }

    /**
     * Per-ad request state: false once requested or failed, true once loaded. Loaded ads go out as
     * preloadedKeys with the next ad request.
     */
    public static final class AdStateTracker {
        private static final Map<String, Boolean> states = new LinkedHashMap<>();

        private AdStateTracker() {
        }

        public static synchronized void markRequested(AdData ad) {
            states.put(ad.getId(), false);
        }

        public static synchronized void markLoaded(AdData ad, boolean loaded) {
            states.put(ad.getId(), loaded);
        }

        public static synchronized String getPreloadedKeys() {
            StringBuilder keys = new StringBuilder();
            for (Map.Entry<String, Boolean> entry : states.entrySet()) {
                if (entry.getValue()) {
                    keys.append(keys.length() == 0 ? "" : ",").append(entry.getKey());
                }
            }
            return keys.toString();
        }
    }
}
