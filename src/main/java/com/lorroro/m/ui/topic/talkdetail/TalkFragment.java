/*
 * Shows one sort tab of a topic's note feed as a paged list, and handles the like, favourite,
 * follow, share, comment, report and delete actions on its rows. onCreate reads the topic, sort
 * type and analytics source from the arguments. onViewCreated runs initView, then bindViewModel,
 * then requests page 1 through TopicViewModel. Responses reach intList, which appends rows to
 * mDataList; that list is shared with TalkDetailAdapter and may gain a related-topics card and a
 * fold-entry placeholder. Click listeners read their row from view tags and call the view models,
 * and the observers find the row by id in mDataList and refresh its adapter position, which is the
 * list index plus the header count.
 */
package com.lorroro.m.ui.topic.talkdetail;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.VideoStateInfo;

import com.entity.ApiList;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.IMUserCheckInfo;
import com.entity.MallGoodsInfo;
import com.entity.PhotoInfo;
import com.entity.PhotoListInfo;
import com.entity.RecommendInfo;
import com.entity.ShareInfoWithAna;
import com.entity.TopicListInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.device.DeviceInfo2;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseFragment;
import com.lorroro.app.cache.CountCache;
import com.lorroro.m.databinding.FragmentTalkBinding;
import com.lorroro.m.decorationTask.DecorationTaskUtilsKt;
import com.lorroro.m.im.helper.IMTalkHelper;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.community.circle.viewholder.CircleMoreDialogs;
import com.lorroro.m.ui.homepage.home.feedRecommend.RecommendDislikeDialog;
import com.lorroro.m.ui.publish.video.util.VideoAutoPlayHelper;
import com.lorroro.m.ui.topic.interf.ITalkItemClickListener;
import com.lorroro.m.ui.trade.mall.MallGoodsNavKt;
import com.lorroro.m.ui.viewModel.AnalysisViewModel;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.DeleteViewModel;
import com.lorroro.m.ui.viewModel.ImageDetailViewModel;
import com.lorroro.m.ui.viewModel.TopicViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.FollowUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.mobile.utils.TimeUtils2;
import com.lorroro.m.utils.action.CommentActions;
import com.lorroro.m.utils.action.DeleteActions;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import analysis.AnalysisReporter;
import analysis.PageVisitTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

public class TalkFragment extends BaseFragment<FragmentTalkBinding> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The adapter gets this same list instance in its constructor, so every add, remove or clear
     * here changes what the adapter shows and must be followed by a notify call. A row at index i
     * sits at adapter position i + getHeaderCount().
     */
    private List<ContentInfo> mDataList = new ArrayList<>();
    /**
     * Next page to request. 1 means the first page, which makes intList clear the list. intList
     * advances it after each appended page, and onRefresh and choosetype reset it to 1.
     */
    private int mPage = 1;
    private TalkDetailAdapter mAdapter;
    BetterSwipeRefreshLayout swipeRefresh;
    BetterRecyclerView recycleView;
    HHZLoadingView loadingView;

    private TopicListInfo topicListInfo;
    private TopicViewModel topicViewModel;
    private UserOperationViewModel userOperationViewModel;
    private BehaviorViewModel behaviorViewModel;
    private AnalysisViewModel analysisViewModel;
    private ImageDetailViewModel imageDetailViewModel;
    private DeleteViewModel deleteViewModel;
    private HhzLoadMorePageHelper<Integer> loadMorePageHelper;

    private FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
    /**
     * Sent with every list and fold request, and used to pick analytics event names: 1 gives the
     * "selection" names and any other value gives the "new" names. The argument read in onCreate
     * replaces this default of 1.
     */
    private int sortType = 1;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private VideoAutoPlayHelper videoAutoPlayHelper;

    /**
     * It is set by intFoldList and cleared when page 1 arrives, so onReplyClick asks for the fold
     * list at most once per loaded list.
     */
    private boolean isLoadFoldData = false;    //是否加载折叠答案

    /**
     * Timestamp from the first page's response, sent back with every later page of the same list.
     * It is reset to 0 whenever paging restarts, and only a nonzero response value replaces it.
     */
    private int current_time;
    private String from;

    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_BYTIME = 2;

    /**
     * Lets the auto-play helper keep each row's playback state on that row's own ContentInfo, so
     * the state survives view recycling. Positions arrive as adapter positions, so the header
     * count is subtracted to index mDataList.
     */
    private VideoAutoPlayHelper.VideoStateListener videoStateListener = new VideoAutoPlayHelper.VideoStateListener() {
        @Override
        public void saveState(int highlightPosition, VideoStateInfo videoStateInfo) {
            // A state is saved only for positions below the adapter's data count whose row has a
            // photo with video_info. Rows without a video are ignored.
            if (highlightPosition < mAdapter.getDataCount()) {
                ContentInfo contentInfo = mDataList.get(highlightPosition - mAdapter.getHeaderCount());
                if (contentInfo.photo != null && contentInfo.photo.photo_info != null && contentInfo.photo.photo_info.video_info != null) {
                    contentInfo.photo.photo_info.video_info.videoStatus.videoStateInfo = videoStateInfo;
                }
            }
        }

        @Override
        public VideoStateInfo getSavedState(int position) {
            // This lookup has no range check of its own. A row without video_info returns null,
            // which the helper receives as no saved state.
            ContentInfo contentInfo = mDataList.get(position - mAdapter.getHeaderCount());
            if (contentInfo.photo != null && contentInfo.photo.photo_info != null && contentInfo.photo.photo_info.video_info != null) {
                return contentInfo.photo.photo_info.video_info.videoStatus.videoStateInfo;
            }
            return null;
        }
    };

    public TalkFragment() {
    }


    /**
     * The keys written here are the ones onCreate reads back.
     */
    public static TalkFragment newInstance(TopicListInfo topicListInfo, int type, FromAnalysisInfo fromAna) {
        Bundle bundle = new Bundle();
        // The keys written here are the ones onCreate reads back.
        bundle.putParcelable("param", topicListInfo);
        bundle.putInt("type", type);
        bundle.putParcelable("fromAna", fromAna);
        TalkFragment talkFragment = new TalkFragment();
        talkFragment.setArguments(bundle);
        return talkFragment;
    }

    /**
     * Switching sort restarts paging with the new type: page and timestamp go back to their start
     * values and the load-more helper is reset. Because mPage is 1 again, the response makes
     * intList clear the old rows before adding new ones.
     */
    public void choosetype(int type) {
        sortType = type;
        mPage = 1;
        current_time = 0;
        loadMorePageHelper.reset();
        topicViewModel.loadNoteList(topicListInfo.topic_info.title, type, mPage, current_time);
    }

    /**
     * Releases the helper that initView created. onPause and onResume still call the same instance
     * afterwards.
     */
    public void detachAutoPlay() {
        videoAutoPlayHelper.release();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getParcelable("fromAna") may return null; the clone() call then throws, the catch falls
        // back to a fresh FromAnalysisInfo. The fragment works on the clone, so the act_from,
        // act_params and statSign writes made by the listeners do not touch the instance the
        // caller passed in.
        if (getArguments() != null) {
            topicListInfo = getArguments().getParcelable("param");
            sortType = getArguments().getInt("type");
            try {
                fromAnalysisInfo = ((FromAnalysisInfo) getArguments().getParcelable("fromAna")).clone();
            } catch (Exception e) {
                e.printStackTrace();
                fromAnalysisInfo = new FromAnalysisInfo();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout through the binding. The three views are kept in
        // fields because initView, the observers and the listeners all use them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        recycleView = view.findViewById(R.id.recycleView);
        loadingView = view.findViewById(R.id.loadingView);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any subscriptions added to this container when the view goes away.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        videoAutoPlayHelper.pausePlayback();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts paging exactly as choosetype does, but keeps the current
        // sortType.
        mPage = 1;
        current_time = 0;
        loadMorePageHelper.reset();
        topicViewModel.loadNoteList(topicListInfo.topic_info.title, sortType, mPage, current_time);
    }


    @Override
    public void onResume() {
        super.onResume();
        videoAutoPlayHelper.resumePlayback();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters. initView creates mAdapter and loadMorePageHelper, which the observers in
        // bindViewModel use. bindViewModel creates topicViewModel, which the first loadNoteList
        // call needs.
        initView();
        bindViewModel();
        topicViewModel.loadNoteList(topicListInfo.topic_info.title, sortType, mPage, current_time);

    }

    private void bindViewModel() {
        ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        // Each ViewModelProvider(this) scopes the view model to this fragment, so every call for
        // the same class returns the same instance.
        topicViewModel = new ViewModelProvider(this).get(TopicViewModel.class);

        userOperationViewModel = new ViewModelProvider(this).get(UserOperationViewModel.class);
        behaviorViewModel = new ViewModelProvider(this).get(BehaviorViewModel.class);

        imageDetailViewModel = new ViewModelProvider(this).get(ImageDetailViewModel.class);

        deleteViewModel = new ViewModelProvider(this).get(DeleteViewModel.class);
        // dataPair.second is the id of the deleted note. Only rows of type 0 are searched, and
        // only the first match is removed. A full notifyDataSetChanged follows because every later
        // row shifts up one position. If no row matches, nothing changes.
        HhzBizExtKt.observeSafely(deleteViewModel.photoLiveData, this, dataPair -> {
            int index = -1;
            for (int i = 0; i < mDataList.size(); i++) {
                ContentInfo info = mDataList.get(i);
                if (info.type == 0 && TextUtils.equals(info.photo.photo_info.id, dataPair.second)) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                mDataList.remove(index);
                mAdapter.notifyDataSetChanged();
            }
            return null;
        }).onError(err -> {
            deleteViewModel.postError(err);
            return null;
        });

        // Each note-list response, whether page 1 or a later page, is handed to intList, which
        // uses mPage to tell a fresh list from an appended page.
        topicViewModel.getNoteListLiveData().observe(getViewLifecycleOwner(), respInfo -> {
            intList(respInfo.data);
        });

        topicViewModel.getFoldListLiveData().observe(getViewLifecycleOwner(), respInfo -> {
            intFoldList(respInfo.getData().rows);
        });

        // A failed request stops the refresh spinner and calls refresh on the load-more helper;
        // mPage and the rows stay as they were.
        topicViewModel.getTopicErrorLiveData().observe(getViewLifecycleOwner(), baseException -> {
            swipeRefresh.setRefreshing(false);
            loadMorePageHelper.refresh();
        });


        // pair.first is the follow response and pair.second is the uid. The new follow status goes
        // into CountCache under that uid. Then every row by that author is updated, with no break,
        // since one author can have several notes in the list. Related-topic cards, whose
        // relative_question_list is not empty, are skipped.
        HhzBizExtKt.observeSafely(userOperationViewModel.followResult, this, pair -> {
            ToastUtil.showToastText(getActivity(), "关注成功");
            CountCache.getInstance().getPrimaryCounts().put(pair.second, pair.first.data.is_follow_new);
            for (int i = 0, size = mDataList.size(); i < size; i++) {
                ContentInfo feedItem = mDataList.get(i);
                PhotoListInfo photoInfo = feedItem.photo;
                if (photoInfo.relative_question_list.size() == 0 &&
                        TextUtils.equals(pair.second, photoInfo.user_info.uid)) {
                    photoInfo.user_info.is_follow_new = pair.first.data.is_follow_new;
                    mAdapter.notifyItemChanged(i + mAdapter.getHeaderCount());
                }
            }
            return null;
        }).onError(err -> {
            userOperationViewModel.postErrorTo(err, userOperationViewModel.errorLiveData);
            return null;
        });

        // Same update as the follow observer, without the toast.
        HhzBizExtKt.observeSafely(userOperationViewModel.unFollowResult, this, pair -> {
            CountCache.getInstance().getPrimaryCounts().put(pair.second, pair.first.data.is_follow_new);
            for (int i = 0, size = mDataList.size(); i < size; i++) {
                ContentInfo feedItem = mDataList.get(i);
                PhotoListInfo photoInfo = feedItem.photo;
                if (photoInfo.relative_question_list.size() == 0 &&
                        TextUtils.equals(pair.second, photoInfo.user_info.uid)) {
                    photoInfo.user_info.is_follow_new = pair.first.data.is_follow_new;
                    mAdapter.notifyItemChanged(i + mAdapter.getHeaderCount());
                }
            }
            return null;
        }).onError(err -> {
            userOperationViewModel.postErrorTo(err, userOperationViewModel.errorLiveData);
            return null;
        });

        // pair.second is the note id. The first row with that id is marked favourited and its
        // count is raised by one. The partial notify with payload "13" lets the adapter rebind
        // only part of the row. The collection dialog opens for that note, and the loop then
        // stops.
        HhzBizExtKt.observeSafely(behaviorViewModel.favouriteLiveData, this, pair -> {
            for (int i = 0; i < mDataList.size(); i++) {
                ContentInfo contentInfo = mDataList.get(i);
                PhotoListInfo count = contentInfo.photo;
                if (TextUtils.equals(count.photo_info.id, pair.second)) {
                    count.photo_info.is_favorited = 1;
                    count.counter.favorite++;
                    mAdapter.notifyItemChanged(i + mAdapter.getHeaderCount(), "13");
                    DialogUtil.showCollectionDialog(getChildFragmentManager(), getContext(), pair.first, pair.second, fromAnalysisInfo);

                    break;
                }
            }
            return null;
        }).onError(err -> {
            behaviorViewModel.postError(err);
            return null;
        });


        // Reverses the favourite observer: flag cleared, count lowered by one, payload "12", and
        // no dialog.
        HhzBizExtKt.observeSafely(behaviorViewModel.disFavouriteLiveData, this, pair -> {
            for (int i = 0; i < mDataList.size(); i++) {
                ContentInfo contentInfo = mDataList.get(i);
                PhotoListInfo count = contentInfo.photo;
                if (TextUtils.equals(count.photo_info.id, pair.second)) {
                    count.photo_info.is_favorited = 0;
                    count.counter.favorite--;
                    mAdapter.notifyItemChanged(i + mAdapter.getHeaderCount(), "12");
                    break;
                }
            }
            return null;
        }).onError(err -> {
            behaviorViewModel.postError(err);
            return null;
        });

        // Clears the liked flag on the first row with the note id and lowers its like count.
        HhzBizExtKt.observeSafely(behaviorViewModel.disLikePhotoLiveData, this, pair -> {
            for (int i = 0; i < mDataList.size(); i++) {
                ContentInfo contentInfo = mDataList.get(i);
                PhotoListInfo count = contentInfo.photo;
                if (TextUtils.equals(count.photo_info.id, pair.second)) {
                    count.photo_info.is_liked = 0;
                    count.counter.like--;
                    mAdapter.notifyItemChanged(i + mAdapter.getHeaderCount(), "12");
                    break;
                }
            }
            return null;
        }).onError(err -> {
            behaviorViewModel.postError(err);
            return null;
        });

        // Sets the liked flag on the first row with the note id and raises its like count, using
        // the same payload "12" as the other like and favourite updates.
        HhzBizExtKt.observeSafely(behaviorViewModel.likeLiveData, this, pair -> {
            for (int i = 0; i < mDataList.size(); i++) {
                ContentInfo contentInfo = mDataList.get(i);
                PhotoListInfo count = contentInfo.photo;
                if (TextUtils.equals(count.photo_info.id, pair.second)) {
                    count.photo_info.is_liked = 1;
                    count.counter.like++;
                    mAdapter.notifyItemChanged(i + mAdapter.getHeaderCount(), "12");
                    break;
                }
            }
            return null;
        }).onError(err -> {
            behaviorViewModel.postError(err);
            return null;
        });


        // dislike dialog & complain
        analysisViewModel = new ViewModelProvider(this).get(AnalysisViewModel.class);
        // A successful complaint shows a thank-you toast and dismisses the dislike dialog, if one
        // is held.
        HhzBizExtKt.observeSafely(analysisViewModel.complainResultLiveData, this, complainResult -> {
            // 添加结果通知
            ToastUtil.showToastText(getContext(), "感谢你的反馈");
            if (dislikeDialog != null) {
                dislikeDialog.dismiss();
            }
            return null;
        }).onError(err -> {
            analysisViewModel.postErrorTo(err, analysisViewModel.complainErrorLiveData);
            return null;
        });
        HhzBizExtKt.observeSafely(analysisViewModel.complainErrorLiveData, this, (err) -> {
            return null;
        }).onError(err -> {
            return null;
        });
    }

    private void initView() {
        swipeRefresh.setOnRefreshListener(this);
        // The refresh spinner is stopped at start. intList and the error observer stop it again
        // after each request.
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        // Moves the empty-state content by 48dp.
        loadingView.changeEmptyLocation(DisplayUtils.dipToPxSystem(48.0F));

        NpaLinearLayoutManager linearLayoutManager = new NpaLinearLayoutManager(recycleView.getContext());
        recycleView.setLayoutManager(linearLayoutManager);

        // The auto-play target line sits 50dp above the vertical middle of the screen. For
        // example, a 1920px-high screen at density 3 gives 960 - 150 = 810px.
        videoAutoPlayHelper = new VideoAutoPlayHelper();
        videoAutoPlayHelper.attachRecyclerView(recycleView, videoStateListener);
        videoAutoPlayHelper.setTargetLocation(DisplayUtils.getScreenHeight() / 2 - DisplayUtils.dipToPx(getContext(), 50.0F));

        // The adapter receives the shared mDataList and the initial sortType, plus the listeners
        // declared below. Each listener finds its row through the view tags the adapter sets.
        mAdapter = new TalkDetailAdapter(this, topicListInfo, mDataList, sortType, addAttentionClickListener,
                actionLikeListener, onCollectListener, onShareListener, onCommentClickListener,
                onReportClickListener, onItemClickListener, CommentActions.commentClickListener(fromAnalysisInfo, "topicDetail"),
                onVideoItemClickListener, onCheckWikiListener);
        mAdapter.setTalkItemClickListener(new ITalkItemClickListener() {
            @Override
            public void onReplyClick() {
                // Once the fold rows have been appended, more reply taps do nothing until a page-1
                // load clears the flag.
                if (isLoadFoldData) {
                    return;
                }
                topicViewModel.loadFoldList(topicListInfo.topic_info.title, sortType);
            }

            @Override
            public void onUserClick(@NotNull HZUserInfo userInfo) {
                RouteNavigator.openUserCenterWithParams(userInfo.uid, "topicDetail", null, null, DecorationTaskUtilsKt.inheritStatSign(fromAnalysisInfo, userInfo));
                // Opening the profile of a user whose type is "2" also logs a text event.
                if (TextUtils.equals(userInfo.type,"2")){
                    EventTracker.INSTANCE.logText("TopicDetail");
                }
            }

            @Override
            public void onMoreClick() {
                RouteNavigator.openWebPage("topicDetail", AppConstants.getTopicFoldingUrl());
            }
        });
        recycleView.setAdapter(mAdapter);

        // The callback ignores the page number it receives and requests mPage, which intList has
        // already advanced. The helper starts from mPage, which is 1 at this point.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(page -> {
            topicViewModel.loadNoteList(topicListInfo.topic_info.title, sortType, mPage, current_time);
        }, mPage);
        loadMorePageHelper.addScrollListener(recycleView);

    }

    private void intList(ApiList<ContentInfo> data) {
        // Statistics signs are filled in on the incoming rows before any of them are added to the
        // list.
        DecorationTaskUtilsKt.fillStatSigns(data.list);
        swipeRefresh.setRefreshing(false);
        if (mPage == 1) {
            // A page-1 response with current_time 0 keeps the 0 set by the reset. Later pages
            // never replace the timestamp.
            if (0 != data.current_time) {
                current_time = data.current_time;
            }
            mDataList.clear();
            isLoadFoldData = false;
        }

        // When page 1 is empty and the topic has no folded content, the empty state is chosen by
        // the title_list entry whose id equals sortType. A title equal to "热门" gets one message,
        // any other title gets the other, and no match shows nothing. The early return skips
        // updateLoadState, so mPage stays 1.
        if (mPage == 1 && data.list.size() == 0 && topicListInfo.has_fold == 0) {
            topicListInfo.title_list.forEach(titleInfo -> {
                if (titleInfo.getId() == sortType) {
                    if (TextUtils.equals(titleInfo.getTitle(), "热门")) {
                        loadingView.showEmpty(R.mipmap.bg_talk_empty, "参与话题，抢占第一条热门内容吧~");
                    } else {
                        loadingView.showEmpty(R.mipmap.bg_talk_empty, "参与话题，发布第一条内容吧～");
                    }
                }
            });
            mAdapter.notifyDataSetChanged();
            return;
        }
        mDataList.addAll(data.list);
        // The related-topics card is added only on page 1 when there are more than 4 rows. With 10
        // rows, rows 0 to 3 stay in place, the card becomes index 4, and the old index 4 moves to
        // 5. The card's non-empty relative_question_list is the field the follow observers check
        // to skip it.
        if (mPage == 1 && mDataList.size() > 4 && topicListInfo.relative_topic_list.size() > 0) {
            // 在第4条内容后插入相关话题
            ContentInfo contentInfo = new ContentInfo();
            PhotoListInfo photoListInfo = new PhotoListInfo();
            photoListInfo.photo_info = new PhotoInfo();
            photoListInfo.relative_question_list = topicListInfo.relative_topic_list;
            contentInfo.photo = photoListInfo;
            mDataList.add(4, contentInfo);

        }
        // After the last page (is_over 1) of a topic that has folded content, one placeholder row
        // is appended. Its note id and uid are both set to "-1", so the id and uid comparisons in
        // the observers see a fixed string rather than null.
        if (data.is_over == 1 && topicListInfo.has_fold == 1) {
            // 折叠内容入口占位项
            ContentInfo contentInfo = new ContentInfo();
            PhotoListInfo photoListInfo = new PhotoListInfo();
            photoListInfo.photo_info = new PhotoInfo();
            photoListInfo.photo_info.id = "-1";
            photoListInfo.user_info = new HZUserInfo();
            photoListInfo.user_info.uid = "-1";
            contentInfo.photo = photoListInfo;
            mDataList.add(contentInfo);
        }
        mAdapter.notifyDataSetChanged();

        // The pre-increment advances the page before handing it over. After page 1 the helper gets
        // 2, and the next load-more request asks for page 2.
        loadMorePageHelper.updateLoadState(data.is_over, ++mPage);
    }

    /**
     * Fold rows are appended after the placeholder row. Passing 1 as is_over marks the list as
     * finished, and mPage is left unchanged.
     */
    private void intFoldList(ArrayList<ContentInfo> data) {
        DecorationTaskUtilsKt.fillStatSigns(data);
        isLoadFoldData = true;
        mDataList.addAll(data);
        mAdapter.notifyDataSetChanged();

        loadMorePageHelper.updateLoadState(1, mPage);
    }

    private RecommendDislikeDialog.OnCancelListener onCancelListener = () -> {
        dislikeDialog = null;
    };
    /**
     * Forwards a complaint to AnalysisViewModel with platform "android". Note that note_id is
     * passed before id in addComplain's argument order.
     */
    void request(String reason, String id, String note_id,
                 String phone_ver, String app_ver) {
        analysisViewModel.addComplain(reason, note_id, id, "android", phone_ver, app_ver, null, 0);
    }

    private static JoinPoint.StaticPart pointLambda3;
    /**
     * Handles the report and "not relevant" buttons of the more dialog that onReportClickListener
     * opens. The buttons are told apart by view id.
     */
    private View.OnClickListener feedbackListener = v -> {
        JoinPoint joinPoint = Factory.makeJP(pointLambda3, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);
            if (v.getId() == R.id.tv_jubao) {
                final PhotoListInfo item = (PhotoListInfo) v.getTag(R.id.tag_item);
                // The report page opens only when redirectIfNotLoggedIn returns false.
                if (!RouteNavigator.redirectIfNotLoggedIn()) {
                    RouteNavigator.openReport("", "photo_id:" + item.photo_info.photo_id, "", false);
                }
            } else if (v.getId() == R.id.tvNoRelease) {
                // The tags give the note id, the 0-based row position and a type string. The
                // feedback type "7" goes into both reports, and Integer.parseInt turns it into 7.
                // The position is sent 1-based, so a tag of 0 is reported as 1.
                String note_id = (String) v.getTag(R.id.tag);
                String app_ver = DeviceInfo2.INSTANCE.getAppVersionName(v.getContext());
                String phone_ver = Build.VERSION.RELEASE;
                int position = (int) v.getTag(R.id.tag_position);
                String type = (String) v.getTag(R.id.tag_id);

                RecommendInfo recommendInfo = new RecommendInfo();

                recommendInfo.tag = "";
                RecommendInfo.FeedBackInfo feedBackInfo = new RecommendInfo.FeedBackInfo();

                feedBackInfo.param = "";
                feedBackInfo.remark = "与当前话题无关";
                feedBackInfo.type = "7";
                recommendInfo.feedback_list.add(feedBackInfo);
                request(feedBackInfo.remark, feedBackInfo.type, "note:" + type,
                        phone_ver, app_ver);
                AnalysisAPI api = AnalysisProxyFactory.create3(AnalysisAPI.class);
                api.reportDislike(feedBackInfo.type, note_id, type,
                        Integer.parseInt(feedBackInfo.type), position + 1);
            }
        } finally {
            // Running in finally means the aspect gets the join point even when the handler
            // throws.
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };

    /**
     * Reports this tab's page-enter event when it becomes visible and its page-leave event when it
     * is hidden. The tab name is taken from sortType.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        String tabName = "";
        // Any sortType other than TYPE_DEFAULT counts as the "最新" tab.
        if (sortType == TYPE_DEFAULT) {
            tabName = "热门";
        } else {
            tabName = "最新";
        }

        if (isVisibleToUser) {
            // The view code comes from TimeUtils2.encrypt over the class name, this instance's
            // hash code and the current time, so each visit gets its own code. It is passed in
            // three argument slots. The hidden branch puts the timestamp in a different slot and
            // passes empty codes.
            String viewCode = TimeUtils2.encrypt(getClass().getSimpleName() + hashCode() + System.currentTimeMillis());
            AnalysisReporter.reportPageEnter(tabName, getClass().getCanonicalName(), viewCode,
                    PageVisitTracker.getCurrentTimeStamp(), null, null, viewCode, viewCode,
                    getClass().getSimpleName(), "");
        } else {
            AnalysisReporter.reportPageEnter(tabName, getClass().getCanonicalName(), "",
                    null, PageVisitTracker.getCurrentTimeStamp(), null, "", "",
                    getClass().getSimpleName(), "");
        }
    }

    /**
     * Read only by the complaint observer, which dismisses it when it is set.
     */
    private RecommendDislikeDialog dislikeDialog;

    View.OnClickListener onItemClickListener = new ItemClickListener();

    private static JoinPoint.StaticPart pointLambda6;
    /**
     * There are three branches on the tagged user. A user who can be consulted opens an IM chat
     * after the login check. A user already followed gets an unfollow confirmation. Anyone else is
     * followed.
     */
    View.OnClickListener addAttentionClickListener = v -> {
        JoinPoint joinPoint = Factory.makeJP(pointLambda6, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);
            HZUserInfo userInfo = (HZUserInfo) v.getTag(R.id.tag_item);
            PhotoListInfo info = (PhotoListInfo) v.getTag(R.id.iv_photo);
            if (userInfo != null) {
                if (FollowUtils.canShowConsult(userInfo)) {
                    if (!RouteNavigator.redirectIfNotLoggedIn()) {
                        //点击客服图标埋点
                        AnalysisAPI analysisAPI = AnalysisProxyFactory.create3(AnalysisAPI.class);
                        analysisAPI.clickDesignerChatIcon(userInfo.uid, "TopicDetail");
                        ApiProxyFactory.getProxy(GioApi.class).logHhChatClickParent(HHZAccountKitKt.currentUserUid(), userInfo.uid, info.photo_info.id, "TopicDetail");
                        // The helper's callbacks show the loading view on start and hide it on
                        // every outcome: check failure, jump or error.
                        IMTalkHelper talkHelper = new IMTalkHelper(loadingView.getContext(), userInfo, new IMTalkHelper.IMTalkStatusListener() {
                            @Override
                            public void onUserCheckFailed(IMUserCheckInfo info) {
                                loadingView.loadingComplete();
                            }

                            @Override
                            public void onJumped() {
                                loadingView.loadingComplete();
                            }

                            @Override
                            public void onStart() {
                                loadingView.showLoading();
                            }

                            @Override
                            public void onError(String msg) {
                                loadingView.loadingComplete();
                            }
                        });
                        talkHelper.start();
                    }
                } else if (FollowUtils.isFollowing(userInfo)) {
                    // Buttons tagged with tag_rec_user equal to 1 show no unfollow dialog for an
                    // already-followed user.
                    if (v.getTag(R.id.tag_rec_user) != null && (int) v.getTag(R.id.tag_rec_user) == 1) {
                    } else {
                        View titleView = View.inflate(v.getContext(), R.layout.dialog_fonfirm_title, null);
                        Dialog mDialog = DialogUtil.showBottomDialog(v.getContext(), titleView);
                        TextView mTvOne = mDialog.findViewById(R.id.tv_one);
                        TextView mTvTwo = mDialog.findViewById(R.id.tv_two);
                        mTvOne.setOnClickListener(view -> {
                            VdsAgent.lambdaOnClick(view);
                            mDialog.cancel();
                            // The result arrives at the unFollowResult observer, which updates
                            // every row by this author.
                            userOperationViewModel.unFollowPhotoUser(userInfo.uid, fromAnalysisInfo);
                        });
                        mTvTwo.setOnClickListener(view -> {
                            VdsAgent.lambdaOnClick(view);
                            mDialog.cancel();
                        });
                        mDialog.show();
                        VdsAgent.showDialog(mDialog);
                    }
                } else {
                    AnalysisProxyFactory.create3(AnalysisAPI.class).reportTripperRegObject("suggest_follow", userInfo.uid);
                    //使用推荐关注的来源
                    if (v.getTag(R.id.tag_suggest) != null) {
                        FromAnalysisInfo fromInfo = new FromAnalysisInfo();
                        fromInfo.act_from = "TopicDetail";
                        fromInfo.suggestsign = userInfo.suggestsign;
                        fromInfo.statSign = userInfo.statSign;
                        fromInfo.act_params.put("note_id", info.photo_info.id);
                        userOperationViewModel.followPhotoUser(userInfo.uid, fromInfo);
                    } else {
                        fromAnalysisInfo.act_from = "TopicDetail";
                        fromAnalysisInfo.act_params.put("topic_id", topicListInfo.topic_info.title);
                        fromAnalysisInfo.act_params.put("note_id", info.photo_info.id);
                        fromAnalysisInfo.statSign = userInfo.statSign;
                        userOperationViewModel.followPhotoUser(userInfo.uid, fromAnalysisInfo);
                    }

                    // sortType 1 selects the "selection" event name; any other value selects the
                    // "new" name.
                    String gioName = (1 == sortType) ? "topicdetail_selection_follow" : "topicdetail_new_follow";
                    ApiProxyFactory.getProxy(GioApi.class).trackParentedObjectEvent(gioName, userInfo.uid, "user", info.photo_info.id, "note");
                }

            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };
    private static JoinPoint.StaticPart pointLambda7;
    View.OnClickListener onCollectListener = v -> {
        JoinPoint joinPoint = Factory.makeJP(pointLambda7, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);
            if (v.getTag(R.id.tag_item) != null) {
                PhotoListInfo photoListInfo = (PhotoListInfo) v.getTag(R.id.tag_item);
                FromAnalysisInfo fromInfo = new FromAnalysisInfo();
                fromInfo.act_from = "Topic";
                fromInfo.suggestsign = photoListInfo.photo_info.suggestsign;
                fromInfo.statSign = photoListInfo.statSign;
                // An unfavourited note is favourited through likePhoto, and a favourited one is
                // unfavourited through disLikePhoto. Only favouriting sends an analytics event.
                if (photoListInfo.photo_info.is_favorited == 0) {
                    behaviorViewModel.likePhoto(photoListInfo.photo_info.id, fromInfo);
                    String gioName = (1 == sortType) ? "topicdetail_selection_favorite" : "topicdetail_new_favorite";
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent(gioName, photoListInfo.photo_info.id, "note");
                } else {
                    behaviorViewModel.disLikePhoto(photoListInfo.photo_info.id, fromInfo);
                }
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };
    private static JoinPoint.StaticPart pointLambda8;
    View.OnClickListener onShareListener = v -> {
        JoinPoint joinPoint = Factory.makeJP(pointLambda8, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);
            if (v.getTag(R.id.tag_item) != null) {
                PhotoListInfo photoListInfo = (PhotoListInfo) v.getTag(R.id.tag_item);
                if (photoListInfo != null) {
                    ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
                    // This line tests sortType == 2, while the other listeners test == 1. For the
                    // two defined types, 1 and 2, both tests pick the same event.
                    shareInfoWithAna.event = sortType == 2 ? "topicdetail_new_share" : "topicdetail_selection_share";
                    shareInfoWithAna.type = "topic";
                    shareInfoWithAna.value = photoListInfo.photo_info.id;
                    shareInfoWithAna.shareInfo = photoListInfo.share_info;
                    // The shared fromAnalysisInfo is assigned by reference, so the statSign
                    // written on the next line also changes the fragment's own instance.
                    shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo;
                    shareInfoWithAna.fromAnalysisInfo.statSign = photoListInfo.statSign;
                    FragmentManager fm = getChildFragmentManager();
                    DialogFragment dialog = ShareBoardDialog.newInstance(shareInfoWithAna);
                    String tag = ShareBoardDialog.class.getSimpleName();
                    dialog.show(fm, tag);
                    VdsAgent.showDialogFragment(dialog, fm, tag);
                }
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };

    View.OnClickListener onVideoItemClickListener = new VideoItemClickListener();

    View.OnClickListener onDeleteClickListener = new DeleteClickListener();

    private static JoinPoint.StaticPart pointLambda9;
    private View.OnClickListener onReportClickListener = v -> {
        JoinPoint joinPoint = Factory.makeJP(pointLambda9, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);
            final ContentInfo item = (ContentInfo) v.getTag(R.id.tag_item);
            final int position = (int) v.getTag(R.id.tag_position);
            // The delete listener from DeleteActions goes through deleteViewModel. Its
            // photoLiveData observer in bindViewModel then removes the row.
            CircleMoreDialogs.showMoreDialog("topicDetail", item, v.getContext(), position, onShareListener, onCollectListener, DeleteActions.deleteClickListener(deleteViewModel), feedbackListener);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };

    View.OnClickListener actionLikeListener = new LikeClickListener();

    private static JoinPoint.StaticPart pointLambda10;

    View.OnClickListener onCommentClickListener = v -> {
        JoinPoint joinPoint = Factory.makeJP(pointLambda10, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);
            if (v.getTag(R.id.tag_item) != null) {
                PhotoListInfo photoListInfo = (PhotoListInfo) v.getTag(R.id.tag_item);
                fromAnalysisInfo.statSign = photoListInfo.statSign;
                // A note that already has comments opens the comment page with the comment list. A
                // note with none opens the plain publish page.
                if (photoListInfo.counter.comments > 0) {
                    RouteNavigator.openCommentPublishWithComm("topicDetail", photoListInfo.photo_info.id, false, "14", fromAnalysisInfo, null);
                } else {
                    RouteNavigator.openCommentPublish("topicDetail", photoListInfo.photo_info.id, "", "14", fromAnalysisInfo,"",true);
                }

            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };
    private static JoinPoint.StaticPart pointLambda11;
    View.OnClickListener onCheckWikiListener = v -> {
        JoinPoint joinPoint = Factory.makeJP(pointLambda11, this, this, v);
        try {
            VdsAgent.lambdaOnClick(v);
            //点击Wiki
            MallGoodsInfo data = (MallGoodsInfo) v.getTag(R.id.tag_item);
            // A missing statsign tag stores an empty string rather than keeping the previous row's
            // sign.
            fromAnalysisInfo.statSign = v.getTag(R.id.tag_statsign) != null ? v.getTag(R.id.tag_statsign).toString() : "";
            String explain = (String) v.getTag(R.id.tag_id);

            // Only wiki goods get the correlation report and the jump. The analytics event below
            // is sent for any goods type.
            if (data.type == MallGoodsInfo.TYPE_WIKI) {

                AnalysisAPI api = AnalysisProxyFactory.create3(AnalysisAPI.class);
                api.reportPhotoGoodsVerCorrelation(explain, "photo", data.id, "goods");

                MallGoodsNavKt.jumpToWiki(data, "topicDetail", "TopicList", explain, fromAnalysisInfo);
            }

            String gioName = (1 == sortType) ? "topicdetail_selection_goods" : "topicdetail_new_goods";
            ApiProxyFactory.getProxy(GioApi.class).trackParentedObjectEvent(gioName, data.id, "wiki", explain, "note");
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };

    static {
        // Runs when the class loads, so every static part is set before the field initializers
        // create the listeners that use them.
        initPoints();
    }

    private static void initPoints() {
        // Each makeSJP call describes one listener method for the click aspect. The result is
        // stored in the pointLambda field that the matching listener passes to Factory.makeJP.
        Factory factory = new Factory("TalkFragment.java", TalkFragment.class);
        pointLambda11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$new$11", "com.lorroro.m.ui.topic.talkdetail.TalkFragment", "android.view.View", "view", "", "void"), 0);

        pointLambda10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$new$10", "com.lorroro.m.ui.topic.talkdetail.TalkFragment", "android.view.View", "view", "", "void"), 0);
        pointLambda9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$new$9", "com.lorroro.m.ui.topic.talkdetail.TalkFragment", "android.view.View", "view", "", "void"), 0);
        pointLambda8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$new$8", "com.lorroro.m.ui.topic.talkdetail.TalkFragment", "android.view.View", "v", "", "void"), 0);
        pointLambda7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$new$7", "com.lorroro.m.ui.topic.talkdetail.TalkFragment", "android.view.View", "v", "", "void"), 0);
        pointLambda6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$new$6", "com.lorroro.m.ui.topic.talkdetail.TalkFragment", "android.view.View", "view", "", "void"), 0);
        pointLambda3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$new$3", "com.lorroro.m.ui.topic.talkdetail.TalkFragment", "android.view.View", "v", "", "void"), 0);
    }


    /**
     * Row click. It expands a collapsed or picture-hidden note in place, or else opens its detail
     * page.
     */
    class ItemClickListener implements View.OnClickListener {

        private static JoinPoint.StaticPart clickPoint;

        static {
            initPoints();
        }

        private static void initPoints() {
            Factory factory = new Factory("TalkFragment.java", ItemClickListener.class);
            clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.topic.talkdetail.TalkFragment$3", "android.view.View", "view", "", "void"), 0);
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            try {
                VdsAgent.onClick(this, v);
                PhotoListInfo item = (PhotoListInfo) v.getTag(R.id.tag_item);
                // The detail page opens only for a note that is not collapsed and whose pictures
                // are already shown or that has no images. For example, a note with 3 images and
                // showPic false expands on the first tap and opens the detail page on the second.
                if (!item.isCollaps && (item.showPic || item.photo_info.image_list == null || item.photo_info.image_list.size() <= 0)) {
                    FromAnalysisInfo fromInfo = new FromAnalysisInfo();
                    fromInfo.act_from = "TopicDetail";
                    fromInfo.act_params.put("tid", topicListInfo.topic_info.id);
                    RouteNavigator.openPhotoDetailStat(item.photo_info.id, item, false, "topicDetail", fromInfo, item.statSign);
                    String gioName = (1 == sortType) ? "topicdetail_selection_contents" : "topicdetail_new_contents";
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction(gioName, item.photo_info.id, "note");
                } else {
                    item.showAll = true;
                    item.showPic = true;
                    // When the position tag is set, only that row is rebound, at index plus header
                    // count. Without it the whole list is refreshed.
                    if (v.getTag(R.id.tag_position) != null) {
                        int position = (int) v.getTag(R.id.tag_position);
                        mAdapter.notifyItemChanged(position + mAdapter.getHeaderCount());

                    } else {
                        mAdapter.notifyDataSetChanged();
                    }

                    // Expanding in place counts as a browse and is reported with the topic title
                    // and note id.
                    imageDetailViewModel.browseAdd(item.photo_info.id);
                    AnalysisAPI analysisAPI = AnalysisProxyFactory.create3(AnalysisAPI.class);
                    analysisAPI.clickAnswerDetail(topicListInfo.topic_info.title, item.photo_info.id);
                }
                if (TextUtils.equals(item.user_info.type,"2")){
                    EventTracker.INSTANCE.logText("TopicDetail");
                }


            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Video rows always open the note detail page and never expand in place.
     */
    class VideoItemClickListener implements View.OnClickListener {

        private static JoinPoint.StaticPart clickPoint;

        static {
            initPoints();
        }

        private static void initPoints() {
            Factory factory = new Factory("TalkFragment.java", VideoItemClickListener.class);
            clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.topic.talkdetail.TalkFragment$4", "android.view.View", "view", "", "void"), 0);
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            try {
                VdsAgent.onClick(this, v);
                PhotoListInfo photoListInfo = (PhotoListInfo) v.getTag(R.id.tag_item);

                FromAnalysisInfo fromInfo = new FromAnalysisInfo();
                fromInfo.act_from = "TopicDetail";
                fromInfo.act_params.put("tid", topicListInfo.topic_info.id);
                RouteNavigator.openPhotoDetailStat(photoListInfo.photo_info.id, photoListInfo, false, "topicDetail", fromInfo, photoListInfo.statSign);
                if (TextUtils.equals(photoListInfo.user_info.type,"2")){
                    EventTracker.INSTANCE.logText("TopicDetail");
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    class DeleteClickListener implements View.OnClickListener {

        private static JoinPoint.StaticPart clickPoint;

        static {
            initPoints();
        }

        private static void initPoints() {
            Factory factory = new Factory("TalkFragment.java", DeleteClickListener.class);
            clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.topic.talkdetail.TalkFragment$6", "android.view.View", "v", "", "void"), 0);
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            try {
                VdsAgent.onClick(this, v);
                ContentInfo item = (ContentInfo) v.getTag(R.id.tag_item);


                // Notes with is_relevance 1 get a separate prompt, and the method returns before
                // the normal confirmation.
                if (item.photo != null && item.photo.photo_info != null && item.photo.photo_info.is_relevance == 1) {
                    Dialog dialog = new AlertDialog.Builder(v.getContext(), R.style.HHZAlerDialogStyle).setTitle(v.getContext().getString(R.string.prompt)).setMessage(R.string.delete_pic_confirm)
                            .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                                VdsAgent.lambdaOnDialogClick(dialog1, which);
                                dialog1.dismiss();
                            })
                            .setPositiveButton(R.string.delete, (dialog12, which) -> {
                                VdsAgent.lambdaOnDialogClick(dialog12, which);
                            }).create();
                    dialog.show();
                    VdsAgent.showDialog(dialog);
                    return;
                }
                try {
                    // The message warns about losing points only when the user lacks the named
                    // permission and the note still counts toward points. Otherwise the plain
                    // confirmation is shown.
                    Dialog dialog = new AlertDialog.Builder(v.getContext(), R.style.HHZAlerDialogStyle).setTitle(v.getContext().getString(R.string.prompt)).setMessage(
                            ((!HHZAccountKitKt.hasPermission("user_permission_delete_note_normal_hint_message") && !item.photo.photo_info.isNoCalculateIntegral()) ? R.string.delete_minus_intergal_confirm : R.string.delete_confirm))
                            .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                                VdsAgent.lambdaOnDialogClick(dialog1, which);
                                dialog1.dismiss();
                            })
                            .setPositiveButton(R.string.delete, (dialog12, which) -> {
                                VdsAgent.lambdaOnDialogClick(dialog12, which);
                            }).create();
                    dialog.show();
                    VdsAgent.showDialog(dialog);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Toggles the like on the tagged note and copies the row's statSign into the shared
     * fromAnalysisInfo first.
     */
    class LikeClickListener implements View.OnClickListener {

        private static JoinPoint.StaticPart clickPoint;

        static {
            initPoints();
        }

        private static void initPoints() {
            Factory factory = new Factory("TalkFragment.java", LikeClickListener.class);
            clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.topic.talkdetail.TalkFragment$7", "android.view.View", "v", "", "void"), 0);
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            try {
                VdsAgent.onClick(this, v);
                if (v.getTag(R.id.tag_item) != null) {
                    PhotoListInfo photoListInfo = (PhotoListInfo) v.getTag(R.id.tag_item);
                    if (photoListInfo != null) {
                        fromAnalysisInfo.statSign = photoListInfo.statSign;
                        // A liked note calls dislike; any other value of is_liked calls like. Only
                        // liking sends an analytics event, named by sortType.
                        if (photoListInfo.photo_info.is_liked == 1) {
                            behaviorViewModel.dislike("1", photoListInfo.photo_info.id, "", fromAnalysisInfo);
                        } else {
                            behaviorViewModel.like("1", photoListInfo.photo_info.id, "", fromAnalysisInfo);
                            String gioName = (1 == sortType) ? "topicdetail_selection_like" : "topicdetail_new_like";
                            ApiProxyFactory.getProxy(GioApi.class).trackObjectRecord(gioName, photoListInfo.photo_info.id, "note");
                        }
                    }
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
