/*
 * Decides whether a denial of runtime permissions should bring up an in-app user guide, and adds
 * or removes that guide on the currently resumed BaseLifyCycleActivity. A first-request flag for
 * each permission is kept in SpUtils under the permission name. The xiaomi variants also require
 * the device channel to be "xiaomi".
 */
package com.lorroro.mobile.utils

import android.app.Activity

import androidx.core.app.ActivityCompat

import com.lorroro.base.utils.SpUtils
import com.lorroro.device.DeviceInfo2
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLifyCycleActivity

object PermissionUtils {

    /**
     * Returns true the first time a permission is seen without a rationale; the stored flag
     * defaults to true and is then cleared. After that it returns true only while the system would
     * show a rationale, so a later call with no rationale returns false.
     */
    private fun handlePermissionDenied(activity: Activity, permission: String): Boolean {
        val permissionStatus = SpUtils.getBoolean(activity, permission, true)
        //首次请求权限时 如果可以弹窗 弹窗
        return if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            && permissionStatus
        ) {
            SpUtils.putBoolean(activity, permission, false)
            true
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            //除首次请求权限外 如果可以弹窗 弹窗
            true
        } else {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            false
        }
    }

    /**
     * Stops at the first permission that returns true, so later permissions are not checked and
     * their stored flags are not cleared.
     */
    private fun anyPermissionDenied(permissions: Array<String>, activity: Activity): Boolean {
        permissions.forEach {
            if (handlePermissionDenied(activity, it)) {
                return true
            }
        }
        return false
    }

    /**
     * The guide goes to the resumed activity taken from JApplication, which may differ from the
     * activity argument used for the channel and permission checks.
     */
    fun showXiaomiGuide(permissions: Array<String>, activity: Activity, requestCode: Int) {
        if (DeviceInfo2.getChannel(activity) == "xiaomi" &&
            anyPermissionDenied(permissions, activity) &&
            JApplication.getInstance().resumedActivity is BaseLifyCycleActivity
        ) {
            val curActivity = JApplication.getInstance().resumedActivity
            (curActivity as BaseLifyCycleActivity).addUserGuideFragment(
                requestCode,
                0,
                0
            )
        }
    }

    fun showUserGuide(permissions: Array<String>, activity: Activity, requestCode: Int){
        if (anyPermissionDenied(permissions, activity) &&
            JApplication.getInstance().resumedActivity is BaseLifyCycleActivity
        ) {
            val curActivity = JApplication.getInstance().resumedActivity
            (curActivity as BaseLifyCycleActivity).addUserGuideFragment(
                requestCode,
                0,
                0
            )
        }
    }

    /**
     * Closes the guide only on the xiaomi channel. closeUserGuide does the same without the
     * channel check.
     */
    fun closeXiaomiGuide() {
        if (DeviceInfo2.getChannel(JApplication.getInstance().context) == "xiaomi" &&
            JApplication.getInstance().resumedActivity is BaseLifyCycleActivity
        ) {
            val curActivity = JApplication.getInstance().resumedActivity
            (curActivity as BaseLifyCycleActivity).closeUserGuideFragment()
        }
    }

    fun closeUserGuide() {
        if (JApplication.getInstance().resumedActivity is BaseLifyCycleActivity) {
            val curActivity = JApplication.getInstance().resumedActivity
            (curActivity as BaseLifyCycleActivity).closeUserGuideFragment()
        }
    }

}
