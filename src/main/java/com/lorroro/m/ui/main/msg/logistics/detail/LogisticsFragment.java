/*
 * Hosts the tracking list for one package of an order. Arguments from newInstance supply the
 * package and order number, and onViewCreated sets up the list and view model and issues the first
 * request. Each response replaces the adapter wholesale. Successes arrive through logisticsObs and
 * go to initLogistics; subscriber errors are passed to handleError along with loadErrorObs, whose
 * handler shows an error view whose retry repeats the same request. Swipe-to-refresh and the
 * load-more helper both reissue that request, and both subscriptions are bound to the fragment
 * lifecycle.
 */
package com.lorroro.m.ui.main.msg.logistics.detail;

import com.lorroro.mobile.utils.ErrorUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.FromAnalysisInfo;
import com.entity.LogisticsEntity;
import com.entity.PackageListEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.databinding.FragmentLogisticsBinding;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HhzLoadMorePageHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LogisticsFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String PARAM_PACKAGE_LIST = "packageList";
    public static final String PARAM_ORDER_NO = "order_no";
    private PackageListEntity.PackageList mPackageList;
    private String mOrderNo;
    private FragmentLogisticsBinding viewBinding;
    private LogisticsAdapter mLogisticsAdapter;
    private LogisticsViewModel mLogisticsViewModel;
    private WrapContentLinearLayoutManager linearLayoutManager;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    private FromAnalysisInfo fromAnalysisInfo;


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_logistics;
    }

    private void bindViewModel() {
        // observeOn posts results to the main thread, so these handlers run after onViewCreated
        // has returned and loadMorePageHelper has been assigned.
        mLogisticsViewModel = new LogisticsViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        mLogisticsViewModel.logisticsObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<>(data -> {
            // The refresh spinner is stopped on both success and error, so a pull-to-refresh stops
            // spinning once a reply arrives.
            viewBinding.swipeRefresh.setRefreshing(false);
            initLogistics(data.data);
            loadMorePageHelper.updateLoadState(1, "");
        }, SafeConsumer.errorConsumer(throwable -> mLogisticsViewModel.handleError(throwable, mLogisticsViewModel.loadErrorObs))));
        (mLogisticsViewModel.loadErrorObs).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(throwable -> {
            viewBinding.swipeRefresh.setRefreshing(false);
            viewBinding.loadingView.showError(getString(R.string.error_msg), v -> {
                VdsAgent.lambdaOnClick(v);
                mLogisticsViewModel.getLogistics(mOrderNo, mPackageList.package_id);
            });
        });
    }

    /**
     * The package's sku_list is copied onto the entity because LogisticsAdapter reads the
     * thumbnail strip from the entity. A new adapter is built each time because LogisticsAdapter
     * fixes its row counts in its constructor. A null entity shows the error view with a retry
     * instead.
     */
    private void initLogistics(LogisticsEntity logisticsEntity) {
        if(logisticsEntity != null) {
            logisticsEntity.sku_list = mPackageList.sku_list;
            mLogisticsAdapter = new LogisticsAdapter(getActivity(),logisticsEntity, fromAnalysisInfo);
            viewBinding.recycleView.setAdapter(mLogisticsAdapter);
            viewBinding.loadingView.loadingComplete();
        } else {
            viewBinding.loadingView.showError(getString(R.string.error_msg), v -> {
                VdsAgent.lambdaOnClick(v);
                mLogisticsViewModel.getLogistics(mOrderNo, mPackageList.package_id);
            });
        }

    }

    /**
     * mPackageList is dereferenced for every request, so the fragment must be created here with a
     * non-null package.
     */
    public static LogisticsFragment newInstance(PackageListEntity.PackageList packageListWrap, String orderNo) {
        LogisticsFragment fragment = new LogisticsFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAM_PACKAGE_LIST, packageListWrap);
        args.putString(PARAM_ORDER_NO, orderNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mPackageList = getArguments().getParcelable(PARAM_PACKAGE_LIST);
            mOrderNo = getArguments().getString(PARAM_ORDER_NO);
        }

        fromAnalysisInfo = new FromAnalysisInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // Resets the paging helper before refetching the same package.
        loadMorePageHelper.reset();
        mLogisticsViewModel.getLogistics(mOrderNo, mPackageList.package_id);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewBinding = FragmentLogisticsBinding.bind(view);
        viewBinding.swipeRefresh.setOnRefreshListener(this);
        viewBinding.swipeRefresh.setColorSchemeResources(R.color.main_blue_color);

        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        viewBinding.recycleView.setLayoutManager(linearLayoutManager);

        // bindViewModel runs before the first request so that its result already has a subscriber.
        bindViewModel();
        viewBinding.loadingView.showLoading();
        mLogisticsViewModel.getLogistics(mOrderNo, mPackageList.package_id);

        // The helper's loader ignores its parameter and refetches the same order and package.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(param -> mLogisticsViewModel.getLogistics(mOrderNo, mPackageList.package_id), "");
        loadMorePageHelper.addScrollListener(viewBinding.recycleView);
    }

}
