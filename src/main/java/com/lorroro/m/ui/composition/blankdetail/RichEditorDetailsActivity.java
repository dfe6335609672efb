/*
 * Shows one article, identified by blank_id, in a nested-scroll WebView and wires native actions
 * around it. onCreate builds the page URL from the launch arguments, loads it, and asks
 * BlankDetailViewModel for the detail data; when that arrives, initResponseData fills the bottom
 * action bar, the header and the floating follow button from mData. Like, collect, follow and
 * delete requests go through view models whose result streams, all subscribed in bindViewModel,
 * update mData and redraw the bar. The page talks back through BlankDetailCallBack, which calls
 * the OnBlankDetailListener methods here, and through BlankWebViewClient, which routes link taps.
 * mData stays null until the first detail response, and several handlers return early in that
 * case.
 */
package com.lorroro.m.ui.composition.blankdetail;

import analysis.PageVisitTracker;
import com.lorroro.m.router.RouteNavigator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.ApiShareInfo;
import com.entity.BlankInfo;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.ShareInfoWithAna;
import com.entity.UserManagerBean;
import com.entity.WebAnalysisInfo;
import com.google.gson.Gson;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ActionTracker;
import com.lorroro.m.analysis.SensorsTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.config.AppConfigManager;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.jscallback.BlankDetailCallBack;
import com.lorroro.m.jscallback.OnBlankDetailListener;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.ui.authority.VisitorAuthorityViewModel;
import com.lorroro.m.ui.comment.PublicCommentActivity;
import com.lorroro.m.ui.snapshot.SimpleScreenShotActivity;
import com.lorroro.m.ui.viewModel.DeleteViewModel;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.BlankDetailViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.utils.AttentionHelper;
import com.lorroro.m.utils.AttentionUtils;
import com.lorroro.m.utils.ApiConstants;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.utils.WebViewConfigurator;
import com.lorroro.m.utils.GuideHintHelper;
import com.lorroro.m.utils.ActivityLifecycleHelper;
import com.lorroro.m.utils.HhzWebChromeClient;
import com.lorroro.m.base.webview.HhzWebViewClient;
import com.lorroro.m.router.UrlRouter;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.NestedScrollWebView;
import com.lorroro.m.widget.bottom.HhzBottomWithWikiActionView;
import com.lorroro.m.widget.HeaderHelper;
import com.lorroro.m.widget.bottom.BottomActionListener;
import com.lorroro.m.ui.action.WaterAction;
import com.lorroro.m.event.PreviousPageEvent;
import com.lorroro.m.event.SimpleCommentEvent;
import com.lorroro.m.widget.transition.TransUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/article/experience_detail")
public class RichEditorDetailsActivity extends SimpleScreenShotActivity implements OnBlankDetailListener {
    /**
     * Appended to fromAna.act_from in onCreate; e.g. an act_from of "Home" becomes
     * "Home-BlankDetail".
     */
    private static final String FROM_NAME = "-BlankDetail";
    /**
     * These keys match the strings the injector reads, so a caller putting extras under them sets
     * the fields below.
     */
    public static final String PARAM_BLANK_ID = "blank_id";
    public static final String PARAM_PREVIEW = "is_preview";
    public static final String PARAM_PRE_PAGE = "pre_page";
    public static final String PARAM_SUGG_TAG = "sugg_tag";
    public static final String PARAM_PIN_PIC_ID = "pin_pic_id";

    /**
     * Request code given to the edit screen; onActivityResult reloads the page only for this code
     * together with RESULT_OK.
     */
    private static final int REQUEST_EDIT_ARTICLE = 88;

    /**
     * The bound views are filled by ButterKnife.bind in onCreate, so nothing may touch them before
     * that call.
     */
    @BindView(R.id.wv_context)
    NestedScrollWebView mWebView;
    @BindView(R.id.loadAnimationView)
    HHZLoadingView loadAnimationView;
    @BindView(R.id.b_action)
    HhzBottomWithWikiActionView bAction;
    @BindView(R.id.frame_float)
    FrameLayout frameFloat;
    @BindView(R.id.btn_float)
    ImageView mBtnFloat;
    @BindView(R.id.tv_float)
    TextView tvFloat;

    @BindView(R.id.hhz_header)
    HhzHeaderLayout hhzHeader;


    /**
     * When empty, onCreate neither loads the page nor fetches the detail data.
     */
    @Autowired
    public String blank_id;
    /**
     * In preview the URL gets in=1, the bottom bar is hidden, link taps are not routed, and the
     * author and overflow actions are ignored.
     */
    @Autowired
    public boolean is_preview;    // 预览开关
    /**
     * Replaced with an empty instance in onCreate when absent, after the content-show event has
     * already been tracked with the original value.
     */
    @Autowired
    public FromAnalysisInfo fromAna;

    /**
     * Set from waterAction in onBackPressed.
     */
    public ContentInfo insertInfo;

    boolean is_miss;

    private BlankDetailCallBack blankDetailCallBack;
    /**
     * Starts as the H5 base plus blank_detail/; onCreate appends the id, ".html" and any query
     * parameters, and BlankWebViewClient and the error retry reuse the final value.
     */
    private String url = ApiConstants.H5_BASE_URL + "blank_detail/";
    /**
     * Article author, null until initResponseData; onClick returns early while it is null.
     */
    private HZUserInfo mHZUserInfo = null;
    private DeleteViewModel deleteViewModel;
    private BehaviorViewModel behaviorViewModel;
    private VisitorAuthorityViewModel visitorViewAuthorityViewModel;
    /**
     * Created in onCreate; onBackPressed reads its insert info, and the like, collect and comment
     * handlers mark it as interacted.
     */
    public WaterAction waterAction;
    /**
     * Latest detail response; the like and collect result handlers change its flags and counters
     * in place and pass it back to bAction.
     */
    private BlankInfo mData;
    private BlankDetailViewModel blankDetailViewModel;
    private UserOperationViewModel userOperationViewModel;
    @Autowired
    public String sugg_tag;

    //<editor-fold desc="来源">

    @Autowired
    public String pre_page;       // 来源
    /**
     * Passed to WaterAction together with blank_id and pre_page.
     */
    @Autowired
    int position;//列表中的位置

    @Autowired
    public String pin_pic_id;

    //</editor-fold>

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to come before ButterKnife.bind, which looks the views up in that
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jc_blank_detail);
        ButterKnife.bind(this);

        TransUtils.setCheckNotchFullScreen(this);
        ActivityLifecycleHelper.register(this);

        // Tracked before the null check below, so fromAna may still be null at this point.
        SensorsTracker.trackContentShow(blank_id, "blank", fromAna);

        if (fromAna == null) {
            fromAna = new FromAnalysisInfo();
        }
        fromAna.act_from += FROM_NAME;
        super.setObjectId(blank_id);
        super.setSnapshotType("5", "blank");
        super.setFromAnalysisInfo(fromAna);
        // e.g. blank_id "123" gives base + "blank_detail/123.html".
        url = url + blank_id + ".html";
        waterAction = new WaterAction(blank_id, pre_page, position, bindToLifecycle());
        // The bridge is registered as hhzAnd before loadUrl, so page scripts and the showSource
        // call in onPageFinished can reach BlankDetailCallBack.
        WebViewConfigurator.configure(this, mWebView);
        blankDetailCallBack = new BlankDetailCallBack(this, mWebView);
        mWebView.addJavascriptInterface(blankDetailCallBack, "hhzAnd");
        loadAnimationView.setLoadingImage(2131689570);
        mWebView.setWebChromeClient(new HhzWebChromeClient());
        // bindViewModel must run before initPreview and the authority check below, because they
        // call the view models it creates.
        bindViewModel();

        mWebView.setScrollInterface(new NestedScrollWebView.ScrollListener() {
            @Override
            public void onScroll(int t, int vertical, int oldl, int oldt) {
                // Stores the latest vertical offset; the header's look is recomputed from it on
                // every scroll event.
                scroll = vertical;
                HeaderHelper.updateOnScroll(hhzHeader, scroll, is_preview);
            }
        });

        // Without a blank_id neither the page nor the detail data is loaded, and the loading view
        // stays up.
        if (!TextUtils.isEmpty(blank_id)) {
            if (is_preview) {
                // Each parameter is joined with ? while the URL has no query yet and with & after
                // that; e.g. preview with sugg_tag "a" gives ...123.html?in=1&sugg_tag=a.
                url += url.contains("?") ? "&" : "?";
                url += "in=1";
            }
            if (!TextUtils.isEmpty(sugg_tag)) {
                url += url.contains("?") ? "&" : "?";
                url += "sugg_tag" + "=" + sugg_tag;
            }

            if (!TextUtils.isEmpty(pin_pic_id)) {
                url += url.contains("?") ? "&" : "?";
                url += PARAM_PIN_PIC_ID + "=" + pin_pic_id;
            }

            // The client must be set before loadUrl so the first page's callbacks and link taps go
            // through BlankWebViewClient.
            mWebView.setWebViewClient(new BlankWebViewClient(this.url));
            // Requests the detail data while the page loads; the response reaches initResponseData
            // through detailObs.
            initPreview(is_preview);
            mWebView.loadUrl(this.url);

            // Only guests are checked; authorityObs shows a blocking dialog when the article is
            // not showable to them.
            if (!JApplication.getInstance().getCurrentUserCache().haveLoginUser()) {
                visitorViewAuthorityViewModel.getAuthority(this.blank_id);
            }

        }
    }

    @Override
    public void onBackPressed() {
        // The insert info goes back to the previous page only when it has related tags and that
        // page was recommend, with suggest_reason carrying this article's id.
        insertInfo = waterAction.getInsertInfo();
        if (insertInfo != null && insertInfo.relative_tags_new.size() > 0) {
            if (TextUtils.equals(pre_page, "recommend")) {
                insertInfo.suggest_reason = blank_id;
                EventBus.getDefault().post(new PreviousPageEvent(pre_page, insertInfo));
            }
        }
        super.onBackPressed();
    }

    /**
     * Fetches the detail for blank_id; the response arrives through detailObs, and
     * onActivityResult calls this again after an edit.
     */
    private void initPreview(boolean orientation) {
        blankDetailViewModel.getDetail(blank_id);
    }

    /**
     * Runs on the main thread for each detail response, including the refetch after an edit; it
     * stores the data, fills the bar and header, sets listeners and may schedule the collect hint.
     */
    private void initResponseData(BlankInfo data) {
        mData = data;
        mHZUserInfo = data.user_info;
        bAction.setData(data);
        DoWithGio(data);
        bAction.setiBottomActionClickListener(new BottomActionListener() {
            @Override
            public void onLikeClick(View v) {
                if (mData != null) {
                    //点赞事件统计
                    ServiceLocator.get(AnalyticsService.class).trackLike(mData.blank_info.bid, "blank");
                    // is_liked 1 means already liked, so the tap undoes it; the flag and counter
                    // change only when likeObs or unlikeObs emits.
                    if (mData.blank_info.is_liked == 1) {
                        behaviorViewModel.cancelLike("5", mData.blank_info.bid, "", fromAna);
                    } else {
                        // Only adding a like or a collect marks the page as interacted, not
                        // removing one.
                        waterAction.setInteracted(true);
                        behaviorViewModel.like("5", mData.blank_info.bid, "", fromAna);
                    }
                }
            }

            @Override
            public void onCollectClick(View v) {
                if (mData != null) {
                    // Stops a pending collect hint from showing and hides one already on screen.
                    hasClickCollect = true;
                    if (guideView != null) {
                        guideView.setVisibility(View.GONE);
                    }
                    ServiceLocator.get(AnalyticsService.class).trackCollect(mData.blank_info.bid, "blank");
                    if (mData.blank_info.is_favorited == 1) {
                        behaviorViewModel.cancelCollect("5", mData.blank_info.bid, fromAna);
                    } else {
                        waterAction.setInteracted(true);
                        behaviorViewModel.collect("5", mData.blank_info.bid, fromAna);
                    }
                }
            }

            @Override
            public void onCommentClick(View v) {
                ServiceLocator.get(AnalyticsService.class).trackComment(mData.blank_info.bid, "blank");
                openCommentActivity(false);
                waterAction.setInteracted(true);
            }

            @Override
            public void onGoodsClick(View v) {
                ServiceLocator
                        .get(ActionTracker.class)
                        .trackAction("blank_goods_list",
                                blank_id,
                                "blank");

                RouteNavigator.openGoodsList("blankDetail", blank_id, "2", fromAna, null);
            }

            @Override
            public void onInputClick(View v) {
                openCommentActivity(true);
            }
        });
        // Preview hides the bar, and a normal view shows it.
        if (!is_preview) {
            bAction.setVisibility(View.VISIBLE);
        } else {
            bAction.setVisibility(View.GONE);
        }
        HeaderHelper.bindHeader(hhzHeader, mHZUserInfo, onBlankListener);
        initFB();
        // The hint is scheduled only when the article is not collected and the author is neither a
        // designer nor a company; hasClickCollect is checked after the delay, so a collect tap in
        // the meantime cancels it.
        if (mData.blank_info.is_favorited == 0 && !HZUserInfo.isDesignerIncludeCompany(mData.user_info)) {
            bAction.postDelayed(() -> {
                if (!hasClickCollect) {
                    // Kept so a later collect tap can hide it.
                    guideView = GuideHintHelper.showCollectGuide(bAction);
                }
            }, GuideHintHelper.getShowDelay());
        }
    }

    /**
     * isOpenKeyboard is true when coming from the input box, so the keyboard opens straight away;
     * nothing happens before the detail has loaded.
     */
    private void openCommentActivity(boolean isOpenKeyboard) {
        if (mData == null) return;
        ServiceLocator.get(ActionTracker.class).trackClick("comment_paging");
        RouteNavigator.toCommentPublish("blankDetail", mData.blank_info.bid, isOpenKeyboard, "15", fromAna, null);
    }

    /**
     * Subscribing installs a click listener on frameFloat that calls onClick, and throttleFirst
     * lets only the first tap of each 3-second window through.
     */
    private void initFB() {
        RxView.clicks(frameFloat).throttleFirst(3L, TimeUnit.SECONDS).subscribe((u) -> {
            onClick(frameFloat);
        });

        // The follow frame shows only when AttentionUtils allows consulting the author; INVISIBLE
        // keeps the frame's space in the layout.
        if (AttentionUtils.canConsult(mData.user_info)) {
            frameFloat.setVisibility(View.VISIBLE);
            mBtnFloat.setImageResource(2131689859);
            tvFloat.setText(AppConfigManager.getInstance().getConfig().abtest_map.designer_counsel_button_text);
        } else {
            frameFloat.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Bridge callbacks can arrive off the main thread, so the view change is posted with
     * runOnUiThread.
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

    @Override
    public void toSetShareInfo(ApiShareInfo bean) {

    }

    @Override
    public void checkInstalledApp(String pkg) {

    }

    /**
     * Runs a script that clears the page's window.localStorage, 500 ms after being posted on the
     * main thread.
     */
    @Override
    public void setData(String json, int i) {
        runOnUiThread(() -> mWebView.postDelayed(
                () -> mWebView.loadUrl("javascript:(function(){ window.localStorage.clear();})()"), 500));

    }

    /**
     * Parses the bridge's JSON into CommentParams and opens the reply screen for that comment's
     * object, nick and cmt_id.
     */
    @Override
    public void showReComments(String json) {
        Gson gson = new Gson();
        PublicCommentActivity.CommentParams comment = gson.fromJson(json, PublicCommentActivity.CommentParams.class);
        RouteNavigator.toCommentPublishNoComment("blankDetail", comment.objId, comment.nick, "11", comment.fromAna, comment.cmt_id);
    }

    /**
     * Sends page_id, owner_type and owner_uid with the page view; data.user_info must be non-null
     * here.
     */
    private void DoWithGio(BlankInfo data) {
        Map<String, String> gio_params = new HashMap<>();
        gio_params.put("page_id", data.blank_info.bid);
        gio_params.put("owner_type", data.user_info.type);
        gio_params.put("owner_uid", data.user_info.uid);
        PageTracker.record(this, "blankDetail", gio_params, pre_page);
    }

    /**
     * Returns early when goLoginIfNeeded returns true; otherwise it tracks the follow and starts
     * it, with the loading view shown from onStart until onSuccess or onFail.
     */
    @OnClick(R.id.frame_float)
    public void onClick(View v) {
        if (RouteNavigator.goLoginIfNeeded()) return;
        // Before the detail has loaded there is no author to follow.
        if (mHZUserInfo == null) return;

        ServiceLocator.get(ActionTracker.class).trackFollow(mHZUserInfo.uid, "BlankDetail");
        ServiceLocator.get(AnalyticsService.class).trackFollow(JApplication.getInstance().getCurrentUserCache().getCurrentUserUid(), mHZUserInfo.uid, blank_id, "BlankDetail");

        new AttentionHelper(loadAnimationView.getContext(), mHZUserInfo, new AttentionHelper.FollowRequestCallback() {
            @Override
            public void onSuccess() {
                loadAnimationView.hideLoading();
            }

            @Override
            public void onStart() {
                loadAnimationView.showLoading();
            }

            @Override
            public void onFail(String s) {
                loadAnimationView.hideLoading();
            }
        }).follow();
    }

    /**
     * All five view models share one error subject tied to this activity's lifecycle, and each
     * stream below is observed on the main thread and disposed with the lifecycle through
     * compose(bindToLifecycle()).
     */
    private void bindViewModel() {
        io.reactivex.subjects.PublishSubject<Throwable> errHandler = ErrorUtils.createErrorSubject(bindToLifecycle(), this);
        behaviorViewModel = new BehaviorViewModel(errHandler);
        visitorViewAuthorityViewModel = new VisitorAuthorityViewModel(errHandler);
        blankDetailViewModel = new BlankDetailViewModel(errHandler);
        userOperationViewModel = new UserOperationViewModel(errHandler);
        deleteViewModel = new DeleteViewModel(errHandler);
        visitorViewAuthorityViewModel
                .authorityObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.b())
                .compose(bindToLifecycle())
                .subscribe(visitorViewAuthorityResponse -> {
                    // is_showable 0 blocks the article: the dialog cannot be cancelled, and both
                    // of its buttons finish this screen, one after opening login.
                    if (visitorViewAuthorityResponse.data.is_showable == 0) {
                        new AlertDialog.Builder(RichEditorDetailsActivity.this, R.style.LightVideoDialogFixTheme)
                                .setTitle(R.string.dialog_title)
                                .setMessage(R.string.auth_account_hzhu)
                                .setCancelable(false)
                                .setPositiveButton(2131886598, (dialog, which) -> {
                                    RouteNavigator.toRegisterAndLogin();
                                    finish();
                                })
                                .setNegativeButton(2131886894, (dialog, which) -> {
                                    dialog.dismiss();
                                    finish();
                                })
                                .create()
                                .show();
                    }
                }, SafeConsumer.error(e -> {
                }));

        blankDetailViewModel
                .detailObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(response -> {
                    initResponseData(response.data);
                }, SafeConsumer.error(throwable -> {
                    blankDetailViewModel.handleError(throwable);
                })));

        blankDetailViewModel
                .errorObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(throwable -> {
                    // On a detail error the loading view and the bottom bar are hidden, while the
                    // WebView keeps whatever it shows.
                    loadAnimationView.hideLoading();
                    bAction.setVisibility(View.GONE);
                }, SafeConsumer.error(throwable -> {
                    blankDetailViewModel.handleError(throwable);
                })));

        deleteViewModel
                .deleteObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.b())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(v -> {
                    ToastUtil.showToastText((Context) this, "删除成功");
                    // After a delete, a broadcast with should_refresh and a UserManagerBean event
                    // built with v.second tell other screens, and then this screen closes.
                    Intent intent = new Intent("com.zhuqu.m.TabHostChangeRecevied");
                    intent.putExtra("should_refresh", true);
                    RichEditorDetailsActivity.this.sendBroadcast(intent);

                    EventBus.getDefault().post(new UserManagerBean(UserManagerBean.TYPE_WEB_ARTICLE, v.second));

                    RichEditorDetailsActivity.this.finish();
                }, SafeConsumer.error(throwable -> {
                    deleteViewModel.handleError(throwable);
                })));

        behaviorViewModel
                .collectObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(v -> {
                    // The result handlers update mData locally instead of refetching; e.g.
                    // favorite 10 becomes 11 on collect and 10 again on uncollect.
                    mData.blank_info.is_favorited = 1;
                    mData.counter.favorite += 1;
                    bAction.setData(mData);
                    DialogUtils.showCollectDialog(getSupportFragmentManager(), this, v.first, v.second, fromAna);
                }, SafeConsumer.error(throwable -> {
                    behaviorViewModel.handleError(throwable);
                })));
        behaviorViewModel
                .uncollectObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(v -> {
                    mData.blank_info.is_favorited = 0;
                    mData.counter.favorite -= 1;
                    bAction.setData(mData);
                }, SafeConsumer.error(throwable -> {
                    behaviorViewModel.handleError(throwable);
                })));
        behaviorViewModel
                .unlikeObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(v -> {
                    mData.blank_info.is_liked = 0;
                    mData.counter.like -= 1;
                    bAction.setData(mData);
                }, SafeConsumer.error(throwable -> {
                    behaviorViewModel.handleError(throwable);
                })));
        behaviorViewModel
                .likeObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(v -> {
                    mData.blank_info.is_liked = 1;
                    mData.counter.like += 1;
                    bAction.setData(mData);
                }, SafeConsumer.error(throwable -> {
                    behaviorViewModel.handleError(throwable);
                })));

        userOperationViewModel
                .followObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(baseApiModelRelationShipInfoPair -> {
                    ToastUtil.showToastText((Context) RichEditorDetailsActivity.this, "关注成功");
                    // Only the follow flag is copied from the response into the cached author.
                    mData.user_info.is_follow_new = baseApiModelRelationShipInfoPair.first.data.is_follow_new;
                }, SafeConsumer.error(throwable -> {
                    userOperationViewModel.handleError(throwable);
                })));


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful edit the WebView is hidden behind the loading view, reloaded after
        // one second, and the detail is fetched again; onPageFinished shows the page again.
        if (requestCode == REQUEST_EDIT_ARTICLE && resultCode == Activity.RESULT_OK) {
            loadAnimationView.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.INVISIBLE);
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebView.reload();
                }
            }, 1000);
            initPreview(is_preview);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        String jumpKey = "hhz://blank:" + blank_id;
        SpUtils.putString(this, ApiConstants.KEY_JUMP_URI, jumpKey);
        SpUtils.putBoolean(this, ApiConstants.KEY_JUMP_FLAG, true);
        super.onSaveInstanceState(outState);
    }

    /**
     * Header callbacks, passed to HeaderHelper in initResponseData.
     */
    HeaderHelper.BlankListener onBlankListener = new HeaderHelper.BlankListener() {
        @Override
        public void onUserClick(View btn) {
            // The author page opens only outside preview and once the detail with its author has
            // loaded.
            if (!is_preview && mData != null && mData.user_info != null) {
                RouteNavigator.toUserCenter(mData.user_info.uid, "blankDetail", null, null, fromAna);
            }
        }

        @Override
        public void onMoreClick(View btnMore) {
            if (mData == null || mData.user_info == null) return;
            ArrayList<Integer> selectRes = new ArrayList<>();
            ArrayList<String> operationList = new ArrayList<>();
            // The author gets edit and delete, and anyone else gets report; each label is paired
            // by index with its icon id, which onOtherOperationClickListener switches on.
            if ((JApplication.getInstance().getCurrentUserCache().isCurrentUser(mData.user_info.uid))) {
                operationList.add(getResources().getString(R.string.edit_blank));
                selectRes.add(R.drawable.icon_jc_edit);

                operationList.add(getResources().getString(R.string.delete_blank));
                selectRes.add(R.drawable.icon_jc_delete);
            } else {
                operationList.add(getResources().getString(R.string.menu_hhz_blank_report));
                selectRes.add(R.drawable.icon_wq_jubao);
            }
            ShareBoardDialog dialog = ShareBoardDialog.newInstance(null, operationList, selectRes, true);
            dialog.setOnOperationClickListener(onOtherOperationClickListener);
            dialog.show(getSupportFragmentManager(), ShareBoardDialog.class.getSimpleName());
        }

        @Override
        public void onShareClick(View button) {
            // Shares the article's share_info tagged with the blankdetail_tops_share event; the
            // redeclaration option stays off because this local is never changed.
            boolean isShowReDeclaration = false;
            ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
            //分享事件
            shareInfoWithAna.event = "blankdetail_tops_share";
            shareInfoWithAna.type = "blank";
            shareInfoWithAna.value = mData.blank_info.bid;
            shareInfoWithAna.fromAnalysisInfo = fromAna;
            shareInfoWithAna.shareInfo = mData.share_info;
            ShareBoardDialog dialog = ShareBoardDialog.newInstance(shareInfoWithAna, null, null, isShowReDeclaration, false);
            dialog.setOnOperationClickListener(onOtherOperationClickListener);
            dialog.show(getSupportFragmentManager(), ShareBoardDialog.class.getSimpleName());
        }

        @Override
        public void onBack(View v) {
            onBackPressed();
        }
    };

    /**
     * The tapped item's tag under R.id.btn_share holds the icon drawable id set in onMoreClick,
     * which selects the action; in preview nothing happens.
     */
    View.OnClickListener onOtherOperationClickListener = (otherOperationItemView) -> {
        if (!is_preview) {
            switch ((Integer) otherOperationItemView.getTag(R.id.btn_share)) {
                case R.drawable.icon_jc_delete:
                    // The delete runs only after confirming, and its success arrives through
                    // deleteObs, which finishes the screen.
                    new AlertDialog.Builder(RichEditorDetailsActivity.this, R.style.LightVideoDialogFixTheme)
                            .setTitle(R.string.dialog_title)
                            .setMessage(JApplication.getInstance().getCurrentUserCache().isSpecialUser() ? R.string.delete_my_article_alert_msg : R.string.delete_article_alert_msg)
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .setPositiveButton(R.string.confirm, (dialog, which) -> deleteViewModel.delete(blank_id))
                            .create()
                            .show();
                    break;
                case R.drawable.icon_wq_jubao:
                    //举报
                    if (!RouteNavigator.goLoginIfNeeded()) {
                        RouteNavigator.toReport(
                                RichEditorDetailsActivity.class.getSimpleName(),
                                "blank_id:" + mData.blank_info.bid, "",
                                false
                        );
                    }
                    break;
                case R.drawable.icon_jc_edit:
                    // The edit screen opens only when checkEditLimit returns false, and its result
                    // comes back to onActivityResult under REQUEST_EDIT_ARTICLE.
                    if (!DialogUtils.checkEditLimit(RichEditorDetailsActivity.this)) {
                        RouteNavigator.toPublishBlank(RichEditorDetailsActivity.class.getSimpleName(), blank_id,
                                false, this, REQUEST_EDIT_ARTICLE);
                    }
                    break;
            }
        }
    };

    /**
     * Set by any collect tap and read by the delayed collect hint.
     */
    private boolean hasClickCollect = false;

    private View guideView;
    /**
     * Latest vertical scroll offset from the WebView's scroll listener.
     */
    int scroll = 0;

    @Override
    public void onPause() {
        // onPause passes the timestamp in the fifth argument and onResume in the fourth, each with
        // the same page ids.
        SensorsTracker.trackStay(blank_id, "blank", pageRecordId, null, PageVisitTracker.getCurrentTimeStamp(), pre_page, pageRecordId, showId);
        super.onPause();
        // 通过反射通知 WebView 暂停，失败时忽略
        try {
            // The four checked reflection exceptions are caught and ignored.
            Class.forName("com.tencent.smtt.sdk.WebView").getMethod("onPause", (Class<?>[]) null).invoke(mWebView, (Object[]) null);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsTracker.trackStay(blank_id, "blank", pageRecordId, PageVisitTracker.getCurrentTimeStamp(), null, pre_page, pageRecordId, showId);
        // 通过反射通知 WebView 恢复，失败时忽略
        try {
            Class.forName("com.tencent.smtt.sdk.WebView").getMethod("onResume", (Class<?>[]) null).invoke(mWebView, (Object[]) null);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebView.destroy();
        // Pairs with the register call in onCreate.
        ActivityLifecycleHelper.unregister(this);
    }

    /**
     * Runs on the main thread for each SimpleCommentEvent; only comments on this article make the
     * page call its receiveCommentIsSuccess function.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSimpleComments(SimpleCommentEvent simpleComment) {
        if (TextUtils.equals(simpleComment.getObjectId(), blank_id)) {
            mWebView.loadUrl("javascript:(function(){ receiveCommentIsSuccess();})()");
        }
    }

    @Override
    public void sensorsTrack(WebAnalysisInfo sensorData) {
        SensorsTracker.track(sensorData.event, sensorData.params);
    }

    /**
     * Applies the same flag and counter update as the collectObs handler once the base class has
     * handled the collect.
     */
    @Override
    public void onCollectSuccess() {
        super.onCollectSuccess();
        mData.blank_info.is_favorited = 1;
        mData.counter.favorite += 1;
    }

    /**
     * Web client built with the page URL from onCreate.
     */
    final class BlankWebViewClient extends HhzWebViewClient {
        public BlankWebViewClient(String url) {
            super(url);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Shows the page and hides the loader, then runs a script that hands the document's
            // html markup, wrapped in head tags, to the bridge's showSource.
            loadAnimationView.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            view.loadUrl("javascript:window.hhzAnd.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            com.orhanobut.logger.Printer logger = Logger.t(view.getContext().getClass().getSimpleName());
            logger.e("跳转： " + url);
            boolean isIntercept = false;
            // Outside preview every URL goes to UrlRouter, whose result decides whether the
            // WebView skips loading it; share info is filled only once mData exists.
            if (!is_preview) {
                ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();

                if (mData != null) {
                    shareInfoWithAna.type = "blank";
                    shareInfoWithAna.value = mData.blank_info.bid;
                    shareInfoWithAna.fromAnalysisInfo = fromAna;
                    shareInfoWithAna.shareInfo = mData.share_info;
                }

                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                fromAnalysisInfo.act_from = "BlankDetail";
                fromAnalysisInfo.from = "TagBlank";
                fromAnalysisInfo.act_params.put("aid", blank_id);
                isIntercept = UrlRouter.route(RichEditorDetailsActivity.this,
                        url,
                        shareInfoWithAna,
                        RichEditorDetailsActivity.this.url,
                        mHZUserInfo,
                        fromAnalysisInfo
                );
            } else {
                // In preview a URL containing neither http nor https is blocked with a toast, so
                // e.g. a custom-scheme link returns true here, while a web link returns false and
                // loads.
                if (!url.contains("http") && !url.contains("https")) {
                    ToastUtil.showToastText((Context) RichEditorDetailsActivity.this, getString(R.string.str_blank_experience_problem));
                    return true;
                }
            }
            return isIntercept;
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // loadError comes from HhzWebViewClient; only when it is set is the error view shown,
            // with a retry that reloads the full page URL.
            if (loadError) {
                loadAnimationView.showError(getString(R.string.load_failed), new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        mWebView.loadUrl(RichEditorDetailsActivity.this.url);
                    }
                });
            }
        }
    }
}
