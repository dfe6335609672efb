/*
 * Shows a paged list of goods. On view creation it binds views, builds a GoodsListViewModel whose
 * notSellCollectObs results flow into updateData, and requests page 1. A HhzLoadMorePageHelper
 * attached to the RecyclerView asks the same view model for later pages as the user scrolls. The
 * page field is shared: the result handler advances it after each response, and updateData reads
 * it to decide between replacing the list and appending to it.
 */
package com.lorroro.m.ui.homepage.me.favorite.collectGoods;

import com.lorroro.mobile.utils.ErrorUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.entity.MallGoodsInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.viewModel.GoodsListViewModel;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class NotSellGoodsFragment extends BaseLifeCycleSupportFragment {
    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView mVhTvTitle;
    @BindView(R.id.rela_head)
    RelativeLayout mRelaHead;
    @BindView(R.id.rv_feeds)
    BetterRecyclerView mRvFeeds;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;

    private GoodsListViewModel mGoodsListViewModel;
    /**
     * This is the page whose result is expected next. It starts at 1 and is advanced only after
     * that page's items are shown.
     */
    private int page = 1;
    private NotSellGoodsAdapter mNotSellGoodsAdapter;
    private HhzLoadMorePageHelper<Integer> loadMorePageHelper;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_not_sell_goods;
    }

    private void bindViewModel() {
        // An error subject tied to this fragment's lifecycle and its activity, handed to the view
        // model for reporting failures.
        PublishSubject<Throwable> e = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());

        mGoodsListViewModel = new GoodsListViewModel(e);
        // Results are observed on the main thread because updateData touches views.
        // bindToLifecycle ends the subscription along with the fragment.
        mGoodsListViewModel.notSellCollectObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    // Each list entry is unwrapped with getContent into the MallGoodsInfo that the
                    // adapter displays.
                    updateData(Stream.of(model.data.list).map(goods -> goods.getContent()).toList());
                    // updateData runs before the increment, so the first response is handled with
                    // page 1 and replaces the list. The helper is then told page 2 together with
                    // is_over.
                    loadMorePageHelper.updateLoadState(model.data.is_over, ++page);
                }, SafeConsumer.errorConsumer(throwable -> {
                    // Failures are passed to the view model's handleError along with its excObs
                    // stream.
                    mGoodsListViewModel.handleError(throwable, mGoodsListViewModel.excObs);
                })));

    }

    public static NotSellGoodsFragment newInstance() {
        Bundle args = new Bundle();
        NotSellGoodsFragment fragment = new NotSellGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.vh_iv_back)
    public void onClick() {
        getActivity().finish();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mVhTvTitle.setText(R.string.profile_goods_offsale);

        bindViewModel();
        // The helper starts from the current page and calls the view model with each page number
        // it asks for. The view model must therefore exist before this line, which is why
        // bindViewModel runs first.
        loadMorePageHelper = new HhzLoadMorePageHelper<>((integer) -> mGoodsListViewModel.getNotSellCollectGoods(integer), page);
        loadMorePageHelper.addScrollListener(mRvFeeds);
        // This loads the first page explicitly, and the helper requests every page after it.
        mGoodsListViewModel.getNotSellCollectGoods(page);

    }

    public void updateData(List<MallGoodsInfo> list) {
        // The adapter and layout manager are created lazily on the first result, so the list stays
        // without an adapter until data arrives.
        if (mNotSellGoodsAdapter == null) {
            mNotSellGoodsAdapter = new NotSellGoodsAdapter(list);
            mRvFeeds.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRvFeeds.setAdapter(mNotSellGoodsAdapter);
        }
        // Page 1 replaces the list. Later pages are appended to the adapter's own list in place,
        // and setGoods is called with that same list only to trigger a redraw.
        if (page == 1) {
            mNotSellGoodsAdapter.setGoods(list);
        } else {
            List<MallGoodsInfo> goods = mNotSellGoodsAdapter.getGoods();
            goods.addAll(list);
            mNotSellGoodsAdapter.setGoods(goods);
        }
    }
}
