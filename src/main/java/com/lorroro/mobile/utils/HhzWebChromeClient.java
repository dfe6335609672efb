/*
 * Handles JavaScript alert and confirm calls from a WebView with app-styled AlertDialogs and
 * mirrors page-load progress onto an optional ProgressBar. Clicks, dialog shows and progress are
 * also reported to VdsAgent. Prompts fall through to the default WebChromeClient handling.
 */
package com.lorroro.mobile.utils;

import android.content.DialogInterface;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.m.R;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class HhzWebChromeClient extends WebChromeClient {

    /**
     * Null when built with the no-argument constructor; in that case progress updates only reach
     * the superclass and VdsAgent.
     */
    ProgressBar progressBar;

    public HhzWebChromeClient() {
    }

    public HhzWebChromeClient(ProgressBar pb) {
        progressBar = pb;
    }

    @Override
    public boolean onJsAlert(WebView webView, String url,
                             String message, final JsResult result) {
        // Returning true tells the WebView that the app shows the dialog itself, so the page waits
        // until result.confirm() is called. setCancelable(false) means back presses or outside
        // taps cannot close the dialog and leave the result unanswered.
        AlertDialog alertDialog = new AlertDialog.Builder(webView.getContext(), R.style.HHZWebAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage(message)
                .setPositiveButton(R.string.i_know, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface arg0, int arg1) {
                        VdsAgent.onClick(this, arg0, arg1);
                        result.confirm();
                    }
                }).setCancelable(false)
                .create();
        alertDialog.show();
        VdsAgent.showDialog(alertDialog);
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message,
                               final JsResult result) {
        // Same pattern as onJsAlert with two buttons: confirm maps to result.confirm() and cancel
        // to result.cancel(), so the page's confirm() gets true or false. The dialog cannot be
        // dismissed any other way.
        AlertDialog alertDialog = new AlertDialog.Builder(view.getContext(), R.style.HHZWebAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage(message)
                .setPositiveButton(R.string.main_confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                VdsAgent.onClick(this, dialog, which);
                                result.confirm();
                            }
                        })
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                VdsAgent.onClick(this, dialog, which);
                                result.cancel();
                            }
                        }).setCancelable(false)
                .create();
        alertDialog.show();
        VdsAgent.showDialog(alertDialog);
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // The VdsAgent start and end calls bracket the superclass call and the ProgressBar update.
        VdsAgent.onProgressChangedStart(view, progress);
        super.onProgressChanged(view, progress);
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        VdsAgent.onProgressChangedEnd(view, progress);
    }
}
