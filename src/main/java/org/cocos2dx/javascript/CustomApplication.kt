package org.cocos2dx.javascript

import android.app.Application
import com.dratetia.support.ad.sdk.AdConfig
import com.dratetia.support.clutils.utils.DebugUtils
import org.cocos2dx.javascript.utils.StartUpUtils
import org.cocos2dx.javascript.utils.TDUpateHelper

class CustomApplication : Application() {

    companion object {
        lateinit var app: CustomApplication
            private set

        /**
         * A debuggable build runs against the test environments.
         */
        fun isTest(): Boolean = DebugUtils.isDebug()
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        DebugUtils.init(this)
        AdConfig.getInstance().setApplication(this)
        TDUpateHelper.INSTANCE.startTDTask(this)
        StartUpUtils.startUp()
    }
}
