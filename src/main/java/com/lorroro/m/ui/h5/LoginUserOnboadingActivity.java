/*
 * Activity that shows an onboarding web page in a NestedScrollWebView. onCreate wires the view
 * binding, EventBus, the view model, the web settings, a FullScreenCallback exposed to page
 * scripts and the web clients, then loads mUrl behind a loading animation. Links tapped in the
 * page go first to UrlRouter. The skip button and initToHome both end the activity with RESULT_OK.
 * Share results from EventBus are passed back to the page by calling its JavaScript functions. The
 * back press and the skip click are reported to a click-tracking aspect through join points built
 * in the static initializer.
 */
package com.lorroro.m.ui.h5;

import com.lorroro.m.router.RouteNavigator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.ApiShareInfo;
import com.entity.FromAnalysisInfo;
import com.entity.NewUserGuide;
import com.entity.WebAnalysisInfo;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleWebActivity;
import com.lorroro.m.databinding.ActivityOnboadingBinding;
import com.lorroro.m.event.ShareResultEvent;
import com.lorroro.m.jscallback.FullScreenCallback;
import com.lorroro.m.jscallback.OnFullScreenStateChangeListener;
import com.lorroro.m.jscallback.OnSetFromAnalysisListener;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.ui.comment.PublicCommentActivity;
import com.lorroro.m.ui.h5.viewmodel.UserOnBoardingViewModel;
import com.lorroro.m.utils.EventBusUtil;
import com.lorroro.m.utils.HhzWebChromeClient;
import com.lorroro.m.base.webview.HhzWebViewClient;
import com.lorroro.m.router.UrlRouter;
import com.lorroro.m.utils.WebViewUtil;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.NestedScrollWebView;
import com.lorroro.m.widget.transition.TransUtils;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.WebView;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import java.lang.reflect.InvocationTargetException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/webview/onboarding")
public class LoginUserOnboadingActivity extends BaseLifeCycleWebActivity
        implements OnSetFromAnalysisListener, OnFullScreenStateChangeListener {
    // 点击埋点切面使用的连接点
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    static {
        // The static parts must exist before onBackPressed or the skip click builds a join point
        // from them, so they are filled in during class initialization.
        ajc$preClinit();
    }

    HHZLoadingView loadAnimationView;
    NestedScrollWebView webview;
    HhzWebChromeClient hhzWebChromeClient;
    FullScreenCallback hhzWebJsCallBack;
    private UserOnBoardingViewModel onBoardingViewModel;
    private FromAnalysisInfo toFromAna;
    /**
     * Starts true and becomes false only when mUrl contains forbiddenback=1; onKeyDown reads it to
     * swallow the back key.
     */
    boolean canBack = true;
    TextView tvPass;

    private ActivityOnboadingBinding binding;

    private static void ajc$preClinit() {
        Factory factory = new Factory("LoginUserOnboadingActivity.java", LoginUserOnboadingActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.lorroro.m.ui.h5.LoginUserOnboadingActivity", "", "", "", "void"), 256);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$onCreate$0", "com.lorroro.m.ui.h5.LoginUserOnboadingActivity", "android.view.View",
                        "v1", "", "void"), 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnboadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        webview = binding.webview;
        loadAnimationView = binding.loadAnimationView;
        // Registered here and unregistered in onDestroy, so htmlShareResult only receives events
        // while the activity exists.
        EventBusUtil.register(this);
        TransUtils.setCheckNotchFullScreen(this);
        // Runs before the skip listener is attached, so onBoardingViewModel is already set when
        // tvPass is clicked.
        bindViewModel();
        WebViewUtil.initSettings(this, webview);
        hhzWebJsCallBack = new FullScreenCallback(this, webview);
        // Page scripts reach the FullScreenCallback under the name "hhzAnd".
        webview.addJavascriptInterface(hhzWebJsCallBack, "hhzAnd");
        hhzWebChromeClient = new HhzWebChromeClient(this);
        webview.setWebChromeClient(hhzWebChromeClient);
        VdsAgent.setWebChromeClient(webview, hhzWebChromeClient);
        webview.setWebViewClient(new OnboardingWebViewClient(mUrl));
        // The loading animation stays until onPageFinished, shouldOverrideUrlLoading or
        // showWebView calls loadingComplete.
        loadAnimationView.showLoading();
        loadUrl(webview, false, true);
        // Checked after loading has started; the flag only affects back-key handling, not the
        // page.
        if (mUrl.contains("forbiddenback=1")) {
            canBack = false;
        }

        tvPass = findViewById(R.id.tvPass);
        tvPass.setOnClickListener(v -> {
            // The join point is built before the handler body and handed to the aspect in finally,
            // so tracking runs even if skip throws.
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, v);
            try {
                VdsAgent.lambdaOnClick(v);
                // Skipping does not finish the activity directly; the skip LiveData observer in
                // bindViewModel does it through initToHome.
                onBoardingViewModel.skip();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
            }
        });
    }

    class OnboardingWebViewClient extends HhzWebViewClient {
        public OnboardingWebViewClient(String url) {
            super(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loadAnimationView.loadingComplete();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.t(view.getContext().getClass().getSimpleName())
                    .e("跳转： " + url);
            loadAnimationView.loadingComplete();
            // UrlRouter gets the first chance. A URL it does not handle is loaded explicitly in
            // this view, so true is returned either way.
            boolean result = UrlRouter.handleUrl(
                    LoginUserOnboadingActivity.this, url, null, fromPage, toFromAna, allowClick);
            if (!result) {
                view.loadUrl(url);
                VdsAgent.loadUrl(view, url);
            }
            return true;
        }
    }

    private void bindViewModel() {
        onBoardingViewModel = new ViewModelProvider(this).get(UserOnBoardingViewModel.class);
        // The activity is the lifecycle owner, so changes arrive only while it is started. Each
        // change calls initToHome with a freshly built NewUserGuide, which ends the activity.
        onBoardingViewModel.getSkipLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                NewUserGuide data = new NewUserGuide();
                initToHome(data);
            }
        });
    }

    @Override
    public void setFromAnalysis(FromAnalysisInfo toFromAna) {
        this.toFromAna = toFromAna;
    }

    @Override
    public void getFromAnalysis(String params) {
        // The params string is ignored; the page's stat sign is pushed into the web view instead.
        setStatSign(webview, obj_statSign);
    }

    @Override
    public void checkInstalledApp(String value) {

    }

    @Override
    public void toSetShareInfo(ApiShareInfo shareInfo) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed after super.onDestroy, and EventBus is unregistered last.
        webview.destroy();
        EventBusUtil.unregister(this);
    }


    private void loadJs(String str) {
        // On KitKat and later the script is evaluated and its result ignored; on older versions it
        // is loaded as a javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.evaluateJavascript(str, value -> {
            });
        } else {
            webview.loadUrl(str);
            VdsAgent.loadUrl(webview, str);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true swallows the back key while canBack is false. Other keys, and back while
        // it is allowed, go to super.
        return (keyCode == KeyEvent.KEYCODE_BACK && !canBack) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on. Request code 12 just finishes; any other request code also
        // passes RESULT_OK on to this activity's caller.
        if (resultCode == RESULT_OK) {
            if (requestCode == 12) {
                finish();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webview.onPause();
        try {
            // After the direct onPause, onPause is also invoked by reflection on the Tencent
            // WebView class. Any reflective failure is swallowed, so pausing never throws from
            // here.
            Class.forName("com.tencent.smtt.sdk.WebView")
                    .getMethod("onPause").invoke(webview);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((NestedScrollWebView) webview).onResume();
        try {
            // Mirrors onPause: a direct onResume, then a reflective onResume whose failures are
            // ignored.
            Class.forName("com.tencent.smtt.sdk.WebView")
                    .getMethod("onResume").invoke(webview);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
        }
    }

    @Override
    public void onBackPressed() {
        // The tracking aspect is notified in finally, after the default back handling, even if
        // that handling throws.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            super.onBackPressed();
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickBack(point);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void htmlShareResult(ShareResultEvent event) {
        // Only events for the URL currently shown are answered; the page then receives
        // toShareSuccess or toShareFailed.
        if (webview.getUrl().equals(event.url)) {
            if (event.success) {
                loadJs("javascript:toShareSuccess()");
            } else {
                loadJs("javascript:toShareFailed()");
            }
        }
    }

    @Override
    public void initToHome(NewUserGuide newUserGuide) {

        // A non-empty redirect_url is opened first; in every case the activity then returns
        // RESULT_OK and finishes.
        if (!TextUtils.isEmpty(newUserGuide.redirect_url)) {
            LinkRouter.openLink(LoginUserOnboadingActivity.this, newUserGuide.redirect_url, "", null, null);

        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void sensorsTrack(WebAnalysisInfo info) {
        PageTracker.track(info.event, info.params);
    }

    @Override
    public void showReComments(String value) {
        // The value is JSON parsed into CommentInfo2, whose fields are passed on to open the
        // comment publishing screen.
        PublicCommentActivity.CommentInfo2 commentInfo = new Gson().fromJson(value, PublicCommentActivity.CommentInfo2.class);
        RouteNavigator.toCommentPublishNoComment(pre_page, commentInfo.objId, commentInfo.nick, "11", commentInfo.fromAna, commentInfo.cmt_id);
    }


    @Override
    public void showWebView() {
        // The view is touched through runOnUiThread, so this works whichever thread calls it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadAnimationView.loadingComplete();
            }
        });
    }
}
