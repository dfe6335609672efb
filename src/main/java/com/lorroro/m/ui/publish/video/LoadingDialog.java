/*
 * A process-wide loading dialog held in one static slot, so that at most one instance is tracked
 * at a time. Callers show it through showLoading or showLoadingWithMessage, which funnel into
 * showLoadingInternal, and later close it with dismissLoading or dismissLoadingFor. The show and
 * dismiss methods that touch the slot are synchronized on the class.
 */
package com.lorroro.m.ui.publish.video;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.lang.ref.WeakReference;

public class LoadingDialog extends ProgressDialog implements DialogInterface.OnCancelListener{
    private WeakReference<Context> contextRef;
    /**
     * Holds the dialog most recently created by showLoadingInternal; dismissLoading resets it to
     * null.
     */
    private static volatile LoadingDialog instance;

    public static synchronized void showLoading(Context context) {
        showLoadingWithMessage(context, "loading...");
    }

    public static synchronized void showLoadingWithMessage(Context context, CharSequence message) {
        showLoadingInternal(context, message, true);
    }

    /**
     * Builds a fresh dialog on every call instead of reusing the old one, and shows it only when
     * the context is an Activity that is not finishing. An IllegalArgumentException thrown by
     * dismiss or show is caught and printed.
     */
    public static synchronized void showLoadingInternal(Context context, CharSequence message, boolean cancelAnale) {
        try {
            // A dialog already showing is replaced. It is always dismissed first.
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }

            instance = new LoadingDialog(context);
            instance.setMessage(message);
            instance.setCancelable(cancelAnale);
            // The context is cast to Activity here, so a non-Activity context throws
            // ClassCastException, which the catch below does not handle.
            if (null != instance
                    && !instance.isShowing()
                    && null != context
                    && !((Activity) context).isFinishing()) {
                instance.show();

            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static synchronized void dismissLoading() {
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
            // Cleared even when the dialog was not showing, so the next dismissLoading call does
            // nothing.
            instance = null;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭某个页面上的加载框
     */
    public static void dismissLoadingFor(Activity activity){
        // For a null or finishing activity it returns without touching the shared dialog.
        if (null == activity || activity.isFinishing()){
            return;
        }
        dismissLoading();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Context context = contextRef.get();
    }

    public LoadingDialog(Context context) {
        this(context, -1);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        // A weak reference, so the dialog does not keep the context reachable on its own.
        contextRef = new WeakReference<>(context);
        this.setOnCancelListener(this);
    }


}
