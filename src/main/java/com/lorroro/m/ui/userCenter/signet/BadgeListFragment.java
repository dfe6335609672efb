/*
 * Shows the signed-in user's badge page: a user header, grouped badges, rule lines and a footer,
 * in a three-column grid. After the views are bound, the view model is observed and the adapter is
 * built, the fragment starts loading and shows the loading state. When data arrives, handleData
 * rebuilds the shared item list into typed rows, and the adapter reads that list directly. A
 * failure is routed through errorLiveData, which shows an error view with a retry. Tapping a badge
 * clears its new flag, redraws that cell and opens its detail page. Scrolling fades the header
 * background.
 */
package com.lorroro.m.ui.userCenter.signet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.Badge;
import com.entity.BadgeInfo;
import com.entity.BadgeList;
import com.entity.BadgeListInfo;
import com.entity.HZUserInfo;
import com.entity.ItemObjBean;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.viewModel.SignetViewModel;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.HhzHeaderUtils;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BadgeListFragment extends BaseLifeCycleSupportFragment {
    private SignetViewModel signetViewModel;
    /**
     * Shared with mAdapter by reference. It is cleared and refilled in place and never replaced,
     * so the adapter keeps pointing at the current rows.
     */
    private List<ItemObjBean> mItemList = new ArrayList<>();
    BetterRecyclerView mRecyclerView;
    HhzHeaderLayout mHead;
    HHZLoadingView mLoadingView;

    private BadgeListAdapter mAdapter;
    private StaggeredGridLayoutManager mLayoutManager;

    public static BadgeListFragment newInstance() {
        return new BadgeListFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters. The views must be found before initView() uses mRecyclerView, and
        // mAdapter must exist before the observers can call handleData.
        initView(view);
        bindViewModel();
        initView();
        signetViewModel.loadBadgeList();
        mLoadingView.showLoading();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_signet_list;
    }


    private void bindViewModel() {
        ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());

        signetViewModel = new ViewModelProvider(this).get(SignetViewModel.class);


        // The lambdas return null because the Kotlin helper expects a function that returns Unit.
        HhzBizExtKt.observeSafely(signetViewModel.badgeListInfoLiveData, this, resource -> {
            mLoadingView.loadingComplete();
            handleData(resource.data);
            return null;
        }).onError(errorInfo -> {
            // A load failure is forwarded to errorLiveData, so the error view and its retry are
            // handled in one place below.
            signetViewModel.postError(errorInfo, signetViewModel.errorLiveData);
            return null;
        });


        HhzBizExtKt.observeSafely(signetViewModel.errorLiveData, this, resource -> {
            // The retry only calls loadBadgeList again. A successful result then clears the
            // loading view through the data observer above.
            mLoadingView.showError(getString(R.string.error_msg), v -> signetViewModel.loadBadgeList());
            return null;
        }).onError(errorInfo -> null);
    }

    /**
     * Builds the rows in order: the user header (-3), then each badge group's title (-1) followed
     * by its badges (-2), then a rules title (-1) and its rules (-4). Null groups, badges and
     * rules are skipped. For example, one group with two badges and a single rule gives six rows:
     * -3, -1, -2, -2, -1, -4.
     */
    private void handleData(BadgeListInfo data) {
        if (data == null) {
            return;
        }

        mItemList.clear();
        // The header row is always added, even when badge_info is missing, so the page still shows
        // the user.
        mItemList.add(new ItemObjBean(data.user_info, -3));
        BadgeInfo badgeInfo = data.badge_info;
        if (badgeInfo == null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        List<BadgeList> list = badgeInfo.badge_list != null ? badgeInfo.badge_list : new ArrayList<>();
        for (BadgeList badgeItem : list) {
            if (badgeItem == null) {
                continue;
            }
            mItemList.add(new ItemObjBean(badgeItem, -1));
            if (badgeItem.rows == null) {
                continue;
            }
            for (Badge badgeDetail : badgeItem.rows) {
                if (badgeDetail == null) {
                    continue;
                }
                mItemList.add(new ItemObjBean(badgeDetail, -2));
            }
        }
        List<BadgeInfo.BadgeRule> badge_rule = data.badge_info.badge_rule;
        if (badge_rule == null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        // The rules section title reuses the title type and carries the whole rule list as its
        // data.
        mItemList.add(new ItemObjBean(badge_rule, -1));
        for (BadgeInfo.BadgeRule badgeRuleItem : data.badge_info.badge_rule) {
            if (badgeRuleItem == null) {
                continue;
            }
            mItemList.add(new ItemObjBean(badgeRuleItem, -4));
        }
        mAdapter.notifyDataSetChanged();
    }


    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.rv);
        mLoadingView = view.findViewById(R.id.loadingView);
        mHead = view.findViewById(R.id.head);
    }

    private void initView() {
        // Three columns give three badge cells per row. Full-span rows from the adapter take the
        // whole width.
        mLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mAdapter = new BadgeListAdapter(getActivity(), mItemList, onUserClickListener, openBadegeClickListener);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnScrollListener(onScrollListener);
        HhzHeaderUtils.bindPhotoHeaderIcons(mHead, listener);
    }

    View.OnClickListener onUserClickListener = v -> RouteNavigator.toUserCenter(((HZUserInfo) v.getTag(R.id.tag_item)).uid, getActivity().getClass().getSimpleName(), null, null, null);

    View.OnClickListener openBadegeClickListener = v -> {
        Badge badgeItem = (Badge) v.getTag(R.id.tag_item);
        // The item and position come from tags stored on the clicked view. The position must still
        // match the adapter index for the refresh to hit the right cell.
        int tag_position = (int) v.getTag(R.id.tag_position);
        // Clearing the flag on the shared Badge object before notifyItemChanged makes the cell
        // redraw without its new marker.
        badgeItem.is_new = 0;
        mAdapter.notifyItemChanged(tag_position);
        RouteNavigator.toBadgeDetail(getActivity().getClass().getSimpleName(), badgeItem.badge_level_id, "");
    };
    private int scrollY;
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int headImageViewHeight = DisplayUtils.dipToPx(getContext(), 194);
            if (headImageViewHeight == 0)
                return;
            // scrollY is a running total of dy since the listener was attached, used as the list's
            // vertical offset for the header fade.
            scrollY += dy;
            HhzHeaderUtils.applyScrollAlphaToBackground(mHead, DisplayUtils.dipToPx(getContext(), 194), scrollY);
        }
    };

    HhzHeaderUtils.OnPhotoDetailListener listener = new HhzHeaderUtils.OnPhotoDetailListener() {
        @Override
        public void onPhotoUserAction(View view) {
        }

        @Override
        public void onPhotoTagAction(View view) {
        }

        @Override
        public void onPhotoShareAction(View view) {
            // The header's share slot is used here to log a badge-manage click and open the badge
            // manager page.
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickBadgeManage();
            RouteNavigator.toBadgeManager(getActivity().getClass().getSimpleName(), "");
        }

        @Override
        public void onBack(View view) {
            getActivity().finish();
        }
    };
}
