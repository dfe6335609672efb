/*
 * Manages the launcher's dynamic shortcuts on API 26 and later. One function removes them all; the
 * other installs a scan shortcut that opens ShortcutActivity with the extra "target" set to
 * "scan". The JvmName lets Java call these functions as static members of ShortcutHelper.
 */
@file:JvmName("ShortcutHelper")

package com.lorroro.mobile.utils

import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build

import androidx.annotation.RequiresApi

import com.lorroro.m.R
import com.lorroro.m.ui.logo.ShortcutActivity

@RequiresApi(Build.VERSION_CODES.O)
fun clearDynamicShortcuts(activity: Activity?) {
    // A null activity leaves nothing to clear, so the call does nothing.
    val shortcutManager = activity?.getSystemService(ShortcutManager::class.java)
    shortcutManager?.removeAllDynamicShortcuts()
}

@RequiresApi(Build.VERSION_CODES.O)
fun createShortcuts(context: Activity) {
    val shortcutManager: ShortcutManager = context.getSystemService(ShortcutManager::class.java)
    //扫一扫
    val scanIntent = Intent(context, ShortcutActivity::class.java).apply {
        action = "com.lorroro.m.scan"
        putExtra("target", "scan")
    }
    //发布
    val publishIntent = Intent(context, ShortcutActivity::class.java).apply {
        action = "com.lorroro.m.publish"
        putExtra("target", "publish")
    }

    //扫一扫
    val shortcutScan = ShortcutInfo.Builder(context, "id_scan")
            .setShortLabel("扫一扫")
            .setLongLabel("扫一扫")
            .setIcon(Icon.createWithResource(context, R.mipmap.ic_shortcut_scan))
            .setIntent(scanIntent)
            .build()

    // setDynamicShortcuts replaces every existing dynamic shortcut, so afterwards only "id_scan"
    // remains.
    shortcutManager.setDynamicShortcuts(listOf(shortcutScan))

}
