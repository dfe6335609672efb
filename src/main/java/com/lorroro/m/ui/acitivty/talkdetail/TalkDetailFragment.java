/*
 * Shows one discussion topic: a header with the question and its follow state, then a paged list
 * of answers in a RecyclerView, with pull-to-refresh, load-more on scroll and a floating button
 * for posting an answer. onViewCreated sets up the list, subscribes to the view models and asks
 * TalkDetailsViewModel for page 1. Each MergeTalkList response goes through initResponseData,
 * which resets or extends mDataList and creates or refreshes the adapter. Scrolling both requests
 * the next page through pageLoadObs and drives animators whose play time is the header's pixel
 * offset; these fade the title bar and shrink the avatar that the adapter hands over through
 * bindAvatar. A broadcast receiver, registered in onViewCreated and removed in onDestroyView,
 * applies answer additions, deletions and counter changes, while the follow button toggles the
 * topic through AttentionTopicViewModel.
 */
package com.lorroro.m.ui.acitivty.talkdetail;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.TalkDataBean;
import com.lorroro.m.entity.TalkDetails;
import com.lorroro.m.ui.UserGuideActivity;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.ui.acitivty.publishAnswer.PublishAnswerActivity;
import com.lorroro.m.ui.fragment.BaseLifeCycleFragment;
import com.lorroro.m.ui.net.HttpInit;
import com.lorroro.m.ui.utils.ReLoginUtils;
import com.lorroro.m.ui.view.BetterSwipeRefreshLayout;
import com.lorroro.m.ui.view.NpaLinearLayoutManager;
import com.lorroro.m.ui.viewModel.AttentionTopicViewModel;
import com.lorroro.m.ui.viewModel.TalkDetailsViewModel;
import com.lorroro.m.utils.AnimUtils;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.ShareChangeableUtil;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.FloatingActionButton;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.RecycleItemDecoration;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class TalkDetailFragment extends BaseLifeCycleFragment implements SwipeRefreshLayout.OnRefreshListener, TalkDetailAdapter.AvatarImageBinder {

    @BindView(R.id.vh_iv_back)
    ImageView                   mVhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView                    mVhTvTitle;
    @BindView(R.id.vh_iv_right)
    ImageView                   mVhIvRight;
    @BindView(R.id.recycleView)
    RecyclerView                mRecycleView;
    @BindView(R.id.swipe_refresh)
    BetterSwipeRefreshLayout    mSwipeRefresh;
    @BindView(R.id.btn_float)
    FloatingActionButton        mBtnFloat;
    @BindView(R.id.loadingView)
    HHZLoadingView              loadingView;
    @BindView(R.id.tt_frame_bar_pic)
    FrameLayout                 tt_frame_bar_pic;
    @BindView(R.id.tt_iv_bg)
    SimpleDraweeView            tt_iv_bg;
    @BindView(R.id.rlTitleBar)
    RelativeLayout              rlTitleBar;
    @BindView(R.id.tv_tt_attent)
    TextView                    tv_tt_attent;
    @BindView(R.id.tv_tt_question_title)
    TextView                    tv_tt_question_title;

    private static final int REQUEST_ADD_ANSWER = 0;

    private TalkDetailAdapter                   mAdapter;
    private TalkDetailsViewModel                mViewModel;
    /**
     * Answers in list order, shared with the adapter. An adapter position equals an index here
     * plus the adapter's header count.
     */
    private List<TalkDetails>                   mDataList = new ArrayList<>();
    /**
     * Carries page numbers from scroll load-more. onRefresh emits "" so that distinctUntilChanged
     * lets a page number through again after a reset.
     */
    private PublishSubject<String> pageLoadObs     = PublishSubject.create();
    /**
     * Updated only by a non-empty response; an is_over of 1 turns it off.
     */
    private boolean hasMore = false;
    /**
     * Blocks a request for the next page while one is in flight. It is cleared on success and on a
     * loading error.
     */
    private boolean isLoadingMore = false;
    /**
     * 1-based page number. A response that arrives while it is 1 clears mDataList before its
     * answers are added.
     */
    private int mPage = 1;
    private String mQid;
    private String from;
    private NpaLinearLayoutManager listManager;

    /**
     * Scroll distance in px over which the title and avatar animators run. It stays 0 until the
     * header is measured after a response, and while it is 0 that measurement is tried again.
     */
    private int headerPicHeight;
    /**
     * Measured height of the header view, used as the range for the follow button animators.
     */
    private int headerHeight;
    /**
     * Header offset below which the title bar is drawn without its picture bar or with a
     * transparent background.
     */
    private int showTitlebgHeight;
    private ValueAnimator titleToTransparentnimator;
    private ValueAnimator buttonBgFromTransparentnimator;
    private ValueAnimator titleFromTransparentAnimator;
    private ValueAnimator buttonTxtFromTransparentnimator;
    private ValueAnimator avatarAnimator;
    /**
     * Avatar view from the adapter's header, resized on scroll. It stays null until bindAvatar is
     * called.
     */
    private SimpleDraweeView parentIvAvatar;
    /**
     * Header data from the latest response. Follow toggles and deletions change it in place.
     */
    private TalkDetails mHeadInfo;
    private boolean questionHavePic;
    private AttentionTopicViewModel attentionTopicViewModel;

    /**
     * onCreate reads the arguments back under the same keys, "q_id" and "pre_page".
     */
    public static TalkDetailFragment newInstance(String qid, String from) {
        TalkDetailFragment fragment = new TalkDetailFragment();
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
            // A missing source page becomes "", so TalkDetailsViewModel gets a non-null value
            // whenever arguments were set.
            if(from == null) {
                from = "";
            }
        }
    }



    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_public;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This works only because onCreateView has already bound the views; initView and the lines
        // below use the bound fields.
        initView();
        mVhTvTitle.setText("话题");
        mVhIvRight.setVisibility(View.VISIBLE);
        int padd = DensityUtil.dip2px(getActivity(), 3f);
        RecycleItemDecoration itemDecoration = new RecycleItemDecoration(padd, 0, 1, 1, 1);
        mRecycleView.addItemDecoration(itemDecoration);
        listManager = new NpaLinearLayoutManager(view.getContext());
        mRecycleView.setLayoutManager(listManager);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.app_backgroud));
        mBtnFloat.setVisibility(View.VISIBLE);
        loadingView.showLoading();
        bindViewModel();
        // Load-more requests arrive here and "" from onRefresh is filtered out. mPage, not the
        // emitted string, chooses the page to load.
        pageLoadObs.distinctUntilChanged().subscribe(lastId -> {
            if (!TextUtils.isEmpty(lastId)) {
                mViewModel.getMergeTalk(mQid, mPage);
            }
        });
        // Initial request for page 1. The page-load subject serves only later pages.
        mViewModel.getMergeTalk(mQid, mPage);

        IntentFilter intentFilter = new IntentFilter("com.alvolia.m.talk");
        getActivity().registerReceiver(mBroadcastReceiver, intentFilter);

        // These animators map a scroll distance to a color, an alpha or a size. initResponseData
        // sets their durations once the header is measured, so a play time in ms stands for pixels
        // scrolled.
        titleToTransparentnimator = AnimUtils.ofArgb(getActivity().getResources().getColor(R.color.white), getActivity().getResources().getColor(R.color.white_transparent));
        titleFromTransparentAnimator = AnimUtils.ofArgb(getActivity().getResources().getColor(R.color.white_transparent), getActivity().getResources().getColor(R.color.white));
        buttonBgFromTransparentnimator = AnimUtils.ofFloat(0, 100);
        buttonTxtFromTransparentnimator = AnimUtils.ofArgb(getActivity().getResources().getColor(R.color.white_transparent), getActivity().getResources().getColor(R.color.white));
        avatarAnimator = AnimUtils.ofFloat(0, DensityUtil.dip2px(getActivity(), 66f));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onViewCreated so that the receiver does not outlive the
        // view.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Linear search by answer id. An empty answer_id gives null.
     */
    private TalkDetails getTalkDetailItem(List<TalkDetails> dataList, String answer_id) {
        for (TalkDetails details : dataList) {
            String answerId = details.answer_info.answer_id;
            if (TextUtils.isEmpty(answerId) || TextUtils.isEmpty(answer_id)) {
                return null;
            }
            if (answerId.equals(answer_id)) {
                return details;
            }
        }
        return null;
    }

    /**
     * Same search as getTalkDetailItem, but it returns the index into dataList or -1. The caller
     * adds the adapter's header count to turn it into an adapter position.
     */
    private int getTalkDetailPosition(List<TalkDetails> dataList, String answer_id) {
        for (int i = 0; i < dataList.size(); i++) {
            String answerId = dataList.get(i).answer_info.answer_id;
            if (TextUtils.isEmpty(answerId) || TextUtils.isEmpty(answer_id)) {
                return -1;
            }
            if (answerId.equals(answer_id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Handles one TalkDataBean. A new answer reloads from page 1, a deletion removes one row, and
     * otherwise the matching answer's counters and text are patched in place. For like and
     * comment, -1 means unchanged, and an empty content string is ignored.
     */
    private void initBroadcast(List<TalkDetails> dataList, TalkDataBean talkDataBean) {
        if (!TextUtils.isEmpty(talkDataBean.add_answer_id)) {
            this.onRefresh();
        } else {
            if (!TextUtils.isEmpty(talkDataBean.del_answer_id)) {
                int delItem = getTalkDetailPosition(dataList, talkDataBean.del_answer_id);
                if (delItem != -1) {
                    mDataList.remove(delItem);
                    // Example: with one header row, deleting index 2 of mDataList removes adapter
                    // position 3.
                    int realPosition = delItem + mAdapter.getHeaderCount();
                    mAdapter.notifyItemRemoved(realPosition);
                    // The header row at position 0 shows the answer count, so the count is
                    // decremented and that row is rebound.
                    mHeadInfo.counter.answer--;
                    mAdapter.setHeadInfo(mHeadInfo);
                    mAdapter.notifyItemChanged(0);
                    // A successful deletion ends here and skips the update branch below.
                    return;
                }
            }
            if (!TextUtils.isEmpty(talkDataBean.answer_id)) {
                TalkDetails talkDetails = getTalkDetailItem(dataList, talkDataBean.answer_id);
                if (talkDetails != null) {
                    int position = getTalkDetailPosition(dataList, talkDataBean.answer_id);
                    if (talkDataBean.like != -1) {
                        talkDetails.counter.like = talkDataBean.like;
                    }
                    if (talkDataBean.comment != -1) {
                        talkDetails.counter.comment = talkDataBean.comment;
                    }
                    if (!TextUtils.isEmpty(talkDataBean.content)) {
                        talkDetails.answer_info.content = talkDataBean.content;
                    }
                    int realPosition = position + mAdapter.getHeaderCount();
                    mAdapter.notifyItemChanged(realPosition);
                }
            }
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.hasExtra("param_talk")) {
                // Only intents that carry "param_talk" are handled; other intents with the same
                // action are ignored.
                TalkDataBean talkDataBean = intent.getParcelableExtra("param_talk");
                Logger.t(context.getClass().getSimpleName()).e(talkDataBean.toString());
                initBroadcast(mDataList, talkDataBean);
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
                if(recyclerView.getLayoutManager() instanceof NpaLinearLayoutManager) {
                    int lastVisibleItem = listManager.findLastVisibleItemPosition();
                    int totalItemCount = listManager.getItemCount();
                    // Example: with 20 items, showing position 17 while scrolling down asks for
                    // the next page. Upward scrolls, a load in flight, or hasMore being false do
                    // nothing.
                    if(lastVisibleItem >= totalItemCount - 3 && dy > 0 && hasMore && !isLoadingMore) {
                        // isLoadingMore is set before the emit so that further scroll events
                        // cannot advance mPage again before the response arrives.
                        isLoadingMore = true;
                        mPage++;
                        pageLoadObs.onNext(String.valueOf(mPage));
                    }
                }
                // Position 0 is the header. Once it scrolls off screen this is null, and every
                // branch below then treats the list as fully scrolled.
                View headerView = listManager.findViewByPosition(0);
                if (Math.abs(dy) > 0) {
                    // Near the top the bar lets the header show through: with a banner the picture
                    // bar is hidden, and without one the bar background becomes transparent. Past
                    // showTitlebgHeight the picture bar or the title background comes back.
                    if (headerView != null && Math.abs(headerView.getTop()) <showTitlebgHeight) {
                        if (questionHavePic) {
                            tt_frame_bar_pic.setVisibility(View.GONE);
                        } else {
                            rlTitleBar.setBackgroundResource(R.color.transparent);
                        }
                    } else {
                        if (questionHavePic) {
                            tt_frame_bar_pic.setVisibility(View.VISIBLE);
                        } else {
                            rlTitleBar.setBackgroundResource(R.drawable.new_title_bg);
                        }
                    }
                }
                // Drive the title, button and avatar animations by the header's scroll offset
                titleToTransparentnimator.setCurrentPlayTime(headerView != null && headerView.getTop()<headerPicHeight ? Math.abs(headerView.getTop()):headerPicHeight);
                // The play time is clamped to headerPicHeight, so once the header has moved that
                // far the title colors and the avatar size stay at their end values.
                titleFromTransparentAnimator.setCurrentPlayTime(headerView != null && headerView.getTop()<headerPicHeight ? Math.abs(headerView.getTop()):headerPicHeight);
                avatarAnimator.setCurrentPlayTime(headerView != null && headerView.getTop()<headerPicHeight ? Math.abs(headerView.getTop()):headerPicHeight);
                // The follow button's play time is the raw header offset and is not clamped
                // against headerHeight here.
                buttonBgFromTransparentnimator.setCurrentPlayTime(headerView != null ? Math.abs(headerView.getTop()):headerHeight);
                buttonTxtFromTransparentnimator.setCurrentPlayTime(headerView != null ? Math.abs(headerView.getTop()):headerHeight);
                mVhTvTitle.setTextColor((Integer) titleToTransparentnimator.getAnimatedValue());
                tv_tt_question_title.setTextColor((Integer) titleFromTransparentAnimator.getAnimatedValue());
                // The alpha rises from 0 to 100 as the header moves up, using only part of the
                // 0–255 range a Drawable accepts.
                tv_tt_attent.getBackground().setAlpha((Integer) buttonBgFromTransparentnimator.getAnimatedValue());
                tv_tt_attent.setTextColor((Integer)buttonTxtFromTransparentnimator.getAnimatedValue());

                if (parentIvAvatar !=null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) parentIvAvatar.getLayoutParams();
                    // Example: where 66dp is 198px, an animated value of 99px gives a 99px square
                    // avatar, and at the animator's end value the size reaches 0.
                    layoutParams.width = DensityUtil.dip2px(getActivity(), 66f) - (Integer) avatarAnimator.getAnimatedValue();
                    layoutParams.height = DensityUtil.dip2px(getActivity(), 66f) - (Integer) avatarAnimator.getAnimatedValue();

                    parentIvAvatar.setLayoutParams(layoutParams);
                    parentIvAvatar.invalidate();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private void initResponseData(MergeTalkList data) {
        // Runs for every page. It stops the refresh spinner and releases the load-more guard.
        mSwipeRefresh.setRefreshing(false);
        isLoadingMore = false;
        // Page 1 means a first load or a refresh, so the old answers are dropped before the new
        // ones are appended.
        if (mPage == 1) {
            mDataList.clear();
        }
        // The header's q_id is overwritten with this fragment's id, which the follow listener
        // sends later.
        data.talkHead.question_info.q_id = mQid;
        mHeadInfo = data.talkHead;
        mDataList.addAll(data.talkAnswerList);
        // The adapter is built on the first response and keeps the same mDataList instance
        // afterwards, so later pages need only notifyDataSetChanged.
        if (mAdapter == null) {
            mAdapter = new TalkDetailAdapter(this, mHeadInfo, mDataList, onAttentionTalkClickListener);
            mRecycleView.setAdapter(mAdapter);
        } else {
            mAdapter.setHeadInfo(mHeadInfo);
            mAdapter.notifyDataSetChanged();
        }
        int size = mDataList.size();
        // An empty list leaves hasMore as it was.
        if (size > 0) {
            if (data.is_over == 1) {
                hasMore = false;
            } else {
                hasMore = true;
            }
        }
        // Runs for each response until one arrives after the header has been laid out. After that
        // headerPicHeight is non-zero and this step is skipped.
        if (headerPicHeight == 0) {
            // Measure the header once it has been laid out
            mRecycleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View headerView = listManager.findViewByPosition(0);
                    // If the header is not on screen yet, nothing is set and the next response
                    // tries again.
                    if (headerView != null) {
                        // Below SDK 21 the thresholds are larger: 80dp instead of 56dp, or 120dp
                        // instead of 96dp when there is a banner.
                        if (Build.VERSION.SDK_INT >= 21) {
                            showTitlebgHeight = DensityUtil.dip2px(getActivity(), 56f);
                        } else {
                            showTitlebgHeight = DensityUtil.dip2px(getActivity(), 80f);
                        }
                        headerPicHeight = DensityUtil.dip2px(getActivity(), 136f);
                        if (mHeadInfo != null && mHeadInfo.question_info != null) {
                            tv_tt_question_title.setText(mHeadInfo.question_info.title);
                            // A banner image makes the fade range grow from 136dp to 176dp.
                            if (!TextUtils.isEmpty(mHeadInfo.question_info.banner_url)) {
                                tt_iv_bg.setImageURI(Uri.parse(mHeadInfo.question_info.banner_url));
                                questionHavePic = true;
                                headerPicHeight = DensityUtil.dip2px(getActivity(), 176f);
                                if (Build.VERSION.SDK_INT >= 21) {
                                    showTitlebgHeight = DensityUtil.dip2px(getActivity(), 96f);
                                } else {
                                    showTitlebgHeight = DensityUtil.dip2px(getActivity(), 120f);
                                }
                            }
                        }
                        // The duration in ms equals the fade distance in px, so
                        // setCurrentPlayTime(offset) in the scroll listener gives the fraction
                        // offset/headerPicHeight. For example, 204px of a 408px range is halfway.
                        titleFromTransparentAnimator.setDuration(headerPicHeight);
                        titleToTransparentnimator.setDuration(headerPicHeight);
                        avatarAnimator.setDuration(headerPicHeight);

                        headerHeight = headerView.getHeight();

                        buttonBgFromTransparentnimator.setDuration(headerHeight);
                        buttonTxtFromTransparentnimator.setDuration(headerHeight);
                    }
                }
            }, 200);
        }
    }

    private void bindViewModel() {
        mViewModel = new TalkDetailsViewModel(from);
        attentionTopicViewModel = new AttentionTopicViewModel();
        // ReLoginUtils looks at each loading error first, and if it handles the error nothing else
        // happens. A network exception only hides the loading view and shows its message; any
        // other error shows an error screen whose retry reloads the current mPage.
        mViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(this.<Throwable> bindToLifecycle())
                .subscribe(throwable -> {
                            // Reset so that a failed page does not block later load-more attempts.
                            // mPage keeps its advanced value, and the retry reuses it.
                            isLoadingMore = false;
                            if (!ReLoginUtils.LaunchLoginAndCloseCuurentActivity(throwable, getActivity())) {
                                if (throwable instanceof HttpInit.HHZNetWorkException) {
                                    loadingView.loadingComplete();
                                    ToastUtil.show(getActivity(), throwable.getMessage());
                                } else {
                                    loadingView.showError(getString(R.string.error_msg), retryView -> mViewModel.getMergeTalk(mQid, mPage));
                                }
                            }
                        }
                );
        mViewModel.mMergeMsgListObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        data -> {
                            // data.data is cast to MergeTalkList, and the loading view is hidden
                            // only after the list has been applied.
                            initResponseData((MergeTalkList) data.data);
                            loadingView.loadingComplete();
                        },
                        CustomErrorAction.recordError(throwable -> mViewModel.toastExceptionObs.onNext(throwable))));
        // A confirmed follow raises the header's follow counter and sets its flag locally instead
        // of reloading, then rebinds the list and relabels the button.
        attentionTopicViewModel.attenTalkObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        data -> {
                            mHeadInfo.counter.follow++;
                            mHeadInfo.question_info.is_followed = 1;
                            mAdapter.notifyDataSetChanged();
                            tv_tt_attent.setText("已关注话题");
                        },
                        CustomErrorAction.recordError(throwable -> attentionTopicViewModel.toastExceptionObs.onNext(throwable))));
        // Mirrors the follow handler: it lowers the counter, clears the flag and restores the
        // button label.
        attentionTopicViewModel.unAttenTalkObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        data -> {
                            mHeadInfo.counter.follow--;
                            mHeadInfo.question_info.is_followed = 0;
                            mAdapter.notifyDataSetChanged();
                            tv_tt_attent.setText("关注话题");
                        },
                        CustomErrorAction.recordError(throwable -> attentionTopicViewModel.toastExceptionObs.onNext(throwable))));

        // Toast errors from both view models share one handler. The error paths of the
        // CustomErrorAction subscribers above push into these subjects.
        Observable.merge(mViewModel.toastExceptionObs , attentionTopicViewModel.toastExceptionObs)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        loadingView.loadingComplete();
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    }
                });
    }


    /**
     * A single handler serves three views, told apart by id. The ViewBinder routes all three
     * clicks here.
     */
    @OnClick({R.id.btn_float, R.id.vh_iv_right, R.id.tv_tt_attent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_float:
                // Request code 0 matches the check below. On RESULT_OK the list reloads from page
                // 1 with the spinner showing, so the new answer appears.
                PublishAnswerActivity.LaunchPublishAnswerActivity(this, mQid, 0, new OpenActivityForResultHelper.ResultListener() {
                    @Override
                    public void onResult(int requestCode, int resultCode, Intent data) {
                        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
                            mSwipeRefresh.setRefreshing(true);
                            onRefresh();
                        }
                    }
                });
                break;
            case R.id.vh_iv_right:
                // Sharing is offered only when the header carries share info. Nothing happens
                // before mHeadInfo is loaded.
                if (mHeadInfo != null && mHeadInfo.share_info != null) {
                    mHeadInfo.share_info.context = getActivity();
                    mHeadInfo.share_info.type = "question_stat";
                    mHeadInfo.share_info.value = this.mQid;
                    ShareChangeableUtil.showShareBoard(mHeadInfo.share_info, false);
                }
                break;
            case R.id.tv_tt_attent:
                onAttentionTalkClickListener.onClick(view);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Emitting "" first lets the next load-more value "2" pass distinctUntilChanged, even if "2"
     * was the last page number emitted before the refresh.
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        pageLoadObs.onNext("");
        mViewModel.getMergeTalk(mQid, mPage);
    }

    /**
     * The adapter calls this with the header avatar, and from then on the scroll listener resizes
     * it.
     */
    @Override
    public void bindAvatar(SimpleDraweeView imageView) {
        parentIvAvatar = imageView;
    }

    /**
     * Launches the guide activity at the given position while the preference flag is true; an
     * unset flag counts as true.
     */
    @Override
    public void getAttenLocation(int left, int top) {
        if (SharedPrefenceUtil.getBoolean(getActivity(), JApplication.SHOWQUESTIONGUIDE,true)) {
            UserGuideActivity.LaunchActivity(getActivity(), 3,left,top);
        }
    }

    /**
     * Toggles on is_followed: 0 sends a follow request and any other value sends an unfollow. It
     * expects mHeadInfo from a loaded response, and the handlers in bindViewModel update the state
     * only after the request succeeds.
     */
    View.OnClickListener onAttentionTalkClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            if(mHeadInfo.question_info.is_followed == 0) {
                attentionTopicViewModel.attentTalk(mHeadInfo.question_info.q_id);
            } else {
                attentionTopicViewModel.unattentTalk(mHeadInfo.question_info.q_id);
            }
        }
    };
}
