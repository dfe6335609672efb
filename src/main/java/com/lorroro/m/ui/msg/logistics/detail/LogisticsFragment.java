/*
 * Shows the tracking details for one package of an order as a pull-to-refresh list. newInstance
 * packs the package and order number into arguments, and onCreate reads them back. onViewCreated
 * sets up the list, creates the view model through bindViewModel and requests data with the order
 * number and package id. Results on the view model's d stream build a LogisticsAdapter in
 * initLogistics. Errors go to its f stream, whose subscriber stops the spinner and offers a retry.
 * Swipe-refresh and the load-more helper both issue the same request again.
 */
package com.lorroro.m.ui.msg.logistics.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.entity.FromAnalysisInfo;
import com.entity.LogisticsEntity;
import com.entity.PackageListEntity;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 物流信息tab
 */
public class LogisticsFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * These are argument keys. PARAM_ORDER_NO is also used by LogisticsTabFragment for its own
     * arguments.
     */
    public static final String PARAM_PACKAGE_LIST = "packageList";
    public static final String PARAM_ORDER_NO = "order_no";
    
    @BindView(R.id.recycleView)
    BetterRecyclerView mRecycleView;
    @BindView(R.id.swipeRefresh)
    BetterSwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;
    
    private WrapContentLinearLayoutManager linearLayoutManager;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    
    private LogisticsAdapter mLogisticsAdapter;
    private LogisticsViewModel mLogisticsViewModel;
    
    /**
     * This is the package this page shows. Its package_id keys every request, and its sku_list is
     * copied onto each loaded entity.
     */
    private PackageListEntity.PackageList mPackageList;
    private String mOrderNo;
    private FromAnalysisInfo fromAnalysisInfo;

    /**
     * The values go into arguments rather than fields, so they survive re-creation of the
     * fragment. onCreate reads them back under the same keys.
     */
    public static LogisticsFragment newInstance(PackageListEntity.PackageList packageList, String orderNo) {
        LogisticsFragment fragment = new LogisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARAM_PACKAGE_LIST, packageList);
        bundle.putString(PARAM_ORDER_NO, orderNo);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    protected int getFragmentLayout() {
        return 2131559004;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reads back what newInstance stored. Without arguments, both mPackageList and
        // mOrderNo stay null.
        if(getArguments() != null) {
            mPackageList = getArguments().getParcelable(PARAM_PACKAGE_LIST);
            mOrderNo = getArguments().getString(PARAM_ORDER_NO);
        }
        
        // The same FromAnalysisInfo instance is passed to every adapter this fragment creates.
        fromAnalysisInfo = new FromAnalysisInfo();
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(2131100013);


        // The vertical layout manager is kept in a field as well as set on the recycler.
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);

        // bindViewModel is what creates mLogisticsViewModel, so it has to run before the calls on
        // the next lines that use it.
        bindViewModel();

        mLoadingView.e();
        mLogisticsViewModel.a(mOrderNo, mPackageList.package_id);
    
        // The page number the helper supplies is ignored. Every load-more call repeats the same
        // request for this order and package.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(page -> mLogisticsViewModel.a(mOrderNo, mPackageList.package_id), "");
        loadMorePageHelper.addScrollListener(mRecycleView);
    }
    
    private void bindViewModel() {
        // The view model is handed an error object that ErrorUtils builds from this fragment's
        // lifecycle binding and activity.
        mLogisticsViewModel = new LogisticsViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        // Results are observed on the main thread because the handler touches views.
        // bindToLifecycle ties the subscription to the fragment.
        mLogisticsViewModel.d.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(dataApiResult -> {
                    // On success, the handler stops the spinner, rebuilds the adapter, and reports
                    // load state 1 with an empty key to the load-more helper.
                    mSwipeRefresh.setRefreshing(false);
                    initLogistics((LogisticsEntity) dataApiResult.data);
                    loadMorePageHelper.updateLoadState(1, "");
                },
                        SafeConsumer.wrapErrorConsumer(throwable -> {
                            // A failure inside the handler goes to the view model together with
                            // its f stream, whose subscriber below shows the retry state.
                            mLogisticsViewModel.a(throwable, mLogisticsViewModel.f);
                        })));
        // On the error path, the spinner stops and the loading view shows a message with a retry
        // that repeats the same request.
        mLogisticsViewModel.f.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(throwable -> {
            mSwipeRefresh.setRefreshing(false);
            mLoadingView.a(getString(2131886506), view -> mLogisticsViewModel.a(mOrderNo, mPackageList.package_id));
        });
    }
    
    /**
     * Each result replaces the adapter rather than updating it, so every refresh rebuilds the
     * whole list.
     */
    private void initLogistics(LogisticsEntity data) {
        if(data != null) {
            // The entity takes its SKU list from the package passed in, overwriting whatever the
            // response held.
            data.sku_list = mPackageList.sku_list;
            mLogisticsAdapter = new LogisticsAdapter(getActivity(), data, fromAnalysisInfo);
            mRecycleView.setAdapter(mLogisticsAdapter);
            mLoadingView.b();
        } else {
            // A null payload is handled like an error, with the same message and retry as the f
            // subscriber.
            mLoadingView.a(getString(2131886506), view -> mLogisticsViewModel.a(mOrderNo, mPackageList.package_id));
        }
    }

    
    @Override
    public void onRefresh() {
        // The load-more helper is reset before the reload so its paging starts over.
        loadMorePageHelper.reset();
        mLogisticsViewModel.a(mOrderNo, mPackageList.package_id);
    }
}
