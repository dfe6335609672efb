/*
 * Shows the page at mUrl full screen with a loading view and a FullScreenCallback bridge named
 * hhzAnd. Links the page follows are routed through UrlRouter, along with any source-analysis info
 * the page has set. Share results from EventBus are reported back to the page as JavaScript calls.
 * When mUrl contains "forbiddenback=1", the hardware back key is swallowed.
 * setChoicePermissionsCallback passes a callback id to the page's receiveNoticePermissions
 * function.
 */
package com.lorroro.m.ui.mall.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.ApiShareInfo;
import com.entity.FromAnalysisInfo;
import com.entity.NewUserGuide;
import com.entity.WebAnalysisInfo;
import com.lorroro.base.util.LogUtil;
import com.lorroro.m.R;
import com.lorroro.m.analysis.SensorsTracker;
import com.lorroro.m.base.BaseBlueLifyCycleActivity;
import com.lorroro.m.event.ShareResultEvent;
import com.lorroro.m.jscallback.FullScreenCallback;
import com.lorroro.m.jscallback.OnFullScreenStateChangeListener;
import com.lorroro.m.jscallback.OnSetFromAnalysisListener;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.ui.h5.H5UploadViewModel;
import com.lorroro.m.utils.ActivityLifecycleHelper;
import com.lorroro.m.utils.HhzWebChromeClient;
import com.lorroro.m.utils.HhzWebViewClient;
import com.lorroro.m.utils.UrlRouter;
import com.lorroro.m.utils.WebViewConfigurator;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.NestedScrollWebView;
import com.tencent.smtt.sdk.WebView;

import com.orhanobut.logger.Logger;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/webview/onboarding")
public class FullScreenWebActivity extends BaseBlueLifyCycleActivity implements OnSetFromAnalysisListener,
        OnFullScreenStateChangeListener {

    public static final String PARAM_URL = "mUrl";
    private H5UploadViewModel h5UploadViewModel;
    HhzWebChromeClient hhzWebChromeClient;
    FullScreenCallback hhzWebJsCallBack;
    @BindView(R.id.loadAnimationView)
    HHZLoadingView loadAnimationView;
    /**
     * Read from the "mUrl" extra; onCreate loads it and then searches it for the back flag.
     */
    @Autowired
    public String mUrl;

    /**
     * Set by the page through setFromAnalysis and given to UrlRouter on each intercepted
     * navigation; it is null until then.
     */
    private FromAnalysisInfo toFromAna;
    @BindView(R.id.webview)
    NestedScrollWebView webview;
    /**
     * Starts true; onCreate clears it when mUrl carries forbiddenback=1, and onKeyDown reads it.
     */
    boolean canBack = true;

    /**
     * From KitKat on, the script runs through evaluateJavascript and its result is discarded.
     * Older releases load the javascript: URL instead.
     */
    private void loadJs(String wbJS) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            webview.evaluateJavascript(wbJS, value -> {

            });
        } else {
            webview.loadUrl(wbJS);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void htmlShareResult(ShareResultEvent shareResultEvent) {
        // Only the page now showing the shared URL hears the result; events for any other URL are
        // ignored.
        if (webview.getUrl()
                   .equals(shareResultEvent.url)) {
            if (shareResultEvent.success) {
                loadJs("javascript:toShareSuccess()");
            } else {
                loadJs("javascript:toShareFailed()");
            }
        }
    }

    @Override
    public void checkInstalledApp(String id) {

    }

    /**
     * Opens redirect_url only when it is non-empty, then always sets RESULT_OK and closes.
     */
    @Override
    public void initToHome(NewUserGuide newUserGuide) {
        if (!TextUtils.isEmpty(newUserGuide.redirect_url)) {
            LinkRouter.open(this, newUserGuide.redirect_url, "", null, null);
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK child closes this screen. Request code 12 closes without a result; every
        // other code first passes RESULT_OK up.
        if (resultCode == RESULT_OK) {
            if (requestCode != 12) {
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558479);
        // Binding comes first because every step below uses the bound views.
        ButterKnife.bind(this);
        ActivityLifecycleHelper.register(this);
        WebViewConfigurator.configure(this, webview);
        hhzWebJsCallBack = new FullScreenCallback(this, webview);
        webview.addJavascriptInterface(hhzWebJsCallBack, "hhzAnd");
        hhzWebChromeClient = new HhzWebChromeClient(this);
        webview.setWebChromeClient(hhzWebChromeClient);
        webview.setWebViewClient(new MyWebViewClient(mUrl));
        loadAnimationView.showLoading();
        webview.loadUrl(mUrl);
        // Substring test on the whole URL, so for example "page?a=1&forbiddenback=1" sets canBack
        // to false, while "page?a=1" leaves back enabled.
        if (mUrl.contains("forbiddenback=1")) {
            canBack = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webview.destroy();
        ActivityLifecycleHelper.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the back key and canBack false, the first operand is true: true is returned and
        // super is skipped, so the key is consumed. Any other key, or back while allowed, goes to
        // super.onKeyDown.
        return (keyCode == KeyEvent.KEYCODE_BACK && !canBack) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        webview.onPause();
        // Calls onPause by reflection on the com.tencent.smtt.sdk.WebView class, and the listed
        // reflection failures are ignored.
        try {
            Class
                    .forName("com.tencent.smtt.sdk.WebView")
                    .getMethod("onPause")
                    .invoke(webview);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        webview.onResume();
        // The same reflective pattern for onResume.
        try {
            Class
                    .forName("com.tencent.smtt.sdk.WebView")
                    .getMethod("onResume")
                    .invoke(webview);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException ignored) {
        }
    }

    @Override
    public void sensorsTrack(WebAnalysisInfo analysisInfo) {
        SensorsTracker.track(analysisInfo.event, analysisInfo.params);
    }

    /**
     * The id is turned into text and the call is posted to the webview so it runs on the UI
     * thread. For example, 7 becomes javascript:receiveNoticePermissions('7');, which loadJs runs
     * before the value is logged.
     */
    public void setChoicePermissionsCallback(int callbackId) {
        String s = callbackId + "";
        webview.post(() -> {
            String wbJS = "javascript:receiveNoticePermissions('" + s + "');";
            loadJs(wbJS);
            LogUtil.d("devuser", "参数" + s);
        });
    }

    @Override
    public void setFromAnalysis(FromAnalysisInfo analysisInfo) {
        toFromAna = analysisInfo;
    }

    @Override
    public void showReComments(String id) {

    }

    @Override
    public void showWebView() {
        // runOnUiThread lets the hide be requested from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadAnimationView.hideLoading();
            }
        });
    }

    @Override
    public void toSetShareInfo(ApiShareInfo apiShareInfo) {

    }

    /**
     * Hides the loading view when a page finishes or a navigation is intercepted, and passes every
     * navigation to UrlRouter; it has no HTTP error view of its own.
     */
    class MyWebViewClient extends HhzWebViewClient {

        public MyWebViewClient(String url) {
            super(url);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            loadAnimationView.hideLoading();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.t(view.getContext()
                      .getClass()
                      .getSimpleName())
               .e("跳转： " + url);
            loadAnimationView.hideLoading();
            //处理Url
            boolean isRouter = UrlRouter.route(FullScreenWebActivity.this, url, null, pageUrl, toFromAna, true, false);
            if (!isRouter) {
                view.loadUrl(url);
            }
            return true;
        }
    }
}
