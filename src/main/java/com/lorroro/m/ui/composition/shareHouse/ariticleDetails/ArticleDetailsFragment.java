/*
 * Shows one article's detail page. getInstance packs the article id, preview flag, suggestion tag,
 * previous page and analytics info into arguments, and onCreate reads them back. onViewCreated
 * builds the list adapter, wires the bottom action bar, creates the view models in bindViewModel,
 * and starts loading the detail, the recommendations and, for a visitor without login, a
 * visibility check. Every view-model stream is observed on the main thread and bound to the
 * lifecycle. The full detail result fills articleDetails, commentInfo and mHZUserInfo, sets
 * isDetailLoadCompleted and calls updateData to lay out the screen; like, favorite and follow
 * results patch articleDetails in place and rebind the views. A floating live-stream window is
 * driven by mLiveInfo, mHasLive and mLifecycleCallbacks across onResume and onPause.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import io.reactivex.schedulers.Schedulers;
import com.lorroro.m.router.RouteNavigator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.TransitionInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.ApiList;
import com.entity.ArticleDetailsEntity;
import com.entity.CommentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.IMUserCheckInfo;
import com.entity.LivePopupInfo;
import com.entity.PhotoTag;
import com.entity.ShareInfoWithAna;
import com.entity.Statistical;
import com.entity.UserManagerBean;
import com.lorroro.base.net.exception.HHZToastException;
import com.lorroro.base.util.SpUtil;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.base.util.image.ImageSizeUtil;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.config.AppConfigManager;
import com.lorroro.m.config.ExperimentManager;
import com.lorroro.m.event.CommentRefreshEvent;
import com.lorroro.m.im.check.IMCheckDialog;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.Router;
import com.lorroro.m.stat.PageAnalysisHelper;
import com.lorroro.m.analysis.StatService;
import com.lorroro.m.ui.comment.viewholder.DetailCommentsViewHolder;
import com.lorroro.m.ui.composition.VisitorViewAuthorityViewModel;
import com.lorroro.m.utils.action.ShareActionHelper;
import com.lorroro.m.ui.live.floatView.system.AbsFloatView;
import com.lorroro.m.ui.live.floatView.system.FloatLifecycleCallbacks;
import com.lorroro.m.ui.live.floatView.system.LiveFloatManager;
import com.lorroro.m.ui.live.floatView.system.LiveFloatView;
import com.lorroro.m.ui.viewModel.ArticleDetailViewModel;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.DeleteNoteViewModel;
import com.lorroro.m.ui.viewModel.PublishHouseViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.m.utils.CommonUtils;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.m.utils.FollowActionUtil;
import com.lorroro.m.utils.GuideUtils;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HeaderLayoutUtils;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.HhzToolbarLayout;
import com.lorroro.m.widget.bottom.BottomActionClickListener;
import com.lorroro.m.widget.bottom.HhzBottomWithWikiActionView;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleDetailsFragment extends BaseLifeCycleSupportFragment {
    public static final int REQUEST_EDIT_ARTICLE = 0;

    @BindView(R.id.rv_article_details)
    BetterRecyclerView recycleView;
    @BindView(R.id.loading_view)
    HHZLoadingView loadingView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.b_action)
    HhzBottomWithWikiActionView bAction;
    @BindView(R.id.frameFloat)
    FrameLayout frameFloat;
    @BindView(R.id.btnMsg)
    ImageView btnMsg;
    @BindView(R.id.tvFloat)
    TextView tvFloat;
    @BindView(R.id.btnDirectory)
    ImageView btnDirectory;
    @BindView(R.id.header_layout)
    HhzHeaderLayout headTabLayout;
    @BindView(R.id.iv_article_mulu)
    ImageView ivDirectory;
    @BindView(R.id.iv_article_mulu_designer_test)
    ImageView ivDirectoryForDesignerTest;
    @BindView(R.id.tv_article_goods)
    TextView tvGoodsForDesignerTest;
    
    /**
     * Created in onViewCreated; several subscribers null-check it before use.
     */
    private ArticleDetailsAdapter articleDetailsAdapter;

    private UserOperationViewModel userOperationViewModel;
    private BehaviorViewModel behaviorViewModel;
    /**
     * Despite its name, this instance loads the detail, the partial article and the
     * recommendations, and its errorSubject drives the loading and retry UI. Deletion goes through
     * deleteViewModel.
     */
    private ArticleDetailViewModel deleteArticleViewModel;
    private DeleteNoteViewModel deleteViewModel;
    private PublishHouseViewModel publishHouseViewModel;
    private VisitorViewAuthorityViewModel visitorViewAuthorityViewModel;

    /**
     * Null until articleRealResult or articleResult arrives. Afterwards the like, favorite and
     * follow subscribers mutate it in place rather than reloading it.
     */
    private ArticleDetailsEntity.ArticleDetails articleDetails;
    /**
     * Set only by articleRealResult; articleResult leaves the previous value in place.
     */
    private ApiList<CommentInfo> commentInfo;

    private NpaLinearLayoutManager linearLayoutManager;
    private String articleId;
    private String pre_page;
    private String sugg_tag;
    private HZUserInfo mHZUserInfo;
    private boolean isPreview;
    /**
     * Starts non-null so the listeners always have an instance. onCreate replaces it with a clone
     * of the argument, or with a fresh instance if that fails.
     */
    private FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
    private List<DirectoryInfo> directoryInfos = new ArrayList<>();
    /**
     * Number of list rows before the first photo group. It is computed by initDirectory and handed
     * to the directory fragment.
     */
    int head = 0;
    LinearLayoutManager directorManager;
    /**
     * Set on any collect tap, even before the detail has loaded, so the delayed collect guide in
     * updateData is never shown after the user has collected.
     */
    private boolean hasClickCollect = false;
    private View guideView;
    /**
     * True only after articleRealResult. It gates the full layout in updateData, the directory, IM
     * consulting, and whether an error shows the retry screen or just hides the loader.
     */
    private boolean isDetailLoadCompleted;
    /**
     * The default is overwritten in onViewCreated from the A/B config.
     */
    private boolean isDesignerArticleDetailsTest = true;

    /**
     * Created lazily in showFloatLive. A non-null value means a live float was started, which
     * onPause checks before tearing it down.
     */
    private FloatLifecycleCallbacks mLifecycleCallbacks = null;
    /**
     * Set true when a live float should be shown; the float's own callback and mDetachedListener
     * can reset it, and onResume reshows the float while it is true.
     */
    private boolean mHasLive = false;
    private LivePopupInfo mLiveInfo = null;

    /*****************************************静态区*******************************************/
    public static ArticleDetailsFragment getInstance(String articleId, boolean isPreview,
                                                     String sugg_tag, String pre_page, FromAnalysisInfo fromAnalysisInfo) {
        // These argument keys must match the ones read in onCreate.
        ArticleDetailsFragment fragment = new ArticleDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("article_id", articleId);
        bundle.putString("pre_page", pre_page);
        bundle.putBoolean("is_preview", isPreview);
        bundle.putString("sugg_tag", sugg_tag);
        bundle.putParcelable("fromAna", fromAnalysisInfo);
        fragment.setArguments(bundle);
        return fragment;
    }
    /*****************************************生命周期区*******************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            articleId = getArguments().getString("article_id");
            isPreview = getArguments().getBoolean("is_preview");
            // Missing tags become "" rather than null.
            sugg_tag = getArguments().getString("sugg_tag", "");
            pre_page = getArguments().getString("pre_page", "");
            // If "fromAna" is absent, getParcelable gives null and clone() throws a
            // NullPointerException; the catch then falls back to an empty FromAnalysisInfo, so the
            // field is never left null.
            try {
                fromAnalysisInfo = getArguments().getParcelable("fromAna");
                fromAnalysisInfo = fromAnalysisInfo.clone();
            } catch (Exception e) {
                e.printStackTrace();
                fromAnalysisInfo = new FromAnalysisInfo();
            }
        }
        // The shared-element move transition is set only on API level M and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move));
        }
        setHasOptionsMenu(true);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.block_article_details;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so each view lifetime registers with
        // EventBus exactly once.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tears down the live float only when the activity is finishing and a float was started;
        // an ordinary pause leaves it running.
        if (getActivity()!=null&&getActivity().isFinishing()&&mLifecycleCallbacks != null){
            LiveFloatManager.Holder.get().removeFloatView(LiveFloatView.class.getSimpleName());
            LiveFloatManager.Holder.get().removeDetachedListener(mDetachedListener);
            JApplication.getInstance().unregisterActivityLifecycleCallbacks(mLifecycleCallbacks);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Brings the float back after returning to the page, unless a callback has cleared
        // mHasLive.
        if (mHasLive){
            showFloatLive();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears the image memory cache before this article's images start loading.
        BaseHhzImageLoader.clearMemoryCache();

        EventBus.getDefault().register(this);
        // The designer-test layout is on only when the config value is exactly 2; any other value
        // selects the chat-float layout in initFB.
        isDesignerArticleDetailsTest = AppConfigManager.getInstance().getAbTestConfig().article_chatButton_4_17_0 == 2;

        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading(R.mipmap.ic_loading);
        linearLayoutManager = new NpaLinearLayoutManager(getActivity());

        // The listener fields are initialised at construction time, so they are already non-null
        // here, and fromAnalysisInfo is already the copy made in onCreate.
        articleDetailsAdapter = new ArticleDetailsAdapter(getActivity(), isPreview, onMailClickListener, attentionListener,
                articleId, openTagSearchClickListener, onLookBackClickListener, fromAnalysisInfo);
        articleDetailsAdapter.setCommentsListener(new DetailCommentsViewHolder.CommentsListener() {

            @Override
            public void onMoreClick() {
                // These handlers cast the host to ArticleDetailsActivity, so the fragment must be
                // hosted by that activity.
                openCommentActivity(false);
                ((ArticleDetailsActivity) getActivity()).waterAction.setWaterShown(true);
            }

            @Override
            public void onLikeClick(CommentInfo commentInfo) {
                // is_like equal to 1 cancels the like, any other value likes. Comment actions use
                // type "11" and pass the comment id; likeSuccess and unlikeSuccess later tell
                // comment results apart from article results by comparing the returned id with
                // articleId.
                if (commentInfo.comment.is_like == 1) {
                    behaviorViewModel.cancelAction("11", articleId, commentInfo.comment.id, fromAnalysisInfo);
                } else {
                    behaviorViewModel.performAction("11", articleId, commentInfo.comment.id, fromAnalysisInfo);
                    ServiceLocator.getService(StatService.class).trackCommentLike(articleId, "article", commentInfo.comment.id, "comment");
                }
            }

            @Override
            public void onReplyClick(CommentInfo commentInfo) {
                ServiceLocator.getService(StatService.class).trackCommentReply(articleId, "article", commentInfo.comment.id, "user");
                RouteNavigator.toUserCenter(commentInfo.user_info.uid, "articleDetail", commentInfo.comment.id, "answer", fromAnalysisInfo);
            }

            @Override
            public void onCommentItemClick(CommentInfo commentInfo) {
                // Tapping your own comment does nothing. A null comment opens an empty reply with
                // a blank nick and comment id.
                if (commentInfo != null &&
                        JApplication.getInstance().getCurrentUserCache().isCurrentUser(commentInfo.user_info.uid)) {
                    return;
                }
                ServiceLocator.getService(AnalyticsService.class).trackCommentPaging("comment_paging");
                if (commentInfo != null) {
                    ServiceLocator.getService(StatService.class).trackCommentList(articleId, "article", commentInfo.comment.id, "user");
                    RouteNavigator.toCommentPublish("articleDetail", articleId, commentInfo.user_info.nick, "12", fromAnalysisInfo, commentInfo.comment.id);
                } else {
                    RouteNavigator.toCommentPublish("articleDetail", articleId, "", "12", fromAnalysisInfo, "");
                }
            }

            @Override
            public void onChildClick(CommentInfo parentComment) {
                if (parentComment != null) {
                    // Uses the first child comment's id, so parentComment.child.list must hold at
                    // least one element.
                    ServiceLocator.getService(StatService.class).
                            trackChildCommentLike(parentComment.comment.id, "article",
                                    parentComment.child.list.get(0).comment.id, "comment");
                    RouteNavigator.toReplyCommentPublish("articleDetail", articleId, parentComment.comment.id, "", fromAnalysisInfo);
                }
            }

            @Override
            public void onUserClick(CommentInfo parentComment, String uid) {
                ServiceLocator.getService(StatService.class).trackOwnerSecondComment("Artcledetail_comments_ownersecond",
                        uid, "user", articleId, "article");
                RouteNavigator.toUserCenter(uid, "articleDetail", null, null, null);
            }
        });
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(articleDetailsAdapter);
        directorManager = new LinearLayoutManager(getActivity());
        // This creates the view models, so it must run before the load calls at the end of this
        // method, which use them.
        bindViewModel();

        recycleView.addOnScrollListener(onTitleScrollListener);
        recycleView.addOnScrollListener(onScrollListener);

        // Preview mode hides the bottom action bar; updateData applies the same rule again once
        // data arrives.
        if (!isPreview) {
            bAction.setVisibility(View.VISIBLE);
        } else {
            bAction.setVisibility(View.GONE);
        }
        bAction.setiBottomActionClickListener(new BottomActionClickListener() {
            @Override
            public void onLikeClick(View v) {
                if (articleDetails == null) {
                    return;
                }

                ServiceLocator.getService(StatService.class).trackLikeClick(articleDetails.article_id, "article");
                // Sends like or unlike depending on the current state. The local flag and counter
                // change only when likeSuccess or unlikeSuccess arrives.
                if (articleDetails.article_info.is_liked == 1) {
                    behaviorViewModel.cancelAction("2", articleDetails.article_id, "", fromAnalysisInfo);
                } else {
                    ((ArticleDetailsActivity) getActivity()).needPopup = true;
                    ((ArticleDetailsActivity) getActivity()).waterAction.setWaterShown(true);
                    behaviorViewModel.performAction("2", articleDetails.article_id, "", fromAnalysisInfo);
                }
            }

            @Override
            public void onCollectClick(View v) {
                // Set before the null check so that even a tap before loading suppresses the
                // guide.
                hasClickCollect = true;
                if (articleDetails == null ||
                        TextUtils.isEmpty(articleDetails.article_id)) {
                    return;
                }
                // Removes an already-visible collect guide once the user has acted.
                if (guideView != null) {
                    guideView.setVisibility(View.GONE);
                }
                ServiceLocator.getService(StatService.class).trackCollectClick(articleDetails.article_id, "article");
                if (articleDetails.article_info.is_favorited == 1) {
                    behaviorViewModel.cancelFavorite("2", articleDetails.article_id, fromAnalysisInfo);
                } else {
                    ((ArticleDetailsActivity) getActivity()).needPopup = true;
                    ((ArticleDetailsActivity) getActivity()).waterAction.setWaterShown(true);
                    behaviorViewModel.favorite("2", articleDetails.article_id, fromAnalysisInfo);
                }
            }

            @Override
            public void onCommentClick(View v) {
                if (articleDetails == null ||
                        TextUtils.isEmpty(articleDetails.article_id)) {
                    return;
                }
                ServiceLocator.getService(StatService.class).trackCommentClick(articleDetails.article_id, "article");
                openCommentActivity(false);
                ((ArticleDetailsActivity) getActivity()).waterAction.setWaterShown(true);
            }

            @Override
            public void onGoodsClick(View v) {
                if (articleDetails == null) {
                    return;
                }
                ServiceLocator.getService(AnalyticsService.class).trackGoodsList("article_goods_list",
                        articleDetails.article_id, "article"
                );
                RouteNavigator.toAssociatedGoods("articleDetail", articleDetails.article_id, "3", fromAnalysisInfo, articleDetails.counter);
            }

            @Override
            public void onCommentInputClick(View v) {
                openCommentActivity(true);
            }
        });

        // The first load uses loadArticleDetail; the retry and refresh paths use loadArticle plus
        // loadArticleInfo. The last argument is 1 in preview mode and 0 otherwise.
        deleteArticleViewModel.loadArticleDetail(articleId, sugg_tag, isPreview ? 1 : 0);
        if (!isPreview) {
            deleteArticleViewModel.loadRecommend(articleId);
        }
        // The visibility check runs only when no user is logged in.
        if (!JApplication.getInstance().getCurrentUserCache().haveLoginUser()) {
            visitorViewAuthorityViewModel.checkAuthority(articleId);
        }
    }

    /*****************************************初始化区*******************************************/
    private void bindViewModel() {
        // One error subject bound to this lifecycle is shared by every view model created below.
        io.reactivex.subjects.PublishSubject<Throwable> errors = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());

        userOperationViewModel = new UserOperationViewModel(errors);
        visitorViewAuthorityViewModel = new VisitorViewAuthorityViewModel(errors);
        deleteArticleViewModel = new ArticleDetailViewModel(errors);
        behaviorViewModel = new BehaviorViewModel(errors);
        publishHouseViewModel = new PublishHouseViewModel(errors);
        deleteViewModel = new DeleteNoteViewModel(errors);
        visitorViewAuthorityViewModel.authorityResult
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(modelApiModel -> {
                    // is_showable equal to 0 shows a dialog that cannot be cancelled; both of its
                    // buttons finish the activity, and the positive one opens login first.
                    if (modelApiModel.data.is_showable == 0) {

                        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.DialogTheme)
                                .setTitle(R.string.hint)
                                .setMessage(R.string.visitor_no_authority_hint)
                                .setCancelable(false)
                                .setPositiveButton(R.string.visitor_dialog_login, (dialog1, which) -> {
                                    RouteNavigator.toRegisterAndLogin();
                                    getActivity().finish();
                                })
                                .setNegativeButton(R.string.visitor_dialog_cancel, (dialog12, which) -> {
                                    dialog12.dismiss();
                                    getActivity().finish();
                                }).create();
                        dialog.show();
                    }
                }, SafeConsumer.wrapErrorConsumer(throwable -> {
                }));

        publishHouseViewModel.publishResult
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(apiModelStringPair -> {
                    // is_locked equal to 0 opens the article editor with the string returned in
                    // second; any other value shows a dialog explaining that the house is locked.
                    if (apiModelStringPair.first.data.is_locked == 0) {
                        RouteNavigator.toArticlePublish("articleDetail", apiModelStringPair.second, true);
                    } else {
                        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.DialogTheme)
                                .setMessage(getString(R.string.publish_house_tip))
                                .setNegativeButton(getString(R.string.publish_house_tip_btn), null)
                                .create();
                        dialog.show();
                    }
                }, SafeConsumer.wrapErrorConsumer(throwable -> publishHouseViewModel.handleError(throwable)));

        // Before the full detail has loaded, an HHZToastException reveals the list and hides the
        // bottom bar, and any other error shows a retry screen. After the full load, an error only
        // hides a visible loader.
        deleteArticleViewModel.errorSubject
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    if (isDetailLoadCompleted) {
                        if (loadingView.isShown()) {
                            loadingView.hide();
                        }
                    } else {
                        if (throwable instanceof HHZToastException) {
                            loadingView.hide();
                            recycleView.setVisibility(View.VISIBLE);
                            bAction.setVisibility(View.GONE);
                        } else {
                            loadingView.showRetry(getString(R.string.load_error_retry), retryView -> {
                                // Retry resets the load flag, reloads the article in two parts
                                // plus the recommendations outside preview, and clears the adapter
                                // so stale rows are not shown.
                                isDetailLoadCompleted = false;
                                loadingView.showLoading(R.mipmap.ic_loading);

                                deleteArticleViewModel.loadArticle(articleId, sugg_tag, isPreview ? 1 : 0);
                                deleteArticleViewModel.loadArticleInfo(articleId);
                                if (!isPreview) {
                                    deleteArticleViewModel.loadRecommend(articleId);
                                }
                                articleDetailsAdapter.clearData();
                            });
                        }
                    }
                });

        userOperationViewModel.followSuccess
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(userOperationTagApiModelTwoTuple -> {
                    // A uid equal to the author's updates the author; any other uid is treated as
                    // the designer's. Both paths require articleDetails to be loaded.
                    if (userOperationTagApiModelTwoTuple.second.equals(articleDetails.user_info.uid)) {
                        articleDetails.user_info.is_follow_new = userOperationTagApiModelTwoTuple.first.data.is_follow_new;
                        articleDetailsAdapter.notifyDataSetChanged();
                    } else {
                        articleDetails.designer_info.is_follow_new = userOperationTagApiModelTwoTuple.first.data.is_follow_new;
                        articleDetailsAdapter.notifyDataSetChanged();
                    }
                    ToastUtil.showToastText(this.getContext(), "关注成功");
                }, SafeConsumer.wrapErrorConsumer(throwable -> userOperationViewModel.handleError(throwable))));

        userOperationViewModel.unfollowSuccess
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(userOperationTagApiModelTwoTuple -> {
                    if (userOperationTagApiModelTwoTuple.second.equals(articleDetails.user_info.uid)) {
                        articleDetails.user_info.is_follow_new = userOperationTagApiModelTwoTuple.first.data.is_follow_new;
                        articleDetailsAdapter.notifyDataSetChanged();
                    } else {
                        articleDetails.designer_info.is_follow_new = userOperationTagApiModelTwoTuple.first.data.is_follow_new;
                        articleDetailsAdapter.notifyDataSetChanged();
                    }
                }, SafeConsumer.wrapErrorConsumer(throwable -> userOperationViewModel.handleError(throwable))));


        deleteArticleViewModel.articleRealResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(articleDetailsModel -> {
                    // Only this result sets commentInfo, mHZUserInfo and isDetailLoadCompleted,
                    // and the flag must be true before updateData runs so that the full layout
                    // happens.
                    articleDetails = articleDetailsModel.data.articleDetails;
                    commentInfo = articleDetailsModel.data.commmentInfo;
                    mHZUserInfo = articleDetails.user_info;

                    isDetailLoadCompleted = true;
                    // The activity receives the author's uid as designerId when the author type is
                    // "2", when the experiment is disabled, or when the chat-guide preference is
                    // false (it defaults to true).
                    if (TextUtils.equals(mHZUserInfo.type, "2") || !ExperimentManager.getInstance().isEnabled()
                            || !SpUtil.getBoolean(getContext(), CommonUtils.KEY_CHAT_GUIDE, true)) {
                        ((ArticleDetailsActivity)getActivity()).designerId= mHZUserInfo.uid;
                    }

                    // Live info is handled before updateData so the float can start as soon as the
                    // detail arrives.
                    initLiveInfo(articleDetailsModel.data.articleDetails.live_info);

                    updateData();
                }, SafeConsumer.wrapErrorConsumer(throwable -> deleteArticleViewModel.handleError(throwable, deleteArticleViewModel.errorSubject))));

        deleteArticleViewModel.articleResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(articleModel -> {
                    // Replaces articleDetails but not commentInfo or the load flag. Unless a full
                    // load already happened, updateData then only rebinds the header and tracks
                    // the page.
                    articleDetails = articleModel.data;
                    updateData();
                }, SafeConsumer.wrapErrorConsumer(throwable -> deleteArticleViewModel.handleError(throwable, deleteArticleViewModel.errorSubject))));


        deleteArticleViewModel.recommendResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(articleDetailsRecommendListModel -> articleDetailsAdapter.setRecommendList(articleDetailsRecommendListModel.data),
                        SafeConsumer.wrapErrorConsumer(throwable -> deleteArticleViewModel.handleError(throwable, deleteArticleViewModel.errorSubject))));


        // A successful delete notifies listeners through EventBus, sends a broadcast with
        // should_refresh set to true, and closes the activity.
        deleteViewModel.deleteSuccess
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(articleDetailsStringPair -> {
                    ToastUtil.showToastText((Context) getActivity(), "删除文章成功");

                    EventBus.getDefault().post(new UserManagerBean(UserManagerBean.TYPE_WEB_ARTICLE, articleDetailsStringPair.second));
                    Intent intent = new Intent("com.zhuqu.m.TabHostChangeRecevied");
                    intent.putExtra("should_refresh", true);
                    getActivity().sendBroadcast(intent);
                    getActivity().finish();
                }, SafeConsumer.wrapErrorConsumer(throwable -> deleteViewModel.handleError(throwable))));


        behaviorViewModel.favoriteSuccess
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(apiModelStringPair -> {
                    // The local favorite state and count are patched instead of refetched, then
                    // the bottom bar is rebound.
                    articleDetails.article_info.is_favorited = 1;
                    articleDetails.counter.favorite++;
                    bAction.bindData(articleDetails);
                    DialogUtils.showCollectDialog(getChildFragmentManager(), getContext(),
                            apiModelStringPair.first, apiModelStringPair.second, fromAnalysisInfo);
                }, SafeConsumer.wrapErrorConsumer(throwable -> behaviorViewModel.handleError(throwable))));


        behaviorViewModel.unfavoriteSuccess
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(apiModelStringPair -> {
                    articleDetails.article_info.is_favorited = 0;
                    articleDetails.counter.favorite--;
                    bAction.bindData(articleDetails);
                }, SafeConsumer.wrapErrorConsumer(throwable -> behaviorViewModel.handleError(throwable))));


        behaviorViewModel.unlikeSuccess
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(apiModelStringPair -> {
                    // If the returned id equals articleId, the article itself was unliked; any
                    // other id is taken as a comment id and forwarded to the adapter.
                    if (TextUtils.equals(articleId, apiModelStringPair.second)) {
                        articleDetails.article_info.is_liked = 0;
                        articleDetails.counter.like--;
                        bAction.bindData(articleDetails);
                    } else {
                        if (articleDetailsAdapter != null) {
                            articleDetailsAdapter.updateCommentLike(apiModelStringPair.second, false);
                        }
                    }
                }, SafeConsumer.wrapErrorConsumer(throwable -> behaviorViewModel.handleError(throwable))));

        behaviorViewModel.likeSuccess
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(apiModelStringPair -> {
                    if (TextUtils.equals(articleId, apiModelStringPair.second)) {
                        articleDetails.article_info.is_liked = 1;
                        articleDetails.counter.like++;
                        bAction.bindData(articleDetails);
                    } else {
                        if (articleDetailsAdapter != null) {
                            articleDetailsAdapter.updateCommentLike(apiModelStringPair.second, true);
                        }

                    }
                }, SafeConsumer.wrapErrorConsumer(throwable -> behaviorViewModel.handleError(throwable))));
    }

    /*****************************************UI区*******************************************/

    private void getPositionAndOffset() {
        //获取可视的第一个view
        View topView = linearLayoutManager.getChildAt(0);
        // Stores the top row's adapter position and pixel offset in static fields on
        // ArticleDetailsActivity; the value written last, by any instance, wins.
        if (topView != null) {
            //获取与该view的顶部的偏移量
            ArticleDetailsActivity.lastOffset = topView.getTop();
            //得到该View的数组位置
            ArticleDetailsActivity.lastPosition = linearLayoutManager.getPosition(topView);
        }
    }

    /**
     * Rebuilds directoryInfos with the adapter position of each section. House info sits at 0 and
     * the description at 1. For example, with a description, head becomes 2, and photo groups of 3
     * and 5 pictures start at positions 2, 5 and 10.
     */
    private void initDirectory(ArticleDetailsEntity.ArticleDetails articleDetails) {
        directoryInfos.clear();
        head = 0;
        //有描述时多占一条
        if (!TextUtils.isEmpty(articleDetails.article_info.head_info.description)) {
            head++;
        }                    
        head++;
        if (articleDetails.article_info.house_info != null) {
            DirectoryInfo firstDirector = new DirectoryInfo();
            firstDirector.title = "房屋信息";
            firstDirector.position = 0;
            directoryInfos.add(firstDirector);
        }
        if (articleDetails.article_info.head_info != null && !TextUtils.isEmpty(articleDetails.article_info.head_info.description)) {
            DirectoryInfo director = new DirectoryInfo();
            director.title = "说在前面";
            director.position = 1;
            directoryInfos.add(director);
        }
        // The first group starts at head; every later group starts at head plus the picture counts
        // of all earlier groups, and a null group or picture list adds 0.
        for (int i = 0; i < articleDetails.article_info.show_photo_info.size(); i++) {
            DirectoryInfo bigDirector = new DirectoryInfo();
            int headNum = head;
            if (i == 0) {
                bigDirector.title = articleDetails.article_info.show_photo_info.get(i).name;
                bigDirector.position = headNum;
                directoryInfos.add(bigDirector);
            } else {
                for (int j = 0; j < i; j++) {
                    if (articleDetails.article_info.show_photo_info != null
                            && articleDetails.article_info.show_photo_info.get(j) != null
                            && articleDetails.article_info.show_photo_info.get(j).show_pics != null
                            ) {
                        headNum += articleDetails.article_info.show_photo_info.get(j).show_pics.size();//每个类别加入条目数据数

                    }
                }
                if (articleDetails.article_info.show_photo_info != null
                        && articleDetails.article_info.show_photo_info.get(i) != null
                        ) {
                    bigDirector.title = articleDetails.article_info.show_photo_info.get(i).name;
                }
                bigDirector.position = headNum;
                directoryInfos.add(bigDirector);
            }
        }
    }

    /**
     * Sets the floating buttons. Preview hides all of them. A designer or company author gets
     * either the designer-test icon and goods text or the chat float, depending on the A/B flag.
     * Anyone else gets only the plain directory icon.
     */
    private void initFB(ArticleDetailsEntity.ArticleDetails articleDetails) {
        if (isPreview) {
            ivDirectory.setVisibility(View.GONE);
            frameFloat.setVisibility(View.GONE);
            btnDirectory.setVisibility(View.GONE);
            ivDirectoryForDesignerTest.setVisibility(View.GONE);
            tvGoodsForDesignerTest.setVisibility(View.GONE);
        } else if (HZUserInfo.isDesignerIncludeCompany(mHZUserInfo)) {
            ivDirectory.setVisibility(View.GONE);
            if (isDesignerArticleDetailsTest) {
                frameFloat.setVisibility(View.GONE);
                btnDirectory.setVisibility(View.GONE);
                ivDirectoryForDesignerTest.setVisibility(View.VISIBLE);
                // The goods text appears only when the wiki count is above 0 and counsel may be
                // shown for the author; it shows that count.
                if (articleDetails.counter.wiki > 0) {
                    if (FollowActionUtil.canShowCounsel(articleDetails.user_info)) {
                        tvGoodsForDesignerTest.setVisibility(View.VISIBLE);
                        tvGoodsForDesignerTest.setText(String.format(getResources().getString(R.string.format_go_for_wiki_test),
                                articleDetails.counter.wiki));
                    } else {
                        tvGoodsForDesignerTest.setVisibility(View.GONE);
                    }
                } else {
                    tvGoodsForDesignerTest.setVisibility(View.GONE);
                }
            } else {
                ivDirectoryForDesignerTest.setVisibility(View.GONE);
                tvGoodsForDesignerTest.setVisibility(View.GONE);
                btnDirectory.setVisibility(View.VISIBLE);
                if (FollowActionUtil.canShowCounsel(articleDetails.user_info)) {
                    frameFloat.setVisibility(View.VISIBLE);
                    btnMsg.setImageResource(R.mipmap.ic_chat);
                    tvFloat.setText(AppConfigManager.getInstance().getConfig().abtest_map.designer_counsel_button_text);
                    // Taps are throttled to one per 3 seconds and routed to onClick, which opens
                    // the IM check.
                    RxView.clicks(frameFloat).throttleFirst(3, TimeUnit.SECONDS).subscribe(aVoid -> {
                        onClick(frameFloat);
                    });
                } else {
                    frameFloat.setVisibility(View.GONE);
                }
            }
        } else {
            ivDirectory.setVisibility(View.VISIBLE);
            frameFloat.setVisibility(View.GONE);
            btnDirectory.setVisibility(View.GONE);
            ivDirectoryForDesignerTest.setVisibility(View.GONE);
            tvGoodsForDesignerTest.setVisibility(View.GONE);
        }
    }

    private void initLiveInfo(LivePopupInfo live_info) {
        mLiveInfo = live_info;
        // Shows the float outside preview when floats are unsupported or no LiveFloatView exists
        // yet; otherwise it marks that no float is owned here.
        if (!isPreview &&
                (!LiveFloatManager.Holder.isSupported() ||
                        LiveFloatManager.Holder.get().findFloatView(getActivity(), LiveFloatView.class.getSimpleName())==null)) {
            mHasLive = true;
            showFloatLive();
        } else {
            mHasLive = false;
        }

    }

    /**
     * Does nothing until articleDetails has loaded.
     */
    private void openCommentActivity(boolean openHeaderEdit) {
        if (articleDetails != null) {
            ServiceLocator.getService(AnalyticsService.class).trackCommentPaging("comment_paging");
            Router.openComment("articleDetail", articleDetails.article_id,
                    openHeaderEdit, "12", fromAnalysisInfo, null);
        }
    }

    private void showFloatLive(){
        // Without a pull URL there is nothing to play, so no callbacks are registered.
        if (mLiveInfo==null||TextUtils.isEmpty(mLiveInfo.pull_url)){
            return;
        }

        // Unregisters before registering again, so repeated calls from onResume never leave the
        // callbacks registered twice; the instance is created only once.
        if (mLifecycleCallbacks!=null)
            JApplication.getInstance().unregisterActivityLifecycleCallbacks(mLifecycleCallbacks);
        else
            mLifecycleCallbacks = new FloatLifecycleCallbacks();
        JApplication.getInstance().registerActivityLifecycleCallbacks(mLifecycleCallbacks);
        // When the float appears, start listening for its detachment; when it fails to appear,
        // clear mHasLive and unregister so onResume stops retrying.
        Function1<Boolean, Boolean> liveCallback = (isShow) -> {
            if (isShow){
                LiveFloatManager.Holder.get().addDetachedListener(mDetachedListener);
            }else {
                mHasLive = false;
                JApplication.getInstance().unregisterActivityLifecycleCallbacks(mLifecycleCallbacks);
            }
            return true;
        };
        // show needs an attached activity; otherwise the callbacks stay registered without a
        // float.
        if (getActivity()!=null){
            mLifecycleCallbacks.show(getActivity(),mLiveInfo.pull_url, mLiveInfo.room_id, mLiveInfo.column_identy,
                    liveCallback);
        }

    }
    
    /**
     * When the float view detaches, mHasLive follows whether it still has a live, which decides
     * whether onResume shows it again.
     */
    private LiveFloatManager.DetachedListener mDetachedListener= new LiveFloatManager.DetachedListener() {
        @Override
        public void onViewDetached(AbsFloatView absFloatView) {
            if (absFloatView instanceof LiveFloatView)
                mHasLive=((LiveFloatView) absFloatView).hasLive();
        }
    };
    
    private void updateData() {
        if (isPreview) {
            bAction.setVisibility(View.GONE);
        } else {
            bAction.setVisibility(View.VISIBLE);
            // The collect guide is scheduled only for articles that are not yet favorited and
            // whose author is not a designer, and it is skipped if the user taps collect during
            // the delay.
            if (articleDetails.article_info.is_favorited == 0 &&
                    !HZUserInfo.isDesignerIncludeCompany(articleDetails.user_info)) {
                bAction.postDelayed(() -> {
                    if (!hasClickCollect) {
                        guideView = GuideUtils.createGuideView(bAction);
                    }
                }, GuideUtils.getDelay());
            }
        }
        // Prefers the 3_0 cover URL and falls back to the older one when it is empty.
        String cover_pic_url = TextUtils.isEmpty(articleDetails.article_info.head_info.cover_pic_url_3_0) ?
                articleDetails.article_info.head_info.cover_pic_url : articleDetails.article_info.head_info.cover_pic_url_3_0;

        // oriHeight stays 0 until this line runs, and onScrollListener ignores scrolling while it
        // is 0.
        oriHeight = JApplication.displayWidth * ImageSizeUtil
                .getImageSize(cover_pic_url) / ImageSizeUtil
                .getImageSize(cover_pic_url);
        HeaderLayoutUtils.bindHeader(headTabLayout, articleDetails.user_info, onBlankListener);

        // The floating buttons, directory, bottom bar and list data are bound only after the full
        // detail result.
        if (isDetailLoadCompleted) {
            initFB(articleDetails);
            initDirectory(articleDetails);
            bAction.bindData(articleDetails);
            bAction.bindDataWithChat(articleDetails, isDesignerArticleDetailsTest,v1 -> {
                imToDesigner(mHZUserInfo);
            });
            articleDetailsAdapter.setArticleData(articleDetails, commentInfo);
            if (loadingView.isShown()) {
                loadingView.hide();
            }
        }

        // The page is tracked on every call, so it is tracked once per detail result.
        PageAnalysisHelper.trackPage(getActivity(), this, pre_page, articleDetails.article_id,
                articleDetails.user_info.type, articleDetails.user_info.uid, articleDetails.article_info.is_example, articleDetails.counter.wiki);
    }

    /**
     * A public reload through the two partial loads. It does not reset isDetailLoadCompleted, so a
     * failure after an earlier full load only hides the loader.
     */
    public void refreshArticleDetail() {
        loadingView.hide();
        loadingView.show();
        deleteArticleViewModel.loadArticle(articleId, sugg_tag, isPreview ? 1 : 0);
        deleteArticleViewModel.loadArticleInfo(articleId);
    }

    int oriHeight = 0;
    int totalScrollY = 0;

    /**
     * Records the top position every time the scroll state changes, including when a fling
     * settles.
     */
    RecyclerView.OnScrollListener onTitleScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (recyclerView.getLayoutManager() == null) return;
            getPositionAndOffset();
        }
    };
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (oriHeight == 0) return;
            // Accumulates dy from the moment the listener is attached; a reload does not reset it.
            totalScrollY += dy;
            HeaderLayoutUtils.updateScroll(headTabLayout, oriHeight, totalScrollY, isPreview);
        }
    };

    /**
     * Applies the same local update as favoriteSuccess without showing the collect dialog;
     * articleDetails must already be loaded.
     */
    public void collectSuccess() {
        articleDetails.article_info.is_favorited = 1;
        articleDetails.counter.favorite++;
        bAction.bindData(articleDetails);
    }

    public void imToDesigner(HZUserInfo info) {
        // Ignored until the full detail has loaded. The loader is shown here, and every dialog
        // callback except onShowLoading hides it again.
        if (articleDetails != null && isDetailLoadCompleted) {
            loadingView.show();
            ServiceLocator.getService(AnalyticsService.class).trackDesignerConsult(mHZUserInfo.uid, "ArticleDetail");
            ServiceLocator.getService(StatService.class).trackIMConsult(JApplication.getInstance().getCurrentUserCache().getCurrentUserUid(), info.uid, articleId, "ArticleDetail");
            IMCheckDialog dialog = new IMCheckDialog(loadingView.getContext(),
                    info, new IMCheckDialog.Callback() {
                @Override
                public void onHideLoading() {
                    loadingView.hide();
                }

                @Override
                public void onShowLoading() {
                    loadingView.show();
                }

                @Override
                public void onCheckPassed(IMUserCheckInfo check) {
                    loadingView.hide();
                }

                @Override
                public void onCheckFailed(String errorMsg) {
                    loadingView.hide();
                }
            });
            dialog.show();
        }
    }

    public void scrollToIndex(int scrollNum) {
        // An offset of 0 aligns the item at scrollNum with the top edge of the list.
        linearLayoutManager.scrollToPositionWithOffset(scrollNum, 0);
    }

    /*****************************************部件事件区*******************************************/
    @OnClick({R.id.frameFloat, R.id.btnDirectory, R.id.iv_article_mulu, R.id.tv_article_goods, R.id.iv_article_mulu_designer_test})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frameFloat:
                imToDesigner(mHZUserInfo);
                break;

            case R.id.btnDirectory:
            case R.id.iv_article_mulu_designer_test:
            case R.id.iv_article_mulu:
                // The directory opens only after the full load, and it receives head so its
                // positions line up with the list.
                if (articleDetails == null || !isDetailLoadCompleted) {
                    return;
                }
                ServiceLocator.getService(AnalyticsService.class).trackDirectoryOpen(articleId);
                ArticleDetailDirectoryFragment fragment = ArticleDetailDirectoryFragment.newInstance(articleDetails, head);
                FragmentManager fm = getFragmentManager();
                if (fm != null) {
                    FragmentTransaction ft = fm.beginTransaction();
                    // Added without a container under a fixed tag; commitAllowingStateLoss avoids
                    // an exception when the state has already been saved.
                    ft.add(fragment, "articleDiectory");
                    ft.commitAllowingStateLoss();
                }
                break;
            case R.id.tv_article_goods:
                ServiceLocator.getService(AnalyticsService.class).trackGoodsList("article_goods_list",
                        articleDetails.article_id, "article"
                );
                RouteNavigator.toAssociatedGoods("articleDetail", articleDetails.article_id, "3", fromAnalysisInfo, articleDetails.counter);
                break;
        }
    }

    private View.OnClickListener onLookBackClickListener = v -> {
        // The link comes from the view's tag_id tag; an empty or missing tag does nothing.
        String url = (String) v.getTag(R.id.tag_id);
        if (!TextUtils.isEmpty(url)) {
            LinkRouter.openLink(getContext(), url, "articleDetail", fromAnalysisInfo,null);
        }
    };

    View.OnClickListener onMailClickListener = v -> {
        // Continues only when goLoginIfNeeded returns false, meaning no login redirect took place.
        if (!RouteNavigator.goLoginIfNeeded()) {
            HZUserInfo hzUserInfo = (HZUserInfo) v.getTag(R.id.tag_object);
            ServiceLocator.getService(AnalyticsService.class).trackDesignerConsult(hzUserInfo.uid,"ArticleDetail");
            ServiceLocator.getService(StatService.class).trackDesignerInfoConsult("articledetail_designerInfo_consult", hzUserInfo.uid, "user" );
            ServiceLocator.getService(StatService.class).trackIMConsult(JApplication.getInstance().getCurrentUserCache().getCurrentUserUid(), hzUserInfo.uid, articleId, "ArticleDetail");

            // Inside this lambda, this refers to the fragment, which is what
            // ArticleConsultCallback receives.
            IMCheckDialog dialog = new IMCheckDialog(loadingView.getContext(),
                    hzUserInfo, new ArticleConsultCallback(this));
            dialog.show();

        }
    };

    private View.OnClickListener attentionListener = v -> {

        if (isPreview || articleDetails == null) {
            return;
        }
        // These keys are written into the shared fromAnalysisInfo, so every later event that
        // passes it also carries them.
        fromAnalysisInfo.act_params.put("article_id", articleId);
        fromAnalysisInfo.act_params.put("user_id", articleDetails.user_info.uid);

        // The tag value "designer" targets designer_info; any other value, including a missing
        // tag, targets the author.
        String is_designer = (String) v.getTag(R.id.tag_user_type);
        if (TextUtils.equals(is_designer, "designer")) {
            if (!FollowActionUtil.isFollowed(articleDetails.designer_info)) {
                userOperationViewModel.follow(articleDetails.designer_info.uid, fromAnalysisInfo);
            } else {
                userOperationViewModel.unfollow(articleDetails.designer_info.uid, fromAnalysisInfo);
            }
        } else {
            if (!FollowActionUtil.isFollowed(articleDetails.user_info)) {
                userOperationViewModel.follow(articleDetails.user_info.uid, fromAnalysisInfo);
            } else {
                userOperationViewModel.unfollow(articleDetails.user_info.uid, fromAnalysisInfo);
            }
        }
    };

    View.OnClickListener onOtherOperationClickListener = v -> {
        if (isPreview) {
            return;
        }
        // The tag must hold the Integer drawable id that was passed to the share board for the
        // chosen operation.
        switch ((int) v.getTag(R.id.tag_object)) {
            case R.drawable.ic_share_board_edit_item:
                if (!DialogUtils.shouldIntercept(getActivity())) {
                    // The lock check result arrives through publishResult, which opens the editor
                    // or explains the lock.
                    publishHouseViewModel.checkLock(articleId);
                }
                break;
            case R.drawable.ic_share_board_delete_item:
                AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.DialogTheme).setTitle(R.string.hint)
                        .setMessage(R.string.operation_article_delete_hint)
                        .setNegativeButton(R.string.cancel, (dialog1, which) ->
                                dialog1.dismiss())
                        .setPositiveButton(R.string.ok, (dialog12, which) ->
                                deleteViewModel.deleteArticle(articleId)).create();
                dialog.show();
                break;
            case R.drawable.ic_article_report:
                if (!RouteNavigator.goLoginIfNeeded()) {
                    RouteNavigator.toReport("articleDetail", "article_id:" + articleDetails.article_id, "", false);
                }
                break;
        }
    };
    View.OnClickListener openTagSearchClickListener = v -> {
        if (isPreview || v.getTag(R.id.tag_object) == null) {
            return;
        }
        PhotoTag photoTag = (PhotoTag) v.getTag(R.id.tag_object);
        String gettype = (String) v.getTag(R.id.tag_name);

        ServiceLocator.getService(StatService.class).trackTagClick(photoTag.tag_type,
                photoTag.tag_name, photoTag.tag_id, gettype);
        // Only tags of type 15 act: without a link they start a tag search by name, otherwise the
        // link opens.
        if (photoTag.tag_type == 15) {
            if (TextUtils.isEmpty((photoTag.link))) {
                Statistical statistical = new Statistical();
                statistical.fromAnalysisInfo.from = "tagPhoto";
                statistical.keyword = photoTag.tag_name;
                RouteNavigator.toTagSearch("articleDetail", statistical);
            } else {
                LinkRouter.openLink( getContext(),photoTag.link, "tagPhoto",null,null);
            }
        }
    };
    /*****************************************接口区*******************************************/
    HeaderLayoutUtils.DetailsBlankClickListener onBlankListener = new HeaderLayoutUtils.DetailsBlankClickListener() {
        @Override
        public void onBack(View v) {
            getActivity().onBackPressed();
        }

        @Override
        public void onShareClick(View v) {
            if (articleDetails == null || articleDetails.user_info == null) {
                return;
            }
            ((ArticleDetailsActivity) getActivity()).needPopup = true;

            ShareInfoWithAna shareInfo = new ShareInfoWithAna();
            shareInfo.event = "articledetail_tops_share";
            shareInfo.type = "article";
            shareInfo.value = articleDetails.article_id;
            shareInfo.shareInfo = articleDetails.share_info;
            shareInfo.fromAnalysisInfo = fromAnalysisInfo;
            shareInfo.context = v.getContext();
            // The view's tag_id holds the share channel. A non-zero value shares directly; 0 opens
            // the share board with the extra operations handler.
            int shareWay = (int) v.getTag(R.id.tag_id);
            if (shareWay != 0) {
                ShareActionHelper.shareTo(shareWay, v.getContext(), shareInfo);
            } else {
                ShareBoardDialog dialog = ShareBoardDialog.newInstance(shareInfo, null, null, false, false);
                dialog.setOnOperationClickListener(onOtherOperationClickListener);
                dialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
            }
        }

        @Override
        public void onUserClick(View v) {
            if (isPreview || articleDetails == null || articleDetails.user_info == null) {
                return;
            }
            RouteNavigator.toUserCenter(articleDetails.user_info.uid, "blankDetail", null, null, fromAnalysisInfo);
        }

        @Override
        public void onMoreClick(View v) {
            // The two lists are parallel, matching titles to drawable ids by index: the owner gets
            // edit and delete, and anyone else gets report.
            ArrayList<Integer> otherOperationList = new ArrayList<>();
            ArrayList<String> otherOperationTitleList = new ArrayList<>();
            if (JApplication.getInstance().getCurrentUserCache().isCurrentUser(articleDetails.user_info.uid)) {
                otherOperationTitleList.add(getResources().getString(R.string.edit));
                otherOperationList.add(R.drawable.ic_share_board_edit_item);
                otherOperationTitleList.add(getResources().getString(R.string.delete));
                otherOperationList.add(R.drawable.ic_share_board_delete_item);
            } else {
                otherOperationTitleList.add(getResources().getString(R.string.report));
                otherOperationList.add(R.drawable.ic_article_report);
            }
            ShareBoardDialog dialog = ShareBoardDialog.newInstance(null, otherOperationTitleList, otherOperationList, true);
            dialog.setOnOperationClickListener(onOtherOperationClickListener);
            dialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
        }
    };
    HhzToolbarLayout.ToolbarClickListener onToolBarListener = new HhzToolbarLayout.ToolbarClickListener() {
        @Override
        public void onFollowClick(View v) {
            attentionListener.onClick(v);
        }

        @Override
        public void onAvatarClick(View v) {
            if (isPreview || articleDetails == null || articleDetails.user_info == null) {
                return;
            }
            // Uses a fresh FromAnalysisInfo with act_from set, not the shared field.
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from="ArticleDetail";
            RouteNavigator.toUserCenter(articleDetails.user_info.uid, "articleDetail", null, null, fromAnalysisInfo);
        }

        @Override
        public void onShareClick(View v) {
            if (articleDetails == null || articleDetails.user_info == null) {
                return;
            }
            ArrayList<Integer> otherOperationList = new ArrayList<>();
            ArrayList<String> otherOperationTitleList = new ArrayList<>();
            if (JApplication.getInstance().getCurrentUserCache().isCurrentUser(articleDetails.user_info.uid)) {
                otherOperationTitleList.add(getResources().getString(R.string.edit));
                otherOperationList.add(R.drawable.ic_share_board_edit_item);
                otherOperationTitleList.add(getResources().getString(R.string.delete));
                otherOperationList.add(R.drawable.ic_share_board_delete_item);
            } else {
                otherOperationTitleList.add(getResources().getString(R.string.report));
                otherOperationList.add(R.drawable.ic_article_report);
            }
            ShareInfoWithAna shareInfo = new ShareInfoWithAna();
            shareInfo.event = "articledetail_tops_share";
            shareInfo.type = "article";
            shareInfo.value = articleDetails.article_id;
            shareInfo.shareInfo = articleDetails.share_info;
            shareInfo.fromAnalysisInfo = fromAnalysisInfo;
            ShareBoardDialog dialog = ShareBoardDialog.newInstance(shareInfo, otherOperationTitleList, otherOperationList);
            dialog.setOnOperationClickListener(onOtherOperationClickListener);
            dialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
        }

        @Override
        public void onNickClick(View v) {
            if (isPreview || articleDetails == null || articleDetails.user_info == null) {
                return;
            }
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from="ArticleDetail";
            RouteNavigator.toUserCenter(articleDetails.user_info.uid, "articleDetail", null, null, fromAnalysisInfo);
        }

        @Override
        public void onExtraClick(View v) {
        }

        @Override
        public void onBack(View v) {
            getActivity().onBackPressed();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSimpleComments(CommentRefreshEvent submitEvent) {
        // Ignores comments posted for other articles, and skips the update if the adapter does not
        // exist yet.
        if (TextUtils.equals(submitEvent.getArticleId(), articleId)) {
            if (articleDetailsAdapter!=null)
                articleDetailsAdapter.addComment(submitEvent.getComment());
        }
    }
    
}
