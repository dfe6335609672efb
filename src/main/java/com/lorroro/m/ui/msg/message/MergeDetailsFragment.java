/*
 * Shows one category of message notifications, chosen by the type argument, as a paged list with
 * pull-to-refresh and an inline reply box. onViewCreated wires things in a fixed order: initTitle
 * (which creates the reply listener for type "204"), then the adapter, then the view models and
 * their subscriptions, then the first page request. Pages arrive through MergeDetailsViewModel and
 * are appended in initResponseData, where the last row's id becomes start_id, the cursor for the
 * next request; refresh clears both the list and the cursor. A reply stores the tapped row in
 * messageInfo, collects @ mentions in mCommentAts, and posts through a debounced subject to
 * AddAndDeleteCommentViewModel. Follow and unfollow results update a shared follow cache and every
 * row belonging to that user.
 */
package com.lorroro.m.ui.msg.message;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lorroro.m.router.RouteNavigator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.AtEvent;
import com.entity.CommentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.MessageEntity;
import com.entity.PostResultWithId;
import com.entity.RelationShipInfo;
import com.google.gson.Gson;
import com.lorroro.base.util.KeyboardUtil;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.base.net.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ActionTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.cache.FeedFollowUserCache;
import com.lorroro.m.base.BaseLifeCycleFragment;
import com.lorroro.m.event.SendCommentEvent;
import com.lorroro.m.router.RouterHelper;
import com.lorroro.m.ui.viewModel.MergeDetailsViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.ui.viewModel.AddAndDeleteCommentViewModel;
import com.lorroro.m.utils.MentionNotifier;
import com.lorroro.m.utils.AttentionUtils;
import com.lorroro.m.utils.ApiConstants;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.m.utils.MsgCountUtils;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.widget.AtEditText;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.lib.widget.float_button.FloatingActionButton;
import com.lorroro.m.widget.HHZLoadingView;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.m.widget.LoadMorePageHelper;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单个消息的消息列表
 */
public class MergeDetailsFragment extends BaseLifeCycleFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Type value that loads the current user's own comments instead of messages of a type.
     */
    public static final String TYPE_MY_PUBLISH = "my_publish";
    /**
     * Preference key written when the reply guide is dismissed.
     */
    private static final String SHOWED_COMMENT_REPLY_GUIDE = "showed_comment_reply_guide";
    private String mType;
    /**
     * Stays true until the first page arrives; that first page is not counted toward the
     * new-message notice.
     */
    private boolean firstInit = true;

    @BindView(R.id.rela_titlebar)
    RelativeLayout relaTitlebar;

    @BindView(R.id.vh_iv_back)
    ImageView        mVhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView         mVhTvTitle;
    @BindView(R.id.recycleView)
    HhzRecyclerView mRecycleView;
    @BindView(R.id.swipe_refresh)
    BetterSwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    @BindView(R.id.et_edit_comment)
    AtEditText mEtEditComment;
    @BindView(R.id.tv_at)
    ImageView mTvAt;
    @BindView(R.id.tv_send)
    ImageView mTvSend;
    @BindView(R.id.rl_editComment)
    LinearLayout mRlEditComment;
    @BindView(R.id.btn_float)
    FloatingActionButton mBtnFloat;
    @BindView(R.id.cancelGuideView)
    View                 mCancelGuideV;
    @BindView(R.id.msg_comment_guide_rl)
    RelativeLayout       mMsgCommentGuideRl;

    private MsgDetailsAdapter mAdapter;
    /**
     * Passed to the adapter when the adapter is constructed, so initTitle must set it first. Only
     * type "204" sets it; for every other type it stays null.
     */
    private View.OnClickListener mReplyClickListener;
    private List<MessageEntity.MessagesInfo.MessageInfo> mDataList = new ArrayList<>();
    private NpaLinearLayoutManager listManager;
    /**
     * Paging cursor: an empty string requests the first page; otherwise it holds the id of the
     * last loaded row.
     */
    private String start_id = "";
    private MergeDetailsViewModel editIdeaBookViewModel;
    private AddAndDeleteCommentViewModel addAndDeleteCommentViewModel;
    private UserOperationViewModel userOperationViewModel;
    /**
     * The row being replied to; sendComment does nothing while this is null.
     */
    private MessageEntity.MessagesInfo.MessageInfo messageInfo;
    private LoadMorePageHelper<String> loadMorePageHelper;
    /**
     * Mentions picked for the comment being typed. On success they are handed to the posted
     * comment and this field is replaced with a new list.
     */
    private ArrayList<AtEvent> mCommentAts = new ArrayList<>();
    /**
     * Feeds sendComment through the 800 ms debounce set up in onViewCreated.
     */
    private PublishSubject<String> sendCommenObs = PublishSubject.create();

    /**
     * The type travels in the arguments under "type", so it survives recreation; onCreate reads it
     * back.
     */
    public static MergeDetailsFragment newInstance(String type) {
        MergeDetailsFragment ideaBookListFragment = new MergeDetailsFragment();
        Bundle b = new Bundle();
        b.putString("type", type);
        ideaBookListFragment.setArguments(b);
        return ideaBookListFragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_merge_details;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString("type");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.main_orange);
        // Must run before the adapter is built below, because it may create mReplyClickListener,
        // which the adapter receives by value.
        initTitle();

        // Content is sent only after 800 ms with no newer value. bindToLifecycle disposes this
        // subscription along with the fragment's lifecycle.
        sendCommenObs.debounce(800, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(this::sendComment);

        mAdapter = new MsgDetailsAdapter(getActivity(), mDataList, mType, mReplyClickListener, addAttentionClickListener);
        // The tracking page id is derived from the type; types without a mapping get an empty
        // string.
        mAdapter.setPageId(getPrePage(mType));
        listManager = new NpaLinearLayoutManager(view.getContext());
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.bg_ee));
        mRecycleView.setLayoutManager(listManager);
        mRecycleView.setAdapter(mAdapter);
        // The loading indicator stays up until the first response or error handler hides it.
        loadingView.showLoading();
        // The view models must exist before loodData runs, because it calls editIdeaBookViewModel.
        bindViewModel();
        // The helper's callback ignores its argument, because loodData reads start_id, which
        // initResponseData keeps current.
        loadMorePageHelper = new LoadMorePageHelper<>(s -> loodData(), "");
        loadMorePageHelper.attach(mRecycleView);
        loodData();
        // A tap within one second of an accepted tap is dropped. An accepted tap hides the
        // keyboard and pushes the current text. Together with the 800 ms debounce, taps at 0 ms
        // and 1200 ms produce two sends, at 800 ms and 2000 ms.
        RxView.clicks(mTvSend)
              .throttleFirst(1, TimeUnit.SECONDS)
              .subscribe(o -> {
                  KeyboardUtil.hideSoftInput((Context) getActivity());
                  String content = mEtEditComment.getText().toString();
                  sendCommenObs.onNext(content);
              });
        // Detects the keyboard showing and hiding by watching the root view's bottom edge.
        getView().addOnLayoutChangeListener(mOnLayoutChangeListener);
        // Unregistered in onDestroyView, matching this registration once per view.
        EventBus.getDefault().register(this);
    }

    private void initTitle() {
        String title = "";
        // An empty type, or any type not listed below, leaves the title empty.
        if (!TextUtils.isEmpty(mType)) {
            switch (mType) {
                // Types "10" and "17" hide the title bar and zero the margins of the list and the
                // loading view. The casts require both views to have FrameLayout layout params.
                case "10":
                    title = "关注我的收藏夹";
                    relaTitlebar.setVisibility(View.GONE);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSwipeRefresh.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);

                    FrameLayout.LayoutParams loadingLayoutParams = (FrameLayout.LayoutParams) loadingView.getLayoutParams();
                    loadingLayoutParams.setMargins(0, 0, 0, 0);
                    break;
                case "17":
                    title = "关注我";
                    relaTitlebar.setVisibility(View.GONE);
                    FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) mSwipeRefresh.getLayoutParams();
                    param.setMargins(0, 0, 0, 0);
                    FrameLayout.LayoutParams ll = (FrameLayout.LayoutParams) loadingView.getLayoutParams();
                    ll.setMargins(0, 0, 0, 0);
                    break;
                case "203":
                    title = "赞与收藏";
                    break;
                case "204":
                    title = "评论与@";
                    mReplyClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The view's tag must hold the row's MessageInfo, or the cast fails.
                            // That row becomes the reply target for sendComment and is highlighted
                            // by its position.
                            messageInfo = (MessageEntity.MessagesInfo.MessageInfo) view.getTag();
                            mAdapter.setReplyPosition(messageInfo.position);
                            mAdapter.notifyItemChanged(messageInfo.position);

                            ActionTracker actionTracker = ServiceLocator.get(ActionTracker.class);
                            actionTracker.onReplyClick(messageInfo.cmtId, messageInfo.obj_id);

                            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                            RouteNavigator.toPhotoDetailWithPin("photoDetail", messageInfo.obj_id, messageInfo.user.nick, "11", fromAnalysisInfo, messageInfo.cmtId, false);
                        }
                    };
                    break;
                case "5":
                    title = "系统";
                    break;
                case "6":
                    title = "话题";
                    break;
                case "my_publish":
                    title = "我发布的评论";
                    break;
            }
        }
        mVhTvTitle.setText(title);
    }

    private void bindViewModel() {
        // One error subject, tied to this fragment's lifecycle, is shared by all three view
        // models.
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(this.bindToLifecycle(), getActivity());
        editIdeaBookViewModel = new MergeDetailsViewModel(errorSubject);
        addAndDeleteCommentViewModel = new AddAndDeleteCommentViewModel(errorSubject);
        userOperationViewModel = new UserOperationViewModel(errorSubject);

        addAndDeleteCommentViewModel.addCommentObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<Pair<ApiModel<PostResultWithId>, CommentInfo>>(pair -> {
            CommentInfo tempCommentInfo = pair.second;
            // The local copy is stamped with the current time in whole seconds as a string (for
            // example, 1700000000123 ms gives "1700000000"). It also takes the id the server
            // returned.
            tempCommentInfo.comment.addtime = String.valueOf(System.currentTimeMillis() / 1000);
            tempCommentInfo.comment.id = (pair.first.getData()).id;
            // The comment takes the field's list object; a fresh list then takes its place, so the
            // next comment doesn't carry these mentions.
            tempCommentInfo.comment.mention_list = mCommentAts;
            mCommentAts = new ArrayList<>();

            // Saves the mentions from the JSON string built in sendComment.
            MentionNotifier.Companion.saveMentions(getActivity(), tempCommentInfo.comment.mention_list_json);

            ToastUtil.showToastText((Context) getActivity(), "评论成功");
            // On success, the reply bar is hidden and its text cleared. On failure, both are kept,
            // so the text is still there for another try.
            mRlEditComment.setVisibility(View.GONE);
            mEtEditComment.setText("");
        }, SafeConsumer.wrapError(throwable -> {
            ToastUtil.showToastText((Context) getActivity(), "评论失败");
            addAndDeleteCommentViewModel.handleError(throwable);
        })));

        // The retry view replaces the list only when nothing is loaded; if rows are already shown,
        // they stay and refreshing just stops. Retry repeats the request for the current start_id
        // and picks the endpoint the same way loodData does.
        editIdeaBookViewModel.errorObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(throwable -> {
            loadingView.hide();
            mSwipeRefresh.setRefreshing(false);
            if (mDataList.isEmpty()) {
                loadingView.showError(getString(R.string.action_btn_retry), v -> {
                    if (TYPE_MY_PUBLISH.equals(mType)) {
                        editIdeaBookViewModel.getMyComments(start_id);
                    } else {
                        editIdeaBookViewModel.getMessages(start_id, mType);
                    }
                });
            }
        });
        // Message pages and comment pages are handled identically. A failure inside either handler
        // is sent to loadMoreErrorObs, so paging treats it like a failed request.
        editIdeaBookViewModel.messageListObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<ApiModel<MessageEntity.MessagesInfo>>(messagesInfoApiModel -> {
            loadingView.hide();
            initResponseData(messagesInfoApiModel.data);
        }, SafeConsumer.wrapError(throwable -> {
            editIdeaBookViewModel.handleError(throwable, editIdeaBookViewModel.loadMoreErrorObs);
        })));

        editIdeaBookViewModel.commentListObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<ApiModel<MessageEntity.MessagesInfo>>(messagesInfoApiModel -> {
            loadingView.hide();
            initResponseData(messagesInfoApiModel.data);
        }, SafeConsumer.wrapError(throwable -> {
            editIdeaBookViewModel.handleError(throwable, editIdeaBookViewModel.loadMoreErrorObs);
        })));

        // Tells the paging helper that the pending page failed.
        editIdeaBookViewModel.loadMoreErrorObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(throwable -> {
            loadingView.hide();
            mSwipeRefresh.setRefreshing(false);
            loadMorePageHelper.loadFailed();
        });


        // The pair holds the API response and the uid that was followed. The new state is written
        // to the process-wide follow cache, then every row by that user is updated, because one
        // user can appear in several messages.
        userOperationViewModel.followObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<Pair<ApiModel<RelationShipInfo>, String>>(pair -> {
            ToastUtil.showToastText((Context) getActivity(), "关注成功");
            FeedFollowUserCache.getInstance().getFollowStatusMap().put(pair.second, pair.first.data.is_follow_new);
            int size = mDataList.size();
            for (int i = 0; i < size; i++) {
                MessageEntity.MessagesInfo.MessageInfo messageInfo = mDataList.get(i);
                if (TextUtils.equals(pair.second, messageInfo.user.uid)) {
                    messageInfo.user.is_follow_new = pair.first.data.is_follow_new;
                    mAdapter.notifyItemChanged(i);
                }
            }
        }, SafeConsumer.wrapError(throwable -> {
            userOperationViewModel.handleError(throwable, userOperationViewModel.errorObs);
        })));

        // Same update as for a follow, but without a toast.
        userOperationViewModel.unfollowObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<Pair<ApiModel<RelationShipInfo>, String>>(pair -> {
            FeedFollowUserCache.getInstance().getFollowStatusMap().put(pair.second, pair.first.data.is_follow_new);
            int size = mDataList.size();
            for (int i = 0; i < size; i++) {
                MessageEntity.MessagesInfo.MessageInfo messageInfo = mDataList.get(i);
                if (TextUtils.equals(pair.second, messageInfo.user.uid)) {
                    messageInfo.user.is_follow_new = pair.first.data.is_follow_new;
                    mAdapter.notifyItemChanged(i);
                }
            }
        }, SafeConsumer.wrapError(throwable -> {
            userOperationViewModel.handleError(throwable, userOperationViewModel.errorObs);
        })));
    }

    /**
     * Builds a local CommentInfo for the current user and posts it as a reply to messageInfo. With
     * no reply row chosen, nothing is sent.
     */
    private void sendComment(String content) {
        if (messageInfo == null) {
            return;
        }
        CommentInfo commentInfo = new CommentInfo();
        commentInfo.comment = new CommentInfo.Comment();
        commentInfo.user_info = JApplication.getInstance().getCurrentUserCache().getCurrentUser();
        commentInfo.comment.content = content;
        commentInfo.comment.is_like = 0;
        commentInfo.comment.like_num = 0;
        // The JSON is built from the mentions before the list is attached; the success handler
        // later saves this JSON.
        commentInfo.comment.mention_list_json = new Gson().toJson(mCommentAts);
        if (mCommentAts != null && mCommentAts.size() > 0) {
            commentInfo.comment.mention_list.addAll(mCommentAts);
        }
        commentInfo.comment.mention_list = mCommentAts;

        FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "AboutMe";

        // Posted as a reply to the chosen row's comment on its object. The success handler fills
        // in the rest of this local copy.
        addAndDeleteCommentViewModel.addComment("2", messageInfo.cmtId, messageInfo.obj_id, content, fromAnalysisInfo, commentInfo);
    }

    /**
     * Adds a chosen mention to the text and to mCommentAts. If the nick is empty or the edit text
     * rejects it, the keyboard is reopened only when it was open at the moment @ was tapped.
     */
    public void insertAt(AtEvent atEvent) {
        if (mCommentAts == null) {
            mCommentAts = new ArrayList<>();
        }
        if (!org.apache.commons.lang3.StringUtils.isEmpty(atEvent.nick) && mEtEditComment.addAt(atEvent.nick)) {
            mCommentAts.add(atEvent);
        } else {
            if (!beforeInputMethod) {
                return;
            }
        }
        KeyboardUtil.showSoftInput(getActivity());
        mEtEditComment.requestFocus();
    }

    /**
     * Picks the endpoint by type; both endpoints take start_id as the cursor.
     */
    private void loodData() {
        if (TYPE_MY_PUBLISH.equals(mType)) {
            editIdeaBookViewModel.getMyComments(start_id);
        } else {
            editIdeaBookViewModel.getMessages(start_id, mType);
        }
    }

    /**
     * Handles the first page, later pages and refreshes alike.
     */
    private void initResponseData(MessageEntity.MessagesInfo data) {
        mSwipeRefresh.setRefreshing(false);
        if (firstInit) {
            firstInit = false;
        } else {
            // After the first load, rows whose is_new reads as "1" when turned to text are
            // counted. For example, a refresh bringing rows with is_new 1, 0, 1 reports 2 new
            // messages.
            int cc = 0;
            for (int i = 0, len = data.rows.size(); i < len; i++) {
                if (TextUtils.equals("1", String.valueOf(data.rows.get(i).is_new))) {
                    ++cc;
                }
            }
            if (cc > 0) {
                MsgCountUtils.notifyNewMessages(getActivity(), cc);
            }
        }

        // Rows are appended, so a refresh must clear mDataList first, as onRefresh does.
        mDataList.addAll(data.rows);
        mAdapter.notifyDataSetChanged();

        int len = mDataList.size();
        if (len > 0) {
            // The next page's cursor is the last row's id, and the helper is told whether the
            // server reported the list as over.
            start_id = mDataList.get(len - 1).id;
            loadMorePageHelper.loadFinish(data.is_over, start_id);
        } else {
            // The empty state depends on the type; types "17" and "204" add an action button.
            switch (mType) {
                case "10":
                    loadingView.showEmpty(R.drawable.ic_list_empty_message, "最近没有人关注你的收藏夹");
                    break;
                case "17":
                    loadingView.showEmptyWithAction(R.drawable.img_message_followme, "最近没有人关注你，送你一份涨粉秘籍", "去看看", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            RouterHelper.toFansGuide("comment", ApiConstants.getFansGuideUrl());
                        }
                    });
                    break;
                case "204":
                    loadingView.showEmptyWithAction(R.drawable.ic_list_empty_message, "还没有人评论或者@你，快去发布新动态吧～", "去看看", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            RouterHelper.toPublish(getActivity(), getActivity().getClass().getSimpleName(), null, 2, "", false);
                        }
                    });
                    break;
                default:
                    loadingView.showEmpty(R.drawable.ic_list_empty_message, "还没有消息哦");
                    break;
            }
        }
    }

    /**
     * tv_send is bound to this method but has no case here; sending goes through the RxView stream
     * set up in onViewCreated.
     */
    @OnClick({R.id.tv_at, R.id.tv_send, R.id.cancelGuideView, R.id.msg_comment_guide_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelGuideView:
                // Records that the guide was dismissed, then hides it.
                SpUtils.putBoolean(getActivity(), SHOWED_COMMENT_REPLY_GUIDE, true);
                mMsgCommentGuideRl.setVisibility(View.GONE);
                break;
            case R.id.tv_at:
                // The delete listener is installed once. Deleting a mention from the text removes
                // the first entry in mCommentAts with that nick.
                if (mEtEditComment.getAtDeleteListener() == null) {
                    mEtEditComment.setAtDeleteListener(nick -> {
                        for (int i = 0; i < mCommentAts.size(); i++) {
                            if (mCommentAts.get(i).nick.equals(nick)) {
                                mCommentAts.remove(i);
                                break;
                            }
                        }
                    });
                }
                // Saves whether the keyboard was up at the time of the tap; insertAt reads this
                // later.
                beforeInputMethod = showInputMethod;

                // The button is disabled for one second to block repeat taps.
                v.setClickable(false);
                Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aaa -> v.setClickable(true));

                // At the mention limit, a toast is shown and the picker is not opened; the
                // one-second disable still applies.
                if (mEtEditComment.getAts() != null && mEtEditComment.getAts().size() == mEtEditComment.getMaxAtCount()) {
                    Toast.makeText(getActivity(), "每次只能@" + mEtEditComment.getMaxAtCount() + "个人哦\n", Toast.LENGTH_LONG).show();
                    return;
                }
                RouteNavigator.toAtList(getActivity(), 8888);
                break;
            default:
                break;
        }
    }

    /**
     * Comments arriving through the event bus skip both the throttle and the debounce and go
     * straight to sendComment on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendComment(SendCommentEvent event) {
        sendComment(event.getContent());
    }

    /**
     * 关注/取消关注
     */
    View.OnClickListener addAttentionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final HZUserInfo user = (HZUserInfo) view.getTag(R.id.tag_user);
            if (user != null) {
                final FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                fromAnalysisInfo.act_from = "Msg-about&follow";
                if (AttentionUtils.isFollowing(user)) {
                    final View alertDialogView = View.inflate(view.getContext(), R.layout.dialog_custom_cancelfollow, null);
                    final Dialog dialog = DialogUtils.createDialog(view.getContext(), alertDialogView); //创建Dialog使用的是自定义布局
                    final TextView confirmBtn = (TextView) dialog.findViewById(R.id.tv_confirm);
                    final TextView cancelBtn = (TextView) dialog.findViewById(R.id.tv_cancel);
                    confirmBtn.setOnClickListener(vi -> {
                        dialog.cancel();
                        userOperationViewModel.unfollow(user.uid, fromAnalysisInfo);
                    });
                    cancelBtn.setOnClickListener(vi -> dialog.cancel());
                    dialog.show();
                } else {
                    userOperationViewModel.follow(user.uid, fromAnalysisInfo);
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so a recreated view registers afresh.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Resetting the cursor and the list makes the next response land as page one. firstInit
        // stays false, so new rows found by a refresh do trigger the new-message notice.
        start_id = "";
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        loadMorePageHelper.reset();
        if (TYPE_MY_PUBLISH.equals(mType)) {
            editIdeaBookViewModel.getMyComments(start_id);
        } else {
            editIdeaBookViewModel.getMessages(start_id, mType);
        }
    }

    /**
     * Threshold for a change in the bottom edge; at 0, any change counts.
     */
    private int keyHeight = 0;
    /**
     * 监听软键盘的弹出与收起，收起时隐藏回复输入框
     */
    private View.OnLayoutChangeListener mOnLayoutChangeListener = new View.OnLayoutChangeListener() {

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // A zero bottom on either side, as before the first layout, gives no usable
            // comparison.
            if (oldBottom == 0 || bottom == 0) {
                return;
            }
            // For example, a bottom moving from 1920 to 1100 shrinks by 820 and marks the keyboard
            // as shown. The reverse change marks it hidden and also hides the reply bar.
            if (oldBottom - bottom > keyHeight) {
                showInputMethod = true;
            } else if (bottom - oldBottom > keyHeight) {
                showInputMethod = false;
                mRlEditComment.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Written by the layout listener and copied to beforeInputMethod when @ is tapped.
     */
    private boolean showInputMethod;
    private boolean beforeInputMethod;


    /**
     * 根据消息类型返回统计用的来源页
     */
    public static String getPrePage(String type) {
        // Types not listed here give an empty string.
        String prePage = "";
        switch (type) {
            case "4":
                prePage = "comment";
                break;
            case "9":
                prePage = "about&follow";
                break;
            case "203":
                prePage = "like&fav";
                break;
        }
        return prePage;
    }

}
