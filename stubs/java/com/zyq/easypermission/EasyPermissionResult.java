/*
 * Stand-in for EasyPermission's EasyPermissionResult (com.zyq:easypermission, published on JitPack only; no registry
 * that this build reaches serves it): the outcome of a request. The one-letter
 * names are those that code taken from a release build calls: e(requestCode) = all granted,
 * f(requestCode, denied) = some denied.
 */
package com.zyq.easypermission;

import java.util.List;

public abstract class EasyPermissionResult {
    public void e(int requestCode) {
    }

    public void f(int requestCode, List<String> deniedPermissions) {
    }
}
