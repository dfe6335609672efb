/*
 * Stand-in for EasyPermission's PermissionAlertInfo (com.zyq:easypermission, published on JitPack only; no registry
 * that this build reaches serves it): the title and message that explain
 * why a permission is asked for.
 */
package com.zyq.easypermission.bean;

public class PermissionAlertInfo {
    private final String title;
    private final String message;

    public PermissionAlertInfo(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
