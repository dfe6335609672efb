/*
 * Shows a vertically scrolling, paged list of cards for a keyword, with pull-to-refresh, a
 * full-screen loading, empty and error view, and a back button that finishes the host activity.
 * onViewCreated wires the view model's streams, builds the adapter and the load-more helper, then
 * requests page 1. Every page, whether from the first load, a refresh or scrolling, comes back
 * through one getAllHouseListObs subscriber that fills mData. mPage is the shared cursor: reload
 * sets it to 1, and checkData moves it on after each non-empty page. Errors from either exception
 * stream reach one handler, which picks an inline or a full-screen failure by whether the list has
 * items.
 */
package com.lorroro.m.ui.decorationNode;

import com.lorroro.mobile.utils.ErrorUtils;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.entity.DiscoveryInfo;
import com.entity.FromAnalysisInfo;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.viewHolder.AllHouseViewHolder_3_0;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewModel.DecorationNodeSecondViewModel;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class DecorationNodeAllHouseFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    private String keyword;

    /**
     * Page to request next; while it is 1, the next reply replaces mData rather than appending to
     * it.
     */
    private int mPage = 1;

    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;
    @BindView(R.id.recycler_view)
    BetterRecyclerView recyclerView;
    @BindView(R.id.loading_view)
    HHZLoadingView loadingView;
    @BindView(R.id.back_view)
    ImageView backView;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.num_view)
    TextView numView;

    /**
     * The keyword travels in the arguments Bundle, which the framework keeps when it recreates the
     * fragment; onCreate reads it back.
     */
    public static DecorationNodeAllHouseFragment getInstance(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        DecorationNodeAllHouseFragment fragment = new DecorationNodeAllHouseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override protected int getFragmentLayout() {
        return R.layout.fragment_decoration_node_all_house;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments as set by getInstance; a missing keyword becomes an empty string.
        keyword = getArguments().getString("keyword", "");
    }

    @Override public void onRefresh() {
        reload();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backView.setOnClickListener(v -> getActivity().finish());
        numView.setVisibility(View.GONE);
        titleView.setText("\u6574\u5c4b");

        rlRefresh.setColorSchemeResources(R.color.colorED4080);
        rlRefresh.setOnRefreshListener(this);

        // Must precede the load-more helper and the first request, since both call the view model
        // this creates.
        bindViewModel();

        LinearLayoutManager manager = new WrapContentLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mAdapter = new AllHouseAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.colorF5F5F5));
        // The helper is given a page-to-request function and the starting page; its requests
        // answer through the same subscriber as the first load, so mPage decides whether rows are
        // appended.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(integer -> decorationNodeSecondViewModel.getDecorationNodeAllHouseList(keyword, integer), mPage);
        loadMorePageHelper.addScrollListener(recyclerView);

        loadingView.showLoading();
        decorationNodeSecondViewModel.getDecorationNodeAllHouseList(keyword, mPage);
    }

    /**
     * Both the page counter and the helper go back to their start before page 1 is requested
     * again; the reply then clears mData because mPage is 1.
     */
    private void reload() {
        mPage = 1;
        loadMorePageHelper.reset();
        decorationNodeSecondViewModel.getDecorationNodeAllHouseList(keyword, mPage);
    }

    private void bindViewModel() {
        PublishSubject<Throwable> errorAction = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        decorationNodeSecondViewModel = new DecorationNodeSecondViewModel(errorAction);
        // Either exception stream stops the refresh spinner; with rows already shown only the
        // helper is told the page failed, otherwise the full-screen error offers a retry that
        // shows loading and reloads from page 1.
        Observable.merge(decorationNodeSecondViewModel.loadingExceptionObs, decorationNodeSecondViewModel.toastExceptionObs)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    rlRefresh.setRefreshing(false);
                    if (mAdapter.getContentItemCount() > 0) {
                        loadMorePageHelper.loadFailed();
                    } else {
                        loadingView.showError(getString(R.string.label_click_retry), v -> {
                            loadingView.showLoading();
                            reload();
                        });
                    }
                });

        // Handles every page reply; an error thrown while handling it goes to handleError with
        // toastExceptionObs, which feeds the merged error handler above.
        decorationNodeSecondViewModel.getAllHouseListObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(info -> {
                    rlRefresh.setRefreshing(false);
                    loadingView.loadingComplete();

                    if (info.data != null && info.data.rows != null && info.data.rows.size() > 0) {
                        // Page 1 replaces the list and later pages append: 10 rows on page 1 leave
                        // mData at 10 and mPage at 2, then 10 more leave 20 and mPage 3.
                        if (mPage == 1) {
                            mData.clear();
                        }
                        mData.addAll(info.data.rows);
                        checkData(info.data.is_over);
                    } else {
                        // An empty first page clears the list and shows the empty screen.
                        // An empty later page leaves the list as it is, and mPage is not advanced.
                        if (mPage == 1) {
                            mData.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        // The empty screen appears only when nothing at all is listed, so an empty
                        // later page never hides earlier rows.
                        if (mData.size() == 0) {
                            loadingView.showEmpty(R.drawable.img_empty, "");
                        }
                    }
                }, SafeConsumer.ofError(throwable -> decorationNodeSecondViewModel.handleError(throwable, decorationNodeSecondViewModel.toastExceptionObs))));
    }

    private FromAnalysisInfo fromAnalysisInfo;
    private AllHouseAdapter mAdapter;
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    private DecorationNodeSecondViewModel decorationNodeSecondViewModel;

    /**
     * The adapter reads this list directly, so each change to it is followed by
     * notifyDataSetChanged.
     */
    public List<DiscoveryInfo> mData = new ArrayList<>();

    /**
     * Pre-increment gives the helper the page after the one just shown, together with the server's
     * is_over flag.
     */
    private void checkData(int is_over) {
        mAdapter.notifyDataSetChanged();
        loadMorePageHelper.updateLoadState(is_over, ++mPage);
    }

    private class AllHouseAdapter extends BaseMultipleItemAdapter {
        public AllHouseAdapter(Context context) {
            super(context);
            // One footer row, built by onCreateBottomViewHolder, follows the content rows.
            footerCount = 1;
        }

        @Override public int getContentItemCount() {
            return mData.size();
        }

        @Override public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            return new AllHouseViewHolder_3_0(inflater.inflate(R.layout.discovery_card_allhouse_3_0, parent, false), fromAnalysisInfo);
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof AllHouseViewHolder_3_0) {
                // Adapter positions count headers first, so with headerCount 0 position 3 reads
                // mData index 3; the instanceof check keeps the footer out.
                int newPosition = position - headerCount;
                DiscoveryInfo discoveryInfo = mData.get(newPosition);
                ((AllHouseViewHolder_3_0) holder).bindDiscoveryWithRedirect(discoveryInfo, true, true);
            }
        }

        @Override public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
            return BottomViewHolder.create(parent);
        }

        public RecyclerView.ViewHolder onCreateExtraViewHolder(ViewGroup parent, int viewType) {
            return null;
        }
    }
}
