/*
 * Shows the comment list for one item (mainId) and lets the user post, reply to, like, copy,
 * report and delete comments. onCreate first subscribes to the two view models' result streams in
 * bindViewModel, then builds the list and adapter in initView, then starts the first load in
 * initData. Results arrive through observeOn(mainThread) and mutate the shared commentInfos list,
 * which the adapter renders; its first hotNum entries are hot comments and the rest are newest
 * comments. Paging is driven by pageLoadObs, which carries the id of the last loaded comment.
 * Reply and delete state is kept in replyComment and commentId between a user action and the
 * server result.
 */
package com.lorroro.m.ui.acitivty;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.LoginActivity;
import com.lorroro.m.R;
import com.lorroro.m.ReportActivity;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.CommentInfo;
import com.lorroro.m.entity.HotAndNewCommentList;
import com.lorroro.m.ui.acitivty.userCenter.UserCenterActivity;
import com.lorroro.m.ui.adapter.CommentsAdapter;
import com.lorroro.m.ui.bean.PostResultWithId;
import com.lorroro.m.ui.bean.Rows;
import com.lorroro.m.ui.eventbus.CommentEvent;
import com.lorroro.m.ui.utils.ReLoginUtils;
import com.lorroro.m.ui.view.FullyLinearLayoutManager;
import com.lorroro.m.ui.viewModel.AddAndDeleteCommentViewModel;
import com.lorroro.m.ui.viewModel.CommentListViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.InputMethodUtil;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class PublicCommentActivity extends RxAppCompatActivity {
    @BindView(R.id.vh_tv_title)TextView vhTvTitle;
    @BindView(R.id.vh_iv_right)ImageView vhIvRight;
    @BindView(R.id.etEditComment)EditText etEditComment;
    @BindView(R.id.rvComment)RecyclerView rvComment;
    @BindView(R.id.tv_send)TextView tvSend;
    @BindView(R.id.rl_refresh)SwipeRefreshLayout mRlRefresh;

    /**
     * Filled from the "uid" extra in initData.
     */
    String mUid;
    private String mainId;
    String startId;

    private CommentsAdapter commentsAdapter;
    private CommentListViewModel commentListViewModel;
    private AddAndDeleteCommentViewModel addAndDeleteCommentViewModel;

    /**
     * Emits the id of the last comment in the list to request the next page; an empty string is
     * emitted to reset the distinctUntilChanged filter in bindViewModel.
     */
    PublishSubject<String> pageLoadObs = PublishSubject.create();
    /**
     * The same list instance is passed to CommentsAdapter, so every add, remove or clear here must
     * be followed by a notify call for the list to redraw.
     */
    private ArrayList<CommentInfo> commentInfos = new ArrayList<>();;
    private boolean mIsComm;

    private static final String PARAM_MAINID = "mainId";
    private static final String PARAM_FROMTYPE = "fromType";
    private static final String PARAM_UID = "uid";
    /**
     * When non-null, the next send posts a reply to this comment (type "2") instead of a top-level
     * comment (type "1").
     */
    private CommentInfo replyComment;

    /**
     * Requests the next page when the user scrolls down to within four items of the end. For
     * example, with 20 items a last visible position of 16 passes 16 >= 20 - 4. It fires only when
     * the list is not empty and is_over is 0. Repeated scroll events send the same last id, and
     * distinctUntilChanged drops them, so one page is requested per id.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(android.support.v7.widget.RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int lastVisibleItem = new_lay.findLastVisibleItemPosition();
            int totalItemCount = new_lay.getItemCount();
            if (lastVisibleItem >= totalItemCount - 4 && dy > 0) {
                if(commentInfos.size() >0 && is_over==0){
                    pageLoadObs.onNext(commentInfos.get(commentInfos.size()-1).id);
                }

            }

        }

    };
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
    };
    /**
     * fromType is added only when non-empty. pre_page carries the caller's simple class name, and
     * the intent is later handed to NetRequestUtil.addPageStatic in onCreate.
     */
    public static void LaunchActivity(Context context, String mainId, String fromType, String uid) {
        Intent intent = new Intent(context, PublicCommentActivity.class);
        intent.putExtra("pre_page",context.getClass().getSimpleName());
        intent.putExtra(PARAM_MAINID, mainId);
        if (!TextUtils.isEmpty(fromType)) {
            intent.putExtra(PARAM_FROMTYPE, fromType);
        }
        intent.putExtra(PARAM_UID, uid);
        context.startActivity(intent);
    }
    /**
     * Used only to post the delayed keyboard opening from initData; its callbacks are removed in
     * onDestroy.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            InputMethodUtil.show(etEditComment);
        }
    };
    /**
     * Views are bound before the subscriptions and initView, because the result handlers and
     * listeners refer to the bound fields. initView runs before initData, so the adapter and
     * layout manager exist before the first load is requested.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail_new);
        ButterKnife.bind(this);
        bindViewModel();
        EventBus.getDefault().register(this);
        mRlRefresh.setOnRefreshListener(refreshListener);
        initView();
        initData();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    /**
     * Every view-model stream is observed on the main thread and bound to this activity's
     * lifecycle. Data-stream errors are caught by CustomErrorAction and pushed into an exception
     * subject (toastExceptionObs or loadingExceptionObs) instead of ending the subscription with
     * onError.
     */
    private void bindViewModel() {
        addAndDeleteCommentViewModel = new AddAndDeleteCommentViewModel();
        commentListViewModel = new CommentListViewModel();
        addAndDeleteCommentViewModel.addCommentObs.observeOn(AndroidSchedulers.mainThread())
            .compose(this.<Pair<ApiModel<PostResultWithId>,CommentInfo>>bindToLifecycle())
            .subscribe(new CustomErrorAction<>(new Action1<Pair<ApiModel<PostResultWithId>, CommentInfo>>() {
                @Override
                public void call(Pair<ApiModel<PostResultWithId>, CommentInfo> data) {
                    CommentInfo addCommentInfo = data.second;
                    // The server result supplies only the new id, so the display time is taken
                    // from the local clock in milliseconds.
                    addCommentInfo.addtime = String.valueOf(System.currentTimeMillis());
                    addCommentInfo.id = data.first.getData().id;
                    // Inserted at index hotNum, the first slot after the hot comments and so the
                    // top of the newest comments. With 3 hot comments it lands at index 3.
                    commentInfos.add(commentsAdapter.getHotNum(),addCommentInfo);
                    commentsAdapter.notifyDataSetChanged();
                    // Clears reply state, input text, hint and the event-driven parent id, so the
                    // next send is a top-level comment again.
                    replyComment = null;
                    etEditComment.setText("");
                    etEditComment.setHint("评论");
                    commentId = "";
                    ToastUtil.show(JApplication.getInstance(),"评论成功");
                }
            },CustomErrorAction.recordError(new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    addAndDeleteCommentViewModel.toastExceptionObs.onNext(throwable);
                }
            })));

        addAndDeleteCommentViewModel.delCommentObs.observeOn(AndroidSchedulers.mainThread())
            .compose(this.<Pair<ApiModel,String>>bindToLifecycle())
            .subscribe(new CustomErrorAction<>(new Action1<Pair<ApiModel, String>>() {
                @Override
                public void call(Pair<ApiModel, String> data) {
                    // Matches on the id returned with the delete result and removes that entry
                    // from the list.
                    for (int i = 0;i<commentInfos.size();i++){
                        CommentInfo commentInfo = commentInfos.get(i);
                        if (commentInfo.id.equals(data.second)){
                            commentInfos.remove(i);
                            commentsAdapter.notifyDataSetChanged();
                            ToastUtil.show(JApplication.getInstance(),"删除成功");
                        }

                    }
                }
            },CustomErrorAction.recordError(new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    addAndDeleteCommentViewModel.toastExceptionObs.onNext(throwable);
                }
            })));
        // Error messages from both view models share one handler. The message is toasted only when
        // ReLoginUtils.LaunchLogin returns false; when it returns true, no toast is shown.
        Observable.merge(addAndDeleteCommentViewModel.toastExceptionObs,commentListViewModel.toastExceptionObs)
        .observeOn(AndroidSchedulers.mainThread())
        .compose(this.<Throwable>bindToLifecycle())

        .subscribe(new Action1<Throwable>() {
            @Override
            public void call(Throwable exc) {
                if (!ReLoginUtils.LaunchLogin(exc, PublicCommentActivity.this)) {
                    ToastUtil.show(PublicCommentActivity.this, exc.getMessage());
                }
            }
        });
        commentListViewModel.initCommentInfoObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiModel<HotAndNewCommentList>>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<ApiModel<HotAndNewCommentList>>() {
                    @Override
                    public void call(ApiModel<HotAndNewCommentList> data) {
                        // A fresh load replaces the whole list and resets the hot count. is_over
                        // is stored last; it must be 0 for the scroll listener to ask for more
                        // pages.
                        hot_is_over = data.getData().hot_is_over;
                        commentInfos.clear();
                        commentInfos.addAll(data.getData().commentInfos);

                        commentsAdapter.setHotNum(data.getData().hotNum);
                        commentsAdapter.setIsLoading(false);
                        commentsAdapter.setHot_is_over(hot_is_over);

                        commentsAdapter.notifyDataSetChanged();
                        is_over = data.getData().is_over;
                    }
                },CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors from the first load go to loadingExceptionObs rather than the
                        // toast stream used by the other handlers.
                        commentListViewModel.loadingExceptionObs.onNext(throwable);
                    }
                })));
        commentListViewModel.loadMoreCommentObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiModel<Rows<CommentInfo>>>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<ApiModel<Rows<CommentInfo>>>() {
                               @Override
                    public void call(ApiModel<Rows<CommentInfo>> data) {
                    // Appends the next page after the current last item, which is always a newest
                    // comment. setIsLoading(false) then removes the adapter's loading state that
                    // the pageLoadObs handler turned on.
                    commentInfos.addAll(data.getData().getRows());
                    commentsAdapter.setIsLoading(false);
                    commentsAdapter.notifyDataSetChanged();
                        is_over = data.getData().getIs_over();
                    }
                },CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        commentListViewModel.toastExceptionObs.onNext(throwable);
                    }
                })));
        commentListViewModel.loadMoreHotCommentObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiModel<List<CommentInfo>>>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<ApiModel<List<CommentInfo>>>() {
                    @Override
                    public void call(ApiModel<List<CommentInfo>> data) {
                        // Expands the hot section in place by deleting the current hot entries
                        // from the front and inserting the full hot list there. For example, with
                        // hotNum 3, [h1,h2,h3,n1,...] becomes [n1,...], then gets 10 hot items
                        // prepended and hotNum becomes 10. hot_is_over is set to "1" so the
                        // adapter knows the hot list is complete.
                        hot_is_over = "1";
                        for (int i = 0;i< commentsAdapter.getHotNum();i++){
                            commentInfos.remove(0);
                        }
                        commentInfos.addAll(0,data.getData());

                        commentsAdapter.setHotNum(data.getData().size());
                        commentsAdapter.setIsLoading(false);
                        commentsAdapter.setHot_is_over(hot_is_over);

                        commentsAdapter.notifyDataSetChanged();

                    }
                },CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        commentListViewModel.toastExceptionObs.onNext(throwable);
                    }
                })));
        commentListViewModel.disLikeCommentObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Pair<ApiModel, String>>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<Pair<ApiModel, String>>() {
                    @Override
                    public void call(Pair<ApiModel, String> data) {
                        for (int i = 0;i<commentInfos.size();i++){
                            CommentInfo commentInfo = commentInfos.get(i);
                            if (commentInfo.id.equals(data.second)){
                                commentInfo.is_like = 0;
                                // like_num is stored as a string, so it is parsed, decremented and
                                // turned back into text ("5" becomes "4"). Only the changed row is
                                // redrawn.
                                commentInfo.like_num = (Integer.parseInt(commentInfo.like_num)-1)+"";
                                commentsAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                },CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        commentListViewModel.toastExceptionObs.onNext(throwable);
                    }
                })));
        commentListViewModel.likeCommentObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Pair<ApiModel, String>>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<Pair<ApiModel, String>>() {
                    @Override
                    public void call(Pair<ApiModel, String> data) {
                        for (int i = 0;i<commentInfos.size();i++){
                            CommentInfo comments = commentInfos.get(i);
                            if (comments.id.equals(data.second)){
                                comments.is_like = 1;
                                // Mirror of the dislike handler: sets is_like to 1 and raises the
                                // text count by one ("4" becomes "5").
                                comments.like_num = (Integer.parseInt(comments.like_num)+1)+"";
                                commentsAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                },CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        commentListViewModel.toastExceptionObs.onNext(throwable);
                    }
                })));
        // After a failed page load, an empty string clears the last id remembered by
        // distinctUntilChanged, so the same id can be requested again on the next scroll. For
        // example, a failure after id "88" followed by another scroll emits "88" again and it is
        // let through; the empty string itself is ignored by the isEmpty check.
        commentListViewModel.loadMoreExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Throwable>bindToLifecycle())
                .subscribe(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable data) {
                        pageLoadObs.onNext(""); //重置加载更多start参数
                    }
                });
        Observable.merge(addAndDeleteCommentViewModel.objectDeleteObs, commentListViewModel.photoDeletedObs)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiModel>bindToLifecycle())
                .subscribe(new Action1<ApiModel>() {
                    @Override
                    public void call(ApiModel apiModel) {
                        // Only code 9 produces a message here; results with any other code are
                        // ignored.
                        if (apiModel.getCode() == 9){
                            ToastUtil.show(JApplication.getInstance(), "图片不存在或者已被删除");
                        }
                    }
                });
        // distinctUntilChanged makes a page request only when the last id differs from the
        // previous emission. The adapter is put into its loading state before the request, and
        // setIsLoading(false) in loadMoreCommentObs clears it.
        pageLoadObs.distinctUntilChanged()
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String lastId) {
                        if (!TextUtils.isEmpty(lastId)) {
                            commentsAdapter.setIsLoading(true);
                            commentsAdapter.notifyDataSetChanged();
                            commentListViewModel.loadMoreComment(JApplication.hhz_token, mainId,lastId);
                        }
                    }
                });
    }

    /**
     * Extras are read only if present, so missing ones leave the fields at their defaults. When
     * "isComm" is true, the keyboard is opened on the comment box after 500 ms. The first load
     * runs every time, even if mainId stayed null.
     */
    private void initData() {
        Intent intent = getIntent();
        if(intent.hasExtra("mainId")) {
            mainId = intent.getStringExtra("mainId");
        }
        if(intent.hasExtra("uid")) {
            mUid = intent.getStringExtra("uid");
        }
        if(intent.hasExtra("isComm")) {
            mIsComm = intent.getBooleanExtra("isComm", false);
        }
        if(mIsComm) {
            mHandler.postDelayed(mRunnable,500);
        }
        commentListViewModel.initCommentInfo(JApplication.hhz_token, mainId);
    }

    /**
     * Attached to rvComment and read by onScrollListener to find the last visible position and the
     * item count.
     */
    LinearLayoutManager new_lay;

    /**
     * Removing the handler callbacks stops a pending keyboard runnable from touching the edit box
     * after the activity is destroyed. The EventBus registration made in onCreate is dropped here.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        rvComment.removeOnScrollListener(onScrollListener);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * The adapter receives the shared commentInfos list and four click listeners. Those listeners
     * read the clicked CommentInfo from the view tag R.id.tag_item, so the adapter must set that
     * tag. Pull-to-refresh is switched off, so refreshListener is never triggered.
     */
    private void initView() {
        vhIvRight.setVisibility(View.GONE);
        vhTvTitle.setText("评论");
        FullyLinearLayoutManager hot_lay = new FullyLinearLayoutManager(this);
        hot_lay.setOrientation(LinearLayoutManager.VERTICAL);
        hot_lay.setSmoothScrollbarEnabled(true);
        new_lay = new LinearLayoutManager(this);
        new_lay.setOrientation(LinearLayoutManager.VERTICAL);
        new_lay.setSmoothScrollbarEnabled(true);
        rvComment.setLayoutManager(new_lay);
        commentsAdapter = new CommentsAdapter(this ,commentInfos, 0,
            onCommentClickListener, onCommentZanClickListener, onCommentUserClickListener,onHotMoreClickListener);
        rvComment.setAdapter(commentsAdapter);
        etEditComment.setOnEditorActionListener(editorAction);
        RxTextView.textChanges(etEditComment).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence commentText) {
                // Checks the untrimmed length, so whitespace enables Send. onClick then trims it
                // and posts nothing.
                if(commentText.length() > 0) {
                    tvSend.setEnabled(true);
                } else {
                    tvSend.setEnabled(false);
                }
            }
        });
        rvComment.addOnScrollListener(onScrollListener);
        mRlRefresh.setEnabled(false);
    }

    /**
     * Back finishes the activity and hides the keyboard. Send builds a CommentInfo from the
     * current user's data and passes it to addComment along with the request fields. The
     * addCommentObs handler then fills in id and addtime on the CommentInfo it receives and
     * inserts it into the list.
     */
    @OnClick({R.id.vh_iv_back, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.vh_iv_back:
            finish();
            InputMethodManager inm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            break;
        case R.id.tv_send: //点击发送按钮
            InputMethodUtil.hide(etEditComment);
            String content = etEditComment.getText().toString().trim();
            if (content.length() == 0) {
                break;
            }
            CommentInfo addCommentInfo = new CommentInfo();
            addCommentInfo.uid = JApplication.uid;
            addCommentInfo.content = content;
            addCommentInfo.user_nick = JApplication.userDataInfo.nick;
            addCommentInfo.avatar = JApplication.userDataInfo.avatar;
            addCommentInfo.user_type = JApplication.userDataInfo.type;
            addCommentInfo.is_like = 0;
            addCommentInfo.like_num = "0";
            // A reply sends type "2" with the parent comment's id and targets that comment's
            // author. A top-level comment sends type "1" with parent "0" and to_uid "0".
            if (replyComment != null){
                addCommentInfo.replay_info = replyComment;
                addCommentInfo.to_uid = replyComment.uid;
                addAndDeleteCommentViewModel.addComment(JApplication.hhz_token, "2",replyComment.id,mainId, content, "", "",addCommentInfo);
            }else {
                addCommentInfo.to_uid = "0";
                addAndDeleteCommentViewModel.addComment(JApplication.hhz_token, "1","0",mainId, content, "", "",addCommentInfo);
            }

            break;
        }
    }
    /**
     * Returns true only when a comment was posted. In every other case, including the login
     * redirect, it returns false so the editor action is not reported as handled. Unlike onClick,
     * it does not set user_type on the new comment.
     */
    TextView.OnEditorActionListener editorAction = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Like the send button, this path checks the trimmed length; it also checks
                    // the login token before posting.
                    if(etEditComment.getText().toString().trim().length() > 0) {
                        //关闭软键盘
                        InputMethodManager imm = (InputMethodManager)v.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        if(JApplication.hhz_token == null) {
                            LoginActivity.LaunchActivity(v.getContext());
                        } else {
                            //对评论信息进行发送

                            String content = etEditComment.getText().toString().trim();
                            CommentInfo addCommentInfo = new CommentInfo();
                            addCommentInfo.uid = JApplication.uid;
                            addCommentInfo.content = content;
                            addCommentInfo.user_nick = JApplication.userDataInfo.nick;
                            addCommentInfo.avatar = JApplication.userDataInfo.avatar;
                            addCommentInfo.is_like = 0;
                            addCommentInfo.like_num = "0";
                            if (replyComment != null){
                                addCommentInfo.replay_info = replyComment;
                                addCommentInfo.to_uid = replyComment.uid;
                                addAndDeleteCommentViewModel.addComment(JApplication.hhz_token, "2",replyComment.id,mainId, content, "", "",addCommentInfo);
                            }else {
                                addCommentInfo.to_uid = "0";
                                addAndDeleteCommentViewModel.addComment(JApplication.hhz_token, "1","0",mainId, content, "", "",addCommentInfo);
                            }
                            return true;
                        }
                    }
                }
                return false;
            }
        };

    private String hot_is_over;
    private int is_over;

    /**
     * Opens the user center for the author of the tapped comment.
     */
    View.OnClickListener onCommentUserClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CommentInfo commentInfo = (CommentInfo) v.getTag(R.id.tag_item);
            UserCenterActivity.LaunchUserCenterActivity(PublicCommentActivity.this, commentInfo.uid);

        }
    };

    /**
     * Asks for the full hot list; the result arrives in loadMoreHotCommentObs, which replaces the
     * hot section.
     */
    View.OnClickListener onHotMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            commentListViewModel.loadMoreHotComment(JApplication.hhz_token, mainId);

        }
    };

    String uID;
    /**
     * Opens the action dialog for the tapped comment.
     */
    View.OnClickListener onCommentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showDialog((CommentInfo) v.getTag(R.id.tag_item));
        }
    };
    View.OnClickListener onCommentZanClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CommentInfo item = (CommentInfo) v.getTag(R.id.tag_item);
            // The current is_like decides the request: 1 sends an unlike (false), anything else
            // sends a like (true). The list is updated only when the matching result stream
            // reports back.
            if(item.is_like == 1) { //取消赞
                commentListViewModel.commentLikeOrDisLike(JApplication.hhz_token,false,"12",mainId,item.id,"","");
            }else { //点赞
                commentListViewModel.commentLikeOrDisLike(JApplication.hhz_token,true,"12",mainId,item.id,"","");
            }
        }
    };

    /**
     * Parent id taken from the last CommentEvent; showLongClickDialog deletes this id, and a
     * successful add resets it to "".
     */
    private String commentId = "";

    /**
     * Delivered on the main thread because this activity is registered with EventBus in onCreate.
     * An event with id 1 clears the input, sets a reply hint naming getToid() and opens the
     * keyboard. Any other id opens the delete confirmation for the event's parent id.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showEdit(final CommentEvent commentEvent) {
        commentId = commentEvent.getParentId();
        uID = commentEvent.getUid();
        if (commentEvent.getId() == 1){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    etEditComment.setText("");
                    etEditComment.setHint("评论：" + commentEvent.getToid());
                    InputMethodUtil.show(etEditComment);
                }
            }, 0);
        }

        else {
            showLongClickDialog(this);
        }

    }
    /**
     * The delete request reads commentId when the button is pressed, not when the dialog is built.
     */
    private void showLongClickDialog(Context context) {
        String msg = "确认删除";
        AlertDialog mDialog = new AlertDialog.Builder(this).setMessage(msg)
                .setPositiveButton(JApplication.getInstance().getResources().getString(R.string.delete),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                addAndDeleteCommentViewModel.delComment(JApplication.hhz_token,mainId,commentId);
                            }
                        }).setNegativeButton(JApplication.getInstance().getResources().getString(R.string.cancel), null)
                .create();
        mDialog.show();
    }
    /**
     * The reply and report options are hidden for the current user's own comments. Delete is shown
     * for every comment, and each option closes the dialog before acting.
     */
    private void showDialog(final CommentInfo commentInfo){
        View v = View.inflate(this, R.layout.dialog_recomment, null);
        final Dialog dialog = DialogUtil.getDialog(this, v);
        TextView tvReplay = (TextView) dialog.findViewById(R.id.tv_reply);
        TextView tvCopy = (TextView) dialog.findViewById(R.id.tv_copy);
        TextView tvReport = (TextView) dialog.findViewById(R.id.tv_report);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tvDelete = (TextView) dialog.findViewById(R.id.tv_delete);


        if (JApplication.uid.equals(commentInfo.uid)){
            tvReplay.setVisibility(View.GONE);
            tvReport.setVisibility(View.GONE);
        }else {
            tvReplay.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.VISIBLE);
        }
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                addAndDeleteCommentViewModel.delComment(JApplication.hhz_token,mainId,commentInfo.id);
            }
        });
        tvReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Setting replyComment makes the next send, from either the button or the keyboard
                // action, post a reply to this comment.
                replyComment = commentInfo;
                etEditComment.setText("");
                etEditComment.setHint("评论：" + commentInfo.user_nick);
                InputMethodUtil.show(etEditComment);
            }
        });
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the comment text to the system clipboard and confirms with a toast.
                cmb.setText(commentInfo.content);
                ToastUtil.show(PublicCommentActivity.this, "文本已复制到剪贴板！");
            }
        });


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report screen receives the comment id prefixed with "cmt_id:".
                ReportActivity.LaunchActivity(PublicCommentActivity.this, "cmt_id:" +commentInfo.id );
                dialog.cancel();
            }
        });


    }
}
