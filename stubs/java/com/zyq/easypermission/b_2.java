/*
 * Stand-in for EasyPermission (com.zyq:easypermission, published on JitPack only; no registry that this build
 * reaches serves it) under the name that code taken from a release build
 * calls: b_2.a() = EasyPermission.build().
 */
package com.zyq.easypermission;

public class b_2 extends EasyPermission {
    public static b_2 a() {
        return new b_2();
    }
}
