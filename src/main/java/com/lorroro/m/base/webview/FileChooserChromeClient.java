/*
 * Chrome client that handles web file-input requests by launching a system content chooser from
 * the host activity and returning the picked URIs to the page. onShowFileChooser stores a
 * multi-URI callback and openFileChooser stores a single-URI callback, and both start the chooser
 * with REQUEST_CODE_FILE_CHOOSER. The host activity must forward its activity result to
 * handleFileChooserResult, which delivers the value and clears the callback. The activity is held
 * weakly, and if it is gone no chooser is started.
 */
package com.lorroro.m.base.webview;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.lang.ref.WeakReference;

public class FileChooserChromeClient extends HhzWebChromeClient {

    /**
     * The host must pass this code through to handleFileChooserResult, because results with any
     * other code are ignored there.
     */
    public static final int REQUEST_CODE_FILE_CHOOSER = 10000;
    private ValueCallback<Uri> singleFileCallback;
    private ValueCallback<Uri[]> fileCallback;
    /**
     * Weak so this client does not keep a finished activity alive. It is protected, so subclasses
     * can read it.
     */
    protected WeakReference<Activity> activityRef;

    public FileChooserChromeClient(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public FileChooserChromeClient(Activity activity, ProgressBar pbProgress) {
        super(pbProgress);
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        // These VdsAgent calls wrap super, which makes the same start and end pair of calls around
        // its own progress-bar update.
        VdsAgent.onProgressChangedStart(webView, newProgress);
        super.onProgressChanged(webView, newProgress);
        VdsAgent.onProgressChangedEnd(webView, newProgress);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        singleFileCallback = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // This path offers only image types, while onShowFileChooser accepts any type. The
        // callback is stored before the activity check.
        i.setType("image/*");
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_CODE_FILE_CHOOSER);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        fileCallback = filePathCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        Activity activity = activityRef.get();
        // Returning true tells the WebView that this client owns filePathCallback and will invoke
        // it. False is returned when there is no activity to start the chooser from.
        if (activity == null) {
            return false;
        }
        activity.startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_CODE_FILE_CHOOSER);
        return true;
    }

    public void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            // A matching result that arrives with no pending callback is dropped.
            if (fileCallback == null && singleFileCallback == null) {
                return;
            }

            // If both callbacks are pending, only the multi-URI one is answered here.
            if (fileCallback != null) {
                Uri[] result = null;
                // A cancelled result, or one without an intent, delivers null to the page.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    // Multiple selections arrive as ClipData, one URI per item, so three picked
                    // files give a 3-element array.
                    if (clipData != null) {
                        result = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < result.length; i++) {
                            result[i] = clipData.getItemAt(i).getUri();
                        }
                    }
                    // When the intent also carries a data string, it replaces any ClipData array
                    // with a single-element array.
                    if (dataString != null)
                        result = new Uri[]{Uri.parse(dataString)};
                }
                fileCallback.onReceiveValue(result);
                // Cleared so each request is answered once. A later result with the same code then
                // finds no callback and returns early.
                fileCallback = null;
            } else {
                Uri result = null;
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    // Single-URI path: the intent's data URI, or null when the pick was cancelled
                    // or there is no intent.
                    result = intent.getData();
                }
                if (singleFileCallback != null) {
                    singleFileCallback.onReceiveValue(result);
                    singleFileCallback = null;
                }

            }
        }

    }
}
