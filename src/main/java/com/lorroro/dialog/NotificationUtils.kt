/*
 * Checks whether this app may post notifications. On Android O and later it first rejects an
 * app-wide importance of none. It then calls AppOpsManager.checkOpNoThrow by reflection with the
 * OP_POST_NOTIFICATION op code, the app's uid and its package name. Only MODE_ALLOWED counts as
 * enabled, and any reflection failure gives false.
 */
package com.lorroro.dialog

import android.annotation.TargetApi
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * 判断通知栏权限开关是否开启
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
fun areNotificationsEnabled(context: Context): Boolean {
    // The importance check only exists on O and later, so older versions go straight to the
    // app-ops check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        if ((context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).importance == NotificationManager.IMPORTANCE_NONE) {
            return false
        }
    }
    val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
    val appInfo = context.applicationInfo
    val pkg = context.applicationContext.packageName
    val uid = appInfo.uid
    try {
        val appOpsClass = Class.forName(AppOpsManager::class.java.name)
        val checkOpNoThrowMethod = appOpsClass.getMethod(
            CHECK_OP_NO_THROW_NAME, Integer.TYPE, Integer.TYPE, String::class.java
        )
        val opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION_NAME)
        // OP_POST_NOTIFICATION is a static field, so Field.get ignores the object passed to it and
        // returns the op code.
        val value = opPostNotificationValue.get(Int::class.java) as Int
        return checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) as Int == AppOpsManager.MODE_ALLOWED
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Reached only when reflection threw, for example when the method or field is absent, so
    // failure reads as disabled.
    return false
}

const val CHECK_OP_NO_THROW_NAME: String = "checkOpNoThrow"
const val OP_POST_NOTIFICATION_NAME: String = "OP_POST_NOTIFICATION"
