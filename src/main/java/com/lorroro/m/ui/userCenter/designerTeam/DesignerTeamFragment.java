/*
 * Shows the members of a designer team identified by a uid taken from the fragment arguments.
 * onViewCreated finds the views, shows the loading view, subscribes to the activity-scoped
 * DesignerTeamViewModel, asks it to load the members for that uid, and attaches an adapter over
 * mDataList. A successful response refills mDataList in place and completes the loading view. A
 * failure is routed through errorLiveData to an error state whose retry shows loading again and
 * repeats the request. Tapping a member reports the access and opens that member's user center.
 */
package com.lorroro.m.ui.userCenter.designerTeam;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.entity.DesignerTeamList;
import com.entity.HZUserInfo;
import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.viewModel.DesignerTeamViewModel;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DesignerTeamFragment extends BaseLifeCycleSupportFragment {

    HHZLoadingView mLoadingView;
    BetterSwipeRefreshLayout mSwipeRefresh;
    TextView mTitleView;
    HhzRecyclerView mRecycleView;

    private List<HZUserInfo> mDataList = new ArrayList<>();
    private NpaLinearLayoutManager listManager;
    private DesignerTeamAdapter mAdapter;

    private DesignerTeamViewModel designerTeamViewModel;

    private String uid;

    public DesignerTeamFragment() {
    }

    private void bindViewModel() {
        // Scoping to the activity means fragments in the same activity share this ViewModel, and
        // it outlives this fragment's view.
        designerTeamViewModel = new ViewModelProvider(requireActivity()).get(DesignerTeamViewModel.class);

        // The data is cast to DesignerTeamList. A response with null data is handled as an empty
        // team.
        HhzBizExtKt.observeSafely(designerTeamViewModel.designerTeamLiveData, getViewLifecycleOwner(), apiModel -> {
                    if (apiModel.data != null) {
                        initResponseData(apiModel.data.teamMembers);
                    } else {
                        initResponseData(null);
                    }
                    return null;
                }).
                onError(throwable -> {
                    // Failures are posted to errorLiveData rather than shown here, so the observer
                    // below is the single place that displays them.
                    designerTeamViewModel.postErrorTo(throwable, designerTeamViewModel.errorLiveData);
                    return null;
                });

        // The retry reuses the stored uid, so it repeats exactly the original request.
        designerTeamViewModel.errorLiveData.observe(getViewLifecycleOwner(), throwable -> {
            mLoadingView.showError(getString(R.string.error_msg), v -> {
                mLoadingView.showLoading();
                designerTeamViewModel.loadDesignerTeamMemberInfo(uid);
            });
        });
    }


    private void initResponseData(List<HZUserInfo> team) {
        // A null or empty team still completes the loading view. Members replace the contents of
        // mDataList.
        mDataList.clear();
        if (team != null && team.size() > 0) {
            mDataList.addAll(team);
        }
        mAdapter.notifyDataSetChanged();
        mLoadingView.loadingComplete();
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_match_designer;
    }

    private void initViewAndClick(View view) {
        mTitleView = view.findViewById(R.id.vh_tv_title);
        mRecycleView = view.findViewById(R.id.recycleView);
        mSwipeRefresh = view.findViewById(R.id.swipe_refresh);
        mLoadingView = view.findViewById(R.id.loadingView);
    }

    /**
     * The uid travels in the arguments bundle, which survives fragment recreation; onCreate reads
     * it back under the same "uid" key.
     */
    public static DesignerTeamFragment newInstance(String uid) {
        DesignerTeamFragment fragment = new DesignerTeamFragment();

        Bundle bundle = new Bundle();
        bundle.putString("uid",uid);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments uid stays null, and that null is what gets passed to
        // loadDesignerTeamMemberInfo.
        if (getArguments() != null) {
            uid = getArguments().getString("uid");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewAndClick(view);
        mTitleView.setText("设计团队");
        // Pull-to-refresh is disabled, so the list reloads only through the error view's retry.
        mSwipeRefresh.setEnabled(false);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        mRecycleView.setPadding(0, 0, 0, 0);
        listManager = new NpaLinearLayoutManager(view.getContext());
        mRecycleView.setLayoutManager(listManager);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.white));

        // Loading is shown before the request, so it stays up until initResponseData calls
        // loadingComplete or the error observer replaces it.
        mLoadingView.showLoading();

        bindViewModel();

        designerTeamViewModel.loadDesignerTeamMemberInfo(uid);

        // The adapter wraps mDataList itself, so the clear and addAll in initResponseData are what
        // the list displays.
        mAdapter = new DesignerTeamAdapter(getContext(), mDataList, jump2userInfoListener);
        mRecycleView.setAdapter(mAdapter);
    }




    /**
     * The tapped view is a row's designer layout, and its tag_item tag holds the HZUserInfo set by
     * DesignerViewHolder.bindUser. The access is reported with the source label "DesignerTeamList"
     * and this team's uid before navigating, with the hosting activity's simple class name passed
     * along.
     */
    View.OnClickListener jump2userInfoListener = v -> {
        HZUserInfo user = (HZUserInfo) v.getTag(R.id.tag_item);
        AnalysisAPI analysisAPI = AnalysisProxyFactory.create3(AnalysisAPI.class);
        analysisAPI.reportDesignerAccessByObject(user.uid, "DesignerTeamList", uid);
        RouteNavigator.toUserCenter(user.uid, getActivity().getClass().getSimpleName(), "", "", null);
    };
}
