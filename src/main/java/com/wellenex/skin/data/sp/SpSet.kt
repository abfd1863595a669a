package com.wellenex.skin.data.sp

import android.content.Context
import com.wellenex.skin.AppContext

object SpSet {
    private val prefs get() = AppContext.ctx().getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }
}
