/*
 * Stand-in for EasyPermission's PermissionAlertInfo (com.zyq:easypermission, published on JitPack only; no registry
 * that this build reaches serves it) under the name that code taken
 * from a release build calls.
 */
package com.zyq.easypermission.bean;

public class a_2 extends PermissionAlertInfo {
    public a_2(String title, String message) {
        super(title, message);
    }
}
