/*
 * Routes a launcher shortcut by the "target" string extra. "publish" records an analytics event,
 * stores a flag and hands off to SplashActivity with a custom action. "scan" records an event,
 * then stops if either the login redirect or the bind-phone check returns true. Otherwise it asks
 * for camera permission through EasyPermission and opens the scanner when access is granted. A
 * missing or unknown target is only logged.
 */
package com.lorroro.m.ui.logo

import android.Manifest
import android.content.Intent
import android.os.Bundle
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.LogUtils
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityWithFragmentBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.publish.publishBlankArticle.qrCode.ScanZebarActivity
import com.lorroro.mobile.utils.DialogUtil
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.bean.PermissionAlertInfo

class ShortcutActivity : BaseLifyCycleActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so the layout is
     * built once per activity instance.
     */
    private val viewBinding by lazy { ActivityWithFragmentBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(viewBinding.root)
        intent?.let {
            when {
                // Checking hasExtra first keeps an absent target (logged as "no target") apart
                // from a present but unmatched value, which is logged with that value.
                it.hasExtra("target") -> {
                    when (it.getStringExtra("target")) {
                        "publish" -> {
                            ApiProxyFactory.getProxy(GioApi::class.java).trackSimpleEvent("shortcut_publish")
                            // The value 1 is written before SplashActivity is started.
                            SpUtils.putInt(this, "short_cut_publish", 1)
                            startActivity(Intent(this, SplashActivity::class.java).apply {
                                // The custom action is the only marker passed to SplashActivity;
                                // no extras are added to this Intent.
                                action = "com.lorroro.m.publish"
                            })
                            finish()
                        }
                        "scan" -> {
                            ApiProxyFactory.getProxy(GioApi::class.java).trackSimpleEvent("shortcut_scan")
                            // When either check returns true, return@let ends handling here. No
                            // permission is requested and this branch does not call finish.
                            if (RouteNavigator.redirectIfNotLoggedIn() || DialogUtil.checkBindPhoneRequired(this)) return@let

                            //扫一扫
                            EasyPermission.build()
                                .mAlertInfo(PermissionAlertInfo("权限使用说明", "当您使用APP时，会在发布内容、扫一扫、私信会话拍摄、意见反馈拍摄时访问相机（摄像头）权限。不授权上述权限，不影响APP其他功能使用。"))
                                .mPerms(Manifest.permission.CAMERA)
                                .mResult(object : EasyPermissionResult() {
                                    override fun onPermissionsAccess(requestCode: Int) {
                                        super.onPermissionsAccess(requestCode)
                                        try {
                                            // If launching throws, the exception is only printed
                                            // and finish is skipped, so this activity stays open.
                                            ScanZebarActivity.LaunchActivity(this@ShortcutActivity)
                                            finish()
                                        } catch (ignore: Exception) {
                                            ignore.printStackTrace()
                                        }
                                    }

                                    // When camera access is not granted, a toast is shown and the
                                    // activity closes without opening the scanner.
                                    override fun onPermissionsDismiss(requestCode: Int, perms: List<String>) {
                                        super.onPermissionsDismiss(requestCode, perms)
                                        ToastUtil.showToastText(this@ShortcutActivity, "请开启相机权限")
                                        finish()
                                    }

                                }).requestPermission()
                        }
                        else -> LogUtils.error("ShortcutActivity", it.getStringExtra("target"))
                    }
                }
                else -> LogUtils.error("ShortcutActivity", "no target")
            }
        }
    }

}
