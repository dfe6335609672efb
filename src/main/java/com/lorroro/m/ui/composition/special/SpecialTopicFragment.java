/*
 * Drives the topic list screen: it sets up the header bar, pull-to-refresh and a paged
 * RecyclerView, then requests the first topic page and the banners together. Both view models push
 * results through subjects that are observed on the main thread and tied to the lifecycle, and
 * checkData applies results only after both first responses have arrived. Errors from either model
 * share one handler, and reload resets all paging state.
 */
package com.lorroro.m.ui.composition.special;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.viewModel.BannerViewModel;
import com.lorroro.m.ui.viewModel.SpecialTopicViewModel;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import io.reactivex.Observable;

public class SpecialTopicFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rlRefresh)
    SwipeRefreshLayout rlRefresh;

    @BindView(R.id.recyclerView)
    BetterRecyclerView recyclerView;

    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    @BindView(R.id.backView)
    ImageView backView;

    @BindView(R.id.titleView)
    TextView titleView;

    @BindView(R.id.numView)
    TextView numView;

    private NpaLinearLayoutManager linearLayoutManager;
    private SpecialTopicAdapter mAdapter;
    private BannerViewModel itemBannerViewModel;
    private SpecialTopicViewModel specialTopicViewModel;
    /**
     * Set when each first response arrives and cleared only by reload. checkData waits for both,
     * so later topic pages, which arrive with both flags already true, update the list directly.
     */
    private boolean isBannerCompleted;
    private boolean isContentCompleted;
    /**
     * Last is_over from the topic feed, kept so the banner callback can pass it to checkData when
     * banners arrive second.
     */
    private int contentIsOver;
    /**
     * Next page to request; it starts at 1 and checkData adds 1 after each applied response, so it
     * is 2 after the first page.
     */
    private int mPage = 1;
    /**
     * Asks the topic model for more pages through the lambda given in onViewCreated.
     */
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static SpecialTopicFragment getInstance() {
        return new SpecialTopicFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_special_topic;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BaseHhzImageLoader.clearMemoryCache();

        backView.setOnClickListener(v -> getActivity().finish());
        numView.setVisibility(View.GONE);
        titleView.setText("热门专题");

        rlRefresh.setColorSchemeResources(R.color.main_green_color);
        rlRefresh.setOnRefreshListener(this);
        linearLayoutManager = new NpaLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new SpecialTopicAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        // Must run before the helper is built and before the first requests, since both use the
        // view models it creates and the subscriptions must be in place when results come.
        bindViewModel();
        loadMorePageHelper = new HhzLoadMorePageHelper<>(pageNum -> specialTopicViewModel.requestTopics(pageNum), mPage);
        loadMorePageHelper.addScrollListener(recyclerView);
        loadingView.showLoading();
        specialTopicViewModel.requestTopics(mPage);
        itemBannerViewModel.requestBanners("22");
    }

    private void bindViewModel() {
        // One error subject, bound to this fragment's lifecycle, is shared by both models.
        io.reactivex.subjects.PublishSubject<Throwable> onError = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        specialTopicViewModel = new SpecialTopicViewModel(onError);
        itemBannerViewModel = new BannerViewModel(onError);
        Observable.merge(specialTopicViewModel.errorSubject, itemBannerViewModel.errorSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    // If topics are already shown, keep them and let the paging helper mark the
                    // load as failed; otherwise replace the screen with an error view whose click
                    // calls reload.
                    if (mAdapter.getContentItemCount() > 0) {
                        loadMorePageHelper.loadFailed();
                    } else {
                        loadingView.showError(getString(R.string.cry_face_load_error), v -> reload());
                    }
                });

        specialTopicViewModel.dataSubject
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(rowsApiModel -> {
                    // A null or empty page adds no rows but still runs checkData, so the loading
                    // state is cleared by it.
                    isContentCompleted = true;
                    contentIsOver = rowsApiModel.data.is_over;
                    if (rowsApiModel.getData().rows != null && rowsApiModel.getData().rows.size() > 0) {
                        mAdapter.updatePhotos(rowsApiModel.getData().rows, false);
                    }
                    checkData(rowsApiModel.data.is_over);
                }, SafeConsumer.wrapErrorConsumer(e ->
                        specialTopicViewModel.handleError(e, specialTopicViewModel.errorSubject))));

        itemBannerViewModel.dataSubject
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(contentApiModel -> {
                    isBannerCompleted = true;
                    // An empty banner list leaves the adapter's banners and headerCount unchanged.
                    if (contentApiModel.getData().banner_list != null && contentApiModel.getData().banner_list.size() > 0) {
                        mAdapter.setBanners(contentApiModel.getData().banner_list);
                    }
                    checkData(contentIsOver);
                }, SafeConsumer.wrapErrorConsumer(e ->
                        itemBannerViewModel.handleError(e, itemBannerViewModel.errorSubject))));
    }

    /**
     * Example: topics arrive first with is_over 0 and nothing happens; banners then arrive,
     * checkData(0) redraws, mPage goes from 1 to 2, and the helper is told page 2 with is_over 0.
     */
    private void checkData(int is_over) {
        if (isBannerCompleted && isContentCompleted) {
            mAdapter.notifyDataSetChanged();
            mPage += 1;
            rlRefresh.setRefreshing(false);
            loadingView.loadingComplete();
            loadMorePageHelper.updateLoadState(is_over, mPage);
        }
    }

    /**
     * setBanners(null) drops headerCount to 0 and updatePhotos(null, true) empties the photos, so
     * the notifyDataSetChanged at the end shows only the footer until both new responses arrive.
     */
    private void reload() {
        loadingView.showLoading();
        isBannerCompleted = false;
        isContentCompleted = false;
        mPage = 1;
        mAdapter.setBanners(null);
        mAdapter.updatePhotos(null, true);
        loadMorePageHelper.reset();
        specialTopicViewModel.requestTopics(mPage);
        itemBannerViewModel.requestBanners("22");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        reload();
    }
}
