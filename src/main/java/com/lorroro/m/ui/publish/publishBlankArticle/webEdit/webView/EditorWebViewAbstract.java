/*
 * Sets up the rich-text editor's web view and routes what it loads. The constructor turns on
 * JavaScript and DOM storage and keeps link clicks from navigating. A subclass decides how
 * execJavaScriptFromString runs a script. loadUrl adds the headers from setCustomHeader and, when
 * a listener is set, an Authorization header it asks for per URL. A back key that arrives before
 * the IME is reported to the OnImeBackListener.
 */
package com.lorroro.m.ui.publish.publishBlankArticle.webEdit.webView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorroro.m.jscallback.JsCallbackReceiver;

import java.util.HashMap;
import java.util.Map;

/**
 * The web view of the rich-text editor: JavaScript on, the IME back key handed to its listener,
 * and the custom and Authorization headers sent with each page it loads.
 */
public abstract class EditorWebViewAbstract extends WebView {
    private OnImeBackListener mOnImeBackListener;
    private EditorWebListener mAuthHeaderRequestListener;
    private final Map<String, String> mHeaderMap = new HashMap<>();

    /**
     * The nested type extends the package-level OnImeBackListener, so setOnImeBackListener accepts
     * only this nested one.
     */
    public interface OnImeBackListener extends com.lorroro.m.ui.publish.publishBlankArticle.webEdit.webView.OnImeBackListener {
    }

    @SuppressLint("SetJavaScriptEnabled")
    public EditorWebViewAbstract(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Returning true from shouldOverrideUrlLoading means the WebView itself never follows a
        // link tapped inside the editor page.
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
    }

    public abstract void execJavaScriptFromString(String javaScript);

    /**
     * The view of the layout runs as it is; a subclass that can't run on this device says true.
     */
    public boolean shouldSwitchToCompatibilityMode() {
        return false;
    }

    public void setOnImeBackListener(OnImeBackListener listener) {
        mOnImeBackListener = listener;
    }

    public void setAuthHeaderRequestListener(EditorWebListener listener) {
        mAuthHeaderRequestListener = listener;
    }

    public void setCustomHeader(String name, String value) {
        mHeaderMap.put(name, value);
    }

    public void setJsCallbackReceiver(JsCallbackReceiver receiver) {
        // Scripts in the page reach the receiver's exposed methods through the global name
        // nativeCallbackHandler.
        addJavascriptInterface(receiver, "nativeCallbackHandler");
    }

    /**
     * Media are paused while the editor is hidden.
     */
    public void notifyVisibilityChanged(boolean visible) {
        // These are the WebView's own onResume and onPause, not the activity lifecycle methods.
        if (visible) {
            onResume();
        } else {
            onPause();
        }
    }

    @Override
    public void loadUrl(String url) {
        // javascript: URLs, and loads when there are no headers to send, go straight to the plain
        // loadUrl.
        if (url.startsWith("javascript:") || (mHeaderMap.isEmpty() && mAuthHeaderRequestListener == null)) {
            super.loadUrl(url);
            return;
        }
        // The map is copied on each call, so the Authorization value is never stored in
        // mHeaderMap.
        Map<String, String> headers = new HashMap<>(mHeaderMap);
        // The listener is asked again for each URL. A null or empty answer sends only the custom
        // headers.
        String authHeader = mAuthHeaderRequestListener != null ? mAuthHeaderRequestListener.onAuthHeaderRequested(url) : null;
        if (authHeader != null && authHeader.length() > 0) {
            headers.put("Authorization", authHeader);
        }
        super.loadUrl(url, headers);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Fires once per press, on key up, and only when a listener is set. super still runs, so
        // the event is not consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && mOnImeBackListener != null) {
            mOnImeBackListener.onImeBack();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
