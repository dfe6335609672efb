/*
 * Dialog that holds its cancel, dismiss and show listeners only through WeakReferences. Each
 * setter override passes the listener to DialogListenerWrappers, which returns the matching
 * Weak*Listener. When a callback fires, that wrapper forwards it if the listener is still
 * reachable and drops it otherwise. Since nothing here holds the listener strongly, the caller
 * must keep its own reference for as long as it wants callbacks. A null listener is wrapped as
 * well, so these setters always hand the dialog a non-null wrapper.
 */
package com.lorroro.m.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * 监听器以弱引用持有的 Dialog
 */
public class WeakListenerDialog extends Dialog {
    public WeakListenerDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setOnCancelListener(@Nullable OnCancelListener listener) {
        super.setOnCancelListener(DialogListenerWrappers.wrapCancelListener(listener));
    }

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        super.setOnDismissListener(DialogListenerWrappers.wrapDismissListener(listener));
    }

    @Override
    public void setOnShowListener(@Nullable OnShowListener listener) {
        super.setOnShowListener(DialogListenerWrappers.wrapShowListener(listener));
    }

    public static class WeakDismissListener implements DialogInterface.OnDismissListener {
        /**
         * Weak so the dialog does not keep the listener, or anything it captures, reachable.
         */
        private WeakReference<DialogInterface.OnDismissListener> listenerRef;

        public WeakDismissListener(DialogInterface.OnDismissListener listener) {
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // get() returns null once the listener has been collected or if it was null to begin
            // with, and the dismiss is then ignored.
            OnDismissListener onDismissListener = listenerRef.get();
            if (onDismissListener != null) {
                // 注意是原始的dialog，这是这个类想提供的功能，方便外面做关闭等操作
                onDismissListener.onDismiss(dialog);
            }
        }
    }

    /**
     * Static factories used by the three setter overrides. They are public, so code outside a
     * WeakListenerDialog can wrap listeners the same way.
     */
    public static class DialogListenerWrappers {

        public static WeakCancelListener wrapCancelListener(DialogInterface.OnCancelListener listener) {
            return new WeakCancelListener(listener);
        }

        public static WeakDismissListener wrapDismissListener(DialogInterface.OnDismissListener listener) {
            return new WeakDismissListener(listener);
        }

        public static WeakShowListener wrapShowListener(DialogInterface.OnShowListener listener) {
            return new WeakShowListener(listener);
        }
    }

    public static class WeakCancelListener implements DialogInterface.OnCancelListener {
        private WeakReference<DialogInterface.OnCancelListener> listenerRef;

        public WeakCancelListener(DialogInterface.OnCancelListener listener) {
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // If the listener has been collected, the cancel event is dropped and nothing else
            // reacts to it.
            OnCancelListener onCancelListener = listenerRef.get();
            if (onCancelListener != null) {
                // 注意是原始的dialog，这是这个类想提供的功能，方便外面做关闭等操作
                onCancelListener.onCancel(dialog);
            }
        }
    }

    public static class WeakShowListener implements OnShowListener {
        private WeakReference<DialogInterface.OnShowListener> listenerRef;

        public WeakShowListener(DialogInterface.OnShowListener listener) {
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void onShow(DialogInterface dialog) {
            OnShowListener onShowListener = listenerRef.get();
            if (onShowListener != null) {
                // Passes the dialog the platform supplied unchanged, as the cancel and dismiss
                // wrappers do.
                onShowListener.onShow(dialog);
            }
        }
    }

    public WeakListenerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected WeakListenerDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
