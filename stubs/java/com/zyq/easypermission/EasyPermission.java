/*
 * Stand-in for EasyPermission (com.zyq:easypermission, published on JitPack only; no registry that this build
 * reaches serves it): asks the top activity for runtime permissions and reports the
 * outcome to an EasyPermissionResult; permissions already granted are reported at once. The answer comes back
 * through the activity's onRequestPermissionsResult, which hands it to d_2 (EasyPermissionHelper).
 * Names: build()/a(), mAlertInfo()/m(), mPerms()/o(), mRequestCode()/p(), mResult()/q(), requestPermission()/w();
 * the one-letter ones are those that code taken from a release build calls.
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

    public static EasyPermission a() {
        return build();
    }

    public EasyPermission mAlertInfo(PermissionAlertInfo alertInfo) {
        this.alertInfo = alertInfo;
        return this;
    }

    public EasyPermission m(PermissionAlertInfo alertInfo) {
        return mAlertInfo(alertInfo);
    }

    public EasyPermission mPerms(String... perms) {
        this.perms = perms;
        return this;
    }

    public EasyPermission o(String... perms) {
        return mPerms(perms);
    }

    public EasyPermission mRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public EasyPermission p(int requestCode) {
        return mRequestCode(requestCode);
    }

    public EasyPermission mResult(EasyPermissionResult result) {
        this.result = result;
        return this;
    }

    public EasyPermission q(EasyPermissionResult result) {
        return mResult(result);
    }

    public void requestPermission() {
        Context context = d_2.f().context();
        List<String> denied = new ArrayList<>();
        for (String perm : perms) {
            if (context == null || ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                denied.add(perm);
            }
        }
        if (denied.isEmpty()) {
            if (result != null) {
                result.e(requestCode);
            }
            return;
        }
        Activity activity = d_2.f().topActivity();
        if (activity == null) {
            if (result != null) {
                result.f(requestCode, denied);
            }
            return;
        }
        d_2.f().pending(requestCode, result);
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
    }

    public void w() {
        requestPermission();
    }
}
