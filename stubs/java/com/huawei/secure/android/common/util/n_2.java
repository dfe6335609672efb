/*
 * Stand-in for a thread utility of Huawei's secure SDK (com.huawei.secure.android.common; no registry that this
 * build reaches serves it) under the name that code taken from a release build calls: a(task) = run task on the
 * main thread.
 */
package com.huawei.secure.android.common.util;

import android.os.Handler;
import android.os.Looper;

public final class n_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private n_2() {
    }

    public static void a(Runnable task) {
        MAIN.post(task);
    }
}
