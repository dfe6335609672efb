/*
 * Stand-in for EasyPermission (com.zyq:easypermission, published on JitPack only; no registry that this build
 * reaches serves it): asks the top activity for runtime permissions and reports the
 * outcome to an EasyPermissionResult; permissions already granted are reported at once. The answer comes back
 * through the activity's onRequestPermissionsResult, which hands it to EasyPermissionHelper.
 */
package com.zyq.easypermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.util.ArrayList;
import java.util.List;

public class EasyPermission {
    private static final int DEFAULT_REQUEST_CODE = 10086;

    private PermissionAlertInfo alertInfo;
    private String[] perms = new String[0];
    private int requestCode = DEFAULT_REQUEST_CODE;
    private EasyPermissionResult result;

    public static EasyPermission build() {
        return new EasyPermission();
    }

    public EasyPermission mAlertInfo(PermissionAlertInfo alertInfo) {
        this.alertInfo = alertInfo;
        return this;
    }

    public EasyPermission mPerms(String... perms) {
        this.perms = perms;
        return this;
    }

    public EasyPermission mRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public EasyPermission mResult(EasyPermissionResult result) {
        this.result = result;
        return this;
    }

    public void requestPermission() {
        Context context = EasyPermissionHelper.getInstance().context();
        List<String> denied = new ArrayList<>();
        for (String perm : perms) {
            if (context == null || ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                denied.add(perm);
            }
        }
        if (denied.isEmpty()) {
            if (result != null) {
                result.onPermissionsAccess(requestCode);
            }
            return;
        }
        Activity activity = EasyPermissionHelper.getInstance().topActivity();
        if (activity == null) {
            if (result != null) {
                result.onPermissionsDismiss(requestCode, denied);
            }
            return;
        }
        EasyPermissionHelper.getInstance().pending(requestCode, result);
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
    }
}
