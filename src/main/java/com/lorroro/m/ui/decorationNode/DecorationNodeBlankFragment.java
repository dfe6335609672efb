/*
 * Shows a paged list of BlankInfo cards for a keyword and a numeric type, titled with the title
 * the server returns, with pull-to-refresh, a full-screen loading, empty and error view, and a
 * back button that finishes the host activity. onCreate reads both arguments and builds the
 * analytics info handed to every card; onViewCreated wires the view model, the adapter and the
 * load-more helper, then asks for page 1. All replies, from the first load, a refresh or
 * scrolling, pass through the getBlankListObs subscriber, which uses mPage to choose between
 * replacing and appending mData.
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

import com.entity.BlankInfo;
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

/**
 * 空白页
 */

public class DecorationNodeBlankFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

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

    private String keyword;
    private int type;
    /**
     * Next page to request; reload puts it back to 1, and checkData advances it after each
     * non-empty page.
     */
    private int mPage = 1;


    /**
     * Both values go into the arguments Bundle, so they are still there when the framework
     * recreates the fragment.
     */
    public static DecorationNodeBlankFragment getInstance(String keyword, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putInt("type", type);
        DecorationNodeBlankFragment fragment = new DecorationNodeBlankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        // Shares its layout with DecorationNodeAllHouseFragment.
        return R.layout.fragment_decoration_node_all_house;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must exist, as getInstance ensures; absent values fall back to an empty
        // keyword and type 1.
        keyword = getArguments().getString("keyword", "");
        type = getArguments().getInt("type", 1);
        // Built once here and passed to every card holder the adapter creates, tagged with this
        // keyword.
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "TagTogetherBlank";
        fromAnalysisInfo.act_params.put("tag", keyword);
    }

    @Override
    public void onRefresh() {
        reload();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backView.setOnClickListener(v -> getActivity().finish());
        numView.setVisibility(View.GONE);
        rlRefresh.setColorSchemeResources(R.color.colorED4080);
        rlRefresh.setOnRefreshListener(this);

        // The view model created here is used by the helper and the first request below, so this
        // call must come first.
        bindViewModel();

        LinearLayoutManager manager = new WrapContentLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mAdapter = new BlankAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.colorF5F5F5));
        // The helper requests further pages with the same keyword and type; their replies reach
        // the same subscriber, where an mPage above 1 makes them append.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(integer -> decorationNodeSecondViewModel.getBlankList(keyword, integer, type), mPage);
        loadMorePageHelper.addScrollListener(recyclerView);

        loadingView.showLoading();
        decorationNodeSecondViewModel.getBlankList(keyword, mPage, type);
    }

    /**
     * Page counter and helper return to their start; the page-1 reply then clears mData before
     * adding rows.
     */
    private void reload() {
        mPage = 1;
        loadMorePageHelper.reset();
        decorationNodeSecondViewModel.getBlankList(keyword, mPage, type);
    }

    private void bindViewModel() {
        PublishSubject<Throwable> errorAction = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        decorationNodeSecondViewModel = new DecorationNodeSecondViewModel(errorAction);
        // Any exception stops the spinner; if rows are already shown only the helper is told the
        // load failed, otherwise a full-screen error offers a retry that shows loading and reloads
        // page 1.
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

        // Handles each page reply; an error thrown inside goes to handleError with
        // toastExceptionObs and so reaches the merged handler above.
        decorationNodeSecondViewModel.getBlankListObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(info -> {
                    rlRefresh.setRefreshing(false);
                    loadingView.loadingComplete();
                    // The title is taken from every reply that has data, even one with no rows.
                    if (info.data != null) {
                        titleView.setText(info.data.title);
                    }

                    if (info.data != null && info.data.rows != null && info.data.rows.size() > 0) {
                        // Page 1 replaces the list and later pages append: 20 rows and then 20
                        // more give mData 40, with mPage moved from 1 to 3.
                        if (mPage == 1) {
                            mData.clear();
                        }
                        mData.addAll(info.data.rows);
                        checkData(info.data.is_over);
                    } else {
                        // An empty first page clears the list and shows the empty screen. An
                        // empty later page leaves the list as it is. mPage stays the same.
                        if (mPage == 1) {
                            mData.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        // Only a list with nothing in it shows the empty screen, so an empty later
                        // page keeps earlier rows visible.
                        if (mData.size() == 0) {
                            loadingView.showEmpty(R.drawable.img_empty, "");
                        }
                    }
                }, SafeConsumer.ofError(throwable -> decorationNodeSecondViewModel.handleError(throwable, decorationNodeSecondViewModel.toastExceptionObs))));
    }

    private FromAnalysisInfo fromAnalysisInfo;
    private BlankAdapter mAdapter;
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    private DecorationNodeSecondViewModel decorationNodeSecondViewModel;

    /**
     * Read directly by the adapter, so each change is followed by notifyDataSetChanged.
     */
    public List<BlankInfo> mData = new ArrayList<>();

    /**
     * The pre-incremented mPage is the next page the helper will ask for, passed with the server's
     * is_over flag.
     */
    private void checkData(int is_over) {
        mAdapter.notifyDataSetChanged();
        loadMorePageHelper.updateLoadState(is_over, ++mPage);
    }

    private class BlankAdapter extends BaseMultipleItemAdapter {

        public BlankAdapter(Context context) {
            super(context);
            // Adds one footer row after the content, made by onCreateBottomViewHolder.
            footerCount = 1;
        }

        @Override
        public int getContentItemCount() {
            return mData.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            return new DecorationNodeArticalViewHolder(inflater.inflate(R.layout.item_decoration_node_guide_card, parent, false), fromAnalysisInfo, null, null, null);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof DecorationNodeArticalViewHolder) {
                // Subtracting headerCount turns an adapter position into an mData index; the
                // instanceof check keeps the footer out.
                int newPosition = position - headerCount;
                BlankInfo blankInfo = mData.get(newPosition);
                ((DecorationNodeArticalViewHolder) holder).bindBlankInfoEnabled(blankInfo, false);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
            return BottomViewHolder.create(parent);
        }

        public RecyclerView.ViewHolder onCreateExtraViewHolder(ViewGroup parent, int viewType) {
            return null;
        }
    }
}
