/*
 * Shows server error exceptions to the user in the form each type needs: a toast, a one-button
 * alert, a multi-alert built from JSON, or a fixed blocked-user alert. isShowError lets callers
 * check first whether a throwable is one of these four types.
 */
package com.lorroro.m.utils;

import com.lorroro.lib.web.exception.BlockedUserException;
import com.lorroro.lib.web.exception.HHZAlertException;
import com.lorroro.lib.web.exception.HHZMutiAlertException;
import com.lorroro.lib.web.exception.HHZToastException;
import com.lorroro.mobile.utils.DialogUtil;
import android.content.Context;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.lorroro.m.R;
import com.entity.MutiAlertMsg;
import com.lorroro.m.net.retrofit.HttpInit;

public class ShowErrorMsgUtils {

    /**
     * Set once a multi-alert is shown. While it is true, later multi-alert exceptions are dropped,
     * so this path opens only one at a time.
     */
    public static boolean mutiAlertIsShow = false;

    public static void showError(Context context, Throwable throwable) {

        if (throwable instanceof HHZToastException) {
            ToastUtil.show(context, throwable.getMessage());
        } else if (throwable instanceof HHZAlertException) {
            AlertDialog dialog = new AlertDialog.Builder(context, R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage(throwable.getMessage())
                    .setPositiveButton(R.string.i_know, null)
                    .create();
            dialog.show();
        } else if (throwable instanceof HHZMutiAlertException) {
            if (!mutiAlertIsShow) {
                Gson gson = new Gson();
                // The exception message carries the MutiAlertMsg as JSON.
                MutiAlertMsg msg = gson.fromJson(throwable.getMessage(), MutiAlertMsg.class);
                DialogUtil.showMutiAlert(context, msg);
                mutiAlertIsShow = true;
            }
        } else if(throwable instanceof BlockedUserException) {
            AlertDialog dialog = new AlertDialog.Builder(context, R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage(R.string.alert_blocked_user)
                    .setPositiveButton(R.string.i_know, (dialog2, whitch) -> dialog2.dismiss())
                    .create();
            dialog.show();
        } else if (!(throwable instanceof HttpInit.ApiException)) {
            // Any other HttpInit.ApiException subtype is ignored silently. Non-Hhz throwables show their
            // message as a toast.
            ToastUtil.show(context, throwable.getMessage());
        }
    }

    /**
     * True only for the four types that get their own toast or dialog in showError; a plain
     * throwable that showError toasts still returns false.
     */
    public static boolean isShowError(Throwable throwable) {
        return throwable instanceof HHZToastException ||
                throwable instanceof HHZAlertException||
                throwable instanceof HHZMutiAlertException ||
                throwable instanceof BlockedUserException;
    }

}
