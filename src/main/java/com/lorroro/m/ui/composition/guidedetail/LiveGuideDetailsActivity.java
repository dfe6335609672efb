/*
 * Shows one guide as a web page in a nested-scroll web view, with a native header and a bottom bar
 * for like, collect, comment and goods. onCreate builds the page URL from guide_id and sugg_tag,
 * wires the JavaScript bridge and web client, and binds the view models. It then starts the page
 * load, the visitor authority check for users who are not logged in, and the guide info request.
 * The guide info result is stored in bannerGuide, which each like and collect result then edits in
 * place before redrawing the bar. Lifecycle callbacks report page time and pause or resume the web
 * view by reflection, and going back may post a previous page event.
 */
package com.lorroro.m.ui.composition.guidedetail;

import analysis.PageVisitTracker;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lorroro.m.router.RouteNavigator;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.ApiShareInfo;
import com.entity.BannerGuide;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.ShareInfoWithAna;
import com.entity.WebAnalysisInfo;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ActionTracker;
import com.lorroro.m.analysis.SensorsTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.event.PreviousPageEvent;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.jscallback.LiveGuideCallback;
import com.lorroro.m.jscallback.OnLiveGuideStateChangeListener;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.ui.common.VisitorAuthorityViewModel;
import com.lorroro.m.ui.common.share.ShareDispatcher;
import com.lorroro.m.ui.action.WaterAction;
import com.lorroro.m.ui.snapshot.SimpleScreenShotActivity;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.GuideViewModel;
import com.lorroro.m.utils.ApiConstants;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.utils.GuideHintHelper;
import com.lorroro.m.base.webview.HhzWebViewClient;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.m.router.UrlRouter;
import com.lorroro.m.utils.WebViewConfigurator;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HeaderHelper;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.NestedScrollWebView;
import com.lorroro.m.widget.bottom.BottomActionListener;
import com.lorroro.m.widget.bottom.HhzBottomWithWikiActionView;
import com.lorroro.m.widget.transition.TransUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/guide/guide_detail")
public class LiveGuideDetailsActivity extends SimpleScreenShotActivity implements OnLiveGuideStateChangeListener {

    public static final String PARAM_GUIDE_ID = "guide_id";
    /**
     * Also used as the query parameter name that onCreate adds to the page URL.
     */
    public static final String PARAM_SUGG_TAG = "sugg_tag";
    public static final String PARAM_PRE_PAGE = "pre_page";
    /**
     * onCreate appends this once to fromAna.act_from, so later calls that receive fromAna carry
     * the suffix.
     */
    private static final String FROM_NAME = "-GuideDetail";
    /**
     * Read from the launch Intent. It forms the page URL and is passed to the tracking calls and
     * the view model requests.
     */
    @Autowired
    public String guide_id = "";

    /**
     * May be null on arrival. onCreate replaces null with a new instance only after trackView, so
     * that call can still receive null.
     */
    @Autowired
    public FromAnalysisInfo fromAna;

    @Autowired
    public String sugg_tag;

    @Autowired
    public String pre_page;

    private Context mContext;

    @BindView(R.id.wb)
    NestedScrollWebView mWebView;

    @BindView(R.id.hhzLoadingView)
    HHZLoadingView loadAnimationView;

    @BindView(R.id.b_action)
    HhzBottomWithWikiActionView bAction;
    @BindView(R.id.hhz_header)
    HhzHeaderLayout hhzHeader;
    private View guideView;
    /**
     * onCreate appends the id and ".html", so an id of 42 gives "guideDetail/42.html" after the
     * base. The retry after an HTTP error reloads this field.
     */
    private String url = ApiConstants.WEB_BASE_URL + "guideDetail/";
    /**
     * Latest vertical offset from the web view, passed to the header on each scroll change.
     */
    int scroll = 0;

    /**
     * Share data set by the page bridge or by the guide info. The share button does nothing while
     * it is null.
     */
    private ApiShareInfo shareInfo;
    public ContentInfo insertInfo;
    public WaterAction waterAction;

    /**
     * Read as an int extra and passed to WaterAction.
     */
    @Autowired
    int position;

    private BehaviorViewModel behaviorViewModel;
    private GuideViewModel guideViewModel;
    private VisitorAuthorityViewModel visitorViewAuthorityViewModel;

    /**
     * Kept so shouldOverrideUrlLoading can re-add the same bridge object when the view returns to
     * a guide page.
     */
    private LiveGuideCallback liveGuideCallback;
    /**
     * Null until the guide info arrives. The like and collect handlers change its flags and
     * counters in place.
     */
    BannerGuide bannerGuide;
    /**
     * Set on the first collect tap, so the delayed collect hint is skipped once the user has
     * acted.
     */
    private boolean hasClickCollect = false;

    /**
     * Marks the guide favorited, raises its favorite count by one and redraws the bar. bannerGuide
     * must already be set.
     */
    @Override
    public void onCollectSuccess() {
        super.onCollectSuccess();
        bannerGuide.guide_info.is_favorited = 1;
        bannerGuide.counter.favorite++;
        bAction.bindGuide(bannerGuide);
    }

    @Override
    public void setData(BannerGuide bannerGuide, String front_cover, int deny_comment, int total_bills, int editable, int isUseful,
                        String share_url, ApiShareInfo share_info, int isBill) {

    }

    @Override
    public void showReComments(String tag) {

    }

    @Override
    public void checkInstalledApp(String url) {
    }

    /**
     * A null share info from the page is ignored, which keeps any earlier value.
     */
    @Override
    public void toSetShareInfo(ApiShareInfo shareInfo) {
        if (shareInfo != null) {
            this.shareInfo = shareInfo;
        }
    }

    /**
     * Forwards the page's event name and parameters to the analytics tracker.
     */
    @Override
    public void sensorsTrack(WebAnalysisInfo analysisInfo) {
        SensorsTracker.track(analysisInfo.event, analysisInfo.params);
    }

    /**
     * initViewInfo installs these header callbacks. Back goes through onBackPressed, so its event
     * logic still runs.
     */
    HeaderHelper.HeaderListener liveGuideListener = new HeaderHelper.HeaderListener() {
        @Override
        public void onShare(View v) {
            if (shareInfo != null) {
                ShareInfoWithAna info = new ShareInfoWithAna();
                info.event = "live_guide_share";
                info.type = "guide";
                info.value = guide_id;
                info.fromAnalysisInfo = fromAna;
                info.shareInfo = shareInfo;
                // The tapped view carries the chosen platform in a tag. A non-zero value shares
                // straight to that platform, and zero opens the share board so the user can pick
                // one.
                int sharePlatform = (int) v.getTag(R.id.share_platform);
                if (sharePlatform != 0) {
                    ShareDispatcher.share(sharePlatform, v.getContext(), info);
                } else {
                    ShareBoardDialog
                            .newInstance(info)
                            .show(getSupportFragmentManager(), ShareBoardDialog.class.getSimpleName());
                }
            }
        }

        @Override
        public void onBack(View v) {
            LiveGuideDetailsActivity.this.onBackPressed();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_guide_detail);
        // Views are bound right after the layout is set, since every step below uses them.
        ButterKnife.bind(this);
        TransUtils.setCheckNotchFullScreen(this);
        PageTracker.recordPage(this, "guideDetail", null, pre_page);
        SensorsTracker.trackView(guide_id, "guide", fromAna);
        // From here on fromAna is non-null for the rest of the activity.
        if (fromAna == null) {
            fromAna = new FromAnalysisInfo();
        }
        fromAna.act_from += FROM_NAME;
        mContext = this;
        url += guide_id + ".html";
        // Adds sugg_tag as a query parameter, using "&" if the URL already has a query. For
        // example, "guideDetail/42.html" with tag x becomes "guideDetail/42.html?sugg_tag=x".
        if (!TextUtils.isEmpty(sugg_tag)) {
            url = url + (url.contains("?") ? "&" : "?") + PARAM_SUGG_TAG + "=" + sugg_tag;
        }
        // Takes the finished guide id, previous page and position. onBackPressed reads its insert
        // info again.
        waterAction = new WaterAction(guide_id,pre_page,position,bindToLifecycle());
        // Passes the guide's id, snapshot type and source info to the screenshot base class.
        super.setObjectId(guide_id);
        super.setSnapshotType("3", "guide");
        super.setFromAnalysisInfo(fromAna);

        //初始化webview的配置
        WebViewConfigurator.configure(mContext, mWebView);
        //添加js的交互
        liveGuideCallback = new LiveGuideCallback(this, mWebView);
        // The bridge is exposed under the name hhzAnd. The web client removes it when it loads
        // pages outside the guide site.
        mWebView.addJavascriptInterface(liveGuideCallback, "hhzAnd");

        // The finished URL is passed in, so it must be fully built before this line.
        mWebView.setWebViewClient(new MyWebViewClient(url));
        HeaderHelper.initHeader(hhzHeader);

        // The second argument is the new vertical offset. The outer field is named explicitly
        // because the parameter shadows it.
        mWebView.setScrollInterface(new NestedScrollWebView.ScrollListener() {
            @Override
            public void onScrollChanged(int l, int scroll, int oldl, int oldt) {
                LiveGuideDetailsActivity.this.scroll = scroll;
                HeaderHelper.onScroll(hhzHeader, LiveGuideDetailsActivity.this.scroll);
            }
        });

        // The loader covers the page until onPageFinished or showWebView hides it.
        loadAnimationView.showLoading(R.drawable.loading_detail);

        // The view models must exist before the requests below use them.
        bindViewModel();

        // The page load and the guide info request run independently. The bottom bar is made
        // visible only when the guide info arrives.
        mWebView.loadUrl(url);
        // Only sessions without a logged-in user get the authority check, and its result may block
        // the page with a dialog.
        if (!JApplication.getInstance().getCurrentUserCache().haveLoginUser()) {
            visitorViewAuthorityViewModel.checkAuthority(guide_id);
        }


        guideViewModel.getGuideInfo(guide_id);

        com.orhanobut.logger.Logger.t(mContext.getClass().getSimpleName()).e(url);
    }

    /**
     * All three view models share one error subject tied to this activity's lifecycle, so a
     * failure in any of their requests reaches the same handler. Each subscription is also bound
     * to the lifecycle.
     */
    private void bindViewModel() {
        PublishSubject<Throwable> subject = ErrorUtils.createErrorSubject(bindToLifecycle(), this);
        behaviorViewModel = new BehaviorViewModel(subject);
        guideViewModel = new GuideViewModel(subject);
        visitorViewAuthorityViewModel = new VisitorAuthorityViewModel(subject);

        // Guide info fills the header and the bar. Errors in this stream go to an empty handler.
        guideViewModel.guideObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(model -> initViewInfo(model.data), SafeConsumer.wrap(throwable -> {
                }));

        visitorViewAuthorityViewModel.authorityObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(model -> {
                    // An is_showable of 0 blocks viewing. The dialog cannot be cancelled, and both
                    // buttons close this activity; login first opens the login flow.
                    if (model.data.is_showable == 0) {
                        new AlertDialog.Builder(LiveGuideDetailsActivity.this, R.style.dialog_theme_no_bg)
                                .setTitle(R.string.tip)
                                .setMessage(R.string.hint_no_authority_to_view_content)
                                .setCancelable(false)
                                .setPositiveButton(R.string.login_button, (dialog, i) -> {
                                    RouteNavigator.toRegisterAndLogin();
                                    finish();
                                })
                                .setNegativeButton(R.string.abandon, (dialog, i) -> {
                                    dialog.dismiss();
                                    finish();
                                })
                                .create()
                                .show();
                    }
                }, SafeConsumer.wrap(throwable -> {
                }));


        // A successful collect marks the guide favorited, adds one to its count, redraws the bar
        // and then shows the collect dialog with the pair's two values.
        behaviorViewModel.collectObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    bannerGuide.guide_info.is_favorited = 1;
                    bannerGuide.counter.favorite += 1;
                    bAction.bindGuide(bannerGuide);
                    DialogUtils.showCollectDialog(getSupportFragmentManager(), LiveGuideDetailsActivity.this, pair.first, pair.second, fromAna);
                }, SafeConsumer.wrap(throwable -> behaviorViewModel.handleError(throwable))));

        // This and the two like handlers below each flip one flag and move its counter by one, so
        // the bar stays in step without a refetch.
        behaviorViewModel.cancelCollectObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    bannerGuide.guide_info.is_favorited = 0;
                    bannerGuide.counter.favorite -= 1;
                    bAction.bindGuide(bannerGuide);
                }, SafeConsumer.wrap(throwable -> behaviorViewModel.handleError(throwable))));

        behaviorViewModel.cancelLikeObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    bannerGuide.guide_info.is_liked = 0;
                    bannerGuide.counter.like -= 1;
                    bAction.bindGuide(bannerGuide);
                }, SafeConsumer.wrap(throwable -> behaviorViewModel.handleError(throwable))));

        behaviorViewModel.likeObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    bannerGuide.guide_info.is_liked = 1;
                    bannerGuide.counter.like += 1;
                    bAction.bindGuide(bannerGuide);
                }, SafeConsumer.wrap(throwable -> behaviorViewModel.handleError(throwable))));

    }

    /**
     * Stores the fetched guide, shows the bar and header, and installs the bar's click handlers.
     * The guide's share info replaces any value the page set earlier, even when it is null.
     */
    private void initViewInfo(BannerGuide bannerGuide) {
        bAction.setVisibility(View.VISIBLE);
        this.bannerGuide = bannerGuide;
        shareInfo = this.bannerGuide.share_info;
        // The header shows a share button only when share info exists.
        boolean hasShare = (shareInfo != null);
        HeaderHelper.setHeaderInfo(hhzHeader, this.bannerGuide.guide_info.title, hasShare, liveGuideListener);
        bAction.bindGuide(this.bannerGuide);
        // The collect hint appears only for guides that are not yet favorited and whose author is
        // not a designer or company. It shows only after the delay, and only if collect has not
        // been tapped by then.
        if (this.bannerGuide.guide_info.is_favorited == 0 && !HZUserInfo.isDesignerIncludeCompany(this.bannerGuide.user_info)) {
            bAction.postDelayed(() -> {
                if (!hasClickCollect) {
                    guideView = GuideHintHelper.showCollectHint(bAction);
                }
            }, GuideHintHelper.getShowDelay());
        }
        bAction.setiBottomActionClickListener(new BottomActionListener() {
            @Override
            public void onLike(View v) {
                // Taps before the guide info loads are ignored. An is_liked of 1 sends an unlike;
                // otherwise the tap likes and marks the visit as interacted.
                if (LiveGuideDetailsActivity.this.bannerGuide != null) {
                    if (LiveGuideDetailsActivity.this.bannerGuide.guide_info.is_liked == 1) {
                        behaviorViewModel.cancelLike("3", guide_id, "", fromAna);
                    } else {
                        waterAction.markInteracted(true);
                        behaviorViewModel.like("3", guide_id, "", fromAna);
                    }
                }
            }

            @Override
            public void onCollect(View v) {
                // Set even when bannerGuide is null, which still stops a pending hint.
                hasClickCollect = true;
                if (LiveGuideDetailsActivity.this.bannerGuide != null) {
                    // Hides a hint that is already on screen.
                    if (guideView != null) {
                        guideView.setVisibility(View.GONE);
                    }
                    if (LiveGuideDetailsActivity.this.bannerGuide.guide_info.is_favorited == 1) {
                        behaviorViewModel.cancelCollect("3", guide_id, fromAna);
                    } else {
                        waterAction.markInteracted(true);
                        behaviorViewModel.collect("3", guide_id, fromAna);
                    }
                }
            }

            @Override
            public void onComment(View v) {
                openCommentActivity(false);
                waterAction.markInteracted(true);
            }

            @Override
            public void onGoods(View v) {
                ServiceLocator.get(ActionTracker.class).trackAction("guide_goods_list", guide_id, "guide");
                RouteNavigator.openGoodsList("guideDetail", guide_id, "4", fromAna, null);
            }

            // Uses the same route as onComment, but asks the publish page to focus its reply box
            // and does not mark interaction.
            @Override
            public void onWriteComment(View v) {
                openCommentActivity(true);
            }
        });
    }

    /**
     * Does nothing until the guide info has loaded.
     */
    private void openCommentActivity(boolean focusReplyBox) {
        if (bannerGuide != null) {
            ServiceLocator.get(ActionTracker.class).trackEvent("comment_paging");
            RouteNavigator.toCommentPublish("guideDetail", guide_id, focusReplyBox, "13", fromAna, null);
        }
    }

    /**
     * When returning to the recommend page with insert info that holds at least one related tag,
     * it stamps that info with this guide id and posts it for the previous page before the
     * activity finishes.
     */
    @Override
    public void onBackPressed() {
        insertInfo = waterAction.getInsertInfo();
        if (insertInfo != null && insertInfo.relative_tags_new.size() > 0 && TextUtils.equals(pre_page, "recommend")) {
            insertInfo.suggest_reason = guide_id;
            EventBus.getDefault().post(new PreviousPageEvent(pre_page, insertInfo));
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebView.destroy();
    }

    /**
     * Reports page time with the current timestamp in the fifth argument, where onResume puts it
     * in the fourth.
     */
    @Override
    public void onPause() {
        SensorsTracker.trackPageTime(guide_id, "guide", pageRecordId, null,
                PageVisitTracker.getCurrentTimeStamp(), pre_page, pageRecordId, showId);
        super.onPause();
        // Calls the SDK web view's onPause by name through reflection. If the class or method is
        // absent, the exception is ignored and the web view is not paused.
        try {
            Class.forName("com.tencent.smtt.sdk.WebView")
                    .getMethod("onPause")
                    .invoke(mWebView);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            // a failed reflective call is ignored
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsTracker.trackPageTime(guide_id, "guide", pageRecordId,
                PageVisitTracker.getCurrentTimeStamp(), null, pre_page, pageRecordId, showId);
        try {
            Class.forName("com.tencent.smtt.sdk.WebView")
                    .getMethod("onResume")
                    .invoke(mWebView);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            // a failed reflective call is ignored
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        String url = "hhz://guide:" + guide_id;
        SpUtils.putString(this, ApiConstants.KEY_RESTORE_URI, url);
        SpUtils.putBoolean(this, ApiConstants.KEY_NEED_RESTORE, true);
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns true only when the URL's scheme equals the web base URL's scheme and its host
     * matches ignoring case. Empty, null or hostless URLs give false. For example, with an https
     * base, an http link on the same host gives false.
     */
    private static boolean isGuidePageUrl(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri target = Uri.parse(pageUrl);
        Uri base = Uri.parse(ApiConstants.WEB_BASE_URL);
        String host = target.getHost();
        return host != null
                && host.equalsIgnoreCase(base.getHost())
                && TextUtils.equals(target.getScheme(), base.getScheme());
    }

    /**
     * The page bridge can call this off the main thread, so hiding the loader is posted to the UI
     * thread.
     */
    @Override
    public void showWebView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadAnimationView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Hides the loader when a page finishes, shows a retry on HTTP errors, and sends each link
     * through the app router first.
     */
    final class MyWebViewClient extends HhzWebViewClient {

        public MyWebViewClient(String targetUrl) {
            super(targetUrl);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            loadAnimationView.setVisibility(View.GONE);
            com.orhanobut.logger.Logger.t("WebView").d("onPageFinished ");
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // shouldShowError comes from the base client. The retry reloads the activity's page
            // URL rather than the request that failed.
            if (shouldShowError) {
                loadAnimationView.showError(getString(R.string.hint_net_error), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mWebView.loadUrl(LiveGuideDetailsActivity.this.url);
                    }
                });
            }
        }


        /**
         * Builds share and tracking info for the router. If the router does not handle the link,
         * this web view loads it and keeps the bridge only for guide-site URLs. It always returns
         * true, so the web view never loads the link by itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            com.orhanobut.logger.Logger.t(view.getContext().getClass().getSimpleName()).e("跳转： " + url);
            ShareInfoWithAna info = new ShareInfoWithAna();
            info.type = "guide";
            info.value = guide_id;
            info.fromAnalysisInfo = fromAna;
            info.shareInfo = shareInfo;
            info.context = LiveGuideDetailsActivity.this;
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "GuideDetail";
            fromAnalysisInfo.from = "TagGuide";
            fromAnalysisInfo.act_params.put("aid", guide_id);
            boolean done = UrlRouter.route(LiveGuideDetailsActivity.this, url, info, LiveGuideDetailsActivity.this.url, fromAnalysisInfo);
            if (!done) {
                // Re-adding the bridge for guide pages restores it after an earlier outside page
                // removed it.
                if (isGuidePageUrl(url)) {
                    view.addJavascriptInterface(liveGuideCallback, "hhzAnd");
                } else {
                    view.removeJavascriptInterface("hhzAnd");
                }
                view.loadUrl(url);
            }
            return true;
        }
    }
}
