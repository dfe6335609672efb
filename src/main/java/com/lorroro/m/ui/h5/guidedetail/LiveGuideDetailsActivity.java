/*
 * Shows a guide detail page in a WebView and wraps it in a native header and bottom action bar.
 * onCreate builds the page URL from the injected guide_id and the optional sugg_tag, then starts
 * the page load. It also asks GuideViewModel for the guide data, which initViewInfo uses to fill
 * the header and bar. Collect and like taps go to BehaviorViewModel. Its success observers then
 * update the shared bannerGuide flags and counters and redraw the bar. Links tapped in the page go
 * through LinkHandlerUtils. On back, content gathered by RecommendTagHelper may be posted to the
 * previous page over EventBus.
 */
package com.lorroro.m.ui.h5.guidedetail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.BannerGuide;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.ShareInfoWithAna;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.R;
import com.lorroro.m.databinding.LiveGuideWebviewBinding;
import com.lorroro.m.event.CommentSubmitEvent;
import com.lorroro.m.event.PrePageContentEvent;
import com.lorroro.m.jscallback.BaseJsCallBack;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.composition.VisitorViewAuthorityViewModel;
import com.lorroro.m.ui.composition.shareHouse.ExtsKt;
import com.lorroro.m.ui.photo.RecommendTagHelper;
import com.lorroro.m.ui.snapshot.SimpleScreenShotActivity;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.GuideViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.GuideViewUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.mobile.utils.LinkHandlerUtils;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.WebViewSettings;
import com.lorroro.mobile.utils.WebViewErrorClient;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.HhzHeaderUtils;
import com.lorroro.m.widget.NestedScrollWebView;
import com.lorroro.m.widget.bottom.HhzBottomWithWikiActionView;
import com.lorroro.m.widget.bottom.IBottomActionClickListener;
import com.lorroro.m.widget.transition.TransUtils;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 导购详情
 * **/
@Route(path = "/guide/guide_detail")
public class LiveGuideDetailsActivity extends SimpleScreenShotActivity {


    /**
     * Filled from the "guide_id" extra before onCreate reads it. It is used for the page URL,
     * every view-model request, the share payloads and analytics.
     */
    @Autowired
    public String guide_id = "";
    @Autowired
    public FromAnalysisInfo fromAna;
    private Context mContext = this;
    /**
     * Passed to RecommendTagHelper; it stays 0 when the Intent has no "position" extra.
     */
    @Autowired
    int position;
    private static final String FROM_NAME = "-GuideDetail";
    /**
     * Only the base here; onCreate appends the rest. With guide_id "12" and sugg_tag "a", it
     * becomes base + "guideDetail/12.html?sugg_tag=a". The error-retry click and handleLink reuse
     * the final value.
     */
    private String url = AppConstants.baseUrl + "guideDetail/";
    @Autowired
    public String sugg_tag;
    @Autowired
    public String pre_page;
    /**
     * Marked ready on collect, like or comment taps; onBackPressed reads its content.
     */
    public RecommendTagHelper waterAction;
    public ContentInfo insertInfo;
    public static final String PARAM_PRE_PAGE = "pre_page";

    public static final String PARAM_SUGG_TAG = "sugg_tag";
    public static final String PARAM_GUIDE_ID = "guide_id";

    private BaseJsCallBack liveGuideCallback;
    private LiveGuideWebviewBinding binding;

    HhzBottomWithWikiActionView bAction;
    HhzHeaderLayout hhzHeader;
    /**
     * Null until the guide-info observer runs initViewInfo, so the click handlers check it before
     * use.
     */
    BannerGuide bannerGuide;
    private View guideView;
    /**
     * Set on the first collect tap and read by the delayed collect hint, which then is not shown.
     */
    private boolean hasClickCollect = false;
    private VisitorViewAuthorityViewModel visitorViewAuthorityViewModel;

    @Override
    public void checkInstalledApp(String appPackage) {
    }

    @Override
    public void getFromAnalysis(String fromAnalysis) {

    }

    private BehaviorViewModel behaviorViewModel;
    private GuideViewModel guideViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LiveGuideWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Points the inherited web view and loading view fields at this layout's views.
        // setupWebView and BaseJsCallBack are given cutPriceMainWv below, so these assignments
        // must come first.
        this.cutPriceMainWv = binding.webView;
        this.loadAnimationView = binding.loadingView;
        bAction = binding.actionView;
        hhzHeader = binding.headerLayout;
        TransUtils.setCheckNotchFullScreen(this);
        EventTracker.INSTANCE.trackPage(this,"guideDetail",null, pre_page);
        // Falls back to an empty FromAnalysisInfo so the append below and the later statSign
        // checks have an object to work on.
        if (fromAna == null)
            fromAna = new FromAnalysisInfo();
        // Appends the page suffix, so an act_from of "Home" becomes "Home-GuideDetail".
        fromAna.act_from += FROM_NAME;
        url += guide_id + ".html";

        if (!TextUtils.isEmpty(sugg_tag)) {
            // Chooses "&" only when the URL already holds a query. The path built above ends in
            // ".html", so normally "?" is used.
            url += url.contains("?") ? "&" : "?";
            url += "sugg_tag=" + sugg_tag;
        }

        waterAction = new RecommendTagHelper(guide_id, pre_page, position, this);

        super.setObjectId(guide_id);
        super.setSnapshotType("3", "guide");
        super.setFromAnalysisInfo(fromAna);
        WebViewSettings.setupWebView(mContext, cutPriceMainWv);
        liveGuideCallback = new BaseJsCallBack(this, cutPriceMainWv);
        // Exposes the callback object to page scripts under the name "hhzAnd".
        binding.webView.addJavascriptInterface(liveGuideCallback, "hhzAnd");


        binding.webView.setWebViewClient(new LiveWebViewClient(url));
        binding.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The first touch sets allow to true, and no shown code resets it.
                // shouldOverrideUrlLoading passes it to handleLink. Returning false lets the
                // WebView still handle the touch.
                allow = true;
                return false;
            }
        });
        binding.webView.setScrollInterface(new NestedScrollWebView.ScrollInterface() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // The vertical offset drives how the share header is drawn as the page scrolls.
                scroll = t;
                HhzHeaderUtils.updateShareHeaderOnScrollOriginal(hhzHeader, scroll);
            }
        });
        // A static placeholder that stays until onPageFinished hides the loading view.
        binding.loadingView.showStaticLoading(R.mipmap.fake_article);
        // Must run before the two view-model calls below, because those view-model fields are null
        // until it assigns them.
        bindViewModel();
        binding.webView.loadUrl(url);

        // Only logged-out users are checked. The result reaches the visitor-authority observer set
        // up in bindViewModel.
        if (!HHZAccountKitKt.isLoggedIn()) {
            visitorViewAuthorityViewModel.visitorCanView(guide_id);
        }

        guideViewModel.getGuideInfo(guide_id);
        Logger.t(mContext.getClass().getSimpleName()).e(url);
    }
    int scroll = 0;
    boolean allow = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSimpleComments(CommentSubmitEvent commentsEvent) {
        hhzHeader.startShareAnimation(getLifecycle(), hhzHeader.ivRight);
    }

    private void bindViewModel() {
        ErrorUtils.createErrorSubject(bindToLifecycle(), this);

        behaviorViewModel = new ViewModelProvider(this).get(BehaviorViewModel.class);
        guideViewModel = new ViewModelProvider(this).get(GuideViewModel.class);
        visitorViewAuthorityViewModel = new ViewModelProvider(this).get(VisitorViewAuthorityViewModel.class);

        // Each guide-info result rebuilds the header and bar through initViewInfo. Errors are
        // swallowed, so a failed fetch leaves the bar hidden.
        HhzBizExtKt.observeSafely(guideViewModel.guideInfo, this, (model -> {
            initViewInfo(model.data);
            return null;
        })).onError(error ->{
            return null;
        });

        HhzBizExtKt.observeSafely(visitorViewAuthorityViewModel.visitorViewAuthority, this, (model -> {
            // A value of 0 shows a dialog that cannot be cancelled. Both buttons finish the
            // activity; the positive one opens login first.
            if (model.data.is_showable == 0) {
                AlertDialog alertDialog = (new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)).setTitle(R.string.prompt)
                        .setMessage(R.string.guest_view_authority_message).setCancelable(false)
                        .setPositiveButton(R.string.go_login,(dialog, which)-> {
                            RouteNavigator.toRegisterAndLogin();
                            finish();
                        }).setNegativeButton(R.string.not_now, (dialog, which)-> {
                            dialog.dismiss();
                            finish();
                        }).create();
                alertDialog.show();
            }
            return null;
        })).onError(error -> {
            return null;
        });

        // Favourite success: marks the guide favorited, adds 1 to the favorite counter, redraws
        // the bar, and shows the collection dialog with the pair's two values. Errors go to
        // postError.
        HhzBizExtKt.observeSafely(behaviorViewModel.favouriteLiveData, this, (pair -> {
            hhzHeader.startShareAnimation(getLifecycle(), hhzHeader.ivRight);
            bannerGuide.guide_info.is_favorited = 1;
            bannerGuide.counter.favorite ++;
            bAction.initRactiveOperation(bannerGuide);
            DialogUtil.showCollectionDialog(getSupportFragmentManager(), this, pair.first, pair.second,fromAna);
            return null;
        })).onError(error -> {
            behaviorViewModel.postError(error);
            return null;
        });

        HhzBizExtKt.observeSafely(behaviorViewModel.disFavouriteLiveData, this, (pair -> {

            // Reverses the favourite state locally: the flag goes to 0 and the counter drops by 1.
            bannerGuide.guide_info.is_favorited = 0;
            bannerGuide.counter.favorite --;
            bAction.initRactiveOperation(bannerGuide);
            return null;
        })).onError(error -> {
            behaviorViewModel.postError(error);
            return null;
        });

        HhzBizExtKt.observeSafely(behaviorViewModel.dislikeLiveData, this, (pair -> {

            // Unlike success mirrors the like observer below: the flag goes to 0 and the like
            // counter drops by 1.
            bannerGuide.guide_info.is_liked = 0;
            bannerGuide.counter.like --;
            bAction.initRactiveOperation(bannerGuide);
            return null;
        })).onError(error -> {
            behaviorViewModel.postError(error);
            return null;
        });

        HhzBizExtKt.observeSafely(behaviorViewModel.likeLiveData, this, (pair -> {
            // Like success plays the share animation, sets is_liked to 1 and adds 1 to the like
            // counter before redrawing.
            hhzHeader.startShareAnimation(getLifecycle(), hhzHeader.ivRight);
            bannerGuide.guide_info.is_liked = 1;
            bannerGuide.counter.like ++;
            bAction.initRactiveOperation(bannerGuide);

            return null;
        })).onError(error -> {
            behaviorViewModel.postError(error);
            return null;
        });
    }

    /**
     * Header callbacks bound in initViewInfo; the primary action shares the guide.
     */
    HhzHeaderUtils.onLiveGuideListener liveGuideListener = new HhzHeaderUtils.onLiveGuideListener() {
        @Override
        public void onPrimaryAction(View view) {
            // shareInfo is set in initViewInfo from the guide's share_info. While it is null,
            // tapping share does nothing.
            if (shareInfo != null) {

                ShareInfoWithAna ana = new ShareInfoWithAna();

                ana.event = "live_guide_share";
                ana.type = "guide";
                ana.value = guide_id;
                ana.fromAnalysisInfo = fromAna;
                // ana.fromAnalysisInfo is the fromAna object itself, so this also writes the
                // guide's statSign into fromAna, but only when fromAna has none yet.
                if(bannerGuide != null && !TextUtils.isEmpty(bannerGuide.statSign) && TextUtils.isEmpty(ana.fromAnalysisInfo.statSign)){
                    ana.fromAnalysisInfo.statSign = bannerGuide.statSign;
                }
                ana.shareInfo = shareInfo;
                // The tag holds the share target. A nonzero value shares straight to that channel;
                // 0 opens the full share board.
                int flag = (Integer) view.getTag(R.id.tag);
                if (flag != 0) {
                    ExtsKt.toShare(flag, view.getContext(), ana);
                } else {
                    DialogFragment fragment= ShareBoardDialog.newInstance(ana);
                    FragmentManager fm = getSupportFragmentManager();
                    String tag = ShareBoardDialog.class.getSimpleName();
                    fragment.show(fm, tag);
                    // Reports the shown dialog fragment to the tracking SDK.
                    VdsAgent.showDialogFragment(fragment, fm, tag);
                }
            }
        }

        @Override
        public void onBack(View v) {
            onBackPressed();
        }
    };

    /**
     * Called for each guide-info result. It stores the guide, makes the bar visible, and rebinds
     * the header and all bar listeners.
     */
    private void initViewInfo(BannerGuide data) {
        bAction.setVisibility(View.VISIBLE);
        bannerGuide = data;
        // The assignment also stores the share info used by the share button and link handling;
        // shareable is false when the guide has none.
        boolean shareable = (shareInfo = data.share_info) != null;

        HhzHeaderUtils.bindLiveGuideHeader(hhzHeader, data.guide_info.title,
                shareable, liveGuideListener);
        bAction.initRactiveOperation(bannerGuide);
        // Show the collect hint after a delay unless the user has already tapped collect
        if (bannerGuide.guide_info.is_favorited == 0 && !HZUserInfo.isDesignerIncludeCompany(bannerGuide.user_info)){
            this.bAction.postDelayed(() -> {
                if (!hasClickCollect){
                    guideView = GuideViewUtils.createGuideView(this.bAction);
                }
            }, GuideViewUtils.getDisplayDuration());
        }

        bAction.setiBottomActionClickListener(new IBottomActionClickListener() {
            @Override
            public void onGoodsClick(@NotNull View view) {
                AnalysisProxyFactory.create3(AnalysisAPI.class).reportCorrelationCurrent("guide_goods_list", guide_id, "guide");
                // The guide's counter is passed along with the IDs to the associated-goods page.
                RouteNavigator.toAssociatedGoods("guideDetail", guide_id, "4", fromAna, bannerGuide.counter);
            }

            @Override
            public void onCollectClick(@NotNull View view) {
                hasClickCollect = true;
                // Collect toggles on the current flag: 1 unfavourites, anything else favourites.
                // The local state changes only when the matching observer gets a success.
                if (bannerGuide != null) {
                    if (guideView != null){
                        guideView.setVisibility(View.GONE);
                    }
                    if (fromAna != null && TextUtils.isEmpty(fromAna.statSign)) {
                        fromAna.statSign = bannerGuide.statSign;
                    }
                    if (bannerGuide.guide_info.is_favorited == 1) {
                        behaviorViewModel.disFavourite("3", guide_id, fromAna);

                    } else {
                        // Marks the helper ready before the favourite request, as the like and
                        // comment paths do.
                        waterAction.setReady(true);
                        behaviorViewModel.favourite("3", guide_id, fromAna);

                    }
                }
            }

            @Override
            public void onLikeClick(@NotNull View view) {
                if (bannerGuide != null) {
                    if (fromAna != null && TextUtils.isEmpty(fromAna.statSign)) {
                        fromAna.statSign = bannerGuide.statSign;
                    }
                    // Like works the same way: is_liked 1 sends dislike, otherwise like, and the
                    // bar updates in the observers.
                    if (bannerGuide.guide_info.is_liked == 1) {

                        behaviorViewModel.dislike("3", guide_id, "", fromAna);

                    } else {
                        waterAction.setReady(true);
                        behaviorViewModel.like("3", guide_id, "",fromAna);

                    }

                }
            }

            @Override
            public void onCommentClick(@NotNull View view) {
                // Opens the comment page without the input box; onEditCommentClick opens it with
                // the input box.
                openCommentActivity(false);
                waterAction.setReady(true);
            }

            @Override
            public void onEditCommentClick(@NotNull View view) {
                openCommentActivity(true);
            }
        });
    }

    private void openCommentActivity(boolean isShowInput) {
        // Does nothing until guide info has arrived.
        if (bannerGuide != null) {
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickTypeOnly("comment_paging");
            RouteNavigator.toCommentPublish("guideDetail", guide_id, isShowInput, "13",fromAna, null);
        }
    }

    /**
     * Adds loading-view control, error retry and link routing to the error client set up with the
     * page URL.
     */
    final class LiveWebViewClient extends WebViewErrorClient {
        public LiveWebViewClient(String url) {
            super(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the placeholder shown in onCreate once any page load finishes.
            binding.loadingView.setVisibility(View.GONE);
            Logger.t("WebView").d("onPageFinished ");
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Inherited flag set by the parent client. Only main-resource HTTP errors show the
            // retry view. The retry loads the activity's url, because the parameter url shadows it
            // here.
            if (mainResourceError) {
                binding.loadingView.showErrorOnce(getString(R.string.error_msg), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.webView.loadUrl(LiveGuideDetailsActivity.this.url);
                    }
                });
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.t(view.getContext().getClass().getSimpleName()).e("跳转： " + url);
            // Share context for links that share the guide, reusing the same fromAna and shareInfo
            // as the header.
            ShareInfoWithAna analysisInfo = new ShareInfoWithAna();
            analysisInfo.type = "guide";
            analysisInfo.value = guide_id;
            analysisInfo.fromAnalysisInfo = fromAna;
            analysisInfo.shareInfo = shareInfo;
            analysisInfo.context = LiveGuideDetailsActivity.this;
            // A separate analysis object tags the jump source as GuideDetail/TagGuide with the
            // guide ID under "aid".
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "GuideDetail";
            fromAnalysisInfo.from = "TagGuide";
            fromAnalysisInfo.act_params.put("aid", guide_id);
            boolean handled = LinkHandlerUtils.handleLink(LiveGuideDetailsActivity.this, url,analysisInfo,
                    LiveGuideDetailsActivity.this.url, fromAnalysisInfo, allow);
            // URLs that handleLink does not consume are loaded in this same WebView. Returning
            // true means the WebView never navigates on its own.
            if (!handled) {
                view.loadUrl(url);
            }
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // Reads what the helper gathered. It is posted only when returning to the recommend page
        // with at least one related tag, and the guide ID is set as suggest_reason.
        this.insertInfo = waterAction.getContentInfo();

        if (insertInfo != null && insertInfo.relative_tags_new.size() > 0 && TextUtils.equals(pre_page, "recommend")) {
            insertInfo.suggest_reason = guide_id;
            EventBus.getDefault().post(new PrePageContentEvent(pre_page, insertInfo));
        }
        super.onBackPressed();
    }
}
