/*
 * Asks PackageManager for this app's own versionName; a null name or any exception yields an empty
 * string.
 */
package com.lorroro.alibc

import android.content.Context

/**
 * 上报给百川的应用版本号：取应用的versionName，取不到时为空串
 */
object IsvVersionHelper {

    fun getIsvVersion(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
