/*
 * Shows an order's logistics as one tab per package. onCreate reads the order number and preferred
 * package ID from the arguments. onViewCreated binds the layout, subscribes to LogisticsViewModel
 * and requests the order's packages. When the reply arrives on the main thread, initLogistics
 * fills a ViewPager through LogisticsTabAdapter, labels the tabs and selects the preferred
 * package's tab. Both subscriptions are tied to this fragment's lifecycle through bindToLifecycle.
 */
package com.lorroro.m.ui.main.msg.logistics.detail;

import com.lorroro.mobile.utils.ErrorUtils;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.PackageListEntity;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.databinding.ActivityMapdepotBinding;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.TabLayoutHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class LogisticsTabFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    private ActivityMapdepotBinding viewBinding;

    private String mOrderNo;
    private String mPackageId;

    private LogisticsViewModel mLogisticsViewModel;

    private void bindViewModel() {
        mLogisticsViewModel = new LogisticsViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));

        // If handling a reply throws, the throwable goes to handleError together with
        // errorObservable, so it is routed onto the error stream below.
        mLogisticsViewModel.detailObservable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(apiModel -> initLogistics(apiModel.data, mPackageId), SafeConsumer.onError(throwable -> mLogisticsViewModel.handleError(throwable, mLogisticsViewModel.errorObservable))));

        mLogisticsViewModel.errorObservable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(errorEvent -> {

                });
    }

    private void initLogistics(PackageListEntity entity, String selectPackageId) {

        List<String> titles = new ArrayList<>();
        // Stays 0 when no package ID matches, so the first tab is used; if several match, the last
        // one wins.
        int selectIndex = 0;
        int size = entity.package_list.size();
        for (int i = 0; i < entity.package_list.size(); i++) {
            // Tab numbers start at 1, so the package at index 2 gets the title number 3.
            titles.add("包裹" + (i + 1));

            if (TextUtils.equals(selectPackageId, entity.package_list.get(i).package_id)) {
                selectIndex = i;
            }
        }
        // With a single package the tab strip is hidden, leaving just the one page visible.
        if (size == 1) {
            viewBinding.tabLayout.setVisibility(View.GONE);
        }
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager);

        LogisticsTabAdapter logisticsTabAdapter = new LogisticsTabAdapter(getChildFragmentManager(), entity.package_list, mOrderNo);
        viewBinding.viewPager.setAdapter(logisticsTabAdapter);

        TabLayoutHelper.setStyledTabs(viewBinding.tabLayout, titles, false, R.color.all_cont_color, R.color.mall_golden_color, (Typeface) null);

        // Index 0 needs no explicit select. A preferred package at index 2 selects the third tab,
        // which also moves the linked pager to that page.
        if (selectIndex != 0) {
            viewBinding.tabLayout.getTabAt(selectIndex).select();
        }
    }

    /**
     * Stores both IDs in the arguments bundle under the keys onCreate reads back. A package ID
     * that matches nothing leaves the first tab shown.
     */
    public static LogisticsTabFragment newInstance(String orderNo, String selectPackageId) {
        LogisticsTabFragment fragment = new LogisticsTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order_no", orderNo);
        bundle.putString("package_id", selectPackageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_mapdepot;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mOrderNo = getArguments().getString("order_no");
            mPackageId = getArguments().getString("package_id");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinding = ActivityMapdepotBinding.bind(view);

        viewBinding.titleText.setText("查看物流");

        // bindViewModel creates mLogisticsViewModel, which the request below uses. Its reply
        // handler draws through viewBinding, which is set just above, so this order is needed.
        bindViewModel();


        mLogisticsViewModel.requestLogistics(mOrderNo);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes both the order number and the preferred package ID, while the
        // first load in onViewCreated passes only the order number.
        mLogisticsViewModel.requestLogistics(mOrderNo, mPackageId);
    }
}
