/*
 * Bridges web page file inputs to the system content picker. Each chooser hook stores the page's
 * callback and launches a GET_CONTENT chooser with request code 10000, and the host activity must
 * forward its onActivityResult here so the picked URIs reach that callback. The multi-URI callback
 * comes from onShowFileChooser and accepts any file type; the single-URI one comes from
 * openFileChooser and asks for images only. A callback is cleared after delivery, and when the
 * weakly held activity is gone a chooser call returns without launching.
 */
package com.lorroro.mobile.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;

public class FileChooserChromeClient extends HhzWebChromeClient {

    public static final int REQUEST_CODE_FILE_CHOOSER = 10000;

    private ValueCallback<Uri> uploadCallback;
    private ValueCallback<Uri[]> uploadCallbackLollipop;
    /**
     * Weak so this client does not keep a finished activity alive; every launch checks get() for
     * null.
     */
    protected WeakReference<Activity> activityRef;

    public FileChooserChromeClient(Activity activity) {
        super();
        this.activityRef = new WeakReference<>(activity);
    }

    public FileChooserChromeClient(Activity activity, ProgressBar progressBar) {
        super(progressBar);
        this.activityRef = new WeakReference<>(activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE_FILE_CHOOSER){
            return;
        }
        // A result with this request code but no pending callback is dropped.
        if (null == uploadCallbackLollipop && null == uploadCallback) {
            return;
        }

        // multi-file callback
        if(null != uploadCallbackLollipop){
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK && intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                // A non-null data string replaces the clip list, so a result carrying both yields
                // one URI; on cancel or a missing intent the callback receives null.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }

            uploadCallbackLollipop.onReceiveValue(results);
            // Cleared so the next page request is not answered through a stale callback.
            uploadCallbackLollipop = null;

            return;
        }

        // single-file callback
        Uri result = null;

        if (intent != null && resultCode == Activity.RESULT_OK) {
            result = intent.getData();
        }
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(result);
            uploadCallback = null;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        uploadCallbackLollipop = filePathCallback;

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");

        Activity activity = activityRef.get();
        if(null == activity){
            return false;
        }
        activity.startActivityForResult(
                Intent.createChooser(i, "File Chooser"),
                REQUEST_CODE_FILE_CHOOSER);

        // Returning true tells the web view that this client will answer filePathCallback.
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> filePathCb, String acceptType, String capture) {
        uploadCallback = filePathCb;

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");

        Activity activity = activityRef.get();
        if(null == activity){
            return;
        }
        activity.startActivityForResult(
                Intent.createChooser(i, "File Chooser"),
                REQUEST_CODE_FILE_CHOOSER);
    }
}
