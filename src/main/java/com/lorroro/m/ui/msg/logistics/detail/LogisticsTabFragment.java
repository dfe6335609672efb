/*
 * Hosts the logistics screen for one order as tabs, one per package. onCreate reads the order
 * number and package id from the arguments set by newInstance. onViewCreated sets the header
 * title, subscribes to the view model and asks getPackageList for the order. The package list
 * arriving on the view model's e stream feeds initLogistics. initLogistics labels the tabs,
 * attaches a LogisticsTabAdapter whose pages are LogisticsFragment instances, and selects the tab
 * whose package matches the requested id.
 */
package com.lorroro.m.ui.msg.logistics.detail;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.entity.PackageListEntity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.widget.TabLayoutHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流信息tab
 */
public class LogisticsTabFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.vhIvBack)
    ImageView mVhIvBack;
    @BindView(R.id.vhTvTitle)
    TextView mVhTvTitle;
    @BindView(R.id.vhIvRight)
    ImageView mVhIvRight;
    @BindView(R.id.vhTvRight)
    TextView mVhTvRight;
    @BindView(R.id.viewHead)
    RelativeLayout mViewHead;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    
    private LogisticsViewModel mLogisticsViewModel;
    private String mOrderNo;
    private String mPackageId;
    
    /**
     * The order number reuses LogisticsFragment's key. The package id uses the literal
     * "package_id" key that onCreate reads back.
     */
    public static LogisticsTabFragment newInstance(String orderNo, String packageId) {
        LogisticsTabFragment fragment = new LogisticsTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString(LogisticsFragment.PARAM_ORDER_NO, orderNo);
        bundle.putString("package_id", packageId);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    protected int getFragmentLayout() {
        return 2131558490;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            mOrderNo = getArguments().getString(LogisticsFragment.PARAM_ORDER_NO);
            mPackageId = getArguments().getString("package_id");
        }
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVhTvTitle.setText("查看物流");

        // bindViewModel creates mLogisticsViewModel, so it must run before getPackageList is
        // called on it.
        bindViewModel();
        mLogisticsViewModel.getPackageList(mOrderNo);
    }

    private void bindViewModel() {
        // The view model gets an error object that ErrorUtils builds from this fragment's
        // lifecycle binding and activity.
        mLogisticsViewModel = new LogisticsViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        mLogisticsViewModel.e.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(dataApiResult -> {
                    // The payload is cast to PackageListEntity. The requested package id is passed
                    // along to choose the starting tab.
                    initLogistics((PackageListEntity) dataApiResult.data, mPackageId);
                },
                        SafeConsumer.wrapErrorConsumer(throwable -> {
                            // Errors thrown inside the handler go to the view model together with
                            // its f stream.
                            mLogisticsViewModel.a(throwable, mLogisticsViewModel.f);
                        })));
        // The f subscriber does nothing, so after an error the screen keeps its current state.
        mLogisticsViewModel.f.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(throwable -> {
        });
    }

    private void initLogistics(PackageListEntity data, String packageId) {
        List<String> tabs = new ArrayList<>();
        int selectPosition = 0;
        // Labels are numbered from 1. For example, three packages with the requested id on the
        // second one give tabs 包裹1, 包裹2 and 包裹3, and selectPosition 1. If no id matches,
        // selectPosition stays 0. If several match, the last one wins.
        for (int i=0,d = data.package_list.size(); i < d; i++) {
            tabs.add("包裹" + (i + 1));
            if(TextUtils.equals(packageId, data.package_list.get(i).package_id)) {
                selectPosition = i;
            }
        }
        // With a single package, the tab bar is hidden, but the pager is still set up below.
        if (data.package_list.size() == 1) {
            mTabLayout.setVisibility(View.GONE);
        }
        // The tab bar is linked to the pager first. Then the adapter is set, and then
        // TabLayoutHelper.a receives the labels built above.
        mTabLayout.setupWithViewPager(mViewPager);
        LogisticsTabAdapter fragmentPagerAdapter = new LogisticsTabAdapter(getChildFragmentManager(), data.package_list, mOrderNo);
        mViewPager.setAdapter(fragmentPagerAdapter);
        TabLayoutHelper.a(mTabLayout, tabs, false, 2131099742, 2131100025, (Typeface) null);
        // Position 0 is what the pager shows by default, so an explicit select is only made for a
        // later tab.
        if (selectPosition != 0) {
            mTabLayout.getTabAt(selectPosition).select();
        }
    }

    
    @Override
    public void onRefresh() {
        // A refresh requests the logistics for the stored order number and package id through
        // getLogistics.
        mLogisticsViewModel.getLogistics(mOrderNo, mPackageId);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
