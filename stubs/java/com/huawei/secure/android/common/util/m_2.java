/*
 * Stand-in for a thread utility of Huawei's secure SDK (com.huawei.secure.android.common; no registry that this
 * build reaches serves it) under the name that code taken from a release build calls: a() = is this the main thread.
 */
package com.huawei.secure.android.common.util;

import android.os.Looper;

public final class m_2 {
    private m_2() {
    }

    public static boolean a() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
