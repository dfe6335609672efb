/*
 * Shows one user's topic answers as a two-column staggered feed that can be sorted by hottest
 * ("1") or newest ("2") and loads more pages as the user scrolls. onViewCreated builds the views
 * and adapter, binds the LiveData observers and then requests page one. The first-page observer
 * replaces listInfos and the paged observer appends to it. The page counter, listInfos and the
 * adapter are reset together on refresh and on a sort change, and favourite results update them
 * together. A local broadcast whose action ends in this instance's hashCode connects the feed with
 * a horizontal-swipe page, and EventBus deletion events lower the count and remove items.
 */
package com.lorroro.m.ui.userCenter.answer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.PhotoListInfo;
import com.entity.UserManagerBean;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.app.cache.PhotoCache;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.userCenter.model.viewHolder.HotAndTimeViewHolder;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.UserAnswerViewModel;
import com.lorroro.mobile.utils.BehaviorActionHelper;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.FlowTagViews;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument key: newInstance stores an int under it, and onCreate turns that int into the
     * "1"/"2" string sort value used by every request.
     */
    public static final String SEARCH_TYPE = "search_type";
    public static final String ARG_USER_INFO = "user_info";
    public static final String ARG_COUNT = "count";

    SwipeRefreshLayout swipeRefreshLayout;
    BetterRecyclerView rvFeeds;

    private StaggeredGridLayoutManager mLayoutManager;

    /**
     * Next page number to request. It starts at 1 and goes back to 1 on refresh or a sort change.
     * It goes up by one after each result that has rows, so once page one loads it is 2, and the
     * load-more helper then asks for page 2.
     */
    private int page = 1;

    private HZUserInfo userInfo;

    private UserAnswerViewModel userAnswerViewModel;

    private AnswerAdapter userAnswerAdapter;

    HHZLoadingView hhzLoadingView;

    ImageView backView;

    TextView titleView;

    TextView numView;

    private BehaviorViewModel behaviorViewModel;

    private FromAnalysisInfo fromAnalysisInfo;

    HhzLoadMorePageHelper<Integer> loadMorePageHelper;

    /**
     * Fragment-side copy of the rows shown by the adapter, in the same order. A row index, offset
     * by the adapter's header count, leads back to its PhotoListInfo for clicks and favourite
     * updates.
     */
    private List<PhotoListInfo> listInfos = new ArrayList<>();

    /**
     * Server total shown as "N篇". It is set by each first-page result and lowered by one locally
     * for each deletion event.
     */
    private int mCount = 0;

    /**
     * 排序条件，1为最热，2为最新
     */
    private String searchType = "1";

    /**
     * The view models come from requireActivity(), so other fragments in the same activity share
     * them. The observers are tied to the view lifecycle. The callbacks use the adapter, the views
     * and loadMorePageHelper, so this must run after the adapter is created, and the helper must
     * be assigned before the first request is sent.
     */
    private void bindViewModel() {
        userAnswerViewModel = new ViewModelProvider(requireActivity()).get(UserAnswerViewModel.class);
        behaviorViewModel = new ViewModelProvider(requireActivity()).get(BehaviorViewModel.class);
        // First-page result: it stores the total, stops the pull-to-refresh spinner and swaps in
        // the new rows.
        HhzBizExtKt.observeSafely(userAnswerViewModel.hotOrTimeResult, getViewLifecycleOwner(), model -> {
            mCount = model.data.total;
            numView.setText(mCount + "篇");

            swipeRefreshLayout.setRefreshing(false);

            // A null rows array counts as empty and leads to the empty-state branch.
            listInfos = model.getData().getRows() != null ? model.getData().getRows() : new ArrayList<>();
            if (listInfos != null && listInfos.size() > 0) {
                userAnswerAdapter.updatePhotos(listInfos, true);
                // The page only advances when rows came back. For example, page 1 loads and page
                // becomes 2, which is handed to the helper together with is_over so it knows
                // whether to ask for more.
                page++;
                loadMorePageHelper.updateLoadState(model.getData().getIs_over(), page);
                hhzLoadingView.loadingComplete();
            } else {
                // The empty-state text depends on whose profile this is: the signed-in user, a
                // type "1" account, or types 0, 2, 3, 4 and 5, which are split by gender "1". Any
                // other type leaves the loading view unchanged.
                if (HHZAccountKitKt.isCurrentUser(userInfo.uid)) {
                    hhzLoadingView.showEmpty(R.mipmap.empty_article, "你还没有参与过话题讨论");
                } else {
                    switch (userInfo.type) {
                        case "1":
                            hhzLoadingView.showEmpty(R.mipmap.empty_article, "该品牌还没有参与过话题讨论");
                            break;
                        case "5":
                        case "0":
                        case "2":
                        case "3":
                        case "4":
                            if (userInfo.gender.equals("1")) {
                                hhzLoadingView.showEmpty(R.mipmap.empty_article, "他还没有参与过话题讨论");
                            } else {
                                hhzLoadingView.showEmpty(R.mipmap.empty_article, "她还没有参与过话题讨论");
                            }
                            break;
                    }
                }
            }
            return null;
        }).onError(e -> {
            userAnswerViewModel.postErrorTo(e, userAnswerViewModel.error);
            return null;
        });

        HhzBizExtKt.observeSafely(userAnswerViewModel.pagedHotOrTimeResult, getViewLifecycleOwner(), model -> {

            // This test is size >= 1, so an empty page leaves the page counter where it is.
            if (model.getData().getRows().size() - 1 >= 0) {
                page++;
            }
            loadMorePageHelper.updateLoadState(model.getData().getIs_over(), page);
            swipeRefreshLayout.setRefreshing(false);
            // Appended pages pass false, while the first-page observer passes true. listInfos is
            // extended in the same order so its indices keep matching the adapter rows.
            userAnswerAdapter.updatePhotos(model.data.getRows(), false);
            listInfos.addAll(model.data.getRows());
            // The new rows also go to the shared PhotoCache before the broadcast below asks the
            // swipe page to refresh.
            PhotoCache.getInstance().setPhotoList(model.data.getRows());
            //附加一次广播事件将新数据同步到横滑页
            Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + hashCode());
            intent.putExtra("needRefreshVp", true);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            LogUtils.errorFromContext(getActivity(), "将新数据同步到横滑页 hashCode " + hashCode());
            return null;
        }).onError(e -> {
            userAnswerViewModel.postErrorTo(e, userAnswerViewModel.pagedError);
            return null;
        });

        // If no rows are shown yet, a full-screen error appears whose retry button starts again
        // from page 1 with the current sort. If rows are shown, they stay in place, and only the
        // spinner is stopped and refresh is called on the load-more helper.
        HhzBizExtKt.observeSafely(userAnswerViewModel.error, getViewLifecycleOwner(), e -> {
            if (userAnswerAdapter.getDataCount() == 0) {
                hhzLoadingView.showError(getString(R.string.error_msg), (view) -> {
                    hhzLoadingView.showLoading();
                    page = 1;
                    loadMorePageHelper.reset();
                    userAnswerViewModel.loadHotOrTimeSearch(userInfo.uid, searchType);
                });
            } else {
                swipeRefreshLayout.setRefreshing(false);
                loadMorePageHelper.refresh();
            }
            return null;
        });

        // When a later page fails, the rows already loaded stay on screen, and the helper and
        // loading view are returned to their normal state.
        HhzBizExtKt.observeSafely(userAnswerViewModel.pagedError, getViewLifecycleOwner(), e -> {
            loadMorePageHelper.refresh();
            hhzLoadingView.loadingComplete();
            return null;
        });

        // Favouriting succeeded. pair.second is compared with each photo id, and the first match
        // is marked as favourited, its count goes up by one, and its adapter row (header count
        // plus index) is rebound with the "13" payload. The collection dialog opens whether or not
        // a match was found.
        HhzBizExtKt.observeSafely(behaviorViewModel.favWikiLiveData, getViewLifecycleOwner(), pair -> {
            for (int i = 0; i < listInfos.size(); i++) {
                PhotoListInfo photoListInfo = listInfos.get(i);
                if (TextUtils.equals(photoListInfo.photo_info.id, pair.second)) {
                    photoListInfo.photo_info.is_favorited = 1;
                    photoListInfo.counter.favorite++;
                    userAnswerAdapter.notifyItemChanged(userAnswerAdapter.getHeaderCount() + i, "13");
                    break;
                }
            }
            DialogUtil.showCollectionDialog(getChildFragmentManager(), getContext(), pair.first, pair.second, fromAnalysisInfo);
            return null;
        }).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });

        // Un-favouriting succeeded. This mirrors the favourite observer: the first matching row is
        // cleared and its count goes down by one, but no dialog is shown.
        HhzBizExtKt.observeSafely(behaviorViewModel.favouriteLiveData, getViewLifecycleOwner(), pair -> {
            for (int i = 0; i < listInfos.size(); i++) {
                PhotoListInfo photoListInfo = listInfos.get(i);
                if (TextUtils.equals(photoListInfo.photo_info.id, pair.second)) {
                    photoListInfo.photo_info.is_favorited = 0;
                    photoListInfo.counter.favorite--;
                    userAnswerAdapter.notifyItemChanged(userAnswerAdapter.getHeaderCount() + i, "13");
                    break;
                }
            }
            return null;
        }).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });
    }

    private void initView(View rootView) {
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefresh);
        rvFeeds = rootView.findViewById(R.id.rvFeeds);
        hhzLoadingView = rootView.findViewById(R.id.loading_view);
        backView = rootView.findViewById(R.id.iv_back);
        titleView = rootView.findViewById(R.id.example_titlebar_title);
        numView = rootView.findViewById(R.id.example_titlebar_num);
    }


    /**
     * Factory method. The user info and the int sort type are read back from the arguments in
     * onCreate.
     */
    public static AnswerFragment newInstance(HZUserInfo userInfo, int searchType) {
        AnswerFragment fragment = new AnswerFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_USER_INFO, userInfo);
        args.putInt(SEARCH_TYPE, searchType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userInfo = getArguments().getParcelable(ARG_USER_INFO);
            // getInt falls back to 0 when the key is missing, so searchType would become "0". For
            // example, newInstance(user, 2) gives "2".
            searchType = String.valueOf(getArguments().getInt(SEARCH_TYPE));
        }
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "UserAnswer";
        // The owner_id tag goes with fromAnalysisInfo to the adapter, the collection dialog and
        // the navigation calls. This line reads userInfo, so the arguments need to carry it.
        fromAnalysisInfo.act_params.put("owner_id", userInfo.uid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so refresh(UserManagerBean) only gets
        // events while the view exists.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.example_layout;
    }

    /**
     * Switches to the hottest sort and does nothing if it is already active. Otherwise it clears
     * everything the way onRefresh does, tells the adapter the new sort and requests page one
     * again.
     */
    private HotAndTimeViewHolder.OnClick onClickHot = () -> {
        if (TextUtils.equals("1", searchType)) {
            return;
        }
        hhzLoadingView.showLoading();
        page = 1;
        loadMorePageHelper.reset();
        searchType = "1";
        listInfos.clear();
        userAnswerAdapter.updatePhotos(null, true);
        userAnswerAdapter.setSearchType(searchType);
        userAnswerViewModel.loadHotOrTimeSearch(userInfo.uid, searchType);
    };

    /**
     * Same flow as onClickHot, but for the newest sort "2".
     */
    private HotAndTimeViewHolder.OnClick onClickTime = () -> {
        if (TextUtils.equals("2", searchType)) {
            return;
        }
        hhzLoadingView.showLoading();
        page = 1;
        loadMorePageHelper.reset();
        searchType = "2";
        listInfos.clear();
        userAnswerAdapter.updatePhotos(null, true);
        userAnswerAdapter.setSearchType(searchType);
        userAnswerViewModel.loadHotOrTimeSearch(userInfo.uid, searchType);
    };

    /**
     * Turns a tap on a row's collect control into a behavior action on the shared view model. The
     * result comes back through favWikiLiveData or favouriteLiveData.
     */
    View.OnClickListener collectListener = (v) -> {
        BehaviorActionHelper.buildActionFromView(behaviorViewModel, v, fromAnalysisInfo);
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration at the end of onViewCreated, which uses the same receiver
        // instance.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pull-to-refresh keeps the current sort and rebuilds from page 1. The page counter, the
     * helper, listInfos and the adapter are all cleared before the request so their positions
     * still line up.
     */
    @Override
    public void onRefresh() {
        page = 1;
        loadMorePageHelper.reset();
        listInfos.clear();
        userAnswerAdapter.updatePhotos(null, true);
        userAnswerViewModel.loadHotOrTimeSearch(userInfo.uid, searchType);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        BaseHhzImageLoader.clearMemoryCache();
        backView.setOnClickListener(v -> {
            getActivity().finish();
        });
        titleView.setText(userInfo.nick + "的回答");
        numView.setText(mCount + "篇");


        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_blue_color);
        swipeRefreshLayout.setBackgroundColor(Color.parseColor("#ffffff"));

        // Two columns stacked vertically. GAP_HANDLING_NONE stops the layout manager from moving
        // items around to fill gaps.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvFeeds.setLayoutManager(mLayoutManager);
        FlowTagViews.setRecyclerPadding(rvFeeds);
        userAnswerAdapter = new AnswerAdapter(getActivity(), onClickHot, onClickTime, onItemClickListener, collectListener, fromAnalysisInfo);
        userAnswerAdapter.setSearchType(searchType);
        rvFeeds.setAdapter(userAnswerAdapter);
        bindViewModel();
        // The helper calls back with the page number it wants and asks the view model for that
        // page with the current sort. It starts from the current value of page, which is 1 at this
        // point.
        loadMorePageHelper = new HhzLoadMorePageHelper<>((page) -> {
            userAnswerViewModel.loadHotOrTimeSearchPage(userInfo.uid, searchType, String.valueOf(page));
        }, page);
        loadMorePageHelper.addScrollListener(rvFeeds);

        hhzLoadingView.showLoading();
        userAnswerViewModel.loadHotOrTimeSearch(userInfo.uid, searchType);
        // Same action string as the broadcast sent by the paged observer, including the
        // per-instance hashCode suffix.
        IntentFilter filter = new IntentFilter("com.zhuqu.m.flip.rceiver" + hashCode());
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, filter);
    }

    /**
     * Messages from the swipe page. A loadMore message also needs a "type" extra equal to
     * "tag_other" before the next page is fetched. A deleteNoteId message only redraws the
     * adapter.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("loadMore") && intent.hasExtra("type")) {
                if (intent.getStringExtra("type").equals("tag_other")) {
                    loadMorePageHelper.loadMore();
                }
            } else if (intent.hasExtra("deleteNoteId")) {
                // 通知要删除的笔记id
                userAnswerAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * The view's position tag is used as an index into listInfos. The tap is tracked for analytics
     * first, then video items open the quick video view and all other items open photo detail.
     */
    View.OnClickListener onItemClickListener = (View v) -> {
        int adapterPosition = (int) v.getTag(R.id.tag_position);
        ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("useranswerlist_contents", listInfos.get(adapterPosition).photo_info.id, "note");
        if (adapterPosition < listInfos.size() && ContentInfo.isVideo(listInfos.get(adapterPosition))) {
            RouteNavigator.toVideoQuickViewByPhoto("myAnswerList", listInfos.get(adapterPosition), fromAnalysisInfo);
            return;
        }
        RouteNavigator.toPhotoDetail(listInfos.get(adapterPosition).photo_info.id, listInfos.get(adapterPosition), false, "myAnswerList", fromAnalysisInfo);
    };

    /**
     * Deletion event delivered on the main thread, and only TYPE_PHOTO is handled. The count drops
     * by one before the removal. When removePhoto returns 0, the empty state is shown using the
     * same rules as the first-page observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(UserManagerBean ub) {
        if (ub.getType() == UserManagerBean.TYPE_PHOTO) {
            mCount--;
            numView.setText(mCount + "篇");

            if (userAnswerAdapter.removePhoto(ub.getObj_id()) == 0) {
                if (HHZAccountKitKt.isCurrentUser(userInfo.uid)) {
                    hhzLoadingView.showEmpty(R.mipmap.empty_article, "你还没有参与过话题讨论");
                } else {
                    switch (userInfo.type) {
                        case "1":
                            hhzLoadingView.showEmpty(R.mipmap.empty_article, "该品牌还没有参与过话题讨论");
                            break;
                        case "5":
                        case "0":
                        case "2":
                        case "3":
                        case "4":
                            if (userInfo.gender.equals("1")) {
                                hhzLoadingView.showEmpty(R.mipmap.empty_article, "他还没有参与过话题讨论");
                            } else {
                                hhzLoadingView.showEmpty(R.mipmap.empty_article, "她还没有参与过话题讨论");
                            }
                            break;
                    }
                }
            }
        }

    }
}
