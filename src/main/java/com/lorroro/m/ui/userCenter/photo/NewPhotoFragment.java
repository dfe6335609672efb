/*
 * Shows one user's published photos and videos as a two-column staggered grid, with
 * pull-to-refresh, paging and a switch between two sort orders held in searchType. Every load goes
 * through PhotoListViewModel.getPhotoListHotOrTime with the uid, searchType and a page string.
 * Results arrive in handlePhotoListHotOrTime, which hands them to checkData to grow photoList and
 * advance mPage. photoList is the one list that the adapter, the favourite observers, the
 * broadcast receiver and the click handlers all read and change. A local broadcast receiver, keyed
 * to the host activity, lets other screens request the next page or remove a deleted note.
 */
package com.lorroro.m.ui.userCenter.photo;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.ApiList;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.PhotoListInfo;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.app.cache.PhotoCache;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.userCenter.model.viewHolder.HotAndTimeViewHolder;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.PhotoListViewModel;
import com.lorroro.mobile.utils.BehaviorActionHelper;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRefreshListener so the SwipeRefreshLayout pull gesture and the sort-order switches
 * share the same page-1 reload in onRefresh.
 */
public class NewPhotoFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String ARG_USER_INFO = "user_info";
    public static final String SEARCH_TYPE = "search_type";

    ImageView ivBack;
    TextView vhTvTitle;
    TextView num;

    HhzRecyclerView mRecyclerView;
    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * The grid uses GAP_HANDLING_NONE, so span assignments are cleared on every scroll state
     * change and items are re-placed into columns after the list changes.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            mLayoutManager.invalidateSpanAssignments();
        }
    };
    SwipeRefreshLayout rlRefresh;
    HHZLoadingView loading;
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    PhotoAdapter mAdapter;

    BehaviorViewModel        behaviorViewModel;
    PhotoListViewModel       viewModel;
    HZUserInfo               mUserInfo;
    /**
     * Total number of items reported by the server, not the number loaded so far; it is shown in
     * the num view with a suffix.
     */
    int                      count        = 0;
    /**
     * Next page to request. It starts at 1, is reset to 1 by every refresh and goes up by one only
     * after a non-empty page arrives.
     */
    private int              mPage        = 1;
    /**
     * Sort order sent to the server and to the adapter. onCreate overwrites this default with the
     * int from the arguments as a string.
     */
    private String           searchType   = "1";
    private FromAnalysisInfo fromAnalysisInfo;
    private boolean          needRefresh;

    private List<PhotoListInfo> photoList = new ArrayList<>();

    /**
     * Does nothing if order "1" is already selected. Otherwise it switches, reloads from page 1
     * and turns on the spinner, since calling onRefresh from code does not show it.
     */
    private HotAndTimeViewHolder.OnClick onHotClick = () -> {
        if (TextUtils.equals("1", searchType)) return;
        searchType = "1";
        mAdapter.setSearchType(searchType);
        onRefresh();
        rlRefresh.setRefreshing(true);
    };
    private HotAndTimeViewHolder.OnClick onTimeClick = () -> {
        if (TextUtils.equals("2", searchType)) return;
        searchType = "2";
        mAdapter.setSearchType(searchType);
        onRefresh();
        rlRefresh.setRefreshing(true);
    };
    /**
     * Listens on the activity-keyed action registered in onViewCreated. The "needRefreshVp"
     * broadcast this fragment sends itself carries neither extra that is checked here, so it is
     * ignored.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A load-more request counts only when its "type" extra is "tag_my_photo".
            if (intent.hasExtra("loadMore") && intent.hasExtra("type")) {
                if (intent.getStringExtra("type").equals("tag_my_photo")) {
                    loadMorePageHelper.loadMore();
                }
            } else if (intent.hasExtra("deleteNoteId")) {
                int deletePosition = -1;
                String mDeleteNoteId = intent.getStringExtra("deleteNoteId");//找出需要删除的content_id
                // The loop runs to the end, so with duplicate ids the last match is taken, and
                // only that one entry is removed.
                for (int i = 0; i < photoList.size(); i++) {
                    if (TextUtils.equals(photoList.get(i).photo_info.id, mDeleteNoteId)) {
                        deletePosition = i;
                    }
                }
                if (deletePosition >= 0) {
                    photoList.remove(deletePosition);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    };
    View.OnClickListener collectListener = v -> {
        BehaviorActionHelper.buildActionFromView(behaviorViewModel, v, fromAnalysisInfo);
    };

    View.OnClickListener onPhotoClickListener = v -> {
        // The adapter has to store the position under R.id.tag_position on each clicked view, or
        // this cast fails.
        int position = (int) v.getTag(R.id.tag_position);
        // Caches the whole accumulated list before opening the viewer, so the viewer can reach
        // neighbouring items.
        PhotoCache.getInstance().setPhotoList(photoList);
        // Videos are tracked with their video id plus the parent note id and open the quick video
        // view. All other items are tracked as notes and open photo detail.
        if (ContentInfo.isVideo(photoList.get(position))) {
            ApiProxyFactory.getProxy(GioApi.class).trackParentedObjectEvent("userphotolist_video", photoList.get(position).photo_info.video_info.video_id, "video", photoList.get(position).photo_info.id, "note");
            RouteNavigator.toVideoQuickViewByPhoto("myPhotoList", photoList.get(position), fromAnalysisInfo);
        } else {
            ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("userphotolist_contents", photoList.get(position).photo_info.id, "note");
            RouteNavigator.toPhotoDetail(photoList.get(position).photo_info.id, photoList.get(position), false, "myPhotoList", fromAnalysisInfo);
        }
    };
    View.OnClickListener guestLoginClickListener = v -> {
    };

    public NewPhotoFragment() {
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_photo_newer;
    }

    private void bindViewModel() {
        ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        viewModel = new ViewModelProvider(this).get(PhotoListViewModel.class);
        behaviorViewModel = new ViewModelProvider(this).get(BehaviorViewModel.class);

        viewModel.errorLiveData.observe(getViewLifecycleOwner(), this::handlerError);
        viewModel.photoListHotOrTime.observe(getViewLifecycleOwner(), this::handlePhotoListHotOrTime);
        // Matches on the list item's id, not photo_info.id. Only the first match is marked
        // favourited and its counter goes up, then the collection dialog opens with the pair's
        // values.
        HhzBizExtKt.observeSafely(behaviorViewModel.favWikiLiveData, getViewLifecycleOwner(), r -> {
            for (int i = 0; i < photoList.size(); i++) {
                PhotoListInfo info = photoList.get(i);
                if (TextUtils.equals(info.id, r.second)) {
                    info.photo_info.is_favorited = 1;
                    info.counter.favorite++;
                    break;
                }
            }
            // Redraws even when no item matched.
            mAdapter.notifyDataSetChanged();
            DialogUtil.showCollectionDialog(getChildFragmentManager(), getContext(), r.first, r.second, fromAnalysisInfo);
            return null;
        }).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });
        // Undoes a favourite on the first matching item by clearing the flag and lowering its
        // counter.
        HhzBizExtKt.observeSafely(behaviorViewModel.favouriteLiveData, getViewLifecycleOwner(), r -> {
            for (int i = 0; i < photoList.size(); i++) {
                PhotoListInfo info = photoList.get(i);
                if (TextUtils.equals(info.id, r.second)) {
                    info.photo_info.is_favorited = 0;
                    info.counter.favorite--;
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
            return null;
        }).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });
    }

    /**
     * An empty or null page changes the UI only on page 1. On a later page mPage stays the same,
     * and the load-more helper learns the end state from is_over.
     */
    private void checkData(ApiModel<ApiList<PhotoListInfo>> model) {
        if (model.data.list == null || model.data.list.size() == 0) {
            if (mPage == 1) {
                rlRefresh.setVisibility(View.GONE);
                // With the viewer's own uid the self message is shown. Otherwise the message
                // depends on the account type: "1" gets the brand text, "0" and "2"–"5" get a text
                // chosen by gender, and any other type shows no empty view.
                if (HHZAccountKitKt.isCurrentUser(mUserInfo.uid)) {
                    loading.showEmpty(R.mipmap.empty_photo, "你还没有发布过图片");
                } else {
                    switch (mUserInfo.type) {
                        case "1":
                            loading.showEmpty(R.mipmap.empty_photo, "该品牌还没有分享图片");
                            break;
                        case "0":
                        case "2":
                        case "3":
                        case "4":
                        case "5":
                            // A gender of "1" picks one pronoun; every other value picks the
                            // other.
                            if (mUserInfo.gender.equals("1")) {
                                loading.showEmpty(R.mipmap.empty_photo, "他还没有发布过图片");

                            } else {
                                loading.showEmpty(R.mipmap.empty_photo, "她还没有发布过图片");
                            }
                            break;
                    }
                }
            }
        } else {
            rlRefresh.setVisibility(View.VISIBLE);
            loading.loadingComplete();
            // Page 1 replaces the old list, so a refresh or sort switch does not append to stale
            // items.
            if (mPage == 1) {
                photoList.clear();
            }
            photoList.addAll(model.data.list);
            mAdapter.setShowLogin(model.data.is_need_login == 1);
            mAdapter.notifyDataSetChanged();
            // Example: page 1 returns 20 items, so mPage becomes 2 and the later updateLoadState
            // call is given 2 as the next page.
            mPage++;
        }
    }

    /**
     * Runs for every page. It updates the total, stops the spinner, merges the data through
     * checkData, then tells the activity-keyed receiver to refresh its pager.
     */
    private void handlePhotoListHotOrTime(ApiModel<ApiList<PhotoListInfo>> model) {
        loading.loadingComplete();
        if (getActivity() == null)
            return;
        count = model.data.total;
        num.setText(count + "张");
        rlRefresh.setRefreshing(false);
        checkData(model);
        // Only the page just received is cached here, whereas the click handler caches the full
        // photoList.
        PhotoCache.getInstance().setPhotoList(model.data.list);
        Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + getActivity().hashCode());
        intent.putExtra("needRefreshVp", true);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        // Must come after checkData so the helper gets the page number that was already advanced.
        loadMorePageHelper.updateLoadState(model.data.is_over, mPage);
    }

    private void handlerError(Throwable t) {
        if (getActivity() == null)
            return;
        rlRefresh.setRefreshing(false);
        // The full-screen error with retry appears only when nothing is loaded yet. Retry starts
        // again from page 1 with the current sort order.
        if (mAdapter.getDataCount() == 0) {
            loading.showError(getString(R.string.error_msg), v -> {
                mPage = 1;
                loadMorePageHelper.reset();
                viewModel.getPhotoListHotOrTime(mUserInfo.uid, searchType, "" + mPage);
            });
        }
        // mPage above 1 means at least one page is already shown, so the failure happened on a
        // later page.
        if (mPage > 1) {
            //加载更多失败
            loadMorePageHelper.refresh();
        }
    }

    private void initView(View rootView) {
        ivBack = rootView.findViewById(R.id.iv_back);
        vhTvTitle = rootView.findViewById(R.id.vh_tv_title);
        mRecyclerView = rootView.findViewById(R.id.list_pic);
        rlRefresh = rootView.findViewById(R.id.rl_refresh);
        num = rootView.findViewById(R.id.article_tv_num);
        loading = rootView.findViewById(R.id.loading);
    }

    /**
     * pageType is stored as an int and becomes the string searchType in onCreate.
     */
    public static NewPhotoFragment newInstance(HZUserInfo userInfo, int pageType) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_USER_INFO, userInfo);
        args.putInt(SEARCH_TYPE, pageType);
        NewPhotoFragment fragment = new NewPhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called by the host activity once the collection screen returns.
     */
    public void closeCollectDilog() {
        DialogUtil.emptyFragmentHook(getChildFragmentManager());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment needs the user info argument: fromAnalysisInfo below and every request read
        // mUserInfo.uid.
        if (getArguments() != null) {
            mUserInfo = getArguments().getParcelable(ARG_USER_INFO);
            searchType = String.valueOf(getArguments().getInt(SEARCH_TYPE));
        }
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "UserDetail";
        fromAnalysisInfo.act_params.put("owner_id", mUserInfo.uid);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so no receiver outlives the view.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * The page-1 reload shared by pull-to-refresh, the sort switches and retry. It also resets the
     * helper so paging starts again from the top.
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        loadMorePageHelper.reset();
        viewModel.getPhotoListHotOrTime(mUserInfo.uid, searchType, "" + mPage);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        initView(rootView);
        // Views have to be bound before bindViewModel and the adapter, because observers and
        // listeners use them.
        BaseHhzImageLoader.clearMemoryCache();
        bindViewModel();
        vhTvTitle.setText(mUserInfo.nick + "的图片与视频");
        num.setText(count + "张");
        ivBack.setOnClickListener(v -> getActivity().finish());
        mAdapter = new PhotoAdapter(getActivity(), 1, photoList, onHotClick, onTimeClick, collectListener, onPhotoClickListener, guestLoginClickListener, fromAnalysisInfo);
        mAdapter.setSearchType(searchType);
        // The action string has the activity's hash code appended, so only broadcasts sent for
        // this host activity arrive here.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, new IntentFilter("com.zhuqu.m.flip.rceiver" + getActivity().hashCode()));
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addOnScrollListener(onScrollListener);
        mRecyclerView.setAdapter(mAdapter);
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        rlRefresh.setOnRefreshListener(this);
        // The helper asks for a page through the view model with the current searchType, and
        // starts from mPage, which is still 1 at this point.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(integer -> viewModel.getPhotoListHotOrTime(mUserInfo.uid, searchType, "" + integer), mPage);
        loadMorePageHelper.addScrollListener(mRecyclerView);
        loading.showLoading();
        // The first load. Its result goes to handlePhotoListHotOrTime through the observer bound
        // above.
        viewModel.getPhotoListHotOrTime(mUserInfo.uid, searchType, "" + mPage);
    }
}
