/*
 * Shows the feed of one user or brand, identified by uid, as a vertical list of mixed content
 * items and pages it with the cursor startId and the counter mPage. onCreate turns the arguments
 * into two analytics info objects. onViewCreated builds the list, adapter, video autoplay helper
 * and paging helper, and calls bindViewModel before it starts the first load. Every view model
 * stream is observed on the main thread and tied to the lifecycle, and each result edits feedsList
 * in place before the adapter is notified. Click listeners read the tapped item from view tags,
 * send tracking events, and then either navigate or call behaviorViewModel, whose results return
 * through the like and collect streams.
 */
package com.lorroro.m.ui.userCenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.jzvd.VideoStateInfo;

import com.entity.BannerArticle;
import com.entity.BannerGuide;
import com.entity.BlankInfo;
import com.entity.ContentInfo;
import com.entity.FeedSignetInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.MallGoodsInfo;
import com.entity.PhotoInfo;
import com.entity.PhotoListInfo;
import com.entity.PicEntity;
import com.entity.ShareInfoWithAna;
import com.entity.StoreInfo;
import com.entity.TopicInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.stat.StatSignBinder;
import com.lorroro.m.analysis.ClickTrackEvent;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.analysis.AnalyticsTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.ui.account.manager.AccountManager;
import com.lorroro.m.ui.publish.video.util.VideoAutoPlayHelper;
import com.lorroro.m.ui.trade.brand.viewModel.BrandDetailViewModel;
import com.lorroro.m.ui.trade.mall.mallDetail.analysis.AnalysisParams;
import com.lorroro.m.ui.common.listener.OnDoubleClickListener;
import com.lorroro.m.ui.viewModel.ImageDetailViewModel;
import com.lorroro.m.ui.viewModel.DeleteViewModel;
import com.lorroro.m.ui.viewModel.UserCenterViewModel;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.m.utils.EditNoteHelper;
import com.lorroro.m.utils.NoteTagHelper;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PersonalFeedFragment extends BaseLifeCycleSupportFragment {
    /**
     * These three fields are filled by the generated view binder when the layout is bound, and set
     * back to null on unbind.
     */
    @BindView(R.id.rvFeeds) RecyclerView rvFeeds;
    @BindView(R.id.loadingView) HHZLoadingView loadingView;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefresh;

    /**
     * The adapter is created in onViewCreated and receives feedsList itself, so any change to the
     * list shows up only after a notify call.
     */
    PersonalFeedsAdapter feedsAdapter;

    /**
     * This one list backs the adapter, NoteTagHelper and the video state listener. It is only
     * changed inside main-thread subscribers and listeners.
     */
    ArrayList<ContentInfo> feedsList = new ArrayList<>();
    /**
     * Cursor from the latest non-empty response. An empty string marks a first-page load, so the
     * response handler replaces the list, and a non-empty value tells the error handler that a
     * load-more failed.
     */
    String startId = "";
    /**
     * Next page number to request. It starts at 1, goes up by one after each successful response,
     * and refresh() sets it back to 1.
     */
    int mPage = 1;
    private String uid;

    UserCenterViewModel userCenterViewModel;

    BehaviorViewModel behaviorViewModel;
    WrapContentLinearLayoutManager linearLayoutManager;

    ImageDetailViewModel imageDetailViewModel;

    private NoteTagHelper loadNoteListTagHelper;
    private EditNoteHelper editMyNoteHelper;
    private int isForce = 0;

    private VideoAutoPlayHelper videoAutoPlayHelper;
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * Analytics info used for navigation to detail pages and other users. It is the same object as
     * fromAnalysisInfo unless fromBrand is set, in which case it is a clone whose act_from is
     * "BrandDetail".
     */
    private FromAnalysisInfo transAnalysisInfo;
    private boolean fromBrand;

    DeleteViewModel deleteViewModel;

    private HZUserInfo mUserInfo;
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    /**
     * Set only when this fragment has a parent fragment, so the scroll listener checks it for
     * null.
     */
    private BrandDetailViewModel brandDetailViewModel;

    /**
     * Same as the four-argument factory with fromBrand set to false.
     */
    public static PersonalFeedFragment newInstance(String uid, HZUserInfo userInfo, FromAnalysisInfo fromAnalysisInfo) {
        return newInstance(uid, userInfo, false, fromAnalysisInfo);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_personal_feed;
    }

    /**
     * The bundle keys used here are the ones onCreate reads back, so a rename has to be made in
     * both places.
     */
    public static PersonalFeedFragment newInstance(String uid, HZUserInfo userInfo, boolean fromBrand, FromAnalysisInfo fromAnalysisInfo) {
        Bundle args = new Bundle();
        args.putString("uid", uid);
        args.putParcelable("user", userInfo);
        args.putParcelable("param_from_analysis", fromAnalysisInfo);
        args.putBoolean("fromBrand", fromBrand);
        PersonalFeedFragment fragment = new PersonalFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When the view carries a non-empty feed params tag, its value replaces "uid" in
     * fromAnalysisInfo.act_params. Because that object is shared with every later tracking and
     * routing call, the value stays until another tagged view overwrites it. Listeners call this
     * before they navigate so the value is sent with the event.
     */
    public void getParamsTag(View view) {

        String params = (String) view.getTag(R.id.tag_feedParams);
        if (!TextUtils.isEmpty(params)) {
            fromAnalysisInfo.act_params.put("uid", params);
        }

    }

    /**
     * videoAutoPlayHelper is created in onViewCreated, so this method, like onPause and onResume,
     * expects the view to exist already.
     */
    public void onBackPressed() {
        videoAutoPlayHelper.release(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no incoming info, a new one is made with act_from "Dynamic". Otherwise a clone gets
        // "-Dynamic" appended to the caller's act_from, so "Search" becomes "Search-Dynamic". If
        // cloning fails, a new info object is used instead.
        FromAnalysisInfo mAnalysisInfo = getArguments().getParcelable("param_from_analysis");
        if(mAnalysisInfo == null){
            this.fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "Dynamic";
        }else {
            try {
                this.fromAnalysisInfo = mAnalysisInfo.clone();
            } catch (CloneNotSupportedException e) {
                fromAnalysisInfo = new FromAnalysisInfo();
                e.printStackTrace();
            }

            fromAnalysisInfo.act_from = fromAnalysisInfo.act_from + "-Dynamic";
        }
        uid = getArguments().getString("uid");
        // The profile owner's uid is always added as owner_id to the events this fragment sends.
        fromAnalysisInfo.act_params.put("owner_id", uid);
        mUserInfo = getArguments().getParcelable("user");
        fromBrand = getArguments().getBoolean("fromBrand", false);
        // Without fromBrand the two info objects are one instance, so changes made through
        // fromAnalysisInfo, such as clickType or the act_params uid, also reach navigation calls
        // that use transAnalysisInfo.
        if (fromBrand) {
            try {
                transAnalysisInfo = fromAnalysisInfo.clone();
            } catch (CloneNotSupportedException e) {
                transAnalysisInfo = new FromAnalysisInfo();
            }
            transAnalysisInfo.act_from = "BrandDetail";
        } else {
            transAnalysisInfo = fromAnalysisInfo;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        videoAutoPlayHelper.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoAutoPlayHelper.resume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseHhzImageLoader.resumeLoad();
        // The layout manager is kept in a field because NoteTagHelper receives it further down.
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvFeeds.setLayoutManager(linearLayoutManager);
        videoAutoPlayHelper = new VideoAutoPlayHelper();
        AnalysisParams analysisParams = new AnalysisParams("userDetail", fromAnalysisInfo);
        // The listener passed here stores each video's player state on its ContentInfo, so the
        // state survives view holder recycling.
        videoAutoPlayHelper.attach(rvFeeds, videoStateListener);
        // play line: screen middle, raised by 50dp
        videoAutoPlayHelper.setPlayLine(DisplayUtils.getScreenHeight()/2 - DisplayUtils.dip2px(getContext(), 50));
        // The click listeners are field initializers, so they already exist when they are handed
        // to the adapter. "userDetail" in analysisParams is the source page the adapter reports.
        feedsAdapter = new PersonalFeedsAdapter(getContext(), feedsList, userClickListener, addAttentionClickListener, likePhotoClickListener, collectToIdeaBookListClickListener, openCommentDetailClickListener, shareClickListener, openPhotoDetailClickListener, openArticleDetailClickListener, openAnswerDetailClickListener, openTalkDetailClickListener, openGoodsDetailClickListener, openSignetDetailClickListener, analysisParams,
                openUserGoodsClickListener, openSignetDesClickListener,
                seeMoreTextListener,
                openMiddlePageListener,
                tagSwitchListener,
                onCheckWikiListener,
                onStoreClickListener,onLikePhotoListener,onMoreClickListener,fromAnalysisInfo
        );
        rvFeeds.setAdapter(feedsAdapter);

        // The loading view gets a 30 dp top margin unless the feed is shown for a brand.
        if (!fromBrand) {
            loadingView.setContentMarginTop(DisplayUtils.dip2px(getContext(), 30));
        }
        // This has to run before the paging helper, the first load and the two note helpers below,
        // because it creates the view models they use.
        bindViewModel();

        // Pull to refresh stays off. refresh() is the way to reload from outside.
        swipeRefresh.setEnabled(false);
        // The lambda reads startId when the helper calls it, so each load-more sends the cursor
        // from the latest response together with the page number the helper passes in.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(integer -> userCenterViewModel.loadFeeds(uid, startId, integer), mPage);
        loadMorePageHelper.addScrollListener(rvFeeds);

        loadingView.setShowBackground(true);
        // Only an empty list triggers a load. When the view is recreated on the same fragment
        // instance, the items already loaded are shown again without a new request.
        if (feedsList.isEmpty() || feedsList.size() == 0) {
            loadingView.showLoading();
            userCenterViewModel.loadFeeds(uid, "", mPage);
        }
        loadNoteListTagHelper = new NoteTagHelper(rvFeeds, linearLayoutManager, feedsAdapter, feedsList, imageDetailViewModel);
        editMyNoteHelper = new EditNoteHelper(deleteViewModel);
        // offsetY adds up vertical scroll in pixels. After it passes 5000, every later scroll
        // event calls onFeedScrolled on the parent's brand view model, if there is one.
        rvFeeds.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                offsetY += dy;
                if (offsetY > 5000 && brandDetailViewModel != null) {
                    brandDetailViewModel.onFeedScrolled();
                }
            }
        });
    }

    private void bindViewModel() {
        // One error subject, tied to this fragment's lifecycle, is shared by all four view models.
        io.reactivex.subjects.PublishSubject<Throwable> closeSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());

        userCenterViewModel = new UserCenterViewModel(closeSubject);
        behaviorViewModel = new BehaviorViewModel(closeSubject);
        imageDetailViewModel = new ImageDetailViewModel(closeSubject);
        deleteViewModel = new DeleteViewModel(closeSubject);
        // Getting the view model through the parent fragment returns the same instance the parent
        // uses, so calls made here reach the parent.
        if (getParentFragment() != null) {
            brandDetailViewModel = new ViewModelProvider(getParentFragment()).get(BrandDetailViewModel.class);
        }

        // After a delete, the first photo item (type 0 or 99) whose id matches tag.second is
        // removed. A full notifyDataSetChanged is used because every position after it shifts. If
        // no item matches, nothing changes.
        deleteViewModel.deleteObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(tag -> {
                    int pos = -1;
                    for (int i = 0; i < feedsList.size(); i++) {
                        ContentInfo contentInfo = feedsList.get(i);
                        if (contentInfo.type == 0 || contentInfo.type == 99) {
                            if (TextUtils.equals(contentInfo.photo.photo_info.id, tag.second)) {
                                pos = i;
                                break;
                            }
                        }
                    }
                    if (pos >= 0) {
                        feedsList.remove(pos);
                        feedsAdapter.notifyDataSetChanged();
                    }

                }, SafeConsumer.wrapErrorConsumer(throwable -> deleteViewModel.handleError(throwable))));

        // On a feed error the loading view always stops. The full error view with retry appears
        // only while the list is empty, and the retry requests page mPage from the start. A
        // non-empty startId means a load-more failed, so the paging helper is told about it.
        userCenterViewModel.feedsErrorObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(object -> {
                    loadingView.loadEnd();
                    if (feedsList.isEmpty()) {
                        loadingView.showError(getString(R.string.error_net_tips), v -> {
                            loadingView.showLoading();
                            userCenterViewModel.loadFeeds(uid, "", mPage);
                        });
                    }
                    if (!TextUtils.isEmpty(startId)) {
                        loadMorePageHelper.loadFailed();
                    }
                });

        // On success the footer follows is_over. Page 1, or an empty startId, clears the list so
        // the response replaces it instead of adding to it. The items are then added. For example,
        // the first response for a profile that has posts clears the list, adds its items, stores
        // the new start_id, moves mPage from 1 to 2, and tells the helper the next page is 2.
        userCenterViewModel.feedsObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(apiModel -> {
                    loadingView.loadEnd();
                    feedsAdapter.setFooterState(apiModel.data.is_over);
                    if (mPage == 1) feedsList.clear();
                    if (TextUtils.equals(startId, "")) {
                        feedsList.clear();
                    }

                    feedsList.addAll(apiModel.data.dynamic_list);
                    // This checks the whole list, not the response alone. So the empty view is
                    // shown only when nothing is loaded at all, and only on someone else's
                    // profile. An empty list on the user's own profile just ends the loading
                    // state.
                    if (feedsList.size() > 0) {
                        startId = apiModel.data.start_id;
                    } else if (!AccountManager.getInstance().isMyself(uid)) {
                        if (fromBrand) {
                            loadingView.showEmpty(R.mipmap.bg_brand_noting, "品牌还没发过动态");
                        } else {
                            loadingView.showEmpty(R.mipmap.bg_brand_noting, mUserInfo.nick + " 还没有发布过任何内容");
                        }

                    }
                    mPage++;
                    loadMorePageHelper.updateLoadState(apiModel.data.is_over, mPage);
                    feedsAdapter.notifyDataSetChanged();
                    loadNoteListTagHelper.loadTags();
                }, SafeConsumer.wrapErrorConsumer(throwable -> {
                    // Exceptions thrown inside this handler are sent to feedsErrorObs, so the
                    // error path above runs for them.
                    userCenterViewModel.handleError(throwable, userCenterViewModel.feedsErrorObs);
                })));

        // Like and cancel-like results for every content type go to behaviorLike and
        // behaviorDislike. These match the returned id against feedsList.
        behaviorViewModel.likeObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(this::behaviorLike, SafeConsumer.wrapErrorConsumer(throwable -> behaviorViewModel.handleError(throwable))));
        behaviorViewModel.cancelLikeObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(this::behaviorDislike, SafeConsumer.wrapErrorConsumer(throwable -> behaviorViewModel.handleError(throwable))));

        // A photo collect marks the first matching photo or type 99 item as favorited and raises
        // its count. The collect dialog is shown even when the id is not in the list.
        behaviorViewModel.collectPhotoObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(tag -> {
                    int pos = -1;
                    for (int i = 0; i < feedsList.size(); i++) {
                        ContentInfo contentInfo = feedsList.get(i);
                        if (contentInfo.type == 0 || contentInfo.type == 99) {
                            if (TextUtils.equals(contentInfo.photo.photo_info.id, tag.second)) {
                                feedsList.get(i).photo.photo_info.is_favorited = 1;
                                feedsList.get(i).photo.counter.favorite++;
                                pos = i;
                                break;
                            }
                        }
                    }
                    if (pos >= 0)
                        feedsAdapter.notifyItemChanged(pos, new Object());
                    DialogUtils.showCollectDialog(getChildFragmentManager(), getContext(), tag.first, tag.second, fromAnalysisInfo);
                }, SafeConsumer.wrapErrorConsumer(throwable -> {
                    behaviorViewModel.handleError(throwable);
                })));
        // Reverses the collect above for photos, and shows no dialog.
        behaviorViewModel.cancelCollectPhotoObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(tag -> {
                    int pos = -1;
                    for (int i = 0; i < feedsList.size(); i++) {
                        ContentInfo contentInfo = feedsList.get(i);
                        if (contentInfo.type == 0 || contentInfo.type == 99) {
                            if (TextUtils.equals(contentInfo.photo.photo_info.id, tag.second)) {
                                feedsList.get(i).photo.photo_info.is_favorited = 0;
                                feedsList.get(i).photo.counter.favorite--;
                                pos = i;
                                break;
                            }
                        }
                    }

                    if (pos >= 0)
                        feedsAdapter.notifyItemChanged(pos, new Object());
                }, SafeConsumer.wrapErrorConsumer(throwable -> {
                    behaviorViewModel.handleError(throwable);
                })));
        // Collects for articles, blanks and guides go through behaviorFav and behaviorDisfav.
        // Photos use the two photo streams above.
        behaviorViewModel.collectObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(this::behaviorFav, SafeConsumer.wrapErrorConsumer(throwable -> behaviorViewModel.handleError(throwable))));
        behaviorViewModel.cancelCollectObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(this::behaviorDisfav, SafeConsumer.wrapErrorConsumer(throwable -> behaviorViewModel.handleError(throwable))));

        // The first tag result in each 100 ms window is kept and the rest are dropped.
        // is_request_tag is set so tagSwitchListener does not ask for tags again. For each
        // returned picture, the image with the same pic_id receives its tags and the note id.
        imageDetailViewModel.noteTagObs.throttleFirst(100, TimeUnit.MILLISECONDS).toFlowable(BackpressureStrategy.DROP)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(tag -> {
                    tag.second.is_request_tag = true;
                    boolean hasTag = false;
                    List<PicEntity> tagList = tag.first.data.pic_tag_list;
                    List<PicEntity> imageList = tag.second.image_list;
                    for (PicEntity tagInfo : tagList) {
                        for (PicEntity image : imageList) {
                            if (image.pic_id.equals(tagInfo.pic_id)) {
                                image.img_tags = tagInfo.img_tags;
                                image.note_id = tag.first.data.note_id;
                                if (tagInfo.img_tags != null && tagInfo.img_tags.size() > 0) {
                                    hasTag = true;
                                }
                                break;
                            }
                        }
                    }
                    // A refresh happens only when at least one picture received a non-empty tag
                    // list, and only for a type 0 item with that photo id. Type 99 items are not
                    // matched here.
                    if (hasTag) {
                        int pos = -1;
                        for (int i = 0; i < feedsList.size(); i++) {
                            ContentInfo contentInfo = feedsList.get(i);
                            if (contentInfo.type == 0 && TextUtils.equals(contentInfo.photo.photo_info.id, tag.second.id)) {
                                pos = i;
                                break;
                            }
                        }
                        if (pos >= 0) {
                            feedsAdapter.notifyItemChanged(pos);
                        }
                    }
                }, SafeConsumer.wrapErrorConsumer(throwable -> imageDetailViewModel.handleError(throwable))));
    }

    /**
     * Matches the liked id by item type: 0/99 photo, 7/37 signet, 1 article, 5 blank, 2 guide.
     * The first match gets is_liked = 1 and its like count incremented.
     */
    private void behaviorLike(Pair<ApiModel<String>, String> tag) {
        // Ids are compared across every content type in list order, so the first item whose id
        // matches is the one updated. pos stays -1 when the id is not in the list, and then
        // nothing is notified.
        int pos = -1;
        for (int i = 0; i < feedsList.size(); i++) {
            ContentInfo contentInfo = feedsList.get(i);
            if (contentInfo.type == 0 || contentInfo.type == 99) {
                if (TextUtils.equals(contentInfo.photo.photo_info.id, tag.second)) {
                    feedsList.get(i).photo.photo_info.is_liked = 1;
                    feedsList.get(i).photo.counter.like++;
                    pos = i;
                    break;
                }
            } else if (contentInfo.type == 7 || contentInfo.type == 37) {
                if (TextUtils.equals(contentInfo.signet.signet_info.id, tag.second)) {
                    feedsList.get(i).signet.signet_info.is_liked = 1;
                    feedsList.get(i).signet.counter.like++;
                    pos = i;
                    break;
                }
            } else if (contentInfo.type == 1) {
                if (TextUtils.equals(contentInfo.article.article_info.aid, tag.second)) {
                    feedsList.get(i).article.article_info.is_liked = 1;
                    feedsList.get(i).article.counter.like++;
                    pos = i;
                    break;
                }
            } else if (contentInfo.type == 5) {
                if (TextUtils.equals(contentInfo.blank.blank_info.bid, tag.second)) {
                    feedsList.get(i).blank.blank_info.is_liked = 1;
                    feedsList.get(i).blank.counter.like++;
                    pos = i;
                    break;
                }
            } else if (contentInfo.type == 2) {
                if (TextUtils.equals(contentInfo.guide.guide_info.id, tag.second)) {
                    feedsList.get(i).guide.guide_info.is_liked = 1;
                    feedsList.get(i).guide.counter.like++;
                    pos = i;
                    break;
                }
            }

        }
        if (pos >= 0)
            feedsAdapter.notifyItemChanged(pos, new Object());
    }


    /**
     * Handles only articles (1), blanks (5) and guides (2). The collect dialog is shown whether or
     * not a matching item was found.
     */
    private void behaviorFav(Pair<ApiModel<String>, String> tag) {
        int pos = -1;
        for (int i = 0; i < feedsList.size(); i++) {
            ContentInfo contentInfo = feedsList.get(i);
            if (contentInfo.type == 1) {
                if (TextUtils.equals(contentInfo.article.article_info.aid, tag.second)) {
                    feedsList.get(i).article.article_info.is_favorited = 1;
                    feedsList.get(i).article.counter.favorite++;
                    pos = i;
                    break;
                }
            } else if (contentInfo.type == 5) {
                if (TextUtils.equals(contentInfo.blank.blank_info.bid, tag.second)) {
                    feedsList.get(i).blank.blank_info.is_favorited = 1;
                    feedsList.get(i).blank.counter.favorite++;
                    pos = i;
                    break;
                }
            } else if (contentInfo.type == 2) {
                if (TextUtils.equals(contentInfo.guide.guide_info.id, tag.second)) {
                    feedsList.get(i).guide.guide_info.is_favorited = 1;
                    feedsList.get(i).guide.counter.favorite++;
                    pos = i;
                    break;
                }
            }
        }
        if (pos >= 0)
            feedsAdapter.notifyItemChanged(pos, new Object());
        DialogUtils.showCollectDialog(getChildFragmentManager(), getContext(), tag.first, tag.second, fromAnalysisInfo);

    }

    /**
     * Mirror of behaviorFav: the first matching item is marked not favorited and its count goes
     * down by one. No dialog is shown.
     */
    private void behaviorDisfav(Pair<ApiModel<String>, String> tag) {
        int pos = -1;
        for (int i = 0; i < feedsList.size(); i++) {
            ContentInfo contentInfo = feedsList.get(i);
            if (contentInfo.type == 1) {
                if (TextUtils.equals(contentInfo.article.article_info.aid, tag.second)) {
                    feedsList.get(i).article.article_info.is_favorited = 0;
                    feedsList.get(i).article.counter.favorite--;
                    pos = i;
                    break;
                }
            } else if (contentInfo.type == 5) {
                if (TextUtils.equals(contentInfo.blank.blank_info.bid, tag.second)) {
                    feedsList.get(i).blank.blank_info.is_favorited = 0;
                    feedsList.get(i).blank.counter.favorite--;
                    pos = i;
                    break;
                }
            } else if (contentInfo.type == 2) {
                if (TextUtils.equals(contentInfo.guide.guide_info.id, tag.second)) {
                    feedsList.get(i).guide.guide_info.is_favorited = 0;
                    feedsList.get(i).guide.counter.favorite--;
                    pos = i;
                    break;
                }
            }
        }
        if (pos >= 0)
            feedsAdapter.notifyItemChanged(pos, new Object());
    }

    /**
     * Mirror of behaviorLike for the same five types. The first item whose id matches has its like
     * flag cleared and its like count lowered by one.
     */
    private void behaviorDislike(Pair<ApiModel<String>, String> tag) {
        int pos = -1;
        for (int i = 0; i < feedsList.size(); i++) {
            ContentInfo contentInfo = feedsList.get(i);
            if (contentInfo.type == 0 || contentInfo.type == 99) {
                if (TextUtils.equals(contentInfo.photo.photo_info.id, tag.second)) {
                    feedsList.get(i).photo.photo_info.is_liked = 0;
                    feedsList.get(i).photo.counter.like--;
                    pos = i;
                    break;
                }
            } else if (contentInfo.type == 7 || contentInfo.type == 37) {
                if (TextUtils.equals(contentInfo.signet.signet_info.id, tag.second)) {
                    feedsList.get(i).signet.signet_info.is_liked = 0;
                    feedsList.get(i).signet.counter.like--;
                    pos = i;
                    break;
                }
            } else if (contentInfo.type == 1) {
                if (TextUtils.equals(contentInfo.article.article_info.aid, tag.second)) {
                    feedsList.get(i).article.article_info.is_liked = 0;
                    feedsList.get(i).article.counter.like--;
                    pos = i;
                    break;
                }
            } else if (contentInfo.type == 5) {
                if (TextUtils.equals(contentInfo.blank.blank_info.bid, tag.second)) {
                    feedsList.get(i).blank.blank_info.is_liked = 0;
                    feedsList.get(i).blank.counter.like--;
                    pos = i;
                    break;
                }
            } else if (contentInfo.type == 2) {
                if (TextUtils.equals(contentInfo.guide.guide_info.id, tag.second)) {
                    feedsList.get(i).guide.guide_info.is_liked = 0;
                    feedsList.get(i).guide.counter.like--;
                    pos = i;
                    break;
                }
            }
        }
        if (pos >= 0)
            feedsAdapter.notifyItemChanged(pos, new Object());
    }

    /**
     * Can be called before the view exists, so each view or helper is used only when it is
     * non-null. The list, cursor and page are reset before requesting page 1, so the response
     * handler treats the result as a first page.
     */
    public void refresh() {
        feedsList.clear();
        if (feedsAdapter != null) {
            feedsAdapter.notifyDataSetChanged();
        }
        if (loadingView != null) {
            loadingView.showLoading();
        }
        if (loadMorePageHelper != null) {
            loadMorePageHelper.reset();
        }
        startId = "";
        mPage = 1;
        if (userCenterViewModel != null) {
            userCenterViewModel.loadFeeds(uid, "", 1);
        }

    }

    /**
     * The position tag picks which image of the photo is reported. Tags are requested only while
     * is_request_tag is false. The noteTagObs handler sets that flag when the response arrives, so
     * later taps reuse the loaded tags.
     */
    View.OnClickListener tagSwitchListener = v -> {
        PhotoInfo photoInfo = (PhotoInfo) v.getTag(R.id.tag_info);
        int position = (int) v.getTag(R.id.tag_position);
        PicEntity picEntity = photoInfo.image_list.get(position);
        ServiceLocator.get(ClickTrackEvent.class).clickDetail("feed_tagphoto", picEntity.pic_id, "0", "Dynamic");

        if (!photoInfo.is_request_tag) {
            imageDetailViewModel.loadNoteTags(photoInfo.id, photoInfo);
        }
    };

    /**
     * Wiki goods open the wiki detail page and are reported as "goods". Any other goods open the
     * mall detail page and are reported as "mall_goods". The trackGoods call after the branch runs
     * in both cases.
     */
    View.OnClickListener onCheckWikiListener = v -> {
        MallGoodsInfo mallGoodsInfo = (MallGoodsInfo) v.getTag(R.id.tag_info);
        String sourcePage = (String) v.getTag(R.id.tag_source_page);
        if (mallGoodsInfo.type == MallGoodsInfo.TYPE_WIKI) {
            ServiceLocator.get(ClickTrackEvent.class).clickGoods(sourcePage, "photo", mallGoodsInfo.id, "goods");
            RouteNavigator.openWikiDetail("userDetail", mallGoodsInfo.id, mallGoodsInfo.middle_link, fromAnalysisInfo);
        } else {
            ServiceLocator.get(ClickTrackEvent.class).clickGoods(sourcePage, "photo", mallGoodsInfo.id, "mall_goods");
            RouteNavigator.openMallGoodsDetail("userDetail", mallGoodsInfo.id, fromAnalysisInfo);
        }
        ServiceLocator.get(AnalyticsTracker.class)
                .trackGoods("userdetail_dynamic_goods", mallGoodsInfo.id, "wiki", sourcePage, "note");
    };

    /**
     * Opens the user center of the store's uid, with "photoDetail" as the source page.
     */
    View.OnClickListener onStoreClickListener = v -> {
        StoreInfo storeInfo = (StoreInfo) v.getTag(R.id.tag_info);
        RouteNavigator.toUserCenter(storeInfo.getUid(), "photoDetail", null,null, fromAnalysisInfo);
    };

    /**
     * The sign code tag, when present, is bound before routing. The detail page gets the list item
     * itself and transAnalysisInfo, so brand feeds report "BrandDetail".
     */
    View.OnClickListener openPhotoDetailClickListener = v -> {
        getParamsTag(v);
        PhotoListInfo photoListInfo = (PhotoListInfo) v.getTag(R.id.tag_info);
        ServiceLocator.get(ClickTrackEvent.class).clickDetail("detail_page", photoListInfo.photo_info.id, "0", "Dynamic");

        if (v.getTag(R.id.tag_signCode) != null) {
            StatSignBinder.bind((String) v.getTag(R.id.tag_signCode));
        }
        RouteNavigator.toPhotoDetail(photoListInfo.photo_info.id, photoListInfo, false, "userDetail", transAnalysisInfo);
        ServiceLocator.get(AnalyticsTracker.class)
                .trackContent("userdetail_dynamic_contents", photoListInfo.photo_info.id, "note");
    };

    /**
     * A collapsed text is expanded in place: isShowAllText is set and only that row is rebound.
     * Text that is not collapsed opens the photo detail through openPhotoDetailClickListener,
     * which reads the view's tags again.
     */
    View.OnClickListener seeMoreTextListener = v -> {

        getParamsTag(v);
        if (v.getTag(R.id.tag_info) instanceof PhotoListInfo) {
            PhotoListInfo photoListInfo = (PhotoListInfo) v.getTag(R.id.tag_info);
            int position = (int) v.getTag(R.id.tag_position);
            if (photoListInfo.photo_info.isCollaps) {
                photoListInfo.photo_info.isShowAllText = true;
                feedsAdapter.notifyItemChanged(position, new Object());
                imageDetailViewModel.onTextExpanded(photoListInfo.photo_info.id);
            } else {
                openPhotoDetailClickListener.onClick(v);
            }

        }
    };

    /**
     * clickType is set on the shared info only for this like request and cleared afterwards. A
     * double tap only likes; an already liked photo is left alone.
     */
    OnDoubleClickListener onLikePhotoListener = new OnDoubleClickListener() {
        @Override
        public void onDoubleClick(View v) {
            getParamsTag(v);
            fromAnalysisInfo.clickType = "double_click";
            PhotoListInfo photoListInfo = (PhotoListInfo) v.getTag(R.id.tag_info);
            if (photoListInfo != null && photoListInfo.photo_info != null) {
                if (photoListInfo.photo_info.is_liked == 0) {
                    ServiceLocator.get(AnalyticsTracker.class)
                            .trackLike("userdetail_dynamic_doublelike", photoListInfo.photo_info.id, "note");
                    behaviorViewModel.like("1", photoListInfo.photo_info.id, "", fromAnalysisInfo);
                }
                fromAnalysisInfo.clickType = "";
            }
        }

    };
    /**
     * The edit dialog is offered only for photo items, type 0 or 99.
     */
    View.OnClickListener onMoreClickListener = v -> {
        ContentInfo contentInfo = (ContentInfo) v.getTag(R.id.tag_info);
        if (contentInfo.type == 0 || contentInfo.type == 99) {
            editMyNoteHelper.showEditDialog(this, contentInfo.photo, "userDetail");
        }
    };
    /**
     * Each branch toggles on is_favorited. Photos go through collectPhoto, while articles, blanks
     * and guides use collect with type codes "2", "5" and "3". The list is updated later, when the
     * matching result stream emits.
     */
    View.OnClickListener collectToIdeaBookListClickListener = v -> {
        getParamsTag(v);
        Object object = v.getTag(R.id.tag_info);
        if (object instanceof PhotoListInfo) {
            PhotoListInfo photoListInfo = (PhotoListInfo) object;
            if (photoListInfo.photo_info != null) {
                if (photoListInfo.photo_info.is_favorited == 0) {
                    ServiceLocator.get(AnalyticsTracker.class)
                            .trackFavorite("userdetail_dynamic_favorite", photoListInfo.photo_info.id, "note");
                    behaviorViewModel.collectPhoto(photoListInfo.photo_info.id, fromAnalysisInfo);
                } else {
                    behaviorViewModel.cancelCollectPhoto(photoListInfo.photo_info.id, fromAnalysisInfo);
                }

            }
        } else if (object instanceof BannerArticle) {
            BannerArticle bannerArticle = (BannerArticle) object;
            if (bannerArticle.article_info != null) {
                if (bannerArticle.article_info.is_favorited == 0) {
                    ServiceLocator.get(AnalyticsTracker.class)
                            .trackFavorite("userdetail_dynamic_favorite", bannerArticle.article_info.aid, "article");
                    behaviorViewModel.collect("2", bannerArticle.article_info.aid, fromAnalysisInfo);
                } else {
                    behaviorViewModel.cancelCollect("2", bannerArticle.article_info.aid, fromAnalysisInfo);
                }

            }
        } else if (object instanceof BlankInfo) {
            BlankInfo blankInfo = (BlankInfo) object;
            if (blankInfo.blank_info != null) {
                if (blankInfo.blank_info.is_favorited == 0) {
                    ServiceLocator.get(AnalyticsTracker.class)
                            .trackFavorite("userdetail_dynamic_favorite", blankInfo.blank_info.bid, "blank");
                    behaviorViewModel.collect("5", blankInfo.blank_info.bid, fromAnalysisInfo);
                } else {
                    behaviorViewModel.cancelCollect("5", blankInfo.blank_info.bid, fromAnalysisInfo);
                }
            }

        } else if (object instanceof BannerGuide) {
            BannerGuide bannerGuide = (BannerGuide) object;
            if (bannerGuide.guide_info != null) {
                if (bannerGuide.guide_info.is_favorited == 0) {
                    ServiceLocator.get(AnalyticsTracker.class)
                            .trackFavorite("userdetail_dynamic_favorite", bannerGuide.guide_info.id, "guide");
                    behaviorViewModel.collect("3", bannerGuide.guide_info.id, fromAnalysisInfo);
                } else {
                    behaviorViewModel.cancelCollect("3", bannerGuide.guide_info.id, fromAnalysisInfo);
                }
            }

        }
    };

    /**
     * Like type codes sent per item: photo "1", signet "7", article "2", blank "5", guide "3". The
     * second argument of like and cancelLike is always an empty string here.
     */
    View.OnClickListener likePhotoClickListener = v -> {
        getParamsTag(v);
        Object object = v.getTag(R.id.tag_info);

        if (object instanceof PhotoListInfo) {
            PhotoListInfo photoListInfo = (PhotoListInfo) object;
            if (photoListInfo.photo_info.is_liked == 0) {
                ServiceLocator.get(AnalyticsTracker.class)
                        .trackLike("userdetail_dynamic_like", photoListInfo.photo_info.id, "note");
                behaviorViewModel.like("1", photoListInfo.photo_info.id, "", fromAnalysisInfo);
            } else {
                behaviorViewModel.cancelLike("1", photoListInfo.photo_info.id, "", fromAnalysisInfo);
            }

        } else if (object instanceof FeedSignetInfo) {
            FeedSignetInfo feedSignetInfo = (FeedSignetInfo) object;
            if (feedSignetInfo.signet_info != null) {
                if (feedSignetInfo.signet_info.is_liked == 0) {
                    ServiceLocator.get(AnalyticsTracker.class)
                            .trackLike("userdetail_dynamic_like", feedSignetInfo.signet_info.id, "badge");
                    behaviorViewModel.like("7", feedSignetInfo.signet_info.id, "", fromAnalysisInfo);
                } else {
                    behaviorViewModel.cancelLike("7", feedSignetInfo.signet_info.id, "", fromAnalysisInfo);
                }
            }

        } else if (object instanceof BannerArticle) {
            BannerArticle bannerArticle = (BannerArticle) object;
            if (bannerArticle.article_info != null) {
                if (bannerArticle.article_info.is_liked == 0) {
                    ServiceLocator.get(AnalyticsTracker.class)
                            .trackLike("userdetail_dynamic_like", bannerArticle.article_info.aid, "article");
                    behaviorViewModel.like("2", bannerArticle.article_info.aid, "", fromAnalysisInfo);
                } else {
                    behaviorViewModel.cancelLike("2", bannerArticle.article_info.aid, "", fromAnalysisInfo);
                }

            }
        } else if (object instanceof BlankInfo) {
            BlankInfo blankInfo = (BlankInfo) object;
            if (blankInfo.blank_info != null) {
                if (blankInfo.blank_info.is_liked == 0) {
                    ServiceLocator.get(AnalyticsTracker.class)
                            .trackLike("userdetail_dynamic_like", blankInfo.blank_info.bid, "blank");
                    behaviorViewModel.like("5", blankInfo.blank_info.bid, "", fromAnalysisInfo);
                } else {
                    behaviorViewModel.cancelLike("5", blankInfo.blank_info.bid, "", fromAnalysisInfo);
                }
            }
        } else if (object instanceof BannerGuide) {
            BannerGuide bannerGuide = (BannerGuide) object;
            if (bannerGuide.guide_info != null) {
                if (bannerGuide.guide_info.is_liked == 0) {
                    ServiceLocator.get(AnalyticsTracker.class)
                            .trackLike("userdetail_dynamic_like", bannerGuide.guide_info.id, "guide");
                    behaviorViewModel.like("3", bannerGuide.guide_info.id, "", fromAnalysisInfo);
                } else {
                    behaviorViewModel.cancelLike("3", bannerGuide.guide_info.id, "", fromAnalysisInfo);
                }
            }

        }
    };

    View.OnClickListener addAttentionClickListener = v -> {
    };

    /**
     * The comment box click is tracked before any checks. A comment page opens only when both the
     * content info and user_info are present. Type codes: article and blank "12", guide "13",
     * photo "11", signet "17".
     */
    View.OnClickListener openCommentDetailClickListener = v -> {
        getParamsTag(v);
        Object object = v.getTag(R.id.tag_info);
        ServiceLocator.get(ClickTrackEvent.class).clickArea("comment_box");
        if (object instanceof BannerArticle) {
            BannerArticle bannerArticle = (BannerArticle) object;
            if (bannerArticle.article_info != null && bannerArticle.user_info != null) {
                ServiceLocator.get(AnalyticsTracker.class)
                        .trackComment("userdetail_dynamic_comment", bannerArticle.article_info.aid, "article");
                RouteNavigator.openComment("userDetail", bannerArticle.article_info.aid, false, "12", fromAnalysisInfo, null);
            }
        } else if (object instanceof BlankInfo) {
            BlankInfo blankInfo = (BlankInfo) object;
            if (blankInfo.blank_info != null && blankInfo.user_info != null) {
                ServiceLocator.get(AnalyticsTracker.class)
                        .trackComment("userdetail_dynamic_comment", blankInfo.blank_info.bid, "blank");
                RouteNavigator.openComment("userDetail", blankInfo.blank_info.bid, false, "12", fromAnalysisInfo, null);
            }
        } else if (object instanceof BannerGuide) {
            BannerGuide bannerGuide = (BannerGuide) object;
            if (bannerGuide.guide_info != null && bannerGuide.user_info != null) {
                ServiceLocator.get(AnalyticsTracker.class)
                        .trackComment("userdetail_dynamic_comment", bannerGuide.guide_info.id, "guide");
                RouteNavigator.openComment("userDetail", bannerGuide.guide_info.id, false, "13", fromAnalysisInfo, null);
            }
        } else if (object instanceof PhotoListInfo) {
            PhotoListInfo photoListInfo = (PhotoListInfo) object;
            if (photoListInfo.photo_info != null && photoListInfo.user_info != null) {
                ServiceLocator.get(AnalyticsTracker.class)
                        .trackComment("userdetail_dynamic_comment", photoListInfo.photo_info.id, "note");
                RouteNavigator.openComment("userDetail", photoListInfo.photo_info.id, false, "11", fromAnalysisInfo, null);
            }
        } else if (object instanceof FeedSignetInfo) {
            FeedSignetInfo feedSignetInfo = (FeedSignetInfo) object;
            if (feedSignetInfo.signet_info != null && feedSignetInfo.user_info != null) {
                ServiceLocator.get(AnalyticsTracker.class)
                        .trackComment("userdetail_dynamic_comment", feedSignetInfo.signet_info.id, "badge");
                RouteNavigator.openComment("userDetail", feedSignetInfo.signet_info.id, false, "17", fromAnalysisInfo, null);
            }
        }
    };

    View.OnClickListener openGoodsDetailClickListener = v -> {
    };

    View.OnClickListener openMiddlePageListener = v -> {

        if (v.getTag(R.id.tag_info) != null) {
            if (v.getTag(R.id.tag_position) != null) {
                ((Integer) v.getTag(R.id.tag_position)).intValue();
            }
            // The image index comes from the tag_source_page tag. The author's nick is passed only
            // when is_watermarking is non-zero; otherwise it is an empty string. That same index
            // picks the pic_id that is tracked.
            if (v.getTag(R.id.tag_info) instanceof PhotoListInfo) {
                int position = (int) v.getTag(R.id.tag_source_page);
                PhotoListInfo photoInfo = (PhotoListInfo) v.getTag(R.id.tag_info);
                String nick = photoInfo.user_info.is_watermarking == 0 ? "" : photoInfo.user_info.nick;
                ServiceLocator.get(ClickTrackEvent.class).clickDetail("transitional_page",
                        photoInfo.photo_info.id, "0", "Dynamic");
                RouteNavigator.openPhotoPics("userDetail", photoInfo, fromAnalysisInfo, position, nick);
                ServiceLocator.get(AnalyticsTracker.class)
                        .trackPic("userdetail_dynamic_pic",
                                photoInfo.photo_info.image_list.get(position).pic_id,
                                "pic",
                                photoInfo.photo_info.id,
                                "note");
            }
        }


    };


    /**
     * Nothing happens for a missing user, for the profile owner, or for the signed-in user. A
     * tag_other tag marks a suggested user: it gets a fresh info object with act_from
     * "suggest_Feed" and its suggestsign, not transAnalysisInfo.
     */
    View.OnClickListener userClickListener = v -> {
        getParamsTag(v);
        HZUserInfo hzUserInfo = (HZUserInfo) v.getTag(R.id.tag_info);

        if (hzUserInfo == null) return;

        if (!(TextUtils.equals(hzUserInfo.uid, uid) || AccountManager.getInstance().isMyself(hzUserInfo.uid))) {
            ServiceLocator.get(ClickTrackEvent.class).clickUser(hzUserInfo.uid, "Dynamic");
            if (v.getTag(R.id.tag_other) != null) {
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                fromAnalysisInfo.act_from = "suggest_Feed";
                fromAnalysisInfo.suggestsign = hzUserInfo.suggestsign;
                RouteNavigator.toUserCenter(hzUserInfo.uid, "userDetail", null, null, fromAnalysisInfo);
            }else {
                RouteNavigator.toUserCenter(hzUserInfo.uid, "userDetail", null, null, transAnalysisInfo);
            }

        }

    };

    /**
     * Opens the signet's link through LinkRouter, with no tracking event.
     */
    View.OnClickListener openSignetDesClickListener = v -> {
        if (v.getTag(R.id.tag_info) instanceof FeedSignetInfo) {
            FeedSignetInfo feedSignetInfo = (FeedSignetInfo) v.getTag(R.id.tag_info);
            if (feedSignetInfo.signet_info != null)
                LinkRouter.openLink(getContext(), feedSignetInfo.signet_info.link, "userDetail", fromAnalysisInfo, null);
        }
    };
    /**
     * The detail page receives the whole feed item along with its id.
     */
    View.OnClickListener openSignetDetailClickListener = v -> {
        if (v.getTag(R.id.tag_info) instanceof FeedSignetInfo) {
            FeedSignetInfo feedSignetInfo = (FeedSignetInfo) v.getTag(R.id.tag_info);
            if (feedSignetInfo.signet_info != null) {
                ServiceLocator.get(AnalyticsTracker.class)
                        .trackContent("userdetail_dynamic_contents", feedSignetInfo.signet_info.id, "badge");
                ServiceLocator.get(ClickTrackEvent.class).clickDetail("detail_page", feedSignetInfo.signet_info.id, "7", "Dynamic");
                RouteNavigator.openSignetDetail("userDetail", feedSignetInfo, feedSignetInfo.signet_info.id, fromAnalysisInfo);
            }

        }
    };

    View.OnClickListener openUserGoodsClickListener = v -> {
    };

    /**
     * The topic's id is tracked both as content and as a detail click with type "63" before the
     * topic page opens.
     */
    View.OnClickListener openTalkDetailClickListener = v -> {
        if (v.getTag(R.id.tag_info) instanceof TopicInfo) {
            TopicInfo topicInfo = (TopicInfo) v.getTag(R.id.tag_info);
            if (topicInfo != null) {
                ServiceLocator.get(AnalyticsTracker.class)
                        .trackContent("userdetail_dynamic_contents", topicInfo.id, "topic");
                ServiceLocator.get(ClickTrackEvent.class).clickDetail("detail_page", topicInfo.id, "63", "Dynamic");
                RouteNavigator.openTopicDetail("userDetail", topicInfo.id, (String) null, fromAnalysisInfo);
            }
        }
    };

    View.OnClickListener openAnswerDetailClickListener = v -> {

    };


    /**
     * Each branch returns early when its inner info is null, which also skips the sign code
     * binding at the end. Unlike the photo listener, this one binds the sign code after routing.
     */
    View.OnClickListener openArticleDetailClickListener = v -> {
        getParamsTag(v);
        if (v.getTag(R.id.tag_info) instanceof BannerArticle) {
            BannerArticle info = (BannerArticle) v.getTag(R.id.tag_info);
            if (info.article_info == null) return;
            ServiceLocator.get(AnalyticsTracker.class)
                    .trackContent("userdetail_dynamic_contents", info.article_info.aid, "article");
            ServiceLocator.get(ClickTrackEvent.class).clickDetail("detail_page", info.article_info.aid, "1", "Dynamic");
            RouteNavigator.toArticleDetailWithStatSign("userDetail", null, info.article_info.aid, transAnalysisInfo, false, info.statSign);
        } else if (v.getTag(R.id.tag_info) instanceof BannerGuide) {
            BannerGuide info = (BannerGuide) v.getTag(R.id.tag_info);
            if (info.guide_info == null) return;
            ServiceLocator.get(AnalyticsTracker.class)
                    .trackContent("userdetail_dynamic_contents", info.guide_info.id, "guide");
            ServiceLocator.get(ClickTrackEvent.class).clickDetail("detail_page", info.guide_info.id, "2", "Dynamic");
            RouteNavigator.toGuideDetailWithStatSign("userDetail", info.guide_info.id, transAnalysisInfo, info.statSign);
        } else if (v.getTag(R.id.tag_info) instanceof BlankInfo) {
            BlankInfo info = (BlankInfo) v.getTag(R.id.tag_info);
            if (info.blank_info == null) return;
            ServiceLocator.get(AnalyticsTracker.class)
                    .trackContent("userdetail_dynamic_contents", info.blank_info.bid, "blank");
            ServiceLocator.get(ClickTrackEvent.class).clickDetail("detail_page", info.blank_info.bid, "5", "Dynamic");
            RouteNavigator.toBlankDetailWithStatSign("userDetail", info.blank_info.bid, false, transAnalysisInfo, info.statSign);
        }

        if (v.getTag(R.id.tag_signCode) != null) {
            StatSignBinder.bind((String) v.getTag(R.id.tag_signCode));
        }

    };


    /**
     * Every branch fills the same ShareInfoWithAna with the event, type, id, analytics info and
     * the item's share_info. It shows the board as a child dialog tagged with its class name, then
     * passes the same dialog, manager and tag to VdsAgent. Photos use the five-argument factory;
     * the other types use the one-argument form.
     */
    View.OnClickListener shareClickListener = v -> {
        Object object = v.getTag(R.id.tag_info);
        ShareInfoWithAna shareInfo = new ShareInfoWithAna();
        shareInfo.event = "userdetail_dynamic_share";
        if (object instanceof PhotoListInfo) {
            PhotoListInfo photoListInfo = (PhotoListInfo) v.getTag(R.id.tag_info);

            shareInfo.type = "note";
            shareInfo.value = photoListInfo.photo_info.id;
            shareInfo.fromAnalysisInfo = fromAnalysisInfo;
            shareInfo.shareInfo = photoListInfo.share_info;
            shareInfo.fromAnalysisInfo = fromAnalysisInfo;
            DialogFragment shareBoardDialog = ShareBoardDialog.newInstance(shareInfo, null, null, false, false);
            FragmentManager fragmentManager = getChildFragmentManager();
            String tag = ShareBoardDialog.class.getSimpleName();
            shareBoardDialog.show(fragmentManager, tag);
            VdsAgent.showDialogFragment(shareBoardDialog, fragmentManager, tag);
        } else if (object instanceof BlankInfo) {
            BlankInfo info = (BlankInfo) object;
            shareInfo.type = "blank";
            shareInfo.value = info.blank_info.bid;
            shareInfo.fromAnalysisInfo = fromAnalysisInfo;
            shareInfo.shareInfo = info.share_info;

            DialogFragment shareBoardDialog = ShareBoardDialog.newInstance(shareInfo);
            FragmentManager fragmentManager = getChildFragmentManager();
            String tag = ShareBoardDialog.class.getSimpleName();
            shareBoardDialog.show(fragmentManager, tag);
            VdsAgent.showDialogFragment(shareBoardDialog, fragmentManager, tag);
        } else if (object instanceof BannerArticle) {
            BannerArticle info = (BannerArticle) object;
            shareInfo.type = "article";
            shareInfo.value = info.article_info.aid;
            shareInfo.fromAnalysisInfo = fromAnalysisInfo;
            shareInfo.shareInfo = info.share_info;

            DialogFragment shareBoardDialog = ShareBoardDialog.newInstance(shareInfo);
            FragmentManager fragmentManager = getChildFragmentManager();
            String tag = ShareBoardDialog.class.getSimpleName();
            shareBoardDialog.show(fragmentManager, tag);
            VdsAgent.showDialogFragment(shareBoardDialog, fragmentManager, tag);
        } else if (object instanceof BannerGuide) {
            BannerGuide info = (BannerGuide) object;
            shareInfo.type = "guide";
            shareInfo.value = info.guide_info.id;
            shareInfo.fromAnalysisInfo = fromAnalysisInfo;
            shareInfo.shareInfo = info.share_info;

            DialogFragment shareBoardDialog = ShareBoardDialog.newInstance(shareInfo);
            FragmentManager fragmentManager = getChildFragmentManager();
            String tag = ShareBoardDialog.class.getSimpleName();
            shareBoardDialog.show(fragmentManager, tag);
            VdsAgent.showDialogFragment(shareBoardDialog, fragmentManager, tag);
        } else if (object instanceof FeedSignetInfo) {
            FeedSignetInfo info = (FeedSignetInfo) object;
            shareInfo.type = "signet";
            shareInfo.value = info.signet_info.id;
            shareInfo.fromAnalysisInfo = fromAnalysisInfo;
            shareInfo.shareInfo = info.share_info;
            DialogFragment shareBoardDialog = ShareBoardDialog.newInstance(shareInfo);
            FragmentManager fragmentManager = getChildFragmentManager();
            String tag = ShareBoardDialog.class.getSimpleName();
            shareBoardDialog.show(fragmentManager, tag);
            VdsAgent.showDialogFragment(shareBoardDialog, fragmentManager, tag);
        }
    };

    /**
     * Adapter positions include header rows, so the header count is subtracted to get the list
     * index. For example, with one header, adapter position 3 is feedsList index 2. States are
     * kept only for items whose photo has video info.
     */
    private VideoAutoPlayHelper.VideoStateListener videoStateListener = new VideoAutoPlayHelper.VideoStateListener() {
        @Override
        public void setPlayerState(int position, VideoStateInfo p) {
            if (position < feedsAdapter.getContentCount()) {
                ContentInfo contentInfo = feedsList.get(position - feedsAdapter.getHeaderCount());
                if (contentInfo != null && contentInfo.photo != null && contentInfo.photo.photo_info != null && contentInfo.photo.photo_info.video_info != null) {
                    contentInfo.photo.photo_info.video_info.videoStatus.playerState = p;
                }
            }
        }

        @Override
        public VideoStateInfo getPlayerState(int position) {
            ContentInfo contentInfo = feedsList.get(position - feedsAdapter.getHeaderCount());
            if (contentInfo == null || contentInfo.photo == null || contentInfo.photo.photo_info == null || contentInfo.photo.photo_info.video_info == null) {
                return null;
            }
            return contentInfo.photo.photo_info.video_info.videoStatus.playerState;
        }
    };
    /**
     * Total vertical scroll in pixels, added to by the scroll listener set up in onViewCreated.
     * refresh() does not reset it.
     */
    private int offsetY = 0;
}
