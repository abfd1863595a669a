/*
 * Provides the system AudioManager as a no-argument function, fetching it anew from the Context on
 * every call.
 */
package com.dratetia.support.ad.view

import android.content.Context
import android.media.AudioManager

internal class AudioManagerInitializer(private val context: Context) : () -> AudioManager {
    override fun invoke(): AudioManager {
        // The cast throws if the service lookup returns null.
        return context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
}
