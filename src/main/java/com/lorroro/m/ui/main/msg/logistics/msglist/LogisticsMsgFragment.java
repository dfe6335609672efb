package com.lorroro.m.ui.main.msg.logistics.msglist;

import com.lorroro.mobile.utils.ErrorUtils;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.utils.NotificationUtils;
import com.lorroro.m.widget.HhzLoadMorePageHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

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
     * Set to 1 only while the adapter is built, and only when notifications are off. It is reset
     * to 0 right after.
     */
    private int mHeaderCount = 0;

    /**
     * Paging cursor. An empty value asks for the first page; otherwise it holds the id of the last
     * loaded message.
     */
    private String mStartId = "";

    private void bindViewModel() {
        mMergeDetailsViewModel = new MergeDetailsViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));

        mMergeDetailsViewModel.firstPageObservable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(errorEvent -> {
                    // The error view replaces the list only when nothing has loaded yet. Retry
                    // reuses the current cursor.
                    viewBinding.stateLayout.loadingComplete();
                    if (mDataList.isEmpty()) {
                        viewBinding.stateLayout.showError(getString(R.string.error_msg), view -> mMergeDetailsViewModel.loadList(mStartId));
                    }
                });

        mMergeDetailsViewModel.listObservable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LogisticsMsgFragment.this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(apiModel -> {
                    viewBinding.stateLayout.loadingComplete();
                    initResponseData(apiModel.data);
                }, SafeConsumer.onError(throwable -> mMergeDetailsViewModel.handleError(throwable, mMergeDetailsViewModel.moreObservable))));

        mMergeDetailsViewModel.moreObservable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(errorEvent -> {
                    viewBinding.stateLayout.loadingComplete();
                    loadMorePageHelper.loadComplete();
                });
    }

    private void initResponseData(SystemMsgEntity data) {
        // The refresh spinner stops whatever the response holds.
        viewBinding.swipeRefreshLayout.setRefreshing(false);
        int size = data.getMsg_list().size();
        if (size > 0) {
            // An empty cursor means a first page or a refresh, so the old items are replaced
            // instead of appended.
            if (TextUtils.isEmpty(mStartId)) {
                mDataList.clear();
            }
            mDataList.addAll(data.getMsg_list());
            if (mAdapter == null) {
                // The adapter is created on the first non-empty page only. Later pages just notify
                // it.
                mHeaderCount = NotificationUtils.areNotificationsEnabled((Context) getActivity()) ? 0 : 1;
                mAdapter = new LogisticsMsgAdapter(getActivity(), mDataList, mHeaderCount, mOnClickListener);
                viewBinding.recyclerView.setAdapter(mAdapter);
                mHeaderCount = 0;
            } else {
                mAdapter.notifyDataSetChanged();
            }
            if (mDataList.size() > 0) {
                // The next cursor is the last item's id. With 20 messages loaded, that is the id
                // of mDataList.get(19).
                mStartId = mDataList.get(mDataList.size() - 1).getId();
            }
            // is_over tells the helper whether to ask for more. It also receives the new cursor.
            loadMorePageHelper.setPageState(data.is_over(), mStartId);

        } else {
            // Any empty response shows the empty state, including one for a later page.
            viewBinding.stateLayout.showEmpty(R.mipmap.empty_msg, "没有新的消息");
        }

    }

    private void initView() {
        viewBinding.swipeRefreshLayout.setOnRefreshListener(this);
        viewBinding.swipeRefreshLayout.setRefreshing(false);
        viewBinding.swipeRefreshLayout.setColorSchemeResources(R.color.main_blue_color);
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MsgListBean item = (MsgListBean) v.getTag(R.id.tag_item);
            if (item == null) return;
            // The message is marked read locally. There is no notify, so the row updates on its
            // next bind.
            if (item.is_new() == 1) item.set_new(0);
            // A message without a link is only marked read.
            if (TextUtils.isEmpty(item.getLink())) {
            } else {
                FromAnalysisInfo from = new FromAnalysisInfo();
                from.act_from = "DealMsg";
                LinkRouter.open(v.getContext(), item.getLink(), "", from, null);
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
     * Loads only while no non-empty page has arrived, because the adapter is created on the first
     * one.
     */
    public void firstLoadData() {
        if (mAdapter == null) {
            mMergeDetailsViewModel.loadList(mStartId);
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
        viewBinding.titleLayout.titleText.setText("交易物流");
        initView();
        viewBinding.recyclerView.setPadding(0, 0, 0, 0);
        listManager = new NpaLinearLayoutManager(view.getContext());
        viewBinding.recyclerView.setLayoutManager(listManager);
        viewBinding.recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        viewBinding.stateLayout.showLoading();
        bindViewModel();
        // The helper calls loadList with whatever cursor setPageState last gave it, starting from
        // empty.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(
                startId -> mMergeDetailsViewModel.loadList(startId)
                , "");
        loadMorePageHelper.attach(viewBinding.recyclerView);
        mMergeDetailsViewModel.loadList(mStartId);
    }

    @Override
    public void onRefresh() {
        // The cursor is cleared even when the guard below skips the reload.
        mStartId = "";
        // A refresh before the view is set up does nothing. reset clears the helper's paging state
        // before the first page is fetched again.
        if (mAdapter != null && loadMorePageHelper != null && mMergeDetailsViewModel != null) {
            loadMorePageHelper.reset();
            mMergeDetailsViewModel.loadList(mStartId);
        }
    }
}
