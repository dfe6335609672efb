/*
 * Requests the camera permission for a fragment through EasyPermission with a rationale dialog,
 * opening ScanZebarActivity when it is granted and showing a toast asking the user to enable the
 * camera permission when it is refused. It also keeps the tab selection the fragment reports in
 * tabSelected.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.fragment.app.Fragment
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.ui.publish.publishBlankArticle.qrCode.ScanZebarActivity
import com.lorroro.mobile.utils.DialogUtil
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult

open class Tab5ViewModel(application: Application) : BaseAndroidViewModel(application) {
    var cameraPermissionPending = true

    /**
     * Whether the "me" tab is the home screen's current tab, as its fragment reports it.
     */
    private var tabSelected = false

    fun setTabSelected(selected: Boolean) {
        tabSelected = selected
    }

    fun requestCameraPermission(fragment: Fragment) {
        // When this check returns true, no permission request is made.
        if (DialogUtil.checkBindPhoneRequired(fragment.requireContext())) return

        // Title and body of the rationale that EasyPermission shows before asking.
        val permissionDescription = com.zyq.easypermission.bean.PermissionAlertInfo(
            "权限使用说明",
            "当您使用APP时，会在发布内容、扫一扫、私信会话拍摄、意见反馈拍摄时访问相机（摄像头）权限。不授权上述权限，不影响APP其他功能使用。"
        )
        val permission = android.Manifest.permission.CAMERA
        val callback = CameraPermissionCallback(fragment)
        EasyPermission.build()
            .mAlertInfo(permissionDescription)
            .mPerms(permission)
            .mResult(callback)
            .requestPermission()
    }

    class CameraPermissionCallback(private val fragment: Fragment) : EasyPermissionResult() {
        override fun onPermissionsAccess(code: Int) {
            super.onPermissionsAccess(code)

            try {
                // requireContext throws if the fragment is detached by the time the grant arrives;
                // the catch keeps that from crashing.
                ScanZebarActivity.LaunchActivity(fragment.requireContext())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onPermissionsDismiss(code: Int, permissions: MutableList<String>) {
            super.onPermissionsDismiss(code, permissions)
            // Unlike the grant path, a detached fragment just skips the toast.
            val context = fragment.context ?: return
            ToastUtil.showToastText(context, "请开启相机权限")
        }
    }
}
