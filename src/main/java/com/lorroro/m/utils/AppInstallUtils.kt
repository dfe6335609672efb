package com.lorroro.m.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * Whether an app is installed, asked of the package manager by its package name.
 */
object AppInstallUtils {

    @JvmStatic
    fun isInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
