/*
 * Shows a discussion topic's header and its paged list of answers, with pull-to-refresh,
 * scroll-triggered paging, sharing and a button to add an answer. onViewCreated sets up the list,
 * subscribes to the view model's result and error streams through bindViewModel, and requests page
 * 1. Each result passes through initResponseData, which fills mDataList and the adapter. Later
 * pages are requested through pageLoadObs when scrolling nears the end. onRefresh, a local
 * broadcast carrying a refresh extra, or a successfully published answer restart the list at page
 * 1, while mPage and hasMore hold the paging state shared by all these paths.
 */
package com.lorroro.m.ui.acitivty.talkdetail;

import com.lorroro.lib.web.exception.HHZToastException;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.TalkDetails;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.ui.acitivty.publishAnswer.PublishAnswerActivity;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.ReLoginUtils;
import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.m.ui.viewModel.TalkDetailsViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.ShareChangeableUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.lib.widget.float_button.FloatingActionButton;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.managerdecoration.RecycleItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 所有回答页
 */

public class TalkDetailFragment2 extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.lin_bg)
    LinearLayout mLinBg;

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.iv_more)
    ImageView mIvMore;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    @BindView(R.id.swipe_refresh)
    BetterSwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.btn_float)
    FloatingActionButton mBtnFloat;

    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;

    private TalkDetailAdapter2 mAdapter;

    private List<TalkDetails> mDataList = new ArrayList<>();

    private NpaLinearLayoutManager listManager;
    /**
     * Carries requested page numbers as strings, and its subscriber drops repeated values.
     * onRefresh pushes an empty string so that a page number used before the refresh passes that
     * filter again.
     */
    private PublishSubject<String> pageLoadObs = PublishSubject.create();

    private TalkDetailsViewModel mViewModel;

    private String mQid;
    private String from;
    /**
     * True only while the last non-empty response said more pages exist. It is cleared as soon as
     * a page is requested, so further scroll events cannot request it again before the response
     * arrives.
     */
    private boolean hasMore = false;
    /**
     * The page to request next, counted from 1; page 1 also tells initResponseData to replace the
     * list rather than append to it.
     */
    private int mPage = 1;
    private static final int REQUEST_ADD_ANSWER = 0;


    private TalkDetails mHeadInfo;

    /**
     * The topic id and the previous page's label travel in the arguments, so they are available
     * again in onCreate when the fragment is re-created.
     */
    public static TalkDetailFragment2 newInstance(String qid, String from) {
        TalkDetailFragment2 fragment = new TalkDetailFragment2();
        Bundle args = new Bundle();
        args.putString("q_id", qid);
        args.putString("pre_page", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mQid = getArguments().getString("q_id");
            from = getArguments().getString("pre_page");
            // from is handed to the view model, so a missing label becomes an empty string rather
            // than null.
            if(from == null){
                from = "";
            }
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_talk;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        mTvTitle.setText("话题");

        int padd = DensityUtil.dip2px(getActivity(), 3);
        RecycleItemDecoration itemDecoration = new RecycleItemDecoration(padd, 0, 1, 1, 1);
        mRecycleView.addItemDecoration(itemDecoration);

        listManager = new NpaLinearLayoutManager(view.getContext());
        mRecycleView.setLayoutManager(listManager);

        mRecycleView.setBackgroundColor(getResources().getColor(R.color.app_backgroud));

        mBtnFloat.setVisibility(View.VISIBLE);
        mLoadingView.showLoading();
        bindViewModel();
        // Example: scrolling emits "2" and page 2 is requested. onRefresh then emits "", which
        // passes distinctUntilChanged but is ignored here, so a later "2" counts as new and is
        // requested again.
        pageLoadObs.distinctUntilChanged().compose(bindToLifecycle()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if (!TextUtils.isEmpty(s))
                    mViewModel.getMergeTalk(mQid, mPage);
            }
        });
        // The first page is requested directly, bypassing pageLoadObs.
        mViewModel.getMergeTalk(mQid, mPage);

        //注册本地广播
        IntentFilter intentFilter = new IntentFilter("com.alvolia.m.talk");
        // Paired with the unregister in onDestroyView, so the receiver lives only as long as the
        // view.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, intentFilter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is dropped with the view so that the next initResponseData builds one for
        // the new RecyclerView. mPage returns to 1, and the first response then clears the old
        // mDataList.
        mAdapter = null;
        mPage = 1;

        //取消注册本地广播
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(getActivity());
        instance.unregisterReceiver(mBroadcastReceiver);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts that carry a refresh extra reload the list; others on the same
            // action do nothing.
            if (intent.hasExtra("refresh")) {
                onRefresh();
            }

        }
    };

    private void initView() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);

        mRecycleView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (recyclerView.getLayoutManager() instanceof NpaLinearLayoutManager) {
                    int lastVisibleItem = listManager.findLastVisibleItemPosition();
                    int totalItemCount = listManager.getItemCount();
                    // Loading starts when one of the last three items becomes visible while
                    // scrolling down. For example, with 20 items, the next page is requested once
                    // position 17 or later shows.
                    if (lastVisibleItem >= (totalItemCount - 3) && dy > 0) {
                        if (hasMore) {
                            hasMore = false;
                            mPage++;
                            pageLoadObs.onNext(String.valueOf(mPage));
                        }
                    }
                }

                // mDistanceY sums every vertical scroll delta since setup and serves as the scroll
                // offset for the title-bar fade.
                mDistanceY += dy;

                if (hasHeadImg) {
                    int toolbarHeight = mLinBg.getBottom();
                    if (mDistanceY <= toolbarHeight) {
                        // Alpha grows with the offset. For example, with the title bar's bottom at
                        // 150 px and an offset of 75, scale is 0.5 and alpha is 127; past the
                        // bar's bottom, the title drawable replaces the colour.
                        float scale = (float) mDistanceY / toolbarHeight;
                        float alpha = scale * 255;
                        mLinBg.setBackgroundColor(Color.argb((int) alpha, 49, 207, 179));
                    } else {
                        mLinBg.setBackgroundResource(R.drawable.new_title_bg);
                    }
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    private int mDistanceY = 0;
    private boolean hasHeadImg = false;

    private void initResponseData(MergeTalkList data) {
        mSwipeRefresh.setRefreshing(false);

        // Page 1 replaces the list; later pages are appended to it.
        if (mPage == 1) {
            mDataList.clear();
        }

        //有头图时标题栏随滚动渐变
        if (!TextUtils.isEmpty(data.talkHead.question_info.banner_url)) {
            hasHeadImg = true;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            mSwipeRefresh.setLayoutParams(params);
        } else {
            hasHeadImg = false;
            mLinBg.setBackgroundResource(R.drawable.new_title_bg);
            mLinBg.setVisibility(View.VISIBLE);
        }

        //话题头
        data.talkHead.question_info.q_id = mQid;
        mHeadInfo = data.talkHead;

        //回答列表
        mDataList.addAll(data.talkAnswerList);
        // The adapter is built once per view, using the header from the first response it sees;
        // later responses only notify it of changes.
        if (mAdapter == null) {
            mAdapter = new TalkDetailAdapter2(getActivity(), mHeadInfo, mDataList);
            mRecycleView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

        int size = mDataList.size();
        // hasMore changes only when the list has entries, so an empty result leaves it as it was;
        // is_over equal to 1 marks the last page.
        if (size > 0) {
            if (data.is_over == 1) {
                hasMore = false;
            } else {
                hasMore = true;
            }
        }

    }

    private void bindViewModel() {

        mViewModel = new TalkDetailsViewModel(from);

        // When ReLoginUtils.LaunchLogin returns true, nothing more is done. Otherwise, toast
        // exceptions show their message, and other errors replace the content with an error view
        // whose retry requests the current mPage again.
        mViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).compose(bindToLifecycle()).subscribe(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                    if (throwable instanceof HHZToastException) {
                        mLoadingView.loadingComplete();
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    } else {
                        mLoadingView.showError(getString(R.string.error_msg), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mViewModel.getMergeTalk(mQid, mPage);
                            }
                        });
                    }
                }
            }
        });

        // Successful responses go to initResponseData before the loading view is hidden. Errors in
        // this stream are recorded and forwarded to toastExceptionObs.
        mViewModel.mMergeMsgListObs.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).compose(bindToLifecycle()).subscribe(new CustomErrorAction<ApiModel<MergeTalkList>>(new Action1<ApiModel<MergeTalkList>>() {

            @Override
            public void call(ApiModel<MergeTalkList> data) {
                initResponseData(data.data);
                mLoadingView.loadingComplete();
            }
        }, CustomErrorAction.recordError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mViewModel.toastExceptionObs.onNext(throwable);
            }
        })));

        // Shows the message of each forwarded error as a toast, unless LaunchLogin handled it.
        mViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                    mLoadingView.loadingComplete();
                    ToastUtil.show(getActivity(), throwable.getMessage());
                }
            }
        });
    }

    @OnClick({R.id.btn_float, R.id.iv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                // Sharing waits until a header with share info has loaded; that share info is
                // filled with context, type and topic id before the board opens.
                if (mHeadInfo != null && mHeadInfo.share_info != null) {
                    mHeadInfo.share_info.context = getActivity();
                    mHeadInfo.share_info.type = "question_stat";
                    mHeadInfo.share_info.value = mQid;
                    ShareChangeableUtil.showShareBoard(mHeadInfo.share_info, false);
                }
                break;
            case R.id.btn_float:
                PublishAnswerActivity.LaunchPublishAnswerActivity(this, mQid, REQUEST_ADD_ANSWER, new OpenActivityForResultHelper.ResultListener() {
                    @Override
                    public void onResult(int requestCode, int resultCode, Intent data) {
                        // Only a successful return for this request code refreshes the list. The
                        // spinner is turned on here because this refresh did not come from a pull
                        // gesture.
                        if (requestCode == REQUEST_ADD_ANSWER && resultCode == Activity.RESULT_OK) {
                            mSwipeRefresh.setRefreshing(true);
                            onRefresh();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the root view returned by the base class, so the bound fields are
        // ready by onViewCreated.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and pushes an empty string into pageLoadObs so its repeat filter
        // forgets the last page number; the empty value itself loads nothing.
        mPage = 1;
        pageLoadObs.onNext("");
        mViewModel.getMergeTalk(mQid, mPage);
    }
}
