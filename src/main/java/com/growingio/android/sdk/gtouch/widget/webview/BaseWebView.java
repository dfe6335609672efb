package com.growingio.android.sdk.gtouch.widget.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.gtouch.listener.JsEventCallback;
import com.growingio.android.sdk.gtouch.listener.WrapWebViewClient;

public class BaseWebView extends WebView {

    /**
     * Every internal command URL starts with this prefix, and dispatchJsEvent consumes any URL
     * that does, including ones it does not recognise.
     */
    private static final String SCHEME = "growing.internal";
    private static final String CLOSE = SCHEME + "://close-web-view";
    private static final String ERROR = SCHEME + "://gtouch-error";
    private static final String OPEN_URL = SCHEME + "://open-url?url=";

    private JsEventCallback mJsEventCallback;
    private WrapWebViewClient mWrapWebViewClient;
    /**
     * Set when a main-frame load fails and cleared by loadUrl; while set, it suppresses
     * onLoadSuccess for that load.
     */
    private boolean mIsError = false;
    /**
     * Makes onPageFinished inject the script and report success once per loadUrl, since
     * onPageFinished can fire more than once for a page.
     */
    private boolean mIsFinished = false;

    public BaseWebView(Context context) {
        super(context);
        init();
    }

    /**
     * Returns true when the URL is consumed as an internal command, so the WebView does not
     * navigate. With no callback set it returns false, and even internal URLs fall through to the
     * wrapper and the default handling. The error URL is swallowed with no action.
     */
    private boolean dispatchJsEvent(String url) {
        if (mJsEventCallback == null || TextUtils.isEmpty(url)) {
            return false;
        }
        if (CLOSE.equals(url)) {
            mJsEventCallback.closeSelf();
            return true;
        } else if (ERROR.equals(url)) {
            return true;
        } else if (url.startsWith(OPEN_URL)) {
            String openUrl = getOpenUrl(url);
            mJsEventCallback.openUrl(openUrl);
            return true;
        }
        return url.startsWith(SCHEME);
    }

    private String getOpenUrl(String url) {
        return url.substring(OPEN_URL.length(), url.length());
    }

    private void init() {
        WebSettings webSettings = getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Exposes the bridge to page JavaScript under the name from getJsObjectName; it is
        // reachable only because JavaScript was enabled just above.
        addJavascriptInterface(new InjectedJsObject(), InjectedJsObject.getJsObjectName());
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!mIsFinished) {
                    mIsFinished = true;
                    injectedGioFun();

                    if (!mIsError && mWrapWebViewClient != null) {
                        mWrapWebViewClient.onLoadSuccess(view, url);
                    }
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On API 23 and up the request-based overload below handles errors, and its super
                // call routes main-frame errors here as well, so returning avoids reporting the
                // same failure twice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }

                mIsError = true;
                if (mWrapWebViewClient != null) {
                    mWrapWebViewClient.onLoadFailed(view, errorCode, description, failingUrl);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // A non-null response from the wrapper is served instead of the network load; null
                // falls back to the default handling.
                if (mWrapWebViewClient != null) {
                    WebResourceResponse response = mWrapWebViewClient.shouldInterceptRequest(view, url);
                    if (response != null) {
                        return response;
                    }
                }
                return super.shouldInterceptRequest(view, url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (mWrapWebViewClient != null) {
                    WebResourceResponse response = mWrapWebViewClient.shouldInterceptRequest(view, request);
                    if (response != null) {
                        return response;
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Order matters: internal commands come first, then the wrapper, then the default.
                // The first true stops the chain and cancels the navigation.
                return dispatchJsEvent(url)
                        || mWrapWebViewClient != null && mWrapWebViewClient.shouldOverrideUrlLoading(view, url)
                        || super.shouldOverrideUrlLoading(view, url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                return dispatchJsEvent(url)
                        || mWrapWebViewClient != null && mWrapWebViewClient.shouldOverrideUrlLoading(view, url)
                        || super.shouldOverrideUrlLoading(view, request);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count; a failed subresource such as an image leaves the
                // page eligible for onLoadSuccess.
                if (request.isForMainFrame()) {
                    mIsError = true;
                    if (mWrapWebViewClient != null) {
                        mWrapWebViewClient.onLoadFailed(view, error.getErrorCode(),
                                error.getDescription().toString(), request.getUrl().toString());
                    }
                }
            }
        });
    }

    private void injectedGioFun() {
        // evaluateJavascript exists from API 19; older versions, or an exception from calling it,
        // load the script as a javascript: URL instead. super.loadUrl is used so the override
        // below does not reset the flags or report a new page start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            try {
                evaluateJavascript(InjectedJsObject.injectedJsFun(), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            } catch (Exception e) {
                super.loadUrl(InjectedJsObject.injectedJsFun());
            }
        } else {
            super.loadUrl(InjectedJsObject.injectedJsFun());
        }
    }

    @Override
    public void loadUrl(String url) {
        // Resetting both flags here is what lets the next onPageFinished inject the script and
        // report again.
        mIsFinished = false;
        mIsError = false;
        if (mWrapWebViewClient != null) {
            mWrapWebViewClient.onPageStarted(BaseWebView.this, url);
        }
        super.loadUrl(url);
    }

    public void setJsEventCallback(JsEventCallback callback) {
        mJsEventCallback = callback;
    }

    public void setWrapWebViewClient(WrapWebViewClient wrapClient) {
        mWrapWebViewClient = wrapClient;
    }
}
