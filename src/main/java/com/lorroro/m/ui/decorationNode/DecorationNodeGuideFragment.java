/*
 * Shows a pull-to-refresh, paged list of guide cards for a keyword taken from the fragment
 * arguments. onViewCreated sets up the views and calls bindViewModel, which creates the view model
 * and subscribes to its result and error streams. It then builds the adapter and the load-more
 * helper and asks for the first page. Results arrive on the main thread into mData, which the
 * inner adapter reads, while mPage holds the next page to request. Pull-to-refresh and the
 * error-screen retry both go through reload, which starts again from page 1.
 */
package com.lorroro.m.ui.decorationNode;

import com.lorroro.mobile.utils.ErrorUtils;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.entity.BannerGuide;
import com.entity.FromAnalysisInfo;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.viewHolder.DecorationNodeArticalViewHolder;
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

public class DecorationNodeGuideFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;
    /**
     * Not bound from the layout; it is created in onViewCreated after bindViewModel has run.
     */
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    @BindView(R.id.recyclerView)
    BetterRecyclerView recyclerView;
    @BindView(R.id.loading_view)
    HHZLoadingView loadingView;
    @BindView(R.id.iv_back)
    ImageView backView;
    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.num)
    TextView numView;
    private DecorationNodeGuideAdapter mAdapter;
    private FromAnalysisInfo fromAnalysisInfo;
    private String keyword;
    private DecorationNodeSecondViewModel decorationNodeSecondViewModel;
    /**
     * The page number for the next request; it starts at 1 and advances only after a page with
     * rows.
     */
    private int mPage = 1;

    /**
     * The adapter counts and binds rows straight from this list, so every change here must be
     * followed by a notify call.
     */
    public List<BannerGuide> mData = new ArrayList<>();

    /**
     * The keyword travels in the arguments Bundle, so onCreate reads it back when the fragment is
     * created.
     */
    public static DecorationNodeGuideFragment getInstance(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        DecorationNodeGuideFragment fragment = new DecorationNodeGuideFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_decoration_node_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key yields an empty keyword. getArguments is expected to be non-null, as
        // getInstance always sets it.
        keyword = getArguments().getString("keyword", "");
        // Every card holder receives this object, and its tag parameter is set to the keyword.
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "TagTogetherGuide";
        fromAnalysisInfo.act_params.put("tag", keyword);
    }

    private void bindViewModel() {

        // Errors are reported through a subject tied to this fragment's lifecycle and its
        // activity.
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        decorationNodeSecondViewModel = new DecorationNodeSecondViewModel(errorSubject);

        // Both error streams are handled the same way on the main thread.
        Observable.merge(decorationNodeSecondViewModel.loadingExceptionObs, decorationNodeSecondViewModel.toastExceptionObs)
         .observeOn(AndroidSchedulers.mainThread())
         .compose(bindToLifecycle())
         .subscribe(e -> {
             rlRefresh.setRefreshing(false);
             // If rows are already shown, only the load-more helper is told about the failure.
             // With no rows, a full-screen error appears whose retry restarts from page 1.
             if (mAdapter.getContentItemCount() > 0) {
                 loadMorePageHelper.loadFailed();
             } else {
                 loadingView.showError(getString(R.string.empty_network), retryView -> {
                     loadingView.showLoading();
                     reload();
                 });
             }
         });

        decorationNodeSecondViewModel.getGuideListObs
                                     .observeOn(AndroidSchedulers.mainThread())
                                     .compose(bindToLifecycle())
                                     .subscribe(new SafeConsumer<>(listModel -> {
                                         rlRefresh.setRefreshing(false);
                                         loadingView.loadingComplete();
                                         // Each response that has data sets the title, so the
                                         // title follows the latest page.
                                         if (listModel.data != null) {
                                             titleView.setText(listModel.data.title);
                                         }

                                         // A missing or empty first page clears the rows and shows
                                         // the empty state. A missing or empty later page leaves
                                         // the current rows. mPage does not advance.
                                         if (listModel.data == null || listModel.data.rows == null
                                                 || listModel.data.rows.size() <= 0) {
                                             if (mPage == 1) {
                                                 mData.clear();
                                                 mAdapter.notifyDataSetChanged();
                                             }
                                             if (mData.size() == 0) {
                                                 loadingView.showEmpty(R.drawable.bg_no_data_2, "");
                                             }
                                         } else {
                                             // Page 1 replaces the list and later pages append to
                                             // it. For example, 10 rows on page 1 give 10 items
                                             // and mPage 2; then 5 rows on page 2 give 15 items
                                             // and mPage 3.
                                             if (mPage == 1) {
                                                 mData.clear();
                                             }
                                             mData.addAll(listModel.data.rows);
                                             checkData(listModel.data.is_over);
                                         }
                                     }, SafeConsumer.errorConsumer(f -> decorationNodeSecondViewModel.handleError(f, decorationNodeSecondViewModel.toastExceptionObs))));
    }

    /**
     * Notifies the adapter, then moves mPage on and passes the new page and the end flag to the
     * helper, so its next request uses the next page.
     */
    private void checkData(int is_over) {
        mAdapter.notifyDataSetChanged();
        mPage += 1;
        loadMorePageHelper.updateLoadState(is_over, mPage);
    }

    /**
     * The page and the helper are reset before the request, so a late response is treated as page
     * 1 and replaces the list.
     */
    private void reload() {
        mPage = 1;
        loadMorePageHelper.reset();
        decorationNodeSecondViewModel.getGuideList(keyword, mPage);
    }

    @Override
    public void onRefresh() {
        reload();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        backView.setOnClickListener(v -> getActivity().finish());
        // The count view is hidden and the title is cleared until the first response sets it.
        numView.setVisibility(View.GONE);
        titleView.setText("");
        rlRefresh.setColorSchemeResources(R.color.colorPrimary);
        rlRefresh.setOnRefreshListener(this);
        // The view model is created here, so this call must come before the helper and the first
        // request, which both use it.
        bindViewModel();
        LinearLayoutManager manager = new WrapContentLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mAdapter = new DecorationNodeGuideAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);

        recyclerView.setBackgroundColor(getResources().getColor(R.color.bg_EEE));

        // The helper calls back with the page number it wants, starting from mPage, which is 1
        // here.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(p -> decorationNodeSecondViewModel.getGuideList(keyword, p), mPage);
        loadMorePageHelper.addScrollListener(recyclerView);
        loadingView.showLoading();
        // The first request goes out while the loading view is showing; the result and error
        // handlers replace that view later.
        decorationNodeSecondViewModel.getGuideList(keyword, mPage);
    }

    /**
     * Backs the list with mData and uses one footer row; it creates no header holder.
     */
    class DecorationNodeGuideAdapter extends BaseMultipleItemAdapter {
        public DecorationNodeGuideAdapter(Context context) {
            super(context);

            // one footer row
            footerCount = 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            // All cards share the fragment's fromAnalysisInfo, so they report the same source and
            // tag.
            return new DecorationNodeArticalViewHolder(inflater.inflate(R.layout.item_decoration_node_guide_card, parent, false),
                    fromAnalysisInfo, null, null, null);
        }

        @Override
        public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
            return BottomViewHolder.create(parent);
        }

        public RecyclerView.ViewHolder onCreateHeadViewHolder(ViewGroup parent, int viewType) {
            return null;
        }


        @Override
        public int getContentItemCount() {
            return mData.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof DecorationNodeArticalViewHolder) {
                // Positions are offset by headerCount to index mData. The footer holder is not a
                // card holder, so the instanceof check skips it.
                int index = position - headerCount;
                BannerGuide guide = mData.get(index);
                ((DecorationNodeArticalViewHolder) holder).bindGuideInfoEnabled(guide, false);
            }
        }
    }
}
