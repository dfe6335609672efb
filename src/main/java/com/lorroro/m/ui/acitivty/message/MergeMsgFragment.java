/*
 * Shows a message screen for one user: a list of header entries and a page of follow-message rows
 * inside a swipe-to-refresh RecyclerView. onCreateView binds the views. onViewCreated configures
 * the header and list, subscribes to the view model's result and error streams, and then asks it
 * for the data. Each result replaces the rows and either rebuilds or refreshes the adapter. Each
 * error stops the refresh spinner and, unless the re-login check handles it, shows a toast or a
 * retry view. Pulling to refresh and tapping retry both repeat the same request for mUid.
 */
package com.lorroro.m.ui.acitivty.message;

import com.lorroro.lib.web.exception.HHZToastException;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.SettingMsgActivity;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.FollowMessageEntity;
import com.lorroro.m.entity.MsgMergeEntity;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.m.ui.viewModel.MergeDetailsViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MergeMsgFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView mVhTvTitle;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tv_small_title)
    TextView mTvSmallTitle;
    @BindView(R.id.ll_aggreagtion)
    LinearLayout mLlAggreagtion;
    @BindView(R.id.vh_iv_note)
    ImageView mVhIvNote;
    @BindView(R.id.vh_iv_right)
    ImageView mVhIvRight;
    @BindView(R.id.vh_tv_right)
    TextView mVhTvRight;
    @BindView(R.id.vh_iv_share)
    ImageView mVhIvShare;
    @BindView(R.id.view_head)
    RelativeLayout mViewHead;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.swipe_refresh)
    BetterSwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    private MergeMsgAdapter mAdapter;
    private NpaLinearLayoutManager listManager;
    private List<MsgMergeEntity.MsgMergeInfo> mHeadInfo;
    private List<FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo> mDataList = new ArrayList<>();
    /**
     * Created in bindViewModel; onRefresh and the retry callback rely on it already existing.
     */
    private MergeDetailsViewModel editIdeaBookViewModel;
    /**
     * Starts as the app-wide uid and is replaced in onCreate by the "uid" argument whenever
     * arguments are present.
     */
    private String mUid = JApplication.uid;

    /**
     * The uid is stored under the "uid" key, which onCreate reads back, so it travels with the
     * fragment's arguments bundle.
     */
    public static MergeMsgFragment newInstance(String uid) {
        MergeMsgFragment fragment = new MergeMsgFragment();
        Bundle args = new Bundle();
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUid = getArguments().getString("uid");
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_msg;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView has bound the views, so every field used below is already set.
        super.onViewCreated(view, savedInstanceState);
        initView();
        mVhTvTitle.setText("消息");
        mVhIvRight.setImageResource(R.mipmap.icon_cog);
        mVhIvRight.setVisibility(View.VISIBLE);

        listManager = new NpaLinearLayoutManager(view.getContext());
        mRecycleView.setLayoutManager(listManager);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.recomm_head_color));
        // The loading view is shown first; the response handler or one of the error handlers
        // replaces it.
        loadingView.showLoading();
        // The view model and its subscriptions are set up before the first request, so a result or
        // error from that request already has observers.
        bindViewModel();
        editIdeaBookViewModel.getMergeMsg(mUid);
    }

    private void initView() {
        // The fragment itself is the refresh listener, so a pull gesture calls onRefresh.
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);
    }

    private void initResponseData(MergeMsgList data) {
        mSwipeRefresh.setRefreshing(false);
        // This is a reference comparison, so a new head list object counts as a change even if its
        // contents are the same. On the first load mHeadInfo is null, so any non-null head list
        // counts as changed.
        boolean headChanged = mHeadInfo != data.mergeMsgHead;
        mHeadInfo = data.mergeMsgHead;
        // Each load replaces the rows, so a reload does not duplicate them.
        mDataList.clear();
        mDataList.addAll(data.mergeMsgBody.rows);

        // The adapter is built around mDataList itself and rebuilt when the head list or the
        // RecyclerView changes; otherwise notifyDataSetChanged on that same list is enough.
        if (mAdapter == null || headChanged || mRecycleView.getAdapter() != mAdapter) {
            mAdapter = new MergeMsgAdapter(getActivity(), mHeadInfo, mDataList);
            mRecycleView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void bindViewModel() {
        editIdeaBookViewModel = new MergeDetailsViewModel();

        // observeOn moves handling to the main thread because every branch touches views. If
        // ReLoginUtils.LaunchLogin returns true, the error is left to it and the loading view is
        // not changed here.
        editIdeaBookViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(exc -> {
            mSwipeRefresh.setRefreshing(false);
            if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                if (exc instanceof HHZToastException) {
                    loadingView.loadingComplete();
                    ToastUtil.show(getActivity(), exc.getMessage());
                } else {
                    // The retry callback sends the request for the same mUid again; its outcome
                    // arrives on these same subscriptions.
                    loadingView.showError(getString(R.string.error_msg), retryView -> editIdeaBookViewModel.getMergeMsg(mUid));
                }
            }
        });

        // CustomErrorAction gets the success action plus a recorder that pushes any throwable into
        // toastExceptionObs, so a failure there reaches the toast handler below. loadingComplete
        // runs after initResponseData, so the list is filled before the loading view is hidden.
        editIdeaBookViewModel.mMergeMsgListObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new CustomErrorAction((Action1<ApiModel<MergeMsgList>>) data -> {
            initResponseData(data.data);
            loadingView.loadingComplete();
        }, CustomErrorAction.recordError(throwable -> editIdeaBookViewModel.toastExceptionObs.onNext(throwable))));

        // Unlike loadingExceptionObs, this path never offers a retry: it only hides the loading
        // view and shows the message.
        editIdeaBookViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(exc -> {
            mSwipeRefresh.setRefreshing(false);
            if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                loadingView.loadingComplete();
                ToastUtil.show(getActivity(), exc.getMessage());
            }
        });
    }

    /**
     * The binder attaches only the vh_iv_right view to this method, so the switch needs one case.
     */
    @OnClick({R.id.vh_iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vh_iv_right:
                SettingMsgActivity.LaunchActivity(view.getContext());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout named by getFragmentLayout. Binding here must happen
        // before onViewCreated, which uses the bound fields.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onRefresh() {
        // The swipe indicator stays on until the response or an error turns it off.
        editIdeaBookViewModel.getMergeMsg(mUid);
    }
}
