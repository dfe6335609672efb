/*
 * Turns a Throwable into user-facing UI chosen by its type: a toast, a snackbar, a simple alert, a
 * multi-alert dialog or a blocked-user dialog. isUserFacingError tells callers whether a throwable
 * is one of four types that get dedicated handling. Each dialog is reported to the GrowingIO
 * VdsAgent right after it is shown. The static multiAlertShown flag makes only the first
 * multi-alert appear.
 */
package com.lorroro.mobile.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.entity.MutiAlertMsg;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.exception.BlockedUserException;
import com.lorroro.lib.web.exception.HHZAlertException;
import com.lorroro.lib.web.exception.HHZMutiAlertException;
import com.lorroro.lib.web.exception.HHZToastException;
import com.lorroro.lib.web.exception.HhzException;
import com.lorroro.lib.web.exception.HhzNewToastException;
import com.lorroro.m.R;
import com.lorroro.m.router.view.ErrorSnackbarUtils;

public class ExceptionDialogHandler {
    /**
     * The flag is public and static, and it is only set to true here, so after one multi-alert
     * every later one is skipped until other code clears it.
     */
    public static boolean multiAlertShown = false;

    /**
     * HhzNewToastException is not in this check, even though showError gives it a snackbar.
     */
    public static boolean isUserFacingError(Throwable throwable) {
        return throwable instanceof HHZToastException
                || throwable instanceof HHZAlertException
                || throwable instanceof HHZMutiAlertException
                || throwable instanceof BlockedUserException;
    }

    public static void showError(Context context, Throwable throwable) {
        // The instanceof checks run top-down and the first match wins, so if one exception type
        // extends another, reordering these branches changes which UI appears.
        if (throwable instanceof HHZToastException) {
            String errorMsg = throwable.getMessage();
            // An empty message, or this one fixed system-error text, is dropped silently with no
            // toast.
            if (TextUtils.isEmpty(errorMsg) || TextUtils.equals(errorMsg, "系统错误00")) return;
            ToastUtil.showToastText(context, throwable.getMessage());
        } else if (throwable instanceof HhzNewToastException) {
            ErrorSnackbarUtils.INSTANCE.showError(throwable.getMessage());
        } else if (throwable instanceof HHZAlertException) {
            AlertDialog dialog = new AlertDialog.Builder(context, R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage(throwable.getMessage())
                    .setPositiveButton(R.string.i_know, null)
                    .create();
            dialog.show();
            // The dialog is reported to VdsAgent only after show(), so the agent sees a dialog
            // that is already visible.
            VdsAgent.showDialog(dialog);
        } else if (throwable instanceof HHZMutiAlertException) {
            if (!multiAlertShown) {
                // The exception message is expected to be JSON for MutiAlertMsg, and the flag is
                // set only after the dialog has been requested.
                DialogUtil.showMutiAlert(context, GsonFactory.getSingletonGson().fromJson(throwable.getMessage(), MutiAlertMsg.class));
                multiAlertShown = true;
            }
        } else if (throwable instanceof BlockedUserException) {
            AlertDialog mDialog = new AlertDialog.Builder(context, R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage(R.string.alert_blocked_user)
                    .setPositiveButton(R.string.i_know, (dialog, which) -> {
                        // The click is reported to VdsAgent before the dismiss.
                        VdsAgent.lambdaOnDialogClick(dialog, which);
                        dialog.dismiss();
                    })
                    .create();
            mDialog.show();
            VdsAgent.showDialog(mDialog);
        } else if (!(throwable instanceof HhzException)) {
            String errorMsg = throwable.getMessage();
            if (TextUtils.isEmpty(errorMsg) || TextUtils.equals(errorMsg, "系统错误00")) return;
            ToastUtil.showToastText(context, errorMsg);
        }
    }
}
