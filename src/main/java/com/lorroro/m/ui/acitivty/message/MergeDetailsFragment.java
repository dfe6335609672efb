/*
 * Shows one kind of message as a paged list with pull-to-refresh. The type passed to newInstance
 * picks the header title and the empty-state text, and it is sent with every request.
 * MergeDetailsViewModel fetches pages and answers on three streams, which bindViewModel wires to
 * the list, the loading view and the login or toast handling. Paging is cursor based: each answer
 * appends rows to mDataList and, unless the server marks the end, takes the last row's id as
 * start_id for the next request. Scrolling near the bottom pushes that cursor into pageLoadObs,
 * whose distinct filter lets each cursor start only one request, and a refresh clears the list and
 * cursor and starts again from the first page.
 */
package com.lorroro.m.ui.acitivty.message;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.MessageEntity;
import com.lorroro.m.ui.fragment.BaseLifeCycleFragment;
import com.lorroro.m.ui.net.HttpInit;
import com.lorroro.m.ui.utils.ReLoginUtils;
import com.lorroro.m.ui.view.BetterSwipeRefreshLayout;
import com.lorroro.m.ui.view.NpaLinearLayoutManager;
import com.lorroro.m.ui.viewModel.MergeDetailsViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class MergeDetailsFragment extends BaseLifeCycleFragment implements SwipeRefreshLayout.OnRefreshListener{

    private MsgDetailsAdapter mAdapter;
    private NpaLinearLayoutManager listManager;
    /**
     * Rows from every loaded page in arrival order. The list is handed to the adapter when the
     * view is created and is then changed in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<MessageEntity.MessagesInfo.MessageInfo> mDataList = new ArrayList<>();
    /**
     * Carries paging cursors from the scroll listener and from onRefresh, and only its
     * distinct-filtered subscriber issues requests.
     */
    private PublishSubject<String> pageLoadObs = PublishSubject.create();
    /**
     * Paging cursor sent to the view model. An empty value asks for the first page; otherwise it
     * holds the id of the last row loaded.
     */
    private String start_id = "";
    private String mType = "5";
    /**
     * Set to true only after a page that is not the last arrives, and scroll-triggered loads are
     * ignored while it is false.
     */
    private boolean hasMore = false;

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
    private MergeDetailsViewModel editIdeaBookViewModel;

    /**
     * The type is stored in the arguments under "type" so that onCreate reads it back, also after
     * the fragment is recreated.
     */
    public static MergeDetailsFragment newInstance(String type) {

        MergeDetailsFragment fragment = new MergeDetailsFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Replaces the default "5" with whatever the arguments hold, which is null if no
            // "type" was put there.
            mType = getArguments().getString("type");
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_msg;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        String title = "";
        // Codes "1" to "6" each select a title, and a null or any other code leaves the title
        // empty.
        if (mType != null) {
            switch (mType) {
                case "1":
                    title = "关注";
                    break;
                case "2":
                    title = "点赞";
                    break;
                case "3":
                    title = "收藏";
                    break;
                case "4":
                    title = "评论";
                    break;
                case "5":
                    title = "系统";
                    break;
                case "6":
                    title = "话题";
                    break;
            }
        }
        mVhTvTitle.setText(title);
        mAdapter = new MsgDetailsAdapter(getActivity(), mDataList,mType);
        listManager = new NpaLinearLayoutManager(view.getContext());
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.recomm_head_color));
        mRecycleView.setLayoutManager(listManager);
        mRecycleView.setAdapter(mAdapter);
        loadingView.showLoading();
        // The view model must exist before the first request and before the pageLoadObs subscriber
        // below can use it.
        bindViewModel();

        // Load the next page once per distinct start id
        pageLoadObs.distinctUntilChanged().subscribe(s -> {
            // Empty cursors, such as the one onRefresh emits, pass the distinct filter but start
            // no request; the first page is requested directly below instead.
            if (!TextUtils.isEmpty(s)) {
                editIdeaBookViewModel.getMessageDetailsList(JApplication.hhz_token, start_id, mType);
            }
        });

        editIdeaBookViewModel.getMessageDetailsList(JApplication.hhz_token, start_id, mType);

    }

    private void initView() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);

        mRecycleView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof NpaLinearLayoutManager) {
                    // Reads listManager, the manager set on this RecyclerView, rather than the
                    // layoutManager variable it just checked.
                    int lastVisibleItem = listManager.findLastVisibleItemPosition();
                    int totalItemCount = listManager.getItemCount();

                    // Fires within three rows of the end. With 20 rows, the threshold is 17, so a
                    // downward scroll showing position 17 emits the cursor; further scroll events
                    // then emit the same cursor, which the distinct filter drops.
                    if (lastVisibleItem >= totalItemCount - 3) {
                        if (dy > 0) {
                            if(hasMore){
                                pageLoadObs.onNext(start_id);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private void initResponseData(MessageEntity.MessagesInfo data) {
        mSwipeRefresh.setRefreshing(false);
        // New rows are appended, so the list must already be cleared before a fresh first page, as
        // onRefresh does.
        mDataList.addAll(data.rows);
        int size = mDataList.size();
        // The size counts all loaded rows, so the empty view appears only when nothing has loaded
        // at all; a later page with no rows only updates hasMore.
        if (size > 0) {
            mAdapter.notifyDataSetChanged();
            // An is_over value of 1 ends paging. Otherwise the last row's id becomes the next
            // cursor, so rows ending in id "88" make the next request start at "88".
            if(data.is_over == 1){
                hasMore = false;
            }else{
                start_id = mDataList.get(size -1).id;
                hasMore = true;
            }
        } else {
            // Types "5" and "6" get one empty text, and every other type gets the other.
            if(mType.equals("5") || mType.equals("6")){
                loadingView.showEmpty(R.mipmap.icon_sleep, "没有新的消息");
            }else{
                loadingView.showEmpty(R.mipmap.icon_sleep, "暂时没有消息\n去跟屋主互动吧~");
            }
        }
    }

    private void bindViewModel() {
        editIdeaBookViewModel = new MergeDetailsViewModel();

        // All three streams are observed on the main thread because their handlers touch views,
        // and each is bound to the fragment lifecycle.
        editIdeaBookViewModel.loadingExceptionObs.
                observeOn(AndroidSchedulers.mainThread()).compose(
                this.bindToLifecycle()).subscribe(throwable -> {
            mSwipeRefresh.setRefreshing(false);
            // Login handling gets the first chance at the error, and only when it declines does
            // the fragment show a toast or the error view.
            boolean handler = ReLoginUtils.LaunchLoginAndCloseCuurentActivity(throwable, getActivity());
            if(!handler){
                if (throwable instanceof HttpInit.HHZNetWorkException) {
                    loadingView.loadingComplete();
                    ToastUtil.show(getActivity(), throwable.getMessage());
                } else {
                    loadingView.showError(getString(R.string.error_msg), new View.OnClickListener() {
                        @Override
                        public void onClick(View retryView) {
                            // Retry re-sends the current cursor, so a failed next page is
                            // requested again rather than the first page.
                            editIdeaBookViewModel.getMessageDetailsList(JApplication.hhz_token, start_id, mType);
                        }
                    });
                }
            }

        });

        editIdeaBookViewModel.getsgDetailsListObs.
                observeOn(AndroidSchedulers.mainThread()).compose(
                this.bindToLifecycle()).subscribe(new CustomErrorAction<>(response -> {
            loadingView.loadingComplete();
            initResponseData((MessageEntity.MessagesInfo) response.data);
        }, CustomErrorAction.recordError(throwable -> {
            editIdeaBookViewModel.toastExceptionObs.onNext(throwable);
        })));

        editIdeaBookViewModel.toastExceptionObs.
                observeOn(AndroidSchedulers.mainThread()).compose(
                this.bindToLifecycle()).subscribe(throwable -> {
            // Failures on this stream never show the error view. When login handling declines, the
            // loading view is finished and the message is shown as a toast.
            boolean handler = ReLoginUtils.LaunchLogin(throwable, getActivity());
            if (!handler) {
                loadingView.loadingComplete();
                ToastUtil.show(getActivity(), throwable.getMessage());
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onRefresh() {
        // The cursor and rows are cleared before the request, so the first page replaces the list
        // instead of being appended to it.
        start_id = "";
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        // Resets the distinct filter so the first page's cursor can load the next page again.
        pageLoadObs.onNext(start_id);
        editIdeaBookViewModel.getMessageDetailsList(JApplication.hhz_token, start_id, mType);
    }
}
