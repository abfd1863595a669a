package com.dratetia.support.ad.view

import android.content.Context

/**
 * Where an ad event happened: the context a show or click is reported from.
 */
class AdEventInfo(val context: Context)
