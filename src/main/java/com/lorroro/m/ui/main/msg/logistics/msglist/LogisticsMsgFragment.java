/*
 * Shows the logistics message list with cursor paging. The ID of the last loaded message is the
 * start ID for the next request, and an empty start ID means a first page or a refresh. Requests
 * go through MergeDetailsViewModel, whose reply and error LiveData are observed with the view
 * lifecycle. Replies are appended to one list shared with LogisticsMsgAdapter, and
 * HhzLoadMorePageHelper requests later pages as the list scrolls. Pull-to-refresh clears the
 * cursor and resets the helper before asking again.
 */
package com.lorroro.m.ui.main.msg.logistics.msglist;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.FromAnalysisInfo;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.databinding.FragmentMsgBinding;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.ui.main.model.entity.MsgListBean;
import com.lorroro.m.ui.main.model.entity.SystemMsgEntity;
import com.lorroro.m.ui.viewModel.MergeDetailsViewModel;
import com.lorroro.dialog.NotificationUtilsKt;
import com.lorroro.m.widget.HhzLoadMorePageHelper;

import java.util.ArrayList;
import java.util.List;

public class LogisticsMsgFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    private FragmentMsgBinding viewBinding;
    private NpaLinearLayoutManager listManager;
    private List<MsgListBean> mDataList = new ArrayList<>();
    private LogisticsMsgAdapter mAdapter;
    private MergeDetailsViewModel mMergeDetailsViewModel;
    HhzLoadMorePageHelper<String> loadMorePageHelper;
    /**
     * The number of header rows, decided once when the adapter is built: 1 when notifications are
     * off, otherwise 0.
     */
    private int mHeaderCount = 0;

    /**
     * Paging cursor: empty for the first page, otherwise the ID of the last message shown.
     */
    private String mStartId = "";

    private void bindViewModel() {
        mMergeDetailsViewModel = new ViewModelProvider(this).get(MergeDetailsViewModel.class);

        // With nothing loaded, the whole view shows an error whose retry repeats the request with
        // the current cursor. With rows already shown, only the load-more state is marked as
        // failed.
        mMergeDetailsViewModel.getLogisticsErrorLiveData()
                .observe(getViewLifecycleOwner(), errorEvent -> {
                    viewBinding.loadingView.loadingComplete();
                    viewBinding.swipeRefresh.setRefreshing(false);
                    if (mDataList.isEmpty()) {
                        viewBinding.loadingView.showError(getString(R.string.error_msg), view -> mMergeDetailsViewModel.requestLogisticsMsg(mStartId));
                    } else {
                        loadMorePageHelper.loadFailed();
                    }
                });

        mMergeDetailsViewModel.getLogisticsMsgLiveData()
                .observe(getViewLifecycleOwner(), apiModel -> {
                    viewBinding.loadingView.loadingComplete();
                    initResponseData(apiModel.data);
                });
    }

    private void initResponseData(SystemMsgEntity data) {
        viewBinding.swipeRefresh.setRefreshing(false);
        int size = data.getMsg_list().size();
        if (size > 0) {
            // An empty cursor means this reply is a first page or a refresh, so earlier rows are
            // dropped before the new ones are added.
            if (TextUtils.isEmpty(mStartId)) {
                mDataList.clear();
            }
            mDataList.addAll(data.getMsg_list());
            if (mAdapter == null) {
                // The header count is chosen only here. The adapter stores its own int copy, so
                // resetting this field afterwards does not change the list.
                mHeaderCount = NotificationUtilsKt.areNotificationsEnabled((Context) getActivity()) ? 0 : 1;
                mAdapter = new LogisticsMsgAdapter(getActivity(), mDataList, mHeaderCount, mOnClickListener);
                viewBinding.recycleView.setAdapter(mAdapter);
                mHeaderCount = 0;
            } else {
                mAdapter.notifyDataSetChanged();
            }
            if (mDataList.size() > 0) {
                // The last message's ID becomes the cursor that the helper uses for its next
                // request.
                mStartId = mDataList.get(mDataList.size() - 1).getId();
            }
            loadMorePageHelper.updateLoadState(data.is_over(), mStartId);

        } else {
            // An empty first page or refresh shows the empty state; an empty later page only
            // updates the paging state.
            if (TextUtils.isEmpty(mStartId)) {
                viewBinding.loadingView.showEmpty(R.mipmap.empty_msg, "没有新的消息");
            } else {
                loadMorePageHelper.updateLoadState(data.is_over(), mStartId);
            }
        }

    }

    private void initView() {
        viewBinding.swipeRefresh.setOnRefreshListener(this);
        viewBinding.swipeRefresh.setRefreshing(false);
        viewBinding.swipeRefresh.setColorSchemeResources(R.color.main_blue_color);
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row's message comes from the tag set in bindItem; a view without that tag is
            // ignored.
            MsgListBean item = (MsgListBean) v.getTag(R.id.tag_item);
            if (item == null) return;
            // Clears the new flag on this row's message object once the row is tapped.
            if (item.is_new() == 1) item.set_new(0);
            if (TextUtils.isEmpty(item.getLink())) {
            } else {
                // Only messages with a link open anything, and they are marked as coming from
                // DealMsg.
                FromAnalysisInfo from = new FromAnalysisInfo();
                from.act_from = "DealMsg";
                LinkRouter.openLink(v.getContext(), item.getLink(), "", from, null);
            }
        }
    };

    public static LogisticsMsgFragment newInstance() {
        return new LogisticsMsgFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_msg;
    }

    /**
     * Requests the first page only while no adapter exists, that is, before any non-empty reply
     * has arrived.
     */
    public void firstLoadData() {
        if (mAdapter == null) {
            mMergeDetailsViewModel.requestLogisticsMsg(mStartId);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinding = FragmentMsgBinding.bind(view);
        viewBinding.viewHead.headTitleText.setText("交易物流");
        initView();
        viewBinding.recycleView.setPadding(0, 0, 0, 0);
        listManager = new NpaLinearLayoutManager(view.getContext());
        viewBinding.recycleView.setLayoutManager(listManager);
        viewBinding.recycleView.setBackgroundColor(getResources().getColor(R.color.white));
        viewBinding.loadingView.showLoading();
        // bindViewModel must come after the binding, because its observers use viewBinding. It
        // must come before the helper and the request below, because both use the view model it
        // creates.
        bindViewModel();
        // The helper calls requestLogisticsMsg with whatever cursor updateLoadState last gave it,
        // starting from empty.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(
                startId -> mMergeDetailsViewModel.requestLogisticsMsg(startId)
                , "");
        loadMorePageHelper.addScrollListener(viewBinding.recycleView);
        // The initial request uses the empty cursor, which matches the helper's starting value.
        mMergeDetailsViewModel.requestLogisticsMsg(mStartId);
    }

    @Override
    public void onRefresh() {
        mStartId = "";
        // Skips the request if a refresh arrives before onViewCreated has created the helper and
        // the view model.
        if (loadMorePageHelper != null && mMergeDetailsViewModel != null) {
            loadMorePageHelper.reset();
            mMergeDetailsViewModel.requestLogisticsMsg(mStartId);
        }
    }
}
