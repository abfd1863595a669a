package com.wellenex.skin

import android.content.Context
import org.cocos2dx.javascript.CustomApplication

object AppContext {
    fun ctx(): Context = CustomApplication.app

    /**
     * The app's own icon, or null when the app has none.
     */
    fun getPackageInfo(): AppInfo? = ctx().applicationInfo.icon.takeIf { it != 0 }?.let { AppInfo(it) }

    class AppInfo(val appIcon: Int)
}
