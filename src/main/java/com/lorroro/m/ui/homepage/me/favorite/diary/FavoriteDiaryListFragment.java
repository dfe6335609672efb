/*
 * Shows the user's favorited diary entries in a two-column staggered grid, paging by a last_id
 * cursor through the activity-scoped FavoriteListViewModel. onViewCreated binds the views, builds
 * the adapter over dataList, subscribes to LiveData in bindViewModel and then requests the first
 * page. Each page arrives in the load-more observer, which replaces or appends rows and hands the
 * new cursor to HhzLoadMorePageHelper. The helper's scroll callback then asks for the next page
 * with that cursor. Favorite and unfavorite results from BehaviorViewModel patch the matching row
 * in place, and a local broadcast action keyed by hashCode() links this fragment to a paging view
 * in both directions.
 */
package com.lorroro.m.ui.homepage.me.favorite.diary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.PhotoListInfo;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.EventTracker;
import com.utils.LogUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.app.cache.PhotoCache;
import com.lorroro.m.decorationTask.DecorationTaskUtilsKt;
import com.lorroro.m.event.RefreshEvent;
import com.lorroro.m.event.TabDataDispatcher;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.homepage.me.favorite.answer.FavoriteListAdapter;
import com.lorroro.m.ui.viewModel.FavoriteListViewModel;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.utils.AdapterItemUpdater;
import com.lorroro.m.utils.RecyclerViewHelper;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavoriteDiaryListFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Argument key under which newInstance stores the flag that onCreate reads back into
     * fromIMCollect.
     */
    public static final String FAVORITE_LIST_FROM = "from";

    private RelativeLayout rlTitle;
    private SwipeRefreshLayout swipeRefreshLayout;
    private BetterRecyclerView rvFeeds;
    private HHZLoadingView hhzLoadingView;
    private ImageView imageView;
    private TextView titlebarTextView;
    private TextView titlebarNumTextView;
    private StaggeredGridLayoutManager mLayoutManager;

    /**
     * The adapter is built over this same list instance, so the grid changes only through these
     * mutations followed by a notify call.
     */
    private List<ContentInfo> dataList = new ArrayList<>();
    /**
     * Paging cursor: an empty string asks for the first page, and the result observer also uses it
     * to decide between replacing and appending rows.
     */
    private String lastId = "";
    /**
     * When true, pull-to-refresh is disabled and item clicks post a TabDataDispatcher event
     * instead of opening a detail page.
     */
    private boolean fromIMCollect;

    private FavoriteListViewModel favoriteListViewModel;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    private BehaviorViewModel behaviorViewModel;
    private FavoriteListAdapter favoriteListAdapter;

    /**
     * Analytics source passed to the detail routes, the collect dialog and AdapterItemUpdater;
     * act_from is set in onCreate.
     */
    private FromAnalysisInfo fromAnalysisInfo;

    @Override
    protected int getFragmentLayout() {
        return R.layout.example_layout;
    }

    public static FavoriteDiaryListFragment newInstance(boolean from) {
        FavoriteDiaryListFragment fragment = new FavoriteDiaryListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(FAVORITE_LIST_FROM, from);
        // Fragment arguments are restored by the framework when the fragment is recreated, so the
        // flag survives recreation.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, fromIMCollect stays false and the fragment runs in normal navigation
        // mode.
        if (getArguments() != null) {
            fromIMCollect = getArguments().getBoolean(FAVORITE_LIST_FROM);
        }

        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "FavAnswer";
    }

    private void bindView(View view) {
        rlTitle = view.findViewById(R.id.example_titlebar_titlelayout);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        rvFeeds = view.findViewById(R.id.rvFeeds);
        hhzLoadingView = view.findViewById(R.id.loading_view);
        imageView = view.findViewById(R.id.example_titlebar_iv_leftbtn);
        titlebarTextView = view.findViewById(R.id.example_titlebar_title);
        titlebarNumTextView = view.findViewById(R.id.example_titlebar_num);
        imageView.setOnClickListener(v -> getActivity().finish());
    }

    /**
     * Hands a live data's values to an Rx consumer for as long as this fragment's view lives.
     */
    private <T> void observe(LiveData<T> data, Consumer<? super T> consumer) {
        // The view lifecycle owner exists only between onCreateView and onDestroyView, so this
        // must be called from onViewCreated. Observers are dropped with the view, so a recreated
        // view does not stack duplicate subscriptions.
        data.observe(getViewLifecycleOwner(), value -> {
            try {
                consumer.accept(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void bindViewModel() {

        // Activity scope lets fragments in the same activity share the list state.
        // behaviorViewModel is scoped to this fragment only.
        favoriteListViewModel = new ViewModelProvider(requireActivity()).get(FavoriteListViewModel.class);
        behaviorViewModel = new ViewModelProvider(this).get(BehaviorViewModel.class);

        // The errorHandler branch passes failures to handleError together with
        // getLoadMoreFailure(), the LiveData observed further down that ends the loading state.
        observe(favoriteListViewModel.getLoadMoreResult(), new SafeConsumer<>(apiData -> {
                    swipeRefreshLayout.setRefreshing(false);

                    // When rows are null or empty, the empty placeholder is shown and lastId and
                    // the helper's load state are left unchanged.
                    if (apiData.getData().rows != null && apiData.getData().rows.size() > 0) {

                        // 日记装饰器
                        DecorationTaskUtilsKt.fillStatSigns(apiData.getData().rows);

                        hhzLoadingView.loadingComplete();
                        // lastId still holds the cursor asked for: an empty one (the first load or
                        // a refresh) answers with the first page, which replaces the rows; later
                        // pages are appended.
                        if (TextUtils.isEmpty(lastId)) {
                            dataList.clear();
                        }
                        dataList.addAll(apiData.getData().rows);
                        favoriteListAdapter.notifyDataSetChanged();
                        // The new cursor is stored before updating the helper, so its next
                        // scroll-triggered load requests the page after this one. For example, a
                        // last_id of "abc" with is_over false leads to a request with "abc".
                        lastId = apiData.getData().last_id;
                        loadMorePageHelper.updateLoadState(apiData.getData().is_over, lastId);
                    } else {
                        hhzLoadingView.showEmpty(R.mipmap.empty_article, "你还没有收藏过日记");
                    }

                    // Only the rows of the page just received go to the cache, not the whole
                    // dataList, and they may be null here.
                    PhotoCache.getInstance().setContentList(apiData.getData().rows);

                    // The action is a fixed prefix plus this fragment's hashCode, the same string
                    // registered in onViewCreated, so only a receiver paired with this instance
                    // matches. The extra needRefreshVp is set to true.
                    Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + hashCode());
                    intent.putExtra("needRefreshVp", true);
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                    LogUtil.INSTANCE.logDebug(getActivity(), "将新数据同步到横滑页 hashCode " + hashCode());
                }, SafeConsumer.errorHandler(e -> {
                    favoriteListViewModel.handleError(e, favoriteListViewModel.getLoadMoreFailure());

                })));

        // Retry requests the current lastId again, so a failed later page resumes from the same
        // cursor instead of restarting the list.
        observe(favoriteListViewModel.getLoadMoreError(), e -> {
                    hhzLoadingView.showError(getString(R.string.error_msg), v -> {
                        hhzLoadingView.showLoading();
                        favoriteListViewModel.loadFavoriteListPage(BehaviorViewModel.TYPE_DIARY, lastId);
                    });
                    swipeRefreshLayout.setRefreshing(false);

                });


        observe(favoriteListViewModel.getLoadMoreFailure(), e -> {
                    hhzLoadingView.loadingComplete();
                });

        // The value is a pair: second is compared with each photo id, and first is passed to the
        // collect dialog. Only the first matching row is marked favorited and its count
        // incremented. The dialog opens even when no row matches.
        observe(behaviorViewModel.favouriteLiveData, new SafeConsumer<>(aVoid -> {
                    for (int i = 0; i < dataList.size(); i++) {
                        PhotoListInfo photoListInfo = dataList.get(i).photo;
                        if (TextUtils.equals(photoListInfo.photo_info.id, aVoid.second)) {
                            photoListInfo.photo_info.is_favorited = 1;
                            photoListInfo.counter.favorite = photoListInfo.counter.favorite + 1;
                            // Adapter positions come after any header rows, so the dataList index
                            // is offset by getHeaderCount(). The "13" payload is passed through to
                            // the adapter's partial rebind.
                            favoriteListAdapter.notifyItemChanged(favoriteListAdapter.getHeaderCount() + i, "13");
                            break;
                        }
                    }
                    DialogUtils.showCollectDialog(getChildFragmentManager(), getContext(), aVoid.first, aVoid.second, fromAnalysisInfo);

                }, SafeConsumer.errorHandler(e -> {
                    behaviorViewModel.handleError(e);
                })));

        // Mirrors the favorite observer: the matching row's flag is cleared and its count
        // decremented, and no dialog is shown.
        observe(behaviorViewModel.disLikePhotoLiveData, new SafeConsumer<>(aVoid -> {
                    for (int i = 0; i < dataList.size(); i++) {
                        PhotoListInfo photoListInfo = dataList.get(i).photo;
                        if (TextUtils.equals(photoListInfo.photo_info.id, aVoid.second)) {
                            photoListInfo.photo_info.is_favorited = 0;
                            photoListInfo.counter.favorite = photoListInfo.counter.favorite - 1;
                            favoriteListAdapter.notifyItemChanged(favoriteListAdapter.getHeaderCount() + i, "13");
                            break;
                        }
                    }

                }, SafeConsumer.errorHandler(e -> {
                    behaviorViewModel.handleError(e);
                })));
    }

    /**
     * Formats the value into the idea_book_num string. The field is bound in onViewCreated, so
     * calling this before the view exists fails.
     */
    public void setTitle(String title) {
        titlebarNumTextView.setText(getString(R.string.idea_book_num, title));
    }

    @Override
    public void onDestroyView() {
        // Removes the receiver registered in onViewCreated, so broadcasts for this action stop
        // reaching a destroyed view.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver); // 解除注册
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // The empty cursor makes the result observer clear dataList. The helper is reset before
        // the request, and RefreshEvent is posted for any EventBus subscribers.
        lastId = "";
        RefreshEvent event = new RefreshEvent();
        EventBus.getDefault().post(event);
        loadMorePageHelper.reset();
        favoriteListViewModel.loadFavoriteListPage(BehaviorViewModel.TYPE_DIARY, lastId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        // Clears the image loader's memory cache each time the view is created.
        BaseHhzImageLoader.clearMemoryCache();
        rlTitle.setVisibility(View.GONE);
        // The refresh listener below is still set, but a disabled layout does not trigger the pull
        // gesture.
        if (fromIMCollect) {
            swipeRefreshLayout.setEnabled(false);
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_blue_color);
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps the layout manager from moving items between the two columns to
        // fill gaps after layout.
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvFeeds.setLayoutManager(mLayoutManager);
        RecyclerViewHelper.configure(rvFeeds);
        favoriteListAdapter = new FavoriteListAdapter(getActivity(), dataList, onItemClickListener, collectListener);
        rvFeeds.setAdapter(favoriteListAdapter);

        // Subscriptions must exist before the first loadList(), or its result could be missed.
        // loadMorePageHelper is assigned a few lines later. This works because results are
        // posted to LiveData and delivered on the main thread, after onViewCreated() returns.
        bindViewModel();

        hhzLoadingView.showLoading();
        favoriteListViewModel.loadFavoriteListPage(BehaviorViewModel.TYPE_DIARY, lastId);

        // The callback reads lastId when it fires, not when it is created, so each
        // scroll-triggered load continues from the most recent page.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(e -> {
            favoriteListViewModel.loadFavoriteListPage(BehaviorViewModel.TYPE_DIARY, lastId);
        }, "");
        loadMorePageHelper.addScrollListener(rvFeeds);

        // Matches the action the result observer sends, pairing this receiver with views addressed
        // by this instance's hashCode.
        IntentFilter intentFilter = new IntentFilter("com.zhuqu.m.flip.rceiver" + hashCode());
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void onItemClick(View view) {
        // The row index stored in the view's tag_position tag is used directly as a dataList
        // index.
        int position = (int) view.getTag(R.id.tag_position);
        if (fromIMCollect) {
            TabDataDispatcher selectEvent = new TabDataDispatcher();
            // In IM collect mode the selected photo is posted under the key "answer" for another
            // screen to receive, and no navigation happens.
            selectEvent.setPhotoListData("answer", dataList.get(position).photo);
            EventBus.getDefault().post(selectEvent);
        } else {
            // Videos go to the video detail page. Other rows open the photo detail page with the
            // statSign filled in by fillStatSigns.
            if (ContentInfo.isVideo(dataList.get(position))) {
                Router.toVideoDetail("myCollectionList", dataList.get(position), fromAnalysisInfo);
            } else {
                Router.toPhotoDetail(dataList.get(position).photo.photo_info.id, dataList.get(position).photo, false, "photoDetail", fromAnalysisInfo, dataList.get(position).statSign);
            }
            // logText fires only when the author's type is "2", while the Gio event below is
            // tracked for every click in normal mode.
            if (TextUtils.equals(dataList.get(position).photo.user_info.type, "2")) {
                EventTracker.INSTANCE.logText("Collection");
            }
            ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeEvent("mycollectionlist_answer_contents", dataList.get(position).photo.photo_info.id, "note");
        }
    }

    private void collectClick(View view) {
        // Hands the clicked view and behaviorViewModel to AdapterItemUpdater.collect. The
        // favouriteLiveData and disLikePhotoLiveData of that view model are observed in
        // bindViewModel.
        AdapterItemUpdater.collect(behaviorViewModel, view, fromAnalysisInfo);
    }

    /**
     * These listeners are passed to the adapter constructor in onViewCreated and delegate to the
     * private handlers above.
     */
    View.OnClickListener onItemClickListener = v -> onItemClick(v);

    View.OnClickListener collectListener = v -> collectClick(v);

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A load-more request is acted on only when its type is "tag_other", and then the
            // helper fetches the next page with the current lastId. A deleteNoteId extra only
            // rebinds all rows and removes nothing from dataList.
            if (intent.hasExtra("loadMore") && intent.hasExtra("type")) {
                if (intent.getStringExtra("type").equals("tag_other")) {
                    loadMorePageHelper.loadMore();
                }
            } else if (intent.hasExtra("deleteNoteId")) {
                favoriteListAdapter.notifyDataSetChanged();
            }

        }
    };
}
