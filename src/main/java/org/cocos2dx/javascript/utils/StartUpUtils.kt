/*
 * Reports a startup event once per app launch. Later launches report it right away. On the first
 * launch the stored flag is cleared first, then a two-second timer races the OpenInstall install
 * callback, and whichever finishes first sends the report. The callback also passes the from_uid
 * in its JSON payload on to AdStatistic. The shared isShouldStartUp flag stops the callback from
 * reporting once the timer has fired.
 */
package org.cocos2dx.javascript.utils

import com.google.gson.Gson

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull

import cn.eclicks.adstatistic.AdStatistic
import cn.eclicks.adstatistic.event.AdEventReporter
import cn.eclicks.adstatistic.model.AdEventType

import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.model.AppData

import org.cocos2dx.javascript.model.OpenInstallModel

object StartUpUtils {
    private val gson = Gson()
    private var isShouldStartUp = true

    fun startUp() {
        GlobalScope.launch {
            val deferred = async {
                // If reading the flag fails or gives no value, the launch counts as a first
                // install.
                CommonNewPrefManager.isAppFirstInstall()
                    .catch { emit(true) }
                    .firstOrNull() ?: true
            }
            if (!deferred.await()) {
                AdEventReporter.instance.report(AdEventType.Startup)
                return@launch
            }
            // The flag is cleared before the race, so later launches take the direct report path
            // above.
            CommonNewPrefManager.setAppFirstInstall(false)

            // Reports startup on its own if OpenInstall has not answered within 2 seconds
            val job = launch(Dispatchers.Main) {
                delay(2000L)
                isShouldStartUp = false
                AdEventReporter.instance.report(AdEventType.Startup)
            }
            launch(Dispatchers.Main) {
                OpenInstall.getInstall(object : AppInstallAdapter() {
                    override fun onInstall(appData: AppData) {
                        if (!isShouldStartUp){
                            return
                        }
                        // Cancelling the pending timer keeps the startup report from being sent
                        // twice.
                        if (!job.isCompleted) {
                            job.cancel()
                        }
                        // A null or blank payload skips JSON parsing, and the startup is still
                        // reported.
                        if (appData.data.isNullOrBlank().not()) {
                            val data = gson.fromJson(appData.data, OpenInstallModel::class.java)
                            data.from_uid.let { AdStatistic.instance.setFromUid(it) }
                        }
                        AdEventReporter.instance.report(AdEventType.Startup)
                    }
                })
            }
        }
    }
}
