/*
 * Shows the dynamic feed of one user or brand as a paged vertical RecyclerView, and keeps a single
 * shared list, feedsList, in step with what the server returns. Pages are requested through
 * UserCenterViewModel and merged in setFeedInfo. The click listeners handed to
 * PersonalFeedsAdapter either navigate away or start like, favourite and delete requests on the
 * view models. Their results come back through observers set up in bindViewModel, which find the
 * matching entry in feedsList by id, patch its flags and counters, and notify the adapter.
 * onCreate must run before onViewCreated, which builds the views, the video helper and the
 * observers. The video helper and the rest are only usable after that, and every listener reads
 * and writes the same fromAnalysisInfo object.
 */
package com.lorroro.m.ui.userCenter.personal;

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

import cn.jzvd.VideoStateInfo;

import com.entity.Album;
import com.entity.BannerArticle;
import com.entity.BannerGuide;
import com.entity.BlankInfo;
import com.entity.ContentInfo;
import com.entity.Feed;
import com.entity.FeedSignetInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.MallGoodsInfo;
import com.entity.NoteTagInfo;
import com.entity.PhotoDeedInfo;
import com.entity.PhotoInfo;
import com.entity.PhotoListInfo;
import com.entity.PicEntity;
import com.entity.ShareInfoWithAna;
import com.entity.StoreInfo;
import com.entity.TopicInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.decorationTask.DecorationTaskUtilsKt;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.common.listener.OnLikePhotoListener;
import com.lorroro.m.ui.community.circle.viewholder.CircleMoreDialogs;
import com.lorroro.m.ui.photo.cover.HHZImageBrowseBottomCommentCover;
import com.lorroro.m.ui.photo.cover.HHZImageBrowseTopCover;
import com.lorroro.m.ui.publish.video.util.VideoAutoPlayHelper;
import com.lorroro.m.ui.trade.brand.viewModel.BrandDetailViewModel;
import com.lorroro.m.ui.trade.mall.MallGoodsNavKt;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.DeleteViewModel;
import com.lorroro.m.ui.viewModel.ImageDetailViewModel;
import com.lorroro.m.ui.viewModel.UserCenterViewModel;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.mobile.utils.ImageConvertUtils;
import com.lorroro.mobile.utils.VisiblePhotoTracker;
import com.lorroro.m.utils.action.CommentActions;
import com.lorroro.m.utils.action.DeleteActions;
import com.lorroro.m.vmmaping.CounterEntity;
import com.lorroro.m.vmmaping.EntityMappingsKt;
import com.lorroro.piclooker.entity.ImageBrowseConfig;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.lorroro.piclooker.ui.HHZImageBrowseActivity;
import com.lorroro.vmmapping.ModelCenter;

import analysis.AnalysisReporter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The base class supplies the layout through getFragmentLayout and the lifecycle binding that
 * bindViewModel hands to ErrorUtils. The views, adapter, helpers and view models below are created
 * in onViewCreated, so none of them is usable before the view exists. feedsList, startId and mPage
 * live on the fragment instance and are not tied to the view.
 */
public class PersonalFeedFragment extends BaseLifeCycleSupportFragment {
    /**
     * Filled by initView from the inflated layout. onViewCreated then gives it the linear layout
     * manager, the adapter and the scroll listeners.
     */
    RecyclerView rvFeeds;
    HHZLoadingView loadingView;
    /**
     * Disabled in onViewCreated, so a pull-to-refresh gesture never starts a reload. A reload
     * happens only through refresh().
     */
    SwipeRefreshLayout swipeRefresh;
    WrapContentLinearLayoutManager linearLayoutManager;

    /**
     * Id of the feed owner, read from the "uid" argument. It is sent with every page request and
     * stored as "owner_id" in the analytics parameters. userClickListener compares against it so
     * that tapping the owner's own avatar does nothing.
     */
    private String uid;
    /**
     * The owner's profile from the "user" argument. The shown code reads only its nick, for the
     * empty-feed message.
     */
    private HZUserInfo mUserInfo;
    
    /**
     * Obtained from the parent fragment's ViewModelProvider, so it is the instance that parent
     * also uses. It stays null when this fragment has no parent, and the scroll listener checks
     * for that null.
     */
    private BrandDetailViewModel brandDetailViewModel;

    /**
     * A per-fragment copy of the caller's analytics info, with "-Dynamic" appended to act_from.
     * Click listeners keep writing statSign, clickType and act_params into this one object, and
     * those values are sent with whatever request comes next.
     */
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * Analytics info passed to the user, photo, article, guide and blank pages. It is the very
     * same object as fromAnalysisInfo unless fromBrand is set; then it is a clone whose act_from
     * is replaced with "BrandDetail".
     */
    private FromAnalysisInfo transAnalysisInfo;
    
    /**
     * The single backing list for PersonalFeedsAdapter, VisiblePhotoTracker and the video state
     * listener. A list index is a content index, so any header rows the adapter adds are not
     * counted. It is cleared on a first-page response and by refresh().
     */
    ArrayList<ContentInfo> feedsList = new ArrayList<>();
    private UserCenterViewModel userCenterViewModel;
    BehaviorViewModel behaviorViewModel;
    /**
     * Paging helper. Once the list is scrolled far enough it calls loadUserFeed with the next page
     * number, which setFeedInfo keeps up to date through updateLoadState.
     */
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    /**
     * Cursor returned by the last non-empty response and sent with the next page request. An empty
     * value means no page has been shown yet, so setFeedInfo clears the list and handlerException
     * skips loadFailed.
     */
    String startId = "";
    /**
     * Number of the page to request next. It starts at 1 and is incremented in setFeedInfo after
     * every successful response; refresh() sets it back to 1.
     */
    int mPage = 1;
    private boolean fromBrand;
    private int isForce = 0;

    PersonalFeedsAdapter feedsAdapter;
    /**
     * Created in onViewCreated. onPause, onResume and onBackPressed call it without a null check,
     * so they depend on the view having been created first.
     */
    private VideoAutoPlayHelper videoAutoPlayHelper;
    
    DeleteViewModel deleteViewModel;
    ImageDetailViewModel imageDetailViewModel;
    /**
     * Created after bindViewModel, because it needs imageDetailViewModel. setFeedInfo asks it to
     * re-check visible items after each page is added.
     */
    private VisiblePhotoTracker loadNoteListTagHelper;

    /**
     * Running total of vertical scroll distance in pixels, added to on every onScrolled callback.
     * Nothing in the shown code resets it, not even refresh().
     */
    private int offsetY = 0;

    /**
     * Keeps each video's playback state in its own feed item (photo_info.video_info.videoStatus).
     * A video can then pick up where it stopped after its row is recycled and rebound.
     */
    private VideoAutoPlayHelper.VideoStateListener videoStateListener = new VideoAutoPlayHelper.VideoStateListener() {
        @Override
        public void saveState(int position, VideoStateInfo state) {
            // Adapter positions count the adapter's header rows and feedsList indices do not, so
            // the header count is subtracted. For example, with one header a video at adapter
            // position 3 is stored in feedsList item 2. Positions at or beyond getContentItemCount
            // are ignored.
            if (position < feedsAdapter.getContentItemCount()) {
                ContentInfo contentInfo = feedsList.get(position - feedsAdapter.getHeaderCount());
                // Only items that carry a photo with video info hold state. For any other item the
                // call is a no-op.
                if (contentInfo != null && contentInfo.photo != null && contentInfo.photo.photo_info != null && contentInfo.photo.photo_info.video_info != null) {
                    contentInfo.photo.photo_info.video_info.videoStatus.videoStateInfo = state;
                }
            }
        }

        @Override
        public VideoStateInfo getSavedState(int position) {
            // Uses the same position-to-index mapping as saveState, subtracting the header count
            // from the adapter position.
            ContentInfo contentInfo = feedsList.get(position - feedsAdapter.getHeaderCount());
            if (contentInfo != null && contentInfo.photo != null && contentInfo.photo.photo_info != null && contentInfo.photo.photo_info.video_info != null) {
                return contentInfo.photo.photo_info.video_info.videoStatus.videoStateInfo;
            }
            // A null return tells the helper that no state was saved, either because the item has
            // no video or because it was never played.
            return null;
        }
    };

    /**
     * Public hook for the host screen. It detaches the auto-play helper, passing false, before the
     * back action goes ahead.
     */
    public void onBackPressed() {
        this.videoAutoPlayHelper.detach(false);
    }

    /**
     * Convenience overload for user feeds; it always passes fromBrand = false.
     */
    public static PersonalFeedFragment newInstance(String uid, HZUserInfo userInfo, FromAnalysisInfo fromAnalysisInfo) {
        return newInstance(uid, userInfo, false, fromAnalysisInfo);
    }

    public static PersonalFeedFragment newInstance(String uid, HZUserInfo userInfo, boolean fromBrand, FromAnalysisInfo fromAnalysisInfo) {
        // The fragment is configured only through its arguments Bundle. The key strings written
        // here must match the ones read back in onCreate.
        PersonalFeedFragment instance = new PersonalFeedFragment();

        Bundle args = new Bundle();
        args.putString("uid", uid);
        args.putParcelable("user", userInfo);
        args.putParcelable("param_from_analysis", fromAnalysisInfo);
        args.putBoolean("fromBrand", fromBrand);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_person_feed_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getArguments() is null unless the fragment was built by newInstance; in that case the
        // calls below throw a NullPointerException.
        super.onCreate(savedInstanceState);
        FromAnalysisInfo parcelable = getArguments().getParcelable("param_from_analysis");
        // With no caller info, a fresh object is made whose act_from is just "Dynamic".
        if(parcelable ==null){
            fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "Dynamic";
        }else{
            try {
                // The suffix is appended to a clone, so the caller's parcelled object keeps its
                // own act_from. If the clone fails, a blank object is used and act_from becomes
                // "null-Dynamic", because Java string concatenation turns a null field into
                // "null".
                fromAnalysisInfo = parcelable.clone();
            } catch (CloneNotSupportedException e) {
                fromAnalysisInfo = new FromAnalysisInfo();
                e.printStackTrace();
            }
            // For example, a caller act_from of "Search" becomes "Search-Dynamic".
            fromAnalysisInfo.act_from += "-Dynamic";
        }
        uid = getArguments().getString("uid");
        // owner_id is written before transAnalysisInfo is cloned below, so the brand copy starts
        // with it as well.
        fromAnalysisInfo.act_params.put("owner_id", uid);
        mUserInfo = getArguments().getParcelable("user");
        fromBrand = getArguments().getBoolean("fromBrand", false);
        if(fromBrand){
            try {
                // Brand feeds open detail pages with act_from "BrandDetail" instead of the feed's
                // own value. The clone keeps that change away from fromAnalysisInfo.
                transAnalysisInfo = fromAnalysisInfo.clone();
            } catch (CloneNotSupportedException e) {
                transAnalysisInfo = new FromAnalysisInfo();
            }
            transAnalysisInfo.act_from = "BrandDetail";
        }else{
            // In a user feed both fields refer to one object, so a statSign written by a listener
            // also reaches the pages that transAnalysisInfo is passed to.
            transAnalysisInfo = fromAnalysisInfo;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops video playback while the fragment is not in the foreground. onResume below starts
        // it again.
        this.videoAutoPlayHelper.pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.videoAutoPlayHelper.resumePlayback();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first, because every following step uses rvFeeds or loadingView.
        initView(view);
        // Resumes image loading for this context before the list starts binding rows.
        BaseHhzImageLoader.resumeRequests(getContext());
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvFeeds.setLayoutManager(linearLayoutManager);
        videoAutoPlayHelper = new VideoAutoPlayHelper();
        // The helper uses videoStateListener to save and restore each video's position as rows
        // scroll.
        videoAutoPlayHelper.attachRecyclerView(rvFeeds, videoStateListener);
        // The play target is half the screen height minus 50dp. For example, a 2000px screen at
        // density 3 gives 1000 - 150 = 850px.
        videoAutoPlayHelper.setTargetLocation(DisplayUtils.getScreenHeight() / 2 - DisplayUtils.dipToPx(getContext(), 50.0F));
        // The adapter takes its listeners by position in the argument list, so reordering these
        // arguments would wire clicks to the wrong handlers. It is given feedsList itself, not a
        // copy.
        feedsAdapter = new PersonalFeedsAdapter(getContext(), feedsList, userClickListener, addAttentionClickListener, likePhotoClickListener, collectToIdeaBookListClickListener, openCommentDetailClickListener,
                CommentActions.commentClickListener(fromAnalysisInfo, "userDetail"), shareClickListener, openPhotoDetailClickListener, openArticleDetailClickListener, openTalkDetailClickListener, openSignetDetailClickListener
                , openSignetDesClickListener, seeMoreTextListener, openMiddlePageListener, onCheckWikiListener, onStoreClickListener, onLikePhotoListener,onMoreClickListener, fromAnalysisInfo);
        rvFeeds.setAdapter(feedsAdapter);
        // Only user feeds move the empty-state view down by 30dp; brand feeds keep the default
        // position.
        if(!fromBrand){
            loadingView.changeEmptyLocation(DisplayUtils.dipToPx(getContext(), 30.0F));
        }
        // Must run before the first loadUserDynamic and before VisiblePhotoTracker is built,
        // because both use view models that are assigned here.
        bindViewModel();
        
        swipeRefresh.setEnabled(false);

        // The helper starts counting from the current mPage and calls loadUserFeed for each
        // further page.
        loadMorePageHelper = new HhzLoadMorePageHelper<>((Integer page) -> {
            loadUserFeed(page);
        }, mPage);
        loadMorePageHelper.addScrollListener(rvFeeds);
        
        loadingView.isEnabledNestedScrolling(true);
         // The first request is sent only when the list is empty. If the view is recreated while
         // the fragment instance keeps its items, they are shown again without a reload.
         if (feedsList.isEmpty() || feedsList.size() == 0) {
            loadingView.showLoading();
            // The first request uses an empty cursor, so setFeedInfo treats the response as a
            // first page.
            userCenterViewModel.loadUserDynamic(uid, "", mPage);
        }

        loadNoteListTagHelper = new VisiblePhotoTracker(rvFeeds, linearLayoutManager, feedsAdapter, feedsList, imageDetailViewModel);
            rvFeeds.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once the total vertical scroll passes 5000px and a brand view model exists,
                // every later scroll callback calls loadBrandExtend on it.
                offsetY += dy;
                if(offsetY > 5000 && brandDetailViewModel !=null){
                    brandDetailViewModel.loadBrandExtend();
                }
            }
        });
    }

    private void initView(View view) {
        rvFeeds = view.findViewById(R.id.rvFeeds);
        loadingView = view.findViewById(R.id.loadingView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
    }

    private void bindViewModel() {
        // Ties the error subject to this fragment's lifecycle and activity.
        ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        // These view models are scoped to this fragment, so they are kept across view recreation
        // and dropped with the fragment.
        userCenterViewModel = new ViewModelProvider(this).get(UserCenterViewModel.class);
        behaviorViewModel = new ViewModelProvider(this).get(BehaviorViewModel.class);
        imageDetailViewModel = new ViewModelProvider(this).get(ImageDetailViewModel.class);
        deleteViewModel = new ViewModelProvider(this).get(DeleteViewModel.class);
        // Only a parent fragment can supply the shared brand view model; without a parent the
        // field stays null.
        if(getParentFragment()!=null){
            brandDetailViewModel = new ViewModelProvider(getParentFragment()).get(BrandDetailViewModel.class);
        }
        // observeSafely splits each LiveData into a success callback and an onError callback. Both
        // lambdas return null to satisfy the Kotlin Unit return type that a Java lambda must
        // provide.
        HhzBizExtKt.observeSafely(deleteViewModel.getMergedLiveData(), getViewLifecycleOwner(), data -> {
            handleDeleteSuccess(data);
            return null;
        }).onError(e -> {
            handleDeleteError(e);
            return null;
        });
        // Load failures go to handlerException and successful pages go to setFeedInfo. Both
        // observers follow the view's lifecycle, not the fragment's.
        userCenterViewModel.error.observe(getViewLifecycleOwner(), this::handlerException);
        userCenterViewModel.feedList.observe(getViewLifecycleOwner(), this::setFeedInfo);
        // Results of like and unlike requests for photos, signets, articles, blanks and guides.
        // Album likes arrive on likeAlbumLiveData below but are applied through the same
        // behaviorLike.
        HhzBizExtKt.observeSafely(behaviorViewModel.likeLiveData, getViewLifecycleOwner(), data -> {
            handleLikeSuccess(data);
            return null;
        }).onError(e -> {
            handleLikeError(e);
            return null;
        });
        HhzBizExtKt.observeSafely(behaviorViewModel.dislikeLiveData, getViewLifecycleOwner(), data -> {
            handleDislikeSuccess(data);
            return null;
        }).onError(e -> {
            handleDislikeError(e);
            return null;
        });
        // Photo favourite results are kept apart from the favourite results of other content:
        // favoritePhotoLiveData and disLikePhotoLiveData apply to photos only, while
        // favouriteLiveData and disFavouriteLiveData cover articles, blanks, guides and albums.
        HhzBizExtKt.observeSafely(behaviorViewModel.favoritePhotoLiveData, getViewLifecycleOwner(), data -> {
            handleFavSuccess(data);
            return null;
        }).onError(e -> {
            handleFavError(e);
            return null;
        });
        HhzBizExtKt.observeSafely(behaviorViewModel.disLikePhotoLiveData, getViewLifecycleOwner(), data -> {
            handleFavCancelSuccess(data);
            return null;
        }).onError(e -> {
            handleFavCancelError(e);
            return null;
        });

        HhzBizExtKt.observeSafely(behaviorViewModel.favouriteLiveData, getViewLifecycleOwner(), data -> {
            handleBehaviorFav(data);
            return null;
        }).onError(e -> {
            handleBehaviorFavError(e);
            return null;
        });
        HhzBizExtKt.observeSafely(behaviorViewModel.disFavouriteLiveData, getViewLifecycleOwner(), data -> {
            handleBehaviorDisfav(data);
            return null;
        }).onError(e -> {
            handleBehaviorDisfavError(e);
            return null;
        });
        // Tag data for a photo's pictures, requested through imageDetailViewModel, which
        // VisiblePhotoTracker is also given.
        HhzBizExtKt.observeSafely(imageDetailViewModel.noteTagLiveData, getViewLifecycleOwner(), data -> {
            handleTagSuccess(data);
            return null;
        }).onError(e -> {
            handleTagError(e);
            return null;
        });
        HhzBizExtKt.observeSafely(behaviorViewModel.likeAlbumLiveData, getViewLifecycleOwner(), data -> {
            handleBehaviorLike(data);
            return null;
        }).onError(e -> {
            handleBehaviorLikeError(e);
            return null;
        });
    }

    /**
     * data.second is the id of the deleted content. The first entry whose
     * CommentActions.getContentId equals it is removed and the whole list is rebound. If no entry
     * matches, only the toast is shown.
     */
    private Unit handleDeleteSuccess(Pair<ApiModel<String>, String> data) {
        ToastUtil.showToastText(requireContext(), "删除成功");
        int position = -1;
        for (int i = 0; i < feedsList.size(); i++) {
            if (TextUtils.equals(CommentActions.getContentId(feedsList.get(i)), data.second)) {
                position = i;
                break;
            }
        }
        if (position >= 0) {
            feedsList.remove(position);
            feedsAdapter.notifyDataSetChanged();
        }
        return null;
    }

    private Unit handleDeleteError(Exception e) {
        deleteViewModel.handleError(e);
        return null;
    }

    private Unit handleLikeSuccess(Pair<ApiModel<String>, String> data) {
        behaviorLike(data);
        return null;
    }

    private Unit handleLikeError(Exception e) {
        behaviorViewModel.handleError(e);
        return null;
    }

    private Unit handleDislikeSuccess(Pair<ApiModel<String>, String> data) {
        behaviorDislike(data);
        return null;
    }

    private Unit handleDislikeError(Exception e) {
        behaviorViewModel.handleError(e);
        return null;
    }

    /**
     * data.second is a photo id, and only types 0 and 99, which carry photo, are compared. The
     * match is marked favourited, its count goes up by one, and its counter is published through
     * ModelCenter.bind. The collection dialog is shown even when no entry matches.
     */
    private Unit handleFavSuccess(Pair<ApiModel<String>, String> data) {
        int position = -1;
        for (int i = 0; i < feedsList.size(); i++) {
            ContentInfo contentInfo = feedsList.get(i);
            if (contentInfo.type == 0 || contentInfo.type == 99) {
                if (TextUtils.equals(contentInfo.photo.photo_info.id, data.second)) {
                    position = i;
                    contentInfo.photo.photo_info.is_favorited = 1;
                    contentInfo.photo.counter.favorite++;
                    CounterEntity cloned = EntityMappingsKt.toCounterEntity(contentInfo.photo);
                    ModelCenter.bind(cloned, null);
                    break;
                }
            }
        }
        if (position >= 0) {
            // The non-null payload makes RecyclerView rebind the same row with a payload list,
            // instead of a full rebind that runs the change animation.
            feedsAdapter.notifyItemChanged(position, new Object());
        }
        DialogUtil.showCollectionDialog(getChildFragmentManager(), getContext(), data.first, data.second, fromAnalysisInfo);
        return null;
    }

    private Unit handleFavError(Exception e) {
        behaviorViewModel.handleError(e);
        return null;
    }

    /**
     * The reverse of handleFavSuccess: it clears is_favorited, lowers the count by one and
     * publishes the counter. No dialog is shown.
     */
    private Unit handleFavCancelSuccess(Pair<ApiModel<String>, String> data) {
        int position = -1;
        for (int i = 0; i < feedsList.size(); i++) {
            ContentInfo contentInfo = feedsList.get(i);
            if (contentInfo.type == 0 || contentInfo.type == 99) {
                if (TextUtils.equals(contentInfo.photo.photo_info.id, data.second)) {
                    position = i;
                    contentInfo.photo.photo_info.is_favorited = 0;
                    contentInfo.photo.counter.favorite--;
                    CounterEntity cloned = EntityMappingsKt.toCounterEntity(contentInfo.photo);
                    ModelCenter.bind(cloned, null);
                    break;
                }
            }
        }
        if (position >= 0) {
            feedsAdapter.notifyItemChanged(position, new Object());
        }
        return null;
    }

    private Unit handleFavCancelError(Exception e) {
        behaviorViewModel.handleError(e);
        return null;
    }

    private Unit handleBehaviorFav(Pair<ApiModel<String>, String> data) {
        behaviorFav(data);
        return null;
    }

    private Unit handleBehaviorFavError(Exception e) {
        behaviorViewModel.handleError(e);
        return null;
    }

    private Unit handleBehaviorDisfav(Pair<ApiModel<String>, String> data) {
        behaviorDisfav(data);
        return null;
    }

    private Unit handleBehaviorDisfavError(Exception e) {
        behaviorViewModel.handleError(e);
        return null;
    }

    /**
     * data.second is the photo the tags were requested for. It is marked as requested whether or
     * not any tags came back. Each returned picture is matched to the photo's image_list by
     * pic_id, and its tags and note id are copied onto it. This costs returned-pictures times
     * images comparisons.
     */
    private Unit handleTagSuccess(Pair<ApiModel<NoteTagInfo>, PhotoInfo> data) {
        PhotoInfo photoInfo = data.second;
        photoInfo.is_request_tag = true;
        List<PicEntity> pic_tag_list = data.first.data.pic_tag_list;
        List<PicEntity> image_list = photoInfo.image_list;
        boolean hasTag = false;
        for (PicEntity picEntity : pic_tag_list) {
            for (PicEntity photo : image_list) {
                if (photo.pic_id.equals(picEntity.pic_id)) {
                    photo.img_tags = picEntity.img_tags;
                    photo.note_id = data.first.data.note_id;
                    // The row is refreshed only when at least one matched picture has a non-empty
                    // tag list; tags that come back empty change the data but not the view.
                    if (picEntity.img_tags != null && picEntity.img_tags.size() > 0) {
                        hasTag = true;
                    }
                    break;
                }
            }
        }

        if (hasTag) {
            int position = -1;
            for (int i = 0; i < feedsList.size(); i++) {
                ContentInfo contentInfo = feedsList.get(i);
                // Only type 0 entries are compared here, unlike the favourite and like handlers,
                // which also accept type 99.
                if (contentInfo.type == 0) {
                    if (TextUtils.equals(contentInfo.photo.photo_info.id, data.second.id)) {
                        position = i;

                        break;
                    }
                }
            }
            if (position >= 0) {
                // Called without a payload, so the row gets a full rebind and the new tags are
                // drawn.
                feedsAdapter.notifyItemChanged(position);
            }
        }
        return null;

    }

    private Unit handleTagError(Exception e) {
        imageDetailViewModel.handleError(e);
        return null;
    }

    private Unit handleBehaviorLike(Pair<ApiModel<String>, String> data) {
        behaviorLike(data);
        return null;
    }

    private Unit handleBehaviorLikeError(Exception e) {
        behaviorViewModel.handleError(e);
        return null;
    }

    /**
     * Applies a favourite to articles (type 1), blanks (5), guides (2) or albums (12), matching
     * each by its own id field. An album match publishes its counter, shows a toast and returns at
     * once, so it skips both the row notify and the collection dialog.
     */
    private void behaviorFav(Pair<ApiModel<String>, String> data) {
        int position = -1;
        for (int i = 0; i < feedsList.size(); i++) {
            ContentInfo contentInfo = feedsList.get(i);
            if (contentInfo.type == 1) {
                if (TextUtils.equals(contentInfo.article.article_info.aid, data.second)) {
                    position = i;
                    contentInfo.article.article_info.is_favorited = 1;
                    contentInfo.article.counter.favorite++;
                    break;
                }
            } else if (contentInfo.type == 5) {
                if (TextUtils.equals(contentInfo.blank.blank_info.bid, data.second)) {
                    position = i;
                    contentInfo.blank.blank_info.is_favorited = 1;
                    contentInfo.blank.counter.favorite++;
                    break;
                }
            } else if (contentInfo.type == 2) {
                if (TextUtils.equals(contentInfo.guide.guide_info.id, data.second)) {
                    position = i;
                    contentInfo.guide.guide_info.is_favorited = 1;
                    contentInfo.guide.counter.favorite++;
                    break;
                }
            } else if (contentInfo.type == 12) {
                if (TextUtils.equals(contentInfo.album.getAlbum_info().getAlbum_id(), data.second)) {
                    position = i;
                    contentInfo.album.getAlbum_info().set_favorited(1);
                    contentInfo.album.getCounter().favorite++;
                    ModelCenter.bind(EntityMappingsKt.toCounterEntity(contentInfo.album), null);
                    ToastUtil.showToastText(getContext(), "收藏成功");
                    return;
                }
            }
        }
        if (position >= 0) {
            feedsAdapter.notifyItemChanged(position, new Object());
        }
        DialogUtil.showCollectionDialog(getChildFragmentManager(), getContext(), data.first, data.second, fromAnalysisInfo);
    }

    /**
     * The reverse of behaviorFav for the same four types. Here the album branch breaks instead of
     * returning, so an album row is notified like the rest, and no dialog or toast is shown.
     */
    private void behaviorDisfav(Pair<ApiModel<String>, String> data) {
        int position = -1;
        for (int i = 0; i < feedsList.size(); i++) {
            ContentInfo contentInfo = feedsList.get(i);
            if (contentInfo.type == 1) {
                if (TextUtils.equals(contentInfo.article.article_info.aid, data.second)) {
                    position = i;
                    contentInfo.article.article_info.is_favorited = 0;
                    contentInfo.article.counter.favorite--;
                    break;
                }
            } else if (contentInfo.type == 5) {
                if (TextUtils.equals(contentInfo.blank.blank_info.bid, data.second)) {
                    position = i;
                    contentInfo.blank.blank_info.is_favorited = 0;
                    contentInfo.blank.counter.favorite--;
                    break;
                }
            } else if (contentInfo.type == 2) {
                if (TextUtils.equals(contentInfo.guide.guide_info.id, data.second)) {
                    position = i;
                    contentInfo.guide.guide_info.is_favorited = 0;
                    contentInfo.guide.counter.favorite--;
                    break;
                }
            } else if (contentInfo.type == 12) {
                if (TextUtils.equals(contentInfo.album.getAlbum_info().getAlbum_id(), data.second)) {
                    position = i;
                    contentInfo.album.getAlbum_info().set_favorited(0);
                    contentInfo.album.getCounter().favorite--;
                    ModelCenter.bind(EntityMappingsKt.toCounterEntity(contentInfo.album), null);
                    break;
                }
            }
        }
        if (position >= 0) {
            feedsAdapter.notifyItemChanged(position, new Object());
        }
    }

    /**
     * Clears the liked flag and lowers the like count on the first entry whose id matches
     * data.second. Types 0 and 99 are photos and 7 and 37 are signets; the others are as in
     * behaviorFav. Only photo and album changes are published through ModelCenter.bind.
     */
    private void behaviorDislike(Pair<ApiModel<String>, String> data) {
        int position = -1;
        for (int i = 0; i < feedsList.size(); i++) {
            ContentInfo contentInfo = feedsList.get(i);
            if (contentInfo.type == 0 || contentInfo.type == 99) {
                if (TextUtils.equals(contentInfo.photo.photo_info.id, data.second)) {
                    position = i;
                    contentInfo.photo.photo_info.is_liked = 0;
                    contentInfo.photo.counter.like--;
                    CounterEntity cloned = EntityMappingsKt.toCounterEntity(contentInfo.photo);
                    ModelCenter.bind(cloned, null);
                    break;
                }
            } else if (contentInfo.type == 7 || contentInfo.type == 37) {
                if (TextUtils.equals(contentInfo.signet.signet_info.id, data.second)) {
                    position = i;
                    contentInfo.signet.signet_info.is_liked = 0;
                    contentInfo.signet.counter.like--;
                    break;
                }
            } else if (contentInfo.type == 1) {
                if (TextUtils.equals(contentInfo.article.article_info.aid, data.second)) {
                    position = i;
                    contentInfo.article.article_info.is_liked = 0;
                    contentInfo.article.counter.like--;
                    break;
                }
            } else if (contentInfo.type == 5) {
                if (TextUtils.equals(contentInfo.blank.blank_info.bid, data.second)) {
                    position = i;
                    contentInfo.blank.blank_info.is_liked = 0;
                    contentInfo.blank.counter.like--;
                    break;
                }
            } else if (contentInfo.type == 2) {
                if (TextUtils.equals(contentInfo.guide.guide_info.id, data.second)) {
                    position = i;
                    contentInfo.guide.guide_info.is_liked = 0;
                    contentInfo.guide.counter.like--;
                    break;
                }
            } else if(contentInfo.type == 12){
                if (TextUtils.equals(contentInfo.album.getAlbum_info().getAlbum_id(), data.second)) {
                    position = i;
                    contentInfo.album.getAlbum_info().set_liked(0);
                    contentInfo.album.getCounter().like--;
                    ModelCenter.bind(EntityMappingsKt.toCounterEntity(contentInfo.album), null);
                    break;
                }
            }
        }
        if (position >= 0) {
            feedsAdapter.notifyItemChanged(position, new Object());
        }
    }

    /**
     * The mirror of behaviorDislike: it sets the liked flag and raises the count by one for the
     * same type groups. It handles results from both likeLiveData and likeAlbumLiveData.
     */
    private void behaviorLike(Pair<ApiModel<String>, String> data) {
        int position = -1;
        for (int i = 0; i < feedsList.size(); i++) {
            ContentInfo contentInfo = feedsList.get(i);
            if (contentInfo.type == 0 || contentInfo.type == 99) {
                if (TextUtils.equals(contentInfo.photo.photo_info.id, data.second)) {
                    position = i;
                    contentInfo.photo.photo_info.is_liked = 1;
                    contentInfo.photo.counter.like++;
                    CounterEntity cloned = EntityMappingsKt.toCounterEntity(contentInfo.photo);
                    ModelCenter.bind(cloned, null);
                    break;
                }
            } else if (contentInfo.type == 7 || contentInfo.type == 37) {
                if (TextUtils.equals(contentInfo.signet.signet_info.id, data.second)) {
                    position = i;
                    contentInfo.signet.signet_info.is_liked = 1;
                    contentInfo.signet.counter.like++;
                    break;
                }
            } else if (contentInfo.type == 1) {
                if (TextUtils.equals(contentInfo.article.article_info.aid, data.second)) {
                    position = i;
                    contentInfo.article.article_info.is_liked = 1;
                    contentInfo.article.counter.like++;
                    break;
                }
            } else if (contentInfo.type == 5) {
                if (TextUtils.equals(contentInfo.blank.blank_info.bid, data.second)) {
                    position = i;
                    contentInfo.blank.blank_info.is_liked = 1;
                    contentInfo.blank.counter.like++;
                    break;
                }
            } else if (contentInfo.type == 2) {
                if (TextUtils.equals(contentInfo.guide.guide_info.id, data.second)) {
                    position = i;
                    contentInfo.guide.guide_info.is_liked = 1;
                    contentInfo.guide.counter.like++;
                    break;
                }
            } else if(contentInfo.type == 12){
                if (TextUtils.equals(contentInfo.album.getAlbum_info().getAlbum_id(), data.second)) {
                    position = i;
                    contentInfo.album.getAlbum_info().set_liked(1);
                    contentInfo.album.getCounter().like++;
                    ModelCenter.bind(EntityMappingsKt.toCounterEntity(contentInfo.album), null);
                    break;
                }
            }
        }
        if (position >= 0) {
            feedsAdapter.notifyItemChanged(position, new Object());
        }
    }

    /**
     * Copies the uid string stored on the clicked view under tag_uid into act_params["uid"]. When
     * that tag is missing or empty, the value from an earlier click stays in place.
     */
    public void getParamsTag(View view){
        String fromPageAnal = (String) view.getTag(R.id.tag_uid);
        if(!TextUtils.isEmpty(fromPageAnal)){
            fromAnalysisInfo.act_params.put("uid", fromPageAnal);
        }
    }

    /**
     * A collapsed caption is expanded in place: the row is rebound with a payload and a browse is
     * recorded for the photo. Any other tap on the text opens the photo detail page.
     */
    View.OnClickListener seeMoreTextListener = view -> {
        getParamsTag(view);

        if (view.getTag(R.id.tag_item) instanceof PhotoListInfo) {
            PhotoListInfo item = (PhotoListInfo) view.getTag(R.id.tag_item);
            // The position tag must be an Integer; unboxing a missing tag throws a
            // NullPointerException.
            int position = (int) view.getTag(R.id.tag_position);
            if (item.photo_info.isCollaps) {
                item.photo_info.isShowAllText = true;
                feedsAdapter.notifyItemChanged(position,new Object());
                imageDetailViewModel.browseAdd(item.photo_info.id);
            } else {
                this.openPhotoDetailClickListener.onClick(view);
            }
        }
    };

    /**
     * Opens the tapped user's page only when that user is neither the feed owner nor the signed-in
     * account. Taps on a view tagged tag_suggest get fresh analytics info with act_from
     * "suggest_Feed" and the user's suggestsign.
     */
    View.OnClickListener userClickListener = view -> {
        getParamsTag(view);
        HZUserInfo value = (HZUserInfo) view.getTag(R.id.tag_item);
        if (value != null && !TextUtils.equals(value.uid, uid) && !HHZAccountKitKt.isCurrentUser(value.uid)) {
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickFeedAvatar( value.uid, "Dynamic");
            if(view.getTag(R.id.tag_suggest)!=null){
                FromAnalysisInfo suggestAnalysisInfo = new FromAnalysisInfo();
                suggestAnalysisInfo.act_from = "suggest_Feed";
                suggestAnalysisInfo.suggestsign = value.suggestsign;
                RouteNavigator.toUserCenter(value.uid, "userDetail", null,null,suggestAnalysisInfo);
            }else{
                RouteNavigator.toUserCenter(value.uid, "userDetail", null,null,transAnalysisInfo);
            }
        }
    };
    /**
     * A double tap only adds a like and never removes one. clickType is "double_click" while the
     * request is built and is reset to "" once the photo branch has run.
     */
    OnLikePhotoListener onLikePhotoListener = new OnLikePhotoListener() {
        @Override
        public void onLikeClick(View view) {
            getParamsTag(view);
            fromAnalysisInfo.clickType = "double_click";
            PhotoListInfo photoListInfo = (PhotoListInfo) view.getTag(R.id.tag_item);
            if (photoListInfo != null && photoListInfo.photo_info != null) {
                fromAnalysisInfo.statSign = photoListInfo.statSign;
                if (photoListInfo.photo_info.is_liked == 0) {
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("userdetail_dynamic_doublelike", photoListInfo.photo_info.id, "note");
                    behaviorViewModel.like("1", photoListInfo.photo_info.id, "", fromAnalysisInfo);
                }
                fromAnalysisInfo.clickType = "";
            }

        }
    };
    /**
     * Builds the share payload from whichever content the tag holds and opens ShareBoardDialog in
     * the child fragment manager, then reports the dialog to VdsAgent.
     * infoWithAna.fromAnalysisInfo refers to the shared fromAnalysisInfo, so copying statSign into
     * it changes that object as well.
     */
    View.OnClickListener shareClickListener = view -> {
        Object o = view.getTag(R.id.tag_item);
        ShareInfoWithAna infoWithAna = new ShareInfoWithAna();
        infoWithAna.event = "userdetail_dynamic_share";
        if (o instanceof PhotoListInfo) {
            PhotoListInfo info = (PhotoListInfo) view.getTag(R.id.tag_item);

            infoWithAna.type = "note";
            infoWithAna.value = info.photo_info.id;
            infoWithAna.shareInfo = info.share_info;
            infoWithAna.fromAnalysisInfo = fromAnalysisInfo;
            // The item's statSign is copied only when the shared info has none yet, so one set by
            // an earlier click takes precedence.
            if(info.statSign != null && !TextUtils.isEmpty(info.statSign) && TextUtils.isEmpty(infoWithAna.fromAnalysisInfo.statSign)){
                infoWithAna.fromAnalysisInfo.statSign = info.statSign;
            }
            // Photos use the five-argument factory; every other content type uses the
            // single-argument one.
            DialogFragment dialog = ShareBoardDialog.newInstance(infoWithAna, null, null, false, false);
            FragmentManager fragmentManager = getChildFragmentManager();
            String simpleName = ShareBoardDialog.class.getSimpleName();
            dialog.show(fragmentManager, simpleName);
            VdsAgent.showDialogFragment(dialog, fragmentManager, simpleName);



        } else if (o instanceof BlankInfo) {
            BlankInfo info = (BlankInfo) o;

            infoWithAna.type = "blank";
            infoWithAna.value = info.blank_info.bid;
            infoWithAna.fromAnalysisInfo = fromAnalysisInfo;
            infoWithAna.shareInfo = info.share_info;

            if(info.statSign != null && !TextUtils.isEmpty(info.statSign) && TextUtils.isEmpty(infoWithAna.fromAnalysisInfo.statSign)){
                infoWithAna.fromAnalysisInfo.statSign = info.statSign;
            }
            DialogFragment dialog = ShareBoardDialog.newInstance(infoWithAna);
            FragmentManager fragmentManager = getChildFragmentManager();
            String simpleName = ShareBoardDialog.class.getSimpleName();
            dialog.show(fragmentManager, simpleName);
            VdsAgent.showDialogFragment(dialog, fragmentManager, simpleName);

        } else if (o instanceof BannerArticle) {
            BannerArticle info = (BannerArticle) o;
            infoWithAna.type = "article";
            infoWithAna.value = info.article_info.aid;
            infoWithAna.fromAnalysisInfo = fromAnalysisInfo;
            infoWithAna.shareInfo = info.share_info;

            if(info.statSign != null && !TextUtils.isEmpty(info.statSign) && TextUtils.isEmpty(infoWithAna.fromAnalysisInfo.statSign)){
                infoWithAna.fromAnalysisInfo.statSign = info.statSign;
            }

            DialogFragment dialog = ShareBoardDialog.newInstance(infoWithAna);
            FragmentManager fragmentManager = getChildFragmentManager();
            String simpleName = ShareBoardDialog.class.getSimpleName();
            dialog.show(fragmentManager, simpleName);
            VdsAgent.showDialogFragment(dialog, fragmentManager, simpleName);



        } else if (o instanceof BannerGuide) {
            BannerGuide info = (BannerGuide) o;
            infoWithAna.type = "guide";
            infoWithAna.value = info.guide_info.id;
            infoWithAna.fromAnalysisInfo = fromAnalysisInfo;
            infoWithAna.shareInfo = info.share_info;
            if(info.statSign != null && !TextUtils.isEmpty(info.statSign) && TextUtils.isEmpty(infoWithAna.fromAnalysisInfo.statSign)){
                infoWithAna.fromAnalysisInfo.statSign = info.statSign;
            }
            DialogFragment dialog = ShareBoardDialog.newInstance(infoWithAna);
            FragmentManager fragmentManager = getChildFragmentManager();
            String simpleName = ShareBoardDialog.class.getSimpleName();
            dialog.show(fragmentManager, simpleName);
            VdsAgent.showDialogFragment(dialog, fragmentManager, simpleName);
        } else if (o instanceof FeedSignetInfo) {
            FeedSignetInfo info = (FeedSignetInfo) o;
            infoWithAna.type = "signet";
            infoWithAna.value = info.signet_info.id;
            infoWithAna.fromAnalysisInfo = fromAnalysisInfo;
            infoWithAna.shareInfo = info.share_info;
            DialogFragment dialog = ShareBoardDialog.newInstance(infoWithAna);
            FragmentManager fragmentManager = getChildFragmentManager();
            String simpleName = ShareBoardDialog.class.getSimpleName();
            dialog.show(fragmentManager, simpleName);
            VdsAgent.showDialogFragment(dialog, fragmentManager, simpleName);
        } else if (o instanceof Album) {
            infoWithAna.type = "album";
            infoWithAna.value = ((Album) o).getAlbum_info().getAlbum_id();
            infoWithAna.fromAnalysisInfo = fromAnalysisInfo;
            infoWithAna.shareInfo = null;
            DialogFragment dialog = ShareBoardDialog.newInstance(infoWithAna);
            FragmentManager fragmentManager = getChildFragmentManager();
            String simpleName = ShareBoardDialog.class.getSimpleName();
            dialog.show(fragmentManager, simpleName);
            VdsAgent.showDialogFragment(dialog, fragmentManager, simpleName);
        }
    };
    /**
     * Opens comment publishing. If the content already has comments the regular route is used;
     * with zero comments the no-comment route is used. type is the content-type string chosen by
     * the caller.
     */
    private void clickComment(PhotoDeedInfo info,String id,String type){
        if (info.comments > 0) {
            RouteNavigator.toCommentPublish("userDetail",id, false, type, fromAnalysisInfo,null);
        } else {
            RouteNavigator.toCommentPublishNoComment("userDetail",id,"", type, fromAnalysisInfo,"");
        }
    }
    /**
     * Opens the more menu for one row. It supplies the share and collect listeners, a delete
     * listener bound to deleteViewModel, and a copy-link listener built from the content id and
     * its stat-sign key.
     */
    View.OnClickListener onMoreClickListener = view->{
        ContentInfo info = (ContentInfo) view.getTag(R.id.tag_item);
        int position = (int) view.getTag(R.id.tag_position);
        String contentId = CommentActions.getContentId(info);
        String contentStatSign = CommentActions.getContentIdKey(info);
        View.OnClickListener copyLink = CommentActions.routeClickListener(contentId, contentStatSign, "", false);
        CircleMoreDialogs.showMoreDialog("localstore", info, view.getContext(), position,
                shareClickListener,
                this.collectToIdeaBookListClickListener,
                DeleteActions.deleteClickListener(deleteViewModel), copyLink);

    };
    /**
     * Clears the loading state. With nothing on screen it shows an error view whose retry asks
     * again for page mPage with an empty cursor. Once a page has set startId, the failure is
     * reported to the paging helper, so later scrolling can try again.
     */
    private void handlerException(Throwable throwable) {
        loadingView.loadingComplete();
        if (0 == feedsList.size() || feedsList.isEmpty()) {
            loadingView.showError(getString(R.string.error_msg), v -> {
                loadingView.showLoading();
                userCenterViewModel.loadUserDynamic(uid, "", mPage);
            });
        }
        if (!TextUtils.isEmpty(startId)) {
            loadMorePageHelper.loadFailed();
        }
    }
    /**
     * Every branch first checks that the content and its author are present, returning quietly
     * otherwise. It then tracks the click, copies a non-empty statSign where the type has one, and
     * opens comments with that type's code string. Signets never touch statSign.
     */
    View.OnClickListener openCommentDetailClickListener = view -> {
        getParamsTag(view);
        Object o = view.getTag(R.id.tag_item);
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickButton("comment_box");
        if (o instanceof BannerArticle) {
            BannerArticle article = (BannerArticle) o;
            if (article.article_info == null
                    || article.user_info == null) {
                 return;
            }
            ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("userdetail_dynamic_comment", article.article_info.aid, "article");
            if(article.statSign != null && !TextUtils.isEmpty(article.statSign)){
                fromAnalysisInfo.statSign = article.statSign;
            }
            clickComment(article.counter, article.article_info.aid, "12");
        } else if (o instanceof BlankInfo) {
            BlankInfo blank = (BlankInfo) o;
            if (blank.blank_info == null
                    || blank.user_info == null) {

                return;
            }
            if(blank.statSign != null && !TextUtils.isEmpty(blank.statSign)){
                fromAnalysisInfo.statSign = blank.statSign;
            }
            ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("userdetail_dynamic_comment", blank.blank_info.bid, "blank");
            clickComment(blank.counter, blank.blank_info.bid, "12");
        } else if (o instanceof BannerGuide) {
            BannerGuide guide = (BannerGuide) o;
            if (guide.guide_info == null
                    || guide.user_info == null) {
                 return;
            }
             ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("userdetail_dynamic_comment", guide.guide_info.id, "guide");
             if(guide.statSign != null && !TextUtils.isEmpty(guide.statSign)){
                fromAnalysisInfo.statSign = guide.statSign;
            }
            clickComment(guide.counter, guide.guide_info.id, "13");
        } else if (o instanceof PhotoListInfo) {
            PhotoListInfo item = (PhotoListInfo) o;
            if (item.photo_info == null
                    || item.user_info == null) {
                 return;
            }
            ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("userdetail_dynamic_comment", item.photo_info.id, "note");
             if(item.statSign != null && !TextUtils.isEmpty(item.statSign)){
                fromAnalysisInfo.statSign = item.statSign;
            }
            clickComment(item.counter, item.photo_info.id, "11");
        } else if (o instanceof FeedSignetInfo) {
            FeedSignetInfo signetInfo = (FeedSignetInfo) o;
            if (signetInfo.signet_info == null
                    || signetInfo.user_info == null) {
                return;
            }
            ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("userdetail_dynamic_comment", signetInfo.signet_info.id, "badge");
            clickComment(signetInfo.counter, signetInfo.signet_info.id, "17");
        }else if (o instanceof Album) {
            if (((Album) o).getAlbum_info() == null || ((Album) o).getUser_info() == null) {
                return;
            }
            if (!TextUtils.isEmpty(((Album) o).getStatSign())) {
                fromAnalysisInfo.statSign = ((Album) o).getStatSign();
            }
            clickComment(((Album) o).getCounter(), ((Album) o).getAlbum_info().getAlbum_id(), "1");
        }
    };
    // Follow clicks are not handled in this list.
    View.OnClickListener addAttentionClickListener = view -> {
    };

    /**
     * Toggles the favourite state by the item's current flag. Photos use favoritePhoto and
     * disLikePhoto, with results on the photo-only LiveData. Albums, articles, blanks and guides
     * use favourite and disFavourite with the type strings shown. statSign is written before the
     * null check, so it changes even when no request is sent.
     */
    View.OnClickListener collectToIdeaBookListClickListener = view -> {

        getParamsTag(view);
        Object o = view.getTag(R.id.tag_item);
        if (o instanceof PhotoListInfo) {
            PhotoListInfo item = (PhotoListInfo) o;
            fromAnalysisInfo.statSign = item.statSign;
            if (item.photo_info != null) {
                if (item.photo_info.is_favorited == 0) {
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("userdetail_dynamic_favorite", item.photo_info.id, "note");
                    behaviorViewModel.favoritePhoto(item.photo_info.id, fromAnalysisInfo);
                } else {
                    behaviorViewModel.disLikePhoto(item.photo_info.id, fromAnalysisInfo);
                }
            }
        }else if (o instanceof Album) {
            if (((Album) o).getAlbum_info() != null) {
                fromAnalysisInfo.statSign = ((Album) o).getStatSign();
                if (((Album) o).getAlbum_info().is_favorited() == 0) {
                    behaviorViewModel.favourite("8", ((Album) o).getAlbum_info().getAlbum_id(), fromAnalysisInfo);
                } else {
                    behaviorViewModel.disFavourite("8", ((Album) o).getAlbum_info().getAlbum_id(), fromAnalysisInfo);
                }
            }
        } else if (o instanceof BannerArticle) {//文章
            BannerArticle article = (BannerArticle) o;
            if (article.article_info != null) {
                fromAnalysisInfo.statSign = article.statSign;
                if (article.article_info.is_favorited == 0) {
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("userdetail_dynamic_favorite", article.article_info.aid, "article");
                    behaviorViewModel.favourite("2", article.article_info.aid, fromAnalysisInfo);
                } else {
                    behaviorViewModel.disFavourite("2", article.article_info.aid, fromAnalysisInfo);
                }
            }
        } else if (o instanceof BlankInfo) {
            BlankInfo blank = (BlankInfo) o;
            if (blank.blank_info != null) {
                fromAnalysisInfo.statSign = blank.statSign;
                if (blank.blank_info.is_favorited == 0) {
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("userdetail_dynamic_favorite", blank.blank_info.bid, "blank");
                    behaviorViewModel.favourite("5", blank.blank_info.bid, fromAnalysisInfo);
                } else {
                    behaviorViewModel.disFavourite("5", blank.blank_info.bid, fromAnalysisInfo);
                }
            }
        } else if (o instanceof BannerGuide) {//攻略
            BannerGuide guide = (BannerGuide) o;
            if (guide.guide_info != null) {
                fromAnalysisInfo.statSign = guide.statSign;
                if (guide.guide_info.is_favorited == 0) {
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("userdetail_dynamic_favorite", guide.guide_info.id, "guide");
                    behaviorViewModel.favourite("3", guide.guide_info.id, fromAnalysisInfo);
                } else {
                    behaviorViewModel.disFavourite("3", guide.guide_info.id, fromAnalysisInfo);
                }
            }
        }
    };
    /**
     * Toggles likes by the current is_liked flag: 0 sends like, anything else sends dislike.
     * Albums like through likeAlbum but unlike through dislike with "9". The photo and album
     * branches read photo_info and album_info without a null check.
     */
    View.OnClickListener likePhotoClickListener = view -> {
        getParamsTag(view);
        Object o = view.getTag(R.id.tag_item);
        if (o instanceof PhotoListInfo) {
            PhotoListInfo item = (PhotoListInfo) o;
            fromAnalysisInfo.statSign = item.statSign;
            if (item.photo_info.is_liked == 0) {
                ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("userdetail_dynamic_like", item.photo_info.id, "note");
                behaviorViewModel.like("1", item.photo_info.id, "", fromAnalysisInfo);
            } else {
                behaviorViewModel.dislike("1", item.photo_info.id, "" ,fromAnalysisInfo);//移除
            }
        } else if (o instanceof FeedSignetInfo) {
            FeedSignetInfo item = (FeedSignetInfo) o;
            if (item.signet_info != null) {
                if (item.signet_info.is_liked == 0) {
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("userdetail_dynamic_like", item.signet_info.id, "badge");
                    behaviorViewModel.like("7", item.signet_info.id, "", fromAnalysisInfo);
                } else {
                    behaviorViewModel.dislike("7", item.signet_info.id, "", fromAnalysisInfo);
                }
            }
        }else if (o instanceof Album) {
            if (((Album) o).getAlbum_info().is_liked() == 0) {
                behaviorViewModel.likeAlbum( ((Album) o).getAlbum_info().getAlbum_id(), fromAnalysisInfo);
            } else {
                behaviorViewModel.dislike("9", ((Album) o).getAlbum_info().getAlbum_id(), "" ,fromAnalysisInfo);//移除
            }
        } else if (o instanceof BannerArticle) {//文章
            BannerArticle article = (BannerArticle) o;
            if (article.article_info != null) {
                if (article.article_info.is_liked == 0) {
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("userdetail_dynamic_like", article.article_info.aid, "article");
                    behaviorViewModel.like("2", article.article_info.aid, "", fromAnalysisInfo);
                } else {
                    behaviorViewModel.dislike("2", article.article_info.aid, "", fromAnalysisInfo);
                }
            }
        } else if (o instanceof BlankInfo) {//留白
            BlankInfo blank = (BlankInfo) o;
            fromAnalysisInfo.statSign = blank.statSign;
            if (blank.blank_info != null) {
                if (blank.blank_info.is_liked == 0) {
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("userdetail_dynamic_like", blank.blank_info.bid, "blank");
                    behaviorViewModel.like("5", blank.blank_info.bid, "", fromAnalysisInfo);
                } else {
                    behaviorViewModel.dislike("5", blank.blank_info.bid, "", fromAnalysisInfo);
                }
            }
        } else if (o instanceof BannerGuide) {//攻略
            BannerGuide guide = (BannerGuide) o;
            if (guide.guide_info != null) {
                if (guide.guide_info.is_liked == 0) {
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("userdetail_dynamic_like", guide.guide_info.id, "guide");
                    behaviorViewModel.like("3", guide.guide_info.id, "", fromAnalysisInfo);
                } else {
                    behaviorViewModel.dislike("3", guide.guide_info.id, "", fromAnalysisInfo);
                }
            }
        }
    };
    /**
     * The tag must be a PhotoListInfo; the cast is unchecked. The detail page gets
     * transAnalysisInfo, so a brand feed opens it with act_from "BrandDetail".
     */
    View.OnClickListener openPhotoDetailClickListener = view -> {
        getParamsTag(view);
        PhotoListInfo item = (PhotoListInfo) view.getTag(R.id.tag_item);
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickTypeObjectFromSource("detail_page", item.photo_info.id, "0", "Dynamic");
        if (view.getTag(R.id.tag_stat_info)!=null){
            AnalysisReporter.reportStat((String) view.getTag(R.id.tag_stat_info));
        }
        RouteNavigator.toPhotoDetailWithStatSign(item.photo_info.id, item, false, "userDetail",transAnalysisInfo,item.statSign);
        ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("userdetail_dynamic_contents", item.photo_info.id, "note");
    };
    /**
     * Opens article, guide or blank detail pages, skipping items whose info is missing.
     * tag_stat_info is reported after the switch even if no branch matched; an early return for
     * missing info skips that report.
     */
    View.OnClickListener openArticleDetailClickListener = view -> {
        getParamsTag(view);
        Object o = view.getTag(R.id.tag_item);
        if (o instanceof BannerArticle) {
            BannerArticle item = (BannerArticle) o;
            if (item.article_info == null) {
                return;
            }
            ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("userdetail_dynamic_contents", item.article_info.aid, "article");
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickTypeObjectFromSource("detail_page", item.article_info.aid, "1", "Dynamic");
            RouteNavigator.toArticleDetailWithStatSign("userDetail", null, item.article_info.aid, transAnalysisInfo, false, item.statSign);
        } else if (o instanceof BannerGuide) {
            BannerGuide item = (BannerGuide) o;
            if (item.guide_info == null) {
                return;
            }
            ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("userdetail_dynamic_contents", item.guide_info.id, "guide");
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickTypeObjectFromSource("detail_page", item.guide_info.id, "2", "Dynamic");
            RouteNavigator.toGuideDetailWithStatSign("userDetail", item.guide_info.id, transAnalysisInfo, item.statSign);
        } else if (o instanceof BlankInfo) {
            BlankInfo blankInfo = (BlankInfo) o;
            if (blankInfo.blank_info == null) {
                return;
            }
            ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("userdetail_dynamic_contents", blankInfo.blank_info.bid, "blank");
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickTypeObjectFromSource("detail_page", blankInfo.blank_info.bid, "5", "Dynamic");
            RouteNavigator.toBlankDetailWithStatSign("userDetail", blankInfo.blank_info.bid, false, transAnalysisInfo, blankInfo.statSign);
        }

        if (view.getTag(R.id.tag_stat_info)!=null){
            AnalysisReporter.reportStat((String) view.getTag(R.id.tag_stat_info));
        }
    };
    /**
     * Opens the signet's link through LinkRouter, only when the tag is a FeedSignetInfo that
     * carries signet info.
     */
    View.OnClickListener openSignetDesClickListener = view -> {
        if (view.getTag(R.id.tag_item)instanceof FeedSignetInfo){
            FeedSignetInfo feedSignetInfo = (FeedSignetInfo) view.getTag(R.id.tag_item);
            if (feedSignetInfo.signet_info != null) {
                LinkRouter.openLink(getContext(), feedSignetInfo.signet_info.link, "userDetail", fromAnalysisInfo, null);
            }
        }
    };

    /**
     * Opens the full-screen image browser at the tapped picture. The position tag is read into a
     * local variable that is never used.
     */
    View.OnClickListener openMiddlePageListener = view -> {
        if (view.getTag(R.id.tag_item) == null) {
            return;
        }
        if (view.getTag(R.id.tag_position) != null) {
            int position = (int) view.getTag(R.id.tag_position);
        }

        if (view.getTag(R.id.tag_item) instanceof PhotoListInfo) {
            // the index of the tapped picture is stored under tag_id
            int width = (int) view.getTag(R.id.tag_id);
            PhotoListInfo photoListInfo = (PhotoListInfo) view.getTag(R.id.tag_item);
            // A non-zero is_watermarking makes the author's nick the watermark; zero gives an
            // empty watermark.
            String watermarking = photoListInfo.user_info.is_watermarking == 0 ? "" : photoListInfo.user_info.nick;
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickTypeObjectFromSource("transitional_page", photoListInfo.photo_info.id, "0", "Dynamic");
            try {
                // Failures while opening the browser are printed and swallowed, so the tracking
                // event below still fires.
                openPicDetail(photoListInfo.user_info.uid, watermarking, width, photoListInfo);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            // Looks up the pic_id of the tapped picture by the same index that was used to open
            // the browser.
            ApiProxyFactory.getProxy(GioApi.class).trackParentedObjectEvent("userdetail_dynamic_pic", photoListInfo.photo_info.image_list.get(width).pic_id, "pic", photoListInfo.photo_info.id, "note");
        }
    };


    View.OnClickListener openSignetDetailClickListener = view -> {
    };
    
    /**
     * Opens the topic page by id and title, tracking the topic by its title.
     */
    View.OnClickListener openTalkDetailClickListener = view -> {

        if (view.getTag(R.id.tag_item) instanceof TopicInfo) {
            TopicInfo topicInfo = (TopicInfo) view.getTag(R.id.tag_item);
            if (topicInfo != null) {
                ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("userdetail_dynamic_contents", topicInfo.title, "topic");
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickTypeObjectFromSource("detail_page", topicInfo.title, "63", "Dynamic");
                RouteNavigator.toTopicDetail("userDetail", topicInfo.id, topicInfo.title, null, fromAnalysisInfo);
            }
        }
    };

    /**
     * A non-null statSign tag becomes the new statSign; otherwise it is set to "". Only TYPE_WIKI
     * goods navigate to the wiki page, but the goods click event is tracked for every goods type.
     */
    View.OnClickListener onCheckWikiListener = view -> {
        MallGoodsInfo goodsInfo = (MallGoodsInfo) view.getTag(R.id.tag_item);
        fromAnalysisInfo.statSign = view.getTag(R.id.tag_statsign) != null ? view.getTag(R.id.tag_statsign).toString() : "";
        String tag_id = (String) view.getTag(R.id.tag_id);
        if (goodsInfo.type == MallGoodsInfo.TYPE_WIKI) {
            AnalysisProxyFactory.create3(AnalysisAPI.class).trackTagGoodsClick(tag_id, "photo", goodsInfo.id, "goods");
            MallGoodsNavKt.jumpToWiki(goodsInfo, "userDetail", "Recommend_followList-UserDetail", tag_id, fromAnalysisInfo);
        }
        ApiProxyFactory.getProxy(GioApi.class).trackParentedObjectEvent("userdetail_dynamic_goods", goodsInfo.id, "wiki", tag_id, "note");
    };

    /**
     * Opens the store owner's user page, with "photoDetail" as the source page.
     */
    View.OnClickListener onStoreClickListener = view -> {//跳转到店铺主页
        StoreInfo storeInfo = (StoreInfo) view.getTag(R.id.tag_item);
        RouteNavigator.toUserCenter(storeInfo.getUid(), "photoDetail",null,null,fromAnalysisInfo);
    };

    
    /**
     * 打开图片详情的页面
     *
     * @param watermark 水印
     * @param position  位置
     */
    private void openPicDetail(String uid, String watermark, int position, PhotoListInfo dataInfo) {
        // Both covers need the host activity as a BaseLifyCycleActivity; any other host makes this
        // cast throw before the try block is reached.
        HHZImageBrowseBottomCommentCover bottomDrawerCover = new HHZImageBrowseBottomCommentCover((BaseLifyCycleActivity) requireActivity(), dataInfo, fromAnalysisInfo);
        HHZImageBrowseTopCover topCover = new HHZImageBrowseTopCover((BaseLifyCycleActivity) requireActivity(),
                 position, dataInfo,fromAnalysisInfo);
        // The analytics id is the item's own id, falling back to the photo id when that is empty.
        String statSign = TextUtils.isEmpty(dataInfo.id) ? dataInfo.photo_info.id : dataInfo.id;
        try {
            ImageBrowseConfig config = new ImageBrowseConfig();
            config.setTopCover(topCover.getViewBinding().getRoot());
            config.setBottomCover(bottomDrawerCover.getActionView());
            config.setCanGroup(false);
            // The browser opens at the tapped picture and does not group images.
            config.setShowPosition(position);
            // The top cover also receives the browser's events, so it can follow the current
            // picture.
            config.setImageBrowseListener(topCover);
            ImageConvertUtils imageConvertUtils = ImageConvertUtils.INSTANCE;
            config.setImageUrlList(imageConvertUtils.buildImageEntities(uid, dataInfo.photo_info.image_list, watermark));
            config.setAnalysis(imageConvertUtils.buildAnalysisParam(uid, statSign, "userDetail", fromAnalysisInfo.statSign));

            HHZImageBrowseActivity.launch(requireActivity(), config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Public entry point for reloading from scratch. The null checks let it run before the view
     * and helpers exist; in that case only the list and counters are reset. It requests page 1
     * with an empty cursor, which setFeedInfo treats as a first page.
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
        if(userCenterViewModel!=null){
            userCenterViewModel.loadUserDynamic(uid, "", 1);
        }
    }

    /**
     * 加载界面数据
     */
    private void loadUserFeed(Integer page) {
        // Requests the given page, continuing from the cursor that the previous response left in
        // startId.
        userCenterViewModel.loadUserDynamic(uid, startId, page);
    }

    /**
     * 个人动态
     */
    private void setFeedInfo(ApiModel<Feed.FeedList> data) {

        // Runs for every successful page. Example: the first response has 10 items and start_id
        // "s1". mPage is 1 and startId is empty, so the list is cleared and then filled, startId
        // becomes "s1", and mPage becomes 2. The next response is appended, because neither clear
        // condition holds.
        loadingView.loadingComplete();
        feedsAdapter.setIsOver(data.data.is_over);
        // Fills stat signs on the new items before they are merged, so every stored entry already
        // has one.
        DecorationTaskUtilsKt.fillStatSigns(data.data.dynamic_list);
        if (mPage == 1) {
            feedsList.clear();
        }
        // An empty cursor also marks a first page, so a response after refresh() or after a failed
        // first load replaces the list instead of appending.
        if (TextUtils.equals(startId, "")) {
            feedsList.clear();
        }
        feedsList.addAll(data.data.dynamic_list);
        // The cursor advances only while the list holds items. An empty result keeps startId as it
        // was and shows the empty view instead.
        if (feedsList.size() > 0) {
            startId = data.data.start_id;
        } else {
            // The empty message is shown only to other viewers, and its wording depends on whether
            // this is a brand feed. For the signed-in owner, the blank list stays with the loading
            // view completed.
            if(!HHZAccountKitKt.isCurrentUser(uid)){
                if(fromBrand){
                    loadingView.showEmpty(R.mipmap.icon_empty_feed, "品牌还没发过动态");
                }else{
                    loadingView.showEmpty(R.mipmap.icon_empty_feed, String.format("%s 还没有发布过任何内容", mUserInfo.nick));
                }
            }
        }
        // Pre-increment: the helper is told the number of the next page to request, and mPage
        // already holds that value for later calls.
        loadMorePageHelper.updateLoadState(data.data.is_over, ++mPage);
        feedsAdapter.notifyDataSetChanged();
        // Runs after the adapter is notified, so the tracker checks the rows that now include the
        // new items.
        loadNoteListTagHelper.triggerScrollCheck();
    }

}
