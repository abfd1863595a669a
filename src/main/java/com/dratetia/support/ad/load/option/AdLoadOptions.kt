package com.dratetia.support.ad.load.option

/**
 * The options of an ad group load; the defaults are the only ones used.
 */
object AdLoadOptions
