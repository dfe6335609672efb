/*
 * Base chrome client that mirrors page-load progress into an optional ProgressBar and shows
 * JavaScript alert() and confirm() as app-styled, non-cancelable AlertDialogs. Each button
 * resolves the page's JsResult. Returning true tells the WebView this client shows the dialog, so
 * the script waits until a button is tapped. Every button click is reported to VdsAgent and then,
 * in a finally block, to the click aspect, using static join points built once in the static
 * initializer. prompt() keeps the default WebChromeClient handling.
 */
package com.lorroro.m.base.webview;

import android.content.Context;
import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.m.R;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class HhzWebChromeClient extends WebChromeClient {

    /**
     * One join point per anonymous button listener. The $1, $2 and $3 class names in their
     * signatures follow the order in which those anonymous classes appear in this class.
     */
    private static JoinPoint.StaticPart alertConfirmClickJoinPoint;
    private static JoinPoint.StaticPart confirmClickJoinPoint;
    private static JoinPoint.StaticPart cancelClickJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Each entry describes a public onClick(DialogInterface, int) returning void, with parameter
     * names dialog and which.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("HhzWebChromeClient.java", HhzWebChromeClient.class);
        alertConfirmClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.base.webview.HhzWebChromeClient$1", "android.content.DialogInterface:int", "dialog:which", "", "void"), 0);
        confirmClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.base.webview.HhzWebChromeClient$2", "android.content.DialogInterface:int", "dialog:which", "", "void"), 0);
        cancelClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.base.webview.HhzWebChromeClient$3", "android.content.DialogInterface:int", "dialog:which", "", "void"), 0);
    }

    /**
     * Null when the no-argument constructor is used, and onProgressChanged then skips the bar
     * update.
     */
    ProgressBar pbProgress;

    public HhzWebChromeClient() {
    }

    public HhzWebChromeClient(ProgressBar pbProgress) {
        this.pbProgress = pbProgress;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        VdsAgent.onProgressChangedStart(webView, newProgress);
        super.onProgressChanged(webView, newProgress);
        if (pbProgress != null) {
            // newProgress runs from 0 to 100 and is passed on as is. With the ProgressBar's
            // default max of 100, a fully loaded page fills the bar.
            pbProgress.setProgress(newProgress);
        }
        VdsAgent.onProgressChangedEnd(webView, newProgress);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The dialog is built on the WebView's own context, which must be able to host a dialog
        // window.
        Context context = view.getContext();
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.HHZWebAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage(message)
                .setPositiveButton(R.string.i_know, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Built before the try so the finally block can report the click even if
                        // confirm() throws.
                        JoinPoint joinPoint = Factory.makeJP(alertConfirmClickJoinPoint, this, this, dialog, Conversions.intObject(which));
                        try {
                            VdsAgent.onClick(this, dialog, which);
                            // confirm() lets the page's blocked alert() return.
                            result.confirm();
                        } finally {
                            ViewOnClickListenerAspectj.aspectOf().onDialogClickAOP(joinPoint);
                        }
                    }
                })
                .setCancelable(false)
                .create();
        dialog.show();
        VdsAgent.showDialog(dialog);
        // True means the WebView shows no dialog of its own for this alert.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        AlertDialog builder = new AlertDialog.Builder(view.getContext(), R.style.HHZWebAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage(message)
                .setPositiveButton(R.string.main_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        JoinPoint joinPoint = Factory.makeJP(confirmClickJoinPoint, this, this, dialog, Conversions.intObject(which));
                        try {
                            VdsAgent.onClick(this, dialog, which);
                            // confirm() makes the page's window.confirm return true.
                            result.confirm();
                        } finally {
                            ViewOnClickListenerAspectj.aspectOf().onDialogClickAOP(joinPoint);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        JoinPoint joinPoint = Factory.makeJP(cancelClickJoinPoint, this, this, dialog, Conversions.intObject(which));
                        try {
                            VdsAgent.onClick(this, dialog, which);
                            // cancel() makes the page's window.confirm return false.
                            result.cancel();
                        } finally {
                            ViewOnClickListenerAspectj.aspectOf().onDialogClickAOP(joinPoint);
                        }
                    }
                })
                .setCancelable(false)
                .create();
        builder.show();
        VdsAgent.showDialog(builder);
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Defers to WebChromeClient, whose default returns false and leaves prompt() to the
        // WebView's own handling.
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
