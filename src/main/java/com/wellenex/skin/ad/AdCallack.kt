package com.wellenex.skin.ad

import cn.eclicks.adstatistic.event.AdEventReporter
import cn.eclicks.adstatistic.model.AdEventType

object AdCallack {
    /**
     * Reports that the top popup was shown.
     */
    fun onClTktShow() {
        AdEventReporter.instance.report(AdEventType.TopPopupShow)
    }
}
