/*
 * Stand-in for LeanCloud's AVInstallation (cn.leancloud; no registry that this build reaches serves it): this
 * app install as LeanCloud push knows it. No install is registered here, so it has no object id.
 */
package com.avos.avoscloud;

public class AVInstallation {
    private static final AVInstallation CURRENT = new AVInstallation();

    public static AVInstallation getCurrentInstallation() {
        return CURRENT;
    }

    public String getObjectId() {
        return null;
    }
}
