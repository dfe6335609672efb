/*
 * A Handler that holds its target only through a weak reference, so pending messages do not keep
 * the target alive. Subclasses override the two-argument handleMessage, which runs only while the
 * target has not been collected. Messages that arrive after that are dropped.
 */
package com.lorroro.m.ui.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler<T> extends Handler {
    WeakReference<T> contextWR;

    /**
     * The implicit Handler() super constructor binds to the looper of the thread that creates this
     * object.
     */
    public WeakHandler(T t) {
        contextWR = new WeakReference<>(t);
    }

    /**
     * The default does nothing. This is the hook that subclasses override.
     */
    public void handleMessage(Message msg, T t) {
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // If the target has been garbage collected, get returns null and the message is skipped.
        T t = contextWR.get();
        if (t != null)
            handleMessage(msg, t);
    }

    /**
     * Marked final and only delegates, so subclasses cannot change dispatch and must go through
     * the weak-target check.
     */
    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
    }


}
