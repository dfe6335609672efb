/*
 * Handles the outcome of a permission request for a live fragment. When access is granted, it
 * either asks the user to accept a notice that calls and streams are recorded before starting the
 * mic link, or it only starts the camera preview into videoView. When access is denied, it shows a
 * non-cancelable dialog whose OK button finishes the host activity.
 */
package com.lorroro.m.ui.live

import android.app.AlertDialog
import android.content.DialogInterface
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.R
import com.zyq.easypermission.EasyPermissionResult

class LivePermissionCallback internal constructor(
    private val showDialog: Boolean,
    private val fragment: LiveFragment
) : EasyPermissionResult() {
    override fun onPermissionsAccess(requestCode: Int) {
        super.onPermissionsAccess(requestCode)
        // showDialog picks the mic-link path; otherwise only the preview starts.
        if (showDialog) {
            val dialog = AlertDialog.Builder(
                fragment.requireContext(),
                R.style.HHZAlerDialogStyle
            )
                .setTitle(R.string.prompt)
                .setMessage("配合相关部门监管要求，本APP音视频通话及直播过程全程录制存档，严禁色情、辱骂、暴恐、涉政等违规内容")
                .setPositiveButton("确定") { dialog, which ->
                    VdsAgent.lambdaOnDialogClick(dialog, which)
                    // The link starts only on confirm; cancel just closes the dialog.
                    fragment.startLinkMic()
                    dialog.dismiss()
                }.setNegativeButton("取消") { dialog, which ->
                    VdsAgent.lambdaOnDialogClick(dialog, which)
                    dialog.dismiss()
                }.create()
            dialog.show()
            VdsAgent.showDialog(dialog)
        } else {
            // Nothing happens when mLiveRoom is null.
            fragment.mLiveRoom?.startPreview(true, fragment.videoView)
        }
    }

    override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
        super.onPermissionsDismiss(requestCode, permissions)
        val builder = AlertDialog.Builder(fragment.context, R.style.HHZAlerDialogStyle)
            .setMessage("需要录音和摄像头权限，请到【设置】【应用】打开")
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dlg: DialogInterface?, which: Int ->
                VdsAgent.lambdaOnDialogClick(dlg, which)
                fragment.activity?.finish()
            }
        // builder.show() creates and shows the dialog, and the tracker is given both.
        VdsAgent.showAlertDialogBuilder(builder, builder.show())
    }

}
