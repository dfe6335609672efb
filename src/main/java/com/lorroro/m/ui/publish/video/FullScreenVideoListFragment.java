/*
 * A full-screen, vertically paging video feed. It opens on the one item passed in its arguments
 * and then appends recommended videos page by page as the user scrolls. onCreate reads the
 * arguments, and onViewCreated then builds views, adapter and snap paging, binds view-model
 * observers and starts the first load, in that order. Click listeners find their item through the
 * tapped view's tag_position tag. View-model results come back as pairs whose second element is
 * that position as a string, so the observers can patch the matching entry in mVideoList and
 * refresh only that adapter row. onBackPressed and onWindowFocusChanged are not lifecycle
 * callbacks, so they act only when the host calls them.
 */
package com.lorroro.m.ui.publish.video;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.VideoStateInfo;

import com.airbnb.lottie.LottieAnimationView;
import com.entity.ContentInfo;
import com.entity.FeedMockInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.PhotoListInfo;
import com.entity.ShareInfoWithAna;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.app.cache.CountCache;
import com.lorroro.m.decorationTask.DecorationTaskUtilsKt;
import com.lorroro.m.event.CommentSubmitEvent;
import com.lorroro.m.im.helper.IMTalkHelper;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.composition.shareHouse.ExtsKt;
import com.lorroro.m.ui.decoration.tab2.company.widget.DecoCompanyVerifyPhoneDialog;
import com.lorroro.m.ui.publish.note.EntryParams;
import com.lorroro.m.ui.publish.video.listener.OnVideoShareListener;
import com.lorroro.m.ui.publish.video.util.VideoAutoPlayHelper;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.DeleteViewModel;
import com.lorroro.m.ui.viewModel.ImageDetailViewModel;
import com.lorroro.m.ui.viewModel.RecommendVideoViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.FollowUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.mobile.utils.LottieUtils;
import com.lorroro.m.vmmaping.EntityMappingsKt;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.bottom.IBottomActionClickListener;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.vmmapping.ModelCenter;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 功能描述：全屏视频播放页
 **/
public class FullScreenVideoListFragment extends BaseLifeCycleSupportFragment {

    /**
     * Holds the feed items in display order; index 0 is the item from the arguments. The fragment
     * changes this list in place and then calls the adapter's notify methods, so a list index is
     * also an adapter position.
     */
    private List<ContentInfo> mVideoList = new ArrayList<>();
    /**
     * The next page number to request. It starts at 1 and goes up by one after each non-empty page
     * is appended.
     */
    private int page = 1;
    /**
     * Drives paged loading from scroll events; its callback asks the recommend view model for the
     * page number it is handed.
     */
    private HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    /**
     * The id of the opening note, taken from its photo or mock info in onCreate; it keys every
     * recommendation request and the browse count.
     */
    private String noteId;
    /**
     * The item that the share board's extra operations (report, edit, delete) act on;
     * shareClickListener sets it before the board opens.
     */
    private PhotoListInfo currentPhotoListInfo;
    private FullScreenVideoListAdapter mAdapter;
    private RecommendVideoViewModel recommendVideoViewModel;
    private ImageDetailViewModel imageDetailViewModel;
    private UserOperationViewModel userOperationViewModel;
    private BehaviorViewModel behaviorViewModel;
    private DeleteViewModel deleteViewModel;
    /**
     * Last window focus reported through onWindowFocusChanged; while false, auto-advance to the
     * next video is refused.
     */
    private boolean hasFocus;
    /**
     * Analytics context shared by all actions; click handlers overwrite its statSign and clickType
     * before each request, so the value reflects the most recent action.
     */
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * Read from the "currentTime" argument and handed to VideoAutoPlayHelper.setPlayDelay.
     */
    private int currentTime;
    private VideoAutoPlayHelper videoAutoPlayHelper;

    /**
     * Shows a waiting toast each time scrolling settles with no room left to scroll down, which
     * means the user has reached the last loaded video.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                ToastUtil.showToastText(getContext(), "视频加载中，请稍候");
            }
        }
    };

    /**
     * Found in initView(View); every other setup step depends on it, so initView(View) must run
     * first.
     */
    BetterRecyclerView mRecyclerView;
    LottieAnimationView ivLikeAnim;

    /**
     * Packs the opening item, the analytics context and the start time into arguments so they are
     * restored with the fragment; onCreate reads them back under the same keys.
     */
    public static FullScreenVideoListFragment getInstance(ContentInfo contentInfo, int currentTime, FromAnalysisInfo fromAnalysisInfo) {
        FullScreenVideoListFragment fullScreenVideoListFragment = new FullScreenVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("contentInfo", contentInfo);
        bundle.putParcelable("fromAnalysisInfo", fromAnalysisInfo);
        bundle.putInt("currentTime", currentTime);
        fullScreenVideoListFragment.setArguments(bundle);
        return fullScreenVideoListFragment;
    }

    /**
     * Creates the view models scoped to this fragment and subscribes to their results. It must run
     * after initView(), because the observers use mAdapter, and before initLoadMore, which
     * triggers the first request.
     */
    private void bindViewModel() {
        recommendVideoViewModel = new ViewModelProvider(this).get(RecommendVideoViewModel.class);
        behaviorViewModel = new ViewModelProvider(this).get(BehaviorViewModel.class);
        userOperationViewModel = new ViewModelProvider(this).get(UserOperationViewModel.class);
        deleteViewModel = new ViewModelProvider(this).get(DeleteViewModel.class);
        imageDetailViewModel = new ViewModelProvider(this).get(ImageDetailViewModel.class);

        // The like, dislike, favourite and unfavourite streams all map to four handlers that parse
        // the position from result.second. Both favourite streams share behaviorFav, and both
        // unfavourite-style streams share behaviorDisfav.
        HhzBizExtKt.observeSafely(behaviorViewModel.clocsAdLiveData, this, result -> {
            behaviorLike(result);
            return null;
        }).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });

        HhzBizExtKt.observeSafely(behaviorViewModel.disFavouriteLiveData, this, result -> {
            behaviorDisfav(result);
            return null;
        }).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });

        HhzBizExtKt.observeSafely(behaviorViewModel.favWikiLiveData, this, result -> {
            behaviorFav(result);
            return null;
        }).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });

        HhzBizExtKt.observeSafely(behaviorViewModel.favouriteLiveData, this, result -> {
            behaviorFav(result);
            return null;
        }).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });

        HhzBizExtKt.observeSafely(behaviorViewModel.disLikePhotoLiveData, this, result -> {
            behaviorDisfav(result);
            return null;
        }).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });

        HhzBizExtKt.observeSafely(behaviorViewModel.dislikeLiveData, this, result -> {
            behaviorDislike(result);
            return null;
        }).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });

        // Appends a page of recommendations. Empty or missing lists are ignored, so page does not
        // advance and no rows are inserted.
        HhzBizExtKt.observeSafely(recommendVideoViewModel.videoListLiveData, this, result -> {
            if (result.data != null && result.data.list != null && result.data.list.size() > 0) {
                // The insert position is the list size before appending; for example, 1 existing
                // item plus a 5-item page inserts rows 1 through 5.
                int position = mVideoList.size();
                // Stat signs are filled before the items enter the list, so click handlers can
                // copy them into fromAnalysisInfo.
                DecorationTaskUtilsKt.fillStatSigns(result.data.list);
                mVideoList.addAll(result.data.list);
                mAdapter.notifyItemRangeInserted(position, result.data.list.size());
                mAdapter.notifyItemRangeChanged(position, result.data.list.size());
                // page is bumped before updateLoadState so the helper learns the next page to
                // request; after page 1 succeeds it is told 2, along with is_over.
                page++;
                loadMorePageHelper.updateLoadState(result.data.is_over, page);
            }
            return null;
        }).onError(e -> {
            // Errors from the list stream are redirected to errorLiveData so retry handling lives
            // in one place.
            recommendVideoViewModel.postErrorTo(e, recommendVideoViewModel.errorLiveData);
            return null;
        });
        HhzBizExtKt.observeSafely(recommendVideoViewModel.errorLiveData, this, result -> {
            // A failure on the first page is retried with the same page after 3 seconds. Later
            // failures are reported to the load-more helper, which keeps its own retry state. The
            // retry is posted on mRecyclerView, so it runs on the main thread.
            if (page == 1) {
                mRecyclerView.postDelayed(() -> recommendVideoViewModel.getRecommendVideoList(noteId, page), 3 * 1000L);
            } else {
                loadMorePageHelper.loadFailed();
            }
            return null;
        }).onError(e -> null);

        // Stores the new follow flag in the shared CountCache under result.second. It then redraws
        // every row with payload 2, because the same author can appear in several videos.
        HhzBizExtKt.observeSafely(userOperationViewModel.followResult, this, result -> {
            ToastUtil.showToastText(getActivity(), "关注成功");
            CountCache.getInstance().getSecondaryCounts().put(result.second, result.first.data.is_follow_new);
            if (mVideoList.size() > 0) {
                // A full-range change with payload 2; the like and favourite handlers use payload
                // 1 for a single row instead.
                mAdapter.notifyItemRangeChanged(0, mVideoList.size(), 2);
            }
            return null;
        }).onError(e -> {
            userOperationViewModel.postErrorTo(e, userOperationViewModel.errorLiveData);
            return null;
        });

        // Handles unfollow like follow but without the toast; the cache update and full redraw
        // keep every row showing the same state.
        HhzBizExtKt.observeSafely(userOperationViewModel.unFollowResult, this, result -> {
            CountCache.getInstance().getSecondaryCounts().put(result.second, result.first.data.is_follow_new);
            if (mVideoList.size() > 0) {
                mAdapter.notifyItemRangeChanged(0, mVideoList.size(), 2);
            }
            return null;
        }).onError(e -> {
            userOperationViewModel.postErrorTo(e, userOperationViewModel.errorLiveData);
            return null;
        });
        // Confirms a delete with a toast; the list is not changed here, so the deleted video stays
        // in the feed.
        HhzBizExtKt.observeSafely(deleteViewModel.photoLiveData, this, result -> {
            ToastUtil.showToastText(getContext(), "删除成功");
            return null;
        }).onError(e -> {
            deleteViewModel.postError(e);
            return null;
        });

    }

    /**
     * Undoes a favourite locally. The flag drops to 0 and the favourite count by one, then only
     * that row is rebound. Positions that fail to parse, or that point at a non-photo item, are
     * ignored.
     */
    private void behaviorDisfav(Pair<ApiModel<String>, String> result) {
        PhotoListInfo contentInfo = getPhotoListInfo(result.second);
        int position = getPosition(result.second);
        if (contentInfo != null && position != -1) {
            contentInfo.photo_info.is_favorited = 0;
            contentInfo.counter.favorite--;
            // ModelCenter.unregister is called with the counter entity after every local counter
            // change in the like and favourite handlers.
            ModelCenter.unregister(EntityMappingsKt.toCounterEntity(contentInfo));
            mAdapter.notifyItemChanged(position, 1);
        }
    }

    /**
     * Undoes a like on the item at the parsed position. Photo items are tried first and mock items
     * second, so the handler works for both kinds of content in the feed.
     */
    private void behaviorDislike(Pair<ApiModel<String>, String> result) {
        PhotoListInfo contentInfo = getPhotoListInfo(result.second);
        int position = getPosition(result.second);
        if (position == -1) {
            return;
        }
        if (contentInfo != null) {
            contentInfo.photo_info.is_liked = 0;
            contentInfo.counter.like--;
            ModelCenter.unregister(EntityMappingsKt.toCounterEntity(contentInfo));
            mAdapter.notifyItemChanged(position, 1);
        } else {
            // Reached when the position holds no photo, which is how mock entries are told apart;
            // only their like state and counter are updated.
            FeedMockInfo mockInfo = getMockInfo(result.second);
            if (mockInfo != null) {
                mockInfo.mock_info.is_liked = 0;
                mockInfo.counter.like--;
                mAdapter.notifyItemChanged(position, 1);
            }
        }
    }

    /**
     * Applies a favourite locally and then shows the collection dialog, passing the raw response
     * so the user can pick a collection. The wildcard type lets it serve both favourite streams.
     */
    private void behaviorFav(Pair<? extends ApiModel<?>, String> result) {
        PhotoListInfo contentInfo = getPhotoListInfo(result.second);
        int position = getPosition(result.second);
        if (contentInfo != null && position != -1) {
            contentInfo.photo_info.is_favorited = 1;
            contentInfo.counter.favorite++;
            ModelCenter.unregister(EntityMappingsKt.toCounterEntity(contentInfo));
            mAdapter.notifyItemChanged(position, 1);
            DialogUtil.showCollectionDialog(getChildFragmentManager(), getContext(), result.first, contentInfo.photo_info.id, fromAnalysisInfo);
        }
    }

    /**
     * Mirrors behaviorDislike: photo first, then mock, setting the like flag to 1 and raising the
     * count by one.
     */
    private void behaviorLike(Pair<ApiModel<String>, String> result) {
        PhotoListInfo contentInfo = getPhotoListInfo(result.second);
        int position = getPosition(result.second);
        if (position == -1) {
            return;
        }
        if (contentInfo != null) {
            contentInfo.photo_info.is_liked = 1;
            contentInfo.counter.like++;
            ModelCenter.unregister(EntityMappingsKt.toCounterEntity(contentInfo));
            mAdapter.notifyItemChanged(position, 1);
        } else {
            FeedMockInfo mockInfo = getMockInfo(result.second);
            if (mockInfo != null) {
                mockInfo.mock_info.is_liked = 1;
                mockInfo.counter.like++;
                mAdapter.notifyItemChanged(position, 1);
            }
        }

    }

    /**
     * Chooses the id to delete: the top-level id if it is non-empty, otherwise photo_info.id. If
     * both are empty, an empty string is sent.
     */
    private void deleteVideo(PhotoListInfo info) {
        String pid = "";
        if (!TextUtils.isEmpty(info.id)) {
            pid = info.id;
        } else if (!TextUtils.isEmpty(info.photo_info.id)) {
            pid = info.photo_info.id;
        }
        deleteViewModel.deletePhoto(pid);
    }


    /**
     * Returns the id used in analytics reports. It prefers the top-level id and falls back to
     * photo_info.id only when the id is empty and photo_info exists. Null input gives an empty
     * string.
     */
    private String getObjId(PhotoListInfo picListInfo) {
        if (picListInfo != null) {
            if (TextUtils.isEmpty(picListInfo.id) && picListInfo.photo_info != null) {
                return picListInfo.photo_info.id;
            }
            return picListInfo.id;
        }
        return "";
    }

    /**
     * Wires paged loading and fires the first request for page 1 directly, since the helper only
     * reacts to scrolling. It also records one browse of the opening note.
     */
    private void initLoadMore() {
        loadMorePageHelper = new HhzLoadMorePageHelper<>(integer -> recommendVideoViewModel.getRecommendVideoList(noteId, integer), page);
        loadMorePageHelper.addScrollListener(mRecyclerView);
        recommendVideoViewModel.getRecommendVideoList(noteId, page);
        imageDetailViewModel.browseAdd(noteId);
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.videoRv);
        ivLikeAnim = view.findViewById(R.id.ivLikeAnim);
    }

    /**
     * Tears down playback and shared state when the host forwards a back press. Playback helpers
     * are detached, the shared follow cache is cleared, the like animation is cancelled and the
     * countdown timer is destroyed.
     */
    public void onBackPressed() {
        mRecyclerView.removeOnScrollListener(onScrollListener);
        videoAutoPlayHelper.detach(false);
        // The follow cache is process-wide (getInstance), so clearing it here drops follow states
        // kept for this screen.
        CountCache.getInstance().getSecondaryCounts().clear();
        ivLikeAnim.cancelAnimation();
        AutoPlayCountDownTimer.destroy();
    }

    /**
     * Seeds the list with the passed item so the feed opens on it before any recommendations
     * arrive.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ContentInfo contentInfo = getArguments().getParcelable("contentInfo");
            if (contentInfo != null) {
                mVideoList.add(contentInfo);
                // The note id comes from the photo info when present, otherwise from the mock
                // info. If neither is present, noteId stays null and requests are still made with
                // it.
                if (contentInfo.photo != null && contentInfo.photo.photo_info != null) {
                    noteId = contentInfo.photo.photo_info.id;
                } else if (contentInfo.mock != null && contentInfo.mock.mock_info != null) {
                    noteId = contentInfo.mock.mock_info.id;
                }
            }
            currentTime = getArguments().getInt("currentTime");
            fromAnalysisInfo = getArguments().getParcelable("fromAnalysisInfo");
            if (fromAnalysisInfo != null) {
                // Tags actions from this screen by suffixing the source; for example, "feed"
                // becomes "feed_video". The object comes from the arguments, so the change is made
                // on that instance.
                fromAnalysisInfo.act_from = fromAnalysisInfo.act_from + "_video";
            }
        }

    }

    /**
     * Matches the registration in initView(); unregistering here, not in onDestroyView, keeps
     * events flowing while the view is torn down.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and resuming playback follows the fragment's visibility. Both calls need
        // videoAutoPlayHelper, which is created in initView().
        videoAutoPlayHelper.pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoAutoPlayHelper.resumePlayback();
    }

    /**
     * Order matters: find views, then build the adapter and helpers, then observe view models,
     * then load. Each step uses fields set by the step before it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initView();
        bindViewModel();
        initLoadMore();
    }

    /**
     * Stores focus for the auto-advance check and, in landscape, reapplies immersive full-screen
     * flags so the status and navigation bars stay hidden.
     */
    public void onWindowFocusChanged(boolean focus) {
        this.hasFocus = focus;
        if (getActivity() == null) {
            return;
        }
        /** 横屏且获得焦点时隐藏状态栏和导航栏 */
        if (hasFocus && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Delivered on the main thread. It finds the photo whose id matches the submitted comment and
     * makes it currentPhotoListInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSimpleComments(CommentSubmitEvent commentsEvent) {
        // The scan does not stop at the first match, so if duplicates exist the last matching
        // photo wins. Only type 0 entries are compared.
        for (int i = 0; i < mVideoList.size(); i++) {
            if ((mVideoList.get(i).type == 0 && TextUtils.equals(mVideoList.get(i).photo.photo_info.id, commentsEvent.getPid()))) {
                currentPhotoListInfo = mVideoList.get(i).photo;
            }
        }
        switch (commentsEvent.getType()) {
            default:
                break;
        }
    }

    /**
     * Sets up vertical, one-item-at-a-time paging. PagerSnapHelper snaps each fling to a single
     * full-screen item.
     */
    private void initView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        // The play delay and replay flag are set before the helper is attached to the list.
        videoAutoPlayHelper = new VideoAutoPlayHelper(false);
        videoAutoPlayHelper.setPlayDelay(currentTime);
        videoAutoPlayHelper.setShowReplay(false);

        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addOnScrollListener(onScrollListener);
        // Attaching with videoStateListener lets the helper save and restore each item's playback
        // position in the list data.
        videoAutoPlayHelper.attachRecyclerView(mRecyclerView, videoStateListener);
        // The adapter gets the shared list plus every click and playback callback, so all row
        // interactions come back to the listeners declared below.
        mAdapter = new FullScreenVideoListAdapter(getContext(), mVideoList, iBottomActionClickListener, headClickListener, onAttentionUserClickListener, backClickListener, shareClickListener, likeClickListener, jumpLinkClickListener, videoPlayFinishedListener);
        mRecyclerView.setAdapter(mAdapter);
        LottieUtils.onUpdateFinished(ivLikeAnim, null);
        // The guard avoids a second registration with EventBus, which throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The view models return the row position as a string; this parses it back. Null or
     * non-numeric input gives -1; for example, "4" gives 4 and "x" gives -1.
     */
    public int getPosition(String id) {
        try {
            int position = Integer.parseInt(id);
            return position;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns the mock part of the item at the parsed position. Parse failures and out-of-range
     * indexes are swallowed and give null.
     */
    public FeedMockInfo getMockInfo(String id) {
        try {
            int position = Integer.parseInt(id);
            if (mVideoList.get(position) != null) {
                return mVideoList.get(position).mock;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Photo counterpart of getMockInfo(String); null means a bad position or a non-photo item.
     */
    public PhotoListInfo getPhotoListInfo(String id) {
        try {
            int position = Integer.parseInt(id);
            if (mVideoList.get(position) != null) {
                return mVideoList.get(position).photo;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Reads the row position from the view's tag_position tag and returns that row's mock part. A
     * missing tag, a non-Integer tag, -1 or an index past the end gives null.
     */
    public FeedMockInfo getMockInfo(View v) {
        if (v != null && v.getTag(R.id.tag_position) != null && v.getTag(R.id.tag_position) instanceof Integer) {
            int position = (int) v.getTag(R.id.tag_position);
            if (position != -1 && mVideoList.size() > position && mVideoList.get(position) != null) {
                return mVideoList.get(position).mock;
            }
        }
        return null;
    }

    /**
     * Same lookup as getMockInfo(View) but returns the photo part; click handlers try this first
     * and fall back to the mock lookup when it is null.
     */
    public PhotoListInfo getPhotoListInfo(View v) {
        if (v != null && v.getTag(R.id.tag_position) != null && v.getTag(R.id.tag_position) instanceof Integer) {
            int position = (int) v.getTag(R.id.tag_position);
            if (position != -1 && mVideoList.size() > position && mVideoList.get(position) != null) {
                return mVideoList.get(position).photo;
            }
        }
        return null;
    }

    /**
     * Returns the tag_position tag when it is an Integer, otherwise -1.
     */
    public int getPosition(View v) {
        if (v != null && v.getTag(R.id.tag_position) != null && v.getTag(R.id.tag_position) instanceof Integer) {
            return (int) v.getTag(R.id.tag_position);
        }
        return -1;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_full_screen_video_list;
    }

    /**
     * Stores each item's playback state in the item itself, so scrolling away and back resumes
     * where the viewer left off.
     */
    private VideoAutoPlayHelper.VideoStateListener videoStateListener = new VideoAutoPlayHelper.VideoStateListener() {
        @Override
        public void saveState(int position, VideoStateInfo stateInfo) {
            // Positions are adapter positions, so they are checked against the data count and then
            // shifted by the header count to index mVideoList.
            if (position >= 0 && position < mAdapter.getDataCount()) {
                ContentInfo contentInfo = mVideoList.get(position - mAdapter.getHeaderCount());
                if (contentInfo != null && contentInfo.photo != null && contentInfo.photo.photo_info != null && contentInfo.photo.photo_info.video_info != null) {
                    contentInfo.photo.photo_info.video_info.videoStatus.videoStateInfo = stateInfo;

                    // Each saved state is also reported as a mid-watch event with the end
                    // location, completion flag and duration.
                    AnalysisProxyFactory.create3(AnalysisAPI.class).reportNoteMidWatch(
                            "auto",
                            getObjId(contentInfo.photo),
                            "video",
                            stateInfo.endLocation,
                            stateInfo.playCompleted,
                            1,
                            contentInfo.photo.photo_info.video_info.duration);
                    // Photo state takes priority; returning here keeps a photo item from also
                    // being handled as a mock.
                    return;
                }
                if (contentInfo != null && contentInfo.mock != null && contentInfo.mock.mock_info != null && contentInfo.mock.mock_info.video_info != null) {
                    contentInfo.mock.mock_info.video_info.videoStatus.videoStateInfo = stateInfo;

                    AnalysisProxyFactory.create3(AnalysisAPI.class).reportNoteMidWatch(
                            "auto",
                            contentInfo.mock.mock_info.id,
                            "video",
                            stateInfo.endLocation,
                            stateInfo.playCompleted,
                            1,
                            contentInfo.mock.mock_info.video_info.duration);
                }
            }
        }

        // Returns the state saved by saveState, checking photo first and then mock; null tells the
        // helper there is nothing to restore.
        @Override
        public @Nullable
        VideoStateInfo getSavedState(int position) {
            // Unlike saveState, this indexes the list without a range check, so callers must pass
            // a position inside the data.
            ContentInfo contentInfo = mVideoList.get(position - mAdapter.getHeaderCount());
            if (contentInfo == null) {
                return null;
            }
            if (contentInfo != null && contentInfo.photo != null && contentInfo.photo.photo_info != null && contentInfo.photo.photo_info.video_info != null) {
                return contentInfo.photo.photo_info.video_info.videoStatus.videoStateInfo;
            }
            if (contentInfo.mock != null && contentInfo.mock.mock_info != null && contentInfo.mock.mock_info.video_info != null) {
                return contentInfo.mock.mock_info.video_info.videoStatus.videoStateInfo;
            }
            return null;
        }
    };


    /**
     * Used when a video ends. Auto-advance happens only while the window has focus, and only if a
     * next item exists.
     */
    private VideoPlayFinishedListener videoPlayFinishedListener = new VideoPlayFinishedListener() {
        @Override
        public boolean canPlayNext() {
            return hasFocus;
        }

        @Override
        public boolean playNext(int position) {
            // For example, with 3 items, finishing position 1 scrolls to 2, while finishing
            // position 2 returns false and nothing moves.
            if (hasFocus && mVideoList.size() > position + 1) {
                mRecyclerView.smoothScrollToPosition(position + 1);
                return true;
            }
            return false;
        }
    };

    /**
     * The adapter's hook for asking whether, and how, to move on after playback ends.
     */
    public interface VideoPlayFinishedListener {
        boolean canPlayNext();

        boolean playNext(int position);
    }

    /**
     * Bottom-bar actions. Each one resolves the tapped row from its view tag and routes photo
     * items and mock items separately.
     */
    private IBottomActionClickListener iBottomActionClickListener = new IBottomActionClickListener() {
        @Override
        public void onGoodsClick(@NotNull View v) {
            // Opens the goods linked to a photo; mock items do nothing.
            PhotoListInfo contentInfo = getPhotoListInfo(v);
            if (contentInfo != null) {
                RouteNavigator.openAssociatedGoods(v.getContext().getClass().getSimpleName(), contentInfo.photo_info.id, "1", fromAnalysisInfo, contentInfo.counter);
            }
        }

        // Toggles favourite on is_favorited. The result comes back through the favourite streams,
        // whose handlers update the row. Mock items only get a not-supported toast.
        @Override
        public void onCollectClick(@NotNull View v) {
            PhotoListInfo contentInfo = getPhotoListInfo(v);
            int position = getPosition(v);
            if (contentInfo != null && position != -1) {
                if (contentInfo.photo_info == null) {
                    return;
                }
                // statSign is copied only when non-empty, so an empty value does not erase the one
                // already in fromAnalysisInfo.
                if (!TextUtils.isEmpty(contentInfo.statSign)) {
                    fromAnalysisInfo.statSign = contentInfo.statSign;
                }
                if (contentInfo.photo_info.is_favorited == 0) {
                    behaviorViewModel.likePhotoAtPosition(contentInfo.photo_info.id, position, fromAnalysisInfo);
                } else {
                    behaviorViewModel.disLikePhotoAtPosition(contentInfo.photo_info.id, position, fromAnalysisInfo);
                }
            } else {
                // Reached when the row has no photo or the position tag is missing.
                FeedMockInfo mockInfo = getMockInfo(v);
                if (mockInfo != null) {
                    ToastUtil.showToastText(v.getContext(), "该内容暂不支持收藏");
                }
            }
        }

        // Toggles like. Photos are sent with object type "1" and mocks with "8". The result
        // returns through the like streams keyed by position.
        @Override
        public void onLikeClick(@NotNull View v) {
            PhotoListInfo contentInfo = getPhotoListInfo(v);
            int position = getPosition(v);
            if (contentInfo != null && position != -1) {
                if (contentInfo.photo_info == null) {
                    return;
                }
                // Unlike onCollectClick, the statSign is copied even when empty.
                fromAnalysisInfo.statSign = contentInfo.statSign;
                if (contentInfo.photo_info.is_liked == 0) {
                    behaviorViewModel.likeAtPosition("1", contentInfo.photo_info.id, "", position, fromAnalysisInfo);
                } else {
                    behaviorViewModel.dislikeAtPosition("1", contentInfo.photo_info.id, "", position, fromAnalysisInfo);
                }
            } else {
                FeedMockInfo mockInfo = getMockInfo(v);
                if (mockInfo != null) {
                    if (mockInfo.mock_info == null) {
                        return;
                    }
                    if (mockInfo.mock_info.is_liked == 0) {
                        behaviorViewModel.likeAtPosition("8", mockInfo.mock_info.id, "", position, fromAnalysisInfo);
                    } else {
                        behaviorViewModel.dislikeAtPosition("8", mockInfo.mock_info.id, "", position, fromAnalysisInfo);
                    }
                }
            }
        }

        // Opens the comment editor for photos unconditionally. For mocks it opens the editor only
        // when is_commentable is 1, otherwise it shows a toast.
        @Override
        public void onCommentClick(@NotNull View v) {
            PhotoListInfo contentInfo = getPhotoListInfo(v);
            if (contentInfo != null) {
                fromAnalysisInfo.statSign = contentInfo.statSign;
                RouteNavigator.openCommentPublishWithComm(getClass().getSimpleName(), contentInfo.photo_info.id, false, "11", fromAnalysisInfo, null);
            } else {
                FeedMockInfo mockInfo = getMockInfo(v);
                if (mockInfo != null && mockInfo.mock_info != null) {
                    if (mockInfo.mock_info.is_commentable == 1) {
                        RouteNavigator.openCommentPublishWithComm(getClass().getSimpleName(), mockInfo.mock_info.id, false, "11", fromAnalysisInfo, null);
                    } else {
                        ToastUtil.showToastText(v.getContext(), "该内容暂不支持发表评论");
                    }
                }
            }
        }


        // Same routing and rules as onCommentClick.
        @Override
        public void onEditCommentClick(@NotNull View v) {
            PhotoListInfo contentInfo = getPhotoListInfo(v);
            if (contentInfo != null) {
                fromAnalysisInfo.statSign = contentInfo.statSign;
                RouteNavigator.openCommentPublishWithComm(getClass().getSimpleName(), contentInfo.photo_info.id, false, "11", fromAnalysisInfo, null);
            } else {
                FeedMockInfo mockInfo = getMockInfo(v);
                if (mockInfo != null && mockInfo.mock_info != null) {
                    if (mockInfo.mock_info.is_commentable == 1) {
                        RouteNavigator.openCommentPublishWithComm(getClass().getSimpleName(), mockInfo.mock_info.id, false, "11", fromAnalysisInfo, null);
                    } else {
                        ToastUtil.showToastText(v.getContext(), "该内容暂不支持发表评论");
                    }
                }
            }
        }
    };

    /**
     * Static join-point descriptors, one per click lambda. Each lambda turns its descriptor into a
     * JoinPoint and passes it to ViewOnClickListenerAspectj in a finally block, so the aspect runs
     * even after an early return.
     */
    private static final JoinPoint.StaticPart likeJoinPoint;
    private static final JoinPoint.StaticPart backJoinPoint;
    private static final JoinPoint.StaticPart jumpLinkJoinPoint;
    private static final JoinPoint.StaticPart otherOperationJoinPoint;
    private static final JoinPoint.StaticPart shareJoinPoint;
    private static final JoinPoint.StaticPart headClickJoinPoint;

    static {
        // The signatures built here must match the lambdas they describe. Renaming or reordering
        // those lambdas changes which descriptor pairs with which listener.
        Factory factory = new Factory("FullScreenVideoListFragment.java", FullScreenVideoListFragment.class);
        likeJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1002", "lambda$new$23", "com.lorroro.m.ui.publish.video.FullScreenVideoListFragment", "android.view.View", "v", "", "void"), 0);
        backJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1002", "lambda$new$24", "com.lorroro.m.ui.publish.video.FullScreenVideoListFragment", "android.view.View", "v", "", "void"), 0);
        jumpLinkJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1002", "lambda$new$25", "com.lorroro.m.ui.publish.video.FullScreenVideoListFragment", "android.view.View", "v", "", "void"), 0);
        otherOperationJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1002", "lambda$new$30", "com.lorroro.m.ui.publish.video.FullScreenVideoListFragment", "android.view.View", "otherOperationItemView", "", "void"), 0);
        shareJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1002", "lambda$new$31", "com.lorroro.m.ui.publish.video.FullScreenVideoListFragment", "android.view.View", "view", "", "void"), 597);
        headClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1002", "lambda$new$32", "com.lorroro.m.ui.publish.video.FullScreenVideoListFragment", "android.view.View", "v", "", "void"), 0);
    }

    /**
     * Double-tap like. It always plays the heart animation, but it only ever likes, never unlikes,
     * and only when the item is not liked yet.
     */
    private View.OnClickListener likeClickListener = view -> {
        JoinPoint point = Factory.makeJP(likeJoinPoint, this, this, view);
        try {
            VdsAgent.lambdaOnClick(view);
            PhotoListInfo contentInfo = getPhotoListInfo(view);
            int position = getPosition(view);
            if (position != -1) {
                ivLikeAnim.setVisibility(View.VISIBLE);
                ivLikeAnim.playAnimation();
                // clickType is "double_click" only for the duration of this call; it is reset on
                // every exit so later single taps are not reported as double taps.
                fromAnalysisInfo.clickType = "double_click";
                if (contentInfo != null) {
                    if (contentInfo.photo_info == null) {
                        fromAnalysisInfo.clickType = "";
                        return;
                    }
                    // Already-liked photos still show the animation but send no request and no
                    // tracking event.
                    if (contentInfo.photo_info.is_liked == 0) {
                        ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("videodetail_main_doublelike", contentInfo.photo_info.id, "note");
                        behaviorViewModel.likeAtPosition("1", contentInfo.photo_info.id, "", position, fromAnalysisInfo);
                    }
                } else {
                    FeedMockInfo mockInfo = getMockInfo(view);
                    if (mockInfo != null) {
                        if (mockInfo.mock_info != null && mockInfo.mock_info.is_liked == 0) {
                            // Mock items are tracked as "adsA" and liked with object type "8";
                            // photos use "note" and "1".
                            ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("videodetail_main_doublelike", mockInfo.mock_info.id, "adsA");
                            behaviorViewModel.likeAtPosition("8", mockInfo.mock_info.id, "", position, fromAnalysisInfo);
                        }
                    }
                }
                fromAnalysisInfo.clickType = "";
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
        }
    };
    /**
     * Delegates to the activity's back handling. Any cleanup then depends on the host calling this
     * fragment's onBackPressed.
     */
    private View.OnClickListener backClickListener = view -> {
        JoinPoint point = Factory.makeJP(backJoinPoint, this, this, view);
        try {
            VdsAgent.lambdaOnClick(view);
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
        }
    };
    /**
     * Opens the link stored in the view's tag_item and reports the tag_id separately. Each tag is
     * used only when it is a String, and either can be absent.
     */
    private View.OnClickListener jumpLinkClickListener = view -> {
        JoinPoint point = Factory.makeJP(jumpLinkJoinPoint, this, this, view);
        try {
            VdsAgent.lambdaOnClick(view);
            String url = "";
            if (view.getTag(R.id.tag_item) != null && view.getTag(R.id.tag_item) instanceof String) {
                url = (String) view.getTag(R.id.tag_item);
                LinkRouter.openLink(getContext(), url, getContext().getClass().getSimpleName(), fromAnalysisInfo, null);
            }
            if (view.getTag(R.id.tag_id) != null && view.getTag(R.id.tag_id) instanceof String) {
                String tagId = (String) view.getTag(R.id.tag_id);
                AnalysisProxyFactory.create3(AnalysisAPI.class).reportVideoDetailMoreInfo(tagId);
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
        }
    };
    /**
     * Handles the share board's extra operations. The operation is identified by the drawable id
     * in tag_item, the same ids shareClickListener puts in operationId. Nothing happens unless
     * currentPhotoListInfo is set.
     */
    private View.OnClickListener onOtherOperationClickListener = view -> {

        JoinPoint point = Factory.makeJP(otherOperationJoinPoint, this, this, view);

        try {
            VdsAgent.lambdaOnClick(view);
            if (currentPhotoListInfo != null) {
                int image = (int) view.getTag(R.id.tag_item);
                switch (image) {
                    case R.drawable.ic_share_delete:
                        // Notes with is_relevance 1 get one confirmation message. Other notes get
                        // a message chosen by the user's permission and the note's integral flag.
                        if (currentPhotoListInfo.photo_info != null && currentPhotoListInfo.photo_info.is_relevance == 1) {
                            Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle).setTitle(getString(R.string.prompt))
                                    .setMessage(R.string.delete_pic_confirm)
                                    .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                                        VdsAgent.lambdaOnDialogClick(dialog1, which);
                                        dialog1.dismiss();
                                    })
                                    .setPositiveButton(R.string.delete, (dialog12, which) -> {
                                        VdsAgent.lambdaOnDialogClick(dialog12, which);
                                        deleteVideo(currentPhotoListInfo);
                                    })
                                    .create();
                            dialog.show();
                            VdsAgent.showDialog(dialog);
                        } else {
                            try {
                                AlertDialog.Builder b = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle).setTitle(getString(R.string.prompt));
                                int showStringId;
                                // The message that mentions losing points is shown only when the
                                // user lacks the normal-hint permission and the note counts toward
                                // integral.
                                if (!HHZAccountKitKt.hasPermission("user_permission_delete_note_normal_hint_message") && !currentPhotoListInfo.photo_info.isNoCalculateIntegral()) {
                                    showStringId = R.string.delete_minus_intergal_confirm;
                                } else {
                                    showStringId = R.string.delete_confirm;
                                }
                                Dialog dialogover = b.setMessage(showStringId)
                                        .setNegativeButton(R.string.cancel, (dialog13, which) -> {
                                            VdsAgent.lambdaOnDialogClick(dialog13, which);
                                            dialog13.dismiss();
                                        })
                                        .setPositiveButton(R.string.delete, (dialog14, which) -> {
                                            VdsAgent.lambdaOnDialogClick(dialog14, which);
                                            deleteVideo(currentPhotoListInfo);
                                        }).create();
                                dialogover.show();
                                VdsAgent.showDialog(dialogover);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    // Editing requires a bound phone, and opens the publisher in second-edit mode
                    // with request code 22.
                    case R.drawable.ic_share_edit:
                        if (!DialogUtil.checkBindPhoneRequired(getContext())) {
                            RouteNavigator.openPublishNoteWithPermission("videoDetail", new EntryParams().setPhotoInfo(currentPhotoListInfo.photo_info).setWhat(3).setSecondEdit(true), getActivity(), this, 22);
                        }
                        break;
                    // Reporting first redirects to login if needed, then opens the report page
                    // with a "photo_id:" prefixed target.
                    case R.drawable.ic_share_report:
                        if (!RouteNavigator.redirectIfNotLoggedIn()) {
                            RouteNavigator.openReport(getActivity().getClass().getSimpleName(), "photo_id:" + currentPhotoListInfo.photo_info.id, "", false);
                        }
                        break;
                    default:
                }
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
        }
    };

    /**
     * Share entry point. Mock items get a not-supported toast; photos become currentPhotoListInfo
     * so the board's extra operations know their target.
     */
    private OnVideoShareListener shareClickListener = view -> {
        JoinPoint point = Factory.makeJP(shareJoinPoint, this, this, view);
        try {

            PhotoListInfo contentInfo = getPhotoListInfo(view);
            if (contentInfo == null) {
                if (getMockInfo(view) != null) {
                    ToastUtil.showToastText(view.getContext(), "该内容不支持分享");
                }
                return;
            }

            // Parallel lists: the label and drawable id at the same index describe one operation.
            // Owners get edit and delete; everyone else gets report.
            ArrayList<String> operation = new ArrayList<>();
            ArrayList<Integer> operationId = new ArrayList<>();
            currentPhotoListInfo = contentInfo;
            if (getActivity() != null) {
                if (!HHZAccountKitKt.isCurrentUser(contentInfo.user_info.uid)) {
                    operation.add(getActivity().getResources().getString(R.string.image_report));
                    operationId.add(R.drawable.ic_share_report);
                } else {
                    operation.add(getActivity().getResources().getString(R.string.image_edit_pic));
                    operationId.add(R.drawable.ic_share_edit);
                    operation.add(getActivity().getResources().getString(R.string.image_delete_pic));
                    operationId.add(R.drawable.ic_share_delete);
                }
            }
            // shareInfo.fromAnalysisInfo is the fragment's own object, so the statSign fallback
            // below also changes the shared analytics context.
            ShareInfoWithAna shareInfo = new ShareInfoWithAna();
            shareInfo.type = "photo";
            shareInfo.event = "fullVideoList_Share";
            shareInfo.value = contentInfo.photo_info.id;
            shareInfo.fromAnalysisInfo = fromAnalysisInfo;
            shareInfo.shareInfo = contentInfo.share_info;
            if (TextUtils.isEmpty(shareInfo.fromAnalysisInfo.statSign) && !TextUtils.isEmpty(contentInfo.statSign)) {
                shareInfo.fromAnalysisInfo.statSign = contentInfo.statSign;
            }
            // A non-zero tag_share_type shares straight to that channel; 0 opens the full share
            // board with the extra operations.
            int shareType = (int) view.getTag(R.id.tag_share_type);
            if (shareType != 0) {
                ExtsKt.toShare(shareType, view.getContext(), shareInfo);
            } else {
                ShareBoardDialog postShareDialog = ShareBoardDialog.newInstance(shareInfo, operation, operationId, false, false);
                postShareDialog.setOnOperationClickListener(onOtherOperationClickListener);
                FragmentManager fragmentManager = getChildFragmentManager();
                String simpleName = ShareBoardDialog.class.getSimpleName();
                postShareDialog.show(fragmentManager, simpleName);
                VdsAgent.showDialogFragment(postShareDialog, fragmentManager, simpleName);
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
        }
    };

    /**
     * Opens the author's profile. Photo authors pass a stat sign inherited from the user info;
     * mock authors pass fromAnalysisInfo unchanged.
     */
    private View.OnClickListener headClickListener = v -> {
        JoinPoint point = Factory.makeJP(headClickJoinPoint, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);
            PhotoListInfo contentInfo = getPhotoListInfo(v);
            if (getActivity() != null) {
                if (contentInfo != null && contentInfo.user_info != null) {
                    RouteNavigator.openUserCenterWithParams(contentInfo.user_info.uid, getActivity().getClass().getSimpleName(), null, null, DecorationTaskUtilsKt.inheritStatSign(fromAnalysisInfo, contentInfo.user_info));
                } else {
                    FeedMockInfo mockInfo = getMockInfo(v);
                    if (mockInfo != null && mockInfo.user_info != null) {
                        RouteNavigator.openUserCenterWithParams(mockInfo.user_info.uid, getActivity().getClass().getSimpleName(), null, null, fromAnalysisInfo);
                    }
                }
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(point);
        }
    };
    /**
     * Follow button handler. Depending on the view's tags it shows phone verification, starts a
     * chat, asks to confirm unfollow, or follows directly.
     */
    private View.OnClickListener onAttentionUserClickListener = new View.OnClickListener() {
        // This listener keeps its own join point and reports through onViewClickAOP rather than
        // dealWithLambda.
        private static JoinPoint.StaticPart joinPoint;

        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("FullScreenVideoListFragment.java", FullScreenVideoListFragment.class);
            joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.publish.video.FullScreenVideoListFragment$5", "android.view.View", "view", "", "void"), 0);
        }

        // Runs when the unfollow button in the confirmation dialog is tapped. It closes the
        // dialog, then sends the unfollow with the user's stat sign; the result lands in the
        // unFollowResult observer.
        private void unfollowUser(Dialog dialog, HZUserInfo hzUserInfo, View z) {
            VdsAgent.lambdaOnClick(z);
            dialog.cancel();
            fromAnalysisInfo.statSign = hzUserInfo.statSign;
            userOperationViewModel.unFollowPhotoUser(hzUserInfo.uid, fromAnalysisInfo);
        }

        /**
         * 关注相关处理
         */
        @Override
        @Instrumented
        public void onClick(View view) {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            try {
                VdsAgent.onClick(this, view);

                // The user comes from the photo item first, then the mock item; if neither has
                // one, the click does nothing.
                PhotoListInfo contentInfo = getPhotoListInfo(view);
                HZUserInfo userInfo = null;
                if (contentInfo != null) {
                    userInfo = contentInfo.user_info;
                } else {
                    FeedMockInfo mockInfo = getMockInfo(view);
                    if (mockInfo != null) {
                        userInfo = mockInfo.user_info;
                    }
                }
                if (userInfo != null) {
                    int type;
                    // The "im_reserve" tag takes priority over tag_attention and opens phone
                    // verification for that user.
                    if (view.getTag(R.id.tag_type) != null && view.getTag(R.id.tag_type).equals("im_reserve")) {
                        // This is the only branch that creates fromAnalysisInfo when it is null
                        // before adding the page parameter.
                        if (fromAnalysisInfo == null) {
                            fromAnalysisInfo = new FromAnalysisInfo();
                        }
                        fromAnalysisInfo.act_params.put("page", "video");
                        DecoCompanyVerifyPhoneDialog.Companion.newInstance(userInfo.uid, 12, "", fromAnalysisInfo).showNow(getChildFragmentManager(), DecoCompanyVerifyPhoneDialog.Companion.getClass().getSimpleName());
                    } else {
                        // A missing tag_attention falls back to ATTENTION_DEFAULT, which leads to
                        // the follow or unfollow path.
                        type = view.getTag(R.id.tag_attention) != null ? (int) view.getTag(R.id.tag_attention) : AppConstants.ATTENTION_DEFAULT;
                        if (type == AppConstants.ATTENTION_CHAT) {
                            if (!RouteNavigator.redirectIfNotLoggedIn()) {
                                ApiProxyFactory.getProxy(GioApi.class).logHhChatClickParent("", "", noteId, "note");
                                AnalysisProxyFactory.create3(AnalysisAPI.class).clickDesignerChatIcon(userInfo.uid, "videodetail");
                                new IMTalkHelper(view.getContext(), userInfo).start();
                            }
                        } else {
                            // Following users get a confirmation sheet instead of an immediate
                            // unfollow. tv_one confirms and tv_two only dismisses.
                            if (FollowUtils.isFollowing(userInfo)) {
                                View contentView = View.inflate(view.getContext(), R.layout.dialog_fonfirm_title, null);
                                Dialog dialog = DialogUtil.showBottomDialog(view.getContext(), contentView);
                                TextView tv1 = dialog.findViewById(R.id.tv_one);
                                TextView tv2 = dialog.findViewById(R.id.tv_two);
                                HZUserInfo finalUserInfo = userInfo;
                                tv1.setOnClickListener(z -> unfollowUser(dialog, finalUserInfo, z));
                                tv2.setOnClickListener(z -> {
                                    VdsAgent.lambdaOnClick(z);
                                    dialog.cancel();
                                });
                                dialog.show();
                                VdsAgent.showDialog(dialog);
                                // Returning here still runs the finally block, so the aspect sees
                                // the click.
                                return;
                            }
                            // Not-yet-followed users are followed directly; the followResult
                            // observer updates the cache and redraws the rows.
                            fromAnalysisInfo.statSign = userInfo.statSign;
                            userOperationViewModel.followPhotoUser(userInfo.uid, fromAnalysisInfo);
                        }
                    }
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
            }
        }
    };

}
