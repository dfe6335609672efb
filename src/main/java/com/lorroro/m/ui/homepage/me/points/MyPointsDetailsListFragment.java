/*
 * Shows the user's points history as a paged list. onViewCreated binds the views, sets a vertical
 * layout manager and shows the loading view. It then creates an HhzLoadMorePageHelper whose loader
 * asks the view model for the page after startId. Next, bindViewModel requests the first page with
 * an empty id and observes the results. Each response stores the next startId, advances page and
 * tells the helper whether the list is over; the first response creates the adapter, and later
 * ones are appended to its list.
 */
package com.lorroro.m.ui.homepage.me.points;

import com.lorroro.mobile.utils.ErrorUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.entity.MyPointsInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.viewModel.MyPointsDetailsListViewModel;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MyPointsDetailsListFragment extends BaseLifeCycleSupportFragment {
    private TextView mVhTvTitle;
    private View mVhIvBack;
    private RelativeLayout mViewHead;
    private BetterRecyclerView mRlvMyPoints;
    private HHZLoadingView mLoadingView;
    private MyPointsDetailsListViewModel mMyPointsDetailsListViewModel;
    private LinearLayoutManager linearLayoutManager;
    private MyPointsDetailsListAdatper mDetailsListAdatper;
    /**
     * Cursor for the next request, taken as text from the start id of the last response.
     */
    private String startId;
    private HhzLoadMorePageHelper mHhzLoadMorePageHelper;

    /**
     * Page counter given to the helper. It starts at 1 and goes up by one per response with data,
     * so it is 2 after the first page.
     */
    private int page = 1;

    public static MyPointsDetailsListFragment newInstance() {
        MyPointsDetailsListFragment fragment = new MyPointsDetailsListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_my_points_details;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);

        mVhTvTitle.setText(R.string.my_points_details_title);
        mViewHead.setBackgroundResource(R.color.white);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRlvMyPoints.setLayoutManager(linearLayoutManager);
        mLoadingView.showLoading();

        if (mHhzLoadMorePageHelper == null) {
            // The loader ignores its integer argument and reads mMyPointsDetailsListViewModel only
            // when it is called. That field is set in bindViewModel, so bindViewModel must have
            // run before the helper starts a load.
            mHhzLoadMorePageHelper = new HhzLoadMorePageHelper<>(
                    integer -> mMyPointsDetailsListViewModel.getPointsDetailsList(startId), page);
        }

        mHhzLoadMorePageHelper.addScrollListener(mRlvMyPoints);

        bindViewModel();
    }

    private void bindViewModel() {
        // Scoped to this fragment, so the same view model instance outlives a recreated view while
        // the fragment lives.
        mMyPointsDetailsListViewModel = new ViewModelProvider(this).get(MyPointsDetailsListViewModel.class);
        mMyPointsDetailsListViewModel.getPointsDetailsList("");
        mMyPointsDetailsListViewModel.pointsDetailsLiveData
                .observe(getViewLifecycleOwner(), response -> {
                    if (response.data != null) {
                        startId = response.data.getStart_id() + "";
                        page++;
                        mHhzLoadMorePageHelper.updateLoadState(response.data.getIs_over(), page);
                        if (mDetailsListAdatper == null) {
                            mDetailsListAdatper = new MyPointsDetailsListAdatper(response.data);
                            mRlvMyPoints.setAdapter(mDetailsListAdatper);
                            // The loading view is dismissed only when the first page arrives.
                            mLoadingView.loadingComplete();
                        } else {
                            // append the next page to the list already shown
                            MyPointsInfo.PointBlockBean pointBlockBean = mDetailsListAdatper.getPointBlock();
                            // This changes the list object the adapter already holds. Passing the
                            // same block to setPointBlock then only triggers notifyDataSetChanged.
                            pointBlockBean.getPoint_list().addAll(response.data.getPoint_list());
                            mDetailsListAdatper.setPointBlock(pointBlockBean);
                        }
                    }
                });
    }

    private void bindView(View view) {
        mVhTvTitle = (TextView) view.findViewById(R.id.vh_tv_title);
        mRlvMyPoints = (BetterRecyclerView) view.findViewById(R.id.rlv_my_points);
        mLoadingView = (HHZLoadingView) view.findViewById(R.id.loading_view);
        mViewHead = (RelativeLayout) view.findViewById(R.id.viewHead);
        mVhIvBack = view.findViewById(R.id.vh_iv_back);
        mVhIvBack.setOnClickListener(v -> getActivity().onBackPressed());
    }

}
