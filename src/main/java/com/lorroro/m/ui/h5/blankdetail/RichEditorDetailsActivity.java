/*
 * Shows a blank article detail page. It builds a page URL from the launch extras and loads it in a
 * WebView, while BlankDetailViewModel separately fetches the article data; that result, in
 * initResponseData, fills mData and wires up the header, bottom action bar and consult button.
 * Favourite, like, follow and delete requests go through view models whose LiveData observers,
 * registered in bindViewModel before any load starts, update mData's flags and counters and redraw
 * the bottom bar. Preview mode hides the bottom bar, ignores header menu actions and restricts
 * in-page links. On back, content gathered by RecommendTagHelper can be posted over EventBus to
 * the recommend page.
 */
package com.lorroro.m.ui.h5.blankdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.ApiShareInfo;
import com.entity.BlankInfo;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.IMUserCheckInfo;
import com.entity.ShareInfoWithAna;
import com.entity.UserManagerBean;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.databinding.RichEditorWebviewBinding;
import com.lorroro.m.event.CommentSubmitEvent;
import com.lorroro.m.event.PrePageContentEvent;
import com.lorroro.m.im.helper.IMTalkHelper;
import com.lorroro.m.jscallback.BaseJsCallBack;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.composition.VisitorViewAuthorityViewModel;
import com.lorroro.m.ui.photo.RecommendTagHelper;
import com.lorroro.m.ui.snapshot.SimpleScreenShotActivity;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.BlankDetailViewModel;
import com.lorroro.m.ui.viewModel.DeleteViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.FollowUtils;
import com.lorroro.mobile.utils.GuideViewUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.mobile.utils.HhzWebChromeClient;
import com.lorroro.mobile.utils.LinkHandlerUtils;
import com.lorroro.mobile.utils.WebViewErrorClient;
import com.lorroro.mobile.utils.WebViewSettings;
import com.lorroro.m.vmmaping.CounterEntity;
import com.lorroro.m.vmmaping.DataChangeBinder;
import com.lorroro.m.vmmaping.EntityMappingsKt;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.HhzHeaderUtils;
import com.lorroro.m.widget.NestedScrollWebView;
import com.lorroro.m.widget.bottom.HhzBottomWithWikiActionView;
import com.lorroro.m.widget.bottom.IBottomActionClickListener;
import com.lorroro.m.widget.transition.TransUtils;
import com.lorroro.vmmapping.ModelCenter;
import com.jakewharton.rxbinding3.view.RxView;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@Route(path = "/article/experience_detail")
public class RichEditorDetailsActivity extends SimpleScreenShotActivity {

    /**
     * Request code for the edit screen; onActivityResult reloads the page only when this code
     * comes back with RESULT_OK.
     */
    private static final int REQUEST_EDIT_ARTICLE = 88;
    /**
     * Appended to the incoming act_from in onCreate, so an act_from of "feed" becomes
     * "feed-BlankDetail".
     */
    private static final String FROM_NAME = "-BlankDetail";
    HhzHeaderLayout hhzHeader;
    HhzBottomWithWikiActionView bAction;
    FrameLayout frameFloat;
    ImageView mBtnFloat;
    TextView tvFloat;

    private BehaviorViewModel behaviorViewModel;
    private VisitorViewAuthorityViewModel visitorViewAuthorityViewModel;
    private BlankDetailViewModel blankDetailViewModel;
    private UserOperationViewModel userOperationViewModel;
    private DeleteViewModel deleteViewModel;

    private BaseJsCallBack blankDetailCallBack;

    public RecommendTagHelper waterAction;

    /**
     * Base page address; onCreate appends blank_id + ".html" and optional query parameters, so
     * this field ends up holding the full loaded URL, which the error retry reuses.
     */
    private String url = AppConstants.baseUrl + "blank_detail/";

    private HZUserInfo mHZUserInfo = null;
    public ContentInfo insertInfo;

    @Autowired
    public String blank_id;
    @Autowired
    public boolean is_preview;
    @Autowired
    public FromAnalysisInfo fromAna;
    @Autowired
    public String sugg_tag;
    @Autowired
    public String pre_page;
    /**
     * Passed to RecommendTagHelper; it stays 0 when no "position" extra was sent.
     */
    @Autowired
    int position;
    /**
     * Latest vertical scroll offset of the WebView, passed to the header so its look can follow
     * the scroll.
     */
    int scroll = 0;
    @Autowired
    public String pin_pic_id;

    /**
     * Extra keys shared with the injector; fromAna and position are read under their literal names
     * instead.
     */
    public static final String PARAM_BLANK_ID = "blank_id";
    public static final String PARAM_PREVIEW = "is_preview";
    public static final String PARAM_SUGG_TAG = "sugg_tag";
    public static final String PARAM_PRE_PAGE = "pre_page";
    public static final String PARAM_PIN_PIC_ID = "pin_pic_id";

    private RichEditorWebviewBinding binding;
    private View guideView;
    /**
     * Set once the user taps collect, so that the delayed favourite guide is not created after
     * that.
     */
    private boolean hasClickCollect = false;

    /**
     * These three overrides have empty bodies, so these calls do nothing on this page.
     */
    @Override
    public void getFromAnalysis(String from) {
    }

    @Override
    public void toSetShareInfo(ApiShareInfo api) {
    }

    @Override
    public void checkInstalledApp(String packageName) {
    }

    /**
     * Requests the detail data for blank_id; the result arrives through blankDetailLiveData and
     * reaches initResponseData. It is called from onCreate and again after a successful edit.
     */
    private void initPreview(boolean is_preview) {
        blankDetailViewModel.loadBlankDetail(blank_id);
    }
    /**
     * Links mData's counters to a shared counter entity; when that entity changes, the callback
     * writes the new counts back into mData and redraws the bottom bar.
     */
    private DataChangeBinder blankObserverEntity = new DataChangeBinder();

    /**
     * Runs for each detail response. mData must be assigned first, because the click listeners,
     * initFB and the guide check below all read it.
     */
    private void initResponseData(BlankInfo model) {
        mData = model;
        blankObserverEntity.bind(EntityMappingsKt.toCounterEntity(mData));
        blankObserverEntity.setCallback(entity -> {
            EntityMappingsKt.applyToBlankInfo(mData, (CounterEntity) entity);
            bAction.initRactiveOperation(mData);
            return null;
        });

        mHZUserInfo = model.user_info;
        bAction.initRactiveOperation(model);
        DoWithGio(model);

        // Bottom bar handlers; each positive action (favourite, like, comment) marks waterAction
        // ready, while undoing a favourite or like does not.
        bAction.setiBottomActionClickListener(new IBottomActionClickListener() {
            @Override
            public void onGoodsClick(@NotNull View view) {
                AnalysisProxyFactory.create3(AnalysisAPI.class).reportCorrelationCurrent("blank_goods_list", blank_id, "blank");
                RouteNavigator.toAssociatedGoods("blankDetail", blank_id, "2", fromAna, mData.counter);
            }

            @Override
            public void onCollectClick(@NotNull View view) {
                if (mData == null) return;
                hasClickCollect = true;
                if (guideView != null) {
                    guideView.setVisibility(View.GONE);
                }

                // Fills an empty statSign on the shared analysis info from the article, so later
                // behaviour calls carry it; an existing statSign is kept.
                if (fromAna != null && TextUtils.isEmpty(fromAna.statSign)) {
                    fromAna.statSign = mData.statSign;
                }
                //gio收藏
                ApiProxyFactory.getProxy(GioApi.class).logBlankDetailTopsFavorite(mData.blank_info.bid, "blank");
                // A value of 1 means the article is already favourited, so the tap removes it; any
                // other value adds it.
                if (mData.blank_info.is_favorited == 1) {
                    behaviorViewModel.disFavourite("5", mData.blank_info.bid, fromAna);
                } else {
                    waterAction.setReady(true);
                    behaviorViewModel.favourite("5", mData.blank_info.bid, fromAna);
                }
            }

            @Override
            public void onLikeClick(@NotNull View view) {
                if (mData == null) return;
                if (fromAna != null && TextUtils.isEmpty(fromAna.statSign)) {
                    fromAna.statSign = mData.statSign;
                }
                //gio点赞
                ApiProxyFactory.getProxy(GioApi.class).logBlankDetailTopsLike(mData.blank_info.bid, "blank");
                // The same toggle as collect, driven by is_liked: 1 unlikes, anything else likes.
                if (mData.blank_info.is_liked == 1) {
                    behaviorViewModel.dislike("5", mData.blank_info.bid, "", fromAna);
                } else {
                    waterAction.setReady(true);
                    behaviorViewModel.like("5", mData.blank_info.bid, "", fromAna);
                }
            }

            @Override
            public void onCommentClick(@NotNull View view) {
                //gio评论
                ApiProxyFactory.getProxy(GioApi.class).logBlankDetailTopsComment(mData.blank_info.bid, "blank");
                // Opens the comment screen with the input hidden; onEditCommentClick opens the
                // same screen with the input shown.
                openCommentActivity(false);
                waterAction.setReady(true);
            }

            @Override
            public void onEditCommentClick(@NotNull View view) {
                openCommentActivity(true);
            }
        });

        // Preview mode hides the whole bottom bar, so none of these handlers can fire there.
        if (!is_preview) {
            bAction.setVisibility(View.VISIBLE);
        } else {
            bAction.setVisibility(View.GONE);
        }

        HhzHeaderUtils.bindBlankHeader(hhzHeader, this.mHZUserInfo, onBlankListener);

        initFB();

        // Only for articles that are not favourited and whose author is not a designer or company.
        // After the guide's display duration, a favourite guide appears over the bar unless the
        // user tapped collect in the meantime.
        if (mData.blank_info.is_favorited == 0 && !HZUserInfo.isDesignerIncludeCompany(mData.user_info)) {
            bAction.postDelayed(() -> {
                if (!hasClickCollect) {
                    guideView = GuideViewUtils.createGuideView(bAction);
                }
            }, GuideViewUtils.getDisplayDuration());
        }

    }

    /**
     * RxView.clicks installs its own click listener on frameFloat, replacing the plain one set in
     * onCreate, so only the first click in each 3-second window reaches clickFrameFloat.
     */
    private void initFB() {
        RxView.clicks(frameFloat)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(aVoid -> clickFrameFloat());

        // The consult button is shown only when FollowUtils allows it for this author; INVISIBLE
        // keeps the button's layout space while hiding it.
        if (FollowUtils.canShowConsult(mData.user_info)) {
            frameFloat.setVisibility(View.VISIBLE);
            mBtnFloat.setImageResource(R.mipmap.ich_person_send_msg);
            tvFloat.setText(AppConfigCache.getInstance().getAbTest().abtest_map.designer_counsel_button_text);
        } else {
            frameFloat.setVisibility(View.INVISIBLE);
        }
    }

    private void openCommentActivity(boolean isShowInput) {
        // Does nothing until the detail data has loaded; isShowInput is forwarded to the comment
        // publish route.
        if (mData != null) {
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickTypeOnly("comment_paging");
            RouteNavigator.toCommentPublish("blankDetail", mData.blank_info.bid, isShowInput, "15", fromAna, null);
        }
    }

    /**
     * 咨询点击
     */
    public void clickFrameFloat() {
        // When goLoginIfNeeded returns true, the click stops here and no chat is started.
        if (RouteNavigator.goLoginIfNeeded()) {
            return;
        }
        if (mHZUserInfo == null) {
            return;
        }
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickDesignerChatIcon(mHZUserInfo.uid, "BlankDetail");
        ApiProxyFactory.getProxy(GioApi.class).logHhChatClickParent(HHZAccountKitKt.currentUserUid(), mHZUserInfo.uid, blank_id, "BlankDetail");

        // The loading indicator appears on start and is cleared on every end path: error, failed
        // user check or a completed jump.
        new IMTalkHelper(loadAnimationView.getContext(), mHZUserInfo, new IMTalkHelper.IMTalkStatusListener() {
            @Override
            public void onStart() {
                loadAnimationView.showLoading();
            }

            @Override
            public void onError(String msg) {
                loadAnimationView.loadingComplete();
            }

            @Override
            public void onUserCheckFailed(IMUserCheckInfo job) {
                loadAnimationView.loadingComplete();
            }

            @Override
            public void onJumped() {
                loadAnimationView.loadingComplete();
            }
        }).start();
    }

    /**
     * 头部按钮点击
     */
    HhzHeaderUtils.onBlankListener onBlankListener = new HhzHeaderUtils.onBlankListener() {
        @Override
        public void onTagAction(View v) {
            // Builds the share payload from the loaded article. Unlike the bottom bar, this
            // overwrites fromAna.statSign, which onCreate ensures is non-null; mData must already
            // be loaded.
            ShareInfoWithAna ana = new ShareInfoWithAna();
            ana.event = "blankdetail_tops_share";
            ana.type = "blank";
            ana.value = mData.blank_info.bid;
            ana.fromAnalysisInfo = fromAna;
            ana.fromAnalysisInfo.statSign = mData.statSign;
            ana.shareInfo = mData.share_info;

            ShareBoardDialog shareBoardDialog = ShareBoardDialog.newInstance(ana, null, null, false, false);
            shareBoardDialog.setOnOperationClickListener(onOtherOperationClickListener);
            shareBoardDialog.show(getSupportFragmentManager(), ShareBoardDialog.class.getSimpleName());
        }

        @Override
        public void onSecondaryAction(View v) {
            if (mData == null || mData.user_info == null) return;
            ArrayList<Integer> selectIcons = new ArrayList<>();
            ArrayList<String> selectTexts = new ArrayList<>();
            boolean isCurrentUser = HHZAccountKitKt.isCurrentUser(mData.user_info.uid);
            // The owner gets edit and delete, while other users get report; the icon ids double as
            // the action keys that onOtherOperationClickListener reads back.
            if (isCurrentUser) {
                //是本人文章
                selectTexts.add(getResources().getString(R.string.image_edit_article));
                selectIcons.add(R.drawable.ic_share_edit);
                selectTexts.add(getResources().getString(R.string.image_delete_article));
                selectIcons.add(R.drawable.ic_share_delete);
            } else {
                //不是本人文章
                selectTexts.add(getResources().getString(R.string.image_report));
                selectIcons.add(R.drawable.ic_share_report);
            }
            ShareBoardDialog shareBoardDialog = ShareBoardDialog.newInstance(null, selectTexts, selectIcons, true);
            shareBoardDialog.setOnOperationClickListener(onOtherOperationClickListener);
            shareBoardDialog.show(getSupportFragmentManager(), ShareBoardDialog.class.getSimpleName());
        }

        @Override
        public void onUserAction(View v) {
            // In preview mode, tapping the author does nothing.
            if (is_preview) {
                return;
            }
            if (mData == null || mData.user_info == null) return;
            RouteNavigator.toUserCenter(mData.user_info.uid, "blankDetail", null, null, fromAna);
        }

        @Override
        public void onBack(View v) {
            onBackPressed();
        }
    };

    /**
     * Dispatches on the drawable id stored under R.id.tag_item on the tapped item. In preview mode
     * no action runs, and an unknown id matches no case.
     */
    View.OnClickListener onOtherOperationClickListener = v -> {
        if (is_preview) {
            return;
        }

        int selectIcon = (int) v.getTag(R.id.tag_item);
        switch (selectIcon) {
            case R.drawable.ic_share_edit:
                // Edit opens only when no phone binding is required; its result returns to
                // onActivityResult under REQUEST_EDIT_ARTICLE.
                if (!DialogUtil.checkBindPhoneRequired(this)) {
                    RouteNavigator.toPublishBlank(RichEditorDetailsActivity.class.getSimpleName(), blank_id, false, this, REQUEST_EDIT_ARTICLE);
                }
                break;
            case R.drawable.ic_share_report:
                if (!RouteNavigator.goLoginIfNeeded()) {
                    RouteNavigator.toReport(
                            RichEditorDetailsActivity.class.getSimpleName(),
                            "blank_id:" + this.mData.blank_info.bid,
                            "",
                            false);
                }
                break;
            case R.drawable.ic_share_delete:
                // The confirmation text depends on the delete permission; confirming calls
                // deleteBlank, and the blankLiveData observer handles the success.
                new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle).setTitle(R.string.prompt).setMessage(HHZAccountKitKt.hasPermission("user_permission_delete_note_normal_hint_message") ? R.string.delete_confirm : R.string.delete_minus_intergal_confirm)
                        .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss()).setPositiveButton(R.string.delete, (dialog, which) -> deleteViewModel.deleteBlank(blank_id)).create().show();
                break;
        }
    };

    @Override
    public void onBackPressed() {
        // Posts the helper's content only when it exists, has at least one relative tag, and the
        // previous page is "recommend"; suggest_reason is set to this blank's id first.
        insertInfo = waterAction.getContentInfo();
        if (insertInfo != null && insertInfo.relative_tags_new.size() > 0 && TextUtils.equals(pre_page, "recommend")) {
            insertInfo.suggest_reason = blank_id;
            EventBus.getDefault().post(new PrePageContentEvent(pre_page, insertInfo));
        }
        super.onBackPressed();
    }

    /**
     * Stays null until the first detail response, which is why several handlers check it before
     * use.
     */
    private BlankInfo mData;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = RichEditorWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // cutPriceMainWv and loadAnimationView are inherited fields; they must be assigned here
        // before the loading and IM code uses them.
        cutPriceMainWv = binding.webview;
        loadAnimationView = binding.loadAnimationView;
        bAction = binding.bAction;
        frameFloat = binding.frameFloat;
        mBtnFloat = binding.btnFloat;
        tvFloat = binding.tvFloat;
        hhzHeader = binding.hhzHeader;

        bAction.setVibrateEnable(true);
        frameFloat.setOnClickListener(v -> clickFrameFloat());
        TransUtils.setCheckNotchFullScreen(this);

        // Guarantees fromAna is non-null for everything later, including the share handler that
        // writes statSign.
        if (fromAna == null) {
            fromAna = new FromAnalysisInfo();
        }
        // If act_from is null, Java string concatenation yields "null-BlankDetail".
        fromAna.act_from = fromAna.act_from + FROM_NAME;

        setObjectId(blank_id);
        setSnapshotType("5", "blank");
        setFromAnalysisInfo(fromAna);


        // For example, blank_id "abc" gives ".../blank_detail/abc.html"; a null id gives
        // "null.html", but the load below is then skipped.
        url += blank_id + ".html";

        // One helper per activity, created from the launch extras and read again in onBackPressed.
        waterAction = new RecommendTagHelper(blank_id, pre_page, position, this);

        //普通Webview设置
        WebViewSettings.setupWebView(this, binding.webview);


        blankDetailCallBack = new BaseJsCallBack(this, binding.webview);
        // Exposes the callback to page scripts as window.hhzAnd; onPageFinished calls
        // hhzAnd.showSource through it.
        binding.webview.addJavascriptInterface(blankDetailCallBack, "hhzAnd");
        loadAnimationView.showStaticLoading(R.mipmap.fake_article);
        binding.webview.setWebChromeClient(new HhzWebChromeClient());
        // The first touch sets allow, which is passed to the link handler; returning false lets
        // the WebView process the touch as usual.
        binding.webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                allow = true;
                return false;
            }
        });

        // The view models and their observers must exist before initPreview below triggers the
        // detail request.
        bindViewModel();
        binding.webview.setScrollInterface(new NestedScrollWebView.ScrollInterface() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                scroll = t;
                HhzHeaderUtils.updateShareHeaderOnScroll(hhzHeader, scroll, is_preview);
            }
        });

        // Nothing loads without a blank_id, so the page stays on the static loading image.
        if (!TextUtils.isEmpty(blank_id)) {
            if (is_preview) {
                // The first parameter gets "?" and later ones "&"; for example, preview with
                // sugg_tag "x" gives "abc.html?in=1&sugg_tag=x".
                url += (url.contains("?") ? "&" : "?") + "in=1";
            }
            if (!TextUtils.isEmpty(sugg_tag)) {
                url += (url.contains("?") ? "&" : "?") + "sugg_tag=" + sugg_tag;
            }
            if (!TextUtils.isEmpty(pin_pic_id)) {
                url += (url.contains("?") ? "&" : "?") + PARAM_PIN_PIC_ID + "=" + pin_pic_id;
            }

            // The client is set before loadUrl so that it handles the first page load, using the
            // final URL.
            binding.webview.setWebViewClient(new MyWebViewClient(url));
            initPreview(is_preview);
            binding.webview.loadUrl(url);

            // Guests get a view-permission check, whose observer may close the page.
            if (!HHZAccountKitKt.isLoggedIn()) {
                visitorViewAuthorityViewModel.visitorCanView(blank_id);
            }
        }

    }

    boolean is_miss;
    boolean allow = false;

    /**
     * Reports a page view with the article id and owner type and uid; data.user_info must be
     * present.
     */
    private void DoWithGio(BlankInfo data) {
        Map<String, String> params = new HashMap<>();
        params.put("page_id", data.blank_info.bid);
        params.put("owner_type", data.user_info.type);
        params.put("owner_uid", data.user_info.uid);
        EventTracker.INSTANCE.trackPage(this, "blankDetail", params, pre_page);
    }


    final class MyWebViewClient extends WebViewErrorClient {
        public MyWebViewClient(String mUrl) {
            super(mUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Swaps the loading overlay for the WebView, then asks the page to pass its HTML back
            // through hhzAnd.showSource.
            loadAnimationView.setVisibility(View.GONE);
            binding.webview.setVisibility(View.VISIBLE);

            view.loadUrl("javascript:window.hhzAnd.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");

            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Shows the retry error only when the inherited mainResourceError flag is set after
            // the super call; a retry reloads the full page URL.
            if (mainResourceError) {
                loadAnimationView.showErrorOnce(getString(R.string.error_msg), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.webview.loadUrl(RichEditorDetailsActivity.this.url);
                    }
                });
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.t(view.getContext().getClass().getSimpleName()).e("跳转： " + url);
            boolean result = false;
            if (!is_preview) {
                ShareInfoWithAna ana = new ShareInfoWithAna();
                if (mData != null) {
                    ana.type = "blank";
                    ana.value = mData.blank_info.bid;
                    ana.fromAnalysisInfo = fromAna;
                    ana.shareInfo = mData.share_info;
                }
                FromAnalysisInfo info = new FromAnalysisInfo();
                info.act_from = "BlankDetail";
                info.from = "TagBlank";
                info.act_params.put("aid", blank_id);
                result = LinkHandlerUtils.handleLinkWithUserInfo(RichEditorDetailsActivity.this, url, ana, RichEditorDetailsActivity.this.url, mHZUserInfo, info, allow);
            } else {
                if (!(url.contains("http") || url.contains("https"))) {
                    ToastUtil.showToastText(RichEditorDetailsActivity.this, getString(R.string.action_not_support));
                    result = true;
                }
            }
            return result;
        }
    }

    /**
     * 评论列表发生变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSimpleComments(CommentSubmitEvent commentsEvent) {
        // Notifies the page script only for comments on this blank, but the header share animation
        // runs for every comment event.
        if (TextUtils.equals(commentsEvent.getPid(), blank_id)) {
            binding.webview.loadUrl("javascript:(function(){ receiveCommentIsSuccess();})()");
        }

        hhzHeader.startShareAnimation(getLifecycle(), hhzHeader.ivRight2);

        switch (commentsEvent.getType()) {
            case Add:
                break;
            case Delete:
                break;
        }
    }

    private void bindViewModel() {
        // The error handling is tied to this activity's lifecycle.
        ErrorUtils.createErrorSubject(bindToLifecycle(), this);

        behaviorViewModel = new ViewModelProvider(this).get(BehaviorViewModel.class);
        visitorViewAuthorityViewModel = new ViewModelProvider(this).get(VisitorViewAuthorityViewModel.class);
        blankDetailViewModel = new ViewModelProvider(this).get(BlankDetailViewModel.class);
        userOperationViewModel = new ViewModelProvider(this).get(UserOperationViewModel.class);
        deleteViewModel = new ViewModelProvider(this).get(DeleteViewModel.class);

        HhzBizExtKt.observeSafely(visitorViewAuthorityViewModel.visitorViewAuthority, this, data -> {
            // An is_showable of 0 shows a dialog that cannot be cancelled; both buttons finish the
            // activity, and the login button opens login first.
            if (data.data.is_showable == 0) {//0 不可看
                new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle).setTitle(R.string.prompt).setMessage(R.string.guest_view_authority_message).setCancelable(false).setPositiveButton(R.string.go_login, (dialog, which) -> {
                    RouteNavigator.toRegisterAndLogin();
                    finish();
                }).setNegativeButton(R.string.not_now, (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                }).create().show();
            }
            return null;
        }).onError(__ -> null);

        HhzBizExtKt.observeSafely(blankDetailViewModel.blankDetailLiveData, this, data -> {
            // A successful load goes to initResponseData; failures in the handler are passed to
            // postError.
            initResponseData(data.data);
            return null;
        }).onError(throwable -> {
            blankDetailViewModel.postError(throwable);
            return null;
        });

        HhzBizExtKt.observeSafely(blankDetailViewModel.blankDetailErrorLiveData, this, data -> {
            // On a load error, the loading overlay ends and the bottom bar is hidden, leaving no
            // actions on a failed page.
            loadAnimationView.loadingComplete();
            bAction.setVisibility(View.GONE);
            return null;
        }).onError(throwable -> {
            blankDetailViewModel.postError(throwable);
            return null;
        });

        HhzBizExtKt.observeSafely(deleteViewModel.blankLiveData, this, data -> {
            // After a delete, the page shows a toast, broadcasts should_refresh to the tab host,
            // posts the deleted id (data.second) over EventBus and closes.
            ToastUtil.showToastText(this, "删除成功");
            Intent intent = new Intent("com.zhuqu.m.TabHostChangeRecevied");
            intent.putExtra("should_refresh", true);
            sendBroadcast(intent);
            EventBus.getDefault().post(new UserManagerBean(UserManagerBean.TYPE_WEB_ARTICLE, data.second));
            finish();
            return null;
        }).onError(throwable -> {
            deleteViewModel.postError(throwable);
            return null;
        });

        HhzBizExtKt.observeSafely(behaviorViewModel.disLikePhotoLiveData, this, data -> {
            // On disLikePhotoLiveData, the article is marked favourited and its favourite count
            // goes up, the counter entity is unregistered from ModelCenter and the bar is redrawn;
            // the collection dialog then gets the values from the emitted pair.
            mData.blank_info.is_favorited = 1;
            mData.counter.favorite++;
            ModelCenter.unregister(EntityMappingsKt.toCounterEntity(mData));
            bAction.initRactiveOperation(mData);
            DialogUtil.showCollectionDialog(getSupportFragmentManager(), this, data.first, data.second, fromAna);
            hhzHeader.startShareAnimation(getLifecycle(), hhzHeader.ivRight2);
            return null;
        }).onError(throwable -> {
            behaviorViewModel.postError(throwable);
            return null;
        });

        HhzBizExtKt.observeSafely(behaviorViewModel.dislikeLiveData, this, data -> {
            // On dislikeLiveData, the favourite flag is cleared and the favourite count goes down
            // by one.
            mData.blank_info.is_favorited = 0;
            mData.counter.favorite--;
            ModelCenter.unregister(EntityMappingsKt.toCounterEntity(mData));
            bAction.initRactiveOperation(mData);
            return null;
        }).onError(throwable -> {
            behaviorViewModel.postError(throwable);
            return null;
        });

        HhzBizExtKt.observeSafely(behaviorViewModel.disFavouriteLiveData, this, data -> {
            // On disFavouriteLiveData, the like flag is cleared and the like count goes down by
            // one.
            mData.blank_info.is_liked = 0;
            mData.counter.like--;
            bAction.initRactiveOperation(mData);
            return null;
        }).onError(throwable -> {
            behaviorViewModel.postError(throwable);
            return null;
        });

        HhzBizExtKt.observeSafely(behaviorViewModel.clocsAdLiveData, this, data -> {
            // On clocsAdLiveData, the article is marked liked, the like count goes up and the
            // header share animation plays.
            mData.blank_info.is_liked = 1;
            mData.counter.like++;
            bAction.initRactiveOperation(mData);
            hhzHeader.startShareAnimation(getLifecycle(), hhzHeader.ivRight2);
            return null;
        }).onError(throwable -> {
            behaviorViewModel.postError(throwable);
            return null;
        });

        HhzBizExtKt.observeSafely(userOperationViewModel.followResult, this, data -> {
            ToastUtil.showToastText(this, "关注成功");
            // Copies the follow state from the response into the author info held in mData.
            mData.user_info.is_follow_new = data.first.data.is_follow_new;
            return null;
        }).onError(throwable -> {
            userOperationViewModel.postError(throwable);
            return null;
        });
    }

    @Override
    public void showSource(@Nullable String html) {
        // Page scripts call this via hhzAnd; it moves to the UI thread and, after 500 ms, clears
        // the page's localStorage.
        runOnUiThread(() -> binding.webview.postDelayed(() -> binding.webview.loadUrl("javascript:(function(){ window.localStorage.clear();})()"), 500));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful edit, the loading overlay returns and the WebView is hidden. The page
        // reloads after 1 s, while the detail data is fetched again at once so that
        // initResponseData runs again.
        if (requestCode == REQUEST_EDIT_ARTICLE && resultCode == Activity.RESULT_OK) {
            loadAnimationView.setVisibility(View.VISIBLE);
            binding.webview.setVisibility(View.INVISIBLE);
            binding.webview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.webview.reload();
                }
            }, 1000);
            initPreview(is_preview);
        }
    }
}
