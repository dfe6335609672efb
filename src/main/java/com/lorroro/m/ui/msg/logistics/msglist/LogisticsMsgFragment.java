/*
 * Shows a paged list of message entries fetched through MergeDetailsViewModel, with
 * pull-to-refresh, load-more, and loading, error and empty states. onCreateView binds the layout
 * views, and onViewCreated sets up the list, subscribes to the view model's result and error
 * streams and requests the first page with an empty start id. Every response passes through
 * initResponseData, which replaces or appends entries and stores the last entry's id in mStartId
 * as the cursor for the next page; a refresh resets that cursor to empty. Tapping an entry clears
 * its new flag and opens its link.
 */
package com.lorroro.m.ui.msg.logistics.msglist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.FromAnalysisInfo;
import com.entity.SystemMsgEntity;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.ui.viewModel.MergeDetailsViewModel;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.utils.DeviceUtils;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.lib.widget.float_button.FloatingActionButton;
import com.lorroro.m.widget.HHZLoadingView;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.m.widget.LoadMorePageHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class LogisticsMsgFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycle_view)
    HhzRecyclerView mRecycleView;
    @BindView(R.id.swipe_refresh)
    BetterSwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.loading_view)
    HHZLoadingView mLoadingView;
    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView mVhTvTitle;
    @BindView(R.id.tv_title)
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
    @BindView(R.id.btn_float)
    FloatingActionButton mBtnFloat;
    /**
     * Drives load-more paging keyed by a String page id; it is created in onViewCreated, and
     * onRefresh does nothing while it is still null.
     */
    LoadMorePageHelper<String> loadMorePageHelper;

    private LogisticsMsgAdapter mAdapter;
    private NpaLinearLayoutManager listManager;
    private List<SystemMsgEntity.MsgListBean> mDataList = new ArrayList<>();
    /**
     * Only meaningful while the adapter is being created: it is set to 0 or 1, passed to
     * LogisticsMsgAdapter, then reset to 0.
     */
    private int mHeaderCount = 0;
    private MergeDetailsViewModel mMergeDetailsViewModel;
    /**
     * Paging cursor: empty means the next load is a first page or a refresh; otherwise it holds
     * the id of the last loaded entry.
     */
    private String mStartId = "";

    public static LogisticsMsgFragment newInstance() {
        return new LogisticsMsgFragment();
    }

    /**
     * Loads only while no adapter exists, that is before any non-empty page has been shown; it
     * needs mMergeDetailsViewModel, which is first set in onViewCreated.
     */
    public void firstLoadData() {
        if (mAdapter == null) {
            mMergeDetailsViewModel.loadMsgList(mStartId);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here makes the annotated view fields usable from onViewCreated onward.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRefresh() {
        // The cursor is cleared before the null check, so even a refresh that returns early leaves
        // the next load starting from the first page.
        mStartId = "";
        if (loadMorePageHelper == null || mMergeDetailsViewModel == null) {
            return;
        }
        // With the cursor empty, a non-empty response replaces the old entries in initResponseData
        // instead of being appended.
        loadMorePageHelper.reset();
        mMergeDetailsViewModel.loadMsgList(mStartId);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVhTvTitle.setText("交易物流");
        initView();

        mRecycleView.setPadding(0, 0, 0, 0);
        listManager = new NpaLinearLayoutManager(view.getContext());
        mRecycleView.setLayoutManager(listManager);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.white));

        // A view made again starts from the first page, with an adapter of its own.
        mAdapter = null;
        mStartId = "";
        mDataList.clear();
        mLoadingView.showLoading();
        // The view model is built and subscribed before the first loadMsgList so its first
        // response is observed, and the helper is created before that load because the response
        // and error handlers call into it.
        bindViewModel();
        // The helper starts from an empty page id and calls back with the next one, so each later
        // page goes through the same loadMsgList as a first load.
        loadMorePageHelper = new LoadMorePageHelper<String>(pageId -> mMergeDetailsViewModel.loadMsgList(pageId), "");
        loadMorePageHelper.attach(mRecycleView);
        mMergeDetailsViewModel.loadMsgList(mStartId);

    }

    private void bindViewModel() {
        // A new view model is made on every view creation, with its error subject tied to this
        // fragment's lifecycle.
        mMergeDetailsViewModel = new MergeDetailsViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));

        // On a network error all progress indicators stop and the helper is told the page failed;
        // the full error view with retry appears only when nothing is listed, so a failed later
        // page keeps the shown entries.
        mMergeDetailsViewModel.networkErrorObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(aBoolean -> {
            mLoadingView.dismiss();
            mSwipeRefresh.setRefreshing(false);
            loadMorePageHelper.loadFailed();
            if (mDataList.isEmpty()) {
                mLoadingView.showError(getString(R.string.hint_networkerror), view -> {
                    // The list is empty here, which only happens while mStartId is still empty, so
                    // the retry asks for the first page.
                    mMergeDetailsViewModel.loadMsgList(mStartId);
                });
            }
        });
        // Results are handled on the main thread; a throwable raised while handling one is handed
        // to handleError together with msgListExceptionObs.
        mMergeDetailsViewModel.msgListObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<>(rsp -> {
            mLoadingView.dismiss();
            initResponseData((SystemMsgEntity) rsp.data);
        }, SafeConsumer.wrapErrorConsumer(throwable -> {
            mMergeDetailsViewModel.handleError(throwable, mMergeDetailsViewModel.msgListExceptionObs);
        })));

        // Errors published on msgListExceptionObs only stop the indicators and mark the page
        // failed, leaving the current entries and views in place.
        mMergeDetailsViewModel.msgListExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(throwable -> {
            mLoadingView.dismiss();
            mSwipeRefresh.setRefreshing(false);
            loadMorePageHelper.loadFailed();
        });
    }

    /**
     * Example: a first page of 20 entries arrives with mStartId empty, so the list is cleared and
     * filled, an adapter is made and mStartId becomes the 20th entry's id; a next page of 20 is
     * appended, the adapter is notified and mStartId becomes the 40th entry's id. Each time,
     * data.is_over and the new cursor go to the helper.
     */
    private void initResponseData(SystemMsgEntity data) {
        int count;
        mSwipeRefresh.setRefreshing(false);
        count = data.msg_list.size();
        if (count > 0) {
            // An empty cursor means a first page or a refresh, so old entries are replaced rather
            // than added to.
            if (TextUtils.isEmpty(mStartId)) {
                mDataList.clear();
            }
            mDataList.addAll(data.msg_list);
            if (mAdapter == null) {
                mHeaderCount = 0;
                // The adapter gets one header slot only when DeviceUtils.isSupported returns false
                // for this activity.
                if (!DeviceUtils.isSupported(getActivity())) {
                    mHeaderCount = 1;
                }
                mAdapter = new LogisticsMsgAdapter(getActivity(), mDataList, mHeaderCount, mOnClickListener);
                mRecycleView.setAdapter(mAdapter);
                mHeaderCount = 0;
            } else {
                mAdapter.notifyDataSetChanged();
            }
            if (mDataList.size() > 0) {
                mStartId = mDataList.get(mDataList.size() - 1).id;
            }
            loadMorePageHelper.onPageLoaded(data.is_over, mStartId);
        } else {
            // An empty first page or refresh shows the empty state; an empty later page only
            // updates the paging state.
            if (TextUtils.isEmpty(mStartId)) {
                mLoadingView.showEmpty(R.drawable.bg_null_chat, "没有新的消息");
            } else {
                loadMorePageHelper.onPageLoaded(data.is_over, mStartId);
            }
        }
    }

    private void initView() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.colorPrimary);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_notificatioin;
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Rows carry their entry under R.id.tag_first; a tap on a view without that tag does
            // nothing.
            SystemMsgEntity.MsgListBean entity = (SystemMsgEntity.MsgListBean) v.getTag(R.id.tag_first);
            if (null != entity) {
                // Only the in-memory entry is marked as seen; nothing is redrawn here.
                if (entity.is_new == 1) {
                    entity.is_new = 0;
                }
                // An entry with no link is only marked; otherwise its link is opened with act_from
                // set to DealMsg as the source label.
                if (!TextUtils.isEmpty(entity.link)) {
                    FromAnalysisInfo mFromAnalysisInfo = new FromAnalysisInfo();
                    mFromAnalysisInfo.act_from = "DealMsg";
                    LinkRouter.openLink(v.getContext(), entity.link, "", mFromAnalysisInfo, null);
                }
            }
        }
    };
}
