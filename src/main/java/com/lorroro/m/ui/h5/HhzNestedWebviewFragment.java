/*
 * Shows one URL in an embedded web view with a loading indicator over it. newInstance stores the
 * URL in the fragment arguments and onCreate reads it back. onViewCreated applies the shared
 * settings, attaches a JavaScript bridge, a file-chooser chrome client and a custom web client,
 * then starts the load. The web client hides the indicator when a page finishes or a navigation
 * starts, and shows a retry error on a main-resource HTTP error. Each navigation is first offered
 * to the app's link handler and loads in this web view only if the handler declines it.
 */
package com.lorroro.m.ui.h5;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.entity.FromAnalysisInfo;
import com.entity.ShareInfoWithAna;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.mobile.utils.FileChooserChromeClient;
import com.lorroro.mobile.utils.WebViewErrorClient;
import com.lorroro.mobile.utils.LinkHandlerUtils;
import com.lorroro.mobile.utils.WebViewSettings;
import com.lorroro.m.widget.HHZLoadingView;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import com.orhanobut.logger.Logger;

public class HhzNestedWebviewFragment extends BaseLifeCycleSupportFragment {
    /**
     * The same key is used to write the URL in newInstance and to read it in onCreate.
     */
    private static final String ARG_URL = "url";
    @BindView(R.id.webview)
    WebView webview;

    private String url;

    HhzWebJsCallBack hhzWebJsCallBack;
    FileChooserChromeClient hhzWebChromeClient;
    private FromAnalysisInfo fromAna = new FromAnalysisInfo();
    ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
    @BindView(R.id.load_animation_view)
    HHZLoadingView loadAnimationView;



    public HhzNestedWebviewFragment() {
    }

    /**
     * @return A new instance of fragment HhzNestedWebviewFragment.
     */
    public static HhzNestedWebviewFragment newInstance(String url) {
        HhzNestedWebviewFragment fragment = new HhzNestedWebviewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_hhz_tag_webview;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The client is created in onViewCreated; a result that arrives before then is dropped.
        // Otherwise it is forwarded so the page's file chooser receives the picked file.
        if (hhzWebChromeClient != null)
            hhzWebChromeClient.onActivityResult(requestCode, resultCode, data);
    }

    public void onBackPressed() {
        // Back steps through the web view's history first, and the host activity is finished only
        // when no earlier page remains.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            getActivity().finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor, and url then
        // stays null.
        if (getArguments() != null) {
            url = getArguments().getString(ARG_URL);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Settings are applied before the clients are set and before loadUrl, so the first load
        // already uses them.
        WebViewSettings.setupWebView(getActivity(), webview);
        hhzWebJsCallBack = new HhzWebJsCallBack(this, webview);
        // Page scripts reach the callback object under the global name hhzAnd.
        webview.addJavascriptInterface(hhzWebJsCallBack, "hhzAnd");
        hhzWebChromeClient = new FileChooserChromeClient(getActivity());
        webview.setWebChromeClient(hhzWebChromeClient);
        webview.setWebViewClient(new MyWebViewClient(url));
        // The indicator is shown before the load starts; onPageFinished or the next intercepted
        // navigation clears it.
        loadAnimationView.showLoading();

        webview.loadUrl(url);
    }


    class MyWebViewClient extends WebViewErrorClient {
        public MyWebViewClient(String url) {
            super(url);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            loadAnimationView.loadingComplete();
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            // mainResourceError is inherited and read after the super call, which may set it; only
            // errors it flags replace the page with the error view.
            if (mainResourceError) {
                loadAnimationView.showError(getString(R.string.error_network), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // Retry reloads the fragment's starting URL, not the URL of the request
                       // that failed.
                       webview.loadUrl(HhzNestedWebviewFragment.this.url);
                    }
                });
            }
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.t(view.getContext().getClass().getSimpleName()).e("跳转： " + url);
            // The indicator is marked complete on every navigation attempt, including links that
            // go on to load in place.
            loadAnimationView.loadingComplete();
            FromAnalysisInfo fromAna = new FromAnalysisInfo();
            // The fragment's starting URL is passed along with the share info; when handleLink
            // returns false, the link loads in this same web view.
            if (!LinkHandlerUtils.handleLink(getActivity(), url, shareInfoWithAna, HhzNestedWebviewFragment.this.url, fromAna, false)) {
                view.loadUrl(url);
            }
            // Returning true means the web view never navigates by itself; every load goes through
            // view.loadUrl above.
            return true;
        }
    }


}
