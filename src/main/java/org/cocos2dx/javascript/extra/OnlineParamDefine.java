package org.cocos2dx.javascript.extra;

import android.content.Context;
import android.content.SharedPreferences;

import org.cocos2dx.javascript.CustomApplication;

/**
 * Online parameters (key -> value), kept in the app's SharedPreferences.
 */
public final class OnlineParamDefine {

    private OnlineParamDefine() {
    }

    private static SharedPreferences prefs() {
        return CustomApplication.Companion.getApp().getSharedPreferences("online_params", Context.MODE_PRIVATE);
    }

    /**
     * Null when the parameter was never set.
     */
    public static String getOnlineParams(String key) {
        return prefs().getString(key, null);
    }

    public static void setOnlineParams(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
