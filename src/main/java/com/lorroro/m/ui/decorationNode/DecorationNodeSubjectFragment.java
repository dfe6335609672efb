/*
 * Shows a paged, pull-to-refresh list of subject entries for a keyword that is passed in the
 * fragment arguments. onCreate reads the keyword, and onViewCreated wires the views, subscribes to
 * the view model in bindViewModel, builds the adapter and the load-more helper, and then requests
 * page 1. Results arrive on getSubjectListObs: page 1 replaces mData and later pages append to it,
 * and checkData advances mPage and passes the is_over flag to the helper. Load and toast errors
 * stop the refresh spinner and either mark the load-more footer as failed or show a full error
 * view with retry. mPage is shared by reload, the result handler and the helper.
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
import com.lorroro.m.ui.main.special.SpecialTopicViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewModel.DecorationNodeSecondViewModel;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class DecorationNodeSubjectFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.rl_refresh)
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

    private SubjectAdapter mAdapter;
    /**
     * Page number of the next request; it is reset to 1 by reload and advanced only after a
     * non-empty page arrives.
     */
    private int mPage = 1;


    /**
     * Backing list the adapter reads directly, both for its row count and for binding rows.
     */
    public List<BannerGuide> mData = new ArrayList<>();

    private DecorationNodeSecondViewModel decorationNodeSecondViewModel;
    private String keyword;
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_decorationnode_subject;
    }

    private void bindViewModel() {
        // Error subject tied to this fragment's lifecycle and activity; the view model created
        // with it publishes on the exception streams merged below.
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        decorationNodeSecondViewModel = new DecorationNodeSecondViewModel(errorSubject);

        Observable.merge(decorationNodeSecondViewModel.loadingExceptionObs, decorationNodeSecondViewModel.toastExceptionObs)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(e -> {
                    rlRefresh.setRefreshing(false);
                    // Once some rows are shown, a failure is reported in the load-more footer and
                    // the list stays visible. With no rows, the full error view appears, and its
                    // retry shows loading again and restarts from page 1.
                    if (mAdapter.getContentItemCount() > 0) {
                        loadMorePageHelper.loadFailed();
                    } else {
                        loadingView.showError(getString(R.string.err_network_error), view -> {
                            loadingView.showLoading();
                            reload();
                        });
                    }
                });

        decorationNodeSecondViewModel.getSubjectListObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    rlRefresh.setRefreshing(false);
                    loadingView.loadingComplete();

                    // An empty page leaves mData, mPage and the load state unchanged; the empty
                    // view is shown only when nothing has been loaded yet.
                    if (model.data.rows != null && model.data.rows.size() > 0) {
                        // mPage is 1 on the first load and after any reload, so the old rows are
                        // dropped instead of being duplicated.
                        if (mPage == 1) {
                            mData.clear();
                        }
                        mData.addAll(model.data.rows);
                        checkData(model.data.is_over);
                    } else if (mData.size() == 0) {
                        loadingView.showEmpty(R.drawable.ic_empty, "");
                    }
                }, SafeConsumer.onError(e -> {
                    decorationNodeSecondViewModel.handleError(e, decorationNodeSecondViewModel.toastExceptionObs);
                })));
    }

    /**
     * Redraws every row, then pre-increments mPage so the helper learns the next page. For
     * example, after page 1 arrives, mPage becomes 2 and updateLoadState receives 2.
     */
    private void checkData(int isOver) {
        mAdapter.notifyDataSetChanged();
        loadMorePageHelper.updateLoadState(isOver, ++mPage);
    }

    /**
     * The keyword is stored under the "keyword" argument, and onCreate reads it back from there.
     * The fragment should be created through this method so that its arguments exist.
     */
    public static DecorationNodeSubjectFragment getInstance(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        DecorationNodeSubjectFragment mFragment = new DecorationNodeSubjectFragment();
        mFragment.setArguments(bundle);
        return  mFragment;
    }

    /**
     * Resets the page and the helper before requesting, so the reply is treated as page 1 and
     * replaces mData.
     */
    private void reload() {
        mPage = 1;
        loadMorePageHelper.reset();
        decorationNodeSecondViewModel.getSubjectList(keyword, mPage);
    }


    private FromAnalysisInfo fromAnalysisInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to an empty keyword when the argument is absent.
        keyword = getArguments().getString("keyword", "");
        fromAnalysisInfo = new FromAnalysisInfo();
        // Records the source tag and puts the keyword into the params map as "tag".
        fromAnalysisInfo.act_from = "TagTogetherSubject";
        fromAnalysisInfo.act_params.put("tag", keyword);
    }

    @Override
    public void onRefresh() {
        reload();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backView.setOnClickListener(v -> getActivity().finish());
        numView.setVisibility(View.GONE);
        titleView.setText("专题");

        rlRefresh.setColorSchemeResources(R.color.colorPrimary);
        rlRefresh.setOnRefreshListener(this);

        // Must run before the request at the end of this method, because it creates the view model
        // that the request uses.
        bindViewModel();
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new SubjectAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // The helper asks for further pages through this callback, passing the page number it was
        // last given by updateLoadState; it starts from mPage, which is 1 here.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(e -> decorationNodeSecondViewModel.getSubjectList(keyword, e), mPage);
        loadMorePageHelper.addScrollListener(recyclerView);
        loadingView.showLoading();
        decorationNodeSecondViewModel.getSubjectList(keyword, mPage);
    }

    /**
     * The list has one footer row built by createFooterViewHolder, and its content rows come from
     * mData.
     */
    private class SubjectAdapter extends BaseMultipleItemAdapter {
        public SubjectAdapter(Context ctx) {
            super(ctx);
            footerCount = 1;
        }
        @Override
        public int getContentItemCount() {
            return mData.size();
        }
        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int contentViewType) {
            return new SpecialTopicViewHolder(inflater.inflate(R.layout.item_special_topic, parent, false));
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Footer holders are not SpecialTopicViewHolder and need no binding.
            if (!(holder instanceof SpecialTopicViewHolder)) {
                return;
            }
            // Adapter positions include header rows, so they are shifted back to index mData.
            int index = position - headerCount;
            BannerGuide model = mData.get(index);
            SpecialTopicViewHolder specialTopicViewHolder = (SpecialTopicViewHolder) holder;
            specialTopicViewHolder.bindGuide(model);
        }
        @Override
        public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int footerViewType) {
            return BottomViewHolder.create(parent);
        }
        public RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent, int emptyViewType) {
            return null;
        }
    }}
