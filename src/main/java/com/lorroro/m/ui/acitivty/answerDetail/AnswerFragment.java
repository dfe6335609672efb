/*
 * Shows one answer with its paged comments and lets the user like, favourite, share, follow,
 * comment on, edit, delete or report it. onCreate reads the answer id and tracking values from the
 * arguments. onViewCreated sets up the list, the adapter and the header-fade animators, then
 * bindViewModel subscribes to every view model before the first load is requested. Loaded data
 * lands in initData, which fills mRosInfo and mCommentInfos; the click handlers, the scroll pager
 * and the result observers all read and change these. Counter changes are copied into talkDataBean
 * and broadcast back when the screen closes or the answer is deleted.
 */
package com.lorroro.m.ui.acitivty.answerDetail;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.AnswerAndCommentList;
import com.entity.CommentInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.entity.TalkDataBean;
import com.lorroro.m.ui.acitivty.controller.OpenActivityForResultHelper;
import com.lorroro.m.ui.acitivty.publishAnswer.PublishAnswerActivity;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.m.net.retrofit.HttpInit;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import androidx.lifecycle.ViewModelProvider;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.ui.model.AnswerModel;
import com.lorroro.m.ui.viewModel.AddAndDeleteCommentViewModelNew;
import com.lorroro.m.ui.viewModel.AnswerViewModel;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.DeleteViewModel;
import com.lorroro.m.ui.viewModel.SocialActionViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.utils.AnimUtils;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.ShareChangeableUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.ImgNumView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class AnswerFragment extends BaseLifeCycleSupportFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    public static final String ARG_USER_INFO = "user_info";
    public static final String ARG_ID = "answer_id";
    /**
     * Answer, question, author, counters and share data from the last full load; null until
     * initData runs, and most handlers below read it without a check.
     */
    RowsInfo mRosInfo;
    @BindView(R.id.tvMoveTitle)
    TextView tvMoveTitle;
    @BindView(R.id.llMoveTitle)
    RelativeLayout llMoveTitle;
    @BindView(R.id.swipe_refresh)
    BetterSwipeRefreshLayout swipeRefresh;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_add_comment)
    TextView tvAddComment;
    @BindView(R.id.iv_zan)
    ImgNumView ivZan;
    @BindView(R.id.iv_pri)
    ImgNumView ivPri;
    @BindView(R.id.iv_share)
    ImgNumView ivShare;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Comment rows the adapter shows after its header rows. This fragment and the adapter share
     * the same list object, so every change here must be followed by a notify call on the adapter.
     */
    List<CommentInfo> mCommentInfos = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    int height = 310;
    /**
     * Id of the last loaded comment, used as the paging cursor; an empty string asks for the first
     * page.
     */
    private String lastId = "";
    AnswerInfoAdapter answerInfoAdapter;
    /**
     * Emits the id of the last comment when the list nears its end. Emitting an empty string
     * resets the distinctUntilChanged filter in onViewCreated, so the same id can pass again
     * later.
     */
    PublishSubject<String> pageLoadObs = PublishSubject.create();
    /**
     * Measured height in pixels of the list's first row, set once in initData; it becomes the
     * duration of all four animators.
     */
    private int headerHeight = 0;

    private String from;
    TalkDataBean talkDataBean;


    String answerId;
    AnswerViewModel answerViewModel;
    AnswerModel answerModel;
    SocialActionViewModel socialActionViewModel;
    BehaviorViewModel behaviorViewModel;
    DeleteViewModel deleteViewModel;
    AddAndDeleteCommentViewModelNew addViewModel;
    private final io.reactivex.subjects.PublishSubject<Throwable> toastExceptionObs = io.reactivex.subjects.PublishSubject.create();
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    UserOperationViewModel userOperationViewModel;

    /**
     * Drives two things from each scroll: paging near the end of the list, and the title fade and
     * slide, which follows how far the first row has scrolled.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            int totalItemCount = linearLayoutManager.getItemCount();
            // Paging starts only when scrolling down with at most four rows left to show. For
            // example, with 20 items, reaching visible position 16 meets 16 >= 20 - 4 and requests
            // the next page.
            if (lastVisibleItem >= totalItemCount - 4 && dy > 0) {
                if (mCommentInfos.size() > 0) {
                    if (is_over == 0) {
                        pageLoadObs.onNext(mCommentInfos.get(mCommentInfos.size() - 1).comment.id);
                    }
                }
            }
            // The animators are scrubbed by hand, not run: play time equals the pixels the first
            // row has scrolled. With headerHeight 600 and the row's top at -300, every animator
            // sits halfway. Once the row is off screen it counts as fully scrolled.
            View v = linearLayoutManager.findViewByPosition(0);
            toTransparentnimator.setCurrentPlayTime(v == null?headerHeight : Math.abs( v.getTop()));
            fromTransparentAnimator.setCurrentPlayTime(v == null?headerHeight : Math.abs(v.getTop()));
            leftPositionAnimator.setCurrentPlayTime(v == null?headerHeight : Math.abs(v.getTop()));
            topPositionAnimator.setCurrentPlayTime(v == null?headerHeight : Math.abs(v.getTop()));
            tvTitle.setTextColor((Integer) toTransparentnimator.getAnimatedValue());
            tvMoveTitle.setTextColor((Integer) fromTransparentAnimator.getAnimatedValue());
            llMoveTitle.setPadding((Integer) leftPositionAnimator.getAnimatedValue(),
                    (Integer) topPositionAnimator.getAnimatedValue(), 0, 0);
        }
    };

    /**
     * Type codes passed to the like and favourite calls: the first for the answer itself, the
     * second for comments on the answer.
     */
    public static final String LIKE_TYPE_ANSWER = "4";
    public static final String LIKE_TYPE_COMMENTS_ANSWER = "14";
    /**
     * Menu labels and icons for the more-options board; both lists are rebuilt on each tap so they
     * stay the same length and in matching order.
     */
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<Integer> photos = new ArrayList<>();

    View.OnClickListener onCommentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CommentInfo commentInfo = (CommentInfo) v.getTag(R.id.tag_item);
            showDialog(commentInfo);
        }
    };

    View.OnClickListener onJump2QuestionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String questionid = (String) v.getTag(R.id.tag_item);
            RouteNavigator.openTalkDetail(questionid, null, null, null, null);
        }
    };

    /**
     * Toggles a comment's like from its current is_like. The local count changes only when
     * socialActionViewModel reports success, through setCommentLiked.
     */
    View.OnClickListener onCommentZanClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CommentInfo commentInfo = (CommentInfo) v.getTag(R.id.tag_item);
            if (commentInfo.comment.is_like == 1) {
                socialActionViewModel.unlikeComment(LIKE_TYPE_COMMENTS_ANSWER, answerId, commentInfo.comment.id, fromAnalysisInfo(actFrom));
            } else {
                socialActionViewModel.likeComment(LIKE_TYPE_COMMENTS_ANSWER, answerId, commentInfo.comment.id, fromAnalysisInfo(actFrom));
            }
        }
    };

    /**
     * Follows or unfollows the answer's author depending on is_follow_new. The header is redrawn
     * from the followResult and unFollowResult observers, not here.
     */
    View.OnClickListener onUserPrivateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HZUserInfo userInfo = (HZUserInfo) v.getTag(R.id.tag_item);
            if (userInfo.is_follow_new == 1) {
                userOperationViewModel.unFollowPhotoUser(userInfo.uid, fromAnalysisInfo("answerDetail"));
            } else {
                userOperationViewModel.followPhotoUser(userInfo.uid, fromAnalysisInfo("answerDetail"));
                answerInfoAdapter.setFirst();
            }
        }
    };

    /**
     * The clicked view's tag may be a CommentInfo, whose commenter is opened, or a uid String. Any
     * other tag leaves uid empty.
     */
    View.OnClickListener onJump2UserActivityClickLintener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String uid = "";
            if (v.getTag(R.id.tag_item) instanceof CommentInfo) {
                CommentInfo commentInfo = (CommentInfo) v.getTag(R.id.tag_item);
                uid = commentInfo.comment.uid;
            } else if (v.getTag(R.id.tag_item) instanceof String) {
                uid = (String) v.getTag(R.id.tag_item);
            }

            RouterBase.toUserCenter(uid, getActivity().getClass().getSimpleName(), null, null, null);
        }
    };

    /**
     * The tag is the icon resource id put into the photos list in onClick, so it is compared
     * against the same icon ids. Delete asks for confirmation first. Edit reloads the whole answer
     * when the editor returns, whatever the result code. Report passes the answer id.
     */
    View.OnClickListener onOtherOperationClickListener = otherOperationItemView -> {
        int tag = (Integer) otherOperationItemView.getTag(R.id.tag_item);
        switch (tag) {
            case R.mipmap.icon_delete:
                showDialog("确认删除");
                break;
            case R.mipmap.share_edit_ideabook:
                PublishAnswerActivity.LaunchPublishAnswerActivity(this, mRosInfo.answer_info, REQUEST_EDIT_ANSWER,
                        new OpenActivityForResultHelper.ResultListener() {
                            @Override
                            public void onResult(int requestCode, int resultCode, Intent data) {
                                swipeRefresh.setRefreshing(true);
                                onRefresh();
                            }
                        });
                break;
            case R.mipmap.share_report:
                RouteNavigator.toReport(getActivity().getClass().getSimpleName(), "photo_id:" + answerId, "", false);
                break;
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Later load results and scroll events depend on the layout manager, listener and adapter
        // being set up here. bindViewModel must run before the first getAnswerInfoAndList call so
        // the result streams have subscribers when data arrives.
        swipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        swipeRefresh.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(view.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        list.setLayoutManager(linearLayoutManager);
        list.addOnScrollListener(onScrollListener);
        loadingView.showLoading();

        // Resets the like, favourite and share buttons to zero until the real counts arrive in
        // initData.
        DialogUtil.initArticleImgNum(getActivity(), 0, 0, 2, ivZan);
        DialogUtil.initArticleImgNum(getActivity(), 0, 0, 1, ivPri);
        DialogUtil.initArticleImgNum(getActivity(), 0, 0, 4, ivShare);
        // Empty ids are swallowed here. They only serve to reset distinctUntilChanged, so a
        // refresh or a failed page does not block a later request for the same last id.
        pageLoadObs.distinctUntilChanged().subscribe(lastId -> {
            if (!TextUtils.isEmpty(lastId)) {
                answerInfoAdapter.setIsLoading(true);
                loadMoreComment(lastId);
            }
        });
        answerInfoAdapter = new AnswerInfoAdapter(getActivity(),
                mCommentInfos,
                mRosInfo,
                onCommentClickListener,
                onCommentZanClickListener,
                onUserPrivateClickListener,
                onJump2UserActivityClickLintener,
                onJump2QuestionClickListener
        );

        list.setAdapter(answerInfoAdapter);
        // Shows the adapter's loading state until the first result or error clears it.
        answerInfoAdapter.setIsLoading(true);
        bindViewModel();
        answerViewModel.getAnswerInfoAndList(JApplication.hhz_token, answerId, lastId);
        // Fades the fixed title out and the moving title in, and slides the moving title from 16dp
        // left / 56dp top to 56dp left / 0dp top. The durations are set later from the measured
        // header height.
        toTransparentnimator = AnimUtils.ofArgb(getActivity().getResources().getColor(R.color.white), getActivity().getResources().getColor(R.color.white_transparent));
        fromTransparentAnimator = AnimUtils.ofArgb(getActivity().getResources().getColor(R.color.white_transparent), getActivity().getResources().getColor(R.color.white));
        leftPositionAnimator = AnimUtils.ofFloat(DensityUtil.dip2px(getActivity(), 16), DensityUtil.dip2px(getActivity(), 56));
        topPositionAnimator = AnimUtils.ofFloat(DensityUtil.dip2px(getActivity(), 56), DensityUtil.dip2px(getActivity(), 0));
    }

    private ValueAnimator toTransparentnimator;
    private ValueAnimator fromTransparentAnimator;
    private ValueAnimator leftPositionAnimator;
    private ValueAnimator topPositionAnimator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, answerId, actFrom and actParams stay null. A missing pre_page becomes
        // an empty string, because it is handed on to AnswerViewModel.
        if (getArguments() != null) {
            answerId = getArguments().getString(ARG_ID);
            from = getArguments().getString("pre_page");
            if (from == null) {
                from = "";
            }
            actFrom = getArguments().getString("act_from");
            actParams = getArguments().getString("act_params");
        }
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_answer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields against the base class's inflated layout; onViewCreated
        // relies on them being set.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        // Drops only the RxJava 2 subscriptions made in bindViewModel; the RxJava 1 streams end
        // through bindToLifecycle instead.
        disposables.clear();
        super.onDestroyView();
    }


    /**
     * Returns true only for the back key, after handing the counts back through finishAndRefresh;
     * other keys are left to the caller.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAndRefresh(getActivity());
            return true;
        }

        return false;
    }

    private void finishAndRefresh(Context context) {
        // Before the first load there is nothing to report, so the activity just finishes without
        // a broadcast.
        if (mRosInfo != null && mRosInfo.counter != null) {
            talkDataBean.comment = mRosInfo.counter.comments;
            onTalkRefresh(context, talkDataBean);
        }
        getActivity().finish();
    }

    /**
     * Paging continues only while this is 0.
     */
    private int is_over;

    /**
     * AnswerViewModel, AnswerModel and SocialActionViewModel are created fresh here. The other
     * four come from ViewModelProvider scoped to this fragment. Each LiveData observer is tied to
     * the view's lifecycle.
     */
    private void bindViewModel() {
        talkDataBean = new TalkDataBean();
        talkDataBean.answer_id = answerId;
        answerViewModel = new AnswerViewModel(from);
        answerModel = new AnswerModel();
        socialActionViewModel = new SocialActionViewModel(toastExceptionObs);
        behaviorViewModel = new ViewModelProvider(this).get(BehaviorViewModel.class);
        deleteViewModel = new ViewModelProvider(this).get(DeleteViewModel.class);
        addViewModel = new ViewModelProvider(this).get(AddAndDeleteCommentViewModelNew.class);
        userOperationViewModel = new ViewModelProvider(this).get(UserOperationViewModel.class);
        // One sink for load errors, including those forwarded from loadAnswerAndList. A login
        // redirect takes priority. An ApiException closes the screen with its message. Any other
        // error shows a retry view that reloads with the current lastId.
        answerViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread()) // UI Thread
                .subscribeOn(Schedulers.newThread())
                .compose(bindToLifecycle())
                .subscribe((throwable) -> {
                    answerInfoAdapter.setIsLoading(false);
                    if (ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        return;
                    }
                    swipeRefresh.setRefreshing(false);
                    if (throwable instanceof HttpInit.ApiException) {
                        ToastUtil.show(getActivity(), throwable.getMessage());
                        getActivity().finish();
                    } else {
                        loadingView.showError(getString(R.string.error_msg), v -> {
                            loadingView.showLoading();
                            answerViewModel.getAnswerInfoAndList(JApplication.hhz_token, answerId, lastId);
                        });
                    }
                });

        // A successful full load ends every loading indicator, makes the list visible and passes
        // the rows to initData; errors go to loadingExceptionObs above.
        answerViewModel.loadAnswerAndList
                .observeOn(AndroidSchedulers.mainThread()) // UI Thread
                .subscribeOn(Schedulers.newThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        (rowsInfoApiModel) -> {
                            loadingView.loadingComplete();
                            answerInfoAdapter.setIsLoading(false);
                            swipeRefresh.setVisibility(View.VISIBLE);
                            swipeRefresh.setRefreshing(false);
                            initData(rowsInfoApiModel.data.rowsInfo, rowsInfoApiModel.data.commentInfos);
                        }, CustomErrorAction.recordError((throwable) -> {
                            answerViewModel.loadingExceptionObs.onNext(throwable);
                        })
                ));


        // Comment likes go through SocialActionViewModel: commentResult on a like, commentLikeResult
        // on an unlike, each with the comment's id.
        disposables.add(socialActionViewModel.commentResult
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> setCommentLiked(data.second, 1)));
        disposables.add(socialActionViewModel.commentLikeResult
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> setCommentLiked(data.second, 0)));
        disposables.add(toastExceptionObs
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onToastException));

        // Each like or favourite result updates the flag and counter locally instead of reloading.
        // Like counts are also copied to talkDataBean so the broadcast on exit carries them.
        behaviorViewModel.likeLiveData.observe(getViewLifecycleOwner(), data -> {
            Log.d("answer_log", answerId + "赞成功");
            mRosInfo.answer_info.is_liked = 1;
            mRosInfo.counter.like += 1;
            talkDataBean.like = mRosInfo.counter.like;
            DialogUtil.initArticleImgNum(getActivity(), mRosInfo.answer_info.is_liked, mRosInfo.counter.like, 2, ivZan);
        });

        behaviorViewModel.dislikeLiveData.observe(getViewLifecycleOwner(), data -> {
            Log.d("answer_log", answerId + "取消赞");
            mRosInfo.answer_info.is_liked = 0;
            // Unliking never takes the counter below zero: 0 stays 0, and 5 becomes 4.
            if (mRosInfo.counter.like > 0) {
                mRosInfo.counter.like--;
            } else {
                mRosInfo.counter.like = 0;
            }
            talkDataBean.like = mRosInfo.counter.like;
            DialogUtil.initArticleImgNum(getActivity(), mRosInfo.answer_info.is_liked, mRosInfo.counter.like, 2, ivZan);
        });

        behaviorViewModel.favouriteLiveData.observe(getViewLifecycleOwner(), data -> {
            Log.d("answer_log", answerId + "收藏成功");
            ToastUtil.show(JApplication.getInstance(), "收藏成功");
            mRosInfo.answer_info.is_favorited = 1;
            mRosInfo.counter.favorite += 1;
            DialogUtil.initArticleImgNum(getActivity(), mRosInfo.answer_info.is_favorited,
                    mRosInfo.counter.favorite, 1, ivPri);
        });

        behaviorViewModel.disFavouriteLiveData.observe(getViewLifecycleOwner(), data -> {
            Log.d("answer_log", answerId + "取消收藏");
            mRosInfo.answer_info.is_favorited = 0;
            if (mRosInfo.counter.favorite > 0) {
                mRosInfo.counter.favorite--;
            } else {
                mRosInfo.counter.favorite = 0;
            }
            DialogUtil.initArticleImgNum(getActivity(), mRosInfo.answer_info.is_favorited, mRosInfo.counter.favorite,
                    1, ivPri);
        });

        deleteViewModel.getAnswerLiveData().observe(getViewLifecycleOwner(), data -> {
            // del_answer_id tells the talk detail which answer to drop before
            // this screen closes.
            talkDataBean.del_answer_id = answerId;
            onTalkRefresh(getActivity(), talkDataBean);
            getActivity().finish();
        });

        //增加或者删除评论
        addViewModel.getAddCommentResult().observe(getViewLifecycleOwner(), data -> {
            refresh();
            mRosInfo.counter.comments += 1;
            talkDataBean.comment = mRosInfo.counter.comments;
            ToastUtil.show(JApplication.getInstance(), "评论成功");
        });

        addViewModel.getDelCommentResult().observe(getViewLifecycleOwner(), data -> {
            // Deleting a comment lowers the counter by one, but never below zero, before the
            // reload.
            if (mRosInfo.counter.comments <= 0) {
                mRosInfo.counter.comments = 0;
            } else {
                mRosInfo.counter.comments--;
            }
            talkDataBean.comment = mRosInfo.counter.comments;
            refresh();
        });

        // Follow state lives both on mRosInfo, for the header, and in the application's follow-id
        // record, for other screens; the header redraw needs the full notify.
        userOperationViewModel.followResult.observe(getViewLifecycleOwner(), data -> {
            mRosInfo.user_info.is_follow_new = 1;
            ToastUtil.show(JApplication.getInstance(), "关注成功");
            JApplication.getInstance().addFollowUserId(mRosInfo.user_info.uid, UserOperationViewModel.FollowFrom.follow_from_other);
            answerInfoAdapter.notifyDataSetChanged();
        });
        userOperationViewModel.unFollowResult.observe(getViewLifecycleOwner(), data -> {
            mRosInfo.user_info.is_follow_new = 0;
            JApplication.getInstance().addFollowUserId(mRosInfo.user_info.uid, UserOperationViewModel.FollowFrom.unfollow);
            answerInfoAdapter.notifyDataSetChanged();
        });
        // Errors from the LiveData view models share onToastException with the Rx error stream.
        behaviorViewModel.exceptionLiveData.observe(getViewLifecycleOwner(), this::onToastException);
        deleteViewModel.getToastEvent().observe(getViewLifecycleOwner(), this::onToastException);
        addViewModel.getToastEvent().observe(getViewLifecycleOwner(), this::onToastException);
        userOperationViewModel.errorLiveData.observe(getViewLifecycleOwner(), this::onToastException);
    }

    /**
     * A login redirect, when ReLoginUtils launches one, replaces the toast.
     */
    private void onToastException(Throwable throwable) {
        if (ReLoginUtils.LaunchLogin(throwable, getActivity())) {
            return;
        }
        ToastUtil.show(getActivity(), throwable.getMessage());
    }

    /**
     * Only act_from is filled; all other fields of the tracking info stay at their defaults.
     */
    private static FromAnalysisInfo fromAnalysisInfo(String actFrom) {
        FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = actFrom;
        return fromAnalysisInfo;
    }

    /**
     * The answer's comment rows come in the older com.lorroro.m.entity form, which carries the same
     * comment and user_info parts as com.entity.CommentInfo, the form the comment rows and replies take.
     */
    private static List<CommentInfo> toEntityComments(List<com.lorroro.m.entity.CommentInfo> rows) {
        // Gson converts the list to JSON and back into the other CommentInfo type, so fields are
        // matched by their JSON names and fields missing from the target are dropped.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(rows), new TypeToken<List<CommentInfo>>() {
        }.getType());
    }

    /**
     * Finds every row whose comment id matches and flips its like flag, moving like_num by +1 or
     * -1. The header count is added to map list index to adapter position: with one header row,
     * index 3 is adapter position 4.
     */
    private void setCommentLiked(String commentId, int isLike) {
        for (int i = 0; i < mCommentInfos.size(); i++) {
            CommentInfo commentInfo = mCommentInfos.get(i);
            if (commentInfo.comment.id.equals(commentId)) {
                commentInfo.comment.is_like = isLike;
                commentInfo.comment.like_num += isLike == 1 ? 1 : -1;
                answerInfoAdapter.notifyItemChanged(answerInfoAdapter.getHeaderCount() + i);
            }
        }
    }

    /**
     * The talk detail's refresh (TalkDetailFragment2 listens for it): the updated bean under its action.
     */
    private static void onTalkRefresh(Context context, TalkDataBean talkDataBean) {
        // Sent as a broadcast so any registered receiver can update its copy of this talk.
        Intent intent = new Intent("com.alvolia.m.talk");
        intent.putExtra("param_talk", talkDataBean);
        context.sendBroadcast(intent);
    }

    /**
     * Appends rather than replaces comments, so callers clear mCommentInfos first, as onRefresh
     * and refresh do. The share info gets the activity context for the share board.
     */
    private void initData(RowsInfo rowsInfo, ArrayList<com.lorroro.m.entity.CommentInfo> commentInfos) {
        mRosInfo = rowsInfo;
        tvMoveTitle.setText("来源话题：" + mRosInfo.question_info.title);
        mRosInfo.share_info.context = getActivity();
        mCommentInfos.addAll(toEntityComments(commentInfos));
        answerInfoAdapter.setUserInfo(mRosInfo);
        answerInfoAdapter.notifyDataSetChanged();
        // With no comments, lastId becomes empty, so any later load starts from the first page.
        if (mCommentInfos.size() > 0) {
            lastId = mCommentInfos.get(mCommentInfos.size() - 1).comment.id;
        } else {
            lastId = "";
        }
        DialogUtil.initArticleImgNum(getActivity(), mRosInfo.answer_info.is_liked, mRosInfo.counter.like, 2, ivZan);
        DialogUtil.initArticleImgNum(getActivity(), mRosInfo.answer_info.is_favorited, mRosInfo.counter.favorite, 1, ivPri);
        DialogUtil.initArticleImgNum(getActivity(), mRosInfo.counter.share, 0, 4, ivShare);
        // The header is laid out only after the adapter change is drawn, so it is measured after
        // 200 ms. If it is not on screen yet, headerHeight stays 0 and the next initData tries
        // again.
        if (headerHeight == 0) {
            list.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View headerView = linearLayoutManager.findViewByPosition(0);
                    if (headerView != null) {
                        int height = headerView.getHeight();
                        headerHeight = height;
                        // Setting each duration to the header height in pixels lets onScrolled use
                        // the scroll distance directly as play time.
                        toTransparentnimator.setDuration(headerHeight);
                        fromTransparentAnimator.setDuration(headerHeight);
                        leftPositionAnimator.setDuration(headerHeight);
                        topPositionAnimator.setDuration(headerHeight);
                    }
                }
            }, 200);
        }
    }

    /**
     * The next comment page after lastId, read by AnswerModel. A failed page sends an empty id, which
     * resets distinctUntilChanged so the same last id can be requested again.
     */
    private void loadMoreComment(String lastId) {
        answerModel.getCommentsList(JApplication.hhz_token, answerId, lastId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // UI Thread
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                            mCommentInfos.addAll(toEntityComments(data.data.rows));
                            // The cursor moves to the new last comment, so the scroll listener's
                            // next emission asks for the page after it.
                            this.lastId = mCommentInfos.get(mCommentInfos.size() - 1).comment.id;
                            answerInfoAdapter.setIsLoading(false);
                            answerInfoAdapter.notifyDataSetChanged();
                        }
                        , CustomErrorAction.recordError(throwable -> {
                            answerInfoAdapter.setIsLoading(false);
                            // After a failure, the empty id resets distinctUntilChanged so the
                            // same last id can trigger a retry on the next scroll.
                            pageLoadObs.onNext("");
                        })));
    }

    /**
     * Packs the answer id, previous page and tracking values under the keys onCreate reads back.
     */
    public static AnswerFragment newInstance(String id, String from,
                                             String actFrom, String actParams) {
        AnswerFragment fragment = new AnswerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        args.putString("pre_page", from);
        args.putString("act_from", actFrom);
        args.putString("act_params", actParams);

        fragment.setArguments(args);
        return fragment;
    }

    private String actFrom;
    private String actParams;
    @OnClick({R.id.iv_back, R.id.iv_more, R.id.tv_add_comment,
            R.id.iv_zan, R.id.iv_pri, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAndRefresh(view.getContext());
                break;
            case R.id.iv_more:
                // The menu opens only after the author is known. The owner gets edit and delete;
                // everyone else gets report. Both choices return to onOtherOperationClickListener.
                if (mRosInfo.user_info == null) {
                    return;
                } else {
                    mRosInfo.share_info.context = getActivity();
                    mRosInfo.share_info.type = "answer_stat";
                    mRosInfo.share_info.value = answerId;
                    if (mRosInfo.user_info.uid.equals(JApplication.uid)) {
                        titles.clear();
                        photos.clear();
                        titles.add(getResources().getString(R.string.answer_edit));
                        titles.add(getResources().getString(R.string.answer_delete));
                        photos.add(R.mipmap.share_edit_ideabook);
                        photos.add(R.mipmap.icon_delete);
                        ShareChangeableUtil.showShareBoardWithOperation(mRosInfo.share_info, titles, photos,
                                onOtherOperationClickListener, false);
                    } else {
                        titles.clear();
                        photos.clear();
                        titles.add(getResources().getString(R.string.answer_report));
                        photos.add(R.mipmap.share_report);
                        ShareChangeableUtil.showShareBoardWithOperation(mRosInfo.share_info, titles, photos,
                                onOtherOperationClickListener, false);
                    }


                }
                break;
            // A null comment makes this a new top-level comment; the reply path in showDialog
            // passes the tapped comment instead.
            case R.id.tv_add_comment:
                CommentAnswerActivity.LaunchCommentAnswerActivity(this, answerId, null, REQUEST_ADD_COMMENT,
                        actFrom, actParams, resultListener);
                break;
            case R.id.iv_zan:
                // Chooses the call from the current flag; the button and count change only when a
                // behaviorViewModel result arrives.
                if (mRosInfo.answer_info.is_liked == 1) {
                    behaviorViewModel.dislike(LIKE_TYPE_ANSWER, answerId, "", fromAnalysisInfo(actFrom));
                } else {
                    behaviorViewModel.like(LIKE_TYPE_ANSWER, answerId, "", fromAnalysisInfo(actFrom));
                }
                break;
            case R.id.iv_pri:
                if (mRosInfo.answer_info.is_favorited == 1) {
                    behaviorViewModel.disFavourite(LIKE_TYPE_ANSWER, answerId, fromAnalysisInfo(actFrom));
                } else {
                    behaviorViewModel.favourite(LIKE_TYPE_ANSWER, answerId, fromAnalysisInfo(actFrom));
                }
                break;
            case R.id.iv_share:
                if (mRosInfo.share_info != null) {
                    mRosInfo.share_info.context = getActivity();
                    mRosInfo.share_info.type = "answer_stat";
                    mRosInfo.share_info.value = answerId;
                    ShareChangeableUtil.showShareBoard(mRosInfo.share_info, false);
                }
                break;
        }
    }

    /**
     * Works out which actions the current user may take on a comment. The second visibility block
     * runs last, so it decides reply and report. For example, the answer's author looking at
     * another user's comment sees delete, reply and report.
     */
    private void showDialog(CommentInfo commentInfo) {
        View v = View.inflate(getActivity(), R.layout.dialog_recomment, null);
        final Dialog dialog = DialogUtil.getDialog(getActivity(), v);
        TextView tvReplay = (TextView) dialog.findViewById(R.id.tv_reply);
        TextView tvCopy = (TextView) dialog.findViewById(R.id.tv_copy);
        TextView tvReport = (TextView) dialog.findViewById(R.id.tv_report);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tvDelete = (TextView) dialog.findViewById(R.id.tv_delete);
        if (JApplication.uid.equals(mRosInfo.user_info.uid)) {
            tvDelete.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.GONE);
        } else {
            if (JApplication.uid.equals(commentInfo.comment.uid)) {
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                tvDelete.setVisibility(View.GONE);
            }
        }

        if (JApplication.uid.equals(commentInfo.comment.uid)) {
            tvReplay.setVisibility(View.GONE);
            tvReport.setVisibility(View.GONE);
        } else {
            tvReplay.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.VISIBLE);
        }
        tvDelete.setOnClickListener(v1 -> {
            dialog.cancel();
            showDialog("删除评论", commentInfo);
        });
        tvReplay.setOnClickListener(v12 -> {
            dialog.cancel();
            CommentAnswerActivity.LaunchCommentAnswerActivity(this, answerId, commentInfo, REQUEST_ADD_COMMENT, actFrom, actParams,
                    resultListener);
        });
        tvCopy.setOnClickListener(v13 -> {
            dialog.cancel();
            // Puts the comment text on the system clipboard and confirms with a toast.
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(commentInfo.comment.content);
            ToastUtil.show(getActivity(), "文本已复制到剪贴板！");
        });
        tvCancel.setOnClickListener(v14 -> {
            dialog.cancel();
        });
        tvReport.setOnClickListener(v15 -> {
            RouteNavigator.toReport(getActivity().getClass().getSimpleName(), "cmt_id:" + commentInfo.comment.id, "", false);
            dialog.cancel();
        });
    }

    /**
     * Both request codes are 0, so the onResult switch below handles any result delivered through
     * resultListener as an added comment.
     */
    public static final int REQUEST_ADD_COMMENT = 0;
    private static final int REQUEST_EDIT_ANSWER = 0;
    /**
     * On RESULT_OK, the returned comment is put at the top of the list and the counter rises, with
     * no reload.
     */
    OpenActivityForResultHelper.ResultListener resultListener = new OpenActivityForResultHelper.ResultListener() {
        @Override
        public void onResult(int requestCode, int resultCode, Intent data) {
            switch (requestCode) {
                case REQUEST_ADD_COMMENT:
                    if (resultCode == Activity.RESULT_OK) {
                        mRosInfo.counter.comments++;
                        mCommentInfos.add(0, data.getParcelableExtra(RESULT_DATA_ADD_COMMENT));
                        answerInfoAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };


    public static final String RESULT_DATA_ADD_COMMENT = "result_data_add_comment";

    @Override
    public void onRefresh() {
        // The empty emission resets paging before the list and cursor are cleared; the full reload
        // then refills both through initData.
        pageLoadObs.onNext("");
        mCommentInfos.clear();
        lastId = "";
        answerViewModel.getAnswerInfoAndList(JApplication.hhz_token, answerId, lastId);
    }

    /**
     * Same steps as onRefresh; used after a comment is added or deleted.
     */
    void refresh() {
        pageLoadObs.onNext("");
        lastId = "";
        mCommentInfos.clear();
        answerViewModel.getAnswerInfoAndList(JApplication.hhz_token, answerId, lastId);
    }

    /**
     * The confirmation for deleting the whole answer. Success reaches the getAnswerLiveData
     * observer, which broadcasts the deleted id and closes the screen.
     */
    public void showDialog(String title) {
        final androidx.appcompat.app.AlertDialog mDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setMessage(title)
                .setPositiveButton(JApplication.getInstance().getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        deleteViewModel.deleteAnswer(answerId);
                    }
                }).setNegativeButton(JApplication.getInstance().getResources().getString(R.string.cancel), null).create();
        mDialog.show();
    }

    /**
     * The confirmation for deleting one comment. Success reaches getDelCommentResult, which lowers
     * the counter and reloads.
     */
    public void showDialog(String title, CommentInfo commentInfo) {
        final androidx.appcompat.app.AlertDialog mDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setMessage(title)
                .setPositiveButton(JApplication.getInstance().getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        addViewModel.deleteComment(answerId, commentInfo.comment.id);
                    }
                }).setNegativeButton(JApplication.getInstance().getResources().getString(R.string.cancel), null).create();
        mDialog.show();
    }
}
