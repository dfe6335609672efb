/*
 * Shows one special as an H5 page in a WebView, under a header for favouriting, sharing and going
 * back. onCreate binds the views, records page analytics, builds the page url from the injected id
 * and an optional suggestion tag, and loads it with a JavaScript bridge named hhzAnd. The
 * OnSpecialItemStateChangeListener methods take in the title, follow state and share data, and
 * SpecialItemWebViewClient intercepts, tracks and routes link taps. Favourite toggles go through
 * BehaviorSuspendViewModel, and its result streams, not the tap itself, set isFlow and redraw the
 * header icon.
 */
package com.lorroro.m.ui.composition.special;
import analysis.PageVisitTracker;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.ApiShareInfo;
import com.entity.FromAnalysisInfo;
import com.entity.ShareInfoWithAna;
import com.entity.WebAnalysisInfo;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ActionTracker;
import com.lorroro.m.analysis.SensorsTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseBlueLifyCycleActivity;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.jscallback.OnSpecialItemStateChangeListener;
import com.lorroro.m.jscallback.SpecialItemCallbak;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.ui.composition.shareHouse.ExtsKt;
import com.lorroro.m.ui.viewModel.BehaviorSuspendViewModel;
import com.lorroro.m.utils.ApiConstants;
import com.lorroro.device.DeviceInfo2;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.HhzWebChromeClient;
import com.lorroro.mobile.utils.LinkHandlerUtils;
import com.lorroro.mobile.utils.WebViewErrorClient;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.mobile.utils.WebViewSettings;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzHeaderUtils;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.NestedScrollWebView;
import com.lorroro.m.widget.transition.TransUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.orhanobut.logger.Logger;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/special/detail")
public class SpecialItemActivity extends BaseBlueLifyCycleActivity implements OnSpecialItemStateChangeListener {
    /**
     * Intent key for the special id; it matches the key the ARouter injector reads into
     * special_id.
     */
    public static final String PARAM_SPECIAL_ID = "special_id";
    public static final String PARAM_SUGG_TAG = "sugg_tag";
    BehaviorSuspendViewModel behaviorViewModel;
    @Autowired
    public String special_id = "";
    @Autowired
    public FromAnalysisInfo fromAna;
    @BindView(R.id.webview)
    NestedScrollWebView webview;
    @BindView(R.id.loading)
    HHZLoadingView loadingView;
    @BindView(R.id.header)
    HhzHeaderLayout header;
    private ApiShareInfo shareInfo;
    private String sugg_tag;
    /**
     * Holds only the base prefix until initDate appends the id, ".html" and an optional sugg_tag
     * query, so initDate must run once; a second run would append the id again.
     */
    private String url = ApiConstants.H5_BASE_URL + "specialDetail/";
    /**
     * True when the special is favourited; set from setData's isFollow and from the view model
     * results, and read by the header icon and onPrivateAction.
     */
    private boolean isFlow = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_special);
        // Must come before every use of webview, loadingView and header below, which are null
        // until bound.
        ButterKnife.bind(this);
        TransUtils.setCheckNotchFullScreen(this);
        SensorsTracker.trackPageEnter(special_id, "sitem", fromAna);
        Map<String, String> params = new HashMap<>();
        params.put("page_id", special_id);
        PageTracker.recordPage(this, "special", params, pre_page);
        webview.setVisibility(View.GONE);
        webview.setScrollInterface(new NestedScrollWebView.ScrollInterface() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Keeps the latest vertical offset so later header redraws in setData and the view
                // model observers use the current position.
                scroll = t;
                HhzHeaderUtils.updatePrivateIconOnScroll(header, isFlow, scroll);
            }
        });
        loadingView.showLoading();
        initViewModel();
        initDate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webview.destroy();
    }

    @Override
    protected void onPause() {
        // Passes the timestamp in the slot that onResume leaves null, and null where onResume
        // passes it, so resume and pause fill opposite timestamp slots for the same pageRecordId.
        SensorsTracker.trackPageDuration(special_id, "sitem", pageRecordId, null, PageVisitTracker.getCurrentTimeStamp(), pre_page, pageRecordId, showId);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SensorsTracker.trackPageDuration(special_id, "sitem", pageRecordId, PageVisitTracker.getCurrentTimeStamp(), null, pre_page, pageRecordId, showId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        String routerStr = "hhz://specialItem::" + special_id;
        SpUtils.putString(this, ApiConstants.KEY_RESTORE_ROUTER, routerStr);
        SpUtils.putBoolean(this, ApiConstants.KEY_NEED_RESTORE, true);
        super.onSaveInstanceState(outState);
    }

    private void initDate() {
        sugg_tag = getIntent().getStringExtra(PARAM_SUGG_TAG);
        // Example: special_id "42" with sugg_tag "new" gives base +
        // "specialDetail/42.html?sugg_tag=new"; "&" is used only if the url already holds a "?".
        url = url + special_id + ".html";
        if (!TextUtils.isEmpty(sugg_tag)) {
            String connector = url.contains("?") ? "&" : "?";
            url = url + connector + PARAM_SUGG_TAG + "=" + sugg_tag;
        }
        // Settings are applied before the bridge and clients are attached, and loadUrl comes last
        // so the first load already sees all of them.
        WebViewSettings.setupWebView(this, webview);
        webview.addJavascriptInterface(new SpecialItemCallbak(this, webview), "hhzAnd");
        webview.setWebViewClient(new SpecialItemWebViewClient(url));
        webview.setWebChromeClient(new SpecialItemWebChromeClient());
        webview.loadUrl(url);
        // Binds the header with an empty title; setData rebinds it once the title is known.
        HhzHeaderUtils.bindSpecialHeader(header, "", onSpecialListener);
        DeviceInfo2.INSTANCE.isPackageInstalled(this, "com.sankuai.meituan.takeoutnew");
    }

    @Override
    public void getFromAnalysis(String data) {
    }

    @Override
    public void sensorsTrack(WebAnalysisInfo info) {
        SensorsTracker.track(info.event, info.params);
    }

    final class SpecialItemWebViewClient extends WebViewErrorClient {

        public SpecialItemWebViewClient(String url) {
            super(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.t("WebView").d((Object) "onPageFinished ");
            // Sends the loaded document's html element content, wrapped in a head tag, to the
            // hhzAnd bridge's showSource method.
            view.loadUrl("javascript:window.hhzAnd.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            webview.setVisibility(View.VISIBLE);
            loadingView.loadingComplete();
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // The error view replaces the page only when the base client's mainResourceError is
            // set; otherwise nothing beyond the base handling happens.
            if (mainResourceError) {
                loadingView.showError(getString(R.string.error_loaded), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retries the activity's full page url, qualified to pick the activity
                        // field, rather than the link that was tapped.
                        webview.loadUrl(SpecialItemActivity.this.url);
                    }
                });
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.t(view.getContext().getClass().getSimpleName()).e("跳转： " + url);
            loadingView.loadingComplete();
            String type;
            String event;
            String name;
            // Branches are checked in order and the first substring match wins, so a url
            // containing both "article" and "user" is typed as article; no match gives an empty
            // type and name.
            if (url.contains("article")) {
                type = "article";
                event = "specialdetail_main_contents";
                name = "整屋";
            } else if (url.contains("topic_detail")) {
                type = "topic";
                event = "specialdetail_main_contents";
                name = "话题";
            } else if (url.contains("blank")) {
                type = "blank";
                event = "specialdetail_main_contents";
                name = "空白文章";
            } else if (url.contains("guide")) {
                type = "guide";
                event = "specialdetail_main_contents";
                name = "指南";
            } else if (url.contains("photo")) {
                type = "note";
                event = "specialdetail_main_contents";
                name = "图片";
            } else if (url.contains("ideabook")) {
                type = "ideabook";
                event = "specialdetail_main_contents";
                name = "收藏夹";
            } else if (url.contains("user")) {
                type = "user";
                event = "specialdetail_main_contents";
                name = "个人";
            } else if (url.contains("specialItem")) {
                type = "special";
                event = "specialdetail_relatesuggest_contents";
                name = "专题";
            } else {
                type = "";
                event = "specialdetail_main_contents";
                name = "";
            }
            String id = url.substring(url.lastIndexOf(":") + 1);
            if (url.contains("{")) {
                id = url.substring(url.indexOf(":", 5) + 1);
            }

            try {
                // Exceptions from this tracker are swallowed, so a tracking failure here cannot
                // stop the navigation below.
                ServiceLocator.create(AnalyticsService.class).trackContentClick(event, id, type);
            } catch (Exception e) {
                // tracking failures are ignored
            }
            // Unlike the call above, this one is not guarded, so an exception here stops the link
            // handling.
            ServiceLocator.create(ActionTracker.class).trackSpecialContentClick(name, id, special_id);
            ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
            // The share type is always "guide", whatever type was detected above; only the event
            // varies with the link.
            shareInfoWithAna.type = "guide";
            shareInfoWithAna.event = event;
            shareInfoWithAna.value = special_id;
            shareInfoWithAna.shareInfo = shareInfo;
            shareInfoWithAna.fromAnalysisInfo = fromAna;
            shareInfoWithAna.context = SpecialItemActivity.this;

            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "Sitem";
            fromAnalysisInfo.act_params.put("aid", special_id);

            // LinkHandlerUtils gets the first try; the fallback runs only when it reports the link
            // as not handled.
            if (!LinkHandlerUtils.handleLink(SpecialItemActivity.this, url, shareInfoWithAna, SpecialItemActivity.this.url, fromAnalysisInfo, false)) {
                // A link off the page's own host opens outside, away from the hhzAnd bridge.
                if (WebViewSettings.isHostInDomain(url, getMainUrl())) {
                    view.loadUrl(url);
                } else {
                    WebViewSettings.openUri(SpecialItemActivity.this, url);
                }
            }
            // Always true, so the WebView never follows a link on its own; every load goes through
            // the branches above.
            return true;
        }
    }

    class SpecialItemWebChromeClient extends HhzWebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    @Override
    public void setData(String id, ApiShareInfo shareInfo, int status, int isFollow, String title) {
        // Stored before the UI hop so onSpecialTap can share as soon as this returns; any nonzero
        // isFollow counts as followed.
        this.shareInfo = shareInfo;
        isFlow = isFollow != 0;
        // Header and WebView calls are posted to the UI thread, so this method may be called from
        // any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HhzHeaderUtils.bindSpecialHeader(header, title, onSpecialListener);
                HhzHeaderUtils.updatePrivateIconOnScroll(header, isFlow, scroll);
                webview.postDelayed(() -> {
                    // A status of zero or less clears the page's localStorage half a second after
                    // the header update.
                    if (status <= 0) {
                        webview.loadUrl("javascript:(function(){ window.localStorage.clear();})()");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void showWebView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.loadingComplete();
            }
        });
    }

    @Override
    public void showReComments(String comment) {

    }

    @Override
    public void toSetShareInfo(ApiShareInfo shareInfo) {
        if (shareInfo != null) {
            this.shareInfo = shareInfo;
        }
    }

    @Override
    public void checkInstalledApp(String packageName) {

    }

    int scroll = 0;
    /**
     * Created with the activity, so it already exists when initDate first binds the header.
     */
    HhzHeaderUtils.onSpecialListener onSpecialListener = new HhzHeaderUtils.onSpecialListener() {

        @Override
        public void onPrivateAction(View v) {
            // Does nothing without an id. The tap only sends the request; isFlow changes when the
            // view model reports the result.
            if (TextUtils.isEmpty(special_id)) return;
            if (isFlow) {
                behaviorViewModel.unfavouriteSpecial(special_id);
            } else {
                behaviorViewModel.favouriteSpecial(special_id);
            }
        }

        @Override
        public void onSpecialTap(View v) {
            if (shareInfo == null) {
                return;
            }
            String event = url.contains("specialItem") ? "specialdetail_relatesuggest_contents" : "specialdetail_main_contents";
            ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
            shareInfoWithAna.event = event;
            shareInfoWithAna.type = "guide";
            shareInfoWithAna.value = special_id;
            shareInfoWithAna.fromAnalysisInfo = fromAna;
            shareInfoWithAna.shareInfo = shareInfo;
            // Sharing needs share data from setData or toSetShareInfo first. The tapped view must
            // carry an Integer under R.id.tag, or this unboxing throws; 0 opens the share board,
            // and any other value shares straight to that channel.
            int shareType = (int) v.getTag(R.id.tag);
            if (shareType != 0) {
                ExtsKt.toShare(shareType, v.getContext(), shareInfoWithAna);
            } else {
                ShareBoardDialog dialog = ShareBoardDialog.newInstance(shareInfoWithAna);
                dialog.show(getSupportFragmentManager(), ShareBoardDialog.class.getSimpleName());
            }
        }

        @Override
        public void onBack(View v) {
            onBackPressed();
        }
    };
    private void initViewModel() {
        ErrorUtils.createErrorSubject(bindToLifecycle(), this);
        behaviorViewModel = new ViewModelProvider(this).get(BehaviorSuspendViewModel.class);
        // On a favourite result it shows a toast, marks the special followed and redraws the icon
        // at the current scroll offset; an unfavourite result below clears the flag without a
        // toast.
        behaviorViewModel.getObjectResultR().observe(this, result -> {
                    ToastUtil.showToastText(SpecialItemActivity.this, "收藏成功");
                    isFlow = true;
                    HhzHeaderUtils.updatePrivateIconOnScroll(header, isFlow, scroll);
                });
        behaviorViewModel.getObjectResultT().observe(this, result -> {
                    isFlow = false;
                    HhzHeaderUtils.updatePrivateIconOnScroll(header, isFlow, scroll);
                });
    }

}
