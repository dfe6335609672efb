/*
 * Stand-in for EasyPermission's EasyPermissionResult (com.zyq:easypermission, published on JitPack only; no registry
 * that this build reaches serves it): the outcome of a request: onPermissionsAccess(requestCode) = all granted,
 * onPermissionsDismiss(requestCode, denied) = some denied.
 */
package com.zyq.easypermission;

import java.util.List;

public abstract class EasyPermissionResult {
    public void onPermissionsAccess(int requestCode) {
    }

    public void onPermissionsDismiss(int requestCode, List<String> deniedPermissions) {
    }
}
