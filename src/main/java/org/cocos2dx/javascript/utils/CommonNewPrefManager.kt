package org.cocos2dx.javascript.utils

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.cocos2dx.javascript.CustomApplication

object CommonNewPrefManager {
    private const val KEY_APP_FIRST_INSTALL = "app_first_install"

    private val prefs get() = CustomApplication.app.getSharedPreferences("common_new_pref", Context.MODE_PRIVATE)

    /**
     * True until setAppFirstInstall(false) is stored; read when collected.
     */
    fun isAppFirstInstall(): Flow<Boolean> = flow {
        emit(prefs.getBoolean(KEY_APP_FIRST_INSTALL, true))
    }

    fun setAppFirstInstall(value: Boolean) {
        prefs.edit().putBoolean(KEY_APP_FIRST_INSTALL, value).apply()
    }
}
