package com.wellenex.skin.data.sp

object SpKeys {
    object TopPopup {
        const val LAST_SHOW_TIME = "top_popup_last_show_time"
    }
}
