/*
 * Shows a paged, pull-to-refresh list of messages for the type given to newInstance and counts
 * unread items. onViewCreated sets up the views, subscribes to the MergeDetailsViewModel streams
 * in bindViewModel, and requests the first page with an empty cursor. Replies reach
 * initResponseData, which fills mDataList, moves mStartId to the last item's id and updates
 * HhzLoadMorePageHelper, whose callback requests the page after that id. onRefresh empties the
 * cursor so the next reply replaces the list. mOnClickListener is handed to the adapter; it marks
 * a tapped item read, opens its link and records click statistics.
 */
package com.lorroro.m.ui.msg.message;

import com.lorroro.m.analysis.ServiceLocator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.FromAnalysisInfo;
import com.entity.SystemMsgEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.base.net.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.stat.StatApi;
import com.lorroro.m.stat.StatApiFactory;
import com.lorroro.m.stat.StatSignReporter;
import com.lorroro.m.analysis.ActionTracker;
import com.lorroro.m.ui.viewModel.MergeDetailsViewModel;
import com.lorroro.m.utils.ApiConsumer;
import com.lorroro.m.utils.MsgCountUtil;
import com.lorroro.m.utils.ToastErrorUtil;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.lib.widget.float_button.FloatingActionButton;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.invoke.MethodHandles;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SystemMsgFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_recycle)
    HhzRecyclerView mRecycleView;
    @BindView(R.id.swipeRefresh)
    BetterSwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.loadingView)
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

    private NpaLinearLayoutManager listManager;
    private SystemMsgAdapter mAdapter;
    /**
     * The adapter receives this same list, so clear and addAll here change what it shows;
     * replacing the list object would detach the adapter from it.
     */
    private List<SystemMsgEntity.MsgListBean> mDataList = new ArrayList<>();
    /**
     * Null until onViewCreated, which is why onRefresh checks it.
     */
    HhzLoadMorePageHelper<String> loadMorePageHelper;
    /**
     * Paging cursor holding the id of the last loaded item; empty means the next reply is a first
     * page.
     */
    private String mStartId = "";
    private String mType;
    private MergeDetailsViewModel mMergeDetailsViewModel;

    /**
     * Counts items with is_new equal to 1 in the latest reply only, not in the whole list; a click
     * on an unread item lowers it by one.
     */
    private int msgNum = 0;


    // Join point of the retry click lambda, woven in by AspectJ
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static description of the retry lambda's execution; the handler below uses it to
     * create one join point per click.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("SystemMsgFragment.java", SystemMsgFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$null$1", "com.lorroro.m.ui.msg.message.SystemMsgFragment", "android.view.View", "retryView", "", "void"), 0);
    }

    private void bindViewModel() {
        // The view model gets an error observer tied to this fragment's lifecycle and activity.
        mMergeDetailsViewModel = new MergeDetailsViewModel(ToastErrorUtil.createErrorObs(bindToLifecycle(), getActivity()));
        // On a loading error both indicators stop, but the error view with retry appears only when
        // nothing is listed, so a failed later page leaves the visible list alone.
        mMergeDetailsViewModel.loadingErrorObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(e2 -> {
            mLoadingView.loadingComplete();
            mSwipeRefresh.setRefreshing(false);
            if (mDataList.isEmpty()) {
                mLoadingView.showError(getString(R.string.tip_loading_error), view -> {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        VdsAgent.lambdaOnClick(view);
                        // Retry reuses the current cursor; after a failed first load that is the
                        // empty cursor, so the first page is requested again.
                        mMergeDetailsViewModel.getSystemMsg(mStartId, mType);
                    } finally {
                        // Sits in finally so the click aspect is notified even if the request
                        // throws.
                        ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
                    }
                });
            }
        });
        // Successful replies end the loading view and go to initResponseData; failures in this
        // subscriber are passed to handleError together with exceptionObs.
        mMergeDetailsViewModel.systemMsgObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new ApiConsumer<ApiModel<SystemMsgEntity>>(model -> {
            mLoadingView.loadingComplete();
            initResponseData(model.data);
        }, ApiConsumer.errorConsumer(e -> mMergeDetailsViewModel.handleError(e, mMergeDetailsViewModel.exceptionObs))));
        // Stops both indicators and marks the current load-more attempt as failed in the helper.
        mMergeDetailsViewModel.exceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(e -> {
            mLoadingView.loadingComplete();
            mSwipeRefresh.setRefreshing(false);
            loadMorePageHelper.loadFailed();
        });
    }

    /**
     * Example: a first page of three items, two with is_new 1, gives msgNum 2. Because mStartId is
     * empty, the list is cleared and refilled, and mStartId becomes the third item's id. The next
     * page is then appended after it.
     */
    private void initResponseData(SystemMsgEntity data) {
        mSwipeRefresh.setRefreshing(false);
        msgNum = 0;
        int size = data.msg_list.size();
        for (int i = 0; i < size; i++) {

            // is_new is turned into a string so it can be compared with "1".
            if (TextUtils.equals("1", String.valueOf(data.msg_list
                    .get(i).is_new))) {
                msgNum++;
            }
        }

        if (size > 0) {
            // Only a first page, with an empty cursor, clears the list; later pages are appended.
            if (TextUtils.isEmpty(mStartId)) {
                mDataList.clear();
            }
            mDataList.addAll(data.msg_list);
            // The first non-empty reply creates the adapter. The unread count is passed to
            // MsgCountUtil only on later replies, when the adapter already exists.
            if (mAdapter == null) {
                mAdapter = new SystemMsgAdapter(getActivity(), mDataList, mOnClickListener);
                mRecycleView.setAdapter(mAdapter);
            } else {
                MsgCountUtil.setUnreadCount(getActivity(), msgNum);
                mAdapter.notifyDataSetChanged();
            }
            if (mDataList.size() > 0) {
                mStartId = mDataList.get(mDataList.size() - 1).id;
            }
            // Gives the helper the server's is_over flag and the new cursor for its next request.
            loadMorePageHelper.updateLoadState(data.is_over, mStartId);
        } else if (TextUtils.isEmpty(mStartId)) {
            // An empty first page shows the empty state instead of a list.
            mLoadingView.showEmpty(R.drawable.img_no_signal, "没有新的消息");
        } else {
            // An empty later page only updates the paging state.
            loadMorePageHelper.updateLoadState(data.is_over, mStartId);
        }



    }

    /**
     * The type travels in the arguments Bundle, which Android restores when it recreates the
     * fragment, and onCreate reads it back.
     */
    public static SystemMsgFragment newInstance(String type) {
        SystemMsgFragment fragment = new SystemMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mType stays null; the title then falls to the second text and requests
        // carry a null type.
        if (getArguments() != null) {
            mType = getArguments().getString("type");
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_system_msg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super inflates the layout; the view fields are null until this
        // line.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onRefresh() {
        // Resets the cursor so the reply replaces the list. The request is skipped until the view
        // is set up.
        mStartId = "";
        if (loadMorePageHelper != null && mMergeDetailsViewModel != null) {
            // Clears the helper's paging state before the fresh first-page request.
            loadMorePageHelper.reset();
            mMergeDetailsViewModel.getSystemMsg(mStartId, mType);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title depends only on whether mType equals "1010".
        mVhTvTitle.setText("1010".equals(mType) ? "系统消息" : "通知");
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.colorRed);
        mRecycleView.setPadding(0, 0, 0, 0);
        listManager = new NpaLinearLayoutManager(view.getContext());
        mRecycleView.setLayoutManager(listManager);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.bg_color));
        // The spinner stays until a reply or an error calls loadingComplete.
        mLoadingView.showLoading();

        // Must run before the next lines, because the helper's callback and the first request both
        // use mMergeDetailsViewModel; it also subscribes before that first request is sent.
        bindViewModel();
        // Each load-more request passes the helper's last id as the cursor for the page that
        // follows it.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(lastId -> mMergeDetailsViewModel.getSystemMsg(lastId, mType), "");
        loadMorePageHelper.addScrollListener(mRecycleView);

        // mStartId is still empty here, so this fetches the first page.
        mMergeDetailsViewModel.getSystemMsg(mStartId, mType);
    }

    /**
     * Handed to the adapter, which must tag each item view with its message under R.id.tag and its
     * position under R.id.index.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        // Join point of onClick, woven in by AspectJ
        private static JoinPoint.StaticPart INSTANCE = null;

        static {
            initJoinPoint();
        }

        // Describes the execution of this anonymous class's onClick, for the join point made on
        // each click.
        private static void initJoinPoint() {
            Factory factory = new Factory("SystemMsgFragment.java", MethodHandles.lookup().lookupClass());
            INSTANCE = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.msg.message.SystemMsgFragment$1", "android.view.View", "v", "", "void"), 0);
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(INSTANCE, this, this, view);
            try {
                VdsAgent.onClick(this, view);
                SystemMsgEntity.MsgListBean msgListBean = (SystemMsgEntity.MsgListBean) view.getTag(R.id.tag);
                // Views without a message tag are ignored, apart from the aspect call in finally.
                if (msgListBean != null) {
                    // Only an unread item lowers msgNum and is marked read in place, so repeated
                    // taps on it count once.
                    if (msgListBean.is_new == 1) {
                        msgListBean.is_new = 0;
                        msgNum--;
                    }
                    // Opening the link and both statistics calls happen only when the item has a
                    // link; the action tracking below runs for every tagged item.
                    if (!TextUtils.isEmpty(msgListBean.link)) {
                        FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                        fromAnalysisInfo.act_from = "SystemNotice";
                        LinkRouter.openLink(view.getContext(), msgListBean.link, "", fromAnalysisInfo, null);
                        StatApiFactory.create(StatApi.class).clickSystemMsg(msgListBean.id, msgListBean.msg_code);
                        StatSignReporter.report(msgListBean.statSign);

                    }
                    int position = (int) view.getTag(R.id.index);
                    // The tracked event name follows the same "1010" test as the title.
                    String sysMsgType = "1010".equals(mType) ? "sysmessage_contents" : "notice_contents";
                    ServiceLocator.create(ActionTracker.class).trackAction(sysMsgType, msgListBean.id, "sysNotice",
                            null, null, position);
                }
            } finally {
                // Sits in finally so the click aspect runs even if routing or tracking throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    };
}
