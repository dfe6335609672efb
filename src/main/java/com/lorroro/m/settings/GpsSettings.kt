package com.lorroro.m.settings

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * Opens the system's location settings, where the user turns GPS on.
 */
object GpsSettings {
    @JvmStatic
    fun open(context: Context) {
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
